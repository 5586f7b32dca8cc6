package com.milavio.onlinejobs.jobquestions;

import androidx.core.app.NotificationManagerCompat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.milavio.onlinejobs.InterstitialLoadCallback;
import com.milavio.onlinejobs.PrefsStore;
import com.milavio.onlinejobs.R;

import peldero.OtpRunnable;

/**
 * Phone step: prefills a saved number, loads the interstitial once, then requests and verifies a
 * code.
 */
public class PhoneActivity extends AppCompatActivity {
    public TextView phoneLabel;
    public EditText phoneInput;
    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;
    public SharedPreferences preferences;
    public PrefsStore preferenceStore;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        preferenceStore =new PrefsStore(this);
        NotificationManagerCompat.from(this);
        phoneLabel = findViewById(R.id.getcode);
        phoneInput = findViewById(R.id.philipinput);

        // A number saved under "nameKey" in "mypref" is filled in when present.
        preferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);

        if (preferences.contains("nameKey")) {
            String name = preferences.getString("nameKey", "");
            phoneInput.setText(name);
        }

        // The interstitial loads only while adoption is 0 and firefire is 1. Adoption is set to 1
        // right after the asynchronous load starts, whatever its outcome, so later creations skip
        // it until another screen resets it.
        if (preferenceStore.getAdoption() ==0) {
            if (preferenceStore.getAdmobFirefire() == 1) {
                AdRequest adRequest =new AdRequest.Builder().build();
                InterstitialAd.load(this,getString(R.string.ad_mob_interstitial),adRequest, new InterstitialLoadCallback(this, 14));
                preferenceStore.setAdoption(1);
            }
        }

        }

        /**
         * Network is checked before validation, so an offline tap returns false with no message.
         * Every path returns false.
         */
        public boolean check(View view){
            String phone_value =phoneInput.getText().toString();
            String get_value =phoneLabel.getText().toString();
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {

                if (phoneInput.getText().toString().isEmpty()) {
                    phoneInput.setError("Enter your phone number");
                    return false;
                }
                else if (phone_value.length()>8){

                    progressDialog = ProgressDialog.show(this, "Please wait...", "Generating OTP..." ,true, false);
                    new Handler().postDelayed(new OtpRunnable(this,0),4000);
                    return false;

                }
                else
                    phoneInput.setError("Invalid  phone number");
            }
            else
                    return false;
            return false;
        }


    /**
     * Verifies the code in phoneLabel, which must be non-empty and longer than six characters;
     * "1234567" passes. Offline taps show nothing.
     */
    public boolean goPage1(View view){
        String phone =phoneInput.getText().toString();
        String get =phoneLabel.getText().toString();
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            if (phoneLabel.getText().toString().isEmpty()) {
                phoneLabel.setError("Get OTP first");

                return false;
            } else if (get.length() > 6) {

                // Not cancelable; the OTP runnable runs 4000 ms later.
                progressDialog = ProgressDialog.show(this, "Please wait...", "Verifying Phone number..." ,true, false);

                new Handler().postDelayed(new OtpRunnable(this,1),4000);
                return false;

            } else
                phoneLabel.setError("Invalid  OTP code");
        } else

            return false;
        return false;
    }
}
