/*
 * Shows the carrier, tracking number and tracking steps for the order whose number arrives in the
 * "orderNo" intent extra. initMember sets up the list and adapter and calls onRefresh for the
 * first load; later pull-to-refresh calls the same fetch. BusinessFarmSystem answers on mHandler,
 * which passes a success to callBack and turns a failure into a toast and the list's empty view.
 * callBack fills the header and either replaces the list rows or swaps the list for a text view.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessFarmSystem;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.LogisticsVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.LogisticsHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 物流查询
 */
public class LogisticsQueryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    TextView logisticsTvName;
    TextView logisticsTvNumber;
    TextView logisticsTvNull;
    EasyRecyclerView recyclerView;

    /**
     * Read once in initMember and reused for every refresh request.
     */
    private String orderNo;
    private LogisticsVO logisticsVO;
    private RecyclerArrayAdapter adapter;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_logistics_query);
        setTitle("物流查询");
    }

    @Override
    public void initMember() {
        orderNo = (String) getIntent().getSerializableExtra("orderNo");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setSpaceDecoration(this, false, true, false));

        // Every row is built as a LogisticsHolder; the adapter's view type is ignored.
        adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new LogisticsHolder(parent);
            }
        };
        // The list starts in its progress state; onRefresh then requests the first load.
        recyclerView.setAdapterWithProgress(adapter);
        onRefresh();
    }

    @Override
    public void addListener() {
//        刷新监听
        recyclerView.setRefreshListener(this);
//        显示到底了的布局
        adapter.setNoMore(R.layout.view_nomore);
//        显示错误的布局，以及点击事件
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            // Both showing and clicking the error view call resumeMore, so load-more resumes as
            // soon as the error appears.
            @Override
            public void onErrorShow() {
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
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
                switch (msg.what) {
                    case MSG.MSG_GET_LOGISTICS_INFO_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_LOGISTICS_INFO_FIELD:
                        showToast(msg.obj.toString());
                        // On failure the list switches to its empty view in addition to the toast.
                        recyclerView.showEmpty();
                        break;
                    default:
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // Reads the "logistics" key; a null result returns without touching the views.
        logisticsVO = FastJsonUtil.getBean(object.toString(), "logistics", LogisticsVO.class);
        if (logisticsVO == null) {
            return;
        }
        logisticsTvName.setText(logisticsVO.getDeliveryCorp());
        logisticsTvNumber.setText(logisticsVO.getTrackingNo());
        if (logisticsVO.getLogisticsInfos() != null) {
            // Clearing before addAll makes each refresh replace the rows instead of appending to
            // them.
            adapter.clear();
            adapter.addAll(logisticsVO.getLogisticsInfos());
        } else {
            // With no step list, the text view takes the list's place. Its text is replaced only
            // when logisticsInfoString is non-empty; otherwise the layout's own text stays.
            logisticsTvNull.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            if (!StringUtil.isStrEmpty(logisticsVO.getLogisticsInfoString())) {
                logisticsTvNull.setText(logisticsVO.getLogisticsInfoString());
            }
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
        BusinessFarmSystem.getLogisticsInfo(this, orderNo, mHandler);
    }
}
