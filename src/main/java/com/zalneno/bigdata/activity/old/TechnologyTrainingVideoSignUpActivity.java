/*
 * Collects a name, mobile number, area and detailed address to sign up for a live class, and
 * submits them with the class id received in the intent. initMember prefills the name and phone
 * from stored user data. The area picker fills the three region codes and the area label. The save
 * branch of onViewClicked checks the fields before calling BusinessTrainingVideo.saveSignUpInfo
 * with mHandler, whose handler shows a dialog that closes the screen on success, or shows the
 * reply text as a toast on failure.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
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
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessTrainingVideo;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.RegexpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.widget.EditTextWithClear;
import com.zalneno.bigdata.xml.ExpertInfoXML;
import com.zalneno.bigdata.xml.PersonalInfoXML;
import com.zalneno.bigdata.xml.UserXML;

public class TechnologyTrainingVideoSignUpActivity extends BaseActivity {
    EditTextWithClear editAddressEtName;
    EditTextWithClear editAddressEtPhone;
    TextView editAddressTvArea;
    TextView editAddressTvAreaHint;
    EditTextWithClear editAddressEtDetailAddress;
    Button editAddressBtnSave;
    TextView editAddressTvName;

    //-----------传递参数-----------//
    private String agriClassesId = "";
    //-----------接口变参-----------//
    String provinceCode = "";
    /**
     * With provinceCode, these are the region codes sent with the sign-up. They stay empty until
     * an area is picked, and a missing city or county leaves its code empty.
     */
    String cityCode = "";
    String countyCode = "";

    String provinceName;
    String cityName;
    String countyName;
    String detailsName;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_edit_address);
        setTitle("直播报名");
        // Reuses the address-editing layout, so the name label and the button text are overwritten
        // for this screen.
        editAddressTvName.setText("姓        名：");
        editAddressBtnSave.setText("提交");
    }

    @Override
    public void initMember() {
        agriClassesId = (String) getIntent().getSerializableExtra("agriClassesId");
        // User type "10" prefills from the personal profile, and any other type from the expert
        // profile. The cursor is then put after the name so typing appends.
        if (UserXML.getUserType(this).equals("10")) {
            editAddressEtName.setText(PersonalInfoXML.getTrueName(this));
        } else {
            editAddressEtName.setText(ExpertInfoXML.getExpertName(this));
        }
        String name = editAddressEtName.getText().toString();
        if (!StringUtil.isStrEmpty(name)) {
            editAddressEtName.setSelection(name.length());
        }
        editAddressEtPhone.setText(UserXML.getMobilePhone(this));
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
                switch (msg.what) {
                    case MSG.MSG_SAVE_SIGN_UP_INFO_SUCCESS:
                        new MaterialDialog.Builder(TechnologyTrainingVideoSignUpActivity.this)
                                .title("提示")
                                .content("报名成功！")
                                .positiveText("确定")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        finish();
                                    }
                                }).show();
                        break;
                    case MSG.MSG_SAVE_SIGN_UP_INFO_FIELD:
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

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_address_tv_area:
                final BottomDialog bottomDialog = new BottomDialog(this);
                bottomDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(Province province, City city, County county, Street street) {
                        provinceCode = province.province_code;
                        // City and county can be null when the picker stops at a higher level;
                        // their codes then become empty strings instead of null.
                        cityCode = null != city ? city.city_code : "";
                        countyCode = null != county ? county.county_code : "";
                        editAddressTvAreaHint.setVisibility(View.GONE);
                        // For the listed province codes, and for code 460000 together with city
                        // 469000, the label shows only province and county. Every other pick shows
                        // province, city and county, with empty text for a missing level.
                        if (provinceCode.equals("110000") || provinceCode.equals("120000") ||
                                provinceCode.equals("310000") || provinceCode.equals("500000") ||
                                (provinceCode.equals("460000") && cityCode.equals("469000"))) {
                            editAddressTvArea.setText(String.format("%s %s", province.province_name,
                                    null != county ? county.county_name : ""));
                        } else {
                            editAddressTvArea.setText(String.format("%s %s %s", province.province_name,
                                    null != city ? city.city_name : "",
                                    null != county ? county.county_name : ""));
                        }
                        bottomDialog.dismiss();
                    }
                });
                bottomDialog.show();
                break;
            case R.id.edit_address_btn_save:
                // Checks run in this order and stop at the first failure, each with its own
                // snackbar: name, phone, phone format, area, detailed address.
                if (StringUtil.isEditEmpty(editAddressEtName)) {
                    showSnackbar("姓名不能为空");
                    return;
                }
                if (StringUtil.isEditEmpty(editAddressEtPhone)) {
                    showSnackbar("手机号码不能为空");
                    return;
                }
                // The pattern needs exactly 11 digits starting with 1: "12345678901" passes, while
                // "1234567890" (10 digits) and "22345678901" fail.
                if (!RegexpUtil.isRegexpValidate(editAddressEtPhone.getText().toString(), "^1\\d{10}$")) {
                    showSnackbar("请输入合法手机号码");
                    return;
                }
                // The area label is trimmed first, so a label of only spaces counts as empty.
                if (StringUtil.isStrEmpty(editAddressTvArea.getText().toString().trim())) {
                    showSnackbar("所在地区不能为空");
                    return;
                }
                if (StringUtil.isEditEmpty(editAddressEtDetailAddress)) {
                    showSnackbar("详细地址不能为空");
                    return;
                }

                // Name, phone and address go through StringUtil.getEditText, and the region codes
                // are sent as the picker left them; the reply comes back to mHandler.
                BusinessTrainingVideo.saveSignUpInfo(this, agriClassesId, StringUtil.getEditText(editAddressEtName),
                        StringUtil.getEditText(editAddressEtPhone), StringUtil.getEditText(editAddressEtDetailAddress),
                        provinceCode, cityCode, countyCode, mHandler);
                break;
        }
    }
}
