/*
 * Shows a paged, searchable list of messages and opens a detail screen for the one that is tapped.
 * setAdapter builds the list and starts the first load. search, clearSearch and onRefresh go back
 * to page 1, and onLoadMore moves to the next page. All of them end in getMsgList, which posts the
 * current keyword, page and limit. The reply reaches callBack through mHandler; callBack replaces
 * the rows on page 1, otherwise appends them, and stops load-more after a short page. page,
 * keyword and limit are shared fields of the base list activity.
 */
package com.zalneno.bigdata.activity.management.message;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.zalneno.bigdata.base.BaseListActivity;
import com.zalneno.bigdata.entity.MsgListVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.viewholder.MsgListHolder;
import com.zalneno.bigdata.xml.AdminXML;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class SearchMsgListActivity extends BaseListActivity {
    /**
     * Loading text passed to the request. Refresh and load-more clear it, and search sets the
     * searching text. clearSearch does not reset it, so the previous text carries over.
     */
    private String dialogMsg = "";
    /**
     * Holds only the most recently received page. onLoadMore uses its size to decide whether
     * another page may exist.
     */
    private List<MsgListVO> voList = new ArrayList<>();

    @Override
    protected void setAdapter() {
        setDecoration(1);
        showSearch();
        setTitle("消息搜索");

        adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MsgListHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);

        // First load happens as soon as the adapter is attached.
        onRefresh();
    }

    @Override
    protected void onClick(int position) {
        super.onClick(position);
        MsgListVO vo = (MsgListVO) adapter.getAllData().get(position);
        // The message is marked as seen only in the local item, and notifyDataSetChanged redraws
        // the rows; no request sends this change.
        vo.setIslook("1");
        adapter.notifyDataSetChanged();
        goDetail(vo);
    }

    private void goDetail(MsgListVO vo) {
        // The message name picks the detail screen, and each screen gets the item under
        // "MsgListVO". A name that is not listed opens nothing.
        switch (vo.getMessageName()) {
            case "农用品采购":
                GotoUtil.gotoActivity(activity, DetailFarmProductActivity.class, "MsgListVO", vo);
                break;
            case "种子采购":
                GotoUtil.gotoActivity(activity, DetailSeedActivity.class, "MsgListVO", vo);
                break;
            case "农资出入库":
                GotoUtil.gotoActivity(activity, DetailOutInActivity.class, "MsgListVO", vo);
                break;
            case "出库销售":
                GotoUtil.gotoActivity(activity, DetailProductOutActivity.class, "MsgListVO", vo);
                break;
            case "育苗":
                GotoUtil.gotoActivity(activity, DetailGrowSeedActivity.class, "MsgListVO", vo);
                break;
            case "定植":
                GotoUtil.gotoActivity(activity, DetailPlantingActivity.class, "MsgListVO", vo);
                break;
            case "浇水施肥":
                GotoUtil.gotoActivity(activity, DetailWateringActivity.class, "MsgListVO", vo);
                break;
            case "中耕除草":
                GotoUtil.gotoActivity(activity, DetailWeedingActivity.class, "MsgListVO", vo);
                break;
            case "农药使用":
                GotoUtil.gotoActivity(activity, DetailPesticideActivity.class, "MsgListVO", vo);
                break;
            case "采收":
                GotoUtil.gotoActivity(activity, DetailHarvestActivity.class, "MsgListVO", vo);
                break;
            default:
                break;
        }
    }

    //搜索功能，根据关键词重新请求数据。
    @Override
    protected void search() {
        super.search();
        // The keyword is taken from the search box, and paging restarts at page 1 so that the new
        // results replace the old ones.
        keyword = etSearch.getText().toString();
        page = 1;
        dialogMsg = "正在检索";
        getMsgList();
    }

    @Override
    protected void clearSearch() {
        super.clearSearch();
        keyword = "";
        page = 1;
        getMsgList();
    }


    @Override
    public void setHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_F_0:
                        showToast(msg.obj.toString());
                        break;
                    case MSG_S_0:
                        callBack(msg.obj);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

    }

    @Override
    public void callBack(Object obj) {
        voList = FastJsonUtil.getListBean(obj.toString(), "messageVOList", MsgListVO.class);
        // Page 1 replaces the list and later pages append to it. With limit 10, a reply of 7 items
        // appends them and then calls stopMore, because 7 < 10 marks the last page.
        if (page == 1)
            adapter.clear();
        adapter.addAll(voList);
        if (voList != null && voList.size() < limit) {
            adapter.stopMore();
        }
    }


    @Override
    public void onRefresh() {
        page = 1;
        dialogMsg = "";
        getMsgList();
    }

    @Override
    public void onLoadMore() {
        // Another page is requested only when the last page came back full. With limit 10, a last
        // page of 10 moves page from 2 to 3; a last page of 6 requests nothing.
        if (voList != null && voList.size() >= limit) {
            page++;
            dialogMsg = "";
            getMsgList();
        }
    }


    /**
     * 消息管理--消息列表接口
     * 地址： /agsrv/message/getAllMessage
     */
    public void getMsgList() {
        //设置请求参数
        HttpParams httpParams = new HttpParams();
        httpParams.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        httpParams.put("resNo", AdminXML.getResNo(activity));
        httpParams.put("userAccId", AdminXML.getUserAccId(activity));
        httpParams.put("type", "0");
        httpParams.put("keyword", keyword);
        // pageNum counts from 1, since every reset above sets page back to 1.
        httpParams.put("pageNum", String.valueOf(page));
        httpParams.put("pageSize", String.valueOf(limit));

        //POST请求
        OkHttpUtil.post(activity, "https://api.example/agsrv/message/getAllMessage", dialogMsg, httpParams, mHandler, MSG_S_0, MSG_F_0);
    }


}
