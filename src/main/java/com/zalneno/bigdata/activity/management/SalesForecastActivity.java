/*
 * Runs the sales estimate screen: the user picks a crop and one of its varieties and enters an
 * area, and the server returns projected output and expected sales. initMember requests the seed
 * list and shows today's date. The reply arrives on mHandler, and callBack turns it into two
 * OptionsPickerView instances that share one variety list. Picking a crop refills that list and
 * clears any earlier variety, standard figures and result, while picking a variety stores
 * varietyId. result() checks the form and posts it, and the handler reveals layoutResult when a
 * SalesEstimateVO comes back.
 */
package com.zalneno.bigdata.activity.management;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.SalesEstimateVO;
import com.zalneno.bigdata.entity.SeedVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.AdminXML;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SalesForecastActivity extends BaseActivity {

    TextView tvDate;
    TextView tvName;
    TextView tvVariety;
    EditText etArea;
    TextView tvName2;
    TextView tvStandardOutput;
    TextView tvStandardPrice;
    TextView tvForecastOutput;
    TextView tvForecastPrice;
    LinearLayout layoutResult;

    private OptionsPickerView pvName, pvVariety;       //作物和品种选择器

    private int mYear;    //当前日期的年份
    private int mMonth;    //月份，从0开始
    private int mDayOfMonth;  //日

    /**
     * Holds the id of the chosen variety and is sent as varietyId; it is reset to "" whenever a
     * new crop is picked, and result() checks the variety label rather than this field.
     */
    private String varietyId = "";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_sales_forecast);
        setTitle("销售预估");
    }

    @Override
    public void initMember() {
        // The seed request goes out first and its reply comes back through mHandler; until then
        // pvName stays null, so tapping the crop row only shows a toast.
        getSeedList();
        //获取当前日期信息
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // The month is shifted by one for display, so index 2 prints as 3, and no part of the date
        // is zero-padded.
        tvDate.setText(mYear + "-" + (mMonth + 1) + "-" + mDayOfMonth);
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        // Handler(Callback) binds to the calling thread's Looper; the branches below update views,
        // so that thread must be the UI thread.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // These codes are the ones passed to OkHttpUtil.post: 1002 is the forecast reply,
                // 1001 and 1003 carry a message to show, and 1004 is the seed list.
                switch (msg.what) {
                    case MSG_F_0:
                    case MSG_F_1:
                        // Both failure codes only show the message text; nothing on screen is
                        // reset.
                        showToast(msg.obj.toString());
                        break;
                    case MSG_S_0:
                        // The reply is parsed as JSON and the object under the key salesEstimateVO
                        // is mapped to SalesEstimateVO; when that yields null, the else branch
                        // shows a toast.
                        SalesEstimateVO vo = FastJsonUtil.getBean(msg.obj.toString(), "salesEstimateVO", SalesEstimateVO.class);
                        if (vo != null) {
                            // The panel stays visible until a new crop is picked, so a repeated
                            // query only overwrites the two values.
                            layoutResult.setVisibility(View.VISIBLE);
                            tvForecastOutput.setText(vo.getProjectedOutput());
                            tvForecastPrice.setText(vo.getExpectedSales());
                        } else {
                            showToast("查询异常");
                        }
                        break;

                    //种子
                    case MSG_S_1:
                        // The seed reply is passed on to callBack, which builds both pickers again
                        // each time it runs.
                        callBack(msg.obj);
                        break;
                }
                // Returning false leaves the message unconsumed, so the Handler's own
                // handleMessage also runs afterwards.
                return false;
            }
        });
    }

    @Override
    public void callBack(Object obj) {
        // voList is the array under the key list; varietyList starts empty and is the one list
        // that both listeners read and the crop listener refills, so the variety picker shows
        // nothing until a crop is chosen.
        final List<SeedVO> voList = FastJsonUtil.getListBean(obj.toString(), "list", SeedVO.class);
        final List<SeedVO> varietyList = new ArrayList<>();
        pvName = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // voList is captured when the picker is built, so a null or empty parse keeps this
                // guard firing until a later seed reply builds the pickers again.
                if (voList == null || voList.size() == 0) {
                    showToast("正在获取作物，请稍候重试");
                    return;
                }
                // After the crop label is set, the earlier variety no longer applies: its label,
                // varietyId, both standard figures and the result panel are cleared before the
                // list is refilled.
                tvName.setText(voList.get(options1).getPickerViewText());

                //改变品种列表
                tvVariety.setText("");
                varietyId = "";
                tvStandardOutput.setText("");
                tvStandardPrice.setText("");
                layoutResult.setVisibility(View.GONE);

                // The list is cleared and refilled in place rather than replaced, because both
                // listeners hold this same object; choosing a crop with three varieties, for
                // example, leaves exactly those three here.
                varietyList.clear();
                for (int i = 0; i < voList.get(options1).getVariety().size(); i++) {
                    varietyList.add(voList.get(options1).getVariety().get(i));
                }
                // pvVariety is built later in this method, but this listener runs only after a
                // user selection, by which time both pickers exist.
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

        pvVariety = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes varietyList. A chosen crop may have no varieties, so the list
                // can still be empty here.
                if (varietyList.isEmpty()) {
                    return;
                }
                tvVariety.setText(varietyList.get(options1).getPickerViewText());
                // varietyId is taken from the same entry as the label, so the request in result()
                // matches the variety the user sees.
                varietyId = varietyList.get(options1).getId();
                tvStandardOutput.setText(varietyList.get(options1).getStandardOutput());
                tvStandardPrice.setText(varietyList.get(options1).getStandardPrice());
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
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        // Every click closes the keyboard before acting, including when etArea was being edited.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.layout_name:
                if (pvName != null) {
                    pvName.show();
                } else {
                    showToast("正在获取作物");
                }
                break;
            case R.id.layout_variety:
                if (pvVariety != null) {
                    // A variety can only be picked after a crop, because until then varietyList is
                    // empty; the crop label, as judged by StringUtil.isTextEmpty, is the sign that
                    // a crop was chosen.
                    if (StringUtil.isTextEmpty(tvName)) {
                        showToast("请先选择作物");
                    } else {
                        pvVariety.show();
                    }
                } else {
                    showToast("正在获取品种");
                }
                break;
            case R.id.bt_result:
                result();
                break;
        }
    }

    //提交预测结果
    private void result() {
        // Checks run in the order crop, variety, area; the first one that fails shows its toast
        // and nothing is sent.
        if (StringUtil.isTextEmpty(tvName)) {
            showToast("请选择作物");
            return;
        }
        if (StringUtil.isTextEmpty(tvVariety)) {
            showToast("请选择品种");
            return;
        }
        if (StringUtil.isTextEmpty(etArea)) {
            showToast("请填写亩数");
            return;
        }

        HttpParams params = new HttpParams();
        // The three account values are read from AdminXML on each request.
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        params.put("userAccId", AdminXML.getUserAccId(activity));
        params.put("varietyId", varietyId);
        // The area is sent as the raw text of etArea; only emptiness is checked above, and no
        // numeric check is done here.
        params.put("muNumber", etArea.getText().toString());

        //查询销售预估
        OkHttpUtil.post(activity, "https://api.example/agsrv/salesestimate/querySalesEstimate", "正在查询", params, mHandler, MSG_S_0, MSG_F_0);
    }

    /**
     * 获取作物列表
     */
    private void getSeedList() {
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        params.put("type", "1");       //种子：1
        // The success and failure codes differ from those of the forecast request, which is how
        // the handler tells the two replies apart.
        OkHttpUtil.post(activity, "https://api.example/agsrv/seed/getSeedList", "", params, mHandler, MSG_S_1, MSG_F_1);
    }
}
