/*
 * Acts on a boot-completed broadcast only when the app's notifications are enabled. It starts
 * PersistentNotificationService and enqueues a NotificationWorker that repeats every hour.
 */
package com.milavio.onlinejobs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import java.util.concurrent.TimeUnit;

public class BootCompletedReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    String compare = Intent.ACTION_BOOT_COMPLETED;
    // Calling equals on the constant means a null action gives false instead of throwing.
    boolean isBootCompleted = compare.equals(intent.getAction());
    if (!isBootCompleted || !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
      return;
    }
    Intent serviceIntent = new Intent(context, PersistentNotificationService.class);
    // From API 26 the service must be started as a foreground service; routing that call through
    // OreoCompat keeps the API-26 method out of this class.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      OreoCompat.startForegroundService(context, serviceIntent);
    } else {
      context.startService(serviceIntent);
    }

    // A plain enqueue, not a unique one, so each boot adds another hourly request to those already
    // scheduled.
    WorkRequest request = new PeriodicWorkRequest.Builder(NotificationWorker.class, 1, TimeUnit.HOURS).build();
    WorkManager.getInstance(context).enqueue(request);
  }
}
