package com.google.firebase.database.connection;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.a.f_2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import events.DropReason;
import persistence.EventStorage;
import sync.CriticalWork;
import transport.TransportTarget;
import upload.EventUploader;

/**
 * One class with two roles: the first constructor serves onSuccess and the second serves execute.
 * The untyped fields hold whatever the chosen constructor received.
 */
public final class c_2 implements OnSuccessListener, CriticalWork {
  public final Object d;
  public final Object e;
  public final Object f;
  public final long c;

  public c_2(PersistentConnectionImpl conn, long offset, Task t, Task task) {
    this.d = conn;
    this.c = offset;
    e = t;
    f = task;
  }

  @Override public void onSuccess(Object result) {
    Object task = f;
    Void value = (Void)result;
    PersistentConnectionImpl.b((PersistentConnectionImpl)d, c, (Task)e, (Task)task, value);
  }
  @Override public Object execute() {
      final EventUploader conn = (EventUploader) d;
      final Iterable iterable = (Iterable) e;
      final TransportTarget destination = (TransportTarget) f;
      final long customLimit = c;

      final EventStorage storage = (EventStorage) conn.eventStore;
      java.util.Iterator<Long> iterator = iterable.iterator();
      // With no ids nothing is updated or dropped, but the next run is still scheduled below.
      if (iterator.hasNext()) {
        String sql = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + EventStorage.toIdList(iterable);
        SQLiteDatabase database = storage.getDatabase();
        // Increment, count and delete share one transaction. If any step throws, endTransaction
        // rolls them all back because the transaction was never marked successful.
        database.beginTransaction();
        try {
            database.compileStatement(sql).execute();
            // Counting must come before the delete, or events reaching 16 attempts would vanish
            // without being recorded as dropped.
            Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
            try {
              while (cursor.moveToNext()) {
                int eventsDroppedCount = cursor.getInt(0);
                String transportName = cursor.getString(1);
                storage.recordDroppedEvents(eventsDroppedCount, DropReason.MAX_RETRIES_REACHED, transportName);
              }
            }
            finally {
              cursor.close();
            }
          database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
          database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
      }

    // For example, time 1000 with a limit of 500 schedules the next run at 1500, in the clock's
    // units.
    long nextScheduleTime = conn.clock.getTime() + customLimit;
    storage.runLocked(new f_2(nextScheduleTime, destination));
    return null;
  }

  public c_2(EventUploader uploader, Iterable eventIds, TransportTarget target, long delay) {
    this.d = uploader;
    this.e = eventIds;
    this.f = target;
    this.c = delay;
  }
}
