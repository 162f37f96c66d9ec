/*
 * Binds a production standard card with its name, a purchase badge and a vertical ticker of
 * message titles. The badge shows bought, a price or free. Each bind rebuilds the ticker from the
 * item's message list and starts its auto scroll. If the list is null or empty, the ticker is
 * hidden and a placeholder text is shown instead, and tapping a title opens a web page.
 */
package com.zalneno.bigdata.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.WebViewActivity;
import com.zalneno.bigdata.entity.ProductStandardVO;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.MathExtend;
import com.zalneno.bigdata.widget.VerticalTextview;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectProductionHolderV2 extends BaseViewHolder<ProductStandardVO> {

    private TextView tvName;
    private TextView tvBuy;
    private VerticalTextview tvTips;
    private TextView tvTipsNull;
    /**
     * There is one map per holder. Each tap overwrites its title and url, and the map is passed to
     * the web view activity under the key "map".
     */
    private Map<String, String> map = new HashMap<>();

    public SelectProductionHolderV2(ViewGroup parent) {
        super(parent, R.layout.item_select_production_v2);
        tvName = $(R.id.tv_name);
        tvBuy = $(R.id.tv_buy);
        tvTips = $(R.id.tv_tips);
        tvTipsNull = $(R.id.tv_tips_null);
    }

    @Override
    public void setData(final ProductStandardVO data) {
        super.setData(data);
        tvName.setText("" + data.getName());
        // 购买状态与价格
        if (data.getValidityStatus() == 0) {
            tvBuy.setText("已购买");
            tvBuy.setBackgroundResource(R.drawable.ic_production_no_fee);
        } else {
            if (1 == data.getFeeType()) {
                tvBuy.setText("￥" + MathExtend.round(data.getFee(), 2));
                tvBuy.setBackgroundResource(R.drawable.ic_production_fee);
            } else {
                tvBuy.setText("免费");
                tvBuy.setBackgroundResource(R.drawable.ic_production_no_fee);
            }
        }
        // 滚动提示
        if (data.getStandardMsgList() != null && data.getStandardMsgList().size() > 0) {
            ArrayList<String> titleList = new ArrayList<>();
            // The old ticker views are cleared first because a recycled holder may still carry the
            // previous item's titles.
            tvTips.removeAllViews();
            tvTips.removeAllViewsInLayout();
            tvTips.setVisibility(View.VISIBLE);
            tvTipsNull.setVisibility(View.GONE);
            for (int i = 0; i < data.getStandardMsgList().size(); i++) {
                titleList.add(data.getStandardMsgList().get(i).getTitle());
            }
            tvTips.setTextList(titleList);
            tvTips.setText(12, 0, getContext().getResources().getColor(R.color.colorFontGray));
            tvTips.setTextStillTime(3000);
            tvTips.setAnimTime(300);
            tvTips.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    map.put("title", data.getStandardMsgList().get(position).getTitle());
                    map.put("url", data.getStandardMsgList().get(position).getUrl());
                    GotoUtil.gotoActivity((Activity) getContext(), WebViewActivity.class, "map", map);
                }
            });
            tvTips.startAutoScroll();
        } else {
            tvTips.setVisibility(View.GONE);
            tvTipsNull.setVisibility(View.VISIBLE);
        }
    }

}
