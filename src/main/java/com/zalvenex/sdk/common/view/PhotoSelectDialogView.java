/*
 * Avatar photo chooser panel with three buttons: album, camera and cancel. Album and camera clicks
 * start CropPhotoActivity with a "type" extra of 0 or 1. When an Activity was supplied through
 * setActivity, the launch is for result with that same request code; otherwise it is a plain
 * start. Each click records an analytics event under this view's scene. After its own handling,
 * each button click is passed to the optional PhotoSelectClickListener, which DialogFactory uses
 * to close the dialog.
 */
package com.zalvenex.sdk.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.zalvenex.sdk.common.analytics.AnalyticsArrays;
import com.zalvenex.sdk.common.analytics.AnalyticsInterface;
import com.zalvenex.sdk.common.analytics.SenceAnalyticsUtil;
import com.zalvenex.sdk.loginpart.ui.activity.CropPhotoActivity;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

public class PhotoSelectDialogView extends FrameLayout implements View.OnClickListener,AnalyticsInterface{
    /**
     * The select and take-photo values are sent both as the "type" extra and as the request code.
     */
    private int TYPE_SELECT = 0;
    private int TYPE_TAKEPHOTO = 1;
    private int TYPE_CANCEL = -1;
    private Button select;
    private Button takePhoto;
    private Button cancel;
    private PhotoSelectClickListener mListener;
    /**
     * When set, launches go through startActivityForResult, so results reach this Activity.
     */
    private Activity mActivity;

    public PhotoSelectDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The other constructors delegate here, so the layout is inflated exactly once.
        init();
    }
    @Override
    public void analyticsDefaltSence(String eventId, String eventDes) {
        SenceAnalyticsUtil.analyticsDefaltSence(this,eventId,eventDes);
    }

    @Override
    public void analytics(String senceId, String senceDes, String eventId,String eventDes) {
        SenceAnalyticsUtil.analytics(senceId, senceDes,eventId,eventDes);
    }

    @Override
    public String[] getSence() {
        return new String[]{"select_upload_avatar_page", "选择上传头像的方式对话框"};
    }

    public PhotoSelectDialogView(Context context) {
        this(context, null);
    }

    public PhotoSelectDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById calls below can find them.
        inflate(getContext(), IdentifierUtil.getLayoutId("robust_capture_mode_layout"), this);
        select = (Button) findViewById(IdentifierUtil.getId("robust_capture_mode_select_album"));
        takePhoto = (Button) findViewById(IdentifierUtil.getId("robust_capture_mode_take_photo"));
        cancel = (Button) findViewById(IdentifierUtil.getId("robust_capture_mode_cancel"));
        select.setOnClickListener(this);
        takePhoto.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids are resolved by name on every click; the three ids are distinct, so at most one of
        // these checks matches.
        if (v.getId() == IdentifierUtil.getId("robust_capture_mode_select_album")) {
            Intent intent = new Intent(getContext(), CropPhotoActivity.class);
            intent.putExtra("type", TYPE_SELECT);
            // Without an Activity the crop screen still opens, but no result is delivered back.
            if (mActivity == null) {
                getContext().startActivity(intent);
            } else {
                mActivity.startActivityForResult(intent, TYPE_SELECT);
            }
            analyticsDefaltSence(AnalyticsArrays.USER_SELECT_UPLOAD_AVATAR_BY_ALBUM[0],AnalyticsArrays.USER_SELECT_UPLOAD_AVATAR_BY_ALBUM[1]);
        }
        if (v.getId() == IdentifierUtil.getId("robust_capture_mode_take_photo")) {
            Intent intent = new Intent(getContext(), CropPhotoActivity.class);
            intent.putExtra("type", TYPE_TAKEPHOTO);
            if (mActivity == null) {
                getContext().startActivity(intent);
            } else {
                mActivity.startActivityForResult(intent, TYPE_TAKEPHOTO);
            }
            analyticsDefaltSence(AnalyticsArrays.USER_SELECT_UPLOAD_AVATAR_BY_TAKE_PHOTO[0],AnalyticsArrays.USER_SELECT_UPLOAD_AVATAR_BY_TAKE_PHOTO[1]);

        }
        // Cancel only records an event; closing is left to mListener.
        if (v.getId() == IdentifierUtil.getId("robust_capture_mode_cancel")) {
            analyticsDefaltSence(AnalyticsArrays.USER_SELECT_UPLOAD_AVATAR_CANCEL[0],AnalyticsArrays.USER_SELECT_UPLOAD_AVATAR_CANCEL[1]);
        }
        // Runs after the button's own action, so a dismissing listener does not stop the launch.
        if (mListener != null) {
            mListener.onClick(v);
        }

    }

    public void setOnClick(PhotoSelectClickListener l) {
        mListener = l;
    }

    /**
     * The listener goes on the panel itself, so it fires for taps on the panel that the buttons do
     * not handle.
     */
    public void setOutClick(OnClickListener l){
        this.setOnClickListener(l);
    }

    public interface PhotoSelectClickListener {
        public void onClick(View view);
    }
    /**
     * Must be set before a click for the crop result to come back; DialogFactory sets it right
     * after building the dialog.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }
}
