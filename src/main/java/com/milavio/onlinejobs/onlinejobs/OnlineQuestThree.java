/*
 * Quiz question screen with three radio options that leads to OnlineQuestFour. onCreate stores the
 * "key" extra, attaches the shared ClickHandler to Next, and always loads a banner and a native
 * ad. Unlike most question screens, it hands native ads to the shared TemplateAdListener rather
 * than a screen-specific loader. The interstitial depends on the stored settings.
 */
package com.milavio.onlinejobs.onlinejobs;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.click.ClickHandler;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.milavio.onlinejobs.AdErrorListener;
import com.milavio.onlinejobs.InterstitialLoadCallback;
import com.milavio.onlinejobs.LoadingDialog;
import com.milavio.onlinejobs.PrefsStore;
import com.milavio.onlinejobs.R;

import peldero.TemplateAdListener;

public class OnlineQuestThree extends AppCompatActivity {
    public RadioButton firstOption;
    public RadioButton secondOption;
    public RadioButton thirdOption;
    public String key;

    /**
     * Not assigned in onCreate; null until something else sets it.
     */
    public InterstitialAd interstitialAd;

    public AdLoader adLoader;
    public PrefsStore adSettings;
    public AdView mAdView;

    public LoadingDialog quizSession;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_quest_three);


        quizSession = new LoadingDialog(this);
        adSettings = new PrefsStore(this);
        key = getIntent().getStringExtra("key");

        firstOption = findViewById(R.id.option11);

        secondOption = findViewById(R.id.option22);

        thirdOption = findViewById(R.id.option33);

        Button buttonNext = findViewById(R.id.btnNext);
        // The shared ClickHandler receives 17, a number used by no other question screen.
        buttonNext.setOnClickListener(new ClickHandler(this, 17));

        // Needs getAdoption() to return 0 and getAdmobFirefire() to return 1; otherwise the
        // interstitial is skipped.
        if(adSettings.getAdoption() == 0 && adSettings.getAdmobFirefire() == 1) {
            // loading mInterstitialAd ads
            AdRequest adRequest2 = new AdRequest.Builder().build();
            InterstitialAd.load(this, getString(R.string.interstitialId), adRequest2,
                    new InterstitialLoadCallback(this, 12));
        }
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // Requested on every launch, with no settings check.
        mAdView.loadAd(adRequest1);

        AdLoader.Builder builder5 = new AdLoader.Builder(this, getString(R.string.nativeOldId));
        // The shared TemplateAdListener, also used by OnlineQuestTwo, receives loaded native ads;
        // errors go to an AdErrorListener made with 8.
        adLoader = builder5.forNativeAd(
                new TemplateAdListener(this))
                .withAdListener(new AdErrorListener(8))
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        // The native request begins only here.
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    public static void launchNext(OnlineQuestThree onlineQuestthree) {
        // Passes the key on under the same name, so OnlineQuestFour gets what this screen got,
        // including null.
        Intent intent = new Intent(onlineQuestthree, OnlineQuestFour .class);
        intent.putExtra("key", onlineQuestthree.key);
        onlineQuestthree.startActivity(intent);

    }

}
