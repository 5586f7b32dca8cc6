/*
 * Drives MainActivity's registration form under Robolectric and checks the results through
 * Firebase Auth, the Realtime Database, toasts and the activity's queue of started intents. Each
 * test resets the providers in setUp and opens the activity with open(). fill() then types the
 * four fields, clicks register and advances the main looper so that async callbacks land before
 * the assertions. read() fetches a database path the same way, letting a single-value listener
 * fire during an idle period. The last test shows a signed-in user being sent straight to
 * RedirectActivity from both MainActivity and LoginActivity.
 */
package com.milavio.onlinejobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    /**
     * Set by open() and used by fill(), so every test must call open() before fill().
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        TestSupport.startProviders();
    }

    private MainActivity open() {
        // setup() runs create, start and resume, so the form is visible and any redirect made
        // while starting up is already queued.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity;
    }

    private void fill(String name, String email, String password, String confirm) {
        activity.binding.fullName.setText(name);
        activity.binding.email.setText(email);
        activity.binding.password.setText(password);
        activity.binding.confirmPassword.setText(confirm);
        activity.binding.register.performClick();
        // 100 ms of main-looper time lets the registration callbacks, toasts and started intents
        // appear; assertions made earlier would still see the old state.
        TestSupport.idle(100);
    }

    static DataSnapshot read(String path) {
        // A one-slot array lets the anonymous listener hand its snapshot back, because a captured
        // local must be effectively final. The slot stays null if the listener does not fire
        // during the idle period or if onCancelled is called.
        DataSnapshot[] out = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                out[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        TestSupport.idle(100);
        return out[0];
    }

    // A valid form creates the account, stores UserCredentials/<uid>, signs out and opens sign-in.
    @Test
    public void registersAccountAndOpensSignIn() {
        open();
        fill("Jane Doe", "jane@example.com", "secret1", "secret1");
        assertEquals("Registered successfully. Please check your email for verification enter your login credentials",
                ShadowToast.getTextOfLatestToast());
        // Registration is expected to sign the new user out again, so no user is current here.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // checked only once.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.progressDialog.dialog.isShowing());

        // Signing back in is how this test learns the new account's uid for the record path.
        FirebaseAuth.getInstance().signInWithEmailAndPassword("jane@example.com", "secret1");
        TestSupport.idle(100);
        DataSnapshot record = read("UserCredentials/" + FirebaseAuth.getInstance().getUid());
        assertEquals("Jane Doe", record.child("name").getValue());
        // message, birthdate and country are never typed into the form; these are the values
        // registration is expected to fill in on its own.
        assertEquals("no", record.child("message").getValue());
        assertEquals("2010-01-01", record.child("birthdate").getValue());
        assertEquals("India", record.child("country").getValue());
    }

    // Name, email, password and confirmation are checked; only a good form is submitted.
    @Test
    public void refusesBadFormsAndReportsFailures() {
        open();
        // Each of the four values is expected to fail its own check, so all four errors are set by
        // one click.
        fill("Jan", "jane@example", "abc", "abd");
        assertEquals("Incomplete Name!", activity.binding.fullName.getError());
        assertEquals("Invalid Email!", activity.binding.email.getError());
        assertEquals("Weak Password!", activity.binding.password.getError());
        assertEquals("Password not matching!", activity.binding.confirmPassword.getError());
        // A well-formed form whose confirmation still differs must also start nothing and leave
        // the progress dialog hidden.
        fill("Jane Doe", "jane@example.com", "secret1", "secret2");
        // Null here covers both submissions so far, since getNextStartedActivity would have
        // returned any intent either of them queued.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.progressDialog.dialog.isShowing());

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the connectivity check fails, so even the good form ends in the
        // offline toast and starts nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        fill("Jane Doe", "jane@example.com", "secret1", "secret1");
        assertEquals("Internet Unavailable!... ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // Failure path: an address already registered is refused with the service's message.
    @Test
    public void refusesExistingAccount() {
        // Creating the account signs it in. Signing out afterwards keeps MainActivity from
        // redirecting on open, which the last test shows it would do.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("jane@example.com", "secret1");
        TestSupport.idle(100);
        FirebaseAuth.getInstance().signOut();
        open();
        fill("Jane Doe", "jane@example.com", "secret1", "secret1");
        assertEquals("Registration Error: An account with this email exists already.",
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.progressDialog.dialog.isShowing());
    }

    // A signed-in user skips registration and sign-in and goes home.
    @Test
    public void signedInUserSkipsToHome() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("jane@example.com", "secret1");
        TestSupport.idle(100);
        open();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedirectActivity.class.getName(), next.getComponent().getClassName());
        // assertEquals on the flags means exactly these two are set, so the redirect replaces the
        // whole task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(activity.isFinishing());
        // LoginActivity is opened for the same still-signed-in user and is expected to redirect
        // and finish as well.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(RedirectActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
