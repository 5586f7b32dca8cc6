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
                String value = ((EditText) activity.binding.nameField).getText().toString();
                // Each field check only sets an error marker and the checks keep going, so every
                // bad field is flagged in a single click.
                if (value == null || value.length() < 4) {
                    ((EditText) activity.binding.nameField).setError("Incomplete Name!");
                }
                String value2 = ((EditText) activity.binding.emailField).getText().toString();
                String PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                        + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*"
                        + "(\\.[A-Za-z]{2,})$";
                java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(PATTERN);
                java.util.regex.Matcher matcher = pattern.matcher(value2);
                if (!matcher.matches()) {
                    ((EditText) activity.binding.emailField).setError("Invalid Email!");
                }
                String value3 = ((EditText) activity.binding.passwordField).getText().toString();
                if (value3 == null || value3.length() < 4) {
                    ((EditText) activity.binding.passwordField).setError("Weak Password!");
                }
                String value4 = ((EditText) activity.binding.confirmPasswordField).getText().toString();
                if (!value3.equals(value4)) {
                    ((EditText) activity.binding.confirmPasswordField).setError("Password not matching!");
                }
                String PATTERN2 = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                        + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*"
                        + "(\\.[A-Za-z]{2,})$";
                java.util.regex.Pattern pattern2 = java.util.regex.Pattern.compile(PATTERN2);
                java.util.regex.Matcher matcher2 = pattern2.matcher(value2);
                // A name marked incomplete above stops submitting as well.
                if (value == null || value.length() < 4) {
                    return;
                }
                // Submitting needs a matching email, a password of at least 4 characters and an
                // equal confirmation.
                if (matcher2.matches() && value3.length() >= 4 && value3.equals(value4)) {
                    ConnectivityManager cmring = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = cmring.getActiveNetworkInfo();
                    // getActiveNetworkInfo returns null when there is no network. Both null and
                    // disconnected stop here before registerUser.
                    if (networkInfo == null || !networkInfo.isConnected()) {
                        Toast.makeText(activity, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String value5 = ((EditText) activity.binding.extraField).getText().toString();
                    activity.extraTextTwo = value5;
                    // An empty extra field is stored as "no", so extraTextTwo is never empty when
                    // registerUser runs.
                    if (value5.equals("")) {
                        activity.extraTextTwo = "no";
                    }
                    activity.registerUser();
                }
                return;
            }
            case 1: {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
