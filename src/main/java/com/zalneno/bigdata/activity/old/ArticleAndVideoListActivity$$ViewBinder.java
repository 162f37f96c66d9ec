/*
 * Connects the training list screen's tab strip and ViewPager to their layout views, and clears
 * both on unbind.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;


import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class ArticleAndVideoListActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.ArticleAndVideoListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Both lookups are required, so a layout lacking either id fails here with the quoted
        // field name. Each view is cast to the field's declared type.
        View view;
        view = finder.findRequiredView(source, R.id.technology_training_tab, "field 'technologyTrainingTab'");
        target.technologyTrainingTab = finder.castView(view, R.id.technology_training_tab, "field 'technologyTrainingTab'");
        view = finder.findRequiredView(source, R.id.technology_training_tab_viewpager, "field 'technologyTrainingTabViewpager'");
        target.technologyTrainingTabViewpager = finder.castView(view, R.id.technology_training_tab_viewpager, "field 'technologyTrainingTabViewpager'");
    }

    @Override
    public void unbind(T target) {
        target.technologyTrainingTab = null;
        target.technologyTrainingTabViewpager = null;
    }
}
