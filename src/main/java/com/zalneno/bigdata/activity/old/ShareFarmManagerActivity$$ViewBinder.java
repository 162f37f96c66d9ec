/*
 * Binds the tab strip and ViewPager of the ShareFarmManagerActivity layout to its tab and
 * viewpager fields. bind looks up each id as a required view and casts it to the field's type, and
 * unbind sets both fields to null.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.view.MyTabLayout;

public class ShareFarmManagerActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.ShareFarmManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.tab = null;
    target.viewpager = null;
  }
}
