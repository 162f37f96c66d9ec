/*
 * Binds a MsgListVO into a message row showing the message name, the date and "操作人：" followed by
 * the operator name, and colours the name by read state.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.MsgListVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 消息列表 Holder
 */
public class MsgListHolder extends BaseViewHolder<MsgListVO> {
    private TextView tvName;
    private TextView tvTime;
    private TextView tvUser;

    public MsgListHolder(ViewGroup parent) {
        super(parent, R.layout.item_msg_list);
        tvName = $(R.id.tv_name);
        tvTime = $(R.id.tv_time);
        tvUser = $(R.id.tv_user);
    }

    @Override
    public void setData(final MsgListVO data) {
        super.setData(data);
        tvName.setText(data.getMessageName());
        tvTime.setText(data.getMessageDate());
        tvUser.setText("操作人：" + data.getOperaterName());

        // 未读消息黑色，已读灰色
        if ("0".equals(data.getIslook())) {
            // "0".equals avoids an exception when the flag is null; any other value, null
            // included, is treated as read and gets grey text.
            tvName.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
        } else {
            tvName.setTextColor(getContext().getResources().getColor(R.color.colorFontGray));
        }


    }

}
