/*
 * Shows two tabs, common questions and the user's own feedbacks, in one paged list with pull to
 * refresh. Each tab has its own adapter. showTab picks one, attaches it and refreshes, while page,
 * limit and lastPageSize are shared. load sends the request of the tab shown. In the handler, a
 * reply for the other tab is dropped, and a reply for the shown tab goes to showPage. The user's
 * tab and the send button first require login. Returning from the send screen shows the user's tab
 * afresh.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessHelpFeedback;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.CompromanagerVO;
import com.zalneno.bigdata.entity.MyFeedbackListVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.FAQListHolder;
import com.zalneno.bigdata.viewholder.MyFeedbackListHolder;

import java.util.List;

/**
 * 帮助与反馈: two tabs over one list, both paged with pull to refresh. [常见问题] lists the common
 * questions (BusinessHelpFeedback.compromanager); a row opens CommonIssueDetailActivity
 * ("CompromanagerVO"). [我的反馈] lists the user's feedbacks and their replies (getMyFBs, logged-in
 * users); a row opens FeedbackDetailActivity ("MyFeedbackListVO"). [我要反馈] opens
 * SendFeedbackActivity (logged-in users); coming back from it shows [我的反馈] afresh.
 */
public class HelpAndFeedbackActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code for the send screen; onActivityResult acts only on it.
     */
    public static final int REQUEST_CODE_SEND_FEEDBACK = 1;

    private TextView tvFaq;
    private TextView tvMine;
    private EasyRecyclerView recyclerView;
    private Button btnSend;

    /**
     * Each tab keeps its own adapter and footers; switching tabs swaps which adapter the list
     * shows.
     */
    private RecyclerArrayAdapter<CompromanagerVO> faqAdapter;
    private RecyclerArrayAdapter<MyFeedbackListVO> mineAdapter;
    /**
     * The adapter of the tab shown.
     */
    private RecyclerArrayAdapter<?> adapter;

    /**
     * true while [我的反馈] is shown.
     */
    private boolean showMine;
    /**
     * Shared by both tabs; showTab resets page to 1 through onRefresh.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Size of the last page received on either tab. onLoadMore reads it because the two tabs hold
     * different row types.
     */
    private int lastPageSize;

    @Override
    public void setLayout() {
        setTitle("帮助与反馈");
        setContentLayout(R.layout.activity_help_and_feedback);
    }

    @Override
    public void initMember() {
        tvFaq = (TextView) findViewById(R.id.help_feedback_tv_faq);
        tvMine = (TextView) findViewById(R.id.help_feedback_tv_mine);
        recyclerView = (EasyRecyclerView) findViewById(R.id.help_feedback_recycler_view);
        btnSend = (Button) findViewById(R.id.help_feedback_btn_send);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1f, 0, 0));
        faqAdapter = new RecyclerArrayAdapter<CompromanagerVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new FAQListHolder(parent);
            }
        };
        mineAdapter = new RecyclerArrayAdapter<MyFeedbackListVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyFeedbackListHolder(parent);
            }
        };
        // Both adapters get the same more, no-more and error footers, with this activity as the
        // load-more listener.
        initAdapter(faqAdapter);
        initAdapter(mineAdapter);
        faqAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GotoUtil.gotoActivity(HelpAndFeedbackActivity.this, CommonIssueDetailActivity.class,
                        "CompromanagerVO", faqAdapter.getItem(position));
            }
        });
        mineAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GotoUtil.gotoActivity(HelpAndFeedbackActivity.this, FeedbackDetailActivity.class,
                        "MyFeedbackListVO", mineAdapter.getItem(position));
            }
        });
        // Starts on 常见问题, which also makes the first request.
        showTab(false);
    }

    /**
     * Tapping an adapter's error footer resumes paging on that adapter, which leads back to
     * onLoadMore.
     */
    private void initAdapter(final RecyclerArrayAdapter<?> tabAdapter) {
        tabAdapter.setMore(R.layout.view_more, this);
        tabAdapter.setNoMore(R.layout.view_nomore);
        tabAdapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                tabAdapter.resumeMore();
            }
        });
    }

    /**
     * Sets the tab colors, attaches that tab's adapter with its progress view and loads page 1 of
     * that tab.
     */
    private void showTab(boolean mine) {
        showMine = mine;
        tvFaq.setTextColor(getResources().getColor(mine ? R.color.colorFontBlack : R.color.app_color));
        tvMine.setTextColor(getResources().getColor(mine ? R.color.app_color : R.color.colorFontBlack));
        adapter = mine ? mineAdapter : faqAdapter;
        recyclerView.setAdapterWithProgress(adapter);
        onRefresh();
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        tvFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab already shown does nothing, so it does not reload.
                if (showMine) {
                    showTab(false);
                }
            }
        });
        tvMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to log in and stays on 常见问题.
                if (!Utils.isLogin(HelpAndFeedbackActivity.this)) {
                    Utils.notLoginGoto(HelpAndFeedbackActivity.this);
                    return;
                }
                if (!showMine) {
                    showTab(true);
                }
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isLogin(HelpAndFeedbackActivity.this)) {
                    Utils.notLoginGoto(HelpAndFeedbackActivity.this);
                    return;
                }
                // Started for a result so that onActivityResult can switch to the user's feedbacks
                // afterwards.
                GotoUtil.gotoForResultActivity(HelpAndFeedbackActivity.this, SendFeedbackActivity.class, REQUEST_CODE_SEND_FEEDBACK);
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (recyclerView == null || isFinishing()) {
                    return;
                }
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_COMPROMANAGER_SUCCESS: // 常见问题
                        // A reply for the tab not shown is dropped, for example a 常见问题 page that
                        // lands after the user switched to 我的反馈.
                        if (!showMine) {
                            List<CompromanagerVO> faqs = FastJsonUtil.getListBean(msg.obj.toString(), "body", "compromanagerList", CompromanagerVO.class);
                            showPage(faqAdapter, faqs);
                        }
                        break;
                    case MSG.MSG_GET_MY_FBS_SUCCESS: // 我的反馈
                        if (showMine) {
                            List<MyFeedbackListVO> feedbacks = FastJsonUtil.getListBean(msg.obj.toString(), "body", "feedBacks", MyFeedbackListVO.class);
                            showPage(mineAdapter, feedbacks);
                        }
                        break;
                    case MSG.MSG_COMPROMANAGER_FIELD:
                    case MSG.MSG_GET_MY_FBS_FIELD:
                        // Steps back past the failed page so resumed paging asks for it again;
                        // page 1 stays 1.
                        if (page > 1) {
                            page--;
                        }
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

    private <T> void showPage(RecyclerArrayAdapter<T> tabAdapter, List<T> list) {
        // Set before the null check, so a null parse counts as 0 and stops onLoadMore.
        lastPageSize = list != null ? list.size() : 0;
        // Page 1 replaces that tab's rows; later pages append.
        if (page == 1) {
            tabAdapter.clear();
        }
        // With limit 10, a page of 10 rows keeps paging on, and a page of 6 rows stops it.
        if (list == null || list.size() < limit) {
            tabAdapter.stopMore();
        }
        if (list != null) {
            tabAdapter.addAll(list);
        }
        if (tabAdapter.getAllData().size() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void callBack(Object object) {
    }

    @Override
    public void rightOnClick() {
    }

    @Override
    public void onRefresh() {
        page = 1;
        load();
    }

    @Override
    public void onLoadMore() {
        // After a failure, lastPageSize still holds the last full page. The step back in the
        // handler therefore makes this ask for the same page again.
        if (lastPageSize >= limit) {
            page++;
            load();
        }
    }

    private void load() {
        // showMine alone picks the request, so page always belongs to the tab shown.
        if (showMine) {
            BusinessHelpFeedback.getMyFBs(this, page, limit, mHandler);
        } else {
            BusinessHelpFeedback.compromanager(this, page, limit, mHandler);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows 我的反馈 from page 1 whatever the result code, as long as the user is still logged in;
        // this also leaves 常见问题.
        if (requestCode == REQUEST_CODE_SEND_FEEDBACK && Utils.isLogin(this)) {
            showTab(true);
        }
    }
}
