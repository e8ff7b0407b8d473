package com.jalvania.chimmando;

import android.content.Intent;
import android.widget.TextView;

import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.data.UsersData;
import com.zalvenex.rebuild.network.ParamsGenerator;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.component.WrapPModelBrige;
import com.zalvenex.sdk.RobustAppState;
import com.zalvenex.sdk.RobustUtils;
import com.zalvenex.sdk.db.AccountTranslator;
import com.zalvenex.sdk.db.DBDataManager;
import com.zalvenex.sdk.loginpart.data.LoginedInfo;
import com.zalvenex.sdk.loginpart.ui.activity.UserCenterHomeActivity;
import com.zalvenex.sdk.tools.SignatrueUtil;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The rules the account jobs rest on: signing, resources by name, money text, login history, refused tokens. */
public class SdkRulesTest extends SdkTestSupport {

    @Test
    public void signatureCoversEveryValueWhateverTheOrderAndRequestsCarryIt() {
        initGame();
        Map<String, String> a = new LinkedHashMap<>();
        a.put("uid", "100001");
        a.put("amount", "500");
        Map<String, String> b = new LinkedHashMap<>();
        b.put("amount", "500");
        b.put("uid", "100001");
        String signed = SignatrueUtil.addSignatrue(a).get("signatrue");
        assertEquals(signed, SignatrueUtil.addSignatrue(b).get("signatrue"));
        b.put("amount", "501");
        assertNotEquals(signed, SignatrueUtil.addSignatrue(b).get("signatrue"));

        Map<String, String> request = ParamsGenerator.getInstance().generatorUserinfo("token-1");
        String carried = request.get("signatrue");
        assertEquals(carried, SignatrueUtil.addSignatrue(new HashMap<>(request)).get("signatrue"));
        request.put("auth_token", "token-2");
        assertNotEquals(carried, SignatrueUtil.addSignatrue(request).get("signatrue"));
    }

    @Test
    public void resourcesAreFoundByTheNamesTheCodeUses() {
        initGame();
        assertTrue(IdentifierUtil.getLayoutId("robust_user_center_home_layout") != 0);
        assertTrue(IdentifierUtil.getId("robust_button_recharge") != 0);
        assertTrue(RobustUtils.getString(IdentifierUtil.getStringId("last_login_time_text")).contains("%s"));
        assertEquals(0, IdentifierUtil.getLayoutId("robust_no_such_layout"));
        assertEquals(0, IdentifierUtil.getId("robust_no_such_id"));
    }

    @Test
    public void fenAreShownAsYuanFromNumbersAndText() {
        assertEquals("19.99", RobustUtils.fen2Yuan(1999));
        assertEquals("0.05", RobustUtils.fen2Yuan(5));
        assertEquals("19.99", RobustUtils.fen2Yuan("1999"));
        assertEquals("0.05", RobustUtils.fen2Yuan("5"));
    }

    @Test
    public void loginHistoryKeepsOneRowPerAccountLatestFirst() {
        initGame();
        AccountTranslator history = new AccountTranslator();
        history.saveToLocalUserInfo("t2", "second", "2", "1700000200", "Second");
        history.saveToLocalUserInfo("t1", "first", "1", "1700000100", "First");
        assertEquals("second", history.translationAccountData(game).getUserName());
        history.saveToLocalUserInfo("t1b", "first", "1", "1700000300", "First");
        List<LoginedInfo> all = DBDataManager.getInstance().readAllLoginedInfo();
        assertEquals(2, all.size());
        assertEquals("t1b", all.get(0).getAuthToken());
        assertEquals("first", history.translationAccountData(game).getUserName());
    }

    /** A reply of the test's own shape: a status and a code, and no message. */
    static class Reply {
        Integer status;
        Object code;

        Reply(Integer status, Object code) {
            this.status = status;
            this.code = code;
        }
    }

    /** What a bridge gets for a reply with this body. */
    private static String bridged(Object body) {
        StringBuilder got = new StringBuilder();
        new WrapPModelBrige<>(new PModelBridge<Object>() {
            public void onStart() {
            }

            public void onSuccess(Object o, int code) {
                got.append("success ").append(code).append(';');
            }

            public void onFail(Throwable e, int code) {
                got.append("fail ").append(code).append(';');
            }

            public void onComplete() {
                got.append("complete");
            }
        }).onSuccess(Response.success(body));
        return got.toString();
    }

    @Test
    public void repliesThatAreNotASuccessEndInAFailure() {
        assertEquals("fail 10002;complete", bridged("<html>busy</html>"));
        assertEquals("fail 0;complete", bridged(new Reply(0, 200)));
        assertEquals("fail 500;complete", bridged(new Reply(null, 500)));
        assertEquals("fail 10002;complete", bridged(new Reply(null, 200L)));
    }

    @Test
    public void anUnknownTokenIsRefusedWithARequestToLogInAgain() {
        initGame();
        Users stale = new Users();
        stale.setUid("1");
        stale.setUserName("stale1");
        stale.setAuthToken("expired-token");
        stale.setServerTime("1700000000");
        UsersData.getInstance().setUsers(stale);
        final UserCenterHomeActivity home = open(UserCenterHomeActivity.class,
                new Intent(RobustAppState.getInstance().getApplicationContext(), UserCenterHomeActivity.class));
        waitFor("the refusal", () -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((TextView) view(home, "robust_user_name")).getText().toString());
        assertTrue(!view(home, "robust_button_recharge").isEnabled());
    }
}
