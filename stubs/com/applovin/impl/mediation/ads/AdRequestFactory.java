// Stand-in for the helper the app calls as com.applovin.impl.mediation.ads.AdRequestFactory (the
// same thing as c_2.g()): create() is new AdRequest.Builder().build() (AdMob).
package com.applovin.impl.mediation.ads;

import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory {
    private AdRequestFactory() {
    }

    public static AdRequest create() {
        return new AdRequest.Builder().build();
    }
}
