/*
 * Fills the three view fields of ExpertsDetailActivity from its layout and clears them again. bind
 * looks up each id in the source through the Finder, which requires the view to exist and casts it
 * to the field's type; unbind sets the same fields back to null.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class ExpertsDetailActivity$$ViewBinder<T extends ExpertsDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field in the Finder's error when the required view is absent.
        view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
        target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.expert_details_consultation, "field 'ivConsultation'");
        target.ivConsultation = finder.castView(view, R.id.expert_details_consultation, "field 'ivConsultation'");
    }

    @Override
    public void unbind(T target) {
        target.tvText = null;
        target.recyclerView = null;
        target.ivConsultation = null;
    }
}
