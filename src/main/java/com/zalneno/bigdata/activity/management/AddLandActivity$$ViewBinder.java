/*
 * Wires AddLandActivity's name field and save button. bind looks up each view by id in the source,
 * casts it and stores it on the target, failing with the quoted field description if the view is
 * absent. unbind nulls both fields.
 */
package com.zalneno.bigdata.activity.management;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class AddLandActivity$$ViewBinder<T extends AddLandActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave'");
    target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
  }

  @Override public void unbind(T target) {
    target.etName = null;
    target.btSave = null;
  }
}
