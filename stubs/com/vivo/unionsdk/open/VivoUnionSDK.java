/*
 * Stand-in for the vivo account SDK. No vivo service is reached: login signs in a stand-in account,
 * and exit asks in a plain confirm dialog.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;

public class VivoUnionSDK {
    private static VivoAccountCallback accountCallback;

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        // Always succeeds at once here; cancel and logout are never reported, unlike the SDK's
        // login.
        accountCallback.onVivoAccountLogin("stand-in-openid", "stand-in-token", "stand-in");
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
