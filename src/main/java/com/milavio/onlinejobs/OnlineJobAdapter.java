/*
 * Shows the "Online Job" postings in RedirectActivity's first list. FirebaseRecyclerAdapter keeps
 * one JobPosting per child of the query, and this class fills an onlinejobs_row view with the
 * title, company and country. Binding also changes views on the activity.
 */
package com.milavio.onlinejobs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firebase.ui.database.FirebaseRecyclerOptions;

import com.firebase.ui.database.FirebaseRecyclerAdapter;

import model.JobPosting;

    class OnlineJobAdapter extends FirebaseRecyclerAdapter<JobPosting, JobViewHolder> {
        /**
         * Kept so that binding can reach the activity's public views.
         */
        final RedirectActivity activity;

        OnlineJobAdapter(RedirectActivity activity, FirebaseRecyclerOptions<JobPosting> options) {
            super(options);
            this.activity = activity;
        }

        @Override
        public final JobViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses onlinejobs_row rather than jobs_row. attachToRoot is false because RecyclerView
            // adds the row itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.onlinejobs_row, parent, false);
            return new JobViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(JobViewHolder viewHolder, int position, JobPosting item) {
            // Runs for each row shown, recycled holders included, so the listener and texts are
            // replaced every time.
            JobViewHolder holder = (JobViewHolder) viewHolder;
            JobPosting model = (JobPosting) item;
            // Code 4 marks this list for JobItemClickListener; the other adapters pass 1 to 3.
            holder.actionButton.setOnClickListener(new JobItemClickListener(
                    this,
                    holder,
                    4
            ));

            // Set text values for the row
            String name = model.getJobtitle();
            holder.nameView.setText(name);

            String bonus = "Company: " + model.getCompany( );
            holder.bonusView.setText(bonus);

            // Unlike the other three adapters, this one leaves statusView untouched.
            String date = model.getCountry( );
            holder.dateView.setText(date);

            // Update UI state in the hosting activity
            activity.emptyAnimation.setVisibility(View.GONE);
            // Like the line above, this runs only once a row binds, so while the query is empty
            // both views keep their layout visibility.
            activity.australiaButton.setVisibility(View.VISIBLE);
        }
    }
