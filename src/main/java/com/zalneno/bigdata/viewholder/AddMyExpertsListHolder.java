/*
 * Binds one ExpertNewVO into a selectable expert row. The row shows counts, region, photo, name,
 * title, areas and score, and a tick icon that reflects the data's checked flag. Tapping the row
 * reports the position to an AddExpertListener. The addCount passed in when the holder is built
 * decides whether a tap may change the selection: at exactly 3 the tap is reported as blocked and
 * the icon stays the same.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ExpertNewVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.text.MessageFormat;

public class AddMyExpertsListHolder extends BaseViewHolder<ExpertNewVO> {
    private AddExpertListener listener;
    private LinearLayout select;
    private TextView tvExpertName;
    private ImageView chooseImage;
    private TextView tvExpertTitle;
    private TextView tvExpertArea;
    private RatingBar barScore;
    private TextView tvAskNum;
    private SimpleDraweeView ivImage;
    private TextView tvReplyNum;
    private TextView tvStudentNum;
    private TextView address;
    /**
     * Fixed when the holder is built, so a later change in how many experts are selected is not
     * seen by this holder.
     */
    private int addCount = 0;

    public AddMyExpertsListHolder(ViewGroup parent, AddExpertListener listener, int addCount) {
        super(parent, R.layout.item_addexpert_list);
        this.listener = listener;
        this.addCount = addCount;
        ivImage = $(R.id.item_iv_expert_iv_avatar);
        select = (LinearLayout) $(R.id.select_check);
        tvExpertName = $(R.id.item_expert_list_tv_name);
        chooseImage = (ImageView) $(R.id.choose_image);
        tvExpertTitle = $(R.id.item_expert_list_tv_titles);
        tvExpertArea = $(R.id.item_expert_list_tv_area);
        barScore = $(R.id.item_expert_list_bar_score);
        tvAskNum = $(R.id.item_expert_list_tv_ask_num);
        tvReplyNum = $(R.id.item_expert_list_tv_reply_num);
        tvStudentNum = $(R.id.item_expert_list_tv_student_num);
        address = $(R.id.address);
    }

    @Override
    public void setData(final ExpertNewVO data) {
        super.setData(data);
        // Any count that StringUtil.isStrEmpty reports as empty is shown as "0".
        tvAskNum.setText(MessageFormat.format("提问量：{0}", StringUtil.isStrEmpty(data.getQuestionNUm()) ? "0" : data.getQuestionNUm()));
        tvReplyNum.setText(MessageFormat.format("回复量：{0}", StringUtil.isStrEmpty(data.getAnswerNum()) ? "0" : data.getAnswerNum()));
        tvStudentNum.setText(MessageFormat.format("学员数：{0}", !StringUtil.isStrEmpty(data.getStudentNum()) ? data.getStudentNum() : "0"));
        // Region names are joined with no separator and missing parts are skipped; for example, a
        // province and county with no city give the two names run together.
        String ad = (data.getProvince() == null ? "" : data.getProvince().getName()) +
                (data.getCity() == null ? "" : data.getCity().getName()) +
                (data.getCounty() == null ? "" : data.getCounty().getName());
        address.setText(ad);
        // A null photo is passed on as an empty string instead of null.
        FrescoUtil.showImageSmall(data.getPhoto() != null ? data.getPhoto() : "", ivImage);
        tvExpertName.setText(!StringUtil.isStrEmpty(data.getExpertName()) ? data.getExpertName() : "匿名专家");
        if (data.isChecked())
            chooseImage.setBackgroundResource(R.drawable.add_select_ico);
        else
            chooseImage.setBackgroundResource(R.drawable.add_unselect_ico);
        // The title row is hidden when there is no title object or its text is empty.
        if (data.getExpertTitle() != null && !StringUtil.isStrEmpty(data.getExpertTitle().getTitle())) {
            tvExpertTitle.setVisibility(View.VISIBLE);
            tvExpertTitle.setText(data.getExpertTitle().getTitle());
        } else {
            tvExpertTitle.setVisibility(View.GONE);
        }
        // Each area is written as type name, dash, direction name, then two spaces; if the list is
        // null the view keeps the text the reused row already had.
        if (data.getExpertAreas() != null) {
            String s = "";
            for (int i = 0; i < data.getExpertAreas().size(); i++) {
                s += data.getExpertAreas().get(i).getExpertAreaType().getName() + "-" + data.getExpertAreas().get(i).getExpertAreaDirection().getName() + "  ";
            }
            tvExpertArea.setText(s);
        }
        barScore.setStar(data.getScore());
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When exactly three experts are counted, the tap is reported with false and the
                // icon is left unchanged.
                if (addCount == 3) {
                    listener.addClick(getAdapterPosition(), false);
                } else {
                    // In both branches the tap is reported with true and the icon is set to the
                    // opposite of data.isChecked(); the holder does not change the data's flag
                    // itself, so the next bind redraws the icon from the data.
                    if (data.isChecked()) {
                        listener.addClick(getAdapterPosition(), true);
                        chooseImage.setBackgroundResource(R.drawable.add_unselect_ico);
                    } else {
                        listener.addClick(getAdapterPosition(), true);
                        chooseImage.setBackgroundResource(R.drawable.add_select_ico);
                    }
                }
            }
        });
    }


    /**
     * Receives the tapped row's adapter position and whether the tap was allowed to change the
     * selection.
     */
    public interface AddExpertListener {
        void addClick(int position, boolean isChecked);
    }
}
