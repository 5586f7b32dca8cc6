/*
 * Shows the job postings stored under one country node of Firebase Realtime Database as a
 * scrolling list, with optional interstitial, banner and native ads. onCreate reads the country
 * from the launching intent and uses it both for the heading and as the database path. It then
 * wires a FirebaseRecyclerAdapter subclass that binds each child to a row and closes the loading
 * dialog shown at the start. Ads are requested only when the stored ad flag equals 1. The adapter
 * listens from onCreate until onDestroy, so those two calls must stay paired.
 */
package com.milavio.onlinejobs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import model.JobPosting;

public class JobDisplayActivity extends AppCompatActivity {

    /**
     * Points at the node named by the country extra; it is the query the adapter listens to.
     */
    public DatabaseReference databaseReference;
    public FirebaseRecyclerAdapter<JobPosting, JobViewHolder> adapter;
    public String selectedJobKey;
    TextView jobstext;
    /**
     * Read from the "country" intent extra; when the extra is absent it is null and the heading
     * reads "Jobs in null".
     */
    public String country;
    public RecyclerView recyclerView;
    /**
     * Shown at the start of onCreate and dismissed from the adapter callbacks: on a row bind, on
     * data change or on error.
     */
    public LoadingDialog progressDialog;
    // Create Ad objects.
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public com.google.android.gms.ads.AdView bannerAdView;
    /**
     * Kept as a field so the loader outlives onCreate; each native ad it delivers is handed to
     * NativeAdLoadListener.
     */
    public AdLoader nativeAdLoader;

    /**
     * Source of the ad switch: getAdmobFirefire() must return 1 for any ad on this screen to be
     * requested.
     */
    public PrefsStore adConfig;

    /** The row adapter; JobItemClickListener kind 0 reaches this screen through its activity. */
    public abstract class RowAdapter extends FirebaseRecyclerAdapter<JobPosting, JobViewHolder> {
        /**
         * As an inner-class field this is always the activity instance that created the adapter,
         * so its public fields are reachable from the adapter.
         */
        public final JobDisplayActivity activity = JobDisplayActivity.this;

        /**
         * Passes the query options straight to FirebaseRecyclerAdapter; the class stays abstract,
         * so onCreate supplies the row binding.
         */
        RowAdapter(FirebaseRecyclerOptions<JobPosting> options) {
            super(options);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confuse);
        progressDialog = new LoadingDialog(this);
        // Shown before any data is requested; every dismissal happens in the adapter callbacks
        // further down.
        progressDialog.show();

        adConfig = new PrefsStore(this);

        jobstext = findViewById(R.id.jobstext);

        Intent intent = getIntent();
        country = intent.getStringExtra("country");
        jobstext.setText("Jobs in " + country);

        // Load ads only when they are enabled
        if(adConfig.getAdmobFirefire() == 1){
            // Interstitial Ads
            AdRequest adRequest = new AdRequest.Builder().build();
            // The interstitial is only stored in interstitialAd once loaded; it stays null if
            // loading fails or until this callback runs.
            com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.admob_interstitial), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    interstitialAd = ad;
                }
            });

            // Banner Ads
            bannerAdView = findViewById(R.id.bannerAdView);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            // The banner view is only looked up and loaded when ads are enabled.
            bannerAdView.loadAd(adRequest1);

            // Native Advanced Ads
            AdLoader.Builder builder =
                    new AdLoader.Builder(this, getString(R.string.admob_native))
                            .forNativeAd(
                                    new NativeAd.OnNativeAdLoadedListener() {
                                        // OnLoadedListener implementation.
                                        @Override
                                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                                            // The ad can arrive after the screen has been
                                            // destroyed; it is then released instead of being
                                            // bound to views that are gone.
                                            if (isDestroyed()) {
                                                unifiedNativeAd.destroy();
                                                return;
                                            }
                                            // NativeAdLoadListener binds the ad to the template
                                            // and shows its container.
                                            new NativeAdLoadListener(JobDisplayActivity.this).onNativeAdLoaded(unifiedNativeAd);
                                        }
                                    });

            AdLoader adLoader =
                    builder
                            .withAdListener(
                                    new AdListener() {
                                        // Load failures are ignored, so the native ad container is
                                        // simply never filled.
                                        @Override
                                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                        }
                                    })
                            .withNativeAdOptions(
                                    new NativeAdOptions.Builder()
                                            // Methods in the NativeAdOptions.Builder class can be
                                            // used here to specify individual options settings.
                                            .build())
                            .build();
            nativeAdLoader = adLoader;
            adLoader.loadAd(new AdRequest.Builder().build());
        }

        // Setup database reference for the selected country
        databaseReference = FirebaseDatabase.getInstance().getReference(country);

        // Setup RecyclerView
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(JobDisplayActivity.this, LinearLayoutManager.VERTICAL, false));

        // Each child of the country node is deserialized into a JobPosting; no sort or filter is
        // applied to the query here.
        FirebaseRecyclerOptions<JobPosting> options = new FirebaseRecyclerOptions.Builder<JobPosting>()
                .setQuery(databaseReference, JobPosting.class)
                .build();

        // Anonymous subclass of RowAdapter that supplies the row binding, the view creation and
        // the loading-state callbacks.
        adapter = new RowAdapter(options) {
            @Override
            protected void onBindViewHolder(@NonNull JobViewHolder holder, int position, @NonNull JobPosting model) {
                // Handle click events
                holder.itemView.setOnClickListener(view -> {
                    // The position is read at click time, not captured at bind time, because rows
                    // can move or disappear after binding; NO_POSITION means the row is being
                    // removed, so the click is dropped.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        // Inside the lambda, this is still the adapter, not the activity;
                        // JobItemClickListener gets the adapter plus the holder with kind 0.
                        new JobItemClickListener(this, holder, 0).onClick(view);
                    }
                });

                // Set job details
                holder.nameView.setText(model.getJobtitle());
                holder.bonusView.setText("Company: " + model.getCompany());
                holder.statusView.setText("Designation: " + model.getJobtitle());
                // The date slot shows the posting's country field.
                holder.dateView.setText(model.getCountry());

                // The loading dialog closes when the first row is bound. If the country node has
                // no children, no row is ever bound and onDataChanged below closes it.
                progressDialog.dismiss();
            }

            // Called once the whole node has loaded, with or without rows.
            @Override
            public void onDataChanged() {
                progressDialog.dismiss();
            }

            @Override
            public void onError(@NonNull DatabaseError error) {
                // A failed or denied read still closes the dialog; the list then stays empty.
                progressDialog.dismiss();
            }

            @NonNull
            @Override
            public JobViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflated with attachToRoot false because RecyclerView attaches row views itself.
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.sample, parent, false);
                return new JobViewHolder(view);
            }
        };

        // Listening starts here rather than in onStart, so it covers the whole lifetime of the
        // activity.
        adapter.startListening();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // Pairs with startListening in onCreate; without it the database listener would keep the
        // adapter and activity referenced after the screen closes.
        adapter.stopListening();
        super.onDestroy();
    }
}
