/*
 * Drives the game screen under Robolectric and judges it only by side effects: log lines by tag,
 * content views, analytics statics and dialogs. Its static helpers are shared with the other tests
 * by static import.
 */
package com.games.games;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.*;
import android.widget.FrameLayout;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.AnalyticsConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;

    @Before
    public void resetGameState() {
        // The activity's statics may carry over between tests, so they are reset; time 0 is the
        // mode where only every fourteenth request shows an interstitial, and time 1 the mode
        // where each one does.
        UnityPlayerActivity.free = 1;
        UnityPlayerActivity.time = 0;
    }

    /**
     * Edits the same "setting" file SettingSp reads; commit before start() so the activity sees
     * the values.
     */
    static SharedPreferences.Editor settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit();
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    private void start() {
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
    }

    /** Makes the game's interstitial request n times; returns how many interstitials have loaded. */
    private long request(int n) {
        for (int i = 0; i < n; i++) {
            activity.ADShowNative();
        }
        // Counts every inter-3 load line since the test began, not only this call's, so the
        // settings must set position id inter-3.
        return logs("VivoAd").stream().filter(m -> m.startsWith("interstitial ad inter-3")).count();
    }

    @Test
    public void lifecycleAndInputReachUnity() {
        start();
        activity.onLowMemory();
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        // Only RUNNING_CRITICAL is expected to reach Unity as lowMemory, so the list holds two
        // lowMemory lines, from onLowMemory and the critical trim, not three.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        activity.onConfigurationChanged(new Configuration());
        activity.onWindowFocusChanged(true);
        // Five inputs follow (the touch by two paths, a key event carrying characters, a key up
        // and a key down), and each must log one injectEvent.
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertTrue(activity.onTouchEvent(touch));
        assertTrue(activity.onGenericMotionEvent(touch));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        controller.pause().stop().destroy();
        // Only each line's first word is compared, since configuration, focus and event lines
        // carry their argument after a space.
        assertEquals(Arrays.asList("start", "resume", "lowMemory", "lowMemory", "configurationChanged",
                "windowFocusChanged", "injectEvent", "injectEvent", "injectEvent", "injectEvent", "injectEvent",
                "pause", "stop", "quit"), logs("Unity").stream().map(m -> m.split(" ")[0]).collect(Collectors.toList()));
    }

    @Test
    public void analyticsStartsThreeSecondsAfterCreation() {
        // The SDK initialises once per process; the calls after init show when the setup ran.
        UMConfigure.AUTO_ACTIVITY_PAGE_COLLECTION = null;
        AnalyticsConstants.SUB_PROCESS_EVENT = false;
        Robolectric.buildActivity(UnityPlayerActivity.class).create();
        // At 2999 ms the preset null shows setup has not run; the next millisecond reaches 3000 ms
        // and the values appear.
        idle(2999);
        assertNull(UMConfigure.AUTO_ACTIVITY_PAGE_COLLECTION);
        idle(1);
        assertEquals(UnityPlayerActivity.Umkey, UMConfigure.sAppkey);
        assertEquals(UnityPlayerActivity.QuDao, UMConfigure.sChannel);
        assertEquals(MobclickAgent.PageMode.LEGACY_MANUAL, UMConfigure.AUTO_ACTIVITY_PAGE_COLLECTION);
        assertTrue(AnalyticsConstants.SUB_PROCESS_EVENT);
    }

    @Test
    public void vivoLoginRunsAtStart() {
        start();
        // The success message is expected under tag zzz once setup returns, as VivoUnionSDK.login
        // calls the account callback synchronously.
        assertEquals(Arrays.asList("登录成功"), logs("zzz"));
    }

    @Test
    public void bannerShowsAtBottomFromSettingsAndIsRebuiltEvery30s() {
        settings().putInt("banner_ad_time", 20).commit();
        start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 0 is the Unity view, so child 1 is the first banner container, 120 high at the
        // bottom.
        ViewGroup first = (ViewGroup) content.getChildAt(1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) first.getLayoutParams();
        assertEquals(120, params.height);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, params.gravity);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(1, first.getChildCount());
        assertEquals(Arrays.asList("banner ad YOUR_BANNER_POSITION_ID, refresh 20 s"), logs("VivoAd"));
        // After 30 s the first container is emptied and child 2 holds the new banner; after 60 s
        // there are four children, the Unity view plus three containers.
        idle(30000);
        assertEquals(0, first.getChildCount());
        assertEquals(1, ((ViewGroup) content.getChildAt(2)).getChildCount());
        idle(30000);
        assertEquals(4, content.getChildCount());
        controller.pause().stop().destroy();
        // Once the activity is destroyed no rebuild follows, so the three log lines stay those of
        // 0, 30 and 60 s.
        idle(30000);
        assertEquals(3, logs("VivoAd").size());
    }

    @Test
    public void everyFourteenthRequestShowsAnInterstitialDuringTheFirst180s() {
        settings().putString("interstitial_position_id", "inter-3").commit();
        start();
        // 13 requests load nothing, the 14th loads and shows one, then counting starts over: 13
        // more keep the total at 1 and the next makes it 2.
        assertEquals(0, request(13));
        assertEquals(1, request(1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, request(13));
        assertEquals(2, request(1));
    }

    @Test
    public void after180sEveryRequestShowsAnInterstitial() {
        settings().putString("interstitial_position_id", "inter-3").commit();
        start();
        UnityPlayerActivity.time = 1;
        assertEquals(1, request(1));
        assertEquals(2, request(1));
    }

    @Test
    public void backOpensTheExitDialogWhereOnlyConfirmFinishes() {
        start();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Cancel must leave the activity open; idle(0) runs the work the click posts before the
        // check.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
    }
}
