/*
 * Receives the intents WeChat sends back and passes them to the IWXAPI held by WxApiWraper, which
 * calls onReq or onResp on this activity. Both onCreate and onNewIntent go through handle, so a
 * callback that reaches an instance already running is processed the same way. Every path ends in
 * finish, so the activity never stays on screen.
 */
package com.jalvania.chimmando.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zalvenex.rebuild.wxapi.WxApiWraper;

/**
 * WeChat starts this activity (by its fixed name, package + ".wxapi.WXEntryActivity") with the
 * answer to the login's auth request; the answer goes on to WxApiWraper.onObainWxCode.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest callback instead of the one that
        // first created the activity.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // No api means no login was started in this process; nothing can take the answer.
        IWXAPI api = WxApiWraper.getInstance().getWXAPI();
        // A false result from handleIntent means no callback arrives to close the activity, so it
        // finishes here.
        if (api == null || !api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not served; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // The login reads the answer as a SendAuth.Resp; a refused or cancelled one goes on as
        // null, the login's sign of a failed authorisation.
        if (resp instanceof SendAuth.Resp) {
            WxApiWraper.getInstance().onObainWxCode(resp.errCode == BaseResp.ErrCode.ERR_OK ? resp : null);
        }
        finish();
    }
}
