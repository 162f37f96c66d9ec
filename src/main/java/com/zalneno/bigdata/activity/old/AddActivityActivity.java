/*
 * Form screen that creates or edits an activity record and submits it through
 * BusinessActivity.editorActivity. The record covers name, type, optional registration window,
 * start and end times, region, address, optional fee, optional attendee limit, sponsor and
 * organizer contacts, a required poster and up to eight description images. Asynchronous results
 * arrive as Messages on mHandler: the activity-type list, image uploads and the submit outcome.
 * The string fields hold form state that is shared by setValue (filled from an edited record), the
 * picker and radio listeners, and save, which reads the views again and validates them. An empty
 * activityId submits a new record, while an id copied from the edited record submits an update.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessActivity;
import com.zalneno.bigdata.api.BusinessFile;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ActivityListVO;
import com.zalneno.bigdata.entity.ActivityTypeVO;
import com.zalneno.bigdata.entity.FileVO;
import com.zalneno.bigdata.entity.ImageVO;
import com.zalneno.bigdata.loader.GlideImageLoader;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.widget.EditTextWithClear;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Views are bound by the matching ViewBinder. Image picks, uploads and pickers pass state through
 * the select and type fields, so those fields must be set before a picker opens.
 */
public class AddActivityActivity extends BaseActivity {
    /**
     * Both poster picks and gallery picks use this request code; the select field, not the code,
     * decides where the uploaded image goes.
     */
    public static final int REQUEST_CODE_SELECT = 100;        //多图选择
    /**
     * Value of select that means the pending upload is the poster rather than a gallery slot.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_CODE_SELECT_POSTER = 102;   //海报选择
    EditTextWithClear etName;
    TextView tvType;
    RadioButton rbReservationNo;
    RadioButton rbReservationYes;
    RadioGroup rgReservation;
    TextView tvStartDate;
    TextView tvEndDate;
    TextView tvStartDateProcess;
    TextView tvEndDateProcess;
    TextView tvArea;
    EditTextWithClear etDetailAddress;
    RadioButton rbPriceNo;
    RadioButton rbPriceYes;
    RadioGroup rgPrice;
    EditTextWithClear etPrice;
    RadioButton rbPeopleNo;
    RadioButton rbPeopleYes;
    RadioGroup rgPeople;
    EditTextWithClear etNum;
    EditTextWithClear etZbfName;
    EditTextWithClear etZbfContacts;
    EditTextWithClear etZbfTel;
    EditTextWithClear etCbfName;
    EditTextWithClear etCbfContacts;
    EditTextWithClear etCbfTel;
    SimpleDraweeView ivImg;
    TextView etInfo;
    Button btnSave;
    LinearLayout layoutReservation;
    LinearLayout layoutPrice;
    LinearLayout layoutNum;

    TextView tvWhere;

    RelativeLayout rlChooseZone;
    TextView tvDetail;

    SimpleDraweeView sdvImg0;
    SimpleDraweeView sdvImg1;
    SimpleDraweeView sdvImg2;
    SimpleDraweeView sdvImg3;
    SimpleDraweeView sdvImg4;
    SimpleDraweeView sdvImg5;
    SimpleDraweeView sdvImg6;
    SimpleDraweeView sdvImg7;

    private String activityName = "";
    private String code = "";                //活动类型编码
    /**
     * isRegister, isFee and isLimit hold "0" for no and "1" for yes; save sends them as they are
     * and uses them to decide whether to read the dependent inputs.
     */
    private String isRegister = "0";                    //报名状态
    private String registerStartTime = "";          //报名开始时间
    private String registerDeadline = "";           //报名结束时间
    private String startTime = "";                  //活动开始时间
    private String endTime = "";                    //活动结束时间
    private String provinceName = "";         //省份名称
    private String cityName = "";             //城市名称
    private String countyName = "";
    private String address = "";
    private String isFee = "0";                          //费用状态
    private String fee = "";                        //费用
    private String isLimit = "0";                     //人数限制状态
    private String num = "";                        //人数
    private String sponsorName = "";                //主办方名称
    private String sponsorPerson = "";             //主办方联系人
    private String sponsorTel = "";             //主办方电话
    private String organizerName = "";              //承办方名称
    private String organizerPerson = "";           //承办方联系人
    private String organizerTel = "";           //承办方联系人电话
    /**
     * Server file name of the poster, filled from an upload response or the edited record; save
     * refuses to submit while it is empty.
     */
    private String imgPath = "";
    /**
     * Empty for a new activity. setValue fills it from the edited record, and the submit-success
     * toast checks it.
     */
    private String activityId = "";
    private String activityIntroduce = "";     //活动介绍
    /**
     * JSON array built by save from the non-empty entries of imgs.
     */
    private String subjectActivityDescImageList = "";      //活动介绍图片集合


    private int imgNum = 0;                                 //选择图片的数量
    /**
     * Target of the next upload: IMAGE_ITEM_ADD (-1) for the poster, or 0 to 7 for a gallery slot.
     * It is set before the picker opens and read when the upload message arrives.
     */
    private int select = IMAGE_ITEM_ADD;                        //选择的图片位置
    /**
     * Eight gallery slots kept in step with sdvArray by index; "" marks an empty slot, which save
     * leaves out.
     */
    private String[] imgs = {"", "", "", "", "", "", "", ""};
    private SimpleDraweeView[] sdvArray = new SimpleDraweeView[8];
    private List<ActivityTypeVO> typeList = new ArrayList<ActivityTypeVO>();
    private OptionsPickerView pvActivityType;
    private TimePickerView pvTime;
    /**
     * Tells the shared time picker which field receives the chosen time: 0 registration start, 1
     * registration end, 2 activity start, 3 activity end.
     */
    private int type = 0;

    private String posterPath = "";


    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_add_activity);
        setTitle("发布活动");
    }

    @Override
    public void initMember() {
        initData();
        BusinessActivity.getActivityType(this, mHandler);
        initTimePicker();

        //判断是修改还是添加
        if (getIntent() != null && getIntent().hasExtra("editActivity")) {
            setValue();
        }
    }

    private void initData() {
        // Configures the ImagePicker singleton for single selection without cropping, which is why
        // onActivityResult only reads the first returned item.
        selectImage();
        sdvArray[0] = sdvImg0;
        sdvArray[1] = sdvImg1;
        sdvArray[2] = sdvImg2;
        sdvArray[3] = sdvImg3;
        sdvArray[4] = sdvImg4;
        sdvArray[5] = sdvImg5;
        sdvArray[6] = sdvImg6;
        sdvArray[7] = sdvImg7;
    }

    private void selectImage() {
        // ImagePicker is a process-wide singleton, so these settings apply to every later launch
        // of its picker, including launches from other screens.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示相机
        imagePicker.setMultiMode(false);                       //单选
        imagePicker.setCrop(false);
    }

    /**
     * Copies a record passed under the "editActivity" extra into the state fields and the views;
     * when the extra deserializes to null, the form stays blank.
     */
    private void setValue() {
        ActivityListVO vo = (ActivityListVO) getIntent().getSerializableExtra("editActivity");
        if (vo == null) {
            return;
        }
        activityId = vo.getId();
        activityName = vo.getActivityName();
        code = vo.getType().getCode();

        isRegister = vo.getIsRegister();           //是否需要预约
        // Each yes/no flag sets both the radio button and the visibility of its detail layout
        // here, so the form looks right without relying on the radio listeners.
        if (isRegister.equals("0")) {
            layoutReservation.setVisibility(View.GONE);
            rbReservationNo.setChecked(true);
        } else {
            layoutReservation.setVisibility(View.VISIBLE);
            registerStartTime = vo.getRegisterStartTime();
            registerDeadline = vo.getRegisterDeadline();
            rbReservationYes.setChecked(true);
            tvStartDate.setText(registerStartTime + "");
            tvEndDate.setText(registerDeadline + "");
        }

        startTime = vo.getStartTime();
        endTime = vo.getEndTime();

        provinceName = vo.getProvinceName();
        cityName = vo.getCityName();
        countyName = vo.getCountyName();
        // Region parts that StringUtil reports as empty are reset to "" before they are joined
        // into the area text.
        if (StringUtil.isStrEmpty(provinceName)) {
            provinceName = "";
        }
        if (StringUtil.isStrEmpty(cityName)) {
            cityName = "";
        }
        if (StringUtil.isStrEmpty(countyName)) {
            countyName = "";
        }

        address = vo.getAddress();

        sponsorName = vo.getSponsorName();
        sponsorPerson = vo.getSponsorPerson();
        sponsorTel = vo.getSponsorTel();
        organizerName = vo.getOrganizerName();
        organizerPerson = vo.getOrganizerPerson();
        organizerTel = vo.getOrganizerTel();
        imgPath = vo.getImgPath();

        //自动填充重要信息
        etName.setText(activityName + "");

        tvType.setText(vo.getActivityType() + "");

        tvStartDateProcess.setText(startTime + "");
        tvEndDateProcess.setText(endTime + "");

        // The three parts are joined with single spaces, for example "A B C"; a missing part
        // leaves an extra space at that position.
        tvArea.setText(String.format("%s %s %s", provinceName, cityName, countyName));
        etDetailAddress.setText(address + "");

        isFee = vo.getIsFee();
        if (isFee.equals("0")) {
            layoutPrice.setVisibility(View.GONE);
            rbPriceNo.setChecked(true);
        } else {
            layoutPrice.setVisibility(View.VISIBLE);
            rbPriceYes.setChecked(true);
            fee = vo.getFee();
            etPrice.setText(fee + "");
        }

        isLimit = vo.getIsLimit();
        if (isLimit.equals("0")) {
            layoutNum.setVisibility(View.GONE);
            rbPeopleNo.setChecked(true);
        } else {
            layoutNum.setVisibility(View.VISIBLE);
            rbPeopleYes.setChecked(true);
            num = vo.getNum();
            etNum.setText(num + "");
        }

        etZbfName.setText(sponsorName + "");
        etZbfContacts.setText(sponsorPerson + "");
        etZbfTel.setText(sponsorTel + "");

        // The organizer fields are optional, so they are only written when non-empty and the views
        // otherwise keep their default content.
        if (!StringUtil.isStrEmpty(organizerName)) {
            etCbfName.setText(organizerName);
        }
        if (!StringUtil.isStrEmpty(organizerPerson)) {
            etCbfContacts.setText(organizerPerson);
        }
        if (!StringUtil.isStrEmpty(organizerTel)) {
            etCbfTel.setText(organizerTel);
        }

        FrescoUtil.showImageSmall(imgPath, ivImg);

        //活动介绍
        etInfo.setText(vo.getActivityIntroduce() + "");

        // Description images are placed into slots by position, so slot i in imgs and sdvArray
        // show the same image that save later sends back.
        if (vo.getSubjectActivityDescImageList() != null && vo.getSubjectActivityDescImageList().size() > 0) {
            for (int i = 0; i < vo.getSubjectActivityDescImageList().size(); i++) {
                String img = vo.getSubjectActivityDescImageList().get(i).getImage();
                imgs[i] = img;
                FrescoUtil.showImageSmall(img, sdvArray[i]);
            }
        }
    }

    /**
     * Each group stores its "0"/"1" flag and shows or hides the matching input layout; any checked
     * id other than the "no" button counts as yes.
     */
    @Override
    public void addListener() {
        //报名
        rgReservation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (group.getCheckedRadioButtonId() == R.id.rb_reservation_no) {
                    isRegister = "0";
                    layoutReservation.setVisibility(View.GONE);
                } else {
                    isRegister = "1";
                    layoutReservation.setVisibility(View.VISIBLE);
                }
            }
        });
        //费用
        rgPrice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (group.getCheckedRadioButtonId() == R.id.rb_price_no) {
                    isFee = "0";
                    layoutPrice.setVisibility(View.GONE);
                } else {
                    isFee = "1";
                    layoutPrice.setVisibility(View.VISIBLE);
                }
            }
        });
        //人数限制
        rgPeople.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (group.getCheckedRadioButtonId() == R.id.rb_people_no) {
                    isLimit = "0";
                    layoutNum.setVisibility(View.GONE);
                } else {
                    isLimit = "1";
                    layoutNum.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * All asynchronous results are handled on this Handler: type list, submit success or failure,
     * and upload success or failure.
     */
    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // callBack turns the response into the type picker, and may request the types
                    // again.
                    case MSG.MSG_GET_ACTIVITY_TYPE_SUCCESS:  //活动类型获取成功
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_EDITOR_ACTIVITY_SUCCESS:
                        // Creating and updating both return RESULT_OK and finish; only the toast
                        // differs, depending on whether activityId was set.
                        if (StringUtil.isStrEmpty(activityId)) {
                            showToast("发布成功");
                            setResult(RESULT_OK);
                        } else {
                            showToast("修改成功");
                            setResult(RESULT_OK);
                        }
                        finish();
                        break;
                    case MSG.MSG_EDITOR_ACTIVITY_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_FILE_UPLOAD_SUCCESS:  //文件上传成功，填充图片
                        // The progress dialog is dismissed first, so it closes even when the
                        // response has no fileStorage entry and the handler returns early.
                        dismissDialog();
                        // The uploaded file's name is read from body.fileStorage in the response
                        // JSON.
                        FileVO fileVO = FastJsonUtil.getBean(msg.obj.toString(), "body", "fileStorage", FileVO.class);
                        if (fileVO == null) {
                            return;
                        }
                        //填充图片
                        if (select == IMAGE_ITEM_ADD) {
                            imgPath = fileVO.getName();
                            FrescoUtil.showImageSmall(imgPath, ivImg);
                        } else {
                            imgs[select] = fileVO.getName();
                            FrescoUtil.showImageSmall(imgs[select], sdvArray[select]);
                        }
                        break;
                    case MSG.MSG_FILE_UPLOAD_FIELD:
                        dismissDialog();
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    /**
     * Parses the "activityTypeList" array from the response and rebuilds the type picker.
     */
    @Override
    public void callBack(Object object) {
        typeList = FastJsonUtil.getListBean(object.toString(), "activityTypeList", ActivityTypeVO.class);
        initActivityType();
    }

    private void initActivityType() {
        // If the list is empty, the types are requested again. Each empty response leads to
        // another request through mHandler, and pvActivityType stays null until a non-empty list
        // arrives.
        if (typeList != null && typeList.size() > 0) {
            pvActivityType = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // This local select is the chosen type's display text; it hides the image-slot
                    // field of the same name only inside this callback.
                    String select = typeList.get(options1).getPickerViewText();
                    tvType.setText(select);
                    // The type code is what save checks and submits; the text in tvType is only
                    // for display.
                    code = typeList.get(options1).getCode();
                }
            })
                    .setSubCalSize(16)
                    .setLineSpacingMultiplier(1.5f)
                    .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                    .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                    .setContentTextSize(18)
                    .setSelectOptions(0)
                    .build();
            // The picker lists the entries in typeList order and shows the getPickerViewText of
            // each; options1 indexes the same list.
            pvActivityType.setPicker(typeList);
        } else {
            showToast("正在获取活动类型");
            BusinessActivity.getActivityType(this, mHandler);
        }
    }

    /**
     * Region picker dialog. A missing city or county becomes "", so picking only a province shows
     * text like "P  " with two trailing spaces.
     */
    private void showAddressPicker() {
        final BottomDialog bottomDialog = new BottomDialog(this);
        bottomDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                provinceName = province.province_name;
                cityName = city != null ? city.city_name : "";
                countyName = county != null ? county.county_name : "";
                tvArea.setText(String.format("%s %s %s", provinceName, cityName, countyName));
                //关闭
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    @Override
    public void rightOnClick() {
    }

    /**
     * The view fields are null until ButterKnife.bind runs here, after super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Single click dispatcher for every view that the ViewBinder gave a listener; it switches on
     * the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                showAddressPicker();
                break;
            case R.id.btn_save:
                save();
                break;
            case R.id.iv_img:
                // Setting select to -1 before launching makes the next upload replace the poster.
                select = IMAGE_ITEM_ADD;
                Intent intent1 = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent1, REQUEST_CODE_SELECT);
                break;
            case R.id.tv_type:
                // The type picker exists only after a non-empty type list has arrived, so until
                // then this click does nothing.
                if (pvActivityType != null) {
                    pvActivityType.show();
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
            case R.id.sdv_img4:
                selectImage(4);
                break;
            case R.id.sdv_img5:
                selectImage(5);
                break;
            case R.id.sdv_img6:
                selectImage(6);
                break;
            case R.id.sdv_img7:
                selectImage(7);
                break;
            // type is set before show because one picker instance serves all four date fields, and
            // its callback chooses the destination from type.
            case R.id.tv_end_date:
                type = 1;
                pvTime.show();
                break;
            case R.id.tv_start_date_process:
                type = 2;
                pvTime.show();
                break;
            case R.id.tv_end_date_process:
                type = 3;
                pvTime.show();
                break;
            case R.id.tv_start_date:
                type = 0;
                pvTime.show();
                break;
        }
    }

    /**
     * An empty slot opens the image picker for that slot; a filled slot asks whether to delete its
     * image instead.
     */
    private void selectImage(int index) {
        // select is stored in the field because both the delete callback and the later upload
        // message read it after this method returns.
        select = index;
        if (StringUtil.isStrEmpty(imgs[index])) {
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        } else {
            //是否删除这张照片
            new MaterialDialog.Builder(this)
                    .title("提示")
                    .content("是否删除这张照片？")
                    .positiveText("删除")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Clearing the slot to "" makes save leave it out of the image list.
                            imgs[select] = "";
                            //恢复为默认占位图
                            Uri uri = Uri.parse("res://com.zalneno.bigdata/2131231673");
                            sdvArray[select].setImageURI(uri);
                        }
                    })
                    .show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a pick result from ImagePicker with REQUEST_CODE_SELECT starts an upload; any other
        // result or a cancelled pick leaves the state unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    showDialog("正在上传图片...");
                    // Only the first picked image is compressed and uploaded. The result comes
                    // back on mHandler, where select decides its destination.
                    BusinessFile.imageCompressAndUpload(this, images.get(0).path, mHandler);
                }
            }
        }
    }

    /**
     * Builds one shared picker for dates and times, limited to the years 2017 to 2100.
     */
    private void initTimePicker() {
        final int start = 2017;
        final int endDate = 2100;
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is formatted with DateStyle.YYYY_MM_DD_EN_HH_MM, and that text
                // is what save later reads back from the TextView.
                String time = DateUtil.DateToString(date, DateStyle.YYYY_MM_DD_EN_HH_MM);
                switch (type) {
                    case 0:
                        tvStartDate.setText(time);
                        break;
                    case 1:
                        tvEndDate.setText(time);
                        break;
                    case 2:
                        tvStartDateProcess.setText(time);
                        break;
                    case 3:
                        tvEndDateProcess.setText(time);
                        break;
                }
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY_HOURS_MINS)
                .setLabel("年", "月", "日", ":", "", "")
                .setRange(start, endDate)
                .build();
    }

    /**
     * Reads the views into the state fields and checks them in form order; the first missing
     * required value shows a toast and returns without submitting.
     */
    private void save() {

        activityName = etName.getText().toString();
        if (StringUtil.isStrEmpty(activityName)) {
            showToast("请填写活动名称");
            return;
        } else if (StringUtil.isStrEmpty(code)) {
            showToast("请选择活动类型");
            return;
        }

        // When registration is off, both registration times are cleared so that times picked
        // earlier are not sent.
        if (isRegister.equals("0")) {
            registerStartTime = "";
            registerDeadline = "";
        } else {
            registerStartTime = tvStartDate.getText().toString();
            registerDeadline = tvEndDate.getText().toString();
            if (StringUtil.isStrEmpty(registerStartTime)) {
                showToast("请选择报名开始时间");
                return;
            } else if (StringUtil.isStrEmpty(registerDeadline)) {
                showToast("请选择报名结束时间");
                return;
            }
        }

        startTime = tvStartDateProcess.getText().toString();
        if (StringUtil.isStrEmpty(startTime)) {
            showToast("请选择活动开始时间");
            return;
        }

        endTime = tvEndDateProcess.getText().toString();
        if (StringUtil.isStrEmpty(endTime)) {
            showToast("请选择活动结束时间");
            return;
        }

        //省市区
        if (StringUtil.isStrEmpty(tvArea.getText().toString())) {
            showToast("请选择所在区域");
            return;
        }

        address = etDetailAddress.getText().toString();
        if (StringUtil.isStrEmpty(address)) {
            showToast("请填写详细地址");
            return;
        }

        // A free activity is sent with fee "0.0", and an unlimited one with num "".
        if (isFee.equals("0")) {
            fee = "0.0";
        } else {
            fee = etPrice.getText().toString();
            if (StringUtil.isStrEmpty(fee)) {
                showToast("请输入费用");
                return;
            }
        }

        if (isLimit.equals("0")) {
            num = "";
        } else {
            num = etNum.getText().toString();
            if (StringUtil.isStrEmpty(num)) {
                showToast("请输入限制人数");
                return;
            }
        }

        sponsorName = etZbfName.getText().toString();
        if (StringUtil.isStrEmpty(sponsorName)) {
            showToast("请填写主办方名称");
            return;
        }

        sponsorPerson = etZbfContacts.getText().toString();
        if (StringUtil.isStrEmpty(sponsorPerson)) {
            showToast("请填写主办方联系人");
            return;
        }

        sponsorTel = etZbfTel.getText().toString();
        if (StringUtil.isStrEmpty(sponsorTel)) {
            showToast("请填写主办方联系方式");
            return;
        }

        // Organizer name, contact person and phone are optional and are read without any check.
        organizerName = etCbfName.getText().toString();
        organizerPerson = etCbfContacts.getText().toString();
        organizerTel = etCbfTel.getText().toString();

        if (StringUtil.isStrEmpty(imgPath)) {
            showToast("请上传海报");
            return;
        }

        activityIntroduce = etInfo.getText().toString();
        if (StringUtil.isStrEmpty(activityIntroduce)) {
            showToast("请填写活动介绍");
            return;
        }

        //构造图片集合json
        List<ImageVO> imageVOList = new ArrayList<>();
        // Empty slots are skipped, so the list is packed in slot order; for example, with slots 0
        // and 3 filled it holds two items, slot 0 first.
        for (String img : imgs) {
            if (!StringUtil.isStrEmpty(img)) {
                ImageVO im = new ImageVO();
                im.setImage(img);
                imageVOList.add(im);
            }
        }
        // The true argument asks fastjson for pretty-formatted JSON.
        subjectActivityDescImageList = JSON.toJSONString(imageVOList, true);
        // Passes every form field plus activityId; an empty id creates a record, and the outcome
        // arrives on mHandler as an editor success or failure message.
        BusinessActivity.editorActivity(this, activityName, code, isRegister, registerStartTime, registerDeadline,
                startTime, endTime, provinceName, cityName, countyName, address, isFee, Utils.formatPrice(fee), isLimit, num, activityIntroduce,
                sponsorName, sponsorPerson, sponsorTel, organizerName, organizerPerson, organizerTel, imgPath,
                activityId, subjectActivityDescImageList, mHandler);
    }
}
