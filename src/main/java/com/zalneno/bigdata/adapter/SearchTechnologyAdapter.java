/*
 * Lists TechnologyVO.QuestionBean search results through the project's BaseAdapter. Each
 * item_technology_search row gets a SearchTechnologyHolder that holds a title view and an
 * answer-count view, and bindViewData fills both for each question.
 */
package com.zalneno.bigdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseAdapter;
import com.zalneno.bigdata.entity.TechnologyVO;
import com.zalneno.bigdata.viewholder.SearchTechnologyHolder;

import java.util.List;

public class SearchTechnologyAdapter extends BaseAdapter<SearchTechnologyHolder, TechnologyVO.QuestionBean> {

    public SearchTechnologyAdapter(Context context, List<TechnologyVO.QuestionBean> listData) {
        super(context, listData);
    }

    @Override
    public View buildConvertView(LayoutInflater layoutInflater, ViewGroup parent) {
        return inflate(R.layout.item_technology_search, parent);
    }

    @Override
    public SearchTechnologyHolder buildHolder(View convertView) {
        // Both views are looked up once here and kept on the holder for later binds.
        SearchTechnologyHolder holder = new SearchTechnologyHolder();
        holder.tvTitle = (TextView) convertView.findViewById(R.id.item_search_tv_title);
        holder.tvNumber = (TextView) convertView.findViewById(R.id.item_search_tv_number);
        return holder;
    }

    @Override
    public void bindViewData(SearchTechnologyHolder holder, TechnologyVO.QuestionBean questionVO, int position) {
        holder.tvTitle.setText(questionVO.getTitle());
        // The count is followed by the Chinese for "answers", so an answer count of 3 reads
        // "3个回答".
        holder.tvNumber.setText(questionVO.getAnswerCount() + "个回答");
    }
}
