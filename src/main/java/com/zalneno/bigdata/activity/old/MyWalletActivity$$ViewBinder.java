/*
 * Binds MyWalletActivity's wallet views to its fields, then hooks three of them (the freeze area,
 * the pay button and the withdraw button) to the activity's single onViewClicked handler. bind
 * must run before the activity touches any of these fields. unbind sets every bound field back to
 * null.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error when the id is absent from the inflated layout, and the
        // quoted text names the field in that error, so a layout missing any of these ids fails at
        // bind time rather than later.
        view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
        target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
        target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
        view = finder.findRequiredView(source, R.id.tv_freeze, "field 'tvFreeze'");
        target.tvFreeze = finder.castView(view, R.id.tv_freeze, "field 'tvFreeze'");
        // The description mentions both the field and the method because this view is stored and
        // also gets a click listener.
        view = finder.findRequiredView(source, R.id.layout_freeze, "field 'layoutFreeze' and method 'onViewClicked'");
        target.layoutFreeze = finder.castView(view, R.id.layout_freeze, "field 'layoutFreeze'");
        // ButterKnife's debouncing listener ignores a click that arrives while the previous one is
        // still being dispatched, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All three clickable views forward to the same method, which tells them apart by
                // view id.
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.dv_header, "field 'dvHeader'");
        target.dvHeader = finder.castView(view, R.id.dv_header, "field 'dvHeader'");
        view = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
        target.btPay = finder.castView(view, R.id.bt_pay, "field 'btPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_withdraw, "field 'btWithdraw' and method 'onViewClicked'");
        target.btWithdraw = finder.castView(view, R.id.bt_withdraw, "field 'btWithdraw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views; the click listeners set
        // in bind stay attached to the views themselves.
        target.tv1 = null;
        target.tvPrice = null;
        target.tvBalance = null;
        target.tvFreeze = null;
        target.layoutFreeze = null;
        target.dvHeader = null;
        target.btPay = null;
        target.btWithdraw = null;
    }
}
