/*
 * Fills one row of the help-and-support list from an HQDetailsVO with the content, the expert name
 * and the start date. The views are looked up once in the constructor and rewritten on each
 * setData call, and empty or null fields become blank text.
 */
package com.zalneno.bigdata.viewholder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.HQDetailsVO;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 帮扶列表 Holder
 */
public class HelpAndSupportHolder extends BaseViewHolder<HQDetailsVO> {
    private TextView tvIssue;
    private TextView tvExpertName;
    private TextView tvDate;

    public HelpAndSupportHolder(ViewGroup parent) {
        super(parent, R.layout.item_help_and_support);
        tvIssue = $(R.id.item_help_tv_issue);
        tvExpertName = $(R.id.item_help_tv_expert_name);
        tvDate = $(R.id.item_help_tv_date);
    }

    @Override
    public void setData(HQDetailsVO data) {
        super.setData(data);

        tvIssue.setText(TextUtils.isEmpty(data.getContent()) ? "" : data.getContent());//帮扶内容
        tvExpertName.setText(TextUtils.isEmpty(data.getExpertName()) ? "" : data.getExpertName());//专家姓名
        // Only a non-empty start time is passed to DateUtil.StringToString for conversion into the
        // YYYY_MM_DD_EN style, so a null or "" value never reaches the converter.
        tvDate.setText(TextUtils.isEmpty(data.getStartTime()) ? "" : DateUtil.StringToString(data.getStartTime(), DateStyle.YYYY_MM_DD_EN));//帮扶时间
    }
}
