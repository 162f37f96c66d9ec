/*
 * Binds the activity's views and click handlers after its layout is set. bind looks up each
 * required view by id, casts it to the field's type and stores it on the target. It then puts a
 * debouncing click listener on seven views, and every listener forwards to the target's single
 * onViewClicked, which tells the views apart by id. unbind clears only the six view fields; the
 * click listeners stay attached to the views.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The generic bound lets the same binder serve AuthenticationInfoActivity or any subclass of it.
 */
public class AuthenticationInfoActivity$$ViewBinder<T extends AuthenticationInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each lookup overwrites the previous view.
    View view;
    // The description string goes into ButterKnife's error if the id is missing from the inflated
    // layout, so a layout without this view fails here at bind time.
    view = finder.findRequiredView(source, R.id.tv_expert_true_name, "field 'tvExpertTrueName'");
    // castView checks that the found view really is a TextView before it is assigned to the
    // package-visible field.
    target.tvExpertTrueName = finder.<TextView>castView(view, R.id.tv_expert_true_name, "field 'tvExpertTrueName'");
    view = finder.findRequiredView(source, R.id.tv_expert_title, "field 'tvExpertTitle'");
    target.tvExpertTitle = finder.<TextView>castView(view, R.id.tv_expert_title, "field 'tvExpertTitle'");
    view = finder.findRequiredView(source, R.id.tv_expert_title_number, "field 'tvExpertTitleNumber'");
    target.tvExpertTitleNumber = finder.<TextView>castView(view, R.id.tv_expert_title_number, "field 'tvExpertTitleNumber'");
    view = finder.findRequiredView(source, R.id.iv_expert_title_photo, "field 'ivExpertTitlePhoto'");
    target.ivExpertTitlePhoto = finder.<SimpleDraweeView>castView(view, R.id.iv_expert_title_photo, "field 'ivExpertTitlePhoto'");
    view = finder.findRequiredView(source, R.id.tv_expert_id_number, "field 'tvExpertIdNumber'");
    target.tvExpertIdNumber = finder.<TextView>castView(view, R.id.tv_expert_id_number, "field 'tvExpertIdNumber'");
    view = finder.findRequiredView(source, R.id.iv_expert_id_photo, "field 'ivExpertIdPhoto'");
    target.ivExpertIdPhoto = finder.<SimpleDraweeView>castView(view, R.id.iv_expert_id_photo, "field 'ivExpertIdPhoto'");
    // The seven clickable views are looked up but never stored, so they do not need to be cleared
    // in unbind.
    view = finder.findRequiredView(source, R.id.rl_expert_true_name, "method 'onViewClicked'");
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before its reset
    // runs, so a quick double tap does not start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_expert_title, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_expert_title_number, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_expert_title_photo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_expert_id_number, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_expert_id_photo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button uses the same shared handler, which passes it on to submitValue.
    view = finder.findRequiredView(source, R.id.btn_expert_submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing the fields releases the view references when the binding ends.
   */
  @Override
  public void unbind(T target) {
    // Only the six stored view fields are nulled here.
    target.tvExpertTrueName = null;
    target.tvExpertTitle = null;
    target.tvExpertTitleNumber = null;
    target.ivExpertTitlePhoto = null;
    target.tvExpertIdNumber = null;
    target.ivExpertIdPhoto = null;
  }
}
