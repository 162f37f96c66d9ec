/*
 * Binds the views of EditAddressActivity by resource id into its package-visible fields and routes
 * clicks on the area text and the save button to the activity's shared onViewClicked handler. bind
 * must run before the activity touches any of these fields, and unbind clears them again.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class EditAddressActivity$$ViewBinder<T extends EditAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in source and cast to its field's type; a missing id makes
   * findRequiredView fail, and the quoted description names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_address_et_name, "field 'editAddressEtName'");
    target.editAddressEtName = finder.castView(view, R.id.edit_address_et_name, "field 'editAddressEtName'");
    view = finder.findRequiredView(source, R.id.edit_address_et_phone, "field 'editAddressEtPhone'");
    target.editAddressEtPhone = finder.castView(view, R.id.edit_address_et_phone, "field 'editAddressEtPhone'");
    view = finder.findRequiredView(source, R.id.edit_address_tv_area, "field 'editAddressTvArea' and method 'onViewClicked'");
    target.editAddressTvArea = finder.castView(view, R.id.edit_address_tv_area, "field 'editAddressTvArea'");
    // The debouncing listener drops clicks that come in rapid succession, so a quick double tap
    // opens one picker or sends one save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_address_tv_area_hint, "field 'editAddressTvAreaHint'");
    target.editAddressTvAreaHint = finder.castView(view, R.id.edit_address_tv_area_hint, "field 'editAddressTvAreaHint'");
    view = finder.findRequiredView(source, R.id.edit_address_et_detail_address, "field 'editAddressEtDetailAddress'");
    target.editAddressEtDetailAddress = finder.castView(view, R.id.edit_address_et_detail_address, "field 'editAddressEtDetailAddress'");
    view = finder.findRequiredView(source, R.id.edit_address_btn_save, "field 'editAddressBtnSave' and method 'onViewClicked'");
    target.editAddressBtnSave = finder.castView(view, R.id.edit_address_btn_save, "field 'editAddressBtnSave'");
    // Same handler as the area text; onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay set on the views themselves.
   */
  @Override public void unbind(T target) {
    target.editAddressEtName = null;
    target.editAddressEtPhone = null;
    target.editAddressTvArea = null;
    target.editAddressTvAreaHint = null;
    target.editAddressEtDetailAddress = null;
    target.editAddressBtnSave = null;
  }
}
