/*
 * Checks a typed email address locally, then asks Firebase Authentication to send a reset mail. A
 * non-cancelable loading dialog stays up until the success or the failure callback dismisses it.
 */
package com.milavio.onlinejobs;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Password reset: sends the reset mail to the address typed in, then closes.
 */
public class ForgotPassword extends AppCompatActivity {

    public EditText emailField;
    public LoadingDialog progressDialog;
    public FirebaseAuth auth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        emailField = findViewById(R.id.resetEmail);
        Button resetButton = findViewById(R.id.resetButton);
        progressDialog = new LoadingDialog(this);
        auth = FirebaseAuth.getInstance();

        resetButton.setOnClickListener(view -> {
            // Surrounding spaces are trimmed so that a pasted address still passes the check.
            String email = emailField.getText().toString().trim();
            // Uses the same check as JobDetailsActivity. On failure the error is shown on the
            // field, no request is sent and no dialog appears.
            if (!JobDetailsActivity.isValidEmail(email)) {
                emailField.setError("Invalid Email!");
                return;
            }
            progressDialog.show();
            auth.sendPasswordResetEmail(email)
                    .addOnSuccessListener(unused -> {
                        progressDialog.dismiss();
                        Toast.makeText(ForgotPassword.this, "Email Sent", Toast.LENGTH_SHORT).show();
                        // The screen closes only on success. After a failure the user stays on the
                        // form to retry, and the exception's message is shown as the toast.
                        finish();
                    })
                    .addOnFailureListener(e -> {
                        progressDialog.dismiss();
                        Toast.makeText(ForgotPassword.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    });
        });
    }
}
