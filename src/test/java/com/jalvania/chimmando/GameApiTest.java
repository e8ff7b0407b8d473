/*
 * Drives the SDK's game-facing calls from the game activity the way the game's script would, then
 * checks what reaches UnityPlayer.messages, the shared SDK state and the shadowed Android
 * services. Most tests first run login(), which goes through the fast-login tab and returns the
 * user JSON the game received; the payment, logout, switch-account, ping and floating-ball tests
 * then act on that signed-in state. Robolectric's main looper only advances when told to, so every
 * check that depends on posted or timed work sits after an idle or a waitFor. Private fields are
 * read by reflection through field().
 */
package com.jalvania.chimmando;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.calvadex.security.SecurityApi;
import com.single.flamigosdk.Config;
import com.unity3d.player.UnityPlayer;
import com.zalvenex.rebuild.floatui.FloatingLayer;
import com.zalvenex.rebuild.utils.PermissionUtils;
import com.zalvenex.sdk.RobustAppState;
import com.zalvenex.sdk.api.LoginCallback;
import com.zalvenex.sdk.api.RobustApi;
import com.zalvenex.sdk.common.oss.ReportOSS;
import com.zalvenex.sdk.loginpart.ui.activity.MainLoginActivity;
import com.zalvenex.sdk.loginpart.ui.activity.UserCenterHomeActivity;
import com.zalvenex.sdk.paypart.ui.activity.MainPayActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The game-facing jobs, driven from MainActivity as the game's script does. */
public class GameApiTest extends SdkTestSupport {

    /** Initial, Login and a fast login on the screen that opens; returns the user's data the game got. */
    private JSONObject login() throws Exception {
        MainLoginActivity screen = loginScreen();
        tab(screen, 0);
        final TextView account = view(screen, "robust_fast_account_text");
        // Waiting for a non-empty account text keeps the enter-game click from landing before the
        // fast registration has answered.
        waitFor("the fast account", () -> account.getText().length() > 0);
        view(screen, "robust_loading_game_text").performClick();
        // The JSON that gameGetsLogin yields is this method's result; callers read user_name and
        // uid from it.
        return gameGetsLogin();
    }

    /**
     * Reads a private field by reflection; getDeclaredField looks only at the object's runtime
     * class, so a field declared in a superclass throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * Takes the size while holding the list's monitor, the same lock GameExample holds while it
     * iterates the list.
     */
    private int messageCount() {
        synchronized (UnityPlayer.messages) {
            return UnityPlayer.messages.size();
        }
    }

    @Test
    public void initialSetsUpTheSdkSecurityAndLogoutReceiver() throws Exception {
        initGame();
        // Initialisation must leave a login model reachable from the app state.
        assertNotNull(RobustAppState.getInstance().getRoubstModel().getLoginModel());
        assertEquals("YOUR_NATIVE_KEY", Config.NATIVE_KEY);
        // mPackageSecurity is non-null only once a security installation has run, as
        // securityInstallsConfiguresAndUninstalls also shows.
        assertNotNull(field(SecurityApi.getInstance(), "mPackageSecurity"));
        // Broadcasting the SDK's logout action reaches the receiver set up during initialisation,
        // which passes OnLogout to the game; index 1 of a message is the method name.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(LoginCallback.ROBUST_SDK_LOGIN_OUT_ACTION));
        assertEquals("OnLogout", lastUnityMessage()[1]);
    }

    @Test
    public void loginHandsTheUsersDataToTheGame() throws Exception {
        JSONObject user = login();
        assertTrue(user.getString("user_name").startsWith("g"));
        // The payload handed to the game must leave out both the password and the auth token.
        assertFalse(user.has("password"));
        assertFalse(user.has("auth_token"));
        assertTrue(RobustApi.getInstance().isLogin());
    }

    @Test
    public void payFromBalancePaysAndTheGameGetsSuccess() throws Exception {
        JSONObject user = login();
        // 5000 is shown below as 50.00元, so the balance counts hundredths; it covers the 1999
        // asked for.
        server.setBalance(user.getString("user_name"), 5000);
        // The last two arguments name the Unity object and method for the answer, which is why the
        // result is awaited as OnPay.
        game.Pay(user.getString("uid"), 1999, "order-1", "gems", "x", "SDKCallback", "OnPay");
        MainPayActivity pay = openNext(MainPayActivity.class);
        final Button button = view(pay, "robust_button_pay");
        // The label says the balance is what enables the button, so waiting on it puts the balance
        // check before the click.
        waitFor("the balance", button::isEnabled);
        assertEquals("50.00元", ((TextView) view(pay, "robust_remaining_sum_text")).getText().toString());
        button.performClick();
        waitFor("the pay result", () -> "OnPay".equals(lastUnityMessage()[1]));
        // The third field of the message carries the result; the balance path must give 10000.
        assertEquals("10000", lastUnityMessage()[2]);
    }

    @Test
    public void walletPayAnswersUnpaid() throws Exception {
        JSONObject user = login();
        // No balance is set for this user here and the extra field is empty, unlike the balance
        // case; the answer must be 10001.
        game.Pay(user.getString("uid"), 600, "order-2", "gems", "", "SDKCallback", "OnPay");
        MainPayActivity pay = openNext(MainPayActivity.class);
        final Button button = view(pay, "robust_button_pay");
        waitFor("the balance", button::isEnabled);
        button.performClick();
        waitFor("the pay result", () -> "OnPay".equals(lastUnityMessage()[1]));
        assertEquals("10001", lastUnityMessage()[2]);
    }

    @Test
    public void logoutClearsTheLoginAndTellsTheGame() throws Exception {
        login();
        game.Logout();
        // Idling runs any work Logout queued on the main looper before the checks read the last
        // message.
        idle();
        assertEquals("OnLogout", lastUnityMessage()[1]);
        assertFalse(RobustApi.getInstance().isLogin());
    }

    @Test
    public void switchAccountLogsOutAndOpensTheLoginScreen() throws Exception {
        login();
        game.SwitchAccount();
        idle();
        assertEquals("OnLogout", lastUnityMessage()[1]);
        assertFalse(RobustApi.getInstance().isLogin());
        // openNext stands as the check that switching account started a new login screen.
        openNext(MainLoginActivity.class);
    }

    @Test
    public void reportPingReachesTheLogReport() throws Exception {
        String uid = login().getString("uid");
        game.ReportPing(87);
        // The ping is not checked at the call; the server's log report is polled until it records
        // 87 for this uid.
        waitFor("the log report with the ping", () -> "87".equals(server.lastPing(uid)));
    }

    @Test
    public void floatingBallShowsAndATapOpensTheUserCentre() throws Exception {
        JSONObject user = login();
        RobustApi.getInstance().registGameFloating(game);
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS); // 600 ms to register, 500 ms for the window token
        // ISSHOW is a static flag on FloatingLayer, so it reflects whether the one layer's ball is
        // up.
        assertTrue(FloatingLayer.ISSHOW);
        ShadowWindowManagerImpl windows = Shadow.extract(game.getSystemService(Context.WINDOW_SERVICE));
        // The ball is taken as the last view added to the shadowed window manager, so any window
        // added after it would break this lookup.
        View ball = windows.getViews().get(windows.getViews().size() - 1);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap, which must open the user centre.
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
        UserCenterHomeActivity centre = openNext(UserCenterHomeActivity.class);
        final TextView name = view(centre, "robust_player_number");
        // contentEquals compares against the CharSequence the TextView holds, polling until the
        // centre has loaded the user's name.
        waitFor("the user's info", () -> user.getString("user_name").contentEquals(name.getText()));

        RobustApi.getInstance().unRegistGameFloating(game);
        // Unregistering must clear the static flag again.
        assertFalse(FloatingLayer.ISSHOW);
    }

    private static void touch(View ball, int action, float x, float y) {
        // Stamps the event with the current uptime as both its down time and event time.
        long t = SystemClock.uptimeMillis();
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /**
     * Counts live threads named Timer-… that were not in the snapshot; java.util.Timer names its
     * unnamed threads that way, so this catches timers the ball's slides left running.
     */
    private static long newTimers(Set<Thread> before) {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(th -> th.getName().startsWith("Timer-") && !before.contains(th)).count();
    }

    @Test
    public void floatingBallDraggedIsNoTapAndSlidesToTheEdgeOncePerRelease() throws Exception {
        login();
        RobustApi.getInstance().registGameFloating(game);
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        ShadowWindowManagerImpl windows = Shadow.extract(game.getSystemService(Context.WINDOW_SERVICE));
        View ball = windows.getViews().get(windows.getViews().size() - 1);
        // mLayoutParams is the layout object the layer moves, so its x can be polled while the
        // ball slides.
        WindowManager.LayoutParams at = (WindowManager.LayoutParams) field(FloatingLayer.getInstance(game), "mLayoutParams");
        // Snapshot of running threads taken before any touch, so newTimers counts only threads
        // started by these drags.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        // a quick drag upward that ends 5 px from the left edge
        touch(ball, MotionEvent.ACTION_DOWN, 10, 200);
        touch(ball, MotionEvent.ACTION_MOVE, 15, 180);
        touch(ball, MotionEvent.ACTION_UP, 15, 180);
        // A drag must not count as a tap: no activity is started after it.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Released near the left edge, the ball must slide until its x is 0.
        waitFor("the ball at the edge", () -> at.x == 0);
        // dragged out, then released again while it still slides back
        touch(ball, MotionEvent.ACTION_DOWN, 0, 200);
        touch(ball, MotionEvent.ACTION_MOVE, 100, 200);
        touch(ball, MotionEvent.ACTION_UP, 100, 200);
        // This second down and up arrive while the first slide is still running, giving two
        // releases in a row.
        touch(ball, MotionEvent.ACTION_DOWN, 100, 200);
        touch(ball, MotionEvent.ACTION_UP, 100, 200);
        // Both must hold at once: the ball back at 0 and no Timer- thread left from either
        // release.
        waitFor("the ball at the edge and its slide timers stopped", () -> at.x == 0 && newTimers(before) == 0);
    }

    @Test
    public void securityInstallsConfiguresAndUninstalls() throws Exception {
        SecurityApi security = SecurityApi.getInstance();
        // The key is reset first so the later check sees only what these installations set.
        Config.NATIVE_KEY = "";
        // The order matters: a null-key installation, then setConfig(true), then the keyed
        // installation whose reset of the report flag is checked below.
        security.installation(RuntimeEnvironment.getApplication(), null);
        security.setConfig(true);
        security.installation(RuntimeEnvironment.getApplication(), "native-key");
        Object service = field(security, "mPackageSecurity");
        assertNotNull(service);
        assertFalse(Config.isReport2YFT); // each installation turns reporting off
        security.installation(RuntimeEnvironment.getApplication(), null);
        assertSame(service, field(security, "mPackageSecurity")); // installed once, reused
        assertEquals("native-key", Config.NATIVE_KEY); // no key given: the one configured stays
        security.setConfig(true);
        assertTrue(Config.isReport2YFT);
        security.uninstall();
        // After uninstall the service field is null again.
        assertNull(field(security, "mPackageSecurity"));
    }

    @Test
    public void permissionsAreAskedAndEachGrantReported() throws Exception {
        initGame();
        // INTERNET is granted up front, so requestPermission reports it through the callback at
        // once, before any dialog answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        final List<Object> granted = new ArrayList<>();
        new PermissionUtils().requestPermission(game, objs -> granted.add(objs[0]));
        assertEquals(Arrays.<Object>asList(Manifest.permission.INTERNET), granted);

        // the system's permission dialog answers: all granted but the phone state
        Intent dialog = shadowOf(game).peekNextStartedActivityForResult().intent;
        // The dialog intent carries the names still being asked for.
        String[] asked = dialog.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertEquals(5, asked.length);
        int[] answers = new int[asked.length];
        // Every asked permission is answered granted except READ_PHONE_STATE, whatever its place
        // in the array.
        for (int i = 0; i < asked.length; i++) {
            answers[i] = asked[i].equals(Manifest.permission.READ_PHONE_STATE)
                    ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        }
        // The result is fed back in the form the system dialog returns: the asked names and the
        // matching grant results.
        shadowOf(game).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, answers));
        // The earlier grant plus four of the five asked, one being denied, gives 5 callbacks.
        assertEquals(5, granted.size());
        assertFalse(granted.contains(Manifest.permission.READ_PHONE_STATE));
        // The denial is followed by a toast whose text includes the fragment checked here.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("影响"));
    }

    @Test
    public void withoutLoginPayLogoutSwitchAndPingAreRefused() throws Exception {
        initGame();
        game.Pay("1", 100, "order-3", "gems", "", "SDKCallback", "OnPay");
        // Without a login, Pay refuses with this toast.
        assertEquals("不能在未登录的状态下发起支付", ShadowToast.getTextOfLatestToast());
        game.Logout();
        game.SwitchAccount();
        // Logout and SwitchAccount each add a toast of their own, three in all, the last with the
        // general refusal text.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("不能在未登录的状态下发起此操作", ShadowToast.getTextOfLatestToast());
        game.ReportPing(50);
        idle();
        // Nothing started, nothing sent to the game, and mPing still 0 after the looper ran:
        // ReportPing did nothing without a login.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, messageCount());
        assertEquals(0, field(ReportOSS.getInstance(), "mPing"));
    }
}
