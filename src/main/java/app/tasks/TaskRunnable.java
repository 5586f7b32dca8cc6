/*
 * Runs one deferred UI action chosen by an integer kind, against a target object that is cast to
 * the class that kind expects. Most kinds close a progress or quiz dialog on an activity. They
 * then either show that activity's loaded interstitial ad or, when none is loaded, start the next
 * screen of its question sequence. Other kinds raise the soft keyboard, show or reload an app-open
 * ad, or leave the splash screen. Instances hold no mutable state, and the online quiz kinds hand
 * the runnable itself to a full-screen ad callback.
 */
package app.tasks;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.milavio.onlinejobs.AppOpenManager;
import com.milavio.onlinejobs.HomeActivity;
import com.milavio.onlinejobs.RedirectActivity;
import com.milavio.onlinejobs.SplashActivity;
import com.milavio.onlinejobs.jobquestions.PersonalInfo;
import com.milavio.onlinejobs.jobquestions.PhoneActivity;
import com.milavio.onlinejobs.jobquestions.Qeight;
import com.milavio.onlinejobs.jobquestions.Qfive;
import com.milavio.onlinejobs.jobquestions.Qfour;
import com.milavio.onlinejobs.jobquestions.Qone;
import com.milavio.onlinejobs.jobquestions.Qseven;
import com.milavio.onlinejobs.jobquestions.Qsix;
import com.milavio.onlinejobs.jobquestions.Qthree;
import com.milavio.onlinejobs.jobquestions.Qtwo;
import com.milavio.onlinejobs.jobquestions.SuccessActivity;
import com.milavio.onlinejobs.onlinejobs.FullScreenAdCallback;
import com.milavio.onlinejobs.onlinejobs.OnlinePersonalInfo;
import com.milavio.onlinejobs.onlinejobs.OnlinePhone;
import com.milavio.onlinejobs.onlinejobs.OnlineQuestEight;
import com.milavio.onlinejobs.onlinejobs.OnlineQuestFive;
import com.milavio.onlinejobs.onlinejobs.OnlineQuestFour;
import com.milavio.onlinejobs.onlinejobs.OnlineQuestOne;
import com.milavio.onlinejobs.onlinejobs.OnlineQuestSeven;
import com.milavio.onlinejobs.onlinejobs.OnlineQuestSix;
import com.milavio.onlinejobs.onlinejobs.OnlineQuestThree;
import com.milavio.onlinejobs.onlinejobs.OnlineQuestTwo;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * Each instance pairs one target with one kind. run reads only these two final fields, so nothing
 * carries over between calls and the same instance can be posted again.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Fixed per instance.
     */
    public final int kind;
    /**
     * Receiver of the action. Its runtime class must match the cast run applies for the current
     * kind, or the cast throws ClassCastException.
     */
    public final Object target;

    /**
     * Both arguments are stored without checks, so a mismatched pair only fails later, when run
     * executes.
     */
    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every branch ends in a return. Unlisted kinds, for example 0 or 29, fall to the default
        // branch and are treated as a Qthree target.
        switch (kind) {
            // Kind 2 asks the input method service to show the keyboard for the target view.
            // SHOW_IMPLICIT marks the request as not explicitly made by the user.
            case 2: {
                View view = (View) target;
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            }
            // Kind 10 shows the cached app-open ad only when none is already showing, one is
            // loaded, and it is younger than 14400000 ms (four hours). Otherwise it logs and asks
            // the manager to load a new one.
            case 10: {
                // While an app-open ad is showing, the show attempt is skipped and control drops
                // through to the log and loadAd below.
                if (AppOpenManager.isShowing) {
                    ((AppOpenManager) target).getClass();
                } else {
                    AppOpenManager task = (AppOpenManager) target;
                    // Example: with loadTime 10000 ms ago the difference is 10000, below the
                    // limit, so the ad is shown. At 14400000 ms or more the test fails and a
                    // reload starts.
                    if (task.appOpenAd != null && new Date().getTime() - task.loadTime < 14400000) {
                        Log.d("AppOpenManager", "Will show ad.");
                        // The callback is attached before show so it is in place for the ad's
                        // full-screen events.
                        com.milavio.onlinejobs.FullScreenAdCallback callback = new com.milavio.onlinejobs.FullScreenAdCallback(task, 5);
                        task.appOpenAd.setFullScreenContentCallback(callback);
                        task.appOpenAd.show(task.currentActivity);
                        return;
                    }
                }
                Log.d("AppOpenManager", "Can not show ad.");
                ((AppOpenManager) target).loadAd();
                return;
            }
            // Kind 11 closes the loading dialog, then shows the interstitial if one is loaded, or
            // else opens HomeActivity directly. The activity is not finished in either path.
            case 11: {
                RedirectActivity task = (RedirectActivity) target;
                task.loadingDialog.dismiss();
                InterstitialAd ad = task.interstitialAd;
                if (ad != null) {
                    ad.show(task);
                    return;
                } else {
                    task.startActivity(new Intent(task, HomeActivity.class));
                    return;
                }
            }
            // Kind 12 replaces the splash screen with RedirectActivity. finish removes the splash
            // from the back stack, so Back does not return to it.
            case 12: {
                SplashActivity task = (SplashActivity) target;
                task.startActivity(new Intent(task, RedirectActivity.class));
                task.finish();
                return;
            }
            // Kind 13 closes the progress dialog and opens OnlinePhone, forwarding the stored key
            // under the extra name "key".
            case 13: {
                OnlinePersonalInfo task = (OnlinePersonalInfo) target;
                task.progressDialog.dismiss();
                // The application context only names the component for the intent; the start
                // itself goes through the activity.
                Context ctx = task.getApplicationContext();
                Intent intent = new Intent(ctx, OnlinePhone.class);
                intent.putExtra("key", task.key);
                task.startActivity(intent);
                return;
            }
            // Kinds 14 to 21 share one shape. Each marks affiliate and closes the quiz dialog. It
            // then either shows the interstitial with a callback built from this runnable, or
            // resets adoption and calls the class's static launchNext.
            case 14: {
                OnlineQuestEight task = (OnlineQuestEight) target;
                // Set before the ad decision on every pass.
                task.adSettings.setAffiliate();
                task.quizSession.dismiss();
                InterstitialAd ad = task.interstitialAd;
                if (ad != null) {
                    ad.show(task);
                    // The number given to the callback rises with the kind: 3 for kind 14, up to
                    // 10 for kind 21.
                    task.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 3));
                    return;
                } else {
                    // Only the no-ad path sets adoption to 0 in this method; the ad path leaves it
                    // untouched here.
                    task.adSettings.setAdoption(0);
                    OnlineQuestEight.launchNext(task);
                    return;
                }
            }
            // Kind 15 follows the same pattern for OnlineQuestFive, with callback number 4.
            case 15: {
                OnlineQuestFive task = (OnlineQuestFive) target;
                task.adSettings.setAffiliate();
                task.quizSession.dismiss();
                InterstitialAd ad = task.interstitialAd;
                if (ad != null) {
                    ad.show(task);
                    task.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 4));
                    return;
                } else {
                    // The adoption flag returns to 0 when no ad is shown.
                    task.adSettings.setAdoption(0);
                    OnlineQuestFive.launchNext(task);
                    return;
                }
            }
            // Kind 16 follows the same pattern for OnlineQuestFour, with callback number 5.
            case 16: {
                OnlineQuestFour task = (OnlineQuestFour) target;
                task.adSettings.setAffiliate();
                task.quizSession.dismiss();
                InterstitialAd ad = task.interstitialAd;
                if (ad != null) {
                    ad.show(task);
                    task.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 5));
                    return;
                } else {
                    task.adSettings.setAdoption(0);
                    OnlineQuestFour.launchNext(task);
                    return;
                }
            }
            // Kind 17 follows the same pattern for OnlineQuestOne, with callback number 6.
            case 17: {
                OnlineQuestOne task = (OnlineQuestOne) target;
                task.adSettings.setAffiliate();
                task.quizSession.dismiss();
                InterstitialAd ad = task.interstitialAd;
                if (ad != null) {
                    ad.show(task);
                    task.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 6));
                    return;
                } else {
                    task.adSettings.setAdoption(0);
                    OnlineQuestOne.launchNext(task);
                    return;
                }
            }
            // Kind 18 follows the same pattern for OnlineQuestSeven, with callback number 7.
            case 18: {
                OnlineQuestSeven task = (OnlineQuestSeven) target;
                task.adSettings.setAffiliate();
                task.quizSession.dismiss();
                InterstitialAd ad = task.interstitialAd;
                if (ad != null) {
                    ad.show(task);
                    task.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 7));
                    return;
                } else {
                    task.adSettings.setAdoption(0);
                    OnlineQuestSeven.launchNext(task);
                    return;
                }
            }
            // Kind 19 follows the same pattern for OnlineQuestSix, with callback number 8.
            case 19: {
                OnlineQuestSix task = (OnlineQuestSix) target;
                task.adSettings.setAffiliate();
                task.quizSession.dismiss();
                InterstitialAd ad = task.interstitialAd;
                if (ad != null) {
                    ad.show(task);
                    task.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 8));
                    return;
                } else {
                    task.adSettings.setAdoption(0);
                    OnlineQuestSix.launchNext(task);
                    return;
                }
            }
            // Kind 20 follows the same pattern for OnlineQuestThree, with callback number 9.
            case 20: {
                OnlineQuestThree task = (OnlineQuestThree) target;
                task.adSettings.setAffiliate();
                task.quizSession.dismiss();
                InterstitialAd ad = task.interstitialAd;
                if (ad != null) {
                    ad.show(task);
                    task.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 9));
                    return;
                } else {
                    task.adSettings.setAdoption(0);
                    OnlineQuestThree.launchNext(task);
                    return;
                }
            }
            // Kind 21 follows the same pattern for OnlineQuestTwo, with callback number 10.
            case 21: {
                OnlineQuestTwo task = (OnlineQuestTwo) target;
                task.adSettings.setAffiliate();
                task.quizSession.dismiss();
                InterstitialAd ad = task.interstitialAd;
                if (ad != null) {
                    ad.show(task);
                    task.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 10));
                    return;
                } else {
                    task.adSettings.setAdoption(0);
                    OnlineQuestTwo.launchNext(task);
                    return;
                }
            }
            // Kind 22 closes the progress dialog and opens PhoneActivity. It passes the job key
            // under "key" and the country under "country".
            case 22: {
                PersonalInfo task = (PersonalInfo) target;
                task.progressDialog.dismiss();
                Context ctx2 = task.getApplicationContext();
                Intent intent2 = new Intent(ctx2, PhoneActivity.class);
                intent2.putExtra("key", task.jobKey);
                intent2.putExtra("country", task.country);
                task.startActivity(intent2);
                return;
            }
            // Kind 23 finishes the last question. If notifications are off, it requests
            // POST_NOTIFICATIONS with request code 123 and returns without showing an ad or
            // opening SuccessActivity.
            case 23: {
                Qeight task = (Qeight) target;
                task.progressDialog.dismiss();
                boolean notificationsDisabled = !NotificationManagerCompat.from(task).areNotificationsEnabled();
                if (notificationsDisabled) {
                    String[] permissions = {Manifest.permission.POST_NOTIFICATIONS};
                    ActivityCompat.requestPermissions(task, permissions, 123);
                    return;
                }
                // Reached only when notifications are enabled. A loaded interstitial is shown;
                // otherwise SuccessActivity starts.
                InterstitialAd ad = task.interstitialAd;
                if (ad != null) {
                    ad.show(task);
                    return;
                } else {
                    task.startActivity(new Intent(task, SuccessActivity.class));
                    return;
                }
            }
            // Kinds 24 to 28 and the default each close a progress dialog. When no interstitial is
            // loaded, they start the next question screen. Kind 24 goes from Qfive to Qsix.
            case 24: {
                Qfive task = (Qfive) target;
                task.progressDialog.dismiss();
                InterstitialAd ad = task.interstitialAd;
                // When an ad is loaded it is shown, and this method starts no activity, so moving
                // on is not done here.
                if (ad != null) {
                    ad.show(task);
                    return;
                } else {
                    task.startActivity(new Intent(task, Qsix.class));
                    return;
                }
            }
            // Kind 25 goes from Qfour to Qfive, or shows the loaded ad instead.
            case 25: {
                Qfour task = (Qfour) target;
                task.progressDialog.dismiss();
                InterstitialAd ad = task.interstitialAd;
                if (ad != null) {
                    ad.show(task);
                    return;
                } else {
                    task.startActivity(new Intent(task, Qfive.class));
                    return;
                }
            }
            // Kind 26 goes from Qone to Qtwo, or shows the loaded ad instead.
            case 26: {
                Qone task = (Qone) target;
                task.progressDialog.dismiss();
                InterstitialAd ad = task.interstitialAd;
                if (ad != null) {
                    ad.show(task);
                    return;
                } else {
                    task.startActivity(new Intent(task, Qtwo.class));
                    return;
                }
            }
            // Kind 27 goes from Qseven to Qeight, the screen whose own step is kind 23.
            case 27: {
                Qseven task = (Qseven) target;
                task.progressDialog.dismiss();
                InterstitialAd ad = task.interstitialAd;
                if (ad != null) {
                    ad.show(task);
                    return;
                } else {
                    task.startActivity(new Intent(task, Qeight.class));
                    return;
                }
            }
            // Kind 28 goes from Qsix to Qseven, or shows the loaded ad instead.
            case 28: {
                Qsix task = (Qsix) target;
                task.progressDialog.dismiss();
                InterstitialAd ad = task.interstitialAd;
                if (ad != null) {
                    ad.show(task);
                    return;
                } else {
                    task.startActivity(new Intent(task, Qseven.class));
                    return;
                }
            }
            // The default branch handles Qthree and goes to Qfour. Because it also catches every
            // unlisted kind, such a kind with a non-Qthree target ends in ClassCastException on
            // the next line.
            default: {
                Qthree task = (Qthree) target;
                task.progressDialog.dismiss();
                InterstitialAd ad = task.interstitialAd;
                if (ad != null) {
                    ad.show(task);
                    return;
                } else {
                    task.startActivity(new Intent(task, Qfour.class));
                    return;
                }
            }
        }
    }
}
