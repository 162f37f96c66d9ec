/*
 * Binds the lecturer detail screen's recycler view, found by its required id, into the activity's
 * recyclerView field, and clears that field again on unbind.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class LecturerDetailActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.LecturerDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_lecturer_detail_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.activity_lecturer_detail_recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Once this field is null, the activity's handler sees a null recyclerView and skips its work.
    target.recyclerView = null;
  }
}
