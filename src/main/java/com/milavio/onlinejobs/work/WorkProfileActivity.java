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
    public static final int INITIAL_STATE = 0;

    public DatabaseReference userRef;
    public DatabaseReference jobsRef;
    public DatabaseReference profileRef;

    // Values of Users/<uid>, as ProfileDataListener reads them.
    public String nameValue;        // bonus
    public String roleValue;        // revenue
    public String emailValue;       // fullname
    public String addressValue;     // taskdate
    public String categoryValue;    // nexttaskkey
    public String phoneValue;       // completedtasknumber
    public String status;           // previousearnings
    public String name;             // referedby
    public String phone;            // myrefernumber
    public String descriptionValue; // reward of the next task
    public String address;          // uid of the referring friend
    public String email;            // bonus of the referring friend
    public String uid;
    public String currentDate;

    public TextView nameText;
    public TextView phoneText;
    public TextView addressText;
    public TextView emailText;
    public TextView roleText;
    public Button backButton;
    public View topCard;
    public View bottomCard;
    public View container;

    public LoadingDialog loadingDialog;
    public PrefsStore preferences;
    public Dialog dialog;
    public ProfileDataListener dataListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_profile);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        dialog = new Dialog(this);
        preferences = new PrefsStore(this);
        // The same form WorkActivity writes to taskdate.
        currentDate = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());

        nameText = findViewById(R.id.dashboard_revenue);
        phoneText = findViewById(R.id.dashboard_bonus);
        addressText = findViewById(R.id.dashboard_name);
        emailText = findViewById(R.id.dashboard_tasks);
        roleText = findViewById(R.id.dashboard_previous);
        topCard = findViewById(R.id.dashboard_top_card);
        bottomCard = findViewById(R.id.dashboard_bottom_card);
        container = findViewById(R.id.dashboard_loading);
        backButton = findViewById(R.id.dashboard_next_task);
        backButton.setEnabled(false);
        findViewById(R.id.dashboard_withdraw).setOnClickListener(new ProfileClickListener(this, 0));
        findViewById(R.id.dashboard_update_email).setOnClickListener(new ProfileClickListener(this, 1));
        findViewById(R.id.dashboard_share).setOnClickListener(new ProfileClickListener(this, 2));

        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        userRef = FirebaseDatabase.getInstance().getReference().child("Users").child(uid);
        dataListener = new ProfileDataListener(this, 2);
        userRef.addValueEventListener(dataListener);

        // InterstitialLoadCallback shows this screen's interstitial as soon as it loads.
        InterstitialAd.load(this, getString(R.string.Interstitial), new AdRequest.Builder().build(),
                new InterstitialLoadCallback(this, 24));
    }

    @Override
    public final void onDestroy() {
        userRef.removeEventListener(dataListener);
        super.onDestroy();
    }
}
