/*
 * Binds an ActivityListVO row in one of two modes fixed at construction. When isRelease is true,
 * the row shows manage, edit and cancel actions and the fee and address. When it is false, the
 * manage and edit actions are hidden, the cancel action is relabelled, and the contact name and
 * phone are shown. Each action calls back into ICallBackActivity with the row's current adapter
 * position. Cancel first asks for confirmation in a MaterialDialog.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ActivityListVO;
import com.zalneno.bigdata.interfaces.ICallBackActivity;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ActivityReleaseHolder extends BaseViewHolder<ActivityListVO> {
    /**
     * Chooses the mode for every row this holder binds; it is set only in the constructor.
     */
    private boolean isRelease;
    private ICallBackActivity iCallBackActivity;
    private SimpleDraweeView ivPicture = $(R.id.iv_picture);
    private TextView tvState = $(R.id.tv_state);
    private TextView tvPrice = $(R.id.tv_price);
    private TextView tvTitle = $(R.id.tv_title);
    private TextView tvAddress = $(R.id.tv_address);
    private TextView tvTime = $(R.id.tv_time);
    private TextView tvManage = $(R.id.tv_manage);
    private TextView tvAmend = $(R.id.tv_amend);
    private TextView tvCancel = $(R.id.tv_cancel);

    /**
     * Filled in by setData to match the mode and read later by the cancel dialog, so the dialog
     * shows the confirmation text for the current mode.
     */
    private String content = "";

    public ActivityReleaseHolder(ViewGroup parent, boolean isRelease, ICallBackActivity iCallBackActivity) {
        super(parent, R.layout.item_activity_list_release);
        this.isRelease = isRelease;
        this.iCallBackActivity = iCallBackActivity;
    }

    @Override
    public void setData(ActivityListVO dta) {
        super.setData(dta);
        FrescoUtil.showImageSmall(dta.getImgPath(), ivPicture);
        tvState.setText("" + dta.getActivityState());
        tvTitle.setText("" + dta.getActivityName());
        tvTime.setText("" + dta.getStartTime());
        // Only the three listed states set a colour; any other state, cancelled included, keeps
        // the background the reused row already had.
        switch ("" + dta.getActivityState()) {
            case "即将开始":
                tvState.setBackgroundResource(R.color.activity_dengdai);
                break;
            case "正在进行":
                tvState.setBackgroundResource(R.color.activity_jinxing);
                break;
            case "已结束":
                tvState.setBackgroundResource(R.color.activity_jieshu);
                break;
            default:
                break;
        }
        if (isRelease) {
            // Cancelled or ended activities hide both the edit and cancel actions; every other
            // state shows them.
            if ("已取消".equals(dta.getActivityState()) || "已结束".equals(dta.getActivityState())) {
                tvAmend.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
            } else {
                tvAmend.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
            }
            // The manage action appears only when isRegister is exactly "1".
            if ("1".equals(dta.getIsRegister())) {
                tvManage.setVisibility(View.VISIBLE);
            } else {
                tvManage.setVisibility(View.GONE);
            }
            content = "确定要取消该活动？";
        } else {//报名
            tvManage.setVisibility(View.GONE);
            tvAmend.setVisibility(View.GONE);
            tvCancel.setText("取消报名");
            content = "确定要取消报名？";
        }

        if (isRelease) {//发布
            // In this mode "0" shows the free label and any other value shows the fee after a yuan
            // sign.
            if (dta.getIsFee().equals("0")) {
                tvPrice.setText("免费");
            } else {
                tvPrice.setText("￥" + dta.getFee());
            }
            tvAddress.setText("" + dta.getAddressDetail());
        } else {
            tvPrice.setText("姓名：" + dta.getContacts());
            tvAddress.setText("电话：" + dta.getTel());
        }

        // Listeners are set again on each bind and read getAdapterPosition at click time, so they
        // report the row's position when tapped, not when bound.
        tvManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iCallBackActivity.manage(getAdapterPosition());
            }
        });
        tvAmend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iCallBackActivity.edit(getAdapterPosition());
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The cancel callback fires only when the positive button is pressed; dismissing
                // the dialog or pressing the negative button does nothing.
                new MaterialDialog.Builder(getContext())
                        .title("提示")
                        .content(content)
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                iCallBackActivity.cancel(getAdapterPosition());
                            }
                        }).show();
            }
        });

    }


}
