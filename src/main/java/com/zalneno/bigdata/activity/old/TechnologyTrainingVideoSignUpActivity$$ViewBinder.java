/*
 * Binds the seven view fields of TechnologyTrainingVideoSignUpActivity and wires clicks on the
 * area label and the save button to its onViewClicked. Each view is required and cast to the
 * field's type, so a missing id or a wrong view type fails while binding. unbind nulls the same
 * seven fields but leaves the click listeners set on the views.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class TechnologyTrainingVideoSignUpActivity$$ViewBinder<T extends TechnologyTrainingVideoSignUpActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edit_address_et_name, "field 'editAddressEtName'");
        target.editAddressEtName = finder.castView(view, R.id.edit_address_et_name, "field 'editAddressEtName'");
        view = finder.findRequiredView(source, R.id.edit_address_et_phone, "field 'editAddressEtPhone'");
        target.editAddressEtPhone = finder.castView(view, R.id.edit_address_et_phone, "field 'editAddressEtPhone'");
        view = finder.findRequiredView(source, R.id.edit_address_tv_area, "field 'editAddressTvArea' and method 'onViewClicked'");
        target.editAddressTvArea = finder.castView(view, R.id.edit_address_tv_area, "field 'editAddressTvArea'");
        // The listener forwards the click with the clicked view, so onViewClicked tells the area
        // label and the save button apart by view id. Rapid repeat taps are dropped by the
        // debouncing listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_address_tv_area_hint, "field 'editAddressTvAreaHint'");
        target.editAddressTvAreaHint = finder.castView(view, R.id.edit_address_tv_area_hint, "field 'editAddressTvAreaHint'");
        view = finder.findRequiredView(source, R.id.edit_address_et_detail_address, "field 'editAddressEtDetailAddress'");
        target.editAddressEtDetailAddress = finder.castView(view, R.id.edit_address_et_detail_address, "field 'editAddressEtDetailAddress'");
        view = finder.findRequiredView(source, R.id.edit_address_tv_name, "field 'editAddressTvName'");
        target.editAddressTvName = finder.castView(view, R.id.edit_address_tv_name, "field 'editAddressTvName'");
        // The save button shares onViewClicked with the area label; its id selects the
        // validate-and-submit branch.
        view = finder.findRequiredView(source, R.id.edit_address_btn_save, "field 'editAddressBtnSave' and method 'onViewClicked'");
        target.editAddressBtnSave = finder.castView(view, R.id.edit_address_btn_save, "field 'editAddressBtnSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields leaves the views themselves untouched; code that reads these fields
        // after unbind gets null.
        target.editAddressEtName = null;
        target.editAddressEtPhone = null;
        target.editAddressTvArea = null;
        target.editAddressTvAreaHint = null;
        target.editAddressEtDetailAddress = null;
        target.editAddressTvName = null;
        target.editAddressBtnSave = null;
    }
}
