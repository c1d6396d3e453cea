/*
 * Stand-in for the vivo ad SDK's interstitial. No ad server is reached: load() is ready at once, and
 * the ad is a plain placeholder dialog; closing it reports onAdClosed.
 */
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;

public class VivoInterstitialAd {
    private final Activity activity;
    private final InterstitialAdParams params;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        Log.i("VivoAd", "interstitial ad " + params.positionId);
        listener.onAdReady();
    }

    public void showAd() {
        // Tapping this dialog reports no onAdClick, unlike the SDK's ad.
        TextView ad = new TextView(activity);
        ad.setText("Interstitial ad");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(120, 40, 160));
        ad.setGravity(Gravity.CENTER);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> listener.onAdClosed());
        dialog.show();
        listener.onAdShow();
    }
}
