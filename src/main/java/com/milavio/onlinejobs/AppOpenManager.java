/*
 * Tracks which activity is in front and loads an app-open ad, reusing a loaded ad while it is
 * under four hours old. The constructor registers the manager twice: for per-activity callbacks,
 * which set currentActivity on start and resume and clear it on destroy, and as a
 * process-lifecycle observer, whose onStart posts a TaskRunnable holding this manager 3.1 seconds
 * later. loadAd sends the load result to a new AppOpenLoadCallback that also holds this manager.
 * loadAd only reads appOpenAd and loadTime.
 */
package com.milavio.onlinejobs;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.tasks.TaskRunnable;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public AppOpenLoadCallback loadCallback;
    public static boolean isShowing = false;
    public final MyApplication application;
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    /**
     * Milliseconds since the epoch, compared against new Date().getTime() in loadAd; at 0 with no
     * ad loaded, the age check is never reached and a load always starts.
     */
    public long loadTime = 0;

    public AppOpenManager(MyApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        // Observing ProcessLifecycleOwner makes onStart fire when the app as a whole comes to the
        // foreground, not on each activity change.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // A Handler built with no looper uses the calling thread's looper; lifecycle events arrive
        // on the main thread, so the runnable runs there 3100 ms later.
        new Handler().postDelayed(new TaskRunnable(this,10), 3100);
        Log.d("AppOpenManager", "onStart");
    }

    /**
     * Returns early while a loaded ad is younger than 14,400,000 ms. With loadTime three hours
     * back, the difference of 10,800,000 is under the limit and nothing loads; at five hours back
     * (18,000,000) a new request starts.
     */
    public final void loadAd() {
        // Do not load ad if there is an unused ad loaded less than four hours ago.
        if (appOpenAd != null && new Date().getTime() - loadTime < 14400000L) {
            return;
        }
        // Each load gets a new callback, which replaces the one held in loadCallback.
        loadCallback = new AppOpenLoadCallback(this);
        AdRequest request = new AdRequest.Builder().build();
        // The application context is passed rather than currentActivity, so loading works even
        // while no activity is tracked; portrait orientation is requested.
        AppOpenAd.load(
                application, ""+ "ca-app-pub-0000000000000000/0000000000",
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Both start and resume write the field, so it follows whichever activity most recently
        // came to the front.
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Only the current activity clears it; another one may already be in front.
        if (currentActivity == activity) {
            currentActivity = null;
        }

    }
}
