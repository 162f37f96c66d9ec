/*
 * Shows one withdrawal record handed over in the starting Intent: a three-step progress timeline,
 * the amounts and the payment method. ButterKnife.bind in onCreate fills the view fields through
 * the generated binder. initMember then reads the record, colors the timeline steps by status and
 * writes the texts. initMember dereferences those fields, so binding has to happen before it runs.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.WithdrawHistoryVO;

/**
 * 提现详情
 */
public class WithdrawHistoryDetailActivity extends BaseActivity {

    /**
     * Holds the record read from the Intent extra; stays null when the extra is absent.
     */
    private WithdrawHistoryVO vo;
    /**
     * Package-private because the generated binder assigns these fields directly.
     */
    View viewTop1;
    ImageView ivDot1;
    View viewBottom1;
    TextView tvName1;
    TextView tvTime1;

    View viewTop2;
    ImageView ivDot2;
    View viewBottom2;
    TextView tvName2;
    TextView tvTime2;

    View viewTop3;
    ImageView ivDot3;
    View viewBottom3;
    TextView tvName3;
    TextView tvTime3;
    TextView withdrawMoney;
    TextView withdrawProceduresMoney;
    TextView realWithdrawMoney;
    TextView withdrawWay;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_withdraw_history_detail);
        setTitle("提现详情");
    }

    @Override
    public void initMember() {
        // The key must match the one the sender used; a missing extra yields null, and an object
        // of another class throws ClassCastException.
        vo = (WithdrawHistoryVO) getIntent().getSerializableExtra("WithdrawHistoryVO");
        if (vo == null) {
            // Without a record, the layout stays as inflated and no text is set.
            return;
        }

        // 提现状态（0:处理中 2:到账成功 其他:到账失败）
        switch (vo.getWithdrawStatus()) {
            // Processing lights only step 2 and the connector from step 1 down to it; step 3 keeps
            // its layout look, and only step 1's time is filled. The status must be non-null,
            // since a switch on a null String throws.
            case "0":
                ivDot2.setBackgroundResource(R.drawable.ic_green_dot);
                viewBottom1.setBackgroundColor(getResources().getColor(R.color.app_color));
                viewTop2.setBackgroundColor(getResources().getColor(R.color.app_color));
                tvName2.setTextColor(getResources().getColor(R.color.app_color));
                tvTime1.setText(vo.getStartTime());
                tvName2.setText("处理中");
                tvName3.setText("等待到账");
                break;
            // Completed lights all three steps and both connectors, and steps 2 and 3 both show
            // the end time.
            case "2":
                ivDot2.setBackgroundResource(R.drawable.ic_green_dot);
                ivDot3.setBackgroundResource(R.drawable.ic_green_dot);
                viewBottom1.setBackgroundColor(getResources().getColor(R.color.app_color));
                viewTop2.setBackgroundColor(getResources().getColor(R.color.app_color));
                viewBottom2.setBackgroundColor(getResources().getColor(R.color.app_color));
                viewTop3.setBackgroundColor(getResources().getColor(R.color.app_color));
                tvName2.setTextColor(getResources().getColor(R.color.app_color));
                tvName3.setTextColor(getResources().getColor(R.color.app_color));
                tvTime1.setText(vo.getStartTime());
                tvTime2.setText(vo.getEndTime());
                tvTime3.setText(vo.getEndTime());
                tvName2.setText("处理成功");
                tvName3.setText("到账成功");
                break;
            // Any status other than "0" or "2" ("1" among them) is drawn with the same
            // highlighting as "2". Only step 3's text changes to failure.
            case "1":
            default:
                ivDot2.setBackgroundResource(R.drawable.ic_green_dot);
                ivDot3.setBackgroundResource(R.drawable.ic_green_dot);
                viewBottom1.setBackgroundColor(getResources().getColor(R.color.app_color));
                viewTop2.setBackgroundColor(getResources().getColor(R.color.app_color));
                viewBottom2.setBackgroundColor(getResources().getColor(R.color.app_color));
                viewTop3.setBackgroundColor(getResources().getColor(R.color.app_color));
                tvName2.setTextColor(getResources().getColor(R.color.app_color));
                tvName3.setTextColor(getResources().getColor(R.color.app_color));
                tvTime1.setText(vo.getStartTime());
                tvTime2.setText(vo.getEndTime());
                tvTime3.setText(vo.getEndTime());
                tvName2.setText("处理成功");
                tvName3.setText("到账失败");
                break;
        }

        //使用者提现方式（银行卡0，支付宝1，微信2）
        String method = "";
        // The label carries the account detail in full-width parentheses, so way "1" with account
        // 12345 gives the second label followed by "（12345）". Unknown codes get the fixed label,
        // and a null detail appears as the text "null". The way must be non-null for this switch.
        switch (vo.getWithdrawWay()) {
            case "0": method = "银行卡（" + vo.getBankName() + "）";
                break;
            case "1": method = "支付宝（" + vo.getAccountNumber() + "）";
                break;
            case "2": method = "微信（" + vo.getWxNickName() + "）";
                break;
            default:
                method = "其他";
                break;
        }
        withdrawWay.setText(method);
        // Amounts are shown exactly as the record returns them, behind the yuan sign, with no
        // formatting.
        withdrawMoney.setText("￥" + vo.getWithdrawMoney());
        withdrawProceduresMoney.setText("￥" + vo.getWithdrawProceduresMoney());
        realWithdrawMoney.setText("￥" + vo.getRealWithdrawMoney());
    }

    /**
     * These base-class hooks need no work on this screen.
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
        // Runs the generated binder, filling the view fields that initMember reads.
        ButterKnife.bind(this);
    }
}
