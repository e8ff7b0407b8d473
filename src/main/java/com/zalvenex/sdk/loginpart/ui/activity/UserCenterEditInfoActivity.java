/*
 * Runs the user-center edit page, where a logged-in user can see their account and nick name,
 * change their password, bind a phone, edit the nick name, open the licence page and replace their
 * avatar. Most actions go to UserEditPresenterImpl, which writes back through the UserEditView
 * setters below, such as setNickName, bindMobileEable and displayUserAvatar. User info is fetched
 * again in every onResume, so the page refreshes when the user returns from a sub-page. The avatar
 * flow stays inside this class. The photo-select dialog leads to onActivityResult, which shows a
 * rounded local preview and then calls upload. upload posts the file on an IO thread, parses the
 * JSON reply with Gson and reports the outcome with toasts on the main thread.
 */
package com.zalvenex.sdk.loginpart.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zalvenex.rebuild.data.UsersData;
import com.zalvenex.rebuild.entity.UserAvatarInfo;
import com.zalvenex.rebuild.remvp.presenter.UserEditPresenterImpl;
import com.zalvenex.rebuild.remvp.util.EntityVerify;
import com.zalvenex.rebuild.remvp.util.ErroConvert;
import com.zalvenex.rebuild.remvp.view.UserEditView;
import com.zalvenex.sdk.NetDataManager;
import com.zalvenex.sdk.RobustAppState;
import com.zalvenex.sdk.common.SdkData;
import com.zalvenex.sdk.common.analytics.AnalyticsArrays;
import com.zalvenex.sdk.common.view.DialogFactory;
import com.zalvenex.sdk.tools.kiss.utils.BitmapUtil;
import com.zalvenex.sdk.tools.kiss.utils.LogUtil;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;
import com.squareup.picasso.Picasso;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserCenterEditInfoActivity extends LoginPartBaseActivity<UserEditPresenterImpl> implements View.OnClickListener, UserEditView {
    private TextView bindPhone;
    private TextView buttonBind;
    private TextView buttonModifyPsw;
    private Button buttonSettingProblem;
    private Button complement;
    private TextView erroView;

    private Button editNick;
    private EditText nickName;
    private RelativeLayout phoneVerifyLayout;
    private TextView playerNumber;
    private RelativeLayout problemVerifyLayout;
    private RelativeLayout titleLayout;
    private TextView userName;
    private ImageView userIcon;
    private TextView userProtocol;
    private boolean mobileBound = true;
    private boolean setQuestion = true;
    private boolean canModifyPsw = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up by resource name through IdentifierUtil, so these strings must match
        // the packaged layout ids.
        setContentView(IdentifierUtil.getLayoutId("robust_user_center_info_perfect_layout"));
        this.titleLayout = (RelativeLayout) findViewById(IdentifierUtil.getId("robust_title_layout"));
        this.userName = (TextView) findViewById(IdentifierUtil.getId("robust_user_name"));
        this.playerNumber = (TextView) findViewById(IdentifierUtil.getId("robust_player_number"));
        this.buttonModifyPsw = (TextView) findViewById(IdentifierUtil.getId("robust_button_modify_password"));
        this.buttonModifyPsw.setOnClickListener(this);
        this.phoneVerifyLayout = (RelativeLayout) findViewById(IdentifierUtil.getId("robust_phone_verify_layout"));
        this.buttonBind = (TextView) findViewById(IdentifierUtil.getId("robust_button_bind"));
        this.buttonBind.setOnClickListener(this);
        this.problemVerifyLayout = (RelativeLayout) findViewById(IdentifierUtil.getId("robust_problem_verify_layout"));
        this.complement = (Button) findViewById(IdentifierUtil.getId("robust_user_center_perfact_button_confirm"));
        this.complement.setOnClickListener(this);
        this.nickName = (EditText) findViewById(IdentifierUtil.getId("robust_nick_name"));
        this.editNick = (Button) findViewById(IdentifierUtil.getId("robust_info_edit_nick"));
        this.editNick.setOnClickListener(this);
        this.erroView = (TextView) findViewById(IdentifierUtil.getId("robust_user_center_perfact_cue_text"));

        userIcon = (ImageView) findViewById(IdentifierUtil.getId("robust_account_img"));
        userIcon.setOnClickListener(this);

        bindPhone = (TextView) findViewById(IdentifierUtil.getId("robust_center_perfact_bind_info"));

        userProtocol = (TextView) findViewById(IdentifierUtil.getId("user_protocol"));
        // The protocol link has its own listener instead of going through onClick; it logs
        // analytics and opens UserProtocolActivity with the licence URL under the "url" extra.
        userProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyticsDefaltSence(AnalyticsArrays.USER_CENTER_PAGE2_USER_PROTOCOL[0],
                        AnalyticsArrays.USER_CENTER_PAGE2_USER_PROTOCOL[1]);
                //UserProtocolActivity的意图
                Intent userProtocolIntent = new Intent(getContext(), UserProtocolActivity.class);
                userProtocolIntent.putExtra("url", SdkData.OPEN_LICENCE_URL);
                startActivity(userProtocolIntent);
            }
        });

        // Called once views are bound, because presenter callbacks may write into them.
        getPresenter().parseIntent(getIntent());
    }

    @Override
    protected UserEditPresenterImpl entrustPresenter() {
        return new UserEditPresenterImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and again on every return to this page, so the account info
        // is reloaded each time, for example after the bind-phone page closes.
        getPresenter().obainUserInfo();
    }

    public Context getContext() {
        return this;
    }

    /**
     * Gives the presenter the cue TextView so it can write error text straight into the page.
     */
    @Override
    public TextView getErroText() {
        return this.erroView;
    }

    @Override
    public void onClick(View view) {
        // Every branch logs its analytics pair (index 0 and 1) before acting; ids are compared
        // with run-time lookups, so a view matches at most one branch.
        if (view.getId() == IdentifierUtil.getId("robust_button_modify_password")) {
            analyticsDefaltSence(AnalyticsArrays.USER_CENTER_PAGE2_COMPLEMENTARY_MODIFY_PASSWORD[0], AnalyticsArrays.USER_CENTER_PAGE2_COMPLEMENTARY_MODIFY_PASSWORD[1]);
            getPresenter().toModifyPassword();
        }
        if (view.getId() == IdentifierUtil.getId("robust_button_bind")) {
            analyticsDefaltSence(AnalyticsArrays.USER_CENTER_PAGE2_COMPLEMENTARY_BIND_MOBILE[0], AnalyticsArrays.USER_CENTER_PAGE2_COMPLEMENTARY_BIND_MOBILE[1]);
            getPresenter().toBindMobile();
        }
        if (view.getId() == IdentifierUtil.getId("robust_button_setting_problem")) {
            analyticsDefaltSence(AnalyticsArrays.USER_CENTER_PAGE2_COMPLEMENTARY_BIND_SAFE_QUESTION[0], AnalyticsArrays.USER_CENTER_PAGE2_COMPLEMENTARY_BIND_SAFE_QUESTION[1]);
        }
        if (view.getId() == IdentifierUtil.getId("robust_user_center_perfact_button_confirm")) {
            analyticsDefaltSence(AnalyticsArrays.USER_CENTER_PAGE2_FINISH[0], AnalyticsArrays.USER_CENTER_PAGE2_FINISH[1]);
            getPresenter().toPrePage(this);
        }
        if (view.getId() == IdentifierUtil.getId("robust_info_edit_nick")) {

            analyticsDefaltSence(AnalyticsArrays.USER_CENTER_PAGE2_EDIT_NICKNAME[0], AnalyticsArrays.USER_CENTER_PAGE2_EDIT_NICKNAME[1]);
            // Sends whether the nick field is editable right now, plus its trimmed text; for
            // example "  Ann " is passed as "Ann".
            getPresenter().modifyNick(nickName.isEnabled(), nickName.getText().toString().trim());
        }

        if (view.getId() == IdentifierUtil.getId("robust_account_img")) {
            analyticsDefaltSence(AnalyticsArrays.USER_CENTER_PAGE2_UPLOAD_AVATAR[0],
                    AnalyticsArrays.USER_CENTER_PAGE2_UPLOAD_AVATAR[1]);
            // The chosen photo does not come back here; it arrives later in onActivityResult.
            showSelectPhotoWay();
        }
    }

    public void showSelectPhotoWay() {
        DialogFactory.createPhotoSelectWayDialog(this, true).show();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is handled, with the file path of the cropped image in the
        // "cropBitmap" extra. Other codes, including the platform's RESULT_OK (-1), are ignored.
        if (resultCode == 200) {
            String path = data.getStringExtra("cropBitmap");
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            bitmap = BitmapUtil.getRoundedCornerBitmap(bitmap);
            // The rounded preview is set as the background at once, before the upload finishes, so
            // the new picture shows while the progress dialog is up.
            userIcon.setBackgroundDrawable(new BitmapDrawable(bitmap));
            // The progress dialog opened here is closed in the subscriber's onNext or onError.
            showProgressDialog();
            upload(path);
        }
    }

    /**
     * The blocking upload runs on Schedulers.io, and observeOn moves its results to the main
     * thread, so the toasts and dialog changes in the subscriber run on the UI thread.
     */
    private void upload(final String takePhotoPath) {
        RobustAppState.getInstance().getRoubstModel().getLoginModel();
        NetDataManager.LoginPartNet loginNet = RobustAppState.getInstance().getNetDataManager().getLoginNet();
        Observable.create(new Observable.OnSubscribe<UserAvatarInfo>() {
            @Override
            public void call(final Subscriber<? super UserAvatarInfo> subscriber) {
                try {
                    // The token is read inside call, so it is the token current when the IO work
                    // starts.
                    String auth_token = UsersData.getInstance().getUsers().getAuthToken();
                    // uploadAvatarSyn blocks and returns the raw response string, which Gson then
                    // maps onto UserAvatarInfo.
                    String uploadAvatar = loginNet.uploadAvatarSyn(auth_token, takePhotoPath);
                    Logger.e("upload avatar:" + uploadAvatar);
                    UserAvatarInfo avatar = new Gson().fromJson(uploadAvatar, UserAvatarInfo.class);
                    subscriber.onNext(avatar);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserAvatarInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissProgressDialog();
                        Toast.makeText(UserCenterEditInfoActivity.this, "上传头像失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(UserAvatarInfo userAvatarInfo) {
                        try {
                            // The dialog is closed first, so it goes away whether verification
                            // passes or not.
                            dismissProgressDialog();
                            LogUtil.e("xxx", "dismissProgressDialog");
                            // EntityVerify decides success. On failure the server message is shown
                            // after two leading spaces, or a generic failure text if the reply
                            // parsed to null.
                            EntityVerify entityVerify = new EntityVerify(userAvatarInfo);
                            boolean verify = entityVerify.verify();
                            if (verify) {
                                Toast.makeText(UserCenterEditInfoActivity.this, "上传头像成功", Toast.LENGTH_SHORT).show();
                                UserAvatarInfo.DataBean data = userAvatarInfo.getData();
                                // The returned image URL is only logged; the icon keeps the local
                                // preview set in onActivityResult.
                                if (data != null && !TextUtils.isEmpty(data.getImage_url())) {
                                    String img_url = data.getImage_url();
                                    Log.e("img_url", img_url);
                                }
                            } else {
                                Toast.makeText(UserCenterEditInfoActivity.this, userAvatarInfo == null ? "上传头像失败" : "  " + userAvatarInfo.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the presenter, then on to super, so the default back handling
        // still runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toPrePage();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void toPrePage() {
        getPresenter().toPrePage(this);
    }

    public String[] getSence() {
        // Index 0 is the analytics scene key and index 1 its label.
        return new String[]{"user_center_page2_complementary_sence", "用户中心信息编辑页面"};
    }

    @Override
    public void toast(String msg, String requestTag) {
        // requestTag is ignored; every message appears as a short toast.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress(String requestTag) {
        showProgressDialog();
    }

    @Override
    public void cancelProgress(String requestTag) {
        dismissProgressDialog();
    }

    @Override
    public void loadDataSuccess(Object data, String requestTag, int requestType) {

    }

    @Override
    public void loadDataError(Throwable throwable, String requestTag, int requestType) {
        Toast.makeText(this, ErroConvert.readErro(throwable, requestType), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setNickName(String nName) {
        this.nickName.setText(nName);
    }

    @Override
    public void setUserName(String userName) {
        // The account name is written into the playerNumber view.
        this.playerNumber.setText(userName);
    }

    @Override
    public void bindMobileInfo(String bindMsg) {
        this.bindPhone.setText(bindMsg);
    }

    @Override
    public void bindMobileEable(boolean enable, String text) {
        // Enabled state and label are set together, so the bind button's text always matches
        // whether it can be tapped.
        this.buttonBind.setEnabled(enable);
        this.buttonBind.setText(text);
    }

    @Override
    public void modifyPasswordEnable(boolean enable) {
        this.buttonModifyPsw.setEnabled(enable);
    }

    @Override
    public void nickNameEditEnable(boolean enable) {
        this.nickName.setEnabled(enable);
    }

    @Override
    public void modifyNickNameEnable(boolean enable) {
        // Changes only the selected state of the edit button; the button stays clickable, unlike
        // the nick field, whose enabled state is set separately in nickNameEditEnable.
        this.editNick.setSelected(enable);
    }

    @Override
    public void onUploadAvatarSuccess(UserAvatarInfo userAvatarInfo) {
        // An empty tag is passed because toast does not use it.
        toast("上传成功", "");

    }

    @Override
    public void displayUserAvatar(String url) {
        // Picasso loads the URL in the background and sets it as the ImageView's image, which is
        // separate from the background drawable set in onActivityResult.
        Picasso.with(getContext()).load(url).into(userIcon);

    }

}
