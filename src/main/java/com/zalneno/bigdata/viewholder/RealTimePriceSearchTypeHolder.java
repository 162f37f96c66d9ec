/*
 * Binds a real-time quote search category row to a single text view.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.TopSortVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * <p/>
 * 描述：实时报价搜索分类
 */
public class RealTimePriceSearchTypeHolder extends BaseViewHolder<TopSortVO> {

    private TextView tvName;

    public RealTimePriceSearchTypeHolder(ViewGroup parent) {
        super(parent, R.layout.item_realtime_search_type);
        tvName = $(R.id.tv_name);
    }

    @Override
    public void setData(TopSortVO data) {
        super.setData(data);
        // The parent name and the name are joined by "--", so "蔬菜" and "白菜" give "蔬菜--白菜"; a null
        // part is concatenated as the text "null".
        tvName.setText(data.getPName() + "--" + data.getName());
    }
}
