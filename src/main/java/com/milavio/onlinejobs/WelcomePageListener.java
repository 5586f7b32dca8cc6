/*
 * Keeps the dot indicator and the two buttons in step with the welcome slide that is showing.
 */
package com.milavio.onlinejobs;

import androidx.viewpager.widget.ViewPager;

public final class WelcomePageListener extends ViewPager.SimpleOnPageChangeListener {
    public final WelcomeActivity activity;

    public WelcomePageListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        WelcomeActivity activity = this.activity;
        activity.renderDots(position);
        int slides = activity.layouts.length;
        int last = slides - 1;
        // With 4 slides, position 3 is the last one: the skip button then reads gotit and next is
        // hidden, while on any earlier slide it reads next and next is shown.
        if (position == last) {
            String gotIt = activity.getString(R.string.gotit);
            activity.btnSkip.setText(gotIt);
            activity.btnNext.setVisibility(android.view.View.GONE);
        } else {
            String next = activity.getString(R.string.next);
            activity.btnSkip.setText(next);
            activity.btnNext.setVisibility(android.view.View.VISIBLE);
        }
    }
}
