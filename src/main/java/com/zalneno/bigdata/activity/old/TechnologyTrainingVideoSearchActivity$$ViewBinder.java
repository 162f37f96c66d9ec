/*
 * Binds the five view fields of TechnologyTrainingVideoSearchActivity from its layout and clears
 * them again. bind looks up each required view by resource id and casts it to the field's type, so
 * a missing id or a view of the wrong type fails during binding with the quoted field name in the
 * message. unbind sets the same five fields back to null.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class TechnologyTrainingVideoSearchActivity$$ViewBinder<T extends TechnologyTrainingVideoSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup; each pair of lines below finds a view and then
        // stores it, cast, in the matching target field.
        View view;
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

    @Override
    public void unbind(T target) {
        target.technologyVideoListSearch = null;
        target.recyclerView = null;
        target.technologyVideoListIvMenu = null;
        target.technologyVideoLvType = null;
        target.technologyVideoDrawerLayout = null;
    }
}
