/*
 * Collects inputs for a crop production forecast and posts them to a server. Two startup requests
 * load the crops with their varieties, and the fertilizer and pesticide lists. Their replies
 * arrive as Handler messages, which build picker dialogs; a selection fills the labels and stores
 * the chosen id in a field. The submit button checks every input, posts the ids, amount, labour
 * figure and mode flag, and on success opens the result screen with the returned object plus this
 * screen's date, unit label and amount. A failure in any of the three requests is shown as a
 * toast.
 */
package com.zalneno.bigdata.activity.management;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.FertilizerVO;
import com.zalneno.bigdata.entity.ProductVO;
import com.zalneno.bigdata.entity.SeedVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.AdminXML;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 生产预测
 */

public class ProductionForecastActivity extends BaseActivity {

    /**
     * The generated binder writes these fields after ButterKnife.bind runs in onCreate, so they
     * are package-private and stay null until that call.
     */
    TextView tvDate;
    TextView tvName;
    EditText etNum;
    EditText etWeight;
    TextView tvVariety;
    RadioButton rbArea;
    RadioButton rbOrder;
    RadioGroup rgSort;
    TextView tvWeight;
    TextView tvSeedDosage;
    TextView tvTypeFertilizer;
    TextView tvFertilizerDosage;
    TextView tvTypePesticide;
    TextView tvPesticideDosage;

    /**
     * Each picker stays null until its list reply has been handled, and onViewClicked uses that
     * null to tell the user the data is still loading.
     */
    private OptionsPickerView pvName;
    private OptionsPickerView pvVariety;
    private OptionsPickerView pvTypeFertilizer;
    private OptionsPickerView pvTypePesticide;

    /**
     * The variety, fertilizer and pesticide ids start empty, are set only by picker selections,
     * and are sent as they stand. isOrderNum is "0" for area mode (亩) and "1" for order-weight
     * mode (公斤), and the radio group switches it.
     */
    private String varietyId = "";
    private String FertilizerId = "";
    private String PesticidesId = "";
    private String isOrderNum = "0";

    private int mYear;
    private int mMonth;
    private int mDayOfMonth;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_production_forecast);
        setTitle("生产预测");
    }

    /**
     * Both requests reply through mHandler, so the handler should be set before this runs. tvDate
     * is read here as well, so the views must already be bound.
     */
    @Override
    public void initMember() {
        getSeedList();
        getFertilizerList();
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, hence the +1: in March it returns 2 and the label shows 3.
        // No zero padding is added. This text is later copied into the result object.
        tvDate.setText(mYear + "-" + (mMonth + 1) + "-" + mDayOfMonth);
    }

    @Override
    public void addListener() {
        rgSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The group's current checked id is read rather than checkedId, and any button
                // other than rb_area counts as order mode. The label set here also goes to the
                // result screen as the unit.
                if (group.getCheckedRadioButtonId() == R.id.rb_area) {
                    tvWeight.setText("总亩数（亩）");
                    isOrderNum = "0";
                } else {
                    tvWeight.setText("总订单量（公斤）");
                    isOrderNum = "1";
                }
            }
        });
    }

    @Override
    public void setHandler() {
        // All three requests reply here. The what code tells which request it was and whether it
        // succeeded, and msg.obj carries either the reply text or the error text. Returning false
        // lets the Handler's own handleMessage run too.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // 预测失败
                    case MSG_F_0:
                    case MSG_F_1:
                    case MSG_F_2:
                        ProductionForecastActivity.this.showToast(msg.obj.toString());
                        break;
                    // 获取作物成功
                    case MSG_S_1:
                        callBack(msg.obj);
                        break;
                    // 预测成功
                    case MSG_S_0:
                        // The parsed productVO then has its date, unit and weight overwritten with
                        // what this screen shows, so the result screen displays the inputs as they
                        // were entered.
                        ProductVO vo = FastJsonUtil.getBean(msg.obj.toString(), "productVO", ProductVO.class);
                        if (vo != null) {
                            vo.setDate(tvDate.getText().toString());
                            vo.setUnit(tvWeight.getText().toString());
                            vo.setWeight(etWeight.getText().toString());
                        }
                        // This runs whether or not vo was parsed; vo is passed under the key
                        // ProductVO.
                        GotoUtil.gotoActivity(activity, ProductionForecastResultActivity.class, "ProductVO", vo);
                        break;
                    // 获取化肥和农药成功
                    case MSG_S_2:
                        setFertilizer(msg.obj);
                        break;
                }
                return false;
            }
        });
    }


    private void setFertilizer(Object object) {
        // Both lists are read from the same reply under different keys and share one item type.
        // Each picker's listener captures its own list, so a later reply builds new pickers
        // instead of changing these lists.
        final List<FertilizerVO> fertilizerList = FastJsonUtil.getListBean(object.toString(), "fertilizerList", FertilizerVO.class);
        final List<FertilizerVO> pesticidesList = FastJsonUtil.getListBean(object.toString(), "pesticidesList", FertilizerVO.class);
        pvTypeFertilizer = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Guards a missing or empty list, because get(options1) would fail on it.
                if (fertilizerList == null || fertilizerList.size() == 0) {
                    showToast("正在获取化肥，请稍候重试");
                    return;
                }
                tvTypeFertilizer.setText(fertilizerList.get(options1).getPickerViewText());
                // Fertilizer dosage always gets a kg/亩 suffix, while the pesticide dosage below
                // takes its unit from each item.
                tvFertilizerDosage.setText(fertilizerList.get(options1).getStandardDosage() + "kg/亩");
                FertilizerId = fertilizerList.get(options1).getId();
            }
        }).setTitleText("化肥")
                .setSubCalSize(16)//确定和取消文字大小
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        pvTypeFertilizer.setPicker(fertilizerList);

        pvTypePesticide = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (pesticidesList == null || pesticidesList.size() == 0) {
                    showToast("正在获取农药，请稍候重试");
                    return;
                }
                tvTypePesticide.setText(pesticidesList.get(options1).getPickerViewText());
                tvPesticideDosage.setText(pesticidesList.get(options1).getStandardDosage() + pesticidesList.get(options1).getUnit());
                PesticidesId = pesticidesList.get(options1).getId();
            }
        }).setTitleText("农药")
                .setSubCalSize(16)//确定和取消文字大小
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        pvTypePesticide.setPicker(pesticidesList);
    }

    @Override
    public void callBack(Object object) {
        // Builds the crop picker and a variety picker that depends on it. Both listeners capture
        // the same varietyList. Choosing a crop refills that list in place and reloads the variety
        // wheel, so the variety picker shows the varieties of the last chosen crop.
        final List<SeedVO> voList = FastJsonUtil.getListBean(object.toString(), "list", SeedVO.class);
        final List<SeedVO> varietyList = new ArrayList<>();
        pvName = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (voList == null || voList.size() == 0) {
                    showToast("正在获取作物，请稍候重试");
                    return;
                }
                tvName.setText(voList.get(options1).getPickerViewText());
                // Clearing the old variety text, dosage and id keeps a variety of the previous
                // crop from being sent with the new one. result() then rejects the empty variety
                // label until a variety is picked again.
                tvVariety.setText("");
                tvSeedDosage.setText("");
                varietyId = "";

                // The list is refilled item by item rather than replaced, because the variety
                // listener holds this exact list object.
                varietyList.clear();
                for (int i = 0; i < voList.get(options1).getVariety().size(); i++) {
                    varietyList.add(voList.get(options1).getVariety().get(i));
                }
                // pvVariety is assigned further down in this method. This line runs only when the
                // user confirms a crop, which happens after the method has returned.
                pvVariety.setPicker(varietyList);
            }
        }).setTitleText("作物")
                .setSubCalSize(16)//确定和取消文字大小
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        pvName.setPicker(voList);

        pvVariety = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // A chosen crop may have no varieties, so the list can still be empty here.
                if (varietyList.size() == 0) {
                    return;
                }
                tvVariety.setText(varietyList.get(options1).getPickerViewText());
                tvSeedDosage.setText(varietyList.get(options1).getStandardDosage() + "g/亩");
                varietyId = varietyList.get(options1).getId();
            }
        }).setTitleText("品种")
                .setSubCalSize(16)//确定和取消文字大小
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        // The list starts empty, so the variety wheel shows nothing until a crop is chosen.
        pvVariety.setPicker(varietyList);
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定butterknife框架
        ButterKnife.bind(this);
    }

    /**
     * The keyboard is hidden first, then the five bound clicks are dispatched by view id. A null
     * picker means its list reply has not been handled yet.
     */
    public void onViewClicked(View view) {
        hideKeyboard();
        switch (view.getId()) {
            case R.id.layout_name:
                if (pvName != null) {
                    pvName.show();
                } else {
                    showToast("正在获取作物");
                }
                break;
            case R.id.layout_variety:
                if (pvVariety != null) {
                    // The variety picker exists once crops have loaded, but it holds varieties
                    // only after a crop is chosen, so an empty crop label blocks opening it.
                    if (StringUtil.isTextEmpty(tvName)) {
                        showToast("请先选择作物");
                        return;
                    }
                    pvVariety.show();
                } else {
                    showToast("正在获取品种");
                }
                break;
            case R.id.layout_type_fertilizer:
                if (pvTypeFertilizer != null) {
                    pvTypeFertilizer.show();
                } else {
                    showToast("正在获取化肥");
                }
                break;
            case R.id.layout_type_pesticide:
                if (pvTypePesticide != null) {
                    pvTypePesticide.show();
                } else {
                    showToast("正在获取农药");
                }
                break;
            case R.id.bt_result:
                result();
                break;
        }
    }

    private void result() {
        // The checks stop at the first empty input and show a toast naming it; the request is sent
        // only when all six pass. They test the labels and text boxes, not the stored ids, and the
        // picker listeners keep those ids in step with the labels.
        if (StringUtil.isTextEmpty(tvName)) {
            showToast("请选择作物");
            return;
        }
        if (StringUtil.isTextEmpty(tvVariety)) {
            showToast("请选择品种");
            return;
        }
        if (StringUtil.isTextEmpty(etWeight)) {
            showToast("请填写总量");
            return;
        }
        if (StringUtil.isTextEmpty(tvTypeFertilizer)) {
            showToast("请选择化肥");
            return;
        }
        if (StringUtil.isTextEmpty(tvTypePesticide)) {
            showToast("请选择农药");
            return;
        }
        if (StringUtil.isTextEmpty(etNum)) {
            showToast("请填写用工标准");
            return;
        }

        // enterpriseId, resNo and userAccId come from stored account data. totalnumber is an area
        // or an order weight depending on isOrderNum, and worknumber is the labour figure.
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        params.put("userAccId", AdminXML.getUserAccId(activity));
        params.put("varietyId", varietyId);
        params.put("FertilizerId", FertilizerId);
        params.put("PesticidesId", PesticidesId);
        params.put("totalnumber", etWeight.getText().toString());
        params.put("worknumber", etNum.getText().toString());
        params.put("isOrderNum", isOrderNum);
        // setHandler handles the reply under MSG_S_0 or MSG_F_0.
        OkHttpUtil.post(activity, "https://ags.example/agsrv/productprediction/produtPredict", "正在查询", params, mHandler, MSG_S_0, MSG_F_0);
    }

    /**
     * 获取作物
     */
    private void getSeedList() {
        // The reply is handled as MSG_S_1, which builds the crop and variety pickers, or as
        // MSG_F_1.
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        params.put("type", "1");
        OkHttpUtil.post(activity, "https://ags.example/agsrv/seed/getSeedList", "", params, mHandler, MSG_S_1, MSG_F_1);
    }

    /**
     * 获取化肥和农药
     */
    private void getFertilizerList() {
        // The reply is handled as MSG_S_2, which builds both the fertilizer and pesticide pickers
        // from one response, or as MSG_F_2.
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        OkHttpUtil.post(activity, "https://ags.example/agsrv/fertilizerd/getFertilizerList", "", params, mHandler, MSG_S_2, MSG_F_2);
    }
}
