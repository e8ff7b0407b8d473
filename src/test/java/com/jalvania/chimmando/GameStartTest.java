package com.jalvania.chimmando;

import com.zalvenex.sdk.loginpart.ui.activity.MainLoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

public class GameStartTest extends SdkTestSupport {

    @Test
    public void initialThenLoginOpensTheLoginScreen() {
        initGame();
        game.Login("SDKCallback", "OnLogin");
        MainLoginActivity login = openNext(MainLoginActivity.class);
        assertNotNull(view(login, "robust_pager_container"));
    }
}
