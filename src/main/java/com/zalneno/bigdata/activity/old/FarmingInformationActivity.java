/*
 * Shows farming-information articles under a row of type tabs. onRefresh chooses the request from
 * typeId: "" asks for the whole list, anything else asks for page 1 of that type. The handler
 * treats each reply kind on its own. A whole-list reply always rebuilds the tabs through setTypes,
 * and it fills the rows only while "全部" is chosen. A type page goes through callBack and is
 * dropped if "全部" was chosen meanwhile. Tapping a tab sets typeId, moves the check mark and
 * refreshes. Paging exists only for type tabs.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessInformation;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.FarmingInfoListVO;
import com.zalneno.bigdata.entity.FarmingInfoTypeVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.FarmingInfoHolder;
import com.zalneno.bigdata.viewholder.FarmingInfoTypeHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 农业资讯: the farming-information articles. The first tab "全部" shows the user's whole list
 * (BusinessInformation.getInformationList, one request); the other tabs are the article types
 * found in it, and one of them lists the articles of that type page by page
 * (getInformationListByType, the request the home's 农业资讯 section makes). Pull to refresh; a
 * row opens FarmingInfoDetailActivity with "FarmingInfoListVO".
 */
public class FarmingInformationActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView rvType;
    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<FarmingInfoTypeVO> typeAdapter;
    private RecyclerArrayAdapter<FarmingInfoListVO> adapter;

    /**
     * Used only by the type requests; the whole list never pages, so page stays 1 there.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * The type ids, parallel to the tabs of typeAdapter; "" for the "全部" tab.
     */
    private List<String> typeIds = new ArrayList<>();
    /**
     * "" means the "全部" tab. It selects the request onRefresh makes and which replies the handler
     * keeps.
     */
    private String typeId = "";
    /**
     * The last type page; the whole list never sets it, so onLoadMore also checks typeId.
     */
    private List<FarmingInfoListVO> voList = new ArrayList<>();

    @Override
    public void setLayout() {
        setTitle("农业资讯");
        setContentLayout(R.layout.activity_farming_information);
    }

    @Override
    public void initMember() {
        rvType = (RecyclerView) findViewById(R.id.farming_information_rv_type);
        rvType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        typeAdapter = new RecyclerArrayAdapter<FarmingInfoTypeVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new FarmingInfoTypeHolder(parent);
            }
        };
        rvType.setAdapter(typeAdapter);
        // Shows the single "全部" tab until the first whole list arrives.
        setTypes(new ArrayList<FarmingInfoListVO>());

        recyclerView = (EasyRecyclerView) findViewById(R.id.farming_information_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1f, 0, 0));
        adapter = new RecyclerArrayAdapter<FarmingInfoListVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new FarmingInfoHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        onRefresh();
    }

    /**
     * Builds the tabs: "全部" and every type the articles carry, in the order met; the tab of
     * typeId is checked.
     */
    private void setTypes(List<FarmingInfoListVO> list) {
        // For articles typed A, B, A and one with no type, the tabs are 全部, A, B and typeIds is
        // "", "A", "B". Types with no id, and ids already seen, are skipped.
        List<FarmingInfoTypeVO> types = new ArrayList<>();
        typeIds.clear();
        FarmingInfoTypeVO all = new FarmingInfoTypeVO();
        all.setAgriserviceTypeName("全部");
        types.add(all);
        typeIds.add("");
        for (FarmingInfoListVO vo : list) {
            FarmingInfoListVO.AgriServiceTypeBean type = vo.getAgriServiceType();
            if (type == null || StringUtil.isStrEmpty(type.getId()) || typeIds.contains(type.getId())) {
                continue;
            }
            FarmingInfoTypeVO typeVO = new FarmingInfoTypeVO();
            typeVO.setAgriserviceTypeName(type.getAgriserviceTypeName());
            types.add(typeVO);
            typeIds.add(type.getId());
        }
        // If the chosen type no longer appears among the articles, the selection falls back to
        // "全部". The whole-list handler below then shows the articles instead of stopping after the
        // tabs.
        if (!typeIds.contains(typeId)) {
            typeId = "";
        }
        // types and typeIds are built in step, so index i of one matches index i of the other.
        for (int i = 0; i < types.size(); i++) {
            types.get(i).setChecked(typeIds.get(i).equals(typeId));
        }
        typeAdapter.clear();
        typeAdapter.addAll(types);
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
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
                GotoUtil.gotoActivity(FarmingInformationActivity.this, FarmingInfoDetailActivity.class,
                        "FarmingInfoListVO", adapter.getItem(position));
            }
        });
        typeAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Guards the index into typeIds, which setTypes rebuilds on every whole-list
                // reply.
                if (position < 0 || position >= typeIds.size()) {
                    return;
                }
                typeId = typeIds.get(position);
                for (int i = 0; i < typeAdapter.getCount(); i++) {
                    // The tapped tab is checked in place without rebuilding the tabs.
                    typeAdapter.getItem(i).setChecked(i == position);
                }
                typeAdapter.notifyDataSetChanged();
                // Refreshes with the new typeId: "全部" asks for the whole list, and a type asks for
                // its page 1.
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
                if (recyclerView == null || isFinishing()) {
                    return;
                }
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_GET_INFOMATION_LIST_SUCCESS: // 全部: the whole list at once, and the tabs from it
                        List<FarmingInfoListVO> all = FastJsonUtil.getListBean(msg.obj.toString(), "body", "agriList", FarmingInfoListVO.class);
                        if (all == null) {
                            all = new ArrayList<>();
                        }
                        // Every whole-list reply rebuilds the tabs, even while a type tab is
                        // shown.
                        setTypes(all);
                        // With a type chosen, this reply only updates the tabs; its articles are
                        // not shown.
                        if (!StringUtil.isStrEmpty(typeId)) {
                            break;
                        }
                        adapter.clear();
                        // The whole list comes in one reply, so paging stops at once.
                        adapter.stopMore();
                        adapter.addAll(all);
                        if (adapter.getAllData().size() == 0) {
                            recyclerView.showEmpty();
                        }
                        break;
                    case MSG.MSG_GET_INFOMATION_LIST_BY_TYPE_SUCCESS: // one page of a type
                        // A type page that lands after the user switched to "全部" is dropped.
                        if (StringUtil.isStrEmpty(typeId)) {
                            break;
                        }
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_INFOMATION_LIST_FIELD:
                    case MSG.MSG_GET_INFOMATION_LIST_BY_TYPE_FIELD:
                        // Both failures share this rollback. For the whole list, page is already
                        // 1, so nothing changes.
                        if (page > 1) {
                            page--;
                        }
                        if (adapter.getAllData().size() > 0) {
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // Type pages use the same "agriList" key as the whole list.
        voList = FastJsonUtil.getListBean(object.toString(), "body", "agriList", FarmingInfoListVO.class);
        if (page == 1) {
            adapter.clear();
        }
        // With limit 10, a page of 10 rows keeps paging on. A page of 4 rows, or a null parse,
        // stops it.
        if (voList == null || voList.size() < limit) {
            adapter.stopMore();
        }
        if (voList != null) {
            adapter.addAll(voList);
        }
        // The empty view shows only when no rows are loaded at all.
        if (adapter.getAllData().size() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void rightOnClick() {
    }

    @Override
    public void onRefresh() {
        page = 1;
        // page is reset before either request, so a type refresh always starts at page 1.
        if (StringUtil.isStrEmpty(typeId)) {
            BusinessInformation.getInformationList(this, mHandler);
        } else {
            BusinessInformation.getInformationListByType(this, typeId, page, limit, mHandler);
        }
    }

    @Override
    public void onLoadMore() {
        // "全部" comes whole; a type pages forward after a full page.
        if (!StringUtil.isStrEmpty(typeId) && voList != null && voList.size() >= limit) {
            // After a failed type page, voList still holds the last full page, so this raises page
            // back to the one that failed.
            page++;
            BusinessInformation.getInformationListByType(this, typeId, page, limit, mHandler);
        }
    }
}
