/*
 * Shows the signed-in user's profile from the realtime database node Users/<uid>. Once the view
 * exists, it wires the logout, bank-update and contact-update controls to ProfileActionListener
 * with codes 0, 1 and 2. It also registers a ProfileValueListener to fill the profile text views,
 * and removes that listener when the view is destroyed. Its public fields are shared state for the
 * listeners: the one reusable dialog, the user reference they write through, and the cached
 * profile strings used to fill the edit forms.
 */
package app.ui.profile;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.milavio.onlinejobs.LoadingDialog;
import com.milavio.onlinejobs.R;

import listeners.ProfileValueListener;

public class ProfileFragment extends Fragment {
    /**
     * These strings are read to fill the bank and contact edit forms when they open.
     */
    public String accountHolderName;
    public String accountNumber;
    public String bankName;
    public String contactEmail;
    /**
     * Created once in onCreate and reused by both edit forms.
     */
    public Dialog dialog;
    public String fullName;
    public String phoneNumber;
    public String swiftCode;
    public FirebaseAuth auth;
    public String userId;

    // Realtime Database
    public DatabaseReference userRef;
    // Added in onViewCreated and removed in onDestroyView, so only the shown view is kept up to date.
    public ProfileValueListener valueListener;

    public ProfileFragment() {
        // Required empty public constructor
    }

    /**
     * A name counts as valid with at least 4 characters: "Anna" passes, "Bob" fails.
     */
    public static boolean isValidName(ProfileFragment fragment, String name) {
        return name != null && name.length() >= 4;
    }

    /**
     * Returns true only when an active network exists and is both available and connected; any
     * exception, such as when no context is attached, is logged and gives false.
     */
    public final boolean isNetworkAvailable() {
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

            return ((activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected()) ? true : false);
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());

            return false;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContext is set here because onCreate runs after the fragment is attached.
        dialog = new Dialog(getContext());
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
        new LoadingDialog(getContext());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_user_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A signed-in user is required: getCurrentUser returns null otherwise, and reading its uid
        // would fail.
        super.onViewCreated(view, savedInstanceState);

        // Assign variable
        auth = FirebaseAuth.getInstance();

        // Initialize firebase user
        FirebaseUser firebaseUser = auth.getCurrentUser();

        // Initialize string
        userId = firebaseUser.getUid();

        // Assign variable
        userRef = FirebaseDatabase.getInstance().getReference().child("Users").child(userId);

        // Initialize view
        View userView = requireView();
        TextView userFullName = (TextView) userView.findViewById(R.id.userfullname);
        TextView contactEmailView = (TextView) userView.findViewById(R.id.contactEmail);
        TextView phoneNumberView = (TextView) userView.findViewById(R.id.phoneNumber);
        TextView bankNameView = (TextView) userView.findViewById(R.id.bankName);
        TextView bankAccountNumberView = (TextView) userView.findViewById(R.id.bankAccountNumber);
        TextView swiftCodeView = (TextView) userView.findViewById(R.id.swiftCode);
        TextView accountHolderNameView = (TextView) userView.findViewById(R.id.accountHolderName);
        TextView logout = (TextView) userView.findViewById(R.id.logout);
        Button updateBankBtn = (Button) userView.findViewById(R.id.updatebankbtn);
        Button updateContactBtn = (Button) userView.findViewById(R.id.updatecontactbtn);

        // Codes 0, 1 and 2 pick the logout, bank-form and contact-form branches of
        // ProfileActionListener.
        logout.setOnClickListener(new ProfileActionListener(this, 0));
        updateBankBtn.setOnClickListener(new ProfileActionListener(this, 1));
        updateContactBtn.setOnClickListener(new ProfileActionListener(this, 2));

        // Value Listener
        valueListener = new ProfileValueListener(this, userFullName, phoneNumberView, contactEmailView, bankNameView, bankAccountNumberView, swiftCodeView, accountHolderNameView);
        // A value listener fires once with the current data and again on every change, until it is
        // removed.
        userRef.addValueEventListener(valueListener);
    }

    @Override
    public void onDestroyView() {
        // Removing the listener first stops updates from reaching text views that are about to go
        // away.
        userRef.removeEventListener(valueListener);
        super.onDestroyView();
    }
}
