/*
 * Lets a user record a seed purchase: pick a date, crop, variety and specification, type the
 * weight, quantity and total amount, and post them. Setup requests the crop list and builds the
 * date and specification pickers. The list response returns through mHandler to callBack, which
 * builds the crop and variety pickers. Picking a crop refills the shared variety list and resets
 * any chosen variety. Clicks go to onViewClicked, and save checks every field before posting, with
 * its result also returned through mHandler.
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
import com.zalneno.bigdata.entity.SeedVO;
import com.zalneno.bigdata.entity.TestVO;
import com.zalneno.bigdata.toolkit.CustomDialog;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.AdminXML;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddSeedActivity extends BaseActivity {
    /**
     * These fields are package-visible because the generated binder assigns them directly, and
     * they stay null until ButterKnife.bind runs.
     */
    TextView tvDate;
    TextView tvName;
    TextView tvType;
    EditText etNum;
    EditText etWeight;
    EditText etTotal;
    TextView tvVariety;

    private DatePickerDialog pvDate;
    // 当前年份
    private int mYear;
    // 当前月份
    private int mMonth;
    // 当前日期
    private int mDayOfMonth;
    private OptionsPickerView pvType;
    //作物
    private OptionsPickerView pvName;
    //品种
    private OptionsPickerView pvVariety;
    //品种id
    private String seedDosageStandardId = "";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_add_seed);
        setTitle("种子采购");
    }

    @Override
    public void initMember() {
        // The crop request answers asynchronously, so pvName and pvVariety stay null until
        // callBack runs. During that time onViewClicked shows a toast instead of a picker.
        getSeedList();

        // DatePicker载入日历控件当前的年月日
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDayOfMonth = c.get(Calendar.DAY_OF_MONTH);

        // The dialog opens on today's date. The listener reads tvDate only when a date is set,
        // after binding has filled the field.
        pvDate = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // month arrives zero-based, hence the +1, and no zero padding is added. For
                // example, the fourth day of the first month shows as the year followed by -1-4.
                tvDate.setText(year+"-"+(month+1)+"-"+dayOfMonth);
            }
        }, mYear, mMonth, mDayOfMonth);

        //放规格数据
        final List<TestVO> typeList = new ArrayList<>();
        for (int i = 0; i < Constant.specificationArray.length; i++) {
            typeList.add(new TestVO(Constant.specificationArray[i]));
        }

        // The specification picker is built synchronously from Constant.specificationArray, so
        // unlike the crop pickers it exists as soon as initMember returns.
        pvType = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = typeList.get(options1).getPickerViewText();
                tvType.setText(tx);
            }
        }).setTitleText("规格").setSubCalSize(16).setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB)).setTextColorCenter(Color.BLACK)
                .setContentTextSize(18).setSelectOptions(0).build();

        pvType.setPicker(typeList);
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        // 1002 means the save succeeded, 1001 carries the save's error text, 1003 the seed list's,
        // and 1004 carries the seed list body.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Both failure codes only toast the message text. The crop list success code hands
                // the response body to callBack. Returning false lets the Handler's own
                // handleMessage run as well.
                switch (msg.what){
                    case MSG_S_0 :
                        //显示成功
                        CustomDialog.nativeDialogFinish(activity, "保存成功");
                        break;
                    case MSG_F_0 :
                    case MSG_F_1 :
                        //显示错误通知
                        showToast(msg.obj.toString());
                        break;
                    case MSG_S_1 :
                        callBack(msg.obj);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void callBack(Object object) {
        // Parses the response text and reads the array under the key "list" as SeedVO items. Each
        // crop carries its own varieties.
        final List<SeedVO> voList = FastJsonUtil.getListBean(object.toString(), "list", SeedVO.class);
        // This one list object is shared by both pickers: the crop listener refills it in place,
        // and the variety listener indexes into it.
        final List<SeedVO> varietyList = new ArrayList<>();

        pvName = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Guards against a null or empty parse, which would otherwise make voList.get
                // fail.
                if (voList == null || voList.size() == 0){
                    showToast("正在获取作物，请稍候重试");
                    return;
                }
                //返回的分别是三个级别的选中位置
                String tx = voList.get(options1).getPickerViewText();
                tvName.setText(tx);

                //获取品种
                tvVariety.setText("");
                // Resetting the variety text and id keeps a variety of the previously chosen crop
                // from being saved under the new crop.
                seedDosageStandardId = "";
                varietyList.clear();
                for (int i = 0; i < voList.get(options1).getVariety().size(); i++) {
                    varietyList.add(voList.get(options1).getVariety().get(i));
                }
                // pvVariety is assigned further down in this same method, and this listener only
                // fires after callBack has returned, so the reference is set by then.
                pvVariety.setPicker(varietyList);
            }
        }).setTitleText("作物").setSubCalSize(16).setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB)).setTextColorCenter(Color.BLACK)
                .setContentTextSize(18).setSelectOptions(0).build();

        pvName.setPicker(voList);


        //品种
        pvVariety = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (varietyList.isEmpty()) {
                    return;
                }
                String tx = varietyList.get(options1).getPickerViewText();
                tvVariety.setText(tx);
                // The saved id comes from this selection, not from the displayed text.
                seedDosageStandardId = varietyList.get(options1).getId();
            }
        }).setTitleText("品种").setSubCalSize(16).setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB)).setTextColorCenter(Color.BLACK)
                .setContentTextSize(18).setSelectOptions(0).build();

        pvVariety.setPicker(varietyList);
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the view fields become usable only from this point
        // on.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        // Hiding the keyboard first keeps it from covering the picker or dialog that opens next.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.layout_date:
                pvDate.show();
                break;
            case R.id.layout_type:
                if (pvType != null) {
                    pvType.show();
                } else {
                    showToast("正在获取规格");
                }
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
                    // tvName gets text only in the crop listener, which also fills varietyList, so
                    // this check keeps the variety picker from opening on a list that was never
                    // filled.
                    if (StringUtil.isTextEmpty(tvName)){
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

    private void save(){
        // Checks run in a fixed order, and the first empty field stops the save with its own
        // toast, so at most one message shows per tap.
        if (StringUtil.isTextEmpty(tvDate)){
            showToast("请选择采购日期");
            return;
        }
        if (StringUtil.isTextEmpty(tvName)){
            showToast("请选择作物");
            return;
        }
        if (StringUtil.isTextEmpty(tvVariety)){
            showToast("请选择品种");
            return;
        }
        if (StringUtil.isTextEmpty(etWeight)){
            showToast("请填写总重量");
            return;
        }
        if (StringUtil.isTextEmpty(tvType)){
            showToast("请选择规格");
            return;
        }
        if (StringUtil.isTextEmpty(etNum)){
            showToast("请填写数量");
            return;
        }
        if (StringUtil.isTextEmpty(etTotal)){
            showToast("请填写总金额");
            return;
        }

        HttpParams params = new HttpParams();
        // Enterprise, resource and user ids are read from AdminXML using this activity as the
        // context.
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        params.put("userAccId", AdminXML.getUserAccId(activity));
        params.put("seedProcurementId", "");
        params.put("procurementDate", tvDate.getText().toString());
        // Uses the stored id from the variety picker rather than tvVariety's text.
        params.put("seedDosageStandardId", seedDosageStandardId);
        params.put("weight", etWeight.getText().toString());
        params.put("specs", tvType.getText().toString());
        params.put("number", etNum.getText().toString());
        params.put("totalPrice", etTotal.getText().toString());

        // The success code leads to a dialog that finishes the screen, and the failure code leads
        // to a toast with the error text.
        OkHttpUtil.post(activity, "https://api.example/agsrv/purchasesellstockmng/saveSeedProcurement",
                "正在保存", params, mHandler, MSG_S_0, MSG_F_0);
    }

    private void getSeedList(){
        // The crop list is filtered by the same enterprise and resource ids that save sends.
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        params.put("type", "1");

        // Its success and failure codes differ from save's, so handleMessage routes this response
        // to callBack.
        OkHttpUtil.post(activity, "https://api.example/agsrv/seed/getSeedList",
                "", params, mHandler, MSG_S_1, MSG_F_1);
    }
}
