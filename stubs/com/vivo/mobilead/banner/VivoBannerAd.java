/* Stand-in for the vivo ad SDK's banner. No ad server is reached: the ad is a plain placeholder view. */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;

public class VivoBannerAd {
    private TextView adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        Log.i("VivoAd", "banner ad " + params.positionId + ", refresh " + params.refreshIntervalSeconds + " s");
        adView = new TextView(activity);
        adView.setText("Banner ad");
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.rgb(20, 130, 60));
        adView.setGravity(Gravity.CENTER);
        adView.setLayoutParams(new ViewGroup.LayoutParams(600, 120));
        // Reports ready at once inside the constructor; the SDK's banner reports it only after
        // loading from its server.
        listener.onAdReady();
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}
