package com.milavio.onlinejobs;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.android.gms.ads.MobileAds;

/**
 * Process-wide startup. It initialises the ad SDK, sets up app-open ads and registers the default
 * notification channel.
 */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Get shared preference
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.firebase_remote_config), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();


        // Admob Initialization
        MobileAds.initialize(this, initializationStatus -> {

        });

        // App Open Ads
        AppOpenManager appOpenManager = new AppOpenManager(this);

        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Default Channel
            NotificationChannel channel = OreoCompat.createDefaultChannel();
            OreoCompat.setJobsDescription(channel);
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // This runs on every process start. Registering a channel whose ID already exists is
            // allowed and does not reset the importance the user chose.
            notificationManager.createNotificationChannel(channel);

        }

    }
}
