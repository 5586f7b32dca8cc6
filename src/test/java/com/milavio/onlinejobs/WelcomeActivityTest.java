/*
 * Follows the first-run path through WelcomeActivity's slide pager, then SplashActivity's timed
 * hand-off to RedirectActivity. The first test steps through the pages with the advancing button,
 * checks the dot row and button states on each page, and then times the splash. The second shows
 * the other button ending the slides at once, and a later WelcomeActivity forwarding straight to
 * the splash.
 */
package com.milavio.onlinejobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() {
        TestSupport.startProviders();
    }

    /**
     * Returns the class name of the next queued activity, or null when none was started; either
     * way the intent is removed from the queue.
     */
    private static String nextStarted(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    // First launch walks the three slides to "Got it", then the splash opens home after 2 s; channel1 exists.
    @Test
    public void firstLaunchSlidesGotItSplashThenHome() {
        // Read before any activity exists, so channel1 must already exist once the application has
        // been created.
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals("High paying jobs for you", nm.getNotificationChannel("channel1").getDescription());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        LinearLayout dots = welcome.findViewById(R.id.layoutDots);
        // Despite their ids, btn_skip is the button that advances and btn_next is the one that
        // ends the slides, as the two tests show.
        Button forward = welcome.findViewById(R.id.btn_skip);
        Button skip = welcome.findViewById(R.id.btn_next);
        ViewPager pager = welcome.findViewById(R.id.view_pager);
        assertEquals(3, dots.getChildCount());
        assertEquals("Next", forward.getText().toString());
        forward.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, dots.getChildCount());
        // On page 1 the dot at index 1 is expected to take its colour from array_dot_active at
        // that same index.
        int active = welcome.getResources().getIntArray(R.array.array_dot_active)[1];
        assertEquals(active, ((TextView) dots.getChildAt(1)).getCurrentTextColor());
        assertNull(nextStarted(welcome));
        forward.performClick();
        assertEquals("Got it", forward.getText().toString());
        assertEquals(View.GONE, skip.getVisibility());
        // Going back from the last page restores "Next" and shows the skip button again.
        pager.setCurrentItem(1);
        assertEquals("Next", forward.getText().toString());
        assertEquals(View.VISIBLE, skip.getVisibility());
        forward.performClick();
        // The first click moves to page 2 and the second presses "Got it", which leaves for
        // SplashActivity.
        forward.performClick();
        assertEquals(SplashActivity.class.getName(), nextStarted(welcome));
        assertTrue(welcome.isFinishing());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing at 1900 ms but a redirect by 2100 ms in total pins the splash delay between
        // those two values.
        TestSupport.idle(1900);
        assertNull(nextStarted(splash));
        TestSupport.idle(200);
        assertEquals(RedirectActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    // Skip ends the slides at once; the next launch goes straight to the splash.
    @Test
    public void skipEndsSlidesAndSecondLaunchSkipsThem() {
        // Robolectric gives each test a fresh application, so this is again a first launch and the
        // slides are shown.
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ((Button) first.findViewById(R.id.btn_next)).performClick();
        assertEquals(SplashActivity.class.getName(), nextStarted(first));

        WelcomeActivity second = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(SplashActivity.class.getName(), nextStarted(second));
        assertTrue(second.isFinishing());
    }
}
