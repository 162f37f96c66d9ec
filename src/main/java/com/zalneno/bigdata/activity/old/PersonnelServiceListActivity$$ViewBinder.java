/*
 * Connects the personnel service screen's views to fields of PersonnelServiceListActivity through
 * ButterKnife's finder, and routes the reset and confirm taps in the filter drawer to the
 * activity's onViewClicked handler. bind looks up each view by id, casts it and stores it. unbind
 * sets the same fields back to null so that the activity no longer holds the views.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;
import com.privedor.dachshundtablayout.DachshundTabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Generic in T so that the binder also accepts subclasses of the activity.
 */
public class PersonnelServiceListActivity$$ViewBinder<T extends PersonnelServiceListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A scratch variable that is reused for every lookup below.
        View view;
        // findRequiredView fails with the given description when the id is absent, so every id
        // listed here must exist in the bound layout.
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        // castView casts the found view to the type of the target field, such as
        // DachshundTabLayout here.
        target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
        target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
        view = finder.findRequiredView(source, R.id.flow_layout, "field 'flowLayout'");
        target.flowLayout = finder.castView(view, R.id.flow_layout, "field 'flowLayout'");
        view = finder.findRequiredView(source, R.id.lv_province, "field 'lvProvince'");
        target.lvProvince = finder.castView(view, R.id.lv_province, "field 'lvProvince'");
        view = finder.findRequiredView(source, R.id.lv_city, "field 'lvCity'");
        target.lvCity = finder.castView(view, R.id.lv_city, "field 'lvCity'");
        view = finder.findRequiredView(source, R.id.lv_county, "field 'lvCounty'");
        target.lvCounty = finder.castView(view, R.id.lv_county, "field 'lvCounty'");
        view = finder.findRequiredView(source, R.id.edit_low_price, "field 'editLowPrice'");
        target.editLowPrice = finder.castView(view, R.id.edit_low_price, "field 'editLowPrice'");
        view = finder.findRequiredView(source, R.id.edit_high_price, "field 'editHighPrice'");
        target.editHighPrice = finder.castView(view, R.id.edit_high_price, "field 'editHighPrice'");
        // view1 to view3 are declared as plain Views, so they are stored without a cast.
        view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view1 = view;
        view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view2 = view;
        view = finder.findRequiredView(source, R.id.view3, "field 'view3'");
        target.view3 = view;
        // Both tv_reset and tv_confirm go to the same onViewClicked method, which tells them apart
        // by view id.
        view = finder.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        // The debouncing listener drops a repeat tap that comes straight after an earlier one, so
        // one press does not run a reset or confirm twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the field references are cleared here; the click listeners stay attached to the reset
     * and confirm views.
     */
    @Override
    public void unbind(T target) {
        target.tabLayout = null;
        target.viewPager = null;
        target.drawerLayout = null;
        target.flowLayout = null;
        target.lvProvince = null;
        target.lvCity = null;
        target.lvCounty = null;
        target.editLowPrice = null;
        target.editHighPrice = null;
        target.view1 = null;
        target.view2 = null;
        target.view3 = null;
    }
}
