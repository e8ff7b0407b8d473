/*
 * Drives the user-info edit screen. It loads a user record, either as JSON from the launching
 * Intent or fetched with the model's auth token, stores it in the model, and pushes its fields to
 * the view through bindPageData. Avatar upload and nickname change send the model's auth token
 * with the user's input and report back under a per-request key. In each of those requests,
 * showProgress in onStart is matched by cancelProgress under the same key in onComplete.
 * modifyNick works as a toggle: with editing off it only unlocks the field, and with editing on it
 * validates and submits. The remaining methods start other activities.
 */
package com.zalvenex.rebuild.remvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.entity.ModifyNickInfo;
import com.zalvenex.rebuild.entity.UserAvatarInfo;
import com.zalvenex.rebuild.entity.UserEntity;
import com.zalvenex.rebuild.preset.UtilInterface;
import com.zalvenex.rebuild.remvp.base.impl.BasePresenter;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.model.UserEditModelImpl;
import com.zalvenex.rebuild.remvp.util.EntityVerify;
import com.zalvenex.rebuild.remvp.util.ErroConvert;
import com.zalvenex.rebuild.remvp.view.UserEditView;
import com.zalvenex.sdk.loginpart.ui.activity.BindMobileActivity;
import com.zalvenex.sdk.loginpart.ui.activity.ModifyPswActivity;
import com.zalvenex.sdk.loginpart.ui.activity.UserCenterHomeActivity;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 用户信息编辑p层
 */

public class UserEditPresenterImpl extends BasePresenter<UserEditModelImpl, UserEditView> implements UserEditPresenter, UtilInterface.ProcessIntent {

    public UserEditPresenterImpl(UserEditView realView) {
        super(realView);
    }

    @Override
    protected void init() {

    }

    @Override
    public void parseIntent(Intent intent) {
        try {

            // The extra must hold a UserEntity serialized as JSON under "userEntity". If the extra
            // is missing, Gson returns null and bindPageData then fails inside its own try.
            // Malformed JSON throws here and is caught below, leaving the page unbound.
            String userEntityJson = intent.getStringExtra("userEntity");
            getModel().setUserEntity(new Gson().fromJson(userEntityJson, UserEntity.class));

            // The entity is read back from the model, so the page always shows what the model
            // holds, the same as after a successful fetch.
            UserEntity userEntity = getModel().getUserEntity();
            //获取到entity之后需要进行初始化页面数据
            bindPageData(userEntity);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void bindPageData(UserEntity userEntity) {

        // A null anywhere in the data chain stops binding at that step, and fields already pushed
        // to the view keep their values. The mobile number decides the bind button: a null or
        // empty number enables it with "绑定", and any other number disables it with "已绑定". Password
        // change is enabled only when getClo() returns exactly 1.
        try {
            String phoneNum = userEntity.getData().getMobile_bind();
            getView().setNickName(userEntity.getData().getNick_name());
            getView().setUserName(userEntity.getData().getUser_name());
            //处理手机号码的显示
            getView().bindMobileInfo(phoneNum);
            //是否可以进行手机的绑定操作
            getView().bindMobileEable(TextUtils.isEmpty(phoneNum), TextUtils.isEmpty(phoneNum) ? "绑定" : "已绑定");

            //是否允许用户进行修改密码操作
            getView().modifyPasswordEnable(userEntity.getData().getClo()== 1);

            //显示用户头像图片
            getView().displayUserAvatar(userEntity.getData().getImage_url());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Refreshes user info using the auth token from the model's Users, not from the displayed
     * entity.
     */
    @Override
    public void obainUserInfo() {

        //authToken只能从user模型中取
        getModel().obainUserInfo(getModel().getUsers().getAuthToken(), new PModelBridge<UserEntity>() {
            @Override
            public void onStart() {
                getView().showProgress("/userinfo");
            }

            @Override
            public void onSuccess(UserEntity userEntity, int code) {
                try {
                    // Only a response that passes EntityVerify is shown and stored. Any other
                    // response leaves both the page and the model's entity as they were.
                    if (new EntityVerify(userEntity).verify()) {
                        getView().loadDataSuccess(userEntity, "/userinfo", code);
                        // The entity is stored before binding so that bindPageData reads the
                        // model's copy.
                        getModel().setUserEntity(userEntity);
                        bindPageData(getModel().getUserEntity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable e, int code) {
                // A failed fetch is shown as a toast with ErroConvert's text instead of going to
                // loadDataError as the other requests do.
                Toast.makeText(getView().getContext(), ErroConvert.readErro(e, code), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                getView().cancelProgress("/userinfo");
            }
        });
    }


    @Override
    public void userAvatar(File uploadFile) {

        Users user = getModel().getUsers();

        String auth_token = user.getAuthToken();
        // The whole file is sent as one body tagged multipart/form-data and handed to the model
        // along with the auth token.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                uploadFile);

        getModel().userAvatar(auth_token, requestBody, new PModelBridge<UserAvatarInfo>() {
            @Override
            public void onStart() {
                getView().showProgress("/userAvatar");
            }

            @Override
            public void onSuccess(UserAvatarInfo userAvatarInfo, int code) {
                //上传头像成功之后通知界面更新
                getView().onUploadAvatarSuccess(userAvatarInfo);
                // The upload result goes to the view without an EntityVerify check.
                getView().loadDataSuccess(userAvatarInfo, "/userAvatar", code);
            }

            @Override
            public void onFail(Throwable e, int code) {
                getView().loadDataError(e, "/userAvatar", code);
            }

            @Override
            public void onComplete() {
                getView().cancelProgress("/userAvatar");
            }
        });
    }

    /**
     * 内部根据编辑状态处理修改昵称
     *
     * @param editModeOn  是否是可编辑状态
     * @param newNickName 新昵称
     */
    @Override
    public void modifyNick(boolean editModeOn, String newNickName) {

        if (editModeOn) {// 内部根据编辑状态处理响应的事件

            // Checks run in this order: a null or empty name is refused first, then any name
            // longer than 18 characters. An 18-character name is sent, and a 19-character one is
            // refused with a toast.
            if (TextUtils.isEmpty(newNickName)) {
                getView().toast("昵称不能为空", "/modifyNick");
                return;
            }

            if (newNickName.length() > 18) {
                getView().toast("请设置1-18位昵称", "/modifyNick");
                return;
            }

            //校验通过之后，更改昵称
            Users user = getModel().getUsers();


            getModel().modifyNick(user.getAuthToken(), newNickName, new PModelBridge<ModifyNickInfo>() {
                @Override
                public void onStart() {
                    getView().showProgress("/modifyNick");
                }

                @Override
                public void onSuccess(ModifyNickInfo modifyNickInfo, int code) {
                    if (new EntityVerify(modifyNickInfo).verify()) {
                        getView().toast("修改昵称成功！", "/modifyNick");
                        getView().loadDataSuccess(modifyNickInfo, "/modifyNick", code);
                        // newNickName is the captured argument, so the label shows what was sent
                        // rather than anything read from the response. The field and the button
                        // then return to their non-editing state.
                        getView().setNickName(newNickName);
                        getView().nickNameEditEnable(false);
                        //按钮变更
                        getView().modifyNickNameEnable(false);
                    }

                }

                @Override
                public void onFail(Throwable e, int code) {
                    getView().loadDataError(e, "/modifyNick", code);
                }

                @Override
                public void onComplete() {
                    getView().cancelProgress("/modifyNick");
                }
            });

        } else {
            // This branch sends nothing. It only switches the field and the button into editing,
            // so the next call, with editModeOn true, submits the name.
            getView().nickNameEditEnable(true);
            //按钮变更
            getView().modifyNickNameEnable(true);

        }

    }


    @Override
    public void complete() {

    }

    //跳转处理

    @Override
    public void toPrePage(android.app.Activity activity) {
        // Opens the user center home and finishes the given activity, so back navigation doesn't
        // return to this screen.
        Intent complement = new Intent(activity, UserCenterHomeActivity.class);
        activity.startActivity(complement);
        activity.finish();
    }

    @Override
    public void toUserPort() {

    }

    @Override
    public void toBindMobile() {
        Intent bindMobile = new Intent(getView().getContext(), BindMobileActivity.class);
        getView().getContext().startActivity(bindMobile);
    }

    @Override
    public void toModifyPassword() {
        Intent modifyPsw = new Intent(getView().getContext(), ModifyPswActivity.class);
        // Unlike toBindMobile, this also finishes the edit screen after launching.
        getView().getContext().startActivity(modifyPsw);
        //跳转之后finish自己
        getView().finish();
    }

}
