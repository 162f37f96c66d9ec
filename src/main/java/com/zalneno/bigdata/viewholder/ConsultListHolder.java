/*
 * Presents one consultation with its answer: the asker's phone, the question and its time, the
 * replier's phone, the reply or a waiting placeholder, and the reply time. A nine-grid of attached
 * pictures follows. Each picture id becomes a thumbnail URL and a full-size URL for the grid's
 * click adapter.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ConsultVO;
import com.zalneno.bigdata.toolkit.JointImageUrl;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;

/**
 * 咨询列表
 */

public class ConsultListHolder extends BaseViewHolder<ConsultVO> {

    private TextView tvNameConsult;
    private TextView tvNameReply;
    private TextView tvTimeConsult;
    private TextView tvTimeReply;

    private TextView tvConsult;
    private TextView tvReply;

    private NineGridView nineGridView;

    public ConsultListHolder(ViewGroup parent) {
        super(parent, R.layout.item_consult_list);
        tvNameConsult = $(R.id.tv_name_consult);
        tvNameReply = $(R.id.tv_name_reply);
        tvTimeConsult = $(R.id.tv_time_consult);
        tvTimeReply = $(R.id.tv_time_reply);
        tvConsult = $(R.id.tv_consult);
        tvReply = $(R.id.tv_reply);
        nineGridView = $(R.id.nineGrid);
    }

    @Override
    public void setData(ConsultVO data) {
        super.setData(data);
        tvConsult.setText(data.getConsultContent());
        if (data.getConsultMen() != null) {
            tvNameConsult.setText(data.getConsultMen().getMobilePhone());
        }
        tvTimeConsult.setText(data.getConsultTime());
        // An empty reply shows the "等待回复" placeholder instead of blank text.
        if (StringUtil.isStrEmpty(data.getReplyContent())) {
            tvReply.setText("等待回复");
        } else {
            tvReply.setText(data.getReplyContent());
        }

        if (data.getReplyMen() != null) {
            tvNameReply.setText(data.getReplyMen().getMobilePhone());
        } else {
            // Clearing the replier name matters when the holder is recycled from a consultation
            // that had a replier.
            tvNameReply.setText("");
        }
        tvTimeReply.setText(data.getReplyTime());

        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        if (data.getPictureList() != null && data.getPictureList().size() > 0) {
            nineGridView.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.getPictureList().size(); i++) {
                ImageInfo item = new ImageInfo();
                // Both URLs come from the same pictureVideoId; only the JointImageUrl size variant
                // differs.
                item.setThumbnailUrl(JointImageUrl.smallImageUrl(data.getPictureList().get(i).getPictureVideoId()));//缩略图
                item.setBigImageUrl(JointImageUrl.bigImageUrl(data.getPictureList().get(i).getPictureVideoId()));//原图
                imageInfo.add(item);
            }
        } else {
            nineGridView.setVisibility(View.GONE);
        }
        // The adapter is set on every bind, also with an empty list when there are no pictures, so
        // the grid never keeps the previous item's images.
        nineGridView.setAdapter(new NineGridViewClickAdapter(getContext(), imageInfo));
    }

}
