/*
 * Loads one tab of region prices, `limit` rows per page, and shows a tapped region's county prices
 * in a panel under the list. `initMember` reads the arguments, builds both lists and asks for page
 * 1 through `onRefresh`. Pull-to-refresh and load-more both go through `loadPage` and share the
 * `page` counter, and every reply comes back as a message to `mHandler`. The handler sends list
 * replies to `callBack`, which fills or extends the adapter and keeps `updateTime`, and sends
 * detail replies to `setDetail`. The update time reaches the activity only while this tab is
 * visible, so `sendUpdateTime` runs both after a reply and whenever the tab becomes visible.
 */
package com.zalneno.bigdata.view.ChannelView;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.adapter.CityWithTypeV2Adapter;
import com.zalneno.bigdata.api.BusinessRealTimePrice;
import com.zalneno.bigdata.base.BaseV4Fragment;
import com.zalneno.bigdata.entity.PriceCountyDataVO;
import com.zalneno.bigdata.entity.PriceTabV2VO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.PriceTabV2Holder;

import java.util.List;

/**
 * 实时价格的一个分类页 (a tab of RealTimePriceTabV2Activity): the prices of the second-level type
 * (argument "code", "" = all) of the top-level type ("pCode") by region, a page at a time, from
 * /agsrv/agrirtp/getProducePriceStatisticsList. A tap on a region shows its counties' prices by
 * type below the list (/agsrv/agrirtp/getProducePriceStatisticsDetails). The reply's update time
 * goes to the activity (CallBackValue) while this tab is the one shown.
 *
 * Replies: list body {"list":[{"countyCode","regionInfo","perDayPrice","highsLows",
 * "highsLowsRange"}], "updateTime"}; details body {"list":[PriceCountyDataVO]}.
 */
public class PriceFragmentV2 extends BaseV4Fragment implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener {

    /**
     * Implemented by the hosting activity: shows the update time of the prices.
     */
    public interface CallBackValue {
        void SendMessageValue(String strValue);
    }

    /**
     * Codes the handler's switch dispatches on. A message with any other `what` only stops the
     * refresh spinner.
     */
    private static final int LIST_SUCCESS = 100291;
    private static final int LIST_FAILED = 100292;
    private static final int DETAIL_SUCCESS = 100295;
    private static final int DETAIL_FAILED = 100296;

    /**
     * Set only when the attaching context implements `CallBackValue`, and cleared on detach, so
     * every use checks it for null first.
     */
    private CallBackValue callBackValue;
    /**
     * Both default to empty and are overwritten only by non-null arguments, so the requests never
     * receive null for them.
     */
    private String code = "";
    private String pCode = "";
    /**
     * The page being loaded, starting at 1. `onRefresh` resets it, `onLoadMore` advances it and a
     * failed list load steps it back.
     */
    private int page = 1;
    /**
     * Rows asked for per page. `callBack` treats a shorter reply as the last page.
     */
    private final int limit = 10;
    /**
     * The last `updateTime` from a list reply, kept so it can be sent again when the tab is shown
     * later. It stays null until the first reply.
     */
    private String updateTime;

    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<PriceTabV2VO> adapter;
    private LinearLayout llDetail;
    private TextView tvDetailTitle;
    private CityWithTypeV2Adapter detailAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CallBackValue) {
            callBackValue = (CallBackValue) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callBackValue = null;
    }

    @Override
    public View setRootView() {
        return inflate(R.layout.fragment_price_tab);
    }

    @Override
    public void initMember() {
        hideActionBar();
        if (getArguments() != null) {
            if (getArguments().getString("code") != null) {
                code = getArguments().getString("code");
            }
            if (getArguments().getString("pCode") != null) {
                pCode = getArguments().getString("pCode");
            }
        }
        recyclerView = (EasyRecyclerView) mRootView.findViewById(R.id.price_tab_recycler);
        llDetail = (LinearLayout) mRootView.findViewById(R.id.price_tab_ll_detail);
        tvDetailTitle = (TextView) mRootView.findViewById(R.id.price_tab_tv_detail_title);
        RecyclerView rvDetail = (RecyclerView) mRootView.findViewById(R.id.price_tab_rv_detail);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(getActivity(), 1, 0, 0));
        // Every row of the price list is bound by `PriceTabV2Holder`.
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<PriceTabV2VO>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PriceTabV2Holder(parent);
            }
        });

        rvDetail.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The detail list holds the `PriceCountyDataVO` type entries and their county rows in one
        // flat sequence, as added by `setDetail`.
        rvDetail.setAdapter(detailAdapter = new CityWithTypeV2Adapter(getActivity()));

        // Page 1 is asked for as soon as the views exist.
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
            }

            @Override
            public void onErrorClick() {
                // A tap on the error footer calls `resumeMore`, so loading the next page can go on
                // after a failure.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores a stale position, e.g. a click that arrives after a refresh has cleared
                // the list.
                if (position < 0 || position >= adapter.getCount()) {
                    return;
                }
                tvDetailTitle.setText(StringUtil.jointString(String.valueOf(adapter.getItem(position).getRegionInfo()), " 各区县价格"));
                // The old rows are cleared and the panel is shown at once, so the previous
                // region's counties never sit under the new title while the new ones load.
                detailAdapter.clear();
                llDetail.setVisibility(View.VISIBLE);
                // The details are asked for with the same `pCode` and `code` as the list, narrowed
                // to the tapped row's `countyCode`.
                BusinessRealTimePrice.getProducePriceStatisticsDetailsV2(getActivity(), pCode, code,
                        adapter.getItem(position).getCountyCode(), mHandler);
            }
        });
        mRootView.findViewById(R.id.price_tab_tv_detail_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only hides the panel; its rows stay until the next tap clears them.
                llDetail.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, so `callBack` replaces the rows instead of
        // appending.
        page = 1;
        loadPage();
    }

    @Override
    public void onLoadMore() {
        // The counter moves before the request; if the load fails, the `LIST_FAILED` branch steps
        // it back.
        page++;
        loadPage();
    }

    private void loadPage() {
        // Page and limit go out as strings together with both type codes, and the handler gets the
        // reply.
        BusinessRealTimePrice.getProducePriceStatisticsListV2(getActivity(), pCode, code,
                String.valueOf(page), String.valueOf(limit), mHandler);
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // a reply after the view is gone is dropped
                if (recyclerView == null || getActivity() == null) {
                    return;
                }
                // Every reply stops the pull-to-refresh spinner first, whichever request it
                // answers.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case LIST_FAILED:
                        // the failed page is asked again by the next load
                        if (page > 1) {
                            page--;
                        }
                        // With rows already shown, `pauseMore` keeps them and stops loading. With
                        // none, the empty view replaces the list.
                        if (adapter.getCount() > 0) {
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
                        // `msg.obj` is the failure text shown as a toast; `String.valueOf` prints
                        // "null" when it is null.
                        showToast(String.valueOf(msg.obj));
                        break;
                    case DETAIL_SUCCESS:
                        setDetail(msg.obj.toString());
                        break;
                    case DETAIL_FAILED:
                        showToast(String.valueOf(msg.obj));
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // The same body is parsed twice: once for the rows and once for `updateTime`.
        String json = object.toString();
        List<PriceTabV2VO> list = FastJsonUtil.getListBean(json, "list", PriceTabV2VO.class);
        // Page 1 replaces the rows and later pages append; e.g. after a refresh, the old rows are
        // dropped before the new first page is added.
        if (page == 1) {
            adapter.clear();
        }
        if (list != null) {
            adapter.addAll(list);
        }
        // a page shorter than limit is the last
        if (list == null || list.size() < limit) {
            adapter.stopMore();
        }
        // The empty view appears only when nothing is shown at all, e.g. when page 1 returned no
        // rows.
        if (adapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
        // `updateTime` is kept even while the tab is hidden, so `setUserVisibleHint` can send it
        // later.
        updateTime = FastJsonUtil.getString(json, "updateTime");
        sendUpdateTime();
    }

    private void setDetail(String json) {
        List<PriceCountyDataVO> list = FastJsonUtil.getListBean(json, "list", PriceCountyDataVO.class);
        // Cleared even when parsing yields null, so a failed parse leaves the panel empty rather
        // than showing the previous region.
        detailAdapter.clear();
        if (list == null) {
            return;
        }
        // Flattens the reply: each type entry is followed by its county rows, e.g. two types with
        // 3 and 2 counties give 7 rows in that order.
        for (PriceCountyDataVO vo : list) {
            detailAdapter.add(vo);
            if (vo.getCountyDataList() != null) {
                detailAdapter.addAll(vo.getCountyDataList());
            }
        }
    }

    // 更新时间交给当前显示的页
    private void sendUpdateTime() {
        // All three are needed: an attached host, this tab being the visible one, and a reply
        // already received.
        if (callBackValue != null && getUserVisibleHint() && updateTime != null) {
            callBackValue.SendMessageValue(StringUtil.jointString("更新时间：", updateTime));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-sends the time when the user switches to this tab, so the activity shows this tab's
        // time and not the previous tab's.
        if (isVisibleToUser) {
            sendUpdateTime();
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view so that the handler's null check discards replies arriving
        // afterwards.
        recyclerView = null;
    }
}
