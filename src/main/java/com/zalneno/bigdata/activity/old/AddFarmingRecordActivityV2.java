package com.zalneno.bigdata.activity.old;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessPlan;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.AgriculturalSchemaVO;
import com.zalneno.bigdata.entity.FarmRecordVarietyVO;
import com.zalneno.bigdata.entity.FileVO;
import com.zalneno.bigdata.entity.LandVO;
import com.zalneno.bigdata.entity.OperationRecordsVO;
import com.zalneno.bigdata.entity.PlanProductVO;
import com.zalneno.bigdata.entity.SchemaJsonVO;
import com.zalneno.bigdata.entity.SchemeListVO;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.SharedPreferencesUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.AdminXML;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.okhttputils.model.HttpParams;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class AddFarmingRecordActivityV2 extends BaseActivity {
    //界面上的UI组件
    LinearLayout layoutNongyao;
    LinearLayout layoutHuafei;
    LinearLayout layoutDapeng;
    LinearLayout layoutJxsb;
    LinearLayout layoutTrp;
    LinearLayout layoutJsff;
    LinearLayout layoutCaishou;
    LinearLayout layoutJiagong;
    LinearLayout layoutDingzhi;

    RelativeLayout layoutPhenological;

    EditText etWorkTime;
    EditText etPeopleNum;
    EditText etPeopleName;
    Button btSave;
    LinearLayout showNyHf;
    LinearLayout showDapeng;
    LinearLayout showJxsb;
    LinearLayout showJsff;
    LinearLayout showJgbz;

    TextView tvWeather;
    TextView tvTime;
    TextView tvPhenological;
    EditText etMsgInfo;
    SimpleDraweeView sdvImg0;
    SimpleDraweeView sdvImg1;
    SimpleDraweeView sdvImg2;
    SimpleDraweeView sdvImg3;
    EditText etFertilizer;
    EditText etDapeng;
    EditText etJgbz;
    EditText etJsff;
    EditText etJxsb;

    TagFlowLayout flowLayout;
    RelativeLayout layoutLand;
    RelativeLayout layoutVariety;
    TextView tvLand;
    TextView tvVariety;
    EditText etMuNum;
    RelativeLayout layoutTime;
    RelativeLayout layoutWeather;

    //用于装载对象的集合
    private List<PlanProductVO.FarmOperationBean> farmList = new ArrayList<>();//果农作业实体
    private PlanProductVO planProductVO;
    private OperationRecordsVO recordVO;//农事记录实体
    private AgriculturalSchemaVO agriculturalSchemaVO;
    private List<LandVO> landList;//地块实体集合
    private List<FarmRecordVarietyVO> varietyList;//品种集合

    private String productionId = "";//计划ID（必传）
    private String operationDate = "";//日期
    private String weather = "";//天气
    private String weatherDescribe = "";//天气描述
    private String phId = "";//物候期ID
    private String phaseName = "";//物候期名称
    private String farmingOperationsimgs = "";//果农作业图片
    private String specification = "";//规格说明
    private String id = "";//记录ＩＤ
    public static final int IMAGE_ITEM_ADD = -1;//图片添加标识
    public static final int REQUEST_CODE_SELECT = 100;//图片选择标识
    private List<String> listT = new ArrayList<>();//天气字符串集合：晴，多云等
    private List<List<String>> listW = new ArrayList<>();//天气字符串集合：晴间多云北风四级
    private List<PlanProductVO.ProductStandardBean.PhaseMsgInfosBean> whList = new ArrayList<>();//物候期实体
    private List<String> emptyList = new ArrayList<>();//二级天气为空时的集合
    private String[] imgs = {"", "", "", ""};//图片数组
    private SimpleDraweeView[] sdvArray = new SimpleDraweeView[4];//图片控件数组
    private TagAdapter<PlanProductVO.FarmOperationBean> tagAdapter;//标签适配器

    private int select = 0;//用于判断时四个图片中的哪个
    private String inTime = "";//进入界面的时间
    private String faroutTime = "";//离开界面的时间
    private String outTime = "";//数据入库的时间
    private String landParcelInfoId = "";//地块Id
    private String varietyId = "";//品种Id
    private String muNumber = "";//地块面积
    private String hours = "";//作业小时
    private String peopleNum = "";//作业人数
    private String member = "";//成员
    private String schemaListStr = "";//农业方案实体
    private String farmOperationId = "";//果农作业id（必传）

    //农业方案集合
    private List<SchemeListVO> fertilizerSchemeList = new ArrayList<>();//化肥集合
    private List<SchemeListVO> pesticideSchemeList = new ArrayList<>();//农药集合
    private List<SchemeListVO> manageItemsRowsSchemeList = new ArrayList<>();//疏果+套袋集合
    private List<SchemeListVO> machineryEquipmentSchemeList = new ArrayList<>();//机械设备集合
    private List<SchemeListVO> inProductSchemeList = new ArrayList<>();//人工辅助集合
    private List<SchemeListVO> technicalMethodsSchemeList = new ArrayList<>();//技术方法集合
    private List<SchemeListVO> harvestPackagingSchemeList = new ArrayList<>();//采收包装集合
    private List<SchemeListVO> processedPackagingSchemeList = new ArrayList<>();//加工包装集合
    private List<SchemeListVO> colonizationSchemeList = new ArrayList<>();//植物生长调节剂集合
    private List<SchemaJsonVO> schemaJsonList = new ArrayList<>();//农业方案实体集合
    private boolean isRemoveAllViews = true;//加载方案后是否清空已添加的方案视图

    private OptionsPickerView pvLand;//地块ＯＰ
    private OptionsPickerView pvVariety;//品种ＯＰ
    private OptionsPickerView pvPhase;//物候期ＯＰ
    private OptionsPickerView pvWeather;//天气ＯＰ
    //农业方案的ＯＰ
    private OptionsPickerView pvHf;//化肥ＯＰ
    private OptionsPickerView pvNy;//农药ＯＰ
    private OptionsPickerView pvDp;//疏果＋套袋ＯＰ
    private OptionsPickerView pvJxsb;//机械设备ＯＰ
    private OptionsPickerView pvTrp;//人工协助ＯＰ
    private OptionsPickerView pvCs;//采收包装ＯＰ
    private OptionsPickerView pvJg;//加工包装ＯＰ
    private OptionsPickerView pvDz;//定植用ＯＰ
    private OptionsPickerView pvYm;//疫苗ＯＰ

    //日期控件
    int mYear;
    int mMonth;
    int mDayOfMonth;
    private DatePickerDialog datePickerDialog;

    //图片选择
    private ImagePicker imagePicker;

    /**
     * 未保存就离开界面时，存入一条停留时间的记录
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (StringUtil.isStrEmpty(faroutTime)) {
            outTime = DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD_EN_HH_MM_SS_EN);
            BusinessPlan.saveStayOftenInfo(this, productionId, "0", inTime, faroutTime, outTime, mHandler);
        }
    }

    @Override
    public void setLayout() {
        inTime = DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD_EN_HH_MM_SS_EN);
        setContentLayout(R.layout.activity_add_farming_record_v2);
        setTitle("新增农事记录");
        //地块选择是否可见
        if (AdminXML.getFarmOperation(activity).equals("1")) {
            layoutLand.setVisibility(View.VISIBLE);
            getLandList();
        } else {
            layoutLand.setVisibility(View.GONE);
        }
    }

    @Override
    public void initMember() {
        emptyList.add("");//二级标题为空时，会用到
        //日期初始化
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        operationDate = mYear + "-" + (mMonth + 1) + "-" + mDayOfMonth;
        tvTime.setText(operationDate);

        //天气的初始化
        String w = SharedPreferencesUtil.getValue(this, "User", "curWeather", "");
        if (!StringUtil.isStrEmpty(w)) {
            tvWeather.setText(w);
            String[] s = w.split(" ");
            weather = s[0];
            weatherDescribe = s[1];
        }
        //图片控件赋值
        sdvArray[0] = sdvImg0;
        sdvArray[1] = sdvImg1;
        sdvArray[2] = sdvImg2;
        sdvArray[3] = sdvImg3;
        //若有传值recordVO ，说明是修改现有的农事记录
        if (getIntent().hasExtra("OperationRecordsVO")) {
            recordVO = (OperationRecordsVO) getIntent().getSerializableExtra("OperationRecordsVO");
            productionId = recordVO.getProductionId();//生产计划ID
            setView();//给ｕｉ赋值
        } else if (getIntent().hasExtra("map")) {
            Map<String, String> map = (Map<String, String>) getIntent().getSerializableExtra("map");
            phaseName = map.get("phaseName");
            phId = map.get("phId");
            tvPhenological.setText(phaseName);
            productionId = map.get("productionId");
            farmOperationId = map.get("farmOptId");
            getAgriculturalSchema();
        } else {
            productionId = getIntent().getStringExtra("productionId");
        }
        getVariety();//获取品种
        BusinessPlan.productionShow(this, productionId, mHandler);
        BusinessPlan.getPesticideData(this, mHandler);
        initOptPicker();
    }

    /**
     * 获取地块信息
     */
    private void getLandList() {
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        OkHttpUtil.post(activity, "http://ags.example/agsrv/landparcelinfo/getAllLandParcelInfo", "", params,
                mHandler, 1006, 1005);
    }

    /**
     * 获取品种信息
     */
    private void getVariety() {
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        params.put("productPlanId", productionId);
        OkHttpUtil.post(activity, "http://ags.example/agsrv/baseDataManage/getFarmOperation", "", params, mHandler,
                1004, 1003);
    }

    private void setView() {
        id = recordVO.getId();
        phId = recordVO.getPhaseId();
        operationDate = recordVO.getOperationDate();
        tvTime.setText(operationDate);

        weather = recordVO.getWeather();
        weatherDescribe = recordVO.getWeatherDescribe();
        tvWeather.setText(weather + " " + weatherDescribe);

        phaseName = recordVO.getPhaseName();
        tvPhenological.setText(phaseName);
        if (recordVO.getFarmingOperationsimgs() != null && recordVO.getFarmingOperationsimgs().size() > 0) {
            for (int i = 0; i < recordVO.getFarmingOperationsimgs().size(); i++) {
                imgs[i] = recordVO.getFarmingOperationsimgs().get(i).getImage();
                FrescoUtil.showImageSmall(imgs[i], sdvArray[i]);
            }
        }

        specification = recordVO.getSpecification();
        etMsgInfo.setText(specification);

        farmOperationId = recordVO.getFarmOperationId();
        isRemoveAllViews = false;
        getAgriculturalSchema();

        tvVariety.setText(recordVO.getVarietyName());
        varietyId = recordVO.getVarietyId();
        if (recordVO.getLandId() != null && recordVO.getLandName() != null) {
            tvLand.setText(recordVO.getLandName());
            landParcelInfoId = recordVO.getLandId();
        }

        etMuNum.setText(recordVO.getMuNumber());
        etWorkTime.setText(recordVO.getHours());
        etPeopleNum.setText(recordVO.getPeopleNum());
        etPeopleName.setText(recordVO.getMember());
        modView(recordVO.getAgriculturalOperationSchemeVO());

    }


    @Override
    public void addListener() {
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                tagAdapter.setSelectedList(position);
                farmOperationId = farmList.get(position).getId();
                isRemoveAllViews = true;
                getAgriculturalSchema();
                return false;
            }
        });
    }


    /**
     * 主线程挂接点
     */
    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (isFinishing()) {
                    return;
                }
                switch (msg.what) {
                    case 1004:
                        setVariety(msg.obj);
                        break;
                    case 1006:
                        setLand(msg.obj);
                        break;

                    case 1008:
                        setScheme(msg.obj);
                        break;

                    case 9906:  //文件上传
                        dismissDialog();
                        FileVO fileVO = FastJsonUtil.getBean(msg.obj.toString(), "fileStorage", FileVO.class);
                        if (fileVO != null) {
                            imgs[select] = fileVO.getName();
                            setImageView(fileVO.getName());
                        }
                        break;
                    case 9907:   //文件上传失败
                        dismissDialog();
                        showToast("" + msg.obj.toString());
                        break;

                    case 100435:
                        callBack(msg.obj);
                        break;
                    case 100436:
                        showToast(msg.obj.toString());
                        break;

                    //此处是农事记录保存
                    case 100441://成功
                        showToast("保存成功");
                        faroutTime = DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD_EN_HH_MM_SS_EN);
                        BusinessPlan.saveStayOftenInfo(AddFarmingRecordActivityV2.this, productionId, "0",
                                inTime, faroutTime, outTime, mHandler);
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case 100442:
                        showToast(msg.obj.toString());
                        break;

                }
            }
        };
    }


    /**
     * 解析工农事记录选择方案列表
     *
     * @param object
     */
    private void setScheme(Object object) {
        agriculturalSchemaVO = FastJsonUtil.getBean(object.toString(), "agriculturalSchema", AgriculturalSchemaVO.class);
        if (agriculturalSchemaVO != null) {
            fertilizerSchemeList = agriculturalSchemaVO.getFertilizerSchemeList();
            pesticideSchemeList = agriculturalSchemaVO.getPesticideSchemeList();
            manageItemsRowsSchemeList = agriculturalSchemaVO.getManageItemsRowsSchemeList();
            machineryEquipmentSchemeList = agriculturalSchemaVO.getMachineryEquipmentSchemeList();
            inProductSchemeList = agriculturalSchemaVO.getInProductSchemeList();
            technicalMethodsSchemeList = agriculturalSchemaVO.getTechnicalMethodsSchemeList();
            harvestPackagingSchemeList = agriculturalSchemaVO.getHarvestPackagingSchemeList();
            processedPackagingSchemeList = agriculturalSchemaVO.getProcessedPackagingSchemeList();
            colonizationSchemeList = agriculturalSchemaVO.getColonizationSchemeList();


            if (fertilizerSchemeList != null && fertilizerSchemeList.size() > 0)
                pvHf.setPicker(fertilizerSchemeList);
            if (pesticideSchemeList != null && pesticideSchemeList.size() > 0)
                pvNy.setPicker(pesticideSchemeList);
            if (machineryEquipmentSchemeList != null && machineryEquipmentSchemeList.size() > 0)
                pvJxsb.setPicker(machineryEquipmentSchemeList);
            if (inProductSchemeList != null && inProductSchemeList.size() > 0)
                pvTrp.setPicker(inProductSchemeList);
            if (colonizationSchemeList != null && colonizationSchemeList.size() > 0)
                pvDz.setPicker(colonizationSchemeList);

            if (technicalMethodsSchemeList != null && technicalMethodsSchemeList.size() > 0) {
                pvYm.setPicker(technicalMethodsSchemeList);
            }
            if (harvestPackagingSchemeList != null && harvestPackagingSchemeList.size() > 0)
                pvCs.setPicker(harvestPackagingSchemeList);
            if (processedPackagingSchemeList != null && processedPackagingSchemeList.size() > 0)
                pvJg.setPicker(processedPackagingSchemeList);
        }


        if (isRemoveAllViews) {
            layoutNongyao.removeAllViews();
            layoutHuafei.removeAllViews();
            layoutDapeng.removeAllViews();
            layoutJxsb.removeAllViews();
            layoutTrp.removeAllViews();
            layoutJsff.removeAllViews();
            layoutCaishou.removeAllViews();
            layoutJiagong.removeAllViews();
            if (fertilizerSchemeList != null && fertilizerSchemeList.size() > 0) {
                showNyHf.setVisibility(View.VISIBLE);
            } else if (pesticideSchemeList != null && pesticideSchemeList.size() > 0) {
                showNyHf.setVisibility(View.VISIBLE);
            } else {
                showNyHf.setVisibility(View.GONE);
            }
            if (manageItemsRowsSchemeList != null && manageItemsRowsSchemeList.size() > 0) {
                pvDp.setPicker(manageItemsRowsSchemeList);
                showDapeng.setVisibility(View.VISIBLE);
            } else {
                showDapeng.setVisibility(View.GONE);
            }
            if (machineryEquipmentSchemeList != null && machineryEquipmentSchemeList.size() > 0) {
                showJxsb.setVisibility(View.VISIBLE);
            } else if (inProductSchemeList != null && inProductSchemeList.size() > 0) {
                showJxsb.setVisibility(View.VISIBLE);
            } else {
                showJxsb.setVisibility(View.GONE);
            }
            if (technicalMethodsSchemeList != null && technicalMethodsSchemeList.size() > 0) {
                showJsff.setVisibility(View.VISIBLE);
            } else if (colonizationSchemeList != null && colonizationSchemeList.size() > 0) {
                showJsff.setVisibility(View.VISIBLE);
            } else {
                showJsff.setVisibility(View.GONE);
            }
            if (harvestPackagingSchemeList != null && harvestPackagingSchemeList.size() > 0) {
                showJgbz.setVisibility(View.VISIBLE);
            } else if (processedPackagingSchemeList != null && processedPackagingSchemeList.size() > 0) {
                showJgbz.setVisibility(View.VISIBLE);
            } else {
                showJgbz.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 对品种集合进行数据解析，并生成选项框
     *
     * @param object
     */
    private void setVariety(Object object) {
        varietyList = FastJsonUtil.getListBean(object.toString(), "varieties", FarmRecordVarietyVO.class);
        pvVariety = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {//返回的分别是三个级别的选中位置
                tvVariety.setText(varietyList.get(options1).getPickerViewText());
                varietyId = varietyList.get(options1).getId();
            }
        }).setTitleText("品种")
                .setSubCalSize(16)
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setSelectOptions(0)//默认选中第一项
                .build();
        pvVariety.setPicker(varietyList);
    }

}
