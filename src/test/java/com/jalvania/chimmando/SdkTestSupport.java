package com.jalvania.chimmando;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calvadex.security.SecurityApi;
import com.unity3d.player.UnityPlayer;
import com.zalvenex.rebuild.app.HoldApplication;
import com.zalvenex.rebuild.data.UsersData;
import com.zalvenex.rebuild.floatui.FloatingActivity;
import com.zalvenex.rebuild.floatui.FloatingLayer;
import com.zalvenex.rebuild.network.ParamsGenerator;
import com.zalvenex.rebuild.wxapi.WxApiWraper;
import com.zalvenex.sdk.RobustAppState;
import com.zalvenex.sdk.api.RobustApi;
import com.zalvenex.sdk.common.oss.ReportOSS;
import com.zalvenex.sdk.db.DBDataManager;
import com.zalvenex.sdk.loginpart.LoginModel;
import com.zalvenex.sdk.loginpart.ui.activity.MainLoginActivity;
import com.zalvenex.sdk.tools.kiss.KissTools;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;
import com.zalvenex.stubserver.SdkServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the game's side against the SDK under Robolectric: one server stand-in for the whole run (the base URLs
 * are read once), Retrofit's answers delivered on the main thread, the SDK's singletons cleared before each test, and helpers that wait for the SDK's background
 * requests while the main looper runs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestSupport {

    protected static final SdkServer server = startServer();

    private static SdkServer startServer() {
        // Retrofit hands its answers to the main thread only on Android's VM, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            SdkServer s = new SdkServer().start();
            System.setProperty("robust.server", s.baseUrl());
            return s;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    protected MainActivity game;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void resetSdk() throws Exception {
        for (Class<?> c : new Class<?>[]{RobustApi.class, RobustAppState.class, UsersData.class, LoginModel.class,
                ParamsGenerator.class, WxApiWraper.class, FloatingLayer.class, HoldApplication.class, ReportOSS.class,
                KissTools.class, DBDataManager.class, SecurityApi.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
                f.setAccessible(true);
                Object v = f.get(null);
                if (f.getType() == boolean.class) f.set(null, false);
                else if (v instanceof Collection) ((Collection<?>) v).clear();
                else if (!f.getType().isPrimitive() && f.getType() != String.class) f.set(null, null);
            }
        }
        synchronized (UnityPlayer.messages) {
            UnityPlayer.messages.clear();
        }
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (Exception ignored) {
            }
        }
        idle();
    }

    /** The game starts MainActivity and calls Initial, as its script does. */
    protected MainActivity initGame() {
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        game.Initial("test-ckey", "SDKCallback", "OnInit", false);
        idle();
        return game;
    }

    protected static String newName() {
        return "p" + Long.toString(System.nanoTime() % 100000000000L, 36);
    }

    /** The game's Login opens the login screen (Initial first, when the game has not called it). */
    protected MainLoginActivity loginScreen() {
        if (game == null) initGame();
        game.Login("SDKCallback", "OnLogin");
        return openNext(MainLoginActivity.class);
    }

    protected static void tab(MainLoginActivity login, int index) {
        ((ViewGroup) view(login, "robust_pager_indictor")).getChildAt(index).performClick();
    }

    protected static void type(Activity a, String id, String text) {
        ((EditText) view(a, id)).setText(text);
    }

    /** Name and password on the login screen's username tab. */
    protected static void signIn(MainLoginActivity login, String name, String password) {
        tab(login, 3);
        type(login, "robust_username_edittext_account", name);
        type(login, "robust_edittext_password", password);
        view(login, "robust_entry_button").performClick();
    }

    /** Registers an account at the server and signs in with it on the username tab. */
    protected String signInNewAccount() throws Exception {
        String name = newName();
        post("register", "user_name", name, "password", "secret1");
        signIn(loginScreen(), name, "secret1");
        return name;
    }

    /** The post-login page opens and, after its short pause, hands the user's data to the game. */
    protected JSONObject gameGetsLogin() throws Exception {
        openNext(FloatingActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        String[] m = lastUnityMessage();
        assertEquals("SDKCallback", m[0]);
        assertEquals("OnLogin", m[1]);
        return new JSONObject(m[2]).getJSONObject("data");
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the SDK's requests run on background threads). */
    protected void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                idle();
                if (Boolean.TRUE.equals(condition.call())) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** The next screen the SDK started (from any context), checked for its class. */
    protected Intent nextStarted(Class<? extends Activity> expected) {
        final Intent[] found = new Intent[1];
        waitFor(expected.getSimpleName() + " to be started", new Callable<Boolean>() {
            public Boolean call() {
                Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                while (i != null && !expected.getName().equals(i.getComponent().getClassName())) {
                    i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
                found[0] = i;
                return i != null;
            }
        });
        assertEquals(expected.getName(), found[0].getComponent().getClassName());
        return found[0];
    }

    /** Opens the screen the SDK started with that intent, as Android would. */
    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        idle();
        return c.get();
    }

    protected <T extends Activity> T openNext(Class<T> cls) {
        return open(cls, nextStarted(cls));
    }

    @SuppressWarnings("unchecked")
    protected static <V extends View> V view(Activity a, String idName) {
        V v = (V) a.findViewById(IdentifierUtil.getId(idName));
        assertNotNull(idName, v);
        return v;
    }

    /** The last UnitySendMessage the game got, after waiting for one to arrive. */
    protected String[] lastUnityMessage() {
        waitFor("a message to the game", new Callable<Boolean>() {
            public Boolean call() {
                synchronized (UnityPlayer.messages) {
                    return !UnityPlayer.messages.isEmpty();
                }
            }
        });
        synchronized (UnityPlayer.messages) {
            return UnityPlayer.messages.get(UnityPlayer.messages.size() - 1);
        }
    }

    /** A test's own call to the server stand-in: posts a form and returns the reply's text. */
    protected static String post(String path, String... keyValues) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            return b.toString("UTF-8");
        }
    }
}
