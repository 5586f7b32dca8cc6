package handler;

import broadcast.PendingBroadcast;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Two behaviours chosen once by mode: 0 delivers queued broadcasts on the given looper, 1
 * dispatches dialog button clicks and dismissals.
 */
public final class DispatchHandler extends Handler
{
    public final int mode;
    public Object target;

    /** mode 0: BroadcastQueue de mensajes pendientes */
    public DispatchHandler(BroadcastQueue queue, Looper looper)
    {
        super(looper);
        this.mode = 0;
        this.target = queue;
    }

    /** mode 1: botones y cierre de diálogos; target es una WeakReference al diálogo */
    public DispatchHandler()
    {
        // Binds to the current thread's looper; target must hold a WeakReference to the dialog
        // before any button message arrives.
        super();
        this.mode = 1;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (mode)
        {
            case 0:
                if (msg.what == MsgWhat.DELIVER)
                {
                    BroadcastQueue queue = (BroadcastQueue) target;
                    while (true)
                    {
                        PendingBroadcast[] pendingArray;
                        int count;

                        // Copy and clear the queue under the lock so receivers run without holding
                        // it; broadcasts queued meanwhile are caught by the next pass.
                        synchronized (queue.lock)
                        {
                            count = queue.pending.size();
                            // This is the only way out of the loop: it ends once a pass finds
                            // nothing pending.
                            if (count <= 0) return;
                            pendingArray = new PendingBroadcast[count];
                            queue.pending.toArray(pendingArray);
                            queue.pending.clear();
                        }

                        for (int i = 0; i < count; i++)
                        {
                            PendingBroadcast pb = pendingArray[i];
                            int receivers = ((ArrayList) pb.entries).size();
                            for (int j = 0; j < receivers; j++)
                            {
                                BroadcastReceiverEntry entry = (BroadcastReceiverEntry) ((ArrayList) pb.entries).get(j);
                                // Entries marked aborted are skipped but stay in the batch.
                                if (!entry.aborted) entry.receiver.onReceive(queue.context, (Intent) pb.intent);
                            }
                        }
                    }
                }
                // Reached only for messages other than DELIVER, since the delivery loop always
                // leaves through the return.
                super.handleMessage(msg);
                break;

            case 1:
                int what = msg.what;
                // -1, -2 and -3 are the DialogInterface button ids; the dialog passed on is null
                // once the weak reference is cleared.
                if (what == -1 || what == -2 || what == -3)
                {
                    DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) msg.obj;
                    listener.onClick((DialogInterface) ((WeakReference) target).get(), msg.what);
                }
                else if (what == 1)
                {
                    ((DialogInterface) msg.obj).dismiss();
                }
                break;
        }
    }

    public interface MsgWhat
    {
        int DELIVER = 1;
    }
}
