/*
 * Callbacks for a pager's scroll state, its scroll progress in positions and pixels, and page
 * selection.
 */
package com.quavelor.mddwwj.pager;

public interface PageChangeListener {
    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
