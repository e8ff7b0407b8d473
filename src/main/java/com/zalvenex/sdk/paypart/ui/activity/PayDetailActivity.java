/*
 * Recharge amount screen: binds its views through IdentifierUtil, reads the chosen payment method
 * from the intent extra "paymentBean", and checks the typed amount when the recharge button is
 * tapped. Input that is not a whole number shows a toast.
 */
package com.zalvenex.sdk.paypart.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvenex.sdk.paypart.data.info.PaymentListInfo;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

/**
 * Extends the base without a presenter type; since entrustPresenter is not overridden,
 * getPresenter returns null here.
 */
public class PayDetailActivity extends PayPartBaseActivity implements View.OnClickListener {

    private TextView title;
    private EditText edittextRechargeSum;
    private Button buttonRechargeImmediately;
    private Button delete;
    private PaymentListInfo.PaymentListBean paymentBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(IdentifierUtil.getLayoutId("robust_recharge_home_layout"));
        initView();
        initData();
    }

    private void initView() {
        title = (TextView) findViewById(IdentifierUtil.getId("robust_title"));
        edittextRechargeSum = (EditText) findViewById(IdentifierUtil.getId("robust_edittext_recharge_sum"));
        buttonRechargeImmediately = (Button) findViewById(IdentifierUtil.getId("robust_button_recharge_immediately"));
        delete = (Button) findViewById(IdentifierUtil.getId("robust_img_delete"));

        // Only the recharge button is wired here. The close view, when the layout has one, is
        // wired by the base setContentView to call toPrePage.
        buttonRechargeImmediately.setOnClickListener(this);
    }

    private void initData() {
        // getSerializableExtra returns null when the caller left out the extra, so paymentBean can
        // be null. An extra of another type throws ClassCastException at this cast.
        paymentBean = (PaymentListInfo.PaymentListBean) getIntent().getSerializableExtra("paymentBean");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdentifierUtil.getId("robust_button_recharge_immediately")) {
            //金额
            String sumStr = edittextRechargeSum.getText().toString().trim();
            try {
                // Yuan times 100: for example, "12" gives 1200. Integer.parseInt rejects empty
                // text, decimals such as "1.5", and numbers beyond int range, and all of these
                // land in the catch.
                int recharge = Integer.parseInt(sumStr) * 100;
            } catch (NumberFormatException e) {
                Toast.makeText(this, "请输入充值金额（元）", Toast.LENGTH_SHORT).show();
            }

        }

        if (v.getId() == IdentifierUtil.getId("robust_img_delete")) {
            toPrePage();
        }

    }

    @Override
    public void toPrePage() {

    }


    @Override
    public String[] getSence() {
        return new String[]{
                "pay_detail_sence",
                "支付输入金额页面"
        };
    }
}
