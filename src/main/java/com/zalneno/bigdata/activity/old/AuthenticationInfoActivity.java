/*
 * Shows an expert's authentication details (name, title, title certificate number and photo, ID
 * number and photo), lets each be changed, and submits them. initValue copies the saved values
 * from ExpertInfoXML into fields and views. Row clicks open EditExpertInfoActivity for text, fetch
 * or show a title picker, or open an image picker whose chosen file is compressed and uploaded.
 * Network results arrive as Messages on mHandler, which stores msg.what in msgWhat before calling
 * callBack, so callBack branches on that shared field. Every accepted change sets isUpdate, and
 * submitValue refuses to send anything until it is true.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAuthentication;
import com.zalneno.bigdata.api.BusinessExpert;
import com.zalneno.bigdata.api.BusinessFile;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ExpertTitleVO;
import com.zalneno.bigdata.entity.FileVO;
import com.zalneno.bigdata.loader.GlideImageLoader;
import com.zalneno.bigdata.toolkit.ActivityTaskManager;
import com.zalneno.bigdata.toolkit.CustomDialog;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.ExpertInfoXML;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 认证资料填写
 */
public class AuthenticationInfoActivity extends BaseActivity {

    /**
     * These fields are package-visible so the ViewBinder can assign them directly; they stay null
     * until bind runs.
     */
    TextView tvExpertTrueName;
    TextView tvExpertTitle;
    TextView tvExpertTitleNumber;
    SimpleDraweeView ivExpertTitlePhoto;
    TextView tvExpertIdNumber;
    SimpleDraweeView ivExpertIdPhoto;

    //编辑回传
    public static final int REQUEST_CODE_EDIT = 99;

    /**
     * These are the values that are finally submitted. They start empty and are overwritten from
     * ExpertInfoXML by initValue.
     */
    private String trueName = "";
    /**
     * This holds the title code, not its display name; the name is only shown in tvExpertTitle.
     */
    private String expertTitleId = "";
    private String titleNumber = "";
    private String expertTitleImage = "";
    private String idCardNo = "";
    private String idCardImage = "";
    /**
     * The handler writes this before calling callBack, and callBack reads it to know which
     * response it received.
     */
    private int msgWhat;

    /**
     * selectImage sets this before the picker opens, and callBack reads it when the upload
     * succeeds to pick the target image. While it is still -1, an upload result is ignored.
     */
    private int fileType = -1;//1职称认证 2身份认证

    //选择图片返回
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Holds the local path of the last picked image, which is what gets uploaded.
     */
    private String filePath = "";
    private ArrayList<ImageItem> selectedImageList = new ArrayList<>();

    /**
     * Set by every accepted edit, title choice or upload; submitValue refuses to send while it is
     * false.
     */
    private boolean isUpdate = false;

    /**
     * Stays null until a title list has been fetched and initExpertTitleData has run.
     */
    private OptionsPickerView pvExpertTitle;//专家职称选择
    /**
     * An empty list means the titles have not been fetched yet, so getExpertTitle requests them.
     */
    private List<ExpertTitleVO> expertTitleVOList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_authentication_info);
        setTitle("认证信息");
    }

    @Override
    public void initMember() {
        initValue();
    }

    /**
     * The title TextView shows the saved title name, while expertTitleId keeps the saved title
     * code.
     */
    private void initValue() {
        trueName = ExpertInfoXML.getExpertName(AuthenticationInfoActivity.this);
        expertTitleId = ExpertInfoXML.getExpertTitleCode(AuthenticationInfoActivity.this);
        titleNumber = ExpertInfoXML.getExpertTitleNum(AuthenticationInfoActivity.this);
        expertTitleImage = ExpertInfoXML.getExpertTitleImage(AuthenticationInfoActivity.this);
        idCardNo = ExpertInfoXML.getIdCardNum(AuthenticationInfoActivity.this);
        idCardImage = ExpertInfoXML.getIdCardImage(AuthenticationInfoActivity.this);

        tvExpertTrueName.setText(trueName);
        tvExpertTitle.setText(ExpertInfoXML.getExpertTitleName(AuthenticationInfoActivity.this));
        tvExpertTitleNumber.setText(titleNumber);
        tvExpertIdNumber.setText(idCardNo);
        // The images show the stored image values, which are the server file names set after
        // earlier uploads.
        FrescoUtil.showImageSmall(expertTitleImage, ivExpertTitlePhoto);
        FrescoUtil.showImageSmall(idCardImage, ivExpertIdPhoto);
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        // Receives the results of every request started here, whether upload, title list or save.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Each result closes any open progress dialog, including the one opened before an
                // upload.
                dismissDialog();
                // This must be stored before callBack runs, because callBack switches on msgWhat
                // and not on the message.
                msgWhat = msg.what;
                switch (msgWhat) {
                    case MSG.MSG_FILE_UPLOAD_SUCCESS://图片上传
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_FILE_UPLOAD_FIELD:
                        showToast(msg.obj.toString());
                        break;

                    // This code is handled like a failed save: the message text is shown as a
                    // toast.
                    case 100198:
                    case MSG.MSG_SAVE_AUTHENTICATION_INFO_FIELD:
                        showToast(msg.obj.toString());
                        break;

                    case MSG.MSG_EXPERT_TITLE_LIST_SUCCESS://专家职称列表
                        callBack(msg.obj);
                        break;

                    case MSG.MSG_EXPERT_TITLE_LIST_FIELD:
                        showToast(msg.obj.toString());
                        break;

                    case MSG.MSG_SAVE_AUTHENTICATION_INFO_SUCCESS://认证信息提交
                        showToast("提交成功");
                        // On success the expert management screen is closed as well as this one.
                        ActivityTaskManager.getInstance().closeActivity(AccountExpertManagementActivity.class);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        switch (msgWhat) {
            case MSG.MSG_EXPERT_TITLE_LIST_SUCCESS:
                // The titles are read from the "titleList" key of the response.
                expertTitleVOList = FastJsonUtil.getListBean(object.toString(), "titleList", ExpertTitleVO.class);
                if (expertTitleVOList == null || expertTitleVOList.size() <= 0) {
                    // The list is reset to empty rather than left null, so the next tap fetches
                    // again and size() stays safe.
                    expertTitleVOList = new ArrayList<>();
                    showToast("获取专家职称失败");
                } else {
                    // The picker is rebuilt on every successful fetch and shown right away, so the
                    // first tap both loads and opens it.
                    initExpertTitleData();
                    pvExpertTitle.show();
                }
                break;

            case MSG.MSG_FILE_UPLOAD_SUCCESS:

                // The uploaded file record is read from body → fileStorage; if it is missing, the
                // upload result is dropped without a message.
                FileVO fileVO = FastJsonUtil.getBean(object.toString(), "body", "fileStorage", FileVO.class);
                if (fileVO == null) {
                    break;
                }
                switch (fileType) {
                    case 1:
                        // The stored value is the server's file name, not the local path, and it
                        // is what gets submitted.
                        expertTitleImage = fileVO.getName();
                        FrescoUtil.showImageSmall(expertTitleImage, ivExpertTitlePhoto);
                        isUpdate = true;
                        break;
                    case 2:
                        idCardImage = fileVO.getName();
                        FrescoUtil.showImageSmall(idCardImage, ivExpertIdPhoto);
                        isUpdate = true;
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    private void initExpertTitleData() {
        // Builds a single-column picker over expertTitleVOList that starts at the first title.
        pvExpertTitle = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // options1 is the index into expertTitleVOList; the other two columns are not
                // used.
                String select = expertTitleVOList.get(options1).getPickerViewText();

                tvExpertTitle.setText(select);
                // The code, not the shown text, is what submitValue checks and sends.
                expertTitleId = expertTitleVOList.get(options1).getId();
                isUpdate = true;
            }
        })
                .setSubCalSize(16)//确定和取消文字大小
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        // The picker shows each title's getPickerViewText as its row label.
        pvExpertTitle.setPicker(expertTitleVOList);//添加数据源
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * ImagePicker is a shared singleton, so its settings (one image, camera allowed, no crop) are
     * applied again before every pick.
     */
    private void selectImage(int fileType) {
        // The parameter is copied to the field so callBack can later tell which image the upload
        // belongs to.
        this.fileType = fileType;
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An edit result is handled only with RESULT_OK, data present and the edit request code.
        if (resultCode == RESULT_OK && data != null && requestCode == REQUEST_CODE_EDIT) {
            // "type" echoes the key passed to gotoEditActivity, and it picks which field receives
            // the "edit" text.
            String type = data.getStringExtra("type");

            switch (type) {
                case "trueName":
                    trueName = data.getStringExtra("edit");
                    tvExpertTrueName.setText(trueName);
                    isUpdate = true;
                    break;
                case "titleNumber":
                    titleNumber = data.getStringExtra("edit");
                    tvExpertTitleNumber.setText(titleNumber);
                    isUpdate = true;
                    break;
                case "idCardNo":
                    idCardNo = data.getStringExtra("edit");
                    tvExpertIdNumber.setText(idCardNo);
                    isUpdate = true;
                    break;
                default:
                    break;
            }

        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == REQUEST_CODE_SELECT) {
            // The image picker reports success with its own RESULT_CODE_ITEMS, not RESULT_OK; the
            // dialog opened here is closed by the handler when the upload answers.
            showDialog("上传中,请稍候!");
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

            // Only the first image is uploaded, which matches the select limit of one.
            filePath = images.get(0).path;
            selectedImageList.addAll(images);

            // The upload outcome comes back through mHandler as a success or failure message.
            BusinessFile.imageCompressAndUpload(this, filePath, mHandler);
        }
    }

    /**
     * One click handler serves every row and the submit button, and each is identified by its view
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_expert_true_name://修改真实姓名
                gotoEditActivity("trueName", trueName);
                break;
            case R.id.rl_expert_title://选择专家职称
                getExpertTitle();
                break;
            case R.id.rl_expert_title_number://修改专家职称证书编号
                gotoEditActivity("titleNumber", titleNumber);
                break;
            case R.id.rl_expert_title_photo://选择证书照片
                selectImage(1);
                break;
            case R.id.rl_expert_id_number://修改身份证号码
                gotoEditActivity("idCardNo", idCardNo);
                break;
            case R.id.rl_expert_id_photo://选择证件照片
                selectImage(2);
                break;
            case R.id.btn_expert_submit://提交
                submitValue();
                break;
            default:
                break;
        }
    }

    /**
     * On the first tap the list is empty, so the titles are fetched and callBack shows the picker.
     * Later taps reuse the built picker without fetching again.
     */
    private void getExpertTitle() {
        if (expertTitleVOList.size() <= 0) {
            BusinessExpert.expertTitleList(this, mHandler);
        } else {
            pvExpertTitle.show();
        }
    }

    /**
     * The current value goes out as "content", and the result comes back in onActivityResult under
     * REQUEST_CODE_EDIT.
     */
    private void gotoEditActivity(String type, String content) {
        Intent intent = new Intent(this, EditExpertInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        startActivityForResult(intent, REQUEST_CODE_EDIT);
    }

    /**
     * Checks run in this order: something changed, no audit is pending, then the required fields;
     * the first check that fails stops the submit.
     */
    private void submitValue() {
        if (!isUpdate) {
            showToast("无修改信息!");
            return;
        }

        // If either audit flag from ExpertInfoXML equals "2", a dialog blocks the submit and the
        // field checks are skipped.
        if (ExpertInfoXML.getIsAudit(AuthenticationInfoActivity.this).equals("2") || ExpertInfoXML.getIsChangeAudit(AuthenticationInfoActivity.this).equals("2")) {
            CustomDialog.nativeDialog(this, "正在审核中，无法提交！");
        } else {
            if (StringUtil.isStrEmpty(trueName)) {
                showToast("请输入真实姓名");
                return;
            }

            if (StringUtil.isStrEmpty(expertTitleId)) {
                showToast("请选择专家职称");
                return;
            }

            //职称组和身份组都不完整时不能提交
            if ((StringUtil.isStrEmpty(titleNumber) || StringUtil.isStrEmpty(expertTitleImage)) && (StringUtil.isStrEmpty(idCardNo) || StringUtil.isStrEmpty(idCardImage))) {
                // For example, a title number with no title photo leaves the title group
                // incomplete. That passes only if both the ID number and the ID photo are set; if
                // each group has a blank, this toast stops the submit.
                showToast("专家职称信息与身份信息两组至少填写一组");
                return;
            }

            // All six values are sent even if one group is empty; the result comes back to
            // mHandler as a save success or failure message.
            BusinessAuthentication.saveAuthenticationInfo(AuthenticationInfoActivity.this, trueName, expertTitleId, titleNumber, expertTitleImage, idCardNo, idCardImage, mHandler);
        }
    }
}
