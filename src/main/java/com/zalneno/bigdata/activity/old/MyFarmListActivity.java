/*
 * Shows the user's farms and lets them be added or deleted. The whole list comes from one request
 * with no paging, and every reply, for the list or a delete, is handled by mHandler. A delete is
 * confirmed in the row holder, which calls clickOk with the row position. clickOk records the row
 * in deletePos, and only a success reply removes that row. Adding happens in AddMyFarmActivity,
 * and its RESULT_OK reloads the whole list.
 */
package com.zalneno.bigdata.activity.old;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessMyFarm;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.MyFarmListVO;
import com.zalneno.bigdata.interfaces.IDeleteBack;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.MyFarmListHolder;

import java.util.List;

/**
 * 我的农场: the user's farms (crop class and scale). [添加] opens AddMyFarmActivity, whose RESULT_OK
 * reloads the list; a row's delete button removes the farm on the server and from the list.
 */
public class MyFarmListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IDeleteBack {

    /**
     * Request code for AddMyFarmActivity; onActivityResult matches it to tell the add result apart
     * from others.
     */
    private static final int REQUEST_ADD_FARM = 100;

    EasyRecyclerView recyclerView;

    private RecyclerArrayAdapter<MyFarmListVO> adapter;
    /**
     * Row whose delete is on the way; -1 when none.
     */
    private int deletePos = -1;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_my_farm_list);
        setTitle("我的农场");
        // The "添加" title button calls rightOnClick.
        setRightText("添加");
    }

    @Override
    public void initMember() {
        recyclerView = (EasyRecyclerView) findViewById(R.id.my_farm_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1f, 0, 0));
        adapter = new RecyclerArrayAdapter<MyFarmListVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // The holder gets this activity as its IDeleteBack, so a confirmed delete comes
                // back to clickOk with the row position.
                return new MyFarmListHolder(parent, MyFarmListActivity.this);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        onRefresh();
    }

    @Override
    public void addListener() {
        // Only pull-to-refresh is wired here; delete comes through the holder instead.
        recyclerView.setRefreshListener(this);
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (recyclerView == null) {
                    return;
                }
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_FARM_LIST_SUCCESS: // 农场列表
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_FARM_LIST_FIELD:
                        // A failed load keeps rows already shown; the empty view appears only when
                        // nothing is loaded.
                        if (adapter.getCount() == 0) {
                            recyclerView.showEmpty();
                        }
                        showToast(msg.obj + "");
                        break;
                    case MSG.MSG_DELETE_FARM_SUCCESS: // 删除成功
                        showToast("删除成功");
                        // Bounds check, because a refresh may have shortened the list while the
                        // delete was out.
                        if (deletePos >= 0 && deletePos < adapter.getCount()) {
                            adapter.remove(deletePos);
                        }
                        // Cleared so a later reply cannot remove a stale row.
                        deletePos = -1;
                        break;
                    case MSG.MSG_DELETE_FARM_FIELD:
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
        // Parses the "farmList" array from the reply's string form.
        List<MyFarmListVO> list = FastJsonUtil.getListBean(object.toString(), "farmList", MyFarmListVO.class);
        // Cleared first so each load replaces the whole list and never duplicates rows.
        adapter.clear();
        adapter.addAll(list);
    }

    @Override
    public void rightOnClick() {
        // Opens the add screen for a result, so a saved farm triggers a reload in
        // onActivityResult.
        GotoUtil.gotoForResultActivity(this, AddMyFarmActivity.class, REQUEST_ADD_FARM);
    }

    @Override
    public void onRefresh() {
        BusinessMyFarm.farmList(this, mHandler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the add screen reloads; cancelling leaves the list unchanged.
        if (requestCode == REQUEST_ADD_FARM && resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    /**
     * 删除农场 (confirmed in the holder's dialog).
     */
    @Override
    public void clickOk(int pos) {
        // Ignores positions outside the current list, such as those from a row that a refresh
        // removed.
        if (pos < 0 || pos >= adapter.getCount()) {
            return;
        }
        // Recorded before the request so the success reply knows which row to remove.
        deletePos = pos;
        BusinessMyFarm.deleteFarm(this, adapter.getItem(pos).getId(), mHandler);
    }
}
