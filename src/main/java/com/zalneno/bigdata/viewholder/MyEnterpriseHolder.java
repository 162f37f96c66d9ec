/*
 * Shows an enterprise's name and a follow badge whose text, background and colour depend on
 * whether the user already follows it.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.MyEnterpriseVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class MyEnterpriseHolder extends BaseViewHolder<MyEnterpriseVO> {

    private TextView tvName;
    private TextView tvConcern;

    public MyEnterpriseHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_my_enterprise);

        tvName = $(R.id.tv_name);
        tvConcern = $(R.id.tv_concern);
    }

    @Override
    public void setData(MyEnterpriseVO data) {
        super.setData(data);

        tvName.setText(data.getName());
        // Only the exact string "0" shows the red 关注 style. Any other value shows the gray 已关注
        // style.
        if(data.getIsConcern().equals("0")){
            tvConcern.setText("关注");
            tvConcern.setBackgroundResource(R.drawable.shape_red_radius_12dp);
            tvConcern.setTextColor(getContext().getResources().getColor(R.color.colorRed));
        }else {
            tvConcern.setText("已关注");
            tvConcern.setBackgroundResource(R.drawable.shape_gray_d_radius_12dp);
            tvConcern.setTextColor(getContext().getResources().getColor(R.color.colorFontLightGrayD));
        }


    }
}
