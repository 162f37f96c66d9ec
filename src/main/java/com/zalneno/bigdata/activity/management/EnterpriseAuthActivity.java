/*
 * Runs the enterprise certification form. On start it may fetch the account's existing record,
 * fills the form from it, and then either leaves it editable or locks it depending on the audit
 * status. Four licence image slots use the parallel arrays imgs and sdvArray, and select remembers
 * which slot a pick or delete targets. Query, submit and upload replies all arrive on mHandler,
 * whose callback dispatches to setView, disableView or a toast. areaEdit is the single editable
 * flag: once disableView clears it, image and area taps do nothing.
 */
package com.zalneno.bigdata.activity.management;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.zalneno.bigdata.activity.old.LoginGuideActivity;
import com.zalneno.bigdata.api.BusinessFile;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.EntAuthVO;
import com.zalneno.bigdata.entity.FileVO;
import com.zalneno.bigdata.loader.GlideImageLoader;
import com.zalneno.bigdata.toolkit.ActivityTaskManager;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.SharedPreferencesUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.widget.EditTextWithClear;
import com.zalneno.bigdata.xml.AdminXML;
import com.zalneno.bigdata.xml.UserXML;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;

public class EnterpriseAuthActivity extends BaseActivity {

    EditTextWithClear etName; // 单位名称

    EditTextWithClear etContact; // 联系人

    EditTextWithClear etAddress; // 详细地址

    EditTextWithClear etPersonalProfile; // 企业简介

    EditTextWithClear etBusinessScope; // 经营范围

    EditTextWithClear etSocialCreditCode; // 社会信用代码

    SimpleDraweeView sdvImg0; // 营业执照图片

    SimpleDraweeView sdvImg1; // 营业执照图片

    SimpleDraweeView sdvImg2; // 营业执照图片

    SimpleDraweeView sdvImg3; // 营业执照图片

    TextView tvArea; // 所属区域

    Button btnSubmit;

    TextView tvAudit; // 审核状态

    TextView tvAuditOpinion; // 审核意见

    TextView tvAuditTime; // 提交时间/审核时间

    LinearLayout layoutAudit;

    /**
     * True while the form is editable. Only disableView sets it to false; selectImage, the area
     * click and setView's slot visibility loop read it.
     */
    boolean areaEdit = true;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_enterprise_auth);
        setTitle("企业认证");
        setRightText("退出");
        hideBackBtn();
    }

    @Override
    public void addListener() {

    }

    @Override
    public void initMember() {
        // A stored status of "3" skips the server query; any other stored value triggers it.
        if (!"3".equals(AdminXML.getIsAudit(activity))) { // 查询认证状态
            queryCertificateInfo();
        }

        // The picker is a shared singleton, so these settings apply to every later launch: camera
        // shown, single selection, no crop. onActivityResult relies on single mode by reading only
        // the first returned item.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);

        // sdvArray is filled from the bound views, so it must be set before any click or handler
        // message indexes it. Index i of sdvArray pairs with imgs[i].
        sdvArray[0] = sdvImg0;
        sdvArray[1] = sdvImg1;
        sdvArray[2] = sdvImg2;
        sdvArray[3] = sdvImg3;
    }

    private void queryCertificateInfo() {
        HttpParams params = new HttpParams();
        // The record is looked up by the logged-in user's id from UserXML. The reply reaches
        // mHandler as MSG_S_1 or MSG_F_1.
        params.put("userAccId", UserXML.getUserId(activity));
        OkHttpUtil.post(activity, "https://server.example/agsrv/organization/queryCertificateInfo", "正在获取数据...", params, mHandler, MSG_S_1, MSG_F_1);
    }

    @Override
    public void setHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG.MSG_FILE_UPLOAD_SUCCESS: // 图片上传成功
                        dismissDialog();
                        // The upload reply is read from the body.fileStorage path. If that path is
                        // absent, the slot stays unchanged and no toast appears, though the
                        // progress dialog has already been dismissed.
                        FileVO fileVO = FastJsonUtil.getBean(msg.obj.toString(), "body", "fileStorage", FileVO.class);
                        if (fileVO != null) {
                            // select still holds the slot tapped in selectImage, so the returned
                            // name goes to the slot that opened the picker.
                            imgs[select] = fileVO.getName(); // 服务器返回的是文件名称
                            FrescoUtil.showImageSmall(imgs[select], sdvArray[select]);
                        }
                        break;
                    case MSG.MSG_FILE_UPLOAD_FIELD:
                    // Upload, submit and query failures share one branch, and msg.obj carries the
                    // text shown.
                    case MSG_F_0:
                    case MSG_F_1:
                        dismissDialog();
                        showToast(msg.obj.toString());
                        break;
                    // A successful submit locks the form the same way a pending record does.
                    case MSG_S_0:
                        showToast("提交成功");
                        disableView();
                        break;
                    case MSG_S_1:
                        setView(msg.obj);
                        break;
                }
                // Returning false lets the Handler's own handleMessage run after this callback.
                return false;
            }
        });
    }

    /**
     * 0：审核未通过，1：审核通过，2：待审核
     */
    private void setView(Object obj) {
        // The JSON reply maps straight onto EntAuthVO, and a null parse leaves the form untouched.
        // The returned isAudit is saved before branching, and initMember reads that saved value on
        // the next start.
        EntAuthVO vo = FastJsonUtil.getBean(obj.toString(), EntAuthVO.class);
        if (vo != null) {
            AdminXML.setIsAudit(activity, vo.getIsAudit());

            // Values other than "0", "1" and "2" match no case and show no status block. After the
            // switch, the fields are filled for every status, including "1".
            switch (vo.getIsAudit()) {
                case "0":
                    layoutAudit.setVisibility(View.VISIBLE);
                    // Only a rejected record shows the opinion line.
                    tvAuditOpinion.setVisibility(View.VISIBLE);
                    tvAudit.setText("审核状态：审核未通过");
                    tvAuditOpinion.setText("审核意见：" + vo.getAuditOpinion());
                    tvAuditTime.setText("审核时间：" + vo.getAuditTime());
                    break;
                case "1":
                    GotoUtil.gotoActivity(activity, ManagementDetailsV2Activity.class);
                    ActivityTaskManager.getInstance().closeAllActivityExceptOne(ManagementDetailsV2Activity.class);
                    break;
                case "2":
                    // disableView runs before imgs is filled here, so on a fresh load it sets
                    // every slot GONE. The loop below then resets them to INVISIBLE and shows only
                    // the returned images.
                    disableView();
                    layoutAudit.setVisibility(View.VISIBLE);
                    tvAudit.setText("审核状态：待审核");
                    tvAuditTime.setText("提交时间：" + vo.getCertificateSubmitTime());
                    break;
            }

            etName.setText(vo.getName());
            etContact.setText(vo.getContactName());
            etAddress.setText(vo.getAddress());
            etPersonalProfile.setText(vo.getPersonalProfile());
            etBusinessScope.setText(vo.getBusinessScope());
            etSocialCreditCode.setText(vo.getSocialCreditCode());

            String area = "";

            // Names are concatenated without separators, so province "A" and city "B" give "AB",
            // whereas showAddress joins names with spaces. The codes kept here let submit pass its
            // area check without a new selection.
            if (vo.getProvince() != null) {
                area += vo.getProvince().getProvinceName();
                provinceCode = vo.getProvince().getProvinceCode();
            }
            if (vo.getCity() != null) {
                area += vo.getCity().getCityName();
                cityCode = vo.getCity().getCityCode();
            }
            if (vo.getCounty() != null) {
                area += vo.getCounty().getCountyName();
                countyCode = vo.getCounty().getCountyCode();
            }
            tvArea.setText(area);

            // On a read-only form all slots start hidden, and only slots holding a returned image
            // become visible again. An editable form keeps every slot visible.
            for (SimpleDraweeView sdv : sdvArray) {
                sdv.setVisibility(areaEdit ? View.VISIBLE : View.INVISIBLE);
            }
            if (vo.getBusinessLicenseImgs() != null) {
                for (int i = 0; i < vo.getBusinessLicenseImgs().size(); i++) {
                    // Reply image i fills slot i, and the stored id is what submit sends back.
                    imgs[i] = vo.getBusinessLicenseImgs().get(i).getPictureVideoId();
                    FrescoUtil.showImageSmall(imgs[i], sdvArray[i]);
                    sdvArray[i].setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Locks the form: the text fields are disabled, submit is hidden, and areaEdit is cleared,
     * which also stops image and area taps from acting.
     */
    private void disableView() {
        etName.setEnabled(false);
        etContact.setEnabled(false);
        etAddress.setEnabled(false);
        etPersonalProfile.setEnabled(false);
        etBusinessScope.setEnabled(false);
        etSocialCreditCode.setEnabled(false);

        areaEdit = false;

        btnSubmit.setVisibility(View.GONE);

        // 没有图片的位置隐藏，有图片的重新显示
        for (int i = 0; i < sdvArray.length; i++) {
            if (StringUtil.isStrEmpty(imgs[i])) {
                sdvArray[i].setVisibility(View.GONE);
            } else {
                FrescoUtil.showImageSmall(imgs[i], sdvArray[i]);
            }
        }
    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {
        // Only the positive button acts. It clears the AdminXML preferences, starts the login
        // guide and closes all tracked activities.
        new MaterialDialog.Builder(activity)
                .title("提示")
                .content("您确定要退出登录吗？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        SharedPreferencesUtil.cleanXml(activity, "AdminXML");
                        go(LoginGuideActivity.class);
                        ActivityTaskManager.getInstance().closeAllActivity();
                    }
                })
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields that initMember, setView and the handler rely on.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        // These ids match the ones the binder gives listeners to. The image ids map to indexes 0
        // to 3 of imgs and sdvArray.
        switch (view.getId()) {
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
            case R.id.rl_area:
                // Once the form is locked, area taps are ignored.
                if (areaEdit) {
                    showAddress();
                }
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private int select = 0;
    /**
     * An empty string marks an empty slot. The length of imgs, 4, sizes sdvArray, so the two
     * arrays always have equal length.
     */
    private String[] imgs = {"", "", "", ""};
    private SimpleDraweeView[] sdvArray = new SimpleDraweeView[imgs.length];

    private void selectImage(int position) {
        // Once the form is locked, image taps are ignored.
        if (!areaEdit)
            return;

        select = position;

        // An empty slot opens the picker, while a filled slot offers removal instead. Replacing an
        // image therefore takes a delete and then a new pick.
        if (StringUtil.isStrEmpty(imgs[position])) {
            Intent intent = new Intent(activity, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        } else {
            new MaterialDialog.Builder(activity)
                    .title("提示")
                    .content("是否删除这张照片？")
                    .positiveText("删除")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Clearing the name leaves this slot out of the next submit, and the
                            // view's image is replaced with an app resource.
                            imgs[select] = "";
                            Uri uri = Uri.parse("res://com.zalneno.bigdata/2131231673");
                            sdvArray[select].setImageURI(uri);
                        }
                    })
                    .show();
        }
    }

    /**
     * onActivityResult matches this code to recognise the picker's result.
     */
    public static final int REQUEST_CODE_SELECT = 100;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 照片选择
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == REQUEST_CODE_SELECT) {
            //添加图片返回
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items"); // 返回被选择的照片列表
            // Only the first item is uploaded, which matches single mode. mHandler's upload
            // branches dismiss the progress dialog shown here.
            if (images != null && images.size() > 0) {
                showDialog("正在上传图片...");
                BusinessFile.imageCompressAndUpload(this, images.get(0).path, mHandler);
            }
        }
    }

    private void showAddress() {
        // Declared final so the listener can dismiss the dialog after a selection.
        final BottomDialog bottomDialog = new BottomDialog(activity);
        bottomDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                String provinceName = province.province_name;
                // City and county may be null and then become empty names and codes. For example,
                // a province-only choice P gives the text "P  " and empty city and county codes.
                String cityName = "", countyName = "";
                if (city != null) {
                    cityName = city.city_name;
                }
                if (county != null) {
                    countyName = county.county_name;
                }
                provinceCode = province.province_code;
                cityCode = city != null ? city.city_code : "";
                countyCode = county != null ? county.county_code : "";

                tvArea.setText(String.format("%s %s %s", provinceName, cityName, countyName));
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    /**
     * setView or showAddress sets these codes. provinceCode stays null until one of them runs, and
     * submit rejects that.
     */
    private String provinceCode;
    private String cityCode;
    private String countyCode;

    /**
     * These hold the values read during the last submit attempt.
     */
    private String name;
    private String contactName;
    private String socialCreditCode;
    private String address;
    private String personalProfile;
    private String businessScope;
    private String businessLicenseImgs;

    /**
     * Checks name, contact, area and credit code in that order and stops with a toast at the first
     * empty one. Address, profile and scope are optional. Images are checked last, after the
     * params are built.
     */
    private void submit() {
        // 单位名称
        name = etName.getText().toString();
        if (StringUtil.isStrEmpty(name)) {
            showToast("请输入单位名称");
            return;
        }

        // 联系人
        contactName = etContact.getText().toString();
        if (StringUtil.isStrEmpty(contactName)) {
            showToast("请输入联系人");
            return;
        }

        // 所属区域
        if (StringUtil.isStrEmpty(provinceCode)) {
            showToast("请先择所属区域");
            return;
        }

        // 社会信用统一代码
        socialCreditCode = etSocialCreditCode.getText().toString();
        if (StringUtil.isStrEmpty(socialCreditCode)) {
            showToast("请输入社会信用统一代码");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(activity));
        params.put("name", name);
        params.put("contactName", contactName);
        params.put("provinceCode", provinceCode);
        params.put("cityCode", cityCode);
        params.put("countyCode", countyCode);
        params.put("socialCreditCode", socialCreditCode);

        address = etAddress.getText().toString();
        personalProfile = etPersonalProfile.getText().toString();
        businessScope = etBusinessScope.getText().toString();
        params.put("address", address);
        params.put("personalProfile", personalProfile);
        params.put("businessScope", businessScope);

        boolean isImgNull = true;

        // Only filled slots are sent, each keeping its slot index. For example, images in slots 0
        // and 2 send businessLicenseImgs[0] and businessLicenseImgs[2] with no [1].
        for (int i = 0; i < imgs.length; i++) {
            if (!StringUtil.isStrEmpty(imgs[i])) {
                params.put("businessLicenseImgs[" + i + "]", imgs[i]); // 图片名称多张
                isImgNull = false;
            }
        }

        // At least one image is required before the request is sent.
        if (isImgNull) {
            showToast("请上传资质图片");
            return;
        }

        // The reply reaches mHandler as MSG_S_0 or MSG_F_0.
        OkHttpUtil.post(activity, "https://server.example/agsrv/organization/enterpriseCertificate", "正在提交", params, mHandler, MSG_S_0, MSG_F_0);
    }

}
