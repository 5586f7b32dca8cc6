/*
 * A dialog button handler with an empty body, for buttons that should do nothing beyond the
 * dialog's own default behaviour.
 */
package com.milavio.onlinejobs;

public final class NoOpDialogListener implements android.content.DialogInterface.OnClickListener {


    @Override

    public final void onClick(android.content.DialogInterface dialog, int which) {
    }
}
