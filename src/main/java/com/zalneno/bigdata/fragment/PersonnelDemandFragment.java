/*
 * Lists talent demands or labour supplies page by page and lets the owner edit or delete posts.
 * initMember reads postType and myTalents, builds the adapter and loads page 1. getList picks one
 * of four BusinessPersonnelService calls from those two flags, and all replies, list and delete
 * alike, return through mHandler. Every later load reads the filter fields written by setValue,
 * page and voList drive paging, and PersonnelServiceHolder calls back into del and edit through
 * IMyNhbPos. Posting and editing go through PostDemandActivity, and an OK result from it reloads
 * the list.
 */
package com.zalneno.bigdata.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.PostDemandActivity;
import com.zalneno.bigdata.activity.old.TalentsDetailsActivity;
import com.zalneno.bigdata.api.BusinessPersonnelService;
import com.zalneno.bigdata.base.BaseV4Fragment;
import com.zalneno.bigdata.entity.PersonnelDemandVO;
import com.zalneno.bigdata.interfaces.IMyNhbPos;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.PersonnelServiceHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One tab of PersonnelServiceListActivity: talent demands (argument "postType" "0") or labour
 * supplies ("1"). With "myTalents" it lists the user's own posts, each with edit and delete;
 * otherwise everyone's, narrowed by the filter the activity hands in through setValue. A row opens
 * TalentsDetailsActivity; the button below opens PostDemandActivity for a new post.
 */
public class PersonnelDemandFragment extends BaseV4Fragment implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, IMyNhbPos {

    /**
     * Request code matched in onActivityResult to tell PostDemandActivity's result from others.
     */
    private static final int REQUEST_POST = 94;

    private EasyRecyclerView recyclerView;
    private TextView tvPost;
    private RecyclerArrayAdapter adapter;

    /**
     * postType "0" selects demands; any other value is treated as supplies throughout.
     */
    private String postType = "0";
    /**
     * When true, the list shows only the user's own posts and the drawer filter is not sent.
     */
    private boolean myTalents = false;

    /**
     * The filter of the activity's drawer; "" means no filter on that field.
     */
    private String titleCode = "", cityCode = "", countyCode = "", lowPrice = "", highPrice = "";

    /**
     * page is one-based; limit is the size the completion check compares against, though getList
     * sends only the page.
     */
    private int page = 1, limit = 10;
    /**
     * Holds only the latest batch; onLoadMore uses its size to decide whether another page exists.
     */
    private List<PersonnelDemandVO> voList = new ArrayList<>();

    @Override
    public View setRootView() {
        return inflate(R.layout.fragment_personnel_demand);
    }

    @Override
    public void setLayout() {
        super.setLayout();
        hideActionBar();
        recyclerView = (EasyRecyclerView) mRootView.findViewById(R.id.recycler_view);
        tvPost = (TextView) mRootView.findViewById(R.id.tv_post);
    }

    @Override
    public void initMember() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            postType = bundle.getString("postType", "0");
            myTalents = bundle.getBoolean("myTalents", false);
        }
        tvPost.setText("0".equals(postType) ? "发布人才需求" : "发布人力供应");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(getActivity(), 10, 0, 0));
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<PersonnelDemandVO>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Each holder gets myTalents and postType, plus this fragment as the IMyNhbPos
                // whose edit and delete it calls with the row position.
                return new PersonnelServiceHolder(parent, myTalents, postType, PersonnelDemandFragment.this);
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
                // Retries load-more from the page restored in the failure branch.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                PersonnelDemandVO vo = (PersonnelDemandVO) adapter.getAllData().get(position);
                // The flag travels inside the VO, and postType goes alongside it in the map under
                // "PersonnelDemandVO", so TalentsDetailsActivity receives both.
                vo.setMyTalents(myTalents);
                HashMap<String, Object> map = new HashMap<>();
                map.put("vo", vo);
                map.put("postType", postType);
                GotoUtil.gotoActivity(getActivity(), TalentsDetailsActivity.class, "PersonnelDemandVO", map);
            }
        });
        tvPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posting needs a login; otherwise the user is sent to log in and the post screen
                // does not open.
                if (!Utils.isLogin(getActivity())) {
                    Utils.notLoginGoto(getActivity());
                    return;
                }
                // null means a new post; edit passes the row's VO instead.
                openPost(null);
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Replies after the view is gone are dropped. Any reply, delete results included,
                // stops the refresh spinner.
                if (recyclerView == null) return;
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case 100261: // 列表
                        callBack(msg.obj);
                        break;
                    case 100262:
                        // A failure with rows shown steps page back so the next load-more requests
                        // the same page again (page 4 fails, page becomes 3, the retry asks for
                        // 4). With nothing shown, the empty view appears.
                        if (adapter.getAllData().size() > 0) {
                            if (page > 1) {
                                page--;
                            }
                            adapter.pauseMore();
                        } else {
                            adapter.clear();
                            recyclerView.showEmpty();
                        }
                        break;
                    case 100337: // 删除
                        showToast("删除成功");
                        // After a delete, the list is reloaded from page 1 rather than having the
                        // row removed locally.
                        onRefresh();
                        break;
                    case 100338:
                        // Shows the failure text that the delete reply carries in msg.obj.
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // The reply key follows postType: "demandList" for "0", "supplyList" otherwise. A null
        // result adds nothing and ends paging.
        voList = FastJsonUtil.getListBean(object.toString(), "0".equals(postType) ? "demandList" : "supplyList", PersonnelDemandVO.class);
        // Page 1 replaces the rows; later pages append.
        if (page == 1) {
            adapter.clear();
        }
        if (voList != null) {
            adapter.addAll(voList);
        }
        // A batch shorter than limit is the last. With 25 posts, the pages bring 10, 10 and 5, and
        // the third one stops paging.
        if (voList == null || voList.size() < limit) {
            adapter.stopMore();
        }
    }

    @Override
    public void rightOnClick() {

    }

    /**
     * The filter chosen in the activity's drawer; reloads from the first page.
     */
    public void setValue(String titleCode, String cityCode, String countyCode, String lowPrice, String highPrice) {
        // null becomes "", so getList always passes a string and "" keeps its meaning of no
        // filter.
        this.titleCode = titleCode == null ? "" : titleCode;
        this.cityCode = cityCode == null ? "" : cityCode;
        this.countyCode = countyCode == null ? "" : countyCode;
        this.lowPrice = lowPrice == null ? "" : lowPrice;
        this.highPrice = highPrice == null ? "" : highPrice;
        // Before the page's view exists, the first load will use the filter.
        if (adapter != null) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getList();
    }

    @Override
    public void onLoadMore() {
        // Another page is requested only after a full batch.
        if (voList != null && voList.size() >= limit) {
            page++;
            getList();
        }
    }

    private void getList() {
        String p = String.valueOf(page);
        // Own posts are fetched by page alone; the public lists also carry the five filter values.
        if (myTalents) {
            if ("0".equals(postType)) {
                BusinessPersonnelService.getMyDemands(getActivity(), p, mHandler);
            } else {
                BusinessPersonnelService.getMySupplies(getActivity(), p, mHandler);
            }
        } else {
            if ("0".equals(postType)) {
                BusinessPersonnelService.getDemandList(getActivity(), p, titleCode, cityCode, countyCode, lowPrice, highPrice, mHandler);
            } else {
                BusinessPersonnelService.getSupplyList(getActivity(), p, titleCode, cityCode, countyCode, lowPrice, highPrice, mHandler);
            }
        }
    }

    /**
     * PostDemandActivity reads "map": "postType" editDemand / editSupply, and "data" to edit a post.
     */
    private void openPost(PersonnelDemandVO vo) {
        HashMap<String, Object> map = new HashMap<>();
        // PostDemandActivity's mode follows this tab: editDemand for postType "0", editSupply
        // otherwise.
        map.put("postType", "0".equals(postType) ? "editDemand" : "editSupply");
        if (vo != null) {
            map.put("data", vo);
        }
        Intent intent = new Intent(getActivity(), PostDemandActivity.class);
        // The HashMap is cast to Serializable so it can travel as a single extra.
        intent.putExtra("map", (Serializable) map);
        // Started for a result so onActivityResult can reload when PostDemandActivity returns
        // RESULT_OK.
        startActivityForResult(intent, REQUEST_POST);
    }

    @Override
    public void del(int pos) {
        // Negative positions are ignored.
        if (pos < 0) return;
        // The VO is captured before the dialog opens, so the confirmed delete targets the row that
        // was tapped even if the list reloads in the meantime.
        final PersonnelDemandVO vo = (PersonnelDemandVO) adapter.getAllData().get(pos);
        new MaterialDialog.Builder(getActivity())
                .title("提示")
                .content("确定要删除？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Demands and supplies are deleted through different calls; both report to
                        // mHandler.
                        if ("0".equals(postType)) {
                            BusinessPersonnelService.deleteTalentDemand(getActivity(), vo.getId(), mHandler);
                        } else {
                            BusinessPersonnelService.deleteTalentSupply(getActivity(), vo.getId(), mHandler);
                        }
                    }
                }).show();
    }

    @Override
    public void edit(int pos) {
        if (pos < 0) return;
        openPost((PersonnelDemandVO) adapter.getAllData().get(pos));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the post screen reloads from page 1; any other result leaves the
        // list as it is.
        if (requestCode == REQUEST_POST && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }
}
