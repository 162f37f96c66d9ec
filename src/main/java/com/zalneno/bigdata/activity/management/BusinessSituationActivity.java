/*
 * Lets the user pick a start date, an end date and a crop, then fetches and shows business figures
 * for that choice. On setup it requests the crop list; that response comes back through mHandler
 * into callBack, which builds the crop picker. The query button posts the chosen dates and cropId,
 * and the success message is routed to setView, which fills the result fields and reveals the
 * result layout. Failure messages from either request are shown as a toast. The history button
 * opens a web view whose address carries the stored enterprise and user identifiers.
 */
package com.zalneno.bigdata.activity.management;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.WebViewActivity;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.BusinessAnalysisVO;
import com.zalneno.bigdata.entity.SeedVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.AdminXML;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessSituationActivity extends BaseActivity {
    /**
     * Null until the crop-list response arrives, so onViewClicked checks it before showing it.
     */
    private OptionsPickerView pvName;

    private DatePickerDialog pvDateStart;
    private DatePickerDialog pvDateEnd;

    /**
     * Today's date, used only as the initial selection of both date dialogs.
     */
    private int mYear;
    private int mMonth;
    private int mDayOfMonth;

    /**
     * Stays empty until a crop is picked; query sends it as the cropId parameter.
     */
    private String cropId = "";

    TextView tvStartDate;
    TextView tvEndDate;
    TextView tvName;
    TextView tvArea;
    TextView tvOrder;
    TextView tvOrderFinish;
    TextView tvIncome;
    TextView tvExpend;
    TextView tvProfit;
    TextView tvSeedDosage;
    TextView tvFertilizerDosage;
    TextView tvPesticideMl;
    TextView tvPesticideG;
    LinearLayout layoutResult;


    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_business_situation);
        setTitle("经营情况");
    }

    @Override
    public void initMember() {

        // getSeedList hands over mHandler as it is at this moment, so the handler must already be
        // set before initMember runs, or the crop-list response has nowhere to go.
        getSeedList();

        final Calendar calendar = Calendar.getInstance();

        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        pvDateStart = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, hence the +1; month index 0 and day 7 give
                // text like year-1-7, with no zero padding, and this text is sent unchanged as
                // startTime.
                tvStartDate.setText(year + "-" + (month+1) + "-" + dayOfMonth);
            }
        }, mYear, mMonth, mDayOfMonth);

        pvDateEnd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                tvEndDate.setText(year + "-" + (month+1) + "-" + dayOfMonth);
            }
        }, mYear, mMonth, mDayOfMonth);
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        // Both requests report back here by message code: failure codes become toasts, MSG_S_0
        // carries the query result and GET_SEED_LIST carries the crop list.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {

                switch (message.what) {
                    case MSG_F_0:
                    case MSG_F_1:
                        showToast(message.obj.toString());
                        break;
                    case MSG_S_0:
                        setView(message.obj.toString());
                        break;
                    case GET_SEED_LIST:
                        callBack(message.obj);
                        break;
                }

                // Returning false lets the Handler's own handleMessage run after this callback.
                return false;
            }
        });
    }

    /**
     * Reads the businessAnalysis object from the response JSON; if it is missing, the fields keep
     * their earlier values but the result layout is still made visible.
     */
    private void setView(String data) {

        BusinessAnalysisVO vo = FastJsonUtil.getBean(data, "businessAnalysis", BusinessAnalysisVO.class);

        if (vo != null) {
            tvArea.setText(vo.getLandArea());
            tvOrder.setText(vo.getAllocationOrders());
            tvOrderFinish.setText(vo.getCompleteOrderQuantity());
            tvIncome.setText(vo.getTotalIncome());
            tvExpend.setText(vo.getTotalPay());
            tvProfit.setText(vo.getTotalProfit());
            tvSeedDosage.setText(vo.getTotalFeedDosage());
            tvFertilizerDosage.setText(vo.getTotalFertilizerDosage());
            tvPesticideMl.setText(vo.getTotalPesticideDosageml());
            tvPesticideG.setText(vo.getTotalPesticideDosageg());
        }

        layoutResult.setVisibility(View.VISIBLE);
    }

    @Override
    public void callBack(Object object) {
        // The list comes from the response's list key and may be null or empty, which the select
        // listener guards against rather than this method.
        final List<SeedVO> voList = FastJsonUtil.getListBean(object.toString(), "list", SeedVO.class);

        // A fresh picker is built every time a crop-list response arrives, replacing any earlier
        // one.
        pvName = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (voList == null || voList.size() == 0) {
                    showToast("正在获取作物，请稍候重试");
                    return;
                }

                // options1 is the index of the chosen crop, so the shown name and cropId always
                // come from the same SeedVO.
                tvName.setText(voList.get(options1).getPickerViewText());

                cropId = voList.get(options1).getId();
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
        // Binds the view fields after super.onCreate, where the content layout is expected to be
        // set.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        // Every click first hides the keyboard, whichever control was tapped.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.layout_start_date:
                pvDateStart.show();
                break;
            case R.id.layout_end_date:
                pvDateEnd.show();
                break;
            case R.id.layout_name:
                // The crop picker exists only after the list has loaded, so an early tap shows a
                // waiting toast instead.
                if (pvName != null) {
                    pvName.show();
                } else {
                    showToast("正在获取作物");
                }
                break;
            case R.id.bt_query:
                query();
                break;
            case R.id.bt_history:
                // The target screen receives a title and a url under the key map.
                Map<String, String> map = new HashMap<>();
                map.put("title", "查询历史");
                map.put("url", getUrl());
                GotoUtil.gotoActivity(activity, WebViewActivity.class, "map", map);
                break;
        }
    }

    /**
     * Builds the history page address from the enterprise id, resNo, LOGIN and userAccId held in
     * local storage.
     */
    private String getUrl() {
        return "https://app.example/agsrv/businessanalysis/getBusinessAnalysisH5?enterpriseId="
                + AdminXML.getEnterpriseId(activity)
                + "&resNo=" + AdminXML.getResNo(activity) + "&LOGIN=" + UserXML.getLOGIN(activity)
                + "&userAccId=" + AdminXML.getUserAccId(activity);
    }

    /**
     * Checks start date, end date and crop name in that order and stops at the first empty one.
     * The crop is checked by its displayed name rather than cropId.
     */
    private void query() {
        if (StringUtil.isTextEmpty(tvStartDate)) {
            showToast("请选择开始日期");
            return;
        }

        if (StringUtil.isTextEmpty(tvEndDate)) {
            showToast("请选择结束日期");
            return;
        }

        if (StringUtil.isTextEmpty(tvName)) {
            showToast("请选择农作物");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        params.put("userAccId", AdminXML.getUserAccId(activity));
        params.put("startTime", tvStartDate.getText().toString());
        params.put("endTime", tvEndDate.getText().toString());
        params.put("cropId", cropId);

        // A success response arrives as MSG_S_0 and goes to setView, and a failure arrives as
        // MSG_F_0 and becomes a toast.
        OkHttpUtil.post(activity, "https://app.example/agsrv/businessanalysis/queryBusinessAnalysis", "正在查询",
                params, mHandler, MSG_S_0, MSG_F_0);
    }

    /**
     * Posts with type set to 0 and an empty progress message. The response is routed to callBack
     * via GET_SEED_LIST, and a failure is shown as a toast via MSG_F_1.
     */
    private void getSeedList(){
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        params.put("type", "0");

        OkHttpUtil.post(activity, "https://app.example/agsrv/seed/getSeedList", "", params, mHandler,
                GET_SEED_LIST, MSG_F_1);
    }

    /**
     * Message code the handler uses to route the crop-list response to callBack.
     */
    private static final int GET_SEED_LIST = 1004;
}
