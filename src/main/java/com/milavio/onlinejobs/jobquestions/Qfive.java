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
 * Free-text question screen. The answer needs more than ten characters before the save task is
 * scheduled.
 */
public class Qfive extends AppCompatActivity {
    public InterstitialAd interstitialAd;
    public AdLoader nativeAdLoader;
    public ProgressDialog progressDialog;
    public EditText answerInput;
    public PrefsStore preferenceStore;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfive);

        preferenceStore =new PrefsStore(this);

        answerInput = findViewById(R.id.jopen);
        // The empty catch swallows any exception, so a failed interstitial setup never aborts
        // onCreate.
        try {
            if (preferenceStore.getAdmobFirefire() ==1) {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, getString(R.string.ad_mob_interstitial), adRequest, new InterstitialLoadCallback(this, 16));
                preferenceStore.setAdoption(1);
            }
            else {
                // Adoption goes back to 0 whenever firefire is not 1.
                preferenceStore.setAdoption(0);
            }
        } catch (Exception e) {
        }


        // The native ad request is made on every creation, independent of the interstitial flag.
        AdLoader.Builder bd =new AdLoader.Builder(this,getString(R.string.ad_mob_native_one));
        bd.forNativeAd(new TemplateAdListener(this)).withAdListener(new AdErrorListener(11));
        NativeAdOptions adOP =new  NativeAdOptions
                .Builder()
                .build();
        bd.withNativeAdOptions(adOP);
        nativeAdLoader =bd.build();
        nativeAdLoader.loadAd(new AdRequest.Builder().build());


    }

    /**
     * Every path returns false. "0123456789" (10 characters) is rejected and one more character is
     * accepted.
     */
    public boolean goQuest4(View view){
        String answer_nine =answerInput.getText().toString();
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            if (answerInput.getText().toString().isEmpty()) {
                answerInput.setError("Please enter enough information");
            } else if (answer_nine.length() > 10) {

                // Not cancelable; the task runs 4000 ms later.
                progressDialog = ProgressDialog.show(this, "Saving...", "Please wait...", true, false);
                new Handler().postDelayed(new TaskRunnable(this, 24), 4000);
                return false;

            } else
                answerInput.setError("Not enough information!");

        }
        else
            Toast.makeText(this, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show();
        return false;
    }
}
