/*
 * Lists production standards in a refreshable list and narrows them with two pop-up filter tabs,
 * one for crop and one for region. initMember reads provinces and cities from the city.txt asset,
 * requests the crop classification, sets up the adapter and fires the first standard query. The
 * handler sends the classification result to setType, which builds both filter groups from the
 * loaded lists, and sends the standard list to callBack, which replaces the adapter contents.
 * Picking a tab stores codes or names in the filter fields and re-queries through onRefresh;
 * tapping a row opens the detail screen.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.ccj.poptabview.PopTabView;
import com.ccj.poptabview.base.BaseFilterTabBean;
import com.ccj.poptabview.bean.FilterGroup;
import com.ccj.poptabview.bean.FilterTabBean;
import com.ccj.poptabview.listener.OnPopTabSetListener;
import com.ccj.poptabview.loader.PopEntityLoaderImp;
import com.ccj.poptabview.loader.ResultLoaderImp;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessPlan;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.CityVO;
import com.zalneno.bigdata.entity.CropListVO;
import com.zalneno.bigdata.entity.ProductStandardVO;
import com.zalneno.bigdata.toolkit.ActivityTaskManager;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.SelectProductionHolderV2;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 选择生产标准(筛选大类)
 */
public class SelectProductionActivityV2 extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnPopTabSetListener {

    /**
     * Created in initMember; addListener calls methods on it, so it relies on initMember having
     * run first.
     */
    private RecyclerArrayAdapter adapter;
    private List<ProductStandardVO> voList = new ArrayList<>();
    /**
     * Filter values that onRefresh passes to the standard query; they start empty and are set back
     * to empty when the nationwide region entry is picked.
     */
    private String provinceName = "";
    private String cityName = "";
    private String countyName = "";
    private String cropTypeCode = "";
    private String suitCropCode = "";
    /**
     * Provinces with their cities, parsed from the asset; getMyData2 builds the region tabs from
     * it, so it must be loaded before setType runs.
     */
    private List<CityVO> list3 = new ArrayList<>();
    /**
     * Crop categories from the classification response; getMyData1 builds the crop tabs from it.
     */
    private List<CropListVO> list = new ArrayList<>();
    /**
     * Children of every category, appended one after another by setType.
     */
    private List<CropListVO.ChildListBean> list2 = new ArrayList<>();
    /**
     * Set by the view binder during ButterKnife.bind in onCreate.
     */
    EasyRecyclerView recyclerView;
    PopTabView expandPop;


    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_select_production_v2);
        setTitle("选择生产标准");
    }

    @Override
    public void initMember() {
        try {
            // Reads the whole asset into one buffer sized by available(), and new String decodes
            // it with the platform's default charset; on IOException list3 stays empty, so the
            // region group holds only the nationwide entry.
            InputStream is = getAssets().open("city.txt");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String json = new String(buffer);
            list3 = FastJsonUtil.getListBeanNoKey(json, CityVO.class);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Asynchronous; the result comes back through mHandler as
        // MSG_GET_CROP_CLASSIFICATION_SUCCESS, after list3 has already been read above.
        BusinessPlan.getCropClassification(this, mHandler);

        recyclerView.addItemDecoration(Utils.setSpaceDecoration(this, false, true, false));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is assigned inside the call so that the listeners added later can refer to
        // it; each row is a SelectProductionHolderV2.
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<ProductStandardVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SelectProductionHolderV2(parent);
            }
        });
        // First load, with every filter field still empty.
        onRefresh();
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        // Both the show and click callbacks of the error view call resumeMore.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes the tapped standard under the key "ProductStandardVO", which
                // SelectProductionDetailActivity reads back in initMember.
                GotoUtil.gotoActivity(SelectProductionActivityV2.this, SelectProductionDetailActivity.class, "ProductStandardVO", adapter.getAllData().get(position));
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
                    case MSG.MSG_QUERY_PRODUCT_STANDARD_SUCCESS: {
                        callBack(msg.obj);
                        break;
                    }
                    case MSG.MSG_GET_CROP_CLASSIFICATION_SUCCESS: {
                        setType(msg.obj);
                        break;
                    }
                    // Both failure messages share one branch that shows the text carried in
                    // msg.obj.
                    case MSG.MSG_QUERY_PRODUCT_STANDARD_FIELD:
                    case MSG.MSG_GET_CROP_CLASSIFICATION_FIELD: {
                        showToast(msg.obj.toString());
                        break;
                    }

                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // Takes the productStandardList array from the response; clearing first makes each result
        // replace the list rather than add to it.
        voList = FastJsonUtil.getListBean(object.toString(), "productStandardList", ProductStandardVO.class);
        adapter.clear();
        adapter.addAll(voList);
    }

    private void setType(Object object) {
        list = FastJsonUtil.getListBean(object.toString(), "cropList", CropListVO.class);

        // Returns before touching expandPop, so a null or empty cropList adds no filter tabs at
        // all.
        if (list == null || list.size() <= 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getChildList().size(); j++) {
                list2.add(list.get(i).getChildList().get(j));
            }
        }

        FilterGroup filterGroup1 = getMyData1();
        FilterGroup filterGroup2 = getMyData2();

        // Registers this activity to receive selections and sets the loaders before any tab is
        // added.
        expandPop.setOnPopTabSetListener(this)
                .setPopEntityLoader(new PopEntityLoaderImp())
                .setResultLoader(new ResultLoaderImp());

        // onPopTabSet treats index 0 as the crop filter and index 1 as the region filter, matching
        // the order the groups are added here.
        expandPop.addFilterItem(filterGroup1.getTab_group_name(), filterGroup1.getFilter_tab(), filterGroup1.getTab_group_type(), filterGroup1.getSingle_or_mutiply());
        expandPop.addFilterItem(filterGroup2.getTab_group_name(), filterGroup2.getFilter_tab(), filterGroup2.getTab_group_type(), filterGroup2.getSingle_or_mutiply());
    }

    /**
     * Builds the crop group: a leading "全部分类" entry whose single child "全部" has an empty id, then
     * one first-level entry per category, keyed by its code, whose children are that category's
     * crops keyed by their codes. With two categories the group holds three first-level entries.
     */
    public FilterGroup getMyData1() {
        FilterGroup mTabGroup1 = new FilterGroup();
        mTabGroup1.setTab_group_name("农产品种");
        mTabGroup1.setTab_group_type(2);
        mTabGroup1.setSingle_or_mutiply(1);
        List<BaseFilterTabBean> singleFilterList = new ArrayList<>();

        //1级（全部分类）
        FilterTabBean singleFilterBean = new FilterTabBean();
        List<FilterTabBean.ChildTabBean> secondFilterList = new ArrayList<>();
        FilterTabBean.ChildTabBean secondFilterBean = new FilterTabBean.ChildTabBean();
        secondFilterBean.setTab_name("全部");
        secondFilterBean.setTab_id("");
        secondFilterList.add(secondFilterBean);

        singleFilterBean.setTab_name("全部分类");
        singleFilterBean.setTab_id("");
        singleFilterBean.setTabs(secondFilterList);
        singleFilterList.add(singleFilterBean);

        //1级（作物大类）
        for (int i = 0; i < list.size(); i++) {
            singleFilterBean = new FilterTabBean();
            singleFilterBean.setTab_id(list.get(i).getCode());
            singleFilterBean.setTab_name(list.get(i).getName());

            //2级（具体作物）
            List<FilterTabBean.ChildTabBean> filterList = new ArrayList<>();
            for (int j = 0; j < list.get(i).getChildList().size(); j++) {
                secondFilterBean = new FilterTabBean.ChildTabBean();
                secondFilterBean.setTab_id(list.get(i).getChildList().get(j).getCode());
                secondFilterBean.setTab_name(list.get(i).getChildList().get(j).getName());
                filterList.add(secondFilterBean);
            }
            singleFilterBean.setTabs(filterList);
            singleFilterList.add(singleFilterBean);
        }

        mTabGroup1.setFilter_tab(singleFilterList);
        return mTabGroup1;
    }

    /**
     * Builds the region group: a first "全国" entry with one child of the same name and no id, then
     * one entry per province whose children are a "全省" item followed by one item per city. A
     * province with three cities gets four children; a province with no cities gets none, because
     * "全省" is added only alongside the first city.
     */
    public FilterGroup getMyData2() {
        FilterGroup mTabGroup1 = new FilterGroup();
        mTabGroup1.setTab_group_name("所在地区");
        mTabGroup1.setTab_group_type(2);
        mTabGroup1.setSingle_or_mutiply(1);
        List<BaseFilterTabBean> singleFilterList = new ArrayList<>();

        //1级里第一项的全国
        FilterTabBean singleFilterBean = new FilterTabBean();
        List<FilterTabBean.ChildTabBean> secondFilterList = new ArrayList<>();
        FilterTabBean.ChildTabBean secondFilterBean = new FilterTabBean.ChildTabBean();
        secondFilterBean.setTab_name("全国");
        secondFilterList.add(secondFilterBean);
        singleFilterBean.setTab_name("全国");
        singleFilterBean.setTabs(secondFilterList);
        singleFilterList.add(singleFilterBean);

        //1级（各省份）
        for (int i = 0; i < list3.size(); i++) {
            singleFilterBean = new FilterTabBean();
            singleFilterBean.setTab_name(list3.get(i).getProvinceName());
            //2级（全省及各城市）
            List<FilterTabBean.ChildTabBean> filterList = new ArrayList<>();

            for (int j = 0; j < list3.get(i).getCitys().size(); j++) {
                secondFilterBean = new FilterTabBean.ChildTabBean();
                // Runs once per province, just before its first city, so "全省" always heads the
                // child list.
                if (j == 0) {
                    FilterTabBean.ChildTabBean provinceFilterBean = new FilterTabBean.ChildTabBean();
                    provinceFilterBean.setTab_name("全省");
                    provinceFilterBean.setTab_id(list3.get(i).getProvinceName());
                    filterList.add(provinceFilterBean);
                }
                secondFilterBean.setTab_name(list3.get(i).getCitys().get(j).getCitysName());
                // The id carries the province name while the tab name carries the city, so
                // onPopTabSet can receive both from one selection.
                secondFilterBean.setTab_id(list3.get(i).getProvinceName());
                filterList.add(secondFilterBean);
            }

            singleFilterBean.setTabs(filterList);
            singleFilterList.add(singleFilterBean);
        }

        mTabGroup1.setFilter_tab(singleFilterList);
        return mTabGroup1;

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Re-queries with the current filter fields; the result arrives on mHandler as
     * MSG_QUERY_PRODUCT_STANDARD_SUCCESS.
     */
    @Override
    public void onRefresh() {
        BusinessPlan.queryProductStandardV2(this, provinceName, cityName, countyName, cropTypeCode, suitCropCode, mHandler);
    }

    /**
     * When a launched screen returns RESULT_OK, passes the OK result on, then finishes if
     * StandardProductionActivity is already tracked by the task manager, and otherwise opens it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            if (ActivityTaskManager.getInstance().hasActivity(StandardProductionActivity.class)) {
                finish();
            } else {
                GotoUtil.gotoActivity(this, StandardProductionActivity.class, true);
            }
        }
    }

    @Override
    public void onPopTabSet(int index, String lable, Object params, String value) {
        switch (index) {
            case 0: {
                suitCropCode = params + "";
                break;
            }
            case 1: {
                if ("全国".equals(value)) {
                    provinceName = "";
                    cityName = "";
                    countyName = "";
                } else if ("全省".equals(value)) {
                    provinceName = params + "";
                    cityName = "";
                    countyName = "";
                } else {
                    provinceName = params + "";
                    cityName = value;
                    countyName = "";
                }
                break;
            }
        }
        onRefresh();
    }
}
