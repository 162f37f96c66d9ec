/*
 * Binds a phase header row that shows only the phase start time.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.PlanProductVO;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class PlantFatherHolder extends BaseViewHolder<PlanProductVO.ProductStandardBean.PhaseMsgInfosBean> {
    private TextView tvDate;
    public PlantFatherHolder(ViewGroup parent) {
        super(parent, R.layout.item_plant_father);
        tvDate = $(R.id.tv_date);
    }

    @Override
    public void setData(PlanProductVO.ProductStandardBean.PhaseMsgInfosBean data) {
        super.setData(data);
        // An empty or missing start time is shown as an empty string, so the view never reads
        // "null" and old text from a recycled row is cleared.
        tvDate.setText(StringUtil.isStrEmpty(data.getStartTime()) ? "" : data.getStartTime());
    }
}
