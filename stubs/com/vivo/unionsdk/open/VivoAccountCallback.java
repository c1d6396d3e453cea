/* Stand-in for the vivo account SDK's account callback. */
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String openid, String authtoken, String userinfo);

    void onVivoAccountLoginCancel();

    void onVivoAccountLogout(int code);
}
