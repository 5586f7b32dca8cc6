package com.milavio.onlinejobs;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A wait indicator: a dialog holding only a spinning progress bar. Back does not close it; the
 * screen that shows it dismisses it when its work is done.
 */
public final class LoadingDialog {
    public final Dialog dialog;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
