/*
 * Binds one consultation record into a reply-list row: a product thumbnail and name, the question
 * with the asker's phone and time, and either the answer block or a reply button. The constructor
 * looks up the row views once, and setData rewrites them on every bind, including visibility, so a
 * recycled row never keeps the other state's layout. A tap on the reply button goes out through
 * the ICallBackPos listener as the row's adapter position, and the caller handles the reply
 * itself.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ConsultVO;
import com.zalneno.bigdata.interfaces.ICallBackPos;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class MyReplyListHolder extends BaseViewHolder<ConsultVO> {

    private TextView tvNameConsult;
    private TextView tvNameReply;
    private TextView tvTimeConsult;
    private TextView tvTimeReply;
    private TextView tvConsult;
    private TextView tvReply;
    private TextView tvReplyBtn;
    private SimpleDraweeView sdv;
    private TextView tvTitle;

    /**
     * Supplied by whoever creates the holder; receives clickOk with the row position when the
     * reply button is tapped.
     */
    private ICallBackPos iCallBackPos;

    public MyReplyListHolder(ViewGroup parent, ICallBackPos listener) {
        super(parent, R.layout.item_my_reply_list);
        tvNameConsult = (TextView) $(R.id.tv_name_consult);
        tvNameReply = (TextView) $(R.id.tv_name_reply);
        tvTimeConsult = (TextView) $(R.id.tv_time_consult);
        tvTimeReply = (TextView) $(R.id.tv_time_reply);
        tvConsult = (TextView) $(R.id.tv_consult);
        tvReply = (TextView) $(R.id.tv_reply);
        tvReplyBtn = (TextView) $(R.id.tv_reply_btn);
        sdv = (SimpleDraweeView) $(R.id.sdv);
        tvTitle = (TextView) $(R.id.tv_title);

        iCallBackPos = listener;
    }

    @Override
    public void setData(ConsultVO data) {
        super.setData(data);
        // Only the first product image is shown. A missing instance, a null list or an empty list
        // all fall back to the default image, so the view is set on every bind.
        if(data.getInstance() != null && data.getInstance().getProductImageList() != null
                && data.getInstance().getProductImageList().size()>0){
            FrescoUtil.showImageMid(data.getInstance().getProductImageList().get(0).getImage(), sdv);

        }else{
            FrescoUtil.setDefaultImage(sdv);
        }
        tvTitle.setText(data.getInstance() != null ? data.getInstance().getName()+"" : "");
        // Any status other than 1 is treated as unanswered and takes the else branch.
        if(data.getReplyStatus() == 1){//已答复
            tvConsult.setText(data.getConsultContent());
            tvNameConsult.setText(data.getConsultMen().getMobilePhone());
            tvTimeConsult.setText(data.getConsultTime()+"");

            tvReply.setText(data.getReplyContent());
            tvNameReply.setText(data.getReplyMen().getMobilePhone());
            tvTimeReply.setText(data.getReplyTime()+"");

            tvReply.setVisibility(View.VISIBLE);
            tvNameReply.setVisibility(View.VISIBLE);
            tvTimeReply.setVisibility(View.VISIBLE);
            tvReplyBtn.setVisibility(View.GONE);
        }else{//未答复
            tvConsult.setText(data.getConsultContent());
            tvNameConsult.setText(data.getConsultMen().getMobilePhone());
            tvTimeConsult.setText(data.getConsultTime()+"");

            tvReply.setVisibility(View.GONE);
            tvNameReply.setVisibility(View.GONE);
            tvTimeReply.setVisibility(View.GONE);

            tvReplyBtn.setVisibility(View.VISIBLE);

            // Each bind replaces the button's previous listener; in the answered branch the button
            // is GONE, so no older listener can fire. getAdapterPosition is read at tap time, so
            // the reported index follows later inserts or removals.
            tvReplyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iCallBackPos.clickOk(getAdapterPosition());
                }
            });
        }
    }
}
