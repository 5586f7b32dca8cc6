// Stand-in for the Google Mobile Ads (AdMob) SDK: the status MobileAds.initialize reports.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
