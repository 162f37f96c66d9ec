/*
 * Records an outbound sale of a crop product. The user picks a date, a crop and one of that crop's
 * varieties, and enters count, weight, freight and total amount; the form is then posted to the
 * server. On start the screen requests the seed list, and the handler routes a successful reply to
 * callBack, which builds the crop and variety pickers. Until that reply arrives both pickers are
 * null. Two text watchers keep a unit price, total divided by weight, in tvPrice, and the chosen
 * crop and variety ids are kept in cropId and varietyId for save.
 */
package com.zalneno.bigdata.activity.management;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.SeedVO;
import com.zalneno.bigdata.toolkit.CustomDialog;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.MathExtend;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.AdminXML;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 添加销售
 */
public class AddProductOutActivity extends BaseActivity {

    /**
     * Assigned by the generated view binder when onCreate calls ButterKnife.bind; null before then
     * and after unbind.
     */
    TextView tvDate;
    TextView tvName;
    EditText etNum;
    EditText etWeight;
    EditText etTotal;
    TextView tvVariety;
    EditText etBatch;
    TextView tvPrice;

    /**
     * Today's date, used only as the date dialog's initial selection; picking a date writes tvDate
     * but does not update these.
     */
    private int mYear, mMonth, mDayOfMonth;

    private DatePickerDialog pvDate;
    private OptionsPickerView pvName, pvVariety;

    /**
     * Empty until a picker selection sets them. Choosing a crop resets varietyId, so a variety
     * from an earlier crop is never submitted.
     */
    private String cropId = "", varietyId = "";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_add_product_out);
        setTitle("出库销售");
    }

    @Override
    public void initMember() {
        getSeedList();

        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects.
        mMonth = calendar.get(Calendar.MONTH);
        mDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        pvDate = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based, hence the +1, and nothing is zero-padded: month index
                // 2 and day 5 are written as -3-5, not -03-05.
                tvDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        }, mYear, mMonth, mDayOfMonth);
    }

    @Override
    public void addListener() {
        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The price is recomputed whenever weight changes, and etWeight already holds the
                // new text here. For example, total 300 and weight 60 set the price from 300
                // divided by 60.
                String total = etTotal.getText().toString();
                if (!StringUtil.isStrEmpty(total)) {
                    if (etWeight.getText().length() > 0) {
                        try {
                            // parseDouble throws NumberFormatException on text such as a lone ".",
                            // and the catch turns that into a blank price.
                            tvPrice.setText(MathExtend.divide(Double.parseDouble(total),
                                    Double.parseDouble(etWeight.getText().toString())) + "");
                        } catch (NumberFormatException e) {
                            tvPrice.setText("");
                        }
                    } else {
                        // The price is cleared when the edited field is emptied while the other
                        // field has text, or when either field is not a number. If the other field
                        // is empty, the price is left untouched.
                        tvPrice.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etTotal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the weight watcher with the roles swapped, so editing either field
                // refreshes the price; the division is still total over weight.
                String weight = etWeight.getText().toString();
                if (!StringUtil.isStrEmpty(weight)) {
                    if (etTotal.getText().length() > 0) {
                        try {
                            tvPrice.setText(MathExtend.divide(Double.parseDouble(etTotal.getText().toString()),
                                    Double.parseDouble(weight)) + "");
                        } catch (NumberFormatException e) {
                            tvPrice.setText("");
                        }
                    } else {
                        tvPrice.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Codes match those passed to OkHttpUtil.post: 1002 and 1001 from save(), 1004
                // and 1003 from getSeedList().
                switch (msg.what) {
                    // Both request failures show the message carried in msg.obj.
                    case MSG_F_0:
                    case MSG_F_1:
                        showToast(msg.obj.toString());
                        break;
                    case MSG_S_0:
                        CustomDialog.nativeDialogFinish(activity, "保存成功");
                        break;
                    case MSG_S_1:
                        callBack(msg.obj);
                        break;
                }
                // Returning false lets the Handler also run its own handleMessage, which does
                // nothing more for a plain Handler.
                return false;
            }
        });
    }

    @Override
    public void callBack(Object results) {
        // Crops are read from the reply's "list" array, and each SeedVO carries its varieties
        // through getVariety. varietyList is shared by both pickers, so the variety picker only
        // lists the varieties of the crop last chosen.
        final List<SeedVO> voList = FastJsonUtil.getListBean(results.toString(), "list", SeedVO.class);
        final List<SeedVO> varietyList = new ArrayList<>();

        // This listener refers to pvVariety, which is built only below. That works because a
        // selection can only happen after callBack has finished.
        pvName = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Guards against a reply that parsed to null or to an empty list, where options1
                // would index past the list.
                if (voList == null || voList.size() == 0) {
                    showToast("正在获取作物，请稍候重试");
                    return;
                }
                tvName.setText(voList.get(options1).getPickerViewText());
                tvVariety.setText("");

                cropId = voList.get(options1).getId();
                varietyId = "";

                // The list is final and captured by both listeners, so it is emptied and refilled
                // in place. It is then handed back to pvVariety to refresh the picker's items.
                varietyList.clear();
                for (int i = 0; i < voList.get(options1).getVariety().size(); i++) {
                    varietyList.add(voList.get(options1).getVariety().get(i));
                }

                pvVariety.setPicker(varietyList);
            }
        }).setTitleText("作物").setSubCalSize(16).setLineSpacingMultiplier(1.5f).
                setDividerColor(getResources().getColor(R.color.colorFontLightGrayB)).
                setTextColorCenter(Color.BLACK).setContentTextSize(18).
                setSelectOptions(0).
                build();
        pvName.setPicker(voList);


        pvVariety = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // An empty list means no crop has been picked yet or the crop has no varieties, so
                // nothing is selected.
                if (varietyList.isEmpty()) {
                    return;
                }
                tvVariety.setText(varietyList.get(options1).getPickerViewText());

                varietyId = varietyList.get(options1).getId();
            }
        }).setTitleText("品种").setSubCalSize(16).setLineSpacingMultiplier(1.5f).
                setDividerColor(getResources().getColor(R.color.colorFontLightGrayB)).
                setTextColorCenter(Color.BLACK).setContentTextSize(18).
                setSelectOptions(0).
                build();
        pvVariety.setPicker(varietyList);
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        // Closes the soft keyboard before any dialog or picker opens.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.layout_date:
                pvDate.show();
                break;
            case R.id.layout_name:
                if (pvName != null) {
                    pvName.show();
                } else {
                    showToast("正在获取作物");
                }
                break;
            case R.id.layout_variety:
                if (pvVariety != null) {
                    // Until a crop is chosen varietyList is empty, so the picker would have
                    // nothing to show.
                    if (StringUtil.isTextEmpty(tvName)) {
                        showToast("请先选择作物");
                        return;
                    }
                    pvVariety.show();
                } else {
                    showToast("正在获取品种");
                }
                break;
            case R.id.bt_save:
                save();
                break;
        }
    }

    /**
     * 保存
     */
    private void save() {
        // Checks run in form order and stop at the first empty field, showing a single message.
        // tvPrice is not checked and is sent even when blank, for example when weight is not a
        // number.
        if (StringUtil.isTextEmpty(tvDate)) {
            showToast("请选择采购日期");
            return;
        }
        if (StringUtil.isTextEmpty(tvName)) {
            showToast("请选择作物");
            return;
        }
        if (StringUtil.isTextEmpty(tvVariety)) {
            showToast("请选择品种");
            return;
        }
        if (StringUtil.isTextEmpty(etNum)) {
            showToast("请填写件数");
            return;
        }
        if (StringUtil.isTextEmpty(etWeight)) {
            showToast("请填写总重量");
            return;
        }
        if (StringUtil.isTextEmpty(etBatch)) {
            showToast("请填写运费");
            return;
        }
        if (StringUtil.isTextEmpty(etTotal)) {
            showToast("请填写总金额");
            return;
        }

        HttpParams params = new HttpParams();
        // Enterprise, resource number and user account come from AdminXML storage rather than from
        // the form.
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        params.put("userAccId", AdminXML.getUserAccId(activity));
        params.put("outDate", tvDate.getText().toString());
        params.put("cropId", cropId);
        params.put("varietyId", varietyId);
        params.put("number", etNum.getText().toString());
        params.put("weight", etWeight.getText().toString());
        params.put("freight", etBatch.getText().toString());
        params.put("totalPrice", etTotal.getText().toString());
        params.put("saleUnitPrice", tvPrice.getText().toString());

        // The result returns to mHandler as MSG_S_0 on success or MSG_F_0 on failure.
        OkHttpUtil.post(activity, "https://ags.example/agsrv/agsprodout/saveAgriculturalProductsOut", "正在保存", params, mHandler, MSG_S_0, MSG_F_0);
    }

    /**
     * 获取作物品种
     */
    private void getSeedList() {
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        // Asks for type 1 seeds. The reply goes to mHandler as MSG_S_1 or MSG_F_1, and a
        // successful one goes on to callBack.
        params.put("type", "1");

        OkHttpUtil.post(activity, "https://ags.example/agsrv/seed/getSeedList", "", params, mHandler, MSG_S_1, MSG_F_1);
    }
}
