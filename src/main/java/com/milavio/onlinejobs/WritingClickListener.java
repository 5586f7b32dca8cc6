/*
 * One click listener for WritingActivity, with behaviour chosen by kind. Kind 0 shows a toast, 1
 * turns the activity's loadingDialog into a cancellation dialog, 2 opens a share chooser, and any
 * other value dismisses loadingDialog. The cancel button set up under kind 1 gets kind 3, which
 * falls to the default branch and closes that same dialog.
 */
package com.milavio.onlinejobs;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class WritingClickListener implements View.OnClickListener {
  public final int kind;
  public final WritingActivity activity;

  public WritingClickListener(WritingActivity act, int kind) {
    this.kind = kind;
    activity = act;
  }

  @Override
  public final void onClick(View view) {
    switch(kind) {
      case 0:
        Toast.makeText(activity, "No pending tasks to upload available for you.", Toast.LENGTH_SHORT).show();
        return;
      case 1:
        WritingActivity local = activity;
        Dialog dialog = local.loadingDialog;
        // Replaces whatever the loading dialog was showing with the cancellation layout.
        dialog.setContentView(R.layout.dialog_cancellation);

        TextView cancelBtn = (TextView) local.loadingDialog.findViewById(R.id.cancel_btn);
        WritingClickListener listener = new WritingClickListener(local, 3);
        cancelBtn.setOnClickListener(listener);

        // A transparent window, so only the layout's own shape shows.
        local.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so Back and outside taps leave it open and only cancel_btn closes it.
        local.loadingDialog.setCancelable(false);
        local.loadingDialog.show();
        return;
      case 2:
        // createChooser shows the app picker on every share. Any exception, such as no app
        // handling ACTION_SEND, is caught, and the tap then does nothing.
        try {
          Intent shareIntent = new Intent(Intent.ACTION_SEND);
          shareIntent.setType("text/plain");
          shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Online Writing App");
          shareIntent.putExtra(Intent.EXTRA_TEXT, "\nMake money from this app\n\nhttps://play.google.com/store/apps/details?id=com.milavio.onlinejobs\n\n");
          activity.startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception e) {
        }
        return;
      default:
        activity.loadingDialog.dismiss();
        return;
    }
  }
}
