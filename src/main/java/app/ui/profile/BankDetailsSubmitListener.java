/*
 * Checks the four bank-detail fields of the profile's edit dialog when its update button is
 * clicked, and marks each field that is too short with an error. Only when all four pass and the
 * fragment reports a network does it write them together to the fragment's user database node. The
 * write's completion goes to UpdateCompleteListener with code 0.
 */
package app.ui.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;

public final class BankDetailsSubmitListener implements View.OnClickListener {
    public final EditText accountHolderField;
    public final EditText accountNumberField;
    public final EditText bankNameField;
    public final EditText swiftCodeField;
    public final ProfileFragment fragment;

    /**
     * The parameters come in a different order from the fields (holder, swift, number, bank), so
     * callers must pass the account-holder field second.
     */
    public BankDetailsSubmitListener(ProfileFragment profileFragment, EditText accountHolderField, EditText swiftCodeField, EditText accountNumberField, EditText bankNameField) {
        this.fragment = profileFragment;
        this.accountHolderField = accountHolderField;
        this.swiftCodeField = swiftCodeField;
        this.accountNumberField = accountNumberField;
        this.bankNameField = bankNameField;
    }

    @Override
    public final void onClick(View v) {
        String accountHolderName = this.accountHolderField.getText().toString();
        ProfileFragment profileFragment = this.fragment;
        // The holder-name rule comes from ProfileFragment.isValidName, which needs at least 4
        // characters.
        if (!ProfileFragment.isValidName(profileFragment, accountHolderName)) {
            this.accountHolderField.setError("Incomplete Name!");
        }
        String swiftCode = this.swiftCodeField.getText().toString();
        if (swiftCode == null || swiftCode.length() < 3) {
            this.swiftCodeField.setError("Incomplete Swift Code!");
        }
        String accountNumber = this.accountNumberField.getText().toString();
        if (accountNumber == null || accountNumber.length() < 3) {
            this.accountNumberField.setError("Incomplete!");
        }
        String bankName = this.bankNameField.getText().toString();
        if (bankName == null || bankName.length() < 2) {
            this.bankNameField.setError("Incomplete!");
        }
        // All four rules are checked again here, so every failing field has its error set before
        // any write is decided; for example, a two-character swift code such as "AB" fails the
        // 3-character minimum and blocks the write.
        if (ProfileFragment.isValidName(profileFragment, accountHolderName) && swiftCode != null && swiftCode.length() >= 3 && accountNumber != null && accountNumber.length() >= 3 && bankName != null && bankName.length() >= 2) {
            if (profileFragment.isNetworkAvailable()) {
                HashMap<String, Object> bankDetailsData = new HashMap<>();
                bankDetailsData.put("bankname", bankName);
                bankDetailsData.put("bankusername", accountHolderName);
                bankDetailsData.put("bankswiftcode", swiftCode);
                bankDetailsData.put("bankaccountnumber", accountNumber);
                // updateChildren writes only these four keys, so other children of the user node
                // keep their values.
                profileFragment.userRef.updateChildren(bankDetailsData).addOnCompleteListener(new UpdateCompleteListener(this, 0));
                return;
            }
            // This toast appears only when the input is valid but there is no network; invalid
            // input shows just the field errors.
            Toast.makeText(profileFragment.getContext(), "Internet Unavailable!... ", Toast.LENGTH_SHORT).show();
        }
    }
}
