/*
 * Gives access to a Spinner's dropdown by reading its private mPopup field through Reflect and
 * forwarding calls to that ListPopupWindow.
 */
package com.zalvenex.sdk.common.view;

import android.graphics.drawable.Drawable;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.Spinner;

import com.zalvenex.sdk.tools.utils.Reflect;

public class WrapSpinner {

    private Spinner mSpinner;
    private Reflect mReflect;
    private Drawable mDivider;

    public WrapSpinner(Spinner spinner) {
        mSpinner = spinner;
        // The Reflect wrapper is made once, but the field itself is read again on every call.
        mReflect = Reflect.on(mSpinner);
    }

    public ListPopupWindow getListPopwindow(){
        // Not cached, so each setter acts on whatever popup the spinner holds at that moment.
        return mReflect.get("mPopup");
    }

    public void setListSelector(Drawable selector){
        getListPopwindow().setListSelector(selector);
    }


    /**
     * The popup builds its list view only when shown, so the divider is kept and set again by show().
     */
    public void setDivider(Drawable divider){
        mDivider = divider;
        if (getListPopwindow().getListView() != null) {
            getListPopwindow().getListView().setDivider(divider);
        }
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener){
        getListPopwindow().setOnDismissListener(listener);
    }

    public void setHeight(int height){
        getListPopwindow().setHeight(height);
    }


    public void show(){
        getListPopwindow().show();
        if (mDivider != null) {
            getListPopwindow().getListView().setDivider(mDivider);
        }
    }

    public void dismiss(){
        getListPopwindow().dismiss();
    }
}
