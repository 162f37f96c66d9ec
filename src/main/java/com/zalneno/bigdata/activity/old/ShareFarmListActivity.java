/*
 * Lists shared-farm products in two modes: a recommendation list with no paging (action 0) and a
 * paged list filtered by category code and search text (action 1). A horizontal tab row, filled
 * from a type request, switches between the modes: its first tab selects recommendations and every
 * other tab selects its own category. Requests go through BusinessShareFarm and answer on
 * mHandler, which stores msg.what in msgWhat before calling callBack, so callBack can pick the
 * JSON key that matches the request. page, action, type and name are shared by onRefresh,
 * onLoadMore, the handler and the listeners.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessShareFarm;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ShareFarmListVO;
import com.zalneno.bigdata.entity.ShareFarmTypeVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.ShareFarmListHolder;
import com.zalneno.bigdata.viewholder.ShareFarmTypeHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:  Description: 共享三农 列表
 */
public class ShareFarmListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    EasyRecyclerView recyclerTab;
    EasyRecyclerView recyclerView;
    EditText tvSearch;
    ImageView ivCancel;
    private RecyclerArrayAdapter adapter;
    private RecyclerArrayAdapter adapterTab;
    /**
     * 1-based page of the paged list: onRefresh resets it to 1, onLoadMore increments it and a
     * failed load rolls it back.
     */
    private int page = 1;
    /**
     * Page size, and also the threshold for deciding whether another page may exist.
     */
    private int limit = 10;
    private List<ShareFarmTypeVO> typeList = new ArrayList<>();
    private List<ShareFarmListVO> voList = new ArrayList<>();
    /**
     * what of the last handled message; callBack reads it to choose between the two response
     * shapes.
     */
    private int msgWhat = -1;
    /**
     * Search text last submitted; onRefresh and onLoadMore send it with every paged request.
     */
    private String name = "";
    /**
     * Category code of the selected tab, sent with paged requests; the 全部 tab's code is empty.
     */
    private String type = "";
    private int action = 0;//0 热点 1搜索

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_share_farm);
        setTitle("共享三农");
    }

    @Override
    public void initMember() {
        recyclerTab.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerTab.setAdapter(adapterTab = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ShareFarmTypeHolder(parent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1, 0, 0));
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ShareFarmListHolder(parent);
            }
        });
        // The type request and the first list request are sent back to back. action starts at 0,
        // so the first list is the recommendation list. Both requests pass mHandler, so setHandler
        // must already have assigned it.
        BusinessShareFarm.shareFarmType(this, mHandler);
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
                // Tapping the error footer resumes load-more. The failure handler has already
                // stepped page back, so the same page is requested again.
                adapter.resumeMore();
            }
        });
        adapterTab.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the tapped tab stays checked, and the tab list is then redrawn to show it.
                for (int i = 0; i < typeList.size(); i++) {
                    typeList.get(i).setChecked(i == position);
                }
                adapterTab.notifyDataSetChanged();
                // Position 0 is the 推荐 tab that setType inserted first, so it switches to
                // recommendations and leaves type unchanged. Any other tab, including 全部 with its
                // empty code, switches to the paged list for that code.
                if (position == 0) {
                    action = 0;
                } else {
                    ShareFarmTypeVO vo = (ShareFarmTypeVO) adapterTab.getAllData().get(position);
                    type = vo.getCode();
                    action = 1;
                }
                onRefresh();

            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the detail screen with the tapped item under the "ShareFarmListVO" key.
                GotoUtil.gotoActivity(ShareFarmListActivity.this, ShareFarmDetailActivity.class, "ShareFarmListVO", adapter.getAllData().get(position));
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name = "";
                tvSearch.setText("");
                // Recommendations ignore name, so clearing the text only refetches when the paged
                // list is shown.
                if (action != 0) {
                    onRefresh();
                }
            }
        });
        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0); //强制隐藏键盘
                    }
                    // Submitting unchanged text sends nothing. New text is stored in name even in
                    // recommendation mode and takes effect on the next category tab tap.
                    if (!name.equals(tvSearch.getText().toString())) {
                        name = tvSearch.getText().toString();
                        if (action != 0) {
                            onRefresh();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // If recyclerView is null, the message is dropped before anything touches the
                // views.
                if (recyclerView == null) {
                    return;
                }
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                msgWhat = msg.what;
                switch (msg.what) {
                    case MSG.MSG_SHARE_FARM_TYPE_SUCCESS:
                        // The parsed list replaces typeList; if parsing yields null, setType
                        // returns early and the tab row stays as it was.
                        typeList = FastJsonUtil.getListBean(msg.obj.toString(), "typeList", ShareFarmTypeVO.class);
                        setType();
                        break;
                    case MSG.MSG_SHARE_FARM_TYPE_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_SHARE_FARM_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_SHARE_FARM_LIST_FIELD:
                        // With items already shown, a failed page is undone (page 3 goes back to
                        // 2) and the footer switches to the error view; with no items, the empty
                        // view is shown instead. Page 1 is never decremented.
                        if (adapter.getAllData().size() > 0) {
                            if (page > 1) {
                                page--;
                            }
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
                        break;
                    case MSG.MSG_GET_LOVE_SHARE_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_LOVE_SHARE_FIELD:
                        if (adapter.getAllData().size() > 0) {
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
                        break;
                }
            }
        };
    }

    //设置 热点关注 和 分类
    private void setType() {
        if (typeList == null) {
            return;
        }
        // Each entry is inserted at index 0, so 全部 goes in first and 推荐 is pushed ahead of it,
        // giving 推荐, 全部, then the fetched categories. The 推荐 entry gets no code; the click handler
        // never reads it, because position 0 selects recommendations.
        ShareFarmTypeVO vo = new ShareFarmTypeVO();
        vo.setName("全部");
        vo.setCode("");
        typeList.add(0, vo);
        vo = new ShareFarmTypeVO();
        vo.setName("推荐");
        typeList.add(0, vo);
        for (int i = 0; i < typeList.size(); i++) {
            typeList.get(i).setChecked(i == 0);
        }
        adapterTab.clear();
        adapterTab.addAll(typeList);
    }

    @Override
    public void callBack(Object object) {
        // The paged list arrives under "shareList" and recommendations arrive under "list".
        switch (msgWhat) {
            case MSG.MSG_SHARE_FARM_LIST_SUCCESS: {
                voList = FastJsonUtil.getListBean(object.toString(), "shareList", ShareFarmListVO.class);
                break;
            }
            case MSG.MSG_GET_LOVE_SHARE_SUCCESS: {
                voList = FastJsonUtil.getListBean(object.toString(), "list", ShareFarmListVO.class);
                break;
            }
        }
        // Page 1 replaces the items on screen; later pages are appended.
        if (page == 1) {
            adapter.clear();
        }
        adapter.addAll(voList);
        // In paged mode a short page stops load-more. With limit 10, a page of 7 items means no
        // page follows, while exactly 10 items leaves load-more on.
        if (voList != null) {
            if (action == 0) {
                adapter.stopMore();//推荐列表无分页
            } else {
                if (voList.size() < limit) {
                    adapter.stopMore();
                }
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
        page = 1;
        if (action == 0) {
            BusinessShareFarm.getLoveShare(this, mHandler);
        } else {
            BusinessShareFarm.shareList(this, 1, limit, type, name, mHandler);
        }
    }

    @Override
    public void onLoadMore() {
        if (action == 0) {
            return;
        }
        // A further page is requested only when the last page was full. page is incremented before
        // the call, so after page 1 returns 10 items the request is for page 2.
        if (voList != null && voList.size() >= limit) {
            BusinessShareFarm.shareList(this, ++page, limit, type, name, mHandler);
        }
    }

}
