// Stand-in for the Google Mobile Ads (AdMob) SDK: the container of a native ad's views, a plain
// FrameLayout marked with the word "Ad" that remembers which child shows what.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Unlike the real view, which draws no mark of its own, this stub adds an "Ad" label in the top
 * end corner.
 */
public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;

    public NativeAdView(@NonNull Context context) {
        this(context, null);
    }

    public NativeAdView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView label = new TextView(context);
        label.setText("Ad");
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /**
     * The media view is dropped here, while the real view plays the ad's media in it.
     */
    public void setMediaView(@Nullable MediaView view) {
    }

    public void setHeadlineView(@Nullable View view) {
        headlineView = view;
    }

    public void setBodyView(@Nullable View view) {
        bodyView = view;
    }

    public void setCallToActionView(@Nullable View view) {
        callToActionView = view;
    }

    public void setIconView(@Nullable View view) {
        iconView = view;
    }

    @Nullable
    public View getHeadlineView() {
        return headlineView;
    }

    @Nullable
    public View getBodyView() {
        return bodyView;
    }

    @Nullable
    public View getCallToActionView() {
        return callToActionView;
    }

    @Nullable
    public View getIconView() {
        return iconView;
    }

    /**
     * The ad is ignored here, so nothing is drawn from it, while the real view registers the ad
     * with its asset views to count impressions and clicks.
     */
    public void setNativeAd(@NonNull NativeAd ad) {
    }
}
