/*
 * Base activity for a searchable, paged list built on EasyRecyclerView and RecyclerArrayAdapter.
 * setLayout sets the list layout, and initMember gives the list a vertical layout manager and
 * calls setAdapter. addListener then wires pull-to-refresh, load-more, error retry, search and
 * item clicks, so setAdapter must already have assigned adapter. page, limit and keyword are state
 * shared with subclasses, which implement onRefresh, onLoadMore and callBack and may override
 * search, clearSearch and onClick.
 */
package com.zalneno.bigdata.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.toolkit.Utils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

// 内容-List
public abstract class BaseListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener{

    // 第一页
    public int page = 1;
    /**
     * Paging state is left to subclasses; this class never reads or changes page or limit.
     */
    public int limit = 10;

    // 输入框-搜索
    public RelativeLayout layoutSearch;
    public ImageView ivCancel;
    public EditText etSearch;

    // 关键词
    public String keyword = "";

    // EasyRecyclerView
    public EasyRecyclerView recyclerView;
    public RecyclerArrayAdapter adapter;

    public void setLayout() {
        // 布局
        setContentLayout(R.layout.activity_base_list);
    }

    public void initMember() {
        // 列表默认为垂直布局
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        setAdapter();
    }

    protected abstract void setAdapter();

    /**
     * Code 1 passes 1 and code 2 passes 10 to Utils.setDividerDecoration; any other code adds
     * nothing. Each call adds another decoration, so two calls stack.
     */
    protected void setDecoration(int code) {
        switch (code){
            case 1:
                recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1, 0, 0));
                break;

            case 2:
                recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 10, 0, 0));
                break;
        }
    }

    public void addListener() {
        // Pull-to-refresh calls this activity's onRefresh, and reaching the view_more footer calls
        // onLoadMore.
        recyclerView.setRefreshListener(this);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // Both callbacks resume loading more, so the error footer retries as soon as it appears as
        // well as when tapped.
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
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // keyword is reset before clearSearch runs, so the subclass already sees an empty
                // keyword.
                etSearch.setText("");
                keyword = "";
                clearSearch();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }

                    // Search runs only when the text differs from the last searched keyword.
                    // Example: with keyword "a", searching "a" again does nothing, while "ab"
                    // stores "ab" and calls search.
                    if (!keyword.equals(etSearch.getText().toString())) {
                        keyword = etSearch.getText().toString();
                        search();
                    }

                    // The search action is consumed; any other IME action returns false and gets
                    // the default handling.
                    return true;
                }
                return false;
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                onClick(position);
            }
        });
    }

    public void rightOnClick() {
    }

    protected void onClick(int position) {
    }

    protected void search() {
    }

    protected void clearSearch() {
    }

    protected void showSearch() {
        // The search bar only appears when a subclass calls this.
        layoutSearch.setVisibility(View.VISIBLE);
    }

    public abstract void setHandler();

    @Override
    public abstract void onRefresh();

    @Override
    public abstract void onLoadMore();

    public abstract void callBack(Object msg);

    /**
     * 生命周期
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 绑定注解
        ButterKnife.bind(this);
    }
}
