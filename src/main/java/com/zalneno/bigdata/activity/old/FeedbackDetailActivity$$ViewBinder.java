/*
 * Connects the eight view fields of FeedbackDetailActivity to views in a layout, and later clears
 * them. bind looks up each id through the finder and casts the view into the matching field.
 * unbind sets every one of those fields back to null. The activity must call bind before it reads
 * any of these fields.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class FeedbackDetailActivity$$ViewBinder<T extends FeedbackDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This variable is reused for each lookup. findRequiredView takes a description string so that
    // a missing id can be reported by field name, and castView converts the View it found to the
    // field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.layout_imgs, "field 'layoutImgs'");
    target.layoutImgs = finder.castView(view, R.id.layout_imgs, "field 'layoutImgs'");
    view = finder.findRequiredView(source, R.id.tv_re_time, "field 'tvReTime'");
    target.tvReTime = finder.castView(view, R.id.tv_re_time, "field 'tvReTime'");
    view = finder.findRequiredView(source, R.id.tv_re_content, "field 'tvReContent'");
    target.tvReContent = finder.castView(view, R.id.tv_re_content, "field 'tvReContent'");
    view = finder.findRequiredView(source, R.id.layout_re_imgs, "field 'layoutReImgs'");
    target.layoutReImgs = finder.castView(view, R.id.layout_re_imgs, "field 'layoutReImgs'");
    view = finder.findRequiredView(source, R.id.nineGrid, "field 'nineGrid'");
    target.nineGrid = finder.castView(view, R.id.nineGrid, "field 'nineGrid'");
    view = finder.findRequiredView(source, R.id.nineGrid_rep, "field 'nineGridRep'");
    target.nineGridRep = finder.castView(view, R.id.nineGrid_rep, "field 'nineGridRep'");
  }

  @Override
  public void unbind(T target) {
    // This nulls exactly the fields that bind filled, so any read of them after this call sees
    // null until bind runs again.
    target.tvTime = null;
    target.tvTitle = null;
    target.layoutImgs = null;
    target.tvReTime = null;
    target.tvReContent = null;
    target.layoutReImgs = null;
    target.nineGrid = null;
    target.nineGridRep = null;
  }
}
