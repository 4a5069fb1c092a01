/*
 * Supplies the home pager's pages: an "All" page first, then the server's doll types in order,
 * then a rank page last. getItem creates a UserRankFragment for the rank sentinel and a
 * DollListFragment with the type id for every other entry.
 */
package com.quavelor.mddwwj.home.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quavelor.mddwwj.home.ui.doll.DollListFragment;
import com.quavelor.mddwwj.home.ui.rank.UserRankFragment;
import com.quavelor.mddwwj.home.vo.DollTypeResp;

import java.util.ArrayList;
import java.util.List;

class MainTabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Recognised by reference in getItem, so a server type that also has id "-1" still gets a
     * DollListFragment.
     */
    private static final DollTypeResp.DollType RANK_TYPE = new DollTypeResp.DollType("-1", "排行榜");
    /**
     * Its empty id is what the "All" page's DollListFragment receives.
     */
    private static final DollTypeResp.DollType ALL_TYPE = new DollTypeResp.DollType("", "全部");
    private List<DollTypeResp.DollType> mTypeList = new ArrayList<>();

    public MainTabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        DollTypeResp.DollType type = mTypeList.get(position);
        // A null entry from the server list yields a null fragment.
        if (type == null) {
            return null;
        }

        if (type == RANK_TYPE) {
            return new UserRankFragment();
        }

        return DollListFragment.newInstance(type.id);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        DollTypeResp.DollType type = mTypeList.get(position);

        return type.name;
    }

    @Override
    public int getCount() {
        return mTypeList.size();
    }

    /**
     * Rebuilds the list from scratch: for example, server types [A, B] become [All, A, B, Rank],
     * so getCount is 4. The argument must not be null.
     */
    public void updateTagList(List<DollTypeResp.DollType> dollTypeList) {
        mTypeList.clear();

        mTypeList.add(ALL_TYPE);
        mTypeList.addAll(dollTypeList);
        mTypeList.add(RANK_TYPE);

        notifyDataSetChanged();
    }
}
