/*
 * Wires PlantingActivity's views for ButterKnife. bind looks up each view by resource id in the
 * source and casts it into the matching field on the target. It attaches debounced click listeners
 * to the date, crop, variety and land rows and to the save button, and all of them forward to
 * target.onViewClicked. unbind clears the nine view fields but leaves the click listeners on the
 * views. Every lookup is required, so a layout that lacks any of these ids fails during bind
 * rather than at first use.
 */
package com.zalneno.bigdata.activity.management;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

/**
 * T is bounded by PlantingActivity so the binder can write that class's package-private fields
 * directly, which only compiles while both classes share this package.
 */
public class PlantingActivity$$ViewBinder<T extends PlantingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The string argument only names the field or method in the error raised when the id is
        // missing from the source.
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_land, "field 'tvLand'");
        target.tvLand = finder.castView(view, R.id.tv_land, "field 'tvLand'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_variety, "field 'tvVariety'");
        target.tvVariety = finder.castView(view, R.id.tv_variety, "field 'tvVariety'");
        view = finder.findRequiredView(source, R.id.et_num_area, "field 'etNumArea'");
        target.etNumArea = finder.castView(view, R.id.et_num_area, "field 'etNumArea'");
        view = finder.findRequiredView(source, R.id.et_num_people, "field 'etNumPeople'");
        target.etNumPeople = finder.castView(view, R.id.et_num_people, "field 'etNumPeople'");
        view = finder.findRequiredView(source, R.id.et_work_time, "field 'etWorkTime'");
        target.etWorkTime = finder.castView(view, R.id.et_work_time, "field 'etWorkTime'");
        // castView takes its result type from the assigned field, so etNum gets a TextView here,
        // unlike the EditText fields bound before it.
        view = finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
        target.etNum = finder.castView(view, R.id.et_num, "field 'etNum'");
        view = finder.findRequiredView(source, R.id.et_member, "field 'etMember'");
        target.etMember = finder.castView(view, R.id.et_member, "field 'etMember'");
        // The five click bindings share one handler, and onViewClicked tells them apart by
        // view.getId(), so a new clickable row needs both a binding here and a case there.
        view = finder.findRequiredView(source, R.id.layout_date, "method 'onViewClicked'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.layout_name, "method 'onViewClicked'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.layout_variety, "method 'onViewClicked'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.layout_land, "method 'onViewClicked'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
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
        // Only the field references are cleared; the anonymous listeners set in bind still capture
        // target for as long as the views keep them.
        target.tvDate = null;
        target.tvLand = null;
        target.tvName = null;
        target.tvVariety = null;
        target.etNumArea = null;
        target.etNumPeople = null;
        target.etWorkTime = null;
        target.etNum = null;
        target.etMember = null;
    }
}
