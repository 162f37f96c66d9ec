/*
 * Connects SelectProductionActivityV2's recyclerView and expandPop fields to the views with ids
 * recycler_view and expand_pop. findRequiredView fails with the quoted field description if either
 * view is missing, and castView converts each view to the field's type.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.ccj.poptabview.PopTabView;
import com.zalneno.bigdata.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class SelectProductionActivityV2$$ViewBinder<T extends SelectProductionActivityV2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.expand_pop, "field 'expandPop'");
    target.expandPop = finder.castView(view, R.id.expand_pop, "field 'expandPop'");
  }

  /**
   * Clearing both fields drops the activity's references to its views once unbinding happens.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.expandPop = null;
  }
}
