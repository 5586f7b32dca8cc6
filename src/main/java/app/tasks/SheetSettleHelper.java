package app.tasks;

import views.ViewCompat;
import views.ViewCompatTags;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.WeakHashMap;

/**
 * Coalesces settle requests into at most one pending post of settleTask. posted stays true until
 * that task runs and clears it.
 */
public final class SheetSettleHelper {
    public final BottomSheetBehavior sheetBehavior;
    public int settleState;
    public boolean posted;
    public final TaskRunnable settleTask;

    public SheetSettleHelper(BottomSheetBehavior behavior) {
        sheetBehavior = behavior;
        settleTask = new TaskRunnable(this, 0);
    }

    /**
     * settleState is updated even when a post is already pending, so the latest request wins.
     * Nothing is posted when R is null or its view has been cleared.
     */
    public final void requestSettle(int settleState) {
        BottomSheetBehavior behavior = sheetBehavior;
        if (behavior.R != null) {
            Object weakRef = behavior.R.get();
            if (weakRef != null) {
                this.settleState = settleState;
                if (!posted) {
                    View view = (View) sheetBehavior.R.get();
                    // ensures ViewCompatTags is initialized
                    WeakHashMap viewMap = ViewCompatTags.viewMap;
                    ViewCompat.postOnAnimation(view, settleTask);
                    posted = true;
                }
            }
        }
    }
}
