/*
 * Checks WritingActivity for a signed-in user: what its three buttons do, and the three header
 * views bound to the Users/<uid> record. Each test signs in through HomeActivityTest.signIn,
 * builds the activity and idles for 200 ms so the first database reads arrive before any
 * assertion.
 */
package com.milavio.onlinejobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import com.google.firebase.database.FirebaseDatabase;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WritingActivityTest {

    @Before
    public void setUp() {
        TestSupport.startProviders();
    }

    // Submit says there is nothing to upload, start opens the cancellation dialog that Cancel closes, the share row opens a chooser.
    @Test
    public void buttonsSubmitCancelAndShare() {
        HomeActivityTest.signIn();
        WritingActivity activity = Robolectric.buildActivity(WritingActivity.class).setup().get();
        TestSupport.idle(200);
        activity.findViewById(R.id.writing_submit).performClick();
        assertEquals("No pending tasks to upload available for you.", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.writing_start).performClick();
        // The latest dialog is the one the start button opened; its cancel_btn must dismiss it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel_btn).performClick();
        assertFalse(dialog.isShowing());
        activity.findViewById(R.id.writing_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share row wraps an ACTION_SEND intent in a chooser, and the inner intent travels as
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Online Writing App", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.milavio.onlinejobs"));
    }

    // Bonus, revenue and name follow Users/<uid>; a record without bonus changes no amount; a destroyed screen gets no more updates.
    @Test
    public void recordViewsFollowUserUntilDestroyed() {
        String uid = HomeActivityTest.signIn();
        ActivityController<WritingActivity> controller = Robolectric.buildActivity(WritingActivity.class).setup();
        WritingActivity activity = controller.get();
        TestSupport.idle(200);
        // These texts reflect the Users/<uid> record present after signIn, each with its own
        // prefix and dollar sign.
        assertEquals("Bonus: $25", text(activity.binding.headerText));
        assertEquals("Revenue: $40", text(activity.binding.statusText));
        assertEquals("Jane Doe", text(activity.binding.infoText));
        // Setting null deletes the bonus child, and the header must keep its last amount rather
        // than change.
        FirebaseDatabase.getInstance().getReference("Users/" + uid + "/bonus").setValue(null);
        TestSupport.idle(100);
        assertEquals("Bonus: $25", text(activity.binding.headerText));
        // After pause, stop and destroy, in lifecycle order, the screen must ignore record
        // changes, so infoText keeps the old name.
        controller.pause().stop().destroy();
        FirebaseDatabase.getInstance().getReference("Users/" + uid + "/fullname").setValue("Ann Lee");
        TestSupport.idle(100);
        assertEquals("Jane Doe", text(activity.binding.infoText));
    }

    /**
     * Converts the view's CharSequence so it can be compared with a String.
     */
    private static String text(TextView view) {
        return view.getText().toString();
    }
}
