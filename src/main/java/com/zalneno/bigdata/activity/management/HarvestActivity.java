/*
 * Shows a harvest record form and posts it to the server: a date, a land parcel and a crop are
 * chosen from pickers, and acreage, weight, packing size, batch and member are typed in.
 * initMember fires the seed-list and land-list requests, and their replies reach mHandler under
 * MSG_S_1 and MSG_S_2. Those replies build the crop and land pickers through callBack and setLand.
 * Each pick stores its id in cropId or landParcelInfoId, which save sends with the typed text once
 * no field is empty. Until a reply is handled, its picker is null and tapping its row only shows a
 * toast.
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
 * 采收页面
 */
public class HarvestActivity extends BaseActivity {

    TextView tvDate;
    TextView tvLand;
    TextView tvName;
    EditText etNumArea;
    EditText etWeight;
    EditText etPackagingType;
    EditText etBatch;
    EditText etMember;

    /**
     * pvDate is built once in initMember; the two option pickers stay null until their list
     * replies are handled, and a failed request leaves them null.
     */
    private DatePickerDialog pvDate;
    private OptionsPickerView pvLand;
    private OptionsPickerView pvName;

    /**
     * Today's date, used only as the date dialog's starting selection.
     */
    private int mYear;
    private int mMonth;
    private int mDayOfMonth;

    /**
     * Ids of the picked crop and parcel; they stay empty until the user picks, and each new pick
     * overwrites them.
     */
    private String cropId = "";
    private String landParcelInfoId = "";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_harvest);
        setTitle("采收");
    }

    @Override
    public void initMember() {
        // Both list requests are fired without waiting on each other, so their replies can arrive
        // in either order; each reply builds only its own picker.
        getSeedList();
        getLandList();
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // tvDate stays empty until a date is confirmed in this dialog, so save rejects the form if
        // the dialog is never confirmed.
        pvDate = new DatePickerDialog(this,new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, so month index 2 is written as 3; the text is
                // year-month-day without zero padding, e.g. day 5 of month index 2 gives
                // "year-3-5".
                tvDate.setText(year + "-"+ (month+1)+ "-" + dayOfMonth);
            }
        },mYear,mMonth,mDayOfMonth);
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Each request has its own code pair (0 for save, 1 for seeds, 2 for land); all
                // three failure codes just show the message object as a toast.
                switch (msg.what) {
                    case MSG_S_0:
                        CustomDialog.nativeDialogFinish(activity, "保存成功");
                        break;
                    case MSG_F_0:
                    case MSG_F_1:
                    case MSG_F_2:
                        showToast(msg.obj.toString());
                        break;
                    case MSG_S_1:
                        callBack(msg.obj);
                        break;
                    case MSG_S_2:
                        setLand(msg.obj);
                        break;
                }
                // Returning false lets the Handler's own handleMessage run after this callback, as
                // Handler.Callback defines.
                return false;
            }
        });
    }

    private void setLand(Object obj){
        final List<LandVO> landList;
        // The picker is built even when parsing the landParcelInfoVOList array yields null or an
        // empty list, which is why the listener checks the list before indexing it.
        landList = FastJsonUtil.getListBean(obj.toString(), "landParcelInfoVOList", LandVO.class);
        pvLand = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (landList == null || landList.size() == 0) {
                    showToast("正在获取地块，请稍候重试");
                    return;
                }
                // options1 indexes landList, so the shown text and the stored parcel id always
                // come from the same entry.
                tvLand.setText(landList.get(options1).getPickerViewText());
                landParcelInfoId = landList.get(options1).getLandParcelId();
            }
        })
                .setTitleText("地块").setSubCalSize(16).setLineSpacingMultiplier(1.5f)//分割线的间距
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18).setSelectOptions(0)
                .build();
        pvLand.setPicker(landList);
    }

    @Override
    public void callBack(Object object) {
        final List<SeedVO> voList;
        // Same flow as setLand but for crops, read from the array under "list"; this override is
        // reached from the MSG_S_1 reply.
        voList = FastJsonUtil.getListBean(object.toString(), "list", SeedVO.class);
        pvName = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (voList == null || voList.size() == 0) {
                    showToast("正在获取作物，请稍候重试");
                    return;
                }
                tvName.setText(voList.get(options1).getPickerViewText());
                // The crop id kept here is what save sends as cropId.
                cropId = voList.get(options1).getId();
            }
        })
                .setTitleText("作物").setSubCalSize(16).setLineSpacingMultiplier(1.5f)//分割线的间距
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18).setSelectOptions(0)
                .build();
        pvName.setPicker(voList);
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
        // Hides the soft keyboard before any picker, dialog or save request proceeds.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.layout_date:
                pvDate.show();
                break;
            case R.id.layout_land:
                // Null means the land list reply has not been handled yet; after a failed request
                // it stays null, so only the toast shows.
                if (pvLand != null) {
                    pvLand.show();
                } else {
                    showToast("正在获取地块");
                }
                break;
            case R.id.layout_name:
                if (pvName != null) {
                    pvName.show();
                } else {
                    showToast("正在获取作物");
                }
                break;
            case R.id.bt_save:
                save();
                break;
        }
    }

    private void save(){
        // Checks run in on-screen order and stop at the first empty field, so only one prompt
        // shows per tap. The parcel and crop ids are not checked themselves; they are filled by
        // the same picker callbacks that fill tvLand and tvName.
        if(StringUtil.isTextEmpty(tvDate)){
            showToast("请选择日期");
            return;
        }else if(StringUtil.isTextEmpty(tvLand)){
            showToast("请选择地块");
            return;
        }else if(StringUtil.isTextEmpty(tvName)){
            showToast("请选择作物");
            return;
        }else if(StringUtil.isTextEmpty(etNumArea)){
            showToast("请填写亩数");
            return;
        }else if(StringUtil.isTextEmpty(etWeight)){
            showToast("请填写重量");
            return;
        }else if(StringUtil.isTextEmpty(etPackagingType)){
            showToast("请填写包装规格");
            return;
        }else if(StringUtil.isTextEmpty(etBatch)){
            showToast("请填写批次");
            return;
        }else if(StringUtil.isTextEmpty(etMember)) {
            showToast("请填写社员");
            return;
        }
        HttpParams params = new HttpParams();
        // enterpriseId, resNo and userAccId come from stored AdminXML values; resNo is the value
        // ManagementDetailsActivity writes before opening this screen.
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        params.put("userAccId", AdminXML.getUserAccId(activity));
        params.put("dateTime", tvDate.getText().toString());
        params.put("landParcelInfoId", landParcelInfoId);
        params.put("cropId", cropId);
        params.put("muNumber", etNumArea.getText().toString());
        params.put("weight", etWeight.getText().toString());
        params.put("packingSize", etPackagingType.getText().toString());
        params.put("batchNo", etBatch.getText().toString());
        params.put("member", etMember.getText().toString());
        // The third argument is the progress text. Success arrives as MSG_S_0, which shows the
        // save-success dialog, and failure as MSG_F_0, which shows a toast.
        OkHttpUtil.post(activity, "https://api.example/agsrv/recovery/saveRecovery", "正在保存", params, mHandler,
                MSG_S_0, MSG_F_0);
    }

    private void getSeedList(){
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        // Requests the crop list with type fixed at "0" and an empty progress text; the reply goes
        // to callBack via MSG_S_1.
        params.put("type","0");
        OkHttpUtil.post(activity, "https://api.example/agsrv/seed/getSeedList", "", params, mHandler,
                MSG_S_1, MSG_F_1);
    }



    /**
     * Fetches all land parcels for the enterprise; the reply goes to setLand via MSG_S_2.
     */
    private void getLandList() {
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        OkHttpUtil.post(activity, "https://api.example/agsrv/landparcelinfo/getAllLandParcelInfo", "", params, mHandler,
                MSG_S_2, MSG_F_2);
    }

}
