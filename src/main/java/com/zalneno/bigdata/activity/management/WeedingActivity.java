/*
 * Screen for recording a mid-tillage weeding job. The user picks a date, a land parcel and a crop,
 * types the area, headcount and member, and saves the record to the server. initMember starts two
 * list requests whose replies come back through mHandler by message code: the crop reply builds
 * pvName in callBack, and the land reply builds pvLand in setLand. Until its reply arrives, the
 * matching picker is null and onViewClicked only shows a toast. Picker selections write both the
 * visible text and the hidden ids cropId and landParcelInfoId, which save sends along with the six
 * validated inputs.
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

import java.util.Calendar;
import java.util.List;

/**
 * 中耕除草
 */
public class WeedingActivity extends BaseActivity {

    /**
     * Filled by WeedingActivity$$ViewBinder when onCreate calls ButterKnife.bind, and set back to
     * null by its unbind. They are package-private so the binder can assign them.
     */
    TextView tvDate;
    TextView tvLand;
    TextView tvName;
    EditText etNumArea;
    EditText etNumPeople;
    EditText etMember;

    /**
     * Built only after the crop and land list replies arrive. Both are null until then, which
     * onViewClicked checks before showing them.
     */
    private OptionsPickerView pvName;
    private OptionsPickerView pvLand;
    private DatePickerDialog pvDate;
    /**
     * Today's date from initMember, used only as the date dialog's starting selection. mMonth
     * stays zero-based, as Calendar returns it.
     */
    private int mYear, mMonth, mDayOfMonth;

    /**
     * Sent by save. They start empty and are set only in the picker callbacks, in the same step as
     * tvName and tvLand.
     */
    private String cropId = "";
    private String landParcelInfoId = "";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_weeding);
        setTitle("中耕除草");
    }

    @Override
    public void initMember() {
        // Both requests run asynchronously, so each picker can open only after its own reply
        // reaches mHandler. The order of arrival doesn't matter, because each reply builds a
        // separate picker.
        getSeedList();// 种子列表
        getLandList();// 地块

        final Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        // DatePickerDialog takes a zero-based month, so mMonth from Calendar is passed in
        // unchanged.
        pvDate = new DatePickerDialog(
                WeedingActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // The listener receives a zero-based month, hence the +1. Parts aren't
                        // zero-padded, so month 0 and day 7 give text ending in -1-7, and that
                        // exact text is what save sends as dateTime.
                        tvDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                },
                mYear,
                mMonth,
                mDayOfMonth);
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        // 1003 and 1005, the failure codes passed by the two list requests, toast like 1001.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // Each list request passes its own success code, so its reply reaches the matching
                // builder. The save request's success code leads to the saved dialog from
                // CustomDialog.nativeDialogFinish.
                switch (message.what) {
                    case MSG_F_0:// 获取数据失败
                    case MSG_F_1:
                    case MSG_F_2:
                        // The failure branch calls toString on message.obj, so every failure
                        // message must carry an object, whose text becomes the toast.
                        showToast(message.obj.toString());
                        break;
                    case MSG_S_1:// 获取种子
                        callBack(message.obj);
                        break;
                    case MSG_S_0:// 保存成功
                        CustomDialog.nativeDialogFinish(activity, "保存成功");
                        break;
                    case MSG_S_2:// 所有地块
                        setLand(message.obj);
                        break;
                }
                // Returning false tells Handler to run its own handleMessage after this callback
                // as well.
                return false;
            }
        });
    }

    private void setLand(Object object) {
        // Parses the landParcelInfoVOList array of the reply into LandVO items. The result may be
        // null or empty, which the select listener checks before indexing.
        final List<LandVO> landList = FastJsonUtil.getListBean(object.toString(), "landParcelInfoVOList", LandVO.class);

        pvLand = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // setPicker gets a single level, so options1 is the row index in landList. For
                // example, choosing the third row gives options1 2, and both the text and the
                // parcel id come from that item.
                if (landList != null && landList.size() != 0) {
                    tvLand.setText(landList.get(options1).getPickerViewText());
                    landParcelInfoId = landList.get(options1).getLandParcelId();
                } else {
                    showToast("正在获取地块，请稍候重试");
                }
            }
        })
                .setTitleText("地块")
                .setSubCalSize(16)
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        pvLand.setPicker(landList);
    }

    @Override
    public void callBack(Object object) {
        // Reads the list array of the crop reply. callBack is reached only through MSG_S_1 here,
        // making it the crop counterpart of setLand.
        final List<SeedVO> voList = FastJsonUtil.getListBean(object.toString(), "list", SeedVO.class);

        pvName = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (voList != null && voList.size() != 0) {
                    tvName.setText(voList.get(options1).getPickerViewText());
                    // cropId changes in the same step as tvName because save validates tvName's
                    // text but sends cropId.
                    cropId = voList.get(options1).getId();
                } else {
                    showToast("正在获取作物，请稍候重试");
                }
            }
        })
                .setTitleText("作物")
                .setSubCalSize(16)
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        pvName.setPicker(voList);
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and attaches the click handlers through
        // WeedingActivity$$ViewBinder. Every id it needs must exist in the content view, or
        // binding fails.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        // Hides the keyboard first, so the picker or dialog that opens next isn't left under an
        // open keyboard.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.layout_date:
                pvDate.show();
                break;
            case R.id.layout_name:
                // pvName stays null until the crop reply has been handled, so an early tap shows a
                // waiting toast instead of opening a picker.
                if (pvName != null) {
                    pvName.show();
                } else {
                    showToast("正在获取作物");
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

    private void save() {
        // Checks run in a fixed order and stop at the first empty field, so each tap shows at most
        // one toast. The number fields are checked only for emptiness, not parsed.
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
        if (StringUtil.isTextEmpty(etNumArea)) {
            showToast("请填写亩数");
            return;
        }
        if (StringUtil.isTextEmpty(etNumPeople)) {
            showToast("请填写人数");
            return;
        }
        if (StringUtil.isTextEmpty(etMember)) {
            showToast("请填写社员");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        params.put("userAccId", AdminXML.getUserAccId(activity));
        params.put("dateTime", tvDate.getText().toString());
        // In the shown code, tvLand and tvName get text only from the pickers, which set these ids
        // at the same time. So the ids are filled whenever those checks pass.
        params.put("landParcelInfoId", landParcelInfoId);
        params.put("cropId", cropId);
        params.put("muNumber", etNumArea.getText().toString());
        params.put("peopleNum", etNumPeople.getText().toString());
        params.put("member", etMember.getText().toString());

        // Success posts MSG_S_0 and failure posts MSG_F_0 to mHandler. The third argument carries
        // progress text here, while the two list requests pass an empty string.
        OkHttpUtil.post(activity,
                "https://api.example/agsrv/middletillageweed/saveMiddleTillageWeed",
                "正在保存",
                params,
                mHandler,
                MSG_S_0,
                MSG_F_0);
    }

    //获取种子数据
    private void getSeedList() {
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        params.put("type", "0"); // 作物
        OkHttpUtil.post(activity,
                "https://api.example/agsrv/seed/getSeedList",
                "",
                params,
                mHandler,
                MSG_S_1,
                MSG_F_1);
    }

    //获取地块
    private void getLandList() {
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        // The reply reaches setLand through MSG_S_2, or a toast through MSG_F_2.
        OkHttpUtil.post(activity,
                "https://api.example/agsrv/landparcelinfo/getAllLandParcelInfo",
                "",
                params,
                mHandler,
                MSG_S_2,
                MSG_F_2);
    }
}
