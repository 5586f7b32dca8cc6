/*
 * Drives JobDisplayActivity under Robolectric, with the test data providers started before each
 * test. open builds the screen with a country extra, runs it through setup and idles so the list
 * and ads can arrive before any assertion. canada is the common case, and assertOpened checks the
 * intent that a row click leaves behind. The tests cover the list and its click-through, an empty
 * region, teardown, and the ad path. In that path the admobfirefire preference set to 1 puts the
 * native ad on screen and makes a loaded interstitial show before navigation.
 */
package com.milavio.onlinejobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.ads.nativetemplates.TemplateView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class JobDisplayActivityTest {

    @Before
    public void setUp() {
        TestSupport.startProviders();
    }

    /**
     * The country extra is the screen's only input here; setup() runs create, start and resume,
     * and the assertions that follow rely on the rows having arrived within the 500 ms idle.
     */
    private static ActivityController<JobDisplayActivity> open(String country) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDisplayActivity.class).putExtra("country", country);
        ActivityController<JobDisplayActivity> controller = Robolectric.buildActivity(JobDisplayActivity.class, intent).setup();
        TestSupport.idle(500);
        return controller;
    }

    private static JobDisplayActivity canada() {
        return open("Canada").get();
    }

    private static void assertOpened(JobDisplayActivity activity, String key) {
        // getNextStartedActivity consumes the recorded intent, so each call checks one navigation;
        // if nothing started, next is null and the following line throws NullPointerException
        // rather than failing an assertion.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(key, next.getStringExtra("key"));
        // Country is always expected to be Canada, so this helper only fits screens opened through
        // canada().
        assertEquals("Canada", next.getStringExtra("country"));
    }

    // "Jobs in Canada" lists Canada's jobs, and a row opens its details with key and country.
    @Test
    public void canadaListRowOpensDetails() {
        JobDisplayActivity activity = canada();
        assertEquals("Jobs in Canada", ((TextView) activity.findViewById(R.id.jobstext)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        // findViewByPosition returns null for rows that are not laid out, so this relies on
        // position 1 being on screen after setup.
        TextView title = list.getLayoutManager().findViewByPosition(1).findViewById(R.id.job_title);
        assertEquals("Personal Support Worker", title.getText().toString());
        assertFalse(activity.progressDialog.dialog.isShowing());
        list.getLayoutManager().findViewByPosition(1).performClick();
        // Position 1 holds job02, so the key passed on is the row's data key, not its index.
        assertOpened(activity, "job02");
        // Without the admobfirefire preference set to 1, the native ad container stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.nativeTemplate).getVisibility());
    }

    // A region with no jobs closes the loading dialog; the list stops listening when the screen is destroyed.
    @Test
    public void emptyRegionAndDestroyedList() {
        // An unknown country yields no rows; the dialog must still close even though no row ever
        // arrives.
        assertFalse(open("Nowhere").get().progressDialog.dialog.isShowing());
        ActivityController<JobDisplayActivity> controller = open("Canada");
        JobDisplayActivity activity = controller.get();
        assertEquals(3, activity.adapter.getItemCount());
        // Destroy should detach the adapter from its data, which shows here as the item count
        // dropping from 3 to 0.
        controller.pause().stop().destroy();
        assertEquals(0, activity.adapter.getItemCount());
    }

    // With ads on, the native ad shows in its template, and the loaded interstitial shows
    // before the details open.
    @Test
    public void adsOnShowNativeAdAndInterstitialFirst() {
        Context ctx = RuntimeEnvironment.getApplication();
        // commit writes the flag synchronously, so it is stored before the activity reads
        // preferences during setup.
        ctx.getSharedPreferences(ctx.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                .edit().putInt("admobfirefire", 1).commit();
        JobDisplayActivity activity = canada();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nativeTemplate).getVisibility());
        TemplateView template = activity.findViewById(R.id.my_template);
        assertEquals(Color.WHITE, ((ColorDrawable) template.getBackground()).getColor());
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        list.getLayoutManager().findViewByPosition(0).performClick();
        // With an interstitial loaded, the click shows the ad instead of navigating, so no intent
        // is recorded yet; the details intent appears only after the idle below.
        assertNull(shadowOf(activity).getNextStartedActivity());
        TestSupport.idle(100);
        assertOpened(activity, "job01");
        // The interstitial is used once and then dropped from the activity.
        assertNull(activity.interstitialAd);
    }
}
