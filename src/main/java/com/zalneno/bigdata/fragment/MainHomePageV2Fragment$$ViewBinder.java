/*
 * Looks up the home page's recycler view and lottery image by resource id in the given source and
 * casts them into the fragment's fields. unbind sets both back to null. findRequiredView fails
 * when an id is absent, and its description string names the field in that error.
 */
package com.zalneno.bigdata.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class MainHomePageV2Fragment$$ViewBinder<T extends MainHomePageV2Fragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_home_page_list_recycler_view, "field 'homePageRecyclerView'");
        target.homePageRecyclerView = finder.castView(view, R.id.fragment_home_page_list_recycler_view, "field 'homePageRecyclerView'");
        view = finder.findRequiredView(source, R.id.iv_lottery, "field 'ivLottery'");
        target.ivLottery = finder.castView(view, R.id.iv_lottery, "field 'ivLottery'");
    }

    @Override public void unbind(T target) {
        target.homePageRecyclerView = null;
        target.ivLottery = null;
    }
}
