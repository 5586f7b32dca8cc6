package com.milavio.onlinejobs.onlinejobs;

import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.milavio.onlinejobs.R;
import k1.a_2;

/**
 * Puts a loaded native ad into the quest one screen's template view.
 */
public final class QuestOneAdLoader implements NativeAd.OnNativeAdLoadedListener {
    public final OnlineQuestOne quest;

    public QuestOneAdLoader(OnlineQuestOne onlineQuestOne) {
        this.quest = onlineQuestOne;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        OnlineQuestOne onlineQuestOne = this.quest;
        onlineQuestOne.adLoader.isLoading();
        // The ad can arrive after the screen is gone; destroying it releases it without touching
        // views of a dead activity.
        if (onlineQuestOne.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        // -1 is the ARGB int 0xFFFFFFFF, opaque white, passed in the template style.
        ColorDrawable colorDrawable = new ColorDrawable(-1);
        a_2 templateStyle = new a_2();
        templateStyle.a = colorDrawable;
        TemplateView templateView = (TemplateView) onlineQuestOne.findViewById(R.id.my_template);
        templateView.setStyles(templateStyle);
        templateView.setNativeAd(nativeAd);
    }
}
