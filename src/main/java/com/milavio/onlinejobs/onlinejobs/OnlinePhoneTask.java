/*
 * Finishes one of two steps on the phone entry screen when run, each closing its progress dialog.
 * Type 0 fills the code field and reports the code as generated; any other type saves the entered
 * phone number to preferences and moves on to quest one, through the interstitial ad when one is
 * loaded.
 */
package com.milavio.onlinejobs.onlinejobs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class OnlinePhoneTask implements Runnable {
    public final OnlinePhone activity;
    // 0 fills in the OTP; anything else saves the entry and moves on.
    public final int type;

    public OnlinePhoneTask(OnlinePhone onlinePhone, int i) {
        this.type = i;
        this.activity = onlinePhone;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                OnlinePhone onlinePhone = this.activity;
                // Clearing the error first removes any earlier validation mark from the code
                // field.
                onlinePhone.codeField.setError((CharSequence) null);
                onlinePhone.codeField.setText("678-456");
                onlinePhone.mProgressDialog.dismiss();
                Toast.makeText(onlinePhone.getApplicationContext(), "OTP Generated Successfully...", Toast.LENGTH_SHORT).show();
                return;
            default:
                OnlinePhone onlinePhone2 = this.activity;
                onlinePhone2.mProgressDialog.dismiss();
                String phoneNumber = onlinePhone2.phoneField.getText().toString();
                SharedPreferences.Editor edit = onlinePhone2.pref.edit();
                edit.putString("nameKey", phoneNumber);
                // commit writes synchronously, so the number is stored before the next screen
                // starts.
                edit.commit();
                InterstitialAd interstitialAd = onlinePhone2.interstitialAd;
                if (interstitialAd != null) {
                    // No content callback is set here, so what follows the ad depends on the one
                    // it already carries; FullScreenAdCallback type 2 opens quest one with the
                    // same key.
                    interstitialAd.show(onlinePhone2);
                    return;
                }
                Intent intent = new Intent(onlinePhone2, OnlineQuestOne.class);
                intent.putExtra("key", onlinePhone2.keyExtra);
                onlinePhone2.startActivity(intent);
                return;
        }
    }
}
