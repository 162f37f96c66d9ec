/*
 * Connects AddProductOutActivity to its layout. bind looks up eight views by resource id and
 * stores them in the activity's fields. It then attaches click listeners to four items, and all of
 * them forward to the activity's single onViewClicked handler. unbind drops the stored view
 * references, and bind must run before the activity touches any of these fields.
 */
package com.zalneno.bigdata.activity.management;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class AddProductOutActivity$$ViewBinder<T extends AddProductOutActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // source, so a layout missing any of these ids stops binding here. castView then casts the
        // view to the field's declared type.
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
        target.etNum = finder.castView(view, R.id.et_num, "field 'etNum'");
        view = finder.findRequiredView(source, R.id.et_weight, "field 'etWeight'");
        target.etWeight = finder.castView(view, R.id.et_weight, "field 'etWeight'");
        view = finder.findRequiredView(source, R.id.et_total, "field 'etTotal'");
        target.etTotal = finder.castView(view, R.id.et_total, "field 'etTotal'");
        view = finder.findRequiredView(source, R.id.tv_variety, "field 'tvVariety'");
        target.tvVariety = finder.castView(view, R.id.tv_variety, "field 'tvVariety'");
        view = finder.findRequiredView(source, R.id.et_batch, "field 'etBatch'");
        target.etBatch = finder.castView(view, R.id.et_batch, "field 'etBatch'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        // The four clickable ids share one handler, which tells them apart by view id.
        // DebouncingOnClickListener filters out a click that follows another too closely, so quick
        // repeated taps reach onViewClicked once.
        view = finder.findRequiredView(source, R.id.layout_date, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_name, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_variety, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the eight view fields are cleared; the click listeners attached in bind are not
        // removed here.
        target.tvDate = null;
        target.tvName = null;
        target.etNum = null;
        target.etWeight = null;
        target.etTotal = null;
        target.tvVariety = null;
        target.etBatch = null;
        target.tvPrice = null;
    }
}
