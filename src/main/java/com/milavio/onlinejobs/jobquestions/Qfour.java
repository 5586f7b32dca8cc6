package com.milavio.onlinejobs.jobquestions;

import android.app.ProgressDialog;
import android.content.Context;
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
import com.milavio.onlinejobs.R;

import peldero.TemplateAdListener;

import app.tasks.TaskRunnable;

/**
 * Free-text question screen with the same ad setup. The answer must be longer than ten characters.
 */
public class Qfour extends AppCompatActivity {

    public AdLoader nativeAdLoader;
    public InterstitialAd interstitialAd;
    public EditText answerInput;
    public PrefsStore preferenceStore;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfour);

        preferenceStore =new PrefsStore(this);


        answerInput = findViewById(R.id.jopen);
        // The empty catch hides any exception thrown while setting up the interstitial.
        try {
            if (preferenceStore.getAdmobFirefire() ==1) {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, getString(R.string.ad_mob_interstitial), adRequest, new InterstitialLoadCallback(this, 17));
                preferenceStore.setAdoption(1);
            }
            else {
                // Resets adoption to 0 when firefire is anything other than 1.
                preferenceStore.setAdoption(0);
            }
        } catch (Exception e) {
        }

        // The native ad loads on every creation, independent of firefire.
        AdLoader.Builder bd =new AdLoader.Builder(this,getString(R.string.ad_mob_native_one));
        bd.forNativeAd(new TemplateAdListener(this)).withAdListener(new AdErrorListener(12));
        NativeAdOptions adOP =new  NativeAdOptions
                .Builder()
                .build();
        bd.withNativeAdOptions(adOP);
        nativeAdLoader =bd.build();
        nativeAdLoader.loadAd(new AdRequest.Builder().build());


    }

    /**
     * Returns false on every path. Empty input and short input get different messages; ten
     * characters fail and eleven pass.
     */
    public boolean goQuest4(View view){
        String answer_ten =answerInput.getText().toString();
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            if (answerInput.getText().toString().isEmpty()) {
                answerInput.setError("Please enter enough information");
            } else if (answer_ten.length() > 10) {

                // Not cancelable; the task runs after 4000 ms.
                progressDialog = ProgressDialog.show(this, "Saving...", "Please wait...", true, false);
                new Handler().postDelayed(new TaskRunnable(this, 25), 4000);
                return false;

            } else
                answerInput.setError("Not enough information!");

        }
            else
                Toast.makeText(this, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show();
            return false;
    }
}
