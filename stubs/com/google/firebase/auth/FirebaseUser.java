// Stand-in for Firebase Auth (a plain sign-in service kept in memory): a registered account as
// the signed-in user.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseUser {
    final FirebaseAuth.Account account;

    FirebaseUser(FirebaseAuth.Account account) {
        this.account = account;
    }

    @NonNull
    public String getUid() {
        return account.uid;
    }

    @Nullable
    public String getEmail() {
        return account.email;
    }

    /** There is no mailbox here: the message counts as sent. */
    @NonNull
    public Task<Void> sendEmailVerification() {
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        FirebaseAuth.post(() -> done.setResult(null));
        return done.getTask();
    }
}
