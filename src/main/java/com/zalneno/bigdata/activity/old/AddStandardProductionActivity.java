/*
 * Runs the first step of adding a planting plan: the user picks vegetables or fruit, a crop, a
 * sowing date or fruit variety, area, cultivation mode or tree age, region and partner company,
 * and next() packs the chosen codes and texts into a map for SelectProductionActivity. Picker data
 * arrives asynchronously: initMember calls BusinessPlan.getOpts with mHandler, whose success
 * message reaches callBack, which parses the option lists and builds the pickers. An optional
 * ProductPlanListVO extra prefills the form through setView. String fields keep the selected codes
 * while the TextViews keep the shown names, and both are read at submit.
 */
package com.zalneno.bigdata.activity.old;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessPlan;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.PlanOptsOrgVO;
import com.zalneno.bigdata.entity.PlantTypeVO;
import com.zalneno.bigdata.entity.ProductPlanListVO;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取作物种植标准，第一步(新增种植)
 * 需要将从规划上传过来的信息填入页面
 */
public class AddStandardProductionActivity extends BaseActivity {
    /**
     * Assigned by the view binder during ButterKnife.bind in onCreate and set back to null by its
     * unbind.
     */
    CheckBox cbVegetables;
    CheckBox cbFruiter;
    TextView tvCrop;
    RelativeLayout layoutCrop;
    TextView tvTimeOrType;
    TextView tvTime;
    RelativeLayout layoutTime;
    TextView tv1;
    EditText etArea;
    RelativeLayout layoutArea;
    TextView tvMode;
    RelativeLayout layoutMode;
    TextView tv2;
    EditText etAge;
    RelativeLayout layoutAge;
    TextView tvCity;
    RelativeLayout layoutCity;
    TextView tvCompany;
    RelativeLayout layoutCompany;

    /**
     * Starts as the same code setCheckBox(0) uses for vegetables; setView and setCheckBox
     * overwrite it, and setView compares against it to choose the vegetable layout.
     */
    private String planTypeCode = "3001002";
    private String cropTypeCode = ""; //作物品种，选择某一类作物的类别，传递给新增子项目
    private String cropKindCode = "";   //作物品种的品种
    private String seedDate = "";    //播种时间
    private String treeAge = "";   //树龄
    private String plantSize = "";     //面积
    private String plantTypeCode = "";   //栽培方式
    private String provinceName = "";   //省份
    private String cityName = "";
    private String countyName = "";

    private String suitOrgId = "";  //合作企业id

    private String productStandardId = "";  //作物标准ID
    private String farmOperationId = "";    //农事操作ID

    private String productStandardName = "";   //作物标准名称
    private String farmOperationName = "";    //农事名称
    private String planId = ""; //规划ID

    /**
     * Filled with the current date each time showDatePicker runs and used only as the dialog's
     * initial selection.
     */
    private int mYear;
    private int mMonth;
    private int mDayOfMonth;

    /**
     * Replaced wholesale by callBack; until then they are empty, which the layout_crop and
     * layout_company click checks use to tell that options have not arrived.
     */
    private List<PlanOptsOrgVO> orgList = new ArrayList<>();
    private List<PlantTypeVO.BusinessDataBean> vegetableCropType = new ArrayList<>();   //云规划蔬菜类型
    private List<PlantTypeVO> fruitKinds = new ArrayList<>();   //云规划水果类型
    private List<PlantTypeVO.BusinessDataBean> plantType = new ArrayList<>(); //云规划栽培方式

    /**
     * All five stay null until callBack runs; pvCropFruit2 also has no items until a main fruit is
     * chosen in pvCropFruit.
     */
    private OptionsPickerView pvOrg;
    private OptionsPickerView pvCropVegetable;  //蔬菜品种选择
    private OptionsPickerView pvCropFruit;  //水果主品种选择
    private OptionsPickerView pvCropFruit2;  //水果二级品种选择
    private OptionsPickerView pvMode;   //栽培方式

    /**
     * Reused across submits; next() writes all twelve keys every time, so earlier values are
     * overwritten rather than left behind.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Also gates the variety picker: onViewClicked refuses to open pvCropFruit2 while this is -1,
     * because only a main-fruit selection loads its items.
     */
    private int index = -1;     //水果，主品种选择的位置

    private ProductPlanListVO vo = null;    //从规划上传过来的信息

    /**
     * Holds one blank entry, added in initMember, so the variety picker still has a row to show
     * for a fruit without sub-varieties.
     */
    private List<String> emptyList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_add_standard_production);
        setTitle("获取作物种植标准");
    }

    @Override
    public void initMember() {
        emptyList.add("");
        // Options are requested before any prefill; the reply comes later through mHandler to
        // callBack, so setView runs while the pickers are still unbuilt.
        BusinessPlan.getOpts(this, mHandler);
        if (getIntent().hasExtra("ProductPlanListVO")) {
            // Read only when the extra key is present; a null result leaves the form blank and
            // skips setView.
            vo = (ProductPlanListVO) getIntent().getSerializableExtra("ProductPlanListVO");
            if (vo != null) {
                setView();
            }
        }
    }

    /**
     * Copies plan codes into the code fields and names into the views. A planTypeCode equal to the
     * vegetable code shows the mode row, hides age and puts the formatted sowing date in tvTime;
     * any other code takes the fruit layout, where tvTime shows the variety name and cropKindCode
     * gets its code. index stays -1 here, so the variety picker still needs a fresh crop pick.
     */
    private void setView() {
        planId = vo.getId();
        planTypeCode = vo.getPlanType().getCode();
        cropTypeCode = vo.getCropType().getCode();
        // Province, city and county are optional on the plan; a missing one keeps its current
        // value, empty by default, which next() still sends.
        if (vo.getProvince() != null) {
            provinceName = vo.getProvince().getName();
        }
        if (vo.getCity() != null) {
            cityName = vo.getCity().getName();
        }
        if (vo.getCounty() != null) {
            countyName = vo.getCounty().getName();
        }
        tvCrop.setText(vo.getCropType().getName());
        if (planTypeCode.equals("3001002")) {
            cbVegetables.setChecked(true);
            cbFruiter.setChecked(false);
            layoutMode.setVisibility(View.VISIBLE);
            layoutAge.setVisibility(View.GONE);
            tvTime.setText(DateUtil.getDate(vo.getSeedDate(), DateStyle.YYYY_MM_DD));
            if (vo.getPlantType() != null) {
                plantTypeCode = vo.getPlantType().getCode();
                tvMode.setText("" + vo.getPlantType().getName());
            }
        } else {
            cbVegetables.setChecked(false);
            cbFruiter.setChecked(true);
            layoutMode.setVisibility(View.GONE);
            layoutAge.setVisibility(View.VISIBLE);
            if (vo.getKindType() != null) {
                tvTime.setText(vo.getKindType().getName());
                cropKindCode = vo.getKindType().getCode();
            }
            etAge.setText("" + vo.getTreeAge());
        }
        etArea.setText("" + vo.getPlantSize());
        tvCity.setText("" + vo.getFullAddress());
        if (vo.getSuitOrg() != null) {
            suitOrgId = vo.getSuitOrg().getId();
            tvCompany.setText("" + vo.getSuitOrg().getName());
        }
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only the two plan-options messages are handled; other what values fall through
                // the switch and are ignored.
                switch (msg.what) {
                    case MSG.MSG_GET_PLAN_OPTS_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_PLAN_OPTS_FIELD:
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // Each list is parsed by key from the same JSON text; a later call rebuilds every picker,
        // replacing the old ones and their listeners.
        orgList = FastJsonUtil.getListBean(object.toString(), "orgList", PlanOptsOrgVO.class);
        vegetableCropType = FastJsonUtil.getListBean(object.toString(), "vegetableCropType", PlantTypeVO.BusinessDataBean.class);
        fruitKinds = FastJsonUtil.getListBean(object.toString(), "fruitKinds", PlantTypeVO.class);
        plantType = FastJsonUtil.getListBean(object.toString(), "plantType", PlantTypeVO.BusinessDataBean.class);
        //合作企业
        pvOrg = new OptionsPickerView.Builder(AddStandardProductionActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the same list the picker was given, so the position maps
                // straight back to the entry's id and name.
                String select = orgList.get(options1).getName();
                suitOrgId = orgList.get(options1).getId();
                tvCompany.setText(select);
            }
        }).setSubCalSize(16)
                .setLineSpacingMultiplier(1.5f)//设置两横线之间的间隔倍数
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        pvOrg.setPicker(orgList);
        //蔬菜品种
        pvCropVegetable = new OptionsPickerView.Builder(AddStandardProductionActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String select = vegetableCropType.get(options1).getName();
                cropTypeCode = vegetableCropType.get(options1).getCode();
                tvCrop.setText(select);
            }
        }).setSubCalSize(16)
                .setLineSpacingMultiplier(1.5f)//设置两横线之间的间隔倍数
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        pvCropVegetable.setPicker(vegetableCropType);
        //水果二级品种管理
        pvCropFruit2 = new OptionsPickerView.Builder(AddStandardProductionActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Returns early when the chosen fruit has no sub-varieties, so picking the blank
                // emptyList row sets neither tvTime nor cropKindCode.
                if (fruitKinds.get(index).getBusinessDataList() == null || fruitKinds.get(index).getBusinessDataList().size() <= 0) {
                    return;
                }
                String select = fruitKinds.get(index).getBusinessDataList().get(options1).getName();
                cropKindCode = fruitKinds.get(index).getBusinessDataList().get(options1).getCode();
                tvTime.setText(select);
            }
        }).setSubCalSize(16)
                .setLineSpacingMultiplier(1.5f)//设置两横线之间的间隔倍数
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        //水果一级品种管理
        pvCropFruit = new OptionsPickerView.Builder(AddStandardProductionActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String select = fruitKinds.get(options1).getBusinessData().getName();
                // Records the main fruit's position, loads its sub-varieties or the single blank
                // row into pvCropFruit2, then clears tvTime and cropKindCode so a variety of the
                // previous fruit cannot be submitted with the new one. Example: choosing position
                // 2 sets index to 2, and the variety picker then lists fruitKinds.get(2)'s
                // business data list.
                index = options1;
                if (fruitKinds.get(index).getBusinessDataList() == null || fruitKinds.get(index).getBusinessDataList().size() == 0) {
                    pvCropFruit2.setPicker(emptyList); //置空
                } else {
                    pvCropFruit2.setPicker(fruitKinds.get(index).getBusinessDataList());
                }
                cropTypeCode = fruitKinds.get(options1).getBusinessData().getCode();
                tvCrop.setText(select);
                tvTime.setText("");
                cropKindCode = "";
            }
        }).setSubCalSize(16)
                .setLineSpacingMultiplier(1.5f)//设置两横线之间的间隔倍数
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        pvCropFruit.setPicker(fruitKinds);
        //栽培方式
        pvMode = new OptionsPickerView.Builder(AddStandardProductionActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String select = plantType.get(options1).getName();
                plantTypeCode = plantType.get(options1).getCode();
                tvMode.setText(select);
            }
        }).setSubCalSize(16)
                .setLineSpacingMultiplier(1.5f)//设置两横线之间的间隔倍数
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        pvMode.setPicker(plantType);
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Single click entry for every view the binder wired; it dispatches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_vegetables:
                setCheckBox(0);
                break;
            case R.id.cb_fruiter:
                setCheckBox(1);
                break;
            case R.id.layout_crop:
                // Both lists must be loaded even though only one picker opens, so the crop row
                // stays unusable until the options reply has filled both.
                if (vegetableCropType == null || fruitKinds == null || vegetableCropType.size() <= 0 || fruitKinds.size() <= 0) {
                    showToast("正在获取农作物信息");
                    return;
                }
                if (cbVegetables.isChecked())
                    pvCropVegetable.show();
                else
                    pvCropFruit.show();
                break;
            // tvTime is shared by the two types: for vegetables this row opens the date dialog,
            // for fruit it opens the variety picker.
            case R.id.layout_time:
                if (cbVegetables.isChecked())
                    showDatePicker();
                else {
                    if (index == -1) {
                        showToast("请先选择农作物信息");
                        return;
                    }
                    pvCropFruit2.show();
                }
                break;
            case R.id.layout_mode:
                pvMode.show();
                break;
            case R.id.layout_city:
                showAddressPicker();
                break;
            case R.id.layout_company:
                if (orgList == null || orgList.size() <= 0) {
                    showToast("正在获取企业信息");
                    return;
                }
                pvOrg.show();
                break;
            case R.id.bt_next:
                next();
                break;
        }
    }

    /**
     * Validates in a fixed order and stops at the first problem with a toast: crop, then the
     * type-specific fields, then area, region and company. Only when all pass are the values
     * written into map and the next screen started with request code 198.
     */
    private void next() {
        if (StringUtil.isTextEmpty(tvCrop)) {
            showToast("请选择农作物信息");
            return;
        }
        // tvTime is read into seedDate before the branch, so on the fruit branch seedDate holds
        // the variety name shown there, and treeAge holds whatever etAge contains for either type.
        seedDate = tvTime.getText().toString();
        treeAge = etAge.getText().toString();
        if (cbVegetables.isChecked()) {
            if (StringUtil.isStrEmpty(seedDate)) {
                showToast("请选择播种时间");
                return;
            }
            if (StringUtil.isTextEmpty(tvMode)) {
                showToast("请选择栽培方式");
                return;
            }
        } else {
            if (StringUtil.isTextEmpty(tvTime)) {
                showToast("请选择农作物品种");
                return;
            }
            if (StringUtil.isStrEmpty(treeAge)) {
                showToast("请填写树龄");
                return;
            }
        }
        plantSize = etArea.getText().toString();
        if (StringUtil.isStrEmpty(plantSize)) {
            showToast("请填写面积");
            return;
        }
        if (StringUtil.isTextEmpty(tvCity)) {
            showToast("请选择所在区域");
            return;
        }
        if (StringUtil.isTextEmpty(tvCompany)) {
            showToast("请选择所属企业");
            return;
        }
        // Every key is written regardless of type, so fields the chosen type does not use go out
        // as their current strings, usually empty.
        map.put("planTypeCode", planTypeCode);
        map.put("cropTypeCode", cropTypeCode);
        map.put("cropKindCode", cropKindCode);
        map.put("seedDate", seedDate);
        map.put("treeAge", treeAge);
        map.put("plantSize", plantSize);
        map.put("plantTypeCode", plantTypeCode);
        map.put("provinceName", provinceName);
        map.put("cityName", cityName);
        map.put("countyName", countyName);
        map.put("suitOrgId", suitOrgId);
        map.put("planId", planId);

        //进入到下一页
        GotoUtil.gotoForResultActivity(AddStandardProductionActivity.this, SelectProductionActivity.class, 198, "map", map);
    }

    /**
     * i is 0 for vegetables and any other value for fruit. Crop, time, mode and age inputs are
     * cleared so values of one type do not carry into the other, while area, region and company
     * are kept; the label over tvTime and the visible rows switch with the type.
     */
    private void setCheckBox(int i) {
        tvCrop.setText("");    //选择作物种类
        tvTime.setText("");    //播种时间或者品种
        tvMode.setText("");    //栽培方式
        etAge.setText("");     //树龄
        if (i == 0) {
            cbVegetables.setChecked(true);
            cbFruiter.setChecked(false);
            tvTimeOrType.setText("播种时间");
            layoutMode.setVisibility(View.VISIBLE);
            layoutAge.setVisibility(View.GONE);
            planTypeCode = "3001002";
        } else {
            cbFruiter.setChecked(true);
            cbVegetables.setChecked(false);
            tvTimeOrType.setText("农作物品种");
            layoutMode.setVisibility(View.GONE);
            layoutAge.setVisibility(View.VISIBLE);
            planTypeCode = "3001001";
        }
    }

    private void showAddressPicker() {
        final BottomDialog dialog = new BottomDialog(this);
        dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                provinceName = province.province_name;
                // A city entry named "县" is dropped. Example: province A, city "县" and county B
                // set cityName to "" and the text to "A  B", with two spaces where the city would
                // be.
                cityName = city == null || city.city_name.equals("县") ? "" : city.city_name;   //排除名为“县”的城市项
                countyName = county == null ? "" : county.county_name;
                tvCity.setText(String.format("%s %s %s", provinceName, cityName, countyName));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showDatePicker() {
        // The dialog opens on the current date each time, not on a date already shown in tvTime.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // DatePicker months are zero-based, hence the +1; parts are not zero-padded, so
                // month index 2 and day 7 become "3" and "7", giving year-3-7 rather than
                // year-03-07.
                String mm = (monthOfYear + 1) + "";
                String dd = dayOfMonth + "";
                String selectDate = year + "-" + mm + "-" + dd;
                tvTime.setText(selectDate);

            }
        }, mYear, mMonth, mDayOfMonth);
        datePickerDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked: any child finishing with RESULT_OK passes RESULT_OK up and
        // closes this step, so the flow unwinds back to whoever started it.
        if(resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }
}
