/*
 * Screen for creating or editing one production's farming record. A record is either crop
 * management (cropType "0") with a chosen farm operation, or pesticide/fertilizer use (cropType
 * "1") built from rows in two containers, one for items with water dilution and one without.
 * initMember loads a passed FarmingRecordVO when editing, then requests the production plan and
 * the pesticide catalogue; mHandler receives the replies and fills the phase picker, operation
 * tags and catalogue pickers. Pickers, dialogs and tags write into shared string fields such as
 * weather, phId and farmingOperations, which the save button validates and sends through
 * BusinessPlan.farmingSave together with the rows serialized to JSON. Up to four photos are
 * picked, uploaded and kept by file name in imgs at the slot held in select, and time on the
 * screen is reported through saveStayOftenInfo either after a successful save or on destroy.
 */
package com.zalneno.bigdata.activity.old;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessFile;
import com.zalneno.bigdata.api.BusinessPlan;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.FarmingRecordVO;
import com.zalneno.bigdata.entity.FileVO;
import com.zalneno.bigdata.entity.PesticideFertilizerVO;
import com.zalneno.bigdata.entity.PesticideV2VO;
import com.zalneno.bigdata.entity.PlanProductVO;
import com.zalneno.bigdata.loader.GlideImageLoader;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.SharedPreferencesUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 新增农事记录
 */
public class AddFarmingRecordActivity extends BaseActivity {

    /**
     * These view fields are package-private so the binder class in this package can assign them,
     * and unbind nulls them again.
     */
    TextView tvTime;
    TextView tvWeather;
    TextView tvPhenological;
    LinearLayout layoutCropManage;
    EditText etFertilizer;
    EditText etWater;
    EditText etArea;
    LinearLayout layoutFertilizer;
    EditText etMsgInfo;
    CheckBox cbCrop;
    CheckBox cbFertilizer;
    TagFlowLayout flowLayout;
    SimpleDraweeView sdvImg0;
    SimpleDraweeView sdvImg1;
    SimpleDraweeView sdvImg2;
    SimpleDraweeView sdvImg3;
    LinearLayout LayoutAddWater;
    LinearLayout LayoutNoWater;

    private ImagePicker imagePicker;
    /**
     * Passed to the image grid and checked again in onActivityResult before uploading.
     */
    public static final int REQUEST_CODE_SELECT = 100;//选择
    public static final int IMAGE_ITEM_ADD = -1;
    private TagAdapter<PlanProductVO.FarmOperationBean> tagAdapter;

    /**
     * The operations currently shown as tags. callBack and the phase picker replace this list, and
     * the tag click listener reads it by position, so it must stay the same list that tagAdapter
     * shows.
     */
    private List<PlanProductVO.FarmOperationBean> farmList = new ArrayList<>();
    private OptionsPickerView pvWeather, pvPhase, pvNy, pvHf;// 条件选择器
    /**
     * The full catalogue from the server, split into nyList (type "300201") and hfList (every
     * other type). These lists back the pvNy and pvHf pickers.
     */
    private List<PesticideV2VO> pesticideList = new ArrayList<>();
    private List<PesticideV2VO> nyList = new ArrayList<>();
    private List<PesticideV2VO> hfList = new ArrayList<>();

    /**
     * cropType decides which section is visible and which validation branch the save takes.
     * productionId comes from the intent or from the edited record.
     */
    private String productionId = "", cropType = "0";// 记录类型 0:作物管理，1：农药/化肥
    private String operationDate = "";// 操作日期
    private String weather = "", weatherDescribe = "";// 天气
    private String phId = "", phaseName = "";// 物候期
    /**
     * farmingOperations holds the id of the last tapped operation tag and is cleared whenever a
     * new phase is picked. farmingOperationsimgs is the comma-joined photo list built by getImages
     * at save time.
     */
    private String farmingOperations = "", farmingOperationsimgs = "";
    /**
     * perMuTotal and waterTotal are read from etArea and etWater only in the pesticide branch of
     * the save. The crop branch sends them as they currently stand.
     */
    private String specification = "", perMuTotal = "", waterTotal = "";
    /**
     * pesticideFertilizerList is the JSON of the rows built by getFertilizerList, or "" when there
     * are no rows. id is the edited record's id and stays "" for a new record.
     */
    private String pesticideFertilizerList = "", id = "";
    private List<String> listT = new ArrayList<>();
    /**
     * listW has one entry per temperature band in listT, and that entry is the condition list
     * shown in the weather picker's second column.
     */
    private List<List<String>> listW = new ArrayList<>();
    private List<PlanProductVO.ProductStandardBean.PhaseMsgInfosBean> whList = new ArrayList<>();
    private List<PesticideFertilizerVO> fertilizerList = new ArrayList<>();
    private String agriculturalRecordsId = "";
    /**
     * Four photo slots that match sdvArray index for index. An empty string means the slot holds
     * no photo.
     */
    private String[] imgs = {"", "", "", ""};
    private PlanProductVO planProductVO;
    private SimpleDraweeView[] sdvArray = new SimpleDraweeView[4];
    /**
     * The slot chosen by the last selectImage call. The upload reply and the delete dialog both
     * write to this slot, so it must not change while an upload is running.
     */
    private int select = 0;
    private FarmingRecordVO recordVO;
    /**
     * inTime is set in setLayout and faroutTime on a successful save. outTime is set in onDestroy
     * only when no save succeeded.
     */
    private String inTime = "", faroutTime = "", outTime = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An empty faroutTime means no save succeeded, so the visit is reported here with the
        // current time as outTime. After a save, the success handler has already reported it with
        // outTime still empty, and this report is skipped.
        if (StringUtil.isStrEmpty(faroutTime)) {
            outTime = DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD_EN_HH_MM_SS_EN);
            BusinessPlan.saveStayOftenInfo(this, productionId, "0", inTime, faroutTime, outTime, mHandler);
        }
    }

    @Override
    public void setLayout() {
        // The entry timestamp is captured when the layout is set. It is sent as inTime in both
        // stay reports.
        inTime = DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD_EN_HH_MM_SS_EN);
        setContentLayout(R.layout.activity_add_farming_record);
        setTitle("新增农事记录");
    }


    @Override
    public void initMember() {
        // The cached weather is split on a space into a band and a condition. For example, "15-20℃
        // 晴" gives weather "15-20℃" and weatherDescribe "晴", the same format the weather picker
        // writes into tvWeather.
        String curWeather = SharedPreferencesUtil.getValue(this, "User", "curWeather", "");
        if (!StringUtil.isStrEmpty(curWeather)) {
            tvWeather.setText(curWeather);
            String weatherParts[] = curWeather.split(" ");
            weather = weatherParts[0];
            weatherDescribe = weatherParts[1];
        }
        // sdvArray lets slot indexes address the image views. It must be filled before setView
        // loads existing photos through it.
        sdvArray[0] = sdvImg0;
        sdvArray[1] = sdvImg1;
        sdvArray[2] = sdvImg2;
        sdvArray[3] = sdvImg3;

        //修改已有记录
        if (getIntent().hasExtra("FarmingRecordVO")) {
            // When editing, productionId and all form state come from the passed record, and
            // setView copies its id so the save carries it.
            recordVO = (FarmingRecordVO) getIntent().getSerializableExtra("FarmingRecordVO");
            productionId = recordVO.getProductionId();
            setView();
        } else {
            productionId = getIntent().getStringExtra("productionId");
        }
        // The reply arrives as 100435 and goes to callBack. callBack sets the farm-operation tags,
        // and sets phId and phaseName only for a new record.
        BusinessPlan.productionShow(this, productionId, mHandler);// 获取物候期
        BusinessPlan.getPesticideData(this, mHandler);
        // initOptPicker builds pvPhase, pvNy, pvHf and tagAdapter, which the mHandler branches
        // later fill with server data. Those replies arrive through the message queue.
        initOptPicker();

    }

    /**
     * Copies an existing record into both the form fields and the views. The type switch repeats
     * setCheckBox's effect, and the pesticide rows are rebuilt as views.
     */
    private void setView() {
        id = recordVO.getId();
        cropType = recordVO.getCropType();
        operationDate = recordVO.getOperationDate();
        tvTime.setText(operationDate);

        weather = recordVO.getWeather();
        weatherDescribe = recordVO.getWeatherDescribe();
        tvWeather.setText(weather + " " + weatherDescribe);

        phId = recordVO.getPhId();
        phaseName = recordVO.getPhaseNameShow();
        tvPhenological.setText(phaseName);

        // Each stored image name goes into the slot with the same index, so a saved record's
        // photos return to slots 0, 1, 2 in order.
        if (recordVO.getFarmingOperationsimgs() != null && recordVO.getFarmingOperationsimgs().size() > 0) {
            for (int i = 0; i < recordVO.getFarmingOperationsimgs().size(); i++) {
                imgs[i] = recordVO.getFarmingOperationsimgs().get(i).getImage();
                FrescoUtil.showImageSmall(imgs[i], sdvArray[i]);
            }
        }

        specification = recordVO.getSpecification();
        etMsgInfo.setText(specification);
        // Here cropType comes from the record rather than from a click, so the check boxes and
        // visible section are set directly to match it.
        if (cropType.equals("0")) {
            cbCrop.setChecked(true);
            cbFertilizer.setChecked(false);
            layoutCropManage.setVisibility(View.VISIBLE);
            layoutFertilizer.setVisibility(View.GONE);
        } else {
            cbCrop.setChecked(false);
            cbFertilizer.setChecked(true);
            layoutCropManage.setVisibility(View.GONE);
            layoutFertilizer.setVisibility(View.VISIBLE);
            if (!StringUtil.isStrEmpty(recordVO.getWaterTotal()))
                etWater.setText(recordVO.getWaterTotal());
            if (!StringUtil.isStrEmpty(recordVO.getPerMuTotal()))
                etArea.setText(recordVO.getPerMuTotal());
            // Rows with water go into LayoutAddWater and rows without water into LayoutNoWater.
            // getFertilizerList later derives isWater from the container each row sits in.
            if (recordVO.getIspesticideFertilizers() != null && recordVO.getIspesticideFertilizers().size() > 0) {
                for (int i = 0; i < recordVO.getIspesticideFertilizers().size(); i++) {
                    LayoutAddWater.addView(newView(recordVO.getIspesticideFertilizers().get(i)));
                }
            }
            if (recordVO.getNotpesticideFertilizers() != null && recordVO.getNotpesticideFertilizers().size() > 0) {
                for (int i = 0; i < recordVO.getNotpesticideFertilizers().size(); i++) {
                    LayoutNoWater.addView(newView(recordVO.getNotpesticideFertilizers().get(i)));
                }
            }
        }


    }

    @Override
    public void addListener() {

        // Tapping a tag stores that operation's id by its position in farmList. Only the last
        // tapped operation is kept, and deselecting a tag does not clear it.
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                farmingOperations = farmList.get(position).getId();
                return false;
            }
        });


    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Replies that arrive after the screen has started finishing are dropped, so no
                // views of a closing activity are touched.
                if (AddFarmingRecordActivity.this.isFinishing()) {
                    return;
                }
                switch (msg.what) {
                    case MSG.MSG_PRODUCTION_SHOW_SUCCESS:// 访问服务器成功，有回调
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_PRODUCTION_SHOW_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_FILE_UPLOAD_SUCCESS: //文件上传成功
                        dismissDialog();
                        // The uploaded file's name goes into imgs at the current select slot and
                        // is shown in that slot's view. If the bean is null, the slot stays as it
                        // was, but the progress dialog is still dismissed.
                        FileVO fileVO = FastJsonUtil.getBean(msg.obj.toString(), "fileStorage", FileVO.class);
                        if (fileVO != null) {
                            imgs[select] = fileVO.getName();
                            setImageView(fileVO.getName());
                        }
                        break;
                    case MSG.MSG_FILE_UPLOAD_FIELD://文件上传失败
                        dismissDialog();
                        showToast("" + msg.obj.toString());
                        break;
                    case MSG.MSG_GET_PESTICIDE_DATA_SUCCESS:
                        // The catalogue is appended to nyList and hfList, which start empty. An
                        // entry of type "300201" goes to nyList and every other entry to hfList.
                        pesticideList = FastJsonUtil.getListBean(msg.obj.toString(), PesticideV2VO.class);
                        if (pesticideList != null) {
                            for (int i = 0; i < pesticideList.size(); i++) {
                                if ("300201".equals(pesticideList.get(i).getType())) {
                                    nyList.add(pesticideList.get(i));
                                } else {
                                    hfList.add(pesticideList.get(i));
                                }
                            }
                            pvHf.setPicker(hfList);
                            // pvNy is a two-level picker in which each nyList group's own
                            // pesticides form the second column. For example, with groups of 3 and
                            // 5 pesticides, picking (1, 4) selects the fifth pesticide of the
                            // second group.
                            List<List<PesticideV2VO.PesticidesBean>> list = new ArrayList<>();
                            for (int i = 0; i < nyList.size(); i++) {
                                list.add(nyList.get(i).getPesticides());
                            }
                            pvNy.setPicker(nyList, list);
                        }
                        break;
                    case MSG.MSG_FARMING_SAVE_SUCCESS:
                        showToast("保存成功");
                        // Setting faroutTime marks the save time and makes onDestroy skip its own
                        // report, so the stay is reported once. outTime is still empty in this
                        // report.
                        faroutTime = DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD_EN_HH_MM_SS_EN);
                        BusinessPlan.saveStayOftenInfo(AddFarmingRecordActivity.this, productionId, "0", inTime, faroutTime, outTime, mHandler);
                        // RESULT_OK tells the calling screen that a record was saved before this
                        // screen closes.
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case MSG.MSG_FARMING_SAVE_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private void setImageView(String name) {
        // Shows the image in whichever slot select points at, which is the same slot that the name
        // was just stored in.
        FrescoUtil.showImageSmall(name, sdvArray[select]);
    }


    @Override
    public void callBack(Object json) {
        // Parses the productPlan object. If it or its product standard is missing, nothing changes
        // and the phase picker and tags stay empty.
        planProductVO = FastJsonUtil.getBean(json.toString(), "productPlan", PlanProductVO.class);
        if (planProductVO != null && planProductVO.getProductStandard() != null) {
            whList = planProductVO.getProductStandard().getPhaseMsgInfos();
            // Only a new record takes the plan's current phase as its default. An edited record
            // keeps the phase that setView loaded, but the tags below always show the current
            // phase's operations.
            if (recordVO == null) {
                phId = planProductVO.getPhaseMsgInfo().getId();
                phaseName = planProductVO.getPhaseMsgInfo().getPhaseName();
                tvPhenological.setText("" + planProductVO.getPhaseMsgInfo().getPhaseName());
            }
            // The pvPhase selection handler indexes whList by the picked position, so whList must
            // be the same list this picker shows.
            pvPhase.setPicker(whList);
            farmList = planProductVO.getPhaseMsgInfo().getFarmOperation();
            tagAdapter.setData(farmList);
        }
    }

    @Override
    public void rightOnClick() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields and click routing come from the binder class in this package.
        ButterKnife.bind(this);
    }

    /**
     * Single click handler for every bound control, chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_fertilizer: //手动添加农药/化肥
                // The typed name must not be empty. The dialog then asks whether it is a pesticide
                // or a fertilizer.
                if (StringUtil.isEditEmpty(etFertilizer)) {
                    showToast("请填写药剂/化肥");
                    return;
                }

                new MaterialDialog.Builder(this)
                        .title("您添加的“" + etFertilizer.getText().toString() + "”是农药还是肥料？")
                        .items(R.array.isAddWater)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                // Item 0 adds a row without water and any other item adds a row
                                // with water fields. Both rows get the typed name and an empty
                                // code. The input is cleared only after a choice, so cancelling
                                // the dialog keeps the typed text.
                                if (position == 0) {
                                    LayoutNoWater.addView(newView(0, etFertilizer.getText().toString(), ""));
                                } else {
                                    LayoutAddWater.addView(newView(1, etFertilizer.getText().toString(), ""));
                                }
                                etFertilizer.setText("");
                            }
                        }).show();

                break;
            case R.id.layout_select_fertilizer: //选择农药化肥
                new MaterialDialog.Builder(this)
                        .title("请选择类型")
                        .items(R.array.isAddWater)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                // Item 0 opens the pesticide picker pvNy and any other item opens
                                // the fertilizer picker pvHf. Each picker then places the row by
                                // the catalogue entry's own isWater flag, not by this choice.
                                if (position == 0) {
                                    pvNy.show();
                                } else {
                                    pvHf.show();
                                }
                            }
                        }).show();
                break;
            case R.id.bt_save:
                // The rows are serialized first so the pesticide branch can test
                // pesticideFertilizerList. The checks run in order: date, weather, phase, then the
                // type's own fields. Only the first failing check is shown.
                getFertilizerList();
                if (StringUtil.isStrEmpty(operationDate)) {
                    showToast("请选择操作日期");
                } else if (StringUtil.isStrEmpty(weather)) {
                    showToast("请选择天气");
                } else if (StringUtil.isStrEmpty(phId)) {
                    showToast("请选择物候期");
                } else if (cropType.equals("0")) {
                    // Crop management requires a tapped operation. The rows JSON and the totals
                    // are still sent with whatever values they currently hold.
                    if (StringUtil.isStrEmpty(farmingOperations)) {
                        showToast("请选择农事操作");
                    } else {
                        farmingOperationsimgs = getImages();
                        specification = etMsgInfo.getText().toString();
                        BusinessPlan.farmingSave(this, productionId, cropType, operationDate, weather,
                                weatherDescribe, phId, phaseName, farmingOperations, farmingOperationsimgs,
                                specification, perMuTotal, waterTotal, pesticideFertilizerList, id, mHandler);
                    }
                } else {
                    if (StringUtil.isStrEmpty(pesticideFertilizerList)) {
                        showToast("请选择农药/化肥");
                    } else {
                        perMuTotal = etArea.getText().toString();
                        // The area total is required only if a row without water exists, and the
                        // water total only if a row with water exists. For example, a single
                        // diluted pesticide row needs the water total but not the area.
                        if (LayoutNoWater.getChildCount() > 0 && StringUtil.isStrEmpty(perMuTotal)) {
                            showToast("请填写亩数总量");
                        } else {
                            waterTotal = etWater.getText().toString();
                            if (LayoutAddWater.getChildCount() > 0 && StringUtil.isStrEmpty(waterTotal)) {
                                showToast("请填写兑水总量");
                            } else {
                                farmingOperationsimgs = getImages();
                                specification = etMsgInfo.getText().toString();
                                BusinessPlan.farmingSave(this, productionId, cropType, operationDate, weather,
                                        weatherDescribe, phId, phaseName, farmingOperations, farmingOperationsimgs,
                                        specification, perMuTotal, waterTotal, pesticideFertilizerList, id, mHandler);
                            }
                        }
                    }
                }
                break;
            case R.id.cb_crop:
                setCheckBox(0);
                break;
            case R.id.cb_fertilizer:
                setCheckBox(1);
                break;
            case R.id.layout_phenological:
                pvPhase.show();
                break;
            case R.id.layout_time:
                showDatePicker();
                break;
            case R.id.layout_weather:
                pvWeather.show();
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
     * Opens on today's date. The picker's month is zero-based, so month 2 is stored as "3", and
     * day and month are not zero-padded.
     */
    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                operationDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                tvTime.setText(operationDate);
            }
        }, mYear, mMonth, mDayOfMonth);
        mDateDialog.show();
    }


    /**
     * Builds a row with water from a stored record: name, code, amount, dilution multiple, and a
     * unit switch that is on when the stored unit is "ml". The delete icon removes the row from
     * LayoutAddWater, so the row must be added there.
     */
    private View newView(final FarmingRecordVO.IspesticideFertilizersBean vo) {
        final View view = View.inflate(this, R.layout.item_add_farm_2h, null);
        ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);//name
        TextView tvCode = (TextView) view.findViewById(R.id.tv_code);//code
        EditText etUse = view.findViewById(R.id.et_use);//使用量
        EditText etXishi = view.findViewById(R.id.et_xishi);//稀释倍数
        Switch swUnit = view.findViewById(R.id.sw_unit);
        tvName.setText(vo.getName());
        tvCode.setText(vo.getCode());
        etUse.setText(vo.getConsumption());
        etXishi.setText(vo.getMultiple());
        swUnit.setChecked(vo.getUnit().equals("ml"));

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutAddWater.removeView(view);
            }
        });
        return view;
    }

    /**
     * Builds a row without water from a stored record, with name, code and amount only. Deleting
     * it removes it from LayoutNoWater, so the row must be added there.
     */
    private View newView(final FarmingRecordVO.NotpesticideFertilizersBean vo) {
        final View view = View.inflate(this, R.layout.item_no_water, null);
        ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);//name
        TextView tvCode = (TextView) view.findViewById(R.id.tv_code);//code
        EditText etUse = view.findViewById(R.id.et_use);//使用量

        tvName.setText(vo.getName());
        tvCode.setText(vo.getCode());
        etUse.setText(vo.getConsumption());

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutNoWater.removeView(view);
            }
        });
        return view;
    }


    /**
     * Builds an empty row for a picked or typed item. Type 0 gives the layout without water, and
     * any other type gives the layout with dilution and unit fields. Each row deletes itself from
     * the container that matches its type, and amount, multiple and unit are left for the user to
     * fill in.
     */
    private View newView(int type, String name, String code) {
        if (type == 0) {
            final View view = View.inflate(this, R.layout.item_no_water, null);
            ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);//name
            TextView tvCode = (TextView) view.findViewById(R.id.tv_code);//code
            EditText etUse = view.findViewById(R.id.et_use);//使用量
            tvName.setText(name);
            tvCode.setText(code);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    LayoutNoWater.removeView(view);
                }
            });
            return view;
        } else {
            final View view = View.inflate(this, R.layout.item_add_farm_2h, null);
            ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);//name
            TextView tvCode = (TextView) view.findViewById(R.id.tv_code);//code
            EditText etUse = view.findViewById(R.id.et_use);//使用量
            EditText etXishi = view.findViewById(R.id.et_xishi);//稀释倍数
            Switch swUnit = view.findViewById(R.id.sw_unit);
            tvName.setText(name);
            tvCode.setText(code);

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    LayoutAddWater.removeView(view);
                }
            });
            return view;
        }
    }


    //获取农药化肥列表
    private void getFertilizerList() {
        // The list is rebuilt from the current row views on every save attempt, so deleted rows
        // drop out and edited amounts are picked up.
        fertilizerList.clear();
        pesticideFertilizerList = "";
        // Rows without water get isWater false and carry only name, code and amount.
        for (int i = 0; i < LayoutNoWater.getChildCount(); i++) {
            View view = LayoutNoWater.getChildAt(i);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);//name
            TextView tvCode = (TextView) view.findViewById(R.id.tv_code);//code
            EditText etUse = view.findViewById(R.id.et_use);//使用量

            PesticideFertilizerVO vo = new PesticideFertilizerVO();
            vo.setAgriculturalRecordsId(agriculturalRecordsId);
            vo.setIsWater(false);
            vo.setName(tvName.getText().toString());
            vo.setCode(tvCode.getText().toString());
            vo.setConsumption(etUse.getText().toString());

            fertilizerList.add(vo);
        }

        for (int i = 0; i < LayoutAddWater.getChildCount(); i++) {
            View view = LayoutAddWater.getChildAt(i);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);//name
            TextView tvCode = (TextView) view.findViewById(R.id.tv_code);//code
            EditText etUse = view.findViewById(R.id.et_use);//使用量
            EditText etXishi = view.findViewById(R.id.et_xishi);//稀释倍数
            Switch swUnit = view.findViewById(R.id.sw_unit);

            PesticideFertilizerVO vo = new PesticideFertilizerVO();
            vo.setAgriculturalRecordsId(agriculturalRecordsId);
            vo.setIsWater(true);
            vo.setName(tvName.getText().toString());
            vo.setCode(tvCode.getText().toString());
            vo.setConsumption(etUse.getText().toString());
            vo.setMultiple(etXishi.getText().toString());

            // The unit is the switch's on or off label, so it follows the labels set on the switch
            // in the row layout.
            if (swUnit.isChecked()) {
                vo.setUnit(swUnit.getTextOn().toString());
            } else {
                vo.setUnit(swUnit.getTextOff().toString());
            }

            fertilizerList.add(vo);
        }
        // With no rows, pesticideFertilizerList stays "", which the save check treats as nothing
        // chosen. Otherwise it becomes fastjson's pretty-formatted JSON array of the rows.
        if (fertilizerList != null && fertilizerList.size() > 0)
            pesticideFertilizerList = JSON.toJSONString(fertilizerList, true);
    }

    private void selectImage(int position) {
        // select is set before either branch so the later upload reply or delete callback writes
        // to this slot. An empty slot opens the image grid, and a filled slot offers deletion.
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
                            // Deleting clears the stored name so getImages skips the slot. It also
                            // resets the view to a bundled resource image by URI.
                            imgs[select] = "";
                            Uri uri = Uri.parse("res://com.zalneno.bigdata/2131231673");
                            sdvArray[select].setImageURI(uri);
                        }
                    }).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the image grid carry ImagePicker.RESULT_CODE_ITEMS instead of RESULT_OK.
        // Only the first image is uploaded, since multi-select is turned off.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                if (images != null && images.size() > 0) {
                    showDialog("正在上传图片...");
                    // The upload result comes back on mHandler as the upload success or failure
                    // message, and both branches dismiss this dialog.
                    BusinessFile.imageCompressAndUpload(this, images.get(0).path, mHandler);
                }
            }
        }
    }

    /**
     * Sets both check boxes so exactly one is checked, swaps the visible section and sets
     * cropType, which decides the save branch. Rows and totals in the hidden section are kept.
     */
    private void setCheckBox(int position) {
        if (position == 0) {//作物管理
            cbCrop.setChecked(true);
            cbFertilizer.setChecked(false);
            layoutCropManage.setVisibility(View.VISIBLE);
            layoutFertilizer.setVisibility(View.GONE);
            cropType = "0";

        } else {//农药/化肥
            cbCrop.setChecked(false);
            cbFertilizer.setChecked(true);
            layoutCropManage.setVisibility(View.GONE);
            layoutFertilizer.setVisibility(View.VISIBLE);
            cropType = "1";
        }
    }

    private void initOptPicker() {
        // ImagePicker is a shared instance, so these settings apply wherever it is used: camera
        // shown, no cropping, one image at a time.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setMultiMode(false);

        listT.add("低于0℃");
        listT.add("0-5℃");
        listT.add("5-10℃");
        listT.add("10-15℃");
        listT.add("15-20℃");
        listT.add("20-25℃");
        listT.add("25-30℃");
        listT.add("30-35℃");
        listT.add("高于35℃");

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
        // Every temperature band gets the same condition list as its second column. That makes any
        // band and condition pairing selectable.
        for (int i = 0; i < listT.size(); i++) {
            listW.add(tempList);
        }

        pvWeather = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String select = listT.get(options1) + " " + listW.get(options1).get(option2);
                // weather keeps the band and weatherDescribe keeps the condition. tvWeather shows
                // both joined by a space, the format that initMember splits.
                weather = listT.get(options1);
                weatherDescribe = listW.get(options1).get(option2);

                tvWeather.setText(select);
            }
        })
                .setSubCalSize(16)
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        pvWeather.setPicker(listT, listW);

        pvPhase = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的是选中位置
                String select = whList.get(options1).getPhaseName();
                // Picking a phase sets phId and phaseName, clears the chosen operation and swaps
                // the tags to that phase's operations. An operation left over from another phase
                // therefore cannot be saved under the new phase.
                phId = whList.get(options1).getId();
                phaseName = whList.get(options1).getPhaseName();
                farmingOperations = "";
                tvPhenological.setText(select);
                farmList = whList.get(options1).getFarmOperation();
                tagAdapter.setData(farmList);
            }
        })
                .setSubCalSize(16)
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        pvNy = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的是选中位置
                String select = nyList.get(options1).getPesticides().get(option2).getName();
                // The chosen group's isWater flag decides the row: 0 adds a row without water to
                // LayoutNoWater, and any other value adds a diluted row to LayoutAddWater. The row
                // carries the pesticide's name and code.
                if (nyList.get(options1).getIsWater() == 0) {
                    LayoutNoWater.addView(newView(0, select, nyList.get(options1).getPesticides().get(option2).getCode()));
                } else {
                    LayoutAddWater.addView(newView(1, select, nyList.get(options1).getPesticides().get(option2).getCode()));
                }
            }
        })
                .setSubCalSize(16)
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        pvHf = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的是选中位置
                String select = hfList.get(options1).getName();
                newView(0, select, hfList.get(options1).getCode());
                if (hfList.get(options1).getIsWater() == 0) {
                    LayoutNoWater.addView(newView(0, select, hfList.get(options1).getCode()));
                } else {
                    LayoutAddWater.addView(newView(1, select, hfList.get(options1).getCode()));
                }
            }
        })
                .setSubCalSize(16)
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();

        // Tags display each operation's farmName. The initial list is replaced later through
        // setData.
        tagAdapter = new TagAdapter<PlanProductVO.FarmOperationBean>(farmList) {
            @Override
            public View getView(FlowLayout parent, int position, PlanProductVO.FarmOperationBean vo) {
                // The tag is inflated against flowLayout for its layout params without being
                // attached, and TagFlowLayout adds it itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.view_text_view, flowLayout, false);
                tv.setText(vo.getFarmName());
                return tv;
            }
        };
        flowLayout.setAdapter(tagAdapter);
    }

    //获取作业图片
    public String getImages() {
        // Joins the non-empty slots with commas in slot order and drops the trailing comma. For
        // example, slots "a", "", "b", "" give "a,b", and all-empty slots give "".
        String images = "";
        for (String item : imgs)
            if (!StringUtil.isStrEmpty(item))
                images += item + ",";
        if (!StringUtil.isStrEmpty(images))
            images = images.substring(0, images.length() - 1);
        return images;
    }



}
