/*
 * Shows two pages, a training list and a teacher list, in a view pager under two tab text views.
 * initMember builds the page list and the adapter. Tab clicks and page swipes both end up in
 * updateTabStatus, which swaps backgrounds and text colors so that the selected tab looks
 * highlighted. The teacher fragment is kept in a field so that notifyToRefresh can pass a refresh
 * request to it. initMember and addListener use the bound views, so they depend on binding having
 * already run.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.adapter.TabViewPagerAdapter;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.PagerItemVO;
import com.zalneno.bigdata.fragment.MyAttentionTeacherFragment;
import com.zalneno.bigdata.fragment.MyAttentionTrainingFragment;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionActivity extends BaseActivity {
    ViewPager myAttentionViewpager;
    TextView attentionTvLeftTab;
    TextView attentionTvRightTab;
    /**
     * Pages backing the adapter. An item's index in this list is its pager position, so index 0
     * belongs to the left tab and index 1 to the right tab.
     */
    private List<PagerItemVO> mList = new ArrayList<PagerItemVO>();
    /**
     * These constants follow the list order in initMember: TAB_LEFT selects the training page and
     * TAB_RIGHT the teacher page.
     */
    private final int TAB_LEFT = 0;
    private final int TAB_RIGHT = 1;

    /**
     * Kept so that notifyToRefresh reaches the same instance the pager shows.
     */
    MyAttentionTeacherFragment attentionExpertFragment;

    @Override
    public void setLayout() {
        setTitle("我的关注");
        setContentLayout(R.layout.activity_my_attention);
    }

    @Override
    public void initMember() {
        mList.add(new PagerItemVO("培训", new MyAttentionTrainingFragment()));
        attentionExpertFragment = new MyAttentionTeacherFragment();
        mList.add(new PagerItemVO("教师", attentionExpertFragment));
        // The adapter receives the list in insertion order, which puts the training fragment at
        // position 0 and the teacher fragment at position 1.
        myAttentionViewpager.setAdapter(new TabViewPagerAdapter(getFragmentManager(), mList));
    }

    /**
     * For either tab, the styling is updated first and the pager then moves to the matching page.
     * Any other view id is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.attention_tv_left_tab:
                updateTabStatus(TAB_LEFT);
                myAttentionViewpager.setCurrentItem(TAB_LEFT);
                break;
            case R.id.attention_tv_right_tab:
                updateTabStatus(TAB_RIGHT);
                // If the page actually changes, onPageSelected runs updateTabStatus again with the
                // same position, which only reapplies the same styling.
                myAttentionViewpager.setCurrentItem(TAB_RIGHT);
                break;
            default:
                break;
        }
    }

    /**
     * The selected tab gets the grey shape and white text (0xFFFFFFFF), and the other tab gets the
     * white shape and text color 0xFF37B5B4. For example, position 1 leaves the left tab white
     * with 0xFF37B5B4 text and the right tab grey with white text. A position other than 0 or 1
     * changes nothing.
     */
    private void updateTabStatus(int position) {
        switch (position) {
            case TAB_LEFT:
                attentionTvLeftTab.setBackgroundResource(R.drawable.shape_left_rec_circle_grey);
                attentionTvRightTab.setBackgroundResource(R.drawable.shape_right_rec_circle_white);
                attentionTvLeftTab.setTextColor(0xFFFFFFFF);
                attentionTvRightTab.setTextColor(0xFF37B5B4);
                break;
            case TAB_RIGHT:
                attentionTvLeftTab.setBackgroundResource(R.drawable.shape_left_rec_circle_white);
                attentionTvRightTab.setBackgroundResource(R.drawable.shape_right_rec_circle_grey);
                attentionTvLeftTab.setTextColor(0xFF37B5B4);
                attentionTvRightTab.setTextColor(0xFFFFFFFF);
                break;
            default:
                break;
        }
    }

    @Override
    public void addListener() {
        // Keeps the tab styling in step when the user swipes instead of tapping: swiping to page 1
        // calls updateTabStatus(1).
        myAttentionViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabStatus(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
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

    /**
     * attentionExpertFragment is assigned only in initMember, so this has to be called after
     * initMember has run.
     */
    public void notifyToRefresh() {
        attentionExpertFragment.onRefresh();
    }
}
