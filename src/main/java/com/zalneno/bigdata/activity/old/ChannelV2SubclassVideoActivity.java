/*
 * Video option picker in a 3-column grid. initMember requests the options from
 * BusinessTrainingVideo. The handler parses the "opts" array into VideoOptsVO items and appends
 * them, or toasts the failure text. Tapping an item returns it under "selectType" with result code
 * 998 and finishes. The switch handles only the two video-option codes, so any other message
 * reaching mHandler is ignored.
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
import com.zalneno.bigdata.api.BusinessTrainingVideo;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.VideoOptsVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.viewholder.ChannelV2VideoHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频分类选项
 */
public class ChannelV2SubclassVideoActivity extends BaseActivity {

    EasyRecyclerView recyclerRight;
    private RecyclerArrayAdapter adapterRight;
    private List<VideoOptsVO> rightList = new ArrayList<>();
    /**
     * Never reassigned in this class, so it stays the empty string.
     */
    private String pCode = ""; //父级id

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_channel_v2_sub);
        setTitle("农产分类");
    }

    @Override
    public void initMember() {

        // Sent before adapterRight exists. handleMessage uses that adapter, so the reply must
        // arrive after this method assigns it.
        BusinessTrainingVideo.getVideoOpts(this, mHandler);

        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 3);
        recyclerRight.setLayoutManager(mGridLayoutManager);
        recyclerRight.setAdapterWithProgress(adapterRight = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ChannelV2VideoHolder(parent);
            }
        });
        mGridLayoutManager.setSpanSizeLookup(adapterRight.obtainGridSpanSizeLookUp(3));
        // Sends pCode as the empty string, because this class never sets it from the intent.
        BusinessRealTimePrice.getTopLevelType(this, pCode, mHandler);
    }

    @Override
    public void addListener() {
        adapterRight.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // The chosen VideoOptsVO is passed as Serializable; the cast throws if its runtime
                // class is not Serializable.
                intent.putExtra("selectType", (Serializable) adapterRight.getItem(position));
                // Uses the same code 998 as ChannelV2SubclassActivity, so a caller cannot tell the
                // two results apart by code alone.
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
                    case MSG.MSG_GET_VIDEO_OPTS_SUCCESS:
                        // Reads the "opts" array rather than "list". Each reply appends to the
                        // grid without clearing it.
                        rightList = FastJsonUtil.getListBean(msg.obj.toString(), "opts", VideoOptsVO.class);
                        adapterRight.addAll(rightList);
                        break;
                    case MSG.MSG_GET_VIDEO_OPTS_FIELD:
                        // msg.obj's string form becomes the toast text on failure.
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
        // Binds recyclerRight through the generated ViewBinder.
        ButterKnife.bind(this);

    }
}
