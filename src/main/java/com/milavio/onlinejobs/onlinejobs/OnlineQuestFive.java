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
 * Fifth quiz page. launchNext opens OnlineQuestSix and passes "key" on.
 */
public class OnlineQuestFive extends AppCompatActivity {

    public RadioButton radioOption1;
    public RadioButton radioOption2;
    public RadioButton radioOption3;
    public String key;

    public InterstitialAd mInterstitialAd;

    public AdLoader adLoader;
    public PrefsStore settings;
    public AdView mAdView;

    public LoadingDialog dialog;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_quest_five);

        dialog = new LoadingDialog(this);
        settings = new PrefsStore(this);
        key = getIntent().getStringExtra("key");

        radioOption1 = findViewById(R.id.option11);

        radioOption2 = findViewById(R.id.option22);

        radioOption3 = findViewById(R.id.option33);

        Button buttonNext = findViewById(R.id.btnNext);
        // 12 is this page's number for ClickHandler. Every page uses a different one.
        buttonNext.setOnClickListener(new ClickHandler(this, 12));

        // The interstitial is requested only when getAdoption() is 0 and getAdmobFirefire() is 1.
        // Both conditions must hold.
        if(settings.getAdoption() == 0 && settings.getAdmobFirefire() == 1) {
            // loading interstitial ads
            AdRequest adRequest2 = c_2.g();
            InterstitialAd.load(this, getString(R.string.interstitialId), adRequest2,
                    new InterstitialLoadCallback(this, 7));
        }
//        this is the banner
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest1 = c_2.g();
        // The banner loads on every create, independent of the settings above.
        mAdView.loadAd(adRequest1);

        AdLoader.Builder builder5 = new AdLoader.Builder(this, getString(R.string.nativeOldId));
        // AdErrorListener gets 3 here. The number differs on each page.
        adLoader = builder5.forNativeAd(
                new QuestFiveAdLoader(this))
                .withAdListener(new AdErrorListener(3))
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * "key" is copied as is, so a null from the first page stays null here.
     */
    public static void launchNext(OnlineQuestFive onlineQuestFive) {
        Intent intent = new Intent(onlineQuestFive, OnlineQuestSix .class);
        intent.putExtra("key", onlineQuestFive.key);
        onlineQuestFive.startActivity(intent);

    }
}
