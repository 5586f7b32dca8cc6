/*
 * Runs after Firebase creates the account and finishes the registration in one pass. It takes the
 * form values and the wait dialog from the host activity that kind selects, builds a CandidateInfo
 * with fixed defaults and writes it. It then sends the verification mail, signs out, and replaces
 * the host's apply dialog with its sign-in dialog. The host must be the class that kind names, or
 * the casts throw ClassCastException.
 */
package registration;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.milavio.onlinejobs.CandidateInfo;
import com.milavio.onlinejobs.JobDetailsActivity;
import com.milavio.onlinejobs.LoadingDialog;
import com.milavio.onlinejobs.onlinejobs.OnlineJobsDetails;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Finishes a registration made from a job's apply dialog, as MainActivity does for its form: it
 * stores the profile under UserCredentials/<uid>, sends the verification mail, signs out and
 * switches to the sign-in dialog. Kind 8 serves JobDetailsActivity, any other kind (10)
 * OnlineJobsDetails.
 */
public final class RegistrationSuccessListener implements OnSuccessListener<AuthResult> {
    /**
     * Chooses both the cast of activity and which host fields supply the birth date, timestamp,
     * message and wait dialog.
     */
    public final int kind;
    public final AppCompatActivity activity;
    public final String name;
    public final String email;

    public RegistrationSuccessListener(AppCompatActivity activity, String name, String email, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.name = name;
        this.email = email;
    }

    @Override
    public void onSuccess(AuthResult authResult) {
        String birthDate, timestamp, message;
        LoadingDialog waitDialog;
        if (kind == 8) {
            JobDetailsActivity details = (JobDetailsActivity) activity;
            birthDate = details.birthDate;
            timestamp = details.timestamp;
            message = details.message;
            waitDialog = details.waitDialog;
        } else {
            OnlineJobsDetails details = (OnlineJobsDetails) activity;
            birthDate = details.defaultDate;
            timestamp = details.timestamp;
            // On this host the company field fills the message slot.
            message = details.company;
            waitDialog = details.loadingDialog;
        }
        Locale defaultLocale = Locale.getDefault();
        // Pattern M has no leading zero, so March becomes "3", not "03". Both values come from the
        // device's default locale.
        String currentMonth = new SimpleDateFormat("M", defaultLocale).format(new Date());
        String currentYear = new SimpleDateFormat("yyyy", defaultLocale).format(new Date());
        String photo = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/default%2Fperson.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
        // Apart from name, email and the host's three values, every argument is a fixed default or
        // empty, such as experience "Fresh Graduate", level "Level 100" and the three flags "Y".
        CandidateInfo info = new CandidateInfo(name, "", currentMonth, currentYear, birthDate, timestamp, photo, email,
                "Fresh Graduate", "", "Male", "Level 100", "India", "Y", "Y", "Y", message, "", "");
        // getUid() still returns the new account here because the user is signed in until the
        // signOut below. The write is not awaited, and its result is not checked.
        FirebaseDatabase.getInstance().getReference("UserCredentials/").child(FirebaseAuth.getInstance().getUid()).setValue(info);

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Sent before signOut, because afterwards getCurrentUser() would return null.
        user.sendEmailVerification();
        waitDialog.dismiss();
        // As on the registration screen, the user verifies the mail and then signs in.
        FirebaseAuth.getInstance().signOut();
        Toast.makeText(activity, "Registered successfully. Please check your email for verification enter your login credentials", Toast.LENGTH_LONG).show();
        // Dismissing the apply dialog and then calling the host's static method moves the now
        // signed-out user to the sign-in dialog.
        if (kind == 8) {
            JobDetailsActivity details = (JobDetailsActivity) activity;
            details.applyDialog.dismiss();
            JobDetailsActivity.showDetailsDialog(details);
        } else {
            OnlineJobsDetails details = (OnlineJobsDetails) activity;
            details.firstDialog.dismiss();
            OnlineJobsDetails.showSecondDialog(details);
        }
    }
}
