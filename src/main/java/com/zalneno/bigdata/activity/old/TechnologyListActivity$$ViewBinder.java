/*
 * Binds the list screen's recycler view, search bar and two text buttons onto the target activity
 * by resource id. Clicks on the search bar and on both buttons are all routed to the activity's
 * single onClick(View) method, and unbind sets all four fields back to null.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class TechnologyListActivity$$ViewBinder<T extends TechnologyListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        // This view gets both a field and a click listener. DebouncingOnClickListener ignores
        // further taps that land before the current click has been handled, so a quick double tap
        // does not call onClick twice.
        view = finder.findRequiredView(source, R.id.technology_search, "field 'technologySearch' and method 'onClick'");
        target.technologySearch = finder.castView(view, R.id.technology_search, "field 'technologySearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, so the activity's onClick can tell the three views apart
                // by getId().
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.technology_tv_ask, "field 'technologyTvAsk' and method 'onClick'");
        target.technologyTvAsk = finder.castView(view, R.id.technology_tv_ask, "field 'technologyTvAsk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.technology_tv_answer, "field 'technologyTvAnswer' and method 'onClick'");
        target.technologyTvAnswer = finder.castView(view, R.id.technology_tv_answer, "field 'technologyTvAnswer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // unbind only nulls the fields; the click listeners set in bind stay attached to the
        // views.
        target.recyclerView = null;
        target.technologySearch = null;
        target.technologyTvAsk = null;
        target.technologyTvAnswer = null;

    }
}
