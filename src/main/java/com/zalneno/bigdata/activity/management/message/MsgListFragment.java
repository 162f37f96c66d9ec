/*
 * Shows one filtered, paged list of farm operation messages and opens a detail screen chosen by
 * each message's name. initMember reads the "type" argument, builds the list and calls onRefresh,
 * which resets page to 1. onLoadMore moves to the next page only after a full page has arrived.
 * Both go through getMsgList, whose POST answers on mHandler with MSG_S_0 or MSG_F_0. The handler
 * stops the refresh spinner, then callBack replaces rows on page 1, appends them on later pages
 * and ends paging on a short page, while a failure steps page back so the same page is asked for
 * again.
 */
package com.zalneno.bigdata.activity.management.message;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseFragment;
import com.zalneno.bigdata.entity.MsgListVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.MsgListHolder;
import com.zalneno.bigdata.xml.AdminXML;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of MessageListActivity: the farm's operation messages, 全部 / 已查看 / 待查看 (argument
 * "type" "0" / "1" / "2"), paged. A row is marked read and opens the detail screen of its kind
 * (as SearchMsgListActivity does), or MsgDetailsActivity for any other kind.
 */
public class MsgListFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    private EasyRecyclerView recyclerView;
    /**
     * Raw type, so the click listener has to cast rows back to MsgListVO.
     */
    private RecyclerArrayAdapter adapter;

    /**
     * Sent unchanged as the request's "type" filter; stays "0" when no argument supplies one.
     */
    private String type = "0";
    /**
     * page is the 1-based number sent as pageNum; limit is both the page size sent and the size
     * that counts as a full page.
     */
    private int page = 1, limit = 10;
    /**
     * Holds the last page received, and onLoadMore reads its size. Starting empty (size 0 < 10)
     * means no load-more runs before the first reply.
     */
    private List<MsgListVO> voList = new ArrayList<>();

    @Override
    public View setRootView() {
        return inflate(R.layout.fragment_msg_list);
    }

    @Override
    public void setLayout() {
        super.setLayout();
        hideActionBar();
        recyclerView = (EasyRecyclerView) mRootView.findViewById(R.id.recycler_view);
    }

    @Override
    public void initMember() {
        // Both checks keep the default "0" when the fragment has no arguments or no "type" entry.
        if (getArguments() != null && getArguments().getString("type") != null) {
            type = getArguments().getString("type");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(getActivity(), 1, 0, 0));
        // The adapter is kept in a field because addListener and the handler use it after this
        // method.
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<MsgListVO>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MsgListHolder(parent);
            }
        });
        // Loads page 1 at once. getMsgList hands mHandler to the request, so the handler has to
        // exist before this first load.
        onRefresh();
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        // Scrolling to the end calls onLoadMore; the no-more view appears once callBack calls
        // stopMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // The error footer appears after a failed page (pauseMore); tapping it resumes
                // loading more.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MsgListVO vo = (MsgListVO) adapter.getAllData().get(position);
                // Marking is local: the row's flag is set and the list redrawn before the detail
                // screen opens.
                vo.setIslook("1");
                adapter.notifyDataSetChanged();
                goDetail(vo);
            }
        });
    }

    private void goDetail(MsgListVO vo) {
        // A null name becomes "" because switching on a null String throws NullPointerException;
        // "" then falls through to the default MsgDetailsActivity.
        String name = vo.getMessageName() == null ? "" : vo.getMessageName();
        // Each matched name opens its own screen, and every branch passes the whole row under
        // "MsgListVO". Unmatched names, including "", get the generic screen.
        switch (name) {
            case "农用品采购":
                GotoUtil.gotoActivity(getActivity(), DetailFarmProductActivity.class, "MsgListVO", vo);
                break;
            case "种子采购":
                GotoUtil.gotoActivity(getActivity(), DetailSeedActivity.class, "MsgListVO", vo);
                break;
            case "农资出入库":
                GotoUtil.gotoActivity(getActivity(), DetailOutInActivity.class, "MsgListVO", vo);
                break;
            case "出库销售":
                GotoUtil.gotoActivity(getActivity(), DetailProductOutActivity.class, "MsgListVO", vo);
                break;
            case "育苗":
                GotoUtil.gotoActivity(getActivity(), DetailGrowSeedActivity.class, "MsgListVO", vo);
                break;
            case "定植":
                GotoUtil.gotoActivity(getActivity(), DetailPlantingActivity.class, "MsgListVO", vo);
                break;
            case "浇水施肥":
                GotoUtil.gotoActivity(getActivity(), DetailWateringActivity.class, "MsgListVO", vo);
                break;
            case "中耕除草":
                GotoUtil.gotoActivity(getActivity(), DetailWeedingActivity.class, "MsgListVO", vo);
                break;
            case "农药使用":
                GotoUtil.gotoActivity(getActivity(), DetailPesticideActivity.class, "MsgListVO", vo);
                break;
            case "采收":
                GotoUtil.gotoActivity(getActivity(), DetailHarvestActivity.class, "MsgListVO", vo);
                break;
            default:
                GotoUtil.gotoActivity(getActivity(), MsgDetailsActivity.class, "MsgListVO", vo);
                break;
        }
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A reply can arrive after the view is gone; with no list there is nothing to
                // update.
                if (recyclerView == null) return;
                // The spinner is stopped for every reply, whether it succeeded or failed.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG_S_0:
                        callBack(msg.obj);
                        break;
                    case MSG_F_0:
                        // With rows already shown, a failed page is undone. For example, if page 3
                        // fails, page drops to 2, so the next onLoadMore asks for 3 again, and
                        // pauseMore shows the error footer. With no rows, the empty view shows
                        // instead.
                        if (adapter.getAllData().size() > 0) {
                            if (page > 1) {
                                page--;
                            }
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
        // Reads the reply's "messageVOList" array. voList keeps this page for onLoadMore's
        // full-page check.
        voList = FastJsonUtil.getListBean(object.toString(), "messageVOList", MsgListVO.class);
        // Page 1 comes from a refresh, so old rows are dropped first; later pages append.
        if (page == 1) {
            adapter.clear();
        }
        if (voList != null) {
            adapter.addAll(voList);
        }
        // A short or unreadable page is treated as the last one. For example, 7 rows with limit 10
        // stop paging and show the no-more footer.
        if (voList == null || voList.size() < limit) {
            adapter.stopMore();
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void onRefresh() {
        // The first load and pull-to-refresh both restart at page 1, so callBack clears the old
        // rows.
        page = 1;
        getMsgList();
    }

    @Override
    public void onLoadMore() {
        // Asks only after a full page. page is raised before the request and lowered again by the
        // handler if the request fails.
        if (voList != null && voList.size() >= limit) {
            page++;
            getMsgList();
        }
    }

    /**
     * 消息管理--消息列表接口 /agsrv/message/getAllMessage
     */
    private void getMsgList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("enterpriseId", AdminXML.getEnterpriseId(getActivity()));
        httpParams.put("resNo", AdminXML.getResNo(getActivity()));
        httpParams.put("userAccId", AdminXML.getUserAccId(getActivity()));
        httpParams.put("type", type);
        // keyword is always empty here; this list offers no search.
        httpParams.put("keyword", "");
        httpParams.put("pageNum", String.valueOf(page));
        httpParams.put("pageSize", String.valueOf(limit));
        OkHttpUtil.post(getActivity(), "https://api.example/agsrv/message/getAllMessage", "", httpParams, mHandler, MSG_S_0, MSG_F_0);
    }
}
