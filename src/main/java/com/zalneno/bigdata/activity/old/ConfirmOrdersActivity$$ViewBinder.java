/*
 * Binds ConfirmOrdersActivity's expandable order list, total label and submit button to the views
 * with matching ids. ButterKnife's findRequiredView fails if any of them is missing from the
 * layout, and unbind clears all three references.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class ConfirmOrdersActivity$$ViewBinder<T extends ConfirmOrdersActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expand_list_view, "field 'expandListView'");
    target.expandListView = finder.castView(view, R.id.expand_list_view, "field 'expandListView'");
    view = finder.findRequiredView(source, R.id.confirm_orders_tv_total, "field 'confirmOrdersTvTotal'");
    target.confirmOrdersTvTotal = finder.castView(view, R.id.confirm_orders_tv_total, "field 'confirmOrdersTvTotal'");
    view = finder.findRequiredView(source, R.id.confirm_orders_tv_submit, "field 'confirmOrdersTvSubmit'");
    target.confirmOrdersTvSubmit = finder.castView(view, R.id.confirm_orders_tv_submit, "field 'confirmOrdersTvSubmit'");
  }

  /**
   * After unbind, the activity's view fields are null and must not be used.
   */
  @Override
  public void unbind(T target) {
    target.expandListView = null;
    target.confirmOrdersTvTotal = null;
    target.confirmOrdersTvSubmit = null;
  }
}
