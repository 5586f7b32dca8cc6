/*
 * Routes an interstitial ad's full-screen events to one of ten activity classes chosen by kind. It
 * reaches that activity through the activity field of the InterstitialLoadCallback it holds. When
 * the ad is dismissed or fails to show, the matching branch clears that activity's interstitialAd
 * and starts the next screen, so both outcomes move the user forward the same way. When the ad
 * shows, it calls setAdoption(1) on the activity's preference object. Impressions and clicks are
 * only logged. The kinds chain the screens PhoneActivity, Qone through Qeight, SuccessActivity and
 * RedirectActivity in that order.
 */
package peldero;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.milavio.onlinejobs.InterstitialLoadCallback;
import com.milavio.onlinejobs.RedirectActivity;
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

/**
 * Each instance serves one activity. The kind given at construction must match the concrete class
 * of the callback's activity, because every branch casts to that class and a mismatch throws
 * ClassCastException.
 */
public final class AdCallback extends FullScreenContentCallback {
   /**
    * Declared as InterstitialAdLoadCallback but always cast to InterstitialLoadCallback to read
    * its activity field, so it must be that subtype.
    */
   public final InterstitialAdLoadCallback callback;
   /**
    * Selects the branch: 0 to 8 name specific activities, and any other value falls to the
    * SuccessActivity branch.
    */
   public final int kind;

   /**
    * Both fields are final, so the routing for an instance is fixed once it is built.
    */
   public AdCallback(InterstitialAdLoadCallback callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }

   /**
    * Called after the user closes the ad; each branch hands control to the next screen in the
    * flow.
    */
   @Override
   public void onAdDismissedFullScreenContent() {
      // Worked example: kind 4 casts the activity to Qone and starts Qtwo, kind 8 takes Qtwo to
      // Qthree, and kind 7 takes Qthree to Qfour. The kind numbers therefore do not follow the
      // screen order.
      switch(this.kind) {
      case 0:
         // Clearing interstitialAd stops the dismissed ad from being shown again from this
         // activity. OtpRunnable checks this field and, when it is null, starts Qone without an
         // ad.
         Log.d("FadeMove", "Ad dismissed fullscreen content.");
         ((PhoneActivity)((InterstitialLoadCallback)this.callback).activity).interstitialAd = null;
         Intent intentNext = new Intent((PhoneActivity)((InterstitialLoadCallback)this.callback).activity, Qone.class);
         ((PhoneActivity)((InterstitialLoadCallback)this.callback).activity).startActivity(intentNext);
         break;
      // Qeight is the last question screen and leads to SuccessActivity.
      case 1:
         Log.d("FadeMove", "Ad dismissed fullscreen content.");
         ((Qeight)((InterstitialLoadCallback)this.callback).activity).interstitialAd = null;
         Intent successIntent = new Intent((Qeight)((InterstitialLoadCallback)this.callback).activity, SuccessActivity.class);
         ((Qeight)((InterstitialLoadCallback)this.callback).activity).startActivity(successIntent);
         break;
      case 2:
         Log.d("FadeMove", "Ad dismissed fullscreen content.");
         ((Qfive)((InterstitialLoadCallback)this.callback).activity).interstitialAd = null;
         Intent sixIntent = new Intent((Qfive)((InterstitialLoadCallback)this.callback).activity, Qsix.class);
         ((Qfive)((InterstitialLoadCallback)this.callback).activity).startActivity(sixIntent);
         break;
      case 3:
         Log.d("FadeMove", "Ad dismissed fullscreen content.");
         ((Qfour)((InterstitialLoadCallback)this.callback).activity).interstitialAd = null;
         Intent fiveIntent = new Intent((Qfour)((InterstitialLoadCallback)this.callback).activity, Qfive.class);
         ((Qfour)((InterstitialLoadCallback)this.callback).activity).startActivity(fiveIntent);
         break;
      // Qone opens the chain of numbered question screens, moving on to Qtwo.
      case 4:
         Log.d("FadeMove", "Ad dismissed fullscreen content.");
         ((Qone)((InterstitialLoadCallback)this.callback).activity).interstitialAd = null;
         Intent twoIntent = new Intent((Qone)((InterstitialLoadCallback)this.callback).activity, Qtwo.class);
         ((Qone)((InterstitialLoadCallback)this.callback).activity).startActivity(twoIntent);
         break;
      case 5:
         Log.d("FadeMove", "Ad dismissed fullscreen content.");
         ((Qseven)((InterstitialLoadCallback)this.callback).activity).interstitialAd = null;
         Intent eightIntent = new Intent((Qseven)((InterstitialLoadCallback)this.callback).activity, Qeight.class);
         ((Qseven)((InterstitialLoadCallback)this.callback).activity).startActivity(eightIntent);
         break;
      // Kinds 6, 5 and 1 carry the flow from Qsix to Qseven to Qeight to SuccessActivity.
      case 6:
         Log.d("FadeMove", "Ad dismissed fullscreen content.");
         ((Qsix)((InterstitialLoadCallback)this.callback).activity).interstitialAd = null;
         Intent sevenIntent = new Intent((Qsix)((InterstitialLoadCallback)this.callback).activity, Qseven.class);
         ((Qsix)((InterstitialLoadCallback)this.callback).activity).startActivity(sevenIntent);
         break;
      case 7:
         Log.d("FadeMove", "Ad dismissed fullscreen content.");
         ((Qthree)((InterstitialLoadCallback)this.callback).activity).interstitialAd = null;
         Intent fourIntent = new Intent((Qthree)((InterstitialLoadCallback)this.callback).activity, Qfour.class);
         ((Qthree)((InterstitialLoadCallback)this.callback).activity).startActivity(fourIntent);
         break;
      case 8:
         Log.d("FadeMove", "Ad dismissed fullscreen content.");
         ((Qtwo)((InterstitialLoadCallback)this.callback).activity).interstitialAd = null;
         Intent threeIntent = new Intent((Qtwo)((InterstitialLoadCallback)this.callback).activity, Qthree.class);
         ((Qtwo)((InterstitialLoadCallback)this.callback).activity).startActivity(threeIntent);
         break;
      // Any kind outside 0 to 8 lands here. The branch assumes a SuccessActivity, and any other
      // activity class throws ClassCastException.
      default:
         Log.d("FadeMove", "Ad dismissed fullscreen content.");
         ((SuccessActivity)((InterstitialLoadCallback)this.callback).activity).interstitialAd = null;
         // Unlike the other branches, this one also finishes SuccessActivity after starting
         // RedirectActivity, so Back from RedirectActivity does not return to it. The question
         // screens are not finished by this class.
         Intent redirectIntent = new Intent((SuccessActivity)((InterstitialLoadCallback)this.callback).activity, RedirectActivity.class);
         ((SuccessActivity)((InterstitialLoadCallback)this.callback).activity).startActivity(redirectIntent);
         ((SuccessActivity)((InterstitialLoadCallback)this.callback).activity).finish();
      }

   }

   /**
    * Mirrors the dismissal branches step for step but logs at error level, so an ad that cannot
    * display still advances the user to the same next screen.
    */
   @Override
   public void onAdFailedToShowFullScreenContent(AdError adError) {
      // Uses the same kind-to-screen mapping as onAdDismissedFullScreenContent. A change to one
      // switch must be repeated in the other to keep both outcomes leading to the same screen.
      switch(this.kind) {
      case 0:
         Log.e("FadeMove", "Ad failed to show fullscreen content.");
         ((PhoneActivity)((InterstitialLoadCallback)this.callback).activity).interstitialAd = null;
         Intent intentNext = new Intent((PhoneActivity)((InterstitialLoadCallback)this.callback).activity, Qone.class);
         ((PhoneActivity)((InterstitialLoadCallback)this.callback).activity).startActivity(intentNext);
         break;
      case 1:
         Log.e("FadeMove", "Ad failed to show fullscreen content.");
         ((Qeight)((InterstitialLoadCallback)this.callback).activity).interstitialAd = null;
         Intent successIntent = new Intent((Qeight)((InterstitialLoadCallback)this.callback).activity, SuccessActivity.class);
         ((Qeight)((InterstitialLoadCallback)this.callback).activity).startActivity(successIntent);
         break;
      case 2:
         Log.e("FadeMove", "Ad failed to show fullscreen content.");
         ((Qfive)((InterstitialLoadCallback)this.callback).activity).interstitialAd = null;
         Intent sixIntent = new Intent((Qfive)((InterstitialLoadCallback)this.callback).activity, Qsix.class);
         ((Qfive)((InterstitialLoadCallback)this.callback).activity).startActivity(sixIntent);
         break;
      case 3:
         Log.e("FadeMove", "Ad failed to show fullscreen content.");
         ((Qfour)((InterstitialLoadCallback)this.callback).activity).interstitialAd = null;
         Intent fiveIntent = new Intent((Qfour)((InterstitialLoadCallback)this.callback).activity, Qfive.class);
         ((Qfour)((InterstitialLoadCallback)this.callback).activity).startActivity(fiveIntent);
         break;
      case 4:
         Log.e("FadeMove", "Ad failed to show fullscreen content.");
         ((Qone)((InterstitialLoadCallback)this.callback).activity).interstitialAd = null;
         Intent twoIntent = new Intent((Qone)((InterstitialLoadCallback)this.callback).activity, Qtwo.class);
         ((Qone)((InterstitialLoadCallback)this.callback).activity).startActivity(twoIntent);
         break;
      case 5:
         Log.e("FadeMove", "Ad failed to show fullscreen content.");
         ((Qseven)((InterstitialLoadCallback)this.callback).activity).interstitialAd = null;
         Intent eightIntent = new Intent((Qseven)((InterstitialLoadCallback)this.callback).activity, Qeight.class);
         ((Qseven)((InterstitialLoadCallback)this.callback).activity).startActivity(eightIntent);
         break;
      case 6:
         Log.e("FadeMove", "Ad failed to show fullscreen content.");
         ((Qsix)((InterstitialLoadCallback)this.callback).activity).interstitialAd = null;
         Intent sevenIntent = new Intent((Qsix)((InterstitialLoadCallback)this.callback).activity, Qseven.class);
         ((Qsix)((InterstitialLoadCallback)this.callback).activity).startActivity(sevenIntent);
         break;
      case 7:
         Log.e("FadeMove", "Ad failed to show fullscreen content.");
         ((Qthree)((InterstitialLoadCallback)this.callback).activity).interstitialAd = null;
         Intent fourIntent = new Intent((Qthree)((InterstitialLoadCallback)this.callback).activity, Qfour.class);
         ((Qthree)((InterstitialLoadCallback)this.callback).activity).startActivity(fourIntent);
         break;
      case 8:
         Log.e("FadeMove", "Ad failed to show fullscreen content.");
         ((Qtwo)((InterstitialLoadCallback)this.callback).activity).interstitialAd = null;
         Intent threeIntent = new Intent((Qtwo)((InterstitialLoadCallback)this.callback).activity, Qthree.class);
         ((Qtwo)((InterstitialLoadCallback)this.callback).activity).startActivity(threeIntent);
         break;
      // Also finishes SuccessActivity after starting RedirectActivity, as in the dismissal path.
      default:
         Log.e("FadeMove", "Ad failed to show fullscreen content.");
         ((SuccessActivity)((InterstitialLoadCallback)this.callback).activity).interstitialAd = null;
         Intent redirectIntent = new Intent((SuccessActivity)((InterstitialLoadCallback)this.callback).activity, RedirectActivity.class);
         ((SuccessActivity)((InterstitialLoadCallback)this.callback).activity).startActivity(redirectIntent);
         ((SuccessActivity)((InterstitialLoadCallback)this.callback).activity).finish();
      }

   }

   /**
    * Every branch logs the same message, so kind has no effect on impression handling.
    */
   @Override
   public void onAdImpression() {
      switch(this.kind) {
      case 0:
         Log.d("FadeMove", "Ad recorded an impression.");
         break;
      case 1:
         Log.d("FadeMove", "Ad recorded an impression.");
         break;
      case 2:
         Log.d("FadeMove", "Ad recorded an impression.");
         break;
      case 3:
         Log.d("FadeMove", "Ad recorded an impression.");
         break;
      case 4:
         Log.d("FadeMove", "Ad recorded an impression.");
         break;
      case 5:
         Log.d("FadeMove", "Ad recorded an impression.");
         break;
      case 6:
         Log.d("FadeMove", "Ad recorded an impression.");
         break;
      case 7:
         Log.d("FadeMove", "Ad recorded an impression.");
         break;
      case 8:
         Log.d("FadeMove", "Ad recorded an impression.");
         break;
      default:
         Log.d("FadeMove", "Ad recorded an impression.");
      }

   }

   /**
    * As in onAdImpression, each branch only logs, and the outcome does not depend on kind.
    */
   @Override
   public void onAdClicked() {
      switch(this.kind) {
      case 0:
         Log.d("FadeMove", "Ad was clicked.");
         break;
      case 1:
         Log.d("FadeMove", "Ad was clicked.");
         break;
      case 2:
         Log.d("FadeMove", "Ad was clicked.");
         break;
      case 3:
         Log.d("FadeMove", "Ad was clicked.");
         break;
      case 4:
         Log.d("FadeMove", "Ad was clicked.");
         break;
      case 5:
         Log.d("FadeMove", "Ad was clicked.");
         break;
      case 6:
         Log.d("FadeMove", "Ad was clicked.");
         break;
      case 7:
         Log.d("FadeMove", "Ad was clicked.");
         break;
      case 8:
         Log.d("FadeMove", "Ad was clicked.");
         break;
      default:
         Log.d("FadeMove", "Ad was clicked.");
      }

   }

   /**
    * Runs when the ad appears. It records setAdoption(1) in the hosting activity's preference
    * object and does not navigate.
    */
   @Override
   public void onAdShowedFullScreenContent() {
      // The preference object sits in a field named preferenceStore for kinds 0 to 5 and in prefs
      // for kinds 6, 7, 8 and the default. If a kind is remapped to another activity, the field
      // name must match that activity's class.
      switch(this.kind) {
      case 0:
         Log.d("FadeMove", "Ad showed fullscreen content.");
         ((PhoneActivity)((InterstitialLoadCallback)this.callback).activity).preferenceStore.setAdoption(1);
         break;
      case 1:
         Log.d("FadeMove", "Ad showed fullscreen content.");
         ((Qeight)((InterstitialLoadCallback)this.callback).activity).preferenceStore.setAdoption(1);
         break;
      case 2:
         Log.d("FadeMove", "Ad showed fullscreen content.");
         ((Qfive)((InterstitialLoadCallback)this.callback).activity).preferenceStore.setAdoption(1);
         break;
      case 3:
         Log.d("FadeMove", "Ad showed fullscreen content.");
         ((Qfour)((InterstitialLoadCallback)this.callback).activity).preferenceStore.setAdoption(1);
         break;
      case 4:
         Log.d("FadeMove", "Ad showed fullscreen content.");
         ((Qone)((InterstitialLoadCallback)this.callback).activity).preferenceStore.setAdoption(1);
         break;
      case 5:
         Log.d("FadeMove", "Ad showed fullscreen content.");
         ((Qseven)((InterstitialLoadCallback)this.callback).activity).preferenceStore.setAdoption(1);
         break;
      case 6:
         Log.d("FadeMove", "Ad showed fullscreen content.");
         ((Qsix)((InterstitialLoadCallback)this.callback).activity).prefs.setAdoption(1);
         break;
      case 7:
         Log.d("FadeMove", "Ad showed fullscreen content.");
         ((Qthree)((InterstitialLoadCallback)this.callback).activity).prefs.setAdoption(1);
         break;
      case 8:
         Log.d("FadeMove", "Ad showed fullscreen content.");
         ((Qtwo)((InterstitialLoadCallback)this.callback).activity).prefs.setAdoption(1);
         break;
      default:
         Log.d("FadeMove", "Ad showed fullscreen content.");
         ((SuccessActivity)((InterstitialLoadCallback)this.callback).activity).prefs.setAdoption(1);
      }

   }
}
