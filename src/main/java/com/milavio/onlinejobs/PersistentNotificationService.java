/*
 * Runs a foreground service that keeps an ongoing, high-priority job notification posted, and
 * opens RedirectActivity when the notification is tapped. onCreate registers the notification
 * channel on API 26 and above before onStartCommand posts to it. Each start rebuilds the
 * notification and calls startForeground with the same id, so the existing notification is
 * replaced rather than a new one added. START_STICKY asks the system to recreate the service if it
 * is killed. Binding is not supported.
 */
package com.milavio.onlinejobs;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;


public class PersistentNotificationService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel must exist before startForeground posts to it on API 26+, so it is
            // created in onCreate; creating a channel with an existing id again does not add a
            // second one.
            NotificationChannel channel = CompatUtils.createPersistentChannel();
            OreoCompat.setPersistentDescription(channel);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Create Intent
        Intent fullScreenIntent = new Intent(this, RedirectActivity.class);
        // FLAG_IMMUTABLE is required on API 31+, and FLAG_UPDATE_CURRENT reuses the single
        // PendingIntent for request code 0 while replacing its extras.
        PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(this, 0, fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE );

        // Load large icon and banner image
        Bitmap logopic = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        Bitmap profile = BitmapFactory.decodeResource(getResources(), R.drawable.girl);

        // Create Notification Builder
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this,"PersistentNotificationChannel");
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_1);
        notificationBuilder.setContentTitle("Jobs for you");
        notificationBuilder.setContentText("Wide range of job offers for you");
        // Only older versions use this priority; on API 26+ the channel's importance decides
        // instead.
        notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        notificationBuilder.setOngoing(true);
        // The builder scales the large icon down to the allowed size on older versions
        notificationBuilder.setLargeIcon(logopic);
        NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();
        pictureStyle.bigPicture(profile);
        // Clearing the big large icon hides the logo in the expanded view, so only the big picture
        // shows there.
        pictureStyle.bigLargeIcon((Bitmap) null);
        notificationBuilder.setStyle(pictureStyle);
        notificationBuilder.setContentIntent(fullScreenPendingIntent);
        notificationBuilder.setAutoCancel(false);

        // Set the notification as a persistent one
        Notification notification = notificationBuilder.build();
        // The id stays fixed at 1 so repeated starts update the same notification; startForeground
        // does not accept an id of 0.
        startForeground(1, notification);

        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind; the service runs only when started.
        return null;
    }
}
