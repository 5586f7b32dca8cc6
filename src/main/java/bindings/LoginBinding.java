/*
 * Bundles the login screen's root, two inputs, button and two text links as final references.
 * LoginClickListener reads the email and password from them.
 */
package bindings;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

/** The views of the login layout that LoginActivity uses. */
public final class LoginBinding {
    public final ScrollView rootView;
    public final EditText email;
    public final TextView signup;
    public final Button button;
    public final EditText password;
    public final TextView forgotpassword;

    /**
     * Arguments are stored in the order given. Email and password are both EditText, and signup
     * and forgotpassword are both TextView, so swapping either pair compiles silently.
     */
    public LoginBinding(ScrollView rootView, EditText email, TextView signup, Button button,
                        EditText password, TextView forgotpassword) {
        this.rootView = rootView;
        this.email = email;
        this.signup = signup;
        this.button = button;
        this.password = password;
        this.forgotpassword = forgotpassword;
    }
}
