/*
 * Handles a tap on one job row by recording the row's database key on the owning screen. It then
 * either shows a loaded interstitial ad or goes straight to a details screen. kind picks the
 * adapter subclass that this.adapter is cast to and the country label that is sent; each branch
 * repeats the same steps. When an ad is shown, a FullScreenAdCallback is built from this listener
 * and the same kind. selectedJobKey is stored on the screen before the ad shows, so the key is
 * still held there after this method returns.
 */
package com.milavio.onlinejobs;

import android.content.Intent;
import android.view.View;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.milavio.onlinejobs.onlinejobs.OnlineJobsDetails;

public final class JobItemClickListener implements View.OnClickListener {
    /**
     * 0 is JobDisplayActivity.RowAdapter, 1 Australia, 2 Canada, 3 United States, and any other
     * value the online list; adapter must be the matching subclass or the cast throws.
     */
    public final int kind;
    public final FirebaseRecyclerAdapter adapter;
    public final JobViewHolder holder;

    public JobItemClickListener(FirebaseRecyclerAdapter adapter, JobViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View vi) {
        switch (kind) {
            case 0: { {
                final JobDisplayActivity.RowAdapter adapter = (JobDisplayActivity.RowAdapter) this.adapter;
                // getAbsoluteAdapterPosition gives the row's current position, getRef maps it to
                // the row's database reference, and that reference's key is what goes out as the
                // key extra.
                adapter.activity.selectedJobKey = adapter.getRef(holder.getAbsoluteAdapterPosition()).getKey();
                // With an ad loaded, this branch shows it and does not start the details screen
                // itself; without one, the details screen opens at once.
                if (adapter.activity.interstitialAd != null) {
                    adapter.activity.interstitialAd.show(adapter.activity);
                    // The callback is built from this listener and the branch's own kind, 0 here,
                    // so it can reach the same adapter and screen.
                    adapter.activity.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 0));
                } else {
                    Intent intent = new Intent(adapter.activity.getApplicationContext(), JobDetailsActivity.class);
                    intent.putExtra("key", adapter.activity.selectedJobKey);
                    // Only this branch sends the country stored on the screen; the other branches
                    // send a fixed label.
                    intent.putExtra("country", adapter.activity.country);
                    adapter.activity.startActivity(intent);
                }
                return;
            }
            }
            case 1: { {
                final AustraliaJobAdapter adapter = (AustraliaJobAdapter) this.adapter;
                adapter.activity.selectedJobKey = adapter.getRef(holder.getAbsoluteAdapterPosition()).getKey();
                if (adapter.activity.interstitialAd != null) {
                    adapter.activity.interstitialAd.show(adapter.activity);
                    adapter.activity.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 1));
                } else {
                    Intent intent = new Intent(adapter.activity.getApplicationContext(), JobDetailsActivity.class);
                    intent.putExtra("key", adapter.activity.selectedJobKey);
                    intent.putExtra("country", "Australia");
                    adapter.activity.startActivity(intent);
                }
                return;
            }
            }
            case 2: { {
                final CanadaJobAdapter adapter = (CanadaJobAdapter) this.adapter;
                adapter.activity.selectedJobKey = adapter.getRef(holder.getAbsoluteAdapterPosition()).getKey();
                if (adapter.activity.interstitialAd != null) {
                    adapter.activity.interstitialAd.show(adapter.activity);
                    adapter.activity.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 2));
                } else {
                    Intent intent = new Intent(adapter.activity.getApplicationContext(), JobDetailsActivity.class);
                    intent.putExtra("key", adapter.activity.selectedJobKey);
                    intent.putExtra("country", "Canada");
                    adapter.activity.startActivity(intent);
                }
                return;
            }
            }
            case 3: { {
                final UsJobAdapter adapter = (UsJobAdapter) this.adapter;
                adapter.activity.selectedJobKey = adapter.getRef(holder.getAbsoluteAdapterPosition()).getKey();
                if (adapter.activity.interstitialAd != null) {
                    adapter.activity.interstitialAd.show(adapter.activity);
                    adapter.activity.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 3));
                } else {
                    Intent intent = new Intent(adapter.activity.getApplicationContext(), JobDetailsActivity.class);
                    intent.putExtra("key", adapter.activity.selectedJobKey);
                    intent.putExtra("country", "United States");
                    adapter.activity.startActivity(intent);
                }
                return;
            }
            }
            // Any kind other than 0 to 3 is treated as the online list, and its callback gets kind
            // 4.
            default: { {
                final OnlineJobAdapter adapter = (OnlineJobAdapter) this.adapter;
                adapter.activity.selectedJobKey = adapter.getRef(holder.getAbsoluteAdapterPosition()).getKey();
                if (adapter.activity.interstitialAd != null) {
                    adapter.activity.interstitialAd.show(adapter.activity);
                    adapter.activity.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 4));
                } else {
                    // Online jobs open OnlineJobsDetails instead of JobDetailsActivity, with
                    // "Online Job" as the country extra.
                    Intent intent = new Intent(adapter.activity.getApplicationContext(), OnlineJobsDetails.class);
                    intent.putExtra("key", adapter.activity.selectedJobKey);
                    intent.putExtra("country", "Online Job");
                    adapter.activity.startActivity(intent);
                }
                return;
            }
            }
        }
    }
}
