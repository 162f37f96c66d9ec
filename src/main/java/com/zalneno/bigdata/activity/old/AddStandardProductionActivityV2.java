/*
 * Builds a planting-plan form from a crop planting standard, either creating a plan from a passed
 * ProductStandardVO or editing one from a passed ProductPlanListVO. initMember starts the options
 * and land-parcel requests, then builds the two-level stage picker from whichever entity arrived.
 * Replies come back through mHandler: the land reply builds the land picker, and a successful save
 * closes the selection screens. next checks the form and sends the ids held in the fields, which
 * the pickers and setView fill in, to BusinessPlan.addPlan.
 */
package com.zalneno.bigdata.activity.old;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessPlan;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.LandVO;
import com.zalneno.bigdata.entity.PlanOptsOrgVO;
import com.zalneno.bigdata.entity.ProductPlanListVO;
import com.zalneno.bigdata.entity.ProductStandardVO;
import com.zalneno.bigdata.toolkit.ActivityTaskManager;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.AdminXML;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 根据作物种植标准新增或编辑种植计划
 */
public class AddStandardProductionActivityV2 extends BaseActivity {

    TextView tvTimeOrType;
    TextView tvTime;
    RelativeLayout layoutTime;
    TextView tv1;
    EditText etArea;
    RelativeLayout layoutArea;
    Button btNext;
    TextView tvStage;
    RelativeLayout layoutStage;
    TextView tvLand;
    RelativeLayout layoutLand;
    /**
     * Form values and ids sent by next; each starts empty, and an empty value goes to addPlan
     * as-is when no picker or setView has filled it.
     */
    private String seedDate = "";
    private String plantSize = "";
    private String suitOrgId = "";
    private String productStandardId = "";
    private String farmOperationId = "";
    /**
     * Filled only by setView, so a plan built from a ProductStandardVO is submitted with an empty
     * plan id.
     */
    private String planId = "";//计划Id
    private String landId = "";//地块Id

    /**
     * Today's date, refreshed on every showDatePicker call and used only as the dialog's starting
     * date.
     */
    private int mYear;
    private int mMonth;
    private int mDayOfMonth;

    private ProductStandardVO productStandardVO;
    private OptionsPickerView pvStage;
    //订单来源
    private List<PlanOptsOrgVO> orgList = new ArrayList<>();
    //地块选择
    private OptionsPickerView pvLand;
    /**
     * Stays null until the land reply reaches setLand, which is why the land row checks it before
     * showing pvLand.
     */
    private List<LandVO> landList;

    private ProductPlanListVO vo = null;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_add_standard_production_v2);
        setTitle("获取作物种植标准");

    }

    @Override
    public void initMember() {
        // Both network calls start before the pickers are built, and their replies arrive later on
        // mHandler, so land selection is unavailable until setLand runs.
        BusinessPlan.getOpts(this,mHandler);
        getLandList();

        // The ProductPlanListVO extra wins over ProductStandardVO; when it is present but null,
        // neither setView nor the stage picker runs.
        if(getIntent().hasExtra("ProductPlanListVO")){//判断返回的是哪个实体
            vo = (ProductPlanListVO)getIntent().getSerializableExtra("ProductPlanListVO");
            if(vo != null){
                setView();
            }
        }else {
            productStandardVO = (ProductStandardVO) getIntent().getSerializableExtra("ProductStandardVO");
            productStandardId = productStandardVO.getId();


            // One second-level list per phase, so the picker's second column index matches the
            // phase index; for phases A with 2 operations, B with null and C with 1, the lists are
            // [2 items], [], [1 item].
            List<List<ProductStandardVO.PhaseMsgInfosBean.FarmOperationBean>> farmOperationBeanList = new ArrayList<>();
            for (int i = 0; i < productStandardVO.getPhaseMsgInfos().size(); i++) {
                //由于phaseMsgInfos有显示为0的阶段并却实际没有数据，在这里补空列表以保持与阶段对齐
                if (productStandardVO.getPhaseMsgInfos().get(i).getFarmOperation() != null)
                    farmOperationBeanList.add(productStandardVO.getPhaseMsgInfos().get(i).getFarmOperation());
                else
                    farmOperationBeanList.add(new ArrayList<ProductStandardVO.PhaseMsgInfosBean.FarmOperationBean>());
            }

            pvStage = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    if (productStandardVO.getPhaseMsgInfos().get(options1).getFarmOperation() == null
                            || productStandardVO.getPhaseMsgInfos().get(options1).getFarmOperation().isEmpty())
                        return;
                    String tx = productStandardVO.getPhaseMsgInfos().get(options1).getPhaseName()
                            + "-" + productStandardVO.getPhaseMsgInfos().get(options1).getFarmOperation().get(option2).getFarmName();

                    // The operation id is what addPlan sends, while the combined phase-operation
                    // text only feeds the isTextEmpty check in next.
                    farmOperationId = productStandardVO.getPhaseMsgInfos().get(options1).getFarmOperation().get(option2).getId();

                    tvStage.setText(tx);
                }
            })
                    .setSubCalSize(16)
                    .setLineSpacingMultiplier(1.5f)
                    .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(18)
                    .setSelectOptions(0)
                    .build();
            pvStage.setPicker(productStandardVO.getPhaseMsgInfos(), farmOperationBeanList);
        }
    }

    //使用ProductPlanList更新View
    private void setView() {
        // Edit path: keeps the existing plan, standard and operation ids so that submitting
        // without touching the pickers resubmits the same selection.
        planId = vo.getId();
        productStandardId = vo.getProductStandard().getId();
        farmOperationId = vo.getFarmOperation().getId();

        // Shows the saved stage in the same "phase-operation" form that the picker listener
        // writes.
        tvStage.setText(vo.getPhaseMsgInfo().getPhaseName()+"-"+vo.getFarmOperation().getFarmName());

        List<List<ProductPlanListVO.FarmOperationBean>> farmOperationBeanList = new ArrayList<>();
        // Same padding as in initMember, here over the standard nested in the plan, so the second
        // column stays aligned with the phases.
        for (int i = 0; i < vo.getProductStandard().getPhaseMsgInfos().size(); i++) {
            //由于phaseMsgInfos有显示为0的阶段并却实际没有数据，在这里补空列表以保持与阶段对齐
            if (vo.getProductStandard().getPhaseMsgInfos().get(i).getFarmOperation() != null)
                farmOperationBeanList.add(vo.getProductStandard().getPhaseMsgInfos().get(i).getFarmOperation());
            else
                farmOperationBeanList.add(new ArrayList<ProductPlanListVO.FarmOperationBean>());
        }

        pvStage = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (vo.getProductStandard().getPhaseMsgInfos().get(options1).getFarmOperation() == null
                        || vo.getProductStandard().getPhaseMsgInfos().get(options1).getFarmOperation().isEmpty())
                    return;
                String tx = vo.getProductStandard().getPhaseMsgInfos().get(options1).getPhaseName()
                        + "-" + vo.getProductStandard().getPhaseMsgInfos().get(options1).getFarmOperation().get(option2).getFarmName();

                farmOperationId = vo.getProductStandard().getPhaseMsgInfos().get(options1).getFarmOperation().get(option2).getId();

                tvStage.setText(tx);
            }
        })
                .setSubCalSize(16)
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        pvStage.setPicker(vo.getProductStandard().getPhaseMsgInfos(), farmOperationBeanList);


        // The saved date is formatted with DateStyle.YYYY_MM_DD, while dates picked in
        // showDatePicker are written without zero padding.
        tvTime.setText(DateUtil.getDate(vo.getSeedDate(), DateStyle.YYYY_MM_DD));
        // Appending an empty string passes a String to setText whatever the numeric type of the
        // size.
        etArea.setText(vo.getPlantSize()+"");
        // A plan without a land parcel leaves landId empty and the land row blank.
        if(vo.getLandParcelInfo() != null){
            landId = vo.getLandParcelInfo().getId();
            tvLand.setText(vo.getLandParcelInfo().getLandParcelName());
        }


    }

    private void setLand(Object obj) {
        // Parses the list under the "landParcelInfoVOList" key of the reply body; the picker shows
        // one column of these parcels.
        landList = FastJsonUtil.getListBean(obj.toString(), "landParcelInfoVOList", LandVO.class);
        pvLand = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvLand.setText(landList.get(options1).getPickerViewText());
                // The land id here comes from getLandParcelId, while setView takes it from the
                // parcel info's getId.
                landId = landList.get(options1).getLandParcelId();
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
    public void addListener() {

    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // MSG_S_2 is the success code passed by getLandList; its failure code MSG_F_2 has
                // no case, so a failed land request leaves landList null.
                switch (msg.what) {
                    case MSG_S_2:
                        setLand(msg.obj);
                        break;
                    case MSG.MSG_ADD_PLAN_SUCCESS:
                        showToast("新增成功");

                        // Removes the earlier selection screens from the task stack before
                        // reopening the plan list, so going back does not return to a stale
                        // selection flow.
                        ActivityTaskManager.getInstance().closeActivity(StandardProductionActivity.class);
                        ActivityTaskManager.getInstance().closeActivity(SelectProductionDetailActivity.class);
                        ActivityTaskManager.getInstance().closeActivity(SelectProductionActivityV2.class);

                        GotoUtil.gotoActivity(AddStandardProductionActivityV2.this,StandardProductionActivity.class,true);
                        break;
                    case MSG.MSG_ADD_PLAN_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_GET_PLAN_OPTS_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_PLAN_OPTS_FIELD:
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Hides the soft keyboard first so the area field's keyboard does not cover a picker or
     * dialog.
     */
    public void onViewClicked(View view) {
        hideKeyboard();

        switch (view.getId()) {
            case R.id.layout_time:
                showDatePicker();
                break;
            // Tapping the area row does nothing here; the EditText takes the input itself.
            case R.id.layout_area:
                break;
            case R.id.layout_stage:
                pvStage.show();
                break;
            case R.id.layout_land:
                // Shows the land picker only after setLand has loaded at least one parcel;
                // otherwise a toast says that the parcels are still loading.
                if(landList != null && landList.size() > 0)
                    pvLand.show();
                else
                    showToast("正在获取地块");
                break;
            case R.id.bt_next:
                next();
                break;
        }
    }

    private void next() {

        // Checks run in order: date, then area, then stage, and each stops at the first empty
        // value with its own toast. The land choice is not checked, so landId can be sent empty.
        seedDate = tvTime.getText().toString();
        if (StringUtil.isStrEmpty(seedDate)) {
            showToast("请选择播种时间");
            return;
        }
        plantSize = etArea.getText().toString();
        if (StringUtil.isStrEmpty(plantSize)) {
            showToast("请填写面积");
            return;
        }
        // The stage check reads the label rather than farmOperationId, so a stage filled in by
        // setView passes without opening the picker.
        if(StringUtil.isTextEmpty(tvStage)){
            showToast("请选择作物阶段");
            return;
        }

        BusinessPlan.addPlan(this,planId,seedDate,plantSize,suitOrgId,productStandardId,farmOperationId,landId,mHandler);

    }

    /**
     * 显示日期选择框
     */
    private void showDatePicker() {
        // The dialog always opens on today's date, not on a date picked earlier.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDayOfMonth = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {

                        // DatePicker months start at 0, hence the +1; month index 8 with day 5
                        // gives year-9-5, with no zero padding.
                        String selectDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                        tvTime.setText(selectDate);
                    }
                }, mYear, mMonth, mDayOfMonth);
        datePickerDialog.show();
    }

    private void getLandList() {
        // The enterprise id and resNo come from AdminXML; the reply goes to mHandler as MSG_S_2 on
        // success or MSG_F_2 on failure.
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));//企业ID
        params.put("resNo", AdminXML.getResNo(activity));
        OkHttpUtil.post(activity, "https://ags.example/agsrv/landparcelinfo/getAllLandParcelInfo", "", params,
                mHandler, MSG_S_2, MSG_F_2);
    }

}
