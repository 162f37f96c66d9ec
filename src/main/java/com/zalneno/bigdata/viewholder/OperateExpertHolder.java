/*
 * Renders one entry of the user's expert list and wires its two actions. setData builds the
 * question, answer and student counts, location, avatar, name, title, specialty areas and rating
 * from the nested expert info. The consult area sends a user who isn't logged in to login first,
 * and otherwise opens the consult screen for this expert. The delete label asks for confirmation
 * and then reports the row position to the DeleteExpertListener given at construction, which
 * carries out the removal.
 */
package com.zalneno.bigdata.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.ConsultIssueV2Activity;
import com.zalneno.bigdata.activity.old.LoginActivity;
import com.zalneno.bigdata.entity.MyExpertListVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.text.MessageFormat;

public class OperateExpertHolder extends BaseViewHolder<MyExpertListVO> {

    private SimpleDraweeView ivImage;
    private TextView tvExpertName;
    private LinearLayout consultation;
    private TextView deleteExpert;
    private TextView tvExpertTitle;
    private TextView tvExpertArea;
    private RatingBar barScore;
    private TextView tvAskNum;
    private TextView tvReplyNum;
    private TextView tvStudentNum;
    private TextView address;

    /**
     * Used both for the login check and to start the login or consult screen; passed in rather
     * than taken from the view context.
     */
    private Activity activity;

    private DeleteExpertListener listener;


    public OperateExpertHolder(ViewGroup parent, DeleteExpertListener listener,
                               Activity activity) {
        super(parent, R.layout.item_expert_operate);
        this.listener = listener;
        this.activity = activity;
        ivImage = (SimpleDraweeView) $(R.id.item_iv_expert_iv_avatar);
        tvExpertName = (TextView) $(R.id.item_expert_list_tv_name);
        consultation = (LinearLayout) $(R.id.expert_details_consultation);
        deleteExpert = (TextView) $(R.id.delete_expert);
        tvExpertTitle = (TextView) $(R.id.item_expert_list_tv_titles);
        tvExpertArea = (TextView) $(R.id.item_expert_list_tv_area);
        barScore = (RatingBar) $(R.id.item_expert_list_bar_score);
        tvAskNum = (TextView) $(R.id.item_expert_list_tv_ask_num);
        tvReplyNum = (TextView) $(R.id.item_expert_list_tv_reply_num);
        tvStudentNum = (TextView) $(R.id.item_expert_list_tv_student_num);
        address = (TextView) $(R.id.address);
    }

    @Override
    public void setData(final MyExpertListVO data) {
        super.setData(data);
        // MessageFormat puts the count in place of {0}. An empty count string is shown as 0, so a
        // blank count reads as the label followed by 0.
        tvAskNum.setText(MessageFormat.format("提问量：{0}", StringUtil.isStrEmpty(data.getExpertInfo().getQuestionNUm()) ? "0" : data.getExpertInfo().getQuestionNUm()));
        tvReplyNum.setText(MessageFormat.format("回复量：{0}", StringUtil.isStrEmpty(data.getExpertInfo().getAnswerNum()) ? "0" : data.getExpertInfo().getAnswerNum()));
        tvStudentNum.setText(MessageFormat.format("学员数：{0}", !StringUtil.isStrEmpty(data.getExpertInfo().getStudentNum()) ? data.getExpertInfo().getStudentNum() : "0"));
        //地址
        if (data.getExpertInfo() != null) {
            // Province, city and county names are joined with no separator, and null levels are
            // skipped. For example, province P, no city and county C give "PC".
            address.setText(new StringBuilder()
                    .append(data.getExpertInfo().getProvince() == null ? "" : data.getExpertInfo().getProvince().getName())
                    .append(data.getExpertInfo().getCity() == null ? "" : data.getExpertInfo().getCity().getName())
                    .append(data.getExpertInfo().getCounty() == null ? "" : data.getExpertInfo().getCounty().getName())
                    .toString());
        }
        FrescoUtil.showImageSmall(data.getExpertInfo().getPhoto() != null ? data.getExpertInfo().getPhoto() : "", ivImage);
        tvExpertName.setText(!StringUtil.isStrEmpty(data.getExpertInfo().getExpertName()) ? data.getExpertInfo().getExpertName() : "匿名专家");

        consultation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 lets the host activity react in onActivityResult after login. The
                // click ends there, so the user must tap again to consult.
                if (!Utils.isLogin(activity)){
                    activity.startActivityForResult(new Intent(activity, LoginActivity.class), 1);
                    return;
                }
                if (data == null) return;
                // The whole expert info object is passed as the extra under the key single, for
                // the consult screen to read.
                GotoUtil.gotoActivity(activity, ConsultIssueV2Activity.class, "single", data.getExpertInfo());
            }
        });
        deleteExpert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MaterialDialog.Builder(getContext())
                        .title("提示")
                        .content("确定要删除此专家？")
                        .positiveText("删除")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // The position is read when the user confirms, not at bind time,
                                // so it matches the row's current place in the adapter.
                                listener.deletClick(getAdapterPosition());
                            }
                        })
                        .show();
            }
        });
        // A null title object or an empty title hides the view. The else branch makes it visible
        // again because a recycled row may have hidden it.
        if (data.getExpertInfo().getExpertTitle() == null || StringUtil.isStrEmpty(data.getExpertInfo().getExpertTitle().getTitle())) {
            tvExpertTitle.setVisibility(View.GONE);
        } else {
            tvExpertTitle.setVisibility(View.VISIBLE);
            tvExpertTitle.setText(data.getExpertInfo().getExpertTitle().getTitle());
        }
        if (data.getExpertInfo().getExpertAreas() != null) {
            String s = "";
            for (int i = 0; i < data.getExpertInfo().getExpertAreas().size(); i++) {
                // Each area adds "type-direction" plus two spaces. For example, two areas give
                // "T1-D1  T2-D2  " with a trailing gap.
                s = s + data.getExpertInfo().getExpertAreas().get(i).getExpertAreaType().getName() + "-" +
                        data.getExpertInfo().getExpertAreas().get(i).getExpertAreaDirection().getName() + "  ";
            }
            tvExpertArea.setText(s);
        }
        barScore.setStar(data.getExpertInfo().getScore());
    }

    /**
     * Implemented by whoever builds the holder; called only from the delete dialog's positive
     * button, with the row's adapter position.
     */
    public interface DeleteExpertListener {
        void deletClick(int position);
    }
}
