/*
 * Binds an information type to a row whose text color marks whether that type is selected.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.FarmingInfoTypeVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * Description：资讯类型
 */
public class FarmingInfoTypeHolder extends BaseViewHolder<FarmingInfoTypeVO> {

    private TextView tvName;

    public FarmingInfoTypeHolder(ViewGroup parent) {
        super(parent, R.layout.item_information_type);

        tvName = $(R.id.tv_name);
    }

    @Override
    public void setData(FarmingInfoTypeVO data) {
        super.setData(data);

        tvName.setText("" + data.getAgriserviceTypeName());
        // The item's checked flag picks the app color, and unchecked items use black. Both
        // branches set a color, so a reused row never keeps the color of the item it showed
        // before.
        if (data.isChecked()) {
            tvName.setTextColor(getContext().getResources().getColor(R.color.app_color));
        } else {
            tvName.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
        }
    }
}
