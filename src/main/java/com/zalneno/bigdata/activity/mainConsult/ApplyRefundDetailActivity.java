/*
 * Shows the details of one refund application fetched from the server. initMember reads the
 * application id from the intent and posts a detail query. The handler passes a success reply to
 * callBack and shows the message of a failure. callBack parses the consultRefundApply object and
 * fills the status, opinion, reason and time fields, and the image grid when pictures exist.
 */
package com.zalneno.bigdata.activity.mainConsult;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.ConsultRefundApplyVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.JointImageUrl;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 问诊 咨询 退款详情
 */

public class ApplyRefundDetailActivity extends BaseActivity {
    TextView tvAuditStatus;
    TextView tvAuditOpinion;
    TextView tvReason;
    TextView tvTime;
    NineGridView nineGridRep;
    private String consultRefundApplyId = "";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_refund_detail);
        setTitle("退款详情");

    }

    @Override
    public void initMember() {
        // This is the same key that ApplyRefundActivity puts into its result intent.
        consultRefundApplyId = (String) getIntent().getSerializableExtra("consultRefundApplyId");
        consultApplyRefundDetail();
    }

    @Override
    public void callBack(Object object) {
        // A reply that doesn't parse shows a failure toast and leaves every view as the layout set
        // it.
        ConsultRefundApplyVO consultRefundApplyVO = FastJsonUtil.getBean(object.toString(), "consultRefundApply", ConsultRefundApplyVO.class);
        if (consultRefundApplyVO == null) {
            showToast("获取失败");
            return;
        }
        // Codes 0, 1 and 2 map to pending, approved and rejected; any other value leaves the
        // status text unchanged.
        switch (consultRefundApplyVO.getAuditStatus()) {
            case 0:
                tvAuditStatus.setText("审核状态：待审核");
                break;
            case 1:
                tvAuditStatus.setText("审核状态：审核通过");
                break;
            case 2:
                tvAuditStatus.setText("审核状态：审核驳回");
                break;
        }
        // The opinion line is written only when the opinion is non-empty; otherwise the layout's
        // text stays.
        if (!StringUtil.isStrEmpty(consultRefundApplyVO.getAuditOpinion())) {
            tvAuditOpinion.setText("审核意见：" + consultRefundApplyVO.getAuditOpinion());
        }
        tvReason.setText("退款原因：" + consultRefundApplyVO.getRefundReason());
        tvTime.setText(consultRefundApplyVO.getCreateTime());

        final List<ImageInfo> imageInfo = new ArrayList<>();

        // The grid is made visible only when pictures exist. Each picture id becomes a thumbnail
        // URL and a large URL through JointImageUrl, and the click adapter shows the large image
        // in a preview.
        if (consultRefundApplyVO.getPictureList() != null && consultRefundApplyVO.getPictureList().size() > 0) {
            nineGridRep.setVisibility(View.VISIBLE);
            for (int i = 0; i < consultRefundApplyVO.getPictureList().size(); i++) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(JointImageUrl.smallImageUrl(consultRefundApplyVO.getPictureList().get(i).getPictureVideoId()));
                info.setBigImageUrl(JointImageUrl.bigImageUrl(consultRefundApplyVO.getPictureList().get(i).getPictureVideoId()));
                imageInfo.add(info);
            }
            nineGridRep.setAdapter(new NineGridViewClickAdapter(this, imageInfo));
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        // Success replies go through callBack with msg.obj; returning false lets the Handler's own
        // empty handleMessage run too.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_F_0:
                        showToast(msg.obj.toString());
                        break;
                    case MSG_S_0:
                        callBack(msg.obj);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Shows "查询中..." while the request runs; the result returns on mHandler as MSG_S_0 or MSG_F_0.
     */
    private void consultApplyRefundDetail() {
        HttpParams params = new HttpParams();
        params.put("consultRefundApplyId", consultRefundApplyId);
        OkHttpUtil.post(activity, "https://api.example/agsrv/consultrefundmng/consultApplyRefundDetail", "查询中...", params, mHandler, MSG_S_0, MSG_F_0);
    }

}
