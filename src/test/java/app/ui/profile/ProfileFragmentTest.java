/*
 * Exercises the profile tab of HomeActivity against the Firebase client. Each test signs a user in
 * with HomeActivityTest.signIn's default record and opens the profile tab, then checks what it
 * shows, its bank and contact edit dialogs, and logout. The form tests first fill bad values and
 * check each field's error and that the database kept the old value. They then fill good values
 * and check the writes, the toast and that the dialog closed. Dialogs are reached through
 * ShadowDialog's latest dialog, so a test must open one before it inspects it.
 */
package app.ui.profile;

import static com.milavio.onlinejobs.HomeActivityTest.read;
import static com.milavio.onlinejobs.HomeActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.milavio.onlinejobs.HomeActivity;
import com.milavio.onlinejobs.LoginActivity;
import com.milavio.onlinejobs.R;
import com.milavio.onlinejobs.TestSupport;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    /**
     * setUp assigns these fresh for each test; uid names the Users/<uid> record that the
     * assertions read back.
     */
    private String uid;
    private HomeActivity home;
    private ProfileFragment profile;

    @Before
    public void setUp() {
        TestSupport.startProviders();
        uid = signIn();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.idle(500);
        // The idles let the home screen load the user record and then let the profile tab attach
        // before its fragment is taken from HomeActivity.
        home.findViewById(R.id.nav_profile).performClick();
        TestSupport.idle(500);
        profile = home.profileFragment;
    }

    private String text(int id) {
        // Looks the view up in the fragment's current view on each call, so once the tab is
        // rebuilt it reads the new view rather than a stale one.
        return ((TextView) profile.requireView().findViewById(id)).getText().toString();
    }

    private Dialog open(int button) {
        profile.requireView().findViewById(button).performClick();
        // Takes whichever dialog was shown last, so the click must be the one that opened it; the
        // assertion fails if nothing is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static EditText fill(Dialog dialog, int id, String value) {
        EditText field = dialog.findViewById(id);
        field.setText(value);
        return field;
    }

    // The profile tab shows Users/<uid>.
    @Test
    public void showsUserRecord() {
        assertEquals("Jane Doe", text(R.id.userfullname));
        assertEquals("jane@example.com", text(R.id.contactEmail));
        assertEquals("+15550001111", text(R.id.phoneNumber));
        assertEquals("First Bank", text(R.id.bankName));
        assertEquals("0012345", text(R.id.bankAccountNumber));
        assertEquals("FBK001", text(R.id.swiftCode));
        assertEquals("Jane Doe", text(R.id.accountHolderName));
    }

    // A profile view that is gone gets no more updates; the tab shown again shows the new record.
    @Test
    public void leftTabStopsListening() {
        // Keeps the first view's name field so its text can be checked after the tab has been
        // replaced.
        TextView oldName = profile.requireView().findViewById(R.id.userfullname);
        home.findViewById(R.id.nav_secondary).performClick();
        TestSupport.idle(100);
        FirebaseDatabase.getInstance().getReference("Users/" + uid + "/fullname").setValue("Ann Lee");
        TestSupport.idle(100);
        // The old view must keep the first name; a listener still attached after the tab left
        // would have rewritten it.
        assertEquals("Jane Doe", oldName.getText().toString());
        home.findViewById(R.id.nav_profile).performClick();
        TestSupport.idle(100);
        assertEquals("Ann Lee", text(R.id.userfullname));
    }

    // The bank form starts from the record, refuses each short field with its message, writes good input.
    @Test
    public void bankFormValidatesAndWrites() {
        Dialog dialog = open(R.id.updatebankbtn);
        assertEquals("First Bank", ((EditText) dialog.findViewById(R.id.bankname)).getText().toString());
        // The form must refuse each of these values: a three-letter holder name, a two-letter
        // swift code, a two-digit account number and a one-letter bank name.
        EditText holder = fill(dialog, R.id.bankaccountname, "Ann");
        EditText swift = fill(dialog, R.id.bankaccountswiftcode, "AB");
        EditText number = fill(dialog, R.id.bankaccountnumber, "12");
        EditText bank = fill(dialog, R.id.bankname, "B");
        dialog.findViewById(R.id.bankupdatebtn).performClick();
        TestSupport.idle(200);
        assertEquals("Incomplete Name!", holder.getError().toString());
        assertEquals("Incomplete Swift Code!", swift.getError().toString());
        assertEquals("Incomplete!", number.getError().toString());
        assertEquals("Incomplete!", bank.getError().toString());
        // After the refusal the stored bank name is unchanged and the dialog stays open for
        // correction.
        assertEquals("First Bank", read("Users/" + uid + "/bankname"));
        assertTrue(dialog.isShowing());
        // These are all accepted: a two-word name, a three-letter swift code, a three-digit number
        // and a two-letter bank name.
        fill(dialog, R.id.bankaccountname, "John Roe");
        fill(dialog, R.id.bankaccountswiftcode, "SWF");
        fill(dialog, R.id.bankaccountnumber, "987");
        fill(dialog, R.id.bankname, "BK");
        dialog.findViewById(R.id.bankupdatebtn).performClick();
        TestSupport.idle(200);
        assertEquals("BK", read("Users/" + uid + "/bankname"));
        assertEquals("John Roe", read("Users/" + uid + "/bankusername"));
        assertEquals("SWF", read("Users/" + uid + "/bankswiftcode"));
        assertEquals("987", read("Users/" + uid + "/bankaccountnumber"));
        assertEquals("Bank details updated.", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // The profile card itself picks up the write without the tab being reopened.
        assertEquals("BK", text(R.id.bankName));
        open(R.id.updatebankbtn).findViewById(R.id.cancelbank).performClick();
        assertFalse(dialog.isShowing());
    }

    // The contact form refuses a phone without '+', a short name and a bad email, writes good input.
    @Test
    public void contactFormValidatesAndWrites() {
        Dialog dialog = open(R.id.updatecontactbtn);
        assertEquals("+15550001111", ((EditText) dialog.findViewById(R.id.phonenumber)).getText().toString());
        // Each of these is refused with its own error: a phone with no leading '+', a one-word
        // name and an email without a dotted domain.
        EditText phone = fill(dialog, R.id.phonenumber, "0123456789");
        EditText name = fill(dialog, R.id.contactfullname, "Ann");
        EditText email = fill(dialog, R.id.contactemail, "ann@mail");
        dialog.findViewById(R.id.contactupdatebtn).performClick();
        TestSupport.idle(200);
        assertEquals("Incorrect Phone!", phone.getError().toString());
        assertEquals("Incomplete Name!", name.getError().toString());
        assertEquals("Invalid Email!", email.getError().toString());
        assertEquals("Jane Doe", read("Users/" + uid + "/fullname"));
        // Once all three fields are corrected, one click writes phonenumber, fullname and
        // contactemail and closes the dialog.
        fill(dialog, R.id.phonenumber, "+123456789");
        fill(dialog, R.id.contactfullname, "Anna Lee");
        fill(dialog, R.id.contactemail, "anna.lee@mail.com");
        dialog.findViewById(R.id.contactupdatebtn).performClick();
        TestSupport.idle(200);
        assertEquals("+123456789", read("Users/" + uid + "/phonenumber"));
        assertEquals("Anna Lee", read("Users/" + uid + "/fullname"));
        assertEquals("anna.lee@mail.com", read("Users/" + uid + "/contactemail"));
        assertEquals("Contact details updated.", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        open(R.id.updatecontactbtn).findViewById(R.id.cancelcontact).performClick();
        assertFalse(dialog.isShowing());
    }

    // Offline, logout only toasts; online, YES signs out and opens LoginActivity.
    @Test
    public void logoutSignsOut() {
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be put back; setting a null active network makes
        // the app see no connection.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        View logout = profile.requireView().findViewById(R.id.logout);
        logout.performClick();
        assertEquals("No Internet!!!", ShadowToast.getTextOfLatestToast());
        // Offline, logout raises no confirmation, so the latest dialog is not an AlertDialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The bank form checks connectivity as well: offline, the click only toasts and the record
        // keeps its default holder name.
        Dialog bank = open(R.id.updatebankbtn);
        fill(bank, R.id.bankaccountname, "John Roe");
        bank.findViewById(R.id.bankupdatebtn).performClick();
        TestSupport.idle(200);
        assertEquals("Internet Unavailable!... ", ShadowToast.getTextOfLatestToast());
        assertEquals("Jane Doe", read("Users/" + uid + "/bankusername"));
        bank.findViewById(R.id.cancelbank).performClick();
        // Back online, logout asks for confirmation, and its positive button must sign the user
        // out and start LoginActivity.
        shadowOf(cm).setActiveNetworkInfo(online);
        logout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle(100);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
