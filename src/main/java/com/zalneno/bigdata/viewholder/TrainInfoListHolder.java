/*
 * Renders one training session as a list row and runs its sign-in, evaluation and follow actions.
 * setData fills the title, lecturer, avatar, head count, address and a multi-line schedule. It
 * then picks the left button's state from the signed, expired, evaluated and address flags, and
 * the right button's state from the follow flag. Sign-in and follow taps call BusinessTraining
 * with mhHandler, whose replies show toasts and, for follow, flip the right button using the
 * isAttention field that setData last set.
 */
package com.zalneno.bigdata.viewholder;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.TrainEvaluateNewLocalDataActivity;
import com.zalneno.bigdata.api.BusinessTraining;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.TrainVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.ToastUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class TrainInfoListHolder extends BaseViewHolder<TrainVO> {

    private TextView tvTrainTitle;
    private TextView tvTrainName;
    private SimpleDraweeView simpleDraweeView;
    private TextView tvTag;
    private TextView tvTrainTime;
    private TextView tvTrainAddress;
    private TextView tvNumber;
    private LinearLayout layoutLeft;
    private ImageView ivLeft;
    private TextView tvLeft;
    private LinearLayout layoutRight;
    private ImageView ivRight;
    private TextView tvRight;
    /**
     * Scratch buffer for the schedule text: setData appends to it and clears it after display, so
     * each bind must start from an empty value or the previous row's times would carry over.
     */
    private String trainTime = "";
    /**
     * Follow state shown by the right button; setData sets it from the item and the handler
     * inverts it after each successful follow request, so it tells the handler which way the
     * toggle went.
     */
    private boolean isAttention;

    public TrainInfoListHolder(ViewGroup parent) {
        super(parent, R.layout.item_train_info_list);
        tvTrainTitle = $(R.id.item_train_info_tv_title);
        tvTrainName = $(R.id.item_train_info_tv_name);
        simpleDraweeView = $(R.id.item_train_info_iv_head);
        tvTag = $(R.id.item_train_info_tv_tag);
        tvTrainTime = $(R.id.item_train_info_tv_time);
        tvTrainAddress = $(R.id.item_train_info_tv_address);
        tvNumber = $(R.id.item_train_info_tv_number);
        layoutLeft = $(R.id.item_train_info_layout_left);
        ivLeft = $(R.id.item_train_info_iv_left);
        tvLeft = $(R.id.item_train_info_tv_left);
        layoutRight = $(R.id.item_train_info_layout_right);
        ivRight = $(R.id.item_train_info_iv_right);
        tvRight = $(R.id.item_train_info_tv_right);
    }

    @Override
    public void setData(final TrainVO trainVO) {
        super.setData(trainVO);
        //赋值
        tvTrainTitle.setText(trainVO.getTitle() != null ? trainVO.getTitle() : "");
        // Without a lecturer, the name falls back to the anonymous-lecturer label and the avatar
        // below gets an empty URL.
        tvTrainName.setText(trainVO.getAgriTeacher() != null ? trainVO.getAgriTeacher().getName() : "匿名讲师");
        //加载头像
        FrescoUtil.showImageSmall(trainVO.getAgriTeacher() != null ? trainVO.getAgriTeacher().getImg() : "", simpleDraweeView);
        // A null attendance count reads as 0; otherwise the count gets the person-unit suffix,
        // e.g. 12 becomes "12人".
        tvNumber.setText(trainVO.getAttendanceNum() != null ? trainVO.getAttendanceNum() + "人" : "0人");
        tvTrainAddress.setText(trainVO.getFullAddress());

        //得到培训时间
        for (int i = 0; i < trainVO.getTrainingTimes().size(); i++) {
            if (i == trainVO.getTrainingTimes().size() - 1) {
                // Only the last entry has no trailing newline, so two sessions render as "date1
                // start1-end1\ndate2 start2-end2" with no empty line at the bottom.
                trainTime += trainVO.getTrainingTimes().get(i).getTrainDate() + " " +
                        trainVO.getTrainingTimes().get(i).getStartTime() + "-" +
                        trainVO.getTrainingTimes().get(i).getEndTime();
            } else {
                trainTime += trainVO.getTrainingTimes().get(i).getTrainDate() + " " +
                        trainVO.getTrainingTimes().get(i).getStartTime() + "-" +
                        trainVO.getTrainingTimes().get(i).getEndTime() + "\n";
            }
        }
        tvTrainTime.setText(trainTime);
        // Reset after display so the next bind of this recycled holder starts from an empty
        // schedule.
        trainTime = "";
        //逻辑实现
        //判断是否签到
        if (trainVO.isIsSign() == false) {
            //没有签到,判断是否过期
            if (trainVO.isIsExpire()) {
                //已过期
                tvTag.setText("已过期");
                // An unsigned, expired row shows the expired tag and hides the sign-in button.
                layoutLeft.setVisibility(View.GONE);
            } else if (StringUtil.isStrEmpty(trainVO.getLocationAddress())) {
                //该地址为空
                tvTag.setText("距离过远");
                // An empty location address is handled like a distance failure, so sign-in needs a
                // known location.
                layoutLeft.setVisibility(View.GONE);
            } else {
                //判断距离
                if (trainVO.getFullAddress().contains(trainVO.getLocationAddress())) {
                    // Within range here means the full address text contains the location address
                    // as a substring, e.g. full "A City B Road 3" with location "B Road"; no
                    // coordinates are compared.
                    tvTag.setText("待签到");
                    tvLeft.setText("签到");
                    layoutLeft.setVisibility(View.VISIBLE);
                    layoutLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Each tap checks login first; a logged-out user is routed by
                            // notLoginGoto and no request is sent.
                            if (!Utils.isLogin(getContext())) {
                                Utils.notLoginGoto(getContext());
                            } else {
                                //签到
                                BusinessTraining.sign((Activity) getContext(), trainVO.getId(), mhHandler);
                            }
                        }
                    });
                } else {
                    //距离过大
                    tvTag.setText("距离过远");
                    layoutLeft.setVisibility(View.GONE);
                }
            }
        } else {
            //已经签到了，判断是够评价
            layoutLeft.setVisibility(View.VISIBLE);
            if (trainVO.isIsEvaluate()) {
                tvTag.setText("已评价");
                tvLeft.setText("查看评价");
                tvLeft.setTextColor(getContext().getResources().getColor(R.color.app_color));
                ivLeft.setBackgroundResource(R.drawable.ic_evaluate);
                // In the evaluated state the icon is hidden even though its background was just
                // set, leaving only the text.
                ivLeft.setVisibility(View.GONE);
                layoutLeft.setBackgroundResource(R.drawable.shape_app_line_rect);
                layoutLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Utils.isLogin(getContext())) {
                            Utils.notLoginGoto(getContext());
                        } else {
                            //查看评价
                            GotoUtil.gotoActivity((Activity) getContext(), TrainEvaluateNewLocalDataActivity.class, "evaluateDetail"
                                    , trainVO.getId());
                        }
                    }
                });
            } else {
                //跳转到评价界面
                tvTag.setText("待评价");
                tvLeft.setText("评价");
                tvLeft.setTextColor(getContext().getResources().getColor(R.color.app_color));
                ivLeft.setBackgroundResource(R.drawable.ic_evaluate);
                ivLeft.setVisibility(View.VISIBLE);
                layoutLeft.setBackgroundResource(R.drawable.shape_app_line_rect);
                layoutLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Utils.isLogin(getContext())) {
                            Utils.notLoginGoto(getContext());
                        } else {
                            // Started for result with request code 132 and the key
                            // "JPush_evaluate", so the hosting activity's onActivityResult
                            // receives the outcome.
                            GotoUtil.gotoForResultActivity((Activity) getContext(), TrainEvaluateNewLocalDataActivity.class, 132, "JPush_evaluate"
                                    , trainVO.getId());
                        }
                    }
                });
            }
        }
        //关注
        if (trainVO.isIsAttention()) {
            // Both follow states send the same toAddAttention call; the handler uses isAttention
            // to decide whether a success means followed or unfollowed.
            tvRight.setText("已关注");
            isAttention = true;
            tvRight.setTextColor(getContext().getResources().getColor(R.color.colorFontGray));
            ivRight.setBackgroundResource(R.drawable.ic_attention_ok);
            layoutRight.setBackgroundResource(R.drawable.shape_app_line_rect_gray);
            layoutRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Utils.isLogin(getContext())) {
                        Utils.notLoginGoto(getContext());
                    } else {
                        BusinessTraining.toAddAttention((Activity) getContext(), "", trainVO.getId(), mhHandler);
                    }
                }
            });
        } else {
            tvRight.setText("关注");
            isAttention = false;
            tvRight.setTextColor(getContext().getResources().getColor(R.color.app_color));
            ivRight.setBackgroundResource(R.drawable.ic_attention);
            layoutRight.setBackgroundResource(R.drawable.shape_app_line_rect);
            layoutRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Utils.isLogin(getContext())) {
                        Utils.notLoginGoto(getContext());
                    } else {
                        BusinessTraining.toAddAttention((Activity) getContext(), "", trainVO.getId(), mhHandler);
                    }
                }
            });
        }
    }

    /**
     * Receives the replies to this row's BusinessTraining calls; the no-argument Handler binds to
     * the Looper of the thread that builds the holder.
     */
    private Handler mhHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //------------关注/关注的回调------------>>>>>>
                case MSG.MSG_TO_ADD_ATTENTION_SUCCESS:
                    // isAttention still holds the state from before the request, so true means
                    // this success was an unfollow: followed, tap, success leads to the "关注" label
                    // and isAttention set to false.
                    if (isAttention) {
                        showToast("已取消关注");
                        tvRight.setText("关注");
                        tvRight.setTextColor(getContext().getResources().getColor(R.color.app_color));
                        ivRight.setBackgroundResource(R.drawable.ic_attention);
                        layoutRight.setBackgroundResource(R.drawable.shape_app_line_rect);
                        isAttention = false;
                    } else {
                        showToast("关注成功");
                        tvRight.setText("已关注");
                        tvRight.setTextColor(getContext().getResources().getColor(R.color.colorFontGray));
                        ivRight.setBackgroundResource(R.drawable.ic_attention_ok);
                        layoutRight.setBackgroundResource(R.drawable.shape_app_line_rect_gray);
                        isAttention = true;
                    }
                    break;
                case MSG.MSG_TO_ADD_ATTENTION_FIELD:
                    // Failure replies carry their message in msg.obj, which is shown as is.
                    showToast(msg.obj.toString());
                    break;
                //------------关注/关注的回调------------<<<<<<
                //------------培训签到的回调------------>>>>>>
                //成功
                case MSG.MSG_SIGN_SUCCESS:
                    //判断状态
                    if (FastJsonUtil.getString(msg.obj.toString(), "sign").equals("true")) {
                        // msg.obj is a JSON string; only a "sign" field equal to "true" counts as
                        // a new sign-in, and any other value is reported as already signed.
                        showToast("签到成功");

                    } else {
                        showToast("您已签到，请勿重复签到");
                    }
                    break;
                case MSG.MSG_SIGN_FIELD:
                    showToast(msg.obj.toString());
                    break;
            }
        }
    };

    private void showToast(String toast) {
        ToastUtil.showToast(getContext(), toast);
    }
}
