/*
 * Runs one of two steps of PhoneActivity's OTP flow on that activity, chosen by kind. Kind 0
 * clears the phone label's error, puts fixed text in the label, dismisses the progress dialog and
 * shows a toast. Any other kind dismisses the dialog and saves the typed phone number. It then
 * shows the interstitial ad, or opens Qone directly when there is none.
 */
package peldero;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.milavio.onlinejobs.jobquestions.PhoneActivity;
import com.milavio.onlinejobs.jobquestions.Qone;

public final class OtpRunnable implements Runnable
{
    public final int kind;
    public final PhoneActivity activity;

    public OtpRunnable(PhoneActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run()
    {
        switch (this.kind)
        {
            // Both branches dismiss progressDialog, so the dialog must exist before this runnable
            // runs.
            case 0:
                PhoneActivity activity = this.activity;
                activity.phoneLabel.setError(null);
                activity.phoneLabel.setText("678-456");
                activity.progressDialog.dismiss();
                Toast.makeText(activity.getApplicationContext(), "OTP Generated Successfully...", Toast.LENGTH_SHORT).show();
                break;

            default:
                PhoneActivity activity2 = this.activity;
                activity2.progressDialog.dismiss();
                String phoneValue = activity2.phoneInput.getText().toString();
                SharedPreferences.Editor editor = activity2.preferences.edit();
                // The phone number is stored under the key nameKey. commit writes synchronously,
                // so the value is saved before the ad or the next screen appears.
                editor.putString("nameKey", phoneValue);
                editor.commit();
                // AdCallback with kind 0 routes a PhoneActivity ad's dismissal or failure to Qone,
                // which matches the else branch, so either path ends at Qone.
                InterstitialAd interstitialAd = activity2.interstitialAd;
                if (interstitialAd != null)
                {
                    interstitialAd.show(activity2);
                }
                else
                {
                    activity2.startActivity(new Intent(activity2, Qone.class));
                }
                break;
        }
    }
}
