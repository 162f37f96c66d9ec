/*
 * Shows one message of a consultation conversation. A message whose sender equals the stored user
 * id is drawn with the second set of views (layout2), and any other message with the first set
 * (layout1). The message type then picks text (1), image (2) or the evaluation entry (4). Tapping
 * an image opens ImageViewActivity with the joined image URL. Tapping the evaluation entry opens
 * either the evaluation detail or the add-evaluation screen for the session held in the
 * MainCosultVO given to the constructor.
 */
package com.zalneno.bigdata.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.mainConsult.ConsultEvaluateAddActivity;
import com.zalneno.bigdata.activity.mainConsult.ConsultEvaluateDetailActivity;
import com.zalneno.bigdata.activity.mainConsult.ImageViewActivity;
import com.zalneno.bigdata.entity.MainCosultVO;
import com.zalneno.bigdata.entity.MessageVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.JointImageUrl;
import com.zalneno.bigdata.xml.UserXML;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 咨询回复item
 *
 */

public class ConsultDetailHolder extends BaseViewHolder<MessageVO> {

    SimpleDraweeView sdvHead1;
    TextView tvTime1;
    TextView tvMsg1;
    SimpleDraweeView sdvImg1;
    RelativeLayout layout1;
    SimpleDraweeView sdvHead2;
    TextView tvTime2;
    TextView tvMsg2;
    SimpleDraweeView sdvImg2;
    RelativeLayout layout2;
    LinearLayout layout3;
    TextView tvEvaluate;

    /**
     * Session shared by every message bound to this holder; its id and isEvaluate flag decide what
     * the evaluation click opens.
     */
    private MainCosultVO mainCosultVO;

    public ConsultDetailHolder(ViewGroup parent, MainCosultVO mainCosultVO) {
        super(parent, R.layout.item_consult_detail);
        sdvHead1 = $(R.id.sdv_head1);
        tvTime1 = $(R.id.tv_time1);
        tvMsg1 = $(R.id.tv_msg1);
        sdvImg1 = $(R.id.sdv_img1);
        layout1 = $(R.id.layout1);

        sdvHead2 = $(R.id.sdv_head2);
        tvTime2 = $(R.id.tv_time2);
        tvMsg2 = $(R.id.tv_msg2);
        sdvImg2 = $(R.id.sdv_img2);
        layout2 = $(R.id.layout2);

        layout3 = $(R.id.layout3);
        tvEvaluate = $(R.id.tv_evaluate);

        this.mainCosultVO = mainCosultVO;
    }

    @Override
    public void setData(final MessageVO data) {
        super.setData(data);

        //如果是发送者是自己
        if (UserXML.getUserId(getContext()).equals(data.getSendUser())) {
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);
            tvTime2.setText(data.getCreateTime());
            FrescoUtil.showImageMid(data.getSendUserImg(), sdvHead2);

            // Each case sets the visibility of all five content views (both text views, both image
            // views and layout3), because holders are recycled and the previous message may have
            // left any of them shown.
            switch (data.getMsgType()) {
                case 1:
                    tvMsg1.setVisibility(View.GONE);
                    tvMsg2.setVisibility(View.VISIBLE);
                    sdvImg1.setVisibility(View.GONE);
                    sdvImg2.setVisibility(View.GONE);
                    layout3.setVisibility(View.GONE);
                    tvMsg2.setText(data.getContent());
                    break;
                case 2:
                    tvMsg1.setVisibility(View.GONE);
                    tvMsg2.setVisibility(View.GONE);
                    sdvImg1.setVisibility(View.GONE);
                    sdvImg2.setVisibility(View.VISIBLE);
                    // For image messages the content field holds the image reference. It is loaded
                    // small here, and on tap JointImageUrl.imageUrl turns it into the URL for the
                    // viewer.
                    FrescoUtil.showImageSmall(data.getContent(), sdvImg2);
                    layout3.setVisibility(View.GONE);
                    break;
                case 4:
                    tvMsg1.setVisibility(View.GONE);
                    tvMsg2.setVisibility(View.GONE);
                    sdvImg1.setVisibility(View.GONE);
                    sdvImg2.setVisibility(View.GONE);
                    layout3.setVisibility(View.VISIBLE);
                    break;
            }

        } else {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
            tvTime1.setText(data.getCreateTime());
            FrescoUtil.showImageMid(data.getSendUserImg(), sdvHead1);
            // Mirrors the switch above with the first set of views; for example, type 2 shows
            // sdvImg1 and hides sdvImg2.
            switch (data.getMsgType()) {
                case 1:
                    tvMsg1.setVisibility(View.VISIBLE);
                    tvMsg2.setVisibility(View.GONE);
                    sdvImg1.setVisibility(View.GONE);
                    sdvImg2.setVisibility(View.GONE);
                    layout3.setVisibility(View.GONE);
                    tvMsg1.setText(data.getContent());
                    break;
                case 2:
                    sdvImg1.setVisibility(View.VISIBLE);
                    sdvImg2.setVisibility(View.GONE);
                    tvMsg1.setVisibility(View.GONE);
                    tvMsg2.setVisibility(View.GONE);
                    FrescoUtil.showImageSmall(data.getContent(), sdvImg1);
                    layout3.setVisibility(View.GONE);
                    break;
                case 4:
                    tvMsg1.setVisibility(View.GONE);
                    tvMsg2.setVisibility(View.GONE);
                    sdvImg1.setVisibility(View.GONE);
                    sdvImg2.setVisibility(View.GONE);
                    layout3.setVisibility(View.VISIBLE);
                    break;
            }
        }

        //点击图片放到最大
        sdvImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext() is cast to Activity, so this holder has to be inflated under an
                // Activity context.
                GotoUtil.gotoActivity((Activity) getContext(), ImageViewActivity.class, "img_url", JointImageUrl.imageUrl(data.getContent()));
            }
        });
        sdvImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoUtil.gotoActivity((Activity) getContext(), ImageViewActivity.class, "img_url", JointImageUrl.imageUrl(data.getContent()));
            }
        });

        //评价
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果是自己则是查看评价关系，否则就是评价
                if (UserXML.getUserId(getContext()).equals(data.getSendUser())
                        || mainCosultVO.getIsEvaluate() == 1) {
                    GotoUtil.gotoActivity((Activity) getContext(), ConsultEvaluateDetailActivity.class, "consultSessionId", mainCosultVO.getId());
                } else {
                    GotoUtil.gotoForResultActivity((Activity) getContext(), ConsultEvaluateAddActivity.class, 89, "consultSessionId", mainCosultVO.getId());
                }
            }
        });
    }
}
