/*
 * Binds an AgrListVO row with its thumbnail, name and praise count followed by its label.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.AgrListVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class AgrListHolder extends BaseViewHolder<AgrListVO> {
    private SimpleDraweeView ivPicture = $(R.id.sdv_images);
    private TextView tvTitle = $(R.id.tv_title);
    private TextView tvPraise = $(R.id.tv_praise);

    public AgrListHolder(ViewGroup parent) {
        super(parent, R.layout.item_agr_list);
    }

    @Override
    public void setData(AgrListVO data) {
        super.setData(data);
        FrescoUtil.showImageSmall(data.getImgId(), ivPicture);
        tvTitle.setText(data.getNewAgriName());
        // The count is joined to the label as a string, so a null count would show as the text
        // "null".
        tvPraise.setText(data.getPraiseNum() + "赞同");
    }


}
