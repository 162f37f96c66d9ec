/*
 * Lists the consultations addressed to the user as expert, with one tab for unanswered ones and
 * one for answered ones. Choosing a tab sets `type`, builds a fresh adapter and reloads page 1.
 * `getList` posts the request, and `mHandler` routes the reply to `callBack` or to the failure
 * branch. `callBack` fills the adapter and keeps `idList` aligned with it row by row. `clickOk`
 * uses that alignment to open the reply screen for a row, and a successful reply reloads the list
 * through `onActivityResult`.
 */
package com.zalneno.bigdata.activity.ecardConsult;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.URL;
import com.zalneno.bigdata.entity.EcardConsultVO;
import com.zalneno.bigdata.interfaces.ICallBackPos;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.xml.UserXML;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子卡咨询: the consultations put to the user as expert, in two tabs, 待回复 (type "0") and 已回复
 * (type "1"). A row's 详情 opens EcardConsultDetailsActivity ("vo", in the holder); an unanswered
 * row's 回复 opens EcardReplyConsultActivity ("id"), and a sent reply reloads the list.
 */
public class EcardConsultActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, ICallBackPos {

    /**
     * Only a result carrying this request code and RESULT_OK triggers a reload, so other results
     * that come back to this screen are ignored.
     */
    private static final int REQUEST_REPLY = 91;

    private TextView tvTabWait;
    private TextView tvTabReplied;
    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter adapter;

    /**
     * "0" 待回复, "1" 已回复. The holder reads it to show the reply button; each tab switch builds a
     * new adapter so the holders get the current type.
     */
    private String type = "0";
    /**
     * `page` is 1-based and is sent to the server as is. `limit` is both the requested page size
     * and the test for whether a further page can exist.
     */
    private int page = 1, limit = 10;
    /**
     * Holds only the last parsed page, not the whole list. `onLoadMore` checks its size to decide
     * whether to ask for the next page.
     */
    private List<EcardConsultVO> voList = new ArrayList<>();
    /**
     * The consultation ids in adapter order: EcardConsultVO has no id field, so the ids are read
     * from the same reply alongside it.
     */
    private List<String> idList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_ecard_consult);
        setTitle("电子卡咨询");
        tvTabWait = (TextView) findViewById(R.id.ecard_consult_tv_wait);
        tvTabReplied = (TextView) findViewById(R.id.ecard_consult_tv_replied);
        recyclerView = (EasyRecyclerView) findViewById(R.id.recycler_view);
    }

    @Override
    public void initMember() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 10, 0, 0));
        recyclerView.setRefreshListener(this);
        // Both the first load and the tab colours come from `selectTab`, so the list is never
        // filled before a type is chosen.
        selectTab("0");
    }

    /**
     * Shows the tab of the given type and loads it from the first page.
     */
    private void selectTab(String newType) {
        type = newType;
        tvTabWait.setTextColor(getResources().getColor("0".equals(type) ? R.color.app_color : R.color.colorFontGray));
        tvTabReplied.setTextColor(getResources().getColor("1".equals(type) ? R.color.app_color : R.color.colorFontGray));
        // The anonymous adapter captures this final copy, so every holder it creates gets the type
        // of the tab it was built for.
        final String holderType = type;
        adapter = new RecyclerArrayAdapter<EcardConsultVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new EcardConsultHolder(parent, EcardConsultActivity.this, holderType);
            }
        };
        // When the view scrolls onto the more footer, it calls back into `onLoadMore`. Clicking
        // the error footer calls `resumeMore`, which lets the failed page be requested again.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        recyclerView.setAdapterWithProgress(adapter);
        // Dropping the old tab's ids here means a position in the new adapter can never resolve to
        // an id from the previous tab. `callBack` clears the list again when page 1 arrives.
        idList.clear();
        onRefresh();
    }

    @Override
    public void addListener() {
        tvTabWait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"0".equals(type)) {
                    selectTab("0");
                }
            }
        });
        tvTabReplied.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"1".equals(type)) {
                    selectTab("1");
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
                // Skips replies that arrive before the view has been bound.
                if (recyclerView == null) return;
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG_S_0:
                        callBack(msg.obj);
                        break;
                    case MSG_F_0:
                        // If rows are already shown, the page number rolls back so the retry asks
                        // for the same page. For example, a failed page 3 sets `page` to 2, and
                        // the next `onLoadMore` requests 3 again. If no rows are shown, the empty
                        // view appears instead.
                        if (adapter.getAllData().size() > 0) {
                            if (page > 1) {
                                page--;
                            }
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        voList = FastJsonUtil.getListBean(object.toString(), "expertConsultList", EcardConsultVO.class);
        // The same `expertConsultList` array is parsed a second time as raw JSON objects, because
        // that is the only way to read each row's id.
        List<JSONObject> rows = FastJsonUtil.getListBean(object.toString(), "expertConsultList", JSONObject.class);
        if (page == 1) {
            adapter.clear();
            idList.clear();
        }
        if (voList != null) {
            for (int i = 0; i < voList.size(); i++) {
                // Index `i` in `rows` matches index `i` in `voList`, so the ids are appended in
                // the same order as the adapter rows. A row with no matching raw object gets a
                // null id, which keeps the two lists the same length.
                idList.add(rows != null && i < rows.size() ? rows.get(i).getString("id") : null);
            }
            adapter.addAll(voList);
        }
        // A short page marks the end of the list. With `limit` 10, a page of 7 rows stops
        // load-more, and so does a reply with no parsable list.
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
        getList();
    }

    @Override
    public void onLoadMore() {
        // A next page is requested only after a full page. This stops a repeated footer callback
        // from going past the last page.
        if (voList != null && voList.size() >= limit) {
            page++;
            getList();
        }
    }

    /**
     * 专家咨询回复列表 /agsrv/expertconsultmng/getExpertConsultReplyList
     */
    private void getList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userAccId", UserXML.getUserId(this));
        httpParams.put("type", type);
        httpParams.put("page", String.valueOf(page));
        httpParams.put("limit", String.valueOf(limit));
        OkHttpUtil.post(this, URL.URL_GET_EXPERT_CONSULT_REPLY_LIST, "", httpParams, mHandler, MSG_S_0, MSG_F_0);
    }

    // 回复
    @Override
    public void clickOk(int pos) {
        // `pos` comes from the holder. The bounds check guards against positions that `idList`
        // does not cover yet.
        if (pos < 0 || pos >= idList.size()) return;
        Intent intent = new Intent(this, EcardReplyConsultActivity.class);
        intent.putExtra("id", idList.get(pos));
        startActivityForResult(intent, REQUEST_REPLY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloading from page 1 moves the answered row out of the unanswered tab.
        if (requestCode == REQUEST_REPLY && resultCode == RESULT_OK) {
            onRefresh();
        }
    }
}
