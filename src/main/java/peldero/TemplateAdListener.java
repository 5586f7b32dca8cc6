/*
 * Binds a loaded native ad into an activity's my_template TemplateView with a white main
 * background, or destroys the ad if the activity is already gone.
 */
package peldero;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.milavio.onlinejobs.R;
import android.app.Activity;

public final class TemplateAdListener implements NativeAd.OnNativeAdLoadedListener {
    /**
     * Typed as a plain Activity, unlike QeightNativeAdListener, so one class can serve any screen
     * that uses the same template id.
     */
    public final Activity activity;

    // Also serves Qtwo, Qthree, Qfour, Qsix, Qseven and OnlineQuestTwo/Three: each binds my_template.
    public TemplateAdListener(Activity contextActivity) {
        this.activity = contextActivity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Checking isDestroyed first avoids touching the views of a torn-down activity, and the ad
        // is destroyed so its resources are released.
        if(activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawable).build();

        // The activity's layout must contain my_template. The styles go on before the ad so the
        // template renders with them.
        TemplateView template = this.activity.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }
}
