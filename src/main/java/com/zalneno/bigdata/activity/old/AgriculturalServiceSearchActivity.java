/*
 * Searches farm-service articles by keyword and lists them with paging, pull-to-refresh and
 * load-more. The keyboard's search action stores the keyword and calls onRefresh, which resets to
 * page 1. Reaching the end of the list calls onLoadMore for the next page. Both send a request
 * whose reply reaches mHandler, where success goes to callBack and failure steps the page back.
 * Tapping a result opens AgriculturalServiceDetailActivity with the item under toServiceDetails,
 * the extra that enables that screen's header, share and praise.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAgricultural;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ServiceInfoVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.viewholder.AgriculturalServiceListHolder;
import com.zalneno.bigdata.widget.EditTextWithClear;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 农事服务搜索界面
 */
public class AgriculturalServiceSearchActivity extends BaseActivity
        implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Result code paired with the KeyWord extra in setResultString.
     */
    public static final int RESULT_CODE_SERVICE_SEARCH = 2000;

    EditTextWithClear etSearch;
    EasyRecyclerView recyclerView;

    private RecyclerArrayAdapter adapter;
    /**
     * Empty until the first search; onRefresh and onLoadMore both send it as it is.
     */
    private String keyWord = "";
    /**
     * Page number starting at 1; it advances before a load-more request and steps back if that
     * request fails.
     */
    private int page = 1;
    /**
     * Page size; a reply shorter than this ends load-more.
     */
    private int limit = 10;

    private List<ServiceInfoVO> agriculturalList = new ArrayList<>();

    @Override
    public void setLayout() {
        setTitle("农事服务搜索");
        setContentLayout(R.layout.activity_agricultural_service_search);
    }

    @Override
    public void initMember() {
        etSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        etSearch.setHint("请输入农事服务名称");

        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));//线性显示
        // The adapter is stored here and used by addListener, the handler and callBack, so this
        // must run before addListener.
        recyclerView.setAdapter(adapter = new RecyclerArrayAdapter<ServiceInfoVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AgriculturalServiceListHolder(parent);
            }
        });
    }

    @Override
    public void addListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = StringUtil.getEditText(etSearch);
                    // An empty keyword only shows a toast. The listener returns true either way,
                    // so the editor does not handle the search key itself.
                    if (StringUtil.isStrEmpty(keyWord)) {
                        showToast("请输入关键字");
                    } else {
                        onRefresh();
                    }
                    return true;
                }
                return false;
            }
        });

        recyclerView.setRefreshListener(this);
        // The more view calls onLoadMore when it is shown at the end of the list; the no-more view
        // replaces it after stopMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // The failure has already stepped page back, so the retried onLoadMore increments
                // it to the same page again.
                adapter.resumeMore();
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ServiceInfoVO serviceInfoVO = (ServiceInfoVO) adapter.getItem(position);
                    GotoUtil.gotoActivity(AgriculturalServiceSearchActivity.this,
                            AgriculturalServiceDetailActivity.class,
                            false, "toServiceDetails", serviceInfoVO);
            }
        });
    }

    private void setResultString(String keyWord) {
        Intent intent = new Intent();
        intent.putExtra("KeyWord", keyWord);
        setResult(RESULT_CODE_SERVICE_SEARCH, intent);
        finish();
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A reply can arrive after the views are unbound; the null check drops it.
                if (recyclerView == null) {
                    return;
                }
                // The refresh spinner stops on success and failure alike.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_GET_AGRICULTURAL_SERVICE_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_AGRICULTURAL_SERVICE_LIST_FIELD:
                        // Example: a failed request for page 3 sets page back to 2, so the next
                        // load-more asks for 3 again; page 1 stays 1.
                        if (page > 1) {
                            page--;
                        }
                        // With items already shown, load-more pauses and its error view offers a
                        // retry; with none, the empty view is shown.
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
        // Reads body.serviceInfos from the reply JSON into ServiceInfoVO objects.
        agriculturalList = FastJsonUtil.getListBean(object.toString(), "body",
                "serviceInfos", ServiceInfoVO.class);
        // A refresh replaces the list instead of appending to it.
        if(page == 1){
            adapter.clear();
        }
        // Example: with limit 10, a reply of 7 items stops load-more and shows the no-more view,
        // while exactly 10 leaves load-more on, so the next page may come back empty.
        if (agriculturalList != null && agriculturalList.size() < limit) {
            adapter.stopMore();
        }
        adapter.addAll(agriculturalList);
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
        // Resetting page before the request makes callBack clear the adapter when the reply
        // arrives.
        page = 1;
        BusinessAgricultural.getAgriculturalList(this, "", "",
                keyWord, String.valueOf(page), String.valueOf(limit),
                mHandler);
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request; the handler steps it back if the request fails.
        page++;
        BusinessAgricultural.getAgriculturalList(this, "", "",
                keyWord, String.valueOf(page), String.valueOf(limit),
                mHandler);
    }


}
