package com.facebook.ads.internal.dynamicloading;

import android.content.Context;
import android.os.SystemClock;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.settings.MultithreadedBundleWrapper;
import com.facebook.ads.internal.util.common.ANActivityLifecycleCallbacksListener;

public final class c_2 implements Runnable {

  public final Context c;
  public final MultithreadedBundleWrapper e;
  public final AudienceNetworkAds.InitListener f;
  public final boolean d;

  public c_2(Context context, MultithreadedBundleWrapper bundleWrapper,
             AudienceNetworkAds.InitListener listener, boolean suppressErrorReport) {
    this.c = context;
    this.d = suppressErrorReport;
    this.e = bundleWrapper;
    this.f = listener;
  }

  @Override
  public final void run() {
    ANActivityLifecycleCallbacksListener.registerActivityCallbacks(c);

    DynamicLoader loader = null;
    Throwable error = null;

    // Holding the factory's class lock keeps two threads from building a loader at the same time.
    synchronized (DynamicLoaderFactory.class) {
      // Up to three attempts; the error is kept only after the last one fails.
      for (int i = 0; i < 3; i++) {
        try {
          loader = DynamicLoaderFactory.doMakeLoader(c, false);
          break;
        } catch (Throwable t) {
          loader = null;
          if (i == 2) {
            // With error reports suppressed, neither the report nor fallback mode happens, but the
            // error still reaches the callback.
            if (!d) {
              DexLoadErrorReporter.reportDexLoadingIssue(
                  c, DynamicLoaderFactory.createErrorMessage(t), 0.1);
              DynamicLoaderFactory.setFallbackMode(true);
            }
            error = t;
            break;
          }
          // The wait runs only between failures, so three attempts sleep at most 400 ms in all.
          SystemClock.sleep(200L);
        }
      }
    }

    DynamicLoaderFactory.doCallInitialize(c, loader, error, d, this.e,
        f);

    // Cleared only after doCallInitialize returns, so a new start can't overlap this one's
    // callback.
    DynamicLoaderFactory.sInitializing.set(false);
  }
}
