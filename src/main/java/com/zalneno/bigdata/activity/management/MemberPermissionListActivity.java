/*
 * Shows a searchable, paged list of the enterprise's members for permission management. setAdapter
 * installs the list adapter and starts the first load; search, clearing the search and
 * pull-to-refresh all reset to page 1 through onRefresh. getList posts enterprise, search keyword,
 * page and limit, with MSG_S_0 and MSG_F_0 as the message codes that mHandler dispatches on.
 * callBack then replaces or appends rows, and the size of the last page decides whether onLoadMore
 * may fetch another.
 */
package com.zalneno.bigdata.activity.management;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.zalneno.bigdata.base.BaseListActivity;
import com.zalneno.bigdata.entity.MemberListVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.viewholder.MemberPermissionListHolder;
import com.zalneno.bigdata.xml.AdminXML;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 社员权限列表界面
 */
public class MemberPermissionListActivity extends BaseListActivity {
	
	/**
	 * Holds only the most recently fetched page, not the whole list; onLoadMore checks its size,
	 * and because it starts empty no extra page is requested before the first response.
	 */
	private List<MemberListVO> voList = new ArrayList<>();

	@Override
	protected void setAdapter() {
		setTitle("社员权限");
		showSearch();
		setDecoration(0);
		recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter(this) {
			@Override
			public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
				return new MemberPermissionListHolder(parent);
			}
		});
		// Starts the first page-1 request as soon as the adapter exists.
		onRefresh();
	}

	@Override
	protected void search() {
		super.search();
		// The keyword is read before refreshing so the page-1 request carries the new search text.
		keyword = etSearch.getText().toString();
		onRefresh();
	}

	@Override
	protected void clearSearch() {
		super.clearSearch();
		onRefresh();
	}

	@Override
	public void setHandler() {
		mHandler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch ( msg.what ) {
					case MSG_S_0:		//数据刷新成功
						callBack(msg.obj);
						break;
					case MSG_F_0:		//请求失败，提示信息
						showToast(msg.obj.toString());
						break;
				}
				return false;
			}
		});
	}

	@Override
	public void callBack(Object object) {
		voList = FastJsonUtil.getListBean(object.toString(), "socialMemberVOList", MemberListVO.class);
		// Page 1 replaces the rows, while later pages are appended.
		if(page == 1) adapter.clear();
		adapter.addAll(voList);
		// A short page marks the end: with limit 10, a response of 7 rows stops further load-more.
		if(voList != null && voList.size() < limit) adapter.stopMore();
	}

	@Override
	public void onRefresh() {
		page = 1;
		getList();
	}

	@Override
	public void onLoadMore() {
		// A page is only advanced after a full one: with limit 10, ten rows on page 1 lead to a
		// request for page 2.
		if(voList != null && voList.size() >= limit) {
			page ++;
			getList();
		}
	}

	private void getList() {
		String url = "https://api.agri.example/agsrv/socialmemberpermissionmng/getEnterSocialMember";
		HttpParams params = new HttpParams();
		params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
		params.put("resNo", AdminXML.getResNo(activity));
		params.put("searchContent", keyword);
		params.put("page", String.valueOf(page));
		params.put("limit", String.valueOf(limit));
		OkHttpUtil.post(activity, url, "", params, mHandler, MSG_S_0, MSG_F_0);
	}
}
