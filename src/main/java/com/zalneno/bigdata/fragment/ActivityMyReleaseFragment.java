/*
 * Pages the activities the user published into an EasyRecyclerView, ten per request, and turns row
 * actions into server calls. manage fetches the sign-up list, edit opens AddActivityActivity for a
 * result, cancel posts a cancellation, and a long press may post a deletion. All replies return
 * through mHandler under separate message codes (0 list, 1 cancel, 2 delete, 3 sign-ups). A
 * successful cancel, delete or edit reloads from page one. The adapter is created in initMember,
 * so addListener must run after it, and mHandler must exist before initMember's first load.
 */
package com.zalneno.bigdata.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.ActivityDetailActivity;
import com.zalneno.bigdata.activity.old.AddActivityActivity;
import com.zalneno.bigdata.base.BaseFragment;
import com.zalneno.bigdata.constant.URL;
import com.zalneno.bigdata.entity.ActivityListVO;
import com.zalneno.bigdata.entity.ActivitySignUpVO;
import com.zalneno.bigdata.interfaces.ICallBackActivity;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.ActivityReleaseHolder;
import com.zalneno.bigdata.viewholder.ActivitySignUpHolder;
import com.zalneno.bigdata.xml.UserXML;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动管理 - 我发布的活动: the activities the user published. A row opens the activity; its buttons
 * show the sign-ups (管理), edit it in AddActivityActivity (修改) or cancel it (取消). A long press on
 * a cancelled or finished activity offers to delete it.
 */
public class ActivityMyReleaseFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, ICallBackActivity {

    /**
     * Request code matched in onActivityResult to tell a finished edit apart from any other
     * result.
     */
    private static final int REQUEST_EDIT = 97;

    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter adapter;

    /**
     * page is the 1-based page last requested. limit is both the page size sent and the threshold
     * below which a reply counts as the last page.
     */
    private int page = 1, limit = 10;
    /**
     * Only the most recent page, not all rows. onLoadMore checks its size, while rows themselves
     * are read from adapter.getAllData().
     */
    private List<ActivityListVO> voList = new ArrayList<>();

    @Override
    public View setRootView() {
        return inflate(R.layout.fragment_activity_my_release);
    }

    @Override
    public void setLayout() {
        super.setLayout();
        hideActionBar();
        recyclerView = (EasyRecyclerView) mRootView.findViewById(R.id.recycler_view);
    }

    @Override
    public void initMember() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(getActivity(), 10, 0, 0));
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<ActivityListVO>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Holders get true here, where ActivityMyApplyFragment passes false, and this
                // fragment as the ICallBackActivity behind manage, edit and cancel.
                return new ActivityReleaseHolder(parent, true, ActivityMyReleaseFragment.this);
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
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GotoUtil.gotoActivity(getActivity(), ActivityDetailActivity.class, "ActivityVO", adapter.getAllData().get(position));
            }
        });
        adapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                // The activity is captured as final so the dialog's positive callback, which runs
                // later, deletes the row that was pressed even if the list has been reloaded in
                // between.
                final ActivityListVO vo = (ActivityListVO) adapter.getAllData().get(position);
                // Only activities that can no longer run may be deleted.
                if (!"已取消".equals(vo.getActivityState()) && !"已结束".equals(vo.getActivityState())) {
                    // Returning false leaves the long press unconsumed for any other state, and no
                    // dialog appears.
                    return false;
                }
                new MaterialDialog.Builder(getActivity())
                        .title("提示")
                        .content("确定要删除该活动？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                HttpParams httpParams = new HttpParams();
                                httpParams.put("activityId", vo.getId());
                                httpParams.put("userAccId", UserXML.getUserId(getActivity()));
                                // Delete replies come back as MSG_S_2 or MSG_F_2. Nothing is
                                // removed locally; the list is reloaded on success instead.
                                OkHttpUtil.post(getActivity(), URL.URL_DELETE_ACTIVITY, "请稍候...", httpParams, mHandler, MSG_S_2, MSG_F_2);
                            }
                        }).show();
                return true;
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (recyclerView == null) return;
                // Any reply stops the pull-to-refresh spinner, whichever request it belongs to.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG_S_0: // 列表
                        callBack(msg.obj);
                        break;
                    case MSG_F_0:
                        // A failed list load steps page back whenever it is past 1. For example, a
                        // failed page 3 leaves page at 2, so the next load-more requests 3 again.
                        // The footer pauses for a retry when rows exist; otherwise the empty view
                        // shows.
                        if (page > 1) page--;
                        if (adapter.getAllData().size() > 0) {
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
                        break;
                    case MSG_S_1: // 取消活动
                        showToast("活动已取消");
                        // Cancel and delete both reload from page 1, which clears the adapter
                        // before callBack refills it.
                        onRefresh();
                        break;
                    case MSG_S_2: // 删除活动
                        showToast("删除成功");
                        onRefresh();
                        break;
                    case MSG_S_3: // 报名人员
                        // Hands the raw reply text to showSignUps, which decides between a toast
                        // and a dialog.
                        showSignUps(msg.obj.toString());
                        break;
                    case MSG_F_1:
                    case MSG_F_2:
                    case MSG_F_3:
                        // The three action failures share one toast showing the message text
                        // carried in msg.obj.
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // Parses the "subjectActivities" array; page 1 replaces the rows and later pages append. A
        // full reply of 10 keeps load-more active, while fewer rows, an empty array or a null
        // result stops it.
        voList = FastJsonUtil.getListBean(object.toString(), "subjectActivities", ActivityListVO.class);
        if (page == 1) {
            adapter.clear();
        }
        if (voList != null) {
            adapter.addAll(voList);
        }
        if (voList == null || voList.size() < limit) {
            adapter.stopMore();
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
        // The next page is requested only if the last reply was full. After a short or null reply,
        // page stays where it is.
        if (voList != null && voList.size() >= limit) {
            page++;
            getList();
        }
    }

    /**
     * 我发布的活动 /agsrv/activitymanage/getPublishedActivity
     */
    private void getList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userAccId", UserXML.getUserId(getActivity()));
        httpParams.put("page", String.valueOf(page));
        httpParams.put("limit", String.valueOf(limit));
        OkHttpUtil.post(getActivity(), URL.URL_GET_PUBLISHED_ACTIVITY, "", httpParams, mHandler, MSG_S_0, MSG_F_0);
    }

    // 管理: the sign-ups of this activity
    @Override
    public void manage(int pos) {
        // Ignores a negative position, so getAllData() is not indexed with it and no request is
        // sent.
        if (pos < 0) return;
        ActivityListVO vo = (ActivityListVO) adapter.getAllData().get(pos);
        HttpParams httpParams = new HttpParams();
        httpParams.put("activityId", vo.getId());
        // Only activityId is sent. The reply arrives as MSG_S_3 and is displayed by showSignUps.
        OkHttpUtil.post(getActivity(), URL.URL_GET_ENLIST, "加载中...", httpParams, mHandler, MSG_S_3, MSG_F_3);
    }

    // 修改
    @Override
    public void edit(int pos) {
        if (pos < 0) return;
        Intent intent = new Intent(getActivity(), AddActivityActivity.class);
        // The row's ActivityListVO goes along as the "editActivity" extra, so AddActivityActivity
        // receives the row being edited.
        intent.putExtra("editActivity", (ActivityListVO) adapter.getAllData().get(pos));
        // Started for a result so onActivityResult can reload the list after a successful edit.
        startActivityForResult(intent, REQUEST_EDIT);
    }

    // 取消活动 (the holder has asked for confirmation)
    @Override
    public void cancel(int pos) {
        if (pos < 0) return;
        ActivityListVO vo = (ActivityListVO) adapter.getAllData().get(pos);
        HttpParams httpParams = new HttpParams();
        httpParams.put("activityId", vo.getId());
        httpParams.put("userAccId", UserXML.getUserId(getActivity()));
        OkHttpUtil.post(getActivity(), URL.URL_CANCEL_ACTIVITY, "请稍候...", httpParams, mHandler, MSG_S_1, MSG_F_1);
    }

    /**
     * Lists the sign-ups of one activity (body key "enlist") in a dialog.
     */
    private void showSignUps(String json) {
        // A null or empty list ends with the 暂无报名 toast and no dialog, so the dialog always has at
        // least one row.
        List<ActivitySignUpVO> list = FastJsonUtil.getListBean(json, "enlist", ActivitySignUpVO.class);
        if (list == null || list.size() == 0) {
            showToast("暂无报名");
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_activity_sign_up_list, null);
        EasyRecyclerView signUpView = (EasyRecyclerView) view.findViewById(R.id.recycler_view);
        signUpView.setLayoutManager(new LinearLayoutManager(getActivity()));
        signUpView.addItemDecoration(Utils.setDividerDecoration(getActivity(), 1, 0, 0));
        // A new adapter is built for each dialog, so the sign-up list shares no state with the
        // main list's adapter.
        RecyclerArrayAdapter<ActivitySignUpVO> signUpAdapter = new RecyclerArrayAdapter<ActivitySignUpVO>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ActivitySignUpHolder(parent);
            }
        };
        signUpView.setAdapter(signUpAdapter);
        signUpAdapter.addAll(list);
        // The title carries the count; for example, three sign-ups give 报名人员（3）. The custom view
        // is not wrapped in another scroll view, leaving scrolling to the list itself.
        new MaterialDialog.Builder(getActivity())
                .title("报名人员（" + list.size() + "）")
                .customView(view, false)
                .positiveText("确定")
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for REQUEST_EDIT with RESULT_OK. A cancelled edit leaves the current rows
        // untouched.
        if (requestCode == REQUEST_EDIT && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }
}
