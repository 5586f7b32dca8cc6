/*
 * Each static method passes its arguments straight to one framework call and holds no state of its
 * own, so callers keep those calls in one place.
 */
package com.milavio.onlinejobs;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.widget.TextView;

/** Thin wrappers around framework calls added in API 26. */
public abstract class CompatUtils {
    public static NotificationChannel createPersistentChannel() {
        // The channel is only built here, not registered; it has no effect until a caller hands it
        // to NotificationManager.createNotificationChannel, after which notifications can use its
        // id.
        NotificationChannel persistentChannel = new NotificationChannel("PersistentNotificationChannel", "Persistent Notification Channel", NotificationManager.IMPORTANCE_HIGH);
        return persistentChannel;
    }
    public static void setColorMode(Configuration config, int mode) {
        config.colorMode = mode;
    }
    public static void setAutoSizeUniform(TextView textView, int minTextSize, int maxTextSize, int itemSize) {
        // All three sizes are read as pixels (COMPLEX_UNIT_PX), so callers pass px values, not sp;
        // the last argument is the step between auto-size candidates.
        textView.setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, itemSize, TypedValue.COMPLEX_UNIT_PX);
    }
    public static void setFontVariation(TextView textView, String s) {
        textView.setFontVariationSettings(s);
    }
    public static void setAutoSizePresets(TextView textView, int[] sizes) {
        // The preset array is also in pixels; the TextView picks the largest preset that still
        // fits.
        textView.setAutoSizeTextTypeUniformWithPresetSizes(sizes, TypedValue.COMPLEX_UNIT_PX);
    }
    public static void startForegroundCompat(RedirectActivity activity, Intent intent) {
        // A service started this way must call startForeground soon after, or the system stops it
        // with an error.
        activity.startForegroundService(intent);
    }
}
