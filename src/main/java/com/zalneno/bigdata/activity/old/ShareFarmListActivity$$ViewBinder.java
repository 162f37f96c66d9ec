/*
 * Binds the four views of the ShareFarmListActivity layout to its fields: the horizontal tab list,
 * the result list, the search box and its clear icon. bind looks up each id as a required view and
 * casts it to the field's type, and unbind sets all four fields to null.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ShareFarmListActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.ShareFarmListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_tab, "field 'recyclerTab'");
    target.recyclerTab = finder.castView(view, R.id.recycler_tab, "field 'recyclerTab'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    // The view under tv_search must be an EditText, because that is the type of the tvSearch field
    // it is cast into.
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel'");
    target.ivCancel = finder.castView(view, R.id.iv_cancel, "field 'ivCancel'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerTab = null;
    target.recyclerView = null;
    target.tvSearch = null;
    target.ivCancel = null;
  }
}
