/*
 * Walks the job application screens under Robolectric: JobDetailsActivity's Apply, PersonalInfo,
 * PhoneActivity, Qone, the classes in QUESTIONS and SuccessActivity. The static helpers are
 * shared. prefs writes the two preference integers, find and click press a view by its text,
 * started checks and consumes the next queued intent, and next builds the target screen from that
 * intent. One test follows the whole path with admobfirefire at 1. One checks the input rules of
 * PersonalInfo and PhoneActivity. One checks each question's answer rules and the
 * notification-permission branch with admobfirefire at 0.
 */
package com.milavio.onlinejobs.jobquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.milavio.onlinejobs.JobDetailsActivity;
import com.milavio.onlinejobs.R;
import com.milavio.onlinejobs.RedirectActivity;
import com.milavio.onlinejobs.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JobApplicationFlowTest {
    /**
     * Qone is left out because it takes a checked option, not typed text; every class listed here
     * is driven through answer() in the same loop.
     */
    public static final List<Class<? extends Activity>> QUESTIONS = Arrays.asList(Qtwo.class, Qthree.class, Qfour.class,
            Qfive.class, Qsix.class, Qseven.class, Qeight.class);

    @Before
    public void setUp() {
        TestSupport.startProviders();
    }

    /**
     * commit() writes synchronously, so screens built right after see the values. With
     * admobfirefire at 1 the tests expect interstitialAd to be set, and at 0 to be null; adoption
     * is 0 in every call here.
     */
    public static void prefs(int firefire, int adoption) {
        Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences(c.getString(R.string.preference_file_key), Context.MODE_PRIVATE).edit()
                .putInt("admobfirefire", firefire).putInt("adoption", adoption).commit();
    }

    public static void signIn() {
        // Creating the account also signs it in, and the user stays signed in for the rest of the
        // flow.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@mail.com", "secret1");
        TestSupport.idle(100);
    }

    /**
     * Depth-first search of the view tree for the first TextView, Buttons included, whose whole
     * text equals the given string; returns null when nothing matches.
     */
    public static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void click(Activity a, String text) {
        // If no view shows the text, find returns null and this line throws NullPointerException,
        // so the test fails here rather than at an assertion.
        find(a.getWindow().getDecorView(), text).performClick();
        TestSupport.idle(100);
    }

    public static Intent started(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The message names the screen that failed to start; because the intent is consumed, a
        // second call for the same start fails.
        assertNotNull(cls.getSimpleName() + " not started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Building from the started intent gives the new screen the same extras, such as key and
        // country.
        T activity = Robolectric.buildActivity(cls, started(from, cls)).setup().get();
        TestSupport.idle(100);
        return activity;
    }

    public static EditText answer(Activity q) {
        EditText e = q.findViewById(R.id.pstatement);
        // Question screens use one of two ids for the answer box; the result is null if a screen
        // has neither.
        return e != null ? e : q.findViewById(R.id.jopen);
    }

    public static Object ad(Activity a) throws Exception {
        // getField finds only public fields, so a screen without a public interstitialAd throws
        // NoSuchFieldException.
        return a.getClass().getField("interstitialAd").get(a);
    }

    // Signed in with ads on, from a job's Apply through PersonalInfo, the phone check and the eight questions to home.
    @Test
    public void applicationFlow() throws Exception {
        signIn();
        prefs(1, 0);
        // The country extra reappears on PersonalInfo as "Work in United States".
        JobDetailsActivity details = Robolectric.buildActivity(JobDetailsActivity.class,
                new Intent().putExtra("key", "job01").putExtra("country", "United States")).setup().get();
        TestSupport.idle(100);
        details.findViewById(R.id.btn_apply).performClick();
        TestSupport.idle(100);

        PersonalInfo info = next(details, PersonalInfo.class);
        assertEquals("Work in United States", info.workInLabel.getText().toString());
        info.firstNameInput.setText("Ann");
        info.middleNameInput.setText("Marie");
        info.lastNameInput.setText("Smith");
        info.idNumberInput.setText("12345678");
        info.emailInput.setText("ann@mail.com");
        info.dateOfBirthInput.performClick();
        DatePickerDialog picker = info.datePicker;
        // DatePicker months are zero-based, so month 4 is shown as 5, giving "17/5/1990".
        picker.updateDate(1990, 4, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle(100);
        assertEquals("17/5/1990", info.dateOfBirthInput.getText().toString());
        click(info, "Next");
        // 4000 ms of looper time lets each Next finish its delayed work before next() looks for
        // the started intent.
        TestSupport.idle(4000);

        PhoneActivity phone = next(info, PhoneActivity.class);
        phone.phoneInput.setText("0712345678");
        click(phone, "Get OTP");
        TestSupport.idle(4000);
        // Get OTP fills phoneLabel, which is also where Verify reads the code from, so no code is
        // typed on this path.
        assertEquals("678-456", phone.phoneLabel.getText().toString());
        click(phone, "Verify");
        TestSupport.idle(4000);
        // A successful Verify stores the number in the mypref file under nameKey.
        assertEquals("0712345678", phone.getSharedPreferences("mypref", 0).getString("nameKey", null));

        Qone one = next(phone, Qone.class);
        assertNotNull(one.interstitialAd);
        one.optionThree.setChecked(true);
        click(one, "Next");
        TestSupport.idle(4000);
        Activity q = one;
        for (Class<? extends Activity> cls : QUESTIONS) {
            q = next(q, cls);
            assertNotNull(cls.getSimpleName() + " ad", ad(q));
            // This answer is long enough to pass every question's check, unlike "Short" in the
            // third test.
            answer(q).setText("Five years of office work");
            click(q, "Next");
            TestSupport.idle(4000);
        }

        SuccessActivity success = next(q, SuccessActivity.class);
        success.findViewById(R.id.btn_home).performClick();
        started(success, RedirectActivity.class);
        assertTrue(success.isFinishing());
    }

    // PersonalInfo's first-name and email checks; PhoneActivity's phone and code checks, then its ad branch to Qone.
    @Test
    public void personalInfoAndPhoneValidation() throws Exception {
        // Built directly, without sign-in or a preference setup, so only the input checks are
        // exercised.
        PersonalInfo info = Robolectric.buildActivity(PersonalInfo.class,
                new Intent().putExtra("key", "job01").putExtra("country", "Canada")).setup().get();
        // An empty first name and the short "Al" get different error messages.
        click(info, "Next");
        assertEquals("Enter first name", info.firstNameInput.getError().toString());
        info.firstNameInput.setText("Al");
        click(info, "Next");
        assertEquals("Invalid name", info.firstNameInput.getError().toString());
        info.firstNameInput.setText("Ann");
        // Every other field holds an accepted value, so the email is the only cause of the toast.
        info.middleNameInput.setText("n/a");
        info.lastNameInput.setText("Smith");
        info.idNumberInput.setText("12345678");
        info.dateOfBirthInput.setText("17/5/1990");
        info.emailInput.setText("ann@mail");
        click(info, "Next");
        TestSupport.idle(4000);
        assertEquals("Invalid email... ", ShadowToast.getTextOfLatestToast());
        // Nothing has started, because the bad email blocks the move to PhoneActivity.
        assertNull(shadowOf(info).getNextStartedActivity());

        prefs(1, 0);
        PhoneActivity phone = Robolectric.buildActivity(PhoneActivity.class).setup().get();
        TestSupport.idle(100);
        assertNotNull(phone.interstitialAd);
        click(phone, "Get OTP");
        assertEquals("Enter your phone number", phone.phoneInput.getError().toString());
        phone.phoneInput.setText("07123");
        click(phone, "Get OTP");
        // The doubled space is part of the expected message, here and in the OTP error, and must
        // match exactly.
        assertEquals("Invalid  phone number", phone.phoneInput.getError().toString());
        // Verify before Get OTP is refused on phoneLabel, not on phoneInput.
        click(phone, "Verify");
        assertEquals("Get OTP first", phone.phoneLabel.getError().toString());
        phone.phoneLabel.setText("123");
        click(phone, "Verify");
        TestSupport.idle(4000);
        assertEquals("Invalid  OTP code", phone.phoneLabel.getError().toString());
        assertNull(shadowOf(phone).getNextStartedActivity());
        phone.phoneInput.setText("0712345678");
        click(phone, "Get OTP");
        TestSupport.idle(4000);
        click(phone, "Verify");
        TestSupport.idle(4000);
        // With admobfirefire at 1 the ad field is set at creation and expected to be cleared once
        // Verify has moved on to Qone.
        assertNull(phone.interstitialAd);
        started(phone, Qone.class);
    }

    // Each question refuses an empty answer and, without ads, opens the next; Qeight asks for notifications when off; SuccessActivity's ad leads home.
    @Test
    public void questionsRefuseEmptyAnswersAndGoOnWithoutAds() throws Exception {
        // With admobfirefire at 0, every screen in this test is expected to have no
        // interstitialAd.
        prefs(0, 0);
        Qone one = Robolectric.buildActivity(Qone.class).setup().get();
        // With no option checked, Qone only shows a toast and starts nothing.
        click(one, "Next");
        assertEquals("Please select where applicable", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(one).getNextStartedActivity());
        one.optionEight.setChecked(true);
        click(one, "Next");
        TestSupport.idle(4000);
        Activity q = one;
        for (Class<? extends Activity> cls : QUESTIONS) {
            q = next(q, cls);
            assertNull(cls.getSimpleName() + " ad", ad(q));
            click(q, "Next");
            // The first argument names the failing screen in the assertion message.
            assertEquals(cls.getSimpleName(), "Please enter enough information", answer(q).getError().toString());
            // An empty answer and a short one get different errors, and neither opens the next
            // screen.
            answer(q).setText("Short");
            click(q, "Next");
            assertEquals(cls.getSimpleName(), "Not enough information!", answer(q).getError().toString());
            assertNull(shadowOf(q).getNextStartedActivity());
            answer(q).setText("Five years of office work");
            if (q instanceof Qeight) {
                // With notifications off, Qeight's Next requests POST_NOTIFICATIONS instead of
                // moving on; Robolectric records the request as a started
                // ACTION_REQUEST_PERMISSIONS intent.
                shadowOf(q.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
                click(q, "Next");
                TestSupport.idle(4000);
                assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(q).getNextStartedActivity().getAction());
                String[] asked = shadowOf(q).getLastRequestedPermission().requestedPermissions;
                assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked[0]);
                // The result is delivered by hand as a denial with request code 123, and the
                // explanatory dialog is expected to follow.
                q.onRequestPermissionsResult(123, asked, new int[]{PackageManager.PERMISSION_DENIED});
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                assertEquals("Must allow notification permission in settings for you to continue...",
                        shadowOf(dialog).getMessage().toString());
                // The positive button leads to this app's details page in the system settings.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                TestSupport.idle(100);
                assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(q).getNextStartedActivity().getAction());
                // Turning notifications back on lets the following Next reach SuccessActivity.
                shadowOf(q.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
            }
            click(q, "Next");
            TestSupport.idle(4000);
        }
        SuccessActivity success = next(q, SuccessActivity.class);
        // Without an ad, the home button is expected to open RedirectActivity directly.
        assertNull(success.interstitialAd);
        success.findViewById(R.id.btn_home).performClick();
        started(success, RedirectActivity.class);

        prefs(1, 0);
        // A second SuccessActivity built with admobfirefire at 1 gets an ad. After 100 ms of
        // looper time its home button must still end at RedirectActivity and finish the screen.
        success = Robolectric.buildActivity(SuccessActivity.class).setup().get();
        TestSupport.idle(100);
        assertNotNull(success.interstitialAd);
        success.findViewById(R.id.btn_home).performClick();
        TestSupport.idle(100);
        started(success, RedirectActivity.class);
        assertTrue(success.isFinishing());
    }
}
