/*
 * Shows one job posting read from the database node <country>/<key> and lets a visitor register
 * through an apply dialog, with ads that can be turned on. onCreate reads the "key" and "country"
 * extras, attaches a JobDetailsCallback to that node and wires the apply button; onDestroy
 * detaches it. showApplyDialog and showDetailsDialog fill their dialogs and route each click to
 * JobDetailsClickListener by a kind number. registerUser reads the form fields, creates a Firebase
 * account and hands the outcome to RegistrationSuccessListener on success or JobDetailsCallback on
 * failure.
 */
package com.milavio.onlinejobs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import registration.RegistrationSuccessListener;

public class JobDetailsActivity extends AppCompatActivity {

    public TextView titleView;
    public TextView companyView;
    public TextView locationView;
    public TextView salaryView;
    public TextView descriptionView;
    public TextView requirementsView;
    public TextView contactView;
    public TextView deadlineView;
    public TextView dateView;

    /**
     * Both auth fields hold FirebaseAuth.getInstance(), the same default instance.
     */
    public FirebaseAuth firebaseAuth;
    public FirebaseAuth signUpAuth;
    public FirebaseUser currentUser;
    public PrefsStore prefs;
    public DatabaseReference jobsReference;
    // The listener on jobsReference, removed in onDestroy.
    public ValueEventListener jobListener;
    public String jobTitle;
    public String company;
    public String salary;
    public String experience;
    public String qualifications;
    public String description;
    public String slots;
    public String birthDate;
    public String postingCountry;
    public String timestamp;
    public String jobId;
    public String country;
    public Button applyButton;
    /**
     * registerUser reads the email, password and name fields, so they must be bound before it is
     * called.
     */
    public EditText emailField, passwordField, nameField, confirmPasswordField, messageField;
    public String message,userName;
    public InterstitialAd interstitialAd;
    public Dialog applyDialog, detailsDialog;
    public AdView bannerAd;
    public LoadingDialog waitDialog;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_job_details);
        signUpAuth = FirebaseAuth.getInstance();
        birthDate = "2010-01-01";
        // Fourteen digits from year down to seconds, so values sort in time order as plain text;
        // formatted in the device's default locale.
        timestamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        prefs = new PrefsStore(this);
        applyDialog = new Dialog(this);
        detailsDialog = new Dialog(this);
        waitDialog = new LoadingDialog(this);

        signUpAuth = FirebaseAuth.getInstance();
        firebaseAuth = FirebaseAuth.getInstance();
        currentUser = firebaseAuth.getCurrentUser();

        locationView = findViewById(R.id.text_location);
        salaryView = findViewById(R.id.text_salary);
        descriptionView = findViewById(R.id.text_description);
        requirementsView = findViewById(R.id.text_requirements);
        contactView = findViewById(R.id.text_contact);
        deadlineView = findViewById(R.id.text_deadline);
        dateView = findViewById(R.id.text_date_posted);
        companyView = findViewById(R.id.text_company_name);
        titleView = findViewById(R.id.text_post_title);
        applyButton = findViewById(R.id.btn_apply);


        // An interstitial is requested only when getAdmobFirefire() returns 1. The result arrives
        // asynchronously in InterstitialLoadCallback, and setAdoption(1) is stored as soon as the
        // request is made.
        if (this.prefs.getAdmobFirefire() == 1) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, getString(R.string.Interstitial), adRequest, new InterstitialLoadCallback(this,0));
            this.prefs.setAdoption(1);
        }

        // The same flag gates the banner; otherwise bannerAd stays null until one of the dialogs
        // assigns it.
        if (this.prefs.getAdmobFirefire() == 1) {
            bannerAd = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAd.loadAd(adRequest);
        }

        // Both extras must be present, because they build the database path below.
        jobId = getIntent().getStringExtra("key");
        country = getIntent().getStringExtra("country");

        TextView textView = findViewById(R.id.tag_location);
        // For country "X" the tag reads "Work in X".
        String locationTag = "Work in " + country;
        textView.setText(locationTag);

        // The top-level node is named by the country, and each job sits under it keyed by jobId.
        DatabaseReference databaseReference =  FirebaseDatabase.getInstance().getReference(country);
        ValueEventListener valueEventListener =  new JobDetailsCallback(this,5);

        databaseReference.child(jobId).addValueEventListener(valueEventListener);
        // Kept so that onDestroy removes this exact listener from this exact reference.
        jobsReference = databaseReference.child(jobId);
        jobListener = valueEventListener;
        applyButton.setOnClickListener(new JobDetailsClickListener(this,0));
    }

    @Override
    public final void onDestroy() {
        // Removing it in onDestroy rather than onStop means updates keep arriving while the
        // activity is in the background.
        jobsReference.removeEventListener(jobListener);
        super.onDestroy();
    }
    /**
     * Reuses the activity's single applyDialog; setContentView inflates a fresh layout on each
     * call, and bannerAd is repointed to the dialog's ad view. Clicks go to
     * JobDetailsClickListener kinds 1 to 3. Because the dialog is not cancelable, Back and outside
     * taps leave it open, and a click handler has to close it.
     */
    public static void showApplyDialog(JobDetailsActivity jobDetailsActivity) {
        Dialog applyDialog = jobDetailsActivity.applyDialog;
        applyDialog.setContentView(R.layout.dialog_apply);

        AdView bannerAd = applyDialog.findViewById(R.id.adView);
        jobDetailsActivity.bannerAd = bannerAd;
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);

        TextView loginLink = applyDialog.findViewById(R.id.link_login);
        loginLink.setOnClickListener(new JobDetailsClickListener(jobDetailsActivity,1));

        TextView signupHereLink = applyDialog.findViewById(R.id.details_info);
        signupHereLink.setOnClickListener(new JobDetailsClickListener(jobDetailsActivity,2));

        Button signup_btn = applyDialog.findViewById(R.id.btn_signup);
        signup_btn.setOnClickListener(new JobDetailsClickListener(jobDetailsActivity,3));

        applyDialog.setCancelable(false);
        applyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        applyDialog.show();
    }

    /**
     * Works the same way on detailsDialog, routing its four buttons to listener kinds 4 to 7. The
     * details_info id also appears in the apply dialog, but each lookup searches only its own
     * dialog's layout.
     */
    public static void showDetailsDialog(JobDetailsActivity jobDetailsActivity) {
        jobDetailsActivity.detailsDialog.setContentView(R.layout.dialog_info);
        jobDetailsActivity.bannerAd = jobDetailsActivity.detailsDialog.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        jobDetailsActivity.bannerAd.loadAd(adRequest);

        TextView okInfoTextView = jobDetailsActivity.detailsDialog.findViewById(R.id.ok_info);
        okInfoTextView.setOnClickListener(new JobDetailsClickListener(jobDetailsActivity,4));

        TextView detailsInfoTextView = jobDetailsActivity.detailsDialog.findViewById(R.id.details_info);
        detailsInfoTextView.setOnClickListener(new JobDetailsClickListener(jobDetailsActivity,5));

        TextView logsInfoTextView = jobDetailsActivity.detailsDialog.findViewById(R.id.logs_info);
        logsInfoTextView.setOnClickListener(new JobDetailsClickListener(jobDetailsActivity,6));

        TextView submitBtn = jobDetailsActivity.detailsDialog.findViewById(R.id.submit_btn);
        submitBtn.setOnClickListener(new JobDetailsClickListener(jobDetailsActivity,7));

        jobDetailsActivity.detailsDialog.setCancelable(false);
        jobDetailsActivity.detailsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        jobDetailsActivity.detailsDialog.show();
    }

    public static boolean isValidEmail(String str) {
        Pattern compile = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
        return compile.matcher(str).matches();
    }

    /**
     * The email is trimmed but the password and name are taken exactly as typed. The wait dialog
     * is shown before the request is sent.
     */
    public final void registerUser() {
        Task<AuthResult> createUserTask;
        String userEmail = emailField.getText().toString().trim();
        String userPassword = passwordField.getText().toString();
        String userName = nameField.getText().toString();
        waitDialog.show();
        // On success Firebase also signs the new account in as the current user of signUpAuth.
        createUserTask = signUpAuth.createUserWithEmailAndPassword(userEmail, userPassword);
        // Name and email are captured now, so later edits don't change what the success listener
        // receives.
        createUserTask.addOnSuccessListener(new RegistrationSuccessListener(this,userName,userEmail,8))
                .addOnFailureListener(new JobDetailsCallback(this,4));
    }
}
