/*
 * Looks up six views in the activity's layout by resource id and assigns each to the matching
 * package-visible field of an ExpertsListActivity, cast to that field's type. unbind sets the same
 * six fields to null. The activity calls ButterKnife.bind in onCreate and ButterKnife.unbind in
 * onDestroy, so the fields are usable between those two calls.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ExpertsListActivity$$ViewBinder<T extends ExpertsListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the layout has no view
        // with this id, so every id listed here must exist in the layout.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.agricultural_experts_iv_information, "field 'agriculturalExpertsTvInformation'");
        // castView casts to the field's declared type, so the view with this id must be a TextView
        // or a subclass of it.
        target.agriculturalExpertsTvInformation = finder.castView(view, R.id.agricultural_experts_iv_information, "field 'agriculturalExpertsTvInformation'");
        view = finder.findRequiredView(source, R.id.listViewFirst, "field 'listViewFirst'");
        target.listViewFirst = finder.castView(view, R.id.listViewFirst, "field 'listViewFirst'");
        view = finder.findRequiredView(source, R.id.listViewSecond, "field 'listViewSecond'");
        target.listViewSecond = finder.castView(view, R.id.listViewSecond, "field 'listViewSecond'");
        view = finder.findRequiredView(source, R.id.data_mall_drawer_layout, "field 'dataMallDrawerLayout'");
        target.dataMallDrawerLayout = finder.castView(view, R.id.data_mall_drawer_layout, "field 'dataMallDrawerLayout'");
        view = finder.findRequiredView(source, R.id.listViewThree, "field 'listViewThree'");
        target.listViewThree = finder.castView(view, R.id.listViewThree, "field 'listViewThree'");
    }

    @Override
    public void unbind(T target) {
        // Clearing recyclerView is what lets the activity's handler recognise a torn-down screen
        // and ignore late server replies.
        target.recyclerView = null;
        target.agriculturalExpertsTvInformation = null;
        target.listViewFirst = null;
        target.listViewSecond = null;
        target.dataMallDrawerLayout = null;
        target.listViewThree = null;
    }
}
