/*
 * Binds PesticideVO entries into item_pesticide_details_list rows through the project's
 * BaseAdapter, showing the name, pesticide type, prevention target and manufacturer. Each field is
 * null-guarded, so a missing value shows as empty text after its label.
 */
package com.zalneno.bigdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseAdapter;
import com.zalneno.bigdata.entity.PesticideVO;
import com.zalneno.bigdata.viewholder.SimilarPesticideHolder;

import java.util.List;

public class SimilarPesticideAdapter extends BaseAdapter<SimilarPesticideHolder, PesticideVO> {

    public SimilarPesticideAdapter(Context context, List<PesticideVO> listData) {
        super(context, listData);
    }

    @Override
    public View buildConvertView(LayoutInflater layoutInflater, ViewGroup parent) {
        return inflate(R.layout.item_pesticide_details_list, parent);
    }

    @Override
    public SimilarPesticideHolder buildHolder(View convertView) {
        SimilarPesticideHolder holder = new SimilarPesticideHolder();
        // The four text views are found once, when the holder is built.
        holder.title = (TextView) convertView.findViewById(R.id.item_pesticide_list_tv_title);
        holder.type = (TextView) convertView.findViewById(R.id.item_pesticide_list_tv_type);
        holder.controlObject = (TextView) convertView.findViewById(R.id.item_pesticide_list_tv_control_object);
        holder.manufacturer = (TextView) convertView.findViewById(R.id.item_pesticide_list_tv_manufacturer);
        return holder;
    }

    @Override
    public void bindViewData(SimilarPesticideHolder holder, PesticideVO pesticideVO, int position) {
        // The name has no label, only the null guard.
        holder.title.setText(pesticideVO.getName() == null ? "" : pesticideVO.getName());
        // Both the type object and its name are checked; if either is null, the row reads just the
        // label "类型：".
        holder.type.setText(String.format("类型：%s",
                (pesticideVO.getPesticideType() == null || pesticideVO.getPesticideType().getName() == null) ? "" : pesticideVO.getPesticideType().getName()));
        holder.controlObject.setText(String.format("防治对象：%s", pesticideVO.getPrevention() == null ? "" : pesticideVO.getPrevention()));
        // Labels are fixed Chinese prefixes filled in by String.format; a manufacturer value X
        // shows as "厂商：X".
        holder.manufacturer.setText(String.format("厂商：%s", pesticideVO.getManufacturer() != null ? pesticideVO.getManufacturer() : ""));
    }
}
