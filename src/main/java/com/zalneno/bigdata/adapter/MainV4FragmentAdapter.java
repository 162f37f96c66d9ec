/*
 * Feeds a ViewPager from a fragment list that the caller owns: page n is fragmentList.get(n) and
 * the page count is the list size. The list is kept by reference, so the pages follow whatever
 * that list holds.
 */
package com.zalneno.bigdata.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of support fragments (the bottom tabs of MainActivity and
 * KeepAccountsMainActivity); the pages are the list's fragments in order.
 */
public class MainV4FragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList;

    public MainV4FragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return fragmentList != null ? fragmentList.size() : 0;
    }
}
