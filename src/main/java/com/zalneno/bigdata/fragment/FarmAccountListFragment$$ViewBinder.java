/*
 * Binds the view fields of a FarmAccountListFragment to views in its layout and clears them again.
 * bind looks up each id in source, casts the view to the field's type and stores it on target.
 * unbind sets the same four fields back to null.
 */
package com.zalneno.bigdata.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class FarmAccountListFragment$$ViewBinder<T extends FarmAccountListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when source has no such id, so a
    // layout missing any of these views stops binding instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_in, "field 'tvIn'");
    target.tvIn = finder.castView(view, R.id.tv_in, "field 'tvIn'");
    view = finder.findRequiredView(source, R.id.tv_out, "field 'tvOut'");
    target.tvOut = finder.castView(view, R.id.tv_out, "field 'tvOut'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Runs from the fragment's onDestroyView. Once recyclerView is null, the fragment's handler
    // ignores late replies.
    target.tvTime = null;
    target.tvIn = null;
    target.tvOut = null;
    target.recyclerView = null;
  }
}
