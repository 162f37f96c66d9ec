/*
 * Searches price categories by keyword and returns the one picked to the caller as this screen's
 * result. A search starts from the button or the keyboard's search key, checks the text, and asks
 * for page 1. Load-more asks for later pages with the same keyword. Replies reach mHandler, and a
 * successful one goes on to callBack, which replaces or extends the rows. keyWords, page and
 * voList are shared between the search, load-more and the handler; unlike the other lists, this
 * one has no pull-to-refresh.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessRealTimePrice;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.TopSortVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.RealTimePriceSearchTypeHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索分类: finds price categories by keyword (paged). Picking one answers the price tabs
 * (RealTimePriceTabV2Activity, request 888) as the category picker does: result 999 with the
 * category under "selectType", which becomes the first tab and has its sub-categories loaded.
 */
public class RealTimePriceTabSearchActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener {

    /** The result code RealTimePriceTabV2Activity reads as "a new top category". */
    private static final int RESULT_SELECT_TYPE = 999;

    private EditText etSearch;
    private TextView tvSearch;
    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<TopSortVO> adapter;

    /**
     * Counts from 1. Each new search resets it, and load-more raises it.
     */
    private int page = 1;
    /**
     * Page size, which also ends loading: a reply of fewer than 20 categories shows the no-more
     * footer.
     */
    private int limit = 20;
    /**
     * Keyword of the last search sent. While it is empty, onLoadMore sends nothing.
     */
    private String keyWords = "";
    /**
     * Only the last page parsed, or null when parsing gives no list.
     */
    private List<TopSortVO> voList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_real_time_price_tab_search);
        setTitle("搜索分类");
    }

    @Override
    public void initMember() {
        etSearch = (EditText) findViewById(R.id.price_tab_search_et_search);
        tvSearch = (TextView) findViewById(R.id.price_tab_search_tv_search);
        recyclerView = (EasyRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1f, 0, 0));
        adapter = new RecyclerArrayAdapter<TopSortVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new RealTimePriceSearchTypeHolder(parent);
            }
        };
        // Nothing is asked before a keyword is typed, so the list starts empty.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void addListener() {
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // Lets the adapter call onLoadMore again for the page that failed, since the
                // failure stepped page back.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // The picked category goes in whole as a Serializable extra, so TopSortVO must be
                // serializable for this cast to hold.
                intent.putExtra("selectType", (Serializable) adapter.getAllData().get(position));
                setResult(RESULT_SELECT_TYPE, intent);
                finish();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Returning true consumes the search key; other actions go on to the default
                    // handling.
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        String text = etSearch.getText().toString().trim();
        // Empty or blank input only shows a prompt: no request is sent and the list is left as it
        // was.
        if (StringUtil.isStrEmpty(text)) {
            showToast("请输入搜索关键字");
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
        keyWords = text;
        // Every search restarts at page 1, even for the same keyword, so searching again reloads
        // the list.
        page = 1;
        BusinessRealTimePrice.getProductTypeByKeyWords(this, keyWords, page, limit, mHandler);
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Drops a reply that comes before the list view has been looked up.
                if (recyclerView == null) {
                    return;
                }
                switch (msg.what) {
                    case MSG.MSG_GET_PRODUCT_TYPE_BY_KEY_WORDS_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_PRODUCT_TYPE_BY_KEY_WORDS_FIELD:
                        // The page is stepped back on any failure, so a retry repeats the page
                        // that failed; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        if (adapter.getAllData().size() > 0) {
                            adapter.pauseMore();
                        } else {
                            // With no rows to keep, the failure message carried in the reply is
                            // shown, along with the empty view.
                            showToast(msg.obj.toString());
                            recyclerView.showEmpty();
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // Same body key as the app's other category lists (agrirtp).
        voList = FastJsonUtil.getListBean(object.toString(), "list", TopSortVO.class);
        // A reply for page 1 belongs to a new search, so the previous results are cleared first.
        if (page == 1) {
            adapter.clear();
        }
        adapter.addAll(voList);
        // A missing or short page means no more categories, so loading stops.
        if (voList == null || voList.size() < limit) {
            adapter.stopMore();
        }
        // An empty result shows the empty view.
        if (adapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void onLoadMore() {
        // Needs a search to have run and its last page to have been full: with limit 20, a reply
        // of 20 asks for page 2.
        if (!StringUtil.isStrEmpty(keyWords) && voList != null && voList.size() >= limit) {
            page++;
            BusinessRealTimePrice.getProductTypeByKeyWords(this, keyWords, page, limit, mHandler);
        }
    }
}
