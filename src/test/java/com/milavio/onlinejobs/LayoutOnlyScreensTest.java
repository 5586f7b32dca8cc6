/*
 * Checks that two screens with no behavior of their own open with a single view under the content
 * frame, each built under Robolectric with a default intent.
 */
package com.milavio.onlinejobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import com.milavio.onlinejobs.jobquestions.CompleteActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutOnlyScreensTest {

    // RedirectTwoActivity and CompleteActivity only show their layouts: each opens with it.
    @Test
    public void redirectTwoAndCompleteOpenWithTheirLayouts() {
        for (Class<? extends Activity> screen : java.util.List.of(RedirectTwoActivity.class, CompleteActivity.class)) {
            // android.R.id.content is the frame that setContentView fills, so a count of one means
            // exactly one layout was inflated into it.
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        }
    }
}
