package handler;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Mode 1 dispatches dialog button clicks and dismissals.
 */
public final class DispatchHandler extends Handler
{
    public final int mode;
    public Object target;

    /** Mode 1: dialog buttons and dismissal; target is a WeakReference to the dialog. */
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
            case 1:
                int what = msg.what;
                // The dialog passed on is null once the weak reference is cleared.
                if (what == DialogInterface.BUTTON_POSITIVE || what == DialogInterface.BUTTON_NEGATIVE || what == DialogInterface.BUTTON_NEUTRAL)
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
