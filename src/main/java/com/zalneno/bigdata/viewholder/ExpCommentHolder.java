/*
 * Shows one comment in a technical exchange thread: the commenter's phone, or "匿名用户" when it is
 * empty, then the creation time and the content text.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.TechnologiesCommentVO;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 技术交流item
 *
 */

public class ExpCommentHolder extends BaseViewHolder<TechnologiesCommentVO> {

    private TextView tvName;
    private TextView tvTime;
    private TextView tvPraise;
    private TextView tvContent;

    public ExpCommentHolder(ViewGroup parent) {
        super(parent, R.layout.item_technologies_comment);
        tvName = $(R.id.tv_name);
        tvTime = $(R.id.tv_time);
        tvPraise = $(R.id.tv_praise);
        tvContent = $(R.id.tv_content);
    }

    @Override
    public void setData(TechnologiesCommentVO data) {
        super.setData(data);
        // StringUtil.isStrEmpty decides the fallback, so the anonymous label appears in each case
        // that method treats as empty.
        tvName.setText(StringUtil.isStrEmpty(data.getMobilePhone()) ? "匿名用户" : data.getMobilePhone());
        tvTime.setText(data.getCreateTime());
        tvContent.setText(data.getContent());
        // The praise label is hidden on every bind, so no item shows it.
        tvPraise.setVisibility(View.GONE);
    }

}
