/*
 * Binds one consultation summary record to a list row: a paid or free label, the expert's avatar,
 * name and title, the session start time, a preview of the first message and a coloured status
 * badge. The constructor looks up the row's views once. The recycler adapter then calls setData
 * for each position, and that call overwrites the views with the given record's values.
 */
package com.zalneno.bigdata.activity.mainConsult;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.MainCosultVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ConsultHolder extends BaseViewHolder<MainCosultVO> {

    private SimpleDraweeView sdv;
    private TextView tvExpertName,tvExpertTitle,tvStatus,tvFree,tvTime,tvMsg;

    /**
     * Inflates the row layout and caches each child view with $(), so setData never has to search
     * the view tree again.
     */
    public ConsultHolder(ViewGroup parent) {
        super(parent, R.layout.item_consult_main);
        sdv = $(R.id.sdv_head);
        tvExpertName = $(R.id.tv_name);
        tvExpertTitle = $(R.id.tv_titles);
        tvStatus = $(R.id.tv_status);
        tvFree = $(R.id.tv_free);
        tvTime = $(R.id.tv_time);
        tvMsg = $(R.id.tv_msg);
    }

    @Override
    public void setData(MainCosultVO data) {
        super.setData(data);
        // Only the exact string "0" counts as free. Any other value, including null, shows the
        // paid label, because "0".equals(null) is false.
        if ("0".equals(data.getIsFee())){
            tvFree.setText("免费");
        }else {
            tvFree.setText("付费");
        }
        FrescoUtil.showImageSmall(data.getHeadImg(),sdv);
        tvExpertName.setText(data.getName());
        tvExpertTitle.setText(data.getTitle());
        tvTime.setText(data.getSessionStartTime());
        String msg,replyTime;
        // Content is "prefix：message"; show only the part after the first full-width colon
        if(data.getFirstConsultContent()!=null&&data.getFirstConsultContent().contains("：")){
            // Example: for content "abc：hi there" the prefix is "abc" (length 3), so substring(4)
            // skips the colon and shows "hi there". A later colon stays part of the message.
            replyTime = data.getFirstConsultContent().substring(0,data.getFirstConsultContent().indexOf("："));
            msg = data.getFirstConsultContent().substring(replyTime.length()+1);
            tvMsg.setText(msg);
        }else {
            // This covers null content and content without a full-width colon; both show the
            // not-yet-asked placeholder.
            tvMsg.setText("暂未发起咨询");
        }
        // A switch on a String needs getSessionStatus() to be non-null. A value outside "0" to "5"
        // changes nothing, so the badge keeps whatever text and colours the recycled holder had
        // before.
        switch (data.getSessionStatus()){
            case "0":
                tvStatus.setText("未提问");
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.app_color));
                tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.shape_app_color_width_1dp_radius_18dp));
                break;
            case "1":
                // Status "1" is the only case that uses the red text colour and red outline; every
                // other case uses the app colour.
                tvStatus.setText("已回复");
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.colorFontRed));
                tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.shape_red_width_1dp_radius_18dp));
                break;
            case "2":
                tvStatus.setText("待回复");
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.app_color));
                tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.shape_app_color_width_1dp_radius_18dp));
                break;
            case "3":
                tvStatus.setText("待评价");
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.app_color));
                tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.shape_app_color_width_1dp_radius_18dp));
                break;
            case "4":
                tvStatus.setText("已评价");
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.app_color));
                tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.shape_app_color_width_1dp_radius_18dp));
                break;
            case "5":
                tvStatus.setText("已失效");
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.app_color));
                tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.shape_app_color_width_1dp_radius_18dp));
                break;
        }
    }
}
