package peldero;

import android.content.Intent;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.milavio.onlinejobs.jobquestions.Qthree;
import com.milavio.onlinejobs.jobquestions.Qtwo;

/**
 * Qtwo's delayed save step, as the other question screens' TaskRunnable kinds: closes the dialog,
 * then shows the interstitial (AdCallback kind 8 opens Qthree) or starts Qthree.
 */
public final class DelayedCompleteTask implements Runnable {
    public final Qtwo activity;
    public final int kind;

    public DelayedCompleteTask(Qtwo activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        Qtwo task = this.activity;
        task.progressDialog.dismiss();
        InterstitialAd ad = task.interstitialAd;
        if (ad != null) {
            ad.show(task);
        } else {
            task.startActivity(new Intent(task, Qthree.class));
        }
    }
}
