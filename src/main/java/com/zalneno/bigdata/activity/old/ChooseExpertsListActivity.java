/*
 * Lists experts page by page and opens a chat with the one the user taps. onRefresh and onLoadMore
 * call load with the current page. The reply comes back through mHandler into callBack, which
 * clears the rows on page 1, appends later pages and stops paging after a short page. Choosing an
 * expert requires a login. The caller's map is stamped with the expert id and send time and copied
 * into a static slot that the chat side looks up by expert id; then the question is saved and the
 * conversation starts.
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
import com.zalneno.bigdata.api.BusinessExpert;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ExpertVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.HotExpertListHolder;
import com.zalneno.bigdata.api.BusinessEvaluate;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.IM;
import com.zalneno.bigdata.toolkit.StringUtil;

import java.util.HashMap;
import java.util.Map;

import java.util.ArrayList;
import java.util.List;

/**
 * 人工客服 - 选择专家: the experts one can chat with (BusinessExpert.getNewExpertList), paged, pull to
 * refresh. HelpAndSupportActivity, IssueDetailActivity and AdvisoryHistoryDetailsActivity pass
 * their "map" (its "keyWord" is the user's question). Tapping an expert records the question for
 * him (BusinessEvaluate.saveHisQuestion, with the ask time), puts "expertId" and "sendTime" into
 * the map (what IssueEvaluateActivity reads) and opens the RongIM chat with him; the chat icon of a
 * row opens the chat straight away (the holder's own link). Logged-out users go to the login.
 */
public class ChooseExpertsListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<ExpertVO> adapter;

    /**
     * Pages start at 1. onRefresh resets the page, onLoadMore raises it, and the handler undoes
     * that step when the page fails.
     */
    private int page = 1;
    /**
     * The page size sent to the server, and also the threshold: a reply with fewer than 10 experts
     * ends paging.
     */
    private int limit = 10;
    /**
     * Only the page received last; a short page means the list is complete.
     */
    private List<ExpertVO> voList = new ArrayList<>();

    /**
     * The help context of the caller ("keyWord" = the question); shared with the chat's evaluation.
     */
    private Map<String, Object> map = new HashMap<>();

    @Override
    public void setLayout() {
        setTitle("选择专家");
        setContentLayout(R.layout.activity_choose_experts_list);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initMember() {
        Object extra = getIntent().getSerializableExtra("map");
        if (extra instanceof Map) {
            // The caller's map object itself is kept here, and chooseExpert later writes expertId
            // and sendTime into it.
            map = (Map<String, Object>) extra;
        }
        recyclerView = (EasyRecyclerView) findViewById(R.id.choose_experts_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1f, 0, 0));
        adapter = new RecyclerArrayAdapter<ExpertVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HotExpertListHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        // The first request, for page 1.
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
                // Tapping the error footer resumes the paused load-more, which asks again for the
                // page that failed.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                chooseExpert(adapter.getItem(position));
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
                // Every reply, success or failure, ends a pull-to-refresh spinner before the rows
                // change.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_NEW_GET_EXPERT_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_NEW_GET_EXPERT_LIST_FIELD:
                        // Keep what is shown and pause paging; show the empty view only when
                        // nothing is loaded.
                        if (adapter.getAllData().size() > 0) {
                            // Undoes the page++ done by onLoadMore. If page 3 fails, page goes
                            // back to 2; voList still holds the last full page, so the next
                            // onLoadMore asks for page 3 again.
                            if (page > 1) {
                                page--;
                            }
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
                        break;
                    // Whether the question was saved does not change anything on this screen.
                    case MSG.MSG_SAVE_HIS_QUESTION_SUCCESS: // 提问记录已保存
                    case MSG.MSG_SAVE_HIS_QUESTION_FIELD:
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // A null result is handled below like an empty page.
        voList = FastJsonUtil.getListBean(object.toString(), "body", "expertList", ExpertVO.class);
        // Page 1 comes from the first load or a refresh, so it replaces the rows; later pages are
        // appended.
        if (page == 1) {
            adapter.clear();
        }
        // With limit 10, a page of 7 experts stops paging once those 7 are added. A page of
        // exactly 10 keeps the load-more footer, and an empty next page then stops it.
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

    }

    @Override
    public void onRefresh() {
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
        BusinessExpert.getNewExpertList(this, String.valueOf(page), String.valueOf(limit), mHandler);
    }

    /**
     * The help map of the last expert chosen here (with "expertId" and "sendTime"), kept for the
     * chat screen: ConversationActivity offers the evaluation (IssueEvaluateActivity, which reads
     * this map) in the chat with that expert.
     */
    private static Map<String, Object> lastHelpMap;

    /**
     * The help map of the last expert chosen here when it is this expert, else null.
     */
    public static synchronized Map<String, Object> getHelpMap(String expertId) {
        // Matches on the expertId that chooseExpert stored, and returns a copy so the caller
        // cannot change the stored map.
        if (lastHelpMap != null && expertId != null && expertId.equals(lastHelpMap.get("expertId"))) {
            return new HashMap<>(lastHelpMap);
        }
        return null;
    }

    private static synchronized void setHelpMap(Map<String, Object> map) {
        // Stores a copy, so later edits to this screen's map do not reach it. It is synchronized
        // with getHelpMap because the static field is shared by every instance.
        lastHelpMap = new HashMap<>(map);
    }

    private void chooseExpert(ExpertVO expertVO) {
        // A row without an id cannot open a chat, so the tap is ignored.
        if (expertVO == null || StringUtil.isStrEmpty(expertVO.getId())) {
            return;
        }
        if (!Utils.isLogin(this)) {
            Utils.notLoginGoto(this);
            return;
        }
        // The same timestamp goes into the map and into the saved question, so both carry one ask
        // time.
        String sendTime = DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD_EN_HH_MM_SS);
        // A missing keyWord is sent as an empty question.
        String question = map.get("keyWord") != null ? map.get("keyWord").toString() : "";
        map.put("expertId", expertVO.getId());
        map.put("sendTime", sendTime);
        // Comes after the two puts so the stored copy holds this expert's id and time.
        setHelpMap(map);
        BusinessEvaluate.saveHisQuestion(this, expertVO.getId(), question, sendTime, mHandler);
        // A null expert name falls back to a generic chat title.
        IM.startConversation(this, expertVO.getId(), expertVO.getExpertName() != null ? expertVO.getExpertName() : "专家");
    }
}
