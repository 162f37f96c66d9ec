/*
 * Binds the activity's tab list, more button and video grid to the views with the matching ids in
 * source, casting each to its field's type; a missing id makes findRequiredView throw.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class TechnologyTrainingVideoListActivityV2$$ViewBinder<T extends com.zalneno.bigdata.activity.old
        .TechnologyTrainingVideoListActivityV2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_tab, "field 'rvTab'");
    target.rvTab = finder.castView(view, R.id.rv_tab, "field 'rvTab'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling recyclerView here is what makes the activity's message handler drop replies that
    // arrive later.
    target.rvTab = null;
    target.more = null;
    target.recyclerView = null;
  }
}
