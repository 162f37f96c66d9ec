/*
 * Shows a paged list of experts that the user can filter through four pop-up tabs or a keyword,
 * tick, and save as one comma-joined id string. initMember asks for the filter options and the
 * first page. Every request is given mHandler, and setHandler's switch sends list pages to
 * callBack, filter options to setType, and a successful save to finish. page, limit and the five
 * filter fields are the shared query state that every list request reads. addList holds the
 * experts ticked since the last refresh. A keyword search clears the filters and a tab choice
 * clears the keyword, so only one of the two drives a query.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;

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
import com.zalneno.bigdata.entity.MyExpertVO;
import com.zalneno.bigdata.entity.OrganizationsVO;
import com.zalneno.bigdata.entity.SearchTypeVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.viewholder.AddMyExpertsListHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *添加我的专家
 */

public class AddMyExpertsActivity extends BaseActivity implements
        RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        OnPopTabSetListener,AddMyExpertsListHolder.AddExpertListener{
    @Bind(R.id.tv_search)
    EditText tvSearch;
    @Bind(R.id.expand_pop)
    PopTabView expandPop;
    @Bind(R.id.recycler_view)
    EasyRecyclerView recyclerView;
    @Bind(R.id.confirm_add)
    TextView confirmAdd;
    @Bind(R.id.iv_cancel)
    ImageView ivCancel;

    /**
     * Pages are counted from 1. onRefresh and searchList reset page to 1, onLoadMore advances it,
     * and a failed load steps it back.
     */
    private int page = 1;
    /**
     * Page size. A reply with fewer rows than this is treated as the last page by both callBack
     * and onLoadMore.
     */
    private int limit = 10;
    /**
     * Holds only the most recent page received, not the whole list. onLoadMore checks its size to
     * decide whether more pages may exist.
     */
    private List<ExpertNewVO> voList = new ArrayList<>();
    private RecyclerArrayAdapter adapter;
    /**
     * Experts ticked by the user. addClick adds and removes entries, onRefresh replaces it with an
     * empty list, and the confirm button joins the entries' ids.
     */
    private List<ExpertNewVO> addList = new ArrayList<>();
    /**
     * These five fields are the query filters sent with every list request. An empty string means
     * no filter, which matches the empty codes of the synthetic entries built in setType.
     */
    private String keywords = "";
    private String eClassCode = "";
    private String rDirectCode = "";
    private String sortType = "";
    private String orgID="";
    /**
     * Reused buffer for the joined ids. The confirm handler empties it after each save call, so
     * ids do not pile up across presses.
     */
    private StringBuffer expertIds=new StringBuffer();
    private List<SearchTypeVO> list = new ArrayList<>();
    private List<OrganizationsVO> organizationsList = new ArrayList<>();
    /**
     * Second-level research fields of every type in list, flattened into one list with a synthetic
     * entry at index 0. getMyData1, getMyData2 and onPopTabSet all read it.
     */
    private List<SearchTypeVO.ResearchFieldTwoStagesBean> list2 = new ArrayList<>();
    Map<String,Object> map=new HashMap<>();
    /**
     * Handed to each new row holder. The holder factory reads this field when a row is created, so
     * rows built after initMember reads the "addCount" extra get that value; the default is 0.
     */
    private int addCount = 0;
    /**
     * Taken from the "MyExpertVO" entry of the intent's map. When it is present, its id presets
     * the organization filter, and a successful save also opens OperateExpertListActivity.
     */
    private MyExpertVO expertNewVO;
    private boolean fromMyExpert;

    @Override
    public void setLayout() {
        // ADJUST_PAN pans the window when the keyboard opens instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentLayout(R.layout.activity_add_my_experts);
        setTitle("添加我的专家");
    }

    @Override
    public void initMember() {

        // Filter options are requested first. The first list request waits until the end of this
        // method so that it includes an orgID read from the intent.
        BusinessExpert.myExpertSearchType(this, mHandler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter(this) {

            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AddMyExpertsListHolder(parent, AddMyExpertsActivity.this, addCount);
            }
        });
        /** 跳转时的添加参数 */
        if (getIntent() != null) {
            addCount = getIntent().getIntExtra("addCount", 0);
        }
        // If the map extra is absent, expertNewVO stays null and orgID stays empty, so the first
        // page is unfiltered.
        map = (Map<String, Object>) getIntent().getSerializableExtra("map");
        fromMyExpert = getIntent().getBooleanExtra("fromMyExpert", false);
        if (map != null) {
            expertNewVO = (MyExpertVO) map.get("MyExpertVO");
        }
        if (expertNewVO != null) {
            orgID = expertNewVO.getId();
        }
        onRefresh();
    }

    /**
     * Sends the same request as onRefresh but leaves addList as it is, so experts ticked earlier
     * stay in addList across keyword and tab changes.
     */
    private void searchList() {
        page = 1;
        BusinessExpert.expertDefaultList(this, keywords, eClassCode, rDirectCode, orgID, sortType, String.valueOf(page), String.valueOf(limit), mHandler);
    }

    @Override
    public void addListener() {
        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false for other actions
                // leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    //如果两次关键字一样就不搜索
                    if (!keywords.equals(tvSearch.getText().toString())) {
                        keywords = tvSearch.getText().toString();
                        // A new keyword drops every tab filter and resets the tab labels, so the
                        // query matches what the tabs show.
                        eClassCode = "";
                        rDirectCode = "";
                        sortType = "";
                        orgID = "";
                        expandPop.setDefaultLabel();
                        searchList();
                    }
                    return true;
                }
                return false;
            }
        });
        recyclerView.setRefreshListener(this);
        // Shows a footer that calls onLoadMore when the end of the list is reached. setNoMore is
        // the footer shown after stopMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // Tapping the error footer retries loading the next page.
                adapter.resumeMore();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the keyword and every filter, then calls onRefresh, which also empties
                // addList.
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
        confirmAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is saved when no expert is ticked.
                if (addList.size() == 0) {
                    showToast("请选择专家");
                    return;
                }

                // With ids a, b and c, the loop writes "a,b,c," and the delete below trims the
                // last comma, giving "a,b,c". With one id, no comma is written and nothing is
                // trimmed.
                for (int i = 0; i < addList.size(); i++) {
                    if (addList.size() == 1) {
                        expertIds.append(addList.get(i).getUserAccId());
                    }else {
                        expertIds.append(addList.get(i).getUserAccId() + ",");
                    }
                }
                if (addList.size() > 1) {
                    expertIds.delete(expertIds.length() - 1, expertIds.length());
                }
                BusinessExpert.saveMyExpert(AddMyExpertsActivity.this,expertIds.toString(),mHandler);

                // The buffer is cleared right after the call, so the next press starts from empty.
                expertIds.setLength(0);
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // This local map shadows the field. The detail screen gets the tapped ExpertNewVO
                // under the key "ExpertVO".
                Map<String, Object> map = new HashMap<>();
                map.put("ExpertVO", adapter.getAllData().get(position));
                GotoUtil.gotoActivity(AddMyExpertsActivity.this, ExpertsDetailActivity.class, "map", map);
            }
        });

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Replies that arrive after unbind has nulled the views are ignored.
                if(recyclerView == null){
                    return;
                }
                // Every reply, whether success or failure, ends the pull-to-refresh spinner.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    // 100305 and 100306 are handled the same way as MSG_SEARCH_ADD_EXPERTS_SUCCESS
                    // and MSG_SEARCH_ADD_EXPERTS_FIELD.
                    case 100305:
                        callBack(msg.obj);
                        break;

                    case 100306:

                        // When rows are already shown, a failed load steps page back and pauses
                        // the footer, so the retry asks for the same page. For example, a failed
                        // page 3 sets page to 2, and the next onLoadMore asks for 3 again. When
                        // there are no rows, the empty view is shown instead.
                        if (adapter.getAllData().size() > 0) {
                            if (page > 1) {
                                page--;
                            }
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }

                        break;
                    case MSG.MSG_MYEXPERTS_SEARCHTYPE_SUCCESS:
                        setType(msg.obj);
                        break;
                    case MSG.MSG_MYEXPERTS_SEARCHTYPE_FIELD:
                        showToast(msg.obj.toString());
                        break;

                    case MSG.MSG_SEARCH_ADD_EXPERTS_SUCCESS:
                        callBack(msg.obj);
                        break;

                    case MSG.MSG_SEARCH_ADD_EXPERTS_FIELD:

                        if (adapter.getAllData().size() > 0) {
                            if (page > 1) {
                                page--;
                            }
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }

                        break;
                    case MSG.MSG_ADD_EXPERTS_SUCCESS:
                        showToast("保存成功");
                        // RESULT_OK tells the calling screen that the save succeeded.
                        setResult(RESULT_OK);
                        if (expertNewVO != null || fromMyExpert) {
                            GotoUtil.gotoActivity(AddMyExpertsActivity.this, OperateExpertListActivity.class);
                        }
                        finish();
                        break;

                    case MSG.MSG_ADD_EXPERTS_FIELD:
                        showToast(msg.obj.toString());
                        break;

                }
            }
        };

    }

    /**
     * 处理接口回调
     */
    @Override
    public void callBack(Object object) {
        // Replaces voList with the rows under "body" then "list". For page 1 the adapter is
        // cleared first, so a refresh or a new query replaces the rows instead of appending to
        // them.
        voList = FastJsonUtil.getListBean(object.toString(), "body", "list", ExpertNewVO.class);
        if (page == 1) {
            adapter.clear();
        }
        adapter.addAll(voList);
        // With limit 10, a reply of 7 rows stops load-more. A reply of exactly 10 leaves it open,
        // and a later short or empty page then stops it.
        if (voList != null && voList.size() < Integer.valueOf(limit)) {
            adapter.stopMore();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh starts again from page 1 and forgets every ticked expert.
        page = 1;
        addList=new ArrayList<>();
        BusinessExpert.expertDefaultList(this, keywords, eClassCode, rDirectCode, orgID, sortType, String.valueOf(page), String.valueOf(limit), mHandler);
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page only when the last page was full. For example, 10 rows on page 2
        // lead to a request for page 3.
        if (voList != null && voList.size() >= Integer.valueOf(limit)) {
            ++page;
            BusinessExpert.expertDefaultList(this, keywords, eClassCode, rDirectCode, orgID, sortType, String.valueOf(page), String.valueOf(limit), mHandler);
        }
    }

    /**
     *
     * 条件筛选牵引
     */
    private void setType(Object object) {
        // Reads the category tree from "typeList" and the institutions from "organizations". No
        // tabs are built if the tree is missing or empty.
        list = FastJsonUtil.getListBean(object.toString(), "typeList", SearchTypeVO.class);
        organizationsList = FastJsonUtil.getListBean(object.toString(), "organizations", OrganizationsVO.class);
        if (list != null && list.size() > 0) {
            // Builds a synthetic second-level entry with an empty code, holding a single
            // third-level child that also has an empty code. It is inserted at index 0 of list2,
            // so choosing it in the first tab clears eClassCode.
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
            list2.add(0, vo);
            FilterGroup filterGroup1 = getMyData1();
            FilterGroup filterGroup2 = getMyData2();
            FilterGroup filterGroup3 = getMyData3();
            FilterGroup filterGroup4 = getMyData4();
            // Groups are added in the order 1, 2, 4, 3. That gives tab positions 0 species, 1
            // service field, 2 institution and 3 sort, which are the cases onPopTabSet switches
            // on.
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
     * Builds the two-level first tab. Each list2 entry becomes a parent tab, and its third-level
     * fields become child tabs whose ids carry the field codes.
     */
    public FilterGroup getMyData1() {

        FilterGroup filterGroup = new FilterGroup();
        filterGroup.setTab_group_name("农产品种");
        filterGroup.setTab_group_type(2);
        filterGroup.setSingle_or_mutiply(1);

        List<BaseFilterTabBean> singleFilterList = new ArrayList<>();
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
        // 设置第一组tab
        filterGroup.setFilter_tab(singleFilterList);
        return filterGroup;
    }


    /**
     * Builds the second tab as one flat list of every research direction under every third-level
     * field. Each name is prefixed with the owning second-level name and "--". Passing the list
     * through a HashSet drops entries that are equal under FilterTabBean's equals and does not
     * keep list order.
     */
    public FilterGroup getMyData2() {
        FilterGroup filterGroup = new FilterGroup();
        filterGroup.setTab_group_name("服务领域");
        filterGroup.setTab_group_type(1);
        filterGroup.setSingle_or_mutiply(1);

        List<FilterTabBean> singleFilterList = new ArrayList<>();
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
        Set<FilterTabBean> ts = new HashSet<>();
        ts.addAll(singleFilterList);

        List<BaseFilterTabBean> newList = new ArrayList<>();
        newList.addAll(ts);

        filterGroup.setFilter_tab(newList);
        return filterGroup;
    }

    /**
     * Builds the third tab with one option per institution. Each option's id is the institution
     * id, the value onPopTabSet stores as orgID.
     */
    public FilterGroup getMyData4() {
        FilterGroup filterGroup = new FilterGroup();
        filterGroup.setTab_group_name("公共机构");
        filterGroup.setTab_group_type(1);
        filterGroup.setSingle_or_mutiply(1);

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
     * Builds the sort tab. The option ids "0", "1" and "2" are the array indexes and become
     * sortType when chosen.
     */
    public FilterGroup getMyData3() {
        FilterGroup filterGroup = new FilterGroup();
        filterGroup.setTab_group_name("默认排序");
        filterGroup.setTab_group_type(1);
        filterGroup.setSingle_or_mutiply(1);

        List<BaseFilterTabBean> singleFilterList = new ArrayList<>();

        String filterName[] = new String[]{"默认排序", "推荐专家", "职称级别"};
        for (int i = 0; i < 3; i++) {
            FilterTabBean singleFilterBean = new FilterTabBean();
            singleFilterBean.setTab_id("" + i);
            singleFilterBean.setTab_name(filterName[i]);

            singleFilterList.add(singleFilterBean);

        }

        filterGroup.setFilter_tab(singleFilterList);
        return filterGroup;
    }

    @Override
    public void onPopTabSet(int position, String lable, Object params, String value) {
        keywords = "";
        tvSearch.setText("");
        switch (position) {
            case 0:
                // Choosing a species also clears the service-field filter, because the options of
                // tab 1 are rebuilt below.
                eClassCode = params + "";
                rDirectCode = "";
                //如果是具体种类,服务领域只取这一个种类二级服务领域-三级服务领域-服务方向 下的操作
                if (!StringUtil.isStrEmpty(eClassCode)) {
                    List<BaseFilterTabBean> singleFilterList = new ArrayList<>();
                    for (int i = 0; i < list2.size(); i++) {
                        for (int j = 0; j < list2.get(i).getResearchFieldThreeStageVos().size(); j++) {
                            if (eClassCode.equals(list2.get(i).getResearchFieldThreeStageVos().get(j).getCode())
                                    && list2.get(i).getResearchFieldThreeStageVos().get(j).getResearchDirectionVos() != null) {
                                for (int k = 0; k < list2.get(i).getResearchFieldThreeStageVos().get(j).getResearchDirectionVos().size(); k++) {
                                    FilterTabBean singleFilterBean = new FilterTabBean();
                                    singleFilterBean.setTab_id(list2.get(i).getResearchFieldThreeStageVos().get(j).getResearchDirectionVos().get(k).getCode());
                                    singleFilterBean.setTab_name(list2.get(i).getName() + "--" + list2.get(i).getResearchFieldThreeStageVos().get(j).getResearchDirectionVos().get(k).getName());

                                    singleFilterList.add(singleFilterBean);

                                }
                                // This break leaves only the inner loop. After the first
                                // third-level field with a matching code, the search moves on to
                                // the next second-level entry.
                                break;
                            }
                        }
                    }
                    // Tab 1 is given only the directions under the chosen species.
                    expandPop.removeItem(1, singleFilterList);
                } else {
                    // With the empty code of the synthetic entry, tab 1 gets back the full
                    // deduplicated list, built the same way as getMyData2.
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
                rDirectCode = params + "";
                break;
            case 2:
                orgID = params + "";
                break;
            case 3:
                sortType = params + "";
                break;
        }
        // Every tab choice starts a new query from page 1, and addList is kept.
        searchList();

    }

    //点击添加按钮的点击事件
    @Override
    public void addClick(int pos,boolean canCheck) {
        // canCheck comes from the row holder. When it is false, the tap only shows a toast and
        // nothing changes.
        if (!canCheck) {
            showToast("最多只能添加三个专家");
            return;
        }
        ExpertNewVO vo = (ExpertNewVO) adapter.getAllData().get(pos);
        // Each tap toggles the row's checked flag and its membership in addList. Tapping the same
        // expert twice removes it again.
        if (vo.isChecked()) {
            vo.setChecked(false);
            addList.remove(vo);
        } else {
            vo.setChecked(true);
            addList.add(vo);
        }
        // Writes the same object back into the adapter's data at the same position.
        adapter.getAllData().set(pos, vo);
    }

}
