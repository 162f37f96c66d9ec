/*
 * Builds the same price row, from the same layout, as the first price tab holder, but from the
 * newer value type. The region text takes the place of the province name, and both text fields go
 * through string concatenation, so null values appear as "null".
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.PriceTabV2VO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class PriceTabV2Holder extends BaseViewHolder<PriceTabV2VO> {


    private TextView priceTabProvince;
    private TextView priceTabPerDayPrice;
    private TextView priceTabHighsLows;

    public PriceTabV2Holder(ViewGroup parent) {
        super(parent, R.layout.item_price_tab);

        priceTabProvince = $(R.id.price_tab_province);
        priceTabPerDayPrice = $(R.id.price_tab_perDayPrice);
        priceTabHighsLows = $(R.id.price_tab_highsLows);
    }

    @Override
    public void setData(PriceTabV2VO data) {
        super.setData(data);
        priceTabProvince.setText(""+data.getRegionInfo());
        priceTabPerDayPrice.setText(""+data.getPerDayPrice());
        // "0" shows the steady label in orange. "1" shows the range with a percent sign in green,
        // and "2" adds a leading plus in red, so a range of 1.2 reads "1.2%" or "+1.2%". Other
        // codes leave the cell unchanged, and a null code throws.
        switch (data.getHighsLows()) {
            case "0":
                //平稳
                priceTabHighsLows.setTextColor(getContext().getResources().getColor(R.color.colorOrange));
                priceTabHighsLows.setText("平稳");
                break;
            case "1":
                priceTabHighsLows.setTextColor(getContext().getResources().getColor(R.color.colorGreen));
                priceTabHighsLows.setText(data.getHighsLowsRange() + "%");
                break;
            case "2":
                priceTabHighsLows.setTextColor(getContext().getResources().getColor(R.color.colorRed));
                priceTabHighsLows.setText("+" + data.getHighsLowsRange() + "%");
                break;
        }
    }
}
