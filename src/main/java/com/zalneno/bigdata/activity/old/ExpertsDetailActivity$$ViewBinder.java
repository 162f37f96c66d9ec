package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * Assigns the three view fields of ExpertsDetailActivity, which therefore cannot be private.
 */
public class ExpertsDetailActivity$$ViewBinder<T extends ExpertsDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout. The message names the
        // field it was meant for.
        view = (View) finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
        target.tvText = (TextView) finder.castView(view, R.id.tv_text, "field 'tvText'");
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.expert_details_consultation, "field 'ivConsultation'");
        target.ivConsultation = (LinearLayout) finder.castView(view, R.id.expert_details_consultation, "field 'ivConsultation'");
    }

    @Override
    public void unbind(T target) {
        // Clears the references so the views are not held after unbinding.
        target.tvText = null;
        target.recyclerView = null;
        target.ivConsultation = null;
    }
}
