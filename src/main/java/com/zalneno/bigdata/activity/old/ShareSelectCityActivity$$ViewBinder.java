/*
 * Looks up six views in the source by resource id and stores them in ShareSelectCityActivity's
 * fields, so the activity can use btnSave, lv1, lv2, lv3, tvAllCity and layoutList once bind has
 * run. unbind sets the same six fields back to null.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class ShareSelectCityActivity$$ViewBinder<T extends ShareSelectCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is fetched with findRequiredView and then cast to the field's type with castView.
    // The quoted text names the field in the error ButterKnife raises when a required view is
    // absent.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view = finder.findRequiredView(source, R.id.lv1, "field 'lv1'");
    target.lv1 = finder.castView(view, R.id.lv1, "field 'lv1'");
    view = finder.findRequiredView(source, R.id.lv2, "field 'lv2'");
    target.lv2 = finder.castView(view, R.id.lv2, "field 'lv2'");
    view = finder.findRequiredView(source, R.id.lv3, "field 'lv3'");
    target.lv3 = finder.castView(view, R.id.lv3, "field 'lv3'");
    view = finder.findRequiredView(source, R.id.tv_all_city, "field 'tvAllCity'");
    target.tvAllCity = finder.castView(view, R.id.tv_all_city, "field 'tvAllCity'");
    view = finder.findRequiredView(source, R.id.layout_list, "field 'layoutList'");
    target.layoutList = finder.castView(view, R.id.layout_list, "field 'layoutList'");
  }

  /**
   * After this call the activity's view fields are null, so any later access to them fails.
   */
  @Override public void unbind(T target) {
    target.btnSave = null;
    target.lv1 = null;
    target.lv2 = null;
    target.lv3 = null;
    target.tvAllCity = null;
    target.layoutList = null;
  }
}
