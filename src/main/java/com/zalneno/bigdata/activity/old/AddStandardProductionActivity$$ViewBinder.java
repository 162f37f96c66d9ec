/*
 * Wires an AddStandardProductionActivity's widget fields and click handling to its inflated layout
 * through ButterKnife. bind looks up each view by resource id in source via the finder, casts it
 * to the field's type and stores it on the target. Views that take clicks get a
 * DebouncingOnClickListener that forwards each click to the one target.onViewClicked, which then
 * branches on the view id. unbind clears the same field references so the activity no longer holds
 * the views.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

/**
 * T is bounded to the activity type so bind and unbind can write its package-visible widget fields
 * directly.
 */
public class AddStandardProductionActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.AddStandardProductionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The checkbox is both stored and made clickable; its click reaches onViewClicked, which
    // resets the form for the vegetable type.
    view = finder.findRequiredView(source, R.id.cb_vegetables, "field 'cbVegetables' and method 'onViewClicked'");
    target.cbVegetables = finder.castView(view, R.id.cb_vegetables, "field 'cbVegetables'");
    // The debouncing listener suppresses rapid repeat clicks before calling doClick, so a quick
    // double tap does not open a picker or start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_fruiter, "field 'cbFruiter' and method 'onViewClicked'");
    target.cbFruiter = finder.castView(view, R.id.cb_fruiter, "field 'cbFruiter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // This text view is only bound to a field and gets no listener; taps are handled on the
    // surrounding layout_crop row bound next.
    view = finder.findRequiredView(source, R.id.tv_crop, "field 'tvCrop'");
    target.tvCrop = finder.castView(view, R.id.tv_crop, "field 'tvCrop'");
    view = finder.findRequiredView(source, R.id.layout_crop, "field 'layoutCrop' and method 'onViewClicked'");
    target.layoutCrop = finder.castView(view, R.id.layout_crop, "field 'layoutCrop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time_or_type, "field 'tvTimeOrType'");
    target.tvTimeOrType = finder.castView(view, R.id.tv_time_or_type, "field 'tvTimeOrType'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onViewClicked'");
    target.layoutTime = finder.castView(view, R.id.layout_time, "field 'layoutTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // tv1 and the area input are bound without listeners; the area value is only read from etArea
    // when the form is submitted.
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.et_area, "field 'etArea'");
    target.etArea = finder.castView(view, R.id.et_area, "field 'etArea'");
    // layoutArea is stored but, unlike the other layout rows, gets no click listener.
    view = finder.findRequiredView(source, R.id.layout_area, "field 'layoutArea'");
    target.layoutArea = finder.castView(view, R.id.layout_area, "field 'layoutArea'");
    view = finder.findRequiredView(source, R.id.tv_mode, "field 'tvMode'");
    target.tvMode = finder.castView(view, R.id.tv_mode, "field 'tvMode'");
    view = finder.findRequiredView(source, R.id.layout_mode, "field 'layoutMode' and method 'onViewClicked'");
    target.layoutMode = finder.castView(view, R.id.layout_mode, "field 'layoutMode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.et_age, "field 'etAge'");
    target.etAge = finder.castView(view, R.id.et_age, "field 'etAge'");
    view = finder.findRequiredView(source, R.id.layout_age, "field 'layoutAge'");
    target.layoutAge = finder.castView(view, R.id.layout_age, "field 'layoutAge'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.layout_city, "field 'layoutCity' and method 'onViewClicked'");
    target.layoutCity = finder.castView(view, R.id.layout_city, "field 'layoutCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.layout_company, "field 'layoutCompany' and method 'onViewClicked'");
    target.layoutCompany = finder.castView(view, R.id.layout_company, "field 'layoutCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The next button is looked up only to attach its click listener and is not kept in a field,
    // which is why unbind has no line for it.
    view = finder.findRequiredView(source, R.id.bt_next, "method 'onViewClicked'");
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
    target.cbVegetables = null;
    target.cbFruiter = null;
    target.tvCrop = null;
    target.layoutCrop = null;
    target.tvTimeOrType = null;
    target.tvTime = null;
    target.layoutTime = null;
    target.tv1 = null;
    target.etArea = null;
    target.layoutArea = null;
    target.tvMode = null;
    target.layoutMode = null;
    target.tv2 = null;
    target.etAge = null;
    target.layoutAge = null;
    target.tvCity = null;
    target.layoutCity = null;
    target.tvCompany = null;
    target.layoutCompany = null;
  }
}
