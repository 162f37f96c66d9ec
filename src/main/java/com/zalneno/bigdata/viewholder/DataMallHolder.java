/*
 * Presents one data-mall product card: a small image, the title, the summary text, a price
 * formatted by Utils.formatPrice behind a yuan sign, and the resource type. Each null field is
 * shown as an empty string. A listener can be stored through setOnDelListener, but setData itself
 * attaches no click handling.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.DataMallVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 数据超市
 */

public class DataMallHolder extends BaseViewHolder<DataMallVO> {

    private SimpleDraweeView ivImage;
    private TextView tvTitle;
    private TextView tvSummary;
    private TextView tvPrice;
    private TextView tvType;

    private onSwipeListener mOnSwipeListener;

    public DataMallHolder(ViewGroup parent) {
        super(parent, R.layout.item_data_mall_list);
        ivImage = $(R.id.item_iv_images);
        tvTitle = $(R.id.item_tv_title);
        tvSummary = $(R.id.item_tv_summary);
        tvPrice = $(R.id.item_tv_price);
        tvType = $(R.id.item_tv_type);
    }

    @Override
    public void setData(DataMallVO data) {
        super.setData(data);
        FrescoUtil.showImageSmall(data.getImages() != null ? data.getImages() : "", ivImage);
        tvTitle.setText(data.getTitle() != null ? data.getTitle() : "");
        tvSummary.setText(data.getSummary() != null ? data.getIntroduce() : "");
        // When amount_num is null the price text becomes "￥ " with nothing after it; otherwise the
        // formatted amount fills the %s slot.
        tvPrice.setText(String.format("￥ %s",
                data.getAmount_num() != null ? Utils.formatPrice(data.getAmount_num()) : ""));
        tvType.setText(data.getResourceType() != null ? data.getResourceType() : "");

    }

    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    /**
     * Callback contract for a row click and an add-to-cart action, each given the row position.
     */
    public interface onSwipeListener {

        void onItemClick(int pos);

        void onAddCart(int pos);

    }
}
