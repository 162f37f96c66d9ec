/*
 * Single-grid picker that lists the sub-categories of the parent code passed in the "pCode" extra.
 * On success the handler appends the parsed items to the grid; on failure it toasts the message
 * text. Tapping an item returns it under "selectType" with result code 998 and finishes the
 * screen.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessRealTimePrice;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.TopSortVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.viewholder.ChannelV2RightHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 农产品2级子分类
 */
public class ChannelV2SubclassActivity extends BaseActivity {

    EasyRecyclerView recyclerRight;
    private RecyclerArrayAdapter adapterRight;
    private List<TopSortVO> leftList = new ArrayList<>();
    private List<TopSortVO> rightList = new ArrayList<>();
    /**
     * Starts empty and is replaced in initMember by the caller's extra.
     */
    private String pCode = ""; //父级id

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_channel_v2_sub);
        setTitle("农产分类");
    }

    @Override
    public void initMember() {

        // getSerializableExtra returns null when the extra is absent, so pCode becomes null in
        // that case.
        pCode = (String) getIntent().getSerializableExtra("pCode");

        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 3);
        recyclerRight.setLayoutManager(mGridLayoutManager);
        recyclerRight.setAdapterWithProgress(adapterRight = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ChannelV2RightHolder(parent);
            }
        });
        mGridLayoutManager.setSpanSizeLookup(adapterRight.obtainGridSpanSizeLookUp(3));
        // Requests the children of pCode. The reply comes back through mHandler, so setHandler
        // must have run before this call.
        BusinessRealTimePrice.getTopLevelType(this, pCode, mHandler);
    }

    @Override
    public void addListener() {
        adapterRight.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // The item's runtime class must be Serializable, or this cast throws.
                intent.putExtra("selectType", (Serializable) adapterRight.getItem(position));
                // Code 998 lets the caller tell this result from the 999 returned by
                // ChannelV2Activity.
                setResult(998, intent);
                finish();
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG.MSG_GET_TOP_LEVEL_TYPE_SUCCESS:
                        // Each success reply appends the items from the "list" array; nothing
                        // empties the grid first.
                        rightList = FastJsonUtil.getListBean(msg.obj.toString(), "list", TopSortVO.class);
                        adapterRight.addAll(rightList);
                        break;
                    case MSG.MSG_GET_TOP_LEVEL_TYPE_FIELD:
                        // On failure, msg.obj's string form is shown as the toast text.
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills recyclerRight through the generated ViewBinder before initMember uses it.
        ButterKnife.bind(this);

    }
}
