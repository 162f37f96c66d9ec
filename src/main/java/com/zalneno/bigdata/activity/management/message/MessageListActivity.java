/*
 * Shows messages in three tabs, each backed by its own MsgListFragment, with a right-hand button
 * that opens the message search screen. initMember builds the pages, gives them to the pager
 * through TabViewPagerAdapter, and links the tab strip to the pager.
 */
package com.zalneno.bigdata.activity.management.message;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.adapter.TabViewPagerAdapter;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.PagerItemVO;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.view.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>类描述：短信通知 类名：MessageListActivity</p>
 */
public class MessageListActivity extends BaseActivity {
    MyTabLayout tab;
    ViewPager viewpager;
    private List<PagerItemVO> mList = new ArrayList<PagerItemVO>();
    /**
     * Tab titles for all, viewed and not yet viewed messages; each title's index, 0 to 2, is also
     * the type argument its fragment receives.
     */
    private String[] title = {"全部", "已查看", "待查看"};

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_msg_list);
        setTitle("消息列表");
        setRightText("搜索");
    }

    @Override
    public void initMember() {
        for (int i = 0; i < title.length; i++) {
            MsgListFragment fragment = new MsgListFragment();
            Bundle bundle = new Bundle();
            // type is the tab index as text, so the first tab gets "0", the second "1" and the
            // third "2".
            bundle.putString("type", String.valueOf(i));
            fragment.setArguments(bundle);
            mList.add(new PagerItemVO(title[i], fragment));
        }
        viewpager.setAdapter(new TabViewPagerAdapter(getFragmentManager(), mList));
        // The limit equals the page count, so all three fragments stay created while switching
        // tabs.
        viewpager.setOffscreenPageLimit(title.length);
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
        // The search button opens SearchMsgListActivity.
        GotoUtil.gotoActivity(activity, SearchMsgListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
