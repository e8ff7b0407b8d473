/*
 * Inflates the log-out dialog layout into itself when it is built, so both setters can find their
 * buttons straight away.
 */
package com.zalvenex.sdk.common.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.zalvenex.sdk.tools.utils.IdentifierUtil;

/**
 * Content of the log-out confirm dialog: a prompt with a confirm and a cancel button, whose taps
 * go to the listeners the caller sets.
 */
public class LoginOutDialogView extends FrameLayout {

    public LoginOutDialogView(Context context) {
        super(context);
        // The layout and button ids are looked up by name, so they must exist under these names in
        // the app's package.
        inflate(getContext(), IdentifierUtil.getLayoutId("robust_loginout_dialog"), this);
    }

    public void setCancelListener(OnClickListener l) {
        // A second call replaces the earlier listener, and null removes it.
        findViewById(IdentifierUtil.getId("robust_logout_dialog_cancel")).setOnClickListener(l);
    }

    public void setConfirmListener(OnClickListener l) {
        findViewById(IdentifierUtil.getId("robust_logout_dialog_confirm")).setOnClickListener(l);
    }
}
