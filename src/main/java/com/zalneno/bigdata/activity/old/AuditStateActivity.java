/*
 * Shows the user's audit status. initMember asks BusinessAuthentication.getAuditStatus for it. The
 * handler from setHandler sends a success message to callBack and shows a failure message as a
 * toast. callBack parses the reply into auditStatusVO and sets the title, the icon and the
 * visibility of the opinion and update texts. onViewClicked reads the stored auditStatusVO later
 * to decide whether tapping the update text opens a form to redo the submission.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAuthentication;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.AuditStatusVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;

public class AuditStateActivity extends BaseActivity {

    TextView auditTvTitle;
    TextView auditTvAuditOpinion;
    TextView auditTvUpdate;
    ImageView auditIvTitleState;

    /**
     * Null until a reply is parsed successfully; onViewClicked ignores clicks while it is null.
     */
    private AuditStatusVO auditStatusVO;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_audit_state);
        setTitle("审核状态");
    }

    @Override
    public void initMember() {
        // The reply arrives later through mHandler, so nothing about the status is shown until
        // callBack runs.
        BusinessAuthentication.getAuditStatus(AuditStateActivity.this, mHandler);

    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG.MSG_GET_AUDIT_STATUS_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_AUDIT_STATUS_FIELD:
                        //获取失败
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // If parsing yields null, all view updates are skipped and only the failure toast is
        // shown.
        auditStatusVO = FastJsonUtil.getBean(object.toString(), "", AuditStatusVO.class);
        if (auditStatusVO != null) {
            auditIvTitleState.setVisibility(View.VISIBLE);

            // When isAudit is "1", isChangeAudit picks the state; otherwise isAudit itself does.
            // For example, isAudit "1" with isChangeAudit "2" shows the in-review title and the
            // wait notice.
            if (auditStatusVO.getIsAudit().equals("1")) {
                switch (auditStatusVO.getIsChangeAudit()) {
                    // Rejected: both the opinion and the update texts are shown, so the user can
                    // read the reason and tap to resubmit.
                    case "0":
                        auditTvTitle.setText("审核未通过");
                        auditIvTitleState.setImageResource(R.drawable.ic_audit_false);
                        auditTvAuditOpinion.setVisibility(View.VISIBLE);
                        auditTvUpdate.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        auditTvTitle.setText("审核通过");
                        auditIvTitleState.setImageResource(R.drawable.ic_pass);
                        auditTvAuditOpinion.setVisibility(View.VISIBLE);
                        auditTvUpdate.setVisibility(View.INVISIBLE);
                        break;
                    // In review, the update text is reused as a wait notice. Tapping it does
                    // nothing, because onViewClicked only acts on isChangeAudit "0".
                    case "2":
                        auditTvTitle.setText("正在审核");
                        auditIvTitleState.setImageResource(R.drawable.ic_in_review);
                        auditTvUpdate.setVisibility(View.VISIBLE);
                        auditTvUpdate.setText("请等待工作人员审核");
                        break;
                    case "3":
                        auditTvTitle.setText("审核通过");
                        auditIvTitleState.setImageResource(R.drawable.ic_pass);
                        auditTvAuditOpinion.setVisibility(View.VISIBLE);
                        auditTvUpdate.setVisibility(View.INVISIBLE);
                        break;
                    // Any unknown code shows the abnormal-account title and hides the update text.
                    default:
                        auditTvTitle.setText("帐号状态异常");
                        auditIvTitleState.setImageResource(R.drawable.ic_audit_false);
                        auditTvUpdate.setVisibility(View.INVISIBLE);
                        break;
                }

            } else {
                switch (auditStatusVO.getIsAudit()) {
                    case "0":
                        auditTvTitle.setText("审核未通过");
                        auditIvTitleState.setImageResource(R.drawable.ic_audit_false);
                        auditTvAuditOpinion.setVisibility(View.VISIBLE);
                        auditTvUpdate.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        auditTvTitle.setText("审核通过");
                        auditIvTitleState.setImageResource(R.drawable.ic_pass);
                        auditTvAuditOpinion.setVisibility(View.VISIBLE);
                        auditTvUpdate.setVisibility(View.INVISIBLE);
                        break;
                    case "2":
                        auditTvTitle.setText("正在审核");
                        auditIvTitleState.setImageResource(R.drawable.ic_in_review);
                        auditTvUpdate.setVisibility(View.VISIBLE);
                        auditTvUpdate.setText("请等待工作人员审核");
                        break;
                    // Unlike code "3" in the switch above, which shows as passed, here it means
                    // not yet submitted, and the update text is hidden.
                    case "3":
                        auditTvTitle.setText("未提交审核");
                        auditIvTitleState.setImageResource(R.drawable.ic_audit_false);
                        auditTvUpdate.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        auditTvTitle.setText("帐号状态异常");
                        auditIvTitleState.setImageResource(R.drawable.ic_audit_false);
                        auditTvUpdate.setVisibility(View.INVISIBLE);
                        break;
                }

            }
            // Runs for every parsed status, even where the opinion text stays hidden. An empty
            // opinion shows a placeholder instead, so the label is never blank.
            auditTvAuditOpinion.setText(StringUtil.isStrEmpty(auditStatusVO.getAuditOpinion()) ? "审核意见：暂无" : "审核意见：" + auditStatusVO.getAuditOpinion());
        } else {
            showToast("获取失败");
        }
    }

    @Override
    public void rightOnClick() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Only the update text acts, and clicks on the opinion text are ignored. With isAudit "1" and
     * isChangeAudit "0" it opens AuthenticationInfoActivity. With isAudit "0" it opens
     * SaveExpertInfoActivity, passing this screen's name as an extra. Every other state, including
     * in review, does nothing.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.audit_tv_update && auditStatusVO != null) {
            if (auditStatusVO.getIsAudit().equals("1")) {
                if (auditStatusVO.getIsChangeAudit().equals("0")) {
                    GotoUtil.gotoActivity(AuditStateActivity.this, AuthenticationInfoActivity.class, true);
                }
            } else {
                if (auditStatusVO.getIsAudit().equals("0")) {
                    GotoUtil.gotoActivity(AuditStateActivity.this, SaveExpertInfoActivity.class, true, "AuditStateActivity", "AuditStateActivity");
                }
            }
        }
    }
}
