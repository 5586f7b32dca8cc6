/*
 * Holds the setup form's seven text inputs and its save button as final references that are set
 * once in the constructor. SetupActivity can then reach each view through this object instead of
 * looking it up again.
 */
package binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

/**
 * SetupActivity's view binding: the root and the views of its form, in the order its constructor
 * takes them.
 */
public final class SetupBinding {
    public final EditText accountNumberInput;
    public final EditText bankNameInput;
    public final EditText bankUserNameInput;
    public final EditText contactEmailInput;
    public final EditText fullNameInput;
    public final EditText phoneInput;
    public final Button saveButton;
    public final EditText swiftCodeInput;

    /**
     * The views come after the root in alphabetical order of their field names. Seven of the
     * arguments are EditText, so swapping two of them still compiles but wires the wrong input to
     * the wrong field.
     */
    public SetupBinding(ScrollView rootView, EditText accountNumberInput, EditText bankNameInput, EditText bankUserNameInput, EditText contactEmailInput, EditText fullNameInput, EditText phoneInput, Button saveButton, EditText swiftCodeInput) {
        this.accountNumberInput = accountNumberInput;
        this.bankNameInput = bankNameInput;
        this.bankUserNameInput = bankUserNameInput;
        this.contactEmailInput = contactEmailInput;
        this.fullNameInput = fullNameInput;
        this.phoneInput = phoneInput;
        this.saveButton = saveButton;
        this.swiftCodeInput = swiftCodeInput;
    }
}
