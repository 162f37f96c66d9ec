/*
 * Binds NewAgricultureActivity's tab strip and view pager to its fields. unbind sets both back to
 * null, and neither view gets a click listener.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;


import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class NewAgricultureActivity$$ViewBinder<T extends NewAgricultureActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Binding fails immediately if either id is missing from the layout.
        view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
        target.tab = finder.castView(view, R.id.tab, "field 'tab'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    }

    @Override
    public void unbind(T target) {
        target.tab = null;
        target.viewpager = null;
    }
}
