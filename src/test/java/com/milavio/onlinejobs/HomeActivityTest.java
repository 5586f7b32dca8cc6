/*
 * Tests HomeActivity and also hosts the helpers that other tests import: signIn creates a user and
 * writes the record its screens read, read fetches one database value, and pref writes an int
 * preference. The tests cover the wallet balance and its live listener, the bottom-navigation
 * tabs, the withdraw button's choice between two preferences, and sending a signed-out user to
 * login. Each helper idles the main looper after its async call, so results are in place before it
 * returns.
 */
package com.milavio.onlinejobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.ui.profile.FreelanceStartFragment;
import app.ui.profile.ProfileFragment;
import app.ui.profile.SecondaryFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** Signs a new user in and writes Users/uid with every child the wallet, profile and work screens read. */
    public static String signIn(String... overrides) {
        // Creating the user also signs it in, which is why getCurrentUser below is not null after
        // the idle.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("jane@example.com", "secret123");
        TestSupport.idle(100);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<String, Object> user = new HashMap<>();
        // Keys and values alternate. The defaults go in first, so each override pair applied after
        // them replaces or adds a child. Overrides must come in pairs, since an odd count reads
        // past the array's end.
        String[] record = {"bonus", "25", "revenue", "40", "fullname", "Jane Doe", "taskdate", "01/01/2020",
                "taskcompletedkey", "none", "nexttaskkey", "Task1", "completedtasknumber", "0",
                "previousearnings", "0", "referedby", "no", "myrefernumber", "4455",
                "contactemail", "jane@example.com", "phonenumber", "+15550001111", "bankname", "First Bank",
                "bankusername", "Jane Doe", "bankswiftcode", "FBK001", "bankaccountnumber", "0012345"};
        for (int i = 0; i < record.length; i += 2) user.put(record[i], record[i + 1]);
        for (int i = 0; i < overrides.length; i += 2) user.put(overrides[i], overrides[i + 1]);
        // Writes the whole map in one setValue, which replaces any record already at Users/<uid>.
        FirebaseDatabase.getInstance().getReference("Users/" + uid).setValue(user);
        TestSupport.idle(100);
        return uid;
    }

    /** The value at a database path, read through the client. */
    public static Object read(String path) {
        // Starts as the marker "unread", which is returned if the listener has not fired within
        // the idle; a path with no data yields null instead.
        Object[] value = {"unread"};
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot snapshot) { value[0] = snapshot.getValue(); }
            @Override public void onCancelled(DatabaseError error) { }
        });
        TestSupport.idle(100);
        return value[0];
    }

    /** Sets an int in the app's preference file (R.string.preference_file_key). */
    public static void pref(String key, int value) {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is stored before the caller builds the
        // activity that reads it.
        app.getSharedPreferences(app.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                .edit().putInt(key, value).commit();
    }

    @Before
    public void setUp() {
        TestSupport.startProviders();
    }

    /**
     * Clicks a bottom-navigation item and returns whichever fragment then fills the container.
     */
    private Fragment tab(HomeActivity activity, int item) {
        activity.findViewById(item).performClick();
        TestSupport.idle(100);
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    // The wallet shows "$<bonus>.00" and the bottom navigation switches the three tabs.
    @Test
    public void walletShowsBonusAndSwitchesTabs() {
        signIn();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.idle(500);
        // The record's bonus "25" shows as "$25.00", and once the record has loaded the loading
        // dialog is gone.
        assertEquals("$25.00", ((TextView) activity.findViewById(R.id.header_text)).getText().toString());
        assertFalse(activity.loadingDialog.dialog.isShowing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FreelanceStartFragment);
        assertTrue(tab(activity, R.id.nav_profile) instanceof ProfileFragment);
        assertTrue(tab(activity, R.id.nav_secondary) instanceof SecondaryFragment);
        assertTrue(tab(activity, R.id.nav_freelance) instanceof FreelanceStartFragment);
        // A live write to bonus must reach the header without the activity being rebuilt.
        FirebaseDatabase.getInstance().getReference("Users/" + activity.userId + "/bonus").setValue("70");
        TestSupport.idle(100);
        assertEquals("$70.00", activity.headerText.getText().toString());
    }

    // The wallet follows Users/<uid> only while started, and a record without bonus leaves the balance as it is.
    @Test
    public void walletListensWhileStarted() {
        String uid = signIn();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        TestSupport.idle(500);
        // Removing bonus leaves the header at its last value rather than clearing it.
        FirebaseDatabase.getInstance().getReference("Users/" + uid + "/bonus").setValue(null);
        TestSupport.idle(100);
        assertEquals("$25.00", activity.headerText.getText().toString());
        // While stopped, the wallet must not follow the record; once started again it reads the
        // record and catches up to 70.
        controller.pause().stop();
        FirebaseDatabase.getInstance().getReference("Users/" + uid + "/bonus").setValue("70");
        TestSupport.idle(100);
        assertEquals("$25.00", activity.headerText.getText().toString());
        controller.start().resume();
        TestSupport.idle(100);
        assertEquals("$70.00", activity.headerText.getText().toString());
    }

    // Withdraw shows the maintenance notice when Premium is 1, else the activation dialog when completed is 1.
    @Test
    public void withdrawFollowsPremiumThenCompleted() {
        signIn();
        pref("Premium", 1);
        // Premium 1 wins over completed 1: only the maintenance toast appears and the notice
        // dialog stays closed.
        pref("completed", 1);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.idle(500);
        activity.findViewById(R.id.button_logout).performClick();
        assertEquals("System under maintenance. Keep checking app.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.noticeDialog.isShowing());
        pref("Premium", 0);
        activity.findViewById(R.id.button_logout).performClick();
        assertEquals("Activate freelance account to withdraw bonus", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == activity.noticeDialog && dialog.isShowing());
        dialog.findViewById(R.id.offlineOk).performClick();
        assertFalse(dialog.isShowing());
        pref("completed", 0);
        // Cleared so that the null check proves this click made no toast.
        ShadowToast.reset();
        activity.findViewById(R.id.button_logout).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.noticeDialog.isShowing());
    }

    // A signed-out user is sent to LoginActivity in a cleared task.
    @Test
    public void signedOutGoesToLogin() {
        // No signIn precedes this build, so the activity must redirect at once and finish itself.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Together the two flags mean login starts in a new task with the previous one cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(activity.isFinishing());
    }
}
