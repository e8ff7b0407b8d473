/*
 * Customer-service contact screen acting as ContactServiceView for ContactServicePresenterImpl.
 * onCreate binds the views, wires the two copy buttons, then asks the presenter to fetch contact
 * details. The presenter fills the QQ number, email and service hours through the three setters.
 * Copy clicks send the trimmed text currently displayed, so before the fetch completes they send
 * whatever the layout shows. Request errors appear as toasts through ErroConvert.
 */
package com.zalvenex.sdk.loginpart.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvenex.rebuild.entity.ContactServerInfo;
import com.zalvenex.rebuild.remvp.presenter.ContactServicePresenterImpl;
import com.zalvenex.rebuild.remvp.util.ErroConvert;
import com.zalvenex.rebuild.remvp.view.ContactServiceView;
import com.zalvenex.sdk.common.analytics.AnalyticsArrays;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

/**
 * Function : 我的客服界面
 */
public class CustomServiceActivity extends LoginPartBaseActivity<ContactServicePresenterImpl> implements ContactServiceView {
    private TextView copyQQ;
    private TextView copyEmail;

    private TextView qqDisplay;
    private TextView emailDisplay;
    private TextView serviceTimeDisplay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(IdentifierUtil.getLayoutId("robust_contact_customer_service"));
        copyQQ = (TextView) findViewById(IdentifierUtil.getId("robust_copy_services_qq"));
        copyEmail = (TextView) findViewById(IdentifierUtil.getId("robust_copy_services_email"));
        qqDisplay = (TextView) findViewById(IdentifierUtil.getId("robust_services_QQ_number"));
        emailDisplay = (TextView) findViewById(IdentifierUtil.getId("robust_services_email_number"));
        serviceTimeDisplay = (TextView) findViewById(IdentifierUtil.getId("robust_services_time"));
        // Each copy click logs its analytics action first, then passes the displayed value to the
        // presenter.
        copyQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyticsDefaltSence(AnalyticsArrays.MY_SERVICE_COPY_QQ[0],AnalyticsArrays.MY_SERVICE_COPY_QQ[1]);
                getPresenter().copyQQ(qqDisplay.getText().toString().trim());
            }
        });
        copyEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyticsDefaltSence(AnalyticsArrays.MY_SERVICE_COPY_EMAIL[0],AnalyticsArrays.MY_SERVICE_COPY_EMAIL[1]);
                getPresenter().copyEmail(emailDisplay.getText().toString().trim());
            }
        });
        //获取后台的数据
        getPresenter().obianContactServerInfo();
    }

    @Override
    protected ContactServicePresenterImpl entrustPresenter() {
        // The base activity gets its presenter from this factory method, with this screen as the
        // view.
        return new ContactServicePresenterImpl(this);
    }

    /**
     * Unlike the phone-binding screen, going back here just finishes the activity without asking
     * the presenter.
     */
    @Override
    public void toPrePage() {
        finish();
    }

    @Override
    public String[] getSence() {
        // Scene id and display name for this page's analytics events.
        return new String[]{"my_custom_service_page", "我的客服页面"};
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void toast(String msg, String requestTag) {
        // requestTag is ignored; every message is shown the same way.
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
    public void loadDataSuccess(Object entity, String requestTag, int code) {

    }

    @Override
    public void loadDataError(Throwable error, String requestTag, int code) {
        // ErroConvert turns the error and code into the toast text.
        Toast.makeText(this, ErroConvert.readErro(error,code),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onObianServiceSuccess(ContactServerInfo contactServerInfo) {

    }

    @Override
    public void setServiceQQ(String qq) {
        // Called by the presenter once contact details arrive; the copy QQ button later reads this
        // text back.
        qqDisplay.setText(qq);
    }

    @Override
    public void setServiceEmail(String email) {
        // The copy email button reads this text back when clicked.
        emailDisplay.setText(email);
    }

    @Override
    public void setServiceTime(String servicesTime) {
        // Only displays the service hours; neither copy button reads this field.
        serviceTimeDisplay.setText(servicesTime);
    }
}
