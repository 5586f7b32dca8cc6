/*
 * Supplies the welcome ViewPager with one inflated page per layout id in activity.layouts, using
 * each page's root view as its own key.
 */
package com.milavio.onlinejobs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public final class WelcomePagerAdapter extends PagerAdapter {

    public final WelcomeActivity activity;

    public WelcomePagerAdapter(WelcomeActivity activity) {
        this.activity = activity;
        new android.database.DataSetObservable();
    }

    /** One page per slide layout in activity.layouts. */
    @Override
    public int getCount() {
        return activity.layouts.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated with attachToRoot false and added by hand, so the same view can be
        // returned as the key that isViewFromObject compares.
        View view = LayoutInflater.from(activity).inflate(activity.layouts[position], container, false);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the very view it added.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the page's view, so removing it takes that page out of the container once the
        // pager drops it.
        container.removeView((View) object);
    }
}
