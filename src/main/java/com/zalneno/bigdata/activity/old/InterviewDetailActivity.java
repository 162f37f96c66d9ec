/*
 * Shows an interview detail page in a WebView. The interview is identified either by a "bannerId"
 * extra or by a FamousInterviewVO extra. initMember picks the id, reports the view through
 * BusinessAccount.appBrowse, then loads the page address that splitUrl builds from that id.
 * Sharing through the right-hand image works only on the FamousInterviewVO route.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.FamousInterviewVO;
import com.zalneno.bigdata.toolkit.ShareUtil;

/**
 * @description: 专访详情
 */
public class InterviewDetailActivity extends BaseActivity {

    WebView idWv;

    private FamousInterviewVO famousInterviewVO;
    private String id = "";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_interview_detail);
        setTitle("专访详情");
        setRightImage(R.drawable.ic_service_share);
    }

    @Override
    public void initMember() {
        // The detail page is loaded as an HTML page, so JavaScript is switched on before loading
        // it.
        idWv.getSettings().setJavaScriptEnabled(true);
        if (getIntent().hasExtra("bannerId")) {
            // The banner route leaves famousInterviewVO null, so the share image is hidden and
            // rightOnClick would do nothing.
            mIvRight.setVisibility(View.INVISIBLE);
            id = getIntent().getSerializableExtra("bannerId").toString();
            BusinessAccount.appBrowse(InterviewDetailActivity.this, id, "6", "banner进入专访详情", splitUrl(id), mHandler);
        } else {
            // Without "bannerId" this extra is required; if it is missing, getId throws
            // NullPointerException.
            famousInterviewVO = (FamousInterviewVO) getIntent().getSerializableExtra("FamousInterviewVO");
            id = famousInterviewVO.getId();
            BusinessAccount.appBrowse(InterviewDetailActivity.this, id, "6", famousInterviewVO.getTitle(), splitUrl(id), mHandler);
        }
        idWv.loadUrl(splitUrl(id));
    }

    /**
     * Appends the id unencoded as the only query parameter; e.g. id 42 ends the address with
     * "?id=42".
     */
    private String splitUrl(String id) {
        return new StringBuilder().
                append("https://app.example").
                append("/admin/mastersinterview/getInterviewDetailH5?").
                append("id=").append(id).toString();
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        // The handler does nothing beyond the default, so the result of appBrowse is not acted on.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {
        if (famousInterviewVO != null) {
            // Shares the title, brief introduction and detail address, with an image address built
            // from the expert photo id plus an "_s" suffix.
            ShareUtil.showShare(InterviewDetailActivity.this, famousInterviewVO.getTitle(),
                    famousInterviewVO.getBriefIntroduction(),
                    splitUrl(famousInterviewVO.getId()),
                    new StringBuilder().
                            append("https://app.example").
                            append("/FileService/show/").
                            append(famousInterviewVO.getExpertPhoto()).
                            append("_s").toString(),
                    famousInterviewVO.getId(), "6", famousInterviewVO.getTitle());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
