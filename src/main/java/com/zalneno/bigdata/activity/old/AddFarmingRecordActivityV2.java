/*
 * Builds and submits one farming operation record for a production plan, either a new record or a
 * saved one opened for editing. initMember picks the entry mode and fires HTTP requests whose
 * replies reach mHandler as Messages, which hands them to setVariety, setLand, setScheme or
 * callBack; initOptPicker builds the pickers those replies later fill. Picking an operation tag
 * fetches its schemes, which feed nine sections whose rows newView adds and modView restores. The
 * row views themselves hold the entered amounts: saveFarm checks the header fields,
 * getSchemaJsonList reads every row back into JSON, getImages joins the photos, and
 * BusinessPlan.farmingSaveV3 sends them.
 */
package com.zalneno.bigdata.activity.old;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessFile;
import com.zalneno.bigdata.api.BusinessPlan;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.AgriculturalSchemaVO;
import com.zalneno.bigdata.entity.FarmRecordVarietyVO;
import com.zalneno.bigdata.entity.FileVO;
import com.zalneno.bigdata.entity.LandVO;
import com.zalneno.bigdata.entity.OperationRecordsVO;
import com.zalneno.bigdata.entity.PlanProductVO;
import com.zalneno.bigdata.entity.SchemaJsonVO;
import com.zalneno.bigdata.entity.SchemeListVO;
import com.zalneno.bigdata.loader.GlideImageLoader;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.MathExtend;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.SharedPreferencesUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.AdminXML;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okhttputils.model.HttpParams;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Form for a farming record: weather, phenological phase, the phase's operation tags, and nine
 * sections to which chosen scheme rows are appended.
 *
 * Screen for a farming operation record. Each scheme list of the loaded record becomes rows built
 * from one shared item layout. The hints, the opened sub-rows and the bound getters decide what
 * each field means for its category.
 *
 * Collects the farming entries from each input layout into a list of records, checks required
 * fields, and handles picking, removing and uploading a photo.
 */
public class AddFarmingRecordActivityV2 extends BaseActivity {
    //界面上的UI组件
    LinearLayout layoutNongyao;
    /**
     * The nine section layouts, layoutNongyao through layoutDingzhi, each hold one kind of scheme
     * row, and newView types 0 to 8 map onto them in the order declared here. No list mirrors
     * their children: getSchemaJsonList rebuilds the records by walking each layout's children at
     * save time, so a row removed from its layout is simply gone from the save, and rows within a
     * section are saved in child order.
     */
    LinearLayout layoutHuafei;
    LinearLayout layoutDapeng;
    LinearLayout layoutJxsb;
    LinearLayout layoutTrp;
    LinearLayout layoutJsff;
    LinearLayout layoutCaishou;
    LinearLayout layoutJiagong;
    LinearLayout layoutDingzhi;

    /**
     * Tapping this row opens pvPhase, which holds only a blank placeholder entry until callBack
     * loads the plan's phases.
     */
    RelativeLayout layoutPhenological;

    /**
     * The work-time, head-count and member fields are free text that saveFarm copies into hours,
     * peopleNum and member; each must be non-empty or the save stops with a toast.
     */
    EditText etWorkTime;
    EditText etPeopleNum;
    EditText etPeopleName;
    Button btSave;
    /**
     * Section group containers: showNyHf covers pesticide and fertilizer, showDapeng management
     * items, showJxsb machinery and inputs, showJsff seedling and planting, showJgbz harvest and
     * processing. setScheme shows a group when either of its scheme lists has entries and hides it
     * otherwise; modView only ever makes groups visible, for the saved rows it restores.
     */
    LinearLayout showNyHf;
    LinearLayout showDapeng;
    LinearLayout showJxsb;
    LinearLayout showJsff;
    LinearLayout showJgbz;

    /**
     * tvWeather shows the temperature range and the condition joined by one space; weather and
     * weatherDescribe hold the two parts separately, and only those fields are saved.
     */
    TextView tvWeather;
    /**
     * tvTime displays operationDate; both are written together by initMember, setView and the date
     * dialog, so they stay in step.
     */
    TextView tvTime;
    /**
     * tvPhenological shows phaseName; the phase picker, callBack's plain branch, the map extra and
     * setView each set the label together with phId.
     */
    TextView tvPhenological;
    EditText etMsgInfo;
    /**
     * The four photo views are copied into sdvArray in initMember so a slot index from 0 to 3 can
     * address them.
     */
    SimpleDraweeView sdvImg0;
    SimpleDraweeView sdvImg1;
    SimpleDraweeView sdvImg2;
    SimpleDraweeView sdvImg3;
    /**
     * Name fields for rows typed by hand rather than picked from a scheme; the add methods read
     * the text inside their dialog callback and clear the field only after the row has been added.
     */
    EditText etFertilizer;
    EditText etDapeng;
    EditText etJgbz;
    EditText etJsff;
    EditText etJxsb;

    /**
     * Shows the farm operations of the current phase as tags; the adapter is built in
     * initOptPicker and refilled by callBack and the phase picker, and the tag listener maps a tap
     * to farmOperationId.
     */
    TagFlowLayout flowLayout;
    /**
     * Visible only when the farm-operation flag is "1"; setLayout decides this once, before any
     * land data exists.
     */
    RelativeLayout layoutLand;
    RelativeLayout layoutVariety;
    TextView tvLand;
    TextView tvVariety;
    /**
     * The area value in mu. Every scheme select and add button refuses to act while it is empty,
     * because the per-mu fields of rows are computed by dividing an entered amount by this text at
     * the moment the amount is typed.
     */
    EditText etMuNum;
    RelativeLayout layoutTime;
    RelativeLayout layoutWeather;

    //用于装载对象的集合
    private List<PlanProductVO.FarmOperationBean> farmList = new ArrayList<>();//果农作业实体
    /**
     * Production plan parsed in callBack; its product standard's phase list feeds pvPhase and its
     * current phase supplies the default operation tags.
     */
    private PlanProductVO planProductVO;
    /**
     * Non-null only when the screen was opened with an OperationRecordsVO extra; callBack checks
     * it to pick the edit branch.
     */
    private OperationRecordsVO recordVO;//农事记录实体
    /**
     * Stays null until a scheme reply parses, and each select method refuses to open a picker
     * until then, so the user must have an operation chosen and its schemes loaded first.
     */
    private AgriculturalSchemaVO agriculturalSchemaVO;
    /**
     * Null until the land reply arrives; the land row click treats null or empty as still loading
     * and shows a toast instead of the picker.
     */
    private List<LandVO> landList;//地块实体集合
    /**
     * Null until the variety reply arrives; the variety row click treats null or empty as still
     * loading.
     */
    private List<FarmRecordVarietyVO> varietyList;//品种集合

    /**
     * Set from the edit record, the map extra or the plain productionId extra in initMember, and
     * sent with the variety request, the plan request, both stay records and the save.
     */
    private String productionId = "";//计划ID（必传）
    /**
     * Kept as year-month-day text without zero padding; saveFarm only checks that it is non-empty,
     * and a record opened for editing supplies it in whatever form the server returned.
     */
    private String operationDate = "";//日期
    /**
     * Holds the temperature range part of the weather, the first level of pvWeather; saveFarm
     * requires it, while weatherDescribe is sent without a check.
     */
    private String weather = "";//天气
    private String weatherDescribe = "";//天气描述
    /**
     * Phase id, required by saveFarm. Edit mode takes it from the record, map mode from the map
     * and then uses it in callBack to find the phase's operations, plain mode takes the plan's
     * current phase, and the phase picker overwrites it in every mode.
     */
    private String phId = "";//物候期ID
    private String phaseName = "";//物候期名称
    /**
     * Filled by getImages at save time with the non-empty photo names joined by commas.
     */
    private String farmingOperationsimgs = "";//果农作业图片
    /**
     * Read from etMsgInfo in saveFarm and sent as is; nothing checks it, so it may be empty.
     */
    private String specification = "";//规格说明
    /**
     * Empty for a new record; setView copies the record id, and farmingSaveV3 receives the field
     * either way.
     */
    private String id = "";//记录ＩＤ
    public static final int IMAGE_ITEM_ADD = -1;//图片添加标识
    /**
     * Request code given to startActivityForResult in selectImage; onActivityResult ignores
     * results carrying any other code.
     */
    public static final int REQUEST_CODE_SELECT = 100;//图片选择标识
    /**
     * First level of the weather picker, filled by initOptPicker with nine temperature ranges; the
     * chosen entry becomes weather.
     */
    private List<String> listT = new ArrayList<>();//天气字符串集合：晴，多云等
    /**
     * Second level of the weather picker: one entry per range in listT, each pointing at the same
     * list of conditions, so option2 names the same condition whatever range is chosen.
     */
    private List<List<String>> listW = new ArrayList<>();//天气字符串集合：晴间多云北风四级
    /**
     * Phases of the plan's product standard, set by callBack; pvPhase indexes into it directly
     * with the picked position, so the picker's data and this list must be replaced together.
     */
    private List<PlanProductVO.ProductStandardBean.PhaseMsgInfosBean> whList = new ArrayList<>();//物候期实体
    /**
     * Placeholder items for the phase and scheme pickers until real data is loaded. Nothing in
     * initOptPicker adds to it.
     */
    private List<String> emptyList = new ArrayList<>();//二级天气为空时的集合
    /**
     * These are parallel photo slots, where index i of imgs belongs to sdvArray[i]. An empty
     * string marks a slot with no photo, so a position passed in must be 0 to 3.
     *
     * Four image slots. An empty string marks an unused slot and is skipped by getImages().
     */
    private String[] imgs = {"", "", "", ""};//图片数组
    /**
     * Parallel to imgs: sdvArray[i] displays imgs[i]; filled in initMember from the four photo
     * views.
     */
    private SimpleDraweeView[] sdvArray = new SimpleDraweeView[4];//图片控件数组
    /**
     * Created in initOptPicker; callBack and the phase picker give it new lists through setData,
     * and the tag listener indexes farmList with the tapped position, so farmList must be the list
     * last given to the adapter.
     */
    private TagAdapter<PlanProductVO.FarmOperationBean> tagAdapter;//标签适配器

    /**
     * Index of the photo slot the user last tapped. selectImage sets it before opening the picker
     * or the delete dialog, and the upload reply writes its file name into imgs[select], so it has
     * to still name the tapped slot when that reply arrives.
     */
    private int select = 0;//用于判断时四个图片中的哪个
    /**
     * Entry time, stamped in setLayout and passed unchanged to both stay records.
     */
    private String inTime = "";//进入界面的时间
    /**
     * Set when a save succeeds. onDestroy sends its own stay record only while this is still
     * empty, so a screen that saved does not report its stay twice.
     */
    private String faroutTime = "";//离开界面的时间
    /**
     * Set in onDestroy just before the unsaved-exit stay record is sent.
     */
    private String outTime = "";//数据入库的时间
    /**
     * Land parcel id from the land picker or the edit record; saveFarm requires it only when the
     * farm-operation flag is "1".
     */
    private String landParcelInfoId = "";//地块Id
    /**
     * Variety id from the variety picker or the edit record; saveFarm refuses to save without it.
     */
    private String varietyId = "";//品种Id
    /**
     * Copied from etMuNum at save time; rows use etMuNum's live text instead when deriving per-mu
     * values.
     */
    private String muNumber = "";//地块面积
    /**
     * hours, peopleNum and member are filled from their text fields inside saveFarm just before
     * each is checked.
     */
    private String hours = "";//作业小时
    private String peopleNum = "";//作业人数
    private String member = "";//成员
    /**
     * Reset to empty at the start of each getSchemaJsonList run and filled with JSON only when at
     * least one row was collected; saveFarm reads its emptiness as a failed collection whenever
     * any section has rows.
     */
    private String schemaListStr = "";//农业方案实体
    /**
     * The chosen farm operation; getAgriculturalSchema will not request schemes without it and
     * saveFarm will not save without it. The tag listener, the map extra and the edit record set
     * it, and choosing a phase clears it.
     */
    private String farmOperationId = "";//果农作业id（必传）

    //农业方案集合
    /**
     * Each list backs one scheme picker and is indexed by that picker's position: pesticide with
     * pvNy, fertilizer with pvHf, manageItemsRows with pvDp, machineryEquipment with pvJxsb,
     * inProduct with pvTrp, colonization with pvDz, technicalMethods with pvYm, harvestPackaging
     * with pvCs, processedPackaging with pvJg.
     *
     * Each scheme list backs one picker, and that picker is only shown while its list is
     * non-empty.
     *
     * Created empty and non-null, so the size checks in selectFertilizer show the no-data toast
     * until the lists are filled.
     */
    private List<SchemeListVO> fertilizerSchemeList = new ArrayList<>();//化肥集合
    private List<SchemeListVO> pesticideSchemeList = new ArrayList<>();//农药集合
    private List<SchemeListVO> manageItemsRowsSchemeList = new ArrayList<>();//疏果+套袋集合
    private List<SchemeListVO> machineryEquipmentSchemeList = new ArrayList<>();//机械设备集合
    private List<SchemeListVO> inProductSchemeList = new ArrayList<>();//人工辅助集合
    private List<SchemeListVO> technicalMethodsSchemeList = new ArrayList<>();//技术方法集合
    private List<SchemeListVO> harvestPackagingSchemeList = new ArrayList<>();//采收包装集合
    private List<SchemeListVO> processedPackagingSchemeList = new ArrayList<>();//加工包装集合
    private List<SchemeListVO> colonizationSchemeList = new ArrayList<>();//植物生长调节剂集合
    /**
     * Scratch list rebuilt by each getSchemaJsonList run; it is cleared at the start and again
     * whenever a row fails validation.
     */
    private List<SchemaJsonVO> schemaJsonList = new ArrayList<>();//农业方案实体集合
    /**
     * When true, setScheme removes every row from the nine sections and recomputes the group
     * visibility. setView sets it false before requesting schemes so the rows modView builds from
     * the saved record survive that reply; a tag tap sets it true again, so switching operations
     * discards the rows entered so far.
     */
    private boolean isRemoveAllViews = true;//加载方案后是否清空已添加的方案视图

    /**
     * The land and variety pickers are built anew on each reply and are null before it; the click
     * handlers show them only once their list is non-empty, which can only happen after the picker
     * was built.
     */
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
    /**
     * Created on the first tap of the date row and then reused, so reopening it keeps the day
     * picked last time selected.
     */
    private DatePickerDialog datePickerDialog;

    //图片选择
    private ImagePicker imagePicker;

    /**
     * 未保存就离开界面时，存入一条停留时间的记录
     */
    @Override
    protected void onDestroy() {
        // The stay record is sent after super.onDestroy; it is the only stay record when the user
        // leaves without a successful save, carrying inTime, the still empty faroutTime and the
        // freshly stamped outTime.
        super.onDestroy();
        if (StringUtil.isStrEmpty(faroutTime)) {
            outTime = DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD_EN_HH_MM_SS_EN);
            BusinessPlan.saveStayOftenInfo(this, productionId, "0", inTime, faroutTime, outTime, mHandler);
        }
    }

    @Override
    public void setLayout() {
        // inTime is stamped here, before the layout is set, and is not changed afterwards.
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
        // Gives the placeholder list one blank entry; initOptPicker, called at the end of this
        // method, hands it to the phase and scheme pickers before real data exists.
        emptyList.add("");//二级标题为空时，会用到
        //日期初始化
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so operationDate adds one; month index 2 and day 5 produce
        // a date ending "-3-5", with no zero padding.
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        operationDate = mYear + "-" + (mMonth + 1) + "-" + mDayOfMonth;
        tvTime.setText(operationDate);

        //天气的初始化
        String curWeather = SharedPreferencesUtil.getValue(this, "User", "curWeather", "");
        if (!StringUtil.isStrEmpty(curWeather)) {
            tvWeather.setText(curWeather);
            String[] weatherParts = curWeather.split(" ");
            weather = weatherParts[0];
            weatherDescribe = weatherParts[1];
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
            // The map must carry phaseName, phId, productionId and farmOptId;
            // getAgriculturalSchema then fetches the preset operation's schemes. callBack later
            // finds no productionId extra on the intent itself and takes its map branch.
            Map<String, String> map = (Map<String, String>) getIntent().getSerializableExtra("map");
            phaseName = map.get("phaseName");
            phId = map.get("phId");
            tvPhenological.setText(phaseName);
            productionId = map.get("productionId");
            farmOperationId = map.get("farmOptId");
            getAgriculturalSchema();
        } else {
            // Plain mode: no phase or operation is known yet; callBack supplies the plan's current
            // phase and the user taps a tag to load schemes.
            productionId = getIntent().getStringExtra("productionId");
        }
        // Placed after the branches because getVariety sends productionId, which only they set.
        getVariety();//获取品种
        // Both requests answer through mHandler; initOptPicker runs right after, building pvPhase,
        // the scheme pickers and tagAdapter that callBack and setScheme use when those answers are
        // handled.
        BusinessPlan.productionShow(this, productionId, mHandler);
        BusinessPlan.getPesticideData(this, mHandler);
        initOptPicker();
    }

    /**
     * 获取地块信息
     */
    private void getLandList() {
        // The enterprise id and resource number from AdminXML identify the caller; the reply
        // arrives as MSG_S_2 and goes to setLand.
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        OkHttpUtil.post(activity, "https://ags.example/agsrv/landparcelinfo/getAllLandParcelInfo", "", params,
                mHandler, MSG_S_2, MSG_F_2);
    }

    /**
     * 获取品种信息
     */
    private void getVariety() {
        // Besides the enterprise id and resource number it sends productionId, so it must run
        // after productionId is set; the reply arrives as MSG_S_1 and goes to setVariety.
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        params.put("productPlanId", productionId);
        OkHttpUtil.post(activity, "https://ags.example/agsrv/baseDataManage/getFarmOperation", "", params, mHandler,
                MSG_S_1, MSG_F_1);
    }

    private void setView() {
        // Copies the saved record into the fields and views that saveFarm later reads, so saving
        // without changes sends the same values back together with the record id.
        id = recordVO.getId();
        phId = recordVO.getPhaseId();
        operationDate = recordVO.getOperationDate();
        tvTime.setText(operationDate);

        weather = recordVO.getWeather();
        weatherDescribe = recordVO.getWeatherDescribe();
        // tvWeather shows the two saved parts joined by a space, the same layout the weather
        // picker writes.
        tvWeather.setText(weather + " " + weatherDescribe);

        phaseName = recordVO.getPhaseName();
        tvPhenological.setText(phaseName);
        // Saved photo i fills slot i in list order and is shown in the matching view; the screen
        // has four slots.
        if (recordVO.getFarmingOperationsimgs() != null && recordVO.getFarmingOperationsimgs().size() > 0) {
            for (int i = 0; i < recordVO.getFarmingOperationsimgs().size(); i++) {
                imgs[i] = recordVO.getFarmingOperationsimgs().get(i).getImage();
                FrescoUtil.showImageSmall(imgs[i], sdvArray[i]);
            }
        }

        specification = recordVO.getSpecification();
        etMsgInfo.setText(specification);

        farmOperationId = recordVO.getFarmOperationId();
        // Cleared before the schema request so that, when setScheme handles the reply, it keeps
        // the rows modView adds a few lines below instead of wiping them.
        isRemoveAllViews = false;
        getAgriculturalSchema();

        // The variety label and id are copied unconditionally, so a record without a variety
        // leaves varietyId as the record returns it and saveFarm's check applies to that value.
        tvVariety.setText(recordVO.getVarietyName());
        varietyId = recordVO.getVarietyId();
        // The land label and id are copied only when both are present, so a record without land
        // leaves landParcelInfoId empty.
        if (recordVO.getLandId() != null && recordVO.getLandName() != null) {
            tvLand.setText(recordVO.getLandName());
            landParcelInfoId = recordVO.getLandId();
        }

        // The area, hours, head count and members go back into their text fields, where saveFarm
        // will read them again.
        etMuNum.setText(recordVO.getMuNumber());
        etWorkTime.setText(recordVO.getHours());
        etPeopleNum.setText(recordVO.getPeopleNum());
        etPeopleName.setText(recordVO.getMember());
        // Rebuilds the saved scheme rows into the nine sections from the record's scheme lists.
        modView(recordVO.getAgriculturalOperationSchemeVO());

    }


    @Override
    public void addListener() {
        // Tapping a tag marks it selected, stores its operation id and fetches that operation's
        // schemes with isRemoveAllViews set, so the reply clears every section's rows, including
        // rows restored by modView.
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
        // Handles each HTTP reply message; the success codes MSG_S_1, MSG_S_2 and MSG_S_3 match
        // the codes given to OkHttpUtil.post by getVariety, getLandList and getAgriculturalSchema.
        // Codes without a case fall through the switch with no effect.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Replies that arrive after finish() has been called are dropped, so nothing
                // rebuilds views of a closing screen.
                if (isFinishing()) {
                    return;
                }
                switch (msg.what) {
                    case MSG_S_1:
                        setVariety(msg.obj);
                        break;
                    case MSG_S_2:
                        setLand(msg.obj);
                        break;

                    case MSG_S_3:
                        setScheme(msg.obj);
                        break;

                    // The uploaded file's name, parsed from the "fileStorage" object, is stored in
                    // the slot named by select and shown there; the progress dialog opened in
                    // onActivityResult is closed on both upload outcomes.
                    case MSG.MSG_FILE_UPLOAD_SUCCESS:  //文件上传
                        dismissDialog();
                        FileVO fileVO = FastJsonUtil.getBean(msg.obj.toString(), "fileStorage", FileVO.class);
                        if (fileVO != null) {
                            imgs[select] = fileVO.getName();
                            setImageView(fileVO.getName());
                        }
                        break;
                    case MSG.MSG_FILE_UPLOAD_FIELD:   //文件上传失败
                        dismissDialog();
                        showToast("" + msg.obj.toString());
                        break;

                    // The plan reply requested in initMember, parsed in callBack.
                    case MSG.MSG_PRODUCTION_SHOW_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_PRODUCTION_SHOW_FIELD:
                        showToast(msg.obj.toString());
                        break;

                    //此处是农事记录保存
                    case MSG.MSG_FARMING_SAVE_SUCCESS://成功
                        showToast("保存成功");
                        faroutTime = DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD_EN_HH_MM_SS_EN);
                        BusinessPlan.saveStayOftenInfo(AddFarmingRecordActivityV2.this, productionId, "0",
                                inTime, faroutTime, outTime, mHandler);
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case MSG.MSG_FARMING_SAVE_FIELD:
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
        // Parses the "agriculturalSchema" object of the reply. A null result leaves the nine lists
        // and pickers as they were, while the clearing block below still runs when
        // isRemoveAllViews is set.
        agriculturalSchemaVO = FastJsonUtil.getBean(object.toString(), "agriculturalSchema", AgriculturalSchemaVO.class);
        if (agriculturalSchemaVO != null) {
            // Each list is replaced by the reply's list, which may be null; every later use checks
            // for null and emptiness first.
            fertilizerSchemeList = agriculturalSchemaVO.getFertilizerSchemeList();
            pesticideSchemeList = agriculturalSchemaVO.getPesticideSchemeList();
            manageItemsRowsSchemeList = agriculturalSchemaVO.getManageItemsRowsSchemeList();
            machineryEquipmentSchemeList = agriculturalSchemaVO.getMachineryEquipmentSchemeList();
            inProductSchemeList = agriculturalSchemaVO.getInProductSchemeList();
            technicalMethodsSchemeList = agriculturalSchemaVO.getTechnicalMethodsSchemeList();
            harvestPackagingSchemeList = agriculturalSchemaVO.getHarvestPackagingSchemeList();
            processedPackagingSchemeList = agriculturalSchemaVO.getProcessedPackagingSchemeList();
            colonizationSchemeList = agriculturalSchemaVO.getColonizationSchemeList();


            // A picker gets new data only when its list has entries; a picker whose list came back
            // empty keeps its old items, but the select methods check the list, not the picker,
            // before showing it, so those stale items are not offered.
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
            if (manageItemsRowsSchemeList != null && manageItemsRowsSchemeList.size() > 0)
                pvDp.setPicker(manageItemsRowsSchemeList);
        }


        // With the flag set, every section is emptied and each group is shown only when one of its
        // lists has entries; for example, an empty pesticide list with a non-empty fertilizer list
        // still shows showNyHf.
        if (isRemoveAllViews) {
            layoutNongyao.removeAllViews();
            layoutHuafei.removeAllViews();
            layoutDapeng.removeAllViews();
            layoutJxsb.removeAllViews();
            layoutTrp.removeAllViews();
            layoutJsff.removeAllViews();
            layoutCaishou.removeAllViews();
            layoutJiagong.removeAllViews();
            layoutDingzhi.removeAllViews();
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
        // Parses the "varieties" array and builds a fresh picker over it; choosing entry options1
        // shows its picker text and stores its id as varietyId.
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
        // The list is given to the picker after building it; the row click only shows the picker
        // once varietyList is non-empty.
        pvVariety.setPicker(varietyList);
    }

    private void setLand(Object response) {
        // Same pattern as setVariety for the "landParcelInfoVOList" array; the stored id comes
        // from getLandParcelId rather than a plain id getter.
        landList = FastJsonUtil.getListBean(response.toString(),"landParcelInfoVOList",LandVO.class);
        pvLand = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvLand.setText(landList.get(options1).getPickerViewText());
                landParcelInfoId = landList.get(options1).getLandParcelId();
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
     * Shows the given path in the slot named by select, the slot whose upload just finished.
     */
    private void setImageView(String path) {
        FrescoUtil.showImageSmall(path, sdvArray[select]);
    }


    @Override
    public void callBack(Object response) {
        // Parses the "productPlan" object; nothing happens unless it and its product standard
        // exist. When they do, the phase picker gets the standard's phases, and how the tags are
        // filled depends on the entry mode.
        planProductVO = FastJsonUtil.getBean(response.toString(), "productPlan", PlanProductVO.class);
        if (planProductVO != null && planProductVO.getProductStandard() != null) {
            // Starts from the operations of the plan's current phase; the map branch below
            // replaces this list.
            farmList = planProductVO.getPhaseMsgInfo().getFarmOperation();
            whList = planProductVO.getProductStandard().getPhaseMsgInfos();
            pvPhase.setPicker(whList);
            // One-element selection array defaulting to index 0, so when no operation id matches,
            // the first tag is the one selected.
            int[] selectList = new int[1];
            // Plain mode: the plan's current phase becomes the selected phase and its operations
            // are shown with no tag selected, so the user must tap one before any schemes load.
            if (getIntent().hasExtra("productionId")) {
                phId = planProductVO.getPhaseMsgInfo().getId();
                phaseName = planProductVO.getPhaseMsgInfo().getPhaseName();
                tvPhenological.setText(phaseName + "");
                tagAdapter.setData(farmList);
            } else {
                // Edit mode: the current phase's operations are shown and the tag whose id equals
                // the record's operation id is selected, or the first tag when none matches. A
                // null or empty list leaves the tags untouched.
                if (recordVO != null) {
                    if (farmList != null && farmList.size() > 0) {
                        for (int i = 0; i < farmList.size(); i++) {
                            if (farmList.get(i).getId().equals(recordVO.getFarmOperationId())) {
                                selectList[0] = i;
                                break;
                            }
                        }
                        tagAdapter.setData(farmList);
                        tagAdapter.setSelectedList(selectList);
                    }
                } else {
                    // Map mode: the list is emptied, then replaced by the operations of the phase
                    // whose id equals phId. If no phase matches, it stays the emptied list, the
                    // size check below fails and the tags are not refilled.
                    if (farmList != null) {
                        farmList.clear();
                    }
                    for (int i = 0; i < whList.size(); i++) {
                        if (phId.equals(whList.get(i).getId())) {
                            farmList = whList.get(i).getFarmOperation();
                            break;
                        }
                    }
                    if (farmList != null && farmList.size() > 0) {
                        for (int i = 0; i < farmList.size(); i++) {
                            // The preset operation from the map picks the selected tag; index 0
                            // stays selected when none matches.
                            if (farmList.get(i).getId().equals(farmOperationId)) {
                                selectList[0] = i;
                                break;
                            }
                        }
                        tagAdapter.setData(farmList);
                        tagAdapter.setSelectedList(selectList);
                    }
                }
            }
        }
    }


    @Override
    public void rightOnClick() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects onViewClicked to the view ids in its @OnClick list.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.layout_land, R.id.layout_time, R.id.layout_weather, R.id.layout_phenological, R.id.layout_variety,
            R.id.layout_select_fertilizer, R.id.layout_select_dapeng, R.id.layout_select_jxsb, R.id.layout_select_jsff,
            R.id.layout_select_jgbz, R.id.tv_add_fertilizer, R.id.tv_add_dapeng, R.id.tv_add_jxsb, R.id.tv_add_jsff,
            R.id.tv_add_jgbz, R.id.sdv_img0, R.id.sdv_img1, R.id.sdv_img2, R.id.sdv_img3, R.id.bt_save})
    public void onViewClicked(View view) {
        // Routes taps by view id. Land and variety show their pickers only after their lists
        // arrive; weather and date need no loaded data. Every scheme select or add action first
        // requires etMuNum, because per-mu values in rows are divided by it.
        switch (view.getId()) {
            case R.id.layout_land:
                if (landList != null && landList.size() > 0) {
                    pvLand.show();
                } else {
                    showToast("正在获取地块");
                }
                break;
            case R.id.bt_save:
                saveFarm();
                break;
            case R.id.layout_time:
                showDatePicker();
                break;
            case R.id.layout_weather:
                // pvWeather is complete from initOptPicker onward, so it needs no loading check.
                pvWeather.show();
                break;
            case R.id.layout_variety:
                if (varietyList != null && varietyList.size() > 0) {
                    pvVariety.show();
                } else {
                    showToast("正在获取品种");
                }
                break;
            case R.id.layout_phenological:
                // Before callBack loads the plan, this picker shows only the blank placeholder
                // entry.
                pvPhase.show();
                break;
            case R.id.layout_select_fertilizer:
                if (StringUtil.isEditEmpty(etMuNum)) {
                    showToast("请先填写亩数！");
                } else {
                    selectFertilizer();
                }
                break;
            case R.id.layout_select_dapeng:
                if (StringUtil.isEditEmpty(etMuNum)) {
                    showToast("请先填写亩数！");
                } else {
                    // Unlike the other select buttons, the management-item picker is opened inline
                    // here, behind the same two guards: schemes must be loaded and the list must
                    // have entries.
                    if (agriculturalSchemaVO == null) {
                        showToast("请先选择作物管理项目");
                    }else {
                        if (manageItemsRowsSchemeList != null && manageItemsRowsSchemeList.size() > 0) {
                            pvDp.show();
                        } else {
                            showToast("暂无数据");
                        }
                    }
                }
                break;
            case R.id.layout_select_jxsb:
                if (StringUtil.isEditEmpty(etMuNum)) {
                    showToast("请先填写亩数！");
                } else {
                    selectJxsb();
                }
                break;
            case R.id.layout_select_jsff:
                if (StringUtil.isEditEmpty(etMuNum)) {
                    showToast("请先填写亩数！");
                } else {
                    selectJsff();
                }
                break;
            case R.id.layout_select_jgbz:
                if (StringUtil.isEditEmpty(etMuNum)) {
                    showToast("请先填写亩数！");
                } else {
                    selectJgbz();
                }
                break;
            case R.id.tv_add_fertilizer:
                if (StringUtil.isEditEmpty(etMuNum)) {
                    showToast("请先填写亩数！");
                } else {
                    addFertilizer();
                }
                break;
            case R.id.tv_add_dapeng:
                if (StringUtil.isEditEmpty(etMuNum)) {
                    showToast("请先填写亩数！");
                } else {
                    addDaPeng();
                }
                break;
            case R.id.tv_add_jsff:
                if (StringUtil.isEditEmpty(etMuNum)) {
                    showToast("请先填写亩数！");
                } else {
                    addJsff();
                }
                break;
            case R.id.tv_add_jxsb:
                if (StringUtil.isEditEmpty(etMuNum)) {
                    showToast("请先填写亩数！");
                } else {
                    addJxsb();
                }
                break;
            case R.id.tv_add_jgbz:
                if (StringUtil.isEditEmpty(etMuNum)) {
                    showToast("请先填写亩数！");
                } else {
                    addJgbz();
                }
                break;
            case R.id.sdv_img0:
                selectImage(0);
                break;
            case R.id.sdv_img1:
                selectImage(1);
                break;
            case R.id.sdv_img2:
                selectImage(2);
                break;
            case R.id.sdv_img3:
                selectImage(3);
                break;
        }
    }

    /**
     * Adds a hand-typed seedling or planting row. The dialog's first item goes to the planting
     * section as type 8 with code "9", any other item to the seedling section as type 5 with code
     * "3"; the row gets no standard, no scheme id and an empty standard flag.
     */
    private void addJsff() {
        if (StringUtil.isEditEmpty(etJsff)) {
            showToast("请填写技术方法");
        } else {
            new MaterialDialog.Builder(this)
                    .title("您添加的“" + etJsff.getText().toString() + "”是定值还是育苗？")
                    .items(R.array.isJsff)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            if (position == 0) {
                                layoutDingzhi.addView(newView(8, etJsff.getText().toString(), "9","","",""));
                            } else {
                                layoutJsff.addView(newView(5, etJsff.getText().toString(), "3","","",""));
                            }
                            etJsff.setText("");

                        }
                    })
                    .show();
        }
    }

    /**
     * Opens the planting picker pvDz for the dialog's first item and the seedling picker pvYm
     * otherwise, matching the item order used in addJsff; a list with no entries shows a no-data
     * toast instead.
     */
    private void selectJsff() {
        if (agriculturalSchemaVO == null) {
            showToast("请先选择作物管理项目");
            return;
        }
        new MaterialDialog.Builder(this)
                .title("请选择类型")
                .items(R.array.isJsff)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (position == 0) {
                            if (colonizationSchemeList != null && colonizationSchemeList.size() > 0) {
                                pvDz.show();
                            } else {
                                showToast("暂无数据");
                            }
                        } else {
                            if (technicalMethodsSchemeList != null && technicalMethodsSchemeList.size() > 0) {
                                pvYm.show();
                            } else {
                                showToast("暂无数据");
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * Adds a hand-typed packaging row: the first dialog item goes to the harvest section as type 6
     * with code "7", any other to the processing section as type 7 with code "8".
     */
    private void addJgbz() {
        if (StringUtil.isEditEmpty(etJgbz)) {
            showToast("请填写加工包装");
        } else {
            new MaterialDialog.Builder(this)
                    .title("您添加的“" + etJgbz.getText().toString() + "”是机械还是投入品？")
                    .items(R.array.isJgbz)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            if (position == 0) {
                                layoutCaishou.addView(newView(6, etJgbz.getText().toString(), "7","","",""));
                            } else {
                                layoutJiagong.addView(newView(7, etJgbz.getText().toString(), "8","","",""));
                            }
                            etJgbz.setText("");
                        }
                    })
                    .show();
        }
    }

    /**
     * The first item opens the harvest picker pvCs, any other the processing picker pvJg,
     * mirroring addJgbz.
     */
    private void selectJgbz() {
        if (agriculturalSchemaVO == null) {
            showToast("请先选择作物管理项目");
            return;
        }
        new MaterialDialog.Builder(this)
                .title("请选择类型")
                .items(R.array.isJgbz)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (position == 0) {
                            if (harvestPackagingSchemeList != null && harvestPackagingSchemeList.size() > 0) {
                                pvCs.show();
                            } else {
                                showToast("暂无数据");
                            }
                        } else {
                            if (processedPackagingSchemeList != null && processedPackagingSchemeList.size() > 0) {
                                pvJg.show();
                            } else {
                                showToast("暂无数据");
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * Management-item rows are added directly, without a type dialog, as type 2 with code "6".
     */
    private void addDaPeng() {
        if (StringUtil.isEditEmpty(etDapeng)) {
            showToast("请填写管理项");
        } else {
            layoutDapeng.addView(newView(2, etDapeng.getText().toString(), "6","","",""));
            etDapeng.setText("");
        }
    }

    /**
     * The first dialog item adds a machinery row, type 3 with code "4"; any other adds an input
     * row, type 4 with code "5".
     */
    private void addJxsb() {
        if (StringUtil.isEditEmpty(etJxsb)) {
            showToast("请填写机械/投入品");
        } else {
            new MaterialDialog.Builder(this)
                    .title("您添加的“" + etJxsb.getText().toString() + "”是机械还是投入品？")
                    .items(R.array.isJxsb)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            if (position == 0) {
                                layoutJxsb.addView(newView(3, etJxsb.getText().toString(), "4","","",""));
                            } else {
                                layoutTrp.addView(newView(4, etJxsb.getText().toString(), "5","","",""));
                            }
                            etJxsb.setText("");
                        }
                    })
                    .show();
        }
    }

    /**
     * The first dialog item adds a pesticide row, type 0 with code "2"; any other adds a
     * fertilizer row, type 1 with code "1".
     */
    private void addFertilizer() {
        if (StringUtil.isEditEmpty(etFertilizer)) {
            showToast("请填写药剂/化肥");
        } else {
            new MaterialDialog.Builder(this)
                    .title("您添加的“" + etFertilizer.getText().toString() + "”是农药还是肥料？")
                    .items(R.array.isAddWater)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            if (position == 0) {
                                layoutNongyao.addView(newView(0, etFertilizer.getText().toString(), "2","","",""));
                            } else {
                                layoutHuafei.addView(newView(1, etFertilizer.getText().toString(), "1","","",""));
                            }
                            etFertilizer.setText("");
                        }
                    })
                    .show();
        }
    }

    /**
     * The first item opens the machinery picker pvJxsb, any other the input picker pvTrp,
     * mirroring addJxsb.
     */
    private void selectJxsb() {
        if (agriculturalSchemaVO == null) {
            showToast("请先选择作物管理项目");
            return;
        }
        new MaterialDialog.Builder(this)
                .title("请选择类型")
                .items(R.array.isJxsb)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (position == 0) {
                            if (machineryEquipmentSchemeList != null && machineryEquipmentSchemeList.size() > 0) {
                                pvJxsb.show();
                            } else {
                                showToast("暂无数据");
                            }
                        } else {
                            if (inProductSchemeList != null && inProductSchemeList.size() > 0) {
                                pvTrp.show();
                            } else {
                                showToast("暂无数据");
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * The first item opens the pesticide picker pvNy, any other the fertilizer picker pvHf,
     * mirroring addFertilizer.
     */
    private void selectFertilizer() {
        if (agriculturalSchemaVO == null) {
            showToast("请先选择作物管理项目");
            return;
        }
        new MaterialDialog.Builder(this)
                .title("请选择类型")
                .items(R.array.isAddWater)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (position == 0) {
                            if (pesticideSchemeList != null && pesticideSchemeList.size() > 0) {
                                pvNy.show();
                            } else {
                                showToast("暂无数据");
                            }
                        } else {
                            if (fertilizerSchemeList != null && fertilizerSchemeList.size() > 0) {
                                pvHf.show();
                            } else {
                                showToast("暂无数据");
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * The dialog starts on the date captured in initMember, not on a date loaded by setView, and
     * is built only once.
     */
    private void showDatePicker() {
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    // Same unpadded year-month-day form as initMember, adding one to the
                    // zero-based month.
                    operationDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                    tvTime.setText(operationDate);
                }
            }, mYear, mMonth, mDayOfMonth);
        }
        datePickerDialog.show();
    }

    /**
     * Builds one scheme row. name, code and bzID fill labels that getSchemaJsonList later reads as
     * name, type and scheme id; isYES seeds the standard flag, and an empty standard hides the
     * standard button. type picks the hints, the opened sub-rows, the derived fields and the
     * section the delete icon removes the row from, so it must match the layout the caller adds
     * the row to.
     */
    private View newView(int type, String name, String code, String isYES, final String standard, String bzID) {
        final View view = View.inflate(this, R.layout.item_add_farm_2h, null);
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        final TextView tvName = view.findViewById(R.id.tv_name);
        final TextView tvCode = view.findViewById(R.id.tv_code);
        final TextView tvYN = view.findViewById(R.id.tv_Y_N);
        final TextView tvBzID = view.findViewById(R.id.tv_bz_id);
        final EditText etUse = view.findViewById(R.id.et_use);
        final EditText etMuUse = view.findViewById(R.id.et_mu_use);
        final View v2 = view.findViewById(R.id.v2);
        final LinearLayout layout2 = view.findViewById(R.id.layout2);
        final View v3 = view.findViewById(R.id.v3);
        final LinearLayout layout3 = view.findViewById(R.id.layout3);
        final View v4 = view.findViewById(R.id.v4);
        final LinearLayout layout4 = view.findViewById(R.id.layout4);
        final EditText et3 = view.findViewById(R.id.et3);
        final EditText et4 = view.findViewById(R.id.et4);
        final EditText et5 = view.findViewById(R.id.et5);
        final EditText et6 = view.findViewById(R.id.et6);
        final EditText et7 = view.findViewById(R.id.et7);
        final EditText et8 = view.findViewById(R.id.et8);
        Switch swUnit = view.findViewById(R.id.sw_unit);
        TextView tvStandard = view.findViewById(R.id.tv_standard);
        tvName.setText(name);
        tvCode.setText(code);
        tvYN.setText(isYES);
        tvBzID.setText(bzID);
        // Rows typed by hand pass an empty standard, so they show no standard button and keep the
        // empty flag passed as isYES.
        if (StringUtil.isStrEmpty(standard)) {
            tvStandard.setVisibility(View.GONE);
        }
        // The standard dialog rewrites the row's flag label to "YES" or "NO"; that label is what
        // the save sends as the standard-enforcement value.
        tvStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MaterialDialog.Builder(activity)
                        .title("参考标准")
                        .content(standard)
                        .positiveText("已按标准执行")
                        .negativeText("未按标准执行")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                tvYN.setText("YES");
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                tvYN.setText("NO");
                            }
                        })
                        .show();
            }
        });
        // Each case wires the delete icon to its own section; where a field is derived, it is made
        // non-focusable so only the watcher writes it.
        switch (type) {
            case 0://农药
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layoutNongyao.removeView(view);
                    }
                });
                // Pesticide rows keep the unit switch visible, the only type here that does; the
                // per-mu field is derived from the use field.
                etMuUse.setFocusable(false);
                etUse.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Both tests read the same use-field text; when it is empty the per-mu
                        // field is cleared. The divisor is etMuNum's text at the time of typing,
                        // so per-mu values in existing rows are not recomputed when the area
                        // changes later.
                        if (!StringUtil.isStrEmpty(etUse.getText().toString()) && !StringUtil.isStrEmpty(editable.toString())) {

                            // For a use of "30" and an area of "5", MathExtend.divide receives
                            // "30" and "5", and its result for 30 divided by 5 fills the per-mu
                            // field.
                            etMuUse.setText(MathExtend.divide(etUse.getText().toString(), etMuNum.getText().toString()));
                        } else {
                            etMuUse.setText("");
                        }
                    }
                });
                break;
            case 1://化肥
                //此处进行模块的内容替换
                swUnit.setVisibility(View.GONE);
                etUse.setHint("肥料用量（kg）");
                etMuUse.setHint("亩用量（kg/亩）");
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layoutHuafei.removeView(view);
                    }
                });
                etMuUse.setFocusable(false);
                etUse.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (!StringUtil.isStrEmpty(etUse.getText().toString()) && !StringUtil.isStrEmpty(editable.toString())) {

                            etMuUse.setText(MathExtend.divide(etUse.getText().toString(), etMuNum.getText().toString()));
                        } else {
                            etMuUse.setText("");
                        }
                    }
                });
                break;
            // Management-item rows reuse the two main fields for row and plant counts, entered
            // independently with no watcher.
            case 2://打蔫
                //此处进行模块的内容替换
                swUnit.setVisibility(View.GONE);
                etUse.setHint("行数（行）");
                etMuUse.setHint("株数（株）");
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layoutDapeng.removeView(view);
                    }
                });
                break;
            // Machinery rows record fuel use; per-mu fuel is derived the same way and saved with
            // the fixed unit "L".
            case 3://机械设备
                //此处进行模块的内容替换
                swUnit.setVisibility(View.GONE);
                etUse.setHint("油耗（L）");
                etMuUse.setHint("亩油耗（L/亩）");
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layoutJxsb.removeView(view);
                    }
                });
                etMuUse.setFocusable(false);
                etUse.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (!StringUtil.isStrEmpty(etUse.getText().toString()) && !StringUtil.isStrEmpty(editable.toString())) {

                            etMuUse.setText(MathExtend.divide(etUse.getText().toString(), etMuNum.getText().toString()));
                        } else {
                            etMuUse.setText("");
                        }
                    }
                });
                break;
            // Input rows open the second sub-row for drip-tape fields; both the film and the
            // drip-tape per-mu fields are derived by dividing by the area.
            case 4://铺农膜
                swUnit.setVisibility(View.GONE);
                v2.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                etUse.setHint("地膜（kg）");
                etMuUse.setHint("亩用量（kg/亩）");
                et3.setHint("滴灌带用量（m）");
                et4.setHint("亩用量（m/亩）");
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layoutTrp.removeView(view);
                    }
                });
                etMuUse.setFocusable(false);
                etUse.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (!StringUtil.isStrEmpty(etUse.getText().toString()) && !StringUtil.isStrEmpty(editable.toString())) {

                            etMuUse.setText(MathExtend.divide(etUse.getText().toString(), etMuNum.getText().toString()));
                        } else {
                            etMuUse.setText("");
                        }
                    }
                });
                // The drip-tape per-mu field gets its own watcher on et3, independent of the film
                // pair, so each pair updates only from its own amount.
                et4.setFocusable(false);
                et3.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (!StringUtil.isStrEmpty(et3.getText().toString()) && !StringUtil.isStrEmpty(editable.toString())) {

                            et4.setText(MathExtend.divide(et3.getText().toString(), etMuNum.getText().toString()));
                        } else {
                            et4.setText("");
                        }
                    }
                });
                break;
            // Seedling rows open two sub-rows for five counts and the emergence date; none of them
            // is derived.
            case 5://催芽播种
                //此处进行模块的内容替换
                swUnit.setVisibility(View.GONE);
                v2.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                v3.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.VISIBLE);
                etUse.setHint("育苗（个）");
                etMuUse.setHint("穴盘（个）");
                et3.setHint("基质（袋）");
                et4.setHint("浇水（次）");
                et5.setHint("种子（袋）");
                et6.setHint("出苗时间");
                // The emergence date can only be set through a date dialog, which starts on
                // today's date and writes the date unpadded.
                et6.setFocusable(false);
                et6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                String date = year + "-" + (month + 1) + "-" + dayOfMonth;
                                et6.setText(date);
                            }
                        }, mYear, mMonth, mDayOfMonth).show();
                    }
                });
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layoutJsff.removeView(view);
                    }
                });
                break;
            // Harvest rows derive per-mu weight from the harvest weight; et3 switches to plain
            // text for the packaging spec, while et4 keeps the layout's own input type for the
            // batch count.
            case 6://采收
                //此处进行模块的内容替换
                swUnit.setVisibility(View.GONE);
                v2.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                etUse.setHint("采收重量（kg）");
                etMuUse.setHint("亩采收重量（kg/亩）");
                et3.setHint("包装规格");
                et3.setInputType(InputType.TYPE_CLASS_TEXT);
                et4.setHint("批次（次）");
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layoutCaishou.removeView(view);
                    }
                });
                etMuUse.setFocusable(false);
                etUse.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (!StringUtil.isStrEmpty(etUse.getText().toString()) && !StringUtil.isStrEmpty(editable.toString())) {

                            etMuUse.setText(MathExtend.divide(etUse.getText().toString(), etMuNum.getText().toString()));
                        } else {
                            etMuUse.setText("");
                        }
                    }
                });
                break;
            // Processing rows open all three sub-rows for eight fields, all entered directly; et2
            // holds the processed weight, not a derived value.
            case 7://加工
                //此处进行模块的内容替换
                swUnit.setVisibility(View.GONE);
                v2.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                v3.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.VISIBLE);
                v4.setVisibility(View.VISIBLE);
                layout4.setVisibility(View.VISIBLE);
                etUse.setHint("加工件数（个）");
                etMuUse.setHint("加工重量（kg）");
                et3.setHint("人均加工件数（件）");
                et4.setHint("包装箱（含袋/个）");
                et5.setHint("冰袋（个）");
                et6.setHint("包装绳（斤）");
                et7.setHint("包装材料费（元）");
                et8.setHint("冷库预冷费（元）");
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layoutJiagong.removeView(view);
                    }
                });
                break;
            // Planting rows derive plants per mu from the plant count, dividing by the area as the
            // other derived rows do.
            case 8://定植
                //此处进行模块的内容替换
                swUnit.setVisibility(View.GONE);
                etUse.setHint("株数（个）");
                etMuUse.setHint("亩株数（个/亩）");
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layoutDingzhi.removeView(view);
                    }
                });
                etMuUse.setFocusable(false);
                etUse.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (!StringUtil.isStrEmpty(etUse.getText().toString()) && !StringUtil.isStrEmpty(editable.toString())) {

                            etMuUse.setText(MathExtend.divide(etUse.getText().toString(), etMuNum.getText().toString()));
                        } else {

                            etMuUse.setText("");
                        }
                    }
                });
                break;
        }
        // The caller adds the returned row to its section; newView itself attaches it nowhere.
        return view;
    }

    // Fills the record rows of every scheme list of the given operation record
    private void modView(OperationRecordsVO.AgriculturalOperationSchemeVOBean data) {

        // Rebuilds rows from a saved record with the same item layout as newView, one block per
        // scheme list, each adding its rows to its section and showing its group. A null data
        // object adds nothing. Unlike newView, the standard button here is shown when the saved
        // flag is non-empty, not when a standard text exists.
        if (data != null){
            // 农药
            List<SchemaJsonVO> list5 = data.getPesticideSchemeList();
            // Saved pesticide rows restore amount and per-mu amount with shorter hints and the
            // same derived per-mu behaviour as new pesticide rows.
            if (list5 != null && list5.size() > 0){
                showNyHf.setVisibility(View.VISIBLE);
                for (int i=0;i<list5.size();i++){
                    View view = View.inflate(this, R.layout.item_add_farm_2h, null);
                    ImageView ivDelete = view.findViewById(R.id.iv_delete);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    TextView tvCode = view.findViewById(R.id.tv_code);
                    TextView tvYN = view.findViewById(R.id.tv_Y_N);
                    TextView tvbzID = view.findViewById(R.id.tv_bz_id);
                    EditText et1 = view.findViewById(R.id.et_use);  // 用量 useNumber
                    EditText et2 = view.findViewById(R.id.et_mu_use); // 亩用量  muNumber
                    View v2 = view.findViewById(R.id.v2);
                    LinearLayout layout2 = view.findViewById(R.id.layout2);
                    View v3 = view.findViewById(R.id.v3);
                    LinearLayout layout3 = view.findViewById(R.id.layout3);
                    View v4 = view.findViewById(R.id.v4);
                    LinearLayout layout4 = view.findViewById(R.id.layout4);
                    EditText et3 = view.findViewById(R.id.et3);
                    EditText et4 = view.findViewById(R.id.et4);
                    EditText et5 = view.findViewById(R.id.et5);
                    EditText et6 = view.findViewById(R.id.et6);
                    EditText et7 = view.findViewById(R.id.et7);
                    EditText et8 = view.findViewById(R.id.et8);
                    Switch swUnit = view.findViewById(R.id.sw_unit);
                    final TextView tvStandard = view.findViewById(R.id.tv_standard);

                    tvName.setText(list5.get(i).getName());
                    tvCode.setText(list5.get(i).getType());
                    // The scheme id label is set only for a non-empty id, so rows typed by hand
                    // keep whatever the label holds from the layout.
                    if (!StringUtil.isStrEmpty(list5.get(i).getFarmOperationSchemeId())){
                        tvbzID.setText(list5.get(i).getFarmOperationSchemeId());
                    }
                    // The saved flag, such as "YES" or "NO", goes back onto the row so an
                    // unchanged save sends it again.
                    tvYN.setText(list5.get(i).getIsStandardEnforcement());
                    et1.setHint("农药用量");
                    et2.setHint("亩用量");
                    et1.setText(list5.get(i).getUseNumber());//用量
                    et2.setText(list5.get(i).getMuNumber());// 亩用量

                    // The unit switch appears only when a unit was saved; a unit of "ml" turns it
                    // on and any other unit turns it off, and getSchemaJsonList saves the switch's
                    // on or off text.
                    if (!StringUtil.isStrEmpty(list5.get(i).getUnit())){
                        swUnit.setVisibility(View.VISIBLE);
                        if ("ml".equals(list5.get(i).getUnit())){
                            swUnit.setChecked(true);
                        }else {
                            swUnit.setChecked(false);
                        }
                    }else {
                        swUnit.setVisibility(View.GONE);
                    }

                    // As in newView, the per-mu field is derived only when the amount is edited;
                    // the loaded per-mu value stays until then.
                    et2.setFocusable(false);
                    et1.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!StringUtil.isStrEmpty(et1.getText().toString()) && !StringUtil.isStrEmpty(s.toString())){
                                et2.setText(MathExtend.divide(et1.getText().toString(),etMuNum.getText().toString()));
                            }else {
                                et2.setText("");
                            }
                        }
                    });

                    final String standard = list5.get(i).getSchemeStandard();
                    // The standard dialog is reachable only for rows whose saved flag is
                    // non-empty, and it shows the scheme's saved standard text.
                    if (StringUtil.isStrEmpty(list5.get(i).getIsStandardEnforcement())){
                        tvStandard.setVisibility(View.GONE);
                    }else {
                        tvStandard.setVisibility(View.VISIBLE); // 是否按标准执行
                        tvStandard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //弹出对话框
                                new MaterialDialog.Builder(activity)
                                        .title("参考标准")
                                        .content(standard)
                                        .positiveText("已按标准执行")
                                        .negativeText("未按标准执行")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("YES");
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("NO");
                                            }
                                        }).show();
                            }
                        });
                    }

                    // view is the row inflated in this iteration, so each delete icon removes only
                    // its own row.
                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            layoutNongyao.removeView(view);
                        }
                    });

                    layoutNongyao.addView(view);

                }
            }

            // 化肥
            List<SchemaJsonVO> list6 = data.getFertilizerSchemeList();
            // Saved fertilizer rows: unit switch hidden, per-mu amount derived from the amount as
            // for new fertilizer rows.
            if (list6 != null && list6.size() > 0){
                showNyHf.setVisibility(View.VISIBLE);
                for (int i=0;i<list6.size();i++){
                    View view = View.inflate(this, R.layout.item_add_farm_2h, null);
                    ImageView ivDelete = view.findViewById(R.id.iv_delete);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    TextView tvCode = view.findViewById(R.id.tv_code);
                    TextView tvYN = view.findViewById(R.id.tv_Y_N);
                    TextView tvbzID = view.findViewById(R.id.tv_bz_id);
                    EditText et1 = view.findViewById(R.id.et_use);  // 用量 useNumber
                    EditText et2 = view.findViewById(R.id.et_mu_use); // 亩用量  muNumber
                    View v2 = view.findViewById(R.id.v2);
                    LinearLayout layout2 = view.findViewById(R.id.layout2);
                    View v3 = view.findViewById(R.id.v3);
                    LinearLayout layout3 = view.findViewById(R.id.layout3);
                    View v4 = view.findViewById(R.id.v4);
                    LinearLayout layout4 = view.findViewById(R.id.layout4);
                    EditText et3 = view.findViewById(R.id.et3);
                    EditText et4 = view.findViewById(R.id.et4);
                    EditText et5 = view.findViewById(R.id.et5);
                    EditText et6 = view.findViewById(R.id.et6);
                    EditText et7 = view.findViewById(R.id.et7);
                    EditText et8 = view.findViewById(R.id.et8);
                    Switch swUnit = view.findViewById(R.id.sw_unit);
                    final TextView tvStandard = view.findViewById(R.id.tv_standard);

                    tvName.setText(list6.get(i).getName());
                    tvCode.setText(list6.get(i).getType());
                    if (!StringUtil.isStrEmpty(list6.get(i).getFarmOperationSchemeId())){
                        tvbzID.setText(list6.get(i).getFarmOperationSchemeId());
                    }
                    tvYN.setText(list6.get(i).getIsStandardEnforcement());
                    swUnit.setVisibility(View.GONE);

                    et1.setHint("肥料用量（kg）");
                    et2.setHint("亩用量（kg/亩）");
                    et1.setText(list6.get(i).getUseNumber());//用量
                    et2.setText(list6.get(i).getMuNumber());// 亩用量

                    et2.setFocusable(false);
                    et1.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!StringUtil.isStrEmpty(et1.getText().toString()) && !StringUtil.isStrEmpty(s.toString())){
                                et2.setText(MathExtend.divide(et1.getText().toString(),etMuNum.getText().toString()));
                            }else {
                                et2.setText("");
                            }
                        }
                    });

                    final String standard = list6.get(i).getSchemeStandard();
                    if (StringUtil.isStrEmpty(list6.get(i).getIsStandardEnforcement())){
                        tvStandard.setVisibility(View.GONE);
                    }else {
                        tvStandard.setVisibility(View.VISIBLE); // 是否按标准执行
                        tvStandard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //弹出对话框
                                new MaterialDialog.Builder(activity)
                                        .title("参考标准")
                                        .content(standard)
                                        .positiveText("已按标准执行")
                                        .negativeText("未按标准执行")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("YES");
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("NO");
                                            }
                                        }).show();
                            }
                        });
                    }

                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            layoutHuafei.removeView(view);
                        }
                    });

                    layoutHuafei.addView(view);

                }
            }

            // 大棚
            List<SchemaJsonVO> list = data.getManageItemsRowsSchemeList();
            // Saved management rows put the row and plant counts back into the two main fields,
            // with no watcher between them.
            if (list != null && list.size() > 0){
                showDapeng.setVisibility(View.VISIBLE);
                for (int i=0;i<list.size();i++){
                    View view = View.inflate(this, R.layout.item_add_farm_2h, null);
                    ImageView ivDelete = view.findViewById(R.id.iv_delete);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    TextView tvCode = view.findViewById(R.id.tv_code);
                    TextView tvYN = view.findViewById(R.id.tv_Y_N);
                    TextView tvbzID = view.findViewById(R.id.tv_bz_id);
                    EditText et1 = view.findViewById(R.id.et_use);
                    EditText et2 = view.findViewById(R.id.et_mu_use);
                    View v2 = view.findViewById(R.id.v2);
                    LinearLayout layout2 = view.findViewById(R.id.layout2);
                    View v3 = view.findViewById(R.id.v3);
                    LinearLayout layout3 = view.findViewById(R.id.layout3);
                    View v4 = view.findViewById(R.id.v4);
                    LinearLayout layout4 = view.findViewById(R.id.layout4);
                    EditText et3 = view.findViewById(R.id.et3);
                    EditText et4 = view.findViewById(R.id.et4);
                    EditText et5 = view.findViewById(R.id.et5);
                    EditText et6 = view.findViewById(R.id.et6);
                    EditText et7 = view.findViewById(R.id.et7);
                    EditText et8 = view.findViewById(R.id.et8);
                    Switch swUnit = view.findViewById(R.id.sw_unit);
                    final TextView tvStandard = view.findViewById(R.id.tv_standard);

                    tvName.setText(list.get(i).getName());
                    tvCode.setText(list.get(i).getType());
                    if (!StringUtil.isStrEmpty(list.get(i).getFarmOperationSchemeId())){
                        tvbzID.setText(list.get(i).getFarmOperationSchemeId());
                    }
                    tvYN.setText(list.get(i).getIsStandardEnforcement());
                    swUnit.setVisibility(View.GONE);

                    et1.setHint("行数（行）");
                    et2.setHint("株数（株）");
                    et1.setText(list.get(i).getRowsNumber());// 行数
                    et2.setText(list.get(i).getTreeNumber());// 株数

                    final String standard = list.get(i).getSchemeStandard();
                    if (StringUtil.isStrEmpty(list.get(i).getIsStandardEnforcement())){
                        tvStandard.setVisibility(View.GONE);
                    }else {
                        tvStandard.setVisibility(View.VISIBLE); // 是否按标准执行
                        tvStandard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //弹出对话框
                                new MaterialDialog.Builder(activity)
                                        .title("参考标准")
                                        .content(standard)
                                        .positiveText("已按标准执行")
                                        .negativeText("未按标准执行")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("YES");
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("NO");
                                            }
                                        }).show();
                            }
                        });
                    }

                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            layoutDapeng.removeView(view);
                        }
                    });

                    layoutDapeng.addView(view);

                }
            }

            // 机械设备   - 油耗
            List<SchemaJsonVO> list2 = data.getMachineryEquipmentSchemeList();
            // Saved machinery rows restore fuel and per-mu fuel, with the per-mu field derived on
            // edit.
            if (list2 != null && list2.size() > 0){
                showJxsb.setVisibility(View.VISIBLE);
                for (int i=0; i<list2.size();i++){
                    View view = View.inflate(this, R.layout.item_add_farm_2h, null);
                    ImageView ivDelete = view.findViewById(R.id.iv_delete);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    TextView tvCode = view.findViewById(R.id.tv_code);
                    TextView tvYN = view.findViewById(R.id.tv_Y_N);
                    TextView tvbzID = view.findViewById(R.id.tv_bz_id);
                    EditText et1 = view.findViewById(R.id.et_use);  // 用量 useNumber
                    EditText et2 = view.findViewById(R.id.et_mu_use); // 亩用量  muNumber
                    View v2 = view.findViewById(R.id.v2);
                    LinearLayout layout2 = view.findViewById(R.id.layout2);
                    View v3 = view.findViewById(R.id.v3);
                    LinearLayout layout3 = view.findViewById(R.id.layout3);
                    View v4 = view.findViewById(R.id.v4);
                    LinearLayout layout4 = view.findViewById(R.id.layout4);
                    EditText et3 = view.findViewById(R.id.et3);
                    EditText et4 = view.findViewById(R.id.et4);
                    EditText et5 = view.findViewById(R.id.et5);
                    EditText et6 = view.findViewById(R.id.et6);
                    EditText et7 = view.findViewById(R.id.et7);
                    EditText et8 = view.findViewById(R.id.et8);
                    Switch swUnit = view.findViewById(R.id.sw_unit);
                    final TextView tvStandard = view.findViewById(R.id.tv_standard);

                    tvName.setText(list2.get(i).getName());
                    tvCode.setText(list2.get(i).getType());
                    if (!StringUtil.isStrEmpty(list2.get(i).getFarmOperationSchemeId())){
                        tvbzID.setText(list2.get(i).getFarmOperationSchemeId());
                    }
                    tvYN.setText(list2.get(i).getIsStandardEnforcement());
                    swUnit.setVisibility(View.GONE);

                    et1.setHint("油耗（L）");
                    et2.setHint("亩油耗（L/亩）");
                    et1.setText(list2.get(i).getUseNumber());//用量
                    et2.setText(list2.get(i).getMuNumber());// 亩用量

                    et2.setFocusable(false);
                    et1.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!StringUtil.isStrEmpty(et1.getText().toString()) && !StringUtil.isStrEmpty(s.toString())){
                                et2.setText(MathExtend.divide(et1.getText().toString(),etMuNum.getText().toString()));
                            }else {
                                et2.setText("");
                            }
                        }
                    });

                    final String standard = list2.get(i).getSchemeStandard();
                    if (StringUtil.isStrEmpty(list2.get(i).getIsStandardEnforcement())){
                        tvStandard.setVisibility(View.GONE);
                    }else {
                        tvStandard.setVisibility(View.VISIBLE); // 是否按标准执行
                        tvStandard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //弹出对话框
                                new MaterialDialog.Builder(activity)
                                        .title("参考标准")
                                        .content(standard)
                                        .positiveText("已按标准执行")
                                        .negativeText("未按标准执行")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("YES");
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("NO");
                                            }
                                        }).show();
                            }
                        });
                    }

                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            layoutJxsb.removeView(view);
                        }
                    });

                    layoutJxsb.addView(view);

                }
            }

            // 地膜、滴灌带
            List<SchemaJsonVO> list3 = data.getInProductSchemeList();
            // Saved input rows restore film and drip-tape amounts and their per-mu values in the
            // opened second sub-row, each per-mu field with its own watcher; they go to layoutTrp,
            // which sits under the showJxsb group.
            if (list3 != null && list3.size() > 0){
                showJxsb.setVisibility(View.VISIBLE);
                for (int i=0; i<list3.size();i++){
                    View view = View.inflate(this, R.layout.item_add_farm_2h, null);
                    ImageView ivDelete = view.findViewById(R.id.iv_delete);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    TextView tvCode = view.findViewById(R.id.tv_code);
                    TextView tvYN = view.findViewById(R.id.tv_Y_N);
                    TextView tvbzID = view.findViewById(R.id.tv_bz_id);
                    EditText et1 = view.findViewById(R.id.et_use);
                    EditText et2 = view.findViewById(R.id.et_mu_use);
                    View v2 = view.findViewById(R.id.v2);
                    LinearLayout layout2 = view.findViewById(R.id.layout2);
                    View v3 = view.findViewById(R.id.v3);
                    LinearLayout layout3 = view.findViewById(R.id.layout3);
                    View v4 = view.findViewById(R.id.v4);
                    LinearLayout layout4 = view.findViewById(R.id.layout4);
                    EditText et3 = view.findViewById(R.id.et3);
                    EditText et4 = view.findViewById(R.id.et4);
                    EditText et5 = view.findViewById(R.id.et5);
                    EditText et6 = view.findViewById(R.id.et6);
                    EditText et7 = view.findViewById(R.id.et7);
                    EditText et8 = view.findViewById(R.id.et8);
                    Switch swUnit = view.findViewById(R.id.sw_unit);
                    final TextView tvStandard = view.findViewById(R.id.tv_standard);

                    tvName.setText(list3.get(i).getName());
                    tvCode.setText(list3.get(i).getType());
                    if (!StringUtil.isStrEmpty(list3.get(i).getFarmOperationSchemeId())){
                        tvbzID.setText(list3.get(i).getFarmOperationSchemeId());
                    }
                    tvYN.setText(list3.get(i).getIsStandardEnforcement());
                    swUnit.setVisibility(View.GONE);

                    v2.setVisibility(View.VISIBLE);
                    layout2.setVisibility(View.VISIBLE);
                    et1.setHint("地膜（kg）");
                    et2.setHint("亩用量（kg/亩）");
                    et3.setHint("滴灌带用量（m）");
                    et4.setHint("亩用量（m/亩）");
                    et1.setText(list3.get(i).getFilmNumber());//地膜
                    et2.setText(list3.get(i).getFilmMuNumber());// 地膜亩
                    et3.setText(list3.get(i).getDripDosage());//滴灌
                    et4.setText(list3.get(i).getDripMuDosage());// 滴灌

                    et2.setFocusable(false);
                    et1.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!StringUtil.isStrEmpty(et1.getText().toString()) && !StringUtil.isStrEmpty(s.toString())){
                                et2.setText(MathExtend.divide(et1.getText().toString(),etMuNum.getText().toString()));
                            }else {
                                et2.setText("");
                            }
                        }
                    });

                    // The drip-tape pair is linked separately from the film pair, as in newView
                    // type 4.
                    et4.setFocusable(false);
                    et3.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!StringUtil.isStrEmpty(et3.getText().toString()) && !StringUtil.isStrEmpty(s.toString())){
                                et4.setText(MathExtend.divide(et3.getText().toString(),etMuNum.getText().toString()));
                            }else {
                                et4.setText("");
                            }
                        }
                    });

                    final String standard = list3.get(i).getSchemeStandard();
                    if (StringUtil.isStrEmpty(list3.get(i).getIsStandardEnforcement())){
                        tvStandard.setVisibility(View.GONE);
                    }else {
                        tvStandard.setVisibility(View.VISIBLE); // 是否按标准执行
                        tvStandard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //弹出对话框
                                new MaterialDialog.Builder(activity)
                                        .title("参考标准")
                                        .content(standard)
                                        .positiveText("已按标准执行")
                                        .negativeText("未按标准执行")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("YES");
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("NO");
                                            }
                                        }).show();
                            }
                        });
                    }

                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            layoutTrp.removeView(view);
                        }
                    });

                    layoutTrp.addView(view);

                }
            }

            // 使用技术方法：定植
            List<SchemaJsonVO> list4 = data.getColonizationSchemeList();
            // The planting rows go to layoutDingzhi; the seedling block below reads
            // getTechnicalMethodsSchemeList into layoutJsff. showJsff holds both.
            if (list4 != null && list4.size() > 0){
                showJsff.setVisibility(View.VISIBLE);
                for (int i=0; i<list4.size();i++){
                    View view = View.inflate(this, R.layout.item_add_farm_2h, null);
                    ImageView ivDelete = view.findViewById(R.id.iv_delete);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    TextView tvCode = view.findViewById(R.id.tv_code);
                    TextView tvYN = view.findViewById(R.id.tv_Y_N);
                    TextView tvbzID = view.findViewById(R.id.tv_bz_id);
                    EditText et1 = view.findViewById(R.id.et_use);
                    EditText et2 = view.findViewById(R.id.et_mu_use);
                    View v2 = view.findViewById(R.id.v2);
                    LinearLayout layout2 = view.findViewById(R.id.layout2);
                    View v3 = view.findViewById(R.id.v3);
                    LinearLayout layout3 = view.findViewById(R.id.layout3);
                    View v4 = view.findViewById(R.id.v4);
                    LinearLayout layout4 = view.findViewById(R.id.layout4);
                    EditText et3 = view.findViewById(R.id.et3);
                    EditText et4 = view.findViewById(R.id.et4);
                    EditText et5 = view.findViewById(R.id.et5);
                    EditText et6 = view.findViewById(R.id.et6);
                    EditText et7 = view.findViewById(R.id.et7);
                    EditText et8 = view.findViewById(R.id.et8);
                    Switch swUnit = view.findViewById(R.id.sw_unit);
                    final TextView tvStandard = view.findViewById(R.id.tv_standard);

                    tvName.setText(list4.get(i).getName());
                    tvCode.setText(list4.get(i).getType());
                    if (!StringUtil.isStrEmpty(list4.get(i).getFarmOperationSchemeId())){
                        tvbzID.setText(list4.get(i).getFarmOperationSchemeId());
                    }
                    tvYN.setText(list4.get(i).getIsStandardEnforcement());
                    swUnit.setVisibility(View.GONE);

                    // The stored counts are bound; no watcher links them.
                    et1.setHint("株数（个）");
                    et2.setHint("亩株数（个/亩）");
                    et1.setText(list4.get(i).getUseNumber());
                    et2.setText(list4.get(i).getMuNumber());
                    // The emergence-date field opens a date dialog starting on today's date, like
                    // the seedling rows.
                    et6.setFocusable(false);
                    et6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                    String date = year + "-" +   (month+1) + "-"+dayOfMonth;
                                    et6.setText(date);
                                }
                            },mYear,mMonth,mDayOfMonth).show();
                        }
                    });

                    // Saved times longer than ten characters keep only their first ten, so a value
                    // in yyyy-MM-dd HH:mm:ss form shows just its date part.
                    if (!StringUtil.isStrEmpty(list4.get(i).getEmergenceTime())){
                        if (list4.get(i).getEmergenceTime().length()>10){
                            et6.setText(list4.get(i).getEmergenceTime().substring(0,10));
                        }else {
                            et6.setText(list4.get(i).getEmergenceTime());
                        }

                    }

                    final String standard = list4.get(i).getSchemeStandard();
                    if (StringUtil.isStrEmpty(list4.get(i).getIsStandardEnforcement())){
                        tvStandard.setVisibility(View.GONE);
                    }else {
                        tvStandard.setVisibility(View.VISIBLE); // 是否按标准执行
                        tvStandard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //弹出对话框
                                new MaterialDialog.Builder(activity)
                                        .title("参考标准")
                                        .content(standard)
                                        .positiveText("已按标准执行")
                                        .negativeText("未按标准执行")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("YES");
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("NO");
                                            }
                                        }).show();
                            }
                        });
                    }

                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            layoutDingzhi.removeView(view);
                        }
                    });

                    layoutDingzhi.addView(view);

                }
            }

            // 使用技术方法：育苗
            List<SchemaJsonVO> list4b = data.getTechnicalMethodsSchemeList();
            // Saved seedling rows open two sub-rows and restore the five counts and the emergence
            // date; nothing is derived.
            if (list4b != null && list4b.size() > 0){
                showJsff.setVisibility(View.VISIBLE);
                for (int i=0; i<list4b.size();i++){
                    View view = View.inflate(this, R.layout.item_add_farm_2h, null);
                    ImageView ivDelete = view.findViewById(R.id.iv_delete);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    TextView tvCode = view.findViewById(R.id.tv_code);
                    TextView tvYN = view.findViewById(R.id.tv_Y_N);
                    TextView tvbzID = view.findViewById(R.id.tv_bz_id);
                    EditText et1 = view.findViewById(R.id.et_use);
                    EditText et2 = view.findViewById(R.id.et_mu_use);
                    View v2 = view.findViewById(R.id.v2);
                    LinearLayout layout2 = view.findViewById(R.id.layout2);
                    View v3 = view.findViewById(R.id.v3);
                    LinearLayout layout3 = view.findViewById(R.id.layout3);
                    View v4 = view.findViewById(R.id.v4);
                    LinearLayout layout4 = view.findViewById(R.id.layout4);
                    EditText et3 = view.findViewById(R.id.et3);
                    EditText et4 = view.findViewById(R.id.et4);
                    EditText et5 = view.findViewById(R.id.et5);
                    EditText et6 = view.findViewById(R.id.et6);
                    EditText et7 = view.findViewById(R.id.et7);
                    EditText et8 = view.findViewById(R.id.et8);
                    Switch swUnit = view.findViewById(R.id.sw_unit);
                    final TextView tvStandard = view.findViewById(R.id.tv_standard);

                    tvName.setText(list4b.get(i).getName());
                    tvCode.setText(list4b.get(i).getType());
                    if (!StringUtil.isStrEmpty(list4b.get(i).getFarmOperationSchemeId())){
                        tvbzID.setText(list4b.get(i).getFarmOperationSchemeId());
                    }
                    tvYN.setText(list4b.get(i).getIsStandardEnforcement());
                    swUnit.setVisibility(View.GONE);
                    v2.setVisibility(View.VISIBLE);
                    layout2.setVisibility(View.VISIBLE);
                    v3.setVisibility(View.VISIBLE);
                    layout3.setVisibility(View.VISIBLE);

                    et1.setHint("育苗（个）");
                    et2.setHint("穴盘（个）");
                    et3.setHint("基质（袋）");
                    et4.setHint("浇水（次）");
                    et5.setHint("种子（袋）");
                    et6.setHint("出苗时间");
                    et1.setText(list4b.get(i).getSeedlingNumber());// 育苗
                    et2.setText(list4b.get(i).getAcupointPlate());// 穴盘
                    et3.setText(list4b.get(i).getMatrixDosage());// 基质
                    et4.setText(list4b.get(i).getWateringNumber());// 浇水
                    et5.setText(list4b.get(i).getBagNum());// 种子

                    EditText finalEmergenceEdit = et6;
                    finalEmergenceEdit.setFocusable(false);
                    finalEmergenceEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                    String date = year + "-" +   (month+1) + "-"+dayOfMonth;
                                    finalEmergenceEdit.setText(date);
                                }
                            },mYear,mMonth,mDayOfMonth).show();
                        }
                    });

                    // Same ten-character trim as the planting block.
                    if (!StringUtil.isStrEmpty(list4b.get(i).getEmergenceTime())){
                        if (list4b.get(i).getEmergenceTime().length()>10){
                            finalEmergenceEdit.setText(list4b.get(i).getEmergenceTime().substring(0,10));
                        }else {
                            finalEmergenceEdit.setText(list4b.get(i).getEmergenceTime());
                        }

                    }
                    final String standard = list4b.get(i).getSchemeStandard();
                    if (StringUtil.isStrEmpty(list4b.get(i).getIsStandardEnforcement())){
                        tvStandard.setVisibility(View.GONE);
                    }else {
                        tvStandard.setVisibility(View.VISIBLE); // 是否按标准执行
                        tvStandard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //弹出对话框
                                new MaterialDialog.Builder(activity)
                                        .title("参考标准")
                                        .content(standard)
                                        .positiveText("已按标准执行")
                                        .negativeText("未按标准执行")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("YES");
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("NO");
                                            }
                                        }).show();
                            }
                        });
                    }

                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes only this seedling row.
                            layoutJsff.removeView(view);
                        }
                    });

                    layoutJsff.addView(view);

                }
            }
            // 采收包装
            List<SchemaJsonVO> list7 = data.getHarvestPackagingSchemeList();
            // Saved harvest rows restore weight, per-mu weight, packaging spec and batch, with the
            // per-mu weight derived on edit.
            if (list7 != null && list7.size() > 0){
                showJgbz.setVisibility(View.VISIBLE);
                for (int i=0; i<list7.size();i++){
                    View view = View.inflate(this, R.layout.item_add_farm_2h, null);
                    ImageView ivDelete = view.findViewById(R.id.iv_delete);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    TextView tvCode = view.findViewById(R.id.tv_code);
                    TextView tvYN = view.findViewById(R.id.tv_Y_N);
                    TextView tvbzID = view.findViewById(R.id.tv_bz_id);
                    EditText et1 = view.findViewById(R.id.et_use);  // 用量 useNumber
                    EditText et2 = view.findViewById(R.id.et_mu_use); // 亩用量  muNumber
                    View v2 = view.findViewById(R.id.v2);
                    LinearLayout layout2 = view.findViewById(R.id.layout2);
                    View v3 = view.findViewById(R.id.v3);
                    LinearLayout layout3 = view.findViewById(R.id.layout3);
                    View v4 = view.findViewById(R.id.v4);
                    LinearLayout layout4 = view.findViewById(R.id.layout4);
                    EditText et3 = view.findViewById(R.id.et3);
                    EditText et4 = view.findViewById(R.id.et4);
                    EditText et5 = view.findViewById(R.id.et5);
                    EditText et6 = view.findViewById(R.id.et6);
                    EditText et7 = view.findViewById(R.id.et7);
                    EditText et8 = view.findViewById(R.id.et8);
                    Switch swUnit = view.findViewById(R.id.sw_unit);
                    final TextView tvStandard = view.findViewById(R.id.tv_standard);

                    tvName.setText(list7.get(i).getName());
                    tvCode.setText(list7.get(i).getType());
                    if (!StringUtil.isStrEmpty(list7.get(i).getFarmOperationSchemeId())){
                        tvbzID.setText(list7.get(i).getFarmOperationSchemeId());
                    }
                    tvYN.setText(list7.get(i).getIsStandardEnforcement());
                    swUnit.setVisibility(View.GONE);
                    v2.setVisibility(View.VISIBLE);
                    layout2.setVisibility(View.VISIBLE);

                    et1.setHint("采收重量（kg）");
                    et2.setHint("亩采收重量（kg/亩）");
                    et3.setHint("包装规格");
                    // et3 takes plain text for the packaging spec, as in newView type 6.
                    et3.setInputType(InputType.TYPE_CLASS_TEXT);
                    et4.setHint("批次（次）");
                    et1.setText(list7.get(i).getUseNumber());//用量
                    et2.setText(list7.get(i).getMuNumber());// 亩用量

                    et3.setText(list7.get(i).getPackingSize());// 包装规格
                    et4.setText(list7.get(i).getBatch());// 批次

                    et2.setFocusable(false);
                    et1.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!StringUtil.isStrEmpty(et1.getText().toString()) && !StringUtil.isStrEmpty(s.toString())){
                                et2.setText(MathExtend.divide(et1.getText().toString(),etMuNum.getText().toString()));
                            }else {
                                et2.setText("");
                            }
                        }
                    });

                    final String standard = list7.get(i).getSchemeStandard();
                    if (StringUtil.isStrEmpty(list7.get(i).getIsStandardEnforcement())){
                        tvStandard.setVisibility(View.GONE);
                    }else {
                        tvStandard.setVisibility(View.VISIBLE); // 是否按标准执行
                        tvStandard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //弹出对话框
                                new MaterialDialog.Builder(activity)
                                        .title("参考标准")
                                        .content(standard)
                                        .positiveText("已按标准执行")
                                        .negativeText("未按标准执行")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("YES");
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("NO");
                                            }
                                        }).show();
                            }
                        });
                    }

                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            layoutCaishou.removeView(view);
                        }
                    });

                    layoutCaishou.addView(view);

                }
            }
            // 加工包装
            List<SchemaJsonVO> list7b = data.getProcessedPackagingSchemeList();
            // Saved processing rows open all three sub-rows and restore eight values, none of them
            // derived.
            if (list7b != null && list7b.size() > 0){
                showJgbz.setVisibility(View.VISIBLE);
                for (int i=0; i<list7b.size();i++){
                    View view = View.inflate(this, R.layout.item_add_farm_2h, null);
                    ImageView ivDelete = view.findViewById(R.id.iv_delete);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    TextView tvCode = view.findViewById(R.id.tv_code);
                    TextView tvYN = view.findViewById(R.id.tv_Y_N);
                    TextView tvbzID = view.findViewById(R.id.tv_bz_id);
                    EditText et1 = view.findViewById(R.id.et_use);
                    EditText et2 = view.findViewById(R.id.et_mu_use);
                    View v2 = view.findViewById(R.id.v2);
                    LinearLayout layout2 = view.findViewById(R.id.layout2);
                    View v3 = view.findViewById(R.id.v3);
                    LinearLayout layout3 = view.findViewById(R.id.layout3);
                    View v4 = view.findViewById(R.id.v4);
                    LinearLayout layout4 = view.findViewById(R.id.layout4);
                    EditText et3 = view.findViewById(R.id.et3);
                    EditText et4 = view.findViewById(R.id.et4);
                    EditText et5 = view.findViewById(R.id.et5);
                    EditText et6 = view.findViewById(R.id.et6);
                    EditText et7 = view.findViewById(R.id.et7);
                    EditText et8 = view.findViewById(R.id.et8);
                    Switch swUnit = view.findViewById(R.id.sw_unit);
                    final TextView tvStandard = view.findViewById(R.id.tv_standard);

                    tvName.setText(list7b.get(i).getName());
                    tvCode.setText(list7b.get(i).getType());
                    if (!StringUtil.isStrEmpty(list7b.get(i).getFarmOperationSchemeId())){
                        tvbzID.setText(list7b.get(i).getFarmOperationSchemeId());
                    }
                    tvYN.setText(list7b.get(i).getIsStandardEnforcement());
                    swUnit.setVisibility(View.GONE);
                    v2.setVisibility(View.VISIBLE);
                    layout2.setVisibility(View.VISIBLE);
                    v3.setVisibility(View.VISIBLE);
                    layout3.setVisibility(View.VISIBLE);
                    v4.setVisibility(View.VISIBLE);
                    layout4.setVisibility(View.VISIBLE);

                    et1.setHint("加工件数（个）");
                    et2.setHint("加工重量（kg）");
                    et3.setHint("人均加工件数（件）");
                    et4.setHint("包装箱（含袋/个）");
                    et5.setHint("冰袋（个）");
                    et6.setHint("包装绳（斤）");
                    et7.setHint("包装材料费（元）");
                    et8.setHint("冷库预冷费（元）");

                    // Field order matches newView type 7 and getSchemaJsonList: et1 count, et2
                    // weight, et3 per-person count, then box, ice pack, rope, materials fee and
                    // cold-storage fee.
                    et1.setText(list7b.get(i).getProcessedNumber());
                    et2.setText(list7b.get(i).getProcessedWeight()); // 加工重量
                    et3.setText(list7b.get(i).getAvgProcessedNumber()); // et3 人均加工件数
                    et4.setText(list7b.get(i).getBoxNumber());
                    et5.setText(list7b.get(i).getIcpPack()); // icp 冰袋
                    et6.setText(list7b.get(i).getPackingRope()); // et6 包装绳
                    et7.setText(list7b.get(i).getPackagingMaterialsFee());
                    et8.setText(list7b.get(i).getColdStorageFee());

                    final String standard = list7b.get(i).getSchemeStandard();
                    if (StringUtil.isStrEmpty(list7b.get(i).getIsStandardEnforcement())){
                        tvStandard.setVisibility(View.GONE);
                    }else {
                        tvStandard.setVisibility(View.VISIBLE); // 是否按标准执行
                        tvStandard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //弹出对话框
                                new MaterialDialog.Builder(activity)
                                        .title("参考标准")
                                        .content(standard)
                                        .positiveText("已按标准执行")
                                        .negativeText("未按标准执行")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("YES");
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("NO");
                                            }
                                        }).show();
                            }
                        });
                    }

                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            layoutJiagong.removeView(view);
                        }
                    });

                    layoutJiagong.addView(view);

                }
            }






        }



    }

    /**
     * Reads every row of the nine sections back into SchemaJsonVO records and serializes them into
     * schemaListStr. Sections are read as pesticide, fertilizer, management, machinery, inputs,
     * planting, seedling, harvest, processing; within a section rows go in child order. Each
     * section has its own required fields and its own setters on the record.
     */
    private void getSchemaJsonList() {
        // Both outputs are reset first, so a previous run's list or string does not carry into
        // this one.
        schemaJsonList.clear();
        schemaListStr = "";

        for (int i = 0; i < layoutNongyao.getChildCount(); i++) {
            View view = layoutNongyao.getChildAt(i);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvCode = view.findViewById(R.id.tv_code);
            TextView tvYN = view.findViewById(R.id.tv_Y_N);
            TextView tvBzID = view.findViewById(R.id.tv_bz_id);
            EditText etUse = view.findViewById(R.id.et_use);
            EditText etMuUse = view.findViewById(R.id.et_mu_use);
            Switch swUnit = view.findViewById(R.id.sw_unit);

            SchemaJsonVO vo = new SchemaJsonVO();
            // A missing amount shows a toast, clears everything gathered so far and stops reading
            // this section; the loops of the later sections still run afterwards.
            if (StringUtil.isStrEmpty(etUse.getText().toString())) {
                showToast("请填写农药用量");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(etMuUse.getText().toString())) {
                showToast("请填写农药亩用量");
                schemaJsonList.clear();
                break;
            } else {
                vo.setName(tvName.getText().toString());
                vo.setType(tvCode.getText().toString());
                vo.setFarmOperationSchemeId(tvBzID.getText().toString());
                vo.setIsStandardEnforcement(tvYN.getText().toString());
                vo.setUseNumber(etUse.getText().toString());
                vo.setMuNumber(etMuUse.getText().toString());
                // The unit saved is the switch's on or off text, taken from the row's Switch.
                if (swUnit.isChecked()) {
                    vo.setUnit(swUnit.getTextOn().toString());
                } else {
                    vo.setUnit(swUnit.getTextOff().toString());
                }
                schemaJsonList.add(vo);
            }
        }

        for (int i = 0; i < layoutHuafei.getChildCount(); i++) {
            View view = layoutHuafei.getChildAt(i);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvCode = view.findViewById(R.id.tv_code);
            TextView tvYN = view.findViewById(R.id.tv_Y_N);
            TextView tvBzID = view.findViewById(R.id.tv_bz_id);
            EditText etUse = view.findViewById(R.id.et_use);
            EditText etMuUse = view.findViewById(R.id.et_mu_use);

            SchemaJsonVO vo = new SchemaJsonVO();
            if (StringUtil.isStrEmpty(etUse.getText().toString())) {
                showToast("请填写化肥用量");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(etMuUse.getText().toString())) {
                showToast("请填写化肥亩用量");
                schemaJsonList.clear();
                break;
            } else {
                vo.setName(tvName.getText().toString());
                vo.setType(tvCode.getText().toString());
                vo.setFarmOperationSchemeId(tvBzID.getText().toString());
                vo.setIsStandardEnforcement(tvYN.getText().toString());
                vo.setUseNumber(etUse.getText().toString());
                vo.setMuNumber(etMuUse.getText().toString());
                // Fertilizer rows are saved with the fixed unit "kg".
                vo.setUnit("kg");
                schemaJsonList.add(vo);

            }
        }

        // Management rows save the two main fields as row and plant counts, and both are required.
        for (int i = 0; i < layoutDapeng.getChildCount(); i++) {
            View view = layoutDapeng.getChildAt(i);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvCode = view.findViewById(R.id.tv_code);
            TextView tvYN = view.findViewById(R.id.tv_Y_N);
            TextView tvBzID = view.findViewById(R.id.tv_bz_id);
            EditText etUse = view.findViewById(R.id.et_use);
            EditText etMuUse = view.findViewById(R.id.et_mu_use);

            SchemaJsonVO vo = new SchemaJsonVO();
            if (StringUtil.isStrEmpty(etUse.getText().toString())) {
                showToast("请填写行数");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(etMuUse.getText().toString())) {
                showToast("请填写株数");
                schemaJsonList.clear();
                break;
            } else {
                vo.setName(tvName.getText().toString());
                vo.setType(tvCode.getText().toString());
                vo.setFarmOperationSchemeId(tvBzID.getText().toString());
                vo.setIsStandardEnforcement(tvYN.getText().toString());
                vo.setRowsNumber(etUse.getText().toString());
                vo.setTreeNumber(etMuUse.getText().toString());
                schemaJsonList.add(vo);
            }
        }

        for (int i = 0; i < layoutJxsb.getChildCount(); i++) {
            View view = layoutJxsb.getChildAt(i);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvCode = view.findViewById(R.id.tv_code);
            TextView tvYN = view.findViewById(R.id.tv_Y_N);
            TextView tvBzID = view.findViewById(R.id.tv_bz_id);
            EditText etUse = view.findViewById(R.id.et_use);
            EditText etMuUse = view.findViewById(R.id.et_mu_use);

            SchemaJsonVO vo = new SchemaJsonVO();
            if (StringUtil.isStrEmpty(etUse.getText().toString())) {
                showToast("请填写油耗");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(etMuUse.getText().toString())) {
                showToast("请填写亩油耗");
                schemaJsonList.clear();
                break;
            } else {
                vo.setName(tvName.getText().toString());
                vo.setType(tvCode.getText().toString());
                vo.setFarmOperationSchemeId(tvBzID.getText().toString());
                vo.setIsStandardEnforcement(tvYN.getText().toString());
                vo.setUseNumber(etUse.getText().toString());
                vo.setMuNumber(etMuUse.getText().toString());
                // Machinery rows are saved with the fixed unit "L"; fuel and per-mu fuel are both
                // required.
                vo.setUnit("L");
                schemaJsonList.add(vo);
            }
        }

        // Input rows require all four values: film, per-mu film, drip tape and per-mu drip tape.
        for (int i = 0; i < layoutTrp.getChildCount(); i++) {
            View view = layoutTrp.getChildAt(i);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvCode = view.findViewById(R.id.tv_code);
            TextView tvYN = view.findViewById(R.id.tv_Y_N);
            TextView tvBzID = view.findViewById(R.id.tv_bz_id);
            EditText etUse = view.findViewById(R.id.et_use);
            EditText etMuUse = view.findViewById(R.id.et_mu_use);
            EditText et3 = view.findViewById(R.id.et3);
            EditText et4 = view.findViewById(R.id.et4);

            SchemaJsonVO vo = new SchemaJsonVO();
            if (StringUtil.isStrEmpty(etUse.getText().toString())) {
                showToast("请填写地膜");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(etMuUse.getText().toString())) {
                showToast("请填写亩用量");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(et3.getText().toString())) {
                showToast("请填写滴灌带用量");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(et4.getText().toString())) {
                showToast("请填写亩用量");
                schemaJsonList.clear();
                break;
            } else {
                vo.setName(tvName.getText().toString());
                vo.setType(tvCode.getText().toString());
                vo.setFarmOperationSchemeId(tvBzID.getText().toString());
                vo.setIsStandardEnforcement(tvYN.getText().toString());
                vo.setFilmNumber(etUse.getText().toString());
                vo.setFilmMuNumber(etMuUse.getText().toString());
                vo.setDripDosage(et3.getText().toString());
                vo.setDripMuDosage(et4.getText().toString());
                schemaJsonList.add(vo);
            }
        }

        // Planting rows require only the plant count; the per-mu count is saved even when empty,
        // with the unit "个".
        for (int i = 0; i < layoutDingzhi.getChildCount(); i++) {
            View view = layoutDingzhi.getChildAt(i);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvCode = view.findViewById(R.id.tv_code);
            TextView tvYN = view.findViewById(R.id.tv_Y_N);
            TextView tvBzID = view.findViewById(R.id.tv_bz_id);
            EditText etUse = view.findViewById(R.id.et_use);
            EditText etMuUse = view.findViewById(R.id.et_mu_use);
            EditText et3 = view.findViewById(R.id.et3);
            EditText et4 = view.findViewById(R.id.et4);
            EditText et5 = view.findViewById(R.id.et5);
            EditText et6 = view.findViewById(R.id.et6);

            SchemaJsonVO vo = new SchemaJsonVO();
            if (StringUtil.isStrEmpty(etUse.getText().toString())) {
                showToast("请填写株数");
                schemaJsonList.clear();
                break;
            } else {
                vo.setName(tvName.getText().toString());
                vo.setType(tvCode.getText().toString());
                vo.setFarmOperationSchemeId(tvBzID.getText().toString());
                vo.setIsStandardEnforcement(tvYN.getText().toString());
                vo.setUseNumber(etUse.getText().toString());
                vo.setMuNumber(etMuUse.getText().toString());
                vo.setUnit("个");
                schemaJsonList.add(vo);
            }
        }

        // Seedling rows require all six fields, the emergence date included.
        for (int i = 0; i < layoutJsff.getChildCount(); i++) {
            View view = layoutJsff.getChildAt(i);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvCode = view.findViewById(R.id.tv_code);
            TextView tvYN = view.findViewById(R.id.tv_Y_N);
            TextView tvBzID = view.findViewById(R.id.tv_bz_id);
            EditText etUse = view.findViewById(R.id.et_use);
            EditText etMuUse = view.findViewById(R.id.et_mu_use);
            EditText et3 = view.findViewById(R.id.et3);
            EditText et4 = view.findViewById(R.id.et4);
            EditText et5 = view.findViewById(R.id.et5);
            EditText et6 = view.findViewById(R.id.et6);

            SchemaJsonVO vo = new SchemaJsonVO();
            if (StringUtil.isStrEmpty(etUse.getText().toString())) {
                showToast("请填写育苗");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(etMuUse.getText().toString())) {
                showToast("请填写穴盘");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(et3.getText().toString())) {
                showToast("请填写基质");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(et4.getText().toString())) {
                showToast("请填写浇水");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(et5.getText().toString())) {
                showToast("请填写种子");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(et6.getText().toString())) {
                showToast("请填写出苗时间");
                schemaJsonList.clear();
                break;
            } else {
                vo.setName(tvName.getText().toString());
                vo.setType(tvCode.getText().toString());
                vo.setFarmOperationSchemeId(tvBzID.getText().toString());
                vo.setIsStandardEnforcement(tvYN.getText().toString());
                vo.setSeedlingNumber(etUse.getText().toString());
                vo.setAcupointPlate(etMuUse.getText().toString());
                vo.setMatrixDosage(et3.getText().toString());
                vo.setWateringNumber(et4.getText().toString());
                vo.setBagNum(et5.getText().toString());
                vo.setEmergenceTime(et6.getText().toString());
                schemaJsonList.add(vo);
            }
        }

        // Harvest rows require weight, per-mu weight, packaging spec and batch.
        for (int i = 0; i < layoutCaishou.getChildCount(); i++) {
            View view = layoutCaishou.getChildAt(i);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvCode = view.findViewById(R.id.tv_code);
            TextView tvYN = view.findViewById(R.id.tv_Y_N);
            TextView tvBzID = view.findViewById(R.id.tv_bz_id);
            EditText etUse = view.findViewById(R.id.et_use);
            EditText etMuUse = view.findViewById(R.id.et_mu_use);
            EditText et3 = view.findViewById(R.id.et3);
            EditText et4 = view.findViewById(R.id.et4);

            SchemaJsonVO vo = new SchemaJsonVO();
            if (StringUtil.isStrEmpty(etUse.getText().toString())) {
                showToast("请填写采收重量");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(etMuUse.getText().toString())) {
                showToast("请填写亩采收重量");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(et3.getText().toString())) {
                showToast("请填写包装规格");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(et4.getText().toString())) {
                showToast("请填写批次");
                schemaJsonList.clear();
                break;
            } else {
                vo.setName(tvName.getText().toString());
                vo.setType(tvCode.getText().toString());
                vo.setFarmOperationSchemeId(tvBzID.getText().toString());
                vo.setIsStandardEnforcement(tvYN.getText().toString());
                vo.setUseNumber(etUse.getText().toString());
                vo.setMuNumber(etMuUse.getText().toString());
                vo.setPackingSize(et3.getText().toString());
                vo.setBatch(et4.getText().toString());
                schemaJsonList.add(vo);
            }
        }

        // Processing rows require all eight fields, checked in field order so the toast names the
        // first missing one.
        for (int i = 0; i < layoutJiagong.getChildCount(); i++) {
            View view = layoutJiagong.getChildAt(i);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvCode = view.findViewById(R.id.tv_code);
            TextView tvYN = view.findViewById(R.id.tv_Y_N);
            TextView tvBzID = view.findViewById(R.id.tv_bz_id);
            EditText etUse = view.findViewById(R.id.et_use);
            EditText etMuUse = view.findViewById(R.id.et_mu_use);
            EditText et3 = view.findViewById(R.id.et3);
            EditText et4 = view.findViewById(R.id.et4);
            EditText et5 = view.findViewById(R.id.et5);
            EditText et6 = view.findViewById(R.id.et6);
            EditText et7 = view.findViewById(R.id.et7);
            EditText et8 = view.findViewById(R.id.et8);

            SchemaJsonVO vo = new SchemaJsonVO();
            if (StringUtil.isStrEmpty(etUse.getText().toString())) {
                showToast("请填写加工件数");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(etMuUse.getText().toString())) {
                showToast("请填写加工重量");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(et3.getText().toString())) {
                showToast("请填写人均加工件数");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(et4.getText().toString())) {
                showToast("请填写包装箱（袋）");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(et5.getText().toString())) {
                showToast("请填写出冰袋");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(et6.getText().toString())) {
                showToast("请填写包装绳");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(et7.getText().toString())) {
                showToast("请填写包装材料费");
                schemaJsonList.clear();
                break;
            } else if (StringUtil.isStrEmpty(et8.getText().toString())) {
                showToast("请填写冷库预冷费");
                schemaJsonList.clear();
                break;
            } else {
                vo.setName(tvName.getText().toString());
                vo.setType(tvCode.getText().toString());
                vo.setFarmOperationSchemeId(tvBzID.getText().toString());
                vo.setIsStandardEnforcement(tvYN.getText().toString());
                vo.setProcessedNumber(etUse.getText().toString());
                vo.setProcessedWeight(etMuUse.getText().toString());
                vo.setAvgProcessedNumber(et3.getText().toString());
                vo.setBoxNumber(et4.getText().toString());
                vo.setIcpPack(et5.getText().toString());
                vo.setPackingRope(et6.getText().toString());
                vo.setPackagingMaterialsFee(et7.getText().toString());
                vo.setColdStorageFee(et8.getText().toString());
                schemaJsonList.add(vo);
            }


        }

        // Only a non-empty list is serialized; false asks fastjson for compact output. With no
        // rows at all, schemaListStr stays empty and saveFarm accepts that.
        if (schemaJsonList != null && schemaJsonList.size() > 0) {
            schemaListStr = JSON.toJSONString(schemaJsonList, false);
        }
    }

    /**
     * Tapping an empty slot opens the image grid for a new photo; tapping a filled slot offers to
     * remove it instead. select is set first so either path, and the upload reply, address this
     * slot.
     */
    private void selectImage(int position) {
        select = position;
        if (StringUtil.isStrEmpty(imgs[position])) {
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        } else {
            new MaterialDialog.Builder(this)
                    .title("提示")
                    .content("是否删除这张照片？")
                    .positiveText("删除")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Emptying the name frees the slot for getImages and for the next tap;
                            // the view is reset to a drawable addressed by resource id.
                            imgs[select] = "";
                            // Reset the slot to the placeholder drawable
                            Uri uri = Uri.parse("res://com.zalneno.bigdata/2131231673");
                            sdvArray[select].setImageURI(uri);
                        }
                    })
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying the picker's items code and this screen's request code is
        // handled; the first selected image is compressed and uploaded, and the reply arrives as
        // MSG_FILE_UPLOAD_SUCCESS or MSG_FILE_UPLOAD_FIELD.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    showDialog("正在上传图片...");
                    BusinessFile.imageCompressAndUpload(this, images.get(0).path, mHandler);
                }
            }
        }
    }

	/**
	 * Builds every picker and the tag adapter once, with placeholder data where real data arrives
	 * later. The weather picker is complete here; the phase and scheme pickers get their lists
	 * from callBack and setScheme.
	 */
	private void initOptPicker() {
		
		// Single selection, camera shown, no crop; onActivityResult reads only the first returned
		// item.
		imagePicker = ImagePicker.getInstance();
		imagePicker.setImageLoader(new GlideImageLoader());
		imagePicker.setShowCamera(true);
		imagePicker.setCrop(false);
		imagePicker.setMultiMode(false);
		

		// Nine temperature ranges form the first weather level.
		listT.add("低于0℃");
		listT.add("0-5℃");
		listT.add("5-10℃");
		listT.add("10-15℃");
		listT.add("15-20℃");
		listT.add("20-25℃");
		listT.add("25-30℃");
		listT.add("30-35℃");
		listT.add("高于35℃");
		
		// Twenty-four conditions form the second level; the loop below adds this one list once per
		// range, so all nine ranges share the same list object.
		List<String> tempList = new ArrayList<>();
		tempList.add("晴");
		tempList.add("多云");
		tempList.add("阴");
		tempList.add("雨");
		tempList.add("雪");
		tempList.add("阵雨");
		tempList.add("雷阵雨");
		tempList.add("雨夹雪");
		tempList.add("小雨");
		tempList.add("中雨");
		tempList.add("大雨");
		tempList.add("暴雨");
		tempList.add("冻雨");
		tempList.add("阵雪");
		tempList.add("小雪");
		tempList.add("中雪");
		tempList.add("大雪");
		tempList.add("暴雪");
		tempList.add("浮尘");
		tempList.add("扬沙");
		tempList.add("沙尘暴");
		tempList.add("雾");
		tempList.add("浓雾");
		tempList.add("霾");
		// every temperature range offers the same weather descriptions
		for (int i = 0; i < listT.size() ; i++) {
			listW.add(tempList);
		}
		

		pvWeather = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				String select = listT.get(options1) + " " + listW.get(options1).get(option2);
				// Picking range index 4 and condition index 1 stores "15-20℃" in weather and "多云"
				// in weatherDescribe and shows "15-20℃ 多云". The local String select above hides
				// the int field of the same name, so the photo slot index is untouched.
				weather = listT.get(options1);
				weatherDescribe = listW.get(options1).get(option2);
				tvWeather.setText(select);
			}
		})
				.setSubCalSize(16)
				.setLineSpacingMultiplier(1.5f)
				.setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
				.setTextColorCenter(0xFF000000)
				.setContentTextSize(18)
				.setSelectOptions(0)
				.build();
		
		
		/* 动态添加数据 */
		pvWeather.setPicker(listT, listW);
		
		
		// Choosing a phase stores its id and name, shows its operations as tags with none selected
		// and clears farmOperationId, so saveFarm and getAgriculturalSchema both wait for a new
		// tag. Loaded schemes and section rows are left as they are.
		pvPhase = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				String select = whList.get(options1).getPhaseName();
				phId = whList.get(options1).getId();
				phaseName = whList.get(options1).getPhaseName();
				tvPhenological.setText(select);
				farmList = whList.get(options1).getFarmOperation();
				tagAdapter.setData(farmList);
				tagAdapter.setSelectedList();
				farmOperationId = "";
			}
		})
				.setSubCalSize(16)
				.setLineSpacingMultiplier(1.5f)
				.setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
				.setTextColorCenter(0xFF000000)
				.setContentTextSize(18)
				.setSelectOptions(0)
				.build();
		
		
		/* 动态添加数据 */
		pvPhase.setPicker(emptyList);
		
		
		// Each scheme picker follows the same pattern: the chosen scheme's name, type, id and
		// standard are copied into final locals, then the standard dialog adds a row flagged "YES"
		// or "NO". Closing the dialog without either button adds no row.
		pvNy = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(final int options1, int option2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				final String name = pesticideSchemeList.get(options1).getName();
				final String type = pesticideSchemeList.get(options1).getType();
				// The scheme's own id becomes bzID, saved later as the row's
				// farmOperationSchemeId.
				final String bzID = pesticideSchemeList.get(options1).getId();
				final String standard = pesticideSchemeList.get(options1).getSchemeStandard();
				new MaterialDialog.Builder(activity)
						.title("参考标准")
						.content(standard)
						.positiveText("已按标准执行")
						.negativeText("未按标准执行")
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								// Pesticide rows are type 0 and go into layoutNongyao.
								layoutNongyao.addView(newView(0, name, type, "YES", standard, bzID));
							}
						})
						.onNegative(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutNongyao.addView(newView(0, name, type, "NO", standard, bzID));
							}
						})
						.show();
			}
		})
				.setSubCalSize(16)
				.setLineSpacingMultiplier(1.5f)
				.setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
				.setTextColorCenter(0xFF000000)
				.setContentTextSize(18)
				.setSelectOptions(0)
				.build();
		
		
		/* 动态添加数据 */
		pvNy.setPicker(emptyList);
		
		
		// Fertilizer: type 1 into layoutHuafei, same pattern as pvNy.
		pvHf = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(final int options1, int option2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				final String name = fertilizerSchemeList.get(options1).getName();
				final String type = fertilizerSchemeList.get(options1).getType();
				final String bzID = fertilizerSchemeList.get(options1).getId();
				final String standard = fertilizerSchemeList.get(options1).getSchemeStandard();
				new MaterialDialog.Builder(activity)
						.title("参考标准")
						.content(standard)
						.positiveText("已按标准执行")
						.negativeText("未按标准执行")
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutHuafei.addView(newView(1, name, type, "YES", standard, bzID));
							}
						})
						.onNegative(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutHuafei.addView(newView(1, name, type, "NO", standard, bzID));
							}
						})
						.show();
			}
		})
				.setSubCalSize(16)
				.setLineSpacingMultiplier(1.5f)
				.setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
				.setTextColorCenter(0xFF000000)
				.setContentTextSize(18)
				.setSelectOptions(0)
				.build();
		
		
		/* 动态添加数据 */
		pvHf.setPicker(emptyList);
		
		
		// Management items: type 2 into layoutDapeng.
		pvDp = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(final int options1, int option2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				final String name = manageItemsRowsSchemeList.get(options1).getName();
				final String type = manageItemsRowsSchemeList.get(options1).getType();
				final String bzID = manageItemsRowsSchemeList.get(options1).getId();
				final String standard = manageItemsRowsSchemeList.get(options1).getSchemeStandard();
				new MaterialDialog.Builder(activity)
						.title("参考标准")
						.content(standard)
						.positiveText("已按标准执行")
						.negativeText("未按标准执行")
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutDapeng.addView(newView(2, name, type, "YES", standard, bzID));
							}
						})
						.onNegative(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutDapeng.addView(newView(2, name, type, "NO", standard, bzID));
							}
						})
						.show();
			}
		})
				.setSubCalSize(16)
				.setLineSpacingMultiplier(1.5f)
				.setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
				.setTextColorCenter(0xFF000000)
				.setContentTextSize(18)
				.setSelectOptions(0)
				.build();
		
		
		/* 动态添加数据 */
		pvDp.setPicker(emptyList);
		
		
		// Machinery: type 3 into layoutJxsb.
		pvJxsb = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(final int options1, int option2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				final String name = machineryEquipmentSchemeList.get(options1).getName();
				final String type = machineryEquipmentSchemeList.get(options1).getType();
				final String bzID = machineryEquipmentSchemeList.get(options1).getId();
				final String standard = machineryEquipmentSchemeList.get(options1).getSchemeStandard();
				new MaterialDialog.Builder(activity)
						.title("参考标准")
						.content(standard)
						.positiveText("已按标准执行")
						.negativeText("未按标准执行")
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutJxsb.addView(newView(3, name, type, "YES", standard, bzID));
							}
						})
						.onNegative(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutJxsb.addView(newView(3, name, type, "NO", standard, bzID));
							}
						})
						.show();
			}
		})
				.setSubCalSize(16)
				.setLineSpacingMultiplier(1.5f)
				.setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
				.setTextColorCenter(0xFF000000)
				.setContentTextSize(18)
				.setSelectOptions(0)
				.build();
		
		
		/* 动态添加数据 */
		pvJxsb.setPicker(emptyList);
		
		
		// Inputs: type 4 into layoutTrp.
		pvTrp = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(final int options1, int option2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				final String name = inProductSchemeList.get(options1).getName();
				final String type = inProductSchemeList.get(options1).getType();
				final String bzID = inProductSchemeList.get(options1).getId();
				final String standard = inProductSchemeList.get(options1).getSchemeStandard();
				new MaterialDialog.Builder(activity)
						.title("参考标准")
						.content(standard)
						.positiveText("已按标准执行")
						.negativeText("未按标准执行")
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutTrp.addView(newView(4, name, type, "YES", standard, bzID));
							}
						})
						.onNegative(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutTrp.addView(newView(4, name, type, "NO", standard, bzID));
							}
						})
						.show();
			}
		})
				.setSubCalSize(16)
				.setLineSpacingMultiplier(1.5f)
				.setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
				.setTextColorCenter(0xFF000000)
				.setContentTextSize(18)
				.setSelectOptions(0)
				.build();
		
		
		/* 动态添加数据 */
		pvTrp.setPicker(emptyList);
		
		
		// Planting: type 8 into layoutDingzhi.
		pvDz = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(final int options1, int option2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				final String name = colonizationSchemeList.get(options1).getName();
				final String type = colonizationSchemeList.get(options1).getType();
				final String bzID = colonizationSchemeList.get(options1).getId();
				final String standard = colonizationSchemeList.get(options1).getSchemeStandard();
				new MaterialDialog.Builder(activity)
						.title("参考标准")
						.content(standard)
						.positiveText("已按标准执行")
						.negativeText("未按标准执行")
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutDingzhi.addView(newView(8, name, type, "YES", standard, bzID));
							}
						})
						.onNegative(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutDingzhi.addView(newView(8, name, type, "NO", standard, bzID));
							}
						})
						.show();
			}
		})
				.setSubCalSize(16)
				.setLineSpacingMultiplier(1.5f)
				.setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
				.setTextColorCenter(0xFF000000)
				.setContentTextSize(18)
				.setSelectOptions(0)
				.build();
		
		
		/* 动态添加数据 */
		pvDz.setPicker(emptyList);
		
		
		// Seedling: type 5 into layoutJsff.
		pvYm = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(final int options1, int option2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				final String name = technicalMethodsSchemeList.get(options1).getName();
				final String type = technicalMethodsSchemeList.get(options1).getType();
				final String bzID = technicalMethodsSchemeList.get(options1).getId();
				final String standard = technicalMethodsSchemeList.get(options1).getSchemeStandard();
				new MaterialDialog.Builder(activity)
						.title("参考标准")
						.content(standard)
						.positiveText("已按标准执行")
						.negativeText("未按标准执行")
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutJsff.addView(newView(5, name, type, "YES", standard, bzID));
							}
						})
						.onNegative(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutJsff.addView(newView(5, name, type, "NO", standard, bzID));
							}
						})
						.show();
			}
		})
				.setSubCalSize(16)
				.setLineSpacingMultiplier(1.5f)
				.setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
				.setTextColorCenter(0xFF000000)
				.setContentTextSize(18)
				.setSelectOptions(0)
				.build();
		
		
		/* 动态添加数据 */
		pvYm.setPicker(emptyList);
		
		
		// Harvest: type 6 into layoutCaishou.
		pvCs = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(final int options1, int option2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				final String name = harvestPackagingSchemeList.get(options1).getName();
				final String type = harvestPackagingSchemeList.get(options1).getType();
				final String bzID = harvestPackagingSchemeList.get(options1).getId();
				final String standard = harvestPackagingSchemeList.get(options1).getSchemeStandard();
				new MaterialDialog.Builder(activity)
						.title("参考标准")
						.content(standard)
						.positiveText("已按标准执行")
						.negativeText("未按标准执行")
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutCaishou.addView(newView(6, name, type, "YES", standard, bzID));
							}
						})
						.onNegative(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutCaishou.addView(newView(6, name, type, "NO", standard, bzID));
							}
						})
						.show();
			}
		})
				.setSubCalSize(16)
				.setLineSpacingMultiplier(1.5f)
				.setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
				.setTextColorCenter(0xFF000000)
				.setContentTextSize(18)
				.setSelectOptions(0)
				.build();
		
		
		/* 动态添加数据 */
		pvCs.setPicker(emptyList);
		
		
		// Processing: type 7 into layoutJiagong.
		pvJg = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(final int options1, int option2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				final String name = processedPackagingSchemeList.get(options1).getName();
				final String type = processedPackagingSchemeList.get(options1).getType();
				final String bzID = processedPackagingSchemeList.get(options1).getId();
				final String standard = processedPackagingSchemeList.get(options1).getSchemeStandard();
				new MaterialDialog.Builder(activity)
						.title("参考标准")
						.content(standard)
						.positiveText("已按标准执行")
						.negativeText("未按标准执行")
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutJiagong.addView(newView(7, name, type, "YES", standard, bzID));
							}
						})
						.onNegative(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutJiagong.addView(newView(7, name, type, "NO", standard, bzID));
							}
						})
						.show();
			}
		})
				.setSubCalSize(16)
				.setLineSpacingMultiplier(1.5f)
				.setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
				.setTextColorCenter(0xFF000000)
				.setContentTextSize(18)
				.setSelectOptions(0)
				.build();
		
		
		/* 动态添加数据 */
		pvJg.setPicker(emptyList);
		
		
		// The adapter starts on the empty farmList and later receives new lists through setData;
		// each tag shows an operation's farm name, and the tag position indexes farmList in the
		// tag listener.
		tagAdapter = new TagAdapter<PlanProductVO.FarmOperationBean>(farmList) {
			@Override
			public View getView(FlowLayout parent, int position, PlanProductVO.FarmOperationBean vo) {
				TextView tv = (TextView) mInflater.inflate(R.layout.view_text_view, flowLayout, false);
				tv.setText(vo.getFarmName());
				return tv;
			}
		};
		flowLayout.setAdapter(tagAdapter);
		
	}

    /**
     * 获取图片
     *
     * @return 以逗号分隔的图片
     */
    public String getImages() {
        // Joins the non-empty slots with commas and drops the trailing comma: slots {"a", "", "b",
        // ""} give "a,b", and four empty slots give an empty string, which saveFarm rejects.
        String images = "";
        for (int i = 0; i < imgs.length; i++) {
            if (!StringUtil.isStrEmpty(imgs[i])) {
                images = images + imgs[i] + ",";
            }
        }
        if (!StringUtil.isStrEmpty(images)) {
            images = images.substring(0, images.length() - 1);
        }
        return images;
    }

    /**
     * 获取农业方案
     */
    public void getAgriculturalSchema() {
        // Without an operation id the request is not sent and a toast asks for one. The reply
        // arrives as MSG_S_3 for setScheme; what setScheme does with the current rows depends on
        // isRemoveAllViews when the reply is handled.
        if (StringUtil.isStrEmpty(farmOperationId)) {
            showToast("请选择作物管理项目");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("farmOperationId", farmOperationId);
        OkHttpUtil.post(activity, "https://api.example/agsrv/baseDataManage/getAgriculturalSchema", "正在获取...", params, mHandler, MSG_S_3, MSG_F_3);
    }

    /**
     * 保存农事
     */
    private void saveFarm() {
        // Checks the header fields in a fixed order and stops at the first gap with a toast: land
        // (only when the farm-operation flag is "1"), variety, date, weather, phase, operation,
        // area, hours, head count and members. Then it gathers rows and photos and sends
        // everything.
        String pid = AdminXML.getFarmOperation(activity);

        if (pid.equals("1")){
            if(StringUtil.isStrEmpty(landParcelInfoId)){
                showToast("请选择地块");
                return;
            }

        }

        if (StringUtil.isStrEmpty(varietyId)) {
            showToast("请选择品种");
            return;
        }

        if (StringUtil.isStrEmpty(operationDate)) {
            showToast("请选择操作日期");
            return;
        }

        if (StringUtil.isStrEmpty(weather)) {
            showToast("请选择天气");
            return;
        }

        if (StringUtil.isStrEmpty(phId)) {
            showToast("请选择物候期");
            return;
        }

        if (StringUtil.isStrEmpty(farmOperationId)) {
            showToast("请选择作物管理项目");
            return;
        }

        // The four free-text fields are copied into their members just before their checks, so
        // each holds the screen's current text.
        muNumber = etMuNum.getText().toString();
        if (StringUtil.isStrEmpty(muNumber)) {
            showToast("请填写亩数");
            return;
        }

        hours = etWorkTime.getText().toString();
        if (StringUtil.isStrEmpty(hours)) {
            showToast("请填写工时");
            return;
        }

        peopleNum = etPeopleNum.getText().toString();
        if (StringUtil.isStrEmpty(peopleNum)) {
            showToast("请填写人数");
            return;
        }

        member = etPeopleName.getText().toString();
        if (StringUtil.isStrEmpty(member)) {
            showToast("请填写人员");
            return;
        }

        // Must run before the check below, which reads the schemaListStr it produces.
        getSchemaJsonList();

        // 已添加投入品但方案列表为空时不保存
        if (layoutNongyao.getChildCount() > 0
                || layoutHuafei.getChildCount() > 0
                || layoutDapeng.getChildCount() > 0
                || layoutJxsb.getChildCount() > 0
                || layoutTrp.getChildCount() > 0
                || layoutDingzhi.getChildCount() > 0
                || layoutJsff.getChildCount() > 0
                || layoutCaishou.getChildCount() > 0
                || layoutJiagong.getChildCount() > 0) {
            // If any section has a row but collection produced no JSON, a row failed validation
            // and its toast has already told the user, so the save stops here without another
            // message.
            if (StringUtil.isStrEmpty(schemaListStr)) {
                return;
            }
        }

        // At least one photo is required before anything is sent.
        farmingOperationsimgs = getImages();
        if (StringUtil.isStrEmpty(farmingOperationsimgs)) {
            showToast("至少上传一张图片");
            return;
        }

        specification = etMsgInfo.getText().toString();
        // id is empty for a new record and the loaded id when editing; the reply comes back as
        // MSG_FARMING_SAVE_SUCCESS or MSG_FARMING_SAVE_FIELD.
        BusinessPlan.farmingSaveV3(this, productionId, landParcelInfoId, varietyId, operationDate, weather, weatherDescribe,
                phId, phaseName, farmOperationId, muNumber, hours, peopleNum, member, farmingOperationsimgs,
                specification, schemaListStr, id, mHandler);
    }

}
