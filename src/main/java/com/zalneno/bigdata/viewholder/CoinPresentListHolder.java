/*
 * Shows one gift-shop item: a mid-size image loaded through FrescoUtil, the title, the stock count
 * and a price block. That block switches between a single price and an activity price shown next
 * to the regular price, which is struck through. Whether the activity price string is empty picks
 * the branch.
 */
package com.zalneno.bigdata.viewholder;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.CoinPresentVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 礼品商城
 */

public class CoinPresentListHolder extends BaseViewHolder<CoinPresentVO> {

    private SimpleDraweeView ivImage;
    private TextView tvTitle;
    private TextView tvPrice;
    private TextView tvNum;
    private TextView tvOriginalPrice;

    public CoinPresentListHolder(ViewGroup parent) {
        super(parent, R.layout.item_coin_present);
        ivImage = $(R.id.item_iv_images);
        tvTitle = $(R.id.item_tv_title);
        tvPrice = $(R.id.item_tv_price);
        tvNum = $(R.id.item_tv_num);
        tvOriginalPrice = $(R.id.item_tv_original_price);
    }

    @Override
    public void setData(CoinPresentVO data) {
        super.setData(data);
        // A null image is passed on as an empty string, so FrescoUtil is never handed null.
        FrescoUtil.showImageMid(data.getImage() != null ? data.getImage() : "", ivImage);
        tvTitle.setText(data.getName() + "");
        tvNum.setText("库存：" + data.getSurplusAmount());
        if (StringUtil.isStrEmpty(data.getActivityPrice())) {
            // Hiding the original price here matters for recycled holders whose previous item
            // showed one.
            tvOriginalPrice.setVisibility(View.GONE);
            tvPrice.setText(data.getPrice() + "");
        } else {
            tvOriginalPrice.setText(data.getPrice() + "农币");
            tvPrice.setText(data.getActivityPrice() + "");
            tvOriginalPrice.setVisibility(View.VISIBLE);
            // setFlags replaces every paint flag with strike-through alone, so anti-aliasing has
            // to be switched back on by the next line; swapping the two calls would lose it.
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvOriginalPrice.getPaint().setAntiAlias(true);
        }
    }
}
