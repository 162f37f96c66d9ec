/*
 * Shows two tabs of PersonnelDemandFragment in a ViewPager and a right-side drawer that filters
 * them by talent title, city, county and salary range. Talent titles come from
 * BusinessPersonnelService through mHandler into callBack, which fills the tag flow. Province,
 * city and county lists come from DBhelper and cascade, so choosing a province reloads the cities
 * and choosing a city reloads the counties. Each choice is stored in a string field. Confirm sends
 * these fields to the fragment on the current tab, and reset clears them. When started with the
 * "mytalents" key, the drawer lists are never set up and each fragment receives myTalents=true.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.adapter.LevelListViewAdapter;
import com.zalneno.bigdata.api.BusinessPersonnelService;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.db.DBhelper;
import com.zalneno.bigdata.db.Level;
import com.zalneno.bigdata.entity.TalentTitleVO;
import com.zalneno.bigdata.fragment.PersonnelDemandFragment;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.privedor.dachshundtablayout.DachshundTabLayout;
import com.privedor.dachshundtablayout.indicators.LineMoveIndicator;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class PersonnelServiceListActivity extends BaseActivity {

    /**
     * Filled by the generated ViewBinder when ButterKnife.bind runs in onCreate.
     */
    DachshundTabLayout tabLayout;
    ViewPager viewPager;
    //筛选
    DrawerLayout drawerLayout;
    TagFlowLayout flowLayout;
    ListView lvProvince;
    ListView lvCity;
    ListView lvCounty;
    EditText editLowPrice;
    EditText editHighPrice;
    View view1;
    View view2;
    View view3;

    /**
     * Built once in initMember. Index i holds the fragment for title[i], and MyPagerAdapter
     * returns these same instances.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private MyPagerAdapter adapter;
    private String[] title = {"人才需求", "人力供应"};

    /**
     * Set only when the "key" extra equals "mytalents". It is passed to every fragment and decides
     * whether the filter drawer is set up.
     */
    private boolean myTalents = false;  //是否从我的农活帮进入

    private TagAdapter<TalentTitleVO> tagAdapter;
    private List<TalentTitleVO> titleVOList = new ArrayList<>();

    private DBhelper bhelper;
    private ArrayList<Level> provinceList = new ArrayList<>();

    private ArrayList<Level> cityList = new ArrayList<>();

    private ArrayList<Level> countyList = new ArrayList<>();

    /**
     * provincePosition, cityPosition and countyPosition are only read during the first load.
     * Because all three are 0, the start-up city list belongs to the first province and the county
     * list belongs to that list's first city.
     */
    private int provincePosition = 0;

    private int cityPosition = 0;

    private int countyPosition = 0;

    private LevelListViewAdapter provinceAdapter;

    private LevelListViewAdapter cityAdapter;

    private LevelListViewAdapter countyAdapter;

    /**
     * Changed by onPageSelected. onViewClicked uses it to choose which fragment receives the
     * filter.
     */
    private int viewPagerIndex = 0;    //viewPager中fragment当前的下标

    /**
     * An empty string stands for no filter on that field. Reset puts all five fields back to "".
     */
    private String titleCode = "";   //人才标题代码
    private String cityCode = "";   //市级代码
    private String countyCode = "";   //县级代码
    private String lowPrice = "";   //最低薪酬
    private String highPrice = "";   //最高薪酬

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_personnel_service_list);
    }

    @Override
    public void initMember() {
        tabLayout.setAnimatedIndicator(new LineMoveIndicator(tabLayout));

        getIntent().getSerializableExtra("key");

        // hasExtra is checked first, so equals is only called when the extra exists.
        if (getIntent().hasExtra("key") && getIntent().getSerializableExtra("key").equals("mytalents")) {
            myTalents = true;
            setTitle("我的农活帮");
            setRightText("");
        } else {
            setTitle("农活帮");
            setRightText("筛选");

            // This must be created before setProvince, because getProvince, getCity and getCounty
            // all read through bhelper.
            bhelper = new DBhelper(this);

            // The order matters: setCity reads provinceList from setProvince, and setCounty reads
            // cityList from setCity.
            setProvince();
            setCity();
            setCounty();
            // Starts with no province highlighted and the city and county columns hidden until a
            // province is tapped.
            hideView();
            // The reply arrives on mHandler as MSG_GET_TALENT_TITLES_SUCCESS and is handled by
            // callBack.
            BusinessPersonnelService.getTalentTitles(this, mHandler);
        }

        // Creates one fragment per tab title. postType is the tab index as a string, so the first
        // tab gets "0" and the second gets "1".
        for (int i = 0; i < title.length; i++) {
            PersonnelDemandFragment demandFragment = new PersonnelDemandFragment();
            fragments.add(demandFragment);
            Bundle bundle = new Bundle();
            bundle.putString("postType", String.valueOf(i));
            bundle.putBoolean("myTalents", myTalents);
            demandFragment.setArguments(bundle);
        }
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        // A limit equal to the number of titles (2) keeps both pages alive while the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(title.length);
        viewPager.setAdapter(adapter);
        // Tab labels come from MyPagerAdapter.getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    //隐藏筛选栏
    private void hideView() {
        // provinceAdapter is null when the database returned no provinces. Position -1 clears the
        // province highlight.
        if (provinceAdapter != null) {
            provinceAdapter.setSelectedPositionNoNotify(-1, provinceList);
            provinceAdapter.notifyDataSetChanged();
        }
        // INVISIBLE rather than GONE keeps the space of the hidden columns in the layout.
        lvCity.setVisibility(View.INVISIBLE);
        lvCounty.setVisibility(View.INVISIBLE);
        view2.setVisibility(View.INVISIBLE);
    }

    //显示筛选栏
    private void showView() {
        lvCity.setVisibility(View.VISIBLE);
        lvCounty.setVisibility(View.VISIBLE);
        view2.setVisibility(View.VISIBLE);
    }

    @Override
    public void addListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                viewPagerIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tapped position indexes titleVOList, which callBack sets to the same list
                // the tag adapter shows.
                titleCode = titleVOList.get(position).getCode();
                return false;
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only the title-list success message is handled; any other what value is ignored.
                switch (msg.what) {
                    case MSG.MSG_GET_TALENT_TITLES_SUCCESS:
                        callBack(msg.obj);
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // msg.obj is turned into a string and parsed as a JSON list of TalentTitleVO. The new list
        // replaces titleVOList, so tag click positions match what is displayed.
        titleVOList = FastJsonUtil.getListBean(object.toString(), TalentTitleVO.class);
        tagAdapter = new TagAdapter<TalentTitleVO>(titleVOList) {
            @Override
            public View getView(FlowLayout parent, int position, TalentTitleVO titleVO) {
                // Inflated with attachToRoot false, because TagFlowLayout adds the returned view
                // itself.
                TextView textView = (TextView) mInflater.inflate(R.layout.view_text_title, flowLayout, false);
                textView.setText(titleVO.getName());
                return textView;
            }
        };
        flowLayout.setAdapter(tagAdapter);
    }

    @Override
    public void rightOnClick() {
        // Toggles the end-side drawer each time the right-hand title text is tapped.
        if (drawerLayout.isDrawerVisible(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        // The fragment for the current tab is looked up before the switch, but only the confirm
        // branch uses it.
        PersonnelDemandFragment fragment = (PersonnelDemandFragment) fragments.get(viewPagerIndex);
        switch (view.getId()) {
            case R.id.tv_reset: //重置
                // Reset clears the stored filter and the inputs but sends nothing to the fragment,
                // so the list keeps its current filter until confirm is pressed.
                titleCode = "";
                cityCode = "";
                countyCode = "";
                lowPrice = "";
                highPrice = "";
                if (tagAdapter != null) {
                    // Called with no arguments, this clears every selected tag.
                    tagAdapter.setSelectedList();
                }
                editLowPrice.setText("");
                editHighPrice.setText("");
                hideView();
                break;
            case R.id.tv_confirm: //确定
                // The salary bounds are read from the inputs only at confirm time and passed on as
                // typed, which may be empty.
                lowPrice = editLowPrice.getText().toString();
                highPrice = editHighPrice.getText().toString();
                // Only the fragment on the visible tab gets the values; the other tab keeps
                // whatever it received before.
                fragment.setValue(titleCode,cityCode,countyCode,lowPrice,highPrice);
                drawerLayout.closeDrawer(Gravity.END);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open drawer first and returns true to consume the key; otherwise normal
        // back handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && this.drawerLayout.isDrawerVisible(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setProvince() {
        provinceList = getProvince();
        // With no provinces in the database, no adapter or click listener is created.
        if (!provinceList.isEmpty()) {
            provinceAdapter = new LevelListViewAdapter(this, provinceList);
            provinceAdapter.setSelectedPositionNoNotify(-1, provinceList);
            lvProvince.setAdapter(provinceAdapter);
            provinceAdapter.setOnItemClickListener(new LevelListViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // A province tap shows the city and county columns, loads that province's
                    // cities, then loads the counties of the first city, with index 0 selected in
                    // both. For example, tapping province 3 queries cities by province 3's code
                    // and then counties by the code of the first of those cities. cityCode and
                    // countyCode are not changed here.
                    showView();
                    cityList.clear();
                    if (!provinceList.isEmpty()) {
                        cityList = getCity(provinceList.get(position).getCode());
                        cityAdapter.notifyDataSetChanged();
                        cityAdapter.setSelectedPositionNoNotify(0, cityList);
                        lvCity.smoothScrollToPosition(0);
                    } else {
                        cityAdapter.notifyDataSetChanged();
                    }
                    countyList.clear();
                    if (!cityList.isEmpty()) {
                        countyList = getCounty(cityList.get(0).getCode());
                        countyAdapter.notifyDataSetChanged();
                        countyAdapter.setSelectedPositionNoNotify(0, countyList);
                        lvCounty.smoothScrollToPosition(0);
                    } else {
                        countyAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    private void setCity() {
        // At start-up the cities are those of the province at provincePosition (0).
        cityList = getCity(provinceList.get(provincePosition).getCode());
        if (!cityList.isEmpty()) {
            cityAdapter = new LevelListViewAdapter(this, cityList);
            cityAdapter.setSelectedPositionNoNotify(cityPosition, cityList);
            lvCity.setAdapter(cityAdapter);
            cityAdapter.setOnItemClickListener(new LevelListViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    countyList.clear();
                    if (!cityList.isEmpty()) {
                        // A city tap stores its code, then reloads the counties of that city with
                        // the first one selected.
                        cityCode = cityList.get(position).getCode();
                        countyList = getCounty(cityList.get(position).getCode());
                        countyAdapter.notifyDataSetChanged();
                        countyAdapter.setSelectedPositionNoNotify(0, countyList);
                        lvCounty.smoothScrollToPosition(0);
                    } else {
                        countyAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    private void setCounty() {
        // At start-up the counties are those of the city at cityPosition (0) in the list just
        // loaded.
        countyList = getCounty(cityList.get(cityPosition).getCode());
        if (!countyList.isEmpty()) {
            countyAdapter = new LevelListViewAdapter(this, countyList);
            countyAdapter.setSelectedPositionNoNotify(countyPosition, countyList);
            lvCounty.setAdapter(countyAdapter);
            countyAdapter.setOnItemClickListener(new LevelListViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // A county tap only stores its code; nothing else updates until confirm.
                    countyCode = countyList.get(position).getCode();
                }
            });
        }
    }

    /**
     * 查询所有省级
     */
    public ArrayList<Level> getProvince() {
        // These lookups need bhelper, which initMember creates only outside the "mytalents" mode.
        return bhelper.getProvince();
    }

    /**
     * 查询所有市级
     */
    public ArrayList<Level> getCity(String fcode) {
        // fcode is the code of the parent province; getCounty below takes the parent city's code.
        return bhelper.getCity(fcode);
    }

    /**
     * 查询所有县级
     */
    public ArrayList<Level> getCounty(String fcode) {
        return bhelper.getCounty(fcode);
    }


    /**
     * Serves the activity's fragments list and title array, with page position i matching
     * fragments[i] and title[i].
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        private MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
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
