/*
 * Draws one farm operation as a timeline entry: a dot, connector views above and below it, and
 * name and date text. Three item fields drive the look. The dot flag picks green or gray, the line
 * code picks which connectors show, and the current-operation flag picks the text colour. Each
 * branch sets every view it touches, so a recycled row does not keep the old state.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.PlanProductVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class PlantChildHolderV2 extends BaseViewHolder<PlanProductVO.FarmOperationBean> {
    private TextView tvName;
    private TextView tvTime;
    private View vTop;
    private View vBottom;
    private ImageView ivDot;

    public PlantChildHolderV2(ViewGroup parent) {
        super(parent, R.layout.item_plant_child_v2);
        tvName = $(R.id.tv_name);
        tvTime = $(R.id.tv_time);
        vTop = $(R.id.view_top);
        vBottom = $(R.id.view_bottom);
        ivDot = $(R.id.iv_dot);
    }

    @Override
    public void setData(PlanProductVO.FarmOperationBean data) {
        super.setData(data);
        // True gives the green dot; false gives the gray one.
        if (data.isDotColor()) {
            ivDot.setImageResource(R.drawable.ic_green_dot);
        } else {
            ivDot.setImageResource(R.drawable.ic_gray_dot);
        }
        // 0 hides the upper connector, 1 hides the lower one, 2 shows both and 3 hides both. Any
        // other value leaves the visibility from the previous bind.
        switch (data.getLine()) {
            case 0:
                vTop.setVisibility(View.INVISIBLE);
                vBottom.setVisibility(View.VISIBLE);
                break;
            case 1:
                vTop.setVisibility(View.VISIBLE);
                vBottom.setVisibility(View.INVISIBLE);
                break;
            case 2:
                vTop.setVisibility(View.VISIBLE);
                vBottom.setVisibility(View.VISIBLE);
                break;
            case 3:
                vTop.setVisibility(View.INVISIBLE);
                vBottom.setVisibility(View.INVISIBLE);
                break;
        }
        // Both texts share one colour, so the current operation is highlighted as a whole.
        if(data.isCurOper()){
            tvName.setTextColor(getContext().getResources().getColor(R.color.app_color));
            tvTime.setTextColor(getContext().getResources().getColor(R.color.app_color));
        }else {
            tvName.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
            tvTime.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
        }
        tvName.setText("" + data.getFarmName());
        tvTime.setText("" + data.getFarmDate());
    }
}
