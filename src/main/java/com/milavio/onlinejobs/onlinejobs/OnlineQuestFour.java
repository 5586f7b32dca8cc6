package com.milavio.onlinejobs.onlinejobs;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.click.ClickHandler;

import com.applovin.impl.mediation.ads.c_2;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.milavio.onlinejobs.AdErrorListener;
import com.milavio.onlinejobs.InterstitialLoadCallback;
import com.milavio.onlinejobs.LoadingDialog;
import com.milavio.onlinejobs.PrefsStore;

/**
 * Fourth quiz page. launchNext opens OnlineQuestFive and passes "key" on.
 */
public class OnlineQuestFour extends AppCompatActivity {
    public RadioButton radioOption1;
    public RadioButton radioOption2;
    public RadioButton radioOption3;
    public String key;
    public LoadingDialog dialog;
    public InterstitialAd mInterstitialAd;

    public AdLoader adLoader;
    public PrefsStore adMobIds;
    public AdView mAdView;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_quest_four);

        dialog = new LoadingDialog(this);
        adMobIds = new PrefsStore(this);
        key = getIntent().getStringExtra("key");

        radioOption1 = findViewById(R.id.option11);

        radioOption2 = findViewById(R.id.option22);

        radioOption3 = findViewById(R.id.option33);

        Button buttonNext = findViewById(R.id.btnNext);
        // 13 is this page's number for ClickHandler. Each page passes a distinct value.
        buttonNext.setOnClickListener(new ClickHandler(this, 13));

        // The interstitial loads only when getAdoption() is 0 and getAdmobFirefire() is 1.
        // Otherwise mInterstitialAd is not requested here.
        if(adMobIds.getAdoption() == 0 && adMobIds.getAdmobFirefire() == 1) {
            // loading interstitial ads
            AdRequest adRequest2 = c_2.g();
            InterstitialAd.load(this, getString(R.string.interstitialId), adRequest2,
                    new InterstitialLoadCallback(this, 8));
        }
//        banner

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest1 = c_2.g();
        // The banner request is sent on every create, whatever the settings say.
        mAdView.loadAd(adRequest1);

        AdLoader.Builder builder5 = new AdLoader.Builder(this, getString(R.string.nativeOldId));
        // AdErrorListener gets 4 here. Pages do not share this number.
        adLoader = builder5.forNativeAd(
                new QuestFourAdLoader(this))
                .withAdListener(new AdErrorListener(4))
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * "key" goes forward unchanged, including when it is null.
     */
    public static void launchNext(OnlineQuestFour onlineQuestFour) {
        Intent intent = new Intent(onlineQuestFour, OnlineQuestFive .class);
        intent.putExtra("key", onlineQuestFour.key);
        onlineQuestFour.startActivity(intent);

    }

}
