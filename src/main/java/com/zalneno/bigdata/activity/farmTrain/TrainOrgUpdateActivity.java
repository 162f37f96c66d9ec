/*
 * Edits agency information in a web page. The page can finish the screen, pick one image to
 * upload, or open OrgSelectTypeActivity to choose a type. Picked images are compressed and
 * uploaded by BusinessFile, and the handler passes the stored file name to the page through
 * "setImg". A RESULT_OK return from the type picker makes the page call "showTrainType".
 */
package com.zalneno.bigdata.activity.farmTrain;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.api.BusinessFile;
import com.zalneno.bigdata.base.BaseHtmlActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.FileVO;
import com.zalneno.bigdata.loader.GlideImageLoader;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;

//机构信息
public class TrainOrgUpdateActivity extends BaseHtmlActivity {
    /**
     * Collects every image picked since the screen opened; each pick adds to it and nothing here
     * clears it.
     */
    private ArrayList<ImageItem> selectedImageList = new ArrayList<>();
    /**
     * Path of the most recent pick, the one sent for upload.
     */
    private String filePath = "";
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Request code for OrgSelectTypeActivity, distinct from the 100 used for the image picker.
     */
    public static final int REQUEST_CODE = 101;


    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("train-org-update");
        setTitle("机构信息");
        // Camera access, a selection limit of one and no cropping go with onActivityResult, which
        // uploads only the first returned image.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);            //不裁剪

    }

    public class JsApi {
        @JavascriptInterface
        public void saveClose(Object object) {
            finish();
        }

        @JavascriptInterface
        public void selectImg(Object object) {
            Intent intentPhoto = new Intent(activity, ImageGridActivity.class);
            startActivityForResult(intentPhoto, REQUEST_CODE_SELECT);
        }

        @JavascriptInterface
        public void selectTrainType(Object object) {
            GotoUtil.gotoForResultActivity(activity, OrgSelectTypeActivity.class, REQUEST_CODE);
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {
        super.setHandler();
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // The upload dialog is closed for any message, including codes that match neither
                // case.
                dismissDialog();
                switch (message.what) {
                    case MSG.MSG_FILE_UPLOAD_SUCCESS:
                        // The stored file details sit under "body" then "fileStorage" in the
                        // reply; when they are missing, the page is not updated.
                        FileVO fileVO = FastJsonUtil.getBean(message.obj.toString(), "body", "fileStorage", FileVO.class);
                        if (null != fileVO) {
                            callJsMethod("setImg", new String[]{fileVO.getName()});
                        }
                        break;
                    case MSG.MSG_FILE_UPLOAD_FIELD:
                        showToast(message.obj.toString());
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image picker replies with its own result code, so it is tested first. The plain
        // RESULT_OK branch matches what OrgSelectTypeActivity sets on save, and its request code
        // is not checked.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                showDialog("上传中，请稍候");
                //添加图片返回
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                filePath = images.get(0).path;
                selectedImageList.addAll(images);
                BusinessFile.imageCompressAndUpload(activity, filePath, mHandler);
            }
        } else if (resultCode == RESULT_OK) {
            callJsMethod("showTrainType");


        }
    }
}
