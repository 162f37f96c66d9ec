/*
 * Binds the fragment's two view fields: bind looks up each required view by id in the given
 * source, casts it and stores it on the target fragment, and unbind sets both fields back to null.
 */
package com.zalneno.bigdata.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class MainHomePageV3Fragment$$ViewBinder<T extends MainHomePageV3Fragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_home_page_list_recycler_view, "field 'homePageRecyclerView'");
        target.homePageRecyclerView = finder.castView(view, R.id.fragment_home_page_list_recycler_view, "field 'homePageRecyclerView'");
        view = finder.findRequiredView(source, R.id.iv_lottery, "field 'ivLottery'");
        target.ivLottery = finder.castView(view, R.id.iv_lottery, "field 'ivLottery'");
    }

    /**
     * handleMessage in the fragment checks homePageRecyclerView for null to drop replies that
     * arrive after this runs.
     */
    @Override public void unbind(T target) {
        target.homePageRecyclerView = null;
        target.ivLottery = null;
    }
}
