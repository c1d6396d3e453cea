/* Stand-in for the vivo ad SDK's interstitial parameters. */
package com.vivo.mobilead.interstitial;

import com.vivo.mobilead.model.BackUrlInfo;

public class InterstitialAdParams {
    String positionId;

    public static class Builder {
        private final InterstitialAdParams params = new InterstitialAdParams();

        public Builder(String positionId) { params.positionId = positionId; }

        /**
         * Ignored here, unlike the SDK's builder.
         */
        public void setBackUrlInfo(BackUrlInfo backUrlInfo) { }

        public InterstitialAdParams build() { return params; }
    }
}
