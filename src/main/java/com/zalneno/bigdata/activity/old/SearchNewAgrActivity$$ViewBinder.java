/*
 * Connects the new-agriculture search screen's views to the activity's fields. bind looks up the
 * search box, the cancel icon and the list by resource id, fails when any one is missing, and
 * casts each view to its field type.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class SearchNewAgrActivity$$ViewBinder<T extends SearchNewAgrActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel'");
    target.ivCancel = finder.castView(view, R.id.iv_cancel, "field 'ivCancel'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  /**
   * Nulls the same three fields so the activity stops holding the views.
   */
  @Override public void unbind(T target) {
    target.etSearch = null;
    target.ivCancel = null;
    target.recyclerView = null;
  }
}
