/*
 * Binds a list item to a row of thumbnail, title, HTML-stripped summary, publish date and view
 * count. Each text field has a fallback for null values, so a recycled row never keeps text from a
 * previous item.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.TechnologiesVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class TechnologiesListHolder extends BaseViewHolder<TechnologiesVO> {

    private SimpleDraweeView idvImage;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvTime;
    private TextView tvPageView;

    public TechnologiesListHolder(ViewGroup parent) {
        super(parent, R.layout.item_technologies_list);
        idvImage = $(R.id.sdv_image);
        tvTitle = $(R.id.tv_title);
        tvContent = $(R.id.tv_content);
        tvTime = $(R.id.tv_time);
        tvPageView = $(R.id.tv_pageView);
    }

    @Override
    public void setData(TechnologiesVO data) {
        super.setData(data);

        FrescoUtil.showImageSmall(data.getImg(), idvImage);
        tvTitle.setText(data.getTitle() != null ? data.getTitle() : "");
        // Content is passed through StringUtil.stripHtml before display; a null content shows the
        // prompt "点击查看详情" instead.
        tvContent.setText(data.getContent() != null ? StringUtil.stripHtml(data.getContent()) : "点击查看详情");
        tvTime.setText(data.getPublishDate() != null ? data.getPublishDate() : "");
        // The count gets the suffix "浏览": a pageView of 42 shows "42浏览", and null shows "0浏览".
        tvPageView.setText(data.getPageView() != null ?  data.getPageView() + "浏览" : "0浏览");
    }
}
