/*
 * Reacts to the outcome of a task started by LoginActivity: kind 0 is a sign-in, and kind 1 is a
 * task whose success means an email was sent. Every path closes the activity's progress dialog, so
 * that dialog must exist before the listener is attached.
 */
package com.milavio.onlinejobs;

public final class LoginResultListener implements com.google.android.gms.tasks.OnFailureListener, com.google.android.gms.tasks.OnSuccessListener {
    public final int kind;
    public final LoginActivity activity;

    public LoginResultListener(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            // An unknown kind falls through to the handling for 0.
            default:
            case 0: {
                // On failure both kinds behave alike: the exception's message is shown as it is
                // and the progress dialog closes.
                String emNotice = e.getMessage();
                android.widget.Toast.makeText(activity, emNotice, android.widget.Toast.LENGTH_SHORT).show();
                activity.progressDialog.dismiss();
                return;
            }
            case 1: {
                String emNotice = e.getMessage();
                android.widget.Toast.makeText(activity, emNotice, android.widget.Toast.LENGTH_SHORT).show();
                activity.progressDialog.dismiss();
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            default:
            case 0: {
                com.google.firebase.auth.AuthResult authResult = (com.google.firebase.auth.AuthResult) result;
                android.widget.Toast.makeText(activity, "Sign In Successfully", android.widget.Toast.LENGTH_SHORT).show();
                activity.progressDialog.dismiss();
                // After a successful sign-in the redirect screen opens; this activity is not
                // finished here, so it stays on the back stack.
                activity.startActivity(new android.content.Intent(activity, RedirectActivity.class));
                return;
            }
            case 1: {
                android.widget.Toast.makeText(activity, "Email Sent", android.widget.Toast.LENGTH_SHORT).show();
                activity.progressDialog.dismiss();
                return;
            }
        }
    }
}
