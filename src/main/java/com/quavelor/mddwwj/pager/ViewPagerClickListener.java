/*
 * Keeps a reference to a VerticalViewPager and serves as a click listener whose onClick takes no
 * action.
 */
package com.quavelor.mddwwj.pager;

import android.view.View;

class ViewPagerClickListener implements View.OnClickListener {

    final VerticalViewPager viewPager;

    ViewPagerClickListener(VerticalViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onClick(View v) {
    }
}
