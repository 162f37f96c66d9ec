/*
 * Binds the order list recycler view into OrderListActivity on bind and clears that reference on
 * unbind, through ButterKnife's finder lookups.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class OrderListActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.OrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks this id, so the view must exist.
    view = finder.findRequiredView(source, R.id.order_list_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.order_list_recycler_view, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
