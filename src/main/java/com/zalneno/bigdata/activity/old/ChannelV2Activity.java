/*
 * Two-pane category picker: the left list holds top-level categories and the right 3-column grid
 * holds the children of the selected one. initMember builds both lists and requests the top
 * levels. The handler fills the left list, selects the first entry and requests its children.
 * Tapping another left entry moves the selection, empties the grid and requests that entry's
 * children. Tapping a grid entry returns it under "selectType" with result code 999 and closes the
 * screen.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessRealTimePrice;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.TopSortVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.ChannelV2LeftHolder;
import com.zalneno.bigdata.viewholder.ChannelV2RightHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChannelV2Activity extends BaseActivity {

    EasyRecyclerView recyclerLeft;
    EasyRecyclerView recyclerRight;
    private RecyclerArrayAdapter adapterLeft;
    private RecyclerArrayAdapter adapterRight;
    /**
     * Replaced by each top-level reply; the selection flag is kept on these items, not in the
     * adapter.
     */
    private List<TopSortVO> leftList = new ArrayList<>();
    private List<TopSortVO> rightList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_channel_v2);
        setTitle("农产分类");
    }

    @Override
    public void initMember() {

        recyclerLeft.setLayoutManager(new LinearLayoutManager(this));
        recyclerLeft.addItemDecoration(Utils.setDividerDecoration(this, 1, 0, 0));
        recyclerLeft.setAdapterWithProgress(adapterLeft = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ChannelV2LeftHolder(parent);
            }
        });
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 3);
        recyclerRight.setLayoutManager(mGridLayoutManager);
        recyclerRight.setAdapterWithProgress(adapterRight = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ChannelV2RightHolder(parent);
            }
        });
        // Span lookup from the adapter, sized to the same 3 columns as the grid manager.
        mGridLayoutManager.setSpanSizeLookup(adapterRight.obtainGridSpanSizeLookUp(3));

        // The request takes whatever mHandler holds at this moment, so setHandler must already
        // have assigned it.
        BusinessRealTimePrice.getTopLevelType(this, mHandler);
    }

    @Override
    public void addListener() {
        adapterLeft.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping the entry that is already selected returns early, so the same children
                // are not loaded twice.
                if (leftList.get(position).isSelect())
                    return;
                // Exactly one entry ends up selected. For example, tapping position 2 of 4 gives
                // false, false, true, false.
                for (int i = 0; i < leftList.size(); i++) {
                    leftList.get(i).setSelect(i == position);
                }
                adapterLeft.notifyDataSetChanged();
                // The grid is emptied before the new request because the reply handler only
                // appends with addAll.
                adapterRight.removeAll();
                BusinessRealTimePrice.getTopLevelType(ChannelV2Activity.this, leftList.get(position).getCode(), mHandler);
            }
        });
        adapterRight.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // The cast throws ClassCastException unless the item's runtime class is
                // Serializable.
                intent.putExtra("selectType", (Serializable) adapterRight.getItem(position));
                // Callers tell this screen's result by code 999; the subclass pickers return 998.
                setResult(999, intent);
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
                    case MSG.MSG_GET_TOP_LEVEL_ONE_SUCCESS://拿到一级分类数据
                        // Parses the "list" array of the JSON string in msg.obj into TopSortVO
                        // items.
                        leftList = FastJsonUtil.getListBean(msg.obj.toString(), "list", TopSortVO.class);
                        // A null or empty result skips the default selection and the child
                        // request.
                        if (leftList != null && leftList.size() > 0) {
                            for (int i = 0; i < leftList.size(); i++) {
                                // The first entry is selected by default, using the same flag loop
                                // as the click handler.
                                leftList.get(i).setSelect(i == 0);
                            }
                            BusinessRealTimePrice.getTopLevelType(ChannelV2Activity.this, leftList.get(0).getCode(), mHandler);
                        }
                        adapterLeft.addAll(leftList);
                        break;
                    case MSG.MSG_GET_TOP_LEVEL_TYPE_SUCCESS://一级分类子分类数据
                        rightList.clear();
                        rightList = FastJsonUtil.getListBean(msg.obj.toString(), "list", TopSortVO.class);
                        // Appends without emptying; clearing happens in the left-item click
                        // handler, and on first load the grid starts empty.
                        adapterRight.addAll(rightList);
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
        // Fills recyclerLeft and recyclerRight through the generated ViewBinder; both are used by
        // initMember.
        ButterKnife.bind(this);
    }
}
