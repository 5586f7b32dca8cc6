/*
 * Tests JobDetailsActivity, opened for the record named by the key and country extras. Signed out,
 * its Apply button opens a register dialog, whose login link swaps in a sign-in dialog that can
 * also reset passwords; signed in, what Apply does depends on the admobfirefire preference. The
 * helpers idle the main looper after builds and clicks, so the asynchronous auth and database
 * calls have finished before the asserts. The error paths also check that the wait dialog is
 * closed.
 */
package com.milavio.onlinejobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.milavio.onlinejobs.jobquestions.PersonalInfo;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobDetailsActivityTest {

    @Before
    public void setUp() {
        TestSupport.startProviders();
    }

    private static JobDetailsActivity details() {
        // Key job02 and country Canada select the <country>/<key> record that the screen loads;
        // the 500 ms idle lets it arrive.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailsActivity.class)
                .putExtra("key", "job02").putExtra("country", "Canada");
        JobDetailsActivity activity = Robolectric.buildActivity(JobDetailsActivity.class, intent).setup().get();
        TestSupport.idle(500);
        return activity;
    }

    private static String text(JobDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Dialog dialog, int id, String value) {
        ((EditText) dialog.findViewById(id)).setText(value);
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        TestSupport.idle(100);
    }

    /**
     * Creating the account leaves it signed in; callers sign out when they need the signed-out
     * screen.
     */
    private static void signUp() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "secret1");
        TestSupport.idle(100);
    }

    /**
     * Fills the four register fields; only the email and the password confirmation vary between
     * calls.
     */
    private static void fillRegistration(Dialog apply, String email, String confirm) {
        type(apply, R.id.regisname, "Ann Lee");
        type(apply, R.id.regisemail, email);
        type(apply, R.id.regispassword, "secret1");
        type(apply, R.id.regisconfpassword, confirm);
    }

    // The screen shows the fields of <country>/<key>.
    @Test
    public void showsTheRecordsFields() {
        // The ids do not match what they show: text_salary holds the country line,
        // text_description the company and text_requirements the salary, so go by these asserts
        // when editing the layout.
        JobDetailsActivity activity = details();
        assertEquals("Work in Canada", text(activity, R.id.tag_location));
        assertEquals("Personal Support Worker", text(activity, R.id.text_location));
        assertEquals("Designation: Personal Support Worker", text(activity, R.id.text_post_title));
        assertEquals("Country: Canada", text(activity, R.id.text_salary));
        assertEquals("Company: Maple Grove Home Care", text(activity, R.id.text_description));
        assertEquals("Salary: $3600 Monthly", text(activity, R.id.text_requirements));
        assertEquals("1 year in home or community care", text(activity, R.id.text_contact));
        assertTrue(text(activity, R.id.text_deadline).startsWith("Visit clients in their homes in Ottawa"));
        assertEquals("PSW certificate; First Aid and CPR", text(activity, R.id.text_date_posted));
        assertEquals("Available Slots: 8", text(activity, R.id.text_company_name));
    }

    // Signed out, Apply opens the register dialog: a bad email is refused, a good one registers, a taken one fails.
    @Test
    public void signedOutApplyRegisters() {
        JobDetailsActivity activity = details();
        activity.findViewById(R.id.btn_apply).performClick();
        Dialog apply = activity.applyDialog;
        assertTrue(apply.isShowing());
        // This email has no dotted domain and the confirmation differs from the password, so both
        // fields get errors and nothing is registered.
        fillRegistration(apply, "ann@example", "other");
        click(apply, R.id.btn_signup);
        assertEquals("Invalid Email!", ((EditText) apply.findViewById(R.id.regisemail)).getError().toString());
        assertEquals("Password not matching!", ((EditText) apply.findViewById(R.id.regisconfpassword)).getError().toString());
        // Refused input must not leave the wait dialog up.
        assertFalse(activity.waitDialog.dialog.isShowing());

        // A valid registration writes a UserCredentials entry, leaves no user signed in and moves
        // from the register dialog to the sign-in dialog.
        fillRegistration(apply, "ann@example.com", "secret1");
        click(apply, R.id.btn_signup);
        assertEquals("Registered successfully. Please check your email for verification enter your login credentials",
                ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(activity.waitDialog.dialog.isShowing());
        assertFalse(apply.isShowing());
        assertTrue(activity.detailsDialog.isShowing());
        Object[] saved = new Object[1];
        // The test does not know the entry's key, so it reads the first child under
        // UserCredentials.
        FirebaseDatabase.getInstance().getReference("UserCredentials").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                saved[0] = snapshot.getChildren().iterator().next().getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        TestSupport.idle(100);
        Map<?, ?> record = (Map<?, ?>) saved[0];
        assertEquals("Ann Lee", record.get("name"));
        assertEquals("ann@example.com", record.get("email"));
        assertEquals("no", record.get("message"));

        // ok_info leads back to the register dialog, where the same email must now be refused as
        // already taken.
        click(activity.detailsDialog, R.id.ok_info);
        fillRegistration(activity.applyDialog, "ann@example.com", "secret1");
        click(activity.applyDialog, R.id.btn_signup);
        assertEquals("An account with this email exists already.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.waitDialog.dialog.isShowing());
    }

    // The sign-in dialog resets a password (unknown address refused) and signs in (wrong password refused).
    @Test
    public void signInDialogResetsPasswordAndSignsIn() {
        signUp();
        FirebaseAuth.getInstance().signOut();
        JobDetailsActivity activity = details();
        activity.findViewById(R.id.btn_apply).performClick();
        // The login link closes the register dialog and shows the sign-in dialog, which the test
        // then uses for both the reset and the sign-in.
        click(activity.applyDialog, R.id.link_login);
        Dialog info = activity.detailsDialog;
        assertFalse(activity.applyDialog.isShowing());
        assertTrue(info.isShowing());

        // The reset button sends a reset email only for an email that has an account.
        type(info, R.id.regisemail, "nobody@example.com");
        click(info, R.id.submit_btn);
        assertTrue(ShadowToast.getTextOfLatestToast().equals("No account has this email."));
        assertFalse(activity.waitDialog.dialog.isShowing());
        type(info, R.id.regisemail, "ann@example.com");
        click(info, R.id.submit_btn);
        assertEquals("Email Sent", ShadowToast.getTextOfLatestToast());

        // With the password field still empty, sign-in is refused with a prompt to fill in all
        // fields.
        click(info, R.id.logs_info);
        assertEquals("Please Enter All Details", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.waitDialog.dialog.isShowing());
        type(info, R.id.regispassword, "wrong12");
        click(info, R.id.logs_info);
        assertEquals("Wrong password for this account.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.waitDialog.dialog.isShowing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        type(info, R.id.regispassword, "secret1");
        click(info, R.id.logs_info);
        assertEquals("Sign In Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isShowing());
        // A successful sign-in closes the dialog and sets the activity's currentUser field.
        assertNotNull(activity.currentUser);

        // Signed in, but with admobfirefire not set to 1 as it is in the next test, Apply only
        // toasts and starts nothing.
        activity.findViewById(R.id.btn_apply).performClick();
        assertEquals("Not Available. Try Different Job", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // Signed in with ads on, Apply shows the interstitial and then opens the application with key and country.
    @Test
    public void signedInApplyOpensApplication() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Sets admobfirefire to 1 in the app preferences before the activity is built.
        ctx.getSharedPreferences(ctx.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                .edit().putInt("admobfirefire", 1).commit();
        signUp();
        JobDetailsActivity activity = details();
        activity.findViewById(R.id.btn_apply).performClick();
        // Apply neither shows the register dialog nor starts anything at once; PersonalInfo starts
        // only after the looper idles, and it carries the same key and country extras.
        assertFalse(activity.applyDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        TestSupport.idle(100);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalInfo.class.getName(), next.getComponent().getClassName());
        assertEquals("job02", next.getStringExtra("key"));
        assertEquals("Canada", next.getStringExtra("country"));
    }
}
