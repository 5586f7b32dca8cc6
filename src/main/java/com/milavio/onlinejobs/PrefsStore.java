/*
 * Wraps the app's private preferences file, whose name comes from a string resource, with typed
 * access to a few integer flags. One Editor is created in the constructor and reused by every
 * setter, and each setter calls apply, so the in-memory values change at once and the disk write
 * happens in the background.
 */
package com.milavio.onlinejobs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public final int getAdoption() {
        // Each getter returns 0 for a key that has never been written.
        return this.prefs.getInt("adoption", 0);
    }

    public final void setAdoption(int mode) {
        SharedPreferences.Editor e = this.editor;
        e.putInt("adoption", mode);
        e.apply();
    }

    public final int getAdmobFirefire() {
        return this.prefs.getInt("admobfirefire", 0);
    }

    public final int getPremium() {
        return this.prefs.getInt("Premium", 0);
    }

    public final void setAffiliate() {
        SharedPreferences.Editor e = this.editor;
        // This setter can only store 1; nothing in this class resets affiliate.
        e.putInt("affiliate", 1);
        e.apply();
    }

    public PrefsStore(Context context) {
        SharedPreferences p = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        this.prefs = p;
        this.editor = p.edit();
    }
}
