/*
 * Shows the info-completion menu, which has two exits: setting a security question and real-name
 * verification. The verification state is read from UsersData, and loadData swaps the status icon
 * and switches the verification row's clickability to match. Both exits open the next activity and
 * finish this one, so pressing back from there does not return to this menu.
 */
package com.zalvenex.sdk.loginpart.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.data.UsersData;
import com.zalvenex.sdk.common.analytics.AnalyticsArrays;
import com.zalvenex.sdk.common.ui.realname.RealNameActivity;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

public class UserCenterInfoPerfectActivity extends LoginPartBaseActivity {
    private TextView problemVerification;
    private RelativeLayout robustAuthenticationLayout;
    private ImageView robustRealnameFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(IdentifierUtil.getLayoutId("robust_info_perfect_layout"));
        init();
        problemVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyticsDefaltSence(AnalyticsArrays.USER_PERFECT_INFO_SELECT_SAFE_QUESTION[0],
                        AnalyticsArrays.USER_PERFECT_INFO_SELECT_SAFE_QUESTION[1]);
                onToSetSafeQuestion(UserCenterInfoPerfectActivity.this);

            }
        });

        // Listeners are attached after init(), and setOnClickListener makes a view clickable
        // again. That undoes any setClickable(false) done by init's loadData. The loadData in
        // onResume, which runs after onCreate, restores the intended state.
        robustAuthenticationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent authentication = new Intent(UserCenterInfoPerfectActivity.this,RealNameActivity.class);
                startActivity(authentication);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    private void init() {
        initView();
        loadData();
    }

    private void loadData() {
        // Any value other than 1 from getIsRealVerify, including 0, counts as not verified: it
        // shows the false icon and keeps the row tappable.
        if (!isAlreadyRealAuthentication()){
            robustRealnameFlag.setImageBitmap(BitmapFactory.decodeResource(getResources(), IdentifierUtil.getDrawableId("robust_authentication_false")));
            robustAuthenticationLayout.setClickable(true);
        }else{
            robustRealnameFlag.setImageBitmap(BitmapFactory.decodeResource(getResources(), IdentifierUtil.getDrawableId("robust_authentication_true")));
            robustAuthenticationLayout.setClickable(false);
        }
    }

    private boolean isAlreadyRealAuthentication(){
        // The current user is read from UsersData on every call rather than cached, so a change
        // made by the real-name screen shows up on the next resume.
        Users user = UsersData.getInstance().getUsers();
        return user.getIsRealVerify() == 1;
    }
    private void initView() {
        problemVerification = (TextView)findViewById(IdentifierUtil.getId("robust_problem_verification"));
        robustAuthenticationLayout = (RelativeLayout)findViewById(IdentifierUtil.getId("robust_authentication_layout"));
        robustRealnameFlag = (ImageView)findViewById(IdentifierUtil.getId("robust_realname_flag"));
    }

    @Override
    public void toPrePage() {
        finish();
    }

    @Override
    public String[] getSence() {
        return  new String[]{"user_center_infoPerfect_page","完善信息选择页面"};
    }

    /**
     * The method is public and takes an Activity, so any caller can open SafeQuestionActivity; the
     * given activity is finished right after the start call.
     */
    public void onToSetSafeQuestion(Activity activity){
        Intent safeQuestion = new Intent(activity,SafeQuestionActivity.class);
        activity.startActivity(safeQuestion);
        activity.finish();
    }
}
