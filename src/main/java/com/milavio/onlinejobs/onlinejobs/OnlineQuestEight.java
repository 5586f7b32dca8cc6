/*
 * Quiz question screen with three radio options that hands off to OnlineComplete instead of
 * another question. onCreate wires the Next button to the shared ClickHandler, loads a banner and
 * a native ad every time, and requests an interstitial only when the stored settings allow it.
 * launchNext opens OnlineComplete and forwards the "key" extra this screen received. A result for
 * permission request 123 that is denied or empty brings up a dialog whose button is handled by
 * DialogActionListener.
 */
package com.milavio.onlinejobs.onlinejobs;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.milavio.onlinejobs.DialogActionListener;
import com.milavio.onlinejobs.InterstitialLoadCallback;
import com.milavio.onlinejobs.LoadingDialog;
import com.milavio.onlinejobs.PrefsStore;
import com.milavio.onlinejobs.R;

public class OnlineQuestEight extends AppCompatActivity {
    public RadioButton firstOption;
    public RadioButton secondOption;
    public RadioButton thirdOption;
    public String key;
    public PrefsStore adSettings;
    /**
     * Used as a length threshold: a grantResults array of length 0 counts as not granted.
     */
    public static final int defaultCode = 0;
    /**
     * onCreate never assigns this field, so it stays null unless other code sets it.
     */
    public InterstitialAd interstitialAd;

    public LoadingDialog quizSession;
    public AdLoader adLoader;
    public AdView mAdView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_quest_eight);

        quizSession = new LoadingDialog(this);
        adSettings = new PrefsStore(this);
        key = getIntent().getStringExtra("key");

        firstOption = findViewById(R.id.option11);
        secondOption = findViewById(R.id.option22);
        thirdOption = findViewById(R.id.option33);

        Button buttonNext = findViewById(R.id.btnNext);
        // Each quiz screen passes its own integer to the shared ClickHandler; this one passes 11.
        buttonNext.setOnClickListener(new ClickHandler(this, 11));

        // Both conditions must hold: getAdoption() returns 0 and getAdmobFirefire() returns 1.
        if(adSettings.getAdoption() == 0 && adSettings.getAdmobFirefire() == 1) {
            // loading interstitial ads
            AdRequest adRequest2 = new AdRequest.Builder().build();
            InterstitialAd.load(this, getString(R.string.interstitialId), adRequest2,
                    new InterstitialLoadCallback(this, 6));
        }

        mAdView = findViewById(R.id.adView);
        // The banner is requested regardless of the settings that gate the interstitial.
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest1);

        AdLoader.Builder builder5 = new AdLoader.Builder(this, getString(R.string.nativeOldId));
        // Loaded native ads go to QuestEightAdLoader, and load failures go to an AdErrorListener
        // built with 2.
        adLoader = builder5.forNativeAd(
                new QuestEightAdLoader(this))
                .withAdListener(new AdErrorListener(2))
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }

    public static void launchNext(OnlineQuestEight onlineQuestSeven) {
        // The parameter is this screen's own instance. Its key, possibly null, is forwarded under
        // the same "key" name so the next screen reads it the same way.
        Intent intent = new Intent(onlineQuestSeven, OnlineComplete .class);
        intent.putExtra("key", onlineQuestSeven.key);
        onlineQuestSeven.startActivity(intent);

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 123 is handled; results for any other code are passed to super and
        // otherwise ignored.
        if(requestCode ==123){
            // if the permission was not granted, offer to open the settings in a dialog
            if(grantResults.length <= defaultCode || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                // Only a positive button is set, and its click goes to DialogActionListener with
                // 1.
                new AlertDialog.Builder(this)
                        .setTitle("Allow Permission")
                        .setMessage("Must allow notification permission in settings for you to continue...")
                        .setPositiveButton("Open Settings", new DialogActionListener(this, 1) )
                        .show();

            }
        }
    }
}
