/*
 * Records a planting operation: the screen requests the crop list and the land parcel list, turns
 * each reply into a picker, and posts the completed form. Network replies arrive as handler
 * messages. setHandler routes the success codes to callBack for crops, to setLand for parcels, or
 * to the save dialog, and it routes the failure codes to a toast. Picking a crop refills the
 * variety picker and clears any earlier variety, and the chosen ids are kept in cropId, varietyId
 * and landParcelInfoId for save. Clicks reach onViewClicked through the generated view binder, and
 * save checks every field in order before sending.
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
import com.zalneno.bigdata.entity.LandVO;
import com.zalneno.bigdata.entity.SeedVO;
import com.zalneno.bigdata.toolkit.CustomDialog;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.AdminXML;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PlantingActivity extends BaseActivity {

    /**
     * Package-private so the view binder can assign them; they stay null until ButterKnife.bind
     * runs in onCreate.
     */
    TextView tvDate;
    TextView tvLand;
    TextView tvName;
    TextView tvVariety;
    EditText etNumArea;
    EditText etNumPeople;
    EditText etWorkTime;
    TextView etNum;
    EditText etMember;

    private DatePickerDialog pvDate;
    /**
     * Today's year, zero-based month and day, read once in initMember and used only as the date
     * dialog's starting selection.
     */
    private int mYear;
    private int mMonth;
    private int mDayOfMonth;
    /**
     * Each picker stays null until its list reply arrives, which is why onViewClicked checks for
     * null before showing it.
     */
    private OptionsPickerView pvLand;
    private OptionsPickerView pvName;
    private OptionsPickerView pvVariety;

    /**
     * Start empty and are filled only by picker selections; save sends whatever they hold.
     */
    private String cropId = "";
    private String varietyId = "";
    private String landParcelInfoId = "";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_planting);
        setTitle("定植");
    }

    @Override
    public void initMember() {
        // Both requests start before any picker exists, so the pickers are built later from the
        // replies and may not be ready when the screen first appears.
        getSeedList();
        getLandList();
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        pvDate = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, so 1 is added, and nothing is zero-padded:
                // monthOfYear 2 and dayOfMonth 9 give year + "-3-9".
                tvDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        }, mYear, mMonth, mDayOfMonth);
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        // Because the callback returns false, Handler also runs its own handleMessage. Each
        // request below passes its own pair of success and failure codes.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case MSG_S_1:
                        // MSG_S_1 carries the crop list reply from getSeedList.
                        callBack(message.obj);
                        break;
                    case MSG_S_2:
                        // MSG_S_2 carries the parcel list reply from getLandList.
                        setLand(message.obj);
                        break;
                    case MSG_S_0:
                        // MSG_S_0 is the successful reply to save.
                        CustomDialog.nativeDialogFinish(activity, "保存成功");
                        break;
                    case MSG_F_0:
                    case MSG_F_1:
                    case MSG_F_2:
                        // All three failure codes are shown through obj.toString(), so a failure
                        // message must carry a non-null obj.
                        showToast(message.obj.toString());
                        break;
                }
                return false;
            }
        });
    }

    private void setLand(Object obj) {
        // Parcels are read from the landParcelInfoVOList key, and the picker labels each one with
        // getPickerViewText.
        final List<LandVO> landList = FastJsonUtil.getListBean(obj.toString(), "landParcelInfoVOList", LandVO.class);
        pvLand = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (landList == null || landList.size() == 0) {
                    showToast("正在获取地块，请稍候重试");
                    return;
                }
                tvLand.setText(landList.get(options1).getPickerViewText());
                // The shown text and the posted id come from the same index, so they always match.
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
        // A later call to setLand replaces pvLand with a new picker built from the newer list.
        pvLand.setPicker(landList);
    }

    @Override
    public void callBack(Object object) {
        // Crops are read from the "list" key. The list created here is shared by both listeners:
        // the crop listener refills it and the variety listener indexes into it.
        final List<SeedVO> voList = FastJsonUtil.getListBean(object.toString(), "list", SeedVO.class);
        final List<SeedVO> list = new ArrayList<>();
        pvName = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (voList == null || voList.size() == 0) {
                    showToast("正在获取作物，请稍候重试");
                    return;
                }
                tvName.setText(voList.get(options1).getPickerViewText());
                // Changing the crop clears the variety text and id, so the earlier crop's variety
                // is never saved with the new crop, and save's check forces a fresh choice.
                tvVariety.setText("");
                cropId = voList.get(options1).getId();
                varietyId = "";
                // For example, choosing a crop with three varieties empties list and copies those
                // three in, and setPicker then reloads pvVariety so its positions 0 to 2 match
                // list.
                list.clear();
                for (int i = 0; i < voList.get(options1).getVariety().size(); i++) {
                    list.add(voList.get(options1).getVariety().get(i));
                }
                // pvVariety is assigned further down in this method, and this listener only fires
                // after the user opens the crop picker, so the field is set by then.
                pvVariety.setPicker(list);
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
        pvName.setPicker(voList);
        // The variety picker starts on the empty list, so a selection before any crop is chosen
        // returns at the isEmpty check.
        pvVariety = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (list.isEmpty()) {
                    return;
                }
                tvVariety.setText(list.get(options1).getPickerViewText());
                varietyId = list.get(options1).getId();
            }
        })
                .setTitleText("品种")
                .setSubCalSize(16)
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        pvVariety.setPicker(list);
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and attaches the click listeners through
        // PlantingActivity$$ViewBinder; code that touches those fields must run after this.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        // Hides the keyboard first so the picker or dialog opens without it still showing.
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
                    // Requires crop text first, because list only gains entries after a crop
                    // selection.
                    if (StringUtil.isTextEmpty(tvName)) {
                        showToast("请先选择作物");
                        return;
                    }
                    pvVariety.show();
                } else {
                    showToast("正在获取品种");
                }
                break;
            case R.id.layout_land:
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

    //保存数据
    private void save() {
        // Fields are checked in a fixed order, and the first empty one shows its own toast and
        // stops, so at most one message appears. Only emptiness is checked, so numeric fields are
        // sent as typed strings.
        if (StringUtil.isTextEmpty(tvDate)) {
            showToast("请选择日期");
            return;
        }
        if (StringUtil.isTextEmpty(tvLand)) {
            showToast("请选择地块");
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
        if (StringUtil.isTextEmpty(etNumArea)) {
            showToast("请填写亩数");
            return;
        }
        if (StringUtil.isTextEmpty(etNumPeople)) {
            showToast("请填写人数");
            return;
        }
        if (StringUtil.isTextEmpty(etWorkTime)) {
            showToast("请填写工时");
            return;
        }
        if (StringUtil.isTextEmpty(etNum)) {
            showToast("请填写数量");
            return;
        }
        if (StringUtil.isTextEmpty(etMember)) {
            showToast("请填写社员");
            return;
        }

        HttpParams params = new HttpParams();
        // Enterprise, resNo and user account ids come from values stored through AdminXML.
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        params.put("userAccId", AdminXML.getUserAccId(activity));
        params.put("operationDate", tvDate.getText().toString());
        // The ids come from picker selections, not from the displayed text.
        params.put("landParcelInfoId", landParcelInfoId);
        params.put("cropId", cropId);
        params.put("varietyId", varietyId);
        params.put("muNumber", etNumArea.getText().toString());
        params.put("number", etNum.getText().toString());
        params.put("peopleNumber", etNumPeople.getText().toString());
        params.put("hours", etWorkTime.getText().toString());
        params.put("member", etMember.getText().toString());
        // The reply reaches mHandler as MSG_S_0 on success or MSG_F_0 on failure.
        OkHttpUtil.post(activity, "https://api.example/agsrv/farmoperation/saveColonization", "正在保存", params, mHandler, MSG_S_0, MSG_F_0);
    }

    //获取作物列表
    private void getSeedList() {
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        // Sends a fixed type of "1" with the enterprise and resNo ids; the reply comes back as
        // MSG_S_1 or MSG_F_1.
        params.put("type", "1");
        OkHttpUtil.post(activity, "https://api.example/agsrv/seed/getSeedList", "", params, mHandler, MSG_S_1, MSG_F_1);
    }

    //获取地块列表
    private void getLandList() {
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        // The reply comes back as MSG_S_2 and builds pvLand in setLand, or as MSG_F_2 and shows a
        // toast.
        OkHttpUtil.post(activity, "https://api.example/agsrv/landparcelinfo/getAllLandParcelInfo", "", params, mHandler, MSG_S_2, MSG_F_2);
    }

}
