/*
 * Binds ActivityManagerListActivity's tab strip and view pager fields by resource id, failing
 * inside the finder if either view is missing, and sets both back to null on unbind.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.view.MyTabLayout;

public class ActivityManagerListActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.ActivityManagerListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.<MyTabLayout>castView(view, R.id.tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.<ViewPager>castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.tab = null;
    target.viewpager = null;
  }
}
