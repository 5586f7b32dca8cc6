/*
 * Exercises LoginActivity and ForgotPassword against the test auth provider. setUp registers one
 * account, waits, signs it out and opens a fresh login screen, so every test starts signed out
 * with a known user. signIn fills the bound email and password fields, clicks the button and idles
 * for the auth reply. Results are read from toasts, field errors, the current user, the loading
 * dialog and the next started activity.
 */
package com.milavio.onlinejobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LoginActivity activity;

    @Before
    public void setUp() {
        TestSupport.startProviders();
        // Creating the account also signs it in, hence the signOut before the screen is built.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("jane@example.com", "secret1");
        TestSupport.idle(100);
        FirebaseAuth.getInstance().signOut();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void signIn(String email, String password) {
        activity.binding.email.setText(email);
        activity.binding.password.setText(password);
        activity.binding.button.performClick();
        // The auth reply arrives asynchronously, so every check after signIn depends on this 100
        // ms idle.
        TestSupport.idle(100);
    }

    // A registered account signs in and the home screen opens.
    @Test
    public void signsInAndOpensHome() {
        signIn("jane@example.com", "secret1");
        assertEquals("Sign In Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("jane@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertEquals(RedirectActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.progressDialog.dialog.isShowing());
    }

    // A bad email or empty field is not sent; a wrong password is refused with its message.
    @Test
    public void refusesBadFormAndWrongPassword() {
        // An address without a top-level domain and an empty password fail the local checks: the
        // field error and the toast both appear, and no loading dialog stays open.
        signIn("jane@example", "");
        assertEquals("Invalid Email!", activity.binding.email.getError());
        assertEquals("Please Enter All Details", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.progressDialog.dialog.isShowing());

        signIn("jane@example.com", "wrong1");
        assertEquals("Wrong password for this account.", ShadowToast.getTextOfLatestToast());
        // The refused attempt leaves no current user, which holds only because setUp signed out
        // first.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.progressDialog.dialog.isShowing());
    }

    // "Forgot password" sends the reset mail to a registered address and closes.
    @Test
    public void forgotPasswordSendsResetMail() {
        // The link only starts ForgotPassword; the reset screen is then built from the recorded
        // intent so it receives the same extras.
        activity.binding.forgotpassword.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForgotPassword.class.getName(), next.getComponent().getClassName());
        ForgotPassword reset = Robolectric.buildActivity(ForgotPassword.class, next).setup().get();
        reset.emailField.setText("jane@example.com");
        reset.findViewById(R.id.resetButton).performClick();
        TestSupport.idle(100);
        assertEquals("Email Sent", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
    }

    // The reset refuses a malformed address and an unknown user, and stays open.
    @Test
    public void forgotPasswordRefusesUnknownUser() {
        ForgotPassword reset = Robolectric.buildActivity(ForgotPassword.class).setup().get();
        // The malformed address is caught before any request, and the field error is the only
        // result of this first click.
        reset.emailField.setText("nobody@example");
        reset.findViewById(R.id.resetButton).performClick();
        TestSupport.idle(100);
        assertEquals("Invalid Email!", reset.emailField.getError());
        reset.emailField.setText("nobody@example.com");
        reset.findViewById(R.id.resetButton).performClick();
        TestSupport.idle(100);
        assertEquals("No account has this email.",
                ShadowToast.getTextOfLatestToast());
        // Neither failure finishes the screen, and the loading dialog is closed on the error path
        // too.
        assertFalse(reset.isFinishing());
        assertFalse(reset.progressDialog.dialog.isShowing());
    }
}
