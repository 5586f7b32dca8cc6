// Stand-in for the Google Mobile Ads (AdMob) SDK: an ad request. Every load made with it succeeds.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
