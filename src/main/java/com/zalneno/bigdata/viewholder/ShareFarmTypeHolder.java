/*
 * Binds one category name to a selectable row and colours it with the app colour when the category
 * is checked, or black otherwise.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ShareFarmTypeVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ShareFarmTypeHolder extends BaseViewHolder<ShareFarmTypeVO> {

    private TextView tvName;

    public ShareFarmTypeHolder(ViewGroup parent) {
        super(parent, R.layout.item_information_type);
        tvName = $(R.id.tv_name);
    }

    @Override
    public void setData(ShareFarmTypeVO data) {
        super.setData(data);

        // Concatenating with "" turns a null name into the text "null" rather than throwing.
        tvName.setText(""+data.getName());
        // Both branches set a colour, so a recycled row never keeps the highlight of a previously
        // checked category.
        if( data.isChecked() ){
            tvName.setTextColor( getContext().getResources().getColor(R.color.app_color));
        }else {
            tvName.setTextColor( getContext().getResources().getColor(R.color.colorFontBlack));
        }

    }
}
