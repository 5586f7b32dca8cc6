/*
 * Binds a loaded native ad into Qeight's my_template view with a white background, or destroys the
 * ad if Qeight has already been destroyed.
 */
package peldero;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.milavio.onlinejobs.R;
import com.milavio.onlinejobs.jobquestions.Qeight;

public final class QeightNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
	public final Qeight activity;

	public QeightNativeAdListener(Qeight a) {
		this.activity = a;
	}

	@Override
	public void onNativeAdLoaded(NativeAd nativeAd) {
		activity.nativeAdLoader.isLoading();
		// A destroyed activity has no live views to bind, so the ad is released here and never
		// attached.
		if(activity.isDestroyed()) {
			nativeAd.destroy();
			return;
		}
		ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
		NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawable).build();

		// Qeight's layout must contain my_template. The styles are set before the ad so the ad
		// renders with the white background.
		TemplateView template = this.activity.findViewById(R.id.my_template);
		template.setStyles(styles);
		template.setNativeAd(nativeAd);
	}
}
