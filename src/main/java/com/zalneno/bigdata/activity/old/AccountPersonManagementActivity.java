/*
 * Shows and edits the signed-in user's profile. Stored values from PersonalInfoXML fill the text
 * views. Each edit, whether from a picker, an edit screen's result, the address dialog or an
 * avatar upload, goes through editPersonal or editAddress, which remember the pending key and
 * value, show a wait dialog and build the full parameter set for
 * BusinessAccount.editPersonalBaseInfo. Replies arrive on mHandler, which records msg.what before
 * calling callBack. On success, saveToXML writes the pending value locally and repaints the
 * screen.
 */
package com.zalneno.bigdata.activity.old;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.api.BusinessFile;
import com.zalneno.bigdata.api.BusinessPayPassword;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.EducationVO;
import com.zalneno.bigdata.entity.ExpertTypeVO;
import com.zalneno.bigdata.entity.FileVO;
import com.zalneno.bigdata.entity.PersonalInfoVO;
import com.zalneno.bigdata.entity.SexVO;
import com.zalneno.bigdata.loader.GlideImageLoader;
import com.zalneno.bigdata.toolkit.ActivityTaskManager;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.SharedPreferencesUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.PersonalInfoXML;
import com.zalneno.bigdata.xml.UserXML;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okhttputils.model.HttpParams;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息
 */
public class AccountPersonManagementActivity extends BaseActivity {
    /**
     * Assigned by the companion binder by resource id. Package access lets that binder set them,
     * and they become null after unbind.
     */
    SimpleDraweeView ivPersonAvatar;
    TextView tvPersonUsername;
    TextView tvPersonNickname;
    TextView tvPersonSex;
    TextView tvPersonBirthday;
    TextView tvPersonTrueName;
    TextView tvPersonIdNumber;
    TextView tvPersonEducation;
    TextView tvPersonEmail;
    TextView tvPersonAddress;
    TextView tvPersonIndustry;
    TextView tvPersonScale;
    TextView tvPersonHobby;
    TextView tvPersonMobilePhone;
    ProgressBar progressBarPercent;
    TextView tvPercent;

    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * onActivityResult matches these request codes to tell an avatar pick apart from an
     * edit-screen or hobby-screen result.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_CODE_EDIT = 99;

    /**
     * Code of the last message mHandler received. callBack switches on this field rather than
     * taking the code as a parameter, so it must be set before callBack runs.
     */
    private int msgWhat;    //message what

    /**
     * Collects every image the picker has returned over the activity's life. Each upload uses only
     * the first image of the latest result.
     */
    private ArrayList<ImageItem> selectedImageList = new ArrayList<>();
    private String filePath = "";
    /**
     * After an upload succeeds, holds the stored file name from the server reply; that name is
     * sent as the new headPortrait value.
     */
    private String fileName = "";

    private TimePickerView pvTime;
    private OptionsPickerView pvSex;
    private OptionsPickerView pvEducation;

    /**
     * Picker option data. List order is the option index a picker reports, so options1 indexes
     * straight into these lists.
     */
    private List<SexVO> sexVOList = new ArrayList<>();
    private List<EducationVO> educationVOList = new ArrayList<>();
    private List<ExpertTypeVO> expertTypeVOList = new ArrayList<>();
    /**
     * Second-level industry lists, kept index-aligned with expertTypeVOList by initOptionPicker,
     * so listList.get(i) holds the children of expertTypeVOList.get(i).
     */
    private List<List<ExpertTypeVO.ChildTypesBean>> listList = new ArrayList<>();

    /**
     * Set by the address dialog when an area is chosen, and copied into PersonalInfoXML only once
     * the edit succeeds.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String countyCode = "";
    private OptionsPickerView pvOptions;

    /**
     * The edit awaiting a server reply. editPersonal and editAddress write it, and saveToXML reads
     * it on success. A second edit sent before the first reply overwrites it.
     */
    private String mKey;
    private String mValue;

    /**
     * 一级行业code
     */
    private String mFirstIndustryCode = "";
    /**
     * 一级行业name
     */
    private String mFirstIndustryName = "";

    /**
     * 二级行业code
     */
    private String mIndustryCode = "";
    /**
     * 二级行业name
     */
    private String mIndustryName = "";

    /**
     * 爱好name
     */
    private String mHobbiesName = "";
    /**
     * 爱好code
     */
    private String mHobbiesCode = "";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_account_person_management);
        setTitle("账户管理");
    }

    /**
     * Fills the views from stored data and builds the birthday, sex and education pickers. The
     * industry picker is built later, from a server list, the first time its row is tapped.
     */
    @Override
    public void initMember() {
        tvPersonUsername.setText(UserXML.getUseraccName(this));

        setTextViewForXML();
        initTimePicker();
        initSexData();
        initEducationData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 从xml中获取用户信息
     */
    private void setTextViewForXML(){
        // Repaints every field from PersonalInfoXML. It runs after each successful save, so the
        // screen shows the stored copy and not the values that were sent.
        FrescoUtil.showImageSmall(PersonalInfoXML.getHeadportrait(this), ivPersonAvatar);

        tvPersonNickname.setText(PersonalInfoXML.getNiceName(this));
        // Uses the same codes that sexVOList sends, so a sex chosen in the picker maps back to a
        // label. Any other stored value shows blank.
        if (PersonalInfoXML.getUserSex(this).equals("1")){
            tvPersonSex.setText("男");
        } else if (PersonalInfoXML.getUserSex(this).equals("0")){
            tvPersonSex.setText("女");
        } else {
            tvPersonSex.setText("");
        }
        tvPersonBirthday.setText(DateUtil.getDate(PersonalInfoXML.getUserBirthday(this), DateStyle.YYYY_MM_DD));
        tvPersonTrueName.setText(PersonalInfoXML.getTrueName(this));
        tvPersonIdNumber.setText(PersonalInfoXML.getIdCardNO(this));
        // There is no default branch, so an unknown or empty code leaves whatever text the view
        // already had.
        switch (PersonalInfoXML.getEducationCode(this)){
            case "1401":
                tvPersonEducation.setText("小学");
                break;
            case "1402":
                tvPersonEducation.setText("初中");
                break;
            case "1403":
                tvPersonEducation.setText("高中");
                break;
            case "1404":
                tvPersonEducation.setText("大学及以上");
                break;
        }
        tvPersonEmail.setText(PersonalInfoXML.getUserEmail(this));
        tvPersonAddress.setText(PersonalInfoXML.getAddress(this));
        // Shows the first-level and second-level industry names joined by one space.
        tvPersonIndustry.setText(PersonalInfoXML.getFirstIndustryName(this) + " "
                + PersonalInfoXML.getIndustryName(this));
        tvPersonScale.setText(PersonalInfoXML.getDimensions(this));
        // Hobby names are stored separated by semicolons and shown separated by spaces. For
        // example, "reading;music" is shown as "reading music".
        tvPersonHobby.setText(PersonalInfoXML.getHobbiesName(this).replace(";", " "));

        // Must come after the texts above are set, because the percentage reads the views'
        // displayed text.
        setProgressBarPercent();
    }

    /**
     * 设置完整度百分比
     */
    private void setProgressBarPercent(){
        // Counts filled items out of 13: the stored avatar plus the 12 text views below, judged by
        // their current text. For example, an avatar plus 6 non-empty views gives 7, and 7 / 13 *
        // 100 = 53.8. The int cast truncates that to 53 on the bar and "53%" in the label.
        List<TextView> textViewList = new ArrayList<>();
        // Must equal the number of items counted. Adding a view to the list without raising this
        // value would let the result exceed 100.
        int sum = 13;
        int writeNum = 0;
        if (!StringUtil.isStrEmpty(PersonalInfoXML.getHeadportrait(this))){
            writeNum++;
        }
        textViewList.add(tvPersonUsername);
        textViewList.add(tvPersonNickname);
        textViewList.add(tvPersonSex);
        textViewList.add(tvPersonBirthday);
        textViewList.add(tvPersonTrueName);
        textViewList.add(tvPersonIdNumber);
        textViewList.add(tvPersonEducation);
        textViewList.add(tvPersonEmail);
        textViewList.add(tvPersonAddress);
        textViewList.add(tvPersonIndustry);
        textViewList.add(tvPersonScale);
        textViewList.add(tvPersonHobby);
        for (int i = 0; i < textViewList.size(); i++) {
            if (!StringUtil.isTextEmpty(textViewList.get(i))){
                writeNum++;
            }
        }
        double result = (double)writeNum / (double) sum * 100;
        progressBarPercent.setProgress((int) result);
        tvPercent.setText((int) result + "%");
    }

    /**
     * The order of this list is the picker index; options1 selects the code sent as educationCode.
     * The picker opens on index 0.
     */
    private void initEducationData() {
        educationVOList.add(new EducationVO("小学", "1401"));
        educationVOList.add(new EducationVO("初中", "1402"));
        educationVOList.add(new EducationVO("高中", "1403"));
        educationVOList.add(new EducationVO("本科及以上", "1404"));

        //选项选择器
        pvEducation = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The request goes out as soon as an option is chosen. The local copy and the
                // screen change only when the success message arrives.
                BusinessAccount.editPersonalBaseInfo(
                        AccountPersonManagementActivity.this,
                        editPersonal(
                                "educationCode",
                                educationVOList.get(options1).getCode()
                        ),
                        mHandler
                );
            }
        }).setSubCalSize(16)//确定和取消文字大小
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK)              //设置选中项文字颜色
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();

        pvEducation.setPicker(educationVOList);
    }

    /**
     * Same pattern as education: the sex code at index options1 is sent, and the picker opens on
     * the first entry.
     */
    private void initSexData() {
        sexVOList.add(new SexVO("男", "1"));
        sexVOList.add(new SexVO("女", "0"));

        //选项选择器
        pvSex = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                BusinessAccount.editPersonalBaseInfo(
                        AccountPersonManagementActivity.this,
                        editPersonal("userSex", sexVOList.get(options1).getCode()),
                        mHandler
                );
            }
        }).setSubCalSize(16)//确定和取消文字大小
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK)              //设置选中项文字颜色
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();

        pvSex.setPicker(sexVOList);
    }

    /**
     * Offers years from 1900 to the current calendar year. Later months and days of the current
     * year stay selectable, so the future-date check inside the callback is still needed.
     */
    private void initTimePicker() {
        Calendar calendar = Calendar.getInstance();
        int endDate = calendar.get(Calendar.YEAR);
        int startDate = 1900;

        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //  判断所选时间是否大于当前时间 是，提示不能是未来的时间
                //  否，调取接口
                if (DateUtil.isRightDate(DateUtil.DateToString(date, DateStyle.YYYY_MM_DD), "yyyy-MM-dd")){
                    // The same formatted string that passed the check is sent as userBirthday and
                    // later stored by saveToXML.
                    BusinessAccount.editPersonalBaseInfo(
                            AccountPersonManagementActivity.this,
                            editPersonal("userBirthday", DateUtil.DateToString(date, DateStyle.YYYY_MM_DD)),
                            mHandler
                    );
                } else {
                    showToast("所选日期不能是未来的日期");
                }
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("年", "月", "日","","","")
                .setRange(startDate, endDate)
                .build();
    }

    /**
     * 选择器
     */
    private void initOptionPicker(String body) {
        // Reads the list under body.tradeTypes in the server reply. A null result skips everything
        // below, leaving pvOptions as it was.
        expertTypeVOList = FastJsonUtil.getListBean(
                body,
                "body",
                "tradeTypes",
                ExpertTypeVO.class
        );

        if (expertTypeVOList != null && expertTypeVOList.size() != 0){
            for (int i = 0; i < expertTypeVOList.size(); i++) {
                if (expertTypeVOList.get(i).getChildTypes() != null && expertTypeVOList.get(i).getChildTypes().size() != 0){
                    listList.add(
                            expertTypeVOList.get(i).getChildTypes()
                    );
                } else {
                    // Parents without children are removed in place, and stepping i back keeps the
                    // next element from being skipped. For parents [A(2 children), B(none), C(1
                    // child)]: at i = 1, B is removed, i becomes 0, then 1 again, and C is
                    // checked. The result is listList = [A's children, C's children], aligned with
                    // [A, C].
                    expertTypeVOList.remove(i);
                    i--;
                }
            }

            //选项选择器
            pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int option3, View v) {
                    //返回的分别是三个级别的选中位置
                    ExpertTypeVO expertValuesVo = expertTypeVOList.get(options1);
                    // options2 indexes the child list of the chosen parent. This works only
                    // because of the alignment built above.
                    ExpertTypeVO.ChildTypesBean expertValuesVo2 = listList.get(options1).get(options2);

                    // Stored before the request because saveToXML reads these four fields when the
                    // "typeCode" edit succeeds.
                    mFirstIndustryCode = expertValuesVo.getCode();
                    mFirstIndustryName = expertValuesVo.getName();
                    mIndustryCode = expertValuesVo2.getCode();
                    mIndustryName = expertValuesVo2.getName();

                    BusinessAccount.editPersonalBaseInfo(
                            AccountPersonManagementActivity.this,
                            editPersonal("typeCode", expertValuesVo2.getCode()),
                            mHandler
                    );
                }
            })
                    .setSubCalSize(16)//确定和取消文字大小
                    .setLineSpacingMultiplier(1.5f)
                    .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                    .setTextColorCenter(Color.BLACK)              //设置选中项文字颜色
                    .setContentTextSize(18)
                    .setSelectOptions(0, 0)
                    .build();

            pvOptions.setPicker(expertTypeVOList, listList);//二级选择器
            // Shown at once because this method runs in reply to a tap on the industry row that
            // had no list yet. Later taps reuse pvOptions directly.
            pvOptions.show();
        }
    }

    @Override
    public void addListener() {

    }

    @SuppressLint("HandlerLeak")
    @Override
    public void setHandler() {
        // msgWhat is written before the switch because callBack reads it instead of msg.what.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (AccountPersonManagementActivity.this != null) {
                    msgWhat = msg.what;

                    switch (msgWhat) {
                        // A failed upload closes the wait dialog and shows the reply text as a
                        // toast.
                        case MSG.MSG_FILE_UPLOAD_FIELD: // 提示信息
                            dismissDialog();
                            showToast(msg.obj.toString());
                            break;
                        // First of two server replies in an avatar change. callBack then sends the
                        // headPortrait edit.
                        case MSG.MSG_FILE_UPLOAD_SUCCESS: // 头像上传完成
                            callBack(msg.obj);
                            break;
                        case 100122: // 图片压缩
                            LogUtils.e(msg.obj);
                            break;
                        // A failed edit only closes the dialog. Stored data, mKey and the screen
                        // stay unchanged.
                        case MSG.MSG_EDIT_PERSONAL_INFO_BY_ID_FIELD: // 上传结束
                            dismissDialog();
                            break;
                        case MSG.MSG_EDIT_PERSONAL_INFO_BY_ID_SUCCESS: // 修改个人信息成功
                            callBack(msg.obj);
                            break;
                        case 10121: // 个人信息及全部爱好
                            callBack(msg.obj);
                            break;
                        case MSG.MSG_GET_TRADE_TYPE_SUCCESS: // 行业列表
                            callBack(msg.obj.toString());
                            break;
                        case MSG.MSG_HAVE_PAY_PASSWORD_SUCCESS: // 是否设置过支付密码
                            // Only the value "0" leads to the offer to set a password. Any other
                            // value opens the screen for changing an existing one.
                            String havePayPassword = FastJsonUtil.getString(msg.obj.toString(), "havePayPassword");
                            if ("0".equals(havePayPassword)) { // 未设置支付密码
                                new MaterialDialog.Builder(AccountPersonManagementActivity.this)
                                        .title("提示")
                                        .content("您还没有设置过提现密码，是否现在设置？")
                                        .positiveText("去设置")
                                        .negativeText("取消")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                // Opens the first setup screen with the extra "type"
                                                // set to 0.
                                                GotoUtil.gotoActivity(AccountPersonManagementActivity.this, SetPayPasswordOneActivity.class, "type", 0);
                                            }
                                        })
                                        .show();
                            } else { // 设置了支付密码
                                GotoUtil.gotoActivity(AccountPersonManagementActivity.this, AmendPayPasswordActivity.class);
                            }
                            break;
                        case MSG.MSG_HAVE_PAY_PASSWORD_FIELD: // 查询支付密码失败
                            showToast(msg.obj.toString());
                            break;
                    }
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // Dispatches on msgWhat as set by mHandler just before this call. Codes not listed here
        // are ignored.
        switch (msgWhat) {
            case MSG.MSG_FILE_UPLOAD_SUCCESS:
                // Takes the stored file from body.fileStorage. If it cannot be read, no profile
                // edit is sent.
                FileVO fileVO = FastJsonUtil.getBean(
                        object.toString(),
                        "body",
                        "fileStorage",
                        FileVO.class
                );
                if (fileVO != null) {
                    fileName = fileVO.getName();
                    BusinessAccount.editPersonalBaseInfo(
                            AccountPersonManagementActivity.this,
                            editPersonal("headPortrait", fileName),
                            mHandler
                    );
                }
                break;
            case MSG.MSG_EDIT_PERSONAL_INFO_BY_ID_SUCCESS:
                // Closes the dialog that editPersonal or editAddress opened, then applies the
                // pending edit locally.
                dismissDialog();
                saveToXML();
                break;
            case 10121:
                // Parses body.allHobby and stores that raw string before saving the personal info.
                // If either key is missing, the exception comes first and neither is stored.
                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    String personalInfo = jsonObject.getString("body");
                    JSONObject bodyObject = new JSONObject(personalInfo);
                    String allHobbies = bodyObject.getString("allHobby");

                    PersonalInfoXML.setAllHobbiesJson(this, allHobbies);
                    savePersonalInfo(object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case MSG.MSG_GET_TRADE_TYPE_SUCCESS:
                initOptionPicker(object.toString());
                break;
        }
    }

    private void saveToXML(){
        // Cases match the keys passed to editPersonal and editAddress. "typeCode" stores mValue
        // plus the four industry fields, and "hobbies" ignores mValue in favour of mHobbiesCode
        // and mHobbiesName. An unknown key stores nothing but still repaints.
        switch (mKey){
            case "headPortrait":
                PersonalInfoXML.setHeadportrait(this, mValue);
                break;
            case "niceName":
                PersonalInfoXML.setNiceName(this, mValue);
                break;
            case "userEmail":
                PersonalInfoXML.setUserEmail(this, mValue);
                break;
            case "address":
                PersonalInfoXML.setAddress(this, mValue);
                PersonalInfoXML.setProvinceCode(this, provinceCode);
                PersonalInfoXML.setCityCode(this, cityCode);
                // Saves the region codes that showAddressPicker set alongside the address text.
                PersonalInfoXML.setCountyCodeCode(this, countyCode);
                break;
            case "dimensions":
                PersonalInfoXML.setDimensions(this, mValue);
                break;
            case "userSex":
                PersonalInfoXML.setUserSex(this, mValue);
                break;
            case "userBirthday":
                PersonalInfoXML.setUserBirthday(this, mValue);
                break;
            case "trueName":
                PersonalInfoXML.setTrueName(this, mValue);
                break;
            case "idCardNo":
                PersonalInfoXML.setIdCardNO(this, mValue);
                break;
            case "educationCode":
                PersonalInfoXML.setEducationCode(this, mValue);
                break;
            case "typeCode":
                PersonalInfoXML.setIndustry(this, mValue);
                PersonalInfoXML.setFirstIndustryCode(this, mFirstIndustryCode);
                PersonalInfoXML.setFirstIndustryName(this, mFirstIndustryName);
                PersonalInfoXML.setIndustryCode(this, mIndustryCode);
                PersonalInfoXML.setIndustryName(this, mIndustryName);
                break;
            case "hobbies":
                PersonalInfoXML.setHobbiesCode(this, mHobbiesCode);
                PersonalInfoXML.setHobbiesName(this, mHobbiesName);
                break;
            default:
                break;
        }
        setTextViewForXML();
    }

    /**
     * 组装数据
     */
    private HttpParams editPersonal(String key, String value){
        // Shows the wait dialog and records the pending edit, so the returned params are expected
        // to be sent. Every field except the edited one comes from stored values, so the server
        // gets the whole record. For example, editPersonal("niceName", "Ann") sends niceName=Ann
        // with everything else unchanged. Region codes always come from storage, so address
        // changes go through editAddress.
        showDialog("请稍候...");

        mKey = key;
        mValue = value;

        HttpParams httpParams = new HttpParams();
        httpParams.put("userAccId", UserXML.getUserId(this));
        httpParams.put("headPortrait", key.equals("headPortrait") ? value : PersonalInfoXML.getHeadportrait(this));
        httpParams.put("niceName", key.equals("niceName") ? value : PersonalInfoXML.getNiceName(this));
        httpParams.put("trueName", key.equals("trueName") ? value : PersonalInfoXML.getTrueName(this));
        httpParams.put("userSex", key.equals("userSex") ? value : PersonalInfoXML.getUserSex(this));
        httpParams.put("userBirthday", key.equals("userBirthday") ? value : PersonalInfoXML.getUserBirthday(this));
        httpParams.put("idCardNo", key.equals("idCardNo") ? value : PersonalInfoXML.getIdCardNO(this));
        httpParams.put("educationCode", key.equals("educationCode") ? value : PersonalInfoXML.getEducationCode(this));
        httpParams.put("userEmail", key.equals("userEmail") ? value : PersonalInfoXML.getUserEmail(this));
        httpParams.put("hobbies", key.equals("hobbies") ? value : PersonalInfoXML.getHobbiesCode(this));
        httpParams.put("typeCode", key.equals("typeCode") ? value : PersonalInfoXML.getIndustryCode(this));
        httpParams.put("dimensions", key.equals("dimensions") ? value : PersonalInfoXML.getDimensions(this));
        httpParams.put("provinceCode", PersonalInfoXML.getProvinceCode(this));
        httpParams.put("cityCode", PersonalInfoXML.getCityCode(this));
        httpParams.put("countyCode", PersonalInfoXML.getCountyCodeCode(this));

        return httpParams;
    }

    /**
     * Same full-record approach as editPersonal, but every profile field comes from storage and
     * the region codes come from the array. It needs at least three entries: province, city,
     * county.
     */
    private HttpParams editAddress(String key, String value, String[] code){
        showDialog("请稍候...");

        mKey = key;
        mValue = value;

        HttpParams httpParams = new HttpParams();
        httpParams.put("userAccId", UserXML.getUserId(this));
        httpParams.put("headPortrait", PersonalInfoXML.getHeadportrait(this));
        httpParams.put("niceName", PersonalInfoXML.getNiceName(this));
        httpParams.put("trueName", PersonalInfoXML.getTrueName(this));
        httpParams.put("userSex", PersonalInfoXML.getUserSex(this));
        httpParams.put("userBirthday", PersonalInfoXML.getUserBirthday(this));
        httpParams.put("educationCode", PersonalInfoXML.getEducationCode(this));
        httpParams.put("idCardNo", PersonalInfoXML.getIdCardNO(this));
        httpParams.put("userEmail", PersonalInfoXML.getUserEmail(this));
        httpParams.put("hobbies", PersonalInfoXML.getHobbiesCode(this));
        httpParams.put("typeCode", PersonalInfoXML.getIndustryCode(this));
        httpParams.put("dimensions", PersonalInfoXML.getDimensions(this));

        httpParams.put("provinceCode", code[0]);
        httpParams.put("cityCode", code[1]);
        httpParams.put("countyCode", code[2]);

        return httpParams;
    }

    /**
     * Reads body.personalInfo from the reply, stores it as a whole and repaints. If it cannot be
     * parsed, the stored data and the screen stay unchanged.
     */
    private void savePersonalInfo(String body){
        PersonalInfoVO personalInfoVO = FastJsonUtil.getBean(
                body,
                "body",
                "personalInfo",
                PersonalInfoVO.class
        );

        if (personalInfoVO != null) {
            PersonalInfoXML.setPersonalInfoVO(this, personalInfoVO);

            setTextViewForXML();
        }
    }

    /**
     * Joins hobby names with a space after each one. For example, "a" and "b" give "a b ". A null
     * or empty list gives "".
     */
    private String getHobbies(List<PersonalInfoVO.HobbiesBean> hobbiesBeanList){
        String result = "";
        if (hobbiesBeanList != null && hobbiesBeanList.size() > 0){
            for (int i = 0; i < hobbiesBeanList.size(); i++) {
                result += hobbiesBeanList.get(i).getHobbyName() + " ";
            }
        }

        return result;
    }
    @Override
    public void rightOnClick() {

    }

    /**
     * ButterKnife.bind runs the companion binder on this activity, filling the view fields and
     * click listeners. Every lookup is required, so the content view must already contain those
     * ids.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for every bound row, chosen by the clicked view's id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_personal_avatar:
                selectImage();
                break;
            case R.id.rl_personal_nickname:
                gotoEditActivity("niceName");
                break;
            case R.id.rl_personal_sex:
                pvSex.show();
                break;
            case R.id.rl_personal_birthday:
                pvTime.show();
                break;
            case R.id.rl_personal_true_name:
                gotoEditActivity("trueName");
                break;
            case R.id.rl_personal_id_number:
                gotoEditActivity("idCardNo");
                break;
            case R.id.rl_personal_education:
                pvEducation.show();
                break;
            case R.id.rl_personal_email:
                gotoEditActivity("userEmail");
                break;
            case R.id.rl_personal_industry:
                // Reuses the built picker when the list is loaded. Otherwise it requests the list,
                // and the reply builds and shows the picker.
                if (expertTypeVOList != null && expertTypeVOList.size() > 0){
                    pvOptions.show();
                } else {
                    BusinessAccount.getTradeTypeList(this, mHandler);
                }
                break;
            case R.id.rl_personal_scale:
                gotoEditActivity("dimensions");
                break;
            case R.id.rl_personal_address:
                showAddressPicker();
                break;
            case R.id.rl_personal_hobby:
                // Uses the same request code as the edit screens; onActivityResult tells them
                // apart by the returned "type" extra.
                Intent intent = new Intent(this, HobbyActivity.class);
                intent.putExtra("type", "hobbies");
                startActivityForResult(intent, REQUEST_CODE_EDIT);
                break;
            case R.id.rl_personal_mobile_phone:
                GotoUtil.gotoActivity(this, MobilePhoneIdentificationStepOneActivity.class);
                break;
            case R.id.rl_personal_update_pwd:
                GotoUtil.gotoActivity(this, UpdatePasswordActivity.class);
                break;
            case R.id.btn_person_exit:
                new MaterialDialog.Builder(this)
                        .title("提示")
                        .content("您确定要退出登录吗？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Logout order: clear five preference stores, clear the push
                                // alias, log out of the chat SDK, close activities, then open
                                // login with a "logout" extra.
                                SharedPreferencesUtil.cleanXml(AccountPersonManagementActivity.this, "User");
                                SharedPreferencesUtil.cleanXml(AccountPersonManagementActivity.this, "PersonalInfo");
                                SharedPreferencesUtil.cleanXml(AccountPersonManagementActivity.this, "RongCloudXML");
                                SharedPreferencesUtil.cleanXml(AccountPersonManagementActivity.this, "ExpertInfo");
                                SharedPreferencesUtil.cleanXml(AccountPersonManagementActivity.this, "ChannelXML");

                                clearJPushAlias();

                                //退出融云
                                RongIM.getInstance().logout();

                                //关闭所有Activity
                                ActivityTaskManager.getInstance().closeAllActivity();
                                //跳转到登录界面
                                GotoUtil.gotoActivity(AccountPersonManagementActivity.this, LoginActivity.class, "logout", "");
                            }
                        })
                        .show();
                break;
            case R.id.rl_pay_pwd:
                // Asks the server first; the reply in mHandler decides whether the setup or the
                // change screen opens.
                BusinessPayPassword.havePayPassword(this, mHandler);
                break;
            case R.id.rl_auth_login:
                GotoUtil.gotoActivity(this, AuthLoginListActivity.class);
                break;
        }
    }

    private void clearJPushAlias(){
        // Sets the push alias to the empty string, and the callback's first argument is the result
        // code.
        JPushInterface.setAlias(this, "", new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                if (i == 0){
                    //设置成功
                    LogUtils.e("JPush alias cancel success");
                } else if (i == 6002){
                    //重连
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            JPushInterface.setAlias(AccountPersonManagementActivity.this, "", null);
                        }
                    }, 60 * 1000);
                } else {
                    //失败
                    LogUtils.e("Failed with errorCode = " + i);
                }
            }
        });
    }

    /**
     * City and county may be null, which gives empty codes and names. The address is formatted "%s
     * %s %s", so a province P with no city or county is sent as "P" followed by two spaces.
     */
    private void showAddressPicker() {
        final BottomDialog dialog = new BottomDialog(this);
        dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                // Kept in fields because saveToXML copies them into storage only when the edit
                // succeeds.
                provinceCode = province.province_code;
                cityCode = city != null ? city.city_code : "";
                countyCode = county != null ? county.county_code : "";
                String[] code = {provinceCode, cityCode, countyCode};

                BusinessAccount.editPersonalBaseInfo(
                        AccountPersonManagementActivity.this,
                        editAddress(
                                "address",
                                String.format("%s %s %s",
                                        province.province_name,
                                        city != null ? city.city_name : "",
                                        county != null ? county.county_name : ""),
                                code
                        ),
                        mHandler
                );

                // The dialog closes right after the request is sent. The result arrives later
                // through mHandler.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * onActivityResult reads "type" from the returned Intent to choose which field the "edit"
     * value updates.
     */
    private void gotoEditActivity(String type){
        Intent intent = new Intent(this, EditPersonalInfoActivity.class);
        intent.putExtra("type", type);
        startActivityForResult(intent, REQUEST_CODE_EDIT);
    }

    /**
     * Configures the shared ImagePicker instance before launching it: one image, camera allowed,
     * rectangular crop with a 380 by 380 frame, saved at 400 by 400 pixels.
     */
    private void selectImage() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader()); //设置图片加载器
        imagePicker.setShowCamera(true);            //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);          //是否按矩形区域保存
        imagePicker.setSelectLimit(1);               //选中数量限制
        imagePicker.setMultiMode(false);                      //多选
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(380);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(380);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(400);                        //保存文件的宽度。单位像素
        imagePicker.setOutPutY(400);                        //保存文件的高度。单位像素

        Intent intent1 = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent1, REQUEST_CODE_SELECT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Edit results need RESULT_OK. Each case sends the returned "edit" extra as the new value
        // of the field named by "type".
        if (resultCode == RESULT_OK && data != null && requestCode == REQUEST_CODE_EDIT) {
            switch (data.getStringExtra("type")){
                case "niceName":
                    BusinessAccount.editPersonalBaseInfo(
                            this,
                            editPersonal(
                                    "niceName",
                                    data.getStringExtra("edit")
                            ),
                            mHandler
                    );
                    break;
                case "trueName":
                    BusinessAccount.editPersonalBaseInfo(
                            this,
                            editPersonal(
                                    "trueName",
                                    data.getStringExtra("edit")
                            ),
                            mHandler
                    );
                    break;
                case "idCardNo":
                    BusinessAccount.editPersonalBaseInfo(
                            this,
                            editPersonal(
                                    "idCardNo",
                                    data.getStringExtra("edit")
                            ),
                            mHandler
                    );
                    break;
                case "userEmail":
                    BusinessAccount.editPersonalBaseInfo(
                            this,
                            editPersonal(
                                    "userEmail",
                                    data.getStringExtra("edit")
                            ),
                            mHandler
                    );
                    break;
                case "dimensions":
                    BusinessAccount.editPersonalBaseInfo(
                            this,
                            editPersonal(
                                    "dimensions",
                                    data.getStringExtra("edit")
                            ),
                            mHandler
                    );
                    break;
                case "hobbies":
                    // Stored in fields before the request because saveToXML reads them for
                    // "hobbies" instead of mValue.
                    mHobbiesCode = data.getStringExtra("hobbiesCode");
                    mHobbiesName = data.getStringExtra("hobbiesName");

                    BusinessAccount.editPersonalBaseInfo(
                            this,
                            editPersonal(
                                    "hobbies",
                                    mHobbiesCode
                            ),
                            mHandler
                    );
                    break;
                default:
                    break;
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == REQUEST_CODE_SELECT) {
            showDialog("上传中,请稍候!");

            //添加图片返回
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // Only the first image's path is uploaded; the select limit is 1.
            filePath = images.get(0).path;
            selectedImageList.addAll(images);

            // Compresses and uploads the file. MSG_FILE_UPLOAD_SUCCESS then triggers the
            // headPortrait edit, so an avatar change needs two successful replies.
            BusinessFile.imageCompressAndUpload(
                    this,
                    filePath,
                    mHandler
            );
        }
    }
}
