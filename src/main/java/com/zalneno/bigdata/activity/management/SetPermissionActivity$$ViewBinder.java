/*
 * Binds SetPermissionActivity's expandable list and save button by looking each up by id in the
 * source and casting it into the target's field; unbind clears both fields so the target no longer
 * holds those views.
 */
package com.zalneno.bigdata.activity.management;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class SetPermissionActivity$$ViewBinder<T extends SetPermissionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ex_list, "field 'exList'");
    target.exList = finder.castView(view, R.id.ex_list, "field 'exList'");
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave'");
    target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
  }

  @Override public void unbind(T target) {
    target.exList = null;
    target.btSave = null;
  }
}
