/*
 * Supplies a ViewPager with the fragments held in a list of PagerItemVO. It also gives MyTabLayout
 * the title, icon and selected icon from the same entry, so page i and tab i share one source.
 */
package com.zalneno.bigdata.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.ViewGroup;

import androidx.legacy.app.FragmentPagerAdapter;

import com.zalneno.bigdata.entity.PagerItemVO;
import com.zalneno.bigdata.view.MyTabLayout;

import java.util.List;

public class TabViewPagerAdapter extends FragmentPagerAdapter implements MyTabLayout.TabItemName {

    List<PagerItemVO> mList;

    public TabViewPagerAdapter(FragmentManager fm, List<PagerItemVO> plist) {
        super(fm);
        mList = plist;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager gets the fragment already stored in the entry, not a new one.
        return mList.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不销毁页面
    }

    /**
     * Since super.destroyItem is not called, the fragment manager is never told to detach pages
     * that scroll out.
     */
    @Override
    public String getTabName(int position) {
        return mList.get(position).getTitle();
    }

    @Override
    public int getDrawable(int position) {
        return mList.get(position).getDrawable();
    }

    @Override
    public int getDrawableSelect(int position) {
        return mList.get(position).getDrawableSelect();
    }
}
