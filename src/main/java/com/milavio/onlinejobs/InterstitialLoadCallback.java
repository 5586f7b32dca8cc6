/*
 * Receives the result of an interstitial load and stores the ad on the activity that asked for it,
 * with type choosing which activity class to cast to. Types 0 to 23 each name one class, and any
 * other value means WorkProfileActivity. A failed load nulls the activity's field. A successful
 * load stores the ad, and some types also attach a full-screen callback at once: type 2 uses
 * FullScreenAdCallback type 7, type 5 the onlinejobs FullScreenAdCallback type 2, and types 14 to
 * 23 use AdCallback types 0 to 9. In the default case the ad is shown at once instead of being
 * stored.
 */
package com.milavio.onlinejobs;

import androidx.appcompat.app.AppCompatActivity;

import peldero.AdCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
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
import com.milavio.onlinejobs.onlinejobs.OnlineJobs;
import com.milavio.onlinejobs.onlinejobs.OnlineJobsDetails;
import com.milavio.onlinejobs.onlinejobs.OnlinePhone;
import com.milavio.onlinejobs.onlinejobs.OnlineQuestEight;
import com.milavio.onlinejobs.onlinejobs.OnlineQuestFive;
import com.milavio.onlinejobs.onlinejobs.OnlineQuestFour;
import com.milavio.onlinejobs.onlinejobs.OnlineQuestOne;
import com.milavio.onlinejobs.onlinejobs.OnlineQuestSeven;
import com.milavio.onlinejobs.onlinejobs.OnlineQuestSix;
import com.milavio.onlinejobs.onlinejobs.OnlineQuestThree;
import com.milavio.onlinejobs.onlinejobs.OnlineQuestTwo;
import com.milavio.onlinejobs.work.WorkProfileActivity;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
  // Selects which activity this callback stores the loaded ad on.
  public final int type;
  /**
   * Must be an instance of the class that type selects, or the casts in both callbacks throw
   * ClassCastException.
   */
  public final AppCompatActivity activity;

  public InterstitialLoadCallback(AppCompatActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError loadAdError) {
    // Setting the field to null on failure drops any ad kept from an earlier load, so the
    // activity's own null checks see no ad.
    switch (type) {
      case 0:
        ((JobDetailsActivity) this.activity).interstitialAd = null;
        return;
      case 1:
        ((JobDisplayActivity) this.activity).interstitialAd = null;
        return;
      case 2:
        ((RedirectActivity) this.activity).interstitialAd = null;
        return;
      case 3:
        ((OnlineJobs) this.activity).interstitialAd = null;
        return;
      case 4:
        ((OnlineJobsDetails) this.activity).interstitialAd = null;
        return;
      case 5:
        ((OnlinePhone) this.activity).interstitialAd = null;
        return;
      case 6:
        ((OnlineQuestEight) this.activity).interstitialAd = null;
        return;
      case 7:
        ((OnlineQuestFive) this.activity).interstitialAd = null;
        return;
      case 8:
        ((OnlineQuestFour) this.activity).interstitialAd = null;
        return;
      case 9:
        ((OnlineQuestOne) this.activity).interstitialAd = null;
        return;
      case 10:
        ((OnlineQuestSeven) this.activity).interstitialAd = null;
        return;
      case 11:
        ((OnlineQuestSix) this.activity).interstitialAd = null;
        return;
      case 12:
        ((OnlineQuestThree) this.activity).interstitialAd = null;
        return;
      case 13:
        ((OnlineQuestTwo) this.activity).interstitialAd = null;
        return;
      case 14:
        ((PhoneActivity) this.activity).interstitialAd = null;
        return;
      case 15:
        ((Qeight) this.activity).interstitialAd = null;
        return;
      case 16:
        ((Qfive) this.activity).interstitialAd = null;
        return;
      case 17:
        ((Qfour) this.activity).interstitialAd = null;
        return;
      case 18:
        ((Qone) this.activity).interstitialAd = null;
        return;
      case 19:
        ((Qseven) this.activity).interstitialAd = null;
        return;
      case 20:
        ((Qsix) this.activity).interstitialAd = null;
        return;
      case 21:
        ((Qthree) this.activity).interstitialAd = null;
        return;
      case 22:
        ((Qtwo) this.activity).interstitialAd = null;
        return;
      case 23:
        ((SuccessActivity) this.activity).interstitialAd = null;
        return;
      default:
        ((WorkProfileActivity) this.activity).getClass();
        return;
    }
  }

  @Override
  public final void onAdLoaded(InterstitialAd interstitialAd) {
    // The activity field is set before any callback is attached, so the ad is reachable from the
    // activity as soon as this returns.
    switch (type) {
      case 0:
        ((JobDetailsActivity) this.activity).interstitialAd = interstitialAd;
        return;
      case 1:
        ((JobDisplayActivity) this.activity).interstitialAd= interstitialAd;
        return;
      case 2:
        ((RedirectActivity) this.activity).interstitialAd = interstitialAd;
        // Type 7 routes all redirect events to FullScreenAdCallback's default and type-7 branches.
        // Passing this as owner lets that callback reach the RedirectActivity through the activity
        // field.
        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 7));
        return;
      case 3:
        ((OnlineJobs) this.activity).interstitialAd = interstitialAd;
        return;
      case 4:
        ((OnlineJobsDetails) this.activity).interstitialAd = interstitialAd;
        return;
      case 5:
        ((OnlinePhone) this.activity).interstitialAd = interstitialAd;
        // This is the onlinejobs package's own FullScreenAdCallback, a different class from the
        // one in this package that case 2 uses.
        interstitialAd.setFullScreenContentCallback(new com.milavio.onlinejobs.onlinejobs.FullScreenAdCallback(this, 2));
        return;
      case 6:
        ((OnlineQuestEight) this.activity).interstitialAd = interstitialAd;
        return;
      case 7:
        ((OnlineQuestFive) this.activity).interstitialAd = interstitialAd;
        return;
      case 8:
        ((OnlineQuestFour) this.activity).interstitialAd = interstitialAd;
        return;
      case 9:
        ((OnlineQuestOne) this.activity).interstitialAd = interstitialAd;
        return;
      case 10:
        ((OnlineQuestSeven) this.activity).interstitialAd = interstitialAd;
        return;
      case 11:
        ((OnlineQuestSix) this.activity).interstitialAd = interstitialAd;
        return;
      case 12:
        ((OnlineQuestThree) this.activity).interstitialAd = interstitialAd;
        return;
      case 13:
        ((OnlineQuestTwo) this.activity).interstitialAd = interstitialAd;
        return;
      case 14:
        ((PhoneActivity) this.activity).interstitialAd = interstitialAd;
        // From case 14 through 23 the AdCallback type is the case number minus 14. For example,
        // case 18 (Qone) gets AdCallback type 4, and case 23 (SuccessActivity) gets type 9.
        interstitialAd.setFullScreenContentCallback(new AdCallback(this, 0));
        return;
      case 15:
        ((Qeight) this.activity).interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new AdCallback(this, 1));
        return;
      case 16:
        ((Qfive) this.activity).interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new AdCallback(this, 2));
        return;
      case 17:
        ((Qfour) this.activity).interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new AdCallback(this, 3));
        return;
      case 18:
        ((Qone) this.activity).interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new AdCallback(this, 4));
        return;
      case 19:
        ((Qseven) this.activity).interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new AdCallback(this, 5));
        return;
      case 20:
        ((Qsix) this.activity).interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new AdCallback(this, 6));
        return;
      case 21:
        ((Qthree) this.activity).interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new AdCallback(this, 7));
        return;
      case 22:
        ((Qtwo) this.activity).interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new AdCallback(this, 8));
        return;
      case 23:
        ((SuccessActivity) this.activity).interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new AdCallback(this, 9));
        return;
      default:
        WorkProfileActivity workProfileActivity = (WorkProfileActivity) this.activity;
        workProfileActivity.getClass();
        // The ad is shown the moment it loads, with no content callback attached and no field
        // storing it.
        interstitialAd.show(workProfileActivity);
        return;
    }
  }
}
