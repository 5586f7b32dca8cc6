// Stand-in for the native-ads templates' TemplateView: a plain view showing the word "Ad" that
// takes the style's background colour and the native ad.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    private final TextView label;

    public TemplateView(@NonNull Context context) {
        this(context, null);
    }

    public TemplateView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setText("Ad");
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setStyles(NativeTemplateStyle styles) {
        ColorDrawable background = styles.getMainBackgroundColor();
        if (background != null) setBackground(background);
    }

    /** Shows the ad's headline (the stand-in's blank ads say "Ad"). */
    public void setNativeAd(NativeAd ad) {
        label.setText(ad.getHeadline() != null ? ad.getHeadline() : "Ad");
    }
}
