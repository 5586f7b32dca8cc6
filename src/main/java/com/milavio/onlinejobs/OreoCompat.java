/*
 * Gathers calls to platform APIs added in API 26 or later: notification channels, starting a
 * foreground service, and registering receivers with a flag. Callers can then guard them with a
 * single version check. The channel methods here only build, read or configure channels; a new
 * channel takes effect only once it is passed to NotificationManager.createNotificationChannel.
 */
package com.milavio.onlinejobs;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class OreoCompat {
  public static NotificationChannel createDefaultChannel() {
    // High importance lets notifications appear as heads-up; "channel1" must match the id used
    // when posting to this channel.
    return new NotificationChannel("channel1", "Channel 1",
        NotificationManager.IMPORTANCE_HIGH);
  }

  /**
   * Returns null until a channel with this id has been created, for example through
   * createAvailabilityChannel().
   */
  public static NotificationChannel getAvailabilityChannel(NotificationManager nm) {
    return nm.getNotificationChannel("com.google.android.gms.availability");
  }

  public static void setJobsDescription(NotificationChannel channel) {
    channel.setDescription("High paying jobs for you");
  }

  public static void setPersistentDescription(NotificationChannel channel) {
    channel.setDescription("Channel for persistent notifications");
  }

  /**
   * Low importance posts without sound. The id must stay identical to the one in
   * getOfflineChannel.
   */
  public static NotificationChannel createOfflineChannel() {
    return new NotificationChannel("offline_notification_channel",
        "AdMob Offline Notifications", NotificationManager.IMPORTANCE_LOW);
  }

  public static NotificationChannel getOfflineChannel(NotificationManager nm) {
    return nm.getNotificationChannel("offline_notification_channel");
  }

  /**
   * The name is the label users see in system settings; the id matches the one
   * getAvailabilityChannel looks up.
   */
  public static NotificationChannel createAvailabilityChannel(String name) {
    return new NotificationChannel("com.google.android.gms.availability", name,
        NotificationManager.IMPORTANCE_HIGH);
  }

  public static void hideBadge(NotificationChannel notificationChannel) {
    notificationChannel.setShowBadge(false);
  }

  /**
   * With a null receiver nothing is registered; the call just returns the current sticky intent
   * matching the filter, or null if there is none.
   */
  public static Intent getStickyBroadcast(Context context, IntentFilter intentFilter) {
    return context.registerReceiver(null, intentFilter, Context.RECEIVER_NOT_EXPORTED);
  }

  /**
   * RECEIVER_NOT_EXPORTED means only broadcasts from this app or the system reach the receiver.
   */
  public static void registerNotExportedReceiver(Context context, BroadcastReceiver receiver,
      IntentFilter intentFilter) {
    context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
  }

  public static void startForegroundService(Context context, Intent intent) {
    // The started service must call startForeground shortly afterwards, or the system stops it.
    context.startForegroundService(intent);
  }
}
