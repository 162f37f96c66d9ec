/*
 * Connects the checkout layout's views to the fields of a WXPayEntryActivity when ButterKnife
 * binds it, and lets go of them on unbind. bind looks up each required view by its id in source,
 * casts it to the field's type and stores it. The confirm-pay button also gets a click listener
 * that calls the activity's onViewClicked. unbind clears the same seven fields, so the target no
 * longer holds the views.
 */
package com.zalneno.bigdata.wxapi;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class WXPayEntryActivity$$ViewBinder<T extends WXPayEntryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description is what the finder reports when an id is missing from the layout,
        // so a layout without any of these views makes bind fail instead of leaving a field null.
        view = finder.findRequiredView(source, R.id.activity_checkout_counter_tv_money_need_pay, "field 'activityCheckoutCounterTvMoneyNeedPay'");
        target.activityCheckoutCounterTvMoneyNeedPay = finder.castView(view, R.id.activity_checkout_counter_tv_money_need_pay, "field 'activityCheckoutCounterTvMoneyNeedPay'");
        view = finder.findRequiredView(source, R.id.activity_checkout_counter_ck_alipay, "field 'activityCheckoutCounterCkAlipay'");
        target.activityCheckoutCounterCkAlipay = finder.castView(view, R.id.activity_checkout_counter_ck_alipay, "field 'activityCheckoutCounterCkAlipay'");
        view = finder.findRequiredView(source, R.id.activity_checkout_counter_btn_confirm_pay, "field 'activityCheckoutCounterBtnConfirmPay' and method 'onViewClicked'");
        target.activityCheckoutCounterBtnConfirmPay = finder.castView(view, R.id.activity_checkout_counter_btn_confirm_pay, "field 'activityCheckoutCounterBtnConfirmPay'");
        // DebouncingOnClickListener ignores a click that comes right after another, so a quick
        // double tap on the pay button starts onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.activity_checkout_counter_alipay, "field 'activityCheckoutCounterAlipay'");
        target.activityCheckoutCounterAlipay = finder.castView(view, R.id.activity_checkout_counter_alipay, "field 'activityCheckoutCounterAlipay'");
        view = finder.findRequiredView(source, R.id.activity_checkout_counter_ck_wxpay, "field 'activityCheckoutCounterCkWxpay'");
        target.activityCheckoutCounterCkWxpay = finder.castView(view, R.id.activity_checkout_counter_ck_wxpay, "field 'activityCheckoutCounterCkWxpay'");
        view = finder.findRequiredView(source, R.id.cb_qb, "field 'cbQb'");
        target.cbQb = finder.castView(view, R.id.cb_qb, "field 'cbQb'");
        view = finder.findRequiredView(source, R.id.layout_nb, "field 'layoutNb'");
        target.layoutNb = finder.castView(view, R.id.layout_nb, "field 'layoutNb'");
    }

    @Override
    public void unbind(T target) {
        // Every field that bind assigns must be cleared here too; a field added to bind but not
        // here stays attached to the views after unbind.
        target.activityCheckoutCounterTvMoneyNeedPay = null;
        target.activityCheckoutCounterCkAlipay = null;
        target.activityCheckoutCounterBtnConfirmPay = null;
        target.activityCheckoutCounterAlipay = null;
        target.activityCheckoutCounterCkWxpay = null;
        target.cbQb = null;
        target.layoutNb = null;
    }
}
