package app.work.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.milavio.onlinejobs.R;
import com.milavio.onlinejobs.work.WorkActivity;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
  public final WorkActivity activity;
  public final FrameLayout adContainer;

  public NativeAdLoadListener(WorkActivity act, FrameLayout adCont) {
    activity = act;
    adContainer = adCont;
  }
  
  @Override
  public void onNativeAdLoaded(NativeAd nativeAd) {
    WorkActivity parent = activity;
    if (parent.isDestroyed() || parent.isFinishing() || parent.isChangingConfigurations()) {
      nativeAd.destroy();
      return;
    }
    // release the previously shown ad before replacing it
    if (parent.nativeAd != null) {
      parent.nativeAd.destroy();
    }
    parent.nativeAd = nativeAd;
    NativeAdView adView =
        (NativeAdView) parent.getLayoutInflater().inflate(R.layout.ad_unified, null);

    populateUnifiedNativeAdView(nativeAd, adView);
    adContainer.removeAllViews();
    adContainer.addView(adView);
  }

  private void populateUnifiedNativeAdView(
      NativeAd nativeAd, NativeAdView adView) {
    MediaView mediaView = adView.findViewById(R.id.ad_media);
    adView.setMediaView(mediaView);
    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
    adView.setBodyView(adView.findViewById(R.id.ad_body));
    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
    adView.setIconView(adView.findViewById(R.id.ad_app_icon));

    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

    if (nativeAd.getBody() == null) {
      adView.getBodyView().setVisibility(View.INVISIBLE);
    } else {
      adView.getBodyView().setVisibility(View.VISIBLE);
      ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
    }

    if (nativeAd.getCallToAction() == null) {
      adView.getCallToActionView().setVisibility(View.INVISIBLE);
    } else {
      adView.getCallToActionView().setVisibility(View.VISIBLE);
      ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
    }

    if (nativeAd.getIcon() == null) {
      adView.getIconView().setVisibility(View.GONE);
    } else {
      ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
      adView.getIconView().setVisibility(View.VISIBLE);
    }

    adView.setNativeAd(nativeAd);

  }
}
