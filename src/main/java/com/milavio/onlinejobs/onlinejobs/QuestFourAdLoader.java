package com.milavio.onlinejobs.onlinejobs;

import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.milavio.onlinejobs.R;
import k1.a_2;

/**
 * Puts a loaded native ad into the quest four screen's template view.
 */
public final class QuestFourAdLoader implements NativeAd.OnNativeAdLoadedListener {
    public final OnlineQuestFour quest;

    public QuestFourAdLoader(OnlineQuestFour onlineQuestFour) {
        this.quest = onlineQuestFour;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        OnlineQuestFour onlineQuestFour = this.quest;
        onlineQuestFour.adLoader.isLoading();
        // The ad can arrive after the screen is gone; destroying it releases it without touching
        // views of a dead activity.
        if (onlineQuestFour.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        // -1 is the ARGB int 0xFFFFFFFF, opaque white, passed in the template style.
        ColorDrawable colorDrawable = new ColorDrawable(-1);
        a_2 templateStyle = new a_2();
        templateStyle.a = colorDrawable;
        TemplateView templateView = (TemplateView) onlineQuestFour.findViewById(R.id.my_template);
        templateView.setStyles(templateStyle);
        templateView.setNativeAd(nativeAd);
    }
}
