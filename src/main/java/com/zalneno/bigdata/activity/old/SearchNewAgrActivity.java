/*
 * Shows a paged, searchable list of AgrListVO records for one product standard and opens a detail
 * page for a tapped row. Refresh, load-more, the keyboard search key and the cancel icon all end
 * in BusinessAgr.searchNewAgrV2. Its reply comes back through mHandler to callBack. The fields
 * page, limit and voList are shared across these calls. callBack uses page to decide between
 * replacing and appending rows, and onLoadMore uses the size of the last batch to decide whether
 * another page can exist.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAgr;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.AgrListVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.AgrListHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchNewAgrActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    EditText etSearch;
    ImageView ivCancel;

    EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter adapter;

    /**
     * Read from the intent extra "ID" in initMember and sent with every query.
     */
    private String productStandardId = "";
    private String ID = "";
    /**
     * Holds the query text last sent. The search key compares it with the box, so pressing search
     * on unchanged text does not fetch again.
     */
    private String searchContent = "";

    /**
     * Page number of the last request, counting from 1. onRefresh resets it, onLoadMore advances
     * it, and callBack reads it to decide whether to clear the list.
     */
    private int page = 1;
    private int limit = 10;

    /**
     * Holds only the most recent batch from callBack, not every loaded row. onLoadMore checks its
     * size to decide whether more pages can exist.
     */
    private List<AgrListVO> voList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_search_new_agr);
        setTitle("搜索新农艺");
    }

    @Override
    public void initMember() {
        productStandardId = (String) getIntent().getSerializableExtra("ID");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1f, 0f, 0f));
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AgrListHolder(parent);
            }
        });
        // Loads the first page with an empty query as soon as the list is set up.
        onRefresh();
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // Both showing the error footer and tapping it call resumeMore, so the load-more footer
        // can fire again after a failed page.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter's data holds every page loaded so far, so the position indexes the
                // row that is shown.
                AgrListVO vo = (AgrListVO) adapter.getAllData().get(position);
                GotoUtil.gotoActivity(SearchNewAgrActivity.this, NewAgrH5Activity.class, "AgrListVO", vo);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard only when the input method is active.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // Only a changed query restarts from page 1. The same text just hides the
                    // keyboard.
                    if (!searchContent.equals(etSearch.getText().toString())) {
                        searchContent = etSearch.getText().toString();
                        onRefresh();
                    }
                    // Returning true consumes the search action. Any other editor action is
                    // reported as unhandled.
                    return true;
                }
                return false;
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both the stored query and the box, then reloads page 1 with no filter.
                searchContent = "";
                etSearch.setText("");
                onRefresh();
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // On success the raw reply goes to callBack. On failure the message object is
                    // shown as a toast.
                    case MSG.MSG_SEARCH_NEW_AGR_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_SEARCH_NEW_AGR_FIELD:
                        showToast(msg.obj.toString());
                }
                return false;
            }
        });
    }

    @Override
    public void callBack(Object object) {
        // Parses the newAgricultureList array from the reply text. A null result returns early and
        // leaves the shown rows untouched.
        voList = FastJsonUtil.getListBean(object.toString(), "newAgricultureList", AgrListVO.class);
        if (voList == null) {
            return;
        }
        // A reply for page 1 replaces the rows. Replies for later pages are appended.
        if (page == 1) {
            adapter.clear();
        }
        adapter.addAll(voList);
        // A short batch marks the last page. With limit 10, a reply of 7 rows stops the load-more
        // footer. A reply of 10 rows leaves it active, so onLoadMore asks for page 2.
        if (voList != null && voList.size() < limit) {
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
        page = 1;
        // Always requests page 1 with the current query and product standard id.
        BusinessAgr.searchNewAgrV2(this, searchContent, productStandardId, 1, limit, mHandler);
    }

    @Override
    public void onLoadMore() {
        if (voList != null) {
            // Only fetches when the last batch was full. page is incremented before the call, so
            // the reply arrives in callBack with page above 1 and is appended.
            if (voList.size() >= limit) {
                BusinessAgr.searchNewAgrV2(this, searchContent, productStandardId, ++page, limit, mHandler);
            }
        }
    }
}
