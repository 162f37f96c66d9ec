/*
 * Lists the user's delivery addresses, lets a calling screen choose one, and deletes or adds
 * addresses. onRefresh asks BusinessFarmSystem for the whole list, and the reply reaches mHandler,
 * where callBack replaces every row; there is no paging. Each MyAddressListHolder gets this
 * activity as its IAddressCallBack, so choose and delete land in onCheckView and
 * onlinePreviewClick. A delete records its row in deletePos; the handler removes that row only on
 * success and clears deletePos either way. A RESULT_OK from EditAddressActivity reloads the list.
 */
package com.zalneno.bigdata.activity.old;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okhttputils.model.HttpParams;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessFarmSystem;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.AddressVO;
import com.zalneno.bigdata.interfaces.IAddressCallBack;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.MyAddressListHolder;
import com.zalneno.bigdata.xml.UserXML;

import java.util.List;

/**
 * 我的地址: the delivery addresses, with add, edit and delete. Opened with "isShowCheck" = true
 * (SubmitOrderActivity / SubmitOrderShareActivity, request code 99) the rows show the choose box,
 * and choosing a row returns it as "addressVO" with RESULT_OK.
 */
public class MyAddressListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IAddressCallBack {

    /**
     * EditAddressActivity is started for this code both from here (new) and from the holder
     * (edit); it answers RESULT_OK after saving.
     */
    private static final int REQUEST_EDIT_ADDRESS = 99;

    EasyRecyclerView recyclerView;
    View btnAdd;

    private RecyclerArrayAdapter<AddressVO> adapter;
    /**
     * Read from the intent in setLayout, and handed to every holder so it knows whether to show
     * the choose box.
     */
    private boolean isShowCheck = false;
    /**
     * Row whose delete is on the way; -1 when none.
     */
    private int deletePos = -1;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_my_address_list);
        isShowCheck = getIntent().getBooleanExtra("isShowCheck", false);
        setTitle(isShowCheck ? "选择收货地址" : "我的地址");
    }

    @Override
    public void initMember() {
        recyclerView = (EasyRecyclerView) findViewById(R.id.my_address_recycler_view);
        btnAdd = findViewById(R.id.my_address_btn_add);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 8f, 0, 0));
        adapter = new RecyclerArrayAdapter<AddressVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Each holder gets the flag plus this activity, which routes its choose and delete
                // actions back to onCheckView and onlinePreviewClick.
                return new MyAddressListHolder(parent, isShowCheck, MyAddressListActivity.this);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        // First load. The reply goes to mHandler, so the handler has to be set up before this
        // call.
        onRefresh();
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only a choosing caller takes a row; otherwise editing goes through the row's
                // edit button.
                if (isShowCheck) {
                    onCheckView(position);
                }
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens an empty form; saving answers RESULT_OK, which onActivityResult turns into
                // a reload.
                GotoUtil.gotoForResultActivity(MyAddressListActivity.this, EditAddressActivity.class, REQUEST_EDIT_ADDRESS);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A reply can arrive after the view is gone, with nothing left to update.
                if (recyclerView == null) {
                    return;
                }
                // The spinner stops on every reply, delete replies included.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_ADDRESS_LIST_SUCCESS: // 地址列表
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_ADDRESS_LIST_FIELD:
                        // A failed load keeps the rows already shown and shows the empty view only
                        // when there are none. The failure text in msg.obj is toasted either way.
                        if (adapter.getCount() == 0) {
                            recyclerView.showEmpty();
                        }
                        showToast(msg.obj + "");
                        break;
                    case MSG.MSG_ADDRESS_DELETE_SUCCESS: // 删除地址成功
                        showToast("删除成功");
                        // The range check covers a list that changed while the delete was running,
                        // such as a refresh that returned fewer rows. deletePos is then reset so
                        // no later reply removes a row a second time.
                        if (deletePos >= 0 && deletePos < adapter.getCount()) {
                            adapter.remove(deletePos);
                        }
                        deletePos = -1;
                        break;
                    case MSG.MSG_ADDRESS_DELETE_FIELD: // 删除地址失败
                        // A failed delete leaves the row in place.
                        deletePos = -1;
                        showToast(msg.obj + "");
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // Reads body.addressList. The request has no paging, so each reply replaces all rows.
        List<AddressVO> list = FastJsonUtil.getListBean(object.toString(), "body", "addressList", AddressVO.class);
        adapter.clear();
        adapter.addAll(list);
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void onRefresh() {
        // Reloads the whole list; unlike the paged lists, there is no page to reset.
        BusinessFarmSystem.getAddressList(this, mHandler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a saved address reloads the list; a cancelled form leaves it unchanged.
        if (requestCode == REQUEST_EDIT_ADDRESS && resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    /**
     * 选择地址: hands the row back to the caller the way SubmitOrderActivity reads it.
     */
    @Override
    public void onCheckView(int pos) {
        // Ignored outside choosing mode and for positions outside the current list.
        if (!isShowCheck || pos < 0 || pos >= adapter.getCount()) {
            return;
        }
        Intent intent = new Intent();
        // The chosen AddressVO travels back as an Intent extra under "addressVO", and finish()
        // returns straight to the caller.
        intent.putExtra("addressVO", adapter.getItem(pos));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 删除地址 (confirmed in the holder's dialog).
     */
    @Override
    public void onlinePreviewClick(int pos) {
        if (pos < 0 || pos >= adapter.getCount()) {
            return;
        }
        // Recorded before posting so the success reply knows which row to drop.
        deletePos = pos;
        HttpParams httpParams = new HttpParams();
        httpParams.put("userAccId", UserXML.getUserId(this));
        httpParams.put("addressId", adapter.getItem(pos).getId());
        // Success and failure come back on mHandler as MSG_ADDRESS_DELETE_SUCCESS and
        // MSG_ADDRESS_DELETE_FIELD.
        OkHttpUtil.post(this, "https://app-server.example/fsp/address/deleteAddress", "请稍候...", httpParams, mHandler, MSG.MSG_ADDRESS_DELETE_SUCCESS, MSG.MSG_ADDRESS_DELETE_FIELD);
    }
}
