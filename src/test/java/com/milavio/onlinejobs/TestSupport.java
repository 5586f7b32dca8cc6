package com.milavio.onlinejobs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;
import java.lang.reflect.Field;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What Android does before the first activity, and the main looper's clock, for the host and the tests. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Creates the manifest's providers as Android would (Robolectric creates none): WorkManager's
     * initializer and ProcessLifecycleOwner's. Each test has a new Application, and WorkManager's
     * instance and androidx.startup's record of the initializers it ran outlive it in the shared
     * class loader, so they are dropped first.
     */
    public static void startProviders() {
        try {
            for (Field instance : new Field[] {WorkManagerImpl.class.getDeclaredField("sDefaultInstance"),
                    AppInitializer.class.getDeclaredField("sInstance")}) {
                instance.setAccessible(true);
                instance.set(null, null);
            }
            WorkManagerImpl.setDelegate(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Robolectric.setupContentProvider(InitializationProvider.class, pkg + ".androidx-startup");
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, pkg + ".lifecycle-process");
    }

    /** Lets the app's posted callbacks and timers run for the given time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
