/*
 * Binds an expert record to the detail row in item_experts_detail, showing avatar, name, title,
 * areas and score. setData runs on each bind of the reused view and uses an empty string for a
 * null photo path or a null name.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ExpertNewVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ExpertsDetailHolder extends BaseViewHolder<ExpertNewVO> {

    private SimpleDraweeView ivImage;
    private TextView tvExpertName;
    private TextView title;
    private TextView tvExpertArea;
    private RatingBar barScore;


    public ExpertsDetailHolder(ViewGroup parent) {
        super(parent, R.layout.item_experts_detail);
        ivImage = $(R.id.item_iv_expert_iv_avatar);
        tvExpertName = $(R.id.item_expert_list_tv_name);
        title = $(R.id.item_expert_list_tv_titles);
        tvExpertArea = $(R.id.item_expert_list_tv_area);
        barScore = $(R.id.item_expert_list_bar_score);
    }

    @Override
    public void setData(ExpertNewVO data) {
        super.setData(data);
        FrescoUtil.showImageSmall(data.getPhoto() != null ? data.getPhoto() : "", ivImage);
        tvExpertName.setText(data.getExpertName() != null ? data.getExpertName() : "");
        // The title view is shown whenever a title object exists, even when its text is empty, and
        // is hidden with GONE otherwise.
        if (data.getExpertTitle() != null) {
            title.setVisibility(View.VISIBLE);
            title.setText(data.getExpertTitle().getTitle());
        } else {
            title.setVisibility(View.GONE);
        }
        // The area text is written only when the list is non-null.
        if (data.getExpertAreas() != null) {
            String expertAreas = "";
            for (int i = 0; i < data.getExpertAreas().size(); i++) {
                // Each area is written as type-direction on its own line, so two areas give A-B
                // and C-D on two lines, followed by a trailing newline.
                expertAreas += data.getExpertAreas().get(i).getExpertAreaType().getName()
                        + "-" + data.getExpertAreas().get(i).getExpertAreaDirection().getName() + "\n";
            }
            tvExpertArea.setText(expertAreas);
        }
        barScore.setStar(data.getScore());
    }
}
