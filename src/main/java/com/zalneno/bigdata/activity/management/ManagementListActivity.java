/*
 * Shows the list of agricultural enterprises (cooperatives) and opens the detail screen for the
 * one tapped. setAdapter builds the list and starts the first load through onRefresh.
 * BusinessAccount.getAllEnterprise reports back through mHandler, which hands a success payload to
 * callBack or shows the empty state. voList holds the rows just loaded, so a tap position maps
 * straight to an enterprise id.
 */
package com.zalneno.bigdata.activity.management;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.base.BaseListActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.EnterpriselistVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.viewholder.ManagementListHolder;
import com.zalneno.bigdata.xml.AdminXML;
import com.zalneno.bigdata.xml.UserXML;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 农企列表界面
 */
public class ManagementListActivity extends BaseListActivity {
	
	/**
	 * Replaced on every successful load; onClick reads it by adapter position, which lines up
	 * because each load clears the adapter first.
	 */
	private List<EnterpriselistVO> voList = new ArrayList<>();

	@Override
	protected void setAdapter() {
		setDecoration(2);
		setTitle("农企（合作社）列表");
		recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter(this) {
			@Override
			public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
				return new ManagementListHolder(parent);
			}
		});
		// If the stored account id is empty, it falls back to the user id, so later screens always
		// have a value to send.
		onRefresh();
		if(StringUtil.isStrEmpty(AdminXML.getUserAccId(activity))){
			String userID = UserXML.getUserId(activity);
			AdminXML.setUserAccId(activity, userID);
		}
	}

	@Override
	protected void onClick(int position) {
		super.onClick(position);
		// The chosen enterprise id is saved in AdminXML so the detail screen can read it instead
		// of getting it through the Intent.
		AdminXML.setEnterpriseId(activity, voList.get(position).getId());
		GotoUtil.gotoActivity(activity, ManagementDetailsV2Activity.class);
	}

	@Override
	public void setHandler() {
		mHandler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				// Replies that arrive after the view is gone are dropped.
				if(recyclerView == null) return false;
				if(recyclerView.getSwipeToRefresh().isRefreshing()) {
					recyclerView.setRefreshing(false);
				}
				switch ( msg.what ) {
					case MSG.MSG_GET_ALL_ENTERPRISE_SUCCESS:		//数据刷新成功
						callBack(msg.obj);
						break;
					case MSG.MSG_GET_ALL_ENTERPRISE_FIELD:		//没有更多数据
						// Rows already shown: stop paging without wiping them. No rows at all:
						// show the empty view.
						if(adapter.getAllData().size() > 0) {
							adapter.pauseMore();
						} else {
							recyclerView.showEmpty();
						}
						break;
				}
				return false;
			}
		});
	}

	@Override
	public void callBack(Object object) {
		voList = FastJsonUtil.getListBean(object.toString(), "enterpriselist", EnterpriselistVO.class);
		// page is always 1 here because onRefresh resets it and onLoadMore does nothing, so each
		// reply replaces the list.
		if(page == 1) adapter.clear();
		adapter.addAll(voList);
		adapter.stopMore();
	}

	@Override
	public void onRefresh() {
		page = 1;
		BusinessAccount.getAllEnterprise(this, mHandler);
	}

	@Override
	public void onLoadMore() {
	}
}
