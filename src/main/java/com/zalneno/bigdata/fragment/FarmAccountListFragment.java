/*
 * Shows a paged list of farm account entries for one product plan and one month, with income and
 * expenditure totals above it. initMember reads the plan id, sets the month to the current one,
 * builds the adapter and sends the first request. Requests go through
 * BusinessPlan.farmAccountDetailed with mHandler. The handler stops the refresh spinner and passes
 * success replies to callBack, which fills the totals and adds or replaces rows. Refresh, picking
 * another month and returning RESULT_OK from the detail screen all restart at page 1. Load-more
 * asks for the next page only while the last page came back full.
 */
package com.zalneno.bigdata.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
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
import com.zalneno.bigdata.activity.old.FarmAccountDetailActivity;
import com.zalneno.bigdata.api.BusinessPlan;
import com.zalneno.bigdata.base.BaseV4Fragment;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.FarmAccountsVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.FarmAccountListHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FarmAccountListFragment extends BaseV4Fragment implements
		RecyclerArrayAdapter.OnLoadMoreListener,
		SwipeRefreshLayout.OnRefreshListener {
	/**
	 * page is 1-based. limit is the page size sent with each request and the threshold for "more
	 * pages exist".
	 */
	private int page = 1, limit = 10;
	/**
	 * date is the month filter in the form year-MM. productPlanId comes from the fragment
	 * arguments.
	 */
	private String date = "", productPlanId = "";
	private RecyclerArrayAdapter adapter;
	/**
	 * Holds only the most recently received page. onLoadMore uses its size to decide whether
	 * another page exists.
	 */
	private List<FarmAccountsVO> voList = new ArrayList<>();

	@Override
	public View setRootView() {
		return inflate(R.layout.fragment_farm_acc_list);
	}

	@Override
	public void initMember() {
		productPlanId = getArguments().getString("productPlanId");
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDayOfMonth = c.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH is zero-based, so one is added and single digits are zero-padded. For
		// example, mMonth 2 gives "-03" and mMonth 10 gives "-11".
		if ((mMonth + 1) <= 9) {
			date = mYear + "-0" + (mMonth + 1);
		} else {
			date = mYear + "-" + (mMonth + 1) + "";
		}
		tvTime.setText(date);

		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.addItemDecoration(Utils.setDividerDecoration(getActivity(), 1, 0, 0));

		// The adapter is kept in a field because addListener, the handler and callBack all use it.
		// addListener would fail if it ran before this assignment.
		recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<FarmAccountsVO>(getActivity()) {
			@Override
			public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
				return new FarmAccountListHolder(parent);
			}
		});
		// Sends the first request, for page 1 of the current month.
		onRefresh();
	}

	@Override
	public void addListener() {
		recyclerView.setRefreshListener(this);
		// Registers this fragment as the load-more listener, with view_more as the loading footer.
		adapter.setMore(R.layout.view_more, this);
		adapter.setNoMore(R.layout.view_nomore);
		adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // pauseMore in the failure branch shows this error footer. Tapping it calls
                // resumeMore to try the next page again.
                adapter.resumeMore();
            }
        });
		adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				Intent intent = new Intent(getActivity(), FarmAccountDetailActivity.class);
				// position indexes the adapter's data. The plan id is set on the entry so the
				// detail screen receives it together with the entry.
				FarmAccountsVO vo = (FarmAccountsVO) adapter.getAllData().get(position);
				vo.setProductPlanId(productPlanId);
				intent.putExtra("FarmAccountsVO", vo);
				// onActivityResult refreshes on RESULT_OK without checking this request code.
				startActivityForResult(intent, 98);
			}
		});

		tvTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                showDatePicker();
			}
		});
	}

	@Override
	public void setHandler() {
		mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// A reply can arrive after unbind has nulled the views, and this return avoids
				// touching them.
				if (recyclerView == null) return;
				// The spinner is stopped for both success and failure.
				if (recyclerView.getSwipeToRefresh().isRefreshing()) {
					recyclerView.setRefreshing(false);
				}
				switch (msg.what) {
					// account list loaded
					case MSG.MSG_FARM_ACCOUNT_DETAILED_SUCCESS:
						callBack(msg.obj);
						break;
					// account list request failed
					case MSG.MSG_FARM_ACCOUNT_DETAILED_FIELD:
						// Undoes the increment made in onLoadMore, so a retry asks for the same
						// page. For example, a failed page 3 sets page back to 2, and the next
						// onLoadMore raises it to 3 again.
						if (page > 1) page--;
						// If rows are already shown, the error footer appears. With no rows, the
						// empty view replaces the list.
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
		// The reply is parsed from its string form. The totals are rewritten on every page, not
		// only the first.
		voList = FastJsonUtil.getListBean(object.toString(), "farmAccounts", FarmAccountsVO.class);
		String totalIncome = FastJsonUtil.getString(object.toString(), "totalIncome");
		String  totalExpenditure = FastJsonUtil.getString(object.toString(), "totalExpenditure");
		tvIn.setText("" + totalIncome);
		tvOut.setText("" + totalExpenditure);
		// Page 1 comes from a refresh or a month change, so the old rows are replaced. Later pages
		// append.
		if (page == 1){
			adapter.clear();
		}
		adapter.addAll(voList);
		// A short page ends paging. With limit 10, a reply of 7 items calls stopMore and shows the
		// view_nomore footer. A null list skips this check.
		if (voList != null && voList.size() < limit){
			adapter.stopMore();
		}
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

	private void showDatePicker(){
		new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker datePicker, int year, int month, int day) {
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

	@Override
	public void onRefresh() {
		// Resetting to 1 makes callBack clear the list when the reply arrives.
		page = 1;
		BusinessPlan.farmAccountDetailed(getActivity(), productPlanId, date, page, limit, mHandler);
	}

	@Override
	public void onLoadMore() {
		// A full last page (10 of 10) leads to a request for page+1. A shorter one does nothing.
		if (voList != null && voList.size() >= limit){
			page++;
			BusinessPlan.farmAccountDetailed(getActivity(), productPlanId, date, page, limit, mHandler);
		}
	}

	/**
	 * These fields are package-private so the view binder in this package can assign and clear
	 * them.
	 */
	TextView tvTime;
	TextView tvIn;
	TextView tvOut;
	EasyRecyclerView recyclerView;

	/**
	 * Start date for the picker. It is set only in initMember, so the dialog always opens at
	 * today's date, not the last pick.
	 */
	int mYear,mMonth,mDayOfMonth;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any request code returning RESULT_OK reloads from page 1.
		if (resultCode == Activity.RESULT_OK){
			onRefresh();
		}
	}
}
