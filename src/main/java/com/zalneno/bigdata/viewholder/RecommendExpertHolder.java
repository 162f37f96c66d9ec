/*
 * Binds a recommended expert tile, loading the expert's photo through FrescoUtil into a drawee
 * view and showing the expert's name under it.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ExpertNewVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * <p>
 * 描述：推荐专家
 */
public class RecommendExpertHolder extends BaseViewHolder<ExpertNewVO> {
    private SimpleDraweeView ivImage;
    private TextView tvExpertName;

    public RecommendExpertHolder(ViewGroup parent) {
        super(parent, R.layout.item_recommend_experts);
        ivImage = $(R.id.item_recommend_sdv_head);
        tvExpertName = $(R.id.item_recommend_tv_name);
    }

    @Override
    public void setData(ExpertNewVO data) {
        super.setData(data);
        // A null photo address is replaced with an empty string before FrescoUtil.showImageSmall
        // is called, and a null name shows blank instead of the text "null".
        FrescoUtil.showImageSmall(data.getPhoto() != null ? data.getPhoto() : "", ivImage);
        tvExpertName.setText(data.getExpertName() != null ? data.getExpertName() : "");
    }
}
