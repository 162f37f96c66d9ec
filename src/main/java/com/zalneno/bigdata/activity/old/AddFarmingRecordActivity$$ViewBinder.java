/*
 * Connects the views of the farming-record layout to an AddFarmingRecordActivity's fields and
 * sends their clicks to one handler on it. bind looks up each view by resource id with
 * findRequiredView and casts it into the matching field. For clickable views, it also attaches a
 * DebouncingOnClickListener that passes the clicked view to target.onViewClicked, which then
 * switches on the view id. unbind clears the same eighteen fields. The activity calls
 * ButterKnife.bind(this) in its onCreate, after super.onCreate, to run bind.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * T is bounded by AddFarmingRecordActivity so bind can write the activity's package-private view
 * fields directly. That only works because this class sits in the same package as the activity.
 */
public class AddFarmingRecordActivity$$ViewBinder<T extends AddFarmingRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup. findRequiredView throws if the id is
        // missing from the inflated layout, and the quoted description goes into the error
        // message. A layout change that drops any of these ids therefore fails at bind time rather
        // than later.
        View view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        // castView converts the found view to the field's declared type. The description string is
        // used only to build error messages.
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_weather, "field 'tvWeather'");
        target.tvWeather = finder.castView(view, R.id.tv_weather, "field 'tvWeather'");
        view = finder.findRequiredView(source, R.id.tv_phenological, "field 'tvPhenological'");
        target.tvPhenological = finder.castView(view, R.id.tv_phenological, "field 'tvPhenological'");
        view = finder.findRequiredView(source, R.id.layout_crop_manage, "field 'layoutCropManage'");
        target.layoutCropManage = finder.castView(view, R.id.layout_crop_manage, "field 'layoutCropManage'");
        view = finder.findRequiredView(source, R.id.et_fertilizer, "field 'etFertilizer'");
        target.etFertilizer = finder.castView(view, R.id.et_fertilizer, "field 'etFertilizer'");
        view = finder.findRequiredView(source, R.id.et_water, "field 'etWater'");
        target.etWater = finder.castView(view, R.id.et_water, "field 'etWater'");
        view = finder.findRequiredView(source, R.id.et_area, "field 'etArea'");
        target.etArea = finder.castView(view, R.id.et_area, "field 'etArea'");
        view = finder.findRequiredView(source, R.id.layout_fertilizer, "field 'layoutFertilizer'");
        target.layoutFertilizer = finder.castView(view, R.id.layout_fertilizer, "field 'layoutFertilizer'");
        view = finder.findRequiredView(source, R.id.et_msg_info, "field 'etMsgInfo'");
        target.etMsgInfo = finder.castView(view, R.id.et_msg_info, "field 'etMsgInfo'");
        // A view that is both a field and a click source is looked up once and used for both. The
        // description names both uses so a failure message covers either.
        view = finder.findRequiredView(source, R.id.cb_crop, "field 'cbCrop' and method 'onViewClicked'");
        target.cbCrop = finder.castView(view, R.id.cb_crop, "field 'cbCrop'");
        // The debouncing listener ignores further clicks on bound views until the main thread has
        // handled its posted re-enable. A quick double tap therefore reaches onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view itself is forwarded, not a fixed id. onViewClicked tells the
                // controls apart by view.getId().
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cb_fertilizer, "field 'cbFertilizer' and method 'onViewClicked'");
        target.cbFertilizer = finder.castView(view, R.id.cb_fertilizer, "field 'cbFertilizer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.flow_layout, "field 'flowLayout'");
        target.flowLayout = finder.castView(view, R.id.flow_layout, "field 'flowLayout'");
        // All four image slots share the same handler. onViewClicked maps their ids to slot
        // indexes 0 to 3.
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
        view = finder.findRequiredView(source, R.id.Layout_add_water, "field 'LayoutAddWater'");
        target.LayoutAddWater = finder.castView(view, R.id.Layout_add_water, "field 'LayoutAddWater'");
        view = finder.findRequiredView(source, R.id.Layout_no_water, "field 'LayoutNoWater'");
        target.LayoutNoWater = finder.castView(view, R.id.Layout_no_water, "field 'LayoutNoWater'");
        // From here on, the views are only click sources and are not stored on the activity. For
        // that reason unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.layout_time, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_weather, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_phenological, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_select_fertilizer, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_add_fertilizer is the last bound click source. If a click handler is added to the
        // layout, it needs a matching lookup and case here and in onViewClicked.
        view = finder.findRequiredView(source, R.id.tv_add_fertilizer, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls every field that bind assigned so the activity stops holding the views. The click
     * listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.tvTime = null;
        target.tvWeather = null;
        target.tvPhenological = null;
        target.layoutCropManage = null;
        target.etFertilizer = null;
        target.etWater = null;
        target.etArea = null;
        target.layoutFertilizer = null;
        target.etMsgInfo = null;
        target.cbCrop = null;
        target.cbFertilizer = null;
        target.flowLayout = null;
        target.sdvImg0 = null;
        target.sdvImg1 = null;
        target.sdvImg2 = null;
        target.sdvImg3 = null;
        target.LayoutAddWater = null;
        target.LayoutNoWater = null;
    }
}
