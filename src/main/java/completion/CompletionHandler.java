/*
 * Completion callback for the setup form's database write. Success shows a toast and moves to
 * RedirectActivity; failure shows the error and leaves the form open.
 */
package completion;

import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.milavio.onlinejobs.RedirectActivity;
import com.milavio.onlinejobs.SetupActivity;

/**
 * Ends SetupActivity's write of the profile to Users/<uid> (kind 28): on success the user goes to
 * the home screen.
 */
public final class CompletionHandler implements OnCompleteListener<Void> {
    public final SetupActivity activity;
    /**
     * Stored, but onComplete never branches on it.
     */
    public final int kind;

    public CompletionHandler(SetupActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            Toast.makeText(activity, "Profile saved.", Toast.LENGTH_SHORT).show();
            activity.startActivity(new Intent(activity, RedirectActivity.class));
            // finish() removes SetupActivity from the back stack, so Back from the next screen
            // does not return to the form.
            activity.finish();
        } else {
            // The activity stays open so the user can correct the form and submit again.
            Toast.makeText(activity, "Error Occured: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
