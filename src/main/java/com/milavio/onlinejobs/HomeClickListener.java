/*
 * One click listener class serves two HomeActivity buttons, chosen by the action code. Action 0
 * checks the stored flags and may open noticeDialog; any other action closes that dialog.
 */
package com.milavio.onlinejobs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public final class HomeClickListener implements View.OnClickListener {
    public final int action;

    public final HomeActivity activity;

    public HomeClickListener(HomeActivity homeActivity, int action) {
        this.action = action;
        this.activity = homeActivity;
    }


    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The premium flag is checked first, so a premium value of 1 always shows the
                // maintenance toast even when completed is also 1. When neither flag is 1 the
                // click does nothing.
                if (activity.prefsStore.getPremium() == 1) {
                    Toast.makeText(activity, "System under maintenance. Keep checking app.", Toast.LENGTH_SHORT).show();
                } else if (activity.prefsStore.prefs.getInt("completed", 0) == 1) {
                    Toast.makeText(activity, "Activate freelance account to withdraw bonus", Toast.LENGTH_SHORT).show();
                    activity.noticeDialog.setContentView(R.layout.dialog_layout);
                    ((Button) activity.noticeDialog.findViewById(R.id.offlineOk)).setOnClickListener(new HomeClickListener(activity, 1));
                    activity.noticeDialog.setCancelable(true);
                    activity.noticeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    activity.noticeDialog.show();
                }
                return;
            default:
                activity.noticeDialog.dismiss();
                return;
        }
    }
}
