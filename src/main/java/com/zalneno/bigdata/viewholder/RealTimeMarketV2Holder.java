/*
 * Binds one county price entry: the type name, the comment text, the average price joined with its
 * unit, and a divider view whose visibility is set on every bind.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.PriceCountyDataVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class RealTimeMarketV2Holder extends BaseViewHolder<PriceCountyDataVO.CountyDataListBean> {


    private TextView tvName;
    private TextView tvSize;
    private TextView tvPrice;
    private View view;

    public RealTimeMarketV2Holder(ViewGroup parent) {
        super(parent, R.layout.item_city_type_v2);

        tvName = $(R.id.item_tv_city_type);
        tvSize = $(R.id.item_tv_size);
        tvPrice = $(R.id.item_tv_city_price);
        view=$(R.id.item_city_view);

    }

    @Override
    public void setData(PriceCountyDataVO.CountyDataListBean data) {
        super.setData(data);
        tvName.setText(data.getTypeName());
        // The unit is appended with no space, so 2.5 and "kg" read "2.5kg".
        tvPrice.setText((data.getAveragePrice()) + data.getPriceUnit());
        tvSize.setText("" + data.getComment());
        // The divider is hidden only when the adapter's item count equals this holder's adapter
        // position, and shown otherwise. Both branches run, so a recycled row does not carry over
        // the hidden state.
        if (getOwnerAdapter().getItemCount() == getAdapterPosition()) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
