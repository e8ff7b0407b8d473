/*
 * Drives a checkout screen that shows the product, the price and the user's balance, then pays
 * either from the balance or through the wallet SDK. The flow starts with obainBalance. It stores
 * a verified balance in the model and calls bindData, which enables the pay button. startPay then
 * compares the balance with the PayInfo amount held in the model. From there it routes to
 * balancePay, to a real-name reminder screen, or to pay. Both pay paths share the private pay
 * helper, which builds the server request. Every final outcome is reported through the app data's
 * pay model payComplete, usually followed by finishing the view.
 */
package com.zalvenex.rebuild.remvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.chrone.chpaysdk.callback.CHCallBack;
import com.google.gson.Gson;
import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.data.UsersData;
import com.zalvenex.rebuild.entity.BalanceBursePayInfo;
import com.zalvenex.rebuild.entity.BalanceInfo;
import com.zalvenex.rebuild.entity.BursePayInfo;
import com.zalvenex.rebuild.remvp.base.impl.BasePresenter;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.component.WrapType;
import com.zalvenex.rebuild.remvp.model.MainPayModelImpl;
import com.zalvenex.rebuild.remvp.util.EntityVerify;
import com.zalvenex.rebuild.remvp.view.MainPayView;
import com.zalvenex.sdk.RobustUtils;
import com.zalvenex.sdk.api.PayCallback;
import com.zalvenex.sdk.common.ui.realname.RealNameRemindActivity;
import com.zalvenex.sdk.paypart.data.PayInfo;
import com.zalvenex.sdk.paypart.wallet.WalletPayApi;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

import org.json.JSONObject;

public class MainPayPresenterImpl extends BasePresenter<MainPayModelImpl,MainPayView> implements MainPayPresenter {
    public MainPayPresenterImpl() {
    }

    public MainPayPresenterImpl(MainPayView mvpView) {
        super(mvpView);
    }

    @Override
    protected void init() {
    }

    @Override
    public void obainBalance() {
        // The access token comes from the UsersData singleton rather than from the model. The same
        // "/balance/info/" key is passed to showProgress, cancelProgress and loadDataError, so the
        // view can match them.
        try {
            String accessToken = UsersData.getInstance().getUsers().getAccessToken();
            getModel().obainBalance(accessToken, new PModelBridge<BalanceInfo>() {
                @Override
                public void onStart() {
                    getView().showProgress("/balance/info/");
                }

                @Override
                public void onSuccess(BalanceInfo response, int resultCode) {
                    try {
                        EntityVerify entityVerify = new EntityVerify(response);
                        boolean isCorrect = entityVerify.verify();
                        // Only a response that passes EntityVerify is stored and bound. An
                        // unverified one leaves the old balance in the model and the pay button
                        // untouched.
                        if(isCorrect){
                            getModel().setBalanceInfo(response);
                            bindData();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(Throwable t, int resultCode) {
                    getView().loadDataError(t, "/balance/info/", resultCode);
                }

                @Override
                public void onComplete() {
                    getView().cancelProgress("/balance/info/");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void toPrePage(Activity host) {
    }

    /**
     * Needs both the PayInfo and the BalanceInfo already set in the model. Both amounts are ints
     * passed through RobustUtils.fen2Yuan, then formatted into the "price_text" string resource.
     * For example, a price of 1500 and a balance of 2000 give balance >= price and the plain pay
     * button text.
     */
    private void bindData(){
        try {
            String priceStyleText = RobustUtils.getString(IdentifierUtil.getStringId("price_text"));
            int price = this.getModel().getPayInfo().getAmount();
            String fen2Yuan = RobustUtils.fen2Yuan(price);
            int balance = getModel().getBalanceInfo().getData().getBalance();
            this.getView().setProductText(this.getModel().getPayInfo().getSubject());
            this.getView().setPriceText(String.format(priceStyleText, fen2Yuan));
            this.getView().setBalanceText(String.format(priceStyleText, RobustUtils.fen2Yuan(balance)));
            // A balance that covers the price gets the plain pay text, as startPay then pays from
            // the balance; a smaller one gets the pay-and-recharge text.
            String buttonText = balance>=price? RobustUtils.getString(IdentifierUtil.getStringId("pay_button_text")): RobustUtils.getString(IdentifierUtil.getStringId("pay_and_recharge_button_text"));
            // This is the only place that enables the pay button, so startPay is reachable only
            // after a successful, verified balance load.
            this.getView().payEnable(true,buttonText);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void startPay() {
        // The amount and balance are read before the amount check, so both must be readable even
        // when the amount is rejected.
        try {
            int sellPrice = getModel().getPayInfo().getAmount();
            int balance = getModel().getBalanceInfo().getData().getBalance();
            // Amounts of zero or below only show a toast and make no request.
            if(sellPrice<=0){
                Toast.makeText(getView().getContext(), "商品金额不能小于0元", Toast.LENGTH_SHORT).show();
                return;
            }
            // Example: with a balance of 2000, a price of 1500 goes to balancePay. With a balance
            // of 1000, it takes the wallet branch below.
            if(balance >= sellPrice){
                balancePay();
            }
            else {
                Users users = getModel().getUsers();
                // Payment is blocked only when both are true: the user is not real-name verified
                // (any value other than 1) and verification is required. In that case the reminder
                // activity opens and pay is not called.
                if(users.getIsRealVerify() != 1&&users.isNecessaryRealVerify()){
                    //未实名认证且要求实名认证
                    Intent intent = new Intent(getView().getContext(), RealNameRemindActivity.class);
                    getView().getContext().startActivity(intent);
                }else{
                    pay();
                }
            }
        }catch (Exception e){
            // Any exception from the steps above is printed and its message is shown as a toast.
            e.printStackTrace();
            Toast.makeText(getView().getContext(),e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void balancePay() {
        // Uses the shared pay helper with isBalancePay true. Every outcome, whether verified,
        // unverified or failed, reports to payComplete and finishes the view.
        pay(new PModelBridge<BalanceBursePayInfo>() {
            @Override
            public void onStart() {
                getView().showProgress("/burse/pay/");
            }

            @Override
            public void onSuccess(BalanceBursePayInfo response, int resultCode) {
                try {
                    EntityVerify entityVerify = new EntityVerify(response);
                    boolean isCorrect = entityVerify.verify();
                    if(isCorrect){
                        // On success the whole response is serialized with Gson and placed under
                        // "resultData" for the SUCCESS callback. Note that loadDataSuccess
                        // receives the key "/burse/pay/0", not "/burse/pay/".
                        JSONObject resultData = new JSONObject();
                        resultData.put("resultData",new Gson().toJson(response));
                        getModel().getAppData().getPayModel().payComplete(PayCallback.SUCCESS, resultData);
                        getView().loadDataSuccess(response, "/burse/pay/0", resultCode);
                    }else {
                        JSONObject resultData = new JSONObject();
                        resultData.put("message",response.getMessage());
                        getModel().getAppData().getPayModel().payComplete(PayCallback.FAIL, resultData);
                    }
                    getView().finish();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable t, int resultCode) {
                getView().loadDataError(t, "/burse/pay/", resultCode);
                try{
                    JSONObject resultData = new JSONObject();
                    // String.valueOf turns a null throwable message into the text "null", so the
                    // FAIL payload always has a "message" entry.
                    resultData.put("message",String.valueOf(t.getMessage()));
                    getModel().getAppData().getPayModel().payComplete(PayCallback.FAIL, resultData);
                    getView().finish();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                getView().cancelProgress("/burse/pay/");
            }
        }, true);
    }


    @Override
    public void pay() {
        // The wallet path. A verified server response does not report a result itself. It passes
        // the order fields returned by the server to startWalletPay, and the result arrives later
        // through the wallet SDK callback.
        pay(new PModelBridge<BursePayInfo>() {
            @Override
            public void onStart() {
                getView().showProgress("/burse/pay/");
            }

            @Override
            public void onSuccess(BursePayInfo response, int resultCode) {
                try {
                    EntityVerify entityVerify = new EntityVerify(response);
                    boolean isCorrect = entityVerify.verify();
                    // If verification fails, nothing is reported to payComplete and the view is
                    // not finished.
                    if(isCorrect){
                        PayInfo payInfo = getModel().getPayInfo();
                        String appId = response.getData().getAppId();
                        String mchntOrderNo = response.getData().getMchntOrderNo();
                        String notifyUrl = response.getData().getNotifyUrl();
                        String appKey = response.getData().getAppKey();
                        startWalletPay(payInfo, appId, mchntOrderNo, notifyUrl, appKey);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable t, int resultCode) {
                getView().loadDataError(t, "/burse/pay/", resultCode);
            }

            @Override
            public void onComplete() {
                getView().cancelProgress("/burse/pay/");
            }
        }, false);
    }

    /**
     * The bridge is raw-typed so both BalanceBursePayInfo and BursePayInfo callbacks can share
     * this helper. Amounts become strings by concatenation, for example 1500 becomes "1500". The
     * order number, subject and extra come from the PayInfo. Exceptions are only printed, so no
     * callback fires.
     */
    private void pay(PModelBridge bridge, boolean isBalancePay){
        try {
            Users users = getModel().getUsers();
            PayInfo payInfo = getModel().getPayInfo();
            BalanceInfo balanceInfo = getModel().getBalanceInfo();
            String accessToken = users.getAccessToken();
            String uid = users.getUid();
            String productPrice = payInfo.getAmount()+"";
            String balancePrice = balanceInfo.getData().getBalance()+"";
            String out_trade_no = payInfo.getOut_trade_no();
            String productName = payInfo.getSubject();
            String attach = payInfo.getExtra();
            // Fixed request values: session "1", v_money "0", an empty v_construction and
            // device_detailtype "102".
            String session = "1";
            String v_money = "0";
            String v_construction = "";
            String device_detailtype = "102";
            // The two model calls take the price and "0" in swapped positions. balancePay receives
            // "0" before the price, while pay receives the price before "0".
            if(isBalancePay){
                getModel().balancePay(accessToken, uid, "0", productPrice, out_trade_no, productName,
                        attach, session, v_money, v_construction, device_detailtype, bridge);
            }else {
                getModel().pay(accessToken, uid, productPrice, "0", out_trade_no, productName,
                        attach, session, v_money, v_construction, device_detailtype, bridge);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * The view's context is wrapped in WrapType and its getOriginalOj result is cast to Activity
     * for the wallet SDK. A failed cast lands in the catch below and is only printed. The subject
     * is passed twice, and the amount stays an int.
     */
    private void startWalletPay(PayInfo payInfo, String appId, String mchntOrderNo,
                                                   String notifyUrl, String appKey){
        try {
            //拉起聚合SDK
            WalletPayApi.startWaletPay((Activity) new WrapType<>(getView().getContext()).getOriginalOj(),
                    payInfo.getAmount(), appId, payInfo.getSubject(), mchntOrderNo, notifyUrl,payInfo.getSubject(), appKey, new CHCallBack() {

                        @Override
                        public void payFaile(String message) {
                            // An SDK failure reports FAIL with an empty JSON object and does not
                            // finish the view.
                            getModel().getAppData().getPayModel().payComplete(PayCallback.FAIL, new JSONObject());
                        }

                        /**
                         * 将钱包SDK返回的结果转换为支付结果
                         * @param result
                         */
                        @Override
                        public void dlPayResult(String result) {
                            // Maps the SDK result string: "-1" to FAIL, "0" to SUCCESS, "1" to
                            // CANCEL and "2" to WAIT, with the raw string under "resultData". Any
                            // other value reports nothing, but the view is still finished.
                            Log.e("dlPay", "s:" + result );
                            try {
                                JSONObject resultData = new JSONObject();
                                resultData.put("resultData", result);
                                if("-1".equals(result)){
                                    getModel().getAppData().getPayModel().payComplete(PayCallback.FAIL, resultData);
                                }
                                if("0".equals(result)){
                                    getModel().getAppData().getPayModel().payComplete(PayCallback.SUCCESS, resultData);
                                }
                                if("1".equals(result)){
                                    getModel().getAppData().getPayModel().payComplete(PayCallback.CANCEL, resultData);
                                }
                                if("2".equals(result)){
                                    getModel().getAppData().getPayModel().payComplete(PayCallback.WAIT, resultData);
                                }
                                getView().finish();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
