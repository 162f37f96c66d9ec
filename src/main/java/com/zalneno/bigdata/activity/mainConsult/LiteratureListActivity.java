/*
 * Shows a paged list of one expert's literature and opens a tapped entry in a web view. setAdapter
 * reads the expert id, installs the adapter and starts the first load. getList posts the current
 * page and limit to the server. Its reply comes back as a message to mHandler, which passes a
 * success to callBack. callBack clears the adapter when it receives page 1 and appends the rows
 * otherwise; onLoadMore moves to the next page only when the last page came back full.
 */
package com.zalneno.bigdata.activity.mainConsult;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.zalneno.bigdata.activity.old.WebViewActivity;
import com.zalneno.bigdata.base.BaseListActivity;
import com.zalneno.bigdata.entity.LiteratureVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.UserXML;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiteratureListActivity extends BaseListActivity {

    private List<LiteratureVO> voList = new ArrayList<>();
    String expertId = "";

    @Override
    protected void setAdapter() {
        // If the intent has no "expertId" extra, this sets the field to null instead of keeping
        // "", and getList then sends that value as-is.
        expertId = (String)getIntent().getSerializableExtra("expertId");
        setTitle("专家文献列表");
        setDecoration(1);
        adapter = new RecyclerArrayAdapter<LiteratureVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return  new LiteratureHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        // Loads page 1 right away, so the progress view that setAdapterWithProgress shows is
        // replaced by the first results.
        onRefresh();
    }

    @Override
    protected void onClick(int position) {
        super.onClick(position);
        // position indexes the adapter's accumulated data, not voList, which holds only the latest
        // page.
        LiteratureVO vo = (LiteratureVO) adapter.getAllData().get(position);
        Map<String, String> map = new HashMap<>();
        // The detail URL carries the literature id and the current user's id as query parameters.
        map.put("url", "https://ags.example/agsrv/literatureinfomng/getExpertLiteratureInfoDetailH5?literatureInfoId="+vo.getId()+"&userAccId="+ UserXML.getUserId(activity));
        map.put("title", "专家文献");
        GotoUtil.gotoActivity(activity,WebViewActivity.class,"map",map);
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
                }
                return false;
            }
        });
    }

    @Override
    public void callBack(Object object) {
        // voList is replaced with just the page that arrived, not appended to. onLoadMore relies
        // on this to know how full the last page was.
        voList = FastJsonUtil.getListBean(object.toString(),"literatureInfoList",LiteratureVO.class);
        if (page==1){
            adapter.clear();
        }
        adapter.addAll(voList);
        // With limit 10, a reply of 7 rows means no further page, so stopMore turns off load-more.
        if (voList!=null&&voList.size()<limit){
            adapter.stopMore();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getList();
    }

    @Override
    public void onLoadMore() {
        // A full page (for example 10 rows when limit is 10) moves page from 1 to 2 and fetches
        // again; a shorter page does nothing.
        if (voList!=null&&voList.size()>=limit){
            page ++;
            getList();
        }
    }

    private void getList(){
        HttpParams params = new HttpParams();
        params.put("expertId",expertId);
        params.put("page",String.valueOf(page));
        params.put("limit",String.valueOf(limit));
        // The empty third argument is the loading text; save in the purchase form passes a
        // non-empty one.
        OkHttpUtil.post(
                activity,
                "https://ags.example/agsrv/literatureinfomng/getExpertLiteratureInfoList",
                "",
                params,
                mHandler,
                MSG_S_0,
                MSG_F_0
        );
    }
}
