/*
 * Shows one feedback entry and its reply, with an image grid for each. The entry either arrives
 * whole as a serialized intent extra and is shown at once, or is fetched by notice id. In the
 * fetch case, the answer comes back through mHandler to callBack, which parses it and calls the
 * same setView. setView needs both vo and the views that ButterKnife.bind fills in onCreate.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessHelpFeedback;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.MyFeedbackListVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.JointImageUrl;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;

public class FeedbackDetailActivity extends BaseActivity {


    TextView tvTime;
    TextView tvTitle;
    LinearLayout layoutImgs;
    TextView tvReTime;
    TextView tvReContent;
    LinearLayout layoutReImgs;
    NineGridView nineGrid;
    NineGridView nineGridRep;
    /**
     * Holds the current feedback record. It stays null until it is read from the intent or from
     * the fetched response, and setView returns early while it is null.
     */
    private MyFeedbackListVO vo;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_feedback_detail);
        setTitle("反馈详情");
    }

    @Override
    public void initMember() {
        // The serialized record takes priority over a notice id when both extras are present. With
        // neither extra, only a toast is shown and the screen keeps the defaults from its layout.
        if (getIntent().hasExtra("MyFeedbackListVO")) {
            vo = (MyFeedbackListVO) getIntent().getSerializableExtra("MyFeedbackListVO");
            setView();
        } else if (getIntent().hasExtra("noticeID")) {
            // This call is asynchronous, and the result is expected back on mHandler. Nothing is
            // filled in until handleMessage reacts to one of the two feedback-info codes.
            BusinessHelpFeedback.getFBInfo(this, getIntent().getSerializableExtra("noticeID").toString(), mHandler);
        } else {
            showToast("获取信息错误");
        }
    }

    @Override
    public void addListener() {

    }

    private void setView() {
        if (vo == null) return;
        // Prefixing with an empty string turns a null value into the text "null" instead of
        // throwing, and also converts non-string values.
        tvTime.setText("" + vo.getCreateTime());
        tvTitle.setText("" + vo.getFbContent());
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        ArrayList<ImageInfo> imageInfoRep = new ArrayList<>();
        // Images are shown only when the list is non-null and has at least one entry; otherwise
        // the grid keeps the visibility set in the layout.
        if (vo.getFeedBackImgs() != null && vo.getFeedBackImgs().size() > 0) {
            nineGrid.setVisibility(View.VISIBLE);
            for (int i = 0; i < vo.getFeedBackImgs().size(); i++) {
                ImageInfo info = new ImageInfo();
                // Both a small and a large URL are built from the same image id: the thumbnail
                // fills the grid cell and the large image is used for the preview.
                info.setThumbnailUrl(JointImageUrl.smallImageUrl(vo.getFeedBackImgs().get(i).getImgID()));
                info.setBigImageUrl(JointImageUrl.bigImageUrl(vo.getFeedBackImgs().get(i).getImgID()));
                imageInfo.add(info);
            }
            nineGrid.setAdapter(new NineGridViewClickAdapter(this, imageInfo));
        }
        // A reply status of 0 means no reply: the reply time is hidden and a placeholder text is
        // shown. Any other status value fills in the reply time, the content and the reply images.
        if (vo.getReplyStatus() == 0) {
            tvReTime.setVisibility(View.GONE);
            tvReContent.setText("暂无回复");
        } else {
            tvReTime.setText("" + vo.getReplyTime());
            tvReContent.setText("" + vo.getReplyContent());
            if (vo.getReplyImgs() != null && vo.getReplyImgs().size() > 0) {
                layoutReImgs.setVisibility(View.VISIBLE);
                for (int i = 0; i < vo.getReplyImgs().size(); i++) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(JointImageUrl.smallImageUrl(vo.getReplyImgs().get(i).getImgID()));
                    info.setBigImageUrl(JointImageUrl.bigImageUrl(vo.getReplyImgs().get(i).getImgID()));
                    imageInfoRep.add(info);
                }
                nineGridRep.setAdapter(new NineGridViewClickAdapter(this, imageInfoRep));
            }
        }
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG.MSG_GET_FB_INFO_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_FB_INFO_FIELD:
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // Reads the object stored under the "feedBack" key of the response string into a new
        // record, replacing any earlier one, and then redraws with it.
        vo = FastJsonUtil.getBean(object.toString(), "feedBack", MyFeedbackListVO.class);
        setView();
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills in the view fields that setView and the handler rely
        // on.
        ButterKnife.bind(this);

    }
}
