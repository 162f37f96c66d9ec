/*
 * Binds one real-time price detail row, showing the record's date and its low-to-high price range,
 * and stripes the row background by adapter position.
 */
package com.zalneno.bigdata.viewholder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.RealTimeListVO;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * <p>描述：实时价格数据详情
 * <p>
 * 1.实时价格数据详情
 */
public class RealTimePriceDataDetailsHolder extends BaseViewHolder<RealTimeListVO> {

    private TextView tvDataDetailsDate;
    private TextView tvDataDetailsPrice;
    private RelativeLayout layoutRelative;

    public RealTimePriceDataDetailsHolder(ViewGroup parent) {
        super(parent, R.layout.item_real_time_price_data_details);
        tvDataDetailsDate = $(R.id.item_real_data_details_tv_date);
        tvDataDetailsPrice = $(R.id.item_real_data_details_tv_price);
        layoutRelative = $(R.id.item_layout_real_time_price_data_details);
    }

    @Override
    public void setData(RealTimeListVO data) {
        super.setData(data);
        // Even positions get the bar background colour and odd ones white, so neighbouring rows
        // alternate. When the holder has no position, getAdapterPosition returns -1, and -1 % 2 is
        // -1 in Java, so that case takes the white branch.
        if (getAdapterPosition() % 2 == 0) {
            layoutRelative.setBackgroundColor(getContext().getResources().getColor(R.color.app_activity_bar_background));
        } else {
            layoutRelative.setBackgroundColor(getContext().getResources().getColor(R.color.colorWhite));
        }
        // An empty or null date shows blank instead of being passed to DateUtil; any other value
        // is re-rendered in the YYYY_MM_DD_EN style.
        tvDataDetailsDate.setText(TextUtils.isEmpty(data.getDate()) ? "" : DateUtil.StringToString(data.getDate(),
                DateStyle.YYYY_MM_DD_EN));
        // Both yuan signs are always printed, so a missing low price with a high of 12 gives "￥ -
        // ￥" followed by Utils.formatPrice's rendering of 12.
        tvDataDetailsPrice.setText(String.format("￥%s - ￥%s",
                TextUtils.isEmpty(data.getLowPrice()) ? "" : Utils.formatPrice(data.getLowPrice()),
                TextUtils.isEmpty(data.getHighPrice()) ? "" : Utils.formatPrice
                        (data.getHighPrice())));
    }
}
