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

/**
 * Shows the writing screen for the signed-in user and wires its buttons to the user's database
 * node.
 */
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
        View view = getLayoutInflater().inflate(2131558466, null, false);
        // Every required view is looked up in turn; the id of the first missing one is reported.
        int id = 2131362007;
        // The animation view must exist, but it is not kept in the binding.
        if ((LottieAnimationView) ViewFinder.find(2131362007, view) != null) {
            id = 2131362061;
            TextView headerText = (TextView) ViewFinder.find(2131362061, view);
            if (headerText != null) {
                id = 2131362236;
                TextView infoText = (TextView) ViewFinder.find(2131362236, view);
                if (infoText != null) {
                    id = 2131362483;
                    LinearLayout actionLayout = (LinearLayout) ViewFinder.find(2131362483, view);
                    if (actionLayout != null) {
                        id = 2131362487;
                        Button startButton = (Button) ViewFinder.find(2131362487, view);
                        if (startButton != null) {
                            id = 2131362490;
                            TextView statusText = (TextView) ViewFinder.find(2131362490, view);
                            if (statusText != null) {
                                id = 2131362668;
                                Button submitButton = (Button) ViewFinder.find(2131362668, view);
                                if (submitButton != null) {
                                    // The layout root must be a ScrollView, or this cast throws
                                    // ClassCastException.
                                    ScrollView root = (ScrollView) view;
                                    WritingBinding writingBinding = new WritingBinding();
                                    writingBinding.headerText = headerText;
                                    writingBinding.infoText = infoText;
                                    writingBinding.actionLayout = actionLayout;
                                    writingBinding.startButton = startButton;
                                    writingBinding.statusText = statusText;
                                    writingBinding.submitButton = submitButton;
                                    binding = writingBinding;
                                    // The content is set only after every required view was found,
                                    // so the listeners below always see a complete binding.
                                    setContentView(root);
                                    getSharedPreferences(getString(R.string.firebasefile), MODE_PRIVATE).edit();
                                    loadingDialog = new Dialog(WritingActivity.this);
                                    // Throws NullPointerException when nobody is signed in,
                                    // because getCurrentUser() returns null.
                                    uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                                    userRef = FirebaseDatabase.getInstance().getReference().child("Users").child(uid);
                                    // Both listeners stay registered until they are removed, and
                                    // each one fires on every change under Users/<uid>, including
                                    // the first load.
                                    amountsListener = new WritingValueListener(this, 0);
                                    nameListener = new WritingValueListener(this, 1);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        userRef.removeEventListener(amountsListener);
        userRef.removeEventListener(nameListener);
        super.onDestroy();
    }

}
