/*
 * Binds one ConsultVO into a consultation row. It fills the product thumbnail and name, the
 * question with the asker's phone and time, and the reply block, whose text depends on the reply
 * status. It also fills a nine-grid of attached pictures. Each picture id is turned into a
 * thumbnail URL and a full-size URL for the grid's click-to-preview adapter.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ConsultVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.JointImageUrl;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;

public class MyConsultListHolder extends BaseViewHolder<ConsultVO> {

    private TextView tvNameConsult;
    private TextView tvNameReply;
    private TextView tvTimeConsult;
    private TextView tvTimeReply;
    private TextView tvConsult;
    private TextView tvReply;
    private SimpleDraweeView sdv;
    private TextView tvTitle;
    private NineGridView nineGridView;

    public MyConsultListHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_my_consult_list);

        tvNameConsult = $(R.id.tv_name_consult);
        tvNameReply = $(R.id.tv_name_reply);
        tvTimeConsult = $(R.id.tv_time_consult);
        tvTimeReply = $(R.id.tv_time_reply);
        tvConsult = $(R.id.tv_consult);
        tvReply = $(R.id.tv_reply);
        sdv = $(R.id.sdv);
        tvTitle = $(R.id.tv_title);
        nineGridView = $(R.id.nineGrid);
    }

    @Override
    public void setData(ConsultVO data) {
        super.setData(data);

        // Uses the first product image. A missing instance, a null list or an empty list all fall
        // back to the default image.
        if (data.getInstance() != null && data.getInstance().getProductImageList() != null && data.getInstance().getProductImageList().size() > 0) {
            FrescoUtil.showImageMid(data.getInstance().getProductImageList().get(0).getImage(), sdv);
        } else {
            FrescoUtil.setDefaultImage(sdv);
        }

        // The product name is only written when an instance exists.
        if(data.getInstance() != null) {
            tvTitle.setText(data.getInstance().getName());
        }

        // Only status 1 counts as replied. Any other value shows the waiting text and an empty
        // reply time in place of the reply content.
        if (data.getReplyStatus() == 1){//已回复
            tvConsult.setText(data.getConsultContent());
            tvNameConsult.setText(data.getConsultMen().getMobilePhone());
            tvTimeConsult.setText(data.getConsultTime());
            tvReply.setText(data.getReplyContent());
            tvNameReply.setText(data.getReplyMen().getMobilePhone());
            tvTimeReply.setText(data.getReplyTime());
        }else {//未回复
            tvConsult.setText(data.getConsultContent());
            tvNameConsult.setText(data.getConsultMen().getMobilePhone());
            tvTimeConsult.setText(data.getConsultTime());
            tvReply.setText("等待卖家回复");
            // The reply person's phone is still shown while no reply exists.
            tvNameReply.setText(data.getReplyMen().getMobilePhone());
            tvTimeReply.setText("");

        }

        // Each picture id yields a small and a big URL. Three pictures give three ImageInfo
        // entries in list order.
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        if (data.getPictureList() != null  && data.getPictureList().size() > 0){//有图片

            nineGridView.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.getPictureList().size(); i++) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(JointImageUrl.smallImageUrl(data.getPictureList().get(i).getPictureVideoId()));
                info.setBigImageUrl(JointImageUrl.bigImageUrl(data.getPictureList().get(i).getPictureVideoId()));
                imageInfo.add(info);
            }
        }else {
            nineGridView.setVisibility(View.GONE);
        }

        // The adapter is rebuilt on every bind. It gets an empty list when there are no pictures
        // and the grid is hidden.
        nineGridView.setAdapter(new NineGridViewClickAdapter(getContext(), imageInfo));

    }
}
