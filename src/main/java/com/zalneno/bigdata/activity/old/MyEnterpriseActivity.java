/*
 * Loads the user's whole enterprise list in one request and lets a tap flip a row's follow state
 * through the server. The list request and every follow request answer through mHandler, which
 * dispatches on msg.what. A follow request first records the row and the requested state in
 * concernPos and concernState. The handler writes that state into the row only when the success
 * message arrives, so the shown state never runs ahead of the server.
 */
package com.zalneno.bigdata.activity.old;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessMyEnterprise;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.MyEnterpriseVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.MyEnterpriseHolder;

import java.util.List;

/**
 * 关注企业: the enterprises of the user's list with their follow state (isConcern "0" = not
 * followed). Tapping a row follows it, or after a confirmation unfollows it; the row shows the new
 * state once the server agrees.
 */
public class MyEnterpriseActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in initMember; the handler returns early while it is still null, so a reply that
     * arrives before then is dropped.
     */
    EasyRecyclerView recyclerView;

    private RecyclerArrayAdapter<MyEnterpriseVO> adapter;
    /**
     * Row whose follow change is on the way, and the state it asked for; -1 when none.
     */
    private int concernPos = -1;
    /**
     * Paired with concernPos: "1" to follow, "0" to unfollow. The success branch reads it both to
     * update the row and to choose the toast.
     */
    private String concernState = "";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_my_enterprise);
        setTitle("关注企业");
    }

    @Override
    public void initMember() {
        recyclerView = (EasyRecyclerView) findViewById(R.id.my_enterprise_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1f, 0, 0));
        // Every row uses MyEnterpriseHolder; viewType is ignored because the list has one row
        // kind.
        adapter = new RecyclerArrayAdapter<MyEnterpriseVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyEnterpriseHolder(parent);
            }
        };
        // Attaching with progress keeps a loading view up until the first reply fills the list or
        // the failure branch shows the empty view.
        recyclerView.setAdapterWithProgress(adapter);
        // The first load passes mHandler, so setHandler must already have run when initMember is
        // called.
        onRefresh();
    }

    @Override
    public void addListener() {
        // A swipe calls onRefresh, which reloads the full list; nothing here pages.
        recyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                final MyEnterpriseVO vo = adapter.getItem(position);
                // Only the exact string "0" counts as not followed and follows at once. Any other
                // value, including null, takes the unfollow path behind a confirmation dialog.
                if ("0".equals(vo.getIsConcern())) {
                    concern(position, vo, "1");
                } else {
                    new MaterialDialog.Builder(MyEnterpriseActivity.this)
                            .title("提示")
                            .content("确定不再关注该企业？")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // position and vo were captured at tap time; the dialog only
                                    // confirms the unfollow.
                                    concern(position, vo, "0");
                                }
                            })
                            .show();
                }
            }
        });
    }

    /**
     * 关注 ("1") / 取消关注 ("0")
     */
    private void concern(int position, MyEnterpriseVO vo, String isConcern) {
        // Stored before the request so the handler knows which row and which value the reply
        // refers to.
        concernPos = position;
        concernState = isConcern;
        BusinessMyEnterprise.concernEnterprise(this, vo.getId(), isConcern, mHandler);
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
                // Every reply stops the pull-to-refresh spinner, including follow replies.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_MY_ENTERPRISE_LIST_SUCCESS: // 企业列表
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_MY_ENTERPRISE_LIST_FIELD:
                        // A failed load keeps rows already shown; the empty view appears only when
                        // nothing is loaded.
                        if (adapter.getCount() == 0) {
                            recyclerView.showEmpty();
                        }
                        showToast(msg.obj + "");
                        break;
                    case MSG.MSG_CONCERN_ENTERPRISE_SUCCESS: // 关注/取消关注成功
                        // Bounds check, because a refresh may have replaced the list with a
                        // shorter one while the follow request was out.
                        if (concernPos >= 0 && concernPos < adapter.getCount()) {
                            adapter.getItem(concernPos).setIsConcern(concernState);
                            adapter.notifyItemChanged(concernPos);
                        }
                        showToast("1".equals(concernState) ? "关注成功" : "已取消关注");
                        // Cleared so a later reply cannot touch a stale row.
                        concernPos = -1;
                        break;
                    case MSG.MSG_CONCERN_ENTERPRISE_FIELD:
                        // A failure leaves the row's state unchanged, since it was never written
                        // ahead of the reply.
                        concernPos = -1;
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
        // Parses the "enterpriseList" array from the reply's string form; the clear before adding
        // makes each load replace the whole list.
        List<MyEnterpriseVO> list = FastJsonUtil.getListBean(object.toString(), "enterpriseList", MyEnterpriseVO.class);
        adapter.clear();
        if (list != null) {
            adapter.addAll(list);
        } else {
            adapter.addAll(null);
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void onRefresh() {
        // One request for the whole list, answered on mHandler as the list success or failure
        // message.
        BusinessMyEnterprise.myEnterpriseList(this, mHandler);
    }
}
