/*
 * Form screen for recording a purchase of an agricultural supply: date, item name, specification,
 * quantity, unit price and total amount. initMember prepares a date dialog set to today and a
 * one-column specification picker. onViewClicked, which the binder wires up, opens these pickers
 * or calls save. save checks each field in turn and posts the form, and the MSG_S_0 reply makes
 * the handler show a success dialog.
 */
package com.zalneno.bigdata.activity.management;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.Constant;
import com.zalneno.bigdata.entity.TestVO;
import com.zalneno.bigdata.toolkit.CustomDialog;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.AdminXML;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddFarmProductActivity extends BaseActivity {
    /**
     * These fields are not private so the binder in the same package can assign them. They stay
     * null until ButterKnife.bind runs in onCreate.
     */
    TextView tvDate;
    EditText etName;
    TextView tvType;
    EditText etNum;
    EditText etPrice;
    EditText etTotal;

    private int mYear;
    private int mMonth;
    private int mDayOfMonth;
    private DatePickerDialog pvDate;
    private OptionsPickerView pvType;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_add_farm_pro);
        setTitle("农用品采购");
    }

    @Override
    public void initMember() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        // Calendar months start at 0, and the dialog expects that same 0-based month, so the value
        // goes in without adjusting.
        mMonth = c.get(Calendar.MONTH);
        mDayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        pvDate = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Months arrive 0-based, hence the +1. monthOfYear 2 with dayOfMonth 5 gives text
                // ending in "-3-5", with no zero padding.
                tvDate.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
            }
        }, mYear, mMonth, mDayOfMonth);

        // Holds one entry per specification in Constant.specificationArray. It is final because
        // the select listener below reads from it.
        final List<TestVO> voList = new ArrayList<>();
        for (int i = 0;i<Constant.specificationArray.length;i++) {
            voList.add(new TestVO(Constant.specificationArray[i]));
        }
        pvType = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index of the chosen row in the single column, so it maps
                // straight into voList.
                tvType.setText(voList.get(options1).getPickerViewText());
            }
        }).setTitleText("规格")
                .setSubCalSize(16)
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        // The list is attached after build(); this single list is the picker's only column.
        pvType.setPicker(voList);
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_F_0:
                        showToast(msg.obj.toString());
                        break;
                    case MSG_S_0:
                        CustomDialog.nativeDialogFinish(activity,"保存成功");
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate; the form fields and click handlers are only live
        // once this call has run.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        // The keyboard is hidden first for every one of the three actions, so a picker or the save
        // toast is not shown under it.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.layout_date:
                pvDate.show();
                break;
            case R.id.layout_type:
                // pvType is created in initMember; until it exists, a toast is shown instead of
                // the picker.
                if (pvType!=null) {
                    pvType.show();
                }else {
                    showToast("正在获取规格");
                }
                break;
            case R.id.bt_save:
                save();
                break;
        }
    }

    private void save(){
        // Checks run in form order, and the first empty field shows its prompt and stops. The
        // request is sent only when all six fields have text. Values are not checked for being
        // numbers, and the total is typed in rather than worked out from quantity times price.
        if (StringUtil.isTextEmpty(tvDate)) {
            showToast("请选择采购日期");
            return;
        }
        if (StringUtil.isTextEmpty(etName)) {
            showToast("请填写物品名称");
            return;
        }
        if (StringUtil.isTextEmpty(tvType)) {
            showToast("请选择规格");
            return;
        }
        if (StringUtil.isTextEmpty(etNum)) {
            showToast("请填写数量");
            return;
        }
        if (StringUtil.isTextEmpty(etPrice)) {
            showToast("请填写单价");
            return;
        }
        if (StringUtil.isTextEmpty(etTotal)) {
            showToast("请填写总金额");
            return;
        }

        // The enterprise, resource number and user ids come from the stored admin profile, not
        // from the form.
        HttpParams params = new HttpParams();
        params.put("enterpriseId",AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        params.put("userAccId", AdminXML.getUserAccId(activity));
        params.put("agriProductsProcurementId","");
        params.put("procurementDate",tvDate.getText().toString());
        params.put("name", etName.getText().toString());
        params.put("specs",tvType.getText().toString());
        params.put("number", etNum.getText().toString());
        params.put("price", etPrice.getText().toString());
        params.put("totalPrice", etTotal.getText().toString());
        // Success or failure comes back through mHandler as MSG_S_0 or MSG_F_0. A failure shows
        // the returned message as a toast.
        OkHttpUtil.post(
                activity,
                "https://ags.example/agsrv/purchasesellstockmng/saveAgriProductsProcurement",
                "正在保存",
                params,
                mHandler,
                MSG_S_0,
                MSG_F_0
        );
    }
}
