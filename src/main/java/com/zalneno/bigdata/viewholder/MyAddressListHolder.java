/*
 * Binds one AddressVO into an address list row: the contact name and phone, a single joined
 * address line, and edit, delete and select actions. The select area is shown or hidden by a flag
 * fixed when the holder is built. Edit opens the address editor for a result and passes it the
 * whole entity. Delete first asks for confirmation and then hands the row's adapter position to
 * the shared callback. A tap on the select area hands over the position directly. The address part
 * fields are recomputed on every bind, so they only hold the values of the row bound last.
 */
package com.zalneno.bigdata.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.EditAddressActivity;
import com.zalneno.bigdata.entity.AddressVO;
import com.zalneno.bigdata.interfaces.IAddressCallBack;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class MyAddressListHolder extends BaseViewHolder<AddressVO> {

    /**
     * Set once in the constructor and applied to the select area on every bind.
     */
    private boolean isShowCheck = false;
    /**
     * Gets the adapter position from both delete confirmations and select taps; the holder calls
     * it without a null check.
     */
    private IAddressCallBack mCallback;

    private TextView tvName;
    private TextView tvPhone;
    private TextView tvDefault;
    private TextView tvAddress;
    private Button rbChooseAddress;
    private LinearLayout btnEdit;
    private LinearLayout btnDelete;
    private LinearLayout llCheckBox;

    /**
     * Scratch values filled by setData. A missing part becomes an empty string, so the code
     * comparisons and String.format below never see null.
     */
    private String provinceName;
    private String cityName;
    private String countyName;
    private String detailsName;
    private String proCode;
    private String cityCode;

    public MyAddressListHolder(ViewGroup viewGroup, boolean isShowCheck, IAddressCallBack mCallback) {
        super(viewGroup, R.layout.item_my_address);
        this.isShowCheck = isShowCheck;

        this.mCallback = mCallback;

        tvName = $(R.id.item_address_tv_name);
        tvPhone = $(R.id.item_address_tv_phone);
        tvAddress = $(R.id.item_address_tv_details);
        tvDefault = $(R.id.item_address_tv_default);

        rbChooseAddress = $(R.id.item_address_bt_choose_address);
        btnEdit = $(R.id.item_address_ll_edit);
        btnDelete = $(R.id.item_address_ll_delete);
        llCheckBox = $(R.id.item_address_ll_choose_address);
    }

    @Override
    public void setData(final AddressVO data) {
        super.setData(data);

        if (isShowCheck) {
            llCheckBox.setVisibility(View.VISIBLE);
        } else {
            llCheckBox.setVisibility(View.GONE);
        }

        tvName.setText(data.getUserName());
        tvPhone.setText(data.getMobilePhone());

        // A null province gives an empty code, so none of the code checks below match and the
        // four-part format is used.
        if(data.getProvince()==null){
            proCode = "";
            provinceName = "";
        }else {
            proCode = data.getProvince().getCode();
            provinceName = data.getProvince().getProvinceName();
        }

        if (data.getCity() == null){
            cityCode = "";
            cityName = "";
        }else {
            cityCode = data.getCity().getCode();
            cityName = data.getCity().getCityName();
        }

        if (data.getCounty() == null){
            countyName = "";
        }else {
            countyName = data.getCounty().getCountyName();
        }

        if (data.getAddress() == null){
            detailsName = "";
        }else {
            detailsName = data.getAddress();
        }

        // 直辖市等地址不显示城市名
        if (proCode.equals("110000") || proCode.equals("120000") || proCode.equals("310000") || proCode.equals("500000") || (proCode.equals("460000") && cityCode.equals("469000"))){
            // Example: with province code 500000, the text is province, county and detail joined
            // by single spaces, and the city is left out. Code 460000 drops the city only when the
            // city code is 469000 as well. With any other city code it falls to the four-part
            // line.
            tvAddress.setText(String.format("%s %s %s" , provinceName,countyName, detailsName));
        }else {
            // A missing city still keeps its slot, so the line reads "Province  County Detail"
            // with two spaces between the province and county.
            tvAddress.setText(String.format("%s %s %s %s" , provinceName, cityName,countyName, detailsName));
        }

        //编辑地址
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity, so the holder must be inflated from an Activity
                // context or the cast throws. The hosting screen gets the editor's result under
                // request code 99.
                GotoUtil.gotoForResultActivity((Activity) getContext(), EditAddressActivity.class,99, "editAddress", data);
            }
        });
        //删除地址
        btnDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The cancel button has no handler, so only the confirm button reaches the
                // callback.
                new MaterialDialog.Builder(getContext())
                        .title("提示")
                        .content("确定要删除该条地址？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // The position is read when the button is pressed, not captured at
                                // bind time, so it reflects any moves since binding.
                                // getAdapterPosition returns -1 (NO_POSITION) while the row is not
                                // bound to the adapter.
                                mCallback.onlinePreviewClick(getAdapterPosition());
                            }
                        })
                        .show();

            }
        });

        // Selection reports the current position right away, with no confirmation dialog.
        llCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onCheckView(getAdapterPosition());
            }
        });

    }
}
