package app.tasks;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.milavio.onlinejobs.work.WorkActivity;

/**
 * Ends the write of a submitted task to Users/<uid> (ClickHandler 23). On success the user goes
 * back to the dashboard, which shows the new values.
 */
public final class TaskUpdateListener implements OnCompleteListener<Void> {
    public final WorkActivity activity;
    // The revenue before this task.
    public final int previousRevenue;

    public TaskUpdateListener(WorkActivity activity, int previousRevenue) {
        this.activity = activity;
        this.previousRevenue = previousRevenue;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        activity.progressDialog.dismiss();
        if (task.isSuccessful()) {
            int revenue = previousRevenue + Integer.parseInt(activity.reward);
            Toast.makeText(activity, "Task submitted. Revenue: $" + revenue + ".00", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, "Error Occured: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
