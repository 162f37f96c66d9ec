/*
 * Shows one merchant's goods in a pull-to-refresh list that fetches ten more rows when the end is
 * reached. The base class hooks each do one step: setLayout finds the list, initMember builds the
 * adapter and sends the first request, addListener wires refresh, load-more and the error footer,
 * and setHandler creates the handler that receives every reply. Requests go out through
 * BusinessMerchant.getAllGoods with an offset and a limit, and successful replies reach callBack.
 * page and voList are the paging state these steps share.
 */
package com.zalneno.bigdata.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessMerchant;
import com.zalneno.bigdata.base.BaseFragment;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.GoodsVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.GoodsAllHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部商品 tab of MerchantActivity: every goods item of the merchant (argument "merchantId"), one a row.
 * The list is paged by offset (rows already shown); GoodsVO carries no id, so rows open nothing.
 */
public class GoodsAllFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter adapter;

    private String merchantId = "";
    /**
     * page counts pages loaded so far, starting at 1; limit is the batch size sent with every
     * request and also the test for whether more may follow.
     */
    private int page = 1, limit = 10;
    /**
     * Holds only the most recent batch, not every row shown; onLoadMore reads its size to decide
     * whether another page can exist.
     */
    private List<GoodsVO> voList = new ArrayList<>();

    @Override
    public View setRootView() {
        return inflate(R.layout.fragment_goods_all);
    }

    @Override
    public void setLayout() {
        super.setLayout();
        hideActionBar();
        recyclerView = (EasyRecyclerView) mRootView.findViewById(R.id.recycler_view);
    }

    @Override
    public void initMember() {
        // Without the argument, merchantId stays empty and the request goes out with an empty id.
        if (getArguments() != null && getArguments().getString("merchantId") != null) {
            merchantId = getArguments().getString("merchantId");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(getActivity(), 1, 0, 0));
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<GoodsVO>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new GoodsAllHolder(parent);
            }
        });
        // The request hands over mHandler, so setHandler must already have run for the reply to
        // reach this fragment.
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
                // Brings the load-more footer back after a failed page so loading can be tried
                // again; voList still holds the last good batch, so the guard in onLoadMore lets
                // the retry through.
                adapter.resumeMore();
            }
        });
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
                // Any reply, good or bad, ends the pull-to-refresh spinner.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_GET_ALL_GOODS_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_ALL_GOODS_FIELD:
                        // With rows shown, page is stepped back to undo the increment in
                        // onLoadMore, so a retry asks for the same offset: page 3 fails, goes back
                        // to 2, and the retry raises it to 3 again. With nothing shown, the empty
                        // view appears instead.
                        if (adapter.getAllData().size() > 0) {
                            if (page > 1) page--;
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
        voList = FastJsonUtil.getListBean(object.toString(), "goodsList", GoodsVO.class);
        // A first page replaces whatever is shown, so a pull-to-refresh never appends to old rows.
        if (page == 1) {
            adapter.clear();
        }
        if (voList != null) {
            adapter.addAll(voList);
        }
        // A short or missing batch means the end was reached: 7 rows with limit 10 shows the
        // no-more footer and stops further load-more calls.
        if (voList == null || voList.size() < limit) {
            adapter.stopMore();
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void onRefresh() {
        // Refresh always asks from offset 0 and resets page so that callBack clears the list.
        page = 1;
        BusinessMerchant.getAllGoods(getActivity(), merchantId, "0", String.valueOf(limit), mHandler);
    }

    @Override
    public void onLoadMore() {
        // Only a full last batch can have a successor. The offset is the count of rows already
        // shown: page 3 with limit 10 asks from offset 20.
        if (voList != null && voList.size() >= limit) {
            page++;
            BusinessMerchant.getAllGoods(getActivity(), merchantId, String.valueOf((page - 1) * limit), String.valueOf(limit), mHandler);
        }
    }
}
