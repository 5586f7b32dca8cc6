/*
 * Continues a screen's flow around an interstitial ad, with the type number choosing both the
 * owner's class and where to go next. Type 0 expects a job list click listener, type 1 a job
 * details dialog listener, type 2 a load callback holding the phone screen, and 3 through 9 plus
 * any other value a task runnable whose target is one of the quest screens. When the ad appears,
 * every type but 2 clears the owning screen's ad reference and every type but 0 sets an adoption
 * value to 1. Dismissal and failure to show run the same navigation, so the user moves on either
 * way.
 */
package com.milavio.onlinejobs.onlinejobs;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.tasks.TaskRunnable;
import com.milavio.onlinejobs.InterstitialLoadCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * The object that created this callback; its required class depends on type, and a mismatch
     * throws ClassCastException at the first cast.
     */
    public final Object owner;
    // Selects the screen whose ad flow this callback continues.
    public final int type;

    public FullScreenAdCallback(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        // Only type 2 logs clicks; every other type keeps the default behaviour.
        switch (this.type) {
            case 2:
                Log.d("FadeMove", "Ad was clicked.");
                return;
            default:
                super.onAdClicked();
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Quest types map as 3 Eight, 4 Five, 5 Four, 6 One, 7 Seven, 8 Six, 9 Three and anything
        // else Two; each calls that screen's launchNext with the runnable's target.
        switch (this.type) {
            case 0:
                JobItemClickListener listener = (JobItemClickListener) this.owner;
                // The row key was stored in label by the click listener before the ad showed, so
                // the details screen opens for the clicked job.
                Intent intent = new Intent(listener.jobs.parent.getApplicationContext(), OnlineJobsDetails.class);
                intent.putExtra("key", listener.jobs.parent.label);
                intent.putExtra("country", listener.jobs.parent.country);
                listener.jobs.parent.startActivity(intent);
                return;
            case 1:
                DetailsDialogClickListener dialogListener = (DetailsDialogClickListener) this.owner;
                // Opens the personal info screen with the details screen's job key and country,
                // the same step the apply button takes when no ad is loaded.
                Intent intent2 = new Intent(dialogListener.details.getApplicationContext(), OnlinePersonalInfo.class);
                intent2.putExtra("key", dialogListener.details.jobKey);
                intent2.putExtra("country", dialogListener.details.country);
                dialogListener.details.startActivity(intent2);
                return;
            case 2:
                Log.d("FadeMove", "Ad dismissed fullscreen content.");
                InterstitialLoadCallback loadCallback = (InterstitialLoadCallback) this.owner;
                ((OnlinePhone) loadCallback.activity).interstitialAd = null;
                Intent intent3 = new Intent((OnlinePhone) loadCallback.activity, OnlineQuestOne.class);
                intent3.putExtra("key", ((OnlinePhone) loadCallback.activity).keyExtra);
                ((OnlinePhone) loadCallback.activity).startActivity(intent3);
                return;
            case 3:
                OnlineQuestEight.launchNext((OnlineQuestEight) ((TaskRunnable) this.owner).target);
                return;
            case 4:
                OnlineQuestFive.launchNext((OnlineQuestFive) ((TaskRunnable) this.owner).target);
                return;
            case 5:
                OnlineQuestFour.launchNext((OnlineQuestFour) ((TaskRunnable) this.owner).target);
                return;
            case 6:
                OnlineQuestOne.launchNext((OnlineQuestOne) ((TaskRunnable) this.owner).target);
                return;
            case 7:
                OnlineQuestSeven.launchNext((OnlineQuestSeven) ((TaskRunnable) this.owner).target);
                return;
            case 8:
                OnlineQuestSix.launchNext((OnlineQuestSix) ((TaskRunnable) this.owner).target);
                return;
            case 9:
                OnlineQuestThree.launchNext((OnlineQuestThree) ((TaskRunnable) this.owner).target);
                return;
            default:
                OnlineQuestTwo.launchNext((OnlineQuestTwo) ((TaskRunnable) this.owner).target);
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Mirrors the dismissal handler case by case, so a failed show still advances the user
        // instead of leaving them on the current screen.
        switch (this.type) {
            case 0:
                JobItemClickListener listener = (JobItemClickListener) this.owner;
                Intent intent = new Intent(listener.jobs.parent.getApplicationContext(), OnlineJobsDetails.class);
                intent.putExtra("key", listener.jobs.parent.label);
                intent.putExtra("country", listener.jobs.parent.country);
                listener.jobs.parent.startActivity(intent);
                return;
            case 1:
                DetailsDialogClickListener dialogListener = (DetailsDialogClickListener) this.owner;
                Intent intent2 = new Intent(dialogListener.details.getApplicationContext(), OnlinePersonalInfo.class);
                intent2.putExtra("key", dialogListener.details.jobKey);
                intent2.putExtra("country", dialogListener.details.country);
                dialogListener.details.startActivity(intent2);
                return;
            case 2:
                Log.e("FadeMove", "Ad failed to show fullscreen content.");
                InterstitialLoadCallback loadCallback = (InterstitialLoadCallback) this.owner;
                ((OnlinePhone) loadCallback.activity).interstitialAd = null;
                Intent intent3 = new Intent((OnlinePhone) loadCallback.activity, OnlineQuestOne.class);
                intent3.putExtra("key", ((OnlinePhone) loadCallback.activity).keyExtra);
                ((OnlinePhone) loadCallback.activity).startActivity(intent3);
                return;
            case 3:
                OnlineQuestEight.launchNext((OnlineQuestEight) ((TaskRunnable) this.owner).target);
                return;
            case 4:
                OnlineQuestFive.launchNext((OnlineQuestFive) ((TaskRunnable) this.owner).target);
                return;
            case 5:
                OnlineQuestFour.launchNext((OnlineQuestFour) ((TaskRunnable) this.owner).target);
                return;
            case 6:
                OnlineQuestOne.launchNext((OnlineQuestOne) ((TaskRunnable) this.owner).target);
                return;
            case 7:
                OnlineQuestSeven.launchNext((OnlineQuestSeven) ((TaskRunnable) this.owner).target);
                return;
            case 8:
                OnlineQuestSix.launchNext((OnlineQuestSix) ((TaskRunnable) this.owner).target);
                return;
            case 9:
                OnlineQuestThree.launchNext((OnlineQuestThree) ((TaskRunnable) this.owner).target);
                return;
            default:
                OnlineQuestTwo.launchNext((OnlineQuestTwo) ((TaskRunnable) this.owner).target);
                return;
        }
    }

    @Override
    public void onAdImpression() {
        // As with clicks, only type 2 logs impressions.
        switch (this.type) {
            case 2:
                Log.d("FadeMove", "Ad recorded an impression.");
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.type) {
            case 0:
                ((JobItemClickListener) this.owner).jobs.parent.interstitialAd = null;
                return;
            case 1:
                OnlineJobsDetails details = ((DetailsDialogClickListener) this.owner).details;
                details.interstitialAd = null;
                // Setting adoption to 1 here keeps the details screen's apply check passing on
                // later clicks.
                details.session.setAdoption(1);
                return;
            case 2:
                Log.d("FadeMove", "Ad showed fullscreen content.");
                ((OnlinePhone) ((InterstitialLoadCallback) this.owner).activity).adMobIds.setAdoption(1);
                return;
            case 3:
                OnlineQuestEight questEight = (OnlineQuestEight) ((TaskRunnable) this.owner).target;
                // Each quest type clears its screen's ad and sets that screen's adSettings
                // adoption to 1; the remaining cases differ only in the screen class.
                questEight.interstitialAd = null;
                questEight.adSettings.setAdoption(1);
                return;
            case 4:
                OnlineQuestFive questFive = (OnlineQuestFive) ((TaskRunnable) this.owner).target;
                questFive.interstitialAd = null;
                questFive.adSettings.setAdoption(1);
                return;
            case 5:
                OnlineQuestFour questFour = (OnlineQuestFour) ((TaskRunnable) this.owner).target;
                questFour.interstitialAd = null;
                questFour.adSettings.setAdoption(1);
                return;
            case 6:
                OnlineQuestOne questOne = (OnlineQuestOne) ((TaskRunnable) this.owner).target;
                questOne.interstitialAd = null;
                questOne.adSettings.setAdoption(1);
                return;
            case 7:
                OnlineQuestSeven questSeven = (OnlineQuestSeven) ((TaskRunnable) this.owner).target;
                questSeven.interstitialAd = null;
                questSeven.adSettings.setAdoption(1);
                return;
            case 8:
                OnlineQuestSix questSix = (OnlineQuestSix) ((TaskRunnable) this.owner).target;
                questSix.interstitialAd = null;
                questSix.adSettings.setAdoption(1);
                return;
            case 9:
                OnlineQuestThree questThree = (OnlineQuestThree) ((TaskRunnable) this.owner).target;
                questThree.interstitialAd = null;
                questThree.adSettings.setAdoption(1);
                return;
            default:
                OnlineQuestTwo questTwo = (OnlineQuestTwo) ((TaskRunnable) this.owner).target;
                questTwo.interstitialAd = null;
                questTwo.adSettings.setAdoption(1);
                return;
        }
    }
}
