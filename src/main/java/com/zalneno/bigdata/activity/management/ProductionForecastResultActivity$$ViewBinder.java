/*
 * Connects ProductionForecastResultActivity's fourteen TextView fields to views in its inflated
 * layout, and later releases them. bind looks up each id through the Finder and casts the view to
 * the field's type. A missing id or a view of the wrong class therefore fails at bind time, and
 * the error message names the quoted field. unbind nulls the same fields so the activity no longer
 * holds its views, which means the two lists must stay in step whenever a field is added or
 * removed.
 */
package com.zalneno.bigdata.activity.management;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

/**
 * T is bounded by the activity so this code can write the activity's package-private fields
 * directly, which works only because the binder sits in the same package.
 */
public class ProductionForecastResultActivity$$ViewBinder<T extends ProductionForecastResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines finds a view and then stores it
    // cast to the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_variety, "field 'tvVariety'");
    target.tvVariety = finder.castView(view, R.id.tv_variety, "field 'tvVariety'");
    view = finder.findRequiredView(source, R.id.tv_weight_unit, "field 'tvWeightUnit'");
    target.tvWeightUnit = finder.castView(view, R.id.tv_weight_unit, "field 'tvWeightUnit'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.tv_seed_dosage, "field 'tvSeedDosage'");
    target.tvSeedDosage = finder.castView(view, R.id.tv_seed_dosage, "field 'tvSeedDosage'");
    view = finder.findRequiredView(source, R.id.tv_type_fertilizer, "field 'tvTypeFertilizer'");
    target.tvTypeFertilizer = finder.castView(view, R.id.tv_type_fertilizer, "field 'tvTypeFertilizer'");
    view = finder.findRequiredView(source, R.id.tv_fertilizer_dosage, "field 'tvFertilizerDosage'");
    target.tvFertilizerDosage = finder.castView(view, R.id.tv_fertilizer_dosage, "field 'tvFertilizerDosage'");
    view = finder.findRequiredView(source, R.id.tv_type_pesticide, "field 'tvTypePesticide'");
    target.tvTypePesticide = finder.castView(view, R.id.tv_type_pesticide, "field 'tvTypePesticide'");
    view = finder.findRequiredView(source, R.id.tv_pesticide_dosage, "field 'tvPesticideDosage'");
    target.tvPesticideDosage = finder.castView(view, R.id.tv_pesticide_dosage, "field 'tvPesticideDosage'");
    // The second fertilizer and pesticide labels use their own ids, tv_type_fertilizer2 and
    // tv_type_pesticide2, so they are separate views from the dosage-section labels above.
    view = finder.findRequiredView(source, R.id.tv_type_fertilizer2, "field 'tvTypeFertilizer2'");
    target.tvTypeFertilizer2 = finder.castView(view, R.id.tv_type_fertilizer2, "field 'tvTypeFertilizer2'");
    view = finder.findRequiredView(source, R.id.tv_fertilizer_inventory, "field 'tvFertilizerInventory'");
    target.tvFertilizerInventory = finder.castView(view, R.id.tv_fertilizer_inventory, "field 'tvFertilizerInventory'");
    view = finder.findRequiredView(source, R.id.tv_type_pesticide2, "field 'tvTypePesticide2'");
    target.tvTypePesticide2 = finder.castView(view, R.id.tv_type_pesticide2, "field 'tvTypePesticide2'");
    view = finder.findRequiredView(source, R.id.tv_pesticide_inventory, "field 'tvPesticideInventory'");
    target.tvPesticideInventory = finder.castView(view, R.id.tv_pesticide_inventory, "field 'tvPesticideInventory'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the views themselves are not touched, and binding again later
    // fills every field anew.
    target.tvDate = null;
    target.tvName = null;
    target.tvVariety = null;
    target.tvWeightUnit = null;
    target.tvWeight = null;
    target.tvSeedDosage = null;
    target.tvTypeFertilizer = null;
    target.tvFertilizerDosage = null;
    target.tvTypePesticide = null;
    target.tvPesticideDosage = null;
    target.tvTypeFertilizer2 = null;
    target.tvFertilizerInventory = null;
    target.tvTypePesticide2 = null;
    target.tvPesticideInventory = null;
  }
}
