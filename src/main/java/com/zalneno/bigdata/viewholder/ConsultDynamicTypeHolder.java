/*
 * Inflates the consultation category row layout only. setData is not overridden, so nothing from a
 * ServiceInfoTypeVO is written into the views here.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ServiceInfoTypeVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 咨询分类item
 *
 */

public class ConsultDynamicTypeHolder extends BaseViewHolder<ServiceInfoTypeVO> {

    public ConsultDynamicTypeHolder(ViewGroup parent) {
        super(parent, R.layout.item_consult_type);

    }
}
