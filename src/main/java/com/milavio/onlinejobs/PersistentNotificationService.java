package com.milavio.onlinejobs;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.facebook.ads.internal.dynamicloading.NotificationChannels;

import notifications.NotificationBuilder;
import notifications.PictureStyle;

/**
 * Foreground service that keeps an ongoing "Jobs for you" notification on screen.
 */
public class PersistentNotificationService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // On API 26 and above the channel must exist before startForeground posts to it. onCreate
        // always runs before the first onStartCommand, so creating it here is early enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = ChannelFactory.createPersistentChannel();
            NotificationChannels.setPersistentDescription(channel);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Create Intent
        Intent fullScreenIntent = new Intent(this, RedirectActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent across starts.
        // FLAG_IMMUTABLE is required from API 31.
        PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(this, 0, fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE );

        // Load large icon and banner image
        Bitmap logopic = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        Bitmap profile = BitmapFactory.decodeResource(getResources(), R.drawable.girl);

        // Create Notification Builder
        NotificationBuilder notificationBuilder =
                new NotificationBuilder(this,"PersistentNotificationChannel");
        notificationBuilder.notification.icon = R.drawable.ic_stat_1;
        notificationBuilder.contentTitle = NotificationBuilder.limitLength("Jobs for you");
        notificationBuilder.contentText = NotificationBuilder.limitLength("Wide range of job offers for you");
        notificationBuilder.priority = Notification.PRIORITY_HIGH;
        notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        // Scale the large icon down to the allowed size on older versions
        if (logopic != null && Build.VERSION.SDK_INT < 27) {
            Resources resources = notificationBuilder.context.getResources();
            int maxWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            int maxHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            if (logopic.getWidth() > maxWidth || logopic.getHeight() > maxHeight) {
                // Math.max(1, …) prevents division by zero for a zero-sized bitmap.
                double scale = Math.min((double) maxWidth / Math.max(1, logopic.getWidth()),
                        (double) maxHeight / Math.max(1, logopic.getHeight()));
                // Math.ceil keeps each side at least 1 px after scaling.
                logopic = Bitmap.createScaledBitmap(logopic, (int) Math.ceil(logopic.getWidth() * scale),
                        (int) Math.ceil(logopic.getHeight() * scale), true);
            }
        }
        notificationBuilder.largeIcon = logopic;
        PictureStyle pictureStyle = new PictureStyle();
        pictureStyle.picture = profile;
        pictureStyle.bigLargeIcon = null;
        pictureStyle.bigLargeIconSet = true;
        notificationBuilder.setStyle(pictureStyle);
        notificationBuilder.contentIntent = fullScreenPendingIntent;
        // Auto-cancel is off, so tapping the notification opens RedirectActivity without
        // dismissing it.
        notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, false);

        // Set the notification as a persistent one
        Notification notification = notificationBuilder.build();
        // A fixed ID of 1 means repeated starts replace the same notification instead of adding
        // new ones.
        startForeground(1, notification);

        // START_STICKY lets the system recreate the service after it is killed, possibly with a
        // null intent. The intent is not read here.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
