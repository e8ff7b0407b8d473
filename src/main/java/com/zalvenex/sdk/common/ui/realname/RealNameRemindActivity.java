/*
 * Reminder screen with one button that passes the RNSupporter extra on to RealNameActivity under
 * the same "supporter" key and then finishes itself. Because it finishes, pressing back from the
 * form does not come back to this screen.
 */
package com.zalvenex.sdk.common.ui.realname;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.zalvenex.sdk.loginpart.ui.activity.LoginPartBaseActivity;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

public class RealNameRemindActivity extends LoginPartBaseActivity {
    private Button robustRealnameAuthentication;
    private RNSupporter rns;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(IdentifierUtil.getLayoutId("robust_realname_remind_layout"));
        this.robustRealnameAuthentication =(Button) findViewById(IdentifierUtil.getId("robust_realname_authentication"));
        rns = (RNSupporter) getIntent().getSerializableExtra("supporter");
        this.robustRealnameAuthentication.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent authentication = new Intent(RealNameRemindActivity.this,RealNameActivity.class);
						// The supporter goes on unchanged. A null extra arrives as null in the
						// form.
						authentication.putExtra("supporter",rns);
						RealNameRemindActivity.this.startActivity(authentication);
						RealNameRemindActivity.this.finish();
					}
		});
    }

    /**
     * Back navigation requests get no handling on this screen.
     */
    @Override
    public void toPrePage() {

    }

    @Override
    public String[] getSence() {
        return new String[0];
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key handling is passed on unchanged, so back behaves as the base class defines.
        return super.onKeyDown(keyCode, event);
    }
}
