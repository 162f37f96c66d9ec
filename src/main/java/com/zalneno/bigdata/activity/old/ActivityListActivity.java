/*
 * Shows a paged, searchable list of activities that can be filtered by type and state; each server
 * reply arrives at mHandler as a message. initMember requests the type list and page 1 together.
 * The type reply builds the two filter tabs, and search replies fill the adapter through callBack.
 * Keyword, type and state are shared fields sent with every request, and any change to them goes
 * through onRefresh, which resets page to 1 so callBack clears the list before adding. Load-more
 * raises page only after a full page, and a failed request rolls page back so the error footer's
 * retry asks for the same page again.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.zalneno.bigdata.api.BusinessActivity;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ActivityListVO;
import com.zalneno.bigdata.entity.ActivityTypeVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.ActivityListHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表
 */
public class ActivityListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, OnPopTabSetListener {

    EasyRecyclerView recyclerView;
    EditText tvSearch;
    ImageView ivCancel;
    PopTabView expandPop;

    private RecyclerArrayAdapter adapter;
    /**
     * page is the number of the last requested page. limit is the page size, and a reply shorter
     * than it marks the end of the data.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * An empty string means no filter. The "全部" choices also set an empty string, so picking one
     * returns to the unfiltered query.
     */
    private String keyWord = "";
    private String typeCode = "";
    private String activityState = "";
    /**
     * voList holds only the most recent page from the server, not the full list, which lives in
     * the adapter; onLoadMore judges by its size.
     */
    private List<ActivityListVO> voList = new ArrayList<>();
    private List<ActivityTypeVO> typeList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_activity_list);
        setTitle("活动列表");
    }

    @Override
    public void initMember() {
        // The type request and the first search both reply through mHandler, in whichever order
        // they arrive.
        BusinessActivity.getActivityType(this, mHandler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1f, 0, 0));
        adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ActivityListHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        onRefresh();
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                // Only a tap on the error footer retries the failed page.
            }

            @Override
            public void onErrorClick() {
                // resumeMore brings back the load-more footer, which leads to onLoadMore again.
                // The failure handler has already stepped page back, so the retry asks for the
                // same page: page 2 fails, page drops to 1, and the retry raises it to 2.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter's item at the clicked position is passed to the detail screen under
                // the key "ActivityVO".
                GotoUtil.gotoActivity(ActivityListActivity.this, ActivityDetailActivity.class, "ActivityVO", adapter.getAllData().get(position));
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both the field and the text box keeps them equal, so the editor check
                // below won't see a stale difference.
                keyWord = "";
                tvSearch.setText("");
                onRefresh();
            }
        });
        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only action id 3 is handled; any other id returns false, so the default editor
                // handling still runs.
                if("3".equals(i+"")){
                    InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
                    }
                    // A search is sent only if the text differs from the last searched keyword, so
                    // pressing the key twice on the same text does not reload.
                    if(!keyWord.equals(tvSearch.getText().toString())){
                        keyWord = tvSearch.getText().toString();
                        onRefresh();
                    }
                    return true;
                }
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
                // After unbind the view fields are null, so replies that arrive late are ignored
                // here.
                if(recyclerView == null){
                    return;
                }
                // The spinner is stopped on any message, including the type-list reply and
                // failures.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_GET_ACTIVITY_TYPE_SUCCESS:
                        setActivityType(msg.obj.toString());
                        break;
                    case MSG.MSG_SEARCH_ACTIVITY_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_SEARCH_ACTIVITY_FIELD:
                        // A failure undoes the increment from onLoadMore so the page number
                        // matches what is shown; page 1 stays at 1.
                        if(page > 1){
                            page --;
                        }
                        // With rows already shown, pauseMore hands over to the error footer set in
                        // addListener for a retry; with no rows the empty view is shown instead.
                        if(adapter.getAllData().size() > 0){
                            adapter.pauseMore();
                        }else {
                            recyclerView.showEmpty();
                        }
                        break;
                }
            }
        };
    }

    private void setActivityType(String str) {
        // If the reply has no types, the list is null or empty and neither filter tab is added, so
        // the state filter also depends on this reply.
        typeList = FastJsonUtil.getListBean(str, "activityTypeList", ActivityTypeVO.class);
        if(typeList != null && typeList.size() > 0){
            ActivityTypeVO vo = new ActivityTypeVO();
            vo.setName("全部");
            vo.setCode("");
            // The "全部" entry with an empty code goes first, so choosing it clears the type filter.
            typeList.add(0, vo);
            FilterGroup filterGroup1 = getMyData1();
            FilterGroup filterGroup2 = getMyData2();

            expandPop.setOnPopTabSetListener(this)
                    .setPopEntityLoader(new PopEntityLoaderImp())
                    .setResultLoader(new ResultLoaderImp());
            //多级同时设置
            expandPop.addFilterItem(filterGroup1.getTab_group_name(), filterGroup1.getFilter_tab(), filterGroup1.getTab_group_type(), filterGroup1.getSingle_or_mutiply());
            expandPop.addFilterItem(filterGroup2.getTab_group_name(), filterGroup2.getFilter_tab(), filterGroup2.getTab_group_type(), filterGroup2.getSingle_or_mutiply());
        }
    }

    /**
     * 设置一级menu的title及下级filter内容（活动类型，单选）
     */
    public FilterGroup getMyData1() {
        FilterGroup filterGroup = new FilterGroup();
        filterGroup.setTab_group_name("活动类型");
        filterGroup.setTab_group_type(1);
        filterGroup.setSingle_or_mutiply(1);

        List<BaseFilterTabBean> singleFilterList = new ArrayList<>();

        // Each tab id is the type code and each label the type name, in the order of typeList,
        // including the added "全部" entry.
        for(int i=0; i<typeList.size(); i++){
            FilterTabBean singleFilterBean = new FilterTabBean();
            singleFilterBean.setTab_id(typeList.get(i).getCode());
            singleFilterBean.setTab_name(typeList.get(i).getName());
            singleFilterList.add(singleFilterBean);
        }

        filterGroup.setFilter_tab(singleFilterList);

        return filterGroup;
    }

    /**
     * 设置二级menu的title及下级filter内容（活动状态，单选）
     */
    public FilterGroup getMyData2() {
        FilterGroup filterGroup = new FilterGroup();
        filterGroup.setTab_group_name("活动状态");
        filterGroup.setTab_group_type(1);
        filterGroup.setSingle_or_mutiply(1);

        List<BaseFilterTabBean> singleFilterList = new ArrayList<>();

        // sa and sa2 are parallel, so the label at index i pairs with the state code at i; for
        // example "正在进行" sends "1". The loop runs on sa2's length, so both arrays must stay the
        // same length.
        String[] sa = new String[]{"全部", "即将开始", "正在进行", "已结束"};
        String[] sa2 = new String[]{"", "0", "1", "2"};
        for(int i=0; i<sa2.length; i++){
            FilterTabBean singleFilterBean = new FilterTabBean();
            singleFilterBean.setTab_id(sa2[i]);
            singleFilterBean.setTab_name(sa[i]);
            singleFilterList.add(singleFilterBean);
        }

        filterGroup.setFilter_tab(singleFilterList);

        return filterGroup;
    }

    @Override
    public void callBack(Object object) {
        // voList is replaced on every successful reply, so it reflects only the latest page.
        voList = FastJsonUtil.getListBean(object.toString(), "subjectActivities", ActivityListVO.class);
        // Page 1 replies come after onRefresh, so the old rows are dropped before the new ones go
        // in.
        if(page == 1){
            adapter.clear();
        }
        adapter.addAll(voList);
        // A short page ends paging. With limit 10, a reply of 7 items calls stopMore and shows the
        // no-more footer; exactly 10 leaves the footer active for another load.
        if(voList != null && voList.size() < limit){
            adapter.stopMore();
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // The literal 1 matches the page just reset.
        BusinessActivity.searchActivity(this, keyWord, typeCode, activityState, 1, limit, mHandler);
    }

    @Override
    public void onLoadMore() {
        // Another page is requested only if the last one was full, such as 10 items with limit 10;
        // otherwise page stays unchanged and nothing is sent.
        if(voList != null && voList.size() >= limit){
            page ++;
            BusinessActivity.searchActivity(this, keyWord, typeCode, activityState, page, limit, mHandler);
        }
    }

    @Override
    public void onPopTabSet(int position, String key, Object id, String name) {
        // Position 0 is the type tab and 1 the state tab, matching the order of the addFilterItem
        // calls in setActivityType. The chosen id is turned into a string and stored as the
        // filter, and the list then reloads from page 1.
        switch (position){
            case 0://活动类型
                typeCode = id+"";
                break;
            case 1://活动状态
                activityState = id+"";
                break;
        }
        onRefresh();
    }
}
