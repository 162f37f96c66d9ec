/*
 * Binds the video list screen's views: bind finds the search box, recycler view, menu icon, type
 * list and drawer layout by id and assigns each to its field, and unbind nulls all five.
 * findRequiredView fails with an error that names the field when an id is missing from the layout,
 * so the layout must contain every one of these ids.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;


import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class TechnologyTrainingVideoListActivity$$ViewBinder<T extends TechnologyTrainingVideoListActivity>
  implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears only in the error text when the view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.technology_video_list_search, "field 'technologyVideoListSearch'");
    target.technologyVideoListSearch = finder.castView(view, R.id.technology_video_list_search, "field 'technologyVideoListSearch'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.technology_video_list_iv_menu, "field 'technologyVideoListIvMenu'");
    target.technologyVideoListIvMenu = finder.castView(view, R.id.technology_video_list_iv_menu, "field 'technologyVideoListIvMenu'");
    view = finder.findRequiredView(source, R.id.technology_video_lv_type, "field 'technologyVideoLvType'");
    target.technologyVideoLvType = finder.castView(view, R.id.technology_video_lv_type, "field 'technologyVideoLvType'");
    view = finder.findRequiredView(source, R.id.technology_video_drawer_layout, "field 'technologyVideoDrawerLayout'");
    target.technologyVideoDrawerLayout = finder.castView(view, R.id.technology_video_drawer_layout, "field 'technologyVideoDrawerLayout'");
  }

  /**
   * Once recyclerView is null, the activity's handler sees it and drops list replies that arrive
   * late.
   */
  @Override public void unbind(T target) {
    target.technologyVideoListSearch = null;
    target.recyclerView = null;
    target.technologyVideoListIvMenu = null;
    target.technologyVideoLvType = null;
    target.technologyVideoDrawerLayout = null;
  }
}
