package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Builds a failed init result from the stored error and hands it to the listener on whatever
 * thread runs this.
 */
public final class d_2 implements Runnable {

  public final AudienceNetworkAds.InitListener c;
  public final Throwable d;

  public d_2(AudienceNetworkAds.InitListener listener, Throwable error) {
    this.c = listener;
    this.d = error;
  }

  @Override
  public final void run() {
    final AudienceNetworkAds.InitResult result =
        DynamicLoaderFactory.createErrorInitResult(this.d);
    c.onInitialized(result);
  }
}
