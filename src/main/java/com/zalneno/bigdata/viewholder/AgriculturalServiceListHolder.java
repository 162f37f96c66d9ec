/*
 * Binds a ServiceInfoVO into a row with a thumbnail, title, publish date, praise count and view
 * count.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ServiceInfoVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 农技服务
 */
public class AgriculturalServiceListHolder extends BaseViewHolder<ServiceInfoVO> {

    private SimpleDraweeView simpleDraweeView = $(R.id.item_agricultural_service_images);
    private TextView tvServiceTitle = $(R.id.item_agricultural_service_tv_title);
    private TextView tvServiceDate = $(R.id.item_agricultural_service_tv_date);
    private TextView tvServicePraise = $(R.id.item_agricultural_service_tv_praise);
    private TextView tvServicePageView = $(R.id.item_agricultural_service_tv_pageView);

    public AgriculturalServiceListHolder(ViewGroup parent) {
        super(parent, R.layout.item_agricultural_service_list);
    }

    @Override
    public void setData(ServiceInfoVO data) {
        super.setData(data);
        FrescoUtil.showImageSmall(data.getImg(), simpleDraweeView);
        // A null title or date is shown as empty text instead of being passed to setText.
        tvServiceTitle.setText(data.getTitle() != null ? data.getTitle() : "");
        tvServiceDate.setText(data.getPublishDate() != null ? data.getPublishDate() : "");
        // The praise and view counts are joined to their labels as strings, so a null count would
        // show as "null".
        tvServicePraise.setText(data.getPraiseNum() + "赞同");
        tvServicePageView.setText(data.getPageView() + "浏览");
    }
}
