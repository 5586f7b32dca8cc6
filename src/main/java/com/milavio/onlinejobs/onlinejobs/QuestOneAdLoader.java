/*
 * Displays a loaded native ad in the OnlineQuestOne screen's template view, styled with a white
 * main background. An ad that arrives after the screen has been destroyed is destroyed without
 * being shown.
 */
package com.milavio.onlinejobs.onlinejobs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.milavio.onlinejobs.R;

public final class QuestOneAdLoader implements NativeAd.OnNativeAdLoadedListener {
    public final OnlineQuestOne quest;

    public QuestOneAdLoader(OnlineQuestOne onlineQuestOne) {
        this.quest = onlineQuestOne;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        OnlineQuestOne onlineQuestOne = this.quest;
        onlineQuestOne.adLoader.isLoading();
        // With the screen gone there is nowhere to show the ad, so it is released.
        if (onlineQuestOne.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        NativeTemplateStyle templateStyle = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(colorDrawable).build();
        // The template is found by the my_template id, which this screen's layout must contain as
        // a TemplateView.
        TemplateView templateView = (TemplateView) onlineQuestOne.findViewById(R.id.my_template);
        templateView.setStyles(templateStyle);
        templateView.setNativeAd(nativeAd);
    }
}
