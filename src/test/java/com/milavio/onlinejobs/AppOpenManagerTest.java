/*
 * Checks the app-open ad manager that the application registers as an activity lifecycle callback.
 * The manager tracks the current activity and loads an ad on the first return to the foreground.
 * On the next return, it holds a different ad object from the one loaded first and is not left
 * marked as showing.
 */
package com.milavio.onlinejobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    /**
     * Finds the manager by reading Application's private callback list through reflection, because
     * the test has no other handle on it; getDeclaredField throws if the framework's field name
     * differs.
     */
    private static AppOpenManager appOpenManager() throws Exception {
        Field callbacks = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        callbacks.setAccessible(true);
        for (Object callback : (List<?>) callbacks.get(RuntimeEnvironment.getApplication())) {
            if (callback instanceof AppOpenManager) {
                return (AppOpenManager) callback;
            }
        }
        throw new AssertionError("MyApplication registered no AppOpenManager");
    }

    /**
     * Stopping and then starting the process lifecycle stands for leaving and re-entering the app;
     * the 3100 ms of main-looper idle lets the work the manager posts in response run.
     */
    private static void toForeground() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        TestSupport.idle(3100);
    }

    // Coming to the foreground loads an app-open ad when none is loaded, and shows a loaded one.
    @Test
    public void foregroundLoadsThenShowsAppOpenAd() throws Exception {
        TestSupport.startProviders();
        AppOpenManager manager = appOpenManager();
        RedirectTwoActivity activity = Robolectric.buildActivity(RedirectTwoActivity.class).setup().get();
        assertSame(activity, manager.currentActivity);
        assertNull(manager.appOpenAd);
        toForeground();
        AppOpenAd loaded = manager.appOpenAd;
        assertNotNull(loaded);

        toForeground();
        assertNotNull(manager.appOpenAd);
        assertNotSame(loaded, manager.appOpenAd);
        assertFalse(AppOpenManager.isShowing);
    }
}
