/*
 * Binds a training-type row by inflating item_train_type only; no views are filled, so each row
 * shows the layout's defaults.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ServiceInfoTypeVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class TrainTypeHolder extends BaseViewHolder<ServiceInfoTypeVO> {
    public TrainTypeHolder(ViewGroup parent) {
        super(parent, R.layout.item_train_type);

    }
}
