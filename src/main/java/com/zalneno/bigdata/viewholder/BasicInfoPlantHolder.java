/*
 * Shows one planting record (crop, variety, planted area and order amount) with edit and delete
 * buttons. Both buttons report the row's adapter position to an IMyNhbPos callback. The callback,
 * not this holder, decides what editing or deleting does.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.PlantVO;
import com.zalneno.bigdata.interfaces.IMyNhbPos;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class BasicInfoPlantHolder extends BaseViewHolder<PlantVO> {
    private TextView tvType;
    private TextView tvVariety;
    private TextView tvArea;
    private TextView tvNum;
    private TextView tvEdit;
    private TextView tvDel;
    private IMyNhbPos callBack;


    public BasicInfoPlantHolder(ViewGroup parent,IMyNhbPos callBack) {
        super(parent, R.layout.item_basic_info_plant);
        this.callBack = callBack;
        tvType = $(R.id.tv_type);
        tvVariety = $(R.id.tv_variety);
        tvArea = $(R.id.tv_area);
        tvNum = $(R.id.tv_num);
        tvEdit = $(R.id.tv_edit);
        tvDel = $(R.id.tv_del);
    }

    @Override
    public void setData(PlantVO plantVO) {
        super.setData(plantVO);
        tvType.setText(plantVO.getCropName());
        tvVariety.setText(plantVO.getVarietyName());
        // Units are appended through %s, so an area of 12.5 displays as 12.5（亩） and an order of
        // 300 as 300（kg）.
        tvArea.setText(String.format("%s（亩）", plantVO.getPlantArea()));
        tvNum.setText(String.format("%s（kg）", plantVO.getOrderNum()));
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons read the position when tapped rather than capturing it at bind
                // time, so moves after binding are reflected.
                callBack.edit(getAdapterPosition());
            }
        });
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.del(getAdapterPosition());
            }
        });
    }
}
