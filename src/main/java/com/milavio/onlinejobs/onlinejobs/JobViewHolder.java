package com.milavio.onlinejobs.onlinejobs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of OnlineJobs' list. OnlineJobs' adapter looks the views up in cardy_widah and fills
 * these fields.
 */
public final class JobViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView, subtitleView, dateView;
    public Button actionButton;
    public View rootView;

    public JobViewHolder(View itemView) {
        super(itemView);
    }
}
