package com.milavio.onlinejobs;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;


/**
 * Starts the persistent notification service from WorkManager.
 */
public class NotificationWorker extends Worker {

    /**
     * Creates the worker that starts the persistent notification service.
     *
     * @param appContext     The application {@link Context}
     * @param workerParams Parameters to setup the internal state of this worker
     */
    public NotificationWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        Intent serviceIntent = new Intent(context, PersistentNotificationService.class);

        // Start the service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above, a service started from the background must call startForeground
            // soon after starting. PersistentNotificationService does this in onStartCommand.
            OreoCompat.startForegroundService(context, serviceIntent);
        } else {
            context.startService(serviceIntent);
        }

        // Success means only that the start was requested, not that the service is running.
        return Result.success();
    }
}
