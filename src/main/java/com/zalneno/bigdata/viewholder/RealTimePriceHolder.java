/*
 * Binds a real-time price list row. It fills in the product name, the origin code name, the price
 * title, the unit and the high and low prices, and puts a fixed fallback text wherever a field is
 * null.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.RealTimePriceVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.text.DecimalFormat;

/**
 * <p/>
 * 描述：实时价格列表ViewHolder
 */
public class RealTimePriceHolder extends BaseViewHolder<RealTimePriceVO> {

    private TextView itemRealPriceTvName;
    private TextView itemRealPriceTvSave;
    private TextView itemRealPriceTvBagging;
    private TextView itemRealPriceTvSize;
    private TextView itemRealPriceTvHighest;
    private TextView itemRealPriceTvLowest;
    private TextView tvPriceUnit;

    public RealTimePriceHolder(ViewGroup parent) {
        super(parent, R.layout.item_real_time_price);
        itemRealPriceTvName = $(R.id.item_real_price_tv_name);
        itemRealPriceTvSave = $(R.id.item_real_price_tv_save);
        itemRealPriceTvBagging = $(R.id.item_real_price_tv_bagging);
        itemRealPriceTvSize = $(R.id.item_real_price_tv_size);
        itemRealPriceTvHighest = $(R.id.item_real_price_tv_highest);
        itemRealPriceTvLowest = $(R.id.item_real_price_tv_lowest);
        tvPriceUnit = $(R.id.item_real_price_tv_price);
    }

    @Override
    public void setData(RealTimePriceVO data) {
        super.setData(data);
        // The "#.00" pattern always gives two decimals, so a high price of 12.5 shows as "最高12.50"
        // and a low of 3 as "最低3.00"; a new formatter is built on every bind.
        DecimalFormat df = new DecimalFormat("#.00");
        itemRealPriceTvName.setText(data.getFarmProductName() == null ? "无" : data.getFarmProductName());
        // The name is shown only if both the code object and its name are non-null; if either is
        // null, the row shows "无" (none).
        itemRealPriceTvSave.setText(data.getProduceCode() != null && data.getProduceCode().getName() != null ? data.getProduceCode().getName() : "无");
        // A null title is replaced by the prompt "点击查看详情" (tap to see details).
        itemRealPriceTvBagging.setText(data.getPriceTitle() == null ? "点击查看详情" : data.getPriceTitle());
        // A null unit defaults to "元/斤", yuan per jin.
        tvPriceUnit.setText(data.getPriceUnit() == null ? "元/斤" : data.getPriceUnit());
        itemRealPriceTvHighest.setText("最高" + df.format(data.getHighPrice()));
        itemRealPriceTvLowest.setText("最低" + df.format(data.getLowPrice()));
    }
}
