/*
 * Shows one saved training search keyword per row.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import chihane.jdaddressselector.model.TrainingSearchHistory;

import com.zalneno.bigdata.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class TrainingSearchHistoryHolder extends BaseViewHolder<TrainingSearchHistory> {

    private TextView tvKeyWord;
    public TrainingSearchHistoryHolder(ViewGroup parent){
        super(parent, R.layout.item_search_history);
        tvKeyWord = $(R.id.item_search_history_tv_keyword);
    }

    @Override
    public void setData(TrainingSearchHistory data) {
        super.setData(data);
        // Shows the stored keyword text; the item must be non-null because its field is read
        // directly.
        tvKeyWord.setText(data.searchKeyword);
    }

}
