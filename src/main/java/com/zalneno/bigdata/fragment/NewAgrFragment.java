/*
 * Shows a paged list of items of one first-level type, filtered by a second-level type chosen from
 * a horizontal row of types. initMember reads the arguments, builds both adapters and starts the
 * first load. getList posts the type codes and the page to the server, and the reply comes back
 * through mHandler, whose success case hands the JSON to callBack. The click listeners, the
 * refresh and load-more callbacks and the handler all share page, voList and secondTypeId, so
 * every load reads the filter that is current at that moment.
 */
package com.zalneno.bigdata.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.NewAgrH5Activity;
import com.zalneno.bigdata.base.BaseFragment;
import com.zalneno.bigdata.constant.URL;
import com.zalneno.bigdata.entity.AgrListVO;
import com.zalneno.bigdata.entity.AgrTypeVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.AgrListHolder;
import com.zalneno.bigdata.viewholder.AgrTypeHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of NewAgricultureActivity (新农资 xnz / 新技术 xjs / 新农经 xnj, argument "firstTypeCode")
 * for a production standard ("productStandardId"). A row of second-level types (argument "list",
 * led by 全部) filters the paged list below; a list row opens NewAgrH5Activity ("AgrListVO").
 */
public class NewAgrFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView typeView;
    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<AgrTypeVO> typeAdapter;
    private RecyclerArrayAdapter adapter;

    /**
     * secondTypeId "" is what the 全部 entry carries, so the first load and a tap on 全部 both send an
     * empty filter.
     */
    private String firstTypeCode = "", productStandardId = "", secondTypeId = "";
    /**
     * page is one-based and limit is the page size; a reply shorter than limit is taken as the
     * last page.
     */
    private int page = 1, limit = 10;
    private List<AgrTypeVO> typeList = new ArrayList<>();
    /**
     * Holds only the most recent batch, not everything shown; onLoadMore checks its size to decide
     * whether another page can exist.
     */
    private List<AgrListVO> voList = new ArrayList<>();

    @Override
    public View setRootView() {
        return inflate(R.layout.fragment_new_agr);
    }

    @Override
    public void setLayout() {
        super.setLayout();
        hideActionBar();
        typeView = (RecyclerView) mRootView.findViewById(R.id.rv_type);
        recyclerView = (EasyRecyclerView) mRootView.findViewById(R.id.recycler_view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initMember() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            firstTypeCode = bundle.getString("firstTypeCode", "");
            productStandardId = bundle.getString("productStandardId", "");
            if (bundle.getSerializable("list") != null) {
                typeList.addAll((List<AgrTypeVO>) bundle.getSerializable("list"));
            }
        }
        // The 全部 entry goes ahead of the passed types with an empty id, so index 0 always means no
        // second-level filter and every passed type is shifted by one position.
        AgrTypeVO all = new AgrTypeVO();
        all.setTowLevelId("");
        all.setTowLevelName("全部");
        typeList.add(0, all);
        // Exactly one entry is checked; here it is 全部, matching the empty secondTypeId.
        for (int i = 0; i < typeList.size(); i++) {
            typeList.get(i).setChecked(i == 0);
        }

        typeView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        typeView.setAdapter(typeAdapter = new RecyclerArrayAdapter<AgrTypeVO>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AgrTypeHolder(parent);
            }
        });
        // The adapter receives the same AgrTypeVO objects, so later setChecked calls on typeList
        // show up after notifyDataSetChanged.
        typeAdapter.addAll(typeList);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(getActivity(), 1, 0, 0));
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<AgrListVO>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AgrListHolder(parent);
            }
        });
        // Requests page 1 at once; the reply is delivered to mHandler, so it is handled by
        // whatever handler setHandler installs.
        onRefresh();
    }

    @Override
    public void addListener() {
        typeAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Re-marks the whole row so only the tapped entry is checked, then reloads from
                // page 1 with that entry's id as the filter.
                for (int i = 0; i < typeList.size(); i++) {
                    typeList.get(i).setChecked(i == position);
                }
                typeAdapter.notifyDataSetChanged();
                secondTypeId = typeList.get(position).getTowLevelId();
                onRefresh();
            }
        });
        recyclerView.setRefreshListener(this);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // Tapping the error footer re-arms load-more so the page that failed is requested
                // again; the failure branch has already stepped page back.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GotoUtil.gotoActivity(getActivity(), NewAgrH5Activity.class, "AgrListVO", adapter.getAllData().get(position));
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Replies that arrive when there is no view are dropped.
                if (recyclerView == null) return;
                // Any reply, success or failure, ends the pull-to-refresh spinner.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG_S_0:
                        callBack(msg.obj);
                        break;
                    case MSG_F_0:
                        // With rows already shown, a failure counts as a failed load-more: page
                        // goes back one so a retry asks for the same page. For example, page 3
                        // fails, page becomes 2, and the next onLoadMore asks for 3 again. With
                        // nothing shown, the empty view is displayed instead.
                        if (adapter.getAllData().size() > 0) {
                            if (page > 1) page--;
                            adapter.pauseMore();
                        } else {
                            adapter.clear();
                            recyclerView.showEmpty();
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // When getListBean returns null, nothing is added and paging stops below.
        voList = FastJsonUtil.getListBean(object.toString(), "newAgricultureList", AgrListVO.class);
        // Page 1 replaces the list (first load, pull-to-refresh, type change); later pages append.
        if (page == 1) {
            adapter.clear();
        }
        if (voList != null) {
            adapter.addAll(voList);
        }
        // Fewer than limit rows means there is no next page. With 23 items, pages 1 and 2 bring 10
        // each, page 3 brings 3, and stopMore shows the no-more footer.
        if (voList == null || voList.size() < limit) {
            adapter.stopMore();
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void onRefresh() {
        page = 1;
        getList();
    }

    @Override
    public void onLoadMore() {
        // Asks for another page only when the last batch was full.
        if (voList != null && voList.size() >= limit) {
            page++;
            getList();
        }
    }

    /**
     * 新农艺列表 /agsrv/newagriculturemng/getNewAgricultureListNew
     */
    private void getList() {
        // All values go as strings; page and limit are converted here. The two codes passed to
        // OkHttpUtil.post are the ones the handler switches on.
        HttpParams httpParams = new HttpParams();
        httpParams.put("firstTypeCode", firstTypeCode);
        httpParams.put("secondTypeId", secondTypeId);
        httpParams.put("productStandardId", productStandardId);
        httpParams.put("page", String.valueOf(page));
        httpParams.put("limit", String.valueOf(limit));
        OkHttpUtil.post(getActivity(), URL.URL_GET_NEW_AGR_LIST_V2, "", httpParams, mHandler, MSG_S_0, MSG_F_0);
    }
}
