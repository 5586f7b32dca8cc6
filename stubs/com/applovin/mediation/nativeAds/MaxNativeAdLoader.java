// Stand-in for the AppLovin MAX SDK: the native ad loader. A load succeeds with a blank ad and its
// view, handed to the listener on the main looper.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onNativeAdLoaded(new MaxNativeAdView("small_template_1", context), new MaxAd() {
            });
        });
    }

    public void destroy(MaxAd ad) {
    }
}
