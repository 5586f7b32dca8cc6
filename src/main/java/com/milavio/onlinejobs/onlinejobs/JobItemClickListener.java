/*
 * Opens the details screen for a tapped job row, showing an interstitial ad first when the list
 * screen has one loaded. The row's key is saved on the list screen before the ad check, so either
 * path, direct or after FullScreenAdCallback type 0, reads the same key.
 */
package com.milavio.onlinejobs.onlinejobs;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class JobItemClickListener implements View.OnClickListener {
    public final OnlineJobs.JobsAdapter jobs;
    public final JobViewHolder holder;

    public JobItemClickListener(OnlineJobs.JobsAdapter jobs, JobViewHolder jobViewHolder) {
        this.jobs = jobs;
        this.holder = jobViewHolder;
    }

    @Override
    public final void onClick(View view) {
        final OnlineJobs.JobsAdapter adapter = this.jobs;
        OnlineJobs onlineJobs = adapter.parent;
        // The holder's absolute adapter position picks the item's database reference, whose key
        // identifies the job.
        onlineJobs.label = adapter.getRef(this.holder.getAbsoluteAdapterPosition()).getKey();
        OnlineJobs onlineJobs2 = adapter.parent;
        InterstitialAd interstitialAd = onlineJobs2.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(onlineJobs2);
            adapter.parent.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 0));
            return;
        }
        Intent intent = new Intent(adapter.parent.getApplicationContext(), OnlineJobsDetails.class);
        intent.putExtra("key", adapter.parent.label);
        intent.putExtra("country", adapter.parent.country);
        adapter.parent.startActivity(intent);
    }
}
