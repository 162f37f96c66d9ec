/*
 * Lists crop categories by name in item_mall_type rows and keeps one row highlighted. The base
 * adapter drives each row: buildConvertView inflates it, buildHolder caches its text view, and
 * bindViewData writes the name. bindViewData picks the background by comparing the row's position
 * with selectPosition, so the highlight changes only through setSelectPosition and its full
 * refresh.
 */
package com.zalneno.bigdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseAdapter;
import com.zalneno.bigdata.entity.TypeTempVO;

import java.util.List;

/**
 * 作物分类（一级）: the crop categories of the real-time price drawer. The row at the selected position
 * (setSelectPosition, -1 for none) is highlighted.
 */
public class CropFirstAdapter extends BaseAdapter<CropFirstAdapter.Holder, TypeTempVO> {

    /**
     * Kept across setDatas, so the same index stays highlighted when the list is replaced.
     */
    private int selectPosition = -1;

    public CropFirstAdapter(Context context, List<TypeTempVO> listData) {
        super(context, listData);
    }

    public void setSelectPosition(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    // 替换数据并刷新
    public void setDatas(List<TypeTempVO> datas) {
        setListData(datas);
    }

    @Override
    public View buildConvertView(LayoutInflater layoutInflater, ViewGroup parent) {
        return inflate(R.layout.item_mall_type, parent);
    }

    @Override
    public Holder buildHolder(View convertView) {
        Holder holder = new Holder();
        holder.tvType = (TextView) convertView.findViewById(R.id.item_tv_type);
        return holder;
    }

    @Override
    public void bindViewData(Holder holder, TypeTempVO data, int position) {
        holder.tvType.setText(data.getName());
        // Both branches set a background, so a recycled row never keeps the highlight of the
        // position it showed before.
        holder.tvType.setBackgroundResource(position == selectPosition
                ? R.drawable.shape_real_time_type : R.drawable.shape_data_type_null);
    }

    static class Holder {
        TextView tvType;
    }
}
