/*
 * Shows the subtypes of one product type as SubProductTypesBean names in item_mall_type rows and
 * highlights the row at selectPosition. The base adapter inflates a row, builds its Holder and
 * calls bindViewData for the name and background. setSelectPosition moves the highlight, setDatas
 * replaces the rows without touching it, and getCurrentPositionItem turns the stored index back
 * into an item.
 */
package com.zalneno.bigdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseAdapter;
import com.zalneno.bigdata.entity.ProductTypeVO;

import java.util.List;

/**
 * 数据商城分类（二级）: the subtypes of the chosen product type in the data-mall drawer. The row at the
 * selected position (setSelectPosition, -1 for none) is highlighted.
 */
public class SecondAdapter extends BaseAdapter<SecondAdapter.Holder, ProductTypeVO.SubProductTypesBean> {

    private int selectPosition = -1;

    public SecondAdapter(Context context, List<ProductTypeVO.SubProductTypesBean> listData) {
        super(context, listData);
    }

    public void setSelectPosition(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    // 替换数据并刷新
    public void setDatas(List<ProductTypeVO.SubProductTypesBean> datas) {
        setListData(datas);
    }

    // 当前选中的一项; null when none is selected
    public ProductTypeVO.SubProductTypesBean getCurrentPositionItem() {
        // E.g. selectPosition 3 after setDatas loaded only 2 subtypes returns null rather than
        // indexing past the end; -1 also lands here.
        if (selectPosition < 0 || selectPosition >= getCount()) {
            return null;
        }
        return getItem(selectPosition);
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
    public void bindViewData(Holder holder, ProductTypeVO.SubProductTypesBean data, int position) {
        holder.tvType.setText(data.getName());
        // The position is compared against selectPosition on every bind, so a refresh redraws the
        // highlight in the right place.
        holder.tvType.setBackgroundResource(position == selectPosition
                ? R.drawable.shape_real_time_type : R.drawable.shape_data_type_null);
    }

    static class Holder {
        TextView tvType;
    }
}
