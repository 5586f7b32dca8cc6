/*
 * Looks up a job row's title, bonus, posted date, status text and apply button once, when the row
 * is created, so binding code can reuse the views without repeating findViewById.
 */
package com.milavio.onlinejobs;

import androidx.recyclerview.widget.RecyclerView;

public final class JobViewHolder extends RecyclerView.ViewHolder {
    public final android.view.View itemView;
    public final android.widget.Button actionButton;
    public final android.widget.TextView nameView;
    public final android.widget.TextView bonusView;
    public final android.widget.TextView statusView;
    public final android.widget.TextView dateView;

    public JobViewHolder(android.view.View itemView) {
        super(itemView);
        // findViewById returns null for an id the row layout lacks, so the inflated layout must
        // contain all five ids.
        nameView = itemView.findViewById(R.id.job_title);
        bonusView = itemView.findViewById(R.id.job_bonus);
        dateView = itemView.findViewById(R.id.posteddate);
        statusView = itemView.findViewById(R.id.job_status);
        actionButton = itemView.findViewById(R.id.apply_button);
        this.itemView = itemView;
    }
}
