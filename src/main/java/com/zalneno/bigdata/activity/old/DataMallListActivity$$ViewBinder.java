/*
 * Binds the list, menu icon, search text, drawer and the two category lists from the source views
 * into the activity's fields. The menu icon and the search text also get click listeners that both
 * route to the activity's single onClick, which tells them apart by view id. unbind sets every
 * bound field back to null, so code that still holds the activity sees null views rather than
 * released ones.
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

public class DataMallListActivity$$ViewBinder<T extends DataMallListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        // The message names both the field and the onClick method, because this view feeds both of
        // them.
        view = finder.findRequiredView(source, R.id.data_mall_iv_menu, "field 'dataMallIvMenu' and method 'onClick'");
        target.dataMallIvMenu = finder.castView(view, R.id.data_mall_iv_menu, "field 'dataMallIvMenu'");
        // DebouncingOnClickListener drops a second click that arrives in the same frame, so a
        // double tap does not open the drawer or the search screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The search text is a tap target only; typing happens on the search screen that onClick
        // opens.
        view = finder.findRequiredView(source, R.id.data_mall_tv_search, "field 'dataMallTvSearch' and method 'onClick'");
        target.dataMallTvSearch = finder.castView(view, R.id.data_mall_tv_search, "field 'dataMallTvSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.data_mall_drawer_layout, "field 'dataMallDrawerLayout'");
        target.dataMallDrawerLayout = finder.castView(view, R.id.data_mall_drawer_layout, "field 'dataMallDrawerLayout'");
        view = finder.findRequiredView(source, R.id.listViewFirst, "field 'listViewFirst'");
        target.listViewFirst = finder.castView(view, R.id.listViewFirst, "field 'listViewFirst'");
        view = finder.findRequiredView(source, R.id.listViewSecond, "field 'listViewSecond'");
        target.listViewSecond = finder.castView(view, R.id.listViewSecond, "field 'listViewSecond'");
    }

    /**
     * Clears each bound field; the click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.dataMallIvMenu = null;
        target.dataMallTvSearch = null;
        target.dataMallDrawerLayout = null;
        target.listViewFirst = null;
        target.listViewSecond = null;

    }
}
