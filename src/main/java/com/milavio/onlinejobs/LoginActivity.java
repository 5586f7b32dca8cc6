/*
 * Email sign-in screen. It inflates its layout by hand, checks that every required child view
 * exists, and wraps the views in LoginBinding before showing them. Once bound, the login button
 * goes to LoginClickListener, and the two links open the password reset screen or the registration
 * screen. A banner ad is also loaded. A user who is already signed in is sent straight to
 * RedirectActivity from onStart, with the back stack cleared.
 */
package com.milavio.onlinejobs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;

import com.google.android.gms.ads.AdRequest;

import bindings.LoginBinding;
import views.ViewFinder;

public class LoginActivity extends AppCompatActivity {

    /**
     * Created in onCreate but not shown anywhere in this class.
     */
    public LoadingDialog progressDialog;

    /**
     * Assigned in onCreate before onStart reads it.
     */
    public FirebaseAuth auth;

    //Create Ad objects.
    public com.google.android.gms.ads.AdView bannerAdView;

    /**
     * Only assigned once every required id has been found.
     */
    public LoginBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the root can be checked and cast to ScrollView before it
        // becomes the content view.
        View rootView = getLayoutInflater().inflate(R.layout.login, null, false);
        // Look up every required child view; the first one missing is reported below
        int missingId = R.id.bannerAdView;
        // Each nesting level checks one id, and the else branch of the first null records that id
        // so the exception can name it. For example, if signup is missing, missingId becomes
        // R.id.signup and the method ends by throwing.
        if (ViewFinder.find(R.id.bannerAdView, rootView) != null) {
            EditText email = (EditText) ViewFinder.find(R.id.email, rootView);
            if (email != null) {
                TextView signup = (TextView) ViewFinder.find(R.id.signup, rootView);
                if (signup != null) {
                    Button button = (Button) ViewFinder.find(R.id.button, rootView);
                    if (button != null) {
                        EditText password = (EditText) ViewFinder.find(R.id.password, rootView);
                        if (password != null) {
                            TextView forgotpassword = (TextView) ViewFinder.find(R.id.forgotpassword, rootView);
                            if (forgotpassword != null) {
                                if (ViewFinder.find(R.id.textInputLayout3, rootView) != null) {
                                    if (ViewFinder.find(R.id.textInputLayout6, rootView) != null) {
                                        // The layout root must be a ScrollView or this cast fails.
                                        ScrollView scrollView = (ScrollView) rootView;
                                        binding = new LoginBinding(scrollView, email, signup, button, password, forgotpassword);
                                        setContentView(scrollView);
                                        // set progress dialog
                                        progressDialog = new LoadingDialog(this);

                                        // set firebase auth instance
                                        auth = FirebaseAuth.getInstance();

                                        // set on clickListeners
                                        ((Button) binding.button).setOnClickListener(new LoginClickListener(this, 0));
                                        ((TextView) binding.forgotpassword).setOnClickListener(view -> startActivity(new Intent(LoginActivity.this, ForgotPassword.class)));
                                        ((TextView) binding.signup).setOnClickListener(view -> {startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                            // Finishing removes login from the back stack, so
                                            // pressing back on the registration screen does not
                                            // return here.
                                            finish();
                                        });

                                        // AdMob Initialisation
                                        MobileAds.initialize(LoginActivity.this, initializationStatus -> {

                                        });

                                        // Banner Advertisement
                                        bannerAdView = findViewById(R.id.bannerAdView);
                                        AdRequest adRequest = new AdRequest.Builder().build();
                                        // setContentView has already run, so findViewById finds
                                        // the same banner view the check above found in rootView.
                                        bannerAdView.loadAd(adRequest);
                                        // Returning here is what keeps the fully bound path from
                                        // reaching the throw below.
                                        return;
                                    }
                                    // Reached only when textInputLayout3 exists but
                                    // textInputLayout6 does not, because the inner branch has
                                    // already returned.
                                    missingId = R.id.textInputLayout6;
                                } else {
                                    missingId = R.id.textInputLayout3;
                                }
                            } else {
                                missingId = R.id.forgotpassword;
                            }
                        } else {
                            missingId = R.id.password;
                        }
                    } else {
                        missingId = R.id.button;
                    }
                } else {
                    missingId = R.id.signup;
                }
            } else {
                missingId = R.id.email;
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreate and again each time the screen returns to the foreground, so a
        // signed-in user never stays on login.
        if(auth.getCurrentUser() != null){
            Intent intent = new Intent(this, RedirectActivity.class);
            // NEW_TASK together with CLEAR_TASK drops every activity in the task, so back cannot
            // return to this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }



}
