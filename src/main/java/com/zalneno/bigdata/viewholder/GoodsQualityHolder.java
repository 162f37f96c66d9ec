/*
 * Binds a GoodsVO into one recycler row of the merchant goods-quality layout, loading its image
 * through FrescoUtil's small-image path and showing its title.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.GoodsVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 商品质量 holder
 */
public class GoodsQualityHolder extends BaseViewHolder<GoodsVO> {

    private SimpleDraweeView itemGoodsQualitySdv;
    private TextView itemGoodsQualityTvTitle;

    public GoodsQualityHolder(ViewGroup parent) {
        super(parent, R.layout.item_merchant_goods_quality);
        itemGoodsQualitySdv = $(R.id.item_goods_quality_sdv);
        itemGoodsQualityTvTitle = $(R.id.item_goods_quality_tv_title);


    }

    @Override
    public void setData(final GoodsVO data) {
        super.setData(data);
        FrescoUtil.showImageSmall(data.getImages() == null ? "" : data.getImages(), itemGoodsQualitySdv);
        // A null title is shown as an empty string, which also clears whatever title this recycled
        // view showed for its previous item.
        itemGoodsQualityTvTitle.setText(data.getTitle() == null ? "" : data.getTitle());

    }

}
