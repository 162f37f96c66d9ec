/*
 * Binds the views of the add-farming-record screen to fields of an AddFarmingRecordActivityV2 and
 * sends their clicks to the activity's single onViewClicked method. bind must run once the
 * activity's views exist and before the activity reads any bound field. For each id it finds the
 * view in source, casts it to the field's type and stores it. For clickable ids it also attaches a
 * debouncing listener. unbind reverses only the field assignments, setting each one back to null
 * so the activity stops holding the views after teardown.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

/**
 * The generic bound lets bind write the activity's view fields directly, so those fields must not
 * be private. Each id used here must exist in the inflated layout, or binding fails on that id.
 */
public class AddFarmingRecordActivityV2$$ViewBinder<T extends AddFarmingRecordActivityV2> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs top to bottom in one pass. Each findRequiredView call throws if its id is absent from
   * source, so a layout missing any one of these ids stops binding at that point. Fields listed
   * later stay unset. The quoted strings are used only to describe the failing field or method in
   * that exception.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It always holds the most recent view, which is the one
    // the following setOnClickListener call attaches to.
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    // castView converts the found View to the declared type of tvTime. If the layout puts a
    // different widget type under this id, it fails with the description string instead of a bare
    // ClassCastException.
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // The description names both the field and the method because this one view is stored and also
    // made clickable.
    view = finder.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onViewClicked'");
    target.layoutTime = finder.castView(view, R.id.layout_time, "field 'layoutTime'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one's
    // frame has passed, and that guard is shared by all such listeners. A quick double tap, even
    // across two different views here, therefore fires onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binder calls the same method. The clicked view passed in is
        // the only thing that tells one call from another.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weather, "field 'tvWeather'");
    target.tvWeather = finder.castView(view, R.id.tv_weather, "field 'tvWeather'");
    view = finder.findRequiredView(source, R.id.layout_weather, "field 'layoutWeather' and method 'onViewClicked'");
    target.layoutWeather = finder.castView(view, R.id.layout_weather, "field 'layoutWeather'");
    // Same pattern as the time row: the weather row is both stored and clickable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phenological, "field 'tvPhenological'");
    target.tvPhenological = finder.castView(view, R.id.tv_phenological, "field 'tvPhenological'");
    view = finder.findRequiredView(source, R.id.layout_phenological, "field 'layoutPhenological' and method 'onViewClicked'");
    target.layoutPhenological = finder.castView(view, R.id.layout_phenological, "field 'layoutPhenological'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored without a listener. Any clicks on this view are handled by code other than this
    // binder.
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flow_layout, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.et_fertilizer, "field 'etFertilizer'");
    target.etFertilizer = finder.castView(view, R.id.et_fertilizer, "field 'etFertilizer'");
    // Four image slots, sdvImg0 through sdvImg3, are bound the same way. Each is stored and
    // clickable, and all four report to the same handler.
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
    view = finder.findRequiredView(source, R.id.et_msg_info, "field 'etMsgInfo'");
    target.etMsgInfo = finder.castView(view, R.id.et_msg_info, "field 'etMsgInfo'");
    // The save button goes through the same debounced handler, so a rapid double tap produces one
    // onViewClicked call.
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_land, "field 'tvLand'");
    target.tvLand = finder.castView(view, R.id.tv_land, "field 'tvLand'");
    view = finder.findRequiredView(source, R.id.layout_land, "field 'layoutLand' and method 'onViewClicked'");
    target.layoutLand = finder.castView(view, R.id.layout_land, "field 'layoutLand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_variety, "field 'tvVariety'");
    target.tvVariety = finder.castView(view, R.id.tv_variety, "field 'tvVariety'");
    view = finder.findRequiredView(source, R.id.layout_variety, "field 'layoutVariety' and method 'onViewClicked'");
    target.layoutVariety = finder.castView(view, R.id.layout_variety, "field 'layoutVariety'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to the end of the field section, views are only stored, with no listener. The
    // activity reads or toggles them through its fields.
    view = finder.findRequiredView(source, R.id.layout_nongyao, "field 'layoutNongyao'");
    target.layoutNongyao = finder.castView(view, R.id.layout_nongyao, "field 'layoutNongyao'");
    view = finder.findRequiredView(source, R.id.layout_huafei, "field 'layoutHuafei'");
    target.layoutHuafei = finder.castView(view, R.id.layout_huafei, "field 'layoutHuafei'");
    view = finder.findRequiredView(source, R.id.et_mu_num, "field 'etMuNum'");
    target.etMuNum = finder.castView(view, R.id.et_mu_num, "field 'etMuNum'");
    view = finder.findRequiredView(source, R.id.et_work_time, "field 'etWorkTime'");
    target.etWorkTime = finder.castView(view, R.id.et_work_time, "field 'etWorkTime'");
    view = finder.findRequiredView(source, R.id.et_people_num, "field 'etPeopleNum'");
    target.etPeopleNum = finder.castView(view, R.id.et_people_num, "field 'etPeopleNum'");
    view = finder.findRequiredView(source, R.id.et_people_name, "field 'etPeopleName'");
    target.etPeopleName = finder.castView(view, R.id.et_people_name, "field 'etPeopleName'");
    view = finder.findRequiredView(source, R.id.et_dapeng, "field 'etDapeng'");
    target.etDapeng = finder.castView(view, R.id.et_dapeng, "field 'etDapeng'");
    view = finder.findRequiredView(source, R.id.layout_dapeng, "field 'layoutDapeng'");
    target.layoutDapeng = finder.castView(view, R.id.layout_dapeng, "field 'layoutDapeng'");
    view = finder.findRequiredView(source, R.id.et_jxsb, "field 'etJxsb'");
    target.etJxsb = finder.castView(view, R.id.et_jxsb, "field 'etJxsb'");
    view = finder.findRequiredView(source, R.id.layout_jxsb, "field 'layoutJxsb'");
    target.layoutJxsb = finder.castView(view, R.id.layout_jxsb, "field 'layoutJxsb'");
    view = finder.findRequiredView(source, R.id.layout_trp, "field 'layoutTrp'");
    target.layoutTrp = finder.castView(view, R.id.layout_trp, "field 'layoutTrp'");
    view = finder.findRequiredView(source, R.id.et_jsff, "field 'etJsff'");
    target.etJsff = finder.castView(view, R.id.et_jsff, "field 'etJsff'");
    view = finder.findRequiredView(source, R.id.layout_jsff, "field 'layoutJsff'");
    target.layoutJsff = finder.castView(view, R.id.layout_jsff, "field 'layoutJsff'");
    view = finder.findRequiredView(source, R.id.et_jgbz, "field 'etJgbz'");
    target.etJgbz = finder.castView(view, R.id.et_jgbz, "field 'etJgbz'");
    view = finder.findRequiredView(source, R.id.layout_caishou, "field 'layoutCaishou'");
    target.layoutCaishou = finder.castView(view, R.id.layout_caishou, "field 'layoutCaishou'");
    view = finder.findRequiredView(source, R.id.layout_jiagong, "field 'layoutJiagong'");
    target.layoutJiagong = finder.castView(view, R.id.layout_jiagong, "field 'layoutJiagong'");
    // The show* views are looked up by id like the rest. Their types come from the matching field
    // declarations through castView.
    view = finder.findRequiredView(source, R.id.show_ny_hf, "field 'showNyHf'");
    target.showNyHf = finder.castView(view, R.id.show_ny_hf, "field 'showNyHf'");
    view = finder.findRequiredView(source, R.id.show_dapeng, "field 'showDapeng'");
    target.showDapeng = finder.castView(view, R.id.show_dapeng, "field 'showDapeng'");
    view = finder.findRequiredView(source, R.id.show_jxsb, "field 'showJxsb'");
    target.showJxsb = finder.castView(view, R.id.show_jxsb, "field 'showJxsb'");
    view = finder.findRequiredView(source, R.id.show_jsff, "field 'showJsff'");
    target.showJsff = finder.castView(view, R.id.show_jsff, "field 'showJsff'");
    view = finder.findRequiredView(source, R.id.show_jgbz, "field 'showJgbz'");
    target.showJgbz = finder.castView(view, R.id.show_jgbz, "field 'showJgbz'");
    view = finder.findRequiredView(source, R.id.layout_dingzhi, "field 'layoutDingzhi'");
    target.layoutDingzhi = finder.castView(view, R.id.layout_dingzhi, "field 'layoutDingzhi'");
    // From here on, the ids are bound only for clicks and have no field. No reference is kept, and
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_select_fertilizer, "method 'onViewClicked'");
    // Like the other listeners, this one captures target through the final parameter, so clicks
    // reach the same activity instance that bind received.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The select and add pairs for fertilizer, greenhouse (dapeng), jxsb, jsff and jgbz all follow
    // this shape. A select row and an add text per group both route to onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_add_fertilizer, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_select_dapeng, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_dapeng, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_select_jxsb, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_jxsb, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_select_jsff, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_jsff, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_select_jgbz, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup. A missing tv_add_jgbz fails binding only after every view above has
    // already been assigned.
    view = finder.findRequiredView(source, R.id.tv_add_jgbz, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets to null exactly the fields that bind assigned, and in the same order. The listeners
   * attached in bind are left on their views. Calling unbind twice is harmless, because it only
   * writes nulls.
   */
  @Override public void unbind(T target) {
    // After this, any field access in the activity returns null. Code that runs after unbind must
    // check for null before using the views.
    target.tvTime = null;
    target.layoutTime = null;
    target.tvWeather = null;
    target.layoutWeather = null;
    target.tvPhenological = null;
    target.layoutPhenological = null;
    target.flowLayout = null;
    target.etFertilizer = null;
    target.sdvImg0 = null;
    target.sdvImg1 = null;
    target.sdvImg2 = null;
    target.sdvImg3 = null;
    target.etMsgInfo = null;
    target.btSave = null;
    target.tvLand = null;
    target.layoutLand = null;
    target.tvVariety = null;
    target.layoutVariety = null;
    target.layoutNongyao = null;
    target.layoutHuafei = null;
    target.etMuNum = null;
    target.etWorkTime = null;
    target.etPeopleNum = null;
    target.etPeopleName = null;
    target.etDapeng = null;
    target.layoutDapeng = null;
    target.etJxsb = null;
    target.layoutJxsb = null;
    target.layoutTrp = null;
    target.etJsff = null;
    target.layoutJsff = null;
    target.etJgbz = null;
    target.layoutCaishou = null;
    target.layoutJiagong = null;
    // The show* fields are cleared along with the rest. A later bind call would assign them again
    // from the new source.
    target.showNyHf = null;
    target.showDapeng = null;
    target.showJxsb = null;
    target.showJsff = null;
    target.showJgbz = null;
    // The click-only ids bound at the end of bind have no fields, so nothing for them appears in
    // this list.
    target.layoutDingzhi = null;
  }
}
