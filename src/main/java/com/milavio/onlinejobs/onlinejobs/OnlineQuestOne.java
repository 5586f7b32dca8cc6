/*
 * Quiz question screen with four radio options, bound to option11, option22, option33 and
 * option44. onCreate reads the "key" extra, attaches the shared ClickHandler to Next, and always
 * loads a banner and a native ad. It also requests an interstitial, but only when the stored
 * settings allow. launchNext opens OnlineQuestTwo with the same key.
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

public class OnlineQuestOne extends AppCompatActivity {


    public String key;
    /**
     * Never set in onCreate, so it remains null unless assigned elsewhere.
     */
    public InterstitialAd interstitialAd;

    public AdLoader adLoader;
    public PrefsStore adSettings;
    public AdView mAdView;
    public LoadingDialog quizSession;
    public RadioButton fourthOption;
    public RadioButton thirdOption;
    public RadioButton secondOption;
    public RadioButton firstOption;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_quest_one);


        quizSession = new LoadingDialog(this);
        adSettings = new PrefsStore(this);
        key = getIntent().getStringExtra("key");

        firstOption = findViewById(R.id.option11);

        secondOption = findViewById(R.id.option22);

        thirdOption = findViewById(R.id.option33);

        fourthOption = findViewById(R.id.option44);

        Button buttonNext = findViewById(R.id.btnNext);
        // This screen gives the shared ClickHandler the value 14; every quiz screen uses a
        // different number.
        buttonNext.setOnClickListener(new ClickHandler(this, 14));


        // Requested only if getAdoption() returns 0 and getAdmobFirefire() returns 1 at the same
        // time.
        if(adSettings.getAdoption() == 0 && adSettings.getAdmobFirefire() == 1) {
            // loading interstitial ads
            AdRequest adRequest2 = new AdRequest.Builder().build();
            InterstitialAd.load(this, getString(R.string.interstitialId), adRequest2,
                    new InterstitialLoadCallback(this, 9));
        }
// this is the banner
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // Unlike the interstitial, the banner load is not gated by any setting.
        mAdView.loadAd(adRequest1);

        AdLoader.Builder builder5 = new AdLoader.Builder(this, getString(R.string.nativeOldId));
        // Successful native loads go to QuestOneAdLoader, and failures go to an AdErrorListener
        // constructed with 5.
        adLoader = builder5.forNativeAd(
                new QuestOneAdLoader(this))
                .withAdListener(new AdErrorListener(5))
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        // Starts the native request once the loader is configured.
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    public static void launchNext(OnlineQuestOne onlineQuestOne) {
        // Copies this screen's key onto the next intent, so OnlineQuestTwo receives the same
        // value, or null if none came in.
        Intent intent = new Intent(onlineQuestOne, OnlineQuestTwo .class);
        intent.putExtra("key", onlineQuestOne.key);
        onlineQuestOne.startActivity(intent);

    }

}
