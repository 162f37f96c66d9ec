/*
 * Shows a finished production forecast read-only: the screen takes a ProductVO passed in the
 * launching Intent and copies its values into fourteen labels. Views are bound in onCreate, and
 * initMember fills them once from the extra; the remaining BaseActivity hooks are empty, as the
 * screen takes no input and makes no requests.
 */
package com.zalneno.bigdata.activity.management;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.ProductVO;

public class ProductionForecastResultActivity extends BaseActivity {

    TextView tvDate;
    TextView tvName;
    TextView tvVariety;
    TextView tvWeightUnit;
    TextView tvWeight;
    TextView tvSeedDosage;
    TextView tvTypeFertilizer;
    TextView tvFertilizerDosage;
    TextView tvTypePesticide;
    TextView tvPesticideDosage;
    TextView tvTypeFertilizer2;
    TextView tvFertilizerInventory;
    TextView tvTypePesticide2;
    TextView tvPesticideInventory;
    private ProductVO vo;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_production_forecast_result);
        setTitle("预测结果");
    }

    @Override
    public void initMember() {
        // The extra is looked up under the key "ProductVO"; if the launcher left it out, vo is
        // null and every label keeps the text the layout gives it.
        vo = (ProductVO) getIntent().getSerializableExtra("ProductVO");
        if (vo != null) {
            tvDate.setText(vo.getDate());
            tvName.setText(vo.getCropname());
            tvVariety.setText(vo.getBreedname());
            tvWeightUnit.setText(vo.getUnit());
            tvWeight.setText(vo.getWeight());
            // Appending "" turns the numeric value into a String, so setText receives text; an int
            // passed directly would pick the resource-id overload instead.
            tvSeedDosage.setText(vo.getFeednumber() + "");
            tvTypeFertilizer.setText(vo.getChemicalname());
            tvFertilizerDosage.setText(vo.getChemicalnumber() + "");
            tvTypePesticide.setText(vo.getPesticidename());
            tvPesticideDosage.setText(vo.getPesticidenumber() + "");
            // The inventory section repeats the fertilizer and pesticide names shown above, next
            // to the reserve amounts.
            tvTypeFertilizer2.setText(vo.getChemicalname());
            tvFertilizerInventory.setText(vo.getChemicalreserve() + "");
            tvTypePesticide2.setText(vo.getPesticidename());
            tvPesticideInventory.setText(vo.getPesticidereserve() + "");
        }
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object obj) {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the TextView fields from the content view; until it returns they
        // are null, so code that uses them must run after this call.
        ButterKnife.bind(this);
    }
}
