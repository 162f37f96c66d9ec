package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * Looks up etSearch, ivCancel and recyclerView by id. findRequiredView fails if the layout lacks
 * one, and castView fails on a wrong view type.
 */
public class SearchNewAgrActivity$$ViewBinder<T extends SearchNewAgrActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel'");
    target.ivCancel = (ImageView) finder.castView(view, R.id.iv_cancel, "field 'ivCancel'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  /**
   * Nulls each bound field so the views are no longer referenced.
   */
  @Override public void unbind(T target) {
    target.etSearch = null;
    target.ivCancel = null;
    target.recyclerView = null;
  }
}
