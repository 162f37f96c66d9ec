/*
 * Runs a request, reply and refresh cycle through the base fragment's mHandler. onRefresh and
 * province taps start requests through BusinessRealTimePrice, and replies come back as messages
 * whose what value picks the list or details path. The list reply replaces the province rows and
 * stores updateTime. sendUpdateTime passes that time on only while the tab is visible, so the
 * activity's header follows the shown tab. Nulling recyclerView in onDestroyView makes the handler
 * drop replies that arrive after the view is gone.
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
import com.zalneno.bigdata.adapter.CityWithTypeAdapter;
import com.zalneno.bigdata.api.BusinessRealTimePrice;
import com.zalneno.bigdata.base.BaseV4Fragment;
import com.zalneno.bigdata.entity.CityTypePriceVO;
import com.zalneno.bigdata.entity.PriceTabVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.PriceTabHolder;

import java.util.List;

/**
 * 实时价格的一个频道 (a tab of RealTimePriceTabActivity): the day's price of the channel's product
 * (argument "code") by province, from /agsrv/realtimeprice/getProducePriceStatisticsList. A tap on
 * a province shows its cities' prices by type below the list
 * (/agsrv/realtimeprice/getProducePriceStatisticsDetails). The reply's update time goes to the
 * activity (CallBackValue) while this tab is the one shown.
 *
 * Replies: list body {"list":[{"provinceCode","provinceName","perDayPrice","highsLows",
 * "highsLowsRange"}], "updateTime"}; details body {"list":[CityTypePriceVO]}.
 */
public class PriceFragment extends BaseV4Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Implemented by the hosting activity: shows the update time of the prices.
     */
    public interface CallBackValue {
        void SendMessageValue(String strValue);
    }

    /**
     * These are the what values the handler switches on; a message with any other what value only
     * stops the refresh spinner.
     */
    private static final int LIST_SUCCESS = 100213;
    private static final int LIST_FAILED = 100214;
    private static final int DETAIL_SUCCESS = 100215;
    private static final int DETAIL_FAILED = 100216;

    /**
     * Null when the activity does not implement CallBackValue, and then update times are simply
     * not passed on.
     */
    private CallBackValue callBackValue;
    /**
     * Starts empty and stays empty when the "code" argument is missing; it is sent as it is with
     * every request.
     */
    private String code = "";
    private String updateTime;

    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<PriceTabVO> adapter;
    private LinearLayout llDetail;
    private TextView tvDetailTitle;
    private CityWithTypeAdapter detailAdapter;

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
        if (getArguments() != null && getArguments().getString("code") != null) {
            code = getArguments().getString("code");
        }
        recyclerView = (EasyRecyclerView) mRootView.findViewById(R.id.price_tab_recycler);
        llDetail = (LinearLayout) mRootView.findViewById(R.id.price_tab_ll_detail);
        tvDetailTitle = (TextView) mRootView.findViewById(R.id.price_tab_tv_detail_title);
        RecyclerView rvDetail = (RecyclerView) mRootView.findViewById(R.id.price_tab_rv_detail);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(getActivity(), 1, 0, 0));
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<PriceTabVO>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PriceTabHolder(parent);
            }
        });

        rvDetail.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDetail.setAdapter(detailAdapter = new CityWithTypeAdapter(getActivity()));

        // Loads the list once the views exist, without waiting for a pull to refresh.
        onRefresh();
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Guards against a position the adapter no longer holds, for instance after a
                // refresh cleared it.
                if (position < 0 || position >= adapter.getCount()) {
                    return;
                }
                tvDetailTitle.setText(StringUtil.jointString(adapter.getItem(position).getProvinceName(), " 各市价格"));
                // The old cities are cleared before the request, so a previous province's prices
                // never show under the new title.
                detailAdapter.clear();
                llDetail.setVisibility(View.VISIBLE);
                BusinessRealTimePrice.getProducePriceStatisticsDetails(getActivity(), code,
                        adapter.getItem(position).getProvinceCode(), mHandler);
            }
        });
        mRootView.findViewById(R.id.price_tab_tv_detail_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only hides the panel; its rows stay until the next province tap clears
                // them.
                llDetail.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onRefresh() {
        BusinessRealTimePrice.getProducePriceStatisticsList(getActivity(), code, mHandler);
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
                // Every reply, list or details, stops the pull-to-refresh spinner.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case LIST_FAILED:
                        // A failed refresh keeps any rows already shown and shows the empty view
                        // only when there are none, then shows the message as a toast.
                        if (adapter.getCount() == 0) {
                            recyclerView.showEmpty();
                        }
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
        String json = object.toString();
        // The list is replaced, not merged; a null or empty list shows the empty view.
        List<PriceTabVO> list = FastJsonUtil.getListBean(json, "list", PriceTabVO.class);
        adapter.clear();
        if (list != null && list.size() > 0) {
            adapter.addAll(list);
        } else {
            recyclerView.showEmpty();
        }
        // The time comes from the same reply and may be null, which sendUpdateTime then ignores.
        updateTime = FastJsonUtil.getString(json, "updateTime");
        sendUpdateTime();
    }

    private void setDetail(String json) {
        // Flattens the reply into one list in which each type entry is followed by its cities'
        // rows, so detailAdapter holds both kinds of item. For two types with three and two
        // cities, that is 2 + 3 + 2 = 7 items.
        List<CityTypePriceVO> list = FastJsonUtil.getListBean(json, "list", CityTypePriceVO.class);
        detailAdapter.clear();
        if (list == null) {
            return;
        }
        for (CityTypePriceVO vo : list) {
            detailAdapter.add(vo);
            if (vo.getCityDataList() != null) {
                detailAdapter.addAll(vo.getCityDataList());
            }
        }
    }

    // 更新时间交给当前显示的页
    private void sendUpdateTime() {
        // The getUserVisibleHint check keeps a tab preloaded beside the shown one from overwriting
        // the activity's time.
        if (callBackValue != null && getUserVisibleHint() && updateTime != null) {
            callBackValue.SendMessageValue(StringUtil.jointString("更新时间：", updateTime));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the tab becomes the shown one, its stored time is sent again, so the header
        // switches to this tab's time; before the first reply, nothing is sent.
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
        // handleMessage checks this field, so clearing it is what stops late replies from touching
        // the destroyed views.
        recyclerView = null;
    }
}
