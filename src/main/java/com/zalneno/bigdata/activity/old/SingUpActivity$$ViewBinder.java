/*
 * Attaches the sign-up form to a SingUpActivity. bind stores the name and phone fields from source
 * and forwards clicks on the btn_sign view, together with the clicked view, to onViewClicked.
 * unbind clears the two fields.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class SingUpActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.SingUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.et_tel, "field 'etTel'");
    // The button is found only to attach the listener and is not kept in a field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_sign, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etName = null;
    target.etTel = null;
  }
}
