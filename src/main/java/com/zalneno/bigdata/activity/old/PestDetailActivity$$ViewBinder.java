package com.zalneno.bigdata.activity.old;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.view.MyTabLayout;

/**
 * Fills the banner, tab and viewpager fields by id. A layout lacking one of the ids fails at bind
 * with the field named.
 */
public class PestDetailActivity$$ViewBinder<T extends PestDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = (BGABanner) finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
        target.tab = (MyTabLayout) finder.castView(view, R.id.tab, "field 'tab'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    }

    @Override
    public void unbind(T target) {
        target.banner = null;
        target.tab = null;
        target.viewpager = null;
    }
}
