/*
 * Binds one farm operation row, writing its name and date into two text views.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.PlanProductVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class PlantChildHolder extends BaseViewHolder<PlanProductVO.FarmOperationBean> {
    private TextView tvName;
    private TextView tvTime;
    public PlantChildHolder(ViewGroup parent) {
        super(parent, R.layout.item_plant_child);
        tvName=$(R.id.tv_name);
        tvTime=$(R.id.tv_time);
    }

    @Override
    public void setData(PlanProductVO.FarmOperationBean data) {
        super.setData(data);
        // Prefixing with an empty string turns null values into the text "null" rather than
        // failing.
        tvName.setText(""+data.getFarmName());
        tvTime.setText(""+data.getFarmDate());
    }
}
