/*
 * Renders one data-mall product row from a DataMallVO with its image, title, summary text,
 * formatted price and resource type. It also declares a listener interface with item-click and
 * add-to-cart callbacks, and setOnDelListener stores one such listener in a field.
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
 * 热门产品 Holder
 */
public class HotProductHolder extends BaseViewHolder<DataMallVO> {
    private SimpleDraweeView ivImage;
    private TextView tvTitle;
    private TextView tvSummary;
    private TextView tvPrice;
    private TextView tvType;
    private HotProductHolder.onSwipeListener mOnSwipeListener;

    public HotProductHolder(ViewGroup parent) {
        super(parent, R.layout.item_data_mall_list);
        ivImage = $(R.id.item_iv_images);
        tvTitle = $(R.id.item_tv_title);
        tvSummary = $(R.id.item_tv_summary);
        tvPrice = $(R.id.item_tv_price);
        tvType = $(R.id.item_tv_type);
    }

    @Override
    public void setData(final DataMallVO data) {
        super.setData(data);
        FrescoUtil.showImageSmall(data.getImages() == null ? "" : data.getImages(), ivImage);
        tvTitle.setText(data.getTitle() == null ? "" : data.getTitle());
        tvSummary.setText(data.getSummary() == null ? "" : data.getIntroduce());
        // The price always starts with "￥ ". A null amount leaves only that prefix; otherwise
        // Utils.formatPrice formats the amount before it is inserted.
        tvPrice.setText(String.format("￥ %s", data.getAmount_num() == null ? "" : Utils.formatPrice(data.getAmount_num())));
        tvType.setText(data.getResourceType() == null ? "" : data.getResourceType());
    }

    public void setOnDelListener(HotProductHolder.onSwipeListener mOnDelListener) {
        mOnSwipeListener = mOnDelListener;
    }

    /**
     * Both callbacks take the item's position in the list rather than the item itself.
     */
    public interface onSwipeListener {
        void onItemClick(int pos);

        void onAddCart(int pos);
    }

}
