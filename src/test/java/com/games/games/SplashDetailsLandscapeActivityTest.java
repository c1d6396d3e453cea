/*
 * Checks each way the splash hands over to LoadSoActivity (timeout, no ad, a click that stays, a
 * click that leaves) and that each happens once. Hand-overs are counted by draining the started
 * intents between checks.
 */
package com.games.games;

import static com.games.games.UnityPlayerActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashDetailsLandscapeActivityTest {
    private final ActivityController<SplashDetailsLandscapeActivity> controller =
            Robolectric.buildActivity(SplashDetailsLandscapeActivity.class);
    private SplashDetailsLandscapeActivity activity;

    private TextView startAd() {
        activity = controller.create().get();
        return (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private void clickAdWhileResumed() {
        TextView ad = startAd();
        controller.start().resume();
        ad.performClick();
    }

    /** How many times LoadSoActivity was started since the last call. */
    private int handovers() {
        int count = 0;
        // getNextStartedActivity removes what it returns, so each call counts only intents started
        // since the last call; any other target fails the test.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; count++) {
            assertEquals(LoadSoActivity.class.getName(), next.getComponent().getClassName());
        }
        return count;
    }

    @Test
    public void settingsShapeTheAdWhoseTimeoutHandsOverOnce() {
        settings().putString("splash_position_id", "splash-7").putInt("splash_ad_time", 5)
                .putString("app_title", "Title").putString("app_desc", "Desc").commit();
        assertEquals("Title\nDesc", startAd().getText().toString());
        assertEquals(Arrays.asList("splash ad splash-7, timeout 5 s"), logs("VivoAd"));
        // Back during the ad is expected to do nothing: at 4999 ms there is still no hand-over and
        // no finish, and the 5 s timeout then hands over at exactly 5000 ms.
        activity.onBackPressed();
        idle(4999);
        assertEquals(0, handovers());
        assertFalse(activity.isFinishing());
        idle(1);
        assertEquals(1, handovers());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unsetSettingsGiveTheDefaults() {
        // With nothing stored, title and description share one default text, and the position id
        // and timeout fall back to their defaults.
        assertEquals("竞速特技车\n竞速特技车", startAd().getText().toString());
        assertEquals(Arrays.asList("splash ad YOUR_SPLASH_POSITION_ID, timeout 3 s"), logs("VivoAd"));
    }

    @Test
    public void noAdHandsOver() {
        startAd();
        // Reads the private field splashAdListener by reflection, so renaming that field breaks
        // this test.
        SplashAdListener listener = ReflectionHelpers.getField(activity, "splashAdListener");
        listener.onNoAD(new AdError("no fill"));
        assertEquals(1, handovers());
    }

    @Test
    public void clickThatStaysHandsOverOnce200msLater() {
        clickAdWhileResumed();
        // Hand-over is due 200 ms after the click; the extra 3000 ms passes the default 3 s
        // timeout and must not hand over again.
        idle(199);
        assertEquals(0, handovers());
        idle(1);
        assertEquals(1, handovers());
        idle(3000);
        assertEquals(0, handovers());
    }

    @Test
    public void clickThatStaysAfterAReturnFromBackgroundHandsOver() {
        TextView ad = startAd();
        controller.start().resume().pause().resume();
        ad.performClick();
        idle(200);
        assertEquals(1, handovers());
    }

    @Test
    public void clickThatLeavesHandsOverOnceOnReturn() {
        clickAdWhileResumed();
        // Pausing after the click stands for leaving the app: no hand-over may come while paused,
        // however long, and one must come on resume.
        controller.pause();
        idle(3000);
        assertEquals(0, handovers());
        controller.resume();
        assertEquals(1, handovers());
    }
}
