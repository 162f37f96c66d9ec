/*
 * Holds a single name view for a pest or disease list row; setData writes the item's pest or
 * disease name into it on each bind.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.PestListVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class PestListHolder extends BaseViewHolder<PestListVO> {

	private TextView tvName;

	public PestListHolder(ViewGroup parent) {
		super(parent, R.layout.item_pest_list);

		tvName = $(R.id.tv_name);
	}

	@Override
	public void setData(PestListVO data) {
		super.setData(data);
		tvName.setText(data.getDiseasePestName());
	}
}
