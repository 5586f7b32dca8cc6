/*
 * Collects a free-text answer for one step. While the device is connected and the answer is long
 * enough, it shows a non-cancelable progress dialog and runs DelayedCompleteTask with code 0 four
 * seconds later. onCreate binds answerField for goQuest4 and always requests a native ad. It
 * requests an interstitial only when getAdmobFirefire returns 1, and stores that choice with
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

import peldero.DelayedCompleteTask;
import peldero.TemplateAdListener;

public class Qtwo extends AppCompatActivity {

    public InterstitialAd interstitialAd;
    public AdLoader adLoader;

    public EditText answerField;
    public ProgressDialog progressDialog;
    public PrefsStore prefs;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quest2);

        // Created before the ad block, since the flag and the adoption value are both read and
        // written through it.
        prefs = new PrefsStore(this);
        answerField = findViewById(R.id.pstatement);

        try {
            // With flag 1 an interstitial is requested and adoption becomes 1; otherwise adoption
            // becomes 0. A thrown exception is caught and ignored, leaving the native ad request
            // below to run.
            if (prefs.getAdmobFirefire() == 1) {
                AdRequest adRequest = new AdRequest.Builder().build();

                // Loading is asynchronous; InterstitialLoadCallback, given this activity and code
                // 22, receives the result.
                InterstitialAd.load(this, getString(R.string.interstitial_id), adRequest,
                        new InterstitialLoadCallback(this, 22));
                prefs.setAdoption(1);
            } else {
                prefs.setAdoption(0);
            }
        } catch (Exception e) {
        }

        // This request does not depend on the flag. TemplateAdListener handles loaded native ads,
        // and AdErrorListener with code 16 handles failures.
        adLoader = new AdLoader.Builder(this, getString(R.string.native_ad_id))
                .forNativeAd(new TemplateAdListener(this))
                .withAdListener(new AdErrorListener(16))
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }


    /**
     * Click handler that returns false whatever happens. Outcomes are a field error, a toast, or
     * the delayed task.
     */
    public boolean goQuest4(View view)
    {
        String answer = answerField.getText().toString();

        // Offline, the method only shows the toast; the answer is not validated and no field error
        // appears.
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {

            // Three outcomes: empty text, one to ten characters, or eleven and more. "open to
            // work" has 12 characters and proceeds; "open" has 4 and gets "Not enough
            // information!".
            if (answerField.getText().toString().isEmpty())
            {
                answerField.setError("Please enter enough information");
                return false;
            }
            else if (answer.length() > 10){
                // Shown indeterminate and not cancelable, so it stays until dismissed in code; the
                // reference is kept in progressDialog.
                progressDialog = ProgressDialog.show(this, "Saving...",
                        "Please wait...", true, false);

                // Unlike the other question screens, the delayed work here is DelayedCompleteTask
                // with code 0. It is posted on the UI thread's looper and runs after 4000 ms.
                new Handler().postDelayed(
                        new DelayedCompleteTask(this, 0),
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
