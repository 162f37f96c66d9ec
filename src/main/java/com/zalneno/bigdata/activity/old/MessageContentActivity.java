/*
 * Shows a consult detail page in a WebView that sits as the header of a comment list, with paged
 * comments below it and an input for posting a new comment. The detail id from the intent builds
 * the page URL, and the first time the page finishes loading it calls onRefresh to fetch page 1 of
 * the comments. Comment fetches and posts answer through mHandler, which sends list results to
 * callBack, steps page back on a failed fetch, and clears the input and reloads after a successful
 * post. The fields page, voList and isClear are shared by onRefresh, onLoadMore and callBack.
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
import com.zalneno.bigdata.api.BusinessTechnologies;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ConsultDynamicDetailVO;
import com.zalneno.bigdata.entity.TechnologiesCommentVO;
import com.zalneno.bigdata.interfaces.JavaScriptinterface;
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

public class MessageContentActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    EasyRecyclerView recyclerView;
    EditText etMsg;
    TextView tvSend;

    private RecyclerArrayAdapter adapter;
    private View headView;
    private WebView webView;
    /**
     * Starts at 1; onRefresh resets it to 1, onLoadMore increments it before requesting, and a
     * failed fetch steps it back so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Page size; a page that returns fewer items than this is taken as the last page.
     */
    private int limit = 10;
    /**
     * Holds only the most recently fetched page, not the whole list; onLoadMore checks its size to
     * decide whether another page may exist.
     */
    private List<TechnologiesCommentVO> voList = new ArrayList<>();
    private ConsultDynamicDetailVO vo;
    private String url = "";
    private String detailId = "";
    /**
     * Stays false until the first page has been added, so the first callBack appends without
     * clearing; after that, any page-1 result replaces the list, as after pull-to-refresh or a
     * posted comment.
     */
    boolean isClear = false;
    /**
     * Lets only the first full-progress report load comments, so later page reloads do not refetch
     * them.
     */
    boolean onProgressChanged = true;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_message_content);
        setTitle("信息内容");
    }

    @Override
    public void initMember() {
        // The same id goes into the page URL and into every comment fetch and post.
        detailId = (String) getIntent().getSerializableExtra("id");
        url = "https://ags.example/agsrv/consult/consultDetail?detailId="+detailId;

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setSpaceDecoration(this,false,true,false));
        recyclerView.setAdapter(adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TechnologiesCommentHolder(parent);
            }
        });

        // Inflated once; the header's onCreateView returns this same instance and onBindView does
        // nothing, because the WebView fills its own content.
        headView = LayoutInflater.from(this).inflate(R.layout.view_headview_webview, null);
        webView = (WebView) headView.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort( true );
        webView.getSettings().setLoadWithOverviewMode( true );
        //注入JS
        webView.addJavascriptInterface(new JavaScriptinterface(this), "android");
        webView.loadUrl(url);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress can reach 100 more than once, which is why the flag below is checked
                // and cleared first.
                if (newProgress == 100) {
                    if (onProgressChanged) {
                        onProgressChanged = false;
                        onRefresh();
                    }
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
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        // The load-more footer calls onLoadMore, and the no-more footer appears after stopMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // Tapping the error footer resumes loading, and onLoadMore then requests the page
                // that the failure handler stepped back to.
                adapter.resumeMore();
            }
        });

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sending needs a login status of "1"; otherwise the user goes to the login guide
                // and nothing is sent.
                if (!"1".equals(UserXML.getLoginStatus(MessageContentActivity.this))){
                    GotoUtil.gotoActivity(MessageContentActivity.this, LoginGuideActivity.class);
                    return;
                }
                if (StringUtil.isEditEmpty(etMsg)) {
                    showToast("请输入评论内容");
                    return;
                }
                BusinessTechnologies.publishComment(MessageContentActivity.this,
                        detailId, etMsg.getText().toString(), "1", mHandler);
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A message can arrive after the views are gone; in that case it is dropped.
                if (recyclerView == null){
                    return;
                }
                // Any reply ends the pull-to-refresh spinner, whatever its outcome.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what){
                    case MSG.MSG_GET_COMMENT_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_COMMENT_LIST_FIELD:
                        // With items already shown, the page number is undone and the footer is
                        // paused to show the error view; with nothing shown, the empty view
                        // appears instead.
                        if (adapter.getAllData().size() > 0) {
                            if (page > 1) {
                                page--;
                            }
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
                        break;
                    case MSG.MSG_PUBLISH_COMMENT_SUCCESS:
                        showToast("评论成功");
                        InputMethodManager imm = (InputMethodManager) etMsg.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // After a successful post, the keyboard is hidden, the input is cleared
                        // and page 1 is reloaded so the new comment shows.
                        if (imm.isActive()){
                            imm.hideSoftInputFromWindow(etMsg.getApplicationWindowToken() , 0);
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
        // Parses the list under body.list from the reply's JSON text into the latest page.
        voList = FastJsonUtil.getListBean(object.toString(), "body", "list", TechnologiesCommentVO.class);
        // For example, a pull-to-refresh after the first load has page 1 and isClear true, so the
        // old rows are cleared before the new ones are added.
        if (page == 1 && isClear) {
            adapter.clear();
        }
        adapter.addAll(voList);

        // With limit 10, a page of 4 stops loading and shows the no-more footer; a page of exactly
        // 10 keeps loading on, and only a later empty or short page stops it.
        if (voList != null && voList.size() < limit) {
            adapter.stopMore();
        }
        isClear = true;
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
        // The reply comes back to mHandler as a list success or failure message.
        BusinessTechnologies.getCommentList(this, detailId, "1", page, limit, mHandler);
    }

    @Override
    public void onLoadMore() {
        // Another page is requested only if the last one was full; page is incremented before the
        // call, so the first load-more asks for page 2.
        if (voList != null && voList.size() >= limit) {
            BusinessTechnologies.getCommentList(this, detailId, "1", ++page, limit, mHandler);
        }
    }
}
