/*
 * Firebase value listener for the profile tab. Each snapshot of Users/<uid> is copied into seven
 * string fields on ProfileFragment, then from those fields onto seven text views. Storing first
 * and displaying from the stored values keeps the fragment's copy identical to what the screen
 * shows, so forms opened later start from the same values. The fragment and the views are supplied
 * once at construction.
 */
package listeners;

import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.ui.profile.ProfileFragment;

/**
 * Shows the user's record from Users/<uid> on the profile tab and keeps the values in the
 * fragment's fields, which the bank and contact forms start from.
 */
public final class ProfileValueListener implements ValueEventListener {
    public final ProfileFragment fragment;
    public final TextView fullNameView;
    public final TextView phoneNumberView;
    public final TextView contactEmailView;
    public final TextView bankNameView;
    public final TextView accountNumberView;
    public final TextView swiftCodeView;
    public final TextView accountHolderNameView;

    public ProfileValueListener(ProfileFragment fragment, TextView fullNameView, TextView phoneNumberView, TextView contactEmailView, TextView bankNameView, TextView accountNumberView, TextView swiftCodeView, TextView accountHolderNameView) {
        this.fragment = fragment;
        this.fullNameView = fullNameView;
        this.phoneNumberView = phoneNumberView;
        this.contactEmailView = contactEmailView;
        this.bankNameView = bankNameView;
        this.accountNumberView = accountNumberView;
        this.swiftCodeView = swiftCodeView;
        this.accountHolderNameView = accountHolderNameView;
    }

    /** A missing child reads as an empty text. */
    private static String text(DataSnapshot snapshot, String key) {
        // getValue() returns null for an absent key. Numbers and other stored values become text
        // through toString, so a stored 12345 shows as "12345".
        Object value = snapshot.child(key).getValue();
        return value == null ? "" : value.toString();
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // A missing record leaves the previous fields and views as they were rather than blanking
        // them.
        if (!snapshot.exists()) {
            return;
        }
        // Database keys are lowercase single words that differ from the Java names:
        // bankaccountnumber fills accountNumber and bankusername fills accountHolderName.
        fragment.fullName = text(snapshot, "fullname");
        fragment.phoneNumber = text(snapshot, "phonenumber");
        fragment.contactEmail = text(snapshot, "contactemail");
        fragment.bankName = text(snapshot, "bankname");
        fragment.accountNumber = text(snapshot, "bankaccountnumber");
        fragment.swiftCode = text(snapshot, "bankswiftcode");
        fragment.accountHolderName = text(snapshot, "bankusername");
        fullNameView.setText(fragment.fullName);
        phoneNumberView.setText(fragment.phoneNumber);
        contactEmailView.setText(fragment.contactEmail);
        bankNameView.setText(fragment.bankName);
        accountNumberView.setText(fragment.accountNumber);
        swiftCodeView.setText(fragment.swiftCode);
        accountHolderNameView.setText(fragment.accountHolderName);
    }

    /**
     * Read errors are ignored, so the views keep whatever they last showed.
     */
    @Override
    public void onCancelled(DatabaseError error) {
    }
}
