/*
 * Shows a paged list of comments for one object and lets a logged-in user post a new one. The
 * CommentVO extra supplies the object id and comment type, which every request uses. List and
 * publish requests report back through mHandler, which ends any refresh spinner and passes list
 * results to callBack. The shared page counter is reset by onRefresh, advanced by onLoadMore and
 * stepped back when a list request fails, so a retry asks for the same page again.
 */
package com.zalneno.bigdata.activity.old;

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
import com.zalneno.bigdata.entity.CommentVO;
import com.zalneno.bigdata.entity.TechnologiesCommentVO;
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

public class CommentActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    EasyRecyclerView recyclerView;
    EditText etMsg;
    TextView tvSend;

    private String id,type;
    private RecyclerArrayAdapter adapter;
    /**
     * Holds only the most recently parsed page, not the whole list; onLoadMore checks its size to
     * decide whether another page may exist.
     */
    private List<TechnologiesCommentVO> voList = new ArrayList<>();
    /**
     * 1-based page number; limit is the page size sent to the server and also the threshold for
     * spotting the last page.
     */
    private int page = 1;
    private int limit = 10;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_comment);
        setTitle("评论列表");
    }

    @Override
    public void initMember() {
        CommentVO vo = (CommentVO) getIntent().getSerializableExtra("CommentVO");
        id = vo.getObjectId();
        type = vo.getCommentType();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setSpaceDecoration(this, false, true, false));
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TechnologiesCommentHolder(parent);
            }
        });
        // Loads page 1 straight away so the list fills when the screen opens.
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
                // Tapping the error footer that pauseMore shows retries loading the next page.
                adapter.resumeMore();
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Anyone whose stored login status is not "1" is sent to the login guide instead
                // of posting.
                if (!"1".equals(UserXML.getLoginStatus(CommentActivity.this))) {
                                    GotoUtil.gotoActivity(CommentActivity.this, LoginGuideActivity.class);
                                    return;
                                }
                if (StringUtil.isEditEmpty(etMsg)) {
                    showToast("请输入评论内容");
                    return;
                }
                BusinessTechnologies.publishComment(CommentActivity.this,id, etMsg.getText().toString(), type, mHandler);
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A message can arrive after the views were unbound, when the bound fields are
                // null.
                if (null == recyclerView) {
                    return;
                }
                // Any reply, success or failure, ends a pull-to-refresh that is in progress.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_PUBLISH_COMMENT_SUCCESS:
                        showToast("评论成功");
                        // After a successful post the keyboard is hidden, the input is cleared and
                        // the list reloads from page 1 so the new comment appears.
                        InputMethodManager imm = (InputMethodManager) etMsg.getContext().getSystemService(CommentActivity.this.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(etMsg.getApplicationWindowToken(), 0);
                        }
                        etMsg.setText("");
                        onRefresh();
                        break;
                    case MSG.MSG_PUBLISH_COMMENT_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_GET_COMMENT_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_COMMENT_LIST_FIELD:
                        // onLoadMore raised page before sending, so a failed load steps it back;
                        // for example, if page 3 fails, page becomes 2 and the next load asks for
                        // 3 again.
                        if (page > 1) {
                            page--;
                        }
                        // If rows are already shown, the more-footer switches to its error state;
                        // if there are none, the empty view is shown instead.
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

    @Override
    public void callBack(Object object) {
        // Parses the "list" array of the reply into this page's comments.
        voList = FastJsonUtil.getListBean(object.toString(),"list",TechnologiesCommentVO.class);
        // Page 1 replaces the current rows; later pages are appended.
        if (page == 1) {
            adapter.clear();
        }
        adapter.addAll(voList);
        // A short page marks the end: with limit 10, a reply of 7 comments stops further loading,
        // while exactly 10 keeps the more-footer active.
        if (null != voList && voList.size() < limit) {
            adapter.stopMore();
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
        // Resetting to 1 makes callBack clear the adapter when the reply arrives.
        page = 1;
        BusinessTechnologies.getCommentList(this, id, type, page, limit, mHandler);
    }

    @Override
    public void onLoadMore() {
        // Asks for a next page only when the last page was full; the pre-increment means the
        // request after page 1 is for page 2.
        if (null != voList && voList.size() >= limit) {
            BusinessTechnologies.getCommentList(this, id, type, ++page, limit, mHandler);
        }
    }
}
