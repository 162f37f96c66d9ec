/*
 * Binds one farm operation to a row in item_farming_name. The constructor finds the tv_operation
 * view once, and setData writes the operation's name into it on every bind.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.PlanProductVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * desc:操作分类
 */
public class FarmingNameHolder extends BaseViewHolder<PlanProductVO.FarmOperationBean> {

    private TextView tvName;

    public FarmingNameHolder(ViewGroup parent) {
        super(parent, R.layout.item_farming_name);
        tvName = $(R.id.tv_operation);
    }

    @Override
    public void setData(PlanProductVO.FarmOperationBean data) {
        super.setData(data);
        tvName.setText(data.getFarmName());
    }
}
