/*
 * Closes the given redirect activity when its dialog button is pressed, whichever button it was.
 */
package com.milavio.onlinejobs;

public final class ExitDialogListener implements android.content.DialogInterface.OnClickListener {

    public final RedirectActivity activity;

    public ExitDialogListener(RedirectActivity activity) {
        this.activity = activity;
    }

    @Override

    public final void onClick(android.content.DialogInterface dialog, int which) {
        activity.finish();
    }
}
