/*
 * Connects the training search screen's views to the activity's fields. bind looks up the
 * clearable search box, the history list and the clear-history label by resource id, fails when
 * any one is missing, and casts each view to its field type.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.widget.EditTextWithClear;

public class SearchViewActivity$$ViewBinder<T extends SearchViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory'");
    target.tvClearHistory = finder.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'");
  }

  /**
   * Nulls the three fields so the activity stops holding the views.
   */
  @Override public void unbind(T target) {
    target.etSearch = null;
    target.recyclerView = null;
    target.tvClearHistory = null;
  }
}
