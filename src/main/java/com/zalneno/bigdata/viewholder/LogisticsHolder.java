/*
 * Shows one tracking step of a LogisticsVO with an icon, a time and a description. The row at
 * adapter position 0 is styled as the current step, using the end icon and red text. Every other
 * row uses the arrow icon and black text.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.LogisticsVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class LogisticsHolder extends BaseViewHolder<LogisticsVO.LogisticsInfosBean> {

    private ImageView ivImage;
    private TextView tvTime;
    private TextView tvContent;

    public LogisticsHolder(ViewGroup parent) {
        super(parent, R.layout.item_logistics);
        ivImage = $(R.id.item_logistics_iv_tag);
        tvTime = $(R.id.item_logistics_tv_time);
        tvContent = $(R.id.item_logistics_tv_content);
    }

    @Override
    public void setData(LogisticsVO.LogisticsInfosBean data) {
        super.setData(data);

        //当前信息颜色
        if (getAdapterPosition() == 0) {
            // Both branches set the icon and both colours because views are recycled; styling only
            // the first row would leave red text on a reused row further down.
            ivImage.setBackgroundResource(R.drawable.ic_logistics_end);
            tvTime.setTextColor(getContext().getResources().getColor(R.color.colorRed));
            tvContent.setTextColor(getContext().getResources().getColor(R.color.colorRed));
        } else {
            ivImage.setBackgroundResource(R.drawable.ic_logistics_arrows);
            tvTime.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
            tvContent.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
        }
        // Spaces in the time become line breaks, so a value shaped like "D T" shows D and T on two
        // lines.
        tvTime.setText(data.getTime().replace(" ", "\n"));
        tvContent.setText(data.getContext());
    }
}
