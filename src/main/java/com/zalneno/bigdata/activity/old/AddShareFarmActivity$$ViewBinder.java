/*
 * Connects the activity's layout views to its fields and sends their clicks to one handler, using
 * ButterKnife. bind looks up each view by id through the Finder, casts it to the field's type and
 * stores it on the target. For the views tied to onViewClicked it also attaches a
 * DebouncingOnClickListener that passes the clicked view on to the target. unbind clears the same
 * fields. bind needs a source whose hierarchy already holds every listed id, and the target must
 * not read these fields before bind has run.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.widget.EditTextWithClear;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The generic bound lets one binder serve the activity or any subclass, because every field it
 * writes is declared on the activity itself.
 */
public class AddShareFarmActivity$$ViewBinder<T extends AddShareFarmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so each listener must be attached right
    // after its own findRequiredView and before the variable is reassigned; moving a
    // setOnClickListener call would bind the handler to the wrong view.
    View view;
    // findRequiredView fails with an exception if the id is absent from the source, and the quoted
    // description names the field and method in that error; a layout change that drops an id
    // therefore breaks binding at screen start.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    // castView casts to the field's declared type, taken from the assignment target, so a layout
    // widget of an incompatible class makes binding fail here rather than later.
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    // The debouncing listener filters out rapid repeat clicks, so a double tap produces a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All click-bound views share this one method, which switches on the clicked view's id, so
        // the view passed in is what picks the action.
        target.onViewClicked(p0);
      }
    });
    // A CheckBox toggles its checked state before its click listener runs, so onViewClicked sees
    // the new state when it shows or hides the matching sections.
    view = finder.findRequiredView(source, R.id.cb_share, "field 'cbShare' and method 'onViewClicked'");
    target.cbShare = finder.castView(view, R.id.cb_share, "field 'cbShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_sell, "field 'cbSell' and method 'onViewClicked'");
    target.cbSell = finder.castView(view, R.id.cb_sell, "field 'cbSell'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit texts below are bound as fields only; the activity reads their text when saving.
    view = finder.findRequiredView(source, R.id.et_sell_price, "field 'etSellPrice'");
    target.etSellPrice = finder.castView(view, R.id.et_sell_price, "field 'etSellPrice'");
    view = finder.findRequiredView(source, R.id.et_share_price, "field 'etSharePrice'");
    target.etSharePrice = finder.castView(view, R.id.et_share_price, "field 'etSharePrice'");
    view = finder.findRequiredView(source, R.id.sp_type, "field 'spType'");
    target.spType = finder.castView(view, R.id.sp_type, "field 'spType'");
    view = finder.findRequiredView(source, R.id.et_cash_eposit, "field 'etCashEposit'");
    target.etCashEposit = finder.castView(view, R.id.et_cash_eposit, "field 'etCashEposit'");
    view = finder.findRequiredView(source, R.id.et_share_num, "field 'etShareNum'");
    target.etShareNum = finder.castView(view, R.id.et_share_num, "field 'etShareNum'");
    // cbExpress gets no click handler, so toggling it changes no layout; its state only matters
    // when the form is saved.
    view = finder.findRequiredView(source, R.id.cb_express, "field 'cbExpress'");
    target.cbExpress = finder.castView(view, R.id.cb_express, "field 'cbExpress'");
    // cbTake does get a handler, because its state controls whether the pickup address section is
    // shown.
    view = finder.findRequiredView(source, R.id.cb_take, "field 'cbTake' and method 'onViewClicked'");
    target.cbTake = finder.castView(view, R.id.cb_take, "field 'cbTake'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_take_address, "field 'etTakeAddress'");
    target.etTakeAddress = finder.castView(view, R.id.et_take_address, "field 'etTakeAddress'");
    // The two postage radio buttons and their group are bound separately; the activity listens on
    // the group and checks the buttons directly when prefilling.
    view = finder.findRequiredView(source, R.id.rb_postage_no, "field 'rbPostageNo'");
    target.rbPostageNo = finder.castView(view, R.id.rb_postage_no, "field 'rbPostageNo'");
    view = finder.findRequiredView(source, R.id.rb_postage_yes, "field 'rbPostageYes'");
    target.rbPostageYes = finder.castView(view, R.id.rb_postage_yes, "field 'rbPostageYes'");
    view = finder.findRequiredView(source, R.id.rg_postage, "field 'rgPostage'");
    target.rgPostage = finder.castView(view, R.id.rg_postage, "field 'rgPostage'");
    view = finder.findRequiredView(source, R.id.et_post_price, "field 'etPostPrice'");
    target.etPostPrice = finder.castView(view, R.id.et_post_price, "field 'etPostPrice'");
    // The main image view has a click handler; the activity uses it to start the image picker for
    // the main picture.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_info, "field 'etInfo'");
    target.etInfo = finder.castView(view, R.id.et_info, "field 'etInfo'");
    // The eight detail image slots, sdv_img0 to sdv_img7, all use the same handler; onViewClicked
    // maps each id to a slot index from 0 to 7.
    view = finder.findRequiredView(source, R.id.sdv_img0, "field 'sdvImg0' and method 'onViewClicked'");
    target.sdvImg0 = finder.castView(view, R.id.sdv_img0, "field 'sdvImg0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sdv_img1, "field 'sdvImg1' and method 'onViewClicked'");
    target.sdvImg1 = finder.castView(view, R.id.sdv_img1, "field 'sdvImg1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sdv_img2, "field 'sdvImg2' and method 'onViewClicked'");
    target.sdvImg2 = finder.castView(view, R.id.sdv_img2, "field 'sdvImg2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sdv_img3, "field 'sdvImg3' and method 'onViewClicked'");
    target.sdvImg3 = finder.castView(view, R.id.sdv_img3, "field 'sdvImg3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sdv_img4, "field 'sdvImg4' and method 'onViewClicked'");
    target.sdvImg4 = finder.castView(view, R.id.sdv_img4, "field 'sdvImg4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sdv_img5, "field 'sdvImg5' and method 'onViewClicked'");
    target.sdvImg5 = finder.castView(view, R.id.sdv_img5, "field 'sdvImg5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sdv_img6, "field 'sdvImg6' and method 'onViewClicked'");
    target.sdvImg6 = finder.castView(view, R.id.sdv_img6, "field 'sdvImg6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sdv_img7, "field 'sdvImg7' and method 'onViewClicked'");
    target.sdvImg7 = finder.castView(view, R.id.sdv_img7, "field 'sdvImg7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button goes through the same shared handler as the other clickable views.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container layouts are bound as fields only; the activity changes their visibility in
    // response to the checkbox clicks.
    view = finder.findRequiredView(source, R.id.layout_sell, "field 'layoutSell'");
    target.layoutSell = finder.castView(view, R.id.layout_sell, "field 'layoutSell'");
    view = finder.findRequiredView(source, R.id.layout_share, "field 'layoutShare'");
    target.layoutShare = finder.castView(view, R.id.layout_share, "field 'layoutShare'");
    // tvScope is clickable and is only shown when a selected-region scope is chosen; clicking it
    // opens region selection.
    view = finder.findRequiredView(source, R.id.tv_scope, "field 'tvScope' and method 'onViewClicked'");
    target.tvScope = finder.castView(view, R.id.tv_scope, "field 'tvScope'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_share_num, "field 'layoutShareNum'");
    target.layoutShareNum = finder.castView(view, R.id.layout_share_num, "field 'layoutShareNum'");
    view = finder.findRequiredView(source, R.id.layout_cash, "field 'layoutCash'");
    target.layoutCash = finder.castView(view, R.id.layout_cash, "field 'layoutCash'");
    view = finder.findRequiredView(source, R.id.layout_address, "field 'layoutAddress'");
    target.layoutAddress = finder.castView(view, R.id.layout_address, "field 'layoutAddress'");
    // The scope radio buttons and group follow the same pattern as the postage group, with the
    // group listener set by the activity.
    view = finder.findRequiredView(source, R.id.rb_scope_all, "field 'rbScopeAll'");
    target.rbScopeAll = finder.castView(view, R.id.rb_scope_all, "field 'rbScopeAll'");
    view = finder.findRequiredView(source, R.id.rb_scope_select, "field 'rbScopeSelect'");
    target.rbScopeSelect = finder.castView(view, R.id.rb_scope_select, "field 'rbScopeSelect'");
    view = finder.findRequiredView(source, R.id.rg_scope, "field 'rgScope'");
    target.rgScope = finder.castView(view, R.id.rg_scope, "field 'rgScope'");
  }

  /**
   * Clears each field that bind assigned, so the target no longer holds the views; code in the
   * target that reads a field after this point will find null.
   */
  @Override
  public void unbind(T target) {
    target.etName = null;
    target.tvType = null;
    target.cbShare = null;
    target.cbSell = null;
    target.etSellPrice = null;
    target.etSharePrice = null;
    target.spType = null;
    target.etCashEposit = null;
    target.etShareNum = null;
    target.cbExpress = null;
    target.cbTake = null;
    target.etTakeAddress = null;
    target.rbPostageNo = null;
    target.rbPostageYes = null;
    target.rgPostage = null;
    target.etPostPrice = null;
    target.ivImg = null;
    target.etInfo = null;
    target.sdvImg0 = null;
    target.sdvImg1 = null;
    target.sdvImg2 = null;
    target.sdvImg3 = null;
    target.sdvImg4 = null;
    target.sdvImg5 = null;
    target.sdvImg6 = null;
    target.sdvImg7 = null;
    target.btnSave = null;
    target.layoutSell = null;
    target.layoutShare = null;
    target.tvScope = null;
    target.layoutShareNum = null;
    target.layoutCash = null;
    target.layoutAddress = null;
    target.rbScopeAll = null;
    target.rbScopeSelect = null;
    target.rgScope = null;
  }
}
