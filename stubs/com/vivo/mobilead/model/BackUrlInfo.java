/* Stand-in for the vivo ad SDK's deep-link back button; no deep link is opened. */
package com.vivo.mobilead.model;

public class BackUrlInfo {
    /**
     * Both arguments are dropped here.
     */
    public BackUrlInfo(String backUrl, String btnName) { }
}
