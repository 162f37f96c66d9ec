/*
 * Lets the user write a feedback text, attach up to three images and submit them. Images picked or
 * edited in the picker screens come back through onActivityResult into two parallel lists: the
 * ImageItems shown by the grid adapter and their file paths used for upload. On submit the paths
 * are uploaded one at a time. Each upload success message in the handler records the returned file
 * name and starts the next upload, and after the last one the feedback is sent with the names
 * joined by semicolons. Upload and submit results all arrive as messages on mHandler.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.adapter.ImagePickerAdapter;
import com.zalneno.bigdata.api.BusinessFile;
import com.zalneno.bigdata.api.BusinessHelpFeedback;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.FileVO;
import com.zalneno.bigdata.loader.GlideImageLoader;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.util.ArrayList;
import java.util.List;

public class SendFeedbackActivity extends BaseActivity {

    EditText consultIssueEtIssue;
    RecyclerView consultIssuePicture;
    Button consultIssueBtnAsk;

    /**
     * Backs the image grid and is kept in step with filePath, index for index.
     */
    private ArrayList<ImageItem> selectedImageList;
    /**
     * Position the click listener treats as the add tile rather than as an image.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private ImagePickerAdapter imagePickerAdapter;
    /**
     * Limit on attached images, and also the grid's column count, so three images fill one row.
     */
    private int maxImgCount = 3;
    /**
     * Local paths of the selected images, in the order they are uploaded.
     */
    private List<String> filePath = new ArrayList<>();
    /**
     * Stored file names of the images uploaded so far, each followed by a semicolon; two uploads
     * give "n1;n2;".
     */
    private String imgs = "";
    /**
     * Index into filePath of the image being uploaded, which also counts the uploads already
     * finished.
     */
    private int imgNum = 0;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_send_feedback); // 布局
        setTitle("反馈");
    }

    @Override
    public void initMember() {
        selectedImageList = new ArrayList();

        // The adapter gets the same list object that onActivityResult later edits and passes back
        // through setImages.
        imagePickerAdapter = new ImagePickerAdapter(this, selectedImageList, maxImgCount);

        consultIssuePicture.setLayoutManager(new GridLayoutManager(this, maxImgCount));
        consultIssuePicture.setHasFixedSize(true);
        consultIssuePicture.setAdapter(imagePickerAdapter);
    }

    @Override
    public void addListener() {
        imagePickerAdapter.setOnItemClickListener((view, position) -> {
            if (position == IMAGE_ITEM_ADD) {
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());
                imagePicker.setShowCamera(true);
                imagePicker.setCrop(false);
                imagePicker.setMultiMode(true);
                // Lets the picker fill only the remaining slots: with one image already chosen, 3
                // - 1 = 2 more may be picked.
                imagePicker.setSelectLimit(maxImgCount - selectedImageList.size());

                Intent intent = new Intent(SendFeedbackActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            }  else {
                //打开预览
                Intent intentPreview = new Intent(SendFeedbackActivity.this, ImagePreviewDelActivity.class);
                // Any other position opens the preview at that image with the full list, so
                // deletions made there can be returned.
                intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) imagePickerAdapter.getImages());
                intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
            }

        });

        consultIssueBtnAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String consultIssue = consultIssueEtIssue.getText().toString();
                // Rejects empty text and text shorter than four characters before anything is
                // uploaded.
                if (StringUtil.isStrEmpty(consultIssue) || consultIssue.length() < 4) {
                    showToast("请填写不低于4个字的问题描述");
                    return;
                }

                // Resets the upload state on every press, so a retry after a failed upload starts
                // again from the first image with no stale names.
                imgNum = 0;
                imgs = "";
                // With no images the feedback is sent at once with an empty image string and no
                // progress dialog. Otherwise only the first upload starts here, and the handler
                // chains the rest.
                if (filePath.size() <= 0) {
                    BusinessHelpFeedback.addFeedBack(SendFeedbackActivity.this, consultIssueEtIssue.getText().toString(), imgs, mHandler);
                } else {
                    showDialog("正在发送...");
                    BusinessFile.imageCompressAndUpload(SendFeedbackActivity.this, filePath.get(imgNum), mHandler);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result appends the new picks to both lists. A preview result replaces both
        // lists, since images may have been removed there.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                for (int i = 0; i < images.size(); i++) {
                    filePath.add(images.get(i).path);
                }
                selectedImageList.addAll(images);
                imagePickerAdapter.setImages(selectedImageList);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                // Both lists are cleared and rebuilt from the returned items so that filePath
                // matches the grid again.
                filePath.clear();
                selectedImageList.clear();
                selectedImageList.addAll(images);
                for (int i = 0; i < images.size(); i++) {
                    filePath.add(images.get(i).path);
                }
                imagePickerAdapter.setImages(selectedImageList);
            }
        }
    }

    @Override
    public void setHandler() {
        // Receives the results of the upload and feedback calls started above; every failure case
        // closes the dialog and shows msg.obj.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG.MSG_ADD_FEEDBACK_SUCCESS: // feedback submitted
                        dismissDialog();
                        // A non-cancelable dialog whose only button closes the activity, so the
                        // screen ends only after the user confirms.
                        new MaterialDialog.Builder(SendFeedbackActivity.this)
                                .title("反馈成功")
                                .content("感谢您对农科专家的关注与支持，我们会认真处理您的反馈，尽快修复和完善相关功能。")
                                .positiveText("确定")
                                .cancelable(false)
                                .canceledOnTouchOutside(false)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        finish();
                                    }
                                }).show();
                        break;

                    case MSG.MSG_ADD_FEEDBACK_FIELD: // feedback submission failed
                        dismissDialog();
                        showToast("" + msg.obj.toString());
                        break;

                    // A failed upload ends the chain, and the next press resets imgs and uploads
                    // every image again from the first.
                    case MSG.MSG_FILE_UPLOAD_FIELD: // image upload failed
                        dismissDialog();
                        showToast("" + msg.obj.toString());
                        break;

                    case MSG.MSG_FILE_UPLOAD_SUCCESS: // image uploaded, continue with the next one or submit
                        // Traced with two paths: the first success gives imgNum 1 and imgs "n1;",
                        // then uploads path 1. The second gives imgNum 2 and "n1;n2;", which
                        // equals the list size, so the feedback is submitted.
                        imgNum++;
                        // The success payload is JSON text; the stored file is read from
                        // body.fileStorage and only its name is kept.
                        FileVO fileVO = FastJsonUtil.getBean(msg.obj.toString(), "body", "fileStorage", FileVO.class);
                        imgs += fileVO.getName() + ";";
                        if (imgNum < filePath.size()) {
                            BusinessFile.imageCompressAndUpload(SendFeedbackActivity.this, filePath.get(imgNum), mHandler);
                        } else {
                            BusinessHelpFeedback.addFeedBack(SendFeedbackActivity.this, consultIssueEtIssue.getText().toString(), imgs, mHandler);
                        }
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
        // Fills the three view fields through SendFeedbackActivity$$ViewBinder.
        ButterKnife.bind(this);
    }
}
