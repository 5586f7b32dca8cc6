// Stand-in for the Google Mobile Ads (AdMob) SDK: the native ad loader. A load succeeds with a
// blank NativeAd, handed to the listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener listener;
    private boolean loading;

    private AdLoader(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void loadAd(@NonNull AdRequest request) {
        loading = true;
        FullScreenAd.post(() -> {
            loading = false;
            if (listener != null) listener.onNativeAdLoaded(new NativeAd() {
            });
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener listener;

        public Builder(@NonNull Context context, @NonNull String adUnitId) {
        }

        @NonNull
        public Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        @NonNull
        public Builder withAdListener(@NonNull AdListener listener) {
            // The listener is dropped, unlike the SDK, which reports load failures and ad events
            // to it.
            return this;
        }

        @NonNull
        public Builder withNativeAdOptions(@NonNull NativeAdOptions options) {
            return this;
        }

        @NonNull
        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
