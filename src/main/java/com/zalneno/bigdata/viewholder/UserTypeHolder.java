/*
 * Shows the content text of one user-type message in a row.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.MsgVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class UserTypeHolder extends BaseViewHolder<MsgVO> {
    private TextView tvContent;
    public UserTypeHolder(ViewGroup parent) {
        super(parent, R.layout.item_type_user_msg);
        tvContent = $(R.id.item_type_user_msg_tv_content);
    }

    @Override
    public void setData(MsgVO data) {
        super.setData(data);
        // Only the message content is displayed; any other MsgVO data is ignored by this row.
        tvContent.setText(data.getContent());
    }
}
