/*
 * Gives RedirectActivity's buttons a single click class and selects the action by kind; most kinds
 * call a navigation method on the activity or dismiss one of its two dialogs. Kind 4 shows a
 * loading dialog and runs a TaskRunnable after a delay. Kind 5 chooses between a toast and the two
 * info dialogs from flags in sessionPrefs. The dialogs' back buttons get new listeners of kinds 1
 * and 2, which is how those dialogs close.
 */
package com.milavio.onlinejobs;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import app.tasks.TaskRunnable;

public final class RedirectClickListener implements android.view.View.OnClickListener {
    /**
     * 0 dashboard, 1 and 2 close the first and second dialog, 3 online jobs, 4 delayed task, 5
     * flag-based notice, 6 US, 7 Canada, 8 Australia, any other value logout.
     */
    public final int kind;
    public final RedirectActivity activity;

    public RedirectClickListener(RedirectActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        RedirectActivity activity = this.activity;
        switch (kind) {
            case 0: {
                activity.checkDashboard();
                return;
            }
            case 1: {
                activity.firstDialog.dismiss();
                return;
            }
            case 2: {
                activity.secondDialog.dismiss();
                return;
            }
            case 3: {
                activity.openOnlineJobs();
                return;
            }
            case 4: {
                // pendingDestination is set before the network check, so it changes even when only
                // the toast is shown.
                activity.pendingDestination = 1;
                ConnectivityManager connectivityManager = (ConnectivityManager) activity
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // Without a connected active network only a toast shows, and the loading dialog
                // never opens.
                if (networkInfo == null || !networkInfo.isConnected()) {
                    android.widget.Toast.makeText(activity, "Internet Unavailable!... ", android.widget.Toast.LENGTH_SHORT).show();
                } else {
                    activity.loadingDialog.show();
                    // TaskRunnable kind 11 runs 4000 ms later; new Handler() binds to the current
                    // thread's looper, which is the main thread during a click.
                    new Handler().postDelayed(
                            new TaskRunnable(activity, 11),
                            4000);
                }
                return;
            }
            case 5: {
                // Premium takes precedence: with Premium equal to 1 only the maintenance toast
                // shows, whatever completed holds.
                if (activity.sessionPrefs.getPremium() == 1) {
                    android.widget.Toast.makeText(activity,
                            "System under maintenance. Keep checking app.",
                            android.widget.Toast.LENGTH_SHORT).show();
                } else if (activity.sessionPrefs.prefs.getInt("completed", 0) == 1) {
                    // completed equal to 1 shows a toast and the first dialog, 0 shows only the
                    // second dialog, and any other value does nothing.
                    android.widget.Toast.makeText(activity,
                            "Activate freelance account to withdraw bonus",
                            android.widget.Toast.LENGTH_SHORT).show();
                    // The layout is set on every click before the button lookup, because
                    // findViewById on the dialog only finds views of the current content.
                    activity.firstDialog.setContentView(R.layout.dialog1);
                    android.widget.Button dialog1button = activity.firstDialog.findViewById(R.id.dialog_bck_botton);
                    // A kind 1 listener dismisses firstDialog.
                    dialog1button.setOnClickListener(new RedirectClickListener(activity, 1));
                    activity.firstDialog.setCancelable(true);
                    // A transparent window background lets the layout's own shape show instead of
                    // the default dialog background.
                    activity.firstDialog.getWindow().setBackgroundDrawable(
                            new android.graphics.drawable.ColorDrawable(
                                    Color.TRANSPARENT));
                    activity.firstDialog.show();
                } else if (activity.sessionPrefs.prefs.getInt("completed", 0) == 0) {
                    activity.secondDialog.setContentView(R.layout.dialog2);
                    android.widget.Button dialog2button = activity.secondDialog.findViewById(R.id.dialog_bck_botton);
                    // A kind 2 listener dismisses secondDialog.
                    dialog2button.setOnClickListener(new RedirectClickListener(activity, 2));
                    activity.secondDialog.setCancelable(true);
                    activity.secondDialog.getWindow().setBackgroundDrawable(
                            new android.graphics.drawable.ColorDrawable(
                                    Color.TRANSPARENT));
                    activity.secondDialog.show();
                }
                return;
            }
            case 6: {
                activity.openUnitedStates();
                return;
            }
            case 7: {
                activity.openCanada();
                return;
            }
            case 8: {
                activity.openAustralia();
                return;
            }
            // Any unmatched kind calls confirmLogout.
            default: {
                activity.confirmLogout();
                return;
            }
        }
    }
}
