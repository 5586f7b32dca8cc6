// Stand-in for the Google Mobile Ads (AdMob) SDK: the banner / native-loader listener.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdListener {
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
    }
}
