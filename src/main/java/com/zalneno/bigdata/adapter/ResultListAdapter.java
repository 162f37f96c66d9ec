/*
 * Lists the City entries of a search result as plain text rows, one city_name per row. changeData
 * swaps in a new result list through the base adapter. Row views come from the platform's
 * simple_list_item_1 layout, whose text view is android.R.id.text1.
 */
package com.zalneno.bigdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import chihane.jdaddressselector.model.City;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseAdapter;

import java.util.List;

/**
 * 城市搜索结果: one city name a row.
 */
public class ResultListAdapter extends BaseAdapter<ResultListAdapter.Holder, City> {

    public ResultListAdapter(Context context, List<City> listData) {
        super(context, listData);
    }

    // 替换结果并刷新
    public void changeData(List<City> cities) {
        setListData(cities);
    }

    @Override
    public View buildConvertView(LayoutInflater layoutInflater, ViewGroup parent) {
        return inflate(android.R.layout.simple_list_item_1, parent);
    }

    @Override
    public Holder buildHolder(View convertView) {
        Holder holder = new Holder();
        holder.tvName = (TextView) convertView.findViewById(android.R.id.text1);
        // The colour is set once per new row view here, because it is the same for every city.
        holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.colorFontBlack));
        return holder;
    }

    @Override
    public void bindViewData(Holder holder, City city, int position) {
        holder.tvName.setText(city.city_name);
    }

    static class Holder {
        TextView tvName;
    }
}
