/*
 * Database listener for WritingActivity whose kind chooses what gets written. Kind 0 writes bonus
 * and revenue into headerText and statusText; every other kind writes fullname into infoText. Both
 * cancel handlers are empty, so a cancelled read leaves the text unchanged.
 */
package com.milavio.onlinejobs;

import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class WritingValueListener implements ValueEventListener {
  public final int kind;
  public final WritingActivity activity;

  public WritingValueListener(WritingActivity act, int kind) {
    this.kind = kind;
    activity = act;
  }

  @Override
  public final void onCancelled(DatabaseError error) {
    // Kind 1 and every other kind end in empty handlers alike.
    switch(kind) {
      case 1:
        onErrorSilently(error);
        break;
      default:
        onErrorQuietly(error);
        break;
    }
  }

  @Override
  public final void onDataChange(DataSnapshot snapshot) {
    switch (kind) {
      case 0: {
        // A missing node changes no text.
        if (snapshot.exists()) {
          // Nor does a node without bonus or revenue, whose null value has no toString().
          if (!snapshot.child("bonus").exists() || !snapshot.child("revenue").exists()) {
            return;
          }
          // The stored value is converted with toString, so a bonus stored as 20 shows as "Bonus:
          // $20" and one stored as 12.5 shows as "Bonus: $12.5".
          String bonus = snapshot.child("bonus").getValue().toString();
          String revenue = snapshot.child("revenue").getValue().toString();

          TextView bonusView = (TextView) activity.binding.headerText;
          bonusView.setText("Bonus: $" + bonus);

          TextView revenueView = (TextView) activity.binding.statusText;
          revenueView.setText("Revenue: $" + revenue);
        }
        return;
      }
      // Every kind other than 0 ends up here; only the node's existence is checked before fullname
      // is read.
      default: {
        if (snapshot.exists()) {
          String value = snapshot.child("fullname").getValue().toString();
          TextView usernameView = (TextView) activity.binding.infoText;
          usernameView.setText(value);
        }
        return;
      }
    }
  }

  private void onErrorSilently(DatabaseError error) {
  }

  private void onErrorQuietly(DatabaseError error) {
  }
}
