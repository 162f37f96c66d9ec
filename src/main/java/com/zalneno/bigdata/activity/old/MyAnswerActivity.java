/*
 * Shows the user's answers as a paged list with pull-to-refresh and load-more. onRefresh requests
 * page 1 and onLoadMore requests the next page, both through BusinessTechnology.showMyAnswerList
 * with limit items per page. Replies reach mHandler, which stops the refresh spinner. A success
 * reply goes to callBack to parse and add the items; the error message instead steps page back and
 * shows the error footer or the empty view. Tapping an item opens AnswerDetailActivity with that
 * answer's ID.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessTechnology;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.AnswerVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.AnswerHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyAnswerActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter adapter;
    private List<AnswerVO> answerVOList = new ArrayList<>();
    /**
     * Number of the last requested page, starting at 1. onRefresh resets it, onLoadMore increments
     * it before asking, and a failed load-more undoes the increment.
     */
    private int page = 1;
    /**
     * Page size sent with every request; it is also the threshold for deciding that the list has
     * ended.
     */
    private int limit = 10;

    @Override
    public void setLayout() {
        setTitle("我的回答");
        setContentLayout(R.layout.activity_my_answer);
    }

    @Override
    public void initMember() {
        recyclerView = (EasyRecyclerView)findViewById(R.id.recycler_view);
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setSpaceDecoration(this, false, true, false));
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AnswerHolder(parent);
            }
        });
        // The first page is requested as soon as the adapter is attached, so the list fills
        // without a pull gesture.
        onRefresh();
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // The retry happens when the error footer is tapped.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // Because the failure case has already rolled page back, a retried load asks again
                // for the page that failed.
                adapter.resumeMore();
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the adapter's full data list, which holds the AnswerVO items
                // added in callBack.
                AnswerVO answerVO = (AnswerVO)adapter.getAllData().get(position);
                GotoUtil.gotoActivity(MyAnswerActivity.this, AnswerDetailActivity.class,"answerId",answerVO.getId());
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Messages are dropped when the list view was not found.
                if(recyclerView == null) {
                    return;
                }

                // Any reply ends a pull-to-refresh, whether it succeeded or not.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }

                switch (msg.what) {
                    case MSG.MSG_SHOW_MY_ANSWER_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_SHOW_MY_ANSWER_LIST_FIELD:
                        // With items already shown, a failure keeps them: if loading page 3 fails,
                        // page returns to 2 so the retry asks for 3 again, and pauseMore shows the
                        // error footer. With nothing shown, the empty view appears instead.
                        if(adapter.getAllData().size()>0){
                            if(page > 1){
                                page = page - 1;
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
        // The list is read from the body.myAnswers array of the reply's JSON text.
        answerVOList = FastJsonUtil.getListBean(object.toString(), "body", "myAnswers", AnswerVO.class);
        // A page-1 reply replaces the whole list, as after a refresh; later pages append to it.
        if(page == 1){
            adapter.clear();
        }
        // A short page marks the end. With limit 10, a reply of 7 items stops further load-more
        // calls and shows the no-more footer.
        if(answerVOList != null && answerVOList.size() < limit){
            adapter.stopMore();
        }
        adapter.addAll(answerVOList);
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void onRefresh() {
        page = 1;
        // The three empty strings are passed unchanged; only page and limit differ between calls.
        BusinessTechnology.showMyAnswerList(this, "", "", "", String.valueOf(page), String.valueOf(limit), mHandler);
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request; if the request fails, the handler's error case
        // steps it back.
        page = page+1;
        BusinessTechnology.showMyAnswerList(this, "", "", "", String.valueOf(page), String.valueOf(limit), mHandler);
    }
}
