/*
 * Hosts the user's own shared listings as two pager tabs, one fragment for listings on sale and
 * one for listings taken down. A right-hand title button opens AddShareFarmActivity. When that
 * screen returns RESULT_OK for request 99, the on-sale fragment refreshes, and onRefreshList lets
 * callers refresh either tab by number.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.adapter.TabViewPagerAdapter;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.PagerItemVO;
import com.zalneno.bigdata.fragment.ShareSellFragment;
import com.zalneno.bigdata.fragment.ShareSoldOutFragment;
import com.zalneno.bigdata.view.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:  Description: 共享三农 我的共享
 */
public class ShareFarmManagerActivity extends BaseActivity {

    MyTabLayout tab;
    ViewPager viewpager;
    /**
     * The fragments are created once with the activity and kept in fields, so the refresh calls
     * reach the same instances that are handed to the pager.
     */
    private ShareSellFragment sellFragment = new ShareSellFragment();
    private ShareSoldOutFragment soldOutFragment = new ShareSoldOutFragment();
    private List<PagerItemVO> mList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_share_farm_manager);
        setTitle("共享管理");
        setRightText("发布共享");
    }

    @Override
    public void initMember() {
        // Tab index 0 is 出售中 (sellFragment) and tab index 1 is 已下架 (soldOutFragment).
        mList.add(new PagerItemVO("出售中", sellFragment));
        mList.add(new PagerItemVO("已下架", soldOutFragment));
        viewpager.setAdapter(new TabViewPagerAdapter(getFragmentManager(), mList));
        tab.setViewPager(viewpager);
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {
        Intent intent = new Intent(this, AddShareFarmActivity.class);
        // 99 is the request code that onActivityResult checks; other codes and a cancelled result
        // refresh nothing.
        startActivityForResult(intent, 99);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 && resultCode == RESULT_OK) {
            //发布后刷新出售中列表
            sellFragment.onRefresh();
        }
    }

    /**
     * type 1 refreshes the on-sale tab and 2 refreshes the taken-down tab; any other value does
     * nothing.
     */
    public void onRefreshList(int type) {
        switch (type) {
            case 1://刷新出售中列表
                sellFragment.onRefresh();
                break;
            case 2://刷新下架列表
                soldOutFragment.onRefresh();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tab and viewpager stay null until this bind, and initMember uses both.
        ButterKnife.bind(this);
    }

}
