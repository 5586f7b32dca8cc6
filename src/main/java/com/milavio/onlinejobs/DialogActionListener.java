/*
 * Serves as the click handler for several dialogs, picking one action from kind and casting target
 * to the type that action needs. The actions are: sign out and restart the redirect screen, open
 * this app's system settings page, or sign out from the profile and open login. The kind and
 * target given at construction must agree, or the cast throws ClassCastException when the button
 * is pressed.
 */
package com.milavio.onlinejobs;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.milavio.onlinejobs.jobquestions.Qeight;
import com.milavio.onlinejobs.onlinejobs.OnlineQuestEight;

import app.ui.profile.ProfileActionListener;

public final class DialogActionListener implements android.content.DialogInterface.OnClickListener {
    /**
     * 0 signs out and restarts, 2 signs out to the login screen, and 1 or any other value opens
     * app settings.
     */
    public final int kind;
    public final Object target;

    public DialogActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                RedirectActivity activity = (RedirectActivity) target;
                activity.auth.signOut();
                activity.finish();
                // Finishing and then starting the same intent reopens the activity fresh, now with
                // no signed-in user.
                activity.startActivity(activity.getIntent());
                return;
            }
            case 1: {
                OnlineQuestEight activity = (OnlineQuestEight) target;
                // A package URI naming this app makes the settings screen open this app's own
                // details page.
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                Intent dialogintent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        uri);
                // NEW_TASK opens settings as its own task rather than on this app's back stack.
                dialogintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(dialogintent);
                return;
            }
            case 2: {
                ProfileActionListener listener = (ProfileActionListener) target;
                listener.fragment.auth.signOut();
                Intent lgnIntent = new Intent(listener.fragment.getContext(), LoginActivity.class);
                listener.fragment.startActivity(lgnIntent);
                return;
            }
            // Any kind not matched above lands here and expects a Qeight target.
            default: {
                Qeight activity = (Qeight) target;
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                Intent dialogintent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        uri);
                dialogintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(dialogintent);
                return;
            }
        }
    }
}
