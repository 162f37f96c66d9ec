/*
 * Binds ActivityListActivity's four view fields to their views by resource id, and clears them
 * again on unbind. Each lookup is required, so a layout that lacks one of these ids fails inside
 * the finder, and the quoted field name labels that failure.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ccj.poptabview.PopTabView;
import com.zalneno.bigdata.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ActivityListActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.ActivityListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.<EasyRecyclerView>castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.<EditText>castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel'");
    target.ivCancel = finder.<ImageView>castView(view, R.id.iv_cancel, "field 'ivCancel'");
    view = finder.findRequiredView(source, R.id.expand_pop, "field 'expandPop'");
    target.expandPop = finder.<PopTabView>castView(view, R.id.expand_pop, "field 'expandPop'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields is what the activity's handler checks through recyclerView, so replies
    // that arrive after unbinding are dropped.
    target.recyclerView = null;
    target.tvSearch = null;
    target.ivCancel = null;
    target.expandPop = null;
  }
}
