/*
 * Shows the signed-in user's center screen. It displays the nickname, account name and balance,
 * and offers recharge, transaction history, info completion, account switching and avatar editing.
 * The activity is the view for UserCenterHomePresenterImpl, which entrustPresenter creates. Each
 * click logs an analytics event and then calls a presenter method. The presenter answers through
 * onObainUserInfo, displayUserAvatar, the two enable toggles and the progress and error hooks.
 * Recharge is a round trip: the presenter calls toInputRechargeSum, SelectSumActivity returns a
 * sum through onActivityResult, and that sum goes back to the presenter's reCharge.
 */
package com.zalvenex.sdk.loginpart.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvenex.rebuild.entity.UserEntity;
import com.zalvenex.rebuild.remvp.presenter.UserCenterHomePresenterImpl;
import com.zalvenex.rebuild.remvp.util.ErroConvert;
import com.zalvenex.rebuild.remvp.view.UserCenterHomeView;
import com.zalvenex.sdk.RobustUtils;
import com.zalvenex.sdk.common.analytics.AnalyticsArrays;
import com.zalvenex.sdk.common.ui.recharge.SelectSumActivity;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;
import com.squareup.picasso.Picasso;

public class UserCenterHomeActivity extends LoginPartBaseActivity<UserCenterHomePresenterImpl> implements View.OnClickListener,UserCenterHomeView {


    public UserCenterHomeActivity() {
    }

    private RelativeLayout titleLayout;

    private ImageView accountImg;
    private TextView userName;
    private TextView playerNumber;
    private TextView remainingSum;
    private Button buttonRecharge;
    private TextView transactionRecordTitleText;
    private TextView listText;
    private Button buttonInfoPerfect;
    private TextView	buttonChangeAccount;
    private RelativeLayout nextToEdit;
    private Button homeEditInfoButtonNext;
	private TextView balanceView;
	private Button hideEgg;

    private boolean isBackFromAuthReal = false;  //是否是从实名认证返回的
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layouts and views are looked up by resource name through IdentifierUtil rather than by
        // generated constants, so renaming a resource means changing these strings as well.
        setContentView(IdentifierUtil.getLayoutId("robust_user_center_home_layout"));

        titleLayout = (RelativeLayout)findViewById(IdentifierUtil.getId("robust_title_layout"));
        accountImg = (ImageView)findViewById(IdentifierUtil.getId("robust_account_img"));
        userName = (TextView) findViewById(IdentifierUtil.getId("robust_user_name"));
        playerNumber = (TextView) findViewById(IdentifierUtil.getId("robust_player_number"));
        remainingSum = (TextView) findViewById(IdentifierUtil.getId("robust_remaining_sum"));
        buttonRecharge = (Button) findViewById(IdentifierUtil.getId("robust_button_recharge"));
        buttonRecharge.setOnClickListener(this);
        transactionRecordTitleText = (TextView) findViewById(IdentifierUtil.getId("robust_transaction_record_title_text"));
        listText = (TextView) findViewById(IdentifierUtil.getId("robust_user_center_home_list_text"));
        listText.setOnClickListener(this);
        buttonInfoPerfect = (Button)findViewById(IdentifierUtil.getId("robust_button_info_perfect"));
        buttonInfoPerfect.setOnClickListener(this);
        buttonChangeAccount = (TextView)findViewById(IdentifierUtil.getId("robust_button_change_account"));
        buttonChangeAccount.setOnClickListener(this);
        nextToEdit = (RelativeLayout)findViewById(IdentifierUtil.getId("robust_user_center_info_layout"));
        nextToEdit.setOnClickListener(this);
		balanceView = (TextView) findViewById(IdentifierUtil.getId("robust_user_center_home_balance_info"));
		hideEgg = (Button) findViewById(IdentifierUtil.getId("robust_hide_egg"));
		hideEgg.setOnClickListener(this);
        // initData sends the first user-info request, and onResume, which Android runs right after
        // onCreate, sends another, so a fresh launch asks the presenter twice.
        initData();
    }

    @Override
    protected UserCenterHomePresenterImpl entrustPresenter() {
        return new UserCenterHomePresenterImpl(this);
    }

    private void initData() {
        getPresenter().obainUserInfo();
    }


    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asking again on every resume refreshes the nickname, account and balance whenever the
        // user comes back from the recharge, history, info or edit screens.
        getPresenter().obainUserInfo();
        isBackFromAuthReal = false;
    }

    @Override
    public void onClick(View view) {
        // These are independent ifs rather than else-ifs. Each one compares against an id resolved
        // by name, so at most one of them matches a given view.
        if(view.getId()==IdentifierUtil.getId("robust_button_recharge")){
            analyticsDefaltSence(AnalyticsArrays.USER_CENTER_PAGE1_HOME_RECHARGE[0],
                    AnalyticsArrays.USER_CENTER_PAGE1_HOME_RECHARGE[1]);
            getPresenter().startReCharge();
        }
        if(view.getId()==IdentifierUtil.getId("robust_user_center_home_list_text")){
            analyticsDefaltSence(AnalyticsArrays.USER_CENTER_PAGE1_TO_TRANSACTION_LIST[0],
                    AnalyticsArrays.USER_CENTER_PAGE1_TO_TRANSACTION_LIST[1]);
            getPresenter().toTradeHistory();
        }
        if(view.getId()==IdentifierUtil.getId("robust_button_info_perfect")){
            analyticsDefaltSence(AnalyticsArrays.USER_CENTER_PAGE1__HOME_COMPLEMENTARY[0],
                    AnalyticsArrays.USER_CENTER_PAGE1__HOME_COMPLEMENTARY[1]);
            getPresenter().toPefectInfo();
        }
        if(view.getId()==IdentifierUtil.getId("robust_button_change_account")){
            analyticsDefaltSence(AnalyticsArrays.USER_CENTER_PAGE1_HOME_SWITCH_ACCOUNT[0],
                    AnalyticsArrays.USER_CENTER_PAGE1_HOME_SWITCH_ACCOUNT[1]);
            getPresenter().loginOut();
        }
        if(view.getId()==IdentifierUtil.getId("robust_user_center_info_layout")){
            analyticsDefaltSence(AnalyticsArrays.USER_CENTER_PAGE1_HOME_TO_EDITINFO[0],
                    AnalyticsArrays.USER_CENTER_PAGE1_HOME_TO_EDITINFO[1]);
            getPresenter().toEditAvatar();
        }
		// Hidden tap counter: eggClickCount starts at 0 and goes up on each tap while it is 5 or
		// less. Taps one through six only count, and the seventh tap (count 6 > 5) shows the long
		// toast and resets the count to 0, starting the cycle again.
		try {
			if (view.getId() == hideEgg.getId()) {
				if (eggClickCount > 5) {
					Toast.makeText(this, "支付库版本：1.3.1.0.13 ^_^", Toast.LENGTH_LONG).show();
					eggClickCount = 0;
				} else {
					eggClickCount++;

				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}

    }

    @Override
   public void toInputRechargeSum(int requestCode) {
        // The presenter's requestCode is passed through unchanged, but onActivityResult never
        // checks it and relies on resultCode alone.
        Intent intent = new Intent(this, SelectSumActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void displayUserAvatar(String url) {
        try {
            // Picasso loads the url asynchronously into accountImg. Any exception thrown while
            // building the request is printed and not rethrown.
            Picasso.with(getContext())
                    .load(url)
                    .into(accountImg);
        }catch(Exception e){
            e.printStackTrace();
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 2000 starts a recharge; a cancelled or any other result is ignored. The
        // sum extra defaults to 1, so a 2000 result without a sum recharges 1.
        if(resultCode==2000) {
            int sum = data.getIntExtra("sum",1);
            getPresenter().reCharge(sum);
        }
    }


    @Override
   public void toPrePage() {
        getPresenter().toPrePage(this);
    }

    @Override
    public String[] getSence() {
        return  new String[]{"user_center_home_page1_sence","用户中心首页"};
    }

    @Override
    public void onObainUserInfo(UserEntity info) {
        // All three setters share one try block. If getData() is null, nothing is set. If only the
        // balance line fails, the two name labels are already updated. The balance goes through
        // RobustUtils.fen2Yuan and is shown with a 元 suffix.
        try {
            userName.setText(info.getData().getNick_name());
            playerNumber.setText(info.getData().getUser_name());
			balanceView.setText(RobustUtils.fen2Yuan(info.getData().getBalance()) + "元");
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void reChargeEnable(boolean enable) {
        // The presenter decides when recharge is available; this method only mirrors that decision
        // on the button.
        buttonRecharge.setEnabled(enable);
    }

    @Override
    public void perfectInfoEable(boolean enable) {
        buttonInfoPerfect.setEnabled(enable);
    }

    @Override
    public void toast(String msg, String requestTag) {

    }

    @Override
    public void showProgress(String requestTag) {
        // Request tags are ignored: every request shares the one progress dialog, so overlapping
        // requests show and hide the same dialog.
        showProgressDialog();
    }

    @Override
    public void cancelProgress(String requestTag) {
        dismissProgressDialog();
    }

    @Override
    public void loadDataSuccess(Object data, String requestTag, int resultCode) {

    }

    @Override
    public void loadDataError(Throwable e, String requestTag, int resultCode) {
        // ErroConvert.readErro builds the toast text from both the throwable and the result code.
        Toast.makeText(this, ErroConvert.readErro(e, resultCode), Toast.LENGTH_SHORT).show();

    }

	/**
	 * Although it is declared at the end, this is an ordinary instance field: it lives only as
	 * long as this activity instance, so the count restarts at 0 when the activity is recreated.
	 */
	private int eggClickCount = 0;
}
