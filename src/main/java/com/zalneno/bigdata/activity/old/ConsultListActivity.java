/*
 * Lists the consultations of one product in pages and lets a logged-in user add one. initMember
 * reads the product from the intent, keeps its id in productId for every request and shows its
 * name as the header, then asks for page 1. load sends productId, page and limit to
 * BusinessConsult.consultList, and mHandler passes the reply to callBack or handles a failure.
 * page and voList tie refresh, paging and callBack together: a short reply ends paging, and page 1
 * replaces the rows. The right button opens AddConsultActivity for a result, and RESULT_OK from it
 * triggers onRefresh.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessConsult;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ConsultVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.ConsultListHolder;
import android.content.Intent;
import android.widget.TextView;

import com.zalneno.bigdata.entity.ShareFarmListVO;
import com.zalneno.bigdata.toolkit.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品咨询: the questions asked about one shared product and the seller's replies
 * (BusinessConsult.consultList), paged, pull to refresh. ShareFarmDetailActivity passes the product
 * as "ShareFarmListVO"; [我要咨询] opens AddConsultActivity with it (logged-in users), and the list
 * reloads when that screen reports RESULT_OK.
 */
public class ConsultListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<ConsultVO> adapter;

    /**
     * 1-based page number for the next request; set to 1 by onRefresh, raised by onLoadMore and
     * lowered after a failure so that a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Rows asked for per request; a reply shorter than this stops paging.
     */
    private int limit = 10;
    /**
     * Only the page received last; a short page means the list is complete.
     */
    private List<ConsultVO> voList = new ArrayList<>();

    /**
     * Request code for AddConsultActivity; onActivityResult reloads only for this code together
     * with RESULT_OK.
     */
    public static final int REQUEST_CODE_ADD_CONSULT = 1;

    private TextView tvHeader;
    private ShareFarmListVO vo;
    /**
     * Stays empty unless the intent gives a product with an id; load passes it to every request,
     * so without a product the request goes out with an empty id.
     */
    private String productId = "";

    @Override
    public void setLayout() {
        setTitle("商品咨询");
        setRightText("我要咨询");
        setContentLayout(R.layout.activity_consult_list);
    }

    @Override
    public void initMember() {
        // The product may be missing; vo then stays null and rightOnClick refuses to open the add
        // screen.
        vo = (ShareFarmListVO) getIntent().getSerializableExtra("ShareFarmListVO");
        if (vo != null && vo.getId() != null) {
            productId = vo.getId();
        }
        tvHeader = (TextView) findViewById(R.id.consult_list_tv_header);
        // The header stays blank when there is no product or its name is empty.
        tvHeader.setText(vo != null && !StringUtil.isStrEmpty(vo.getName()) ? vo.getName() : "");
        recyclerView = (EasyRecyclerView) findViewById(R.id.consult_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1f, 0, 0));
        adapter = new RecyclerArrayAdapter<ConsultVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ConsultListHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        // Page 1 is asked for at once while the screen is built.
        onRefresh();
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        // The more view at the end of the list makes the adapter call onLoadMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // Brings back the more view after pauseMore so the failed page can be asked for
                // again. page was lowered on failure and voList still holds the last full page, so
                // onLoadMore raises page back to the one that failed.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each row already shows the question, its pictures and the reply.
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A reply can come after the screen is gone.
                if (recyclerView == null || isFinishing()) {
                    return;
                }
                // Any reply, a failure included, ends the pull-to-refresh spinner.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_CONSULT_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_CONSULT_LIST_FIELD:
                        // Keep what is shown and pause paging; show the empty view only when
                        // nothing is loaded.
                        if (adapter.getAllData().size() > 0) {
                            // Example: page 2 failed, so page becomes 1 again; a failed first page
                            // leaves page at 1.
                            if (page > 1) {
                                page--;
                            }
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
        // Reads the "consultations" array under "body"; voList is null when that fails.
        voList = FastJsonUtil.getListBean(object.toString(), "body", "consultations", ConsultVO.class);
        // A refresh or first load (page 1) drops the old rows first, so they are replaced instead
        // of duplicated.
        if (page == 1) {
            adapter.clear();
        }
        // With limit 10, a reply of 10 rows keeps paging open; 4 rows, none, or a null parse call
        // stopMore.
        if (voList == null || voList.size() < limit) {
            adapter.stopMore();
        }
        if (voList != null) {
            adapter.addAll(voList);
        }
        if (adapter.getAllData().size() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void rightOnClick() {
        // Without a product there is nothing to ask about, so the add screen is not opened.
        if (vo == null) {
            showToast("商品信息有误");
            return;
        }
        // A user who is not logged in is sent to log in, and the add screen is not opened.
        if (!Utils.isLogin(this)) {
            Utils.notLoginGoto(this);
            return;
        }
        GotoUtil.gotoForResultActivity(this, AddConsultActivity.class, REQUEST_CODE_ADD_CONSULT, "ShareFarmListVO", vo);
    }

    @Override
    public void onRefresh() {
        // Resetting page first makes callBack clear the rows that are shown.
        page = 1;
        load();
    }

    @Override
    public void onLoadMore() {
        // Pages forward only after a full page.
        if (voList != null && voList.size() >= limit) {
            page++;
            load();
        }
    }

    private void load() {
        BusinessConsult.consultList(this, productId, page, limit, mHandler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for this request reloads the list from page 1; any other result leaves
        // the list as it is.
        if (requestCode == REQUEST_CODE_ADD_CONSULT && resultCode == RESULT_OK) {
            onRefresh();
        }
    }
}
