/*
 * Pay entry screen: shows product, price and balance and lets the user confirm or cancel, with the
 * work done by MainPayPresenterImpl. onCreate binds the views, disables the pay button, then asks
 * the presenter for the balance. The presenter drives the screen back through the MainPayView
 * setters, and payEnable is the only place that turns the pay button on. Pay clicks go to the
 * presenter's startPay. A success reported under the burse pay request tag closes the screen, and
 * errors show as a short toast.
 */
package com.zalvenex.sdk.paypart.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.data.UsersData;
import com.zalvenex.rebuild.remvp.presenter.MainPayPresenterImpl;
import com.zalvenex.rebuild.remvp.util.ErroConvert;
import com.zalvenex.rebuild.remvp.view.MainPayView;
import com.zalvenex.sdk.common.analytics.AnalyticsArrays;
import com.zalvenex.sdk.loginpart.data.UserInfo;
import com.zalvenex.sdk.paypart.data.PayInfo;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

/**
 * 支付入口
 */

public class MainPayActivity extends PayPartBaseActivity<MainPayPresenterImpl> implements View.OnClickListener, MainPayView {

    private TextView title;
    private LinearLayout commodityLayout;
    private TextView commodityAmountText;
    private LinearLayout priceLayout;
    private TextView priceText;
    private LinearLayout remainingSumLayout;
    private TextView remainingSumText;
    private Button buttonPay;
    private PayInfo mPayInfo;
    private int balanceValue;
    private UserInfo currentInfo;
    private int sellPrice;

    /**
     * Read in onResume: when true, a user who is not real-name verified causes the screen to close
     * on return.
     */
    private boolean toAuthenti = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and view ids are looked up from name strings through IdentifierUtil. Each result
        // is cast to a widget type, so a name that maps to a different kind of view throws
        // ClassCastException here.
        setContentView(IdentifierUtil.getLayoutId("robust_remaining_pay_layout"));


        title = (TextView) findViewById(IdentifierUtil.getId("robust_title"));
        commodityLayout = (LinearLayout) findViewById(IdentifierUtil.getId("robust_commodity_layout"));
        commodityAmountText = (TextView) findViewById(IdentifierUtil.getId("robust_commodity_amount_text"));
        priceLayout = (LinearLayout) findViewById(IdentifierUtil.getId("robust_price_layout"));
        priceText = (TextView) findViewById(IdentifierUtil.getId("robust_price_text"));
        remainingSumLayout = (LinearLayout) findViewById(IdentifierUtil.getId("robust_remaining_sum_layout"));
        remainingSumText = (TextView) findViewById(IdentifierUtil.getId("robust_remaining_sum_text"));
        buttonPay = (Button) findViewById(IdentifierUtil.getId("robust_button_pay"));
        buttonPay.setOnClickListener(this);
        // Stays disabled until payEnable(true, ...) is called, so the button cannot start a
        // payment before the presenter allows it.
        buttonPay.setEnabled(false);
        findViewById(IdentifierUtil.getId("robust_button_cancel")).setOnClickListener(this);
        // Must run after the views are bound, because the presenter's replies write into these
        // fields.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(toAuthenti) {
            Users user = UsersData.getInstance().getUsers();
            // Only the value 1 counts as verified; any other value finishes the screen.
            if(user.getIsRealVerify() == 1) {
                //已经认证
            }else {
                finish();
            }
        }
    }

    @Override
    protected MainPayPresenterImpl entrustPresenter() {
        return new MainPayPresenterImpl(this);
    }

    private void initData() {
        getPresenter().obainBalance();
    }



    private void startPayByMode() {
        getPresenter().startPay();

    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // Ids are resolved at runtime and compared with separate ifs. A view id that matches
        // neither name does nothing.
        if (v.getId() == IdentifierUtil.getId("robust_button_pay")) {
            startPayByMode();
        }

        if (v.getId() == IdentifierUtil.getId("robust_button_cancel")) {
            // The cancel analytics event is recorded before the screen closes.
            analyticsDefaltSence(AnalyticsArrays.PAY_MAIN_CANCEL[0], AnalyticsArrays.PAY_MAIN_CANCEL[1]);
            toPrePage();
        }
    }

    @Override
    public void toPrePage() {
        finish();
    }


    @Override
    public String[] getSence() {
        return new String[]{
                "pay_main_page1_sence",
                "支付首页"
        };
    }

    @Override
    public void setProductText(String text) {
        commodityAmountText.setText(text);
    }

    @Override
    public void setPriceText(String text) {
        priceText.setText(text);
    }

    @Override
    public void setBalanceText(String text) {
        remainingSumText.setText(text);
    }

    /**
     * Sets both the enabled state and the label in one call, so the presenter can show why paying
     * is blocked, for example an insufficient balance.
     */
    @Override
    public void payEnable(boolean isEnable, String text) {
        buttonPay.setEnabled(isEnable);
        buttonPay.setText(text);
    }

    @Override
    public void cancel() {
        toPrePage();
    }


    @Override
    public void toast(String msg, String requestTag) {

    }

    @Override
    public void showProgress(String requestTag) {
        // requestTag is ignored, and the base replaces any dialog already showing, so overlapping
        // requests still show a single dialog.
        showProgressDialog();
    }

    @Override
    public void cancelProgress(String requestTag) {
        dismissProgressDialog();
    }

    @Override
    public void loadDataSuccess(Object data, String requestTag, int cmd) {
        // Both tag forms count as a successful burse payment: "/burse/pay/0" and "/burse/pay/"
        // close the screen. Any other tag, such as a balance load, leaves it open.
        if ("/burse/pay/0".equals(requestTag) || "/burse/pay/".equals(requestTag)) {
            //支付成功
            finish();
        }
    }

    @Override
    public void loadDataError(Throwable e, String requestTag, int cmd) {
        // ErroConvert.readErro turns the exception and command code into the message text shown to
        // the user.
        Toast.makeText(MainPayActivity.this, ErroConvert.readErro(e, cmd), Toast.LENGTH_SHORT).show();
    }
}
