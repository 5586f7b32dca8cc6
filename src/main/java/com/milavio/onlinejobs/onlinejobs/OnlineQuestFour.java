/*
 * Quiz question screen with three radio options. onCreate stores the incoming "key" extra, hooks
 * the Next button to the shared ClickHandler, and starts a banner and a native ad load. An
 * interstitial is loaded as well, but only when the stored settings permit it. launchNext
 * continues to OnlineQuestFive and passes the key through.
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

public class OnlineQuestFour extends AppCompatActivity {
    public RadioButton firstOption;
    public RadioButton secondOption;
    public RadioButton thirdOption;
    public String key;
    public LoadingDialog quizSession;
    /**
     * Left null by onCreate; nothing here assigns it.
     */
    public InterstitialAd interstitialAd;

    public AdLoader adLoader;
    public PrefsStore adSettings;
    public AdView mAdView;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_quest_four);

        quizSession = new LoadingDialog(this);
        adSettings = new PrefsStore(this);
        key = getIntent().getStringExtra("key");

        firstOption = findViewById(R.id.option11);

        secondOption = findViewById(R.id.option22);

        thirdOption = findViewById(R.id.option33);

        Button buttonNext = findViewById(R.id.btnNext);
        // Passes 13 to the shared ClickHandler, a number distinct from the other question screens.
        buttonNext.setOnClickListener(new ClickHandler(this, 13));

        // The interstitial needs getAdoption() equal to 0 together with getAdmobFirefire() equal
        // to 1; either value being different skips the request.
        if(adSettings.getAdoption() == 0 && adSettings.getAdmobFirefire() == 1) {
            // loading interstitial ads
            AdRequest adRequest2 = new AdRequest.Builder().build();
            InterstitialAd.load(this, getString(R.string.interstitialId), adRequest2,
                    new InterstitialLoadCallback(this, 8));
        }
//        banner

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // Requested every time, whatever the interstitial settings say.
        mAdView.loadAd(adRequest1);

        AdLoader.Builder builder5 = new AdLoader.Builder(this, getString(R.string.nativeOldId));
        // A native ad that loads is delivered to QuestFourAdLoader; a failed load is reported to
        // an AdErrorListener made with 4.
        adLoader = builder5.forNativeAd(
                new QuestFourAdLoader(this))
                .withAdListener(new AdErrorListener(4))
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        // The native request only starts here, after the loader is fully built.
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    public static void launchNext(OnlineQuestFour onlineQuestFour) {
        // The key received from the previous screen is handed on unchanged under the same name,
        // including null when it was absent.
        Intent intent = new Intent(onlineQuestFour, OnlineQuestFive .class);
        intent.putExtra("key", onlineQuestFour.key);
        onlineQuestFour.startActivity(intent);

    }

}
