package com.milavio.onlinejobs;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import events.EventCallback;

public final class HomeBalanceListener implements EventCallback, ValueEventListener {
    public final HomeActivity activity;

    public HomeBalanceListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }


    @Override
    public void onCancelled(DatabaseError databaseError) {
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // When the node is missing, the loading dialog stays open.
        if (dataSnapshot.exists()) {
            // A missing "bonus" child yields a null value, so toString() throws.
            String valueOf = dataSnapshot.child("bonus").getValue().toString();
            this.activity.bonus = valueOf;
            // Whole amounts only: a bonus of 25 displays as "$25.00".
            this.activity.headerText.setText("$" + this.activity.bonus + ".00");
            this.activity.loadingDialog.dismiss();
        }
    }
}
