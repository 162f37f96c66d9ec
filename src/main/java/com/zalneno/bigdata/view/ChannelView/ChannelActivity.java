/*
 * Builds the channel management screen: the launching Intent's "map" extra supplies two lists,
 * "myList" and "otherList", which ChannelAdapter shows in a four-column grid that supports
 * dragging through an ItemTouchHelper. Leaving by the back icon or the hardware back key sends
 * adapter.getMyChannelList() back to the caller under "myChannelList" with result code 999, so the
 * caller gets the list as edited on this screen.
 */
package com.zalneno.bigdata.view.ChannelView;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 频道管理页面
 */
public class ChannelActivity extends BaseActivity {

    private RecyclerView mRecy;
    private ChannelAdapter adapter;
    private List<ChannelEntity> otherItems = new ArrayList<>();
    private List<ChannelEntity> myItems = new ArrayList<>();
    private Map<String, List<ChannelEntity>> map = new HashMap<>();//传递进来的数据
    int index = 0;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_channel);
        setTitle("农产品管理");
    }

    @Override
    public void initMember() {
        mRecy = (RecyclerView) findViewById(R.id.recy);
        // getSerializableExtra returns null when the "map" extra is absent, so the two map.get
        // calls below need the launching Intent to supply the map with both keys.
        map = (Map<String, List<ChannelEntity>>) getIntent().getSerializableExtra("map");
        myItems = map.get("myList");
        otherItems = map.get("otherList");

        final GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRecy.setLayoutManager(manager);

        // The helper is attached here and also handed to the adapter, so adapter items can start
        // drags on the same RecyclerView.
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        final ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRecy);

        adapter = new ChannelAdapter(ChannelActivity.this, helper, myItems, otherItems);

        // With four spans per row, view types 1 and 3 take one span each, so four channel items
        // fit in a row, while every other view type takes all four spans.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter.getItemViewType(position);
                // channel items take one column, headers span the full row
                return (viewType == 1 || viewType == 3) ? 1 : 4;
            }
        });

        mRecy.setAdapter(adapter);

        adapter.setOnMyChannelItemClickListener(new ChannelAdapter.OnMyChannelItemClickListener()
        {
            @Override
            public void onItemClick(View v, int position) {
                // The click position is used directly as an index into myItems.
                Toast.makeText(ChannelActivity.this, myItems.get(position).getName(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void addListener() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The list is cast to Serializable so it can travel in the Intent, so its runtime
                // type must be serializable; the caller reads it under "myChannelList" and sees
                // result code 999.
                intent.putExtra("myChannelList", (Serializable) adapter.getMyChannelList());
                ChannelActivity.this.setResult(999, intent);
                ChannelActivity.this.finish();
            }
        });
    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Gives the caller the same result as the back icon, so both ways of leaving return the
        // edited list.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("myChannelList", (Serializable) adapter.getMyChannelList());
            ChannelActivity.this.setResult(999, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
