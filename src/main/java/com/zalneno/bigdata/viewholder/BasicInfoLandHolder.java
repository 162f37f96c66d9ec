/*
 * Lists one land parcel by name and forwards taps on its edit icon to an ICallBackPos with the
 * row's adapter position.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.LandVO;
import com.zalneno.bigdata.interfaces.ICallBackPos;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class BasicInfoLandHolder extends BaseViewHolder<LandVO> {
    private TextView tvName;
    private ImageView imgEdit;
    private ICallBackPos iCallBackPos;

    public BasicInfoLandHolder(ViewGroup parent,ICallBackPos iCallBackPos) {
        super(parent, R.layout.item_basic_info_land);
        this.iCallBackPos = iCallBackPos;
        tvName = $(R.id.tv_name);
        imgEdit = $(R.id.img_edit);
    }

    @Override
    public void setData(LandVO landVO) {
        super.setData(landVO);
        tvName.setText(landVO.getLandParcelName());
        // The listener is replaced on each bind but captures no data. The position is looked up at
        // tap time and can be -1 (NO_POSITION) when the row has no current adapter position.
        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iCallBackPos.clickOk(getAdapterPosition());
            }
        });
    }
}
