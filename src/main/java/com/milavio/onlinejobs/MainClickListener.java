/*
 * Runs every registration field check in one pass so each bad field gets its own error marker,
 * then decides separately whether to submit. The checks only mark errors. Submission is gated
 * again by the same conditions plus a connected network before the message is stored on
 * MainActivity and registerUser is called.
 */
package com.milavio.onlinejobs;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Kind 0 validates and submits the registration form, kind 1 opens the login screen.
 */
public final class MainClickListener implements android.view.View.OnClickListener {
    /**
     * Any kind other than 0 or 1 does nothing.
     */
    public final int kind;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        MainActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // Only the length check can mark the name here: a name of 0 to 3 characters gets
                // the error.
                String fullName = ((EditText) activity.binding.fullName).getText().toString();
                if (fullName == null || fullName.length() < 4) {
                    ((EditText) activity.binding.fullName).setError("Incomplete Name!");
                }
                String email = ((EditText) activity.binding.email).getText().toString();
                String PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                        + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*"
                        + "(\\.[A-Za-z]{2,})$";
                java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(PATTERN);
                java.util.regex.Matcher matcher = pattern.matcher(email);
                if (!matcher.matches()) {
                    ((EditText) activity.binding.email).setError("Invalid Email!");
                }
                String password = ((EditText) activity.binding.password).getText().toString();
                // A password of 4 characters or more passes; "abc" is marked weak.
                if (password == null || password.length() < 4) {
                    ((EditText) activity.binding.password).setError("Weak Password!");
                }
                String confirmPassword = ((EditText) activity.binding.confirmPassword).getText().toString();
                // This check runs separately from the strength check, so a 3-character password
                // that equals its confirmation gets only the weak marker.
                if (!password.equals(confirmPassword)) {
                    ((EditText) activity.binding.confirmPassword).setError("Password not matching!");
                }
                String PATTERN2 = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                        + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*"
                        + "(\\.[A-Za-z]{2,})$";
                java.util.regex.Pattern pattern2 = java.util.regex.Pattern.compile(PATTERN2);
                java.util.regex.Matcher matcher2 = pattern2.matcher(email);
                // A name marked incomplete above stops submitting as well.
                if (fullName == null || fullName.length() < 4) {
                    return;
                }
                // Submitting needs a matching email, a password of at least 4 characters and an
                // equal confirmation.
                if (matcher2.matches() && password.length() >= 4 && password.equals(confirmPassword)) {
                    // The network is checked only after the fields pass, so a bad form still shows
                    // its field errors when offline.
                    ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    // No active network, or one that is not connected, stops here with a toast and
                    // nothing is sent.
                    if (networkInfo == null || !networkInfo.isConnected()) {
                        Toast.makeText(activity, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String message = ((EditText) activity.binding.message).getText().toString();
                    activity.message = message;
                    // An empty message is stored as "no", so message is never empty when
                    // registerUser runs.
                    if (message.equals("")) {
                        activity.message = "no";
                    }
                    activity.registerUser();
                }
                return;
            }
            case 1: {
                // The login screen opens on top of this one; this activity is not finished.
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
