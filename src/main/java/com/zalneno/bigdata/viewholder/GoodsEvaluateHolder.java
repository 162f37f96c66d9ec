/*
 * Shows one product review from an EvaluateVO: avatar, reviewer name, time, content and star
 * score.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.EvaluateVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

//商品评价
public class GoodsEvaluateHolder extends BaseViewHolder<EvaluateVO> {

    private SimpleDraweeView sdvHead;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvContent;
    private RatingBar ratingBar;

    public GoodsEvaluateHolder(ViewGroup parent) {
        super(parent, R.layout.item_evaluate_list);
        sdvHead = (SimpleDraweeView) $(R.id.item_evaluate_sdv_head);
        tvName = (TextView) $(R.id.item_evaluate_tv_name);
        tvTime = (TextView) $(R.id.item_evaluate_tv_time);
        tvContent = (TextView) $(R.id.item_evaluate_tv_content);
        ratingBar = (RatingBar) $(R.id.rating_bar_describe);
    }

    @Override
    public void setData(EvaluateVO data) {
        super.setData(data);

        // An empty avatar falls back to the bundled default head drawable, so a recycled row never
        // keeps the previous reviewer's picture.
        if (StringUtil.isStrEmpty(data.getImage())) {
            FrescoUtil.showImageSmallForRes(R.drawable.bg_default_head, sdvHead);
        } else {
            FrescoUtil.showImageSmall(data.getImage(), sdvHead);
        }
        // Anonymous reviews show the fixed label 匿名用户 instead of the stored reviewer name.
        if (data.isIsAnonymity()) {
            tvName.setText("匿名用户");
        } else {
            tvName.setText(data.getEvaluatePerson());
        }

        // Time and content are set exactly as returned, with no formatting.
        tvTime.setText(data.getEvaluateTime());
        tvContent.setText(data.getContent());
        // The score is passed straight to setStar, with no scaling or range check here.
        ratingBar.setStar(data.getScore());
    }

}
