/*
 * Form for adding or editing an experience entry tied to a disPestsWeedsId. An intent carrying
 * disPestsWeedsId opens an empty form; otherwise the ExperienceVO extra prefills the id, title,
 * control method and image. One image is picked, compressed and uploaded, and the returned file
 * name is kept in img. save checks the title, content and image, then sends them along with the
 * stored location address. Replies reach mHandler, which closes the screen with RESULT_OK after a
 * successful save.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAgr;
import com.zalneno.bigdata.api.BusinessFile;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ExperienceVO;
import com.zalneno.bigdata.entity.FileVO;
import com.zalneno.bigdata.loader.GlideImageLoader;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.LocationXML;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;

public class AddExperienceActivity extends BaseActivity {

    public static final int REQUEST_CODE_SELECT = 100;
    EditText etTitle;
    EditText etContent;
    SimpleDraweeView sdvImg;
    Button btnSubmit;

    private String disPestsWeedsId = "";
    /**
     * Stays empty in new mode; in edit mode it holds the existing entry's id, and either value is
     * passed to saveExperience.
     */
    private String id = "";
    /**
     * File name of the uploaded or prefilled image; save refuses to run while it is empty.
     */
    private String img = "";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_add_exp);
    }

    @Override
    public void initMember() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);        //不进行裁剪

        // The presence of disPestsWeedsId alone selects new mode, and the screen title is set only
        // in this branch.
        if (getIntent().hasExtra("disPestsWeedsId")) {
            setTitle("新增经验");
            disPestsWeedsId = (String) getIntent().getSerializableExtra("disPestsWeedsId");
        } else {
            // Edit mode expects an ExperienceVO extra and copies its id, parent id, text and image
            // into the form.
            ExperienceVO vo = (ExperienceVO) getIntent().getSerializableExtra("ExperienceVO");
            id = vo.getId();
            disPestsWeedsId = vo.getDisPestsWeedsId();
            etTitle.setText(vo.getTitle());
            etContent.setText(vo.getControlMethod());
            img = vo.getImg();
            FrescoUtil.showImageSmall(img, sdvImg);
        }
    }

    @Override
    public void addListener() {
        // Tapping the image always opens the grid; a new upload replaces img rather than adding a
        // second picture.
        sdvImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddExperienceActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    private void save() {
        String title = etTitle.getText().toString();
        String content = etContent.getText().toString();
        // The address is read from stored location data before validation and is sent with the
        // entry.
        String address = LocationXML.getLocationAddress(this);
        // The checks run in the order title, content, image, and only the first missing one is
        // reported.
        if (StringUtil.isStrEmpty(title)) {
            showToast("请输入标题");
            return;
        }
        if (StringUtil.isStrEmpty(content)) {
            showToast("请输入防治方法");
            return;
        }
        if (StringUtil.isStrEmpty(img)) {
            showToast("请上传图片");
            return;
        }
        BusinessAgr.saveExperience(this, id, title, content, img, address, disPestsWeedsId, mHandler);
    }

    @Override
    public void setHandler() {
        // With a Handler.Callback, returning false lets the Handler's own handleMessage run
        // afterwards, and the base Handler does nothing there.
        mHandler = new android.os.Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG.MSG_SAVE_EXPERIENCE_SUCCESS:
                        showToast("发布成功");
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case MSG.MSG_SAVE_EXPERIENCE_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_FILE_UPLOAD_FIELD:
                        dismissDialog();
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_FILE_UPLOAD_SUCCESS:
                        // 图片上传完成
                        dismissDialog();
                        FileVO fileVO = FastJsonUtil.getBean(msg.obj.toString(), "body", "fileStorage", FileVO.class);
                        // If body.fileStorage can't be read, the dialog is already closed and img
                        // keeps its previous value.
                        if (fileVO == null) {
                            return false;
                        }
                        // Overwrites the previous image name, so only the latest upload is saved.
                        img = fileVO.getName();
                        FrescoUtil.showImageSmall(img, sdvImg);
                        break;
                }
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own result code together with this request code starts an upload, and
        // only the first item is sent; the progress dialog stays open until an upload message
        // dismisses it.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    showDialog("正在上传图片...");
                    BusinessFile.imageCompressAndUpload(this, images.get(0).path, mHandler);
                }
            }
        }
    }
}
