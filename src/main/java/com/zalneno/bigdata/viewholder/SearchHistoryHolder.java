/*
 * Binds a search history entry of the HistorySearch model type by showing its keyword in a single
 * text view.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import chihane.jdaddressselector.model.HistorySearch;

import com.zalneno.bigdata.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * <p/>
 * 描述：搜索历史记录
 */
public class SearchHistoryHolder extends BaseViewHolder<HistorySearch> {
    private TextView tvKeyWord;

    public SearchHistoryHolder(ViewGroup parent) {
        super(parent, R.layout.item_search_history);
        tvKeyWord = $(R.id.item_search_history_tv_keyword);
    }

    @Override
    public void setData(HistorySearch data) {
        super.setData(data);
        tvKeyWord.setText(data.getKeyWord());
    }
}
