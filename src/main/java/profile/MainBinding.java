package profile;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The views of the registration layout (main) that MainActivity and MainClickListener use, named
 * by their role: the firstName view holds the full name, lastName the optional message and phone
 * the password confirmation.
 */
public final class MainBinding {
    public final ScrollView rootView;
    public final EditText fullName, email, message, password, confirmPassword;
    public final TextView haveAccount, resetPassword;
    public final Button register;

    public MainBinding(ScrollView rootView, EditText lastName, EditText email,
                       EditText firstName, TextView haveAccount, EditText password,
                       EditText phone, Button register, TextView resetPassword) {
        this.rootView = rootView;
        this.message = lastName;
        this.email = email;
        this.fullName = firstName;
        this.haveAccount = haveAccount;
        this.password = password;
        this.confirmPassword = phone;
        this.register = register;
        this.resetPassword = resetPassword;
    }
}
