/*
 * Walks the launch chain from the manifest's launcher intent under Robolectric. Each started
 * intent's activity is built and set up, and the main looper is idled so delayed hand-overs fire.
 * The loop stops when an activity starts nothing, and the last screen built is the one whose
 * content is checked.
 */
package com.games.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The start: launches the app as Android would and follows each screen it starts, printing the log. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherHandsOverThroughLoadSoActivityToTheGame() throws Exception {
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<String> screens = new ArrayList<>();
        Activity activity = null;
        while (intent != null) {
            // Loads the class the intent names; asSubclass throws ClassCastException if it is not
            // an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            screens.add(type.getSimpleName());
            // 3000 ms reaches the splash's default 3 s timeout, which starts LoadSoActivity; a
            // shorter wait would end the loop at the splash.
            UnityPlayerActivityTest.idle(3000);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(Arrays.asList("SplashDetailsLandscapeActivity", "LoadSoActivity", "UnityPlayerActivity"), screens);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
    }
}
