/*
 * Binds a sort option to a tab-style row in item_top_type: the name plus an indicator view. A
 * selected option gets red text and a red indicator; otherwise the text is black and the indicator
 * white. Both colours are set on every bind so recycled rows match the current item's selection.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.TopSortVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class TopTypeHolder extends BaseViewHolder<TopSortVO> {

    private TextView tvName;
    private View view;

    public TopTypeHolder(ViewGroup parent) {
        super(parent, R.layout.item_top_type);
        tvName = $(R.id.tv_name);
        view = $(R.id.view);
    }


    @Override
    public void setData(TopSortVO data) {
        super.setData(data);
        // The name is set before the colours, and the item must be non-null because it is read
        // without a check.
        tvName.setText(data.getName());
        if (data.isSelect()){
            tvName.setTextColor(getContext().getResources().getColor(R.color.colorRed));
            view.setBackgroundColor(getContext().getResources().getColor(R.color.colorRed));
        }else {
            tvName.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
            view.setBackgroundColor(getContext().getResources().getColor(R.color.colorWhite));
        }
    }
}
