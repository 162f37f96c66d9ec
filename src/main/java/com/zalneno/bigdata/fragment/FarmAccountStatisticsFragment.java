/*
 * Shows farm account statistics for one product plan and one month as a ranked list, switchable
 * between expenditure and income. initMember reads the plan id, sets the current month, builds the
 * adapter and requests data. onRefresh sends date and type through
 * BusinessPlan.farmAccountStatistics to mHandler, and success replies reach callBack, which
 * replaces the whole list and updates the headline figures. Clicks on the month, expenditure and
 * income views arrive via the binder at onViewClicked. That method changes date or type and then
 * refreshes. No paging is done, and each reply is a complete list.
 */
package com.zalneno.bigdata.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessPlan;
import com.zalneno.bigdata.base.BaseV4Fragment;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.FarmAccountsStatisticsVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.FarmAccountStatisticsHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FarmAccountStatisticsFragment extends BaseV4Fragment implements
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * type "1" is paired with the expenditure labels and "0" with the income labels in
     * onViewClicked. It starts as "1" to match the initial label in num.
     */
    private String date = "", productPlanId = "", type = "1";
    private RecyclerArrayAdapter adapter;
    private List<FarmAccountsStatisticsVO> voList = new ArrayList<>();
    /**
     * Label prefix for tvTotal. It reads "total expenditure" or "total income" and is switched
     * together with type.
     */
    private String num = "总支出合计";

    @Override
    public View setRootView() {
        return inflate(R.layout.fragment_farm_acc_statistics);
    }

    @Override
    public void initMember() {
        productPlanId = getArguments().getString("productPlanId");
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        if ((mMonth + 1) <= 9) {
            date = mYear + "-0" + (mMonth + 1);
        } else {
            date = mYear + "-" + (mMonth + 1) + "";
        }
        tvTime.setText(date);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(getActivity(), 1, 0, 0));

        // Stored in a field because the error listener, the handler and callBack use it.
        // addListener must run after this line.
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<FarmAccountsStatisticsVO>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new FarmAccountStatisticsHolder(parent);
            }
        });
        // Loads the expenditure view of the current month first.
        onRefresh();
    }

    @Override
    public void addListener() {
        // Only pull-to-refresh and the error footer are wired here. No load-more listener is
        // registered.
        recyclerView.setRefreshListener(this);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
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
                // Drops replies that arrive after unbind has cleared the views.
                if (recyclerView == null) return;
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    // statistics loaded
                    case MSG.MSG_FARM_ACCOUNT_STATISTICS_SUCCESS:
                        callBack(msg.obj);
                        break;
                    // statistics request failed
                    case MSG.MSG_FARM_ACCOUNT_STATISTICS_FIELD:
                        // No page counter needs undoing here, since each request fetches the whole
                        // list.
                        if (adapter.getAllData().size() > 0) {
                            adapter.pauseMore();
                        } else recyclerView.showEmpty();
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        voList = FastJsonUtil.getListBean(object.toString(), "farmAccounts", FarmAccountsStatisticsVO.class);
        String totalIncome = FastJsonUtil.getString(object.toString(), "totalIncome");
        String numbers = FastJsonUtil.getString(object.toString(), "numbers");
        // Combines the label with the count in full-width parentheses. For example, num "总支出合计"
        // and numbers "5" give "总支出合计（5）".
        String total = num + "（" + numbers + "）";
        // tvMoney shows the totalIncome field with a ￥ prefix in both modes.
        tvMoney.setText("￥" + totalIncome);
        tvTotal.setText(total);

        // Every reply replaces the previous list.
        adapter.clear();
        adapter.addAll(voList);
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void showDatePicker() {
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // month is zero-based, so month 8 becomes "-09" and month 11 becomes "-12".
                if ((month + 1) <= 9) {
                    date = year + "-0" + (month + 1);
                } else {
                    date = year + "-" + (month + 1);
                }
                tvTime.setText(date);
                onRefresh();
            }
        }, mYear, mMonth, mDayOfMonth).show();
    }

    /**
     * These fields are package-private so the view binder in this package can assign and clear
     * them.
     */
    TextView tvTime;
    TextView tvOut;
    TextView tvIn;
    TextView tvTotal;
    TextView tvMoney;
    EasyRecyclerView recyclerView;
    TextView tvType;

    @Override
    public void onRefresh() {
        // The reply covers only the month in date and the side chosen by type. There is no page or
        // limit.
        BusinessPlan.farmAccountStatistics(getActivity(), productPlanId, date, type, mHandler);
    }

    /**
     * Reached only through the binder's click listeners, so view is one of tv_time, tv_out or
     * tv_in.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                showDatePicker();
                break;
            case R.id.tv_out:
                type = "1";
                num = "总支出合计";
                tvType.setText("支出排行榜");

                // The selected tab gets a white background with app-colour text, and the other tab
                // is inverted.
                tvOut.setTextColor(getResources().getColor(R.color.app_color));
                tvOut.setBackgroundResource(R.color.colorWhite);
                tvIn.setTextColor(getResources().getColor(R.color.colorWhite));
                tvIn.setBackgroundResource(R.color.app_color);

                // Reloads so the list and totals match the newly selected type.
                onRefresh();
                break;
            case R.id.tv_in:
                type = "0";
                num = "总收入合计";
                tvType.setText("收入排行榜");

                // Mirror of the tv_out branch, with the colours swapped toward the income tab.
                tvIn.setTextColor(getResources().getColor(R.color.app_color));
                tvIn.setBackgroundResource(R.color.colorWhite);
                tvOut.setTextColor(getResources().getColor(R.color.colorWhite));
                tvOut.setBackgroundResource(R.color.app_color);

                onRefresh();
                break;
        }
    }

    /**
     * Start date for the picker. It is set only in initMember and never updated by a pick.
     */
    int mYear, mMonth, mDayOfMonth;
}
