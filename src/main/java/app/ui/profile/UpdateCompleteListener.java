package app.ui.profile;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Ends an update of Users/<uid> from the profile tab's forms. kind 0: the owner is the bank form's
 * BankDetailsSubmitListener; kind 1: the contact form's ContactFormListener.
 */
public final class UpdateCompleteListener implements OnCompleteListener<Void> {
    public final Object owner;
    public final int kind;

    public UpdateCompleteListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        ProfileFragment fragment = kind == 0
                ? ((BankDetailsSubmitListener) owner).fragment
                : (ProfileFragment) ((ContactFormListener) owner).receiver;
        if (task.isSuccessful()) {
            Toast.makeText(fragment.getContext(), kind == 0 ? "Bank details updated." : "Contact details updated.", Toast.LENGTH_SHORT).show();
            fragment.dialog.dismiss();
        } else {
            Toast.makeText(fragment.getContext(), "Error Occured: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
