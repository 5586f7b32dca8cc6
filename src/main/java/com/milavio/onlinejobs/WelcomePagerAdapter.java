package com.milavio.onlinejobs;

import pager.PageAdapter;

/**
 * Keeps a reference to WelcomeActivity, so the activity stays reachable for as long as this
 * adapter exists.
 */
public final class WelcomePagerAdapter extends PageAdapter {

    public final WelcomeActivity activity;

    public WelcomePagerAdapter(WelcomeActivity activity) {
        this.activity = activity;
        new android.database.DataSetObservable();
    }

}
