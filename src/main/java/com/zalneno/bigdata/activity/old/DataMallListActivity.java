/*
 * Lists data-mall products with paging, filtered either by a category code chosen in a side drawer
 * or by a keyword returned from the search screen. The two-level category tree loads once at
 * startup and fills the drawer's two ListViews. Choosing a second-level entry sets code and
 * reloads from page 1. Product pages and cart results both come back through mHandler, and
 * callBack merges each product page into the adapter. The fields page, keyWord and code are the
 * query state shared by onRefresh, onLoadMore and searchData.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.adapter.FirstAdapter;
import com.zalneno.bigdata.adapter.SecondAdapter;
import com.zalneno.bigdata.api.BusinessCart;
import com.zalneno.bigdata.api.BusinessDataMall;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.DataMallVO;
import com.zalneno.bigdata.entity.ProductTypeVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.DataMallHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

//数据列表
public class DataMallListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    EasyRecyclerView recyclerView;
    ImageView dataMallIvMenu;
    TextView dataMallTvSearch;
    DrawerLayout dataMallDrawerLayout;
    ListView listViewFirst;
    ListView listViewSecond;
    private RecyclerArrayAdapter adapter;
    private FirstAdapter firstAdapter;
    private SecondAdapter secondAdapter;
    private int page = 1;
    private int limit = 10;
    private String keyWord = "";
    private List<DataMallVO> dataMallVOList = new ArrayList<>();
    private List<ProductTypeVO> productTypeVOList = new ArrayList<>();
    /**
     * Holds each top-level category's sub-type list, at the same index as productTypeVOList, so a
     * first-list position picks the matching second list.
     */
    private List<List<ProductTypeVO.SubProductTypesBean>> listList = new ArrayList<>();
    /**
     * Current category filter passed to the product query; an empty value means no category
     * filter.
     */
    private String code = "";
    /**
     * Request code for the search screen; onActivityResult accepts a keyword only when it matches.
     */
    public static final int REQUEST_CODE_DATA_LIST = 10000;

    @Override
    public void setLayout() {
        setTitle("数据商城");
        setContentLayout(R.layout.activity_data_mall_list);
    }

    @Override
    public void initMember() {
        initRecyclerView();
        // Asks for the category tree in parallel with the first product page that initRecyclerView
        // starts.
        BusinessDataMall.dataMartList(this, "", mHandler);
    }

    private void initRecyclerView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setSpaceDecoration(this, false, true, false));
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new DataMallHolder(parent);
            }
        });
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
                // Loading resumes only when the error footer is tapped.
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only items with an id open the detail screen.
                DataMallVO dataMallVO = (DataMallVO) adapter.getAllData().get(position);
                if (dataMallVO.getId() != null){
                    GotoUtil.gotoActivity(DataMallListActivity.this, DataDetailActivity.class, "productId", dataMallVO.getId());
                }
            }
        });

        adapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                DataMallVO dataMallVO = (DataMallVO) adapter.getAllData().get(position);
                if (dataMallVO != null && dataMallVO.getMerchant() != null){
                    BusinessCart.addShoppingCartItem(DataMallListActivity.this, dataMallVO.getId(), "1", dataMallVO.getAmount_num(),
                            dataMallVO.getIntroduce(), dataMallVO.getMerchant().getUserAccId(), dataMallVO.getMerchant().getMerchantName(),
                            dataMallVO.getMerchant().getHeadPortrait(), dataMallVO.getMerchant().getMobilePhone(), dataMallVO.getMerchant().getFullAddress(),
                            mHandler);
                }
                return true;
            }
        });

        listViewFirst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A top-level tap only switches the sub-type list; products reload when a sub-type
                // is chosen.
                updateListView(i);
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (recyclerView == null) {
                    return;
                }
                // The spinner is cleared for every message, cart replies included.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_DATA_MART_LIST_CONTENT_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_DATA_MART_LIST_CONTENT_FIELD:
                        // A failure with rows shown rolls page back by one and shows the error
                        // footer, whose tap re-requests the same page; with no rows, the empty
                        // view appears.
                        if (adapter.getAllData().size() > 0) {
                            if (page > 1) {
                                page--;
                            }
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
                        break;
                    case MSG.MSG_ADD_SHOPPING_CART_ITEM_SUCCESS:
                        showToast("已加入购物车");
                        break;
                    case MSG.MSG_ADD_SHOPPING_CART_ITEM_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    // The category tree reply builds the drawer lists.
                    case MSG.MSG_DATA_MART_LIST_SUCCESS:
                        setLeftView(msg.obj.toString());
                        break;
                }
            }
        };
    }

    private void setLeftView(String json){
        // Builds listList in step with productTypeVOList, then selects category 0 and shows its
        // sub-types.
        productTypeVOList = FastJsonUtil.getListBean(json, "body", "productTypeList", ProductTypeVO.class);
        for (int i = 0; i < productTypeVOList.size(); i++){
            listList.add(productTypeVOList.get(i).getSubProductTypes());
        }
        firstAdapter = new FirstAdapter(this, productTypeVOList);
        firstAdapter.setSelectPosition(0);
        listViewFirst.setAdapter(firstAdapter);
        initSecondListView(0);

    }

    private void initSecondListView(int position){
        // With no categories there is no second list to show, so secondAdapter stays unset.
        if (listList.size() <= 0){
            return;
        }
        secondAdapter = new SecondAdapter(this, listList.get(position));
        secondAdapter.setSelectPosition(position);
        listViewSecond.setAdapter(secondAdapter);
        listViewSecond.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                updateListView2(i, true);
            }
        });
    }

    private void updateListView(int position){
        firstAdapter.setSelectPosition(position);
        firstAdapter.notifyDataSetChanged();
        // Switching category swaps the sub-type data and highlights its first entry without
        // reloading (isClearData is false).
        secondAdapter.setDatas(listList.get(position));
        updateListView2(0, false);
    }

    private void updateListView2(int position, boolean isClearData){
        secondAdapter.setSelectPosition(position);
        secondAdapter.notifyDataSetChanged();
        // Only a real sub-type tap applies the filter: it drops the keyword, closes the drawer,
        // takes the selected code and reloads from page 1.
        if (isClearData){
            clearSearchContent();
            dataMallDrawerLayout.closeDrawer(Gravity.START);
            code = secondAdapter.getCurrentPositionItem().getCode();
            onRefresh();
        }
    }

    private void clearSearchContent(){
        keyWord = "";
        dataMallTvSearch.setText("");
    }

    @Override
    public void callBack(Object object) {
        dataMallVOList = FastJsonUtil.getListBean(object.toString(), "body", "commodityList", DataMallVO.class);
        if (page == 1){
            adapter.clear();
        }
        if (dataMallVOList != null){
            if (dataMallVOList.size() < limit){
                adapter.stopMore();
            }
        }
        adapter.addAll(dataMallVOList);
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void onRefresh() {
        page = 1;
        // Pull-to-refresh also drops any search keyword but keeps the category code, so the list
        // goes back to the code-filtered view.
        keyWord = "";
        dataMallTvSearch.setText("");
        BusinessDataMall.datamartlistcontent(this, String.valueOf(page), String.valueOf(limit), keyWord, this.code, mHandler);
    }

    @Override
    public void onLoadMore() {
        // page is raised without a size check; paging ends only through stopMore in callBack.
        page++;
        BusinessDataMall.datamartlistcontent(this, String.valueOf(page), String.valueOf(limit), keyWord, this.code, mHandler);
    }

    public void onClick(View view){
        switch (view.getId()){
            case R.id.data_mall_iv_menu:
                dataMallDrawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.data_mall_tv_search:
                GotoUtil.gotoForResultActivity(this, DataSearchActivity.class, REQUEST_CODE_DATA_LIST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a search result for this screen's request that carries data; the keyword
        // comes from the KeyWord extra.
        if (resultCode == DataSearchActivity.RESULT_CODE_DATA_SEARCH){
            if (null != data && requestCode == REQUEST_CODE_DATA_LIST) {
                if (keyWord != null || !"".equals(keyWord)){
                    keyWord = "";
                }
                if (adapter != null || adapter.getAllData().size() > 0){
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                keyWord = data.getStringExtra("KeyWord");
                searchData(keyWord);
            }
        }
    }

    /**
     * A keyword search clears code, so a search and a category filter never apply together; later
     * load-more calls pass the same empty code.
     */
    private void searchData(String keyWord){
        dataMallTvSearch.setText(keyWord);
        code = "";
        page = 1;
        BusinessDataMall.datamartlistcontent(this, String.valueOf(page), String.valueOf(limit), keyWord, "", mHandler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
