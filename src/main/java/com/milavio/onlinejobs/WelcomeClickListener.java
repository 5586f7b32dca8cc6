/*
 * Drives the welcome slides' buttons: kind 0 ends the welcome flow at once, and any other kind
 * moves to the next slide or ends the flow after the last one.
 */
package com.milavio.onlinejobs;

public final class WelcomeClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final WelcomeActivity activity;

    public WelcomeClickListener(WelcomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        WelcomeActivity activity = this.activity;
        switch (kind) {
            case 0: {
                activity.completeFirstLaunch();
                return;
            }
            default: {
                // With 3 slides and slide index 2 showing, current becomes 3, which is not below
                // 3, so the flow completes instead of paging.
                int current = activity.pager.getCurrentItem() + 1;
                if (current < activity.layouts.length) {
                    activity.pager.setCurrentItem(current);
                } else {
                    activity.completeFirstLaunch();
                }
                return;
            }
        }
    }
}
