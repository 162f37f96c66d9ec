/*
 * Shows a farming statistics form where the user picks a start and end date and then either opens
 * a web statistics page or runs a per-crop, per-operation query. initMember records today's date
 * and requests the base data. The handler sends that response to callBack, which builds the crop
 * and operation pickers. A search response goes to setData, which renders one key/value row per
 * result. The pickers write the chosen cropId and farmOperationId, and search needs both only when
 * rb_1 is not checked.
 */
package com.zalneno.bigdata.activity.management;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.WebViewActivity;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.FarmOptStatVO;
import com.zalneno.bigdata.entity.FarmRecordVarietyVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.AdminXML;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FarmingStatisticsActivity extends BaseActivity {

    TextView tvDateStart;
    RelativeLayout layoutDateStart;
    TextView tvDateEnd;
    RelativeLayout layoutDateEnd;
    RadioButton rb1;
    RadioButton rb2;
    RadioGroup radioGroup;
    TextView tvName;
    RelativeLayout layoutName;
    TextView tvOperation;
    RelativeLayout layoutOperation;
    Button btSearch;
    LinearLayout layoutSearch;
    /**
     * Today's date, captured once in initMember and used as the starting selection of every date
     * dialog; the month is zero-based as Calendar returns it.
     */
    private int mYear;
    private int mMonth;
    private int mDayOfMonth;
    private OptionsPickerView pvCrop;
    private OptionsPickerView pvOpt;
    /**
     * Replaced by callBack; the picker listeners index these lists by the selected row, so each
     * list must stay the one passed to its picker.
     */
    private List<FarmRecordVarietyVO> cropList = new ArrayList<>();
    private List<FarmRecordVarietyVO> optList = new ArrayList<>();

    /**
     * An empty string means nothing has been chosen yet; only the picker listeners set these, and
     * switching modes does not clear them.
     */
    private String cropId = "";
    private String farmOperationId = "";


    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_farming_statistics);
        setTitle("农事统计");
    }

    @Override
    public void initMember() {
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        // The request reports back through mHandler, so the handler must already exist when this
        // runs.
        getData();
    }

    @Override
    public void addListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Reads the group's checked id rather than the id argument. The rb_1 mode opens a
                // web page, so the crop and operation selectors and old results are hidden; any
                // other choice shows the selectors, and results reappear only after setData.
                if (radioGroup.getCheckedRadioButtonId() == R.id.rb_1) {
                    layoutName.setVisibility(View.GONE);
                    layoutOperation.setVisibility(View.GONE);
                    layoutSearch.setVisibility(View.GONE);
                } else {
                    layoutName.setVisibility(View.VISIBLE);
                    layoutOperation.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Code pair 0 belongs to the base data request and pair 1 to the search; on
                // failure obj carries the text that is shown as a toast. Returning false lets the
                // Handler also run its own handleMessage.
                switch (msg.what) {
                    case MSG_F_0://获取基础数据失败
                        showToast(msg.obj.toString());
                        break;
                    case MSG_S_0://获取基础数据
                        callBack(msg.obj);
                        break;
                    case MSG_F_1://查询失败
                        showToast(msg.obj.toString());
                        break;
                    case MSG_S_1://查询成功
                        setData(msg.obj);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void callBack(Object obj) {
        //作物名称
        cropList = FastJsonUtil.getListBean(obj.toString(), "cropInfoSelectVOS", FarmRecordVarietyVO.class);
        //农事操作
        optList = FastJsonUtil.getListBean(obj.toString(), "farmOperationSelectVOS", FarmRecordVarietyVO.class);

        // Only the first column is used. options1 is the row index into cropList, so choosing the
        // third row sets cropId to cropList.get(2).getId() and shows that entry's name.
        pvCrop = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                String value = cropList.get(options1).getName();
                cropId = cropList.get(options1).getId();
                tvName.setText(value);
            }
        })
                .setSubCalSize(16)
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        // The pickers exist only after base data arrives; until then onViewClicked's null checks
        // just skip showing them.
        pvCrop.setPicker(cropList);

        // Built the same way as pvCrop, but over optList, filling farmOperationId and tvOperation.
        pvOpt = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                String value = optList.get(options1).getName();
                farmOperationId = optList.get(options1).getId();
                tvOperation.setText(value);
            }
        })
                .setSubCalSize(16)
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        pvOpt.setPicker(optList);
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void setData(Object obj) {
        // A null or empty list hides the result area and shows a "no data" toast instead of
        // rendering rows.
        List<FarmOptStatVO> list = FastJsonUtil.getListBean(obj.toString(), "farmOperationStatVOS", FarmOptStatVO.class);
        if (list != null && list.size() > 0) {
            // Old rows are removed first so repeated searches replace results instead of stacking
            // them.
            layoutSearch.removeAllViews();
            layoutSearch.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                // Inflated with attachToRoot false so the row gets layoutSearch's layout params,
                // then added explicitly below.
                View view = LayoutInflater.from(activity).inflate(R.layout.view_msg_details, layoutSearch, false);
                TextView tvKey = (TextView) view.findViewById(R.id.tv_key);
                TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
                tvKey.setText(list.get(i).getName());
                tvValue.setText(list.get(i).getValue());
                layoutSearch.addView(view);
            }
        } else {
            layoutSearch.setVisibility(View.GONE);
            showToast("暂无查询数据");
        }
    }


    /**
     * Routes clicks by view id: date rows open a dialog (0 for start, 1 for end), the name and
     * operation rows open their pickers, and the button runs search.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_date_start:
                showDatePicker(0);
                break;
            case R.id.layout_date_end:
                showDatePicker(1);
                break;
            case R.id.layout_name:
                if (pvCrop != null) {
                    pvCrop.show();
                }
                break;
            case R.id.layout_operation:
                if (pvOpt != null) {
                    pvOpt.show();
                }
                break;
            case R.id.bt_search:
                search();
                break;
        }
    }

    /**
     * dateType 0 writes the start field and any other value writes the end field; every dialog
     * opens on today's date, not on a date picked earlier.
     */
    private void showDatePicker(final int dateType) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Built without zero padding: year Y with monthOfYear 0 and day 7 gives "Y-1-7",
                // and that text is sent as-is to the server.
                String time = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                if (dateType == 0) {
                    tvDateStart.setText(time);
                } else {
                    tvDateEnd.setText(time);
                }
            }
        }, mYear, mMonth, mDayOfMonth);
        datePickerDialog.show();
    }

    private void getData() {
        // The base data is scoped by the enterprise id and resNo stored through AdminXML; the
        // empty third argument is the loading text, here none.
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        OkHttpUtil.post(activity, "https://api.example/agsrv/baseDataManage/getFarmStatBaseData", "", params, mHandler, MSG_S_0, MSG_F_0);
    }

    private void search() {
        String startTime = tvDateStart.getText().toString();
        String endTime = tvDateEnd.getText().toString();
        // Dates are read back from the displayed text, so an empty label means no date was chosen;
        // the order of start and end is not checked.
        if (StringUtil.isStrEmpty(startTime)) {
            showToast("请选择开始日期");
            return;
        }
        if (StringUtil.isStrEmpty(endTime)) {
            showToast("请选择结束日期");
            return;
        }
        // In rb_1 mode only the dates matter; the crop and operation selections are ignored and
        // the statistics page opens in WebViewActivity through a map holding url and title.
        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_1) {
            //跳转网页
            Map<String, String> map = new HashMap<>();
            map.put("url", getUrl());
            map.put("title", "农事统计");
            GotoUtil.gotoActivity(activity, WebViewActivity.class, "map", map);
        } else {
            // Both selections are required only in this mode; each missing one stops the search
            // with its own toast.
            if (StringUtil.isStrEmpty(cropId)) {
                showToast("请选择作物名称");
                return;
            }
            if (StringUtil.isStrEmpty(farmOperationId)) {
                showToast("请选择农事操作");
                return;
            }
            HttpParams params = new HttpParams();
            params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
            params.put("resNo", AdminXML.getResNo(activity));
            params.put("startTime", startTime);
            params.put("endTime", endTime);
            params.put("cropId", cropId);
            params.put("farmOperationId", farmOperationId);
            // Uses the 1 code pair so the handler sends the reply to setData, with a loading text
            // shown while the request runs.
            OkHttpUtil.post(activity, "https://api.example/agsrv/farmoperationstat/farmOperationStat", "正在查询...", params, mHandler, MSG_S_1, MSG_F_1);
        }
    }

    private String getUrl() {
        // The query string is built from the stored enterprise id, resNo and LOGIN plus the two
        // date labels as shown, in the same "Y-M-D" form the dialogs write.
        return "https://api.example/agsrv/agrioperationstatismng/getAgriOperationStatisH5" + "?enterpriseId=" + AdminXML.getEnterpriseId(activity)
                + "&resNo=" + AdminXML.getResNo(activity)
                + "&LOGIN=" + UserXML.getLOGIN(activity)
                + "&startTime=" + tvDateStart.getText().toString()
                +"&endTime=" +tvDateEnd.getText().toString();
    }

}
