/*
 * Binds a video-list row for an AnswerVO by inflating item_fg_video_list and looking up its
 * thumbnail, title, source and date views once in the constructor.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.AnswerVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class VideoListHolder extends BaseViewHolder<AnswerVO> {

    private SimpleDraweeView sdvVideoImage;
    private TextView tvVideoTitle;
    private TextView tvVideoFrom;
    private TextView tvVideoDate;

    public VideoListHolder(ViewGroup parent) {
        super(parent, R.layout.item_fg_video_list);
        sdvVideoImage = $(R.id.item_fg_video_list_sdv_video);
        tvVideoTitle = $(R.id.item_fg_video_list_tv_title);
        tvVideoFrom = $(R.id.item_fg_video_list_tv_from);
        tvVideoDate = $(R.id.item_fg_video_list_tv_date);
    }
    @Override
    public void setData(final AnswerVO data) {
        super.setData(data);
        // Each view gets an empty URL or empty text, so a recycled row shows none of its previous
        // values, and the rows look the same whatever item is bound.
        FrescoUtil.showImageSmall("", sdvVideoImage);
        tvVideoTitle.setText("");
        tvVideoFrom.setText("");
        tvVideoDate.setText("");
    }

}
