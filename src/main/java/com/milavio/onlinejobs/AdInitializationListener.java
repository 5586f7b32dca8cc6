/*
 * Receives the Mobile Ads initialization-complete callback and ignores it; the integer given at
 * construction is kept in a public final field.
 */
package com.milavio.onlinejobs;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitializationListener implements OnInitializationCompleteListener
{
    public final int variant;

    public AdInitializationListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onInitializationComplete(final InitializationStatus initializationStatus) {
    }
}
