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

/**
 * Collects profile fields for the signed-in user and binds their save button. onCreate needs a
 * current user, since the uid is read straight from it.
 */
public class SetupActivity extends AppCompatActivity {

    public SetupBinding binding;
    public FirebaseAuth auth;
    public String bankUserName, bankName, contactEmail, phone, fullName, swiftCode, accountNumber;
    public String uid;
    public DatabaseReference userRef;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558460, null, false);
        // Every required view is looked up in turn; the id of the first missing one is reported.
        int id = 2131361907;
        EditText accountNumberInput = (EditText) ViewFinder.find(2131361907, view);
        if (accountNumberInput != null) {
            id = 2131362049;
            EditText bankNameInput = (EditText) ViewFinder.find(2131362049, view);
            if (bankNameInput != null) {
                id = 2131362127;
                EditText bankUserNameInput = (EditText) ViewFinder.find(2131362127, view);
                if (bankUserNameInput != null) {
                    id = 2131362352;
                    EditText contactEmailInput = (EditText) ViewFinder.find(2131362352, view);
                    if (contactEmailInput != null) {
                        id = 2131362388;
                        EditText fullNameInput = (EditText) ViewFinder.find(2131362388, view);
                        if (fullNameInput != null) {
                            id = 2131362390;
                            EditText phoneInput = (EditText) ViewFinder.find(2131362390, view);
                            if (phoneInput != null) {
                                id = 2131362583;
                                Button saveButton = (Button) ViewFinder.find(2131362583, view);
                                if (saveButton != null) {
                                    id = 2131362586;
                                    EditText swiftCodeInput = (EditText) ViewFinder.find(2131362586, view);
                                    if (swiftCodeInput != null) {
                                        id = 2131362609;
                                        if ((TextInputLayout) ViewFinder.find(2131362609, view) != null) {
                                            id = 2131362610;
                                            if ((TextInputLayout) ViewFinder.find(2131362610, view) != null) {
                                                id = 2131362612;
                                                if ((TextInputLayout) ViewFinder.find(2131362612, view) != null) {
                                                    id = 2131362614;
                                                    if ((TextInputLayout) ViewFinder.find(2131362614, view) != null) {
                                                        id = 2131362615;
                                                        if ((TextInputLayout) ViewFinder.find(2131362615, view) != null) {
                                                            id = 2131362618;
                                                            if ((TextInputLayout) ViewFinder.find(2131362618, view) != null) {
                                                                id = 2131362619;
                                                                if ((TextInputLayout) ViewFinder.find(2131362619, view) != null) {
                                                                    // The inflated root must be a ScrollView, or this
                                                                    // cast throws ClassCastException.
                                                                    ScrollView root = (ScrollView) view;
                                                                    // Argument order must match SetupBinding's
                                                                    // constructor. The TextInputLayouts checked above
                                                                    // are only required to exist; they are not stored.
                                                                    binding = new SetupBinding(root, accountNumberInput, bankNameInput,
                                                                            bankUserNameInput, contactEmailInput, fullNameInput, phoneInput,
                                                                            saveButton, swiftCodeInput);
                                                                    setContentView(root);
                                                                    auth = FirebaseAuth.getInstance();
                                                                    // Throws NullPointerException if no user is signed
                                                                    // in, because getCurrentUser() would return null.
                                                                    uid = auth.getCurrentUser().getUid();
                                                                    // All profile reads and writes go through this node,
                                                                    // Users/<uid>.
                                                                    userRef = FirebaseDatabase.getInstance().getReference().child("Users").child(uid);
                                                                    ((Button) binding.saveButton).setOnClickListener(new ClickHandler(this, 9));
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
        // Reached only when a lookup returned null. It is thrown before setContentView, so a
        // partial layout is never shown.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onStart() {
        super.onStart();

        // If the session has ended, the user goes back to MainActivity.
        if (auth.getCurrentUser() == null) {
            Intent intent = new Intent(SetupActivity.this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK makes MainActivity the root of a fresh task, so Back cannot
            // return to this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

    }
}
