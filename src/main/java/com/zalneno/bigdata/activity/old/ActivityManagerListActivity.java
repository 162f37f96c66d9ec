/*
 * Hosts two fragment tabs in a view pager with a tab strip: the activities the user released and
 * the activities the user applied to. The right title button opens AddActivityActivity for a
 * result. A RESULT_OK reply with the matching request code makes the release tab reload, so a
 * newly published activity can show up there. The base-class hooks for listeners, handler and
 * callBack do nothing here.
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
import com.zalneno.bigdata.fragment.ActivityMyApplyFragment;
import com.zalneno.bigdata.fragment.ActivityMyReleaseFragment;
import com.zalneno.bigdata.view.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动管理
 */
public class ActivityManagerListActivity extends BaseActivity {

    MyTabLayout tab;
    ViewPager viewpager;

    private ActivityMyReleaseFragment myReleaseFragment;
    private ActivityMyApplyFragment myApplyFragment;

    private List<PagerItemVO> mList = new ArrayList<>();

    /**
     * Request code that ties the add-activity result back to this screen; any other code, or a
     * result other than RESULT_OK, leaves the tabs untouched.
     */
    private final int REQUEST_IS_REFRESH = 99;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_activity_manage);
        setTitle("活动管理");
        setRightText("发布活动");
    }

    @Override
    public void initMember() {
        // Fragments are kept as fields so onActivityResult can reach myReleaseFragment. Tab order follows the
        // order of mList.
        myReleaseFragment = new ActivityMyReleaseFragment();
        myApplyFragment = new ActivityMyApplyFragment();

        mList.add(new PagerItemVO("我发布的活动", myReleaseFragment));
        mList.add(new PagerItemVO("我报名的活动", myApplyFragment));

        // The adapter takes each PagerItemVO's title and fragment, and the strip is linked only
        // after the pager has its adapter.
        TabViewPagerAdapter adapter = new TabViewPagerAdapter(getFragmentManager(), mList);
        viewpager.setAdapter(adapter);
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
        Intent intent = new Intent(this, AddActivityActivity.class);
        startActivityForResult(intent, REQUEST_IS_REFRESH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_IS_REFRESH && resultCode == RESULT_OK){
            // Only the release tab refreshes; the apply tab is left as it was.
            myReleaseFragment.onRefresh();
        }
    }

}
