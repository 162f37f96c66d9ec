/*
 * Connects the views of the pesticide details layout to the matching fields of
 * PesticideDetailsActivity. bind looks up each id in source and casts the view to the field's
 * type. unbind sets the same nine fields back to null, so the two methods have to be changed
 * together whenever a field is added or removed.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.widget.MyListView;
import com.facebook.drawee.view.SimpleDraweeView;

public class PesticideDetailsActivity$$ViewBinder<T extends PesticideDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids fails here, with the
   * quoted field description in the error. Without that, a null field would only fail later in
   * setContent or addListener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_pesticide_details_tv_title, "field 'actPesticideDetailsTvTitle'");
    target.actPesticideDetailsTvTitle = finder.castView(view, R.id.act_pesticide_details_tv_title, "field 'actPesticideDetailsTvTitle'");
    // The image field is a Fresco SimpleDraweeView, and castView checks the found view against
    // that type, so the layout has to use that widget for this id.
    view = finder.findRequiredView(source, R.id.act_pesticide_details_sdv_image, "field 'actPesticideDetailsSdvImage'");
    target.actPesticideDetailsSdvImage = finder.castView(view, R.id.act_pesticide_details_sdv_image, "field 'actPesticideDetailsSdvImage'");
    view = finder.findRequiredView(source, R.id.act_pesticide_details_tv_type, "field 'actPesticideDetailsTvType'");
    target.actPesticideDetailsTvType = finder.castView(view, R.id.act_pesticide_details_tv_type, "field 'actPesticideDetailsTvType'");
    view = finder.findRequiredView(source, R.id.act_pesticide_details_tv_certificate_no, "field 'actPesticideDetailsTvCertificateNo'");
    target.actPesticideDetailsTvCertificateNo = finder.castView(view, R.id.act_pesticide_details_tv_certificate_no, "field 'actPesticideDetailsTvCertificateNo'");
    view = finder.findRequiredView(source, R.id.act_pesticide_details_tv_effective_ingredients, "field 'actPesticideDetailsTvEffectiveIngredients'");
    target.actPesticideDetailsTvEffectiveIngredients = finder.castView(view, R.id.act_pesticide_details_tv_effective_ingredients, "field 'actPesticideDetailsTvEffectiveIngredients'");
    view = finder.findRequiredView(source, R.id.act_pesticide_details_tv_control_object, "field 'actPesticideDetailsTvControlObject'");
    target.actPesticideDetailsTvControlObject = finder.castView(view, R.id.act_pesticide_details_tv_control_object, "field 'actPesticideDetailsTvControlObject'");
    view = finder.findRequiredView(source, R.id.act_pesticide_details_tv_manufacturer, "field 'actPesticideDetailsTvManufacturer'");
    target.actPesticideDetailsTvManufacturer = finder.castView(view, R.id.act_pesticide_details_tv_manufacturer, "field 'actPesticideDetailsTvManufacturer'");
    view = finder.findRequiredView(source, R.id.act_pesticide_details_tv_product_performance, "field 'actPesticideDetailsTvProductPerformance'");
    target.actPesticideDetailsTvProductPerformance = finder.castView(view, R.id.act_pesticide_details_tv_product_performance, "field 'actPesticideDetailsTvProductPerformance'");
    // The list field is typed as the app's MyListView, so the view with this id has to be that
    // class for the cast to pass.
    view = finder.findRequiredView(source, R.id.my_list_view, "field 'myListView'");
    target.myListView = finder.castView(view, R.id.my_list_view, "field 'myListView'");
  }

  /**
   * Clearing the fields drops the activity's references to its views. After this, any of its code
   * that touches them, such as setContent or callBack, would meet null.
   */
  @Override public void unbind(T target) {
    target.actPesticideDetailsTvTitle = null;
    target.actPesticideDetailsSdvImage = null;
    target.actPesticideDetailsTvType = null;
    target.actPesticideDetailsTvCertificateNo = null;
    target.actPesticideDetailsTvEffectiveIngredients = null;
    target.actPesticideDetailsTvControlObject = null;
    target.actPesticideDetailsTvManufacturer = null;
    target.actPesticideDetailsTvProductPerformance = null;
    target.myListView = null;
  }
}
