/*
 * Shows one consultation in full: the question with its phone number, time and images, and the
 * expert's reply with its own images when a reply exists. The record arrives as a serializable
 * "vo" extra, and initMember copies its fields into the views. onCreate binds those views through
 * the generated ViewBinder. initMember dereferences every bound field, so it depends on
 * ButterKnife.bind having already filled them.
 */
package com.zalneno.bigdata.activity.ecardConsult;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.EcardConsultVO;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;

/**
 * 咨询详情
 */

public class EcardConsultDetailsActivity extends BaseActivity {

    TextView tvTitle;
    TextView tvPhone;
    TextView tvTime;
    NineGridView nineGrid;
    TextView tvReply;
    TextView tvName;
    TextView tvRepTime;
    NineGridView nineGridRep;

    private EcardConsultVO data;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_ecard_consult_details);
    }

    @Override
    public void initMember() {
        // The caller must put an EcardConsultVO under the "vo" key, the key EcardConsultHolder
        // uses. The lines below dereference it directly.
        data = (EcardConsultVO) getIntent().getSerializableExtra("vo");
        tvPhone.setText(data.getConsultUserPhone());
        tvTime.setText(data.getCreateTime());
        tvTitle.setText(data.getQuestionContent());

        // Each image id is used as both the thumbnail URL and the big image URL. For example,
        // three consult images give three ImageInfo entries, each with identical thumbnail and big
        // URLs.
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        ImageInfo info;
        if (data.getConsultImgList() != null && data.getConsultImgList().size() > 0) {
            nineGrid.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.getConsultImgList().size(); i++) {
                info = new ImageInfo();
                info.setThumbnailUrl(data.getConsultImgList().get(i).getImgId());
                info.setBigImageUrl(data.getConsultImgList().get(i).getImgId());
                imageInfo.add(info);
            }
        } else {
            nineGrid.setVisibility(View.GONE);
        }
        // The adapter is set even when the grid is hidden. In that case the list passed in is
        // empty.
        nineGrid.setAdapter(new NineGridViewClickAdapter(activity, imageInfo));

        // The reply section is filled only when a reply time is present. A consultation with an
        // empty reply time leaves the name, time, text and reply grid at their layout defaults.
        if (!StringUtil.isStrEmpty(data.getReplyTime())) {
            tvName.setText(data.getExpertName());
            tvRepTime.setText(data.getReplyTime());
            tvReply.setText(data.getReplyContent());
            ArrayList<ImageInfo> replyImageInfo = new ArrayList<>();
            ImageInfo imageInfoRep;
            if (data.getReplyImgList() != null && data.getReplyImgList().size() > 0) {
                nineGridRep.setVisibility(View.VISIBLE);
                for (int i = 0; i < data.getReplyImgList().size(); i++) {
                    imageInfoRep = new ImageInfo();
                    imageInfoRep.setThumbnailUrl(data.getReplyImgList().get(i).getImgId());
                    imageInfoRep.setBigImageUrl(data.getReplyImgList().get(i).getImgId());
                    replyImageInfo.add(imageInfoRep);
                }
            } else {
                nineGridRep.setVisibility(View.GONE);
            }
            nineGridRep.setAdapter(new NineGridViewClickAdapter(activity, replyImageInfo));
        }
    }

    /**
     * These BaseActivity hooks are left empty because this screen registers no listeners, handles
     * no messages and has no right-hand title action.
     */
    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs the generated ViewBinder, which fills the eight fields that initMember reads.
        ButterKnife.bind(this);
    }
}
