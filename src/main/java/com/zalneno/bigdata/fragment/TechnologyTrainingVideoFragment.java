/*
 * Lists farm training videos page by page, in a pull-to-refresh list. initMember builds the
 * adapter and calls onRefresh, and BusinessTrainingVideo.getTrainingVideoList replies through
 * mHandler. The handler sends the 100101 reply's list to callBack and handles 100102 as a failed
 * page. page, limit and voList carry the paging state, and the size of the last batch decides
 * whether onLoadMore asks for more. A tapped row opens the detail screen with either the whole
 * video or only its play address, depending on videoSign.
 */
package com.zalneno.bigdata.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.TechnologyTrainingVideoDetailNewActivity;
import com.zalneno.bigdata.api.BusinessTrainingVideo;
import com.zalneno.bigdata.base.BaseFragment;
import com.zalneno.bigdata.entity.TrainingListVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.TechnologyTrainingVideoListV2Holder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频 tab of ArticleAndVideoListActivity: the farm training videos (newest first), paged. A row
 * opens TechnologyTrainingVideoDetailNewActivity with the video ("TrainingListVO"), or with its
 * play address ("path") for a video marked by videoSign.
 */
public class TechnologyTrainingVideoFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter adapter;

    /**
     * page is the 1-based page last requested; a batch shorter than limit counts as the last page.
     */
    private int page = 1, limit = 10;
    /**
     * Holds only the most recent batch; onLoadMore reads its size.
     */
    private List<TrainingListVO> voList = new ArrayList<>();

    @Override
    public View setRootView() {
        return inflate(R.layout.fragment_technology_training_video);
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
        recyclerView.addItemDecoration(Utils.setDividerDecoration(getActivity(), 1, 0, 0));
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<TrainingListVO>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TechnologyTrainingVideoListV2Holder(parent);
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
                // Retrying from the error footer makes the adapter call onLoadMore again for the
                // page that failed.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TrainingListVO item = (TrainingListVO) adapter.getAllData().get(position);
                // With an empty videoSign the whole item is passed under "TrainingListVO";
                // otherwise only getPlayUrl() is passed, under "path".
                if (StringUtil.isStrEmpty(item.getVideoSign())) {
                    GotoUtil.gotoActivity(getActivity(), TechnologyTrainingVideoDetailNewActivity.class, "TrainingListVO", item);
                } else {
                    GotoUtil.gotoActivity(getActivity(), TechnologyTrainingVideoDetailNewActivity.class, "path", item.getPlayUrl());
                }
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Replies that arrive when there is no view are dropped.
                if (recyclerView == null) return;
                // Every reply ends the pull-to-refresh spinner, whatever its code.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    // Only the what values 100101 and 100102 are handled; any other message is
                    // ignored after the spinner stops.
                    case 100101:
                        callBack(msg.obj);
                        break;
                    case 100102:
                        // The page is stepped back so the retry asks for it again: if page 2
                        // fails, page becomes 1, and the next onLoadMore raises it to 2.
                        if (page > 1) page--;
                        if (adapter.getAllData().size() > 0) {
                            adapter.pauseMore();
                        } else {
                            // A failure with no rows shown is presented as the empty state.
                            recyclerView.showEmpty();
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // Reads the "getVideoList" array nested under "body"; voList becomes null when it cannot
        // be read, which also blocks onLoadMore.
        voList = FastJsonUtil.getListBean(object.toString(), "body", "getVideoList", TrainingListVO.class);
        // A refresh replaces the rows, so pages are not appended twice.
        if (page == 1) {
            adapter.clear();
        }
        if (voList != null) {
            adapter.addAll(voList);
        }
        // A short or missing batch ends paging: 5 videos out of a limit of 10 shows the no-more
        // footer.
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
        // page and limit go as strings, and the three trailing arguments are empty on both refresh
        // and load-more.
        BusinessTrainingVideo.getTrainingVideoList(getActivity(), String.valueOf(page), String.valueOf(limit), "", "", "", mHandler);
    }

    @Override
    public void onLoadMore() {
        // The next page is requested only after a full batch of limit rows.
        if (voList != null && voList.size() >= limit) {
            page++;
            BusinessTrainingVideo.getTrainingVideoList(getActivity(), String.valueOf(page), String.valueOf(limit), "", "", "", mHandler);
        }
    }
}
