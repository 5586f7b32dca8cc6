/*
 * Runs the work dashboard and keeps it in sync with the user's record. onCreate wires the three
 * action buttons to ProfileClickListener by kind, then registers ProfileDataListener as a
 * persistent listener on Users/<uid>; that listener receives this activity and works through the
 * public fields declared here. The same listener instance is kept in dataListener, so onDestroy
 * can detach it. An interstitial is requested in parallel.
 */
package com.milavio.onlinejobs.work;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.milavio.onlinejobs.InterstitialLoadCallback;
import com.milavio.onlinejobs.LoadingDialog;
import com.milavio.onlinejobs.PrefsStore;
import com.milavio.onlinejobs.R;

import app.work.listeners.ProfileClickListener;
import app.work.listeners.ProfileDataListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The work dashboard, opened from home when the "dashboard" pref is 1. ProfileDataListener (mode 2)
 * fills it from Users/<uid> and offers the next task from Tasks/<nexttaskkey>; ProfileClickListener
 * runs its withdrawal (0), update-email (1) and share (2) buttons.
 */
public class WorkProfileActivity extends AppCompatActivity {

    public DatabaseReference userRef;
    /**
     * Neither this reference nor referrerRef is assigned in this class, so both stay null until
     * other code sets them.
     */
    public DatabaseReference referIdsRef;
    public DatabaseReference referrerRef;

    // Values of Users/<uid>, as ProfileDataListener reads them.
    public String bonus;
    public String revenue;
    public String fullName;
    public String taskDate;
    public String nextTaskKey;
    public String completedTaskNumber;
    public String previousEarnings;
    public String referredBy;
    public String referNumber;      // myrefernumber
    public String nextTaskReward;   // reward of the next task
    public String referrerUid;      // uid of the referring friend
    public String referrerBonus;    // bonus of the referring friend
    public String uid;
    public String currentDate;

    public TextView revenueText;
    public TextView bonusText;
    public TextView fullNameText;
    public TextView tasksText;
    public TextView previousEarningsText;
    public Button nextTaskButton;
    public View topCard;
    public View bottomCard;
    public View loadingView;

    public LoadingDialog loadingDialog;
    public PrefsStore preferences;
    /**
     * Created in onCreate before the click listeners are attached, so it is non-null by the time
     * any button handler runs.
     */
    public Dialog dialog;
    public ProfileDataListener dataListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_profile);
        loadingDialog = new LoadingDialog(this);
        // LoadingDialog ignores Back, so the screen stays blocked until something dismisses it.
        loadingDialog.show();
        dialog = new Dialog(this);
        preferences = new PrefsStore(this);
        // The same form WorkActivity writes to taskdate.
        currentDate = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());

        revenueText = findViewById(R.id.dashboard_revenue);
        bonusText = findViewById(R.id.dashboard_bonus);
        fullNameText = findViewById(R.id.dashboard_name);
        tasksText = findViewById(R.id.dashboard_tasks);
        previousEarningsText = findViewById(R.id.dashboard_previous);
        topCard = findViewById(R.id.dashboard_top_card);
        bottomCard = findViewById(R.id.dashboard_bottom_card);
        loadingView = findViewById(R.id.dashboard_loading);
        nextTaskButton = findViewById(R.id.dashboard_next_task);
        // Starts disabled so it cannot be tapped before the record loads. Nothing in this class
        // enables it again.
        nextTaskButton.setEnabled(false);
        // The int given to ProfileClickListener selects the action: 0 is withdrawal, 1 is update
        // email and 2 is share.
        findViewById(R.id.dashboard_withdraw).setOnClickListener(new ProfileClickListener(this, 0));
        findViewById(R.id.dashboard_update_email).setOnClickListener(new ProfileClickListener(this, 1));
        findViewById(R.id.dashboard_share).setOnClickListener(new ProfileClickListener(this, 2));

        // Requires a signed-in user; getCurrentUser() returns null otherwise. The uid is also kept
        // as a field for the listeners.
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        userRef = FirebaseDatabase.getInstance().getReference().child("Users").child(uid);
        dataListener = new ProfileDataListener(this, 2);
        // addValueEventListener delivers the current data and then every later change, so the
        // dashboard updates live, unlike WorkActivity's one-time read.
        userRef.addValueEventListener(dataListener);

        // InterstitialLoadCallback shows this screen's interstitial as soon as it loads.
        InterstitialAd.load(this, getString(R.string.Interstitial), new AdRequest.Builder().build(),
                new InterstitialLoadCallback(this, 24));
    }

    @Override
    public final void onDestroy() {
        // Detaches the exact instance registered in onCreate. Passing a new instance would leave
        // the original attached and still receiving updates.
        userRef.removeEventListener(dataListener);
        super.onDestroy();
    }
}
