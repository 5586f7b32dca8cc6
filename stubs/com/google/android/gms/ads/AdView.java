// Stand-in for the Google Mobile Ads (AdMob) SDK: a banner, a plain view showing the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class AdView extends FrameLayout {
    public AdView(@NonNull Context context) {
        this(context, null);
    }

    public AdView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView label = new TextView(context);
        label.setText("Ad");
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Succeeds at once: the view already shows the blank ad. */
    public void loadAd(@NonNull AdRequest request) {
    }
}
