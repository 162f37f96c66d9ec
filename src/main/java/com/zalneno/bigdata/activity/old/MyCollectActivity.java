/*
 * Shows the stored items of the type chosen by the current tab, one page at a time. type follows
 * the selected tab; a tab change clears the rows and loads page 1 of the new type. onRefresh and
 * onLoadMore request pages for that type, and the handler hands results to callBack or rolls the
 * page back on failure. Rows are CollectHolder views that call clickOk through ICallBackPos to
 * cancel an item, and cancelPos keeps that row until the handler hears the result.
 */
package com.zalneno.bigdata.activity.old;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessCollect;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.CollectVO;
import com.zalneno.bigdata.interfaces.ICallBackPos;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.CollectHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏: what the user stored with BusinessCollect.addStore, one tab per store type (资讯 "15",
 * 活动 "16", 共享 "17", 店铺 "18"), paged. A row opens its detail screen with the "contentId" extra
 * those screens read; the row's cancel button takes it out of the collection.
 */
public class MyCollectActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, ICallBackPos {

    /**
     * The two arrays are parallel: the tab at position i shows TAB_NAMES[i] and loads
     * TAB_TYPES[i], so tab.getPosition() indexes the types directly.
     */
    private static final String[] TAB_NAMES = new String[]{"资讯", "活动", "共享", "店铺"};
    private static final String[] TAB_TYPES = new String[]{"15", "16", "17", "18"};

    EasyRecyclerView recyclerView;
    TabLayout tabLayout;

    private RecyclerArrayAdapter<CollectVO> adapter;
    private int page = 1;
    private int limit = 10;
    /**
     * Starts at the first tab's type "15", matching the tab that is selected when the screen
     * opens.
     */
    private String type = TAB_TYPES[0];
    private List<CollectVO> voList = new ArrayList<>();
    /**
     * Row whose cancel is on the way; -1 when none.
     */
    private int cancelPos = -1;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_my_collect);
        setTitle("我的收藏");
    }

    @Override
    public void initMember() {
        tabLayout = (TabLayout) findViewById(R.id.my_collect_tab);
        recyclerView = (EasyRecyclerView) findViewById(R.id.my_collect_recycler_view);
        // Tabs are added in array order, which keeps tab positions aligned with TAB_TYPES.
        for (String name : TAB_NAMES) {
            tabLayout.addTab(tabLayout.newTab().setText(name));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1f, 0, 0));
        adapter = new RecyclerArrayAdapter<CollectVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new CollectHolder(parent, MyCollectActivity.this);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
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
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                openDetail(adapter.getItem(position));
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                type = TAB_TYPES[tab.getPosition()];
                // Rows of the old type are cleared before the request, so they are not shown while
                // the new type loads.
                adapter.clear();
                onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The detail screens of the four store types all take the stored id as "contentId".
     */
    private void openDetail(CollectVO vo) {
        // The row's own type is preferred; the current tab's type is used when the row has none.
        String storeType = vo.getType() != null ? vo.getType() : type;
        switch (storeType) {
            case "15":
                GotoUtil.gotoActivity(this, FarmingInfoDetailActivity.class, "contentId", vo.getContentId());
                break;
            case "16":
                GotoUtil.gotoActivity(this, ActivityDetailActivity.class, "contentId", vo.getContentId());
                break;
            case "17":
                GotoUtil.gotoActivity(this, ShareFarmDetailActivity.class, "contentId", vo.getContentId());
                break;
            case "18":
                GotoUtil.gotoActivity(this, ShareShopActivity.class, "contentId", vo.getContentId());
                break;
            // Any other type opens nothing.
            default:
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (recyclerView == null) {
                    return;
                }
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_GET_USER_STORES_SUCCESS: // 收藏列表
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_USER_STORES_FIELD:
                        // The page is rolled back on every failure, so a failed load-more is
                        // retried with the same page number; at page 1 it stays 1.
                        if (page > 1) {
                            page--;
                        }
                        // Rows already shown are kept and paging pauses; the empty view appears
                        // only when nothing is loaded.
                        if (adapter.getCount() > 0) {
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
                        showToast(msg.obj + "");
                        break;
                    case MSG.MSG_CALL_OFF_STORE_SUCCESS: // 取消收藏成功
                        showToast("已取消收藏");
                        // The row is removed locally, with no reload; the bounds check covers a
                        // list that has shrunk since the cancel began.
                        if (cancelPos >= 0 && cancelPos < adapter.getCount()) {
                            adapter.remove(cancelPos);
                        }
                        cancelPos = -1;
                        break;
                    case MSG.MSG_CALL_OFF_STORE_FIELD:
                        cancelPos = -1;
                        showToast(msg.obj + "");
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // voList holds only the latest page and is what onLoadMore checks; it may be null.
        voList = FastJsonUtil.getListBean(object.toString(), "storeList", CollectVO.class);
        if (page == 1) {
            adapter.clear();
        }
        if (voList != null) {
            adapter.addAll(voList);
        } else {
            adapter.addAll(null);
        }
        // With limit 10, a page of 4 rows stops paging and shows the no-more footer; a full page
        // leaves it on.
        if (voList == null || voList.size() < limit) {
            adapter.stopMore();
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void onRefresh() {
        // Every refresh restarts from page 1 for the current tab's type.
        page = 1;
        BusinessCollect.getUserStores(this, type, page, limit, mHandler);
    }

    @Override
    public void onLoadMore() {
        // No request is sent after a null or short page, so page never moves past the end.
        if (voList != null && voList.size() >= limit) {
            page++;
            BusinessCollect.getUserStores(this, type, page, limit, mHandler);
        }
    }

    /**
     * 取消收藏 (confirmed in the holder's dialog).
     */
    @Override
    public void clickOk(int pos) {
        if (pos < 0 || pos >= adapter.getCount()) {
            return;
        }
        // Recorded before the request so the success case removes exactly this row.
        cancelPos = pos;
        CollectVO vo = adapter.getItem(pos);
        // The content id and the type, chosen with the same fallback openDetail uses, identify the
        // stored item to cancel.
        BusinessCollect.callOffStore(this, vo.getContentId(), vo.getType() != null ? vo.getType() : type, mHandler);
    }
}
