/*
 * Fills a goods list row from a GoodsVO. The image goes through FrescoUtil at small size, and the
 * title, introduction, amount and resource type are set as text.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.GoodsVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class GoodsAllHolder extends BaseViewHolder<GoodsVO> {

    private SimpleDraweeView itemGoodsAllSdv;
    private TextView itemGoodsAllTvTitle;
    private TextView itemGoodsAllTvIntro;
    private TextView itemGoodsAllTvRmbPrice;
    private TextView itemGoodsAllTvType;

    public GoodsAllHolder(ViewGroup parent) {
        super(parent, R.layout.item_merchant_goods_all);
        itemGoodsAllSdv = $(R.id.item_goods_all_sdv);
        itemGoodsAllTvTitle = $(R.id.item_goods_all_tv_title);
        itemGoodsAllTvIntro = $(R.id.item_goods_all_tv_intro);
        itemGoodsAllTvRmbPrice = $(R.id.item_goods_all_tv_rmb_price);
        itemGoodsAllTvType = $(R.id.item_goods_all_tv_type);
    }

    @Override
    public void setData(GoodsVO data) {
        // Every field below is null-checked, so a recycled row always overwrites the previous
        // goods' text instead of showing "null".
        super.setData(data);

        // A missing image path is passed to FrescoUtil as "" rather than null.
        FrescoUtil.showImageSmall(data.getImages() != null?data.getImages():"",itemGoodsAllSdv);
        itemGoodsAllTvIntro.setText(data.getIntroduce() != null?data.getIntroduce():"");
        itemGoodsAllTvTitle.setText(data.getTitle()!=null?data.getTitle():"");
        // The amount is shown exactly as the returned string, with no formatting here.
        itemGoodsAllTvRmbPrice.setText(data.getAmount_num() != null?data.getAmount_num():"");
        itemGoodsAllTvType.setText(data.getResourceType() != null? data.getResourceType() : "");
    }
}
