/*
 * Binds an AgrTypeVO's second-level name and colours it to show whether it is selected.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.AgrTypeVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class AgrTypeHolder extends BaseViewHolder<AgrTypeVO> {

    private TextView tv_name = $(R.id.tv_name);

    public AgrTypeHolder(ViewGroup parent) {
        super(parent, R.layout.item_information_type);
    }

    @Override
    public void setData(AgrTypeVO data) {
        super.setData(data);

        tv_name.setText(data.getTowLevelName());

        // Both branches set a colour, so a reused view never keeps the colour of a row it showed
        // earlier.
        if (data.isChecked()){
            tv_name.setTextColor( getContext().getResources().getColor(R.color.app_color));
        }else{
            tv_name.setTextColor( getContext().getResources().getColor(R.color.colorFontBlack));
        }
    }
}
