package app.tasks;

import compat.NotificationPermissionChecker;
import compat.PermissionRequester;

import results.Result;
import results.ResultCallback;
import results.ResultHolder;

import views.ViewCompat;
import views.ViewCompatTags;

import autoscroll.AutoScroller;
import autoscroll.ScrollState;
import autoscroll.ViewUtils;

import dragging.ViewDragHelper;

import drawers.DrawerLayoutParams;
import drawers.DrawerPeekState;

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
import androidx.lifecycle.D_2;
import androidx.lifecycle.j_2;
import androidx.lifecycle.s_2;
import androidx.lifecycle.x_2;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.milavio.onlinejobs.AdDisplayCallback;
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
 * Runs one of many small posted jobs, chosen by kind. Each branch casts target to its own type, so
 * a target of the wrong type throws ClassCastException. Any kind without its own case, including
 * negative ones, takes the default branch and is cast to Qthree.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Fixed per instance. The same instance can be posted many times: kind 0 through
     * SheetSettleHelper, and kind 3 reposts itself.
     */
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Takes f and resets it to x_2.k while holding the lock on a. It then calls e with the old
     * value after the lock is released, so e never runs under that lock.
     */
    private void flushPending() {
        Object obj;
        x_2 dispatcher = (x_2) target;
        synchronized (dispatcher.a) {
            obj = dispatcher.f;
            dispatcher.f = x_2.k;
        }
        dispatcher.e(obj);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SheetSettleHelper task = (SheetSettleHelper) target;
                // Cleared first so that requestSettle, called below, can post this task again.
                task.posted = false;
                BottomSheetBehavior sheet = task.sheetBehavior;
                ViewDragHelper dragger = sheet.K;
                // While the drag helper is still settling, run again on the next frame with the
                // same target state.
                if (dragger != null && dragger.continueSettling()) {
                    task.requestSettle(task.settleState);
                    return;
                }
                // Once settling has stopped, settleState goes to A only when J is 2. Otherwise
                // nothing happens.
                if (sheet.J == 2) {
                    sheet.A(task.settleState);
                    return;
                }
                return;
            }
            case 1: {
                ResultHolder holder = (ResultHolder) target;
                // No result yet means nothing to deliver.
                if (holder.result != null) {
                    Result result = holder.result;
                    Object payload = result.value;
                    // A null value counts as a failure, and the result's error is passed on
                    // instead.
                    if (payload != null) {
                        ResultHolder syncHolder = (ResultHolder) target;
                        synchronized (syncHolder) {
                            // Iterates over a copy so a callback that adds or removes callbacks
                            // cannot cause a ConcurrentModificationException. The lock is held
                            // while callbacks run.
                            ArrayList copy = new ArrayList(syncHolder.callbacks);
                            Iterator it = copy.iterator();
                            while (it.hasNext()) {
                                ((ResultCallback) it.next()).onResult(payload);
                            }
                        }
                        return;
                    }
                    ResultHolder.notifyFailure((ResultHolder) target, result.error);
                    return;
                }
                return;
            }
            case 2: {
                View view = (View) target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 1);
                return;
            }
            // One frame of auto-scrolling. It reposts itself each frame until running is false.
            case 3: {
                AutoScroller task = (AutoScroller) target;
                if (!task.running) {
                    return;
                }
                // On the first frame, stopTime -1 keeps the stop check off. Setting lastTime to
                // now makes the first frame's span close to zero.
                if (task.needsInit) {
                    task.needsInit = false;
                    // Throws NullPointerException if scrollState is null, before any of its fields
                    // are written.
                    task.scrollState.getClass();
                    long now = AnimationUtils.currentAnimationTimeMillis();
                    ScrollState state = task.scrollState;
                    state.startTime = now;
                    state.stopTime = -1L;
                    state.lastTime = now;
                    state.progress = 0.5f;
                }
                ScrollState state2 = task.scrollState;
                // Stopping needs stopTime set to a positive value and then extraDelay more
                // milliseconds to pass.
                if (state2.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > state2.stopTime + state2.extraDelay) {
                    task.running = false;
                    return;
                }
                if (!task.canScroll()) {
                    task.running = false;
                    return;
                }
                // Sent once per start: a single cancel event (action 3) so touchView ends the
                // gesture it was tracking.
                if (task.needsCancel) {
                    task.needsCancel = false;
                    long ts = SystemClock.uptimeMillis();
                    MotionEvent cancel = MotionEvent.obtain(ts, ts, 3, 0.0f, 0.0f, 0);
                    task.touchView.onTouchEvent(cancel);
                    cancel.recycle();
                }
                ScrollState state3 = task.scrollState;
                // Zero means the start values above were never written.
                if (state3.lastTime == 0) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                long now2 = AnimationUtils.currentAnimationTimeMillis();
                float t = state3.interpolate(now2);
                long span = now2 - state3.lastTime;
                state3.lastTime = now2;
                // The factor 4t - 4t² is 0 at t = 0 and t = 1, and peaks at 1 when t = 0.5. For
                // example, a 16 ms span, t = 0.5 and multiplier 2 give 32 px, while t = 0.25 gives
                // a factor of 0.75 and 24 px. The int cast truncates toward zero.
                int dy = (int) (span * (t * 4.0f + -4.0f * t * t) * state3.multiplier);
                ViewUtils.scrollBy(task.scrollView, dy);
                // ensures ViewCompatTags is initialized
                WeakHashMap viewMap = ViewCompatTags.viewMap;
                // Schedules the next frame.
                ViewCompat.postOnAnimation(task.touchView, this);
                return;
            }
            case 4: {
                ViewDragHelper dragger = (ViewDragHelper) target;
                dragger.setViewDragState(0);
                return;
            }
            case 5: {
                DrawerPeekState peek = (DrawerPeekState) target;
                DrawerLayout drawer = peek.drawer;
                int edge = peek.edge;
                int peekDistance = peek.dragHelper.edgeSize;
                // Edge 3 is treated as the left side and 5 as the right, matching the values
                // passed to d.
                boolean fromLeft = edge == 3;
                View anchored;
                int target;
                if (fromLeft) {
                    anchored = drawer.d(3);
                    // Puts the drawer's left edge peekDistance px inside the screen. For example,
                    // a width of 300 and an edgeSize of 20 give -280.
                    int w = anchored != null ? -anchored.getWidth() : 0;
                    target = peekDistance + w;
                } else {
                    anchored = drawer.d(5);
                    // For example, a drawer width of 1080 and an edgeSize of 20 give 1060.
                    target = drawer.getWidth() - peekDistance;
                }
                // Moves the view only if it currently shows less than the peek distance.
                if (anchored != null && ((fromLeft && anchored.getLeft() < target) || (!fromLeft && anchored.getLeft() > target))) {
                    if (drawer.h(anchored) == 0) {
                        DrawerLayoutParams lp = (DrawerLayoutParams) anchored.getLayoutParams();
                        peek.dragHelper.settleCapturedViewAt(anchored, target, anchored.getTop());
                        lp.isPeeking = true;
                        drawer.invalidate();
                        // The drawer on the opposite edge is handed to b.
                        int mirror = edge == 3 ? 5 : 3;
                        View other = drawer.d(mirror);
                        if (other != null) {
                            drawer.b(other);
                        }
                        // The cancel goes out only while t is false, and t is then set. Every
                        // child receives the same event before it is recycled.
                        if (!drawer.t) {
                            long ts = SystemClock.uptimeMillis();
                            MotionEvent cancel = MotionEvent.obtain(ts, ts, 3, 0.0f, 0.0f, 0);
                            int count = drawer.getChildCount();
                            for (int i = 0; i < count; i++) {
                                drawer.getChildAt(i).dispatchTouchEvent(cancel);
                            }
                            cancel.recycle();
                            drawer.t = true;
                        }
                    }
                    return;
                }
                return;
            }
            case 6: {
                try {
                    androidx.activity.f_2.access$001((androidx.activity.f_2) target);
                    return;
                } catch (IllegalStateException e) {
                    // Only this exact message is swallowed, so work arriving after state is saved
                    // is dropped. Any other IllegalStateException propagates.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                }
            }
            case 7: {
                flushPending();
                return;
            }
            case 8: {
                D_2 tracker = (D_2) target;
                int p = tracker.d;
                s_2 registry = tracker.h;
                // ON_PAUSE is sent only when d is 0, and e records that it was sent.
                if (p == 0) {
                    tracker.e = true;
                    registry.e(j_2.ON_PAUSE);
                }
                // ON_STOP follows only when c is also 0 and a pause has been recorded, so stop
                // never comes before pause.
                if (tracker.c == 0 && tracker.e) {
                    registry.e(j_2.ON_STOP);
                    tracker.f = true;
                    return;
                }
                return;
            }
            case 9: {
                MediaView mediaView = (MediaView) target;
                mediaView.removeAllViews();
                // Order kept: clear the old views and API, create a new API, attach it, then
                // initialize it.
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext())
                        .createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                return;
            }
            case 10: {
                // While an ad is already showing, this logs and reloads instead of showing a
                // second one.
                if (AppOpenManager.isShowing) {
                    ((AppOpenManager) target).getClass();
                } else {
                    AppOpenManager task = (AppOpenManager) target;
                    // 14400000 ms is 4 hours. A missing ad, or one loaded longer ago, falls
                    // through to loadAd.
                    if (task.appOpenAd != null && new Date().getTime() - task.loadTime < 14400000) {
                        Log.d("AppOpenManager", "Will show ad.");
                        AdDisplayCallback callback = new AdDisplayCallback(task, 5);
                        task.appOpenAd.setFullScreenContentCallback(callback);
                        task.appOpenAd.show(task.currentActivity);
                        return;
                    }
                }
                Log.d("AppOpenManager", "Can not show ad.");
                ((AppOpenManager) target).loadAd();
                return;
            }
            case 11: {
                RedirectActivity task = (RedirectActivity) target;
                // The dialog is dismissed on both paths. When an ad is shown, this run starts no
                // activity.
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
            case 12: {
                SplashActivity task = (SplashActivity) target;
                task.startActivity(new Intent(task, RedirectActivity.class));
                // Finishing removes the splash screen from the back stack.
                task.finish();
                return;
            }
            case 13: {
                OnlinePersonalInfo task = (OnlinePersonalInfo) target;
                task.progressDialog.dismiss();
                Context ctx = task.getApplicationContext();
                Intent intent = new Intent(ctx, OnlinePhone.class);
                // The next screen receives the value under the extra "key".
                intent.putExtra("key", task.key);
                task.startActivity(intent);
                return;
            }
            case 14: {
                OnlineQuestEight task = (OnlineQuestEight) target;
                // Counted before the ad decision on every pass.
                task.adSettings.recordAttempt();
                task.quizSession.dismiss();
                InterstitialAd ad = task.interstitialAd;
                if (ad != null) {
                    ad.show(task);
                    // The callback receives this runnable and a kind that is different for each
                    // screen (3 to 10).
                    task.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 3));
                    return;
                } else {
                    OnlineQuestEight.launchNext(task);
                    return;
                }
            }
            case 15: {
                OnlineQuestFive task = (OnlineQuestFive) target;
                task.adSettings.recordAttempt();
                task.quizSession.dismiss();
                InterstitialAd ad = task.interstitialAd;
                if (ad != null) {
                    ad.show(task);
                    task.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 4));
                    return;
                } else {
                    // The attempt count returns to 0 when no ad is shown.
                    task.adSettings.setAttemptCount(0);
                    OnlineQuestFive.launchNext(task);
                    return;
                }
            }
            case 16: {
                OnlineQuestFour task = (OnlineQuestFour) target;
                task.adSettings.recordAttempt();
                task.quizSession.dismiss();
                InterstitialAd ad = task.interstitialAd;
                if (ad != null) {
                    ad.show(task);
                    task.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 5));
                    return;
                } else {
                    task.adSettings.setAttemptCount(0);
                    OnlineQuestFour.launchNext(task);
                    return;
                }
            }
            case 17: {
                OnlineQuestOne task = (OnlineQuestOne) target;
                task.adSettings.recordAttempt();
                task.quizSession.dismiss();
                InterstitialAd ad = task.interstitialAd;
                if (ad != null) {
                    ad.show(task);
                    task.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 6));
                    return;
                } else {
                    task.adSettings.setAttemptCount(0);
                    OnlineQuestOne.launchNext(task);
                    return;
                }
            }
            case 18: {
                OnlineQuestSeven task = (OnlineQuestSeven) target;
                task.adSettings.recordAttempt();
                task.quizSession.dismiss();
                InterstitialAd ad = task.interstitialAd;
                if (ad != null) {
                    ad.show(task);
                    task.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 7));
                    return;
                } else {
                    task.adSettings.setAttemptCount(0);
                    OnlineQuestSeven.launchNext(task);
                    return;
                }
            }
            case 19: {
                OnlineQuestSix task = (OnlineQuestSix) target;
                task.adSettings.recordAttempt();
                task.quizSession.dismiss();
                InterstitialAd ad = task.interstitialAd;
                if (ad != null) {
                    ad.show(task);
                    task.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 8));
                    return;
                } else {
                    task.adSettings.setAttemptCount(0);
                    OnlineQuestSix.launchNext(task);
                    return;
                }
            }
            case 20: {
                OnlineQuestThree task = (OnlineQuestThree) target;
                task.adSettings.recordAttempt();
                task.quizSession.dismiss();
                InterstitialAd ad = task.interstitialAd;
                if (ad != null) {
                    ad.show(task);
                    task.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 9));
                    return;
                } else {
                    task.adSettings.setAttemptCount(0);
                    OnlineQuestThree.launchNext(task);
                    return;
                }
            }
            case 21: {
                OnlineQuestTwo task = (OnlineQuestTwo) target;
                task.adSettings.recordAttempt();
                task.quizSession.dismiss();
                InterstitialAd ad = task.interstitialAd;
                if (ad != null) {
                    ad.show(task);
                    task.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 10));
                    return;
                } else {
                    task.adSettings.setAttemptCount(0);
                    OnlineQuestTwo.launchNext(task);
                    return;
                }
            }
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
            case 23: {
                Qeight task = (Qeight) target;
                task.progressDialog.dismiss();
                // On API 26 and above this reads NotificationManager. Older versions use
                // NotificationPermissionChecker.
                boolean notificationsDisabled = Build.VERSION.SDK_INT >= 26
                        ? !((NotificationManager) com.google.android.gms.internal.ads.a_2.s(task)).areNotificationsEnabled()
                        : !new NotificationPermissionChecker(task).areNotificationsEnabled();
                // With notifications off, this only requests a permission and returns. No ad is
                // shown and no next screen is started in this run.
                if (notificationsDisabled) {
                    String[] permissions = {"android.permission.RECEIVE_BOOT_COMPLETED"};
                    PermissionRequester.requestPermissions(task, permissions, 123);
                    return;
                }
                InterstitialAd ad = task.interstitialAd;
                if (ad != null) {
                    ad.show(task);
                    return;
                } else {
                    task.startActivity(new Intent(task, SuccessActivity.class));
                    return;
                }
            }
            case 24: {
                Qfive task = (Qfive) target;
                task.progressDialog.dismiss();
                InterstitialAd ad = task.interstitialAd;
                if (ad != null) {
                    ad.show(task);
                    return;
                } else {
                    task.startActivity(new Intent(task, Qsix.class));
                    return;
                }
            }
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
            // Reached for kind 29 and for any kind without its own case.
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
