/*
 * Quiz question screen with three radio options that leads to OnlineQuestEight. onCreate keeps the
 * "key" extra, connects Next to the shared ClickHandler, and loads a banner and a native ad
 * unconditionally. An interstitial is requested only under the stored ad settings. launchNext
 * starts OnlineQuestEight and forwards the key.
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

public class OnlineQuestSeven extends AppCompatActivity {
    public RadioButton firstOption;
    public RadioButton secondOption;
    public RadioButton thirdOption;
    public String key;
    public PrefsStore adSettings;

    /**
     * onCreate does not assign this; it is null until other code does.
     */
    public InterstitialAd interstitialAd;

    public LoadingDialog quizSession;
    public AdLoader adLoader;
    public AdView mAdView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_quest_seven);


        quizSession = new LoadingDialog(this);
        adSettings = new PrefsStore(this);
        key = getIntent().getStringExtra("key");

        firstOption = findViewById(R.id.option11);

        secondOption = findViewById(R.id.option22);

        thirdOption = findViewById(R.id.option33);

        Button buttonNext = findViewById(R.id.btnNext);
        // The shared ClickHandler gets 15 here, a value unique among the quiz screens.
        buttonNext.setOnClickListener(new ClickHandler(this, 15));


        // Both checks must pass: getAdoption() equals 0 and getAdmobFirefire() equals 1; otherwise
        // no interstitial is loaded.
        if(adSettings.getAdoption() == 0 && adSettings.getAdmobFirefire() == 1) {
            // loading mInterstitialAd ads
            AdRequest adRequest2 = new AdRequest.Builder().build();
            InterstitialAd.load(this, getString(R.string.interstitialId), adRequest2,
                    new InterstitialLoadCallback(this, 10));
        }
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // Always requested, independent of the interstitial condition above.
        mAdView.loadAd(adRequest1);

        AdLoader.Builder builder5 = new AdLoader.Builder(this, getString(R.string.nativeOldId));
        // QuestSevenAdLoader handles a loaded native ad, while load errors reach an
        // AdErrorListener built with 6.
        adLoader = builder5.forNativeAd(
                new QuestSevenAdLoader(this))
                .withAdListener(new AdErrorListener(6))
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        // The native ad is only requested at this point.
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    public static void launchNext(OnlineQuestSeven onlineQuestSix) {
        // Despite its name, the parameter is this screen; its key, null included, is passed on so
        // OnlineQuestEight reads the same value.
        Intent intent = new Intent(onlineQuestSix, OnlineQuestEight .class);
        intent.putExtra("key", onlineQuestSix.key);
        onlineQuestSix.startActivity(intent);

    }

}
