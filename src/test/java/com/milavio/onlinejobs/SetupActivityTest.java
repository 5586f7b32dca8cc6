/*
 * Tests SetupActivity's profile form: the seven EditTexts in FIELDS are filled in order and saved,
 * and the result is read back from Users/<uid>. One signed-in user goes through three saves on the
 * same activity: invalid input, then valid input offline, then valid input online. The stored
 * bonus and fullname show that only the last save writes anything.
 */
package com.milavio.onlinejobs;

import static com.milavio.onlinejobs.HomeActivityTest.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {
    /**
     * This order pairs index by index with the values given to fill and with the error, key and
     * value arrays in the test.
     */
    private static final int[] FIELDS = {R.id.setup_contact_email, R.id.setup_phone, R.id.setup_full_name,
            R.id.setup_bank_user_name, R.id.setup_swift_code, R.id.setup_account_number, R.id.setup_bank_name};

    @Before
    public void setUp() {
        TestSupport.startProviders();
    }

    private static void fill(SetupActivity activity, String... values) {
        // values needs at least FIELDS.length (seven) entries or this loop throws; any extra
        // entries are ignored.
        for (int i = 0; i < FIELDS.length; i++) ((EditText) activity.findViewById(FIELDS[i])).setText(values[i]);
        activity.findViewById(R.id.setup_save).performClick();
        // 200 ms lets the save, its database write and any toast or redirect complete.
        TestSupport.idle(200);
    }

    // Each bad field gets its message and nothing is written; offline only toasts; good input is saved to Users/<uid> and home opens.
    @Test
    public void refusesBadInputAndSavesGoodInput() {
        String uid = HomeActivityTest.signIn();
        SetupActivity activity = Robolectric.buildActivity(SetupActivity.class).setup().get();
        // All seven values are expected to fail, so each field carries its own error message.
        fill(activity, "ann@mail", "0123456789", "Ann", "Bob", "AB", "12", "B");
        String[] errors = {"Invalid Email!", "Incorrect Phone!", "Incomplete Name!", "Incomplete Name!",
                "Incomplete Swift Code!", "Incomplete!", "Incomplete!"};
        for (int i = 0; i < FIELDS.length; i++) {
            assertEquals(errors[i], ((EditText) activity.findViewById(FIELDS[i])).getError().toString());
        }
        // bonus still holds "25", which shows the refused form wrote nothing.
        assertEquals("25", read("Users/" + uid + "/bonus"));
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network can be restored for the final save.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        fill(activity, "anna@mail.com", "+123456789", "Anna Lee", "Anna Lee", "SWF", "987", "BK");
        assertEquals("Internet Unavailable!... ", ShadowToast.getTextOfLatestToast());
        assertEquals("Jane Doe", read("Users/" + uid + "/fullname"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(cm).setActiveNetworkInfo(online);
        // Only the fourth value differs from the offline attempt, so the stored bankusername shows
        // which save reached the database.
        fill(activity, "anna@mail.com", "+123456789", "Anna Lee", "Anna Roe", "SWF", "987", "BK");
        String[] keys = {"contactemail", "phonenumber", "fullname", "bankusername", "bankswiftcode",
                "bankaccountnumber", "bankname", "revenue", "bonus"};
        // A good save also resets revenue and bonus to "0", replacing the earlier "25".
        String[] values = {"anna@mail.com", "+123456789", "Anna Lee", "Anna Roe", "SWF", "987", "BK", "0", "0"};
        for (int i = 0; i < keys.length; i++) assertEquals(values[i], read("Users/" + uid + "/" + keys[i]));
        assertEquals("Profile saved.", ShadowToast.getTextOfLatestToast());
        assertEquals(RedirectActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
