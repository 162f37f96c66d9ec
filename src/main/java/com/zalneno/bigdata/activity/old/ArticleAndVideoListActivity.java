/*
 * Shows training content in two tabs, video first and article second, each backed by its own
 * fragment. initMember fills mList, wraps it in a TabViewPagerAdapter set on the ViewPager, and
 * then hands that pager to the tab strip. The layout views come from ButterKnife.bind in onCreate.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.adapter.TabViewPagerAdapter;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.PagerItemVO;
import com.zalneno.bigdata.fragment.TechnologyTrainingArticleFragment;
import com.zalneno.bigdata.fragment.TechnologyTrainingVideoFragment;
import com.zalneno.bigdata.view.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ArticleAndVideoListActivity extends BaseActivity {

    MyTabLayout technologyTrainingTab;
    ViewPager technologyTrainingTabViewpager;

    /**
     * Starts empty; initMember appends the two pages in tab order, each pairing a title with a new
     * fragment.
     */
    private List<PagerItemVO> mList = new ArrayList<>();

    @Override
    public void setLayout() {
        setTitle("农技培训");
        setContentLayout(R.layout.activity_article_and_video_list);

    }

    @Override
    public void initMember() {
        mList.add(new PagerItemVO("视频", new TechnologyTrainingVideoFragment()));
        mList.add(new PagerItemVO("文章", new TechnologyTrainingArticleFragment()));

        //嵌入viewPager
        technologyTrainingTabViewpager.setAdapter(new TabViewPagerAdapter(getFragmentManager(), mList));
        // Runs after setAdapter, so the pager already holds both pages when the tab strip receives
        // it.
        technologyTrainingTab.setViewPager(technologyTrainingTabViewpager);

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
        ButterKnife.bind(this);
    }
}
