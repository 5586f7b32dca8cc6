/*
 * Handles the profile screen's clicks as a single listener class that acts on its action code.
 * Code 0 asks to confirm logout, but only when a network is found. Code 1 opens the bank-details
 * form and code 2 opens the contact form. Both forms reuse the fragment's single Dialog, replace
 * its content each time, and fill the fields from strings the fragment holds. Codes 3, 4 and any
 * other value close that dialog.
 */
package app.ui.profile;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.milavio.onlinejobs.DialogActionListener;
import com.milavio.onlinejobs.R;

import androidx.appcompat.app.AlertDialog;

public final class ProfileActionListener implements View.OnClickListener {
    public final int action;
    public final ProfileFragment fragment;

    public ProfileActionListener(ProfileFragment profileFragment, int n) {
        this.action = n;
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Covers code 4, which the contact form's cancel text uses, and any other code not
            // listed.
            default: {
                this.fragment.dialog.dismiss();
                return;
            }
            case 3: {
                this.fragment.dialog.dismiss();
                return;
            }
            case 2: {
                ProfileFragment profileFragment = this.fragment;
                // Replacing the content view first means the findViewById calls below look up
                // views in the contact layout, not in whatever the dialog showed before.
                profileFragment.dialog.setContentView(R.layout.fragment_update_contacts);
                // The view parameter is reused to hold the cancel text, which gets the closing
                // listener below.
                view = (TextView)profileFragment.dialog.findViewById(R.id.cancelcontact);
                EditText fullNameField = (EditText)profileFragment.dialog.findViewById(R.id.contactfullname);
                EditText emailField = (EditText)profileFragment.dialog.findViewById(R.id.contactemail);
                EditText phoneField = (EditText)profileFragment.dialog.findViewById(R.id.phonenumber);
                fullNameField.setText(profileFragment.fullName);
                emailField.setText(profileFragment.contactEmail);
                phoneField.setText(profileFragment.phoneNumber);
                ((Button)profileFragment.dialog.findViewById(R.id.contactupdatebtn)).setOnClickListener(new ContactFormListener(profileFragment, phoneField, fullNameField, emailField));
                view.setOnClickListener(new ProfileActionListener(profileFragment, 4));
                // A transparent window, so only the layout's own background shows.
                profileFragment.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // With cancelling turned off, back and outside taps leave the dialog open, so only
                // the cancel text or the submit path can close it.
                profileFragment.dialog.setCancelable(false);
                profileFragment.dialog.show();
                return;
            }
            case 1: {
                ProfileFragment profileFragment = this.fragment;
                profileFragment.dialog.setContentView(R.layout.fragment_update_bankdetails);
                view = (TextView)profileFragment.dialog.findViewById(R.id.cancelbank);
                EditText bankNameField = (EditText)profileFragment.dialog.findViewById(R.id.bankname);
                EditText accountNameField = (EditText)profileFragment.dialog.findViewById(R.id.bankaccountname);
                EditText swiftCodeField = (EditText)profileFragment.dialog.findViewById(R.id.bankaccountswiftcode);
                EditText accountNumberField = (EditText)profileFragment.dialog.findViewById(R.id.bankaccountnumber);
                bankNameField.setText(profileFragment.bankName);
                accountNameField.setText(profileFragment.accountHolderName);
                swiftCodeField.setText(profileFragment.swiftCode);
                accountNumberField.setText(profileFragment.accountNumber);
                ((Button)profileFragment.dialog.findViewById(R.id.bankupdatebtn)).setOnClickListener(new BankDetailsSubmitListener(profileFragment, accountNameField, swiftCodeField, accountNumberField, bankNameField));
                // Code 3 closes the dialog, as the default case does.
                view.setOnClickListener(new ProfileActionListener(profileFragment, 3));
                profileFragment.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                profileFragment.dialog.setCancelable(false);
                profileFragment.dialog.show();
                return;
            }
            case 0: {
                // With no network the confirmation is never shown, only a toast.
                if (this.fragment.isNetworkAvailable()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());
                    builder.setTitle("Account Logout");
                    builder.setMessage("Do you want to logout?");
                    // Only a YES button is added, and it is handled by DialogActionListener with
                    // code 2, which gets this listener.
                    DialogActionListener dialogActionListener = new DialogActionListener(this, 2);
                    builder.setPositiveButton("YES", dialogActionListener);
                    builder.create().show();
                    return;
                }
                Toast.makeText(this.fragment.getContext(), "No Internet!!!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
