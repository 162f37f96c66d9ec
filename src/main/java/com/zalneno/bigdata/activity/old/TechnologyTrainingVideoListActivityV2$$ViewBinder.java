package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class TechnologyTrainingVideoListActivityV2$$ViewBinder<T extends com.zalneno.bigdata.activity.old
        .TechnologyTrainingVideoListActivityV2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks this id. The description names the field in
    // that error.
    view = (View) finder.findRequiredView(source, R.id.rv_tab, "field 'rvTab'");
    target.rvTab = (EasyRecyclerView) finder.castView(view, R.id.rv_tab, "field 'rvTab'");
    view = (View) finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = (ImageView) finder.castView(view, R.id.more, "field 'more'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // After this, the activity handler sees a null recyclerView and drops late responses.
    target.rvTab = null;
    target.more = null;
    target.recyclerView = null;
  }
}
