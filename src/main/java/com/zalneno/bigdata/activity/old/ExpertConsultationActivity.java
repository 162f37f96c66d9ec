/*
 * Shows a paged, filterable list of experts. On start it requests the filter categories and the
 * first page, and every server reply comes back through the Handler built in setHandler. Category
 * replies go to setType, which flattens the two-stage research fields into list2 and builds four
 * pop-up filter tabs. List replies go to callBack, which clears the adapter on page 1 and appends
 * on later pages. The keyword box, the cancel icon and each filter tab update the shared query
 * fields and restart from page 1, while load-more and error retry move page forward or back;
 * choosing a keyword clears the tab filters, and choosing a tab clears the keyword.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ccj.poptabview.PopTabView;
import com.ccj.poptabview.base.BaseFilterTabBean;
import com.ccj.poptabview.bean.FilterGroup;
import com.ccj.poptabview.bean.FilterTabBean;
import com.ccj.poptabview.listener.OnPopTabSetListener;
import com.ccj.poptabview.loader.PopEntityLoaderImp;
import com.ccj.poptabview.loader.ResultLoaderImp;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessExpert;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ExpertNewVO;
import com.zalneno.bigdata.entity.OrganizationsVO;
import com.zalneno.bigdata.entity.SearchTypeVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.viewholder.ExpertConsultationHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExpertConsultationActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, OnPopTabSetListener {

    /**
     * Assigned by the generated view binder and set back to null on unbind; the Handler checks
     * recyclerView for null before touching any view.
     */
    EditText tvSearch;
    PopTabView expandPop;
    EasyRecyclerView recyclerView;
    ImageView ivCancel;
    private RecyclerArrayAdapter adapter;
    /**
     * 1-based page of the last list request; limit is both the page size sent with every request
     * and the threshold used to detect the last page.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Holds only the most recent page returned by callBack, not the whole list; onLoadMore reads
     * its size to decide whether another page can exist.
     */
    private List<ExpertNewVO> voList = new ArrayList<>();
    /**
     * Current query sent with every list request; an empty string is the cleared state that the
     * cancel icon, keyword search and tab selection reset to.
     */
    private String keywords = "";
    private String eClassCode = "";
    private String rDirectCode = "";
    private String sortType = "";
    private String orgID = "";

    private List<SearchTypeVO> list = new ArrayList<>();
    private List<OrganizationsVO> organizationsList = new ArrayList<>();
    /**
     * Flattened two-stage research fields from all categories, with a synthetic all entry at index
     * 0; the first two filter tabs and onPopTabSet read it.
     */
    private List<SearchTypeVO.ResearchFieldTwoStagesBean> list2 = new ArrayList<>();
    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_experts_consultation);
        setTitle("专家咨询");
    }

    @Override
    public void initMember() {
        // Requests the filter categories; the reply arrives as MSG_MYEXPERTS_SEARCHTYPE_SUCCESS
        // and builds the tabs in setType, independently of the list load below.
        BusinessExpert.expertSearchType(this, mHandler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Every row uses ExpertConsultationHolder regardless of viewType; addListener attaches the
        // more, no-more and error footers to this adapter.
        adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ExpertConsultationHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        // Loads page 1 with the empty initial query.
        onRefresh();
    }

    private void searchList() {
        // Resets to the first page so that callBack clears the adapter instead of appending; the
        // page number is sent as the literal 1.
        page = 1;
        BusinessExpert.expertSearchList(this, keywords, eClassCode, rDirectCode, orgID, sortType, String.valueOf(1), String.valueOf(limit), mHandler);
    }


    @Override
    public void addListener() {

        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { //判断是否是“搜索键”
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // Searching again with unchanged text does nothing, so no duplicate request is
                    // sent; a new keyword clears every tab filter and resets the tab labels,
                    // because the keyword and the filters are not combined.
                    if (!keywords.equals(tvSearch.getText().toString())) {
                        keywords = tvSearch.getText().toString();
                        eClassCode = "";
                        rDirectCode = "";
                        sortType = "";
                        orgID = "";
                        expandPop.setDefaultLabel();
                        searchList();
                    }

                    // Returning true consumes the search action; other editor actions fall through
                    // to default handling.
                    return true;
                } else {
                    return false;
                }
            }
        });


        recyclerView.setRefreshListener(this);
        // The more footer drives onLoadMore; the no-more footer takes over after callBack calls
        // stopMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                // Only a tap on the error footer retries the failed page.
            }

            @Override
            public void onErrorClick() {
                // Resumes loading after the Handler paused it on a failed page; because the
                // failure handler already stepped page back, a following onLoadMore requests that
                // same page again.
                adapter.resumeMore();
            }
        });

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the keyword and every filter, the tab labels and the text box, then
                // reloads page 1 unfiltered.
                keywords = "";
                eClassCode = "";
                rDirectCode = "";
                sortType = "";
                orgID = "";
                expandPop.setDefaultLabel();
                tvSearch.setText("");
                onRefresh();
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                Map<String, Object> map = new HashMap<>();
                // Passes the clicked row's expert object under key ExpertVO, wrapped in a map sent
                // as extra map; position indexes the adapter's full data, so rows added by later
                // pages are included.
                map.put("ExpertVO", adapter.getAllData().get(position));
                GotoUtil.gotoActivity(ExpertConsultationActivity.this, ExpertsDetailActivity.class, "map", map);

            }
        });


    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Replies can arrive after the views were unbound and nulled, and in that case
                // they are dropped.
                if (recyclerView == null)
                    return;
                // Any reply, success or failure, ends the pull-to-refresh spinner.
                if (recyclerView.getSwipeToRefresh().isRefreshing())
                    recyclerView.setRefreshing(false);
                switch (msg.what) {
                    // Both list replies, 100305 here and 100323 below, go through callBack and
                    // share the same failure handling.
                    case 100305://专家列表
                        callBack(msg.obj);
                        break;
                    case 100306://专家列表失败回调
                        // With rows already shown, the failed page is undone and loading is
                        // paused, so the list is kept; for example, a failure loading page 3 sets
                        // page to 2, so the next onLoadMore requests page 3 again. With no rows,
                        // the empty view is shown instead.
                        if (adapter.getAllData().size() > 0) {
                            if (page > 1) page--;
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
                        break;
                    case MSG.MSG_MYEXPERTS_SEARCHTYPE_SUCCESS://专家分类
                        setType(msg.obj);
                        break;
                    case MSG.MSG_MYEXPERTS_SEARCHTYPE_FIELD://专家分类失败回调
                        // The failure payload is shown as text, and no filter tabs are built.
                        showToast(msg.obj.toString());
                        break;

                    case 100323://专家搜索
                        callBack(msg.obj);
                        break;
                    case 100324://专家搜索失败回调
                        if (adapter.getAllData().size() > 0) {
                            if (page > 1) page--;
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
                        break;
                    default:
                        break;
                }

            }
        };
    }

    private void setType(Object object) {

        // Both lists are parsed from the same reply text: typeList for the research fields and
        // organizations for the public-institution tab.
        list = FastJsonUtil.getListBean(object.toString(), "typeList", SearchTypeVO.class);

        organizationsList = FastJsonUtil.getListBean(object.toString(), "organizations", OrganizationsVO.class);
        // Tabs are built only when the field categories are non-empty; otherwise the filter bar
        // stays unconfigured.
        if (list != null && list.size() > 0) {
            // Synthetic entry with an empty code, holding one child that is also coded empty;
            // picking it sends an empty eClassCode, which onPopTabSet treats as no field filter.
            SearchTypeVO.ResearchFieldTwoStagesBean vo = new SearchTypeVO.ResearchFieldTwoStagesBean();
            vo.setName("全部");
            vo.setCode("");
            List<SearchTypeVO.ResearchFieldTwoStagesBean.ResearchFieldThreeStageVosBean> vosBeanList = new ArrayList<>();

            SearchTypeVO.ResearchFieldTwoStagesBean.ResearchFieldThreeStageVosBean vo3 = new SearchTypeVO.ResearchFieldTwoStagesBean.ResearchFieldThreeStageVosBean();
            vo3.setName("全部分类");
            vo3.setCode("");
            vosBeanList.add(vo3);
            vo.setResearchFieldThreeStageVos(vosBeanList);
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list.get(i).getResearchFieldTwoStages().size(); j++) {
                    list2.add(list.get(i).getResearchFieldTwoStages().get(j));
                }
            }


            // Inserted after flattening so that it sits at index 0 and appears first in the first
            // tab.
            list2.add(0, vo);

            FilterGroup filterGroup1 = getMyData1();
            FilterGroup filterGroup2 = getMyData2();
            FilterGroup filterGroup3 = getMyData3();
            FilterGroup filterGroup4 = getMyData4();

            // Tabs are added in the order fields, service areas, organizations, sort, so
            // onPopTabSet's indexes 0 to 3 map to eClassCode, rDirectCode, orgID and sortType;
            // group 4 is added before group 3.
            expandPop.setOnPopTabSetListener(this)
                    .setPopEntityLoader(new PopEntityLoaderImp())
                    .setResultLoader(new ResultLoaderImp())
                    .addFilterItem(filterGroup1.getTab_group_name(), filterGroup1.getFilter_tab(), filterGroup1.getTab_group_type(), filterGroup1.getSingle_or_mutiply())
                    .addFilterItem(filterGroup2.getTab_group_name(), filterGroup2.getFilter_tab(), filterGroup2.getTab_group_type(), filterGroup2.getSingle_or_mutiply())
                    .addFilterItem(filterGroup4.getTab_group_name(), filterGroup4.getFilter_tab(), filterGroup4.getTab_group_type(), filterGroup4.getSingle_or_mutiply())
                    .addFilterItem(filterGroup3.getTab_group_name(), filterGroup3.getFilter_tab(), filterGroup3.getTab_group_type(), filterGroup3.getSingle_or_mutiply());
        }
    }


    /**
     * Builds the two-level field tab: one entry per list2 item, coded and named by that item, with
     * its three-stage entries as child tabs.
     */
    public FilterGroup getMyData1() {
        FilterGroup filterGroup = new FilterGroup();
        filterGroup.setTab_group_name("农产品种");
        /**
         * 1:普通的二级列表
         * 2:多层级
         */
        filterGroup.setTab_group_type(2);
        /**
         * 1：表示单选，2：表示多选
         * 目前多层级采用单选
         */
        filterGroup.setSingle_or_mutiply(1);
        /**
         * 实体类不固定，写三层会自动生成三层
         */
        List<BaseFilterTabBean> singleFilterList = new ArrayList<>();

        // The synthetic entry at index 0 yields a tab named 全部 with one child 全部分类, both with
        // empty ids.
        for (int i = 0; i < list2.size(); i++) {
            FilterTabBean singleFilterBean = new FilterTabBean();
            singleFilterBean.setTab_id(list2.get(i).getCode());
            singleFilterBean.setTab_name(list2.get(i).getName());
            List<FilterTabBean.ChildTabBean> childFilterList = new ArrayList<>();
            for (int j = 0; j < list2.get(i).getResearchFieldThreeStageVos().size(); j++) {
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
     * Builds the flat service-area tab from every research direction under every three-stage
     * field, labelled as parent field name, two dashes, direction name; three-stage fields without
     * directions add nothing.
     */
    public FilterGroup getMyData2() {
        FilterGroup filterGroup = new FilterGroup();
        filterGroup.setTab_group_name("服务领域");
        /**
         * 1:普通的二级列表
         * 2:多层级
         */
        filterGroup.setTab_group_type(1);
        /**
         * 1：表示单选，2：表示多选
         * 目前多层级采用单选
         */
        filterGroup.setSingle_or_mutiply(1);
        /**
         * 实体类不固定，写三层会自动生成三层
         */
        List<FilterTabBean> singleFilterList = new ArrayList<>();



        for (int i = 0; i < list2.size(); i++) {
            for (int j = 0; j < list2.get(i).getResearchFieldThreeStageVos().size(); j++) {
                if (list2.get(i).getResearchFieldThreeStageVos().get(j).getResearchDirectionVos() != null) {
                    for (int k = 0; k < list2.get(i).getResearchFieldThreeStageVos().get(j).getResearchDirectionVos().size(); k++) {
                        FilterTabBean singleFilterBean = new FilterTabBean();
                        singleFilterBean.setTab_id(list2.get(i).getResearchFieldThreeStageVos().get(j).getResearchDirectionVos().get(k).getCode());
                        singleFilterBean.setTab_name(list2.get(i).getName()+"--"+list2.get(i).getResearchFieldThreeStageVos().get(j).getResearchDirectionVos().get(k).getName());
                        singleFilterList.add(singleFilterBean);
                    }
                }
            }
        }

        // Passing through a HashSet drops entries that FilterTabBean's equals and hashCode treat
        // as equal, and leaves the tab order to the set's iteration order rather than the source
        // order.
        Set<FilterTabBean> ts = new HashSet<>();
        ts.addAll(singleFilterList);


        List<BaseFilterTabBean> newList = new ArrayList<>();
        newList.addAll(ts);

        filterGroup.setFilter_tab(newList);
        return filterGroup;
    }

    /**
     * Builds the organization tab with one entry per parsed organization; its id becomes the tab
     * id that onPopTabSet stores in orgID.
     */
    public FilterGroup getMyData4() {
        FilterGroup filterGroup = new FilterGroup();
        filterGroup.setTab_group_name("公共机构");
        /**
         * 1:普通的二级列表
         * 2:多层级
         */
        filterGroup.setTab_group_type(1);
        /**
         * 1：表示单选，2：表示多选
         * 目前多层级采用单选
         */
        filterGroup.setSingle_or_mutiply(1);
        /**
         * 实体类不固定，写三层会自动生成三层
         */
        List<BaseFilterTabBean> singleFilterList = new ArrayList<>();

        for (int i = 0; i < organizationsList.size(); i++) {
            FilterTabBean singleFilterBean = new FilterTabBean();
            singleFilterBean.setTab_id(organizationsList.get(i).getId());
            singleFilterBean.setTab_name(organizationsList.get(i).getName());
            singleFilterList.add(singleFilterBean);
        }
        filterGroup.setFilter_tab(singleFilterList);
        return filterGroup;
    }

    /**
     * Builds the sort tab from two parallel arrays matched by index, so each label's tab id is its
     * position as text; for example, 职称级别 gets id 2, which becomes sortType.
     */
    public FilterGroup getMyData3() {
        FilterGroup filterGroup = new FilterGroup();
        filterGroup.setTab_group_name("默认排序");
        /**
         * 1:普通的二级列表
         * 2:多层级
         */
        filterGroup.setTab_group_type(1);
        /**
         * 1：表示单选，2：表示多选
         * 目前多层级采用单选
         */
        filterGroup.setSingle_or_mutiply(1);
        /**
         * 实体类不固定，写三层会自动生成三层
         */
        List<BaseFilterTabBean> singleFilterList = new ArrayList<>();
        String[] array = {"默认排序", "推荐专家", "职称级别", "距离排序"};
        String[] array1 = {"0", "1", "2", "3"};
        for (int i = 0; i < array1.length; i++) {
            FilterTabBean singleFilterBean = new FilterTabBean();
            singleFilterBean.setTab_id(array1[i]);
            singleFilterBean.setTab_name(array[i]);
            singleFilterList.add(singleFilterBean);
        }
        filterGroup.setFilter_tab(singleFilterList);
        return filterGroup;
    }

    @Override
    public void callBack(Object object) {
        // Parses the list under body then list into voList, replacing the previous page held
        // there.
        voList = FastJsonUtil.getListBean(object.toString(), "body", "list", ExpertNewVO.class);
        // Page 1 means a fresh query from onRefresh, searchList or the cancel icon, so earlier
        // rows are discarded before adding.
        if (page == 1) {
            adapter.clear();
        }
        adapter.addAll(voList);
        // A short page ends paging. With limit 10, a reply of 7 experts calls stopMore and shows
        // the no-more footer, while a reply of exactly 10 keeps paging open even if no further
        // rows exist; the next page then comes back short or empty.
        if (voList != null && voList.size() < limit) {
            adapter.stopMore();
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void onRefresh() {
        // Same request as searchList, serving as the pull-to-refresh callback.
        page = 1;
        BusinessExpert.expertSearchList(this, keywords, eClassCode, rDirectCode, orgID, sortType, String.valueOf(1), String.valueOf(limit), mHandler);
    }


    @Override
    public void onLoadMore() {
        // Advances only when the last reply was a full page; for example, after 10 rows on page 2
        // it requests page 3, while after a short reply, or a failed first load that leaves voList
        // empty, nothing is requested.
        if (voList != null && voList.size() >= limit) {
            page++;
            BusinessExpert.expertSearchList(this, keywords, eClassCode, rDirectCode, orgID, sortType, String.valueOf(page), String.valueOf(limit), mHandler);
        }
    }

    @Override
    public void onPopTabSet(int index, String lable, Object params, String value) {
        // Any tab choice clears the keyword and its text box, since keyword search and tab filters
        // are not combined; only the field of the chosen tab changes, except that a new research
        // field also clears the service area.
        keywords = "";
        tvSearch.setText("");
        switch (index) {
            case 0:
                eClassCode = "" + params;
                rDirectCode = "";
                // A specific field narrows the service-area tab to the directions under the
                // three-stage entry whose code matches; the inner break stops at the first match
                // within each two-stage entry, but the outer loop keeps scanning the rest.
                if (!StringUtil.isStrEmpty(eClassCode)) {
                    List<BaseFilterTabBean> singleFilterList = new ArrayList<>();
                    for (int i = 0; i < list2.size(); i++) {
                        for (int j = 0; j < list2.get(i).getResearchFieldThreeStageVos().size(); j++) {
                            if (eClassCode.equals(list2.get(i).getResearchFieldThreeStageVos().get(j).getCode())) {
                                if (list2.get(i).getResearchFieldThreeStageVos().get(j).getResearchDirectionVos() != null) {
                                    for (int k = 0; k < list2.get(i).getResearchFieldThreeStageVos().get(j).getResearchDirectionVos().size(); k++) {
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
                    // Hands the narrowed list to tab 1, the service areas, through removeItem.
                    expandPop.removeItem(1, singleFilterList);
                } else {
                    // The all choice restores the full service-area list, rebuilt and deduplicated
                    // the same way as in getMyData2.
                    rDirectCode = "";
                    List<BaseFilterTabBean> singleFilterList = new ArrayList<>();
                    for (int i = 0; i < list2.size(); i++) {
                        for (int j = 0; j < list2.get(i).getResearchFieldThreeStageVos().size(); j++) {
                            if (list2.get(i).getResearchFieldThreeStageVos().get(j).getResearchDirectionVos() != null) {
                                for (int k = 0; k < list2.get(i).getResearchFieldThreeStageVos().get(j).getResearchDirectionVos().size(); k++) {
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
                // Indexes 1 to 3 only store the chosen tab id, turned into text by concatenation.
                rDirectCode = "" + params;
                break;
            case 2:
                orgID = "" + params;
                break;
            case 3:
                sortType = "" + params;
                break;
        }
        // Every tab choice, including reselecting all, restarts the list at page 1.
        searchList();
    }
}
