/*
 * Shows questions similar to a keyword passed in the "map" extra: one featured question with its
 * answer, above a paged list of earlier similar questions. onRefresh and onLoadMore request a page
 * through BusinessQandA and pass mHandler, which routes the success message to callBack and
 * handles failure itself. When nothing is found, callBack sends the user on to
 * ChooseExpertsListActivity. The page field is shared by the two request methods and the failure
 * branch, which rolls it back. The same map is forwarded to the detail and expert screens, so
 * entries put into it travel onward.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessQandA;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.HQDetailsVO;
import com.zalneno.bigdata.entity.HelpAndSupportVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.viewholder.HelpAndSupportHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @description: 帮助与支持
 */
public class HelpAndSupportActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    EasyRecyclerView recyclerView;
    LinearLayout helpAndSupportLlManualOperation;
    TextView helpAndSupportTvQuestion;
    TextView helpAndSupportTvAnswer;
    LinearLayout layoutAdvisoryHistory;
    View viewLineAdvisory;
    LinearLayout layoutSimilarQuestion;

    private RecyclerArrayAdapter adapter;
    private Map<String, Object> map;
    /**
     * Holds the number of the page most recently requested, starting at 1.
     */
    private int page = 1;
    private int limit = 10;
    private String keyWord = "";
    private HelpAndSupportVO supportVO;
    private List<HQDetailsVO> hqListsVOList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_help_and_support_new);
        setTitle("帮助与支持");
    }

    @Override
    public void initMember() {
        // The map extra and its "keyWord" entry must both be present; a missing one makes the next
        // line throw NullPointerException.
        map = (Map<String, Object>) getIntent().getSerializableExtra("map");
        keyWord = map.get("keyWord").toString();
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HelpAndSupportHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        // onRefresh passes mHandler to the request, so the handler must already be set when this
        // runs.
        onRefresh();
    }

    @Override
    public void addListener() {
        //分页加载
        recyclerView.setRefreshListener(this);
        // Registers this activity as the load-more listener, so reaching the footer calls
        // onLoadMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                // Only a tap on the error footer retries the failed page.
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });

        //recycler的item点击事件
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // position indexes the adapter's data, which callBack fills only with HQDetailsVO
                // items, so the cast holds.
                HQDetailsVO detailsVO = (HQDetailsVO) adapter.getAllData().get(position);
                // The map itself is changed, so the tapped item also travels with the map to the
                // expert screen opened later.
                map.put("HADetailsVO", detailsVO);
                GotoUtil.gotoActivity(HelpAndSupportActivity.this, AdvisoryHistoryDetailsActivity.class, "map", map);
            }
        });

        //手动操作
        helpAndSupportLlManualOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoUtil.gotoActivity(HelpAndSupportActivity.this, ChooseExpertsListActivity.class, "map", map);
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG.MSG_GET_SIMILAR_QUESTION_LIST_SUCCESS:
                        // msg.obj reaches callBack, which parses its toString() as JSON.
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_SIMILAR_QUESTION_LIST_FIELD:
                        // With rows already shown, the failed request was a later page; with none,
                        // there is nothing to keep and the empty view is shown.
                        if (adapter.getAllData().size() > 0) {
                            // onLoadMore had already advanced page, so it is stepped back; e.g. a
                            // failed page 3 leaves page 2, and the error-footer retry increments
                            // it to request page 3 again.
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
        // 如果有相似问题
        supportVO = FastJsonUtil.getBean(object.toString(), "body", "similarQuestion", HelpAndSupportVO.class);
        hqListsVOList = FastJsonUtil.getListBean(object.toString(), "body", "hisSimilarQuestion", HQDetailsVO.class);
        // A null history list always leads to the expert screen, even with a featured question; an
        // empty list with a featured question still shows the page.
        if (hqListsVOList != null && (hqListsVOList.size() > 0 || supportVO != null)) {
            setContent();
            // With no history items, hides the history header, divider and list, leaving only the
            // featured question.
            if(hqListsVOList == null || hqListsVOList.size() <= 0){
                layoutAdvisoryHistory.setVisibility(View.GONE);
                viewLineAdvisory.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
            // Page 1 replaces the rows from any earlier refresh; later pages append.
            if (page == 1) {
                adapter.clear();
            }
            // A short page marks the end; e.g. with limit 10, a page of 7 items stops further
            // loading before those 7 are added.
            if (hqListsVOList != null && hqListsVOList.size() < limit) {
                adapter.stopMore();
            }
            adapter.addAll(hqListsVOList);
        } else {
            showToast("未找到相似问题, 请直接咨询专家");
            GotoUtil.gotoActivity(this, ChooseExpertsListActivity.class, true, "map", map);
        }

    }

    /**
     * With no featured question the whole block is hidden; otherwise TextUtils.isEmpty treats null
     * as empty, so a null title or content shows as "".
     */
    private void setContent() {
        if (supportVO == null) {
            layoutSimilarQuestion.setVisibility(View.GONE);
        } else {
            helpAndSupportTvQuestion.setText(TextUtils.isEmpty(supportVO.getTitle()) ? "" : supportVO.getTitle());
            helpAndSupportTvAnswer.setText(TextUtils.isEmpty(supportVO.getContent()) ? "" : supportVO.getContent());
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the generated ViewBinder; they stay null until this call.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 so the next success clears the adapter before adding rows.
        page = 1;
        BusinessQandA.getsimilarquestionlist(this, String.valueOf(1), String.valueOf(limit), keyWord, mHandler);
    }

    @Override
    public void onLoadMore() {
        // Pre-increment keeps page equal to the page being requested, which the failure branch
        // relies on when rolling back.
        BusinessQandA.getsimilarquestionlist(this, String.valueOf(++page), String.valueOf(limit), keyWord, mHandler);
    }
}
