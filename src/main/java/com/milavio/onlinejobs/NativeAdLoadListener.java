/*
 * Puts a loaded native ad into the JobDisplayActivity's template view with a white main
 * background, then shows the container that holds it. If the activity is already destroyed when
 * the ad arrives, the ad is destroyed instead and no views are touched.
 */
package com.milavio.onlinejobs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
  public final JobDisplayActivity activity;

  public NativeAdLoadListener(JobDisplayActivity jobDisplayActivity) {
    this.activity = jobDisplayActivity;
  }

  @Override
  public final void onNativeAdLoaded(NativeAd nativeAd) {
    this.activity.nativeAdLoader.isLoading();
    // This check comes before any findViewById call, so an ad that arrives after the activity is
    // destroyed never touches its views.
    if (this.activity.isDestroyed()) {
      nativeAd.destroy();
      return;
    }
    NativeTemplateStyle templateStyle = new NativeTemplateStyle.Builder()
        .withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
    // The nativeTemplate view must be a LinearLayout for this cast, and my_template must be a
    // TemplateView.
    View linearLayout = (LinearLayout) this.activity.findViewById(R.id.nativeTemplate);
    TemplateView templateView = (TemplateView) this.activity.findViewById(R.id.my_template);
    templateView.setStyles(templateStyle);
    templateView.setNativeAd(nativeAd);
    // The container is made visible only after the ad has been bound to the template.
    linearLayout.setVisibility(View.VISIBLE);
  }
}
