/*
 * Robolectric tests drive the online-jobs screens end to end: the postings list, a posting's
 * details with its register and sign-in dialogs, the personal-info and phone forms, the eight quiz
 * screens and the completion screen. Each test builds an activity, acts on its views, then asserts
 * on texts, field errors, toasts, dialogs and the intent the screen started. Each later screen is
 * obtained with next from the screen before it, so a posting's key can be checked all the way from
 * the list to OnlineComplete. setUp starts the providers before every test, and the flows use
 * helpers from JobApplicationFlowTest for sign-in, preferences, label-based clicks and started
 * intents.
 */
package com.milavio.onlinejobs.onlinejobs;

import static com.milavio.onlinejobs.jobquestions.JobApplicationFlowTest.ad;
import static com.milavio.onlinejobs.jobquestions.JobApplicationFlowTest.click;
import static com.milavio.onlinejobs.jobquestions.JobApplicationFlowTest.next;
import static com.milavio.onlinejobs.jobquestions.JobApplicationFlowTest.prefs;
import static com.milavio.onlinejobs.jobquestions.JobApplicationFlowTest.signIn;
import static com.milavio.onlinejobs.jobquestions.JobApplicationFlowTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.milavio.onlinejobs.R;
import com.milavio.onlinejobs.RedirectActivity;
import com.milavio.onlinejobs.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OnlineJobsFlowTest {
    /**
     * The order must match the app's screen order: quizRefusesNoChoiceAndGoesOnAfterAd expects
     * each screen to start the class at the next index, and the last one to start OnlineComplete.
     */
    static final List<Class<? extends Activity>> QUIZ = Arrays.asList(OnlineQuestOne.class, OnlineQuestTwo.class,
            OnlineQuestThree.class, OnlineQuestFour.class, OnlineQuestFive.class, OnlineQuestSix.class,
            OnlineQuestSeven.class, OnlineQuestEight.class);

    @Before
    public void setUp() {
        TestSupport.startProviders();
    }

    /**
     * A view with this id that is not a TextView fails here with a ClassCastException rather than
     * an assertion message.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Dialog fields sit in the dialog's own window, so they are looked up through the Dialog and
     * not through the activity.
     */
    static void type(Dialog d, int id, String value) {
        ((EditText) d.findViewById(id)).setText(value);
    }

    /**
     * Every register, reset and sign-in tap in detailsDialogsSignedOut goes through here, so each
     * is followed by the same 100 wait before its assertions.
     */
    static void tap(Dialog d, int id) {
        d.findViewById(id).performClick();
        TestSupport.idle(100);
    }

    // Signed in with ads on, from OnlineJobs' list through details, form, phone and the eight quiz screens to OnlineComplete and home.
    @Test
    public void onlineFlow() throws Exception {
        signIn();
        prefs(1, 0);
        // The "country" extra picks the postings shown: "Online Job" yields four rows here, while
        // "Nowhere" yields none in emptyListAndDestroyedScreensStopListening.
        OnlineJobs jobs = Robolectric.buildActivity(OnlineJobs.class, new Intent().putExtra("country", "Online Job"))
                .setup().get();
        TestSupport.idle(500);
        RecyclerView list = jobs.jobsList;
        // Row 0 is the "Data Entry Clerk" posting, keyed job01, and that key is checked again on
        // OnlinePhone and on every quiz screen.
        assertEquals(4, list.getAdapter().getItemCount());
        JobViewHolder row = (JobViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Data Entry Clerk", row.titleView.getText().toString());
        assertEquals("Company: ClearSheet Data Services", row.subtitleView.getText().toString());
        // prefs(1, 0) has just been set, and with it the list screen already holds an interstitial
        // before the row is tapped.
        assertNotNull(jobs.interstitialAd);
        row.actionButton.performClick();
        TestSupport.idle(100);

        OnlineJobsDetails details = next(jobs, OnlineJobsDetails.class);
        // In this layout the ids do not match their contents: dateFound shows the title,
        // companyName the company, contactPhone the salary and salary the available slots.
        assertEquals("Data Entry Clerk", text(details, R.id.dateFound));
        assertEquals("Company: ClearSheet Data Services", text(details, R.id.companyName));
        assertEquals("Salary: $15 Per Task", text(details, R.id.contactPhone));
        assertEquals("Available Slots: 20", text(details, R.id.salary));
        assertNotNull(details.interstitialAd);
        details.applyButton.performClick();
        TestSupport.idle(100);

        OnlinePersonalInfo info = next(details, OnlinePersonalInfo.class);
        info.firstName.setText("Ann");
        info.middleName.setText("Marie");
        info.lastName.setText("Smith");
        info.idNumber.setText("12345678");
        info.emailField.setText("ann@mail.com");
        // These values pass: first name "Ann", an eight-digit id and an email with a domain;
        // personalInfoAndPhoneValidation shows the values that are refused.
        click(info, "Next");
        TestSupport.idle(4000);

        OnlinePhone phone = next(info, OnlinePhone.class);
        // keyExtra equal to job01 shows the posting key passed through details and the
        // personal-info form to this screen.
        assertEquals("job01", phone.keyExtra);
        phone.phoneField.setText("0712345678");
        click(phone, "Get OTP");
        TestSupport.idle(4000);
        // Get OTP fills the code field itself, so Verify needs no typing; for 0712345678 the test
        // expects "678-456".
        assertEquals("678-456", phone.codeField.getText().toString());
        assertNotNull(phone.interstitialAd);
        click(phone, "Verify");
        TestSupport.idle(4000);
        // A successful Verify stores the phone number under "nameKey" in the "mypref" preferences.
        assertEquals("0712345678", phone.getSharedPreferences("mypref", 0).getString("nameKey", null));

        // q always holds the current screen, so each pass gets the next quiz screen from the
        // previous one; after the loop it is OnlineQuestEight.
        Activity q = phone;
        for (Class<? extends Activity> cls : QUIZ) {
            q = next(q, cls);
            // The class name is the failure message, so a lost key reports which quiz screen
            // dropped it.
            assertEquals(cls.getSimpleName(), "job01", q.getIntent().getStringExtra("key"));
            ((RadioButton) q.findViewById(R.id.option22)).setChecked(true);
            q.findViewById(R.id.btnNext).performClick();
            TestSupport.idle(4000);
        }

        OnlineComplete complete = next(q, OnlineComplete.class);
        // Finishing the last quiz screen sets "jobapplied" to 1 in the preferences file named by
        // R.string.file_name; 0 is the default when it was never written.
        assertEquals(1, complete.getSharedPreferences(complete.getString(R.string.file_name), 0).getInt("jobapplied", 0));
        complete.findViewById(R.id.btnok).performClick();
        // The OK button starts RedirectActivity and finishes OnlineComplete.
        started(complete, RedirectActivity.class);
        assertTrue(complete.isFinishing());
    }

    // A region with no postings closes the list's loading dialog; the list and the details screen stop listening once destroyed.
    @Test
    public void emptyListAndDestroyedScreensStopListening() {
        OnlineJobs empty = Robolectric.buildActivity(OnlineJobs.class, new Intent().putExtra("country", "Nowhere")).setup().get();
        TestSupport.idle(500);
        // Even with no postings, the loading dialog has to be dismissed, or it would stay over the
        // empty list.
        assertFalse(empty.loadingDialog.dialog.isShowing());
        ActivityController<OnlineJobs> jobs = Robolectric.buildActivity(OnlineJobs.class, new Intent().putExtra("country", "Online Job")).setup();
        TestSupport.idle(500);
        assertEquals(4, jobs.get().adapter.getItemCount());
        jobs.pause().stop().destroy();
        // Destroying the list screen empties its adapter: four rows before, zero after.
        assertEquals(0, jobs.get().adapter.getItemCount());
        ActivityController<OnlineJobsDetails> details = Robolectric.buildActivity(OnlineJobsDetails.class,
                new Intent().putExtra("key", "job01").putExtra("country", "Online Job")).setup();
        TestSupport.idle(100);
        assertEquals("Data Entry Clerk", text(details.get(), R.id.dateFound));
        details.pause().stop().destroy();
        // This writes a new title at the country and key the screen was opened with, so a screen
        // still listening would show "Typist"; the destroyed one must keep "Data Entry Clerk".
        FirebaseDatabase.getInstance().getReference("Online Job/job01/jobtitle").setValue("Typist");
        TestSupport.idle(100);
        assertEquals("Data Entry Clerk", text(details.get(), R.id.dateFound));
    }

    // Signed out: Apply opens the register dialog; register checks, registering, reset and sign-in dialogs; then "Not Available" or the form.
    @Test
    public void detailsDialogsSignedOut() {
        prefs(0, 0);
        OnlineJobsDetails details = Robolectric.buildActivity(OnlineJobsDetails.class,
                new Intent().putExtra("key", "job02").putExtra("country", "Online Job")).setup().get();
        TestSupport.idle(100);
        // No signIn call precedes this test, so Apply shows firstDialog, the register dialog,
        // instead of starting the form.
        details.applyButton.performClick();
        Dialog first = details.firstDialog;
        assertTrue(first.isShowing());
        type(first, R.id.txtRegFullName, "Al");
        type(first, R.id.txtEmail, "bob@");
        type(first, R.id.txtPassword, "abc");
        // One tap flags all four bad fields at once, each with its own error, and leaves no user
        // signed in.
        tap(first, R.id.loginbtn);
        assertEquals("Incomplete Name!", ((EditText) first.findViewById(R.id.txtRegFullName)).getError().toString());
        assertEquals("Invalid Email!", ((EditText) first.findViewById(R.id.txtEmail)).getError().toString());
        assertEquals("Weak Password!", ((EditText) first.findViewById(R.id.txtPassword)).getError().toString());
        assertEquals("Password not matching!", ((EditText) first.findViewById(R.id.txtRegPasswordCnfm)).getError().toString());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        type(first, R.id.txtRegFullName, "Bob Stone");
        type(first, R.id.txtEmail, "bob@mail.com");
        type(first, R.id.txtPassword, "secret1");
        type(first, R.id.txtRegPasswordCnfm, "secret1");
        // Valid details swap the register dialog for secondDialog, yet still leave no current
        // user: signing in is done from the second dialog.
        tap(first, R.id.loginbtn);
        Dialog second = details.secondDialog;
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        type(second, R.id.txtEmail, "bob@mail.com");
        // nobtn2 with an email sends the reset mail ("Email Sent"); loginbtn2 with email and
        // password then signs in and closes the dialog.
        tap(second, R.id.nobtn2);
        assertEquals("Email Sent", ShadowToast.getTextOfLatestToast());
        type(second, R.id.txtPassword, "secret1");
        tap(second, R.id.loginbtn2);
        assertEquals("Sign In Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isShowing());

        // With prefs(0, 0), Apply for a signed-in user only toasts "Not Available..." and starts
        // nothing; after prefs(0, 1) the same tap opens OnlinePersonalInfo carrying job02.
        details.applyButton.performClick();
        assertEquals("Not Available. Try Different Job", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(details).getNextStartedActivity());
        prefs(0, 1);
        details.applyButton.performClick();
        assertEquals("job02", started(details, OnlinePersonalInfo.class).getStringExtra("key"));
    }

    // OnlinePersonalInfo's and OnlinePhone's checks.
    @Test
    public void personalInfoAndPhoneValidation() {
        // The screen is built without extras, so these checks do not depend on a posting key.
        OnlinePersonalInfo info = Robolectric.buildActivity(OnlinePersonalInfo.class).setup().get();
        // With every field empty, Next sets "Enter first name"; "Al" then gets "Invalid name",
        // while "Ann" passes.
        click(info, "Next");
        assertEquals("Enter first name", info.firstName.getError().toString());
        info.firstName.setText("Al");
        click(info, "Next");
        assertEquals("Invalid name", info.firstName.getError().toString());
        info.firstName.setText("Ann");
        info.middleName.setText("n/a");
        info.lastName.setText("Smith");
        info.idNumber.setText("12345678");
        info.emailField.setText("ann@mail");
        click(info, "Next");
        TestSupport.idle(4000);
        // The email failure comes as a toast, not a field error, and the expected text includes
        // its trailing space, which must match exactly.
        assertEquals("Invalid email... ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());

        OnlinePhone phone = Robolectric.buildActivity(OnlinePhone.class).setup().get();
        click(phone, "Get OTP");
        assertEquals("Enter your phone number", phone.phoneField.getError().toString());
        // "07123" is refused, while the ten-digit 0712345678 passes in onlineFlow; the two spaces
        // in the message must match exactly.
        phone.phoneField.setText("07123");
        click(phone, "Get OTP");
        assertEquals("Invalid  phone number", phone.phoneField.getError().toString());
        // Because Get OTP was refused, Verify still reports "Get OTP first": a rejected number
        // does not count as requesting a code.
        click(phone, "Verify");
        assertEquals("Get OTP first", phone.codeField.getError().toString());
        phone.codeField.setText("123");
        // With "123" typed, Verify answers "Invalid  OTP code" instead and starts nothing.
        click(phone, "Verify");
        TestSupport.idle(4000);
        assertEquals("Invalid  OTP code", phone.codeField.getError().toString());
        assertNull(shadowOf(phone).getNextStartedActivity());
    }

    // Each quiz screen refuses no choice, and with an interstitial loaded goes on after it closes; OnlineQuestEight asks for notifications when off.
    @Test
    public void quizRefusesNoChoiceAndGoesOnAfterAd() throws Exception {
        Activity q = null;
        Intent intent = new Intent().putExtra("key", "job03");
        // intent is replaced on each pass by the intent the previous screen started, so every
        // screen is built the way the app would open it.
        for (Class<? extends Activity> cls : QUIZ) {
            // The preferences are reset before each screen is built, so every screen loads its own
            // interstitial, which ad(q) confirms.
            prefs(1, 0);
            q = Robolectric.buildActivity(cls, intent).setup().get();
            TestSupport.idle(100);
            assertNotNull(cls.getSimpleName() + " ad", ad(q));
            q.findViewById(R.id.btnNext).performClick();
            // Next with no option checked only toasts; the null started activity shows it did not
            // move on.
            assertEquals(cls.getSimpleName(), "Select one option!... ", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(q).getNextStartedActivity());
            ((RadioButton) q.findViewById(R.id.option11)).setChecked(true);
            if (q instanceof OnlineQuestEight) {
                // Notifications are switched off only for OnlineQuestEight, the one screen whose
                // Next asks for them.
                shadowOf(q.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
                q.findViewById(R.id.btnNext).performClick();
                TestSupport.idle(4000);
                // Robolectric records the permission request as a started activity with
                // ACTION_REQUEST_PERMISSIONS; getNextStartedActivity removes it from the queue, so
                // the later call sees the settings intent.
                assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(q).getNextStartedActivity().getAction());
                String[] asked = shadowOf(q).getLastRequestedPermission().requestedPermissions;
                assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked[0]);
                // Robolectric does not answer permission requests, so the denial is passed back by
                // hand.
                q.onRequestPermissionsResult(123, asked, new int[]{PackageManager.PERMISSION_DENIED});
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                assertEquals("Must allow notification permission in settings for you to continue...",
                        shadowOf(dialog).getMessage().toString());
                // The dialog's positive button sends the user to this app's details page in
                // Settings.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                TestSupport.idle(100);
                assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(q).getNextStartedActivity().getAction());
                // Notifications are turned back on so the Next below proceeds instead of asking
                // again.
                shadowOf(q.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
            }
            q.findViewById(R.id.btnNext).performClick();
            TestSupport.idle(4000);
            // ad(q) becomes null once the loaded ad has been used by Next.
            assertNull(cls.getSimpleName() + " ad used", ad(q));
            // The expected next screen is the class at index + 1, or OnlineComplete after the
            // last; its intent becomes the next pass's input, so job03 must survive every hop.
            intent = started(q, cls == OnlineQuestEight.class ? OnlineComplete.class : QUIZ.get(QUIZ.indexOf(cls) + 1));
            assertEquals("job03", intent.getStringExtra("key"));
        }
    }
}
