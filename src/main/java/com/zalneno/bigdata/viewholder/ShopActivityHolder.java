/*
 * Binds one activity list entry into a row: image, state, name, start time, price and address. The
 * state text is shown and also chooses the state label's background colour, and the fee flag
 * chooses between a free label and a yuan-prefixed fee.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ActivityListVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ShopActivityHolder extends BaseViewHolder<ActivityListVO> {

    private SimpleDraweeView ivPicture;
    private TextView tvState,tvTitle,tvTime,tvAddress,tvManage,tvAmend,tvCancel,tvPrice;
    public ShopActivityHolder(ViewGroup parent) {
        super(parent, R.layout.item_shop_activity_list);
        ivPicture = (SimpleDraweeView)$(R.id.iv_picture);
        tvState = (TextView)$(R.id.tv_state);
        tvPrice = (TextView)$(R.id.tv_price);
        tvTitle = (TextView)$(R.id.tv_title);
        tvAddress = (TextView)$(R.id.tv_address);
        tvTime = (TextView)$(R.id.tv_time);
        tvManage = (TextView)$(R.id.tv_manage);
        tvAmend = (TextView)$(R.id.tv_amend);
        tvCancel = (TextView)$(R.id.tv_cancel);
    }

    @Override
    public void setData(ActivityListVO data) {
        super.setData(data);
        FrescoUtil.showImageSmall(data.getImgPath(),ivPicture);
        tvState.setText(data.getActivityState()+"");
        tvTitle.setText(data.getActivityName()+"");
        tvTime.setText(data.getStartTime()+"");
        // Appending "" turns a null state into the text "null", so the switch never receives a
        // null string, which would throw; states matching no case keep the background an earlier
        // binding set.
        switch (data.getActivityState()+""){
            case "即将开始":
                tvState.setBackgroundResource(R.color.activity_dengdai);
                break;
            case "正在进行":
                tvState.setBackgroundResource(R.color.activity_jinxing);
                break;
            case "已结束":
                tvState.setBackgroundResource(R.color.activity_jieshu);
                break;
        }
        // equals is called on getIsFee(), so it must be non-null; only the exact string "0" counts
        // as free, e.g. "1" with fee 20 shows the yuan sign followed by 20.
        if(data.getIsFee().equals("0")){
            tvPrice.setText("免费");
        }else{
            tvPrice.setText("￥"+data.getFee());
        }

        tvAddress.setText(data.getAddressDetail()+"");
    }
}
