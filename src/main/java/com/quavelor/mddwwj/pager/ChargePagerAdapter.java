/*
 * Serves a fixed list of fragments to a FragmentPagerAdapter. The page count is the list size, and
 * page i is element i cast to Fragment. The list is stored by reference, not copied, so later
 * changes to it alter what the adapter reports.
 */
package com.quavelor.mddwwj.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valnonor.util.Logger;

import java.util.List;

public class ChargePagerAdapter extends FragmentPagerAdapter {
    private List fragments;

    public ChargePagerAdapter(FragmentManager manager, List fragments) {
        super(manager);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        Logger.msg("-------------"+i);
        // An element that is not a Fragment throws ClassCastException here, and an index outside
        // the list throws from the list itself.
        return (Fragment) fragments.get(i);
    }

    @Override
    public int getItemPosition(Object object) {
        Logger.msg("--------2222-----"+object);
        // The default PagerAdapter answer is POSITION_UNCHANGED, so existing pages keep their
        // places.
        return super.getItemPosition(object);
    }
}
