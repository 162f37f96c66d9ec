/*
 * Generated ButterKnife binder that fills the two view fields of EditPersonalInfoActivity from the
 * inflated layout and clears them again on unbind.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class EditPersonalInfoActivity$$ViewBinder<T extends EditPersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id with findRequiredView, which fails with the quoted field name if
   * the layout lacks it, then cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_per_info_edt, "field 'editPerInfoEdt'");
    target.editPerInfoEdt = finder.castView(view, R.id.edit_per_info_edt, "field 'editPerInfoEdt'");
    view = finder.findRequiredView(source, R.id.edit_per_info_tv_hint, "field 'editPerInfoTvHint'");
    target.editPerInfoTvHint = finder.castView(view, R.id.edit_per_info_tv_hint, "field 'editPerInfoTvHint'");
  }

  /**
   * Nulling both fields drops the activity's references to the views.
   */
  @Override public void unbind(T target) {
    target.editPerInfoEdt = null;
    target.editPerInfoTvHint = null;
  }
}
