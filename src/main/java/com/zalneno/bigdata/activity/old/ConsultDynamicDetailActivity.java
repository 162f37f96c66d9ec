package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessConsultDynamic;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ConsultDynamicDetailVO;
import com.zalneno.bigdata.entity.ConsultDynamicListVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.viewholder.ConsultDynamicDetailHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

//咨询详情
public class ConsultDynamicDetailActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    EasyRecyclerView recyclerView;
    TextView tvIssue;
    private RecyclerArrayAdapter adapter;
    /**
     * Page number of the last request; starts at 1 and is rolled back when a later page fails.
     */
    private int page = 1;
    /**
     * Page size; a reply with fewer rows than this ends paging.
     */
    private int limit = 10;
    /**
     * Rows from the most recent reply only, not the whole list; onLoadMore checks its size.
     */
    private List<ConsultDynamicDetailVO> consultDynamicDetailVOS = new ArrayList<>();
    private String consultInfoId = "";
    private ConsultDynamicListVO vo;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_consult_dynamic_detail);
        setTitle("咨询详情");
    }

    @Override
    public void initMember() {
        // The caller must pass this extra, because vo is read at once with no null check.
        vo = (ConsultDynamicListVO) getIntent().getSerializableExtra("consultDynamicListVO");
        consultInfoId = vo.getConsultInfoId();
        tvIssue.setText(StringUtil.replaceBlank(StringUtil.isStrEmpty(vo.getContent()) ? "" : vo.getContent()));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ConsultDynamicDetailHolder(parent);
            }
        });
        // Starts the first page query as soon as the list and adapter exist.
        onRefresh();
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        // The more footer calls onLoadMore when the list reaches its end; the error footer below
        // is shown after pauseMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                // Only a tap on the error footer retries the failed page.
            }

            @Override
            public void onErrorClick() {
                // resumeMore lets the footer fire onLoadMore again, which re-requests the page
                // that failed.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ConsultDynamicDetailVO vo = (ConsultDynamicDetailVO) adapter.getItem(position);
                GotoUtil.gotoActivity(ConsultDynamicDetailActivity.this, MessageContentActivity.class, "id", vo.getDetailId());
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The binder's unbind sets recyclerView to null, so a reply that arrives after
                // that is dropped instead of touching released views.
                if (recyclerView == null){
                    return;
                }
                if (recyclerView.getSwipeToRefresh().isRefreshing()){
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what){
                    case MSG.MSG_QUERY_CONSULT_DETAILS_SUCCESS:
                        callBack(msg.obj);
                        break;

                    case MSG.MSG_QUERY_CONSULT_DETAILS_FIELD:
                        // On failure with rows already shown, page steps back and the footer
                        // switches to error, so a tap retries the same page. For example, if page
                        // 3 fails, page goes back to 2, and the retry's onLoadMore raises it to 3
                        // again. With no rows at all, the empty view is shown instead.
                        if (adapter.getAllData().size() > 0){
                            if (page > 1){
                                page--;
                            }
                            adapter.pauseMore();
                        }else {
                            recyclerView.showEmpty();
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        consultDynamicDetailVOS = FastJsonUtil.getListBean(object.toString(), "body", "consultDetails", ConsultDynamicDetailVO.class);
        if (page == 1){
            adapter.clear();
        }
        adapter.addAll(consultDynamicDetailVOS);
        if (consultDynamicDetailVOS != null && consultDynamicDetailVOS.size() < limit){
            adapter.stopMore();
        }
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
        page = 1;
        BusinessConsultDynamic.queryConsultDetails(this, consultInfoId, page, limit, mHandler);
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page only when the last reply was a full page, which avoids a request
        // past the end.
        if (consultDynamicDetailVOS.size() >= limit){
            page++;
            BusinessConsultDynamic.queryConsultDetails(this, consultInfoId, page, limit, mHandler);
        }
    }
}
