/*
 * Drives the freelance tab of HomeActivity under Robolectric. With the Premium preference at 0,
 * the start button opens nothing. After Premium and adoption are set to 1 and the tab is shown
 * again, start opens WritingActivity, which shows the signed-in user's bonus, revenue and name.
 */
package app.ui.profile;

import static com.milavio.onlinejobs.HomeActivityTest.pref;
import static com.milavio.onlinejobs.HomeActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.milavio.onlinejobs.HomeActivity;
import com.milavio.onlinejobs.R;
import com.milavio.onlinejobs.TestSupport;
import com.milavio.onlinejobs.WritingActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FreelanceStartFragmentTest {

    @Before
    public void setUp() {
        TestSupport.startProviders();
    }

    /**
     * Reads a TextView's text by id from the activity's own view tree; a wrong id or a view that
     * is not a TextView fails with an exception rather than an assertion.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // The tab text follows Premium; start opens WritingActivity only when the adoption flag is 1; it shows bonus, revenue, name.
    @Test
    public void textFollowsPremiumAndStartOpensWriting() {
        signIn();
        pref("Premium", 0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.idle(500);
        assertEquals("Click the button below to buy a freelance account and start earning real money by working online.", text(home, R.id.textforfree));
        home.findViewById(R.id.startbutton).performClick();
        // With Premium at 0 the click must not queue any activity start.
        assertNull(shadowOf(home).getNextStartedActivity());
        pref("Premium", 1);
        pref("adoption", 1);
        // The preferences change after the tab was built, so the test goes to the profile tab and
        // back, letting the freelance tab be shown again with the new values.
        home.findViewById(R.id.nav_profile).performClick();
        TestSupport.idle(200);
        home.findViewById(R.id.nav_freelance).performClick();
        TestSupport.idle(200);
        assertEquals("Click the button below to start writing for others", text(home, R.id.textforfree));
        home.findViewById(R.id.startbutton).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WritingActivity.class.getName(), next.getComponent().getClassName());
        // The captured intent is replayed into a new WritingActivity; its texts come from signIn's
        // record, so bonus 25 reads "Bonus: $25" and revenue 40 reads "Revenue: $40".
        WritingActivity writing = Robolectric.buildActivity(WritingActivity.class, next).setup().get();
        TestSupport.idle(200);
        assertEquals("Bonus: $25", text(writing, R.id.writing_bonus));
        assertEquals("Revenue: $40", text(writing, R.id.writing_revenue));
        assertEquals("Jane Doe", text(writing, R.id.writing_full_name));
    }
}
