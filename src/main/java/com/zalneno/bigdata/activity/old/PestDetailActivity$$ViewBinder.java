/*
 * Binds the banner, tab strip and ViewPager of the pest detail screen to PestDetailActivity
 * fields, and clears them again in unbind.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;


import butterknife.ButterKnife;


import com.zalneno.bigdata.R;

public class PestDetailActivity$$ViewBinder<T extends PestDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id must exist in the layout, because findRequiredView fails when a view is missing.
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
        target.tab = finder.castView(view, R.id.tab, "field 'tab'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    }

    @Override
    public void unbind(T target) {
        target.banner = null;
        target.tab = null;
        target.viewpager = null;
    }
}
