package profile;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The views of the registration layout (main) that MainActivity and MainClickListener use.
 * MainClickListener names the form fields by their role: nameField is firstName,
 * confirmPasswordField is phone and extraField is lastName.
 */
public final class ProfileValueListener {
    public final ScrollView rootView;
    public final EditText lastName, email, firstName, password, phone;
    public final TextView haveAccount, forgotpassword;
    public final Button button;
    public final EditText nameField, emailField, passwordField, confirmPasswordField, extraField;

    public ProfileValueListener(ScrollView rootView, EditText lastName, EditText email,
                                EditText firstName, TextView haveAccount, EditText password,
                                EditText phone, Button register, TextView resetPassword) {
        this.rootView = rootView;
        this.lastName = lastName;
        this.email = email;
        this.firstName = firstName;
        this.haveAccount = haveAccount;
        this.password = password;
        this.phone = phone;
        this.button = register;
        this.forgotpassword = resetPassword;
        this.nameField = firstName;
        this.emailField = email;
        this.passwordField = password;
        this.confirmPasswordField = phone;
        this.extraField = lastName;
    }
}
