/*
 * Binds one ActivityListVO into an activity list row: it loads the image through FrescoUtil, shows
 * the state with a background colour for each known state, shows a price or a free label, and
 * fills in the title, address and start time as text.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ActivityListVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ActivityListHolder extends BaseViewHolder<ActivityListVO> {
    private SimpleDraweeView ivPicture = $(R.id.iv_picture);
    private TextView tvState = $(R.id.tv_state);
    private TextView tvPrice = $(R.id.tv_price);
    private TextView tvTitle = $(R.id.tv_title);
    private TextView tvAddress = $(R.id.tv_address);
    private TextView tvTime = $(R.id.tv_time);

    public ActivityListHolder(ViewGroup parent) {
        super(parent, R.layout.item_activity_list);
    }

    @Override
    public void setData(ActivityListVO dta) {
        super.setData(dta);
        FrescoUtil.showImageSmall(dta.getImgPath(), ivPicture);
        tvState.setText(""+dta.getActivityState());
        // Prefixing an empty string turns a null state into the text "null" rather than throwing;
        // any state outside the three listed cases keeps whatever background the reused row
        // already had.
        switch (""+dta.getActivityState()){
            case "即将开始":
                tvState.setBackgroundResource(R.color.activity_dengdai);
                break;
            case "正在进行":
                tvState.setBackgroundResource(R.color.activity_jinxing);
                break;
            case "已结束":
                tvState.setBackgroundResource(R.color.activity_jieshu);
                break;
            default:
                break;
        }
        // A null isFee or "0" shows the free label; any other value shows the fee as plain text
        // with no currency sign.
        if (dta.getIsFee()==null||dta.getIsFee().equals("0")){
            tvPrice.setText("免费");
        }else {
            tvPrice.setText(""+dta.getFee());
        }
        tvTitle.setText(""+dta.getActivityName());
        tvAddress.setText(""+dta.getAddressDetail());
        tvTime.setText(""+dta.getStartTime());
    }
}
