/*
 * Records one seedling-raising work entry: a form of dates, land parcel, crop, variety and work
 * counts that is checked and posted to the server. Start-up posts two requests, for the seed list
 * and the land list, and their replies come back through mHandler to build the crop, variety and
 * land option pickers. Picker callbacks fill the visible text and the id fields cropId, varietyId
 * and landParcelInfoId, which save later reads; the crop picker also refills the list the variety
 * picker shows. onViewClicked routes every tap, and save validates the fields in form order before
 * posting.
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

//育苗
public class GrowSeedActivity extends BaseActivity {

    /**
     * Assigned by the generated binder through ButterKnife.bind in onCreate, so they need package
     * access, and they are null before that call and after unbind.
     */
    TextView tvDate;
    TextView tvLand;
    TextView tvName;
    TextView tvVariety;
    EditText etNumBags;
    EditText etNumHole;
    EditText etNumGrow;
    EditText etNumPeople;
    EditText etWorkTime;
    TextView tvGrowTime;
    EditText etMember;

    /**
     * The three option pickers stay null until their server reply arrives; onViewClicked checks
     * for this and shows a waiting toast instead.
     */
    private OptionsPickerView pvName;
    private OptionsPickerView pvVariety;
    private OptionsPickerView pvLand;
    /**
     * Both date dialogs are built in initMember and opened without a null check, so initMember
     * must run before any tap reaches onViewClicked.
     */
    private DatePickerDialog pvDate;
    private DatePickerDialog dateGrowTime;

    /**
     * Ids start empty and are only set by picker selections; save sends them as they stand and
     * checks the matching text views, not these strings.
     */
    private String cropId = "";         //作物名称id
    private String varietyId = "";      //品种id
    private String landParcelInfoId=""; //地块id

    //当前日期
    private int mYear;
    /**
     * Holds Calendar.MONTH, which counts from 0; DatePickerDialog takes the same 0-based month, so
     * it is passed on unchanged.
     */
    private int mMonth;
    private int mDayOfMonth;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_grow_seed);
        setTitle("育苗");
    }

    @Override
    public void initMember() {
        // Both requests name mHandler as their reply target, so setHandler must have assigned it
        // before this runs.
        getSeedList();
        getLandList();
        //获取当前日期
        final Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        //日期选择器
        pvDate = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is 0-based, hence the +1: the fifth of March arrives as
                        // month 2, day 5 and shows as year-3-5, with no zero padding. This text is
                        // what save sends as operationDate.
                        tvDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, mYear, mMonth, mDayOfMonth);
        dateGrowTime = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // Same format as the operation date; this text becomes emergenceDate in
                        // save.
                        tvGrowTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, mYear, mMonth, mDayOfMonth);
    }

    @Override
    public void addListener() {
    }

    @Override
    public void setHandler() {
        // Codes match the success/failure pairs passed to OkHttpUtil.post: 1004/1003 for the seed
        // list, 1006/1005 for the land list, 1002/1001 for save. The failures 1001, 1003 and 1005
        // all show their message as a toast.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_F_0:
                    case MSG_F_1:
                    case MSG_F_2:
                        showToast(msg.obj.toString());
                        break;
                    // MSG_S_1 carries the seed list reply and MSG_S_2 the land list reply; each
                    // one rebuilds its pickers from scratch.
                    case MSG_S_1:
                        callBack(msg.obj);
                        break;
                    case MSG_S_0:
                        // The save reply's content is not read; only its success code leads to the
                        // dialog.
                        CustomDialog.nativeDialogFinish(activity, "保存成功");
                        break;
                    case MSG_S_2:
                        setLand(msg.obj);
                        break;
                }
                // Returning false lets the Handler fall back to its own handleMessage, which does
                // nothing in a plain Handler.
                return false;
            }
        });
    }

    private void setLand( Object obj) {
        // Reads the JSON array under landParcelInfoVOList; every reply makes a new pvLand,
        // replacing any earlier one.
        final List<LandVO> landList = FastJsonUtil.getListBean(obj.toString(), "landParcelInfoVOList", LandVO.class);
        pvLand = new OptionsPickerView
                .Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // pvLand exists even when the reply held no parcels, so onViewClicked can
                        // still open it; this guard keeps get(options1) from running on an empty
                        // or null list.
                        if (landList == null || landList.size() == 0) {
                            showToast("正在获取地块，请稍候重试");
                            return;
                        }
                        // options1 is the row picked in the first column; the label and the id
                        // come from the same item, so tvLand and landParcelInfoId stay in step.
                        tvLand.setText(landList.get(options1).getPickerViewText());
                        landParcelInfoId=landList.get(options1).getLandParcelId();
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

    /**
     * 服务器返回数据
     */
    @Override
    public void callBack(Object object) {
        // voList comes from the array under list; varietyList is a single list shared by both
        // pickers and refilled in place whenever a crop is chosen.
        final List<SeedVO> voList = FastJsonUtil.getListBean(object.toString(), "list", SeedVO.class);
        final List<SeedVO> varietyList = new ArrayList<>();
        pvName = new OptionsPickerView
                .Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        if (voList==null||voList.size()==0){
                            showToast("正在获取作物，请稍候重试");
                            return;
                        }
                        tvName.setText(voList.get(options1).getPickerViewText());   //设置作物
                        // Picking a crop clears the variety text and id together, so save's check
                        // on tvVariety forces a new variety choice for the new crop. For example,
                        // choosing the crop in row 2 copies row 2's varieties into varietyList and
                        // hands the list to pvVariety again.
                        tvVariety.setText("");
                        cropId = voList.get(options1).getId();
                        varietyId = "";
                        varietyList.clear();
                        for (int i = 0; i < voList.get(options1).getVariety().size(); i++) {  //加载品种
                            varietyList.add(voList.get(options1).getVariety().get(i));
                        }
                        // pvVariety is built below this listener but before any selection can
                        // fire, so it is already set here; calling setPicker again makes the
                        // picker show the new contents.
                        pvVariety.setPicker(varietyList);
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
        pvVariety = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // A crop with no varieties leaves varietyList empty, and this return keeps
                        // tvVariety and varietyId blank.
                        if (varietyList.isEmpty()) {
                            return;
                        }
                        tvVariety.setText(varietyList.get(options1).getPickerViewText());   //设置品种
                        varietyId = varietyList.get(options1).getId();
                    }
                })
                .setTitleText("品种")
                .setSubCalSize(16)
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)

                .setSelectOptions(0)
                .build();
        pvVariety.setPicker(varietyList);
    }

    @Override
    public void rightOnClick() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind searches this activity's window for the views, so it has to follow whatever sets
        // the content layout.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        // The keyboard is hidden first so it does not cover the dialog or picker that opens next.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.layout_date:
                pvDate.show();
                break;
            case R.id.layout_grow_time:
                dateGrowTime.show();
                break;
            case R.id.layout_name: //作物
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
            case R.id.layout_variety://品种
                if (pvVariety != null) {
                    // The variety list is filled only by a crop choice, so the variety picker
                    // stays blocked until tvName has text.
                    if (StringUtil.isTextEmpty(tvName)) {
                        showToast("请先选择作物");
                    } else {
                        pvVariety.show();
                    }
                } else {
                    showToast("正在获取品种");
                }
                break;
            case R.id.bt_save:
                save();
                break;
        }
    }

    private void save() {
        // Checks run in form order and stop at the first gap with one toast; the request is built
        // only when all eleven pass. Number fields are sent as the raw typed text, unparsed.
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
        if (StringUtil.isTextEmpty(etNumBags)) {
            showToast("请填写袋数");
            return;
        }
        if (StringUtil.isTextEmpty(etNumHole)) {
            showToast("请填写穴盘");
            return;
        }
        if (StringUtil.isTextEmpty(etNumGrow)) {
            showToast("请填写育苗数");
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
        if (StringUtil.isTextEmpty(tvGrowTime)) {
            showToast("请选择出苗时间");
            return;
        }
        if (StringUtil.isTextEmpty(etMember)) {
            showToast("请填写社员");
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Account values come from AdminXML on each request, alongside the form fields and the
        // stored ids.
        httpParams.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        httpParams.put("resNo", AdminXML.getResNo(activity));
        httpParams.put("userAccId", AdminXML.getUserAccId(activity));
        httpParams.put("operationDate", tvDate.getText().toString());
        httpParams.put("landParcelInfoId", landParcelInfoId);
        httpParams.put("cropId", cropId);
        httpParams.put("varietyId", varietyId);
        httpParams.put("bagNumber", etNumBags.getText().toString());
        httpParams.put("acupointPlate", etNumHole.getText().toString());
        httpParams.put("seedlingNumber", etNumGrow.getText().toString());
        httpParams.put("peopleNumber", etNumPeople.getText().toString());
        httpParams.put("hours", etWorkTime.getText().toString());
        httpParams.put("emergenceDate", tvGrowTime.getText().toString());
        httpParams.put("member", etMember.getText().toString());

        String url = "https://ags.example/agsrv/farmoperation/saveSeedling";
        // The reply comes back on mHandler as MSG_S_0 or MSG_F_0, with "正在保存" as the progress
        // text; the form is not cleared here.
        OkHttpUtil.post(activity, url, "正在保存", httpParams, mHandler,
                MSG_S_0, MSG_F_0);
    }
    /**
     * 获取种子
     */
    private void getSeedList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        httpParams.put("resNo", AdminXML.getResNo(activity));
        // Unlike the land request, this one adds type=1 to the shared enterprise and resNo
        // parameters.
        httpParams.put("type", "1");
        String url = "https://ags.example/agsrv/seed/getSeedList";
        OkHttpUtil.post(activity, url, "", httpParams, mHandler,
                MSG_S_1, MSG_F_1);
    }
    //获取所有土地
    private void getLandList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        httpParams.put("resNo", AdminXML.getResNo(activity));
        String url = "https://ags.example/agsrv/landparcelinfo/getAllLandParcelInfo";
        // Both list requests pass an empty progress text, unlike save; this reply arrives as
        // MSG_S_2 or MSG_F_2.
        OkHttpUtil.post(activity, url, "", httpParams, mHandler,
                MSG_S_2, MSG_F_2);
    }
}
