/* Stand-in for the vivo ad SDK's splash parameters. */
package com.vivo.mobilead.splash;

import com.vivo.mobilead.model.BackUrlInfo;

public class SplashAdParams {
    String positionId;
    int fetchTimeout;
    String appTitle;
    String appDesc;

    public static class Builder {
        private final SplashAdParams params = new SplashAdParams();

        public Builder(String positionId) { params.positionId = positionId; }

        public void setFetchTimeout(int seconds) { params.fetchTimeout = seconds; }

        public void setAppTitle(String appTitle) { params.appTitle = appTitle; }

        public void setAppDesc(String appDesc) { params.appDesc = appDesc; }

        public void setBackUrlInfo(BackUrlInfo backUrlInfo) { }

        /**
         * Ignored here; the SDK's splash follows the orientation given.
         */
        public void setSplashOrientation(int orientation) { }

        public SplashAdParams build() { return params; }
    }
}
