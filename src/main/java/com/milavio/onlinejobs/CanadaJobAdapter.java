/*
 * Shows the Canada job postings in one of RedirectActivity's lists. FirebaseRecyclerAdapter keeps
 * one JobPosting per child of the query it is given, and this class fills a jobs_row view with the
 * posting's title, company and country. Binding also changes views on the hosting activity.
 */
package com.milavio.onlinejobs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firebase.ui.database.FirebaseRecyclerOptions;

import com.firebase.ui.database.FirebaseRecyclerAdapter;

import model.JobPosting;

    class CanadaJobAdapter extends FirebaseRecyclerAdapter<JobPosting, JobViewHolder> {
        /**
         * Kept so that binding can reach the activity's public views.
         */
        final RedirectActivity activity;

       CanadaJobAdapter(RedirectActivity activity, FirebaseRecyclerOptions<JobPosting> options) {
            super(options);
            this.activity = activity;
        }

        @Override
        public final JobViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself, while parent still
            // supplies the layout params.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.jobs_row, parent, false);
            return new JobViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(JobViewHolder viewHolder, int position, JobPosting item) {
            // Runs for each row shown, recycled holders included, so the listener and texts are
            // replaced every time.
            JobViewHolder holder = (JobViewHolder) viewHolder;
            JobPosting model = (JobPosting) item;
            // Code 2 marks this list for JobItemClickListener; the other adapters pass 1, 3 and 4.
            holder.actionButton.setOnClickListener(new JobItemClickListener(
                    this,
                    holder,
                    2
            ));

            // Set text values for the row
            String name = model.getJobtitle();
            holder.nameView.setText(name);

            String bonus = "Company: " + model.getCompany( );
            holder.bonusView.setText(bonus);

            // Repeats the title after a prefix, e.g. a title of Nurse gives "Designation: Nurse".
            String status = "Designation: " + model.getJobtitle();
            holder.statusView.setText(status);

            String date = model.getCountry( );
            holder.dateView.setText(date);

            // Update UI state in the hosting activity
            activity.canadaAnimation.setVisibility(View.GONE);
            // Like the line above, this runs only once a row binds, so while the Canada query is
            // empty both views keep their layout visibility.
            activity.usButton.setVisibility(View.VISIBLE);
        }
    }
