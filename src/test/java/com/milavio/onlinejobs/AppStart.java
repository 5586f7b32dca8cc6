/*
 * Walks the app one screen at a time under Robolectric. Each pass builds the activity named by the
 * current intent, waits for it to start another activity, then dumps the screen. The intent that
 * was started becomes the next pass's input, until no intent arrives or the screen cap is reached.
 * start runs the loop, show handles one screen's output, and printTexts walks that screen's views.
 */
package com.milavio.onlinejobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's host under Robolectric, not a test (surefire's default names leave it out): run by the
 * README's start command. It launches the manifest's launcher activity, or the one named by
 * -Dstart.activity (".SplashActivity" or a full class name) as `am start` would, lets the app's own
 * timers run, follows each activity that the current one starts, and for every screen prints the
 * activity and its visible texts and writes target/screens/NN-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Caps the chain at 12 screens; each screen waits in 250 ms steps for up to 10 s, so at most
     * 40 idle steps, before moving on.
     */
    private static final int MAX_SCREENS = 12;
    private static final Duration IDLE_STEP = Duration.ofMillis(250);
    private static final Duration IDLE_LIMIT = Duration.ofSeconds(10);

    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        TestSupport.startProviders();
        // An empty property means the manifest's launcher intent, which is null when the package
        // declares none, and that ends the loop before any screen.
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        } else {
            // A leading dot is relative to the package: with package p, ".SplashActivity" becomes
            // p.SplashActivity; any other name is used as a full class name.
            intent = new Intent().setClassName(pkg, name.startsWith(".") ? pkg + name : name);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            // Cleared so that the wait loop below ends only on a start made by this activity.
            intent = null;
            for (Duration idle = Duration.ZERO; intent == null && idle.compareTo(IDLE_LIMIT) < 0; idle = idle.plus(IDLE_STEP)) {
                TestSupport.idle(IDLE_STEP.toMillis());
                intent = shadowOf(activity).getNextStartedActivity();
            }
            // Screen 3 of a SplashActivity is written as 03-SplashActivity.png.
            show(activity, new File(dir, String.format("%02d-%s.png", screen, type.getSimpleName())));
        }
    }

    private static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + " -> " + png);
        printTexts(root);
        // A decor view that was never laid out has zero size, and createBitmap rejects a zero
        // width or height, so in that case only the texts are printed.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void printTexts(View view) {
        // A hidden view hides its whole subtree, so the walk stops here.
        if (!view.isShown()) {
            return;
        }
        // Only non-empty texts with some part inside the visible window are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
