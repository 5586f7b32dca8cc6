/*
 * Builds the writing screen by inflating activity_writing by hand, checking each required view and
 * storing the found views in a WritingBinding. It then watches the signed-in user's Users/<uid>
 * node with two WritingValueListener instances, action 0 and action 1. Three WritingClickListener
 * actions are wired to the submit button, the start button and the share layout. Both value
 * listeners stay attached for the activity's lifetime and are detached in onDestroy.
 */
package com.milavio.onlinejobs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import binding.WritingBinding;
import views.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class WritingActivity extends AppCompatActivity {

    public Dialog loadingDialog;
    public WritingBinding binding;
    public DatabaseReference userRef;
    public String uid;
    // The two Users/<uid> listeners, removed in onDestroy.
    public WritingValueListener amountsListener, nameListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_writing, null, false);
        // Every required view is looked up in turn; the id of the first missing one is reported.
        int id = R.id.writing_animation;
        // The animation view is only checked for presence; it is not kept in the binding.
        if ((LottieAnimationView) ViewFinder.find(R.id.writing_animation, view) != null) {
            id = R.id.writing_bonus;
            TextView headerText = (TextView) ViewFinder.find(R.id.writing_bonus, view);
            if (headerText != null) {
                id = R.id.writing_full_name;
                TextView infoText = (TextView) ViewFinder.find(R.id.writing_full_name, view);
                if (infoText != null) {
                    id = R.id.writing_share;
                    LinearLayout actionLayout = (LinearLayout) ViewFinder.find(R.id.writing_share, view);
                    if (actionLayout != null) {
                        id = R.id.writing_start;
                        Button startButton = (Button) ViewFinder.find(R.id.writing_start, view);
                        if (startButton != null) {
                            id = R.id.writing_revenue;
                            TextView statusText = (TextView) ViewFinder.find(R.id.writing_revenue, view);
                            if (statusText != null) {
                                id = R.id.writing_submit;
                                Button submitButton = (Button) ViewFinder.find(R.id.writing_submit, view);
                                if (submitButton != null) {
                                    // The layout's top element must be a ScrollView for this cast
                                    // to succeed.
                                    ScrollView root = (ScrollView) view;
                                    // Fields are assigned one by one, so any binding field not set
                                    // here stays null.
                                    WritingBinding writingBinding = new WritingBinding();
                                    writingBinding.headerText = headerText;
                                    writingBinding.infoText = infoText;
                                    writingBinding.actionLayout = actionLayout;
                                    writingBinding.startButton = startButton;
                                    writingBinding.statusText = statusText;
                                    writingBinding.submitButton = submitButton;
                                    binding = writingBinding;
                                    setContentView(root);
                                    // Opens an editor on the firebasefile preferences and discards
                                    // it, so nothing is written.
                                    getSharedPreferences(getString(R.string.firebasefile), MODE_PRIVATE).edit();
                                    loadingDialog = new Dialog(WritingActivity.this);
                                    // onCreate assumes a user is already signed in, since getUid
                                    // is called on getCurrentUser() without a check.
                                    uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                                    userRef = FirebaseDatabase.getInstance().getReference().child("Users").child(uid);
                                    amountsListener = new WritingValueListener(this, 0);
                                    nameListener = new WritingValueListener(this, 1);
                                    // Each listener fires once with the current Users/<uid> data
                                    // and again on every change, until it is removed.
                                    userRef.addValueEventListener(amountsListener);
                                    userRef.addValueEventListener(nameListener);
                                    ((Button) binding.submitButton).setOnClickListener(new WritingClickListener(this, 0));
                                    ((Button) binding.startButton).setOnClickListener(new WritingClickListener(this, 1));
                                    ((LinearLayout) binding.actionLayout).setOnClickListener(new WritingClickListener(this, 2));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then holds the id that was being looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        // Removal matches by listener object, so the same instances added in onCreate must be
        // passed. Without this, callbacks would keep arriving after the activity is destroyed.
        userRef.removeEventListener(amountsListener);
        userRef.removeEventListener(nameListener);
        super.onDestroy();
    }

}
