/*
 * Binds a product card: the first product image, the name, the summary, the price with the
 * currency symbol from resources, and the type name.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ProductInfoVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ProductListHolder extends BaseViewHolder<ProductInfoVO> {
    private SimpleDraweeView ivImage;
    private TextView tvTitle;
    private TextView tvSummary;
    private TextView tvPrice;
    private TextView tvType;

    public ProductListHolder(ViewGroup parent) {
        super(parent, R.layout.item_product);
        ivImage = $(R.id.item_iv_images);
        tvTitle = $(R.id.item_tv_title);
        tvSummary = $(R.id.item_tv_summary);
        tvPrice = $(R.id.item_tv_price);
        tvType = $(R.id.item_tv_type);
    }

    @Override
    public void setData(ProductInfoVO data) {
        super.setData(data);
        // Uses the first image entry when the list is non-null and non-empty; otherwise an empty
        // string is passed to the image loader.
        FrescoUtil.showImageSmall(data.getProductImageList()!=null&&!data.getProductImageList().isEmpty()?data.getProductImageList().get(0).getImage():"",ivImage);
        tvTitle.setText(data.getName());
        tvSummary.setText(data.getSummary());
        // The currency symbol string is prepended, so a price of 12.5 reads as that symbol
        // followed by 12.5.
        tvPrice.setText(getContext().getResources().getString(R.string.RMB)+data.getPrice());
        // getType() must be non-null here, since its name is read without a check.
        tvType.setText(data.getType().getName());
    }
}
