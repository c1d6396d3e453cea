/* Stand-in for the vivo ad SDK's banner parameters. */
package com.vivo.mobilead.banner;

import com.vivo.mobilead.model.BackUrlInfo;

public class BannerAdParams {
    String positionId;
    int refreshIntervalSeconds;

    public static class Builder {
        private final BannerAdParams params = new BannerAdParams();

        public Builder(String positionId) { params.positionId = positionId; }

        public void setRefreshIntervalSeconds(int seconds) { params.refreshIntervalSeconds = seconds; }

        /**
         * Ignored here, unlike the SDK's builder, which keeps it on the params.
         */
        public void setBackUrlInfo(BackUrlInfo backUrlInfo) { }

        public BannerAdParams build() { return params; }
    }
}
