/*
 * Handles the buttons on the job details screen and its two dialogs, with type choosing the
 * button. Type 0 is apply. It opens the apply dialog when no user is signed in, shows the stored
 * interstitial or goes straight to PersonalInfo when adoption is 1, and otherwise shows a toast.
 * Types 1, 2, 4 and 5 swap between or close applyDialog and detailsDialog. Type 3 checks the
 * registration fields on applyDialog and calls registerUser. Type 6 signs in with the
 * detailsDialog fields, and the default sends a password reset email. Both of these first check
 * for a connected network, show waitDialog, and report results through JobDetailsCallback.
 */
package com.milavio.onlinejobs;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.milavio.onlinejobs.jobquestions.PersonalInfo;

public final class JobDetailsClickListener implements View.OnClickListener {
  // Selects which button of the job details screen this listener handles.
  public final int type;
  public final JobDetailsActivity activity;

  public JobDetailsClickListener(JobDetailsActivity jobDetailsActivity, int type) {
    this.type = type;
    this.activity = jobDetailsActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (type) {
      case 0:
        JobDetailsActivity jobDetailsActivity = this.activity;
        if (jobDetailsActivity.currentUser == null) {
          JobDetailsActivity.showApplyDialog(jobDetailsActivity);
          return;
        } else if (jobDetailsActivity.prefs.getAdoption() == 1) {
          InterstitialAd interstitialAd = jobDetailsActivity.interstitialAd;
          if (interstitialAd != null) {
            interstitialAd.show(jobDetailsActivity);
            // The callback is attached right after show(). FullScreenAdCallback type 6 then opens
            // PersonalInfo when the ad is dismissed or fails to show, so this branch does not
            // start the activity itself.
            jobDetailsActivity.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 6));
            return;
          } else {
            // With no ad loaded, the user goes straight to PersonalInfo with the same key and
            // country extras that FullScreenAdCallback type 6 would send.
            Intent intent = new Intent(jobDetailsActivity.getApplicationContext(), PersonalInfo.class);
              intent.putExtra("key", jobDetailsActivity.jobId);
              intent.putExtra("country", jobDetailsActivity.country);
              jobDetailsActivity.startActivity(intent);
            return;
          }
        } else {
          Toast.makeText(jobDetailsActivity, "Not Available. Try Different Job", Toast.LENGTH_SHORT).show();
          return;
        }
      case 1:
          // Closes the apply dialog and opens the details dialog. Case 4 does the reverse.
          JobDetailsActivity jobDetailsActivity2 = this.activity;
          jobDetailsActivity2.applyDialog.dismiss();
          JobDetailsActivity.showDetailsDialog(jobDetailsActivity2);
          return;
      case 2:
        this.activity.applyDialog.dismiss();
        return;
      case 3:
        JobDetailsActivity jobDetailsActivity3 = this.activity;
        // The fields are looked up from the dialog on every click. confirmPasswordField holds the
        // regisconfpassword view and is compared with the password.
        jobDetailsActivity3.nameField = (EditText) jobDetailsActivity3.applyDialog.findViewById(R.id.regisname);
        jobDetailsActivity3.emailField = (EditText) jobDetailsActivity3.applyDialog.findViewById(R.id.regisemail);
        jobDetailsActivity3.passwordField = (EditText) jobDetailsActivity3.applyDialog.findViewById(R.id.regispassword);
        jobDetailsActivity3.confirmPasswordField = (EditText) jobDetailsActivity3.applyDialog.findViewById(R.id.regisconfpassword);
        jobDetailsActivity3.messageField = (EditText) jobDetailsActivity3.applyDialog.findViewById(R.id.regismessage);
        // Every check sets its own error without returning, so one click marks all invalid fields
        // together. For example, password "abcd" with confirmation "abce" passes the length check,
        // but the confirmation is marked and registerUser is not called.
        String name = jobDetailsActivity3.nameField.getText().toString();
        if (name == null || name.length() < 4) {
          jobDetailsActivity3.nameField.setError("Incomplete Name!");
        }
        String email = jobDetailsActivity3.emailField.getText().toString();
        if (!JobDetailsActivity.isValidEmail(email)) {
          jobDetailsActivity3.emailField.setError("Invalid Email!");
        }
        String password = jobDetailsActivity3.passwordField.getText().toString();
        if (password == null || password.length() < 4) {
          jobDetailsActivity3.passwordField.setError("Weak Password!");
        }
        String confirmPassword = jobDetailsActivity3.confirmPasswordField.getText().toString();
        if (!password.equals(confirmPassword)) {
          jobDetailsActivity3.confirmPasswordField.setError("Password not matching!");
        }
        // A name marked incomplete above stops registration as well.
        if (name == null || name.length() < 4) {
          return;
        }
        // The final gate repeats the email, length and match checks, because the checks above only
        // set errors.
        if (JobDetailsActivity.isValidEmail(email) && password.length() >= 4 && password.equals(confirmPassword)) {
          // With no active network, only a toast is shown and nothing is sent.
          NetworkInfo activeNetworkInfo = ((ConnectivityManager) jobDetailsActivity3.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
          if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            String message = jobDetailsActivity3.messageField.getText().toString();
            // message is taken from the message field. An empty message is stored as "no", so ""
            // becomes "no".
            jobDetailsActivity3.message = message;
            if (message.equals("")) {
              jobDetailsActivity3.message = "no";
            }
            jobDetailsActivity3.registerUser();
            return;
          }
          Toast.makeText(jobDetailsActivity3, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show();
          return;
        }
        return;
      case 4:
        JobDetailsActivity jobDetailsActivity4 = this.activity;
        jobDetailsActivity4.detailsDialog.dismiss();
        JobDetailsActivity.showApplyDialog(jobDetailsActivity4);
        return;
      case 5:
        this.activity.detailsDialog.dismiss();
        return;
      case 6:
        JobDetailsActivity jobDetailsActivity5 = this.activity;
        // These views come from detailsDialog, reusing the same ids that case 3 reads from
        // applyDialog.
        EditText loginEmailField = (EditText) jobDetailsActivity5.detailsDialog.findViewById(R.id.regisemail);
        EditText loginPasswordField = (EditText) jobDetailsActivity5.detailsDialog.findViewById(R.id.regispassword);
        String loginEmail = loginEmailField.getText().toString();
        String loginPassword = loginPasswordField.getText().toString();
        if (!JobDetailsActivity.isValidEmail(loginEmail)) {
          loginEmailField.setError("Invalid Email!");
        }
        // This toast is separate from the email error above, so a single click can show both.
        if (loginEmail.equals("") || loginPassword.equals("")) {
          Toast.makeText(jobDetailsActivity5, "Please Enter All Details", Toast.LENGTH_SHORT).show();
        }
        if (JobDetailsActivity.isValidEmail(loginEmail) && !loginPassword.equals("")) {
          ConnectivityManager connectivityManager = (ConnectivityManager) jobDetailsActivity5.getSystemService(Context.CONNECTIVITY_SERVICE);
          NetworkInfo activeNetworkInfo2 = connectivityManager.getActiveNetworkInfo();
          if (activeNetworkInfo2 != null && activeNetworkInfo2.isConnected()) {
            jobDetailsActivity5.waitDialog.show();
            // waitDialog is shown before the request starts. JobDetailsCallback type 3 receives
            // success and type 2 receives failure.
            jobDetailsActivity5.signUpAuth.signInWithEmailAndPassword(loginEmail, loginPassword).addOnSuccessListener(new JobDetailsCallback(jobDetailsActivity5, 3)).addOnFailureListener(new JobDetailsCallback(jobDetailsActivity5, 2));
            return;
          }
          Toast.makeText(jobDetailsActivity5, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show();
          return;
        }
        return;
      default:
        // Unlike case 6, the network is checked before the field is read, so without a connection
        // the email is not validated at all.
        JobDetailsActivity jobDetailsActivity6 = this.activity;
        ConnectivityManager connectivityManager2 = (ConnectivityManager) jobDetailsActivity6.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo3 = connectivityManager2.getActiveNetworkInfo();
        if (activeNetworkInfo3 != null && activeNetworkInfo3.isConnected()) {
          EditText resetEmailField = (EditText) jobDetailsActivity6.detailsDialog.findViewById(R.id.regisemail);
          String resetEmail = resetEmailField.getText().toString().trim();
          if (!JobDetailsActivity.isValidEmail(resetEmail)) {
            resetEmailField.setError("Invalid Email!");
          }
          if (JobDetailsActivity.isValidEmail(resetEmail)) {
            jobDetailsActivity6.waitDialog.show();
            jobDetailsActivity6.signUpAuth.sendPasswordResetEmail(resetEmail).addOnSuccessListener(new JobDetailsCallback(jobDetailsActivity6, 1)).addOnFailureListener(new JobDetailsCallback(jobDetailsActivity6, 0));
            return;
          }
          return;
        }
        Toast.makeText(jobDetailsActivity6, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show();
        return;
    }
  }
}
