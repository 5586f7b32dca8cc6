/*
 * Listener that stores a type number and does nothing when an ad fails to load.
 */
package com.milavio.onlinejobs;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdErrorListener extends AdListener {
  public final int type;

  public AdErrorListener(int type) {
    this.type = type;
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError loadAdError) {
  }
}
