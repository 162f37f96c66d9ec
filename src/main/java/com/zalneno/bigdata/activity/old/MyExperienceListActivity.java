/*
 * Shows the signed-in user's experience posts as a paged list with pull-to-refresh, load-more,
 * edit and confirmed delete. onRefresh resets page to 1, and onLoadMore advances it only after a
 * full page. Both call getExperienceList, whose POST answers on mHandler. callBack clears the list
 * on page 1, appends on later pages and stops paging on a short page; a failed load steps page
 * back and shows the error footer or the empty view. Holder buttons reach del and edit through
 * IMyNhbPos. del records its row in deletePos for the handler to remove once the server confirms,
 * and a RESULT_OK from editing reloads from page 1.
 */
package com.zalneno.bigdata.activity.old;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.lzy.okhttputils.model.HttpParams;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ExperienceVO;
import com.zalneno.bigdata.interfaces.IMyNhbPos;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.MyExperienceListHolder;
import com.zalneno.bigdata.xml.UserXML;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的经验: the experience posts the user wrote (PestDetailActivity's title button), paged. A row
 * opens ExperienceDetailActivity; its edit button opens AddExperienceActivity with the post
 * ("ExperienceVO"), whose RESULT_OK reloads the list; its delete button, once confirmed, deletes
 * the post on the server and from the list.
 */
public class MyExperienceListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, IMyNhbPos {

    /**
     * Request code for AddExperienceActivity started by edit; onActivityResult reloads only for
     * this code.
     */
    private static final int REQUEST_EDIT_EXPERIENCE = 99;

    EasyRecyclerView recyclerView;

    private RecyclerArrayAdapter<ExperienceVO> adapter;
    /**
     * 1-based page number, sent as "page".
     */
    private int page = 1;
    /**
     * Both the page size sent as "limit" and the size that counts as a full page.
     */
    private int limit = 10;
    /**
     * The last page received; onLoadMore reads its size. Starting empty means no load-more runs
     * before the first reply.
     */
    private List<ExperienceVO> voList = new ArrayList<>();
    /**
     * Row whose delete is on the way; -1 when none.
     */
    private int deletePos = -1;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_my_experience_list);
        setTitle("我的经验");
    }

    @Override
    public void initMember() {
        recyclerView = (EasyRecyclerView) findViewById(R.id.my_experience_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1f, 0, 0));
        adapter = new RecyclerArrayAdapter<ExperienceVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Holders get this activity as IMyNhbPos, so their edit and delete buttons call
                // edit and del.
                return new MyExperienceListHolder(parent, MyExperienceListActivity.this);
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
                // The error footer follows a failed page (pauseMore); tapping it resumes loading
                // more.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the post's detail screen with the row under "ExperienceVO".
                GotoUtil.gotoActivity(MyExperienceListActivity.this, ExperienceDetailActivity.class, "ExperienceVO", adapter.getItem(position));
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
                // A reply can arrive after the view is gone.
                if (recyclerView == null) {
                    return;
                }
                // The spinner stops on every reply, delete replies included.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_EXPERIENCE_LIST_SUCCESS: // 经验列表
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_EXPERIENCE_LIST_FIELD:
                        // Page is rolled back first, whether or not rows are shown. For example,
                        // if page 2 fails, page returns to 1, so the next onLoadMore asks for 2
                        // again; page 1 stays 1. Shown rows stay with the error footer; otherwise
                        // the empty view appears. The failure text is toasted either way.
                        if (page > 1) {
                            page--;
                        }
                        if (adapter.getCount() > 0) {
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
                        showToast(msg.obj + "");
                        break;
                    case MSG.MSG_DEL_EXPERIENCE_SUCCESS: // 删除成功
                        showToast("删除成功");
                        // Removes the remembered row only if it still lies inside the list, then
                        // resets deletePos so no later reply removes a row again.
                        if (deletePos >= 0 && deletePos < adapter.getCount()) {
                            adapter.remove(deletePos);
                        }
                        deletePos = -1;
                        break;
                    case MSG.MSG_DEL_EXPERIENCE_FIELD:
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
        // Reads the "experienceList" array. voList keeps this page for onLoadMore's full-page
        // check.
        voList = FastJsonUtil.getListBean(object.toString(), "experienceList", ExperienceVO.class);
        // Page 1 comes from a refresh, so old rows are dropped; later pages append.
        if (page == 1) {
            adapter.clear();
        }
        adapter.addAll(voList);
        // A short or unreadable page ends paging. For example, 4 posts with limit 10 show the
        // no-more footer.
        if (voList == null || voList.size() < limit) {
            adapter.stopMore();
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void onRefresh() {
        // Refresh, the first load and a saved edit all restart at page 1, so callBack clears old
        // rows.
        page = 1;
        getExperienceList();
    }

    @Override
    public void onLoadMore() {
        // Asks only after a full page; the handler lowers page again if the request fails.
        if (voList != null && voList.size() >= limit) {
            page++;
            getExperienceList();
        }
    }

    /**
     * 我的经验列表
     */
    private void getExperienceList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userAccId", UserXML.getUserId(this));
        httpParams.put("page", String.valueOf(page));
        httpParams.put("limit", String.valueOf(limit));
        OkHttpUtil.post(this, "https://app-server.example/agsrv/experience/experienceList", "", httpParams, mHandler, MSG.MSG_EXPERIENCE_LIST_SUCCESS, MSG.MSG_EXPERIENCE_LIST_FIELD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a saved edit reloads; a cancelled edit leaves the list unchanged.
        if (requestCode == REQUEST_EDIT_EXPERIENCE && resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    /**
     * 删除经验
     */
    @Override
    public void del(final int pos) {
        // Positions outside the current list are ignored before any dialog opens.
        if (pos < 0 || pos >= adapter.getCount()) {
            return;
        }
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("确定要删除这条经验？")
                .positiveText("删除")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Set only after the user confirms, so cancelling leaves no delete
                        // pending.
                        deletePos = pos;
                        HttpParams httpParams = new HttpParams();
                        // The post's id and the user id together identify the post to delete.
                        httpParams.put("id", adapter.getItem(pos).getId());
                        httpParams.put("userAccId", UserXML.getUserId(MyExperienceListActivity.this));
                        OkHttpUtil.post(MyExperienceListActivity.this, "https://app-server.example/agsrv/experience/deleteExperience", "请稍候...",
                                httpParams, mHandler, MSG.MSG_DEL_EXPERIENCE_SUCCESS, MSG.MSG_DEL_EXPERIENCE_FIELD);
                    }
                })
                .show();
    }

    /**
     * 编辑经验
     */
    @Override
    public void edit(int pos) {
        if (pos < 0 || pos >= adapter.getCount()) {
            return;
        }
        // Passes the post under "ExperienceVO" so AddExperienceActivity edits it; its RESULT_OK
        // comes back to onActivityResult.
        GotoUtil.gotoForResultActivity(this, AddExperienceActivity.class, REQUEST_EDIT_EXPERIENCE, "ExperienceVO", adapter.getItem(pos));
    }
}
