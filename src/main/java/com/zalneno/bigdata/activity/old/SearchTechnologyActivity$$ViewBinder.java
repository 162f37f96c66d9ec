/*
 * Connects the question search screen's views to the activity's fields. bind looks up the
 * SearchView and the ListView by resource id, fails when either is missing, and casts each view to
 * its field type.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class SearchTechnologyActivity$$ViewBinder<T extends SearchTechnologyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_technology_searchView, "field 'searchTechnologySearchView'");
    target.searchTechnologySearchView = finder.castView(view, R.id.search_technology_searchView, "field 'searchTechnologySearchView'");
    view = finder.findRequiredView(source, R.id.search_technology_lv, "field 'searchTechnologyLv'");
    target.searchTechnologyLv = finder.castView(view, R.id.search_technology_lv, "field 'searchTechnologyLv'");
  }

  /**
   * Nulls both fields so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.searchTechnologySearchView = null;
    target.searchTechnologyLv = null;
  }
}
