/*
 * Sends both adapter data-set notifications, change and invalidation, to the same dataSetChanged
 * call on the VerticalViewPager it was built with.
 */
package com.quavelor.mddwwj.pager;

import android.database.DataSetObserver;

class PagerDataSetObserver extends DataSetObserver {
    final VerticalViewPager viewPager;

    PagerDataSetObserver(VerticalViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onChanged() {
        this.viewPager.dataSetChanged();
    }

    @Override
    public void onInvalidated() {
        this.viewPager.dataSetChanged();
    }
}
