/*
 * Sends full-screen ad events to an owner object chosen by type, and the owner is cast to a
 * different class for each type. Types 0 to 4 expect a JobItemClickListener whose adapter is a
 * particular adapter class, type 5 an AppOpenManager, type 6 a JobDetailsClickListener, and any
 * other value an InterstitialLoadCallback whose activity is a RedirectActivity. When the ad is
 * dismissed or fails to show, the job types go on to the details or PersonalInfo screen, so the
 * user arrives either way. When the ad appears, the stored ad reference or the app-open flag is
 * updated. Type 7 is also used to log clicks and impressions.
 */
package com.milavio.onlinejobs;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.milavio.onlinejobs.jobquestions.PersonalInfo;
import com.milavio.onlinejobs.onlinejobs.OnlineJobsDetails;

public final class FullScreenAdCallback extends FullScreenContentCallback {
  // Selects which screen this callback continues to once the ad is done.
  public final int type;
  /**
   * Its runtime class must match type, because every branch casts it without a check. A wrong
   * pairing throws ClassCastException when the event arrives.
   */
  public final Object owner;

  public FullScreenAdCallback(Object owner, int type) {
    this.type = type;
    this.owner = owner;
  }

  /**
   * Only type 7 logs the click. Every other type defers to the base callback.
   */
  @Override
  public void onAdClicked() {
    switch (type) {
      case 7:
        Log.d("FadeMove", "Ad was clicked.");
        return;
      default:
        super.onAdClicked();
        return;
    }
  }

  /**
   * Runs after the user closes the ad. Cases 0 to 4 and 6 continue to the screen the click was
   * heading for. Case 5 resets the app-open state and requests a new ad. The default branch clears
   * the redirect activity's ad and moves on to its destination.
   */
  @Override
  public final void onAdDismissedFullScreenContent() {
    switch (type) {
      case 0:
        JobItemClickListener jobItemClickListener = (JobItemClickListener) this.owner;
        // Type 0 passes the activity's selectedJobKey as "key" along with its own country.
        Intent intent = new Intent(((JobDisplayActivity.RowAdapter) jobItemClickListener.adapter).activity.getApplicationContext(), JobDetailsActivity.class);
        intent.putExtra("key", ((JobDisplayActivity.RowAdapter) jobItemClickListener.adapter).activity.selectedJobKey);
        intent.putExtra("country", ((JobDisplayActivity.RowAdapter) jobItemClickListener.adapter).activity.country);
        ((JobDisplayActivity.RowAdapter) jobItemClickListener.adapter).activity.startActivity(intent);
        return;
      case 1:
        JobItemClickListener jobItemClickListener2 = (JobItemClickListener) this.owner;
        Intent intent2 = new Intent(((AustraliaJobAdapter) jobItemClickListener2.adapter).activity.getApplicationContext(), JobDetailsActivity.class);
        // Types 1 to 3 pass selectedJobKey as "key" with a fixed country name. Type 4 instead
        // opens OnlineJobsDetails with "Online Job".
        intent2.putExtra("key", ((AustraliaJobAdapter) jobItemClickListener2.adapter).activity.selectedJobKey);
        intent2.putExtra("country", "Australia");
        ((AustraliaJobAdapter) jobItemClickListener2.adapter).activity.startActivity(intent2);
        return;
      case 2:
        JobItemClickListener jobItemClickListener3 = (JobItemClickListener) this.owner;
        Intent intent3 = new Intent(((CanadaJobAdapter) jobItemClickListener3.adapter).activity.getApplicationContext(), JobDetailsActivity.class);
        intent3.putExtra("key", ((CanadaJobAdapter) jobItemClickListener3.adapter).activity.selectedJobKey);
        intent3.putExtra("country", "Canada");
        ((CanadaJobAdapter) jobItemClickListener3.adapter).activity.startActivity(intent3);
        return;
      case 3:
        JobItemClickListener jobItemClickListener4 = (JobItemClickListener) this.owner;
        Intent intent4 = new Intent(((UsJobAdapter) jobItemClickListener4.adapter).activity.getApplicationContext(), JobDetailsActivity.class);
        intent4.putExtra("key", ((UsJobAdapter) jobItemClickListener4.adapter).activity.selectedJobKey);
        intent4.putExtra("country", "United States");
        ((UsJobAdapter) jobItemClickListener4.adapter).activity.startActivity(intent4);
        return;
      case 4:
        JobItemClickListener jobItemClickListener5 = (JobItemClickListener) this.owner;
        Intent intent5 = new Intent(((OnlineJobAdapter) jobItemClickListener5.adapter).activity.getApplicationContext(), OnlineJobsDetails.class);
        intent5.putExtra("key", ((OnlineJobAdapter) jobItemClickListener5.adapter).activity.selectedJobKey);
        intent5.putExtra("country", "Online Job");
        ((OnlineJobAdapter) jobItemClickListener5.adapter).activity.startActivity(intent5);
        return;
      case 5:
        // isShowing is static and was set true in onAdShowedFullScreenContent. Resetting it, and
        // dropping the spent appOpenAd, comes before loadAd so the manager starts the next load
        // from a cleared state.
        AppOpenManager appOpenManager = (AppOpenManager) this.owner;
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowing = false;
        appOpenManager.loadAd();
        return;
      case 6:
        // Type 6 sends the details activity's own jobId and country to PersonalInfo. These are the
        // same extras JobDetailsClickListener sends when no interstitial is loaded.
        JobDetailsClickListener jobDetailsClickListener = (JobDetailsClickListener) this.owner;
        Intent intent6 = new Intent(jobDetailsClickListener.activity.getApplicationContext(), PersonalInfo.class);
        intent6.putExtra("key", jobDetailsClickListener.activity.jobId);
        intent6.putExtra("country", jobDetailsClickListener.activity.country);
        jobDetailsClickListener.activity.startActivity(intent6);
        return;
      default:
        Log.d("FadeMove", "Ad dismissed fullscreen content.");
        // The owner here is the InterstitialLoadCallback that loaded the ad, and its activity
        // field reaches the RedirectActivity. The ad is cleared before launchDestination runs.
        RedirectActivity redirectActivity = (RedirectActivity) ((InterstitialLoadCallback) this.owner).activity;
        redirectActivity.interstitialAd = null;
        RedirectActivity.launchDestination(redirectActivity);
        return;
    }
  }

  /**
   * Mirrors dismissal for cases 0 to 4, 6 and the default, so a failed ad still takes the user to
   * the same screen a dismissed one would.
   */
  @Override
  public final void onAdFailedToShowFullScreenContent(AdError adError) {
    switch (type) {
      case 0:
        JobItemClickListener jobItemClickListener = (JobItemClickListener) this.owner;
        Intent intent = new Intent(((JobDisplayActivity.RowAdapter) jobItemClickListener.adapter).activity.getApplicationContext(), JobDetailsActivity.class);
        intent.putExtra("key", ((JobDisplayActivity.RowAdapter) jobItemClickListener.adapter).activity.selectedJobKey);
        intent.putExtra("country", ((JobDisplayActivity.RowAdapter) jobItemClickListener.adapter).activity.country);
        ((JobDisplayActivity.RowAdapter) jobItemClickListener.adapter).activity.startActivity(intent);
        return;
      case 1:
        JobItemClickListener jobItemClickListener2 = (JobItemClickListener) this.owner;
        Intent intent2 = new Intent(((AustraliaJobAdapter) jobItemClickListener2.adapter).activity.getApplicationContext(), JobDetailsActivity.class);
        intent2.putExtra("key", ((AustraliaJobAdapter) jobItemClickListener2.adapter).activity.selectedJobKey);
        intent2.putExtra("country", "Australia");
        ((AustraliaJobAdapter) jobItemClickListener2.adapter).activity.startActivity(intent2);
        return;
      case 2:
        JobItemClickListener jobItemClickListener3 = (JobItemClickListener) this.owner;
        Intent intent3 = new Intent(((CanadaJobAdapter) jobItemClickListener3.adapter).activity.getApplicationContext(), JobDetailsActivity.class);
        intent3.putExtra("key", ((CanadaJobAdapter) jobItemClickListener3.adapter).activity.selectedJobKey);
        intent3.putExtra("country", "Canada");
        ((CanadaJobAdapter) jobItemClickListener3.adapter).activity.startActivity(intent3);
        return;
      case 3:
        JobItemClickListener jobItemClickListener4 = (JobItemClickListener) this.owner;
        Intent intent4 = new Intent(((UsJobAdapter) jobItemClickListener4.adapter).activity.getApplicationContext(), JobDetailsActivity.class);
        intent4.putExtra("key", ((UsJobAdapter) jobItemClickListener4.adapter).activity.selectedJobKey);
        intent4.putExtra("country", "United States");
        ((UsJobAdapter) jobItemClickListener4.adapter).activity.startActivity(intent4);
        return;
      case 4:
        JobItemClickListener jobItemClickListener5 = (JobItemClickListener) this.owner;
        Intent intent5 = new Intent(((OnlineJobAdapter) jobItemClickListener5.adapter).activity.getApplicationContext(), OnlineJobsDetails.class);
        intent5.putExtra("key", ((OnlineJobAdapter) jobItemClickListener5.adapter).activity.selectedJobKey);
        intent5.putExtra("country", "Online Job");
        ((OnlineJobAdapter) jobItemClickListener5.adapter).activity.startActivity(intent5);
        return;
      case 5:
        // Unlike dismissal, this keeps appOpenAd, leaves isShowing untouched and starts no new
        // load.
        return;
      case 6:
        JobDetailsClickListener jobDetailsClickListener = (JobDetailsClickListener) this.owner;
        Intent intent6 = new Intent(jobDetailsClickListener.activity.getApplicationContext(), PersonalInfo.class);
        intent6.putExtra("key", jobDetailsClickListener.activity.jobId);
        intent6.putExtra("country", jobDetailsClickListener.activity.country);
        jobDetailsClickListener.activity.startActivity(intent6);
        return;
      default:
        Log.e("FadeMove", "Ad failed to show fullscreen content.");
        RedirectActivity redirectActivity = (RedirectActivity) ((InterstitialLoadCallback) this.owner).activity;
        redirectActivity.interstitialAd = null;
        RedirectActivity.launchDestination(redirectActivity);
        return;
    }
  }

  @Override
  public void onAdImpression() {
    // As with clicks, only type 7 logs the impression, and other types use the base behaviour.
    switch (type) {
      case 7:
        Log.d("FadeMove", "Ad recorded an impression.");
        return;
      default:
        super.onAdImpression();
        return;
    }
  }

  /**
   * Runs when the ad appears on screen. For the job-list types 0 to 4, the activity's stored
   * interstitial is cleared at this point rather than on dismissal.
   */
  @Override
  public final void onAdShowedFullScreenContent() {
    switch (type) {
      case 0:
        ((JobDisplayActivity.RowAdapter) ((JobItemClickListener) this.owner).adapter).activity.interstitialAd = null;
        return;
      case 1:
        ((AustraliaJobAdapter) ((JobItemClickListener) this.owner).adapter).activity.interstitialAd = null;
        return;
      case 2:
        ((CanadaJobAdapter) ((JobItemClickListener) this.owner).adapter).activity.interstitialAd = null;
        return;
      case 3:
        ((UsJobAdapter) ((JobItemClickListener) this.owner).adapter).activity.interstitialAd = null;
        return;
      case 4:
        ((OnlineJobAdapter) ((JobItemClickListener) this.owner).adapter).activity.interstitialAd = null;
        return;
      case 5:
        // Pairs with the reset in the dismissal branch. There is no reset on a failed show,
        // because case 5 never sets the flag in that path.
        AppOpenManager.isShowing = true;
        return;
      case 6:
        JobDetailsActivity jobDetailsActivity = ((JobDetailsClickListener) this.owner).activity;
        jobDetailsActivity.interstitialAd = null;
        // Writing 1 keeps getAdoption() at the value the apply button in JobDetailsClickListener
        // requires before it proceeds.
        jobDetailsActivity.prefs.setAdoption(1);
        return;
      default:
        // The redirect ad is not cleared here. That happens on dismissal or failure. Here only the
        // session adoption value is set to 1.
        Log.d("FadeMove", "Ad showed fullscreen content.");
        ((RedirectActivity) ((InterstitialLoadCallback) this.owner).activity).sessionPrefs.setAdoption(1);
        return;
    }
  }
}
