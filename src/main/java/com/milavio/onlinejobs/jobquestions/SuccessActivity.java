/*
 * Shows the success screen and wires its home button to ClickHandler with code 21. It requests an
 * interstitial only when the stored adoption is 0 and getAdmobFirefire returns 1.
 */
package com.milavio.onlinejobs.jobquestions;

import app.ui.click.ClickHandler;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.milavio.onlinejobs.InterstitialLoadCallback;
import com.milavio.onlinejobs.PrefsStore;
import com.milavio.onlinejobs.R;

public class SuccessActivity extends AppCompatActivity {


    public InterstitialAd interstitialAd;
    public PrefsStore prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_success);

        prefs = new PrefsStore(this);

        try {
            // Adoption alternates. A stored 1 skips the request and resets the value to 0. A
            // stored 0 with flag 1 requests an ad and stores 1. A stored 0 with any other flag
            // stays 0. Exceptions are swallowed, so the button is still wired.
            if (prefs.getAdoption() == 0) {
                if (prefs.getAdmobFirefire() == 1) {
                    AdRequest adRequest = new AdRequest.Builder().build();

                    InterstitialAd.load(this, getString(R.string.interstitial_id), adRequest,
                            new InterstitialLoadCallback(this, 23));
                    prefs.setAdoption(1);
                } else {
                    prefs.setAdoption(0);
                }
            } else {
                prefs.setAdoption(0);
            }
        } catch (Exception e) {
        }


        Button homePage = findViewById(R.id.btn_home);
        // The button's behaviour lives in ClickHandler, selected by code 21.
        homePage.setOnClickListener(new ClickHandler(this, 21));

    }
}
