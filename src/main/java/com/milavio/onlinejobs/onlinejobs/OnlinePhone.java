/*
 * Phone-number and code entry screen. It prefills the number from the private "mypref"
 * preferences, may load an interstitial ad, and offers two click handlers: check validates the
 * number field and goPage1 validates the code field. Each handler first needs an active network,
 * then either marks its field with an error or shows a non-cancelable progress dialog and posts an
 * OnlinePhoneTask after four seconds. check builds that task with 0 and goPage1 with 1. Both
 * handlers return false on every path.
 */
package com.milavio.onlinejobs.onlinejobs;

import androidx.core.app.NotificationManagerCompat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.milavio.onlinejobs.InterstitialLoadCallback;
import com.milavio.onlinejobs.PrefsStore;
import com.milavio.onlinejobs.R;

public class OnlinePhone extends AppCompatActivity {

    public String keyExtra;
    public InterstitialAd interstitialAd;
    public SharedPreferences pref;

    public PrefsStore adMobIds;
    public ProgressDialog mProgressDialog;
    public EditText phoneField;
    public TextView codeField;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_phone);
        adMobIds = new PrefsStore(this);
        // the result is not kept
        NotificationManagerCompat.from(this);
        // Null when the launching intent carries no "key" extra.
        keyExtra = getIntent().getStringExtra("key");

        codeField = findViewById(R.id.code);
        phoneField = findViewById(R.id.phoneField);

        // The prefill below reads "nameKey" only after contains confirms the key exists, so the
        // empty default string is never what gets shown.
        pref = getSharedPreferences("mypref", MODE_PRIVATE);

        // This will check if SharedPreference contains a saved value

        if (pref.contains("nameKey")) {

            // If contains we are setting that text to EditView
            phoneField.setText((pref.getString("nameKey", "")));

        }

        // The interstitial is requested only when the stored flag equals 1; any other value skips
        // it.
        if(adMobIds.getAdmobFirefire() == 1){ // loading interstitial ads
            AdRequest adRequest2 = new AdRequest.Builder().build();
            InterstitialAd.load(this, getString(R.string.interstitialId), adRequest2,
                    new InterstitialLoadCallback(OnlinePhone.this, 5));
        }

    }

    public boolean check(View view) {
        String phone = phoneField.getText().toString();
        String code = codeField.getText().toString();

        ConnectivityManager cm = (ConnectivityManager) OnlinePhone.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // With no active network, or one that is not connected, the handler returns false without
        // showing any message.
        if (netInfo == null || !netInfo.isConnected()) {
            return false;
        } else {
            if (phoneField.getText().toString().isEmpty()) {
                phoneField.setError("Enter your phone number");
                return false;
            } else {
                // More than 8 characters are required: "12345678" gets the error, while
                // "123456789" starts the dialog.
                if (phone.length() > 8) {
                    mProgressDialog = ProgressDialog.show(OnlinePhone.this, "Please wait...", "Generating OTP...", true, false);

                    // new Handler() binds to the calling thread's looper, which is the main thread
                    // for a click, so the task runs there after 4000 ms with argument 0.
                    new Handler().postDelayed(new OnlinePhoneTask(this, 0), 4000);

                } else {
                    phoneField.setError("Invalid  phone number");
                }
                return false;
            }
        }
    }

    public boolean goPage1(View view) {
        String phone = phoneField.getText().toString();
        String code = codeField.getText().toString();

        ConnectivityManager cm = (ConnectivityManager) OnlinePhone.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo == null || !netInfo.isConnected()) {
            return false;
        } else {
            if (codeField.getText().toString().isEmpty()) {
                codeField.setError("Get OTP first");
                return false;
            } else {
                // The code needs at least 7 characters, so a 6-character entry such as "123456" is
                // marked invalid.
                if (code.length() > 6) {
                    mProgressDialog = ProgressDialog.show(OnlinePhone.this, "Please wait...", "Verifying Phone number...", true, false);

                    // Same four-second delay as in check, but the task is built with argument 1.
                    new Handler().postDelayed(new OnlinePhoneTask(this, 1), 4000);

                } else {
                    codeField.setError("Invalid  OTP code");
                }
                return false;
            }
        }
    }

}
