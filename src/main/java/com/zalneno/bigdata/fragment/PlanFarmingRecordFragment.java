/*
 * Lists the farming records of one plan page by page and lets the user add, edit and delete them.
 * Requests go out through BusinessPlan with mHandler, and the handler routes list and delete
 * outcomes back: list data goes to callBack, which replaces or appends rows depending on page. The
 * page and voList fields carry paging state between onRefresh, onLoadMore and the failure branch.
 * Add and edit both open AddFarmingRecordActivityV2 for a result, and an OK result reloads from
 * page one; delete asks for confirmation first.
 */
package com.zalneno.bigdata.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.AddFarmingRecordActivityV2;
import com.zalneno.bigdata.api.BusinessPlan;
import com.zalneno.bigdata.base.BaseV4Fragment;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.OperationRecordsVO;
import com.zalneno.bigdata.interfaces.IMyNhbPos;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.FarmingRecordFertilizerHolderV3;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Des 农事记录  显示当前规划下的农事记录列表 添加  删除 修改
 */
public class PlanFarmingRecordFragment extends BaseV4Fragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, IMyNhbPos {
    private RecyclerArrayAdapter adapter;
    private String planId = "";
    /**
     * Page number of the most recent list request; while it is 1, callBack replaces the list
     * instead of appending to it.
     */
    private int page = 1;
    /**
     * Page size sent with each request, and the threshold that callBack and onLoadMore compare a
     * page's row count against.
     */
    private int limit = 10;
    /**
     * Rows from the last page received; onLoadMore asks for more only if this page was full.
     */
    private List<OperationRecordsVO> voList = new ArrayList<>();
    /**
     * Filled by the generated view binder in onCreateView and set to null again in onDestroyView.
     */
    EasyRecyclerView recyclerView;
    ImageView ivAdd;


    @Override
    public View setRootView() {
        return inflate(R.layout.fragment_farming_record_list);
    }

    @Override
    public void initMember() {
        // The fragment must be created with arguments; the plan id read here is sent with every
        // list request.
        planId = getArguments().getString("planId");
        // 接收农事的记录的adapter
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(getActivity(), 1, 0, 0));
        adapter = new RecyclerArrayAdapter<OperationRecordsVO>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new FarmingRecordFertilizerHolderV3(parent, PlanFarmingRecordFragment.this);
            }

        };
        // Shows the progress view until the adapter gets data.
        recyclerView.setAdapterWithProgress(adapter);
        // Loads the first page as soon as the list is set up.
        onRefresh();
    }

    @Override
    public void addListener() {
        // 下拉刷新、加载更多及错误重试
        recyclerView.setRefreshListener(this);
        // Registers this fragment as the load-more listener, so reaching the footer calls
        // onLoadMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);

        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                // Loading is tried again only when the error footer is tapped.

            }

            @Override
            public void onErrorClick() {
                // Resumes the load-more footer after a failed page so the next page can be asked
                // for again; the failure branch has already stepped page back.
                adapter.resumeMore();

            }
        });

        // 添加农事的记录
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PlanFarmingRecordFragment.this.getActivity(), AddFarmingRecordActivityV2.class);
                intent.putExtra("productionId", planId);
                // Request code 99 is not checked in onActivityResult; any RESULT_OK reloads the
                // list.
                startActivityForResult(intent, 99);
            }
        });
    }

    /**
     * Switches the fragment to another plan and reloads its records from page one.
     */
    public void updatePlanId(String planId) {
        this.planId = planId;
        onRefresh();
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // After onDestroyView the unbinder has nulled the views, so replies that arrive
                // later are dropped here.
                if (recyclerView == null) {
                    return;
                }

                // Every reply, success or not, ends a running pull-to-refresh spinner.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_FARMING_LIST_SUCCESS:// 接收农事的记录
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_FARMING_LIST_FIELD: // 刷新请求失败  此时会显示加载重试
                        // Undoes the increment made in onLoadMore so a retry asks for the same
                        // page; for example a failed page 3 sets page to 2, and the next
                        // onLoadMore requests 3 again.
                        if (page > 1) {
                            page--;
                        }
                        // With rows already shown, the footer switches to the error view set in
                        // addListener; with none, the empty view is shown instead.
                        if (adapter.getAllData().size() > 0) {
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
                        break;
                    case MSG.MSG_FARMING_DELETE_SUCCESS:// 删除农事的记录
                        showToast("删除成功");
                        // Reloads from page one so the deleted row disappears and paging starts
                        // over.
                        onRefresh();
                        break;

                    case MSG.MSG_FARMING_DELETE_FIELD: // 删除失败
                        showToast(msg.obj.toString());
                        break;
                    default:
                        break;
                }

            }
        };
    }

    /**
     * Parses the operationRecordsVOList array from the reply; on page 1 the old rows are cleared
     * first so a refresh replaces the list, while later pages are appended.
     */
    @Override
    public void callBack(Object object) {
        // 解析数据源
        voList = FastJsonUtil.getListBean(object.toString(), "operationRecordsVOList", OperationRecordsVO.class);
        if (page == 1)
            adapter.clear();
        adapter.addAll(voList);

        // A short page ends paging; with limit 10, a reply of 7 rows shows the no-more footer.
        if (voList != null && voList.size() < limit) {
            adapter.stopMore();
        }

    }

    @Override
    public void rightOnClick() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, which returns the root view the fields are
        // looked up in.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the handler's recyclerView check relies on this.
        ButterKnife.unbind(this);
    }

    // 下拉刷新时将page设置成1，并重新请求列表
    @Override
    public void onRefresh() {
        page = 1;
        BusinessPlan.farmingList(getActivity(), planId, page, limit, mHandler);
    }

    // 上一次返回的条数不少于limit时才继续请求
    @Override
    public void onLoadMore() {
        // The ++page increment happens before the request, so after a full first page of 10 rows
        // this asks for page 2.
        if (voList != null && voList.size() >= limit) {
            BusinessPlan.farmingList(getActivity(), planId, ++page, limit, mHandler);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Covers both adding and editing, since both start the editor with request code 99.
        if (resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    /**
     * Asks for confirmation first; the row at pos is read only when the delete button is pressed,
     * and its id is sent for deletion, with the outcome handled by the delete cases in the
     * handler.
     */
    @Override
    public void del(final int pos) {
        // 显示一个基本的提示的dialog
        new MaterialDialog.Builder(getActivity())
                .title("提示")
                .content("确定要删除该条记录？")
                .positiveText("删除")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        OperationRecordsVO vo = (OperationRecordsVO) adapter.getAllData().get(pos);
                        BusinessPlan.farmingDelete(getActivity(), vo.getId(), mHandler);
                    }

                })
                .show();
    }


    /**
     * Passes the whole record under the key OperationRecordsVO, where adding passes only
     * productionId; request code 99 means a RESULT_OK reload follows.
     */
    @Override
    public void edit(int pos) {
        Intent intent = new Intent(getActivity(), AddFarmingRecordActivityV2.class);
        OperationRecordsVO vo = (OperationRecordsVO) adapter.getAllData().get(pos);
        intent.putExtra("OperationRecordsVO", vo);
        startActivityForResult(intent, 99);
    }

}
