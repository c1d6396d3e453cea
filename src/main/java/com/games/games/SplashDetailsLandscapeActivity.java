/*
 * Shows a landscape splash ad at launch, then opens LoadSoActivity and closes itself. onCreate
 * builds the ad parameters from SettingSp values and starts the load. The listener moves on when
 * the ad is dismissed or none is available. After a click it waits, either for a short check or
 * for the return to this screen. The clicked and paused flags are shared by the listener, the
 * delayed check and onResume, so these paths decide between them which one moves on.
 */
package com.games.games;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.games.games.util.SettingSp;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

public class SplashDetailsLandscapeActivity extends Activity {
    private static final String TAG = SplashDetailsLandscapeActivity.class.getSimpleName();
    /**
     * Set once by initLandscapeParams; the ad object built in initView reads it.
     */
    private SplashAdParams adParams;
    /**
     * Once true, dismissal no longer navigates; only the click paths (delayed check or onResume)
     * do.
     */
    public boolean clicked = false;
    public boolean paused = false;
    private Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    protected void initView() {
        initLandscapeParams();
        // initLandscapeParams must run first, or adParams would still be null here.
        VivoSplashAd splashAd = new VivoSplashAd(this, splashAdListener, adParams);
        splashAd.loadAd();
    }

    @Override
    public void onBackPressed() {
        // 闪屏页面禁用返回键
        return;
    }

    private void initLandscapeParams() {
        String positionId = SettingSp.getInstance()
                .getStringValue("splash_position_id", "YOUR_SPLASH_POSITION_ID");
        final SplashAdParams.Builder builder = new SplashAdParams.Builder(positionId);

        // Read from settings, with 3 used when no value is stored.
        builder.setFetchTimeout(SettingSp.getInstance().getInt("splash_ad_time", 3));
        builder.setAppTitle(SettingSp.getInstance().getStringValue("app_title", "竞速特技车"));
        builder.setAppDesc(SettingSp.getInstance().getStringValue("app_desc", "竞速特技车"));
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test");
        builder.setBackUrlInfo(backUrlInfo);
        // 设置开屏的方向为横屏
        builder.setSplashOrientation(2);

        adParams = builder.build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A click that opened another screen paused this one, so coming back here is what moves
        // the flow on.
        if (clicked) {
            toNextActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    private SplashAdListener splashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            Log.d(TAG, "onADDismissed");
            next();
        }

        @Override
        public void onNoAD(AdError error) {
            Log.d(TAG, "onNoAD: " + error.toString());
            next();
        }

        @Override
        public void onADPresent() {
            Log.d(TAG, "onADPresent");
        }

        @Override
        public void onADClicked() {
            clicked = true;
            // Only a pause after this click counts for the delayed check.
            paused = false;
            Log.d(TAG, "onADClicked");
            // If nothing paused this activity within 200 ms of the click, the click opened no
            // other screen, so it moves on at once.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!paused) {
                        toNextActivity();
                    }
                }
            }, 200);
        }
    };

    private void next() {
        // Ignored after a click, so a dismissal that follows a click does not open the next screen
        // a second time.
        if (!clicked) {
            toNextActivity();
        }
    }

    private void toNextActivity() {
        Intent intent = new Intent(SplashDetailsLandscapeActivity.this, LoadSoActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back on the next screen cannot
        // return to it.
        finish();
    }
}
