package com.milavio.onlinejobs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.concurrent.TimeUnit;

import notification.NotificationPermissionChecker;
import scheduling.WorkScheduler;

public class BootCompletedReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    String compare = Intent.ACTION_BOOT_COMPLETED;
    boolean isBootCompleted = compare.equals(intent.getAction());
    // Any other action, or disabled notifications, exits before anything starts.
    if (!isBootCompleted || !new NotificationPermissionChecker(context).isEnabled()) {
      return;
    }
    Intent serviceIntent = new Intent(context, PersistentNotificationService.class);
    // From Android 8.0 a receiver running in the background must use startForegroundService to
    // start a service.
    if (Build.VERSION.SDK_INT >= 26) {
      com.facebook.ads.internal.dynamicloading.b_2.u(context, serviceIntent);
    } else {
      context.startService(serviceIntent);
    }

    androidx.work.v_2 request = (androidx.work.v_2) new androidx.work.p(TimeUnit.HOURS).b();
    WorkScheduler.getInstance(context).enqueue(request);
  }
}
