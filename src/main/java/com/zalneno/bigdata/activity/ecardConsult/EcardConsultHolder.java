/*
 * Renders one consultation row in a list: phone number, time, question text and an image grid. The
 * row also has a state view, shown only when type is "0", and a detail link. The constructor
 * inflates item_ecard_consult and looks up the views once. setData runs on every bind, rebuilding
 * the grid adapter and reattaching both listeners. Clicking the state view reports the row
 * position through ICallBackPos. Clicking the detail view opens EcardConsultDetailsActivity with
 * the item under "vo", the key that activity reads.
 */
package com.zalneno.bigdata.activity.ecardConsult;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.EcardConsultVO;
import com.zalneno.bigdata.interfaces.ICallBackPos;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;

/**
 * 咨询holder
 */

public class EcardConsultHolder extends BaseViewHolder<EcardConsultVO> {

    private TextView tvTime;
    private TextView tvTitle;
    private TextView tvPhone;
    private TextView tvState;
    private TextView tvDetail;
    private LinearLayout layout;
    private NineGridView nineGridView;

    /**
     * Receives the adapter position of the row whose state view was clicked. The handling of that
     * position is left to the owner.
     */
    private ICallBackPos iCallBackPos;

    /**
     * Only the exact string "0" shows the state view. Any other value, including null, hides it.
     */
    private String type;

    public EcardConsultHolder(ViewGroup parent, ICallBackPos iCallBackPos,String type) {
        super(parent, R.layout.item_ecard_consult);
        this.iCallBackPos = iCallBackPos;
        this.type = type;
        tvTime = $(R.id.tv_time);
        tvTitle = $(R.id.tv_title);
        tvPhone = $(R.id.tv_phone);
        tvState = $(R.id.tv_state);
        tvDetail = $(R.id.tv_detail);
        layout = $(R.id.layout_imgs);
        nineGridView = $(R.id.nineGrid);
    }

    @Override
    public void setData(final EcardConsultVO data) {
        super.setData(data);
        tvPhone.setText(data.getConsultUserPhone());
        tvTime.setText(data.getCreateTime());
        tvTitle.setText(data.getQuestionContent());
        if("0".equals(type)) {
            tvState.setVisibility(View.VISIBLE);
        }else{
            tvState.setVisibility(View.GONE);
        }

        // Uses the same mapping as the details screen: each image id becomes both the thumbnail
        // and the big URL.
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        ImageInfo info;
        if(data.getConsultImgList()!=null&&data.getConsultImgList().size()>0) {
            nineGridView.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.getConsultImgList().size(); i++) {
                info = new ImageInfo();
                info.setThumbnailUrl(data.getConsultImgList().get(i).getImgId());
                info.setBigImageUrl(data.getConsultImgList().get(i).getImgId());
                imageInfo.add(info);
            }
        }else{
            nineGridView.setVisibility(View.GONE);
        }
        // A new adapter is set on every bind, so a recycled holder never shows images from a
        // previous item.
        nineGridView.setAdapter(new NineGridViewClickAdapter(getContext(), imageInfo));

        // The listener reads getAdapterPosition at click time rather than at bind time. The
        // reported position therefore follows the row if items move after binding.
        tvState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        iCallBackPos.clickOk(getAdapterPosition());
                    }
                }
        );

        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the holder's context to be an Activity. The final data
                // captured here is the item bound most recently.
                GotoUtil.gotoActivity((Activity) getContext(), EcardConsultDetailsActivity.class, "vo",data);
            }
        });
    }
}
