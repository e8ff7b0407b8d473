// Stand-in for the Unity engine's message bridge: prints each message and keeps it for a caller to read.
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {

    public static final List<String[]> messages = new ArrayList<>();

    public static void UnitySendMessage(String object, String method, String message) {
        System.out.println("UnitySendMessage(" + object + ", " + method + ", " + message + ")");
        synchronized (messages) {
            messages.add(new String[]{object, method, message});
        }
    }
}
