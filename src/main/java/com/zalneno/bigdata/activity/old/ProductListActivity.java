/*
 * Shows products page by page with a keyword search, and opens a product's detail on tap. keyWord,
 * page, limit and voList are state shared by every step. The search box and its clear button
 * change keyWord and call onRefresh, which resets page to 1, while onLoadMore raises page after a
 * full page. Both paths go through getList, whose POST answers on mHandler. callBack fills in a
 * missing product type, replaces or appends rows, stops paging on a short page and shows the empty
 * view when no product is listed; a failed load undoes the page step.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Context;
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

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.ProductInfoVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.ProductListHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 农资商品: the product list, paged from the server and searchable by name. Tapping a product opens
 * ProductDetailActivity with its id under "productId".
 */
public class ProductListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    private static final String URL_PRODUCT_LIST = "https://app-server.example/agsrv/product/productlist";

    private EditText etSearch;
    private ImageView ivCancel;
    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<ProductInfoVO> adapter;

    /**
     * 1-based page number, sent as "page".
     */
    private int page = 1;
    /**
     * Both the page size sent and the size that counts as a full page.
     */
    private int limit = 10;
    /**
     * Trimmed search term, sent as "keyWord". It changes only through the search action or the
     * clear button.
     */
    private String keyWord = "";
    /**
     * The last page received; onLoadMore reads its size. Starting empty means no load-more runs
     * before the first reply.
     */
    private List<ProductInfoVO> voList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_product_list);
        setTitle("农资商品");
    }

    @Override
    public void initMember() {
        etSearch = (EditText) findViewById(R.id.product_list_et_search);
        ivCancel = (ImageView) findViewById(R.id.product_list_iv_cancel);
        recyclerView = (EasyRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1f, 0, 0));
        adapter = new RecyclerArrayAdapter<ProductInfoVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ProductListHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        // First load. The request carries mHandler, so the handler must already be set up.
        onRefresh();
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        // Reaching the end of the list calls onLoadMore; stopMore in callBack shows the no-more
        // view.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // The error footer follows a failed page; tapping it resumes loading more.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the product's id is passed, under "productId".
                GotoUtil.gotoActivity(ProductListActivity.this, ProductDetailActivity.class, "productId",
                        adapter.getAllData().get(position).getId());
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box is always emptied, but the list reloads only if a search was active.
                // Clearing after a submitted search reloads; clearing text that was never
                // submitted does not.
                etSearch.setText("");
                if (!keyWord.equals("")) {
                    keyWord = "";
                    onRefresh();
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled here; other actions return false
                // and get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard so the results are not covered.
                    if (imm != null && imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    String text = etSearch.getText().toString().trim();
                    // Submitting the same trimmed text again is ignored, so there is no repeat
                    // reload. An empty submit after a search lists without a keyword.
                    if (!keyWord.equals(text)) {
                        keyWord = text;
                        onRefresh();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A reply can arrive after the view is gone.
                if (recyclerView == null) {
                    return;
                }
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG_S_0:
                        callBack(msg.obj);
                        break;
                    case MSG_F_0:
                        // With rows shown, a failed page steps page back (for example, from 3 to
                        // 2, so 3 is requested again) and shows the error footer. With no rows,
                        // the empty view shows.
                        if (adapter.getAllData().size() > 0) {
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
        // Reads the reply's "list" array; voList keeps this page for onLoadMore's check.
        voList = FastJsonUtil.getListBean(object.toString(), "list", ProductInfoVO.class);
        if (voList != null) {
            // The row reads the type's name without a check, so a product without one gets an
            // empty type.
            for (ProductInfoVO vo : voList) {
                if (vo.getType() == null) {
                    ProductInfoVO.CodeNameBean type = new ProductInfoVO.CodeNameBean();
                    type.setName("");
                    vo.setType(type);
                }
            }
        }
        // Page 1 comes from a refresh or a new search, so old results are dropped first.
        if (page == 1) {
            adapter.clear();
        }
        adapter.addAll(voList);
        // A short or unreadable page ends paging. For example, 3 products with limit 10 show the
        // no-more footer.
        if (voList == null || voList.size() < limit) {
            adapter.stopMore();
        }
        // Checked after adding, so a page-1 reply with no products shows the empty view.
        if (adapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void onRefresh() {
        page = 1;
        getList();
    }

    @Override
    public void onLoadMore() {
        // Asks only after a full page; the handler lowers page again if the request fails.
        if (voList != null && voList.size() >= limit) {
            page++;
            getList();
        }
    }

    private void getList() {
        HttpParams params = new HttpParams();
        // The current keyword goes with every page, so load-more keeps the active search.
        params.put("keyWord", keyWord);
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        OkHttpUtil.post(this, URL_PRODUCT_LIST, "", params, mHandler, MSG_S_0, MSG_F_0);
    }
}
