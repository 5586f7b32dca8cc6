package com.milavio.onlinejobs;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Ad listener that receives load failures and takes no action on them, so no retry is made here.
 */
public final class AdErrorListener extends AdListener {
  public final int type;

  public AdErrorListener(int type) {
    this.type = type;
  }

  private final void ignoreLoadError(LoadAdError loadAdError) {
  }

  private final void skipLoadError(LoadAdError loadAdError) {
  }

  private final void dropLoadError(LoadAdError loadAdError) {
  }

  private final void discardLoadError(LoadAdError loadAdError) {
  }

  private final void swallowLoadError(LoadAdError loadAdError) {
  }

  private final void suppressLoadError(LoadAdError loadAdError) {
  }

  private final void muteLoadError(LoadAdError loadAdError) {
  }

  private final void silenceLoadError(LoadAdError loadAdError) {
  }

  private final void passLoadError(LoadAdError loadAdError) {
  }

  private final void acceptLoadError(LoadAdError loadAdError) {
  }

  private final void tolerateLoadError(LoadAdError loadAdError) {
  }

  private final void absorbLoadError(LoadAdError loadAdError) {
  }

  private final void dismissLoadError(LoadAdError loadAdError) {
  }

  private final void overlookLoadError(LoadAdError loadAdError) {
  }

  private final void neglectLoadError(LoadAdError loadAdError) {
  }

  private final void bypassLoadError(LoadAdError loadAdError) {
  }

  private final void waiveLoadError(LoadAdError loadAdError) {
  }

  private final void releaseLoadError(LoadAdError loadAdError) {
  }

  private final void clearLoadError(LoadAdError loadAdError) {
  }

  /**
   * The base method is not called, and the stored type does not change what happens on failure.
   */
  @Override
  public final void onAdFailedToLoad(LoadAdError loadAdError) {
  }
}
