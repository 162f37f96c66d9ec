/*
 * Shows one production plan across three tabbed fragments (today's recommendation, production
 * plan, farming records) and lets the user switch to another plan. The starting plan comes from
 * the intent's ProductPlanListVO, and its id, region name and address go to every fragment as
 * arguments. BusinessPlan.getPlanAllList fetches all plans; the handler passes the reply to
 * callBack, which parses it into planList and loads the picker. Picking a plan changes planId, the
 * header and the validity text, and pushes the new id into all three fragments. The top-right
 * action opens bookkeeping for the current planId.
 */
package com.zalneno.bigdata.activity.old;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessPlan;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.PlanVoSimpleVO;
import com.zalneno.bigdata.entity.ProductPlanListVO;
import com.zalneno.bigdata.fragment.PlanFarmingRecordFragment;
import com.zalneno.bigdata.fragment.PlantProductionFragment;
import com.zalneno.bigdata.fragment.PlantToadyRecommendFragment;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.privedor.dachshundtablayout.DachshundTabLayout;
import com.privedor.dachshundtablayout.indicators.LineMoveIndicator;

import java.util.ArrayList;
import java.util.List;

public class StandardProductionDetailActivity extends BaseActivity {

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.layout_top_select)
    LinearLayout layoutTopSelect;
    @Bind(R.id.tab_layout)
    DachshundTabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.tv_time)
    TextView tvTime;
    /**
     * The order of these titles must match the order in which fragments are added, since the
     * adapter indexes both by position.
     */
    private String[] title = new String[]{"今日推荐", "生产计划", "农事记录"};
    private MyPagerAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    private String planId = "";
    private String city = "";
    /**
     * Stays empty until the plan list reply arrives, and the top selector does nothing while it is
     * empty.
     */
    private List<PlanVoSimpleVO> planList = new ArrayList<>();
    private OptionsPickerView pvPlan;
    private ProductPlanListVO vo = new ProductPlanListVO();
    PlantToadyRecommendFragment fragment1;
    PlantProductionFragment fragment2;
    PlanFarmingRecordFragment fragment3;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_standard_production_detail);
        setTitle("标准化生产详情");
        setRightText("农事记账");
    }

    @Override
    public void initMember() {
        // The ProductPlanListVO extra is required here, since vo is dereferenced right after.
        vo = (ProductPlanListVO) getIntent().getSerializableExtra("ProductPlanListVO");
        planId = vo.getId();
        tvName.setText("（" + DateUtil.getDate(vo.getSeedDate(), DateStyle.YYYY_MM_DD) + " 种植）\n" + vo.getCropType().getName());
        // callBack reads pvPlan, which is built further down in this method, so the reply must be
        // handled after initMember finishes, as happens when it arrives through mHandler's queue.
        BusinessPlan.getPlanAllList(StandardProductionDetailActivity.this, mHandler);
        tabLayout.setAnimatedIndicator(new LineMoveIndicator(tabLayout));//设置tab下划线移动Indicator
        fragment1 = new PlantToadyRecommendFragment();
        fragment2 = new PlantProductionFragment();
        fragment3 = new PlanFarmingRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("planId", planId);

        // The most specific region present wins, county over city over province. With a province
        // and a city but no county, the city name is used; with no standard at all, city stays
        // empty.
        if (vo.getProductStandard() != null) {
            if (vo.getProductStandard().getProvince() != null) {
                city = vo.getProductStandard().getProvince().getName();
            }
            if (vo.getProductStandard().getCity() != null) {
                city = vo.getProductStandard().getCity().getName();
            }
            if (vo.getProductStandard().getCounty() != null) {
                city = vo.getProductStandard().getCounty().getName();
            }
        }
        bundle.putString("city", city);
        bundle.putString("address",vo.getFullAddress());
        // All three fragments share one Bundle, so they start with the same planId, city and
        // address.
        fragment1.setArguments(bundle);
        fragment2.setArguments(bundle);
        fragment3.setArguments(bundle);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        // A limit equal to the tab count (3) keeps all three pages attached while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(title.length);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(title.length);
        tabLayout.setupWithViewPager(viewPager);
        pvPlan = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String select = planList.get(options1).getCropName();
                // options1 is the chosen row in planList; only the first picker level is used.
                planId = planList.get(options1).getId();
                tvName.setText("（" + DateUtil.getDate(planList.get(options1).getSeedDate(), DateStyle.YYYY_MM_DD) + " 种植）\n" + select);
                fragment1.updatePlanId(planId);
                fragment2.updatePlanId(planId);
                fragment3.updatePlanId(planId);
                // setTopView writes tvTime only for paid plans, so choosing a free plan leaves the
                // previous text in place.
                setTopView(planList.get(options1).getIsFree(),planList.get(options1).getLeaveValidDay());
            }

        }).setSubCalSize(16).setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
    }

    @Override
    public void addListener() {
        layoutTopSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens only after the plan list has loaded with at least one plan.
                if (planList != null && planList.size() > 0)
                    pvPlan.show();
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG.MSG_GET_PLAN_ALL_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // The reply's planVoList array replaces any earlier list, and the picker then lists these
        // entries.
        planList = FastJsonUtil.getListBean(object.toString(),"planVoList", PlanVoSimpleVO.class);
        pvPlan.setPicker(planList);
    }

    /**
     * Only plans with isFree not 0 get text: day 5 shows five days remaining, and day 0 or less
     * shows less than one day.
     */
    public void setTopView(int isFree,int day){
        if (0!=isFree){
            if (day>0){
                tvTime.setText("剩余有效期\n"+day+"天");
            }else{
                tvTime.setText("剩余有效期\n不足1天");
            }
        }
    }

    @Override
    public void rightOnClick() {
        // Copies the currently selected planId into vo, so bookkeeping opens for the plan now on
        // screen rather than the one first passed in.
        vo.setId(planId);
        GotoUtil.gotoActivity(this, KeepAccountsMainActivity.class, "ProductPlanListVO", vo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        private MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instances, so positions 0, 1 and 2 map to recommendation,
            // production and records.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }

}
