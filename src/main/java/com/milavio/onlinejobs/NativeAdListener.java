/*
 * Places each native ad that loads into the given container on RedirectActivity, replacing the ad
 * shown before. The activity's nativeAd field holds the current ad so the next load can destroy it
 * through nativeAdLoader. Load failures and clicks are ignored.
 */
package com.milavio.onlinejobs;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class NativeAdListener extends MaxNativeAdListener {
    public final RedirectActivity activity;
    public final FrameLayout container;

    public NativeAdListener(RedirectActivity activity, FrameLayout container) {
        super();
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
        if (activity.nativeAd != null) {
            // The previous ad is destroyed before the new one is stored, so the activity holds one
            // loaded ad at a time.
            activity.nativeAdLoader.destroy(activity.nativeAd);
        }
        activity.nativeAd = ad;
        // Clearing the container first leaves exactly one ad view in it.
        container.removeAllViews();
        container.addView(nativeAdView);
    }

    @Override
    public final void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
    }

    @Override
    public final void onNativeAdClicked(final MaxAd ad) {
    }
}
