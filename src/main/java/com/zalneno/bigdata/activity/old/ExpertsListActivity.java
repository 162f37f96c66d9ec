/*
 * Shows a paged, pull-to-refresh list of experts and a left drawer holding a three-level
 * classification that filters that list. Every server reply reaches mHandler and is dispatched by
 * msg.what: expert pages go to callBack, the category JSON goes to setLeftView, and failures step
 * the page counter back. Picking a first-level row fills the second column, a second-level row
 * fills the third, and a third-level row stores its code in minTypeCode, closes the drawer and
 * reloads from page 1. The header row "全部分类" clears the filter. onRefresh and onLoadMore share
 * page and minTypeCode, so every request carries the current filter.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.adapter.ExpertFirstAdapter;
import com.zalneno.bigdata.adapter.ExpertSecondAdapter;
import com.zalneno.bigdata.adapter.ExpertThreeAdapter;
import com.zalneno.bigdata.api.BusinessExpert;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ExpertClassificationVO;
import com.zalneno.bigdata.entity.ExpertNewVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.ExpertListHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpertsListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    EasyRecyclerView recyclerView;
    TextView agriculturalExpertsTvInformation;
    ListView listViewFirst;
    ListView listViewSecond;
    DrawerLayout dataMallDrawerLayout;
    ListView listViewThree;

    /**
     * page is the 1-based page number sent to the server: onRefresh resets it to 1, onLoadMore
     * increments it before asking, and a failed load with rows already shown undoes that
     * increment. limit is the page size, and a reply shorter than it ends paging.
     */
    private int page = 1;
    private int limit = 10;
    private List<ExpertNewVO> expertVOList = new ArrayList<>();

    /**
     * These lists blank the second and third columns whenever a higher-level choice changes.
     */
    private List<ExpertClassificationVO.ResearchFieldTwoStagesBean> emptyList = new ArrayList<>();
    private List<ExpertClassificationVO.ResearchFieldTwoStagesBean.ResearchFieldThreeStageVosBean> emptyList3 = new ArrayList<>();

    private RecyclerArrayAdapter adapter;
    private ExpertFirstAdapter firstAdapter;
    private ExpertSecondAdapter secondAdapter;
    private ExpertThreeAdapter threeAdapter;


    /**
     * Parsed category tree. secondList and threeList are reused buffers that are cleared and
     * refilled with the selected node's children, so each adapter keeps pointing at the same list
     * object.
     */
    private List<ExpertClassificationVO> expertClassificationVOList = new ArrayList<>();
    private List<ExpertClassificationVO.ResearchFieldTwoStagesBean> secondList = new ArrayList<>();
    private List<ExpertClassificationVO.ResearchFieldTwoStagesBean.ResearchFieldThreeStageVosBean> threeList = new ArrayList<>();
    private List<List<ExpertClassificationVO.ResearchFieldTwoStagesBean.ResearchDirectionVosBean>> areaList = new ArrayList<>();

    private TextView textView;
    private boolean tag = false;
    private OptionsPickerView pvOptions;

    /**
     * An empty code means no filter. It is sent with every page request.
     */
    private String minTypeCode = "";//筛选过程中选择的三级分类的code

    /**
     * Index into expertClassificationVOList of the chosen first-level row, with the header already
     * subtracted; updateListView2 reads it to find the second-level children.
     */
    private int firstPosition;
    private int secondPosition;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_expert_list);
    }

    @Override
    public void initMember() {
        setTitle("农业专家列表");
        setRightText("分类");

        initRecyclerView();

        // Requests the category tree; the reply arrives as MSG_EXPERT_TYPE_CHAT_SUCCESS and is
        // passed to setLeftView.
        BusinessExpert.expertTypeChat(this, "2", mHandler);

        // Both lower columns start on empty adapters so the click handlers can call setDatas
        // before any category has been chosen.
        secondAdapter = new ExpertSecondAdapter(this, emptyList);
        listViewSecond.setAdapter(secondAdapter);

        threeAdapter = new ExpertThreeAdapter(this, emptyList3);
        listViewThree.setAdapter(threeAdapter);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setSpaceDecoration(
                this, false, true, false));
        adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ExpertListHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);


        // Loads the first page with no filter; the reply goes through mHandler to callBack.
        onRefresh();
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        // This activity becomes the load-more listener for the footer; the no-more footer appears
        // once callBack calls stopMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // Retries the paused load; the failure branch already stepped page back, so the
                // retry asks for the same page (page 3 fails, page becomes 2, the retry raises it
                // to 3 again).
                adapter.resumeMore();
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Map<String, Object> map = new HashMap<>();
                // The clicked ExpertNewVO is passed to the detail screen under "ExpertVO", inside
                // a map extra named "map".
                map.put("ExpertVO", adapter.getAllData().get(position));
                GotoUtil.gotoActivity(ExpertsListActivity.this, AgriculturalExpertsDetailsActivity.class, "map", map);
            }
        });


        listViewFirst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "全部分类" header added in setLeftView. Picking it drops the
                // filter, closes the drawer, restores the header highlight, blanks the second
                // column and reloads from page 1.
                if (position == 0) {
                    minTypeCode = "";
                    dataMallDrawerLayout.closeDrawer(Gravity.START);
                    textView.setBackgroundResource(R.drawable.shape_real_time_type);
                    secondAdapter.setDatas(emptyList);
                    onRefresh();
                } else {
                    // ListView positions count the header row, so subtracting it gives the index
                    // into expertClassificationVOList: with one header, position 3 maps to index
                    // 2.
                    firstPosition = position - listViewFirst.getHeaderViewsCount();
                    textView.setBackgroundResource(R.drawable.shape_data_type_null);
                    updateListView(position - listViewFirst.getHeaderViewsCount());
                }
                // Any first-level click empties the third column, because its parent selection has
                // changed.
                threeAdapter.setDatas(emptyList3);
                threeAdapter.notifyDataSetChanged();

                // For the header click this is 0 - 1 = -1, which clears the first-level highlight.
                firstAdapter.setSelectPosition(position - listViewFirst.getHeaderViewsCount());
                firstAdapter.notifyDataSetChanged();
            }
        });


        listViewSecond.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The second column has no header, so position indexes getResearchFieldTwoStages
                // directly.
                secondPosition = position;
                updateListView2(position);
                secondAdapter.setSelectPosition(position);
                secondAdapter.notifyDataSetChanged();
            }
        });

        listViewThree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every third-level click reloads the list with the new filter.
                updateListView3(position, true);
                threeAdapter.setSelectPosition(position);
                threeAdapter.notifyDataSetChanged();
            }
        });
        agriculturalExpertsTvInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isLogin(ExpertsListActivity.this)) {
                    GotoUtil.gotoActivity(ExpertsListActivity.this, ConsultIssueV2Activity.class, "multi", "");
                } else {
                    // A user who is not logged in is sent to LoginActivity with request code 1
                    // instead of the consult screen.
                    startActivityForResult(new Intent(ExpertsListActivity.this, LoginActivity.class), 1);
                }
            }
        });

    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Replies can arrive after onDestroy has unbound the views; this null check drops
                // them.
                if (recyclerView == null) {
                    return;
                }
                // Any reply ends the pull-to-refresh spinner, whether it reports success or
                // failure.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_GET_CHAT_EXPERTS_SUCCESS:
                        callBack(msg.obj);
                        break;

                    case MSG.MSG_GET_CHAT_EXPERTS_FIELD:
                        // With rows on screen, the failed page is undone and the footer is paused
                        // into its error view. With nothing loaded, the empty view is shown
                        // instead, and page stays at 1.
                        if (adapter.getAllData().size() > 0) {
                            if (page > 1) {
                                page--;
                            }
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
                        break;
                    case MSG.MSG_EXPERT_TYPE_CHAT_SUCCESS://分类
                        setLeftView(msg.obj.toString());
                        break;
                }
            }
        };
    }

    private void setLeftView(String json) {
        // A drawer opened before the first reply asks again; the second reply adds no second header.
        if (firstAdapter != null) {
            return;
        }
        // Reads the "typeList" array. When it is null or empty, firstAdapter stays null, and the
        // next drawer open asks the server again.
        expertClassificationVOList = FastJsonUtil.getListBean(json, "typeList", ExpertClassificationVO.class);
        if (expertClassificationVOList == null || expertClassificationVOList.size() == 0) {
            return;
        }
        firstAdapter = new ExpertFirstAdapter(this, expertClassificationVOList);

        // The header is added before setAdapter, an order ListView required before API 19.
        View view = LayoutInflater.from(this).inflate(R.layout.item_mall_type, null);
        textView = view.findViewById(R.id.item_tv_type);
        textView.setBackgroundResource(R.drawable.shape_real_time_type);
        textView.setText("全部分类");
        listViewFirst.addHeaderView(view);
        listViewFirst.setAdapter(firstAdapter);
        // -1 leaves every first-level row unselected, so only the header's background marks "all"
        // as active.
        firstAdapter.setSelectPosition(-1);
        firstAdapter.notifyDataSetChanged();

    }

    private void updateListView(int position) {
        // Copies the chosen first-level node's second-level children into the reused buffer.
        secondList.clear();
        for (int i = 0; i < expertClassificationVOList.get(position).getResearchFieldTwoStages().size(); i++) {
            secondList.add(expertClassificationVOList.get(position).getResearchFieldTwoStages().get(i));
        }
        secondAdapter.setDatas(secondList);
        // A new first-level choice leaves no second-level row selected.
        secondAdapter.setSelectPosition(-1);//设置不选中二级分类
        secondAdapter.notifyDataSetChanged();

    }

    private void updateListView2(int position) {
        threeList.clear();
        // Reads the third-level children of second-level item position under the first-level item
        // at firstPosition.
        for (int i = 0; i < expertClassificationVOList.get(firstPosition).getResearchFieldTwoStages().get(position).getResearchFieldThreeStageVos().size(); i++) {
            threeList.add(expertClassificationVOList.get(firstPosition).getResearchFieldTwoStages().get(position).getResearchFieldThreeStageVos().get(i));
        }
        threeAdapter.setDatas(threeList);
        threeAdapter.setSelectPosition(-1);//设置不选中三级分类
        threeAdapter.notifyDataSetChanged();

    }

    /**
     * Does nothing when isReload is false; the only caller passes true.
     */
    private void updateListView3(int position, boolean isReload) {
        if (isReload) {
            dataMallDrawerLayout.closeDrawer(Gravity.START);
            // The chosen item's code becomes the filter for this and every later page request.
            minTypeCode = threeAdapter.getItem(position).getCode();
            onRefresh();
        }
    }

    @Override
    public void callBack(Object object) {
        // Parses body.expertList. A page-1 reply replaces the list, and any later page is
        // appended.
        expertVOList = FastJsonUtil.getListBean(object.toString(), "body", "expertList", ExpertNewVO.class);
        if (page == 1) {
            adapter.clear();
        }
        // A short reply marks the last page: with limit 10, a reply of 7 experts calls stopMore,
        // so the no-more footer shows.
        if (expertVOList != null && expertVOList.size() < limit) {
            adapter.stopMore();
        }
        adapter.addAll(expertVOList);
    }

    @Override
    public void rightOnClick() {
        // Toggles the drawer. When opening it before any categories have loaded, the categories
        // are requested again.
        if (dataMallDrawerLayout.isDrawerVisible(Gravity.START)) {
            dataMallDrawerLayout.closeDrawer(Gravity.START);
        } else {
            dataMallDrawerLayout.openDrawer(Gravity.START);
            if (expertClassificationVOList == null || expertClassificationVOList.size() == 0) {
                BusinessExpert.expertTypeChat(this, "2", mHandler);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields; the handler's null check then ignores replies that are
        // still in flight.
        ButterKnife.unbind(this);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Swipe-down, the filter changes and startup all restart from page 1 with the current
        // minTypeCode.
        page = 1;
        BusinessExpert.getChatExperts(this, String.valueOf(page), String.valueOf(limit), minTypeCode, "", mHandler);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // page is raised before the request; the failure branch in mHandler lowers it again if
        // this load fails.
        page++;
        BusinessExpert.getChatExperts(this, String.valueOf(page), String.valueOf(limit), minTypeCode, "", mHandler);
    }

    private void initOptionPicker() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open drawer, then a showing picker, and only otherwise falls
            // through to the default handling.
            if (dataMallDrawerLayout.isDrawerVisible(Gravity.START)) {
                dataMallDrawerLayout.closeDrawer(Gravity.START);
                return true;
            }
            if (pvOptions != null && pvOptions.isShowing()) {
                pvOptions.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        tag = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the generated ViewBinder; they stay valid until onDestroy
        // unbinds them.
        ButterKnife.bind(this);
    }


}
