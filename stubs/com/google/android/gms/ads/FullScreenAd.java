// Stand-in for the Google Mobile Ads (AdMob) SDK: what the stand-in interstitial and app-open ads
// share. Not part of the real SDK's API.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    protected FullScreenAd() {
    }

    public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Posts "shown" and then "dismissed" to the main looper (the blank ad is closed at once),
     * reading the callback when each call is made, so a callback set just after show() gets
     * both. An ad shows once; showing it again posts "failed to show".
     */
    public void show(@NonNull Activity activity) {
        if (shown) {
            post(() -> {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(
                            new AdError(1, "This ad was shown before: load a new one.", "com.google.android.gms.ads"));
                }
            });
            return;
        }
        shown = true;
        post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
        });
        post(() -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }

    /** Calls back by posting to the main looper, never inside the calling method. */
    protected static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
