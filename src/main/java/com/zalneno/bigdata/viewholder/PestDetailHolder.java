/*
 * Fills one pesticide row with its name, type, control targets and manufacturer, each under a
 * fixed label. Every missing value, including a missing type object or type name, is shown as an
 * empty string after its label.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.PesticideVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class PestDetailHolder extends BaseViewHolder<PesticideVO>{

	public TextView title;
	public TextView type;
	public TextView controlObject;
	public TextView manufacturer;

	public PestDetailHolder(ViewGroup parent) {
		super(parent, R.layout.item_pesticide_details_list);

		title = $(R.id.item_pesticide_list_tv_title);
		type = $(R.id.item_pesticide_list_tv_type);
		controlObject = $(R.id.item_pesticide_list_tv_control_object);
		manufacturer = $(R.id.item_pesticide_list_tv_manufacturer);

	}

	@Override
	public void setData(PesticideVO data) {
		super.setData(data);

		title.setText(data.getName()==null?"":data.getName());
		// The nested check covers both a null type object and a type whose name is null.
		type.setText(String.format("类型：%s", (data.getPesticideType()==null?"":
				(data.getPesticideType().getName()==null?"":data.getPesticideType().getName()))));
		controlObject.setText(String.format("防治对象：%s",(data.getPrevention()==null?"":data.getPrevention())));
		manufacturer.setText(String.format("厂商：%s",(data.getManufacturer()==null?"":data.getManufacturer())));
	}
}
