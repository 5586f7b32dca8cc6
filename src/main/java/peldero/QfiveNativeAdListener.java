package peldero;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.milavio.onlinejobs.R;
import com.milavio.onlinejobs.jobquestions.Qfive;

import k1.a_2;

public final class QfiveNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final Qfive activity;

    public QfiveNativeAdListener(Qfive contextActivity) {
        this.activity = contextActivity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        activity.nativeAdLoader.isLoading();
        // A load can finish after the screen is destroyed; then the ad is released and nothing is
        // bound.
        if(activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        a_2 styles = new a_2();
        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        // Styles are applied before setNativeAd so the ad is first drawn with the white
        // background.
        styles.a = colorDrawable;

        // The layout must contain R.id.my_template, or this is null and setStyles throws.
        TemplateView template = this.activity.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }
}
