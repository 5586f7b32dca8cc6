package com.milavio.onlinejobs.jobquestions;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.milavio.onlinejobs.InterstitialLoadCallback;
import com.milavio.onlinejobs.AdErrorListener;
import com.milavio.onlinejobs.PrefsStore;
import com.milavio.onlinejobs.DialogActionListener;
import com.milavio.onlinejobs.R;

import peldero.QeightNativeAdListener;

import app.tasks.TaskRunnable;

/**
 * Free-text question screen with an interstitial and a native ad. The answer must be longer than
 * ten characters.
 */
public class Qeight extends AppCompatActivity {
    public static final int initialState=0;
    public AdLoader nativeAdLoader;
    public InterstitialAd interstitialAd;
    public EditText answerInput;
    public PrefsStore preferenceStore;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qeight);

        preferenceStore =new PrefsStore(this);
        answerInput = findViewById(R.id.jopen);

        try {
            // initialState+1 is 1. The empty catch swallows any exception, so an ad failure here
            // never stops the screen from loading.
            if (preferenceStore.getAdmobFirefire() ==initialState+1) {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, getString(R.string.ad_mob_interstitial), adRequest, new InterstitialLoadCallback(this, 15));
                preferenceStore.setAdoption(1);
            }
            else {
                // Resets adoption to 0, the value PhoneActivity checks before loading.
                preferenceStore.setAdoption(0);
            }
        } catch (Exception e) {
        }

        // The native ad loads on every creation, whatever the firefire flag is.
        AdLoader.Builder bd = new AdLoader.Builder(this, getString(R.string.ad_mob_native_one));
        bd.forNativeAd(new QeightNativeAdListener(this)).withAdListener(new AdErrorListener(10));
        NativeAdOptions adOP = new NativeAdOptions
                .Builder()
                .build();
        bd.withNativeAdOptions(adOP);
        nativeAdLoader = bd.build();
        nativeAdLoader.loadAd(new AdRequest.Builder().build());

    }

    @Override
    public final void onRequestPermissionsResult(int requesCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requesCode, permissions, grantResults);
        // Only request code 123 is handled. An empty grantResults, as from an interrupted request,
        // counts as denied.
        if (requesCode == 123) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

            } else {

                // Has a single button and keeps the default cancelable setting.
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setTitle("Allow Permission")
                        .setMessage("Must allow notification permission in settings for you to continue...")
                        .setPositiveButton("Open Settings", new DialogActionListener(this,3)).create();

                alertDialog.show();


            }
        }

    }

    /**
     * Every path returns false. Ten characters are rejected and eleven accepted. Offline shows a
     * toast rather than a field error.
     */
    public boolean goQuest4(View view){
        String answer_eight =answerInput.getText().toString();
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            if (answerInput.getText().toString().isEmpty()) {
                answerInput.setError("Please enter enough information");
            } else if (answer_eight.length() > 10) {

                // Not cancelable; the task runs 4000 ms later on this thread's looper.
                progressDialog = ProgressDialog.show(this, "Saving...", "Please wait...", true, false);
                new Handler().postDelayed(new TaskRunnable(this, 23), 4000);
                return false;

            } else
                answerInput.setError("Not enough information!");

        }
            else
                Toast.makeText(this, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show();
            return false;
    }
}
