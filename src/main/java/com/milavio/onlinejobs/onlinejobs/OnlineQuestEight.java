package com.milavio.onlinejobs.onlinejobs;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.milavio.onlinejobs.DialogActionListener;
import com.milavio.onlinejobs.InterstitialLoadCallback;
import com.milavio.onlinejobs.LoadingDialog;
import com.milavio.onlinejobs.PrefsStore;

/**
 * Last quiz page. launchNext opens OnlineComplete rather than another question.
 */
public class OnlineQuestEight extends AppCompatActivity {
    public RadioButton radioOption1;
    public RadioButton radioOption2;
    public RadioButton radioOption3;
    public String key;
    public PrefsStore adMobIds;
    public static final int defaultCode = 0;
    public InterstitialAd mInterstitialAd;

    public LoadingDialog dialog;
    public AdLoader adLoader;
    public AdView mAdView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_quest_eight);

        dialog = new LoadingDialog(this);
        adMobIds = new PrefsStore(this);
        key = getIntent().getStringExtra("key");

        radioOption1 = findViewById(R.id.option11);
        radioOption2 = findViewById(R.id.option22);
        radioOption3 = findViewById(R.id.option33);

        Button buttonNext = findViewById(R.id.btnNext);
        // ClickHandler receives this activity and 11. Each quiz page passes its own number, so
        // reusing one would share another page's handling.
        buttonNext.setOnClickListener(new ClickHandler(this, 11));

        // The interstitial is loaded only when getAdoption() is 0 and getAdmobFirefire() is 1. The
        // banner and native ad below are requested on every create regardless.
        if(adMobIds.getAdoption() == 0 && adMobIds.getAdmobFirefire() == 1) {
            // loading interstitial ads
            AdRequest adRequest2 = c_2.g();
            InterstitialAd.load(this, getString(R.string.interstitialId), adRequest2,
                    new InterstitialLoadCallback(this, 6));
        }

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest1 = c_2.g();
        mAdView.loadAd(adRequest1);

        AdLoader.Builder builder5 = new AdLoader.Builder(this, getString(R.string.nativeOldId));
        adLoader = builder5.forNativeAd(
                new QuestEightAdLoader(this))
                .withAdListener(new AdErrorListener(2))
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        // The native ad uses a plain AdRequest, while the banner above uses c_2.g().
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Forwards the "key" extra unchanged, null included, so the completion screen sees the value
     * the first page received.
     */
    public static void launchNext(OnlineQuestEight onlineQuestSeven) {
        Intent intent = new Intent(onlineQuestSeven, OnlineComplete .class);
        intent.putExtra("key", onlineQuestSeven.key);
        onlineQuestSeven.startActivity(intent);

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only results for request code 123 get extra handling. Any other code goes to the
        // superclass alone.
        if(requestCode ==123){
            // if the permission was not granted, offer to open the settings in a dialog
            if(grantResults.length <= defaultCode || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                // There is only a positive button, and the dialog is not made non-cancelable, so
                // back or an outside tap closes it with no action.
                new AlertDialog.Builder(this)
                        .setTitle("Allow Permission")
                        .setMessage("Must allow notification permission in settings for you to continue...")
                        .setPositiveButton("Open Settings", new DialogActionListener(this, 1) )
                        .show();

            }
        }
    }
}
