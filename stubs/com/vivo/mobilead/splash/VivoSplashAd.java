/*
 * Stand-in for the vivo ad SDK's splash ad. No ad server is reached: the ad is a plain placeholder
 * over the activity with the app's title and description; a tap on it is a click, and it is
 * dismissed when the fetch timeout has run out.
 */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {
    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        // onNoAD is never called here; the SDK calls it when no ad can be shown.
        Log.i("VivoAd", "splash ad " + params.positionId + ", timeout " + params.fetchTimeout + " s");
        TextView ad = new TextView(activity);
        ad.setText(params.appTitle + "\n" + params.appDesc);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(200, 90, 20));
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> listener.onADClicked());
        activity.addContentView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
        new Handler(Looper.getMainLooper()).postDelayed(listener::onADDismissed, params.fetchTimeout * 1000L);
    }
}
