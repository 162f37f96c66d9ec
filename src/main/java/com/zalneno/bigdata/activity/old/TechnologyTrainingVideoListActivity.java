/*
 * Lists training videos page by page, with pull-to-refresh, load-more, keyword search and a drawer
 * of video types. initMember requests the type list and the first page, and both replies arrive as
 * messages on mHandler, which passes list data to callBack and type data to setLeftView. The
 * filters live in keyWords and code, and every change to them goes back to page 1 through
 * onRefresh. onLoadMore asks for the next page with the same filters, and tapping an item opens
 * the detail player.
 */
package com.zalneno.bigdata.activity.old;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.adapter.VideoTypeAdapter;
import com.zalneno.bigdata.api.BusinessTrainingVideo;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.TrainingListVO;
import com.zalneno.bigdata.entity.VideoOptsVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.TechnologyTrainingVideoListHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class TechnologyTrainingVideoListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private RecyclerArrayAdapter adapter;
    /**
     * Holds the last page requested. onLoadMore increments it before each request, and a failed
     * load steps it back.
     */
    private int page = 1;
    /**
     * Page size, which is also the cutoff callBack uses to detect the last page.
     */
    private int limit = 10;

    private List<TrainingListVO> trainingListVO = new ArrayList<>();
    EditText technologyVideoListSearch;
    /**
     * keyWords and code go with every list request; the "全部" type resets both to empty.
     */
    private String keyWords = "";
    private String code = "";
    EasyRecyclerView recyclerView;
    ImageView technologyVideoListIvMenu;
    ListView technologyVideoLvType;
    private VideoTypeAdapter videoTypeAdapter;
    DrawerLayout technologyVideoDrawerLayout;


    @Override
    public void setLayout() {
        setTitle("视频直播");
        setContentLayout(R.layout.activity_technology_training_video_list);
    }

    @Override
    public void addListener() {
        // adapter is created in initMember, so this method depends on initMember having run first.
        recyclerView.setRefreshListener(this);
        // Reaching the "more" footer calls onLoadMore; the no-more footer appears after stopMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // Tapping the error footer resumes loading more, so a failed page can be requested again.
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


                // A video sign of "1" passes only the play URL under "path". Otherwise the whole
                // item goes under "TrainingListVO", and the detail screen builds the stream path
                // from it. A null or empty sign takes the second branch.
                TrainingListVO item = (TrainingListVO) adapter.getAllData().get(position);
                if (!StringUtil.isStrEmpty(item.getVideoSign()) && item.getVideoSign().equals("1")) {
                    GotoUtil.gotoActivity(TechnologyTrainingVideoListActivity.this, TechnologyTrainingVideoDetailNewActivity.class, "path", item.getPlayUrl());
                } else {
                    GotoUtil.gotoActivity(TechnologyTrainingVideoListActivity.this, TechnologyTrainingVideoDetailNewActivity.class, "TrainingListVO", item);
                }
            }
        });
        //搜索框监听
        technologyVideoListSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);//隐藏输入法
                    }
                    // Refreshes only when the text differs from the last search, so searching the
                    // same text twice sends one request.
                    if (!keyWords.equals(technologyVideoListSearch.getText().toString())) {
                        keyWords = technologyVideoListSearch.getText().toString();
                        onRefresh();
                    }
                    return true;
                }
                return false;
            }
        });
        technologyVideoListIvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                technologyVideoDrawerLayout.openDrawer(Gravity.START);
            }
        });

        technologyVideoLvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                videoTypeAdapter.setSelectPosition(position);
                videoTypeAdapter.notifyDataSetChanged();
                // The "全部" entry at index 0 has code "-1" and clears both filters and the search
                // box. Any other type sets code but keeps the current keyword.
                if (videoTypeAdapter.getItem(position).getCode().equals("-1")) {
                    keyWords = "";
                    code = "";
                    technologyVideoListSearch.setText("");
                } else {
                    code = videoTypeAdapter.getItem(position).getCode();
                }
                onRefresh();
                technologyVideoDrawerLayout.closeDrawer(Gravity.START);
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
                // Every reply first stops the refresh spinner; the null check drops replies that
                // arrive after the views are unbound.
                if (recyclerView == null) {
                    return;
                }
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    // 100101 carries a list page and 100102 a failure message.
                    case 100101:
                        callBack(msg.obj);
                        break;
                    case 100102:
                        showToast(msg.obj.toString());
                        // A failed load-more rolls page back and pauses loading, which shows the
                        // error footer; tapping it retries the same page. For example, page 3
                        // fails, page drops to 2, and the next onLoadMore requests 3 again. A
                        // failed first page leaves page at 1.
                        if (page > 1) {
                            page--;
                            adapter.pauseMore();
                        }
                        break;
                    case MSG.MSG_GET_VIDEO_OPTS_SUCCESS:
                        setLeftView(msg.obj);
                        break;
                    case MSG.MSG_GET_VIDEO_OPTS_FIELD:
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    private void setLeftView(Object obj) {

        List<VideoOptsVO> voList = FastJsonUtil.getListBean(obj.toString(), "body", "opts", VideoOptsVO.class);
        if (voList != null) {
            // Inserts a "全部" type with code "-1" at index 0 and selects it, so the drawer starts
            // with no type filter. If parsing yields null, the type list gets no adapter.
            VideoOptsVO vo = new VideoOptsVO();
            vo.setCode("-1");
            vo.setName("全部");
            voList.add(0, vo);
            videoTypeAdapter = new VideoTypeAdapter(TechnologyTrainingVideoListActivity.this, voList);
            videoTypeAdapter.setSelectPosition(0);
            technologyVideoLvType.setAdapter(videoTypeAdapter);
        }
    }

    @Override
    public void initMember() {
        BusinessTrainingVideo.getVideoOpts(this, mHandler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setSpaceDecoration(this, false, false, false));
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<TrainingListVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TechnologyTrainingVideoListHolder(parent);
            }
        });
        onRefresh();
    }

    @Override
    public void callBack(Object object) {
        trainingListVO = FastJsonUtil.getListBean(object.toString(), "body", "getVideoList", TrainingListVO.class);
        if (page == 1) {
            // Only page 1 clears old rows, so a refresh or filter change replaces results while
            // later pages append.
            adapter.clear();
        }
        // A short page marks the end: with limit 10, a page of 7 calls stopMore. A page of exactly
        // 10 leaves load-more on, so the next, empty page is what stops it.
        if (trainingListVO != null && trainingListVO.size() < limit) {
            adapter.stopMore();
        }
        adapter.addAll(trainingListVO);
    }

    @Override
    public void rightOnClick() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // Always requests page "1" and resets page, so load-more continues from 2.
        page = 1;
        BusinessTrainingVideo.getTrainingVideoList(this, String.valueOf(1), String.valueOf(limit), code, keyWords, "", mHandler);
    }

    @Override
    public void onLoadMore() {
        // The pre-increment means that after page 1 this requests "2" and leaves page at 2.
        BusinessTrainingVideo.getTrainingVideoList(this, String.valueOf(++page), String.valueOf(limit), code, keyWords, "", mHandler);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back closes the open type drawer first
        if (keyCode == KeyEvent.KEYCODE_BACK && technologyVideoDrawerLayout.isDrawerVisible(Gravity.START)) {
            technologyVideoDrawerLayout.closeDrawer(Gravity.START);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
