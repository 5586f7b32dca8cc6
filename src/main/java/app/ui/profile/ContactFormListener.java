/*
 * Serves as a click listener in two modes, chosen by the constructor used. Mode 0 checks the
 * contact form's phone, name and email fields, sets errors on those that fail, and writes all
 * three to the user's database node when they pass and a network is found. Mode 1 runs an
 * android:onClick-style handler: on the first click it walks the view's context chain to find a
 * public method with the given name that takes a View, stores it, and then calls it reflectively.
 * The fields mean different things in each mode.
 */
package app.ui.profile;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.regex.Pattern;

public final class ContactFormListener implements View.OnClickListener {
    /**
     * In mode 0 this holds the email field; in mode 1 it stays null until the handler is found,
     * then holds the resolved Method for later clicks.
     */
    public Object method;
    /**
     * The fragment in mode 0; in mode 1 the context found to declare the handler, which becomes
     * the receiver of the reflective call.
     */
    public Object receiver;
    public final View view;
    public final int mode;
    /**
     * The name field in mode 0; the handler method name in mode 1.
     */
    public final Object target;

    public ContactFormListener(ProfileFragment profileFragment, EditText phoneField, EditText nameField, EditText emailField) {
        this.mode = 0;
        this.receiver = profileFragment;
        this.view = phoneField;
        this.target = nameField;
        this.method = emailField;
    }

    /**
     * Leaves method and receiver null, so the lookup is put off until the first click.
     */
    public ContactFormListener(View view, String method) {
        this.mode = 1;
        this.view = view;
        this.target = method;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 1:
                // The lookup runs only while no method is stored; later clicks skip straight to
                // the call.
                if (this.method == null) {
                    // Walk up the context chain until a context declares the named handler
                    Context context = this.view.getContext();
                    while (true) {
                        if (context == null) {
                            // A view without an id gets no id text in the message.
                            int id = this.view.getId();
                            String idText = id == View.NO_ID ? "" : " with id '" + this.view.getContext().getResources().getResourceEntryName(id) + "'";
                            throw new IllegalStateException("Could not find method " + (String)this.target + "(View) in a parent or ancestor Context for android:onClick attribute defined on view " + this.view.getClass() + idText);
                        }
                        try {
                            // Restricted contexts are passed over and the walk moves on to the
                            // base context.
                            if (!context.isRestricted()) {
                                // getMethod finds only public methods, inherited ones included,
                                // with exactly one View parameter; if there is none it throws
                                // NoSuchMethodException, which is caught so the walk continues.
                                Method handler = context.getClass().getMethod((String)this.target, View.class);
                                if (handler != null) {
                                    this.method = handler;
                                    this.receiver = context;
                                    break;
                                }
                            }
                        }
                        catch (NoSuchMethodException ignored) {}
                        // A wrapper, such as a theme wrapper around an activity, is unwrapped to
                        // its base context and searched next.
                        if (context instanceof ContextWrapper) {
                            context = ((ContextWrapper)context).getBaseContext();
                            continue;
                        }
                        // A context that is not a wrapper ends the chain, so the next pass throws
                        // the "Could not find method" exception.
                        context = null;
                    }
                }
                // The clicked view is passed to the handler; failures come back wrapped in
                // IllegalStateException.
                try {
                    ((Method)this.method).invoke((Context)this.receiver, v);
                    return;
                }
                catch (IllegalAccessException illegalAccess) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", illegalAccess);
                }
                catch (InvocationTargetException invocationFailure) {
                    throw new IllegalStateException("Could not execute method for android:onClick", invocationFailure);
                }
            case 0:
                String phoneNumber = ((EditText)this.view).getText().toString();
                ProfileFragment profileFragment = (ProfileFragment)this.receiver;
                // A phone number needs at least 10 characters and a '+' anywhere; "+123456789"
                // passes, while "0123456789" fails for lack of a plus.
                if (phoneNumber == null || phoneNumber.length() < 10 || !phoneNumber.contains("+")) {
                    ((EditText)this.view).setError("Incorrect Phone!");
                }
                String fulName = ((EditText)this.target).getText().toString();
                if (!ProfileFragment.isValidName(profileFragment, fulName)) {
                    ((EditText)this.target).setError("Incomplete Name!");
                }
                String contactEmail = ((EditText)this.method).getText().toString();
                if (!Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$").matcher(contactEmail).matches()) {
                    ((EditText)this.method).setError("Invalid Email!");
                }
                // The same three rules are checked again, so each bad field is already marked
                // before the write is decided.
                if (Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$").matcher(contactEmail).matches() && phoneNumber != null && phoneNumber.length() >= 10 && phoneNumber.contains("+") && ProfileFragment.isValidName(profileFragment, fulName)) {
                    if (profileFragment.isNetworkAvailable()) {
                        HashMap<String, Object> contactData = new HashMap<>();
                        contactData.put("fullname", fulName);
                        contactData.put("contactemail", contactEmail);
                        contactData.put("phonenumber", phoneNumber);
                        // Only these three keys are written; completion is reported to
                        // UpdateCompleteListener with code 1.
                        profileFragment.userRef.updateChildren(contactData).addOnCompleteListener(new UpdateCompleteListener(this, 1));
                        return;
                    }
                    Toast.makeText(profileFragment.getContext(), "Internet Unavailable!... ", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
