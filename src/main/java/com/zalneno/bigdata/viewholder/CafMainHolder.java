/*
 * Shows a problem title row that collapses when its item is marked selected.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.CafProblemVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class CafMainHolder extends BaseViewHolder<CafProblemVO> {
    private TextView tvTitle;
    private View view;

    public CafMainHolder(ViewGroup parent) {
        super(parent, R.layout.item_caf_main);
        tvTitle = $(R.id.item_caf_tv_title);
        view = $(R.id.view);
    }

    @Override
    public void setData(CafProblemVO data) {
        super.setData(data);
        // A selected item hides both the title and the divider view. Otherwise the title is set
        // and both are shown again, which a recycled row needs after being hidden.
        if (data.isSelect()) {
            tvTitle.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else {
            tvTitle.setText(data.getProblemTitle() + "");
            tvTitle.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        }
    }
}
