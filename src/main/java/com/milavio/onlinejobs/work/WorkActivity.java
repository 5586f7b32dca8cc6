/*
 * Loads one writing task for the signed-in user, plus a native ad. onCreate shows a blocking
 * loading dialog, finds the views and starts a single read of Users/<uid> through
 * TaskDataListener. That listener receives this activity, so it works through the public fields
 * declared here. Other listeners read these fields too: TaskUpdateListener uses reward and
 * progressDialog.
 */
package com.milavio.onlinejobs.work;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.milavio.onlinejobs.LoadingDialog;
import com.milavio.onlinejobs.R;

import app.work.listeners.NativeAdLoadListener;
import app.work.listeners.TaskDataListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One writing task. TaskDataListener (mode 0) reads Users/<uid> and loads Tasks/<nexttaskkey>;
 * its submit button (ClickHandler 23) checks the word minimum and updates Users/<uid>.
 */
public class WorkActivity extends AppCompatActivity {
    // The task, from Tasks/<nextTaskKey>.
    public String category;
    public String question;
    /**
     * Kept as text. TaskUpdateListener parses it with Integer.parseInt, so it must hold a plain
     * integer such as "5".
     */
    public String reward;
    public String taskLength;
    public int minimumWords;
    // The user, from Users/<uid>.
    public String revenue;
    public String nextTaskKey;
    public String completedTaskNumber;
    public String currentDate;

    public TextView taskTitleText;
    public TextView categoryText;
    public TextView questionText;
    public TextView wordLimitText;
    public EditText inputField;
    public Button submitButton;

    public LoadingDialog loadingDialog;
    public ProgressDialog progressDialog;
    public DatabaseReference userRef;
    public NativeAd nativeAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work);
        loadingDialog = new LoadingDialog(this);
        // Shown before any lookup. LoadingDialog ignores Back, so the dialog stays up until
        // something calls dismiss.
        loadingDialog.show();
        // The same form WorkProfileActivity compares taskdate with.
        currentDate = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());

        taskTitleText = findViewById(R.id.work_task_title);
        categoryText = findViewById(R.id.work_category);
        questionText = findViewById(R.id.work_question);
        wordLimitText = findViewById(R.id.work_word_limit);
        inputField = findViewById(R.id.work_answer);
        submitButton = findViewById(R.id.work_submit);

        // The screen needs a signed-in user. With none, getCurrentUser() returns null and this
        // line throws.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        userRef = FirebaseDatabase.getInstance().getReference().child("Users").child(uid);
        // This is a one-time read, so later changes to Users/<uid> do not refresh this screen.
        userRef.addListenerForSingleValueEvent(new TaskDataListener(this, 0));

        FrameLayout adContainer = findViewById(R.id.work_native_ad);
        // The ad loads independently of the task data. NativeAdLoadListener is given the container
        // to place the ad in.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.native_ad_id))
                .forNativeAd(new NativeAdLoadListener(this, adContainer))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public final void onDestroy() {
        // nativeAd is still null if no ad arrived before the screen closed. Otherwise the loaded
        // ad is released here.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
