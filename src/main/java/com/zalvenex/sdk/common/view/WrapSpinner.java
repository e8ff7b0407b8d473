package com.zalvenex.sdk.common.view;

import android.graphics.drawable.Drawable;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.Spinner;

import com.zalvenex.sdk.tools.utils.Reflect;

/**
 * Reads the Spinner's private mPopup field by reflection on every call; all methods expect a
 * dropdown-mode spinner, where that field is a ListPopupWindow.
 */
public class WrapSpinner {

    private Spinner mSpinner;
    private Reflect mReflect;

    public WrapSpinner(Spinner spinner) {
        mSpinner = spinner;
        mReflect = Reflect.on(mSpinner);
    }

    public ListPopupWindow getListPopwindow(){
        return mReflect.get("mPopup");
    }

    public void setListSelector(Drawable selector){
        getListPopwindow().setListSelector(selector);
    }


    public void setDivider(Drawable divider){
        getListPopwindow().getListView().setDivider(divider);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener){
        getListPopwindow().setOnDismissListener(listener);
    }

    public void setHeight(int height){
        getListPopwindow().setHeight(height);
    }


    public void show(){
        getListPopwindow().show();
    }

    public void dismiss(){
        getListPopwindow().dismiss();
    }
}
