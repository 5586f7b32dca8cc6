/*
 * Robolectric tests cover the work dashboard (WorkProfileActivity) and the task screen
 * (WorkActivity) against the database records they read and write. Each test signs in, seeds
 * records where it needs them, builds the dashboard and waits, then checks texts and card
 * visibility, the records under Users and ReferIds, toasts, dialogs and started intents. A task is
 * submitted by building WorkActivity from the intent the dashboard started, and the dashboard that
 * is already open must then show the new figures without being rebuilt. The referral tests check
 * that the referring user is credited once, and not at all after the dashboard is destroyed.
 */
package com.milavio.onlinejobs.work;

import static com.milavio.onlinejobs.HomeActivityTest.pref;
import static com.milavio.onlinejobs.HomeActivityTest.read;
import static com.milavio.onlinejobs.HomeActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.google.firebase.database.FirebaseDatabase;
import com.milavio.onlinejobs.R;
import com.milavio.onlinejobs.TestSupport;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WorkProfileActivityTest {

    @Before
    public void setUp() {
        TestSupport.startProviders();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The 1000 wait lets the dashboard load its records before the caller asserts on them.
     */
    private static WorkProfileActivity dashboard() {
        WorkProfileActivity activity = Robolectric.buildActivity(WorkProfileActivity.class).setup().get();
        TestSupport.idle(1000);
        return activity;
    }

    /**
     * Joins n copies with single spaces, e.g. words(3) is "word word word"; 99 and 100 fall on
     * either side of the 100-word rule.
     */
    private static String words(int n) {
        return String.join(" ", Collections.nCopies(n, "word"));
    }

    // The dashboard shows the record and offers Task1; WorkActivity shows it, refuses a short answer, a long one updates the record and the dashboard.
    @Test
    public void dashboardTaskAndSubmit() {
        String uid = signIn();
        // With "dashboard" set to 1, no workprefs record is written; in
        // withdrawalShareAndEmailDialogs it is not set, and the visit writes "yes".
        pref("dashboard", 1);
        WorkProfileActivity dashboard = dashboard();
        assertEquals("Revenue:\n$ 40.00", text(dashboard, R.id.dashboard_revenue));
        assertEquals("Bonus:\n$ 25.00", text(dashboard, R.id.dashboard_bonus));
        assertEquals("Jane Doe, you have completed 0 tasks.", text(dashboard, R.id.dashboard_tasks));
        assertEquals("You previously\n earned:$0", text(dashboard, R.id.dashboard_previous));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.dashboard_bottom_card).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.dashboard_loading).getVisibility());
        // ReferIds/4455 maps this user's referral code to the uid; the share text carries the same
        // 4455.
        assertEquals(uid, read("ReferIds/4455"));
        assertNull(read("Users/" + uid + "/workprefs"));
        TextView next = dashboard.findViewById(R.id.dashboard_next_task);
        assertEquals("Complete this task for $5", next.getText().toString());
        next.performClick();
        // WorkActivity is built from the intent the dashboard started, so it gets exactly the
        // extras the dashboard supplied.
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(WorkActivity.class.getName(), intent.getComponent().getClassName());
        WorkActivity work = Robolectric.buildActivity(WorkActivity.class, intent).setup().get();
        TestSupport.idle(500);
        assertEquals("$5 Task Execution", text(work, R.id.work_task_title));
        assertEquals("Category: Technology", text(work, R.id.work_category));
        assertTrue(text(work, R.id.work_question).startsWith("Question: Write a short review of a mobile phone"));
        assertEquals("Answer should not be less than 100 words.", text(work, R.id.work_word_limit));
        EditText answer = work.findViewById(R.id.work_answer);
        answer.setText(words(99));
        // 99 words are refused with a toast, and completedtasknumber stays "0".
        work.findViewById(R.id.work_submit).performClick();
        TestSupport.idle(200);
        assertEquals("Answer is less than 100 words", ShadowToast.getTextOfLatestToast());
        assertEquals("0", read("Users/" + uid + "/completedtasknumber"));
        answer.setText(words(100));
        work.findViewById(R.id.work_submit).performClick();
        TestSupport.idle(500);
        // Traced figures: revenue 40 + 5 = 45, previousearnings keeps the old 40, Task1 becomes
        // the completed key, Task2 the next one, the count goes from 0 to 1, and taskdate is today
        // as dd/MM/yyyy.
        assertEquals("45", String.valueOf(read("Users/" + uid + "/revenue")));
        assertEquals("Task2", read("Users/" + uid + "/nexttaskkey"));
        assertEquals("Task1", read("Users/" + uid + "/taskcompletedkey"));
        assertEquals("1", read("Users/" + uid + "/completedtasknumber"));
        assertEquals("40", read("Users/" + uid + "/previousearnings"));
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date()), read("Users/" + uid + "/taskdate"));
        assertEquals("Task submitted. Revenue: $45.00", ShadowToast.getTextOfLatestToast());
        // A successful submit finishes the task screen.
        assertTrue(work.isFinishing());
        // The dashboard built earlier picks up these writes: it shows the top card, hides the
        // bottom card and offers Task2 for $8.
        assertEquals("Revenue:\n$ 45.00", text(dashboard, R.id.dashboard_revenue));
        assertEquals("Jane Doe, you have completed 1 tasks.", text(dashboard, R.id.dashboard_tasks));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.dashboard_top_card).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.dashboard_bottom_card).getVisibility());
        assertEquals("Complete this task for $8", next.getText().toString());
    }

    // After the first task the referring friend (ReferIds/<referedby>) gets $20 once, and the user is marked "foundfriend".
    @Test
    public void referralBonusCreditsFriendOnce() {
        FirebaseDatabase.getInstance().getReference("Users/friend1/bonus").setValue("10");
        FirebaseDatabase.getInstance().getReference("ReferIds/777").setValue("friend1");
        String uid = signIn("completedtasknumber", "1", "referedby", "777");
        pref("dashboard", 1);
        WorkProfileActivity dashboard = dashboard();
        // Opening the dashboard credits friend1 with 10 + 20 = 30 and replaces referedby with
        // "foundfriend".
        assertEquals("30", String.valueOf(read("Users/friend1/bonus")));
        assertEquals("foundfriend", read("Users/" + uid + "/referedby"));
        assertEquals("Thanks friend.", ShadowToast.getTextOfLatestToast());
        // Later writes, the user's own bonus and a new ReferIds entry, leave friend1 at 30, while
        // the dashboard shows the new 26.00 live.
        FirebaseDatabase.getInstance().getReference("Users/" + uid + "/bonus").setValue("26");
        FirebaseDatabase.getInstance().getReference("ReferIds/888").setValue("other");
        TestSupport.idle(1000);
        assertEquals("30", String.valueOf(read("Users/friend1/bonus")));
        assertEquals("Bonus:\n$ 26.00", text(dashboard, R.id.dashboard_bonus));
    }

    // The dashboard looks the referrer up once; a closed one credits nothing when ReferIds is written later.
    @Test
    public void closedDashboardCreditsNoReferrer() {
        FirebaseDatabase.getInstance().getReference("Users/friend1/bonus").setValue("10");
        signIn("completedtasknumber", "1", "referedby", "777");
        pref("dashboard", 1);
        ActivityController<WorkProfileActivity> controller = Robolectric.buildActivity(WorkProfileActivity.class).setup();
        TestSupport.idle(1000);
        // The dashboard is destroyed before ReferIds/777 exists, so the later writes of 777 and
        // 999 leave friend1's bonus at 10.
        controller.pause().stop().destroy();
        FirebaseDatabase.getInstance().getReference("ReferIds/777").setValue("friend1");
        TestSupport.idle(1000);
        FirebaseDatabase.getInstance().getReference("ReferIds/999").setValue("other");
        TestSupport.idle(1000);
        assertEquals("10", String.valueOf(read("Users/friend1/bonus")));
    }

    // Withdrawal dialog by revenue, share with the referral code, update-email dialog; the first visit records workprefs.
    @Test
    public void withdrawalShareAndEmailDialogs() {
        String uid = signIn();
        WorkProfileActivity dashboard = dashboard();
        assertEquals("yes", read("Users/" + uid + "/workprefs"));
        assertEquals("Earn forever.", ShadowToast.getTextOfLatestToast());
        // At the signed-in revenue, Withdraw shows the limit dialog addressed by the user's name;
        // its positive button only dismisses it.
        dashboard.findViewById(R.id.dashboard_withdraw).performClick();
        AlertDialog limit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Withdrawal limit is $1,000", shadowOf(limit).getTitle().toString());
        assertTrue(shadowOf(limit).getMessage().toString().endsWith("Thanks Jane Doe."));
        limit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle(100);
        assertFalse(limit.isShowing());
        // With revenue raised to 1500, the same button shows "Account issues" instead.
        FirebaseDatabase.getInstance().getReference("Users/" + uid + "/revenue").setValue("1500");
        TestSupport.idle(500);
        dashboard.findViewById(R.id.dashboard_withdraw).performClick();
        assertEquals("Account issues", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        dashboard.findViewById(R.id.dashboard_share).performClick();
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        // Share starts a chooser whose EXTRA_INTENT is the ACTION_SEND intent; its text carries
        // referral code 4455 on a line of its own.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Online Jobs - Make Money Online", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("\n4455\n"));
        dashboard.findViewById(R.id.dashboard_update_email).performClick();
        Dialog email = ShadowDialog.getLatestDialog();
        // The update-email dialog is the activity's dialog field; Cancel dismisses it and starts
        // nothing.
        assertTrue(email == dashboard.dialog && email.isShowing());
        email.findViewById(R.id.cancel_update_email).performClick();
        assertFalse(email.isShowing());
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }
}
