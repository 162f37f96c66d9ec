/*
 * Binds one training session to a sign-in row: title, trainer, time, place, signed-in count and a
 * status area holding either a sign-in button or an icon. Expiry is checked first, then sign
 * state, then whether the location address appears in the training address; only that last passing
 * case shows the button, which opens the sign-in screen for a result when logged in.
 */
package com.zalneno.bigdata.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.SignInInfoActivity;
import com.zalneno.bigdata.entity.TrainingVO;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class SignInListHolder extends BaseViewHolder<TrainingVO> {
    private static String IS_SIGNED = "1";
    private static String IS_NO_SIGNED = "0";
    /**
     * getIsexpired() equal to "0" means expired; for sign state "1" means signed and "0" not
     * signed.
     */
    private static String IS_EXPIRED = "0";
    private static String IS_NO_EXPIRED = "1";
    private final int SIGN_REQUEST = 131;
    private TextView tvTrainName;
    private TextView tvTrainExpert;
    private TextView tvSignIn;
    private ImageView ivDisplayStatus;
    private TextView tvTrainTime;
    private TextView tvTrainAddress;
    private TextView tvSignNum;

    public SignInListHolder(ViewGroup parent) {
        super(parent, R.layout.item_sign_in_list);
        tvTrainName = $(R.id.item_sign_tv_training_name);
        tvTrainExpert = $(R.id.item_sign_tv_training_person);
        tvSignIn = $(R.id.item_sign_tv_sign_in);
        ivDisplayStatus = $(R.id.item_sign_iv_display_status);
        tvTrainTime = $(R.id.item_sign_tv_training_time);
        tvTrainAddress = $(R.id.item_sign_tv_training_address);
        tvSignNum = $(R.id.item_sign_tv_sign_in_num);

    }

    @Override
    public void setData(final TrainingVO trainingVO) {
        super.setData(trainingVO);

        tvTrainName.setText(trainingVO.getTitle()!=null? trainingVO.getTitle():"");
        // A missing expert or expert name leaves just the label prefix, as a null title leaves
        // empty text.
        tvTrainExpert.setText(String.format("培训人: %s", trainingVO.getExpert() != null && trainingVO.getExpert().getExpertName() != null ? trainingVO.getExpert().getExpertName() : ""));
        /*
        设置签到状态
         */
        if (trainingVO.getIsexpired().equals(IS_EXPIRED)) {
                // equals is called on getIsexpired() and getIssign(), so both must be non-null; an
                // expired session shows the out-of-date icon whatever its sign state.
                ivDisplayStatus.setVisibility(View.VISIBLE);
                ivDisplayStatus.setImageResource(R.drawable.icon_sign_out_date);
                tvSignIn.setVisibility(View.GONE);
        } else if (trainingVO.getIssign().equals(IS_NO_SIGNED)) {
                // 先判断有没有位置信息,有位置信息再判断是否在培训地点
                if (!StringUtil.isStrEmpty(trainingVO.getLocationAddress())) {
                    // The button appears only if the training address contains the location
                    // address as a substring, e.g. "North Hall, Block 3" contains "North Hall"; a
                    // null training address gets the too-far icon.
                    if (trainingVO.getTrainaddress() != null && trainingVO.getTrainaddress().contains(trainingVO.getLocationAddress())) {
                        ivDisplayStatus.setVisibility(View.GONE);
                        tvSignIn.setVisibility(View.VISIBLE);
                        // Only this branch sets a listener; every other branch hides tvSignIn, so
                        // a listener left from an earlier binding cannot be tapped.
                        tvSignIn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                                // Login is checked at tap time; the cast needs an Activity
                                // context, and the training code travels under the key
                                // "trainingCode".
                                if (Utils.isLogin(getContext())) {
                                    GotoUtil.gotoForResultActivity((Activity)getContext(), SignInInfoActivity.class, SIGN_REQUEST,"trainingCode", trainingVO.getCode());
                                } else {
                                    Utils.notLoginGoto(getContext());
                                }
                        }
                    });
                    } else {
                        ivDisplayStatus.setVisibility(View.VISIBLE);
                        ivDisplayStatus.setImageResource(R.drawable.icon_sign_too_far);
                        tvSignIn.setVisibility(View.GONE);
                    }
                }  else {
                    // No location address is handled the same as being too far.
                    ivDisplayStatus.setVisibility(View.VISIBLE);
                    ivDisplayStatus.setImageResource(R.drawable.icon_sign_too_far);
                    tvSignIn.setVisibility(View.GONE);
                }
            }  else {
                    // Any sign value other than "0" is shown as signed.
                    ivDisplayStatus.setVisibility(View.VISIBLE);
                    tvSignIn.setVisibility(View.GONE);
                    ivDisplayStatus.setImageResource(R.drawable.icon_sign_signed);
            }
        /*
        设置培训时间
         */
        if (trainingVO.getTraindate() != null && trainingVO.getStarttime() != null && trainingVO.getEndtime() != null) {
            // The time appears only when date, start and end are all present; otherwise the
            // label's value is empty.
            tvTrainTime.setText(String.format("培训时间: %s", StringUtil.jointString(trainingVO.getTraindate()," ", trainingVO.getStarttime(), " - ", trainingVO.getEndtime())));
        } else {
            tvTrainTime.setText(String.format("培训时间: %s", ""));
        }
        /*
        设置培训地点
         */
        if (trainingVO.getTrainaddress() != null) {
            tvTrainAddress.setText(String.format("培训地点: %s", trainingVO.getTrainaddress()));
        } else {
            tvTrainAddress.setText(String.format("培训地点: %s", ""));
        }
        /*
        设置签到人数
         */
        if (trainingVO.getAttendanceNum() != null) {
            tvSignNum.setText(String.format("%s人", trainingVO.getAttendanceNum()));
        } else {
            // A null count is shown as 0.
            tvSignNum.setText(String.format("%s人", 0));
        }
    }
}
