/*
 * Shows one notice in a list row as three text fields: content, creation time and publisher, each
 * taken straight from the NoticeVO.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.NoticeVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class NoticeListHolder extends BaseViewHolder<NoticeVO> {

    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvCompany;

    public NoticeListHolder(ViewGroup parent) {
        super(parent, R.layout.item_notice_list);
        tvTitle = (TextView) $(R.id.tv_title);
        tvTime = (TextView) $(R.id.tv_time);
        tvCompany = (TextView) $(R.id.tv_company);
    }

    @Override
    public void setData(NoticeVO data) {
        super.setData(data);
        // Appending "" turns each value into text through string conversion, whatever its type,
        // before setText.
        tvTitle.setText(data.getContent()+"");
        tvTime.setText(data.getCreateAt()+"");
        tvCompany.setText(data.getPushPerson()+"");

    }
}
