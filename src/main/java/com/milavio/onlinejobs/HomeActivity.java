/*
 * Home screen with bottom navigation, a banner ad, a logout button and the freelance fragment
 * shown first. onCreate builds the views and dialogs and leaves the loading dialog showing.
 * onStart sends a signed-out user to LoginActivity with the task cleared; otherwise it attaches a
 * HomeBalanceListener to Users/<uid>, which onStop detaches. The HomeBalanceListener class serves
 * both as the navigation listener and as the database listener.
 */
package com.milavio.onlinejobs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import app.ui.profile.FreelanceStartFragment;
import app.ui.profile.ProfileFragment;
import app.ui.profile.SecondaryFragment;

public class HomeActivity extends AppCompatActivity {
    public LoadingDialog loadingDialog;
    public BottomNavigationView bottomNavigation;
    public FirebaseAuth auth;
    public String userLabel;
    public String userId;
    public Dialog noticeDialog;
    public AdView adView;
    public PrefsStore prefsStore;
    public String bonus;
    /**
     * The three fragments are built once per activity instance and reused on each navigation
     * switch.
     */
    public final SecondaryFragment secondaryFragment = new SecondaryFragment();
    public final FreelanceStartFragment freelanceFragment = new FreelanceStartFragment();
    public final ProfileFragment profileFragment = new ProfileFragment();
    public TextView headerText;
    // The Users/<uid> listener of the current start; onStop removes it.
    public DatabaseReference userRef;
    public ValueEventListener userListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        noticeDialog = new Dialog(this);
        loadingDialog = new LoadingDialog(this);
        // Shown before any user data arrives; nothing in this class dismisses it.
        loadingDialog.show();
        prefsStore = new PrefsStore(this);
        headerText = findViewById(R.id.header_text);

        auth = FirebaseAuth.getInstance();
        FirebaseDatabase.getInstance().getReference().child("Users");
        bottomNavigation = findViewById(R.id.bottom_navigation);
        // Runs on every onCreate, so after recreation the container again shows the freelance
        // fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, freelanceFragment).commit();

        bottomNavigation.setOnItemSelectedListener(new HomeBalanceListener(this));
        MobileAds.initialize(this, new AdInitializationListener(0));

        adView = findViewById(R.id.adView);
        // The banner request is made right after initialize is called, not from its completion
        // callback.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Button logoutButton = findViewById(R.id.button_logout);
        logoutButton.setOnClickListener(new HomeClickListener(this, 0));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the login screen can't
        // return here, and finish ends this instance as well.
        if (auth.getCurrentUser() == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            FirebaseUser currentUser = auth.getCurrentUser();
            userId = currentUser.getUid();
            FirebaseDatabase database = FirebaseDatabase.getInstance();
            DatabaseReference userRef = database.getReference().child("Users").child(userId);
            ValueEventListener userListener = new HomeBalanceListener(this);
            // The listener fires once with the current data and again on each change until it is
            // removed.
            userRef.addValueEventListener(userListener);
            this.userRef = userRef;
            this.userListener = userListener;
        }
    }

    /**
     * If onStart took the signed-out branch on the first start, userRef is still null and there is
     * nothing to remove.
     */
    @Override
    public final void onStop() {
        // onStart adds a new one on the next start.
        if (userRef != null) {
            userRef.removeEventListener(userListener);
        }
        super.onStop();
    }
}
