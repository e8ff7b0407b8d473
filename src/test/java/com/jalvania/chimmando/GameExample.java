/*
 * Runs the game's shortest path through the SDK and prints what it sees: initialisation, a Login
 * call naming the Unity callback, the fast-login tab, the enter-game link and the page that
 * follows. It prints the tab labels with the selected one in brackets, the fast account's texts
 * and every message the game received, then checks that the last one is OnLogin.
 */
package com.jalvania.chimmando;

import android.view.ViewGroup;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;
import com.zalvenex.rebuild.floatui.FloatingActivity;
import com.zalvenex.sdk.loginpart.ui.activity.MainLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/**
 * The game's side in short, as its script drives the SDK: Initial, then Login, then a fast login on the screen that
 * opens. Prints that screen and what UnitySendMessage gets. Run: mvn -B -q test -Dtest=GameExample
 */
public class GameExample extends SdkTestSupport {

    @Test
    public void initialAndLogin() {
        initGame();
        // SDKCallback and OnLogin name the Unity object and method for the login; they come back
        // as fields 0 and 1 of each message.
        game.Login("SDKCallback", "OnLogin");

        MainLoginActivity screen = openNext(MainLoginActivity.class);
        ViewGroup tabs = view(screen, "robust_pager_indictor");
        StringBuilder shown = new StringBuilder();
        // Brackets mark the selected tab, so a screen opened on the second of three tabs prints "
        // A [B] C".
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            shown.append(tab.isSelected() ? " [" + tab.getText() + "]" : " " + tab.getText());
        }
        System.out.println("Screen: " + screen.getClass().getName() + ", tabs:" + shown);

        tabs.getChildAt(0).performClick(); // the fast-login tab registers an account in one tap
        final TextView account = view(screen, "robust_fast_account_text");
        waitFor("the fast account", () -> account.getText().length() > 0);
        System.out.println("Fast login: " + ((TextView) view(screen, "robust_register_success_title")).getText()
                + " / " + account.getText() + " / " + ((TextView) view(screen, "robust_fast_password_text")).getText());

        view(screen, "robust_loading_game_text").performClick(); // "enter the game"
        // Entering the game must start FloatingActivity; openNext is the check that it did.
        openNext(FloatingActivity.class);
        System.out.println("Screen: " + FloatingActivity.class.getName());
        ShadowLooper.idleMainLooper(2300, TimeUnit.MILLISECONDS); // its countdown hands the login to the game
        // The last message is taken before printing and is the one asserted.
        String[] message = lastUnityMessage();
        // Iterating under the list's monitor keeps appends made under the same lock out of the
        // loop.
        synchronized (UnityPlayer.messages) {
            for (String[] m : UnityPlayer.messages) {
                System.out.println("UnitySendMessage: " + m[0] + "." + m[1] + "(" + m[2] + ")");
            }
        }
        assertEquals("OnLogin", message[1]);
    }
}
