/*
 * Binds the views of the add-activity form into the fields of an AddActivityActivity and sends
 * clicks from the type, date, area, poster, save and eight gallery views to the activity's
 * onViewClicked. bind looks up each view by resource id through the ButterKnife Finder, casts it
 * to the field's declared type and stores it, then attaches a listener where a click is wanted.
 * unbind clears the same fields. bind needs the layout already in place, because findRequiredView
 * throws when an id cannot be found.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

/**
 * The type parameter lets bind and unbind write the package-private fields of AddActivityActivity
 * or any subclass without casting.
 */
public class AddActivityActivity$$ViewBinder<T extends AddActivityActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * bind reuses one local variable for every lookup and assigns each field immediately after its
     * lookup, so the first id missing from the layout throws before later fields are set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description is used only in the exception message, so a failure names the
        // field and method that could not be wired.
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        // DebouncingOnClickListener ignores a click that arrives before an earlier click has
        // finished dispatching, so a quick double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is final so the anonymous listener can capture it; every click listener
                // calls the same onViewClicked, which tells the views apart by their id.
                target.onViewClicked(view);
            }
        });
        // These radio buttons get no listener here; their selection is handled by the change
        // listeners that addListener puts on the enclosing RadioGroup.
        view = finder.findRequiredView(source, R.id.rb_reservation_no, "field 'rbReservationNo'");
        target.rbReservationNo = finder.castView(view, R.id.rb_reservation_no, "field 'rbReservationNo'");
        view = finder.findRequiredView(source, R.id.rb_reservation_yes, "field 'rbReservationYes'");
        target.rbReservationYes = finder.castView(view, R.id.rb_reservation_yes, "field 'rbReservationYes'");
        view = finder.findRequiredView(source, R.id.rg_reservation, "field 'rgReservation'");
        target.rgReservation = finder.castView(view, R.id.rg_reservation, "field 'rgReservation'");
        view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
        target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
        target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_start_date_process, "field 'tvStartDateProcess' and method 'onViewClicked'");
        target.tvStartDateProcess = finder.castView(view, R.id.tv_start_date_process, "field 'tvStartDateProcess'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_end_date_process, "field 'tvEndDateProcess' and method 'onViewClicked'");
        target.tvEndDateProcess = finder.castView(view, R.id.tv_end_date_process, "field 'tvEndDateProcess'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Clicking the area field opens the region picker in the activity, so no typed input is
        // bound to it.
        view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
        target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.et_detail_address, "field 'etDetailAddress'");
        target.etDetailAddress = finder.castView(view, R.id.et_detail_address, "field 'etDetailAddress'");
        view = finder.findRequiredView(source, R.id.rb_price_no, "field 'rbPriceNo'");
        target.rbPriceNo = finder.castView(view, R.id.rb_price_no, "field 'rbPriceNo'");
        view = finder.findRequiredView(source, R.id.rb_price_yes, "field 'rbPriceYes'");
        target.rbPriceYes = finder.castView(view, R.id.rb_price_yes, "field 'rbPriceYes'");
        view = finder.findRequiredView(source, R.id.rg_price, "field 'rgPrice'");
        target.rgPrice = finder.castView(view, R.id.rg_price, "field 'rgPrice'");
        view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
        target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
        view = finder.findRequiredView(source, R.id.rb_people_no, "field 'rbPeopleNo'");
        target.rbPeopleNo = finder.castView(view, R.id.rb_people_no, "field 'rbPeopleNo'");
        view = finder.findRequiredView(source, R.id.rb_people_yes, "field 'rbPeopleYes'");
        target.rbPeopleYes = finder.castView(view, R.id.rb_people_yes, "field 'rbPeopleYes'");
        view = finder.findRequiredView(source, R.id.rg_people, "field 'rgPeople'");
        target.rgPeople = finder.castView(view, R.id.rg_people, "field 'rgPeople'");
        view = finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
        target.etNum = finder.castView(view, R.id.et_num, "field 'etNum'");
        view = finder.findRequiredView(source, R.id.et_zbf_name, "field 'etZbfName'");
        target.etZbfName = finder.castView(view, R.id.et_zbf_name, "field 'etZbfName'");
        view = finder.findRequiredView(source, R.id.et_zbf_contacts, "field 'etZbfContacts'");
        target.etZbfContacts = finder.castView(view, R.id.et_zbf_contacts, "field 'etZbfContacts'");
        view = finder.findRequiredView(source, R.id.et_zbf_tel, "field 'etZbfTel'");
        target.etZbfTel = finder.castView(view, R.id.et_zbf_tel, "field 'etZbfTel'");
        view = finder.findRequiredView(source, R.id.et_cbf_name, "field 'etCbfName'");
        target.etCbfName = finder.castView(view, R.id.et_cbf_name, "field 'etCbfName'");
        view = finder.findRequiredView(source, R.id.et_cbf_contacts, "field 'etCbfContacts'");
        target.etCbfContacts = finder.castView(view, R.id.et_cbf_contacts, "field 'etCbfContacts'");
        view = finder.findRequiredView(source, R.id.et_cbf_tel, "field 'etCbfTel'");
        target.etCbfTel = finder.castView(view, R.id.et_cbf_tel, "field 'etCbfTel'");
        // The poster image view is clickable because tapping it starts the image picker with the
        // poster chosen as the upload target.
        view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
        target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.et_info, "field 'etInfo'");
        target.etInfo = finder.castView(view, R.id.et_info, "field 'etInfo'");
        // The save button runs the activity's full validate-and-submit sequence through the same
        // onViewClicked dispatcher.
        view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // These containers are shown or hidden by the radio groups and are only looked up here,
        // with no listener.
        view = finder.findRequiredView(source, R.id.layout_reservation, "field 'layoutReservation'");
        target.layoutReservation = finder.castView(view, R.id.layout_reservation, "field 'layoutReservation'");
        view = finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice'");
        target.layoutPrice = finder.castView(view, R.id.layout_price, "field 'layoutPrice'");
        view = finder.findRequiredView(source, R.id.layout_num, "field 'layoutNum'");
        target.layoutNum = finder.castView(view, R.id.layout_num, "field 'layoutNum'");
        view = finder.findRequiredView(source, R.id.tv_where, "field 'tvWhere'");
        target.tvWhere = finder.castView(view, R.id.tv_where, "field 'tvWhere'");
        view = finder.findRequiredView(source, R.id.rl_choose_zone, "field 'rlChooseZone'");
        target.rlChooseZone = finder.castView(view, R.id.rl_choose_zone, "field 'rlChooseZone'");
        view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
        target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
        // Each of the eight gallery views from sdvImg0 to sdvImg7 gets its own listener, and the
        // activity maps the clicked id to slot index 0 to 7.
        view = finder.findRequiredView(source, R.id.sdv_img0, "field 'sdvImg0' and method 'onViewClicked'");
        target.sdvImg0 = finder.castView(view, R.id.sdv_img0, "field 'sdvImg0'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.sdv_img1, "field 'sdvImg1' and method 'onViewClicked'");
        target.sdvImg1 = finder.castView(view, R.id.sdv_img1, "field 'sdvImg1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.sdv_img2, "field 'sdvImg2' and method 'onViewClicked'");
        target.sdvImg2 = finder.castView(view, R.id.sdv_img2, "field 'sdvImg2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.sdv_img3, "field 'sdvImg3' and method 'onViewClicked'");
        target.sdvImg3 = finder.castView(view, R.id.sdv_img3, "field 'sdvImg3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.sdv_img4, "field 'sdvImg4' and method 'onViewClicked'");
        target.sdvImg4 = finder.castView(view, R.id.sdv_img4, "field 'sdvImg4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.sdv_img5, "field 'sdvImg5' and method 'onViewClicked'");
        target.sdvImg5 = finder.castView(view, R.id.sdv_img5, "field 'sdvImg5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.sdv_img6, "field 'sdvImg6' and method 'onViewClicked'");
        target.sdvImg6 = finder.castView(view, R.id.sdv_img6, "field 'sdvImg6'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.sdv_img7, "field 'sdvImg7' and method 'onViewClicked'");
        target.sdvImg7 = finder.castView(view, R.id.sdv_img7, "field 'sdvImg7'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * unbind sets every field that bind filled back to null, so the activity no longer holds
     * references to the views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.etName = null;
        target.tvType = null;
        target.rbReservationNo = null;
        target.rbReservationYes = null;
        target.rgReservation = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.tvStartDateProcess = null;
        target.tvEndDateProcess = null;
        target.tvArea = null;
        target.etDetailAddress = null;
        target.rbPriceNo = null;
        target.rbPriceYes = null;
        target.rgPrice = null;
        target.etPrice = null;
        target.rbPeopleNo = null;
        target.rbPeopleYes = null;
        target.rgPeople = null;
        target.etNum = null;
        target.etZbfName = null;
        target.etZbfContacts = null;
        target.etZbfTel = null;
        target.etCbfName = null;
        target.etCbfContacts = null;
        target.etCbfTel = null;
        target.ivImg = null;
        target.etInfo = null;
        target.btnSave = null;
        target.layoutReservation = null;
        target.layoutPrice = null;
        target.layoutNum = null;
        target.tvWhere = null;
        target.rlChooseZone = null;
        target.tvDetail = null;
        target.sdvImg0 = null;
        target.sdvImg1 = null;
        target.sdvImg2 = null;
        target.sdvImg3 = null;
        target.sdvImg4 = null;
        target.sdvImg5 = null;
        target.sdvImg6 = null;
        target.sdvImg7 = null;
    }
}
