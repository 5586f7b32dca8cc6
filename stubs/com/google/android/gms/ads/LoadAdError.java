// Stand-in for the Google Mobile Ads (AdMob) SDK: a load error (the stand-in's loads never fail).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class LoadAdError extends AdError {
    public LoadAdError(int code, @NonNull String message, @NonNull String domain) {
        super(code, message, domain);
    }
}
