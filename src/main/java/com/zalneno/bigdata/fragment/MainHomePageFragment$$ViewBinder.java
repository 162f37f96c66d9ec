/*
 * Copies the recycler view with id fragment_home_page_list_recycler_view into the fragment's
 * homePageRecyclerView field on bind, and sets that field back to null on unbind.
 */
package com.zalneno.bigdata.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class MainHomePageFragment$$ViewBinder<T extends MainHomePageFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_home_page_list_recycler_view, "field 'homePageRecyclerView'");
        target.homePageRecyclerView = finder.castView(view, R.id.fragment_home_page_list_recycler_view, "field 'homePageRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        // The fragment's message handler checks this field for null, so replies that arrive after
        // unbind are not dispatched.
        target.homePageRecyclerView = null;
    }
}
