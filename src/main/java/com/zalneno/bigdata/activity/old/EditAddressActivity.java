/*
 * Screen for adding or editing a delivery address, in add mode when the intent has no
 * "editAddress" extra and in edit mode when that extra carries an AddressVO whose values prefill
 * the form. The record id and the province, city and county codes are kept in fields, not read
 * back from the views, and are what save sends. The area picker overwrites those codes and the
 * shown area text. Save validates the inputs in a fixed order, then passes everything with
 * mHandler to BusinessFarmSystem.editAddress. The handler closes the screen with RESULT_OK on
 * success or shows the returned message on failure.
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

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessFarmSystem;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.AddressVO;
import com.zalneno.bigdata.toolkit.RegexpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.widget.EditTextWithClear;

public class EditAddressActivity extends BaseActivity {

    Button editAddressBtnSave;
    EditTextWithClear editAddressEtName;
    EditTextWithClear editAddressEtPhone;
    TextView editAddressTvArea;
    TextView editAddressTvAreaHint;
    EditTextWithClear editAddressEtDetailAddress;

    /**
     * Stays empty in add mode, so save sends an empty id; in edit mode it holds the id of the
     * record being changed.
     */
    private String addressId = "";
    String provinceName;
    String cityName;
    String countyName;
    String detailsName;
    /**
     * The codes start empty so that a level that was never set is sent as an empty string on save.
     */
    String provinceCode = "";//省编码
    String cityCode = "";//市编码
    String countyCode = "";//区编码
    private AddressVO addressVO;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_edit_address);
    }

    @Override
    public void initMember() {
        if (!getIntent().hasExtra("editAddress")) {
            this.setTitle("新增地址");
        } else {
            this.setTitle("修改地址");
            addressVO = (AddressVO) getIntent().getSerializableExtra("editAddress");
            addressId = addressVO.getId();

            // For each level, a missing part leaves its name empty and its code at the initial
            // empty value.
            if (addressVO.getProvince() == null) {
                provinceName = "";
            } else {
                provinceCode = addressVO.getProvince().getCode();
                provinceName = addressVO.getProvince().getProvinceName();
            }
            if (addressVO.getCity() == null) {
                cityName = "";
            } else {
                cityCode = addressVO.getCity().getCode();
                cityName = addressVO.getCity().getCityName();
            }
            if (addressVO.getCounty() == null) {
                countyName = "";
            } else {
                countyCode = addressVO.getCounty().getCountyCode();
                countyName = addressVO.getCounty().getCountyName();
            }
            if (addressVO.getAddress() == null) {
                detailsName = "";
            } else {
                detailsName = addressVO.getAddress();
            }
            editAddressEtName.setText(addressVO.getUserName());
            // Puts the cursor after the prefilled name instead of at its start.
            editAddressEtName.setSelection(addressVO.getUserName().length());
            editAddressEtPhone.setText(addressVO.getMobilePhone());
            // When the province code is one of the four listed values, or is 460000 with city code
            // 469000, the area shows only province and county, e.g. "P C"; otherwise it shows "P
            // C1 C2". The same test is repeated in the picker callback, and the two must stay in
            // step.
            if (provinceCode.equals("110000") || provinceCode.equals("120000") || provinceCode.equals("310000") || provinceCode.equals("500000") || (provinceCode.equals("460000") && cityCode.equals("469000"))) {
                //展示两级地址
                editAddressTvArea.setText(String.format("%s %s", provinceName, countyName));
            } else {
                editAddressTvArea.setText(String.format("%s %s %s", provinceName, cityName, countyName));
            }
            editAddressEtDetailAddress.setText(detailsName);
        }
        // The placeholder hint is visible only while the area text is empty, which covers add mode
        // before any pick.
        if (StringUtil.isStrEmpty(editAddressTvArea.getText().toString())) {
            editAddressTvAreaHint.setVisibility(View.VISIBLE);
        } else {
            editAddressTvAreaHint.setVisibility(View.GONE);
        }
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
                    // The same extra test as initMember picks the add or edit toast before the
                    // result is set and the activity closes.
                    case MSG.MSG_ADDRESS_EDIT_SUCCESS: {
                        if (!getIntent().hasExtra("editAddress")) {
                            showToast("新增地址成功");
                        } else {
                            showToast("修改地址成功");
                        }
                        setResult(RESULT_OK);
                        finish();
                    }
                    break;
                    // The failure text is taken from msg.obj via toString, so the sender must put
                    // a message object there.
                    case MSG.MSG_ADDRESS_EDIT_FIELD: {
                        showToast(msg.obj.toString());
                    }
                    break;
                    default:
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
        // Fills the view fields through the generated ViewBinder; they stay null until this call.
        ButterKnife.bind(this);
    }

    /**
     * Shared click target for the area text and the save button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_address_btn_save:
                //保存（新增or修改地址）
                if (StringUtil.isEditEmpty(editAddressEtName)) {
                    showSnackbar("收货人不能为空");
                    return;
                }
                if (StringUtil.isEditEmpty(editAddressEtPhone)) {
                    showSnackbar("手机号码不能为空");
                    return;
                }
                // Requires exactly 11 digits starting with 1, e.g. "13912345678" passes, while
                // "1391234567" (10 digits) or "+8613912345678" fails.
                if (!RegexpUtil.isRegexpValidate(editAddressEtPhone.getText().toString(), "^1\\d{10}$")) {
                    showSnackbar("请输入合法手机号码");
                    return;
                }
                // Trimming matters because the two-level format with empty names produces " ",
                // which trims to "" and is rejected.
                if (StringUtil.isStrEmpty(editAddressTvArea.getText().toString().trim())) {
                    showSnackbar("所在地区不能为空");
                    return;
                }
                if (StringUtil.isEditEmpty(editAddressEtDetailAddress)) {
                    showSnackbar("详细地址不能为空");
                    return;
                }
                // Sends the stored codes, not the displayed area text; they come from the edit
                // prefill or the latest picker selection.
                BusinessFarmSystem.editAddress(EditAddressActivity.this, addressId, StringUtil.getEditText(editAddressEtName), provinceCode, cityCode, countyCode, StringUtil.getEditText(editAddressEtDetailAddress), StringUtil.getEditText(editAddressEtPhone), mHandler);
                break;
            case R.id.edit_address_tv_area:
                // 选择地区
                final BottomDialog dialog = new BottomDialog(this);
                dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(Province province, City city, County county, Street street) {
                        // The province is used directly, while a null city or county gives an
                        // empty code and an empty name in the text.
                        provinceCode = province.province_code;
                        cityCode = city != null ? city.city_code : "";
                        countyCode = county != null ? county.county_code : "";
                        // Hidden as soon as any selection arrives, even if the resulting names are
                        // empty.
                        editAddressTvAreaHint.setVisibility(View.GONE);
                        if (provinceCode.equals("110000") || provinceCode.equals("120000") || provinceCode.equals("310000") || provinceCode.equals("500000") || (provinceCode.equals("460000") && cityCode.equals("469000"))) {
                            //展示两级地址
                            editAddressTvArea.setText(String.format("%s %s", province.province_name, county != null ? county.county_name : ""));
                        } else {
                            editAddressTvArea.setText(String.format("%s %s %s", province.province_name, city != null ? city.city_name : "", county != null ? county.county_name : ""));
                        }
                        // The street argument is unused; the dialog closes once the codes and text
                        // are updated.
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }
}
