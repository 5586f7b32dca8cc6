/*
 * Binds each loaded native ad to the template view on the OnlineQuestSeven screen after applying a
 * white main background. If the screen is destroyed before the ad arrives, the ad is destroyed
 * instead of displayed.
 */
package com.milavio.onlinejobs.onlinejobs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.milavio.onlinejobs.R;

public final class QuestSevenAdLoader implements NativeAd.OnNativeAdLoadedListener {
    public final OnlineQuestSeven quest;

    public QuestSevenAdLoader(OnlineQuestSeven onlineQuestSeven) {
        this.quest = onlineQuestSeven;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        OnlineQuestSeven onlineQuestSeven = this.quest;
        onlineQuestSeven.adLoader.isLoading();
        // The ad is released because the screen that would show it no longer exists.
        if (onlineQuestSeven.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        NativeTemplateStyle templateStyle = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(colorDrawable).build();
        // The cast requires the my_template view in this screen's layout to be a TemplateView.
        TemplateView templateView = (TemplateView) onlineQuestSeven.findViewById(R.id.my_template);
        templateView.setStyles(templateStyle);
        templateView.setNativeAd(nativeAd);
    }
}
