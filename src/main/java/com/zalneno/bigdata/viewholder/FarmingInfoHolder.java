/*
 * Binds a news item to an information list row: setData loads the picture through FrescoUtil and
 * writes the service type name, author, title and publish date.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.FarmingInfoListVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * Description：资讯列表
 */
public class FarmingInfoHolder extends BaseViewHolder<FarmingInfoListVO> {

    private SimpleDraweeView ivPicture;
    private TextView tvTitle;
    private TextView tvType;
    private TextView tvAuthor;
    private TextView tvTime;

    public FarmingInfoHolder(ViewGroup parent) {
        super(parent, R.layout.item_information_list);

        ivPicture = $(R.id.sdv_images);
        tvTitle = $(R.id.tv_title);
        tvType = $(R.id.tv_type);
        tvAuthor = $(R.id.tv_author);
        tvTime = $(R.id.tv_time);
    }

    @Override
    public void setData(FarmingInfoListVO data) {
        super.setData(data);

        FrescoUtil.showImageSmall(data.getImg(), ivPicture);
        // Without a service type object, the row shows the fixed 农科专家 label instead of a type
        // name.
        if (data.getAgriServiceType() != null) {
            tvType.setText("" + data.getAgriServiceType().getAgriserviceTypeName());
        } else {
            tvType.setText("农科专家");
        }
        // Joining with an empty string turns each value into text, so a null field shows as the
        // word null.
        tvAuthor.setText("" + data.getAuthor());
        tvTitle.setText("" + data.getTitle());
        tvTime.setText("" + data.getPublishDate());
    }
}
