/*
 * Shows a paged, searchable list of technologies with three drop-down filters, and opens a detail
 * screen for a tapped item. Requests go through BusinessTechnologies and answer on mHandler, which
 * dispatches by message code to callBack for list pages and to setType for the classification
 * tree. The current query lives in page, keywords, eClassCode, rDirectCode and sortType. The
 * search box, the cancel icon and the filter tabs each rewrite that state and then call onRefresh,
 * which restarts at page 1. initMember must run before addListener, since it creates the adapter
 * the listeners attach to.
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
import com.zalneno.bigdata.api.BusinessTechnologies;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.SearchTypeVO;
import com.zalneno.bigdata.entity.TechnologiesVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.viewholder.TechnologiesListHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements the load-more, pull-to-refresh and filter-tab callbacks itself, so one instance is
 * the listener for the adapter, the recycler view and the PopTabView.
 */
public class TechnologiesListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, OnPopTabSetListener {


    /**
     * Filter bar with three tabs, filled by setType once the classification tree arrives; like the
     * other view fields it is set by the ViewBinder and null before bind and after unbind.
     */
    PopTabView expandPop;

    EasyRecyclerView recyclerView;
    EditText tvSearch;
    ImageView ivCancel;

    private RecyclerArrayAdapter adapter;
    /**
     * 1-based page of the last request; onLoadMore increments it before sending, and a failure
     * reply steps it back.
     */
    private int page = 1;
    /**
     * Page size sent with each request, and also the threshold for deciding whether more pages
     * exist.
     */
    private int limit = 10;
    /**
     * Holds only the items of the most recent page, not the whole list; onLoadMore reads its size
     * to decide whether another page can exist.
     */
    private List<TechnologiesVO> voList = new ArrayList<>();
    /**
     * Query terms sent with every request; an empty string means that criterion is not applied.
     * Typing a search clears the filter codes, and choosing a filter clears the keywords.
     */
    private String keywords = "";
    private String eClassCode = "";
    private String rDirectCode = "";
    private String sortType = "";
    /**
     * list holds the parsed classification tree; list2 flattens its second-stage entries with an
     * "all" entry prepended, and getMyData1, getMyData2 and onPopTabSet build tab options from
     * list2.
     */
    private List<SearchTypeVO> list = new ArrayList<>();
    private List<SearchTypeVO.ResearchFieldTwoStagesBean> list2 = new ArrayList<>();


    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_technologies_list);
        setTitle("技术大全列表");
    }

    @Override
    public void initMember() {
        // Asks for the classification tree; its reply reaches setType through mHandler, and only
        // then is the filter bar populated.
        BusinessTechnologies.primaryClassificationByTechnogy(this, mHandler);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is kept in a field because addListener and the handler use it; each row is a
        // TechnologiesListHolder.
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TechnologiesListHolder(parent);
            }
        });
        // Loads page 1 immediately instead of waiting for a pull to refresh.
        onRefresh();
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // Tapping the error row resumes loading more, which the handler pauses after a failed
        // page.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes the tapped item itself under the key TechnologiesVO; position indexes the
                // adapter's full data, which spans all loaded pages.
                GotoUtil.gotoActivity(TechnologiesListActivity.this, TechnologiesDetailActivity.class, "TechnologiesVO", adapter.getAllData().get(position));
            }

        });
        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Reacts only to editor action code 3; returning false for other actions leaves
                // them to default handling.
                if (actionId == 3) {
                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                    }

                    // Text equal to the current keywords does nothing, so repeating a search does
                    // not reload. New text resets all three filters and their tab labels, because
                    // a keyword search replaces any filter selection.
                    if (!keywords.equals(tvSearch.getText().toString())) {
                        keywords = tvSearch.getText().toString();
                        eClassCode = "";
                        rDirectCode = "";
                        sortType = "";
                        expandPop.setDefaultLabel();
                        onRefresh();
                    }
                    return true;
                }
                return false;
            }
        });
        // Clears the search and every filter unconditionally, then reloads page 1 with no
        // criteria.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keywords = "";
                eClassCode = "";
                rDirectCode = "";
                sortType = "";
                tvSearch.setText("");
                expandPop.setDefaultLabel();
                onRefresh();
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Drops replies that arrive while the view fields are null.
                if (recyclerView == null) {
                    return;
                }
                // Every reply, including the classification ones, ends the pull-to-refresh
                // spinner.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_TECHNOLOGIES_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_TECHNOLOGIES_FIELD:
                        // A failed page with items already shown undoes the increment from
                        // onLoadMore, so a retry asks for the same page: failing on page 3 leaves
                        // page at 2, and the next ++page yields 3 again. With nothing shown, the
                        // empty view appears instead.
                        if (adapter.getAllData().size() > 0) {
                            if (page > 1) {
                                page--;
                            }
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
                        break;
                    case MSG.MSG_TECHNOLOGIES_TYPE_SUCCESS:
                        setType(msg.obj);
                        break;
                    case MSG.MSG_TECHNOLOGIES_TYPE_FIELD:
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    private void setType(Object object) {
        // When parsing yields null or an empty list, the filter bar is left without tabs.
        list = FastJsonUtil.getListBean(object.toString(), SearchTypeVO.class);
        if (list != null && list.size() > 0) {
            // Synthetic "all" entry with an empty code, holding one "all categories" child with an
            // empty code; choosing it sends an empty eClassCode, which onPopTabSet treats as no
            // class filter.
            SearchTypeVO.ResearchFieldTwoStagesBean vo = new SearchTypeVO.ResearchFieldTwoStagesBean();
            vo.setName("全部");
            vo.setCode("");

            List<SearchTypeVO.ResearchFieldTwoStagesBean.ResearchFieldThreeStageVosBean> vosBeanList = new ArrayList<>();
            SearchTypeVO.ResearchFieldTwoStagesBean.ResearchFieldThreeStageVosBean vo3 = new SearchTypeVO.ResearchFieldTwoStagesBean.ResearchFieldThreeStageVosBean();
            vo3.setName("全部分类");
            vo3.setCode("");
            vosBeanList.add(vo3);

            vo.setResearchFieldThreeStageVos(vosBeanList);

            // Flattens every second-stage entry of every top-level entry in order: with two
            // top-level entries holding 3 and 2 second-stage entries, list2 gains 5 items, and the
            // "all" entry put at index 0 makes 6.
            for (int i=0; i<list.size(); i++){
                for (int j=0; j<list.get(i).getResearchFieldTwoStages().size(); j++){
                    list2.add(list.get(i).getResearchFieldTwoStages().get(j));
                }
            }
            list2.add(0, vo);

            // The three groups are added in this order, and onPopTabSet and removeItem(1, ...)
            // address them as indexes 0, 1 and 2.
            FilterGroup filterGroup1 = getMyData1();
            FilterGroup filterGroup2 = getMyData2();
            FilterGroup filterGroup3 = getMyData3();
            //将view添加到PopTabView中
            expandPop.setOnPopTabSetListener(this)
                    .setPopEntityLoader(new PopEntityLoaderImp())
                    .setResultLoader(new ResultLoaderImp());
            expandPop.addFilterItem(filterGroup1.getTab_group_name(), filterGroup1.getFilter_tab(), filterGroup1.getTab_group_type(), filterGroup1.getSingle_or_mutiply());
            expandPop.addFilterItem(filterGroup2.getTab_group_name(), filterGroup2.getFilter_tab(), filterGroup2.getTab_group_type(), filterGroup2.getSingle_or_mutiply());
            expandPop.addFilterItem(filterGroup3.getTab_group_name(), filterGroup3.getFilter_tab(), filterGroup3.getTab_group_type(), filterGroup3.getSingle_or_mutiply());
        }
    }

    /**
     * Builds the two-level tab: one option per list2 entry, with its third-stage entries as
     * children; ids are the codes, so a chosen child's code becomes eClassCode.
     */
    public FilterGroup getMyData1() {
        FilterGroup filterGroup = new FilterGroup();
        filterGroup.setTab_group_name("农产品种");
        filterGroup.setTab_group_type(2);
        filterGroup.setSingle_or_mutiply(1);

        List<BaseFilterTabBean> singleFilterList = new ArrayList<>();
        for (int i=0; i<list2.size(); i++){
            FilterTabBean singleFilterBean = new FilterTabBean();
            singleFilterBean.setTab_id(list2.get(i).getCode());
            singleFilterBean.setTab_name(list2.get(i).getName());

            List<FilterTabBean.ChildTabBean> childFilterList = new ArrayList<>();
            for (int j=0; j<list2.get(i).getResearchFieldThreeStageVos().size(); j++){
                FilterTabBean.ChildTabBean secondFilterBean = new FilterTabBean.ChildTabBean();
                secondFilterBean.setTab_id(list2.get(i).getResearchFieldThreeStageVos().get(j).getCode());
                secondFilterBean.setTab_name(list2.get(i).getResearchFieldThreeStageVos().get(j).getName());
                childFilterList.add(secondFilterBean);
            }

            singleFilterBean.setTabs(childFilterList);

            singleFilterList.add(singleFilterBean);
        }
        filterGroup.setFilter_tab(singleFilterList);

        return filterGroup;
    }

    /**
     * Lists every research direction under every third-stage entry as a flat option named
     * "second-stage name--direction name", skipping third-stage entries whose direction list is
     * null. Passing the options through a HashSet collapses entries equal under FilterTabBean's
     * equals and leaves them in the set's iteration order rather than list2's.
     */
    public FilterGroup getMyData2() {
        FilterGroup filterGroup = new FilterGroup();
        filterGroup.setTab_group_name("技术分类");
        filterGroup.setTab_group_type(1);
        filterGroup.setSingle_or_mutiply(1);

        List<FilterTabBean> singleFilterList = new ArrayList<>();
        for (int i=0; i<list2.size(); i++){
            for (int j=0; j<list2.get(i).getResearchFieldThreeStageVos().size(); j++) {
                if (list2.get(i).getResearchFieldThreeStageVos().get(j).getResearchDirectionVos() != null){
                    for (int k=0; k<list2.get(i).getResearchFieldThreeStageVos().get(j).getResearchDirectionVos().size(); k++) {
                        FilterTabBean singleFilterBean = new FilterTabBean();
                        singleFilterBean.setTab_id(list2.get(i).getResearchFieldThreeStageVos().get(j).getResearchDirectionVos().get(k).getCode());
                        singleFilterBean.setTab_name(list2.get(i).getName() + "--" + list2.get(i).getResearchFieldThreeStageVos().get(j).getResearchDirectionVos().get(k).getName());
                        singleFilterList.add(singleFilterBean);
                    }
                }
            }
        }

        Set<FilterTabBean> ts = new HashSet<>();
        ts.addAll(singleFilterList);
        List<BaseFilterTabBean> newList = new ArrayList<>();
        newList.addAll(ts);
        filterGroup.setFilter_tab(newList);

        return filterGroup;
    }

    /**
     * Sort options get the ids "0", "1" and "2" by position, and the chosen id is sent unchanged
     * as sortType.
     */
    public FilterGroup getMyData3() {
        FilterGroup filterGroup = new FilterGroup();
        filterGroup.setTab_group_name("默认排序");
        filterGroup.setTab_group_type(1);
        filterGroup.setSingle_or_mutiply(1);

        List<BaseFilterTabBean> singleFilterList = new ArrayList<>();

        String[] array = {"默认排序", "最新", "最热"};
        for (int i=0; i<array.length; i++){
            FilterTabBean singleFilterBean = new FilterTabBean();
            singleFilterBean.setTab_id(""+i);
            singleFilterBean.setTab_name(array[i]);
            singleFilterList.add(singleFilterBean);
        }
        filterGroup.setFilter_tab(singleFilterList);

        return filterGroup;
    }

    @Override
    public void callBack(Object object) {
        // Reads the page items from the body, then list, path of the reply.
        voList = FastJsonUtil.getListBean(object.toString(), "body", "list", TechnologiesVO.class);
        // Page 1 replaces the shown data, so a refresh or a new filter starts from an empty list;
        // later pages append.
        if (page == 1) {
            adapter.clear();
        }
        adapter.addAll(voList);
        // A short page means there is no further page: with limit 10, a reply of 7 items stops
        // load-more and shows the no-more footer. A null parse result skips this check.
        if (voList != null && voList.size() < limit) {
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
        // Resets page before requesting so that callBack clears the list when the reply comes
        // back.
        page = 1;
        BusinessTechnologies.technologyList(this, 1, limit, keywords, eClassCode, rDirectCode, sortType, mHandler);
    }

    @Override
    public void onLoadMore() {
        // Requests the next page only if the last one was full, matching the short-page rule in
        // callBack.
        if (voList != null && voList.size() >= limit) {
            BusinessTechnologies.technologyList(this, ++page, limit, keywords, eClassCode, rDirectCode, sortType, mHandler);
        }
    }

    @Override
    public void onPopTabSet(int index, String label, Object params, String value) {
        // Any tab choice drops the keyword search, the reverse of the search box dropping the
        // filters.
        keywords = "";
        tvSearch.setText("");
        switch (index){
            case 0:
                // A new class invalidates the chosen direction, so rDirectCode is cleared and the
                // options of tab 1 are rebuilt to match.
                eClassCode = ""+params;
                rDirectCode = "";

                //按所选分类重新加载技术分类的选项
                if (!StringUtil.isStrEmpty(eClassCode)) {
                    List<BaseFilterTabBean> singleFilterList = new ArrayList<>();
                    for (int i=0; i<list2.size(); i++){
                        for (int j=0; j<list2.get(i).getResearchFieldThreeStageVos().size(); j++) {
                            // The break leaves only the j loop, so the i loop keeps scanning, and
                            // a code present under several second-stage entries contributes
                            // directions from each.
                            if (eClassCode.equals(list2.get(i).getResearchFieldThreeStageVos().get(j).getCode())){
                                if (list2.get(i).getResearchFieldThreeStageVos().get(j).getResearchDirectionVos() != null) {
                                    for (int k=0; k<list2.get(i).getResearchFieldThreeStageVos().get(j).getResearchDirectionVos().size(); k++) {
                                        FilterTabBean singleFilterBean = new FilterTabBean();
                                        singleFilterBean.setTab_id(list2.get(i).getResearchFieldThreeStageVos().get(j).getResearchDirectionVos().get(k).getCode());
                                        singleFilterBean.setTab_name(list2.get(i).getName() + "--" + list2.get(i).getResearchFieldThreeStageVos().get(j).getResearchDirectionVos().get(k).getName());
                                        singleFilterList.add(singleFilterBean);
                                    }
                                }
                                break;
                            }
                        }
                    }
                    // Replaces the options of tab 1 with the matching directions; a code that
                    // matches nothing yields an empty option list.
                    expandPop.removeItem(1, singleFilterList);
                }else {
                    //默认全部数据
                    rDirectCode = "";

                    // With no class chosen, tab 1 gets back the full direction list, built the
                    // same way as in getMyData2.
                    List<BaseFilterTabBean> singleFilterList = new ArrayList<>();
                    for (int i=0; i<list2.size(); i++){
                        for (int j=0; j<list2.get(i).getResearchFieldThreeStageVos().size(); j++) {
                            if (list2.get(i).getResearchFieldThreeStageVos().get(j).getResearchDirectionVos() != null){
                                for (int k=0; k<list2.get(i).getResearchFieldThreeStageVos().get(j).getResearchDirectionVos().size(); k++) {
                                    FilterTabBean singleFilterBean = new FilterTabBean();
                                    singleFilterBean.setTab_id(list2.get(i).getResearchFieldThreeStageVos().get(j).getResearchDirectionVos().get(k).getCode());
                                    singleFilterBean.setTab_name(list2.get(i).getName() + "--" + list2.get(i).getResearchFieldThreeStageVos().get(j).getResearchDirectionVos().get(k).getName());
                                    singleFilterList.add(singleFilterBean);
                                }
                            }
                        }
                    }
                    Set<BaseFilterTabBean> ts = new HashSet<>();
                    ts.addAll(singleFilterList);
                    List<BaseFilterTabBean> newList = new ArrayList<>();
                    newList.addAll(ts);
                    expandPop.removeItem(1, newList);
                }
                break;
            case 1:
                // Direction and sort choices change only their own criterion; the class and its
                // direction options stay as they are.
                rDirectCode = ""+params;
                break;
            case 2:
                sortType = ""+params;
                break;
        }

        // Every tab choice reloads from page 1 with the updated criteria.
        onRefresh();
    }

}
