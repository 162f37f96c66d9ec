/*
 * Shows a two-column, paged list of training videos that can be narrowed by a typed keyword and by
 * a video type picked from a side drawer. onRefresh and onLoadMore send the current page, page
 * size, type code and keyword to BusinessTrainingVideo.getTrainingVideoList, whose reply arrives
 * on mHandler. The handler passes list data to callBack, which replaces or extends the adapter's
 * items. The search box and the drawer list only change keyWords or code and then call onRefresh,
 * so a filter change restarts from page 1. Tapping a result opens a web view or the detail screen,
 * depending on the item's fields.
 */
package com.zalneno.bigdata.activity.old;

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
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.zalneno.bigdata.viewholder.TechnologyTrainingVideoListV2Holder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频列表搜索
 * * @category 技术培训
 */

public class TechnologyTrainingVideoSearchActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    EditText technologyVideoListSearch;
    EasyRecyclerView recyclerView;
    ImageView technologyVideoListIvMenu;
    ListView technologyVideoLvType;
    DrawerLayout technologyVideoDrawerLayout;

    private RecyclerArrayAdapter adapter;
    private VideoTypeAdapter videoTypeAdapter;
    /**
     * Page currently requested; onRefresh resets it to 1, onLoadMore advances it, and the 100102
     * branch of the handler steps it back.
     */
    private int page = 1;
    /**
     * Page size sent with every request; callBack also compares the reply size with it to detect
     * the last page.
     */
    private int limit = 10;
    /*服务器返回相关*/

    private List<TrainingListVO> trainingListVO = new ArrayList<>();
    /**
     * Keyword and type code last used for a request; empty strings are sent as they are when no
     * filter is set.
     */
    private String keyWords = "";
    private String code = "";

    @Override
    public void setLayout() {
        setTitle("视频搜索");
        setContentLayout(R.layout.activity_technology_training_video_list);
    }

    @Override
    public void initMember() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1, 0, 0));
        adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TechnologyTrainingVideoListV2Holder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        // The span lookup from the adapter lets the more, no-more and error footers take the full
        // row instead of one of the two columns.
        gridLayoutManager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(2));
        // Loads page 1 straight away with the empty keyword and code.
        onRefresh();
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        // Reaching the end of the list shows view_more and calls onLoadMore; after stopMore the
        // view_nomore footer is shown instead.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                // Tapping the error footer resumes load-more and retries the failed page.
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Items whose video type code is "1516" open their live address in WebViewActivity
                // under a fixed title. Other items go to the detail screen, which receives the
                // whole item unless videoSign is exactly "1"; in that case it gets only the play
                // URL under "path".
                TrainingListVO item = (TrainingListVO) adapter.getAllData().get(position);
                if (item.getVideoType().getCode().equals("1516")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("url", item.getLiveAddress());
                    map.put("title", "专家直播");
                    GotoUtil.gotoActivity(TechnologyTrainingVideoSearchActivity.this, WebViewActivity.class, "map", map);
                } else {
                    if (StringUtil.isStrEmpty(item.getVideoSign()) || !item.getVideoSign().equals("1")) {
                        GotoUtil.gotoActivity(TechnologyTrainingVideoSearchActivity.this, TechnologyTrainingVideoDetailNewActivity.class, "TrainingListVO", item);
                    } else {
                        GotoUtil.gotoActivity(TechnologyTrainingVideoSearchActivity.this, TechnologyTrainingVideoDetailNewActivity.class, "path", item.getPlayUrl());
                    }
                }
            }
        });
        technologyVideoListSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);//隐藏软键盘
                    }
                    // Only a keyword that differs from the last one triggers a reload, so pressing
                    // search again on the same text sends no request.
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
            public void onItemClick(AdapterView<?> av, View view, int position, long id) {
                videoTypeAdapter.setSelectPosition(position);
                videoTypeAdapter.notifyDataSetChanged();
                // The "-1" entry added by setLeftView clears both filters and the search box; any
                // other entry replaces only the type code and keeps the keyword.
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

    @Override
    public void setHandler() {
        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Returns when the view field is not bound; otherwise any message first stops the
                // pull-to-refresh spinner.
                if (null == recyclerView) return;
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case 100101:
                        callBack(msg.obj);
                        break;
                    case 100102:
                        // A failed load-more shows the error footer and steps back to the failed page.
                        if (page > 1) {
                            // Example: loading page 3 fails, page goes back to 2 and load-more
                            // pauses, so the retry from the error footer asks for page 3 again. On
                            // page 1, page is left unchanged.
                            page--;
                            adapter.pauseMore();
                        }
                    case MSG.MSG_GET_VIDEO_OPTS_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_GET_VIDEO_OPTS_SUCCESS:
                        setLeftView(msg.obj);
                        break;
                }
            }

        };
    }

    // 设置左边视频类型列表数据
    private void setLeftView(Object obj) {
        // Parses body.opts into the drawer's type list and puts a "全部" entry with code "-1" first,
        // preselected, so the drawer offers a way back to all types. A null parse result leaves
        // the drawer unchanged.
        List<VideoOptsVO> voList = FastJsonUtil.getListBean(obj.toString(), "body", "opts", VideoOptsVO.class);
        if (voList != null) {
            VideoOptsVO vo = new VideoOptsVO();
            vo.setCode("-1");
            vo.setName("全部");
            voList.add(0, vo);
            videoTypeAdapter = new VideoTypeAdapter(this, voList);
            videoTypeAdapter.setSelectPosition(0);
            technologyVideoLvType.setAdapter(videoTypeAdapter);
        }
    }

    @Override
    public void callBack(Object object) {
        // Reads body.getVideoList from the reply. Page 1 clears old results before adding. A reply
        // shorter than limit, for example 7 items when limit is 10, calls stopMore so no further
        // page is requested.
        trainingListVO = FastJsonUtil.getListBean(object.toString(), "body", "getVideoList", TrainingListVO.class);
        if (page == 1) {
            adapter.clear();
        }
        if (trainingListVO != null && trainingListVO.size() < limit) {
            adapter.stopMore();
        }
        adapter.addAll(trainingListVO);
    }

    @Override
    public void rightOnClick() {
    }

    @Override
    public void onRefresh() {
        // Resetting page before the request makes callBack clear the adapter when the reply
        // arrives.
        page = 1;
        BusinessTrainingVideo.getTrainingVideoList(this, String.valueOf(page), String.valueOf(limit), code, keyWords, "", mHandler);
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request so the reply is treated as a later page and
        // appended.
        page++;
        BusinessTrainingVideo.getTrainingVideoList(this, String.valueOf(page), String.valueOf(limit), code, keyWords, "", mHandler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the generated ViewBinder; the listeners and the handler
        // use these fields.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the drawer is showing, back closes it and is consumed; otherwise back is handled
        // as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && technologyVideoDrawerLayout.isDrawerVisible(Gravity.START)) {
            technologyVideoDrawerLayout.closeDrawer(Gravity.START);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
