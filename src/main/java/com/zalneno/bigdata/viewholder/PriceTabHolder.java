/*
 * Shows one province's price row: the province name, the daily price and a trend cell. The trend
 * code decides both the colour and the text of the trend cell.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.PriceTabVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class PriceTabHolder extends BaseViewHolder<PriceTabVO> {


    private TextView priceTabProvince;
    private TextView priceTabPerDayPrice;
    private TextView priceTabHighsLows;

    public PriceTabHolder(ViewGroup parent) {
        super(parent, R.layout.item_price_tab);

        priceTabProvince = $(R.id.price_tab_province);
        priceTabPerDayPrice = $(R.id.price_tab_perDayPrice);
        priceTabHighsLows = $(R.id.price_tab_highsLows);
    }

    @Override
    public void setData(PriceTabVO data) {
        super.setData(data);
        priceTabProvince.setText(data.getProvinceName());
        priceTabPerDayPrice.setText(data.getPerDayPrice());
        // "0" shows the steady label in orange. "1" shows the range plus a percent sign in green,
        // and "2" shows it with a leading plus in red, so a range of 3.5 reads "3.5%" or "+3.5%".
        // Any other code leaves the cell as the previous bind left it, and a null code throws
        // because a String switch calls hashCode.
        switch (data.getHighsLows()){
            case "0":
                //平稳
                priceTabHighsLows.setTextColor(getContext().getResources().getColor(R.color.colorOrange));
                priceTabHighsLows.setText("平稳");
                break;
            case "1":
                priceTabHighsLows.setTextColor(getContext().getResources().getColor(R.color.colorGreen));
                priceTabHighsLows.setText(data.getHighsLowsRange()+"%");
                break;
            case "2":
                priceTabHighsLows.setTextColor(getContext().getResources().getColor(R.color.colorRed));
                priceTabHighsLows.setText("+"+data.getHighsLowsRange()+"%");
                break;
        }
    }
}
