// Stand-in for the Unity engine's player activity (the host that starts MainActivity); Unity itself is not rebuilt.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
