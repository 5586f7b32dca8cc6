/*
 * Quiz question screen with three radio options that carries the "key" extra from its intent.
 * onCreate wires the Next button to the shared ClickHandler, requests an interstitial only when
 * the stored ad settings allow it, and loads a banner and a native ad every time. launchNext moves
 * on to OnlineQuestSix and hands the key along.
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

public class OnlineQuestFive extends AppCompatActivity {

    public RadioButton firstOption;
    public RadioButton secondOption;
    public RadioButton thirdOption;
    public String key;

    /**
     * Not assigned anywhere in onCreate; null until other code sets it.
     */
    public InterstitialAd interstitialAd;

    public AdLoader adLoader;
    public PrefsStore adSettings;
    public AdView mAdView;

    public LoadingDialog quizSession;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_quest_five);

        quizSession = new LoadingDialog(this);
        adSettings = new PrefsStore(this);
        key = getIntent().getStringExtra("key");

        firstOption = findViewById(R.id.option11);

        secondOption = findViewById(R.id.option22);

        thirdOption = findViewById(R.id.option33);

        Button buttonNext = findViewById(R.id.btnNext);
        // The shared ClickHandler receives this activity and 12, a value no other quiz screen
        // passes.
        buttonNext.setOnClickListener(new ClickHandler(this, 12));

        // getAdoption() must be 0 and getAdmobFirefire() must be 1; with any other combination no
        // interstitial is requested.
        if(adSettings.getAdoption() == 0 && adSettings.getAdmobFirefire() == 1) {
            // loading interstitial ads
            AdRequest adRequest2 = new AdRequest.Builder().build();
            InterstitialAd.load(this, getString(R.string.interstitialId), adRequest2,
                    new InterstitialLoadCallback(this, 7));
        }
//        this is the banner
        mAdView = findViewById(R.id.adView);
        // Loaded on every launch, independent of the interstitial gate.
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest1);

        AdLoader.Builder builder5 = new AdLoader.Builder(this, getString(R.string.nativeOldId));
        // QuestFiveAdLoader receives a successfully loaded native ad, and load errors go to an
        // AdErrorListener constructed with 3.
        adLoader = builder5.forNativeAd(
                new QuestFiveAdLoader(this))
                .withAdListener(new AdErrorListener(3))
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        // Nothing is requested from the native ad unit until this call.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public static void launchNext(OnlineQuestFive onlineQuestFive) {
        // Forwards the same key so each screen in the chain sees the value the first one received;
        // a missing key travels on as null.
        Intent intent = new Intent(onlineQuestFive, OnlineQuestSix .class);
        intent.putExtra("key", onlineQuestFive.key);
        onlineQuestFive.startActivity(intent);

    }
}
