/*
 * Handles the result of an app-open ad load: on success it hands the ad and the current
 * epoch-millisecond time to the shared AppOpenManager, and on failure it leaves the manager
 * unchanged.
 */
package com.milavio.onlinejobs;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenManager appOpenManager;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        appOpenManager.appOpenAd = appOpenAd;
        appOpenManager.loadTime = (new Date()).getTime();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }


}
