/*
 * Shows the user's farm-coin total and a paged list of coin records, which can be filtered to all,
 * income or expense. Every load calls BusinessAccount.getCoinPointList with page, limit and the
 * current pointStatus. The reply arrives on mHandler, which passes a success to callBack and shows
 * a failure as a toast. Pull-to-refresh and the filter popup reset page to 1, and load-more
 * advances it. callBack then reads page to decide whether to replace the rows or append to them.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.FarmMoneyVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.MyFarmMoneyListHolder;
import com.example.zhouwei.library.CustomPopWindow;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的农币
 */

public class MyFarmMoneyActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * These fields are package-private so the view binder in the same package can assign them.
     * They stay null until ButterKnife.bind runs in onCreate.
     */
    TextView myFarmMoneyTvNumber;
    LinearLayout myFarmMoneyLayoutRule;
    LinearLayout myFarmMoneyLayoutMall;
    EasyRecyclerView recyclerView;
    RelativeLayout myFarmMoneyLayoutType;
    TextView myFarmMoneyTvType;

    private List<FarmMoneyVO> farmMoneyVOList = new ArrayList<>();
    private RecyclerArrayAdapter adapter;
    private CustomPopWindow mCustomPopWindow;

    /**
     * page starts at 1 and counts pages of limit rows. pointStatus is the filter sent with each
     * request: empty for all records, "0" for income and "1" for expense.
     */
    private int page = 1;
    private int limit = 10;
    private String pointStatus = "";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_my_farm_money);
        setTitle("我的农币");
        setRightText("农币规则");
    }

    @Override
    public void initMember() {
        initPopWindow();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1, 15, 15));
        // The adapter is kept in a field because addListener and callBack both use it. Each row is
        // drawn by MyFarmMoneyListHolder.
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyFarmMoneyListHolder(parent);
            }
        });

        onRefresh();
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // Load-more is resumed both when the error footer appears and when it is tapped, so the
        // next scroll to the bottom calls onLoadMore again.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() { adapter.resumeMore(); }

            @Override
            public void onErrorClick() { adapter.resumeMore(); }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG.MSG_GET_COIN_POINT_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_COIN_POINT_LIST_FIELD:
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // The rows are read from the body's agriCoinRewardPointList and the total from
        // pointTotalValue. The total label is updated even when the list cannot be read, and in
        // that case nothing else changes.
        farmMoneyVOList = FastJsonUtil.getListBean(object.toString(), "body", "agriCoinRewardPointList", FarmMoneyVO.class);
        String num = FastJsonUtil.getString(object.toString(), "pointTotalValue");
        myFarmMoneyTvNumber.setText(num);
        if (farmMoneyVOList == null) {
            return;
        }
        // A first page replaces the current rows, which is how a refresh or a new filter throws
        // away the old list. Later pages are appended.
        if (page == 1) {
            adapter.clear();
        }
        // A short page marks the end of the data. With limit 10, a reply of 7 rows stops load-more
        // and shows the no-more footer, while exactly 10 rows leaves load-more active for another
        // request.
        if (farmMoneyVOList!= null && farmMoneyVOList.size() < limit) {
            adapter.stopMore();
        }
        adapter.addAll(farmMoneyVOList);
    }

    @Override
    public void rightOnClick() { GotoUtil.gotoActivity(this, FarmMoneyRuleActivity.class); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The view binder calls this for the three clickable layouts. The id of the tapped view
     * decides which screen to open, or whether to show the filter popup.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_farm_money_layout_rule:
                GotoUtil.gotoActivity(this, CoinPresentListActivity.class);
                break;
            case R.id.my_farm_money_layout_mall:
                GotoUtil.gotoActivity(this, MyExchangeListActivity.class);
                break;
            case R.id.my_farm_money_layout_type:
                showPopWindow();
                break;
        }
    }

    /**
     * Builds the filter popup once. Each of its three entries sets pointStatus, resets page to 1,
     * requests the first page, updates the type label and closes the popup. callBack then clears
     * the old rows because page is 1.
     */
    private void initPopWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window_my_nb_type, null);
        TextView tvAll = contentView.findViewById(R.id.pop_my_nb_tv_all);
        TextView tvGet = contentView.findViewById(R.id.pop_my_nb_tv_get);
        TextView tvPay = contentView.findViewById(R.id.pop_my_nb_tv_pay);
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pointStatus = "";
                page = 1;
                BusinessAccount.getCoinPointList(MyFarmMoneyActivity.this, String.valueOf(page), String.valueOf(limit), pointStatus, mHandler);
                myFarmMoneyTvType.setText("全部");
                mCustomPopWindow.dissmiss();
            }
        });
        tvGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pointStatus = "0";
                page = 1;
                BusinessAccount.getCoinPointList(MyFarmMoneyActivity.this, String.valueOf(page), String.valueOf(limit), pointStatus, mHandler);
                myFarmMoneyTvType.setText("收入");
                mCustomPopWindow.dissmiss();
            }
        });
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pointStatus = "1";
                page = 1;
                BusinessAccount.getCoinPointList(MyFarmMoneyActivity.this, String.valueOf(page), String.valueOf(limit), pointStatus, mHandler);
                myFarmMoneyTvType.setText("支出");
                mCustomPopWindow.dissmiss();
            }
        });
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(this, 60))
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    // Any dismissal, whether by an entry or by a tap outside, restores the full
                    // window opacity that showPopWindow dimmed to 0.7.
                    @Override
                    public void onDismiss() {
                        //恢复窗口默认透明度 1.0f
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1.0f;
                        getWindow().setAttributes(params);
                    }
                })
                .create();
    }

    private void showPopWindow() {
        // The popup drops below the type layout, and the window is dimmed while it is open. The
        // dismiss listener set in initPopWindow undoes the dimming.
        mCustomPopWindow.showAsDropDown(myFarmMoneyLayoutType, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Keeps the current filter but always asks for page 1.
        BusinessAccount.getCoinPointList(this, String.valueOf(1), String.valueOf(limit), pointStatus, mHandler);
    }

    @Override
    public void onLoadMore() {
        // The pre-increment moves page forward before the request, so after the first page the
        // first load-more asks for page 2.
        BusinessAccount.getCoinPointList(this, String.valueOf(++page), String.valueOf(limit), pointStatus, mHandler);
    }
}
