/*
 * Displays one bulk-message history entry from a MassVO: the send time, a recipient summary with
 * the count and expert names, the message text, and any images in a NineGridView. The
 * comma-separated image string is split into ImageInfo entries, each given a small thumbnail URL
 * and a middle-size preview URL built by JointImageUrl.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.MassVO;
import com.zalneno.bigdata.toolkit.JointImageUrl;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;

/**
 * 群发历史
 */
public class MassHistoryHolder extends BaseViewHolder<MassVO> {
    NineGridView nineGridView;
    TextView tvTime;
    TextView tvName;
    TextView tvMsg;

    public MassHistoryHolder(ViewGroup parent) {
        super(parent, R.layout.item_mass_history_list);
        nineGridView = $(R.id.nineGrid);
        tvTime = $(R.id.mass_tv_time);
        tvName = $(R.id.mass_tv_name);
        tvMsg = $(R.id.mass_tv_msg);
    }

    @Override
    public void setData(MassVO data) {
        super.setData(data);

        tvTime.setText(data.getCreateAt());//日期
        // A send count of 3 produces "已发送至3位专家：", followed by the expert names on the next line.
        tvName.setText("已发送至" + data.getSendCount() + "位专家：\n" + data.getExpertsName());//接收人
        tvMsg.setText("" + data.getContent());//消息
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        // With an empty image string the grid is hidden and the list stays empty; otherwise the
        // grid is shown and one ImageInfo is added per comma-separated entry.
        if (!StringUtil.isStrEmpty(data.getImgs())) {
            nineGridView.setVisibility(View.VISIBLE);
            String[] split1 = data.getImgs().split(",");
            for (int i = 0; i < split1.length; i++) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(JointImageUrl.smallImageUrl(split1[i]));
                info.setBigImageUrl(JointImageUrl.middleImageUrl(split1[i]));
                imageInfo.add(info);
            }
        } else {
            nineGridView.setVisibility(View.GONE);
        }

        // A new adapter is set on every bind, even when there are no images, so a recycled grid
        // never keeps the previous row's pictures.
        nineGridView.setAdapter(new NineGridViewClickAdapter(getContext(), imageInfo));


    }

}
