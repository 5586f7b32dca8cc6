/*
 * Binds a loaded native ad into the template view of the OnlineQuestEight screen, styled with a
 * white main background. If that screen was already destroyed when the ad arrives, the ad is
 * destroyed instead of shown.
 */
package com.milavio.onlinejobs.onlinejobs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.milavio.onlinejobs.R;

public final class QuestEightAdLoader implements NativeAd.OnNativeAdLoadedListener {
    public final OnlineQuestEight quest;

    public QuestEightAdLoader(OnlineQuestEight onlineQuestEight) {
        this.quest = onlineQuestEight;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        OnlineQuestEight onlineQuestEight = this.quest;
        onlineQuestEight.adLoader.isLoading();
        // Destroying the ad releases it when no screen is left to display it.
        if (onlineQuestEight.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        NativeTemplateStyle templateStyle = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(colorDrawable).build();
        // The view is found by the my_template id, so the screen's layout must contain a
        // TemplateView with that id.
        TemplateView templateView = (TemplateView) onlineQuestEight.findViewById(R.id.my_template);
        templateView.setStyles(templateStyle);
        templateView.setNativeAd(nativeAd);
    }
}
