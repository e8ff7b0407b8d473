/*
 * Implements the login network interface over NetCoreCenter, but only uploadAvatarSyn sends a
 * request. Every other method throws an UnsupportedOperationException built by the shared
 * unsupported() helper, so a caller that reaches them through NetDataManager.LoginPartNet fails at
 * once instead of getting null or a callback. The avatar upload builds its form fields, joins the
 * login server base URL with the avatar path, and passes the multipart POST to
 * NetCoreCenter.uploadFileSyn.
 */
package com.zalvenex.sdk.loginpart;

import com.zalvenex.rebuild.network.ApiService;
import com.zalvenex.rebuild.network.ServiceGenerator;
import com.zalvenex.sdk.NetCoreCenter;
import com.zalvenex.sdk.NetDataManager;
import com.zalvenex.sdk.RobustUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 登录部分网络操作类. Only the avatar upload goes through this stack; the other login requests go
 * through ApiService, so their methods here are not supported.
 */
public class LoginNet implements NetDataManager.LoginPartNet {

    /**
     * Set once in the constructor and used only by uploadAvatarSyn.
     */
    private NetCoreCenter mNetCoreCenter;

    public LoginNet(NetCoreCenter netCoreCenter) {
        this.mNetCoreCenter = netCoreCenter;
    }

    /**
     * Multipart POST of device, auth_token and the file (part "uploadFile", named "test.jpg", as
     * ApiService.userAvatar) to the login server. Returns the response body, or null on failure.
     */
    @Override
    public String uploadAvatarSyn(String token, String avatarFilePath) {
        Map<String, String> params = new HashMap<>();
        params.put("device", RobustUtils.getDeviceIMEI());
        // The token is sent exactly as passed in; nothing here checks it for null or empty.
        params.put("auth_token", token);
        // Trailing slashes are stripped from the base so the join has no doubled slash: a base
        // ending in "/api//" becomes "/api" before ApiService.USERAVATAR is appended, so that path
        // must bring its own leading slash.
        String url = ServiceGenerator.API_BASE_URL.replaceAll("/+$", "") + ApiService.USERAVATAR;
        // The server always receives the file name "test.jpg", whatever the local file is called;
        // the path itself is passed on unchecked.
        return mNetCoreCenter.uploadFileSyn(url, params, "uploadFile", new File(avatarFilePath), "test.jpg");
    }

    /**
     * Returns the exception instead of throwing it, so every method can write throw unsupported(),
     * which also satisfies the compiler for the String methods that have no return statement.
     */
    private static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("not supported by LoginNet, use ApiService");
    }

    @Override
    public void fastReg(NetDataManager.NetCallBack callBack) {
        // Callback variants throw on the calling thread, and the callback is never invoked.
        throw unsupported();
    }

    @Override
    public String fastRegSyn() {
        // Synchronous variants throw too rather than return null, so an unsupported call can't be
        // mistaken for a failed request.
        throw unsupported();
    }

    @Override
    public void userReg(String userName, String password, NetDataManager.NetCallBack callBack) {
        throw unsupported();
    }

    @Override
    public String userRegSyn(String userName, String password) {
        throw unsupported();
    }

    @Override
    public void boundUser(String user_token, String username, String password, NetDataManager.NetCallBack callBack) {
        throw unsupported();
    }

    @Override
    public String boundUserSyn(String user_token, String user_name, String user_password) {
        throw unsupported();
    }

    @Override
    public void smsLogin(String mobile, String smsCode, NetDataManager.NetCallBack callBack) {
        throw unsupported();
    }

    @Override
    public String smsLoginSyn(String mobile, String smsCode) {
        throw unsupported();
    }

    @Override
    public void userLogin(String userName, String password, NetDataManager.NetCallBack callBack) {
        throw unsupported();
    }

    @Override
    public String userLoginSyn(String userName, String password) {
        throw unsupported();
    }

    @Override
    public void userCenter(String token, NetDataManager.NetCallBack callBack) {
        throw unsupported();
    }

    @Override
    public String userCenterSyn(String token) {
        throw unsupported();
    }

    @Override
    public void userAuth(String token, NetDataManager.NetCallBack callBack) {
        throw unsupported();
    }

    @Override
    public String userAuthSyn(String token) {
        throw unsupported();
    }

    @Override
    public void customerInfo(NetDataManager.NetCallBack callBack) {
        throw unsupported();
    }

    @Override
    public String customerInfoSyn() {
        throw unsupported();
    }

    @Override
    public String subAccountLoginSyn(String name, String password, String token) {
        // Sub-account login throws as well; it has no callback variant in this interface.
        throw unsupported();
    }

    @Override
    public void questionList(NetDataManager.NetCallBack callBack) {
        throw unsupported();
    }

    @Override
    public String questionListSyn() {
        throw unsupported();
    }

    @Override
    public void safeQuestion(String userToken, String questionId, String answer, NetDataManager.NetCallBack callBack) {
        throw unsupported();
    }

    @Override
    public String safeQuestionSyn(String userToken, String questionId, String answer) {
        throw unsupported();
    }

    @Override
    public void forgetTicket(String userName, String answer, NetDataManager.NetCallBack callBack) {
        throw unsupported();
    }

    @Override
    public String forgetTicketSyn(String userName, String answer) {
        throw unsupported();
    }

    @Override
    public void forgetReset(String userName, String password, String ticket, NetDataManager.NetCallBack callBack) {
        throw unsupported();
    }

    @Override
    public String forgetResetSyn(String userName, String password, String ticket) {
        throw unsupported();
    }

    @Override
    public void modifyPassword(String token, String oldPassword, String newPassword, NetDataManager.NetCallBack callBack) {
        throw unsupported();
    }

    @Override
    public String modifyPasswordSyn(String token, String oldPassword, String newPassword) {
        throw unsupported();
    }

    @Override
    public void boundMobile(String token, String mobile, String message, NetDataManager.NetCallBack callBack) {
        throw unsupported();
    }

    @Override
    public String boundMobileSyn(String token, String mobile, String message) {
        throw unsupported();
    }

    @Override
    public void smsVerify(String phone, String msg, NetDataManager.NetCallBack callBack) {
        throw unsupported();
    }

    @Override
    public String smsVerifySyn(String phone, String msg) {
        throw unsupported();
    }

    @Override
    public String addSubAccountSyn(String token, String jsonArray) {
        // Adding sub-accounts fails before the JSON array is read, so malformed input is never
        // reported here.
        throw unsupported();
    }

    @Override
    public String realNonageSyn(String token, String name, String idcard) {
        throw unsupported();
    }

    @Override
    public String modifyNickNameSyn(String token, String nickName, String id) {
        throw unsupported();
    }

    @Override
    public String realNameAuthenticationSyn(String token, String name, String idCard, String mobile,
                                            String frontFilePath, String backFilePath) {
        // Throws before either image path is touched, so no identity files are read or uploaded
        // through this class.
        throw unsupported();
    }

    @Override
    public String pollRealQuerySyn(String token) {
        // Polling throws on every call, so a polling loop built on this method fails on its first
        // try.
        throw unsupported();
    }
}
