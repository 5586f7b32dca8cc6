/*
 * Handles a native ad once it has loaded for the OnlineJobs activity. If the activity is already
 * destroyed, the ad is released. Otherwise the ad is bound to the activity's template view with a
 * white background, and the enclosing container is made visible.
 */
package com.milavio.onlinejobs.onlinejobs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

import com.milavio.onlinejobs.R;

public final class OnlineJobsNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final OnlineJobs activity;

    @Override
    public final void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        activity.nativeAdLoader.isLoading();
        // A destroyed activity can no longer display the ad, so the ad is released here instead of
        // being bound to views that are gone.
        if (activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        NativeTemplateStyle style = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();

        LinearLayout adLayout = activity.findViewById(R.id.admain);
        TemplateView adLayoutView = activity.findViewById(R.id.adTemplate);
        adLayoutView.setStyles(style);
        adLayoutView.setNativeAd(nativeAd);
        adLayout.setVisibility(View.VISIBLE);

    }

    public OnlineJobsNativeAdListener(OnlineJobs activity) {
        this.activity = activity;
    }
}
