/*
 * Shows the order-submitted tips screen and colours part of the tips text from the layout in the
 * app colour. The span starts at character 15 and runs for pcUrl.length() characters, which is 22,
 * so it covers 15 to 37.
 */
package com.zalneno.bigdata.activity.old;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;

/**
 * 支付提示
 */

public class CashierDeskTipsActivity extends BaseActivity {

    private TextView tvTips;
    private SpannableString spannableString;
    /**
     * Only this string's length is used, to size the coloured span; the text on screen comes from
     * the layout.
     */
    private String pcUrl = "(http://shops.example)";

    @Override
    public void setLayout() {
        setTitle("订单提交成功");
        setContentLayout(R.layout.activity_cashier_desk_tips);
    }

    @Override
    public void initMember() {
        tvTips = (TextView) findViewById(R.id.cashier_dest_tv_tips);

        // 高亮提示文字中第15个字符起的网址
        spannableString = new SpannableString(tvTips.getText());
        // The layout text needs at least 37 characters, because setSpan throws if the end passes
        // the text length.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_color)),
                15, pcUrl.length() + 15,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips.setText(spannableString);
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }
}
