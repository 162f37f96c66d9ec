/*
 * Shows a paged list of orders that the user can filter by status through a popup under the action
 * bar. Each fetch goes through getOrderList, which picks an API call from the current type and
 * sends page and limit. Replies come back as messages to the handler built in setHandler. That
 * handler passes successes to callBack and rolls the page back on failure. Refresh, load-more and
 * the popup clicks all share the page, type and adapter fields. addListener relies on initMember
 * having already created the adapter and the title arrow it wires up.
 */
package com.zalneno.bigdata.activity.old;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessOrders;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.OrderListVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.OrderListHolder;
import com.example.zhouwei.library.CustomPopWindow;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */

public class OrderListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    // 由 OrderListActivity$$ViewBinder 绑定
    EasyRecyclerView recyclerView;

    /**
     * Created in initRecyclerView, and every clear, addAll and footer change goes through it, so
     * it is null until initMember runs.
     */
    private RecyclerArrayAdapter adapter;
    /**
     * This is a 1-based page number: onRefresh resets it to 1, onLoadMore advances it, and a
     * failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Page size: a reply with fewer orders than this is treated as the last page.
     */
    private int limit = 10;
    /**
     * Holds only the most recently parsed page, replaced on each callBack, while the adapter keeps
     * the accumulated rows.
     */
    private List<OrderListVO> orderListVOList = new ArrayList<>();

    // 0 全部订单、1 待支付、2 待评价、3 已关闭
    private int type = 0;

    /**
     * Arrow beside the title, which points down while the popup is closed and up while it is
     * shown.
     */
    private ImageView ivTitleImage;
    private CustomPopWindow mCustomPopWindow;

    @Override
    public void setLayout() {
        setTitle("全部订单");
        setContentLayout(R.layout.activity_order_list);
    }

    @Override
    public void initMember() {
        ivTitleImage = (ImageView) findViewById(R.id.actionbar_iv_title_image);
        ivTitleImage.setVisibility(View.VISIBLE);
        ivTitleImage.setImageResource(R.drawable.ic_down);

        initRecyclerView();
        initPopWindow();
    }

    /**
     * 初始化PopWindow
     */
    private void initPopWindow() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window_order_type, null);
        handleLogic(contentView);
        // -1 is the platform's MATCH_PARENT value, so the popup is full width and 60 dp tall.
        int width = -1;
        int height = Utils.dip2px(this, 60);

        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(width, height)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Undoes the dimming from showPopWindow, whether the popup closed through
                        // an item click or a tap outside it.
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;
                        getWindow().setAttributes(params);
                        ivTitleImage.setImageResource(R.drawable.ic_down);
                    }
                })
                .create();
    }

    /**
     * 显示PopWindow
     */
    private void showPopWindow() {
        // Anchored right under the action bar, and the window stays at 70% opacity until onDismiss
        // restores it.
        mCustomPopWindow.showAsDropDown(mViewGroupActionBar, 0, 0);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        ivTitleImage.setImageResource(R.drawable.ic_up);
    }

    private void handleLogic(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mCustomPopWindow is assigned only after handleLogic returns, hence the null
                // check.
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }

                // An unknown id leaves type unchanged, yet the list is still cleared and reloaded
                // below.
                switch (v.getId()) {
                    case R.id.pop_order_tv_all:
                        type = 0;
                        break;
                    case R.id.pop_order_tv_wait_pay:
                        type = 1;
                        break;
                    case R.id.pop_order_tv_wait_evaluate:
                        type = 2;
                        break;
                    case R.id.pop_order_tv_close:
                        type = 3;
                        break;
                    default:
                        break;
                }

                // Clearing drops the old filter's rows, and setTitleByType then reloads page 1
                // with the new type.
                adapter.clear();
                setTitleByType(type);
            }
        };
        contentView.findViewById(R.id.pop_order_tv_all).setOnClickListener(listener);
        contentView.findViewById(R.id.pop_order_tv_wait_pay).setOnClickListener(listener);
        contentView.findViewById(R.id.pop_order_tv_wait_evaluate).setOnClickListener(listener);
        contentView.findViewById(R.id.pop_order_tv_close).setOnClickListener(listener);
    }

    /**
     * 根据不同的type来设置标题
     */
    private void setTitleByType(int type) {
        // These titles follow the same type values as getOrderList, and an out-of-range type keeps
        // the old title but still refreshes.
        switch (type) {
            case 0:
                setTitle("全部订单");
                break;
            case 1:
                setTitle("待支付");
                break;
            case 2:
                setTitle("待评价");
                break;
            case 3:
                setTitle("已关闭");
                break;
            default:
                break;
        }

        // Every filter choice, even picking the current one again, refetches page 1.
        onRefresh();
    }

    // 初始化
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Every row, whatever its view type, gets an OrderListHolder.
        adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new OrderListHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);

        onRefresh();    // 第一次加载数据
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        // Registers this activity as the load-more callback, and the layouts set here and below
        // cover loading, end of data and error.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                // Only a tap on the error footer retries the failed page.
            }

            @Override
            public void onErrorClick() {
                // Resumes the load-more footer that the failure path paused.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes the tapped order under the key "OrderListVO", taken from the adapter's
                // data at the clicked position.
                GotoUtil.gotoActivity(OrderListActivity.this, OrdersDetailsActivity.class, "OrderListVO", adapter.getAllData().get(position));
            }
        });

        // Both the title text and the arrow open the same popup.
        mTextViewTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow();
            }
        });

        ivTitleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow();
            }
        });
    }

    // hander进行业务处理
    @SuppressLint("HandlerLeak")
    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The ViewBinder's unbind sets recyclerView to null, so replies arriving
                // afterwards are dropped.
                if (recyclerView == null) {
                    return;
                }
                // Any reply, success or failure, ends the pull-to-refresh spinner.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }

                switch (msg.what) {
                    // 处理订单列表的业务
                    case MSG.MSG_GET_ORDER_LIST_SUCCESS:
                    case MSG.MSG_GET_ORDER_BY_STATUS_SUCCESS:
                        // Both endpoints share one parser because callBack reads the same
                        // body.orderList path.
                        callBack(msg.obj);
                        break;
                    // 如果失败，已有数据时暂停加载更多，否则显示空视图
                    case MSG.MSG_GET_ORDER_LIST_FIELD:
                        // Rows already shown mean this was a load-more, so page steps back for the
                        // retry; for example, a failure on page 3 leaves 2, and onLoadMore turns
                        // it back into 3.
                        if (adapter.getAllData().size() > 0) {
                            if (page > 1) {
                                page -= 1;
                            }
                            adapter.pauseMore();
                        } else {
                            // No rows means the first page failed, and page is still 1.
                            recyclerView.showEmpty();
                        }

                        break;
                    case MSG.MSG_GET_ORDER_BY_STATUS_FIELD:
                        // Same rollback as the unfiltered failure above, here for the status
                        // endpoint.
                        if (adapter.getAllData().size() > 0) {
                            if (page > 1) {
                                page -= 1;
                            }
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
                        break;

                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // Parses the orderList array inside the reply's body object, so object must not be null.
        orderListVOList = FastJsonUtil.getListBean(object.toString(), "body", "orderList", OrderListVO.class);

        // A page-1 reply replaces the rows, so refreshes and filter changes never append to stale
        // data.
        if (page == 1) {
            adapter.clear();
        }
        if (orderListVOList != null) {
            // A short page, for example 7 orders with limit 10, ends paging and shows the no-more
            // footer.
            if (orderListVOList.size() < limit) {
                adapter.stopMore();
            }
        }

        adapter.addAll(orderListVOList);
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void onRefresh() {
        // Resetting page first makes callBack clear the adapter when this reply arrives.
        page = 1;
        getOrderList();
    }

    // 根据类型、分页，获取订单列表
    private void getOrderList() {
        // Type 0 uses the unfiltered endpoint, types 1 to 3 each send a fixed status string to
        // getOrderByStatus, and any other type sends nothing.
        switch (type) {
            case 0:
                BusinessOrders.getOrderList(this, String.valueOf(page), String.valueOf(limit), mHandler);
                break;
            // 待支付
            case 1:
                BusinessOrders.getOrderByStatus(this, "29", String.valueOf(page), String.valueOf(limit), mHandler);
                break;
            // 待评价
            case 2:
                BusinessOrders.getOrderByStatus(this, "22", String.valueOf(page), String.valueOf(limit), mHandler);
                break;
            // 已关闭
            case 3:
                BusinessOrders.getOrderByStatus(this, "23", String.valueOf(page), String.valueOf(limit), mHandler);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // 分页处理
        page += 1;
        // page advances before the request, which is what lets the handler's failure path undo it.
        getOrderList();
    }
}
