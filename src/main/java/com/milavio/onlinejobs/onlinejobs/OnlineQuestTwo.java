/*
 * Quiz question screen with four radio options that leads to OnlineQuestThree. The fourth option
 * is bound to R.id.option4, whereas OnlineQuestOne uses option44. onCreate reads the "key" extra,
 * connects Next to the shared ClickHandler, and always loads a banner and a native ad through the
 * shared TemplateAdListener. An interstitial is requested only when the settings allow it.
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

public class OnlineQuestTwo extends AppCompatActivity {
    public RadioButton firstOption;
    public RadioButton secondOption;
    public RadioButton thirdOption;
    public RadioButton fourthOption;
    public String key;
    public PrefsStore adSettings;
    public LoadingDialog quizSession;
    /**
     * onCreate never sets this, so it remains null unless other code assigns it.
     */
    public InterstitialAd interstitialAd;

    public AdLoader adLoader;
    public AdView mAdView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_quest_two);

        quizSession = new LoadingDialog(this);
        adSettings = new PrefsStore(this);
        key = getIntent().getStringExtra("key");

        firstOption = findViewById(R.id.option11);

        secondOption = findViewById(R.id.option22);

        thirdOption = findViewById(R.id.option33);

        fourthOption = findViewById(R.id.option4);


        Button buttonNext = findViewById(R.id.btnNext);
        // Gives the shared ClickHandler the value 18, distinct from every other quiz screen.
        buttonNext.setOnClickListener(new ClickHandler(this, 18));


        // Loaded only when getAdoption() equals 0 and getAdmobFirefire() equals 1.
        if(adSettings.getAdoption() == 0 && adSettings.getAdmobFirefire() == 1) {

            AdRequest adRequest2 = new AdRequest.Builder().build();
            InterstitialAd.load(this, getString(R.string.interstitialId), adRequest2,
                    new InterstitialLoadCallback(this, 13));
        }
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // The banner ignores the interstitial condition and loads every time.
        mAdView.loadAd(adRequest1);

        AdLoader.Builder builder5 = new AdLoader.Builder(this, getString(R.string.nativeOldId));
        // The shared TemplateAdListener handles a loaded native ad; failures reach an
        // AdErrorListener constructed with 9.
        adLoader = builder5.forNativeAd(
                new TemplateAdListener(this))
                .withAdListener(new AdErrorListener(9))
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        // Starts the native request after configuration.
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    public static void launchNext(OnlineQuestTwo onlineQuestTwo) {
        // Copies the key onto the intent so OnlineQuestThree reads the same value, null when none
        // was received.
        Intent intent = new Intent(onlineQuestTwo, OnlineQuestThree .class);
        intent.putExtra("key", onlineQuestTwo.key);
        onlineQuestTwo.startActivity(intent);

    }

}
