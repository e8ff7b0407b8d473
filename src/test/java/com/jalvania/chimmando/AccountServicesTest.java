/*
 * Robolectric tests for account services that a signed-in player reaches from the login screen and
 * the user centre. These cover customer-service contacts, paged transaction records, real-name
 * submission and polling, recharge orders, update download and install, and login history.
 * login(name) creates the account on the server, signs in through the username tab and checks that
 * the game received the login. Tests that change shared server switches, the update package,
 * pending real-name answers or the Rx computation scheduler undo the change in finally, so later
 * tests start from defaults.
 */
package com.jalvania.chimmando;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvenex.rebuild.data.UsersData;
import com.zalvenex.rebuild.floatui.FloatingActivity;
import com.zalvenex.rebuild.utils.update.UpdateActivity;
import com.zalvenex.rebuild.utils.update.UpdateMonitor;
import com.zalvenex.rebuild.utils.update.downloadutil.FileUtils;
import com.zalvenex.sdk.RobustAppState;
import com.zalvenex.sdk.common.ui.realname.RealNameActivity;
import com.zalvenex.sdk.common.ui.realname.RealNameRemindActivity;
import com.zalvenex.sdk.common.ui.recharge.SelectSumActivity;
import com.zalvenex.sdk.db.AccountTranslator;
import com.zalvenex.sdk.db.DBDataManager;
import com.zalvenex.sdk.loginpart.data.LocalUserInfoUtil;
import com.zalvenex.sdk.loginpart.data.LoginedInfo;
import com.zalvenex.sdk.loginpart.ui.activity.CustomServiceActivity;
import com.zalvenex.sdk.loginpart.ui.activity.ForgetPswActivity1;
import com.zalvenex.sdk.loginpart.ui.activity.MainLoginActivity;
import com.zalvenex.sdk.loginpart.ui.activity.TransactionRecordLayoutActivity;
import com.zalvenex.sdk.loginpart.ui.activity.UserAuthActivity;
import com.zalvenex.sdk.loginpart.ui.activity.UserCenterHomeActivity;
import com.zalvenex.sdk.paypart.ui.activity.PayDetailActivity;
import com.zalvenex.sdk.tools.utils.AccountUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 26-31: the account services a logged-in player reaches from the login screen and the user centre. */
public class AccountServicesTest extends SdkTestSupport {

    /**
     * Used both to register and to sign in; one test also sends it as the old password when
     * changing it on the server.
     */
    private static final String PASSWORD = "secret123";

    /** Registers an account through the server, then logs it in on the login screen's username tab. */
    private MainLoginActivity login(String name) throws Exception {
        post("register", "user_name", name, "password", PASSWORD);
        MainLoginActivity screen = loginScreen();
        signIn(screen, name, PASSWORD);
        // Checking the name in the JSON handed to the game ties the login to this account and not
        // to an earlier one.
        assertEquals(name, gameGetsLogin().getString("user_name"));
        return screen;
    }

    /** The user centre, as the floating ball opens it, once it shows the user's info. */
    private UserCenterHomeActivity userCentre() {
        final UserCenterHomeActivity home = open(UserCenterHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserCenterHomeActivity.class));
        // The recharge button is enabled only after the user info is loaded.
        waitFor("user info", () -> view(home, "robust_button_recharge").isEnabled());
        return home;
    }

    private static String text(Activity a, String id) {
        // Throws ClassCastException if the id does not name a TextView.
        return ((TextView) view(a, id)).getText().toString();
    }

    @Test
    public void customServiceShowsAndCopiesTheContacts() throws Exception {
        // Set before any screen opens, so the contacts the page fetches are these values.
        server.setContact("12345678", "help@example.com", "9:00-18:00");
        MainLoginActivity screen = login(newName());
        view(screen, "robust_bottom_forget_password_button").performClick();
        ForgetPswActivity1 forget = openNext(ForgetPswActivity1.class);
        view(forget, "contact_service").performClick();
        final CustomServiceActivity service = openNext(CustomServiceActivity.class);
        // Waits on the QQ field; the email and hours are checked only once it has been filled.
        waitFor("contacts", () -> text(service, "robust_services_QQ_number").equals("12345678"));
        assertEquals("help@example.com", text(service, "robust_services_email_number"));
        assertEquals("9:00-18:00", text(service, "robust_services_time"));

        ClipboardManager clip = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each copy button replaces the clipboard's primary clip, so item 0 is always the most
        // recent copy.
        view(service, "robust_copy_services_qq").performClick();
        assertEquals("12345678", clip.getPrimaryClip().getItemAt(0).getText().toString());
        view(service, "robust_copy_services_email").performClick();
        assertEquals("help@example.com", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void transactionRecordsListTheOrdersPageByPage() throws Exception {
        login(newName());
        String token = UsersData.getInstance().getUsers().getAccessToken();
        for (int i = 1; i <= 12; i++) {
            // Twelve orders, with amounts 100 to 1200 and subjects item1 to item12.
            post("burse/pay/", "accessToken", token, "amount", String.valueOf(i * 100), "subject", "item" + i);
        }
        view(userCentre(), "robust_user_center_home_list_text").performClick();
        final TransactionRecordLayoutActivity records = openNext(TransactionRecordLayoutActivity.class);
        final ListView list = view(records, "robust_transaction_list");
        // first page: the ten newest orders under one month title
        waitFor("first page", () -> list.getAdapter() != null && list.getAdapter().getCount() >= 11);
        // Ten orders plus one month title make 11 rows before any footer.
        assertEquals(11, list.getAdapter().getCount() - list.getFooterViewsCount());
        // Selecting the last row puts the list at its bottom, which asks for the next page.
        list.setSelection(list.getAdapter().getCount() - 1);
        // 13 rows: one title and all twelve orders. The footer is gone because no further page
        // remains.
        waitFor("second page", () -> list.getAdapter().getCount() - list.getFooterViewsCount() == 13);
        assertEquals(0, list.getFooterViewsCount());
    }

    @Test
    public void transactionRecordsAskForTheNextPageOnceWhileTheListStaysAtTheBottom() throws Exception {
        login(newName());
        String token = UsersData.getInstance().getUsers().getAccessToken();
        // 25 orders: two full pages of ten and a third page of five.
        for (int i = 1; i <= 25; i++) post("burse/pay/", "accessToken", token, "amount", "100", "subject", "item" + i);
        view(userCentre(), "robust_user_center_home_list_text").performClick();
        final ListView list = view(openNext(TransactionRecordLayoutActivity.class), "robust_transaction_list");
        waitFor("first page", () -> list.getAdapter() != null && list.getAdapter().getCount() >= 11);
        // the list reports its bottom twice before the second page comes back
        int n = list.getAdapter().getCount();
        // Arguments are first visible n-1, one visible row and n in total, which reports the
        // bottom of the list twice.
        for (int i = 0; i < 2; i++) shadowOf(list).getOnScrollListener().onScroll(list, n - 1, 1, n);
        waitFor("second page", () -> list.getAdapter().getCount() - list.getFooterViewsCount() >= 21);
        // The sleep and idle give a duplicate request time to land. Still seeing 21 rows, one
        // title plus twenty orders, proves page two was asked for only once.
        Thread.sleep(500);
        idle();
        assertEquals(21, list.getAdapter().getCount() - list.getFooterViewsCount());
    }

    @Test
    public void realNameIsSubmittedAndPolledFromTheUserCentre() throws Exception {
        // With the first switch on, recharge leads to the real-name reminder instead of the amount
        // page.
        server.setSwitches(true, false);
        try {
            login(newName());
            view(userCentre(), "robust_button_recharge").performClick();
            RealNameRemindActivity remind = openNext(RealNameRemindActivity.class);
            view(remind, "robust_realname_authentication").performClick();
            final RealNameActivity real = openNext(RealNameActivity.class);
            ((EditText) view(real, "robust_realname_name")).setText("Zhang San");
            ((EditText) view(real, "robust_realname_certno")).setText("110101199001011234");
            ((EditText) view(real, "robust_realname_pan")).setText("6222020200112233445");
            view(real, "robust_realname_submit").performClick();
            // The page finishes only after a poll returns a final answer.
            waitFor("the poll's answer", real::isFinishing);
            assertEquals(1, UsersData.getInstance().getUsers().getIsRealVerify());
            assertTrue(post("userinfo", "auth_token", UsersData.getInstance().getUsers().getAuthToken())
                    .contains("\"is_real\":1"));
        } finally {
            server.setSwitches(false, false);
        }
    }

    @Test
    public void realNameCheckTimesOutOnceWhenNoPollGivesAFinalAnswer() throws Exception {
        server.setSwitches(true, false);
        // Every real-name poll is answered as still pending. The TestScheduler replaces the
        // computation scheduler, so polling time only passes when the test advances the clock.
        server.setRealPending(true);
        final TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        try {
            login(newName());
            view(userCentre(), "robust_button_recharge").performClick();
            view(openNext(RealNameRemindActivity.class), "robust_realname_authentication").performClick();
            RealNameActivity real = openNext(RealNameActivity.class);
            ((EditText) view(real, "robust_realname_name")).setText("Zhang San");
            ((EditText) view(real, "robust_realname_certno")).setText("110101199001011234");
            ((EditText) view(real, "robust_realname_pan")).setText("6222020200112233445");
            final int toasts = ShadowToast.shownToastCount();
            view(real, "robust_realname_submit").performClick();
            // the ten polls go out before any answer is handled, and every answer is "wait"
            waitFor("the timeout", () -> {
                // Each check moves the fake clock 30 seconds forward until a new toast appears.
                clock.advanceTimeBy(30, TimeUnit.SECONDS);
                return ShadowToast.shownToastCount() > toasts;
            });
            idle();
            // Exactly two new toasts, the failure and its error, show that the timeout was handled
            // once.
            assertEquals("one failure and its error", toasts + 2, ShadowToast.shownToastCount());
        } finally {
            // A null hook restores the default computation scheduler for later tests.
            RxJavaHooks.setOnComputationScheduler(null);
            server.setRealPending(false);
            server.setSwitches(false, false);
        }
    }

    @Test
    public void rechargeFromTheUserCentreOrdersAndTheWalletAnswersUnpaid() throws Exception {
        login(newName());
        UserCenterHomeActivity home = userCentre();
        view(home, "robust_button_recharge").performClick();
        Intent started = nextStarted(SelectSumActivity.class);
        SelectSumActivity select = open(SelectSumActivity.class, started);
        ((EditText) view(select, "robust_et_input_sum")).setText("5");
        view(select, "robust_bt_select_sum_next").performClick();
        // Picking a sum finishes the page; its result is fed back to home by hand, since results
        // are not delivered between activities on their own here.
        assertTrue(select.isFinishing());
        shadowOf(home).receiveResult(started, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        final String token = UsersData.getInstance().getUsers().getAccessToken();
        waitFor("the recharge order", () -> post("deal/list/", "accessToken", token, "pageNo", "1", "row", "10")
                .contains("\"allconsumer\":500"));
        String orders = post("deal/list/", "accessToken", token, "pageNo", "1", "row", "10");
        assertTrue(orders, orders.contains("\"state\":\"unpaid\""));
        // The order is unpaid, so the wallet balance stays 0.
        assertTrue(post("balance/info/", "accessToken", token).contains("\"balance\":0"));
    }

    @Test
    public void rechargeAmountPageRefusesAnEmptyAmount() {
        initGame();
        PayDetailActivity pay = open(PayDetailActivity.class, new Intent(game, PayDetailActivity.class));
        view(pay, "robust_button_recharge_immediately").performClick();
        // With no amount entered, the page asks for one and sends nothing.
        assertEquals("请输入充值金额（元）", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateDownloadsTheNamedFileAndHandsItToTheInstaller() throws Exception {
        login(newName());
        byte[] apk = "update-package-bytes".getBytes("UTF-8");
        // Publishes an update with this changelog and package, so the next login check offers it.
        server.setUpdate("Version 2", apk);
        try {
            // Switching account reopens login, and the update check starts UpdateActivity with the
            // package URL.
            game.SwitchAccount();
            openNext(MainLoginActivity.class);
            Intent started = nextStarted(UpdateActivity.class);
            assertEquals(server.baseUrl() + "update.apk", started.getStringExtra(UpdateMonitor.UPDATE_URL));
            UpdateActivity update = open(UpdateActivity.class, started);
            assertEquals("Version 2", text(update, "updatedialog_text_changelog"));
            view(update, "updatedialog_yes").performClick();
            final Intent[] install = new Intent[1];
            // Other activities may be started first, so started intents are drained until a VIEW
            // intent for the installer appears.
            waitFor("the installer", () -> {
                Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (i != null && Intent.ACTION_VIEW.equals(i.getAction())) install[0] = i;
                return install[0] != null;
            });
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The installer gets the downloaded file, byte for byte the package the server
            // published.
            assertArrayEquals(apk, Files.readAllBytes(new File(install[0].getData().getPath()).toPath()));
        } finally {
            server.setUpdate(null, null);
        }
    }

    @Test
    public void downloadGivesTheRenamedFileAndNoFileWhenTheStreamBreaks() throws Exception {
        FileUtils files = new FileUtils();
        // Returns the written file holding the streamed bytes.
        File apk = files.write2SDKFromInput("a.apk", "robustSDK/update/", new ByteArrayInputStream(new byte[]{1, 2}));
        assertArrayEquals(new byte[]{1, 2}, Files.readAllBytes(apk.toPath()));
        // One good byte, then an IOException: the write fails partway through the stream.
        InputStream broken = new SequenceInputStream(new ByteArrayInputStream(new byte[]{1}), new InputStream() {
            public int read() throws IOException {
                throw new IOException("connection reset");
            }
        });
        // A failed write returns null instead of a partly written file.
        assertNull(files.write2SDKFromInput("b.apk", "robustSDK/update/", broken));
    }

    @Test
    public void eachLoginIsKeptAndTheLatestIsOfferedForAutoLogin() throws Exception {
        String first = newName();
        login(first);
        // The sleep guarantees the second login gets a later server time, so the order of the
        // history is fixed.
        Thread.sleep(1100); // login times are the server's seconds
        String second = newName();
        // the first account's sign-in is ended elsewhere: auto-login is refused and the login screen opens
        post("modifyPwd", "auth_token", UsersData.getInstance().getUsers().getAuthToken(), "oldpwd", PASSWORD, "newpwd", "other123");
        game.Login("SDKCallback", "OnLogin");
        UserAuthActivity auth = openNext(UserAuthActivity.class);
        assertEquals(first, text(auth, "robust_account_text"));
        post("register", "user_name", second, "password", PASSWORD);
        // Declining the offer on the auth page opens the login screen, where the second account
        // signs in.
        view(auth, "robust_page_cue").performClick();
        signIn(openNext(MainLoginActivity.class), second, PASSWORD);
        openNext(FloatingActivity.class);

        // The next Login offers the newest account for auto-login.
        game.Login("SDKCallback", "OnLogin");
        LoginedInfo offered = (LoginedInfo) nextStarted(UserAuthActivity.class).getSerializableExtra("loginUser");
        assertEquals(second, offered.getUserName());
        assertEquals(second, AccountTranslator.getLastLoginUserName(AccountTranslator.LAST_USERNAME_KEY));
        List<LoginedInfo> history = DBDataManager.getInstance().readAllLoginedInfo();
        // The stored history keeps both logins, newest first.
        assertEquals(Arrays.asList(second, first), Arrays.asList(history.get(0).getUserName(), history.get(1).getUserName()));
    }

    @Test
    public void aLoginKeptInTheOldStorageIsReadOnceAndOfferedForAutoLogin() throws Exception {
        String name = newName();
        JSONObject data = new JSONObject(post("register", "user_name", name, "password", PASSWORD)).getJSONObject("data");
        initGame();
        // the old storage holds another setting and no history yet
        RobustAppState.getInstance().getRoubstModel().getLoginModel().getAccountDataManager().setAccountUserData(AccountUtil.COMMON_KEY, "{\"other\":1}");
        LocalUserInfoUtil.saveToLocalUserInfo(data.getString("auth_token"), name, data.getString("uid"), "1700000000", name);
        assertEquals(1, LocalUserInfoUtil.obainPreLoginedInfo(game).size());
        // A second read still finds one entry, so reading the old record does not add a duplicate.
        assertEquals(1, LocalUserInfoUtil.obainPreLoginedInfo(game).size());
        game.Login("SDKCallback", "OnLogin");
        // The record read from the old storage is the one offered for auto-login.
        assertEquals(name, ((LoginedInfo) nextStarted(UserAuthActivity.class).getSerializableExtra("loginUser")).getUserName());
    }
}
