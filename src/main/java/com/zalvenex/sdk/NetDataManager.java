/*
 * Owns the NetCoreCenter together with the ResponseDelivery it uses for queued callbacks. It also
 * holds weak references to the login and payment network implementations registered by other
 * modules. The interfaces declared here define those implementations: most operations offer a
 * NetCallBack-based call and a synchronous variant that returns the response text. Because only
 * weak references are kept, the registering module must hold its own strong reference, or the
 * getters throw once the object is collected.
 */
package com.zalvenex.sdk;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class NetDataManager {

    private WeakReference<LoginPartNet> mLoginNet;
    private WeakReference<PayPartNet> mPayNet;
    private ResponseDelivery mDelivery;
    private NetCoreCenter mNetCoreCenter;

    /**
     * Each construction makes its own NetCoreCenter and ResponseDelivery and wires the delivery
     * in, so queued responses can be handed off through it.
     */
    public NetDataManager() {
        if (mNetCoreCenter == null) {
            mNetCoreCenter = new NetCoreCenter();
        }
        if (mDelivery == null) {
            mDelivery = new ResponseDelivery();
        }
        mNetCoreCenter.setDelivery(mDelivery);
    }

    public NetCoreCenter getNetCoreCenter() {
        return this.mNetCoreCenter;
    }

    /**
     * 需要在自己模块内部用WeakReference来保存并处理好内存回收和建议，这里只是保存了其弱引用，还是需要自己建一个WeakReference引用
     * @param loginNet
     */
    public void setLoginNet(LoginPartNet loginNet) {
        // Only the first registration is kept. Later calls are ignored even after the first object
        // has been collected, because the WeakReference itself stays non-null.
        if (mLoginNet == null) {
            mLoginNet = new WeakReference<>(loginNet);
        }
    }

    public void setPayNet(PayPartNet payNet) {
        // Same first-registration-wins rule as setLoginNet.
        if (mPayNet == null) {
            mPayNet = new WeakReference<>(payNet);
        }
    }

    public LoginPartNet getLoginNet() {
        // Throws both when nothing was registered and when the registered object has been garbage
        // collected.
        if (mLoginNet == null || mLoginNet.get() == null) {
            throw new IllegalStateException("LoginNet 为 null,请检查是否进行初始化或者LoginPart已经被回收");
        }
        return mLoginNet.get();
    }

    public PayPartNet getPayNet() {
        // Same two failure cases as getLoginNet, for the pay part.
        if (mPayNet == null || mPayNet.get() == null) {
            throw new IllegalStateException("PayNet 为 null,请检查是否进行初始化或者PayPart已经被回收");
        }
        return mPayNet.get();
    }

    /**
     * For a queued request, NetCoreCenter calls onResponse then onComplete(null, body) on success,
     * and onFailure then onComplete(url, null) on an I/O failure. Which onComplete argument is
     * null shows which path ran.
     */
    public interface NetCallBack {
        void onResponse(Response response);
        void onFailure(Request request, IOException e);
        void onComplete(String url, String responseBody);
    }

    /**
     * 登录部分的网络框架
     */
    public interface LoginPartNet {
        /**
         * Each Syn method returns the response text instead of reporting to a NetCallBack. Some
         * operations, such as subAccountLoginSyn and the calls from addSubAccountSyn onward, have
         * only the synchronous form.
         */
        void fastReg(NetCallBack callBack);
        String fastRegSyn();

        void userReg(String userName, String password, NetCallBack callBack);
        String userRegSyn(String userName, String password);

        void boundUser(String user_token, String username, String password, NetCallBack callBack);
        String boundUserSyn(String user_token, String user_name, String user_password);

        void smsLogin(String mobile, String smsCode, NetCallBack callBack);
        String smsLoginSyn(String mobile, String smsCode);

        void userLogin(String userName, String password, NetCallBack callBack);
        String userLoginSyn(String userName, String password);

        void userCenter(String token, NetCallBack callBack);
        String userCenterSyn(String token);

        void userAuth(String token, NetCallBack callBack);
        String userAuthSyn(String token);

        void customerInfo(NetCallBack callBack);
        String customerInfoSyn();

        String subAccountLoginSyn(String name, String password, String token);

        void questionList(NetCallBack callBack);
        String questionListSyn();

        void safeQuestion(String userToken, String questionId, String answer, NetCallBack callBack);
        String safeQuestionSyn(String userToken, String questionId, String answer);

        void forgetTicket(String userName, String answer, NetCallBack callBack);
        String forgetTicketSyn(String userName, String answer);

        void forgetReset(String userName, String password, String ticket,
                         NetCallBack callBack);
        String forgetResetSyn(String userName, String password, String ticket);

        void modifyPassword(String token, String oldPassword, String newPassword, NetCallBack callBack);
        String modifyPasswordSyn(String token, String oldPassword, String newPassword);

        void boundMobile(String token, String mobile, String message, NetCallBack callBack);
        String boundMobileSyn(String token, String mobile, String message);

        void smsVerify(String phone, String msg, NetCallBack callBack);
        String smsVerifySyn(String phone, String msg);

        String addSubAccountSyn(String token, String jsonArray);
        String realNonageSyn(String token, String name, String idcard);
        String modifyNickNameSyn(String token, String nickName, String id);
        String realNameAuthenticationSyn(String token, String name, String idCard, String mobile, String frontFilePath, String backFilePath);
        String uploadAvatarSyn(String token, String avatarFilePath);

        String pollRealQuerySyn(String token);
    }


    /**
     * 支付部分的网络框架
     */
    public interface PayPartNet {
        /**
         * The same pairing applies here, while pollPaySyn, dealListSyn, bursePaySyn and
         * stateSwitch exist only as synchronous calls.
         */
        String balanceInfoSyn(String user_token);
        void balanceInfo(String user_token, NetCallBack callBack);

        void paymentList(NetCallBack callBack);
        String paymentListSyn();

        void rechargeSkip(String user_token, String amount, String payChannel, NetCallBack callBack);
        String rechargeSkipSyn(String user_token, String amount, String payChannel);

        void wapPay(String user_token, String orderID, String amount, String channelId,
                    String returnURL, String notifyURL, String subject, String body, NetCallBack callBack);
        String wapPaySyn(String user_token, String orderID, String amout, String channelId,
                         String returnURL, String notifyURL, String subject, String body);

        String pollPaySyn(String orderId);

        String dealListSyn(String token, String from, String to);

        void balancePay(String userToken, String orderId, String amount,
                        String channelId, String xdouName, String cardNum, NetCallBack callBack);
        String balancePaySyn(String userToken, String orderId, String amount,
                        String channelId, String xdouName, String cardNum);

        String bursePaySyn(String userToken, String orderId, String amount,
                           String channelId, String xdouName, String cardNum);

        String stateSwitch(String shouldAuth);
    }

}
