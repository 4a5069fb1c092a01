/*
 * Feeds a FragmentPagerAdapter with a fixed two pages: position 0 builds a DollDetailFragment, and
 * any other position builds a RecentCatchFragment.
 */
package com.quavelor.mddwwj.home.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quavelor.mddwwj.home.ui.game.DollDetailFragment;
import com.quavelor.mddwwj.home.ui.game.RecentCatchFragment;

/**
 * The two pages below the game: the doll's detail images, then the recent catches, in the order of
 * GameActivity's tabs.
 */
class TabPagerAdapter extends FragmentPagerAdapter {

    TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The FragmentManager calls this only when it holds no fragment for that position yet, so
        // each page is made once and reused afterwards.
        return position == 0 ? new DollDetailFragment() : RecentCatchFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
