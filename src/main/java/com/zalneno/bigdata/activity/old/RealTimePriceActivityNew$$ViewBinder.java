/*
 * Binds the activity's views by resource id into its package-visible fields, and sends taps on the
 * menu icon and on the location text to its single onClick method. bind must run before any of
 * those fields are read. unbind sets the same six fields back to null, so the activity stops
 * holding the views.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class RealTimePriceActivityNew$$ViewBinder<T extends RealTimePriceActivityNew> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView throws when the id is missing,
        // and the description string names the field or method in that error.
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.data_mall_iv_menu,
                "field 'dataMallIvMenu' and method 'onClick'");
        target.dataMallIvMenu = finder.castView(view, R.id.data_mall_iv_menu,
                "field 'dataMallIvMenu'");
        // The debouncing listener drops rapid repeat taps, then passes the view to onClick, which
        // picks its action by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The location label shares the same onClick, so adding a new clickable id here also needs
        // a matching case there.
        view = finder.findRequiredView(source, R.id.data_mall_tv_search,
                "field 'dataMallTvSearch' and method 'onClick'");
        target.dataMallTvSearch = finder.castView(view, R.id.data_mall_tv_search,
                "field 'dataMallTvSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.real_time_price_drawerlayout,
                "field 'drawerlayout'");
        target.drawerlayout = finder.castView(view, R.id.real_time_price_drawerlayout,
                "field 'drawerlayout'");
        view = finder.findRequiredView(source, R.id.listViewFirst, "field 'listViewFirst'");
        target.listViewFirst = finder.castView(view, R.id.listViewFirst, "field 'listViewFirst'");
        view = finder.findRequiredView(source, R.id.listViewSecond, "field 'listViewSecond'");
        target.listViewSecond = finder.castView(view, R.id.listViewSecond, "field " +
                "'listViewSecond'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners set in bind stay attached to the
        // views.
        target.recyclerView = null;
        target.dataMallIvMenu = null;
        target.dataMallTvSearch = null;
        target.drawerlayout = null;
        target.listViewFirst = null;
        target.listViewSecond = null;
    }
}
