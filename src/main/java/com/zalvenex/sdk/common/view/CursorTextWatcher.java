/*
 * Watcher that refreshes a RichEditText's look after each edit and hides its error text. The two
 * earlier callbacks do nothing.
 */
package com.zalvenex.sdk.common.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.zalvenex.sdk.RobustUtils;

/**
 * After each edit of the field, restores its focus frame and hides the error cue (which may be
 * null), as the inline watchers of the SMS login page do.
 */
public class CursorTextWatcher implements TextWatcher {

    private final TextView erroText;
    private final RichEditText field;

    public CursorTextWatcher(TextView erroText, RichEditText field) {
        this.erroText = erroText;
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every change, including text set by code, not only typing.
        field.setFocusStatus();
        // dismissView ignores null, so a field with no error view can still use this watcher. The
        // hidden view keeps its space.
        RobustUtils.dismissView(erroText);
    }
}
