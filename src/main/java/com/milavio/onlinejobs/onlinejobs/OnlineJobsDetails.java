/*
 * Shows one job posting, identified by the "country" and "key" intent extras, and drives the apply
 * flow. onCreate binds the views and requests ads when getAdmobFirefire returns 1. It also
 * attaches a FirebaseResultListener with code 5 to country/key, which onDestroy removes from the
 * same path. The apply button and each dialog button get a DetailsDialogClickListener with its own
 * code. registerUser creates a Firebase account and hands the outcome to the registration or
 * result listener.
 */
package com.milavio.onlinejobs.onlinejobs;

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
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.milavio.onlinejobs.InterstitialLoadCallback;
import com.milavio.onlinejobs.LoadingDialog;
import com.milavio.onlinejobs.PrefsStore;
import com.milavio.onlinejobs.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import registration.RegistrationSuccessListener;

public class OnlineJobsDetails extends AppCompatActivity {

    // declare layouts references
    public Button applyButton;
    public TextView dateView, locationView, salaryView, phoneView, emailView,
            descriptionView, statusView, companyView, jobTitleView;
    /**
     * Both dialogs are created once in onCreate and reused; each show call resets the content view
     * and rebinds the buttons.
     */
    public Dialog firstDialog, secondDialog;

    public PrefsStore session;
    public LoadingDialog loadingDialog;

    public InterstitialAd interstitialAd;

    /**
     * Holds the activity's banner only until a dialog is shown; each show method reassigns it to
     * that dialog's ad view.
     */
    public AdView bannerAd;

    /**
     * None of these are assigned in onCreate. registerUser reads nameField, emailField and
     * passwordField, so they must refer to views before it is called.
     */
    public EditText nameField, emailField, companyField, confirmPasswordField, passwordField;

    /**
     * Both come from FirebaseAuth.getInstance(), the default app's instance, so they refer to the
     * same object.
     */
    public FirebaseAuth auth, registrationAuth;
    public FirebaseUser currentUser;

    // apply job variables
    public String jobKey, country, defaultDate, timestamp, userId;
    public String company, postingCountry, jobTitle, companyName, salary, experience, qualifications, description, slots;

    public DatabaseReference databaseRef;
    // The listener on the posting, removed in onDestroy.
    public FirebaseResultListener jobListener;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobs_details);

        // initialize firebase auth
        registrationAuth = FirebaseAuth.getInstance();

        // timestamp is fixed once per onCreate as a 14-character string running from year to
        // second. It marks when the screen opened, not when a later action happens.
        defaultDate = "2010-01-01";
        timestamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());

        session = new PrefsStore(this);

        firstDialog = new Dialog(this);
        secondDialog = new Dialog(this);

        loadingDialog = new LoadingDialog(OnlineJobsDetails.this);

        registrationAuth = FirebaseAuth.getInstance();
        auth = FirebaseAuth.getInstance();
        // Read once here; a sign-in later on this screen leaves the field as it was unless code
        // reassigns it.
        currentUser = auth.getCurrentUser();


        dateView = findViewById(R.id.dateFound);
        locationView = findViewById(R.id.location);
        salaryView = findViewById(R.id.salary);
        phoneView = findViewById(R.id.contactPhone);
        emailView = findViewById(R.id.email);
        descriptionView = findViewById(R.id.description);
        statusView = findViewById(R.id.status);
        companyView = findViewById(R.id.companyName);
        jobTitleView = findViewById(R.id.jobTitle);
        applyButton = findViewById(R.id.applyBtn);

        // This block stores adoption 1 when it requests the interstitial. When the flag is not 1,
        // it leaves adoption unchanged.
        if (session.getAdmobFirefire() == 1) {
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this, getString(R.string.interstitial_id), adRequest,
                    new InterstitialLoadCallback(this, 4));
            session.setAdoption(1);
        }

        // Without flag 1, bannerAd stays null until a dialog assigns it.
        if (session.getAdmobFirefire() == 1){
            bannerAd = findViewById(R.id.adView);

            AdRequest request = new AdRequest.Builder().build();
            bannerAd.loadAd(request);
        }


        // get job information
        jobKey = getIntent().getStringExtra("key");
        // Both extras must be read before the listener is attached, and onDestroy reuses them to
        // find the same path.
        country = getIntent().getStringExtra("country");

        // get job data
        jobListener = new FirebaseResultListener(this, 5);
        // addValueEventListener delivers the current value and then every change, so the posting
        // stays current until the listener is removed.
        FirebaseDatabase.getInstance().getReference(country)
                .child(jobKey).addValueEventListener(jobListener);


        // Code 1 selects the apply action inside DetailsDialogClickListener.
        applyButton.setOnClickListener(new DetailsDialogClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        // Removal needs the same path and the same listener object. country and jobKey are not
        // reassigned in this class, so the path matches the one used in onCreate.
        FirebaseDatabase.getInstance().getReference(country).child(jobKey).removeEventListener(jobListener);
        super.onDestroy();
    }

    /**
     * Works on the activity passed in and replaces its layout on each call, so the buttons are
     * found and wired anew.
     */
    public static void showFirstDialog(OnlineJobsDetails details) {
        details.firstDialog.setContentView(R.layout.mydialog1);

        details.bannerAd = details.firstDialog.findViewById(R.id.adView);

        AdRequest request = new AdRequest.Builder().build();
        // The dialog's banner is requested without checking getAdmobFirefire.
        details.bannerAd.loadAd(request);

        TextView nobtn = details.firstDialog.findViewById(R.id.noBtn);
        TextView yesbtn = details.firstDialog.findViewById(R.id.yesbtn);
        Button loginbtn = details.firstDialog.findViewById(R.id.loginbtn);

        // The no, yes and login buttons map to codes 2, 3 and 4.
        nobtn.setOnClickListener(new DetailsDialogClickListener(details, 2));
        yesbtn.setOnClickListener(new DetailsDialogClickListener(details, 3));
        loginbtn.setOnClickListener(new DetailsDialogClickListener(details, 4));

        // Not cancelable, so back presses and outside taps are ignored and a button must close it.
        // The transparent window lets the layout's own shape show.
        details.firstDialog.setCancelable(false);
        details.firstDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        details.firstDialog.show();
    }


    // second dialog method
    public static void showSecondDialog(OnlineJobsDetails details) {
        details.secondDialog.setContentView(R.layout.dialogboxdetails);

        details.bannerAd = details.secondDialog.findViewById(R.id.adView);

        AdRequest request = new AdRequest.Builder().build();
        details.bannerAd.loadAd(request);

        TextView regbtn = details.secondDialog.findViewById(R.id.regbtn);
        TextView yesbtn = details.secondDialog.findViewById(R.id.yesbtn);
        TextView loginbtn = details.secondDialog.findViewById(R.id.loginbtn2);
        TextView nobtn = details.secondDialog.findViewById(R.id.nobtn2);

        // Codes 5, 6 and 7 go to the register, yes and login buttons; the no button uses code 0.
        regbtn.setOnClickListener(new DetailsDialogClickListener(details, 5));
        yesbtn.setOnClickListener(new DetailsDialogClickListener(details, 6));
        loginbtn.setOnClickListener(new DetailsDialogClickListener(details, 7));
        nobtn.setOnClickListener(new DetailsDialogClickListener(details, 0));

        details.secondDialog.setCancelable(false);
        details.secondDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        details.secondDialog.show();
    }

    public final void registerUser() {
        // Only the email is trimmed; the password and name are passed exactly as typed.
        String email = emailField.getText().toString().trim();
        String password = passwordField.getText().toString();
        String name = nameField.getText().toString();


        // show dialog
        loadingDialog.show();

        // The call is asynchronous. On success RegistrationSuccessListener receives this activity,
        // the name, the email and code 10; on failure FirebaseResultListener receives code 4.
        registrationAuth.createUserWithEmailAndPassword(email, password)
                .addOnSuccessListener(
                        new RegistrationSuccessListener(
                                this, name, email, 10))
                .addOnFailureListener(new FirebaseResultListener(this, 4));

    }

    public static boolean isValidEmail(String email) {
        String emailPattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pat = Pattern.compile(emailPattern);
        return pat.matcher(email).matches();
    }
}
