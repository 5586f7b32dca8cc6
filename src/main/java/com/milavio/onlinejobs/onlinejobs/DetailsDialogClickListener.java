/*
 * Handles every button in a job details screen's two account dialogs and its apply button,
 * choosing the action by the type number fixed at construction. One dialog collects registration
 * fields and hands them to the screen's registerUser; the other collects login credentials for a
 * Firebase sign-in, or an email for a password reset. Each network request first checks the active
 * connection, then shows the screen's loading dialog and passes a FirebaseResultListener whose
 * type tells it which request finished. Applying needs a signed-in user: without one the
 * registration dialog opens, otherwise an interstitial ad may run before the personal info screen
 * opens with the job key and country.
 */
package com.milavio.onlinejobs.onlinejobs;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.milavio.onlinejobs.R;

public final class DetailsDialogClickListener implements View.OnClickListener {
    /**
     * The screen whose dialogs, fields, auth object and session this listener reads and writes;
     * all state lives there, so listeners of different types share it.
     */
    public final OnlineJobsDetails details;
    // Selects which dialog button this listener handles.
    public final int type;

    public DetailsDialogClickListener(OnlineJobsDetails onlineJobsDetails, int type) {
        this.type = type;
        this.details = onlineJobsDetails;
    }

    @Override
    public final void onClick(View view) {
        NetworkInfo activeNetworkInfo;
        // Type map: 0 password reset, 1 apply, 2 and 5 swap between the two dialogs, 3 and 6 close
        // one of them, 4 register, and any other value signs in.
        switch (this.type) {
            case 0:
                OnlineJobsDetails onlineJobsDetails = this.details;
                ConnectivityManager connectivityManager = (ConnectivityManager) onlineJobsDetails.getSystemService(Context.CONNECTIVITY_SERVICE);
                // The connection is checked before the email is read, so when offline the reset
                // field gets no validation error, only the toast.
                if ((activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) == null || !activeNetworkInfo.isConnected()) {
                    Toast.makeText(onlineJobsDetails, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show();
                    return;
                }
                EditText editText = (EditText) onlineJobsDetails.secondDialog.findViewById(R.id.txtEmail);
                String emailText = editText.getText().toString();
                String resetEmail = emailText.trim();
                if (!OnlineJobsDetails.isValidEmail(resetEmail)) {
                    editText.setError("Invalid Email!");
                }
                // On valid input the loading dialog stays up until FirebaseResultListener type 1
                // (sent) or type 0 (failure) dismisses it.
                if (OnlineJobsDetails.isValidEmail(resetEmail)) {
                    onlineJobsDetails.loadingDialog.show();
                    onlineJobsDetails.registrationAuth.sendPasswordResetEmail(resetEmail).addOnSuccessListener(new FirebaseResultListener(onlineJobsDetails, 1)).addOnFailureListener(new FirebaseResultListener(onlineJobsDetails, 0));
                    return;
                }
                return;
            case 1:
                OnlineJobsDetails onlineJobsDetails2 = this.details;
                // Without a signed-in user the registration dialog is shown instead of applying.
                if (onlineJobsDetails2.currentUser == null) {
                    OnlineJobsDetails.showFirstDialog(onlineJobsDetails2);
                    return;
                } else if (onlineJobsDetails2.session.getAdoption() == 1) {
                    InterstitialAd interstitialAd = onlineJobsDetails2.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(onlineJobsDetails2);
                        // The callback is attached right after show; FullScreenAdCallback type 1
                        // clears the ad reference when the ad appears and opens the personal info
                        // screen once it is dismissed or fails to show.
                        onlineJobsDetails2.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 1));
                        return;
                    }
                    // With no ad loaded the same screen opens at once, carrying the job key and
                    // country under "key" and "country".
                    Intent intent = new Intent(onlineJobsDetails2.getApplicationContext(), OnlinePersonalInfo.class);
                    intent.putExtra("key", onlineJobsDetails2.jobKey);
                    intent.putExtra("country", onlineJobsDetails2.country);
                    onlineJobsDetails2.startActivity(intent);
                    return;
                } else {
                    Toast.makeText(onlineJobsDetails2, "Not Available. Try Different Job", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 2:
                OnlineJobsDetails onlineJobsDetails3 = this.details;
                // Dismissing first keeps only one of the two dialogs open at a time; case 5 does
                // the reverse swap.
                onlineJobsDetails3.firstDialog.dismiss();
                OnlineJobsDetails.showSecondDialog(onlineJobsDetails3);
                return;
            case 3:
                this.details.firstDialog.dismiss();
                return;
            case 4:
                OnlineJobsDetails onlineJobsDetails4 = this.details;
                // Field references are looked up on every click and stored on the screen, where
                // registerUser can read them.
                onlineJobsDetails4.nameField = (EditText) onlineJobsDetails4.firstDialog.findViewById(R.id.txtRegFullName);
                onlineJobsDetails4.emailField = (EditText) onlineJobsDetails4.firstDialog.findViewById(R.id.txtEmail);
                onlineJobsDetails4.passwordField = (EditText) onlineJobsDetails4.firstDialog.findViewById(R.id.txtPassword);
                onlineJobsDetails4.confirmPasswordField = (EditText) onlineJobsDetails4.firstDialog.findViewById(R.id.txtRegPasswordCnfm);
                onlineJobsDetails4.companyField = (EditText) onlineJobsDetails4.firstDialog.findViewById(R.id.txtRegCompany);
                String name = onlineJobsDetails4.nameField.getText().toString();
                // Each check marks its own field before any early return, so the user sees all
                // errors at once; for example "Ann" (3 characters) fails here and "Anna" passes.
                if (name == null || name.length() < 4) {
                    onlineJobsDetails4.nameField.setError("Incomplete Name!");
                }
                String regEmail = onlineJobsDetails4.emailField.getText().toString();
                if (!OnlineJobsDetails.isValidEmail(regEmail)) {
                    onlineJobsDetails4.emailField.setError("Invalid Email!");
                }
                String password = onlineJobsDetails4.passwordField.getText().toString();
                if (password == null || password.length() < 4) {
                    onlineJobsDetails4.passwordField.setError("Weak Password!");
                }
                String confirmPassword = onlineJobsDetails4.confirmPasswordField.getText().toString();
                // The match is exact and untrimmed, so "pass" and "pass " count as different.
                if (!password.equals(confirmPassword)) {
                    onlineJobsDetails4.confirmPasswordField.setError("Password not matching!");
                }
                // A name marked incomplete above sends nothing either.
                if (name == null || name.length() < 4) {
                    return;
                }
                // All three checks are repeated and must pass before the network is checked, so
                // input with errors shows only the field marks and never the offline toast.
                if (OnlineJobsDetails.isValidEmail(regEmail) && password.length() >= 4 && password.equals(confirmPassword)) {
                    ConnectivityManager connectivityManager2 = (ConnectivityManager) onlineJobsDetails4.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetworkInfo2 = connectivityManager2.getActiveNetworkInfo();
                    if (activeNetworkInfo2 == null || !activeNetworkInfo2.isConnected()) {
                        Toast.makeText(onlineJobsDetails4, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    onlineJobsDetails4.company = onlineJobsDetails4.companyField.getText().toString();
                    // An empty company field is stored as "no" before registration.
                    if (onlineJobsDetails4.company.equals("")) {
                        onlineJobsDetails4.company = "no";
                    }
                    onlineJobsDetails4.registerUser();
                    return;
                }
                return;
            case 5:
                OnlineJobsDetails onlineJobsDetails5 = this.details;
                onlineJobsDetails5.secondDialog.dismiss();
                OnlineJobsDetails.showFirstDialog(onlineJobsDetails5);
                return;
            case 6:
                this.details.secondDialog.dismiss();
                return;
            default:
                OnlineJobsDetails onlineJobsDetails6 = this.details;
                EditText editText2 = (EditText) onlineJobsDetails6.secondDialog.findViewById(R.id.txtEmail);
                EditText editText3 = (EditText) onlineJobsDetails6.secondDialog.findViewById(R.id.txtPassword);
                String loginEmail = editText2.getText().toString();
                String loginPassword = editText3.getText().toString();
                if (!OnlineJobsDetails.isValidEmail(loginEmail)) {
                    editText2.setError("Invalid Email!");
                }
                // An empty email gets both the field error above and this toast; neither blocks
                // the other.
                if (loginEmail.equals("") || loginPassword.equals("")) {
                    Toast.makeText(onlineJobsDetails6, "Please Enter All Details", Toast.LENGTH_SHORT).show();
                }
                // Sign-in needs a valid email and any non-empty password; FirebaseResultListener
                // type 3 handles success and type 2 failure.
                if (OnlineJobsDetails.isValidEmail(loginEmail) && !loginPassword.equals("")) {
                    ConnectivityManager connectivityManager3 = (ConnectivityManager) onlineJobsDetails6.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetworkInfo3 = connectivityManager3.getActiveNetworkInfo();
                    if (activeNetworkInfo3 == null || !activeNetworkInfo3.isConnected()) {
                        Toast.makeText(onlineJobsDetails6, "Internet Unavailable!... ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    onlineJobsDetails6.loadingDialog.show();
                    onlineJobsDetails6.registrationAuth.signInWithEmailAndPassword(loginEmail, loginPassword).addOnSuccessListener(new FirebaseResultListener(onlineJobsDetails6, 3)).addOnFailureListener(new FirebaseResultListener(onlineJobsDetails6, 2));
                    return;
                }
                return;
        }
    }
}
