/*
 * Binds one MyFeedbackListVO into a feedback row. It shows the creation time, the content and a
 * reply-state label, and it fills a nine-grid of attached images. Each image id becomes a
 * thumbnail URL and a full-size URL for the grid's click-to-preview adapter. The grid is hidden
 * when the list is null or empty.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.MyFeedbackListVO;
import com.zalneno.bigdata.toolkit.JointImageUrl;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;

public class MyFeedbackListHolder extends BaseViewHolder<MyFeedbackListVO> {
    private TextView tvTime;
    private TextView tvTitle;
    private TextView tvState;
    private LinearLayout layout;
    private NineGridView nineGridView;

    public MyFeedbackListHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_my_feedback_list);
        tvTime = $(R.id.tv_time);
        tvTitle = $(R.id.tv_title);
        tvState = $(R.id.tv_state);
        layout = $(R.id.layout_imgs);
        nineGridView = $(R.id.nineGrid);
    }
    @Override
    public void setData(MyFeedbackListVO data) {
        super.setData(data);
        tvTime.setText(data.getCreateTime());
        tvTitle.setText(data.getFbContent());
        // Only 0 means not yet replied, shown as gray 待回复. Every other value shows 已回复 in the app
        // colour.
        if(data.getReplyStatus()==0){
            tvState.setText("待回复");
            tvState.setTextColor(getContext().getResources().getColor(R.color.colorGray));
        }else {
            tvState.setText("已回复");
            tvState.setTextColor(getContext().getResources().getColor(R.color.app_color));
        }


        // One ImageInfo is built per image id, in list order, through JointImageUrl's small and
        // big URL builders.
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        if (data.getFeedBackImgs() != null  && data.getFeedBackImgs().size() > 0){//有图片

            nineGridView.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.getFeedBackImgs().size(); i++) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(JointImageUrl.smallImageUrl(data.getFeedBackImgs().get(i).getImgID()));
                info.setBigImageUrl(JointImageUrl.bigImageUrl(data.getFeedBackImgs().get(i).getImgID()));
                imageInfo.add(info);
            }
        }else {
            nineGridView.setVisibility(View.GONE);
        }

        // The adapter is set on every bind, with an empty list when the grid is hidden, so no
        // earlier row's images stay attached.
        nineGridView.setAdapter(new NineGridViewClickAdapter(getContext(), imageInfo));
    }
}
