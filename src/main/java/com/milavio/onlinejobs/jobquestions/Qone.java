package com.milavio.onlinejobs.jobquestions;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.milavio.onlinejobs.InterstitialLoadCallback;
import com.milavio.onlinejobs.PrefsStore;
import com.milavio.onlinejobs.R;

import app.tasks.TaskRunnable;

/**
 * Multiple-choice question screen. At least one of eight radio buttons must be checked before
 * saving.
 */
public class Qone extends AppCompatActivity {

    public RadioButton optionOne, optionTwo, optionThree,optionFour, optionFive,optionSix, optionSeven, optionEight;
    public ProgressDialog progressDialog;
    public PrefsStore preferenceStore;
    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qone);

        preferenceStore =new PrefsStore(this);


        optionOne = findViewById(R.id.moptionone);
        optionTwo = findViewById(R.id.moptiontwo);
        optionThree = findViewById(R.id.moptionthree);
        optionFour = findViewById(R.id.moptionfour);
        optionFive = findViewById(R.id.moptionfive);
         optionSix = findViewById(R.id.moptionsix);
         optionSeven = findViewById(R.id.moptionseven);
        optionEight = findViewById(R.id.mopteight);

        // The empty catch swallows any exception from the ad setup, so the screen still loads.
        try {
            if (preferenceStore.getAdmobFirefire() ==1) {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, getString(R.string.ad_mob_interstitial), adRequest, new InterstitialLoadCallback(this, 18));
                preferenceStore.setAdoption(1);
            }
            else {
                // Adoption is reset to 0 whenever firefire is not 1.
                preferenceStore.setAdoption(0);
            }
        } catch (Exception e) {
        }


    }

    /**
     * Returns void. Selection is checked before network, so with nothing checked no connectivity
     * check runs.
     */
    public  void  goQuest3(View view){
        if (!optionOne.isChecked() &&
                !optionTwo.isChecked() &&
                !optionThree.isChecked() &&
                !optionFour.isChecked() && !optionFive.isChecked() &&
                !optionSix.isChecked() &&
                !optionSeven.isChecked() &&
                !optionEight.isChecked()) {

            Toast.makeText(getApplicationContext(),"Please select where applicable",Toast.LENGTH_SHORT).show();
        }
        else {
            //Option selected, Check Network Connectivity
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                // Not cancelable; the task runs 4000 ms later on this thread's looper.
                progressDialog = ProgressDialog.show(this, "Saving...", "Please wait...", true, false);
                new Handler().postDelayed(new TaskRunnable(this, 26), 4000);
            }
                else{
                    // Offline: a toast only, with no dialog and no task scheduled.
                    Toast.makeText(this,"Internet Unavailable!... ",Toast.LENGTH_SHORT).show();
                }
        }
    }

}
