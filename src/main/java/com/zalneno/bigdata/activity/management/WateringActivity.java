/*
 * Records one watering or fertilization operation for a land parcel and crop. initMember starts
 * two lookups, the crop list and the land list, and prepares a date picker opened on today's date.
 * The handler turns each lookup reply into a wheel picker that writes the chosen name into a text
 * view and the chosen id into a field. onViewClicked opens these pickers or calls save, which
 * checks that every input is filled and posts them together with the selected ids and the watering
 * or fertilization type. Each request has its own success code, while all three failures share one
 * toast branch.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.LandVO;
import com.zalneno.bigdata.entity.SeedVO;
import com.zalneno.bigdata.toolkit.CustomDialog;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.AdminXML;
import com.lzy.okhttputils.model.HttpParams;

import java.util.Calendar;
import java.util.List;

/**
 * 浇水施肥
 */
public class WateringActivity extends BaseActivity {

    TextView tvDate;
    TextView tvLand;
    TextView tvName;
    EditText etNumArea;
    EditText etWorkTime;
    EditText etMember;
    RadioGroup rgSort;
    RadioButton rbWatering;
    RadioButton rbFertilizer;

    private OptionsPickerView pvName;
    private OptionsPickerView pvLand;
    private DatePickerDialog pvDate;
    /**
     * Stays empty until a crop is picked from pvName.
     */
    private String cropId = "";
    /**
     * Stays empty until a parcel is picked from pvLand.
     */
    private String landParcelInfoId = "";
    /**
     * Sent as the type parameter; it keeps "WATERING" until the radio group reports a change.
     */
    private String type = "WATERING";
    private int mYear;
    private int mMonth;
    private int mDayOfMonth;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_watering);
        setTitle("浇水施肥");
    }

    @Override
    public void initMember() {
        getSeedList();
        getLandList();
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // The picker starts on the current year, month and day taken from the Calendar above.
        pvDate = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Calendar months are zero-based, so one is added for display; month index 2 and
                // day 5 show as "year-3-5", without zero padding.
                tvDate.setText(year + "-" + (month + 1) + "-" + day);
            }
        }, mYear, mMonth, mDayOfMonth);
    }

    @Override
    public void addListener() {
        rgSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_watering, rb_fertilizer included, switches the type
                // to "FERTILIZATION".
                if (group.getCheckedRadioButtonId() == R.id.rb_watering){
                    type = "WATERING";
                } else {
                    type = "FERTILIZATION";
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
                    case MSG_F_1:
                    case MSG_F_2:
                        // A failed save, crop lookup or land lookup all end in the same toast of
                        // the error text.
                        showToast(msg.obj.toString());
                        break;
                    case MSG_S_0:
                        CustomDialog.nativeDialogFinish(activity, "保存成功");
                        break;
                    case MSG_S_1:
                        // The crop list reply is passed to callBack, which builds the crop picker.
                        callBack(msg.obj);
                        break;
                    case MSG_S_2:
                        // The land list reply builds the land picker.
                        setLand(msg.obj);
                        break;
                }
                return false;
            }
        });
    }

    private void setLand(Object object) {
        // Parcels are read from the "landParcelInfoVOList" field of the reply.
        final List<LandVO> landList = FastJsonUtil.getListBean(object.toString(), "landParcelInfoVOList", LandVO.class);
        //条件选择器初始化
        pvLand = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Guards an empty or null list, since an index into it would fail.
                if (landList == null || landList.size() == 0){
                    showToast("正在获取地块，请稍候重试");
                    return;
                }
                tvLand.setText(landList.get(options1).getPickerViewText());
                // The parcel id is stored separately from the shown text, and save sends this id.
                landParcelInfoId = landList.get(options1).getLandParcelId();
            }
        })
                .setTitleText("地块")
                .setSubCalSize(16)
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        pvLand.setPicker(landList);//添加数据源
    }

    @Override
    public void callBack(Object obj) {
        // Crops are read from the "list" field of the reply.
        final List<SeedVO> voList = FastJsonUtil.getListBean(obj.toString(), "list", SeedVO.class);
        //条件选择器初始化
        pvName = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (voList == null || voList.size() == 0){
                    showToast("正在获取作物，请稍候重试");
                    return;
                }
                tvName.setText(voList.get(options1).getPickerViewText());
                // The crop id is kept for save while only the display text is written to tvName.
                cropId = voList.get(options1).getId();
            }
        })
                .setTitleText("作物")
                .setSubCalSize(16)
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        pvName.setPicker(voList);//添加数据源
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
        // Called before any branch, so the soft keyboard is dismissed whichever view was tapped.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.layout_date:
                pvDate.show();
                break;
            case R.id.layout_name:
                // pvName is null until the crop list reply has arrived, so a tap before then only
                // shows a toast.
                if (pvName != null) {
                    pvName.show();
                } else {
                    showToast("正在获取作物");
                }
                break;
            case R.id.layout_land:
                // pvLand stays null in the same way until the land list reply has been handled.
                if (pvLand != null) {
                    pvLand.show();
                } else {
                    showToast("正在获取地块");
                }
                break;
            case R.id.bt_save:
                save();
                break;
        }
    }

    private void save() {
        // Each check stops at the first empty input and names it in the toast, in the order date,
        // land, crop, area, hours, member.
        if (StringUtil.isTextEmpty(tvDate)){
            showToast("请选择日期");
            return;
        }
        // Only the shown text is checked here; the id sent with it is set in the same picker
        // callback.
        if (StringUtil.isTextEmpty(tvLand)){
            showToast("请选择地块");
            return;
        }
        if (StringUtil.isTextEmpty(tvName)){
            showToast("请选择作物");
            return;
        }
        if (StringUtil.isTextEmpty(etNumArea)){
            showToast("请填写亩数");
            return;
        }
        if (StringUtil.isTextEmpty(etWorkTime)){
            showToast("请填写工时");
            return;
        }
        if (StringUtil.isTextEmpty(etMember)){
            showToast("请填写社员");
            return;
        }
        // The user account id here comes from AdminXML, not from a member chosen on screen; the
        // operation date is sent as shown, unpadded.
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        params.put("userAccId", AdminXML.getUserAccId(activity));
        params.put("operationDate", tvDate.getText().toString());
        params.put("landParcelInfoId", landParcelInfoId);
        params.put("cropId", cropId);
        params.put("muNumber", etNumArea.getText().toString());
        params.put("type", type);
        params.put("hours", etWorkTime.getText().toString());
        params.put("member", etMember.getText().toString());
        // A successful save arrives as MSG_S_0 and shows the success dialog.
        OkHttpUtil.post(activity, "https://api.example/agsrv/farmoperation/saveWateringAndFertilization",
                "正在保存", params, mHandler, MSG_S_0, MSG_F_0);
    }

    private void getSeedList(){
        HttpParams params=new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo",AdminXML.getResNo(activity));
        // The seed list is requested with type "0"; its reply is routed to MSG_S_1 and so to
        // callBack.
        params.put("type","0");
        OkHttpUtil.post(activity, "https://api.example/agsrv/seed/getSeedList", "",
                params, mHandler, MSG_S_1, MSG_F_1);
    }
    private void getLandList(){
        HttpParams params=new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo",AdminXML.getResNo(activity));
        // The land list reply is routed to MSG_S_2, which calls setLand.
        OkHttpUtil.post(activity, "https://api.example/agsrv/landparcelinfo/getAllLandParcelInfo", "",
                params, mHandler, MSG_S_2, MSG_F_2);
    }
}
