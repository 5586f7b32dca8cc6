/*
 * Registration screen. It inflates and checks its layout the same way the login screen does, then
 * links to password reset and to login, and loads a banner ad. registerUser creates a Firebase
 * email account and, on success, writes a CandidateInfo profile under UserCredentials/<uid>. It
 * then sends a verification email, signs the user out and opens the login screen. minDate and
 * timestamp are fixed once in onCreate and reused for the profile written later, so the timestamp
 * marks when the screen was created, not when the account was. An already signed-in user is
 * redirected from onStart.
 */
package com.milavio.onlinejobs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import com.google.android.gms.ads.AdRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import profile.MainBinding;
import views.ViewFinder;

public class MainActivity extends AppCompatActivity {

    public static final int defaultCode = 0;
    public LoadingDialog progressDialog;
    public FirebaseAuth auth;

    public DatabaseReference databaseReference;

    /**
     * Both are set once in onCreate and passed into the profile that registerUser writes.
     */
    public String minDate,timestamp;
    public String extraTextOne,message;
    public MainBinding binding;

    //Create Ad objects.
    public com.google.android.gms.ads.AdView bannerAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so each required child can be checked before the root is cast
        // and shown.
        View rootView = getLayoutInflater().inflate(R.layout.main, null, false);
        // Look up every required child view; the first one missing is reported below
        int missingId = R.id.bannerAdView;
        // Checks run in a fixed order: bannerAdView, then each form field, then each input layout;
        // the first missing id is recorded and the rest are not checked. For example, with
        // firstName absent, lastName and email pass, missingId becomes R.id.firstName, and the
        // throw at the end names it.
        if (ViewFinder.find(R.id.bannerAdView, rootView) != null) {
            EditText lastName = (EditText) ViewFinder.find(R.id.lastName, rootView);
            if (lastName != null) {
                EditText email = (EditText) ViewFinder.find(R.id.email, rootView);
                if (email != null) {
                    EditText firstName = (EditText) ViewFinder.find(R.id.firstName, rootView);
                    if (firstName != null) {
                        TextView haveAccount = (TextView) ViewFinder.find(R.id.haveAccount, rootView);
                        if (haveAccount != null) {
                            EditText password = (EditText) ViewFinder.find(R.id.password, rootView);
                            if (password != null) {
                                EditText phone = (EditText) ViewFinder.find(R.id.phone, rootView);
                                if (phone != null) {
                                    // The view id is register, which is why the binding exposes it
                                    // as binding.register.
                                    Button button = (Button) ViewFinder.find(R.id.register, rootView);
                                    if (button != null) {
                                        TextView resetPassword = (TextView) ViewFinder.find(R.id.resetPassword, rootView);
                                        if (resetPassword != null) {
                                            if (ViewFinder.find(R.id.textInputLayout1, rootView) != null) {
                                                if (ViewFinder.find(R.id.textInputLayout3, rootView) != null) {
                                                    if (ViewFinder.find(R.id.textInputLayout5, rootView) != null) {
                                                        if (ViewFinder.find(R.id.textInputLayout6, rootView) != null) {
                                                            if (ViewFinder.find(R.id.textInputLayout7, rootView) != null) {
                                                                // The layout root must be a ScrollView or this cast
                                                                // fails.
                                                                ScrollView scrollView = (ScrollView) rootView;
                                                                binding = new MainBinding(scrollView, lastName, email, firstName,
                                                                        haveAccount, password, phone, button, resetPassword);
                                                                setContentView(scrollView);
                                                                //initialising the progress dialog
                                                                progressDialog = new LoadingDialog(this);

                                                                //initialising the firebase auth
                                                                auth = FirebaseAuth.getInstance();

                                                                // A fixed date string, written unchanged into every
                                                                // profile created from this screen.
                                                                minDate = "2010-01-01";

                                                                Locale defaultLocale = Locale.getDefault();
                                                                // The pattern packs year, month, day, 24-hour hour,
                                                                // minute and second with no separators, so later
                                                                // times sort after earlier ones as strings. The
                                                                // default locale decides the digit characters.
                                                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", defaultLocale);
                                                                Date now = new Date();
                                                                timestamp = sdf.format(now);

                                                                ((Button) binding.register).setOnClickListener(new MainClickListener(this, 0));

                                                                // Opens password reset on top of this screen;
                                                                // registration stays in the back stack.
                                                                binding.resetPassword.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        startActivity(new Intent(MainActivity.this, ForgotPassword.class));
                                                                    }
                                                                });

                                                                binding.haveAccount.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                                                        startActivity(intent);
                                                                        // finish() removes registration from the back stack
                                                                        // once login is opened.
                                                                        finish();
                                                                    }
                                                                });

                                                                // AdMob Initialisation
                                                                MobileAds.initialize(this, initializationStatus -> {

                                                                });

                                                                // Banner Advertisement
                                                                bannerAdView = findViewById(R.id.bannerAdView);
                                                                AdRequest adRequest = new AdRequest.Builder().build();
                                                                // setContentView has run, so findViewById returns
                                                                // the banner view the check above required.
                                                                bannerAdView.loadAd(adRequest);
                                                                // Returning here keeps the fully bound path from
                                                                // reaching the throw below.
                                                                return;
                                                            }
                                                            // Reached only when textInputLayout6 exists but
                                                            // textInputLayout7 does not, because the inner
                                                            // branch has already returned.
                                                            missingId = R.id.textInputLayout7;
                                                        } else {
                                                            missingId = R.id.textInputLayout6;
                                                        }
                                                    } else {
                                                        missingId = R.id.textInputLayout5;
                                                    }
                                                } else {
                                                    missingId = R.id.textInputLayout3;
                                                }
                                            } else {
                                                missingId = R.id.textInputLayout1;
                                            }
                                        } else {
                                            missingId = R.id.resetPassword;
                                        }
                                    } else {
                                        missingId = R.id.register;
                                    }
                                } else {
                                    missingId = R.id.phone;
                                }
                            } else {
                                missingId = R.id.password;
                            }
                        } else {
                            missingId = R.id.haveAccount;
                        }
                    } else {
                        missingId = R.id.firstName;
                    }
                } else {
                    missingId = R.id.email;
                }
            } else {
                missingId = R.id.lastName;
            }
        }
        // getResourceName turns the id into its package:type/name form so the message names the
        // missing view.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }



    @Override
    public void onStart() {
        super.onStart();
        // A signed-in user is forwarded with the task cleared, so the registration form is not
        // shown to them.
        if(auth.getCurrentUser() != null){
            Intent intent = new Intent(this, RedirectActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }


    /**
     * The dialog is shown before the account request and dismissed in both the success and the
     * failure listener, so it never stays up after the request ends.
     */
    public void registerUser(){
        //getting the value from the edit texts
        String email = ((EditText) binding.email).getText().toString().trim();
        // Only the email is trimmed; the password is sent exactly as typed, so leading or trailing
        // spaces count.
        String password = ((EditText) binding.password).getText().toString();
        String name = ((EditText) binding.fullName).getText().toString();

        //displays the progress dialog
        progressDialog.show();

        // Task listeners added without an executor run on the main thread, which is why both can
        // show Toasts and start activities directly.
        auth.createUserWithEmailAndPassword(email, password)
                .addOnSuccessListener(authResult -> {
                    String mobile = "";

                    String currentMonth, currentYear;

                    Locale defaultLocale = Locale.getDefault();

                    // Pattern M gives the month number without zero padding, e.g. 3 rather than
                    // 03, and yyyy gives the four-digit year; both are taken when the account is
                    // created, unlike timestamp.
                    SimpleDateFormat month = new SimpleDateFormat("M", defaultLocale);
                    currentMonth = month.format(new Date());

                    SimpleDateFormat year = new SimpleDateFormat("yyyy", defaultLocale);
                    currentYear = year.format(new Date());

                    String photo = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/default%2Fperson.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
                    String school = "", gender = "Male", level = "Level 100";
                    String expgrade = "Fresh Graduate";
                // Write a message to the database
                FirebaseDatabase database = FirebaseDatabase.getInstance();
                // Each profile is stored under UserCredentials/<uid>, so a later write for the
                // same uid replaces the earlier one.
                DatabaseReference myRef = database.getReference("UserCredentials/");

                //creating a new user
                CandidateInfo info = new CandidateInfo(name,mobile,currentMonth,currentYear,minDate,timestamp,photo,extraTextOne,expgrade,school,gender,level,"India","Y","Y","Y",message,"","");

                //adding the user to the database
                myRef.child(FirebaseAuth.getInstance().getUid()).setValue(info);

                //sending a verification email
                FirebaseUser user = auth.getCurrentUser();

                // The account just created is the current user at this point; the assert only
                // states that and is skipped when assertions are off.
                assert user != null;
                // The profile write and the verification email are started without waiting for
                // their results, and the email is requested before signOut below while a current
                // user still exists.
                user.sendEmailVerification();
                progressDialog.dismiss();

                // after email is sent just logout the user
                FirebaseAuth.getInstance().signOut();

                // displaying a success toast
                Toast.makeText(MainActivity.this, "Registered successfully. Please check your email for verification enter your login credentials", Toast.LENGTH_LONG).show();

                //redirecting user to login screen
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                // This activity is not finished, so back from the login screen returns to the
                // filled-in form.
                startActivity(intent);
            })
            .addOnFailureListener(
                    e -> {
                        // The dialog closes and Firebase's own exception message is shown; the
                        // form stays as entered so the user can retry.
                        progressDialog.dismiss();

                        //display some message here
                        Toast.makeText(MainActivity.this, "Registration Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    });
    }
}
