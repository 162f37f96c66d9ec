/*
 * Shows two pages, the user's consultations and the user's replies, in a view pager with a custom
 * tab strip linked to it. initMember fills the page list in order, gives it to the adapter, and
 * then attaches the tab strip to the pager. addListener, setHandler, callBack and rightOnClick
 * have no work to do here.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.adapter.TabViewPagerAdapter;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.PagerItemVO;
import com.zalneno.bigdata.fragment.MyConsultFragment;
import com.zalneno.bigdata.fragment.MyReplyFragment;
import com.zalneno.bigdata.view.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyConsultListActivity extends BaseActivity {
    ViewPager viewpager;
    MyTabLayout tab;
    /**
     * The order of this list is the order of both the pages and their tab titles: consultations at
     * 0 and replies at 1.
     */
    private List<PagerItemVO> mList = new ArrayList<PagerItemVO>();


    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_my_consult_list);
        setTitle("我的咨询");
    }

    @Override
    public void initMember() {
        mList.add(new PagerItemVO("我的咨询", new MyConsultFragment()));
        mList.add(new PagerItemVO("我的回复", new MyReplyFragment()));
        // The adapter is set first, so the pager already holds both pages when the tab strip is
        // attached to it.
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

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are bound to their fields only after the base onCreate has returned.
        ButterKnife.bind(this);
    }
}
