/*
 * Binds a message entry to an expert-group message row: setData shows the image, the name and the
 * message text. A missing image or name falls back to an empty string.
 */
package com.zalneno.bigdata.viewholder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.MsgVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * Description：消息类型-专家团
 */
public class ExpertTypeHolder extends BaseViewHolder<MsgVO> {

    private SimpleDraweeView sdvImage;
    private TextView tvName;
    private TextView tvContent;

    public ExpertTypeHolder(ViewGroup parent) {
        super(parent, R.layout.item_type_expert_msg);

        sdvImage = $(R.id.item_type_expert_msg_sdv_image);
        tvName = $(R.id.item_type_expert_msg_tv_name);
        tvContent = $(R.id.item_type_expert_msg_tv_content);
    }

    @Override
    public void setData(MsgVO data) {
        super.setData(data);

        FrescoUtil.showImageSmall(TextUtils.isEmpty(data.getImage()) ? "" : data.getImage(), sdvImage);
        tvName.setText(!TextUtils.isEmpty(data.getName()) ? data.getName() : "");
        // Content that contains an anchor tag is passed through StringUtil.stripHtml before
        // display. Any other content, even content with other markup, is shown as received.
        if (data.getContent().contains("<a")) {
            tvContent.setText(StringUtil.stripHtml(data.getContent()));
        } else {
            tvContent.setText(data.getContent());
        }
    }
}
