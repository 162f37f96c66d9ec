/*
 * Binds the text input and the helper text of EditExpertInfoActivity by id and clears both
 * references on unbind; no click listeners are attached here.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class EditExpertInfoActivity$$ViewBinder<T extends EditExpertInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description.
    view = finder.findRequiredView(source, R.id.edit_expert_info_edt, "field 'editExpertInfoEdt'");
    target.editExpertInfoEdt = finder.castView(view, R.id.edit_expert_info_edt, "field 'editExpertInfoEdt'");
    view = finder.findRequiredView(source, R.id.edit_expert_info_tv_hint, "field 'editExpertInfoTvHint'");
    target.editExpertInfoTvHint = finder.castView(view, R.id.edit_expert_info_tv_hint, "field 'editExpertInfoTvHint'");
  }

  @Override public void unbind(T target) {
    target.editExpertInfoEdt = null;
    target.editExpertInfoTvHint = null;
  }
}
