/*
 * Binds a production standard choice tile: its name, a checked or unchecked tick icon, and one of
 * three background pictures chosen by position.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ProductStandardVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class SelectProductionHolder extends BaseViewHolder<ProductStandardVO> {

    private TextView tvName;
    private ImageView ivCheck, ivBg;

    public SelectProductionHolder(ViewGroup parent) {
        super(parent, R.layout.item_select_production);
        tvName = $(R.id.tv_name);
        ivCheck = $(R.id.iv_check);
        ivBg = $(R.id.iv_bg);
    }

    @Override
    public void setData(final ProductStandardVO data) {
        super.setData(data);
        // Prefixing "" turns the name into a string, so a null name shows the text "null".
        tvName.setText("" + data.getName());
        // Both states set an icon, so a recycled tile never keeps the previous item's tick.
        if (data.isChecked()) {
            ivCheck.setImageResource(R.drawable.ic_check_t);
        } else {
            ivCheck.setImageResource(R.drawable.ic_check_f);
        }
        // Backgrounds cycle 1, 2, 3 down the list; position 5 gives 5 % 3 = 2 and uses
        // bg_select_production3.
        switch (getAdapterPosition() % 3) {
            case 0:
                ivBg.setBackgroundResource(R.drawable.bg_select_production1);
                break;
            case 1:
                ivBg.setBackgroundResource(R.drawable.bg_select_production2);
                break;
            case 2:
                ivBg.setBackgroundResource(R.drawable.bg_select_production3);
                break;
        }
    }
}
