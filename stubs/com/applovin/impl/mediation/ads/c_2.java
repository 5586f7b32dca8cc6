// Stand-in for an obfuscated helper class that the app calls under the name
// com.applovin.impl.mediation.ads.c_2: g() is an inlined new AdRequest.Builder().build() (AdMob).
package com.applovin.impl.mediation.ads;

import com.google.android.gms.ads.AdRequest;

public final class c_2 {
    private c_2() {
    }

    public static AdRequest g() {
        return new AdRequest.Builder().build();
    }
}
