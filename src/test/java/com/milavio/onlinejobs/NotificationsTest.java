/*
 * Checks the notification pieces against Robolectric's shadow NotificationManager and WorkManager.
 * These are the channel the application registers, the ongoing foreground notification that
 * PersistentNotificationService posts, NotificationWorker starting that service, and the boot
 * broadcast. notificationWork looks work up by the worker class name, which WorkManager adds as a
 * tag to each request. nextService consumes and checks the next service intent recorded on the
 * application. Robolectric records started services without running them, so a test that needs the
 * notification builds the service from that intent.
 */
package com.milavio.onlinejobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private Application app;
    private NotificationManager manager;

    @Before
    public void setUp() {
        TestSupport.startProviders();
        app = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private List<WorkInfo> notificationWork() throws Exception {
        // Counts every request carrying the tag, finished or not; get() blocks on the returned
        // future.
        return WorkManager.getInstance(app).getWorkInfosByTag(NotificationWorker.class.getName()).get();
    }

    private Intent nextService() {
        // Each call consumes one recorded start, so two starts need two calls.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(PersistentNotificationService.class.getName(), started.getComponent().getClassName());
        return started;
    }

    // Creating the application registers the default "channel1" channel.
    @Test
    public void applicationRegistersChannel1() {
        NotificationChannel channel = manager.getNotificationChannel("channel1");
        assertEquals("Channel 1", channel.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertEquals("High paying jobs for you", channel.getDescription());
    }

    // The home screen starts the service, which posts the ongoing notification, and enqueues the work.
    @Test
    public void homeStartsPersistentNotificationAndWork() throws Exception {
        Robolectric.buildActivity(RedirectActivity.class).setup();
        TestSupport.idle(100);
        Intent started = nextService();
        // onCreate calls startNotifications() twice, and each call enqueues the hourly work.
        List<WorkInfo> work = notificationWork();
        assertEquals(2, work.size());

        // create() then startCommand(0, 1) runs onCreate and onStartCommand with no flags and
        // start id 1; the foreground notification is expected after these two calls.
        PersistentNotificationService service = Robolectric.buildService(PersistentNotificationService.class, started)
                .create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // Id 1 is both the foreground id and the id under which the manager holds the same
        // notification object.
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("PersistentNotificationChannel", notification.getChannelId());
        assertNotNull(manager.getNotificationChannel("PersistentNotificationChannel"));
        assertEquals("Jobs for you", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // FLAG_ONGOING_EVENT marks the notification as ongoing, so the user cannot swipe it away.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(notification, shadowOf(manager).getNotification(1));
        assertEquals(RedirectActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    // The periodic worker starts the notification service.
    @Test
    public void workerStartsService() throws Exception {
        OneTimeWorkRequest request = OneTimeWorkRequest.from(NotificationWorker.class);
        WorkManager.getInstance(app).enqueue(request);
        WorkInfo info = null;
        // Runs at most 500 rounds, each idling the main looper and sleeping 20 ms, about 10 s of
        // sleep in all, so WorkManager's background executor can run the worker; the loop stops as
        // soon as the state is finished, whether it succeeded or failed.
        for (int i = 0; i < 500 && (info == null || !info.getState().isFinished()); i++) {
            TestSupport.idle(50);
            Thread.sleep(20);
            info = WorkManager.getInstance(app).getWorkInfoById(request.getId()).get();
        }
        // If the rounds ran out, info still holds the last unfinished state and this assertion
        // fails with it.
        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        nextService();
    }

    // BOOT_COMPLETED starts the service and enqueues the work only while notifications are enabled.
    @Test
    public void bootStartsServiceWhenNotificationsEnabled() throws Exception {
        // With notifications disabled, the boot broadcast must do nothing: no service start and no
        // work.
        shadowOf(manager).setNotificationsEnabled(false);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        TestSupport.idle(100);
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(notificationWork().isEmpty());

        shadowOf(manager).setNotificationsEnabled(true);
        // Two boots each start the service and each add one request, so the tagged count reaches 2
        // rather than staying at 1.
        for (int boot = 0; boot < 2; boot++) {
            app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
            TestSupport.idle(100);
            nextService();
        }
        assertEquals(2, notificationWork().size());
    }
}
