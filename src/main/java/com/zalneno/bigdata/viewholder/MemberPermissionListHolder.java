/*
 * Shows a member's user name and mobile number beside a set button. Tapping the button opens
 * SetPermissionActivity through GotoUtil and passes the bound MemberListVO under the key
 * "MemberListVO".
 */
package com.zalneno.bigdata.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.management.SetPermissionActivity;
import com.zalneno.bigdata.entity.MemberListVO;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 成员权限列表 Holder
 */
public class MemberPermissionListHolder extends BaseViewHolder<MemberListVO> {
    private TextView tvName;
    private TextView tvTel;
    private Button btSet;

    public MemberPermissionListHolder(ViewGroup parent) {
        super(parent, R.layout.item_member_permission);
        tvName = $(R.id.tv_name);
        tvTel = $(R.id.tv_tel);
        btSet = $(R.id.bt_set);
    }

    @Override
    public void setData(final MemberListVO data) {
        super.setData(data);
        tvName.setText(data.getUserName());
        tvTel.setText(data.getMobilePhone());
        btSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the holder's context to be an Activity, and the listener
                // captures the data from the latest bind.
                GotoUtil.gotoActivity((Activity) getContext(), SetPermissionActivity.class, "MemberListVO", data);
            }
        });

    }

}
