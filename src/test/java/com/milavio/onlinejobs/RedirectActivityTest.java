/*
 * Covers the home screen, RedirectActivity, under Robolectric with the test data providers started
 * before each test. home builds and idles the screen so its four job lists, the Users/<uid> record
 * and the AdStatus switch can load. prefs opens the preference file that holds admobfirefire,
 * dashboard and Premium. started checks and consumes the next intent with its country extra, and
 * signInAnn registers a user and stores a record whose workprefs is "no". Tests drive buttons,
 * list rows, drawer items, dialogs, the notification permission flow and teardown, then read
 * views, toasts, preferences and recorded intents.
 */
package com.milavio.onlinejobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.milavio.onlinejobs.onlinejobs.OnlineJobs;
import com.milavio.onlinejobs.onlinejobs.OnlineJobsDetails;
import com.milavio.onlinejobs.work.WorkProfileActivity;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RedirectActivityTest {

    @Before
    public void setUp() {
        TestSupport.startProviders();
    }

    private static RedirectActivity home() {
        RedirectActivity activity = Robolectric.buildActivity(RedirectActivity.class).setup().get();
        // The checks that follow expect all four lists and the user record to have arrived within
        // these 500 ms.
        TestSupport.idle(500);
        return activity;
    }

    private static SharedPreferences prefs() {
        Context ctx = RuntimeEnvironment.getApplication();
        return ctx.getSharedPreferences(ctx.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
    }

    private static Intent started(RedirectActivity activity, Class<?> type, String country) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The message names the expected screen, because a null intent is the usual way this check
        // fails.
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals(country, intent.getStringExtra("country"));
        return intent;
    }

    private static void click(RedirectActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Reads a text view inside a laid-out row; findViewByPosition gives null for rows that are not
     * on screen.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Values are all strings, even numeric ones: bonus "25" appears as $25.00 on the home screen,
     * and workprefs decides whether the dashboard appears.
     */
    static Map<String, Object> userRecord(String workprefs) {
        Map<String, Object> user = new HashMap<>();
        user.put("bonus", "25");
        user.put("fullname", "Ann Lee");
        user.put("completedtasknumber", "0");
        user.put("taskdate", "2024-05-01");
        user.put("workprefs", workprefs);
        return user;
    }

    /** Signs Ann in, with a Users/<uid> record whose workprefs is "no". */
    private static String signInAnn() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "secret1");
        TestSupport.idle(100);
        // getUid is set straight after creation because creating the account also signs it in.
        String uid = FirebaseAuth.getInstance().getUid();
        // The write is not awaited; the idle inside home() that each caller runs next lets it land
        // before the screen reads it.
        FirebaseDatabase.getInstance().getReference("Users/" + uid).setValue(userRecord("no"));
        return uid;
    }

    // Signed out, the four lists show the data's jobs, the header says so, and the dashboard needs an account.
    @Test
    public void signedOutHomeShowsJobsAndAsksToRegister() {
        // With dashboard already stored as 1, the signed-out screen still shows the dashboard
        // view.
        prefs().edit().putInt("dashboard", 1).commit();
        RedirectActivity home = home();
        RecyclerView online = home.findViewById(R.id.onlineJobsList);
        RecyclerView us = home.findViewById(R.id.usJobsList);
        RecyclerView canada = home.findViewById(R.id.canadaJobsList);
        RecyclerView australia = home.findViewById(R.id.australiaJobsList);
        assertEquals(4, online.getAdapter().getItemCount());
        assertEquals(3, us.getAdapter().getItemCount());
        assertEquals(3, canada.getAdapter().getItemCount());
        assertEquals(3, australia.getAdapter().getItemCount());
        assertEquals("Data Entry Clerk", rowText(online, 0, R.id.job_title));
        assertEquals("Delivery Driver", rowText(us, 0, R.id.job_title));
        // In these rows the job_bonus view shows the company line and the posteddate view shows
        // the country.
        assertEquals("Company: Northern Prairie Freight", rowText(canada, 0, R.id.job_bonus));
        assertEquals("Australia", rowText(australia, 0, R.id.posteddate));
        assertEquals(View.VISIBLE, home.findViewById(R.id.usButton).getVisibility());
        assertEquals("User not signed in", ((TextView) home.userStatusText).getText().toString());
        // The loading dialog closes once data arrives, even with no user signed in.
        assertFalse(home.loadingDialog.dialog.isShowing());
        assertEquals(View.VISIBLE, home.findViewById(R.id.dashboard).getVisibility());

        // Signed out, the action button opens MainActivity and toasts that an account is needed.
        click(home, R.id.actionButton);
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Must Register/Login to continue", ShadowToast.getTextOfLatestToast());
    }

    // Signed in, the header and balance come from Users/<uid>; workprefs "yes" opens the dashboard.
    @Test
    public void signedInHomeShowsNameBonusAndDashboard() {
        String uid = signInAnn();
        RedirectActivity home = home();
        assertEquals("$25.00", ((TextView) home.findViewById(R.id.statusABN)).getText().toString());
        assertEquals("Ann Lee", home.userStatusText.getText().toString());
        assertFalse(home.loadingDialog.dialog.isShowing());
        // workprefs "no" hides the dashboard, and the action button only toasts and starts
        // nothing.
        assertEquals(View.GONE, home.findViewById(R.id.dashboard).getVisibility());
        click(home, R.id.actionButton);
        assertEquals("Apply job first.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // Rewriting the record while the screen is open updates it live: workprefs "yes" shows the
        // dashboard and stores dashboard = 1.
        FirebaseDatabase.getInstance().getReference("Users/" + uid).setValue(userRecord("yes"));
        TestSupport.idle(100);
        assertEquals(View.VISIBLE, home.findViewById(R.id.dashboard).getVisibility());
        assertEquals(1, prefs().getInt("dashboard", 0));
        click(home, R.id.actionButton);
        assertEquals(WorkProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // Once the home screen is destroyed, its four lists and its AdStatus and Users/<uid> listeners stop.
    @Test
    public void destroyedHomeStopsListening() {
        String uid = signInAnn();
        ActivityController<RedirectActivity> controller = Robolectric.buildActivity(RedirectActivity.class).setup();
        TestSupport.idle(500);
        RedirectActivity home = controller.get();
        // pause, stop and destroy run in Android's lifecycle order; every listener is expected to
        // be detached by the end of destroy.
        controller.pause().stop().destroy();
        for (int id : new int[] {R.id.onlineJobsList, R.id.usJobsList, R.id.canadaJobsList, R.id.australiaJobsList}) {
            assertEquals(0, ((RecyclerView) home.findViewById(id)).getAdapter().getItemCount());
        }
        // Both writes would change the screen if the listeners were still attached: bonus "90"
        // would show $90.00, and ShowAds "no" would set admobfirefire to 0, as the region-button
        // test shows.
        FirebaseDatabase.getInstance().getReference("Users/" + uid + "/bonus").setValue("90");
        FirebaseDatabase.getInstance().getReference("AdStatus/ShowAds").setValue("no");
        TestSupport.idle(100);
        assertEquals("$25.00", ((TextView) home.findViewById(R.id.statusABN)).getText().toString());
        assertEquals(1, prefs().getInt("admobfirefire", 0));
    }

    // On Android 13+ a denied notification permission is asked for again while Android still shows the
    // request; once it is denied for good, the app's notification settings open instead.
    @Test
    public void deniedNotificationsLeadToSettings() {
        // With notifications disabled, the screen requests POST_NOTIFICATIONS as it opens.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        RedirectActivity home = home();
        PermissionsRequest first = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, first.requestedPermissions[0]);
        // A rationale of true stands for Android still willing to show the prompt, so a denial
        // asks again; false stands for a permanent denial, which leads to the settings screen
        // instead.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        deny(home, first);
        PermissionsRequest second = shadowOf(home).getLastRequestedPermission();
        assertNotSame(first, second);
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, false);
        deny(home, second);
        // assertSame shows that no new request was made after the second denial.
        assertSame(second, shadowOf(home).getLastRequestedPermission());
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        assertEquals("Please enable notifications for this app in Settings.", ShadowToast.getTextOfLatestToast());
    }

    /** The user's "Don't allow", handed over as Android does once the request has ended. */
    private static void deny(RedirectActivity home, PermissionsRequest request) {
        // While this Activity field is set, Activity treats a new permission request as
        // overlapping the current one, so it is cleared before the result is delivered.
        ReflectionHelpers.setField(Activity.class, home, "mHasCurrentPermissionsRequest", false);
        // Delivers the result with the request's own code and permissions so the activity matches
        // it to the request it made.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
    }

    // Region buttons show a loaded interstitial first, then the page; offline only a toast; ShowAds "no" loads no ad.
    @Test
    public void regionButtonsFollowAdSwitchAndNetwork() {
        RedirectActivity home = home();
        // With the default data, ads are allowed: admobfirefire is 1 and an interstitial is loaded
        // by the time the screen has idled.
        assertEquals(1, prefs().getInt("admobfirefire", 0));
        assertNotNull(home.interstitialAd);
        click(home, R.id.usButton);
        // The loaded ad shows first, so navigation appears only after idling.
        assertNull(shadowOf(home).getNextStartedActivity());
        TestSupport.idle(100);
        // The assertions fix each button's destination: usButton opens Canada, canadaButton
        // Australia, onlineJobButton United States, and australiaButton the online jobs screen.
        started(home, JobDisplayActivity.class, "Canada");
        assertNull(home.interstitialAd);
        // The ad was used up by the first click, so later buttons navigate at once without idling.
        click(home, R.id.canadaButton);
        started(home, JobDisplayActivity.class, "Australia");
        click(home, R.id.onlineJobButton);
        started(home, JobDisplayActivity.class, "United States");
        click(home, R.id.australiaButton);
        started(home, OnlineJobs.class, "Online Job");

        FirebaseDatabase.getInstance().getReference("AdStatus/ShowAds").setValue("no");
        TestSupport.idle(100);
        // Reading with default 1 and getting 0 proves the value was actually written when ShowAds
        // turned off.
        assertEquals(0, prefs().getInt("admobfirefire", 1));
        RedirectActivity second = home();
        assertNull(second.interstitialAd);
        click(second, R.id.usButton);
        started(second, JobDisplayActivity.class, "Canada");

        ConnectivityManager cm = (ConnectivityManager) second.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen treat the device as offline, so the click only
        // toasts.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(second, R.id.usButton);
        assertEquals("Internet Unavailable!... ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    // A home row's button opens its job (after the ad when one is loaded) with the row's key.
    @Test
    public void homeRowsOpenTheirDetails() {
        RedirectActivity home = home();
        RecyclerView canada = home.findViewById(R.id.canadaJobsList);
        // Rows are tapped through their apply_button; the Canada row at position 1 carries key
        // job02.
        canada.getLayoutManager().findViewByPosition(1).findViewById(R.id.apply_button).performClick();
        TestSupport.idle(100);
        assertEquals("job02", started(home, JobDetailsActivity.class, "Canada").getStringExtra("key"));
        RecyclerView online = home.findViewById(R.id.onlineJobsList);
        online.getLayoutManager().findViewByPosition(0).findViewById(R.id.apply_button).performClick();
        // No idle is needed here because the first row click already used the ad.
        assertEquals("job01", started(home, OnlineJobsDetails.class, "Online Job").getStringExtra("key"));
    }

    // The drawer's items do what the matching home buttons do.
    @Test
    public void drawerItemsAct() {
        RedirectActivity home = home();
        NavigationView nav = home.findViewById(R.id.nav_view);
        // performIdentifierAction runs the item as a tap would, through the drawer's selection
        // listener.
        nav.getMenu().performIdentifierAction(R.id.nav_canada_jobs, 0);
        TestSupport.idle(100);
        started(home, JobDisplayActivity.class, "Canada");
        nav.getMenu().performIdentifierAction(R.id.nav_online_jobs, 0);
        started(home, OnlineJobs.class, "Online Job");
        // With no user signed in, the drawer's dashboard item opens MainActivity.
        nav.getMenu().performIdentifierAction(R.id.nav_dashboard, 0);
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.nav_wallet, 0);
        // 4100 ms covers the wallet's 4 s delay with 100 ms to spare.
        TestSupport.idle(4100);
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        Dialog logout = ShadowDialog.getLatestDialog();
        assertTrue(logout.isShowing());
        assertEquals("Do you want to logout?", ((TextView) logout.findViewById(android.R.id.message)).getText().toString());
    }

    // Logout signs out and restarts home; back asks before leaving, NO stays, YES finishes.
    @Test
    public void logoutAndExitDialogs() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "secret1");
        TestSupport.idle(100);
        RedirectActivity home = home();
        click(home, R.id.privacy);
        // The logout confirmation is an AppCompat dialog, while the exit prompt below is a
        // framework AlertDialog; that is why two different shadow lookups are used.
        androidx.appcompat.app.AlertDialog logout = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        logout.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle(100);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Confirming logout finishes this screen and starts a fresh RedirectActivity.
        assertTrue(home.isFinishing());
        assertEquals(RedirectActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        RedirectActivity again = home();
        again.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(exit).getMessage().toString());
        // NO dismisses the prompt and the screen stays, so back must be pressed again to get a new
        // prompt.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle(100);
        assertFalse(again.isFinishing());
        again.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle(100);
        assertTrue(again.isFinishing());
    }

    // Wallet waits 4 s behind the loading dialog then opens the wallet; Withdraw shows its dialog or the maintenance toast.
    @Test
    public void walletAndWithdrawButtons() {
        RedirectActivity home = home();
        click(home, R.id.ukButton);
        assertTrue(home.loadingDialog.dialog.isShowing());
        // 3900 ms is just short of the 4 s delay, so nothing has started yet; the extra 200 ms
        // passes it.
        TestSupport.idle(3900);
        assertNull(shadowOf(home).getNextStartedActivity());
        TestSupport.idle(200);
        assertFalse(home.loadingDialog.dialog.isShowing());
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        click(home, R.id.usPressed);
        // secondDialog is the withdraw dialog, and its dialog_bck_botton view closes it.
        assertTrue(home.secondDialog.isShowing());
        home.secondDialog.findViewById(R.id.dialog_bck_botton).performClick();
        assertFalse(home.secondDialog.isShowing());
        // With Premium stored as 1, Withdraw shows the maintenance toast instead of the dialog.
        prefs().edit().putInt("Premium", 1).commit();
        click(home, R.id.usPressed);
        assertEquals("System under maintenance. Keep checking app.", ShadowToast.getTextOfLatestToast());
        assertFalse(home.secondDialog.isShowing());
    }
}
