/*
 * Shows the page for adding or editing a success case, lets the page pick one image, uploads it
 * and reports the stored file back to the page. selectImage records which slot asked,
 * onActivityResult takes the first picked item and starts the upload, and the handler passes the
 * result to "showImg". The fields index, name and size carry data across that round trip.
 */
package com.zalneno.bigdata.activity.farmTrain;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.base.BaseApi;
import com.zalneno.bigdata.base.BaseApplication;
import com.zalneno.bigdata.base.BaseHtmlActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.FileVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;

//新增案例
public class TrainAddCaseActivity extends BaseHtmlActivity {
    /**
     * Case data handed in under "msg" by TrainMyCaseActivity.goEdit; a new case from the toolbar
     * button has no extra, so getSerializableExtra yields null and getJson returns null to the
     * page.
     */
    private String json = "";
    /**
     * Stored name of the last uploaded file, as read from FileVO.getName.
     */
    private String imgId = "";
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Slot identifier the page sent with selectImage, echoed back as the first showImg argument so
     * the page knows where to place the image.
     */
    String index = "";
    /**
     * Size and original name of the picked item, saved before upload so the handler can report
     * them alongside the stored name.
     */
    long size;
    String name = "";

    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("train-add-case");
        setTitle("新增成功案例");
        json = (String) getIntent().getSerializableExtra("msg");
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new BaseApplication.GlideImageLoader());   //设置图片加载器
        imagePicker.setCrop(false);            //不裁剪
        imagePicker.setMultiMode(false);
    }

    public class JsApi {
        @JavascriptInterface
        public String getJson(Object object) {
            return json;
        }

        @JavascriptInterface
        public void save(Object object) {
            // Sets RESULT_OK so that TrainMyCaseActivity calls "refresh" on its page once this
            // screen returns.
            activity.setResult(RESULT_OK);
        }

        @JavascriptInterface
        public void selectImage(Object object) {
            index = object.toString();
            Intent intentPhoto = new Intent(activity, ImageGridActivity.class);
            activity.startActivityForResult(intentPhoto, REQUEST_CODE_SELECT);
        }
    }

    @Override
    public void rightOnClick() {
    }

    @Override
    public void setHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case MSG.upload:
                        dismissDialog();
                        FileVO fileVO = FastJsonUtil.getBean(message.obj.toString(), "fileStorage", FileVO.class);
                        // A reply without a "fileStorage" entry stops here without calling the
                        // page; the dialog was already dismissed above.
                        if (null == fileVO) {
                            return false;
                        }
                        imgId = fileVO.getName();
                        // Arguments go in the order slot, stored name, original name, size; a size
                        // of 20480 is sent as "20480".
                        callJsMethod("showImg", new String[]{index, imgId, name,String.valueOf(size)});
                        break;
                    case MSG.upload_failed:
                        dismissDialog();
                        showToast((String) message.obj);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                showDialog("上传中,请稍候!");
                // Only the first returned item is read; its size and name are stored in fields
                // before BaseApi.upload runs, and the reply arrives later on mHandler.
                ArrayList<ImageItem> list = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                size = list.get(0).size;
                name = list.get(0).name;
                BaseApi.upload(activity, true, list.get(0).path, mHandler);
            }
        }
    }
}
