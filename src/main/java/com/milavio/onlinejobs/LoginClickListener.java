/*
 * Checks the login form, confirms there is an active network, then starts a Firebase email
 * sign-in. Both the success and the failure outcome go to LoginResultListener with this listener's
 * kind. The progress dialog is shown here but is not dismissed anywhere in this class.
 */
package com.milavio.onlinejobs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * The sign-in button of LoginActivity (kind 0). It checks the form the way the job details
 * sign-in dialog does, then signs in; LoginResultListener kind 0 handles the result.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditText emailField = (EditText) activity.binding.email;
        EditText passwordField = (EditText) activity.binding.password;
        String email = emailField.getText().toString().trim();
        String password = passwordField.getText().toString();
        // These checks are independent. An invalid email gets a field error and an empty field
        // gets a toast, and both can appear on the same tap.
        if (!JobDetailsActivity.isValidEmail(email)) {
            emailField.setError("Invalid Email!");
        }
        if (email.equals("") || password.equals("")) {
            Toast.makeText(activity, "Please Enter All Details", Toast.LENGTH_SHORT).show();
        }
        // Sign-in starts only when the email is valid and the password is non-empty. The password
        // is not trimmed, so a password of only spaces still counts.
        if (JobDetailsActivity.isValidEmail(email) && !password.equals("")) {
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // A null active network means there is no connection. The tap then ends before the
            // dialog is shown, so there is nothing to dismiss.
            if (networkInfo == null || !networkInfo.isConnected()) {
                Toast.makeText(activity, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show();
                return;
            }
            activity.progressDialog.show();
            // Two separate LoginResultListener instances are registered, one for each outcome.
            activity.auth.signInWithEmailAndPassword(email, password)
                    .addOnSuccessListener(new LoginResultListener(activity, kind))
                    .addOnFailureListener(new LoginResultListener(activity, kind));
        }
    }
}
