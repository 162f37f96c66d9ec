/*
 * Inflates the item_technologies_type layout for a row and binds no item data, since setData is
 * not overridden.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.TechnologiesTypeVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class TechnologiesTypeHolder extends BaseViewHolder<TechnologiesTypeVO> {

    public TechnologiesTypeHolder(ViewGroup parent) {
        super(parent, R.layout.item_technologies_type);
    }
}
