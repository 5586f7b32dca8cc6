/*
 * Serves HomeActivity in two roles. As the bottom navigation listener it swaps the matching
 * fragment into fragment_container. As a Firebase value listener it copies the user's bonus into
 * the activity, shows it in the header and closes the loading dialog.
 */
package com.milavio.onlinejobs;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class HomeBalanceListener implements NavigationBarView.OnItemSelectedListener, ValueEventListener {
    public final HomeActivity activity;

    public HomeBalanceListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    /** Shows the tab's fragment in the container. */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment fragment;
        int id = item.getItemId();
        if (id == R.id.nav_profile) {
            fragment = activity.profileFragment;
        } else if (id == R.id.nav_secondary) {
            fragment = activity.secondaryFragment;
        } else {
            // Any item other than profile or secondary, including an unknown id, falls back to the
            // freelance fragment.
            fragment = activity.freelanceFragment;
        }
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment).commit();
        // Returning true lets the bar mark the tapped item as selected.
        return true;
    }


    @Override
    public void onCancelled(DatabaseError databaseError) {
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            // With no bonus child the method returns early, so the loading dialog stays open.
            if (!dataSnapshot.child("bonus").exists()) {
                return;
            }
            String valueOf = dataSnapshot.child("bonus").getValue().toString();
            this.activity.bonus = valueOf;
            // The value is shown as whole dollars, so a bonus of 25 reads "$25.00".
            this.activity.headerText.setText("$" + this.activity.bonus + ".00");
            this.activity.loadingDialog.dismiss();
        }
    }
}
