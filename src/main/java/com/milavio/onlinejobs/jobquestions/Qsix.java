/*
 * Collects a free-text answer for one step. While the device is connected and the answer is long
 * enough, it shows a non-cancelable progress dialog and runs TaskRunnable with code 28 four
 * seconds later. onCreate binds answerField, which goQuest4 reads on each click, and always
 * requests a native ad. It requests an interstitial only when getAdmobFirefire returns 1, and
 * records that choice through setAdoption.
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

public class Qsix extends AppCompatActivity {

    public InterstitialAd interstitialAd;
    public AdLoader adLoader;
    public EditText answerField;
    public ProgressDialog progressDialog;
    public PrefsStore prefs;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quest6);

        // PrefsStore is created first because both the flag read and setAdoption below go through
        // it.
        prefs = new PrefsStore(this);
        answerField = findViewById(R.id.pstatement);

        try {
            // Flag 1 requests an interstitial and stores adoption 1; any other value stores 0. Any
            // exception from the request or the preference calls is caught and dropped, so the
            // native ad request below still runs.
            if (prefs.getAdmobFirefire() == 1) {
                AdRequest adRequest = new AdRequest.Builder().build();

                InterstitialAd.load(this, getString(R.string.interstitial_id), adRequest,
                        new InterstitialLoadCallback(this, 20));
                prefs.setAdoption(1);
            } else {
                prefs.setAdoption(0);
            }
        } catch (Exception e) {
        }

        // The native ad is requested whatever the flag says. Loaded ads go to TemplateAdListener,
        // and failures go to AdErrorListener built with code 14.
        adLoader = new AdLoader.Builder(this, getString(R.string.native_ad_id))
                .forNativeAd(new TemplateAdListener(this))
                .withAdListener(new AdErrorListener(14))
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }



    /**
     * Returns false on every path. The result shows only as a field error, a toast, or the delayed
     * task.
     */
    public boolean goQuest4(View view)
    {
        String answer = answerField.getText().toString();

        // Connectivity is checked before the text, so while offline only the toast appears and no
        // field error is set.
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {

            // Empty text gets one message, one to ten characters get another, and eleven or more
            // proceed. For example "need a job" has 10 characters and is rejected, while "need a
            // job!" has 11 and passes.
            if (answerField.getText().toString().isEmpty())
            {
                answerField.setError("Please enter enough information");
                return false;
            }
            else if (answer.length() > 10){
                // The dialog is indeterminate and not cancelable, so the user cannot close it
                // while the task is pending. It is kept in the public progressDialog field rather
                // than a local.
                progressDialog = ProgressDialog.show(this, "Saving...",
                        "Please wait...", true, false);

                // Handler() binds to the calling thread's looper, here the UI thread handling the
                // click, so the task runs on that thread after 4000 ms. Each accepted click
                // schedules another run.
                new Handler().postDelayed(
                        new TaskRunnable(this, 28),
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
