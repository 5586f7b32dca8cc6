/*
 * Drives a screen with a navigation drawer and four horizontal job lists fed by the Firebase nodes
 * "Online Job", "United States", "Canada" and "Australia". onCreate first checks notifications,
 * then starts them, asks for the permission or opens the settings page. It then binds views, loads
 * a native and a banner ad, attaches the lists and listens to AdStatus and, for a signed-in user,
 * to that user's node under Users. The list adapters reach back into this activity's public views
 * to hide animations and reveal buttons once rows arrive. The open* methods record a target in
 * pendingDestination and then either show the interstitial or start the target screen at once;
 * launchDestination turns a recorded target into an Intent.
 */
package com.milavio.onlinejobs;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.milavio.onlinejobs.onlinejobs.OnlineJobs;
import com.milavio.onlinejobs.work.WorkProfileActivity;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import model.JobPosting;

public class RedirectActivity extends AppCompatActivity {

    /**
     * Starting value of pendingDestination. launchDestination starts nothing for it, nor for any
     * value outside 1 to 5.
     */
    public static final int NONE = 0;

    public Button actionButton;
    public CardView dashboardCard;
    /**
     * Read inside its own result callback so that the request can be asked again.
     */
    public ActivityResultLauncher<String> permissionLauncher;
    public FirebaseAuth auth;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public ActionBarDrawerToggle drawerToggle;
    public FirebaseUser currentUser;
    /**
     * Source of the "dashboard" int read by checkDashboard and onResume; a missing value is read
     * as 0.
     */
    public PrefsStore sessionPrefs;
    public LoadingDialog loadingDialog;
    public String userName, userId, userInfo;
    public TextView statusText, userStatusText, usButton, canadaButton, onlineJobButton, australiaButton;
    /**
     * Each is hidden by one adapter's bind: usAnimation by Australia, canadaAnimation by Canada,
     * emptyAnimation by the online adapter and loadingAnimation by the US adapter.
     */
    public LottieAnimationView loadingAnimation, usAnimation, canadaAnimation, emptyAnimation;
    /**
     * Reassigned for each list in onCreate, so afterwards it refers only to the Australia adapter.
     * onDestroy therefore reaches every adapter through its RecyclerView.
     */
    public FirebaseRecyclerAdapter jobAdapter;
    public RecyclerView onlineJobsList, usJobsList, canadaJobsList, australiaJobsList;
    public Dialog firstDialog, secondDialog;
    public String bonus;
    /** Database key of the home-list row tapped last, opened after the interstitial. */
    public String selectedJobKey;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    /** The AdStatus and Users/<userId> listeners, removed in onDestroy. */
    public UserDataListener adStatusListener, userListener;
    /**
     * Checked by each open* method: when it is non-null the ad is shown instead of the target
     * screen being started.
     */
    public InterstitialAd interstitialAd;
    /**
     * Target recorded by the last open* call: 2 online, 3 United States, 4 Canada, 5 Australia. 1
     * is read by launchDestination but never assigned in this class.
     */
    public int pendingDestination = NONE;

    /**
     * Maps the recorded target to a screen. 1 opens HomeActivity with no extra and 2 opens
     * OnlineJobs; 3 to 5 open JobDisplayActivity. Each of 2 to 5 adds a "country" extra equal to
     * its list's database node, e.g. 4 gives "Canada". pendingDestination is not reset, so a
     * second call starts the same screen again.
     */
    public static void launchDestination(RedirectActivity activity) {
        Intent i = null;

        if (activity.pendingDestination == 1) {
            i = new Intent(activity, HomeActivity.class);

        } else if (activity.pendingDestination == 2) {
            i = new Intent(activity, OnlineJobs.class);
            i.putExtra("country", "Online Job");

        } else if (activity.pendingDestination == 3) {
            i = new Intent(activity, JobDisplayActivity.class);
            i.putExtra("country", "United States");

        } else if (activity.pendingDestination == 4) {
            i = new Intent(activity, JobDisplayActivity.class);
            i.putExtra("country", "Canada");

        } else if (activity.pendingDestination == 5) {
            i = new Intent(activity, JobDisplayActivity.class);
            i.putExtra("country", "Australia");
        }

        // i is still null only when no branch matched, e.g. NONE.
        if (i != null) activity.startActivity(i);
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_redirect);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull fails at once if setSupportActionBar left no action bar in place.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        // Registered in onCreate because a result launcher has to exist before the activity is
        // started.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    // Boolean.TRUE.equals treats a null result as a denial.
                    if (Boolean.TRUE.equals(isGranted)){
                        // Permission is granted
                        startNotifications();
                    } else {
                        // Permission is denied, direct the user to app settings
                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        // Asked again only while Android still shows the request. Once it is
                        // denied for good, a request returns denied at once, so settings open.
                        if (currentapiVersion >= android.os.Build.VERSION_CODES.TIRAMISU && shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                        } else {
                            // Here no request can be shown, so the user is sent to a system page
                            // with a toast saying why.
                            Toast.makeText(RedirectActivity.this, "Please enable notifications for this app in Settings.", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                            } else {
                                // The per-app notification page exists only from Android 8, so
                                // older versions open the app details page through a package: URI.
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                            }
                            startActivity(intent);
                        }
                    }
                });
        // Check if notification permission is granted
        NotificationManagerCompat checker = NotificationManagerCompat.from(this);
        // When notifications are already on, no request is made at all.
        if (checker.areNotificationsEnabled()) {
            // Permission is granted, start the PersistentNotificationService
            startNotifications();
        } else {
            // Permission is not granted, request it
            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
            // POST_NOTIFICATIONS is a runtime permission only from Android 13, so on older
            // versions the settings page is the only route.
            if (currentapiVersion >= android.os.Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            } else{
                Toast.makeText(RedirectActivity.this, "Please enable notifications for this app in Settings.", Toast.LENGTH_LONG).show();
                Intent intent = new Intent();
                if (currentapiVersion >= android.os.Build.VERSION_CODES.O) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                } else {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                }
                startActivity(intent);
            }
        }
        NotificationManagerCompat checker2 = NotificationManagerCompat.from(this);
        if (checker2.areNotificationsEnabled()) {
            // Permission is granted, start the PersistentNotificationService
            startNotifications();
        }
        loadingDialog = new LoadingDialog(RedirectActivity.this);
        sessionPrefs = new PrefsStore(RedirectActivity.this);
        Dialog diaLoading = new Dialog(RedirectActivity.this);
        firstDialog = new Dialog(RedirectActivity.this);
        secondDialog = new Dialog(RedirectActivity.this);
        auth = FirebaseAuth.getInstance();
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = database.getReference();
        // Stays up while the lists and ads are set up; within onCreate it is dismissed only on the
        // signed-out branch.
        loadingDialog.show();
        TextView notificationCount = findViewById(R.id.noti_cnt);
        statusText = findViewById(R.id.statusABN);
        LinearLayout usa = findViewById(R.id.UsaJobIcon);
        LinearLayout canada = findViewById(R.id.CanadaJobIcon);
        LinearLayout australia = findViewById(R.id.AustraliaJobIcon);
        LinearLayout online = findViewById(R.id.OnlineJobIcon);
        LinearLayout uk = findViewById(R.id.UkJobIcon);
        actionButton = findViewById(R.id.actionButton);
        dashboardCard = findViewById(R.id.dashboard);


        // actionButton gets code 0, and the controls below get 3 to 9, one code each.
        actionButton.setOnClickListener(new RedirectClickListener(this, 0));
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(
                this,
                drawerLayout,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        );
        // register the toggle as a drawer listener
        drawerLayout.addDrawerListener(drawerToggle);
        // sync the toggle's indicator with the current drawer state
        drawerToggle.syncState();

        // Shows the home icon that onOptionsItemSelected hands to the drawer toggle.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        navigationView = findViewById(R.id.nav_view);
        // inflate and attach the header view; it is needed to find userStatus below
        View view = navigationView.inflateHeaderView(R.layout.nav_header);

        userStatusText = view.findViewById(R.id.userStatus);
        // Drawer taps go to UserDataListener with code 2. Codes 1 and 0 of the same class watch
        // the AdStatus and user nodes further down.
        navigationView.setNavigationItemSelectedListener(new UserDataListener(this, 2));
        emptyAnimation = findViewById(R.id.empty_animation);
        loadingAnimation = findViewById(R.id.loading_animation);
        canadaAnimation = findViewById(R.id.canadaempty_animation);
        usAnimation = findViewById(R.id.emptyus_animation);
        onlineJobsList = findViewById(R.id.onlineJobsList);
        usJobsList = findViewById(R.id.usJobsList);
        canadaJobsList = findViewById(R.id.canadaJobsList);
        australiaJobsList = findViewById(R.id.australiaJobsList);
        FrameLayout nativeAdLayout = findViewById(R.id.nativeAd);
        // The unit id comes from a string resource, and NativeAdListener receives the FrameLayout
        // to fill.
        nativeAdLoader = new MaxNativeAdLoader(getString(R.string.maxmedia_native_ad), this);
        nativeAdLoader.setNativeAdListener(new NativeAdListener(this, nativeAdLayout));
        nativeAdLoader.loadAd();
        // Load the banner into MaxAdView
        MaxAdView adView = findViewById(R.id.ad_view);
        adView.loadAd();
        TextView onlineCount = findViewById(R.id.ad_cap);
        australiaButton = findViewById(R.id.australiaButton);
        australiaButton.setOnClickListener(new RedirectClickListener(RedirectActivity.this, 3));
        Button ukButton = findViewById(R.id.ukButton);
        ukButton.setOnClickListener(new RedirectClickListener(RedirectActivity.this, 4));
        Button usPressed = findViewById(R.id.usPressed);
        usPressed.setOnClickListener(new RedirectClickListener(RedirectActivity.this, 5));
        onlineJobButton = findViewById(R.id.onlineJobButton);
        onlineJobButton.setOnClickListener(new RedirectClickListener(RedirectActivity.this, 6));
        usButton = findViewById(R.id.usButton);
        usButton.setOnClickListener(new RedirectClickListener(RedirectActivity.this, 7));
        canadaButton = findViewById(R.id.canadaButton);
        canadaButton.setOnClickListener(new RedirectClickListener(RedirectActivity.this, 8));
        TextView privacyPolicy = findViewById(R.id.privacy);
        privacyPolicy.setOnClickListener(new RedirectClickListener(RedirectActivity.this, 9));
        adStatusListener = new UserDataListener(this, 1);
        // Kept in a field because onDestroy must pass this same object to removeEventListener.
        FirebaseDatabase.getInstance().getReference().child("AdStatus").addValueEventListener(adStatusListener);
        DatabaseReference jobPostings = FirebaseDatabase.getInstance().getReference("Online Job");
        // Each list is set up in the same order: horizontal layout manager, then options for one
        // node with rows parsed as JobPosting, then the adapter, startListening and setAdapter.
        onlineJobsList.setLayoutManager(new LinearLayoutManager(RedirectActivity.this, LinearLayoutManager.HORIZONTAL, false));
        FirebaseRecyclerOptions<JobPosting> jobOptions = new FirebaseRecyclerOptions.Builder<JobPosting>().setQuery(jobPostings, JobPosting.class).build();
        jobAdapter = new OnlineJobAdapter(this, jobOptions);
        // Rows, and with them the adapters' changes to this activity's views, appear only after
        // data for the node arrives.
        jobAdapter.startListening();
        onlineJobsList.setAdapter(jobAdapter);
        DatabaseReference us = FirebaseDatabase.getInstance().getReference("United States");
        usJobsList.setLayoutManager(new LinearLayoutManager(RedirectActivity.this, LinearLayoutManager.HORIZONTAL, false));
        jobOptions = new FirebaseRecyclerOptions.Builder<JobPosting>().setQuery(us, JobPosting.class).build();
        // jobAdapter now points at the US adapter; the online adapter stays reachable only through
        // onlineJobsList.
        jobAdapter = new UsJobAdapter(this, jobOptions);
        jobAdapter.startListening();
        usJobsList.setAdapter(jobAdapter);
        DatabaseReference canadaJobs = FirebaseDatabase.getInstance().getReference("Canada");
        canadaJobsList.setLayoutManager(new LinearLayoutManager(RedirectActivity.this, LinearLayoutManager.HORIZONTAL, false));
        jobOptions = new FirebaseRecyclerOptions.Builder<JobPosting>().setQuery(canadaJobs, JobPosting.class).build();
        jobAdapter = new CanadaJobAdapter(this, jobOptions);
        jobAdapter.startListening();
        canadaJobsList.setAdapter(jobAdapter);
        DatabaseReference australiaJobs = FirebaseDatabase.getInstance().getReference("Australia");
        australiaJobsList.setLayoutManager(new LinearLayoutManager(RedirectActivity.this, LinearLayoutManager.HORIZONTAL, false));
        jobOptions = new FirebaseRecyclerOptions.Builder<JobPosting>().setQuery(australiaJobs, JobPosting.class).build();
        jobAdapter = new AustraliaJobAdapter(this, jobOptions);
        jobAdapter.startListening();
        australiaJobsList.setAdapter(jobAdapter);
        // Read once here. checkDashboard later decides on this stored value.
        currentUser = auth.getCurrentUser();
        if (currentUser == null) {
            userStatusText.setText("User not signed in");
            // With nobody signed in, no user listener is attached, so the dialog is closed here.
            loadingDialog.dismiss();
        } else {
            userId = auth.getCurrentUser().getUid();
            // userId stays in a field because onDestroy rebuilds the Users/<userId> path to remove
            // this listener.
            userListener = new UserDataListener(this, 0);
            FirebaseDatabase.getInstance().getReference().child("Users").child(userId).addValueEventListener(userListener);
        }
    }

    /** The four lists and the two value listeners started in onCreate end with this activity. */
    @Override
    public final void onDestroy() {
        ((FirebaseRecyclerAdapter) onlineJobsList.getAdapter()).stopListening();
        ((FirebaseRecyclerAdapter) usJobsList.getAdapter()).stopListening();
        ((FirebaseRecyclerAdapter) canadaJobsList.getAdapter()).stopListening();
        ((FirebaseRecyclerAdapter) australiaJobsList.getAdapter()).stopListening();
        FirebaseDatabase.getInstance().getReference().child("AdStatus").removeEventListener(adStatusListener);
        // userListener and userId are both unset when nobody was signed in at onCreate, so the
        // path is built only when the listener exists.
        if (userListener != null) {
            FirebaseDatabase.getInstance().getReference().child("Users").child(userId).removeEventListener(userListener);
        }
        super.onDestroy();
    }

    /**
     * Starts PersistentNotificationService, through CompatUtils.startForegroundCompat on Android 8
     * and later and startService before that. It then queues NotificationWorker to repeat every
     * hour.
     */
    public final void startNotifications() {
        Intent intent = new Intent(this, PersistentNotificationService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CompatUtils.startForegroundCompat(this, intent);
        } else {
            startService(intent);
        }

        WorkRequest job =
                new PeriodicWorkRequest.Builder(NotificationWorker.class, 1, TimeUnit.HOURS)
                        .build();

        // enqueue does not replace earlier work; each call adds another hourly request.
        WorkManager.getInstance(this).enqueue(job);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the icon enabled in onCreate. Other items, or a null item, go to
        // the default handling.
        if (item != null && item.getItemId() == android.R.id.home) {
            drawerToggle.onOptionsItemSelected(item); // toggles the drawer
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Records target 2, then needs a connected network. If an interstitial is loaded, it only
     * shows the ad; otherwise it opens OnlineJobs with "country" set to "Online Job" at once. When
     * offline it shows a toast, but pendingDestination stays set.
     */
    public final void openOnlineJobs() {
        pendingDestination = 2;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no network, which counts as offline.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {
            // There's an active data connection
            if (interstitialAd != null) {
                interstitialAd.show(this); // Show ad first
            } else {
                // Ad not loaded, redirect immediately
                Intent intent = new Intent(this, OnlineJobs.class);
                intent.putExtra("country", "Online Job");
                startActivity(intent);
            }
        } else {
            Toast.makeText(RedirectActivity.this, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Signed-out users go to MainActivity. A signed-in user reaches WorkProfileActivity only when
     * "dashboard" is 1; any other value, including the default 0, closes the drawer and shows a
     * hint.
     */
    public final void checkDashboard(){
        if (currentUser == null) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            Toast.makeText(this, "Must Register/Login to continue", Toast.LENGTH_SHORT).show();
        }
        else {
            int currentStatus = sessionPrefs.prefs.getInt("dashboard", 0);
            if (currentStatus == 1){
                Intent intent = new Intent(this, WorkProfileActivity.class);
                startActivity(intent);
            } else {
                drawerLayout.closeDrawers();
                Toast.makeText(this, "Apply job first.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same flow as openOnlineJobs with target 3, opening JobDisplayActivity for "United States"
     * when no interstitial is loaded.
     */
    public final void openUnitedStates() {
        pendingDestination = 3;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {
            // There's an active data connection
            if (interstitialAd != null) {
                interstitialAd.show(this); // Show ad first
            } else {
                // Ad not loaded, redirect immediately
                Intent intent = new Intent(this, JobDisplayActivity.class);
                intent.putExtra("country", "United States");
                startActivity(intent);
            }
        } else {
            Toast.makeText(RedirectActivity.this, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow with target 5 and "Australia".
     */
    public final void openAustralia() {
        pendingDestination = 5;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {
            // There's an active data connection
            if (interstitialAd != null) {
                interstitialAd.show(this); // Show ad first
            } else {
                // Ad not loaded, redirect immediately
                Intent intent = new Intent(this, JobDisplayActivity.class);
                intent.putExtra("country", "Australia");
                startActivity(intent);
            }
        } else {
            Toast.makeText(RedirectActivity.this, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow with target 4 and "Canada". Each open* code matches its branch in
     * launchDestination.
     */
    public final void openCanada() {
        pendingDestination = 4;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {
            // There's an active data connection
            if (interstitialAd != null) {
                interstitialAd.show(this); // Show ad first
            } else {
                // Ad not loaded, redirect immediately
                Intent intent = new Intent(this, JobDisplayActivity.class);
                intent.putExtra("country", "Canada");
                startActivity(intent);
            }
        } else {
            Toast.makeText(RedirectActivity.this, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResume(){
        super.onResume();
        int count = sessionPrefs.prefs.getInt("completed", 0);
        int claimed = sessionPrefs.prefs.getInt("claimed", 0);
        int currentStatus = sessionPrefs.prefs.getInt("dashboard", 0);
        // Only ever shows the card. Any other value leaves its visibility as it was, so a card
        // shown once stays shown while this activity lives.
        if (currentStatus == 1) {
            dashboardCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onBackPressed() {
        // While finishing, back goes straight to the default handling with no dialog.
        if (isFinishing()) {
            super.onBackPressed();
            return;
        }
        // YES goes to ExitDialogListener and NO to a listener that does nothing, so only YES acts.
        new AlertDialog.Builder(RedirectActivity.this)
                .setMessage("Are you sure you want to exit?")
                .setIcon(android.R.drawable.stat_notify_error)
                .setTitle("Alert")
                .setPositiveButton("YES", new ExitDialogListener(this))
                .setNegativeButton("NO", new NoOpDialogListener())
                .show();
    }


    /**
     * Checks the network before asking; when offline only a toast is shown. The dialog has a
     * single YES button, handled by DialogActionListener with code 0, so closing it any other way
     * takes no action.
     */
    public final void confirmLogout() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        if (isConnected) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(RedirectActivity.this);
            builder.setTitle("Account Logout");
            builder.setMessage("Do you want to logout?");
            DialogActionListener logoutListener = new DialogActionListener(this, 0);
            builder.setPositiveButton("YES", logoutListener);
            builder.create().show();
        } else {
            Toast.makeText(RedirectActivity.this, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show();
        }
    }

}
