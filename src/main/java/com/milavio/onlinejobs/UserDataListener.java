/*
 * Handles database reads made for RedirectActivity. The profile kind fills the header with the
 * user's bonus and name and may reveal the dashboard card. The other kind stores whether ads are
 * on and, when they are, starts loading an interstitial. Outcomes are kept in the sessionPrefs
 * flags dashboard and admobfirefire, which PrefsStore and the shared prefs expose to other code.
 */
package com.milavio.onlinejobs;

import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DatabaseError;

/**
 * Kind 0 loads the user profile into RedirectActivity. Any other kind reads the server ad switch.
 * Kind 2 also handles the drawer's items, each doing what the home screen's button of the same name
 * does.
 */
public final class UserDataListener implements com.google.firebase.database.ValueEventListener, NavigationView.OnNavigationItemSelectedListener {
    public final int kind;
    public final RedirectActivity activity;

    public UserDataListener(RedirectActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
        switch (kind) {
            case 0: {
                // A missing user node leaves the screen as it is, loading dialog included.
                if (!snapshot.exists()) {
                    return;
                }
                // The node must hold bonus, fullname, completedtasknumber, taskdate and workprefs;
                // getValue() on a missing child returns null and toString() then throws.
                String bonusValue = snapshot.child("bonus").getValue().toString();
                activity.bonus = bonusValue;
                activity.userName = snapshot.child("fullname").getValue().toString();
                String tasksCompleted = snapshot.child("completedtasknumber").getValue().toString();
                String taskDate = snapshot.child("taskdate").getValue().toString();
                String workPrefs = snapshot.child("workprefs").getValue().toString();
                // The bonus is shown as whole dollars with a fixed .00, so a bonus of 25 reads
                // $25.00.
                activity.statusText.setText("$" + activity.bonus + ".00");
                activity.userStatusText.setText(activity.userName);
                // The loading dialog closes only once both texts are set.
                activity.loadingDialog.dismiss();
                // Only the exact value yes turns the dashboard on: the flag is stored as 1 and the
                // card is shown.
                if (workPrefs.equals("yes")) {
                    SharedPreferences.Editor editor = activity.sessionPrefs.editor;
                    editor.putInt("dashboard", 1);
                    editor.apply();
                    activity.dashboardCard.setVisibility(View.VISIBLE);
                }
                // referedby is optional; when it is missing, getValue() is null, the exception is
                // swallowed, and dashboard keeps whatever was set above.
                try {
                    String referredBy = snapshot.child("referedby").getValue().toString();
                    // A referral value containing the substring checked below also turns the
                    // dashboard on.
                    boolean dashOID = referredBy.contains("2024");
                    if (dashOID) {
                        SharedPreferences.Editor editor = activity.sessionPrefs.editor;
                        editor.putInt("dashboard", 1);
                        editor.apply();
                        // apply() updates the in-memory prefs at once, so this read already sees 1
                        // and the card is shown.
                        if (activity.sessionPrefs.prefs.getInt("dashboard", 0) == 1) {
                            activity.dashboardCard.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception ignored) {
                }
                return;
            }
            default: {
                if (!snapshot.exists()) {
                    return;
                }
                // Only ShowAds equal to yes counts as on; any other value, such as YES, switches
                // ads off.
                String showAds = snapshot.child("ShowAds").getValue().toString();
                boolean yes = showAds.equals("yes");
                if (yes) {
                    SharedPreferences.Editor editor = activity.sessionPrefs.editor;
                    // The flag is stored before the load starts, so getAdmobFirefire returns 1
                    // even if the ad then fails to load.
                    editor.putInt("admobfirefire", 1);
                    editor.apply();
                    AdRequest adReq = new AdRequest.Builder().build();
                    // The ad unit id comes from the adb string resource, and
                    // InterstitialLoadCallback kind 2 receives the loaded ad or the error.
                    InterstitialAd.load(activity, activity.getString(R.string.adb), adReq,
                            new InterstitialLoadCallback(activity, 2));
                } else {
                    SharedPreferences.Editor editor = activity.sessionPrefs.editor;
                    editor.putInt("admobfirefire", 0);
                    editor.apply();
                }
                return;
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The drawer closes first for every item, including ones not matched below.
        activity.drawerLayout.closeDrawers();
        if (id == R.id.nav_dashboard) {
            activity.checkDashboard();
        } else if (id == R.id.nav_online_jobs) {
            activity.openOnlineJobs();
        } else if (id == R.id.nav_us_jobs) {
            activity.openUnitedStates();
        } else if (id == R.id.nav_canada_jobs) {
            activity.openCanada();
        } else if (id == R.id.nav_australia_jobs) {
            activity.openAustralia();
        } else if (id == R.id.nav_wallet) {
            // The wallet item reuses the kind 4 button logic; that branch never reads its view
            // argument, so null is passed.
            new RedirectClickListener(activity, 4).onClick(null);
        } else if (id == R.id.nav_logout) {
            activity.confirmLogout();
        }
        // nav_home only closes the drawer.
        return true;
    }

    /** The profile could not be read: the loading dialog closes and the reason shows. */
    private void reportError(@NonNull DatabaseError error) {
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Errors on the ad switch read are dropped, and the stored admobfirefire value stays as it
     * was.
     */
    private void reportErrorQuietly(@NonNull DatabaseError error) {
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        switch (kind) {
            case 0:
                reportError(error);
                return;
            default:
                reportErrorQuietly(error);
                return;
        }
    }
}
