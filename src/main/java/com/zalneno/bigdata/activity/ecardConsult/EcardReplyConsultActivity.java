/*
 * Lets an expert reply to a consultation with text and an optional single image. Tapping the image
 * opens the picker. onActivityResult uploads the first picked image, and mHandler stores the
 * returned file name in img and displays it. Tapping submit checks that the text has at least four
 * characters, shows a progress dialog and has reply() post img, the consultation id and the text.
 * One handler receives both the upload messages and MSG_S_0/MSG_F_0. On success it shows a dialog
 * that must be confirmed, which sets RESULT_OK and finishes.
 */
package com.zalneno.bigdata.activity.ecardConsult;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessFile;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.FileVO;
import com.zalneno.bigdata.loader.GlideImageLoader;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 医疗卡专家咨询回复
 */

public class EcardReplyConsultActivity extends BaseActivity {

    EditText consultIssueEtIssue;
    Button consultIssueBtnAsk;

    SimpleDraweeView sdvImg;

    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int IMAGE_ITEM_ADD = -1;

    private List<String> filePath = new ArrayList<>();
    /**
     * Holds the uploaded file's name. It stays empty until an upload succeeds and is sent as is,
     * so a reply without an image posts an empty img.
     */
    private String img = "";
    /**
     * Read from the "id" extra in initMember and sent as expertConsultId.
     */
    private String id = "";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_reply_ecard_consult);
        setTitle("咨询回复");
    }

    @Override
    public void initMember() {
        id = (String) getIntent().getSerializableExtra("id");

        // The picker is configured for single selection with a camera option and no cropping.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);
    }

    @Override
    public void addListener() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to picker results for REQUEST_CODE_SELECT. Any other request or result code
        // is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    showDialog("正在上传图片...");
                    // Only the first selected image is uploaded. The outcome comes back on
                    // mHandler as MSG_FILE_UPLOAD_SUCCESS or MSG_FILE_UPLOAD_FIELD, and both cases
                    // dismiss this dialog.
                    BusinessFile.imageCompressAndUpload(this, images.get(0).path, mHandler);
                }
            }
        }
    }

    @Override
    public void setHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG.MSG_FILE_UPLOAD_SUCCESS://文件上传成功
                        dismissDialog();
                        // Reads the body.fileStorage object of the upload response. Its name
                        // replaces any earlier img, so picking again swaps the attached image.
                        final FileVO fileVO = FastJsonUtil.getBean(msg.obj.toString(), "body", "fileStorage", FileVO.class);
                        img = fileVO.getName();
                        FrescoUtil.showImageSmall(img, sdvImg);
                        break;
                    case MSG.MSG_FILE_UPLOAD_FIELD://文件上传失败
                        dismissDialog();
                        showToast("" + msg.obj.toString());
                        break;
                    // MSG_F_0 and MSG_S_0 are the codes reply() passes to OkHttpUtil.post for
                    // failure and success.
                    case MSG_F_0://失败
                        dismissDialog();
                        showToast("" + msg.obj.toString());
                        break;
                    case MSG_S_0://成功
                        dismissDialog();
                        // The dialog cannot be dismissed by back or by an outside touch. The
                        // activity therefore finishes only after the user confirms, returning
                        // RESULT_OK to the activity that started it.
                        new MaterialDialog.Builder(EcardReplyConsultActivity.this)
                                .title("提示")
                                .content("回复成功。")
                                .positiveText("确定")
                                .cancelable(false)
                                .canceledOnTouchOutside(false)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                }).show();
                        break;
                }
                // Returning false lets the Handler's own handleMessage run after this callback.
                return false;
            }
        });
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


    /**
     * 回复
     */
    public void reply() {
        HttpParams params = new HttpParams();
        params.put("img", img);
        params.put("expertConsultId", id);
        params.put("replyContent", consultIssueEtIssue.getText().toString());
        // Completion arrives on mHandler, whose cases dismiss the progress dialog shown by
        // onViewClicked.
        OkHttpUtil.post(activity, "https://api.example/agsrv/expertconsultmng/replyConsult", "", params, mHandler, MSG_S_0, MSG_F_0);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.consult_issue_btn_ask:
                String s = consultIssueEtIssue.getText().toString();
                // The check counts UTF-16 chars, so "abc" is rejected while "abcd", or four
                // Chinese characters, passes.
                if (StringUtil.isStrEmpty(s) || s.length() < 4) {
                    showToast("请填写不低于4个字的问题描述");
                    return;
                }

                showDialog("正在提交...");
                reply();

                break;
            case R.id.sdv_img:
                // The result returns through onActivityResult with REQUEST_CODE_SELECT.
                Intent intent = new Intent(activity, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
                break;
        }
    }
}
