/*
 * Walks each login screen from the game's Login call as a player would: fast registration, WeChat,
 * SMS, username and password, the register page, the saved-token page, the age check and the pages
 * shown after login. Each success ends in gameGetsLogin, whose user JSON is compared with the
 * account used; failures are checked by toast text, by the screen not finishing and by
 * UnityPlayer.messages staying empty. Server behaviour changed through server setters is restored
 * in finally blocks. weChatAnswer builds the intent WeChat would send back, so WXEntryActivity can
 * be driven directly.
 */
package com.jalvania.chimmando;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvania.chimmando.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.unity3d.player.UnityPlayer;
import com.zalvenex.library.webkit.WebkitActivity;
import com.zalvenex.rebuild.data.UsersData;
import com.zalvenex.rebuild.floatui.FloatingActivity;
import com.zalvenex.rebuild.remvp.model.FastModelImpl;
import com.zalvenex.rebuild.wxapi.WxApiWraper;
import com.zalvenex.sdk.common.SdkData;
import com.zalvenex.sdk.common.ui.ageverify.AgeVerifyActivity;
import com.zalvenex.sdk.common.view.RichEditText;
import com.zalvenex.sdk.db.AccountTranslator;
import com.zalvenex.sdk.loginpart.ui.activity.MainLoginActivity;
import com.zalvenex.sdk.loginpart.ui.activity.UserAuthActivity;
import com.zalvenex.sdk.loginpart.ui.activity.UserCenterHomeActivity;
import com.zalvenex.sdk.loginpart.ui.activity.UserProtocolActivity;
import com.zalvenex.sdk.loginpart.ui.activity.UserRegActivity;
import com.zalvenex.sdk.tools.utils.AccountCaptureTools;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.FutureTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screens, each driven from the game's Login call as a player works them. */
public class LoginScreensTest extends SdkTestSupport {

    @Test
    public void fastTabRegistersShowsAndSavesCredentialsAndLogsIn() throws Exception {
        MainLoginActivity login = loginScreen();
        tab(login, 0);
        final TextView account = view(login, "robust_fast_account_text");
        waitFor("the new account", () -> account.getText().length() > 0);
        // Strips a label up to the last ASCII or full-width colon and the spaces after it; the
        // greedy .* makes the last colon count, e.g. "password: abc123" becomes "abc123".
        final String password = ((TextView) view(login, "robust_fast_password_text")).getText().toString().replaceAll(".*[:：]\\s*", "");
        final String name = account.getText().toString().replaceAll(".*[:：]\\s*", "");
        // The credentials screenshot is saved under the account name alone, hence the stripped
        // name.
        waitFor("the screenshot of the credentials, named by the account alone",
                () -> new File(AccountCaptureTools.SCREENSHOT_SAVE_PATH, name + ".png").exists());
        view(login, "robust_loading_game_text").performClick();
        JSONObject data = gameGetsLogin();
        assertEquals(name, data.getString("user_name"));
        // the game never gets the secrets of the reply
        assertTrue(!data.has("password") && !data.has("auth_token"));
        // Logging in at the server with the shown password proves the screen displayed working
        // credentials.
        assertTrue(post("login", "user_name", name, "password", password).contains("\"status\":1"));
    }

    @Test
    public void wechatTabLogsInWithTheCodeWeChatSendsBackAndRefusesACancelledAnswer() throws Exception {
        // The app id matches the appid in the message content that weChatAnswer builds.
        server.setThirdPartyAppId("wx-test-app");
        MainLoginActivity login = loginScreen();
        view(login, "robust_wechat_icon").performClick();
        // Waiting for the API object puts both answers after the icon click has made its auth
        // request.
        waitFor("the auth request to WeChat", () -> WxApiWraper.getInstance().getWXAPI() != null);
        int before = UnityPlayer.messages.size();
        // A cancelled answer must end in a toast and add nothing to the game's messages.
        open(WXEntryActivity.class, weChatAnswer(login, BaseResp.ErrCode.ERR_USER_CANCEL, null));
        waitFor("the refusal", () -> "登录微信失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, UnityPlayer.messages.size());
        // newName() gives each run a code of its own.
        open(WXEntryActivity.class, weChatAnswer(login, BaseResp.ErrCode.ERR_OK, "wx-code-" + newName()));
        assertTrue(gameGetsLogin().getString("user_name").startsWith("w"));
    }

    /** WeChat's answer, as it delivers it: the response's bundle plus its signed message header. */
    private static Intent weChatAnswer(MainLoginActivity login, int errCode, String code) {
        // Fills a SendAuth response and serialises it into a bundle with the open SDK's own
        // toBundle, the form WeChat delivers.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_login_robust";
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=wx-test-app";
        return new Intent(login, WXEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x28000000)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x28000000, "com.tencent.mm"));
    }

    @Test
    public void smsTabLogsInWithTheCodeSent() throws Exception {
        MainLoginActivity login = loginScreen();
        tab(login, 2);
        // 11 digits: the prefix plus the nanosecond clock modulo 10^8 padded to eight, e.g.
        // 1234567 gives 13901234567.
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000L);
        type(login, "robust_edittext_phone_number", phone);
        view(login, "robust_button_obtain_identifying_code").performClick();
        // server.smsCode reads the code the server issued for that phone.
        waitFor("the SMS code", () -> server.smsCode(phone) != null);
        type(login, "robust_edittext_identifying_code", server.smsCode(phone));
        view(login, "robust_button_login").performClick();
        assertEquals(phone, gameGetsLogin().getString("user_name"));
    }

    @Test
    public void usernameTabLogsInAndRefusesAWrongPassword() throws Exception {
        String name = newName();
        // The account is made at the server directly, so only the login screen is exercised.
        post("register", "user_name", name, "password", "secret1");
        MainLoginActivity login = loginScreen();
        tab(login, 3);
        type(login, "robust_username_edittext_account", name);
        type(login, "robust_edittext_password", "wrong1");
        view(login, "robust_entry_button").performClick();
        // The server's refusal shows as a toast and the screen stays open for another try.
        waitFor("the server's refusal", () -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!login.isFinishing());
        type(login, "robust_edittext_password", "secret1");
        view(login, "robust_entry_button").performClick();
        assertEquals(name, gameGetsLogin().getString("user_name"));
    }

    @Test
    public void inputFieldsMadeInCodeTakeFocus() {
        MainLoginActivity login = loginScreen();
        // Both constructors are tried: context alone, and context with attributes and style.
        for (RichEditText field : new RichEditText[]{new RichEditText(login), new RichEditText(login, null, 0)}) {
            ((ViewGroup) view(login, "robust_username_edittext_account").getParent()).addView(field);
            assertTrue(field.requestFocus());
        }
    }

    @Test
    public void registerPageRegistersAndLogsIn() throws Exception {
        MainLoginActivity login = loginScreen();
        tab(login, 3);
        view(login, "robust_bottom_new_user_register_button").performClick();
        UserRegActivity reg = openNext(UserRegActivity.class);
        String name = newName();
        type(reg, "robust_edittext_account", name);
        type(reg, "robust_edittext_password", "secret1");
        type(reg, "robust_edittext_again_password", "secret1");
        view(reg, "robust_entry_button").performClick();
        assertEquals(name, gameGetsLogin().getString("user_name"));
        // The new account must also log in at the server with the password typed twice.
        assertTrue(post("login", "user_name", name, "password", "secret1").contains("\"status\":1"));
    }

    @Test
    public void savedAccountLogsInWithItsToken() throws Exception {
        // signInNewAccount leaves a saved account, so the next Login opens UserAuthActivity for it
        // instead of the full login screen.
        String name = signInNewAccount();
        gameGetsLogin();
        game.Login("SDKCallback", "OnLogin");
        UserAuthActivity auth = openNext(UserAuthActivity.class);
        assertEquals(name, ((TextView) view(auth, "robust_account_text")).getText().toString());
        // The page cue logs in with the saved token, with no password typed.
        view(auth, "robust_page_cue").performClick();
        assertEquals(name, gameGetsLogin().getString("user_name"));
    }

    @Test
    public void loginRepliesWithoutANoticeStillLogIn() throws Exception {
        // The no-notice setting is undone in finally, since the server is shared with the other
        // tests.
        server.setNoNotice(true);
        try {
            String name = signInNewAccount();
            assertEquals(name, gameGetsLogin().getString("user_name"));
            game.Login("SDKCallback", "OnLogin");
            view(openNext(UserAuthActivity.class), "robust_page_cue").performClick();
            assertEquals(name, gameGetsLogin().getString("user_name"));

            // Each SwitchAccount opens a fresh login screen, so every login method is tried under
            // the same no-notice replies.
            game.SwitchAccount();
            MainLoginActivity sms = openNext(MainLoginActivity.class);
            tab(sms, 2);
            // Prefix 137 keeps these numbers apart from the 139 and 138 ones other tests make.
            String phone = "137" + String.format("%08d", System.nanoTime() % 100000000L);
            type(sms, "robust_edittext_phone_number", phone);
            view(sms, "robust_button_obtain_identifying_code").performClick();
            waitFor("the SMS code", () -> server.smsCode(phone) != null);
            type(sms, "robust_edittext_identifying_code", server.smsCode(phone));
            view(sms, "robust_button_login").performClick();
            assertEquals(phone, gameGetsLogin().getString("user_name"));

            game.SwitchAccount();
            MainLoginActivity fast = openNext(MainLoginActivity.class);
            tab(fast, 0);
            final TextView account = view(fast, "robust_fast_account_text");
            waitFor("the new account", () -> account.getText().length() > 0);
            view(fast, "robust_loading_game_text").performClick();
            gameGetsLogin();

            server.setThirdPartyAppId("wx-test-app");
            game.SwitchAccount();
            MainLoginActivity wechat = openNext(MainLoginActivity.class);
            view(wechat, "robust_wechat_icon").performClick();
            waitFor("the auth request to WeChat", () -> WxApiWraper.getInstance().getWXAPI() != null);
            open(WXEntryActivity.class, weChatAnswer(wechat, BaseResp.ErrCode.ERR_OK, "wx-code-" + newName()));
            assertTrue(gameGetsLogin().getString("user_name").startsWith("w"));
        } finally {
            server.setNoNotice(false);
        }
    }

    @Test
    public void minorMustGiveNameAndIdCardBeforeLoginCompletes() throws Exception {
        // The second switch turns the age check on: a sign-in then opens AgeVerifyActivity before
        // the game gets anything.
        server.setSwitches(false, true);
        try {
            String name = signInNewAccount();
            AgeVerifyActivity age = openNext(AgeVerifyActivity.class);
            type(age, "robust_age_verify_edit_name", "Test Person");
            // An 18-character ID number, a length the check accepts.
            type(age, "robust_age_verify_edit_certno", "110105199001011234");
            view(age, "robust_age_verify_do").performClick();
            assertEquals(name, gameGetsLogin().getString("user_name"));
        } finally {
            server.setSwitches(false, false);
        }
    }

    @Test
    public void postLoginPageOpensTheUserCentreAndAnswersTheGameOnReturn() throws Exception {
        String name = signInNewAccount();
        ActivityController<FloatingActivity> page =
                Robolectric.buildActivity(FloatingActivity.class, nextStarted(FloatingActivity.class)).setup();
        try {
            view(page.get(), "robust_float_page").performClick();
            nextStarted(UserCenterHomeActivity.class);
            // Three seconds pass while the user centre is open, and no answer may reach the game
            // meanwhile.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertTrue(UnityPlayer.messages.isEmpty());
            // Returning to the page, pause then resume, is what sends the login to the game.
            page.pause().resume();
            assertEquals(name, new JSONObject(lastUnityMessage()[2]).getJSONObject("data").getString("user_name"));
        } finally {
            // The page is torn down even if a check failed.
            page.pause().stop().destroy();
        }
    }

    @Test
    public void postLoginPageRecreatedAnswersTheGameOnceAndLeavesNoReceiver() throws Exception {
        signInNewAccount();
        Intent shown = nextStarted(FloatingActivity.class);
        // Receiver count before the page exists, compared at the end to show the page removed all
        // it registered.
        int receivers = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size();
        ActivityController<FloatingActivity> page = Robolectric.buildActivity(FloatingActivity.class, shown).setup();
        // Recreating destroys and rebuilds the activity; the game must still get exactly one
        // answer.
        page.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        page.pause().stop().destroy();
        assertEquals(1, UnityPlayer.messages.size());
        assertEquals(receivers, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
    }

    @Test
    public void protocolLinkShowsTheLicencePage() {
        MainLoginActivity login = loginScreen();
        tab(login, 2);
        // The tips text on the SMS tab links to the licence page.
        view(login, "robust_mainlogin_tips").performClick();
        WebkitActivity page = openNext(UserProtocolActivity.class);
        assertEquals(SdkData.USER_LICENCE_URL, shadowOf(page.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void protocolPageShowsTheToastItsScriptAsksFor() throws Exception {
        initGame();
        WebkitActivity page = open(UserProtocolActivity.class, new Intent(game, UserProtocolActivity.class));
        // The page's script reaches this bridge under the name wap_pay_interface; the test takes
        // it from the shadowed WebView and calls toast reflectively.
        Object bridge = shadowOf(page.getWebView()).getJavascriptInterface("wap_pay_interface");
        Method toast = bridge.getClass().getMethod("toast", String.class);
        toast.setAccessible(true);
        // the page's script calls the bridge on a thread of its own, as WebView does
        FutureTask<Object> call = new FutureTask<>(() -> toast.invoke(bridge, "订单已提交"));
        new Thread(call).start();
        // get waits for the call and rethrows anything it threw, wrapped in an ExecutionException.
        call.get();
        // Idling runs any work the call posted to the main looper before the toast is read.
        idle();
        assertEquals("订单已提交", ShadowToast.getTextOfLatestToast());
    }

    // ---- rules and error paths the login jobs rest on ----

    @Test
    public void loginScreenOpensOnWechatAndOnUsernameForUserLoginTarget() {
        MainLoginActivity login = loginScreen();
        // By default the screen opens with the WeChat icon showing and the username field hidden.
        assertEquals(View.VISIBLE, view(login, "robust_wechat_icon").getVisibility());
        assertTrue(!view(login, "robust_username_edittext_account").isShown());
        Intent toUser = new Intent(login, MainLoginActivity.class).putExtra("targetTo", "userLogin");
        MainLoginActivity userLogin = open(MainLoginActivity.class, toUser);
        // 200 ms lets the screen's switch to the username tab run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(view(userLogin, "robust_username_edittext_account").isShown());
        // Index 3 is the username tab, as in the other tests.
        assertTrue(((ViewGroup) view(userLogin, "robust_pager_indictor")).getChildAt(3).isSelected());
    }

    @Test
    public void smsTabNeedsElevenDigitsAndRefusesAWrongCode() {
        MainLoginActivity login = loginScreen();
        tab(login, 2);
        String phone = "138" + String.format("%08d", System.nanoTime() % 100000000L);
        // Ten digits, the phone without its first character, must leave the code button disabled.
        type(login, "robust_edittext_phone_number", phone.substring(1));
        assertTrue(!view(login, "robust_button_obtain_identifying_code").isEnabled());
        type(login, "robust_edittext_phone_number", phone);
        view(login, "robust_button_obtain_identifying_code").performClick();
        waitFor("the SMS code", () -> server.smsCode(phone) != null);
        String code = server.smsCode(phone);
        // Changes only the first character, to 2 if it is 1 and to 1 otherwise, so the code surely
        // differs, e.g. 1234 becomes 2234.
        type(login, "robust_edittext_identifying_code", (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        // The form accepts the code, so the refusal that follows comes from the server.
        assertTrue(view(login, "robust_button_login").isEnabled());
        view(login, "robust_button_login").performClick();
        waitFor("the server's refusal", () -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!login.isFinishing());
        assertTrue(UnityPlayer.messages.isEmpty());
    }

    @Test
    public void registerRefusesMismatchedPasswordsWithoutAsking() {
        MainLoginActivity login = loginScreen();
        tab(login, 3);
        view(login, "robust_bottom_new_user_register_button").performClick();
        UserRegActivity reg = openNext(UserRegActivity.class);
        String name = newName();
        type(reg, "robust_edittext_account", name);
        type(reg, "robust_edittext_password", "secret1");
        type(reg, "robust_edittext_again_password", "secret2");
        view(reg, "robust_entry_button").performClick();
        // The mismatch is caught on the page itself: the toast shows straight after the click,
        // with no wait on the server.
        assertEquals("两次输入密码必须一致！", ShadowToast.getTextOfLatestToast());
        assertTrue(!reg.isFinishing());
    }

    @Test
    public void ageCheckRefusesABadIdCardAndLoginWaits() throws Exception {
        server.setSwitches(false, true);
        try {
            signInNewAccount();
            AgeVerifyActivity age = openNext(AgeVerifyActivity.class);
            type(age, "robust_age_verify_edit_name", "Test Person");
            // 17 characters, neither 15 nor 18, so the form refuses it.
            type(age, "robust_age_verify_edit_certno", "11010519901301123");
            view(age, "robust_age_verify_do").performClick();
            assertEquals("请输入正确的15位或18位身份证号码", ShadowToast.getTextOfLatestToast());
            // Three seconds on, the page is still open and the game has received nothing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertTrue(!age.isFinishing());
            assertTrue(UnityPlayer.messages.isEmpty());
        } finally {
            server.setSwitches(false, false);
        }
    }

    @Test
    public void refusedSavedTokenFallsBackToTheLoginScreen() throws Exception {
        signInNewAccount();
        gameGetsLogin();
        // the password changes elsewhere, which ends every sign-in made with the old one
        post("modifyPwd", "auth_token", UsersData.getInstance().getUsers().getAuthToken(), "oldpwd", "secret1", "newpwd", "secret2");
        game.Login("SDKCallback", "OnLogin");
        UserAuthActivity auth = openNext(UserAuthActivity.class);
        // The saved token is now refused, so the SDK starts the full login screen and finishes the
        // token page.
        view(auth, "robust_page_cue").performClick();
        nextStarted(MainLoginActivity.class);
        assertTrue(auth.isFinishing());
    }

    @Test
    public void fastTabRegistersAfreshWhenTheSavedRegistrationIsUnreadable() {
        initGame();
        // Stores a truncated JSON text, which cannot be parsed, under the fast-registration key.
        AccountTranslator.setFastRegUserData(FastModelImpl.FAST_REG_LASTING_KEY, "{\"status\":1,\"data\":");
        MainLoginActivity login = loginScreen();
        tab(login, 0);
        final TextView account = view(login, "robust_fast_account_text");
        // The fast tab must still come up with an account instead of failing on the stored text.
        waitFor("a new account", () -> account.getText().length() > 0);
    }

    @Test
    public void fastTabLogsInAgainWithTheSavedAccount() {
        MainLoginActivity login = loginScreen();
        tab(login, 0);
        final TextView first = view(login, "robust_fast_account_text");
        waitFor("the new account", () -> first.getText().length() > 0);
        view(login, "robust_loading_game_text").performClick();
        openNext(FloatingActivity.class);
        game.Login("SDKCallback", "OnLogin");
        // A second Login opens the saved-account page; its replacement-account button leads back
        // to the login screen.
        view(openNext(UserAuthActivity.class), "robust_button_replacement_account").performClick();
        MainLoginActivity again = openNext(MainLoginActivity.class);
        tab(again, 0);
        final TextView second = view(again, "robust_fast_account_text");
        waitFor("the saved account", () -> second.getText().length() > 0);
        // Same text both times: the fast tab reuses the saved registration instead of making a new
        // account.
        assertEquals(first.getText().toString(), second.getText().toString());
    }
}
