/*
 * Loads consultations about the user's products through BusinessConsult.myReplyList, ten per page,
 * and lets the user answer one of them. callBack parses each list reply twice: into ConsultVO rows
 * for the adapter, and into raw JSON objects whose ids fill idList at the same positions.
 * MyReplyListHolder is handed this fragment as its ICallBackPos, and clickOk takes a row position,
 * looks up its id, asks for text and sends it with BusinessConsult.reply. One handler serves both
 * the list and the reply exchanges, and a successful reply reloads from page 1 so that both the
 * rows and idList are rebuilt.
 */
package com.zalneno.bigdata.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessConsult;
import com.zalneno.bigdata.base.BaseFragment;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ConsultVO;
import com.zalneno.bigdata.interfaces.ICallBackPos;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.MyReplyListHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的回复 tab of MyConsultListActivity: the questions buyers asked about the user's shared
 * products. An unanswered one shows 回复, which asks for the reply text and sends it.
 */
public class MyReplyFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, ICallBackPos {

    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter adapter;

    /**
     * page is a 1-based page number; limit is both the page size and the full-page test.
     */
    private int page = 1, limit = 10;
    /**
     * Only the latest batch; onLoadMore checks its size before asking for more.
     */
    private List<ConsultVO> voList = new ArrayList<>();
    /**
     * The consultation ids, in the same order as the adapter's rows: ConsultVO has no id field, so
     * the ids are read from the same reply alongside it.
     */
    private List<String> idList = new ArrayList<>();

    @Override
    public View setRootView() {
        return inflate(R.layout.fragment_my_reply);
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
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<ConsultVO>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Passes this fragment as the ICallBackPos through which a row position reaches
                // clickOk.
                return new MyReplyListHolder(parent, MyReplyFragment.this);
            }
        });
        // The list request carries mHandler, so setHandler must already have run.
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
                // Shows the footer again after a failed page; the last full batch in voList lets
                // onLoadMore retry.
                adapter.resumeMore();
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A reply arriving after the view is gone is dropped.
                if (recyclerView == null) return;
                // Every message, including reply results, stops the refresh spinner.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_GET_MY_REPLY_SUCCESS: // 列表
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_MY_REPLY_FIELD:
                        // Undoes the increment in onLoadMore so a retry asks for the same page
                        // again.
                        if (page > 1) page--;
                        if (adapter.getAllData().size() > 0) {
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
                        break;
                    case MSG.MSG_REPLY_SUCCESS: // 回复
                        // Reloading from page 1 clears the rows and idList together and shows the
                        // answer just sent.
                        showToast("回复成功");
                        onRefresh();
                        break;
                    case MSG.MSG_REPLY_FIELD:
                        // On a failed reply, msg.obj carries the text shown to the user.
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        voList = FastJsonUtil.getListBean(object.toString(), "consultations", ConsultVO.class);
        // The same JSON is parsed a second time as raw objects, only to read each row's id.
        List<JSONObject> rows = FastJsonUtil.getListBean(object.toString(), "consultations", JSONObject.class);
        if (page == 1) {
            adapter.clear();
            // Cleared together with the adapter, so that entry i of idList still belongs to row i.
            idList.clear();
        }
        if (voList != null) {
            for (int i = 0; i < voList.size(); i++) {
                // Adds exactly one id per added row, keeping positions aligned; a raw row that is
                // missing gives null at that position.
                idList.add(rows != null && i < rows.size() ? rows.get(i).getString("id") : null);
            }
            adapter.addAll(voList);
        }
        // A short or unparsed batch ends paging with the no-more footer.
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
        // Sends page as a page number, not an offset.
        BusinessConsult.myReplyList(getActivity(), page, limit, mHandler);
    }

    @Override
    public void onLoadMore() {
        // A batch shorter than 10 means the end was reached, so no request is sent.
        if (voList != null && voList.size() >= limit) {
            page++;
            BusinessConsult.myReplyList(getActivity(), page, limit, mHandler);
        }
    }

    // 回复
    @Override
    public void clickOk(int pos) {
        // A position outside idList, such as one from before a refresh shortened the list, is
        // ignored.
        if (pos < 0 || pos >= idList.size()) return;
        // Final so that the dialog callback can use it after clickOk returns.
        final String id = idList.get(pos);
        new MaterialDialog.Builder(getActivity())
                .title("回复")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("请输入回复内容", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // Passing false as the third argument of input keeps the dialog from
                        // accepting empty text, and this trimmed check also rejects text made only
                        // of spaces.
                        if (StringUtil.isStrEmpty(input.toString().trim())) {
                            showToast("请输入回复内容");
                            return;
                        }
                        // Sends the trimmed text; the MSG_REPLY_SUCCESS and MSG_REPLY_FIELD cases
                        // of the handler deal with the outcome.
                        BusinessConsult.reply(getActivity(), id, input.toString().trim(), mHandler);
                    }
                })
                .positiveText("回复")
                .negativeText("取消")
                .show();
    }
}
