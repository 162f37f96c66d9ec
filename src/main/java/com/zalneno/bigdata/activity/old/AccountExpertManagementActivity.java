/*
 * Lets an expert view and change their profile on this screen, one field at a time. Values are
 * read from the ExpertInfoXML store into the views. Each change comes from a picker, a date
 * dialog, an image upload or an edit screen, and one of four builders then sends the whole
 * profile, with the one changed value, to BusinessExpert.saveExpertInfoBase. Replies reach
 * mHandler, which records msg.what in msgWhat before calling callBack. After a successful save,
 * saveToXML writes the pending key and value to the store and redraws.
 */
package com.zalneno.bigdata.activity.old;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.api.BusinessExpert;
import com.zalneno.bigdata.api.BusinessFile;
import com.zalneno.bigdata.api.BusinessPayPassword;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ExpertTitleVO;
import com.zalneno.bigdata.entity.FileVO;
import com.zalneno.bigdata.entity.OrganizationVO;
import com.zalneno.bigdata.loader.GlideImageLoader;
import com.zalneno.bigdata.toolkit.ActivityTaskManager;
import com.zalneno.bigdata.toolkit.CustomDialog;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.SharedPreferencesUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.ExpertInfoXML;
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
import java.util.List;
import java.util.Set;

/*
 *  账户管理（专家）
 */
public class AccountExpertManagementActivity extends BaseActivity {
    /**
     * The views are package-private rather than private because the binder in this package assigns
     * them in bind and clears them in unbind.
     */
    SimpleDraweeView ivExpertAvatar;
    TextView tvExpertUserName;
    TextView tvExpertSex;
    TextView tvExpertCompany;
    TextView tvExpertAddress;
    TextView tvExpertAddressDetail;
    TextView tvExpertAchievement;
    TextView tvExpertIntro;
    TextView tvExpertArea;
    TextView tvExpertAuthentication;
    TextView tvExpertMobilePhone;
    TextView tvExpertTrueName;
    TextView tvExpertTitle;
    TextView tvExpertTitleNumber;
    SimpleDraweeView ivExpertTitlePhoto;
    ProgressBar progressBarPercent;
    TextView tvPercent;
    /**
     * Built only after the organization list arrives in the handler, and null until then. This is
     * why the company row checks it before showing it.
     */
    private OptionsPickerView pvOrganization;
    TextView tvExpertCompanyOther;
    RelativeLayout rlExpertCompanyOther;
    TextView tvExpertBirthday;
    /**
     * 请求图片的code
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * 相片
     */
    private ArrayList<ImageItem> selectedImageList = new ArrayList<>();
    /**
     * Path of the most recently picked image, which is handed to the compress-and-upload call.
     */
    private String filePath = "";
    /**
     * The options shown by the sex picker. The picker's selected index maps straight into this
     * list, and initSexData appends its two entries.
     */
    private List<String> sexVOList = new ArrayList<>();
    /**
     * 省
     */
    private String provinceCode = "";
    /**
     * 市
     */
    private String cityCode = "";
    /**
     * 区
     */
    private String countyCode = "";
    /**
     * 所属类别（院外领域）
     */
    private String expertAreaTypeCode = "";
    /**
     * 所属方向（院外领域）
     */
    private String expertAreaDirectionCode = "";
    /**
     * 上传图片的类型
     * 0：相片，1：职称照片
     */
    private int fileType = -1;
    /**
     * Replaced by the title-list reply. While it is empty, getExpertTitle fetches the list. Once
     * it is non-empty, callBack has already built pvExpertTitle, so the cached picker can be shown
     * directly.
     */
    private List<ExpertTitleVO> expertTitleVOList = new ArrayList<>();
    /**
     * 专家职称id,修改职称和照片时需要传递
     */
    private String expertTitleId = "";
    // 请求网络的key
    private String mKey;
    /**
     * Key and value of the pending save, set by whichever parameter builder ran last. saveToXML
     * reads them when the success reply arrives, so only the most recent save is written to the
     * store.
     */
    private String mValue;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_account_expert_management);
        setTitle("账户管理");
    }

    /**
     * The organization request is sent first, and its reply builds pvOrganization later through
     * the handler. The user name and the other views are filled from local data right away, and
     * the sex picker needs no network call.
     */
    @Override
    public void initMember() {
        // 获取医疗机构数据
        BusinessAccount.organizationList(this, mHandler);
        tvExpertUserName.setText(UserXML.getUseraccName(this));
        setTextViewForXML();
        initSexData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fills every view from the store and recomputes the profile completion shown by the progress
     * bar and percentage label. It runs at start and again after each successful save, so the bar
     * follows the stored values, not unsaved edits.
     */
    private void setTextViewForXML() {
        FrescoUtil.showImageSmall(ExpertInfoXML.getPhoto(this), ivExpertAvatar);
        tvExpertSex.setText(ExpertInfoXML.getExpertSex(this));
        tvExpertAddress.setText(ExpertInfoXML.getAddress(this));
        tvExpertAddressDetail.setText(ExpertInfoXML.getAddressDetail(this));
        tvExpertAchievement.setText(ExpertInfoXML.getAchievement(this));
        tvExpertIntro.setText(ExpertInfoXML.getExpertIntroduce(this));
        tvExpertArea.setText(ExpertInfoXML.getExpertClassification(this));
        tvExpertTrueName.setText(ExpertInfoXML.getExpertName(this));
        tvExpertTitle.setText(ExpertInfoXML.getExpertTitleName(this));
        tvExpertTitleNumber.setText(ExpertInfoXML.getExpertTitleNum(this));
        FrescoUtil.showImageSmall(ExpertInfoXML.getExpertTitleImage(this), ivExpertTitlePhoto);
        tvExpertCompany.setText(ExpertInfoXML.getOrganizationName(this));
        // This only reveals the free-text row. Hiding it when another organization is picked is
        // done in the organization picker's listener.
        if (ExpertInfoXML.getOrganizationName(this).equals("其他")) {
            rlExpertCompanyOther.setVisibility(View.VISIBLE);
            tvExpertCompanyOther.setText(ExpertInfoXML.getOtherAddress(this));
        }
        tvExpertBirthday.setText(ExpertInfoXML.getBirthday(this));
        // 需要写入的个数
        int needWrite = 12;
        // 已经写入的个数
        int haveWrite = 0;
        // The two images count toward the total when their stored names are non-empty. The text
        // views count below.
        if (!StringUtil.isStrEmpty(ExpertInfoXML.getPhoto(this))) {
            haveWrite++;
        }
        if (!StringUtil.isStrEmpty(ExpertInfoXML.getExpertTitleImage(this))) {
            haveWrite++;
        }
        // Achievement and detailed address are shown but not counted. The ten views listed here
        // plus the two images make the 12 in needWrite.
        List<TextView> textViewList = new ArrayList<>();
        textViewList.add(tvExpertUserName);
        textViewList.add(tvExpertSex);
        textViewList.add(tvExpertCompany);
        textViewList.add(tvExpertAddress);
        textViewList.add(tvExpertIntro);
        textViewList.add(tvExpertArea);
        textViewList.add(tvExpertTrueName);
        textViewList.add(tvExpertTitle);
        textViewList.add(tvExpertTitleNumber);
        textViewList.add(tvExpertBirthday);
        for (int i = 0; i < textViewList.size(); i++) {
            if (!StringUtil.isTextEmpty(textViewList.get(i))) {
                haveWrite++;
            }
        }
        // For example, 9 of 12 filled gives 9 / 12 * 100 = 75.0, shown as 75%. 7 filled gives
        // 58.33, which the int cast truncates to 58, so the bar and label always show the same
        // whole number.
        double percent = (double) haveWrite / (double) needWrite * 100;
        progressBarPercent.setProgress((int) percent);
        tvPercent.setText((int) percent + "%");
    }


    @Override
    public void addListener() {

    }

    /**
     * Built once by initSexData, so the sex row can show it without a network round trip.
     */
    private OptionsPickerView pvSex;

    /**
     * 设置性别数据
     */
    private void initSexData() {
        sexVOList.add("男");
        sexVOList.add("女");
        // options1 indexes sexVOList. The chosen text is shown at once and sent as the new value,
        // and it reaches the store only after the save succeeds.
        pvSex = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String sex = sexVOList.get(options1);
                tvExpertSex.setText(sex);
                saveExpertInfoBase(editExpert("expertSex", sex));
            }
        }).setSubCalSize(16).setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        pvSex.setPicker(sexVOList);
    }

    /**
     * 初始化医疗机构数据
     *
     * @param list 医疗机构列表
     */
    private void initOrganization(final List<OrganizationVO> list) {
        // list is captured as final, so the listener always indexes the filtered list the picker
        // was built from. Picking any organization first clears the free-text unit on screen and
        // in the store, then shows that row only for 其他. The organization id is sent, and
        // saveToXML later takes the name from tvExpertCompany.
        pvOrganization = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String text = list.get(options1).getPickerViewText();
                tvExpertCompany.setText(text);
                tvExpertCompanyOther.setText("");
                ExpertInfoXML.setOtherAddress(AccountExpertManagementActivity.this, "");
                if (text.equals("其他")) {
                    rlExpertCompanyOther.setVisibility(View.VISIBLE);
                } else {
                    rlExpertCompanyOther.setVisibility(View.GONE);
                }
                saveExpertInfoBase(editExpert("organizationId", list.get(options1).getId()));
            }
        }).setSubCalSize(16).setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        pvOrganization.setPicker(list);
    }

    /**
     * 处理网络请求返回的结果
     */
    @Override
    public void setHandler() {
        // Every reply first dismisses the progress dialog and stores msg.what in msgWhat. callBack
        // switches on that field, so it must only be called from here, after the assignment.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                dismissDialog();
                msgWhat = msg.what;
                switch (msgWhat) {
                    case MSG.MSG_ORGANIZATION_LIST_SUCCESS: // 医疗机构列表
                        List<OrganizationVO> organizationVOList = FastJsonUtil.getListBean(msg.obj.toString(),
                                "list", OrganizationVO.class);
                        if (organizationVOList != null) {
                            for (int i = 0; i < organizationVOList.size(); i++) {
                                // remove(i--) steps back so the element that slides into index i
                                // is checked too. For example, with null entries at 2 and 3,
                                // removing index 2 moves the other null there, and the decrement
                                // makes the next pass look at index 2 again. A null list leaves
                                // pvOrganization unbuilt.
                                if (organizationVOList.get(i) == null
                                        || organizationVOList.get(i).getPickerViewText() == null) {
                                    organizationVOList.remove(i--);
                                }
                            }
                            initOrganization(organizationVOList);
                        }
                        break;
                    case MSG.MSG_FILE_UPLOAD_SUCCESS: // 上传图片
                        // Success codes pass the raw reply to callBack. The matching failure codes
                        // only show the reply text as a toast.
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_FILE_UPLOAD_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_SAVE_EXPERT_INFO_SUCCESS: // 保存专家信息
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_SAVE_EXPERT_INFO_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_EXPERT_TITLE_LIST_SUCCESS: // 专家职称列表
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_EXPERT_TITLE_LIST_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_HAVE_PAY_PASSWORD_SUCCESS: { // 是否设置过提现密码
                        String havePayPassword = FastJsonUtil.getString(msg.obj.toString(), "havePayPassword");
                        // 用户已设置过提现密码：1，值为1可以修改密码2，值为0跳转设置提现密码界面
                        if ("0".equals(havePayPassword)) {
                            // Only "0" offers to set a pay password, opening
                            // SetPayPasswordOneActivity with type 0. Any other value, including a
                            // missing field, goes straight to AmendPayPasswordActivity.
                            new MaterialDialog.Builder(AccountExpertManagementActivity.this)
                                    .title("提示")
                                    .content("您还没有设置过提现密码，是否现在设置？")
                                    .positiveText("去设置")
                                    .negativeText("取消")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            GotoUtil.gotoActivity(AccountExpertManagementActivity.this, SetPayPasswordOneActivity.class, "type", 0);
                                        }
                                    })
                                    .show();
                        } else {
                            GotoUtil.gotoActivity(AccountExpertManagementActivity.this, AmendPayPasswordActivity.class);
                        }
                        break;
                    }
                    case MSG.MSG_HAVE_PAY_PASSWORD_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 获取数据成功以后的方法
     */
    @Override
    public void callBack(Object object) {
        // Relies on msgWhat, which the handler set just before calling, to know how to parse the
        // object it receives.
        switch (msgWhat) {
            case MSG.MSG_FILE_UPLOAD_SUCCESS:
                FileVO fileVO = FastJsonUtil.getBean(object.toString(), "body", "fileStorage", FileVO.class);
                if (fileVO == null) {
                    return;
                }
                // fileType was set by selectImage before the picker opened, and it decides which
                // view and profile field receive the uploaded file name. Its initial -1 matches
                // neither case, so nothing is saved.
                switch (fileType) {
                    case 0: // 相片
                        FrescoUtil.showImageSmall(fileVO.getName(), ivExpertAvatar);
                        saveExpertInfoBase(editExpert("photo", fileVO.getName()));
                        break;
                    case 1: // 职称照片
                        FrescoUtil.showImageSmall(fileVO.getName(), ivExpertTitlePhoto);
                        saveExpertInfoBase(editExpert("expertTitleImage", fileVO.getName()));
                        break;
                }
                break;

            case MSG.MSG_EXPERT_TITLE_LIST_SUCCESS:
                // An empty or unparsable list shows a toast and builds no picker, so the next tap
                // on the title row fetches again. Otherwise the picker is rebuilt from the new
                // list and shown.
                expertTitleVOList = FastJsonUtil.getListBean(object.toString(), "titleList", ExpertTitleVO.class);
                if (expertTitleVOList == null || expertTitleVOList.size() <= 0) {
                    showToast("获取专家职称失败");
                    return;
                }
                initExpertTitleData();
                pvExpertTitle.show();
                break;
            case MSG.MSG_SAVE_EXPERT_INFO_SUCCESS:
                saveToXML();
                break;

            default:
                break;
        }
    }

    private OptionsPickerView pvExpertTitle;

    /**
     * Choosing a title stores its id in expertTitleId for the request and passes the title text as
     * the value. saveToXML can then store both the name and the code.
     */
    private void initExpertTitleData() {
        pvExpertTitle = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String nowText = expertTitleVOList.get(options1).getPickerViewText();
                expertTitleId = expertTitleVOList.get(options1).getId();
                saveExpertInfoBase(expertTitle("expertTitleId", nowText));
            }
        }).setSubCalSize(16).setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        pvExpertTitle.setPicker(expertTitleVOList);
    }

    /**
     * Runs only after a successful save. Besides mValue, some keys store values captured when the
     * request was built: the address codes, the area codes, expertTitleId and the organization
     * name read from tvExpertCompany. It ends by redrawing all views and the completion percentage
     * from the store.
     */
    private void saveToXML() {
        switch (mKey) {
            case "photo":
                ExpertInfoXML.setPhoto(this, mValue);
                break;
            case "expertSex":
                ExpertInfoXML.setExpertSex(this, mValue);
                break;
            case "otherAddress":
                ExpertInfoXML.setOtherAddress(this, mValue);
                break;
            case "address":
                ExpertInfoXML.setAddress(this, mValue);
                ExpertInfoXML.setProvinceCode(this, provinceCode);
                ExpertInfoXML.setCityCode(this, cityCode);
                ExpertInfoXML.setCountyCodeCode(this, countyCode);
                break;
            case "addressDetail":
                ExpertInfoXML.setAddressDetail(this, mValue);
                break;
            case "achievement":
                ExpertInfoXML.setAchievement(this, mValue);
                break;
            case "expertIntroduce":
                ExpertInfoXML.setExpertIntroduce(this, mValue);
                break;
            case "area":
                ExpertInfoXML.setExpertAreaType(this, expertAreaTypeCode);
                ExpertInfoXML.setExpertAreaDirection(this, expertAreaDirectionCode);
                ExpertInfoXML.setExpertClassification(this, mValue);
                break;
            case "organizationId":
                ExpertInfoXML.setOrganizationID(this, mValue);
                ExpertInfoXML.setOrganizationName(this, tvExpertCompany.getText().toString());
                break;
            case "trueName":
                ExpertInfoXML.setExpertName(this, mValue);
                break;
            case "expertTitleId":
                ExpertInfoXML.setExpertTitleName(this, mValue);
                ExpertInfoXML.setExpertTitleCode(this, expertTitleId);
                break;
            case "titleNumber":
                ExpertInfoXML.setExpertTitleNum(this, mValue);
                break;
            case "expertTitleImage":
                ExpertInfoXML.setExpertTitleImage(this, mValue);
                break;
            case "birthday":
                ExpertInfoXML.setBirthday(this, mValue);
                break;
            default:
                break;
        }
        setTextViewForXML();
    }

    /**
     * 保存专家基本信息
     *
     * @param httpParams 请求参数
     */
    private void saveExpertInfoBase(HttpParams httpParams) {
        // The reply returns on mHandler as MSG_SAVE_EXPERT_INFO_SUCCESS or
        // MSG_SAVE_EXPERT_INFO_FIELD, and the handler dismisses the dialog the builder opened.
        BusinessExpert.saveExpertInfoBase(this, httpParams, mHandler);
    }

    /**
     * 请求网络的参数
     */
    private HttpParams editExpert(String key, String value) {
        // Sends every profile field, taking the stored value except where key matches, in which
        // case value is used. Some keys differ from the parameter they replace: trueName fills
        // expertName and titleNumber fills expertTitleNum. For example, key birthday with 1980-5-7
        // sends that date and the stored values for everything else.
        showDialog("请稍候...");
        mKey = key;
        mValue = value;
        HttpParams httpParams = new HttpParams();
        // 相片
        httpParams.put("photo", key.equals("photo") ? value : ExpertInfoXML.getPhoto(this));
        // 性别
        httpParams.put("expertSex", key.equals("expertSex") ? value : ExpertInfoXML.getExpertSex(this));
        // 医疗机构名称
        httpParams.put("workUnit", key.equals("workUnit") ? value : ExpertInfoXML.getWorkUnit(this));
        // 专家介绍
        httpParams.put("expertIntroduce", key.equals("expertIntroduce") ? value : ExpertInfoXML.getExpertIntroduce(this));
        // 所属类别（院外领域）
        httpParams.put("expertAreaTypeCode", ExpertInfoXML.getExpertAreaType(this));
        // 所属方向（院外领域）
        httpParams.put("expertAreaDirectionCode", ExpertInfoXML.getExpertAreaDirection(this));
        // 地址
        httpParams.put("provinceCode", ExpertInfoXML.getProvinceCode(this));
        httpParams.put("cityCode", ExpertInfoXML.getCityCode(this));
        httpParams.put("countyCode", ExpertInfoXML.getCountyCode(this));
        // 专家姓名
        httpParams.put("expertName", key.equals("trueName") ? value : ExpertInfoXML.getExpertName(this));
        // 专家职称
        httpParams.put("expertTitleId", key.equals("expertTitleId") ? value : ExpertInfoXML.getExpertTitleCode(this));
        // 职称号
        httpParams.put("expertTitleNum", key.equals("titleNumber") ? value : ExpertInfoXML.getExpertTitleNum(this));
        // 职称照片
        httpParams.put("expertTitleImage", key.equals("expertTitleImage") ? value : ExpertInfoXML.getExpertTitleImage(this));
        // 医疗机构ID
        httpParams.put("organizationId", key.equals("organizationId") ? value : ExpertInfoXML.getOrganizationID(this));
        // 其他
        httpParams.put("otherAddress", key.equals("otherAddress") ? value : ExpertInfoXML.getOtherAddress(this));
        // 出生年月
        httpParams.put("birthday", key.equals("birthday") ? value : ExpertInfoXML.getBirthday(this));
        return httpParams;
    }

    /**
     * 修改专家领域的请求参数
     */
    private HttpParams editArea(String key, String value) {
        // Same full profile as editExpert. The area type and direction come from the fields
        // onActivityResult assigns just before this call, so they must be set first. value is the
        // area's display text, which saveToXML stores.
        showDialog("请稍候...");
        mKey = key;
        mValue = value;
        HttpParams httpParams = new HttpParams();
        // 相片
        httpParams.put("photo", ExpertInfoXML.getPhoto(this));
        // 性别
        httpParams.put("expertSex", ExpertInfoXML.getExpertSex(this));
        // 医疗机构名称
        httpParams.put("workUnit", ExpertInfoXML.getWorkUnit(this));
        // 专家介绍
        httpParams.put("expertIntroduce", ExpertInfoXML.getExpertIntroduce(this));
        // 所属类别（院外领域）
        httpParams.put("expertAreaTypeCode", expertAreaTypeCode);
        // 所属方向（院外领域）
        httpParams.put("expertAreaDirectionCode", expertAreaDirectionCode);
        // 地址
        httpParams.put("provinceCode", ExpertInfoXML.getProvinceCode(this));
        httpParams.put("cityCode", ExpertInfoXML.getCityCode(this));
        httpParams.put("countyCode", ExpertInfoXML.getCountyCode(this));
        // 专家姓名
        httpParams.put("expertName", ExpertInfoXML.getExpertName(this));
        // 专家职称
        httpParams.put("expertTitleId", ExpertInfoXML.getExpertTitleCode(this));
        // 职称号
        httpParams.put("expertTitleNum", ExpertInfoXML.getExpertTitleNum(this));
        // 职称照片
        httpParams.put("expertTitleImage", ExpertInfoXML.getExpertTitleImage(this));
        // 医疗机构ID
        httpParams.put("organizationId", ExpertInfoXML.getOrganizationID(this));
        // 其他
        httpParams.put("otherAddress", ExpertInfoXML.getOtherAddress(this));
        // 出生年月
        httpParams.put("birthday", ExpertInfoXML.getBirthday(this));
        return httpParams;
    }

    /**
     * 修改地区的请求参数
     */
    private HttpParams editAddress(String key, String value) {
        // The province, city and county codes come from the fields the address picker assigns just
        // before this call. Everything else comes from the store, and value is the address text
        // for saveToXML.
        showDialog("请稍候...");
        mKey = key;
        mValue = value;
        HttpParams httpParams = new HttpParams();
        // 相片
        httpParams.put("photo", ExpertInfoXML.getPhoto(this));
        // 性别
        httpParams.put("expertSex", ExpertInfoXML.getExpertSex(this));
        // 医疗机构名称
        httpParams.put("workUnit", ExpertInfoXML.getWorkUnit(this));
        // 专家介绍
        httpParams.put("expertIntroduce", ExpertInfoXML.getExpertIntroduce(this));
        // 所属类别（院外领域）
        httpParams.put("expertAreaTypeCode", ExpertInfoXML.getExpertAreaType(this));
        // 所属方向（院外领域）
        httpParams.put("expertAreaDirectionCode", ExpertInfoXML.getExpertAreaDirection(this));
        // 地址
        httpParams.put("provinceCode", provinceCode);
        httpParams.put("cityCode", cityCode);
        httpParams.put("countyCode", countyCode);
        // 专家姓名
        httpParams.put("expertName", ExpertInfoXML.getExpertName(this));
        // 专家职称
        httpParams.put("expertTitleId", ExpertInfoXML.getExpertTitleCode(this));
        // 职称号
        httpParams.put("expertTitleNum", ExpertInfoXML.getExpertTitleNum(this));
        // 职称照片
        httpParams.put("expertTitleImage", ExpertInfoXML.getExpertTitleImage(this));
        // 医疗机构ID
        httpParams.put("organizationId", ExpertInfoXML.getOrganizationID(this));
        // 其他
        httpParams.put("otherAddress", ExpertInfoXML.getOtherAddress(this));
        // 出生年月
        httpParams.put("birthday", ExpertInfoXML.getBirthday(this));
        return httpParams;
    }

    /**
     * 修改专家职称的请求参数
     */
    private HttpParams expertTitle(String key, String value) {
        // Sends the id from expertTitleId, which the title picker sets just before this call. The
        // title name passed as value is only kept for saveToXML.
        showDialog("请稍候...");
        mKey = key;
        mValue = value;
        HttpParams httpParams = new HttpParams();
        // 相片
        httpParams.put("photo", ExpertInfoXML.getPhoto(this));
        // 性别
        httpParams.put("expertSex", ExpertInfoXML.getExpertSex(this));
        // 医疗机构名称
        httpParams.put("workUnit", ExpertInfoXML.getWorkUnit(this));
        // 专家介绍
        httpParams.put("expertIntroduce", ExpertInfoXML.getExpertIntroduce(this));
        // 所属类别（院外领域）
        httpParams.put("expertAreaTypeCode", ExpertInfoXML.getExpertAreaType(this));
        // 所属方向（院外领域）
        httpParams.put("expertAreaDirectionCode", ExpertInfoXML.getExpertAreaDirection(this));
        // 地址
        httpParams.put("provinceCode", ExpertInfoXML.getProvinceCode(this));
        httpParams.put("cityCode", ExpertInfoXML.getCityCode(this));
        httpParams.put("countyCode", ExpertInfoXML.getCountyCode(this));
        // 专家姓名
        httpParams.put("expertName", ExpertInfoXML.getExpertName(this));
        // 专家职称
        httpParams.put("expertTitleId", expertTitleId);
        // 职称号
        httpParams.put("expertTitleNum", ExpertInfoXML.getExpertTitleNum(this));
        // 职称照片
        httpParams.put("expertTitleImage", ExpertInfoXML.getExpertTitleImage(this));
        // 出生年月
        httpParams.put("birthday", ExpertInfoXML.getBirthday(this));
        return httpParams;
    }

    @Override
    public void rightOnClick() {

    }

    /**
     * Holds the code of the last reply the handler received. callBack reads it to pick its branch.
     */
    private int msgWhat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the view fields and wires the row clicks. Code that touches those
        // fields must run after this call.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 选择图片
     * 0：相片
     * 1：职称照片
     */
    private void selectImage(int type) {
        // fileType is recorded before the picker opens because the upload reply, not this call,
        // decides where the image goes. The ImagePicker instance is shared, so its settings are
        // applied on every call. The avatar gets a rectangular crop with a 380 by 380 focus area,
        // saved at 400 by 400. The title photo is not cropped.
        fileType = type;
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setMultiMode(false);
        if (type == 0) { // 相片
            imagePicker.setCrop(true);
            imagePicker.setSaveRectangle(true);
            imagePicker.setStyle(CropImageView.Style.RECTANGLE);
            imagePicker.setFocusWidth(380);
            imagePicker.setFocusHeight(380);
            imagePicker.setOutPutX(400);
            imagePicker.setOutPutY(400);
        } else { // 职称照片
            imagePicker.setCrop(false);
        }
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 99 is shared by the text edit screen and the area screen, and the returned
        // type extra chooses the save key. company is saved as otherAddress and intro as
        // expertIntroduce. Any other type leaves index at -1, and nothing is saved.
        if (resultCode == RESULT_OK && data != null && requestCode == 99) {
            String type = data.getStringExtra("type");
            int index = -1;
            switch (type) {
                case "trueName":
                    index = 0;
                    break;
                case "titleNumber":
                    index = 1;
                    break;
                case "company":
                    index = 2;
                    break;
                case "addressDetail":
                    index = 3;
                    break;
                case "achievement":
                    index = 4;
                    break;
                case "intro":
                    index = 5;
                    break;
                case "area":
                    index = 6;
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0:
                    saveExpertInfoBase(editExpert("trueName", data.getStringExtra("edit")));
                    break;
                case 1:
                    saveExpertInfoBase(editExpert("titleNumber", data.getStringExtra("edit")));
                    break;
                case 2:
                    saveExpertInfoBase(editExpert("otherAddress", data.getStringExtra("edit")));
                    break;
                case 3:
                    saveExpertInfoBase(editExpert("addressDetail", data.getStringExtra("edit")));
                    break;
                case 4:
                    saveExpertInfoBase(editExpert("achievement", data.getStringExtra("edit")));
                    break;
                case 5:
                    saveExpertInfoBase(editExpert("expertIntroduce", data.getStringExtra("edit")));
                    break;
                case 6:
                    // Both area codes are assigned before editArea runs, because that builder
                    // reads them from these fields.
                    expertAreaTypeCode = data.getStringExtra("expertAreaTypeCode");
                    expertAreaDirectionCode = data.getStringExtra("expertAreaDirectionCode");
                    saveExpertInfoBase(editArea("area", data.getStringExtra("tvExpertArea")));
                    break;
                default:
                    break;
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS
                && data != null && requestCode == REQUEST_CODE_SELECT) {
            // Only the first picked image is used, matching the limit of one set in selectImage.
            // The upload reply is handled in callBack according to fileType.
            showDialog("上传中,请稍候!");
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            filePath = images.get(0).path;
            selectedImageList.addAll(images);
            BusinessFile.imageCompressAndUpload(this, filePath, mHandler);
        }
    }

    /**
     * Only the province is assumed present. A null city or county gives an empty code and an empty
     * name, so picking only a province P sends codes (P, "", "") and the text "P  " with two
     * trailing spaces. The codes are stored in fields before editAddress reads them, and the
     * dialog closes after the request is sent.
     */
    private void showAddressPicker() {
        final BottomDialog dialog = new BottomDialog(this);
        dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                provinceCode = province.province_code;
                cityCode = city != null ? city.city_code : "";
                countyCode = county != null ? county.county_code : "";
                saveExpertInfoBase(editAddress("address",
                        String.format("%s %s %s", province.province_name,
                                city != null ? city.city_name : "", county != null ? county.county_name : "")));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens the text editor with the current value, unless the profile is locked. The result
     * returns through onActivityResult with request code 99 and the same type string, so a new
     * type also needs a case there.
     */
    private void gotoEditActivity(String type, String content) {
        if (cannotModify()) {
            return;
        }
        Intent intent = new Intent(this, EditExpertInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        startActivityForResult(intent, 99);
    }

    /**
     * Returns true and shows the in-review dialog when the stored audit flag equals "2", and also
     * dismisses any progress dialog. Callers return early when it is true.
     */
    private boolean cannotModify() {
        if (ExpertInfoXML.getIsAudit(this).equals("2")) {
            CustomDialog.nativeDialog(this, "正在审核中，无法修改！");
            dismissDialog();
            return true;
        }
        return false;
    }

    /**
     * Handles every tap the binder wires, by view id. Picker, photo, area and address rows call
     * cannotModify first. Name, title number, other unit, detailed address, achievement and
     * introduction are checked inside gotoEditActivity. Birthday, phone, password, pay password,
     * logout and third-party login are not checked.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_expert_avatar:
                if (cannotModify()) {
                    return;
                }
                selectImage(0);
                break;

            case R.id.rl_expert_true_name:
                gotoEditActivity("trueName", ExpertInfoXML.getExpertName(this));
                break;

            case R.id.rl_expert_sex: // 性别
                if (cannotModify()) {
                    return;
                }
                pvSex.show();
                break;

            case R.id.rl_expert_company: // 单位名称
                if (cannotModify()) {
                    return;
                }
                // The organization list may not have arrived yet. Until it does, this tap does
                // nothing.
                if (pvOrganization != null) {
                    pvOrganization.show();
                }
                break;

            case R.id.rl_expert_title: // 职称
                if (cannotModify()) {
                    return;
                }
                // The first tap fetches the title list and the reply opens the picker. Later taps
                // reuse the cached list and picker.
                getExpertTitle();
                break;

            case R.id.rl_expert_title_number: // 职称号
                gotoEditActivity("titleNumber", ExpertInfoXML.getExpertTitleNum(this));
                break;

            case R.id.rl_expert_company_other: // 单位名称 （其他）
                if (cannotModify()) {
                    return;
                }
                gotoEditActivity("company", ExpertInfoXML.getOtherAddress(this));
                break;

            case R.id.rl_expert_address: // 地区
                if (cannotModify()) {
                    return;
                }
                showAddressPicker();
                break;
            case R.id.rl_expert_address_detail: // 详细地址
                gotoEditActivity("addressDetail", ExpertInfoXML.getAddressDetail(this));
                break;

            case R.id.rl_expert_achievement: // 技术成就
                gotoEditActivity("achievement", ExpertInfoXML.getAchievement(this));
                break;

            case R.id.rl_expert_intro: // 专家介绍
                gotoEditActivity("intro", ExpertInfoXML.getExpertIntroduce(this));
                break;

            case R.id.rl_expert_area: // 专家领域
                if (cannotModify()) {
                    return;
                }
                // Shares request code 99 with the text editor. This screen is expected to return
                // type area plus the two area codes and the display text.
                Intent intent = new Intent(this, ExpertInfoAreaActivity.class);
                startActivityForResult(intent, 99);
                break;

            case R.id.rl_expert_authentication: // 认证信息
                // An audit flag of "0" shows the failed-review message. A flag of "2" in either
                // the audit or the change-audit field shows the in-review message. Only otherwise
                // is the authentication screen opened.
                if (ExpertInfoXML.getIsAudit(this).equals("0")) {
                    CustomDialog.nativeDialog(this, "审核未通过，请查看审核状态！");
                    return;
                }
                if (ExpertInfoXML.getIsAudit(this).equals("2")
                        || ExpertInfoXML.getIsChangeAudit(this).equals("2")) {
                    CustomDialog.nativeDialog(this, "正在审核中，无法修改！");
                    return;
                }
                GotoUtil.gotoActivity(this, AuthenticationInfoActivity.class);
                break;
            case R.id.rl_expert_title_photo: // 职称照片
                if (cannotModify()) {
                    return;
                }
                selectImage(1);
                break;
            case R.id.rl_expert_birthday: // 出生年月
                // 日期选择控件
                showDatePicker();
                break;
            case R.id.rl_expert_mobile_phone: // 绑定手机号
                GotoUtil.gotoActivity(this, MobilePhoneIdentificationStepOneActivity.class);
                break;

            case R.id.rl_expert_update_pwd: // 修改密码
                GotoUtil.gotoActivity(this, UpdatePasswordActivity.class);
                break;

            case R.id.rl_pay_pwd: // 提现密码
                // The answer arrives in the handler as MSG_HAVE_PAY_PASSWORD_SUCCESS, which
                // chooses between the setup and change screens.
                BusinessPayPassword.havePayPassword(this, mHandler);
                break;

            case R.id.btn_expert_login_out:
                new MaterialDialog.Builder(this)
                        .title("提示")
                        .content("您确定要退出登录吗？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            // The five local stores are cleared first, then the push alias and the
                            // chat session, and all activities are closed before the login screen
                            // opens with the logout extra. The login screen therefore starts with
                            // no stored user data and nothing behind it on the stack.
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // 清空SharedPreferences
                                SharedPreferencesUtil.cleanXml(AccountExpertManagementActivity.this, "User");
                                SharedPreferencesUtil.cleanXml(AccountExpertManagementActivity.this, "PersonalInfo");
                                SharedPreferencesUtil.cleanXml(AccountExpertManagementActivity.this, "RongCloudXML");
                                SharedPreferencesUtil.cleanXml(AccountExpertManagementActivity.this, "ExpertInfo");
                                SharedPreferencesUtil.cleanXml(AccountExpertManagementActivity.this, "ChannelXML");
                                clearJPushAlias();
                                RongIM.getInstance().logout();
                                ActivityTaskManager.getInstance().closeAllActivity();
                                GotoUtil.gotoActivity(AccountExpertManagementActivity.this, LoginActivity.class, "logout", "");
                            }
                        })
                        .show();
                break;

            case R.id.rl_auth_login: // 跳转三方登录列表
                GotoUtil.gotoActivity(this, AuthLoginListActivity.class);
                break;

            default:
                break;
        }
    }

    private int mYear;
    private int mMonth;
    private int mDayOfMonth;

    /**
     * 显示日期选择框
     */
    private void showDatePicker() {
        // 获取当前时间
        Calendar calendar = Calendar.getInstance();
        // The dialog opens on today's date, which is kept in these three fields.
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // The maximum date is one second before now, so today is the latest day that can be
        // picked.
        DatePickerDialog datePickerDialog =
                new DatePickerDialog(this, new DatePickerDialog
                        .OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // month is zero-based, hence the +1. The parts are not zero-padded, so the
                        // seventh of May 1980 is sent as 1980-5-7.
                        String selectDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                        saveExpertInfoBase(editExpert("birthday", selectDate));
                    }
                }, mYear, mMonth, mDayOfMonth);
        // 不能选择未来的日期
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    /**
     * 清除极光别名
     */
    private void clearJPushAlias() {
        // Setting an empty alias clears it. Code 0 logs success. Code 6002 posts one retry on
        // mHandler after 1000 * 60 = 60,000 ms, and that retry has no callback, so its outcome is
        // not logged. Any other code is logged with its value.
        JPushInterface.setAlias(this, "", new TagAliasCallback() {
            @Override
            public void gotResult(int code, String s, Set<String> set) {
                if (code == 0) {
                    LogUtils.e("JPush alias cancel success");
                } else if (code == 6002) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            JPushInterface.setAlias(AccountExpertManagementActivity.this, "", null);
                        }
                    }, 1000 * 60);
                } else {
                    LogUtils.e("Failed with errorCode = " + code);
                }
            }
        });
    }

    private void getExpertTitle() {
        if (expertTitleVOList == null || expertTitleVOList.size() <= 0) {
            BusinessExpert.expertTitleList(this, mHandler);
        } else {
            // Reached only when the list is non-empty, and callBack builds pvExpertTitle before it
            // stores a non-empty list, so the picker exists here.
            pvExpertTitle.show();
        }
    }
}
