/*
 * Binds one sign-up record into a row showing the contact's name, phone and status.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ActivitySignUpVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ActivitySignUpHolder extends BaseViewHolder<ActivitySignUpVO> {
    private TextView tvName = $(R.id.tv_name);
    private TextView tvTel = $(R.id.tv_tel);
    private TextView tvState = $(R.id.tv_state);

    public ActivitySignUpHolder(ViewGroup parent) {
        super(parent, R.layout.item_activity_sign_up_list);
    }

    @Override
    public void setData(ActivitySignUpVO data) {
        super.setData(data);
        tvName.setText(""+data.getContacts());
        tvTel.setText(""+data.getTel());
        // A status of 999 shows the cancelled label; every other status shows the normal label.
        if (data.getStatus()==999){
            tvState.setText("已取消");
        }else {
            tvState.setText("正常");
        }
    }
}
