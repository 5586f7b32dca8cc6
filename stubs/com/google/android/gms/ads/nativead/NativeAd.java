// Stand-in for the Google Mobile Ads (AdMob) SDK: a native ad. The stand-in's ads are blank: the
// headline is "Ad" and there is no body, call to action or icon.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class NativeAd {
    protected NativeAd() {
    }

    @Nullable
    public String getHeadline() {
        return "Ad";
    }

    @Nullable
    public String getBody() {
        return null;
    }

    @Nullable
    public String getCallToAction() {
        return null;
    }

    @Nullable
    public Image getIcon() {
        return null;
    }

    public void destroy() {
    }

    public abstract static class Image {
        @Nullable
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(@NonNull NativeAd ad);
    }
}
