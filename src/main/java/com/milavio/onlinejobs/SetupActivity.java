/*
 * Builds the account setup screen by inflating activity_setup by hand and checking that every
 * required input, its TextInputLayout wrapper and the save button are present. The found views are
 * wrapped in a SetupBinding. It then points userRef at the signed-in user's Users/<uid> node and
 * attaches a ClickHandler with action 9 to the save button. If any lookup fails, onCreate throws
 * instead of showing the screen. onStart sends the user back to MainActivity in a fresh task
 * whenever no one is signed in.
 */
package com.milavio.onlinejobs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import binding.SetupBinding;
import app.ui.click.ClickHandler;
import views.ViewFinder;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class SetupActivity extends AppCompatActivity {

    public SetupBinding binding;
    public FirebaseAuth auth;
    /**
     * Not assigned anywhere in this class, so they stay null unless set from outside it.
     */
    public String bankUserName, bankName, contactEmail, phone, fullName, swiftCode, accountNumber;
    public String uid;
    public DatabaseReference userRef;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and attachToRoot false, so the returned view is the layout's
        // own root, which is then cast and passed to setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_setup, null, false);
        // Every required view is looked up in turn; the id of the first missing one is reported.
        int id = R.id.setup_account_number;
        EditText accountNumberInput = (EditText) ViewFinder.find(R.id.setup_account_number, view);
        if (accountNumberInput != null) {
            // id is advanced before each lookup, so on failure it names the view that was being
            // looked for.
            id = R.id.setup_bank_name;
            EditText bankNameInput = (EditText) ViewFinder.find(R.id.setup_bank_name, view);
            if (bankNameInput != null) {
                id = R.id.setup_bank_user_name;
                EditText bankUserNameInput = (EditText) ViewFinder.find(R.id.setup_bank_user_name, view);
                if (bankUserNameInput != null) {
                    id = R.id.setup_contact_email;
                    EditText contactEmailInput = (EditText) ViewFinder.find(R.id.setup_contact_email, view);
                    if (contactEmailInput != null) {
                        id = R.id.setup_full_name;
                        EditText fullNameInput = (EditText) ViewFinder.find(R.id.setup_full_name, view);
                        if (fullNameInput != null) {
                            id = R.id.setup_phone;
                            EditText phoneInput = (EditText) ViewFinder.find(R.id.setup_phone, view);
                            if (phoneInput != null) {
                                id = R.id.setup_save;
                                Button saveButton = (Button) ViewFinder.find(R.id.setup_save, view);
                                if (saveButton != null) {
                                    id = R.id.setup_swift_code;
                                    EditText swiftCodeInput = (EditText) ViewFinder.find(R.id.setup_swift_code, view);
                                    if (swiftCodeInput != null) {
                                        id = R.id.setup_account_number_layout;
                                        // The TextInputLayout casts fix the expected type; a view
                                        // of another type under the same id throws
                                        // ClassCastException here.
                                        if ((TextInputLayout) ViewFinder.find(R.id.setup_account_number_layout, view) != null) {
                                            id = R.id.setup_bank_name_layout;
                                            if ((TextInputLayout) ViewFinder.find(R.id.setup_bank_name_layout, view) != null) {
                                                id = R.id.setup_bank_user_name_layout;
                                                if ((TextInputLayout) ViewFinder.find(R.id.setup_bank_user_name_layout, view) != null) {
                                                    id = R.id.setup_contact_email_layout;
                                                    if ((TextInputLayout) ViewFinder.find(R.id.setup_contact_email_layout, view) != null) {
                                                        id = R.id.setup_full_name_layout;
                                                        if ((TextInputLayout) ViewFinder.find(R.id.setup_full_name_layout, view) != null) {
                                                            id = R.id.setup_phone_layout;
                                                            if ((TextInputLayout) ViewFinder.find(R.id.setup_phone_layout, view) != null) {
                                                                id = R.id.setup_swift_code_layout;
                                                                if ((TextInputLayout) ViewFinder.find(R.id.setup_swift_code_layout, view) != null) {
                                                                    // The layout's top element must be a ScrollView for
                                                                    // this cast to succeed.
                                                                    ScrollView root = (ScrollView) view;
                                                                    // Argument order must match SetupBinding's
                                                                    // constructor. The TextInputLayouts checked above
                                                                    // are only required to exist; they are not stored.
                                                                    binding = new SetupBinding(root, accountNumberInput, bankNameInput,
                                                                            bankUserNameInput, contactEmailInput, fullNameInput, phoneInput,
                                                                            saveButton, swiftCodeInput);
                                                                    setContentView(root);
                                                                    auth = FirebaseAuth.getInstance();
                                                                    // onCreate assumes a user is already signed in,
                                                                    // since getUid is called on getCurrentUser() without
                                                                    // a check.
                                                                    uid = auth.getCurrentUser().getUid();
                                                                    // userRef targets the Users/<uid> node of the
                                                                    // current user.
                                                                    userRef = FirebaseDatabase.getInstance().getReference().child("Users").child(uid);
                                                                    ((Button) binding.saveButton).setOnClickListener(new ClickHandler(this, 9));
                                                                    // Returning here skips the throw below, which runs
                                                                    // only when a lookup returned null.
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // reads like "...:id/setup_phone" rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Runs on every start, not only the first, so returning to this screen after a sign-out
        // also redirects.
        if (auth.getCurrentUser() == null) {
            Intent intent = new Intent(SetupActivity.this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK clears the existing back stack, so Back from MainActivity
            // cannot return here; finish() also ends this instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

    }
}
