/*
 * Shows one technology article as a web page above a paged list of its comments, and lets a
 * logged-in user post a comment. The article page is a header view inside the comment list. When
 * it finishes loading, onRefresh asks for page one of the comments. Replies from
 * BusinessTechnologies return through mHandler, which hands list data to callBack and handles
 * failures and publish results. The page and voList fields carry paging state across onRefresh,
 * onLoadMore and callBack.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.api.BusinessTechnologies;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.TechnologiesCommentVO;
import com.zalneno.bigdata.entity.TechnologiesVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.JointImageUrl;
import com.zalneno.bigdata.toolkit.ShareUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.TechnologiesCommentHolder;
import com.zalneno.bigdata.xml.UserXML;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 技术大全详情
 */
public class TechnologiesDetailActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    EasyRecyclerView recyclerView;
    EditText etMsg;
    TextView tvSend;
    private RecyclerArrayAdapter adapter;

    /**
     * Present only when the intent carried the full object, and only then is sharing offered.
     */
    private TechnologiesVO vo;

    /**
     * page counts from 1 and limit is the page size. A page shorter than limit marks the end of
     * the list.
     */
    private int page = 1;
    private int limit = 10;

    /**
     * Holds only the most recent page, not the whole list, so onLoadMore judges from the last
     * reply alone.
     */
    private List<TechnologiesCommentVO> voList = new ArrayList<>();

    private WebView webView;
    private View headView;
    private String url = "";
    private String id = "";

    @Override
    public void setLayout() {

        setContentLayout(R.layout.activity_technologies_detail);

        setTitle("技术大全详情");

    }

    @Override
    public void initMember() {

        // With a full object, its id is used and the share button is shown. Otherwise only a
        // content id is passed, and sharing stays off.
        if (getIntent().hasExtra("TechnologiesVO")) {

            vo = (TechnologiesVO) getIntent().getSerializableExtra("TechnologiesVO");

            id = vo.getId();
            setRightImage(R.drawable.ic_service_share);
        } else {
            id = (String) getIntent().getSerializableExtra("contentId");
        }

        url = "https://service.example/admin/technology/infoH5Content?id=" + id;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setSpaceDecoration(TechnologiesDetailActivity.this, false, true, false));

        adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TechnologiesCommentHolder(parent);
            }
        };

        recyclerView.setAdapter(adapter);

        // The header is inflated with no parent and returned from onCreateView, so the list reuses
        // this one WebView as its header.
        headView = LayoutInflater.from(this).inflate(R.layout.view_headview_webview, null);
        webView = (WebView) headView.findViewById(R.id.web_view);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.loadUrl(url);

        // Comments are requested when the page reports 100% progress, so they are fetched only
        // after the article has loaded.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    onRefresh();
                }
            }
        });

        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return headView;
            }

            @Override
            public void onBindView(View headerView) {
            }
        });

        // Records the visit as user behaviour for this id as soon as setup ends.
        BusinessAccount.saveUserBehaviorByMobile(TechnologiesDetailActivity.this, "0", id, mHandler);

    }

    @Override
    public void addListener() {

        //下拉刷新
        recyclerView.setRefreshListener(this);
        //加载更多
        adapter.setMore(R.layout.view_more, this);
        // The no-more footer appears after stopMore, and the error footer appears after pauseMore
        // in the handler.
        adapter.setNoMore(R.layout.view_nomore);

        // Clicking the error footer resumes loading more.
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
                String loginStatus = UserXML.getLoginStatus(TechnologiesDetailActivity.this);
                // Any login status other than "1" goes to the login guide instead of posting.
                if (!"1".equals(loginStatus)) {
                    GotoUtil.gotoActivity(TechnologiesDetailActivity.this, LoginGuideActivity.class);
                    return;
                }
                if (StringUtil.isEditEmpty(etMsg)) {
                    showToast("请输入评论内容");
                } else
                    BusinessTechnologies.publishComment(TechnologiesDetailActivity.this, id, etMsg.getText().toString(), "0", mHandler);
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Replies can arrive after the views are released, so they are dropped once
                // recyclerView is null.
                if (null == recyclerView) {
                    return;
                }

                // Every reply ends a running pull-to-refresh, whatever its type.
                if (recyclerView.getSwipeToRefresh().isRefreshing())
                    recyclerView.setRefreshing(false);

                switch (msg.what) {
                    case MSG.MSG_GET_COMMENT_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_COMMENT_LIST_FIELD:
                        // On a failed load with items already shown, page is stepped back so that
                        // retrying from the error footer asks for the same page again. With no
                        // items, the empty view is shown instead.
                        if (adapter.getAllData().size() > 0) {
                            if (page > 1) page--;
                            adapter.pauseMore();
                        } else recyclerView.showEmpty();
                        break;
                    case MSG.MSG_PUBLISH_COMMENT_SUCCESS:
                        showToast("评论成功");
                        // After posting, the keyboard is closed and the box cleared, and the list
                        // is reloaded from page one so the new comment shows.
                        InputMethodManager inputMethodManager = (InputMethodManager) etMsg.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager.isActive()) {
                            inputMethodManager.hideSoftInputFromWindow(etMsg.getApplicationWindowToken(), 0);
                        }
                        etMsg.setText("");
                        onRefresh();
                        break;
                    case MSG.MSG_PUBLISH_COMMENT_FIELD:
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {

        // Comments are read from body.list in the reply.
        voList = FastJsonUtil.getListBean(object.toString(), "body", "list", TechnologiesCommentVO.class);

        // Page one replaces the list, as after a refresh or a new post; later pages append.
        if (page == 1) {
            adapter.clear();
        }
        adapter.addAll(voList);
        // Fewer items than limit means no more pages: with limit 10, a reply of 7 stops further
        // load-more calls.
        if (voList != null && voList.size() < limit) adapter.stopMore();
    }

    @Override
    public void rightOnClick() {
        // Sharing needs the full object, so it does nothing when the screen was opened with only a
        // content id.
        if (vo != null) {

            ShareUtil.showShare(TechnologiesDetailActivity.this, vo.getTitle(), vo.getContent(),
                    url, JointImageUrl.smallImageUrl(vo.getImg()),
                    vo.getId(), "8", vo.getTitle());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        BusinessTechnologies.getCommentList(this, id, "0", page, limit, mHandler);
    }

    @Override
    public void onLoadMore() {
        // More is requested only when the last page was full; the page number is raised before the
        // request is sent.
        if (voList != null && voList.size() >= limit) {
            BusinessTechnologies.getCommentList(this, id, "0", ++page, limit, mHandler);
        }
    }
}
