/*
 * Quiz question screen with three radio options that continues to OnlineQuestSeven. onCreate saves
 * the "key" extra, binds Next to the shared ClickHandler, and loads a banner and a native ad on
 * every start. The interstitial is requested only when the saved settings allow it. launchNext
 * carries the key forward.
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

public class OnlineQuestSix extends AppCompatActivity {
    public RadioButton firstOption;
    public RadioButton secondOption;
    public RadioButton thirdOption;
    public String key;

    /**
     * Stays null after onCreate, since only other code could assign it.
     */
    public InterstitialAd interstitialAd;

    public AdLoader adLoader;
    public PrefsStore adSettings;
    public AdView mAdView;
    public LoadingDialog quizSession;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_quest_six);


        quizSession = new LoadingDialog(this);
        adSettings = new PrefsStore(this);
        key = getIntent().getStringExtra("key");

        firstOption = findViewById(R.id.option11);

        secondOption = findViewById(R.id.option22);

        thirdOption = findViewById(R.id.option33);

        Button buttonNext = findViewById(R.id.btnNext);
        // Hands the shared ClickHandler the value 16, which no other question screen uses.
        buttonNext.setOnClickListener(new ClickHandler(this, 16));


        // An interstitial is loaded only when getAdoption() is 0 and getAdmobFirefire() is 1; any
        // other pair leaves it unrequested.
        if(adSettings.getAdoption() == 0 && adSettings.getAdmobFirefire() == 1) {
            // loading mInterstitialAd ads
            AdRequest adRequest2 = new AdRequest.Builder().build();
            InterstitialAd.load(this, getString(R.string.interstitialId), adRequest2,
                    new InterstitialLoadCallback(this, 11));
        }
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // Loaded regardless of the stored ad settings.
        mAdView.loadAd(adRequest1);

        AdLoader.Builder builder5 = new AdLoader.Builder(this, getString(R.string.nativeOldId));
        // Native ads that load go to QuestSixAdLoader, and failures go to an AdErrorListener given
        // 7.
        adLoader = builder5.forNativeAd(
                new QuestSixAdLoader(this))
                .withAdListener(new AdErrorListener(7))
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        // Triggers the native request after the builder is done.
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    public static void launchNext(OnlineQuestSix onlineQuestFive) {
        // The parameter is this screen despite its name; the key it holds moves unchanged to
        // OnlineQuestSeven, even if it is null.
        Intent intent = new Intent(onlineQuestFive, OnlineQuestSeven .class);
        intent.putExtra("key", onlineQuestFive.key);
        onlineQuestFive.startActivity(intent);

    }
}
