/*
 * Shows the paged comments for a training video that arrives in the intent as "TrainingListVO",
 * and lets a logged-in user post a new comment. Requests go through BusinessTechnologies with the
 * video's id and the fixed argument "2". Replies reach mHandler, which ends any refresh and sends
 * list successes to callBack. After a successful post it hides the keyboard, clears the field and
 * reloads page 1. The request methods and callBack share page and voList, and a failed list load
 * rolls page back.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessTechnologies;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.TechnologiesCommentVO;
import com.zalneno.bigdata.entity.TrainingListVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.TechnologiesCommentHolder;
import com.zalneno.bigdata.xml.UserXML;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class TechnologyTrainingVideoDetailCommentActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    EasyRecyclerView recyclerView;
    EditText etMsg;
    TextView tvSend;

    /**
     * The video whose comments are shown. initMember reads it from the intent, and every request
     * uses its id, so the extra must be present.
     */
    private TrainingListVO vo;

    private RecyclerArrayAdapter adapter;
    private int page = 1, limit = 10;
    /**
     * Last page parsed by callBack; onLoadMore checks its size to decide whether another page may
     * exist.
     */
    private List<TechnologiesCommentVO> voList =  new ArrayList<>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_technologies_detail);
        setTitle("视频直播评论");
    }

    @Override
    public void initMember() {
        // Must be read before onRefresh below, which calls vo.getId().
        vo = (TrainingListVO) getIntent().getSerializableExtra("TrainingListVO");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setSpaceDecoration(this, false, true, false));
        adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TechnologiesCommentHolder(parent);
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
        // Only a tap on the error footer resumes loading more; merely showing the footer does
        // nothing.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login status comes from stored user data. Any value other than "1" sends the
                // user to the login guide instead of posting.
                if (!"1".equals(UserXML.getLoginStatus(TechnologyTrainingVideoDetailCommentActivity.this))) {
                    GotoUtil.gotoActivity(TechnologyTrainingVideoDetailCommentActivity.this, LoginGuideActivity.class);
                    return;
                }
                // Empty input gets a toast and no request is sent.
                if (StringUtil.isEditEmpty(etMsg)) {
                    showToast("请输入评论内容");
                    return;
                }
                // Sends the typed text for this video. The outcome arrives at mHandler as
                // MSG_PUBLISH_COMMENT_SUCCESS or MSG_PUBLISH_COMMENT_FIELD.
                BusinessTechnologies.publishComment(TechnologyTrainingVideoDetailCommentActivity.this, vo.getId(), etMsg.getText().toString(), "2", mHandler);
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // recyclerView is null before binding and after unbind, so a late reply is
                // dropped.
                if(recyclerView == null) return;
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    // comment list loaded
                    case MSG.MSG_GET_COMMENT_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_PUBLISH_COMMENT_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    // comment published
                    case MSG.MSG_PUBLISH_COMMENT_SUCCESS:
                        showToast("评论成功");
                        // Hides the soft keyboard only while the input method is active. The field
                        // is then cleared and page 1 reloads so the new comment appears.
                        InputMethodManager imm = (InputMethodManager) etMsg.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(etMsg.getApplicationWindowToken(), 0);
                        }
                        etMsg.setText("");
                        onRefresh();
                        break;
                    // no (more) comments
                    case MSG.MSG_GET_COMMENT_LIST_FIELD:
                        // With 10 comments shown and a failed request for page 2, page drops back
                        // to 1 and loading more pauses, so the next attempt asks for page 2 again.
                        // With nothing shown, the empty view appears instead.
                        if (adapter.getAllData().size()>0){
                            if (page > 1) {
                                page--;
                            }
                            adapter.pauseMore();
                        }else {
                            recyclerView.showEmpty();
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // Parses the "list" array under "body".
        voList = FastJsonUtil.getListBean(object.toString(), "body", "list", TechnologiesCommentVO.class);
        if (page==1){
            adapter.clear();
        }
        // Rows are added before the short-page check. With limit 10, a reply of 4 comments is
        // shown and then stopMore marks the end of the list.
        adapter.addAll(voList);
        if (voList != null && voList.size() < limit)
            adapter.stopMore();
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
        // page goes back to 1 so that callBack clears the old comments before adding new ones.
        BusinessTechnologies.getCommentList(this, vo.getId(), "2", page, limit, mHandler);
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page only when the last reply was full. A reply of 10 makes the next
        // request page 2, while a reply of 9, or a null voList, sends nothing.
        if (voList!=null && voList.size()>=limit){
            BusinessTechnologies.getCommentList(this, vo.getId(), "2", ++page, limit, mHandler);
        }
    }
}
