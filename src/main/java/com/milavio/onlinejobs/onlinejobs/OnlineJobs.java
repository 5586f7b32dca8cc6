/*
 * Lists job postings for the country in the "country" intent extra, read live from the Firebase
 * Realtime Database node of that name through a FirebaseRecyclerAdapter. A loading dialog shown
 * first is closed by the adapter on a bound row, on a data change, or on an error. An interstitial
 * is always requested; the banner and native ads only when getAdmobFirefire returns 1. The adapter
 * listens from onCreate until onDestroy.
 */
package com.milavio.onlinejobs.onlinejobs;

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
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.milavio.onlinejobs.AdErrorListener;
import com.milavio.onlinejobs.InterstitialLoadCallback;
import com.milavio.onlinejobs.LoadingDialog;
import com.milavio.onlinejobs.PrefsStore;
import com.milavio.onlinejobs.R;

import model.JobPosting;

public class OnlineJobs extends AppCompatActivity {

    public String country, label;

    public PrefsStore session;
    public InterstitialAd interstitialAd;

    public AdView bannerAd;
    /**
     * bannerAd and nativeAdLoader stay null when the ad flag is not 1.
     */
    public AdLoader nativeAdLoader;
    public LoadingDialog loadingDialog;

    public DatabaseReference jobsRef;
    public RecyclerView jobsList;
    public FirebaseRecyclerAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_jobs);

        loadingDialog = new LoadingDialog(OnlineJobs.this);
        // The dialog is dismissed when a row is bound, or by onDataChanged if the country has no
        // postings.
        loadingDialog.show();

        session = new PrefsStore(this);


        // Used directly as the database path below, so it must be a valid child path.
        country = getIntent().getStringExtra("country");

        AdRequest adRequest = new AdRequest.Builder().build();

        // Unlike the banner and native ads, this request ignores getAdmobFirefire and does not
        // touch the adoption value.
        InterstitialAd.load(this, getString(R.string.interstitial_id), adRequest,
                new InterstitialLoadCallback(this, 3));

        if (session.getAdmobFirefire() == 1){
            bannerAd = findViewById(R.id.adView);

            AdRequest request = new AdRequest.Builder().build();
            bannerAd.loadAd(request);

            // Loaded native ads go to OnlineJobsNativeAdListener with this activity; failures go
            // to AdErrorListener with code 1.
            nativeAdLoader = new AdLoader.Builder(this, getString(R.string.native_ad_id))
                    .forNativeAd(new OnlineJobsNativeAdListener(this))
                    .withAdListener(new AdErrorListener(1))
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build();
            nativeAdLoader.loadAd(new AdRequest.Builder().build());


        }


        // The query covers the whole country node, so each direct child becomes one row mapped to
        // JobPosting.
        jobsRef = FirebaseDatabase.getInstance().getReference(country);

        jobsList = findViewById(R.id.jobsList);
        jobsList.setLayoutManager(new LinearLayoutManager(this));

        // adapter options: JobPosting snapshots read from the country's jobs reference
        FirebaseRecyclerOptions<JobPosting> options = new FirebaseRecyclerOptions.Builder<JobPosting>()
                .setQuery(jobsRef, JobPosting.class).build();


        adapter = new JobsAdapter(options);
        // startListening opens the database subscription that fills and updates the list.
        // onDestroy's stopListening closes it, so the pair brackets the activity's life.
        adapter.startListening();
        jobsList.setAdapter(adapter);


    }

    @Override
    public final void onDestroy() {
        // Stopped before teardown so the adapter no longer delivers updates to views that are
        // being destroyed.
        adapter.stopListening();
        super.onDestroy();
    }

    /** Rows of the jobs list; parent is the screen the row clicks act on. */
    public final class JobsAdapter extends FirebaseRecyclerAdapter<JobPosting, JobViewHolder> {
        public final OnlineJobs parent = OnlineJobs.this;

        public JobsAdapter(FirebaseRecyclerOptions<JobPosting> options) {
            super(options);
        }
            @Override
            protected void onBindViewHolder(@NonNull JobViewHolder holder, int position, @NonNull JobPosting model) {
                // A new listener is set on each bind because a recycled holder may now show a
                // different posting. It receives this adapter and the holder.
                holder.actionButton.setOnClickListener(new JobItemClickListener(this, holder));

                String title = model.getJobtitle();
                // Only the company line gets a prefix. dateView is filled with the posting's
                // country value.
                String subtitle = "Company: " + model.getCompany();


                holder.titleView.setText(title);
                holder.subtitleView.setText(subtitle);
                holder.dateView.setText(model.getCountry());

                // Runs on every bind, so the dialog closes as soon as the first row appears; later
                // binds repeat the call.
                loadingDialog.dismiss();
            }

            // Called once the whole node has loaded, with or without rows.
            @Override
            public void onDataChanged() {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(@NonNull DatabaseError error) {
                // A read error also closes the dialog; nothing else in this class reports the
                // error.
                loadingDialog.dismiss();
            }

            @NonNull
            @Override
            public JobViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // attachToRoot is false because RecyclerView attaches the row itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardy_widah, parent, false);

                // Views are looked up once per holder and cached in its fields, so binding only
                // sets text and the listener.
                JobViewHolder holder = new JobViewHolder(view);
                holder.titleView = view.findViewById(R.id.name);
                holder.subtitleView = view.findViewById(R.id.comp_name);
                holder.dateView = view.findViewById(R.id.country);
                TextView descView = view.findViewById(R.id.cdesc);
                holder.actionButton = view.findViewById(R.id.spplybtn);


                holder.rootView = view;
                return holder;
            }
    }
}
