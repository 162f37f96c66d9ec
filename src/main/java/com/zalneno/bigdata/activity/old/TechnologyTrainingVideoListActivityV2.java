/*
 * Shows a paged two-column grid of training videos filtered by a horizontal row of type tabs, with
 * a search screen and a more-types screen reachable from the title bar and the more button.
 * initMember requests the type options and the first page, and both replies come back through
 * mHandler, which fills the tab row in setTopView or the grid in callBack. The shared fields code,
 * hotVideo, keyWords, page and limit form every list request, so tab clicks and onActivityResult
 * change code and hotVideo and then call onRefresh to restart at page 1. initMember needs the
 * views bound and mHandler set before it runs, since it uses both.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.api.BusinessTrainingVideo;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.TrainingListVO;
import com.zalneno.bigdata.entity.VideoOptsVO;
import com.zalneno.bigdata.toolkit.CustomDialog;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.TechnologyTrainingVideoListV2Holder;
import com.zalneno.bigdata.viewholder.TopTypeVideoHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class TechnologyTrainingVideoListActivityV2 extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by the view binder's bind and nulled by its unbind; left package-private so that
     * binder can assign them.
     */
    EasyRecyclerView rvTab;
    ImageView more;
    EasyRecyclerView recyclerView;

    /**
     * adapter fills the video grid and adapterH fills the tab row.
     */
    private RecyclerArrayAdapter adapter;
    private RecyclerArrayAdapter adapterH;
    /**
     * Page number of the last list request; onLoadMore raises it before asking and a failed reply
     * lowers it again.
     */
    private int page  = 1;
    /**
     * Page size sent with each request and the threshold for deciding whether more pages exist.
     */
    private int limit = 10;
    /**
     * Holds only the latest page as parsed, not the whole list; onLoadMore reads its size to
     * decide whether to fetch the next page.
     */
    private List<TrainingListVO> trainingListVO = new ArrayList<>();
    private List<VideoOptsVO> voList;

    private String keyWords = "";
    /**
     * Type code of the selected tab, sent with each list request; its empty start value matches
     * the 最新 tab built in setTopView.
     */
    private String code = "";
    /**
     * Set to "hotVideo" only while the 最热 tab is selected, otherwise empty.
     */
    private String hotVideo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setLayout() {
        setTitle("视频直播");
        setContentLayout(R.layout.activity_technology_training_video_list_v2);
        setRightText("搜索");
    }

    @Override
    public void initMember() {
        // The reply reaches setTopView through mHandler and fills adapterH, which is created
        // below.
        BusinessTrainingVideo.getVideoOpts(this, mHandler);
        rvTab.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false));
        rvTab.setAdapter(adapterH = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TopTypeVideoHolder(parent);
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1, 0, 0));
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TechnologyTrainingVideoListV2Holder(parent);
            }
        });
        gridLayoutManager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(2));
        // Loads page 1 with the initial empty code and hotVideo.
        onRefresh();
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        // When the list reaches the load-more footer, the adapter calls onLoadMore on this
        // activity.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // Tapping the error footer lets load-more retry.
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
                // Positions index the adapter's data directly, which holds only the TrainingListVO
                // items added in callBack.
                TrainingListVO item = (TrainingListVO) adapter.getAllData().get(position);
                // Items of video type 1516 use the live address and live state; all others use the
                // play URL and video sign.
                if (item.getVideoType().getCode().equals("1516")) {
                    // The browse record is sent before any navigation, so it is sent even when the
                    // waiting dialog is shown instead.
                    BusinessAccount.appBrowse(TechnologyTrainingVideoListActivityV2.this, item
                            .getId(), "5", item.getName(), item.getLiveAddress(),
                            mHandler);
                    // State 0 shows a dialog with the remaining time and opens nothing; any other
                    // state opens the detail screen with the whole item.
                    if (item.getLiveState() == 0) {
                        CustomDialog.nativeDialog(TechnologyTrainingVideoListActivityV2.this, "该直播距离开播还有" + item.getDistanceStartTime() + "，请耐心等待");
                    } else {
                        GotoUtil.gotoActivity(TechnologyTrainingVideoListActivityV2.this,
                                TechnologyTrainingVideoDetailActivity.class, "TrainingListVO", item);
                    }
                } else {
                    BusinessAccount.appBrowse(TechnologyTrainingVideoListActivityV2.this, item
                            .getId(), "5", item.getName(), item.getPlayUrl(), mHandler);
                    // An empty sign opens the new detail screen with the item; a sign of 1 or 2
                    // opens it with only the play URL under path, and any other sign opens
                    // nothing.
                    if (StringUtil.isStrEmpty(item.getVideoSign())) {
                        GotoUtil.gotoActivity(TechnologyTrainingVideoListActivityV2.this,
                                TechnologyTrainingVideoDetailNewActivity.class, "TrainingListVO", item);
                    } else {
                        if (item.getVideoSign().equals("1") || item.getVideoSign().equals("2")) {
                            GotoUtil.gotoActivity(TechnologyTrainingVideoListActivityV2.this,
                                  TechnologyTrainingVideoDetailNewActivity.class, "path", item.getPlayUrl());
                        }
                    }
                }

            }
        });
        adapterH.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reads the adapter's own list, so the flags changed here are what
                // notifyDataSetChanged redraws.
                List<VideoOptsVO> voList = adapterH.getAllData();
                code = voList.get(position).getCode();
                for (int i = 0; i < voList.size(); i++) {
                    if (i == position) {
                        voList.get(i).setSelect(true);
                    } else {
                        voList.get(i).setSelect(false);
                    }
                }
                adapterH.notifyDataSetChanged();
                // The hot tab still sends its code "hot" as well as the hotVideo flag.
                if (voList.get(position).getCode().equals("hot")) {
                    hotVideo = "hotVideo";
                } else {
                    hotVideo = "";
                }
                // Restarts at page 1; callBack clears the grid for page 1 replies.
                onRefresh();
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 888 is what onActivityResult checks for.
                GotoUtil.gotoForResultActivity(TechnologyTrainingVideoListActivityV2.this, ChannelV2SubclassVideoActivity.class, 888);
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Drops replies once recyclerView is null, as the view binder's unbind leaves it,
                // so a late reply touches no released views.
                if (recyclerView == null) {
                    return;
                }
                // Any reply ends the pull-to-refresh spinner, whether it carries a page or an
                // error.
                if (recyclerView.getSwipeToRefresh()
                        .isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    // 视频加载成功
                    case 100101:
                        callBack(msg.obj);
                        break;
                    // 视频加载失败
                    case 100102:
                        showToast(msg.obj.toString());
                        // A failed next page undoes the ++page from onLoadMore and pauses
                        // load-more so the error footer shows; e.g. page 2 fails, page goes back
                        // to 1, and tapping the footer asks for page 2 again. A failed page 1
                        // leaves page unchanged.
                        if (page > 1) {
                            page--;
                            adapter.pauseMore();
                        }
                        break;

                    case MSG.MSG_GET_VIDEO_OPTS_SUCCESS:
                        setTopView(msg.obj);
                        break;
                    case MSG.MSG_GET_VIDEO_OPTS_FIELD:
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    /**
     * 动态添加topView
     */
    private void setTopView(Object obj) {
        voList = FastJsonUtil.getListBean(obj.toString(), "body", "opts", VideoOptsVO.class);
        // A parse result of null adds no tabs at all, not even 最新 and 最热.
        if (voList == null) {
            return;
        }
        List<VideoOptsVO> tempList = new ArrayList<>();
        for (int i = 0; i < voList.size(); i++) {
            // At most the first 6 server options are kept.
            if (i == 6) {
                break;
            }
            tempList.add(voList.get(i));
        }
        //新增最热 最新
        VideoOptsVO temp = new VideoOptsVO();
        temp.setName("最热");
        temp.setCode("hot");
        // Both inserts go to index 0, so 最新 ends up first and 最热 second; with 9 server options the
        // row is 最新, 最热, then options 1 to 6, eight tabs in all.
        tempList.add(0, temp);
        temp = new VideoOptsVO();
        temp.setName("最新");
        temp.setCode("");
        tempList.add(0, temp);
        // Only 最新 starts selected, matching the empty code the first request used.
        for (int i = 0; i < tempList.size(); i++) {
            tempList.get(i).setSelect(i == 0);
        }
        // addAll appends, so a second options reply would add another set of tabs after these.
        adapterH.addAll(tempList);
    }

    @Override
    public void callBack(Object object) {
        // Replaces the field with just this page, which onLoadMore later checks.
        trainingListVO = FastJsonUtil.getListBean(object.toString(), "body", "getVideoList", TrainingListVO.class);
        // Page 1 replies, which come from onRefresh, replace the grid; later pages append.
        if (page == 1) {
            adapter.clear();
        }
        adapter.addAll(trainingListVO);
        if (trainingListVO != null) {
            // A short page ends paging: with limit 10, a page of 7 items makes stopMore show the
            // no-more footer.
            if (trainingListVO.size() < limit) {
                adapter.stopMore();
            }
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        BusinessTrainingVideo.getTrainingVideoList(this, String.valueOf(page), String.valueOf
                (limit), code, keyWords, hotVideo, mHandler);
    }

    @Override
    public void onLoadMore() {
        // Only a full page of exactly limit items lets the next one be requested; page is raised
        // before the call and lowered again by the handler if the request fails.
        if (trainingListVO != null && trainingListVO.size() == limit) {
            BusinessTrainingVideo.getTrainingVideoList(this, String.valueOf(++page), String
                    .valueOf(limit), code, keyWords, hotVideo, mHandler);
        }
    }

    @Override
    public void rightOnClick() {
        // Handles the 搜索 text set as the right title item in setLayout.
        GotoUtil.gotoActivity(this, TechnologyTrainingVideoSearchActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 888 matches the more button's launch; only result code 998 is read, with the
        // chosen type under selectType.
        if (requestCode == 888 && resultCode == 998) {
            VideoOptsVO temp = (VideoOptsVO) data.getSerializableExtra("selectType");
            code = temp.getCode();
            // A chosen type clears the hot flag, so the request filters by this code alone.
            hotVideo = "";
            //刷新选中列表
            temp.setSelect(true);
            List<VideoOptsVO> tempList = adapterH.getAllData();
            // Removes any tab with the same code, compared by code rather than by object; i--
            // revisits the index after a removal so adjacent matches are not skipped.
            for (int i = 0; i < tempList.size(); i++) {
                tempList.get(i).setSelect(false);
                if (temp.getCode().equals(tempList.get(i).getCode())) {
                    tempList.remove(i);
                    i--;
                }
            }
            // The chosen type goes to index 3, after 最新, 最热 and one more tab, or at the end when
            // fewer tabs remain. Every other tab was deselected above.
            tempList.add(Math.min(3, tempList.size()), temp);
            // Rebuilds the row from the edited list; e.g. for tabs 最新, 最热, A, B, C and chosen B, B
            // is removed and reinserted at index 3, giving 最新, 最热, A, B, C with only B selected.
            adapterH.clear();
            adapterH.addAll(tempList);
            rvTab.scrollToPosition(0);
            onRefresh();
        }
    }
}
