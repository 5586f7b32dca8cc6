/*
 * Collects a free-text answer for one step. While the device is connected and the answer is long
 * enough, it shows a non-cancelable progress dialog and runs TaskRunnable with code 29 four
 * seconds later. onCreate binds answerField for goQuest4 and always requests a native ad. It
 * requests an interstitial only when getAdmobFirefire returns 1, and records that choice through
 * setAdoption.
 */
package com.milavio.onlinejobs.jobquestions;

import android.app.ProgressDialog;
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
import com.milavio.onlinejobs.AdErrorListener;
import com.milavio.onlinejobs.InterstitialLoadCallback;
import com.milavio.onlinejobs.PrefsStore;
import com.milavio.onlinejobs.R;

import peldero.TemplateAdListener;
import app.tasks.TaskRunnable;

public class Qthree extends AppCompatActivity {

    public InterstitialAd interstitialAd;
    public AdLoader adLoader;
    public EditText answerField;
    public ProgressDialog progressDialog;

    public PrefsStore prefs;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quest3);

        // The store must exist before the ad block, which both reads the flag and writes the
        // adoption value through it.
        prefs = new PrefsStore(this);
        answerField = findViewById(R.id.pstatement);

        try {
            // Flag 1 requests an interstitial and stores adoption 1; other values store 0.
            // Exceptions here are swallowed, so the native ad request still runs.
            if (prefs.getAdmobFirefire() == 1) {
                AdRequest adRequest = new AdRequest.Builder().build();

                // The interstitial arrives asynchronously at InterstitialLoadCallback, which
                // receives this activity and code 21.
                InterstitialAd.load(this, getString(R.string.interstitial_id), adRequest,
                        new InterstitialLoadCallback(this, 21));
                prefs.setAdoption(1);
            } else {
                prefs.setAdoption(0);
            }

        } catch (Exception e) {
        }

        // The native ad is requested on every creation. TemplateAdListener takes loaded ads, and
        // AdErrorListener with code 15 takes failures.
        adLoader = new AdLoader.Builder(this, getString(R.string.native_ad_id))
                .forNativeAd(new TemplateAdListener(this))
                .withAdListener(new AdErrorListener(15))
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }


    /**
     * Handles the click and returns false on every path. Feedback is a field error, a toast, or
     * the scheduled task.
     */
    public boolean goQuest4(View view)
    {
        String answer = answerField.getText().toString();

        // The network check comes first: offline, the text is never examined and only the toast is
        // shown.
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {

            // Empty text and text of up to ten characters get different errors. Only eleven or
            // more pass: "short note" has 10 characters and fails, while "short note!" has 11 and
            // succeeds.
            if (answerField.getText().toString().isEmpty())
            {
                answerField.setError("Please enter enough information");
                return false;
            }
            else if (answer.length() > 10){
                // The indeterminate, non-cancelable dialog blocks back-press dismissal until
                // something closes it. The public field keeps the reference.
                progressDialog = ProgressDialog.show(this, "Saving...",
                        "Please wait...", true, false);

                // The no-argument Handler posts to the UI thread's looper, which handles the
                // click, so TaskRunnable with code 29 runs there after 4000 ms. Repeated accepted
                // clicks each schedule one.
                new Handler().postDelayed(
                        new TaskRunnable(this, 29),
                        4000);

                return false;
            }
            else {
                answerField.setError("Not enough information!");
                return false;
            }
        }
        Toast.makeText(this, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show();
        return false;
    }
}
