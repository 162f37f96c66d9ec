/*
 * Records a stock-in or stock-out of fertilizer or pesticide and posts it to the server.
 * initMember starts the material-list request and builds the date and specification pickers; when
 * the list reply arrives, callBack builds one name picker per material kind. Two radio groups keep
 * materialType and operationType, and switching the material kind clears the chosen name and id.
 * Taps on the rows and on the save button all go through onViewClicked. It opens a picker, retries
 * the list request after a failure, or runs save, whose result returns to the same mHandler.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.Constant;
import com.zalneno.bigdata.entity.FertilizerVO;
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

public class AddOutInActivity extends BaseActivity {

    TextView tvDate;
    TextView tvName;
    TextView tvType;
    EditText etNum;
    EditText etWeight;
    EditText etTotal;
    RadioButton rbFertilizer;
    RadioButton rbPesticide;
    RadioGroup rgSort;
    RadioButton rbIn;
    RadioButton rbOut;
    RadioGroup rgStatus;
    RelativeLayout layoutTotal;
    TextView tvWeightUnit;

    private DatePickerDialog pvDate;
    /**
     * pvName and pvName2 stay null until a list reply reaches callBack. onViewClicked uses that
     * null check to tell whether the lists have loaded.
     */
    private OptionsPickerView pvType, pvName, pvName2;
    /**
     * Both lists are filled from one reply, and each name picker's selection index points into its
     * own list.
     */
    private List<FertilizerVO> fertilizerList, pesticidesList;

    /**
     * materialType and operationType are sent verbatim as request fields and change only in the
     * radio-group listeners.
     */
    private String materialType = "FERTILIZER";
    private String operationType = "ENTER";
    /**
     * Holds the id of the picked fertilizer or pesticide. The name pickers set it, and it is reset
     * to empty whenever the material kind changes.
     */
    private String fertilizerPesticideId = "";
    /**
     * Set when the material list request fails, so tapping the name row requests it again.
     */
    private boolean fertilizerListFailed = false;

    /**
     * Today's date, taken once in initMember and used as the date picker's starting selection.
     */
    private int mYear, mMonth, mDayOfMonth;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_out_in);
        setTitle("农资出入库");
    }

    @Override
    public void initMember() {
        // The list request is sent before the pickers are built; its reply is handled through
        // mHandler as MSG_S_1 or MSG_F_1.
        getFertilizerList();
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        pvDate = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, hence the +1, and no part is zero-padded: monthOfYear
                // 0 with dayOfMonth 7 writes month 1 and day 7.
                tvDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        }, mYear, mMonth, mDayOfMonth);

        // Adds one TestVO per entry of Constant.specificationArray, in array order, so the
        // picker's options1 indexes both the list and the array.
        final List<TestVO> typeList = new ArrayList<>();
        for (int i = 0; i < Constant.specificationArray.length; i++) {
            typeList.add(new TestVO(Constant.specificationArray[i]));
        }
        pvType = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvType.setText(typeList.get(options1).getPickerViewText());
            }
        }).setTitleText("规格")
                .setSubCalSize(16)
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        pvType.setPicker(typeList);
    }

    @Override
    public void addListener() {
        rgSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_fertilizer counts as pesticide. The unit label set
                // here is only a default; picking a pesticide later replaces it with that item's
                // unit.
                if (group.getCheckedRadioButtonId() == R.id.rb_fertilizer) {
                    tvWeightUnit.setText("总重量（kg）");
                    materialType = "FERTILIZER";
                } else {
                    tvWeightUnit.setText("总重量（ml）");
                    materialType = "PESTICIDE";
                }
                // The previous name and id came from the other list, so both are cleared. save
                // then refuses to send until a name is picked again.
                tvName.setText("");
                fertilizerPesticideId = "";
            }
        });
        rgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stock-in shows the total-amount row and makes save require it; stock-out hides
                // the row, and save skips that check.
                if (group.getCheckedRadioButtonId() == R.id.rb_in) {
                    layoutTotal.setVisibility(View.VISIBLE);
                    operationType = "ENTER";
                } else {
                    layoutTotal.setVisibility(View.GONE);
                    operationType = "OUT";
                }
            }
        });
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
                        CustomDialog.nativeDialogFinish(activity, "保存成功");
                        break;
                    case MSG_F_1:
                        // Only this failure sets the flag; a failed save (MSG_F_0) just shows a
                        // toast.
                        fertilizerListFailed = true;
                        showToast(msg.obj.toString());
                        break;
                    case MSG_S_1:
                        // The raw list reply goes to callBack, which builds both name pickers.
                        callBack(msg.obj);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void callBack(Object str) {
        // Both lists are parsed from the same reply, under the fertilizerList and pesticidesList
        // keys. Each later reply replaces both lists and rebuilds both pickers.
        fertilizerList = FastJsonUtil.getListBean(str.toString(), "fertilizerList",
                FertilizerVO.class);
        pesticidesList = FastJsonUtil.getListBean(str.toString(), "pesticidesList",
                FertilizerVO.class);
        pvName = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Guards against a null or empty list, where options1 would have no item to index.
                if (fertilizerList != null && fertilizerList.size() != 0) {
                    //返回的分别是三个级别的选中位置
                    tvName.setText(fertilizerList.get(options1).getPickerViewText());
                    fertilizerPesticideId = fertilizerList.get(options1).getId();
                } else {
                    showToast("正在获取化肥，请稍候重试");
                }
            }
        })
                .setTitleText("化肥")
                .setSubCalSize(16)
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        pvName.setPicker(fertilizerList);

        pvName2 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (pesticidesList != null && pesticidesList.size() != 0) {
                    tvName.setText(pesticidesList.get(options1).getPickerViewText());
                    fertilizerPesticideId = pesticidesList.get(options1).getId();
                    // The picked pesticide's getUnitMin becomes the weight label, overriding the
                    // ml default set by the radio listener.
                    tvWeightUnit.setText("总重量（" + pesticidesList.get(options1).getUnitMin() + "）");
                } else {
                    showToast("正在获取农药，请稍候重试");
                }
            }
        })
                .setTitleText("农药")
                .setSubCalSize(16)
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        pvName2.setPicker(pesticidesList);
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
        hideKeyboard();

        switch (view.getId()) {
            case R.id.layout_date:
                pvDate.show();
                break;
            case R.id.layout_name:
                // Both name pickers must exist before either one opens. A retry happens only after
                // a failed list request, and the flag is cleared first, so extra taps while the
                // retry is pending just show the toast. For example, a failure followed by two
                // taps sends one new request.
                if (pvName == null || pvName2 == null) {
                    showToast("正在获取化肥");
                    if (fertilizerListFailed) {
                        fertilizerListFailed = false;
                        getFertilizerList();
                    }
                } else {
                    // The picker follows the current material choice, so its selection fills the
                    // id from the matching list.
                    if (materialType.equals("FERTILIZER"))
                        pvName.show();
                    else
                        pvName2.show();
                }
                break;
            case R.id.layout_type:
                // pvType is set in initMember and does not depend on any network reply.
                if (pvType == null)
                    showToast("正在获取规格");
                else
                    pvType.show();
                break;
            case R.id.bt_save:
                save();
                break;
        }
    }

    private void save() {
        // The checks run in this order, and the first empty field stops the save with its own
        // toast; weight is checked before specification and count.
        if (StringUtil.isTextEmpty(tvDate)) {
            showToast("请选择采购日期");
            return;
        }
        if (StringUtil.isTextEmpty(tvName)) {
            showToast("请选择化肥名称");
            return;
        }
        if (StringUtil.isTextEmpty(etWeight)) {
            showToast("请填写总重量");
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
        // The total amount is required only for stock-in, matching when layoutTotal is visible.
        if (rgStatus.getCheckedRadioButtonId() == R.id.rb_in) {
            if (StringUtil.isTextEmpty(etTotal)) {
                showToast("请填写总金额");
                return;
            }
        }

        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        params.put("operationDate", tvDate.getText().toString());
        params.put("materialType", materialType);
        params.put("fertilizerPesticideId", fertilizerPesticideId);
        params.put("operationType", operationType);
        params.put("weight", etWeight.getText().toString());
        params.put("specs", tvType.getText().toString());
        params.put("number", etNum.getText().toString());
        // totalPrice is sent for both operation types, taken from etTotal even while its row is
        // hidden.
        params.put("totalPrice", etTotal.getText().toString());
        // On success the screen closes through CustomDialog.nativeDialogFinish; on failure the
        // reply text is shown as a toast and the form is left as it is.
        OkHttpUtil.post(activity, "https://api.example/agsrv/agsstorage/addAgriculturalStorage", "正在保存", params, mHandler,
                MSG_S_0, MSG_F_0);
    }

    private void getFertilizerList() {
        // Called from initMember and from the name-row retry; it sends only the enterprise id and
        // resNo read through AdminXML.
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        // A 1003 reply toasts the failure and lets the name row retry. pvName and pvName2 are
        // built only from a 1004 reply.
        OkHttpUtil.post(activity, "https://api.example/agsrv/fertilizerd/getFertilizerList", "", params, mHandler,
                MSG_S_1, MSG_F_1);
    }
}
