/*
 * Lets the user pick or record a video in a web-driven editor, checks its length, builds a cover
 * image and uploads both. The page first calls selectVideo or selectCamera, which sets videoType.
 * onActivityResult then checks the duration, stores mVideoPath and calls setVideoPath, which sends
 * a cover preview to the page and uploads the cover through BusinessFile, with replies arriving in
 * mHandler. The page must pass a signature through setSignature before it calls upload. upload
 * posts to mHandler, and the handler runs beginUpload. Publish progress and completion come back
 * through the listener methods.
 */
package com.zalneno.bigdata.activity.farmVideo;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.legacy.app.ActivityCompat;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessFile;
import com.zalneno.bigdata.base.BaseHtmlActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.FileVO;
import com.zalneno.bigdata.loader.GlideImageLoader;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.videoupload.FileUtils;
import com.zalneno.bigdata.videoupload.MediaUtils;
import com.zalneno.bigdata.videoupload.TXUGCPublish;
import com.zalneno.bigdata.videoupload.TXUGCPublishTypeDef;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;

public class AgrVideoEditActivity extends BaseHtmlActivity implements TXUGCPublishTypeDef.ITXVideoPublishListener {

    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * These request codes let onActivityResult tell the results apart: REQUESTCODE for the file
     * chooser, REQUEST_CODE_SELECT for the image grid and REQUEST_CODE_RECORD_VIDEO for the
     * camera.
     */
    public static final int REQUESTCODE = 1;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_CODE_SELECT = 100;
    private static final int REQUEST_CODE_RECORD_VIDEO = 3;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Local file path of the chosen or recorded video. onActivityResult sets it, and setVideoPath
     * and beginUpload read it.
     */
    private String mVideoPath;
    private TXUGCPublish mVideoPublish = null;

    /**
     * Signature supplied by the page through setSignature. beginUpload sends it with each publish
     * request.
     */
    private String mSignature = "";
    /**
     * Set by selectVideo and selectCamera. "SMALL_VIDEO" selects the short-video length rules; any
     * other value selects the long-video rules.
     */
    String videoType = "";
    /**
     * Length limits in seconds: 60 for a small video, and 1800 as the recording cap for the other
     * types.
     */
    int MAX_SMALL_VIDEO_TIME = 60;
    int MAX_BIG_VIDEO_TIME = 1800;

    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("video-video-edit");
        setTitle("视频编辑");

        // The picker is one shared instance, so these settings apply to the cover picker that
        // selectImg opens: one image, no crop, with a camera entry.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);

        // Built once and reused for every upload. It cannot be cancelled with back, so it stays
        // until onPublishComplete dismisses it or the publish fails to start.
        mDialog = new Dialog(activity, R.style.NoBackGroundDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_progress_bar, null);
        pb = view.findViewById(R.id.progress_bar);
        tv = view.findViewById(R.id.textView);
        mDialog.setCancelable(false);
        mDialog.setContentView(view);
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {
        super.setHandler();
        // Replaces the base handler. Uploads started with mHandler report back to this callback.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // Closes the waiting dialog opened by showDialog on every message, including the
                // upload trigger. beginUpload then opens its own progress dialog.
                dismissDialog();
                switch (message.what) {
                    case MSG.MSG_FILE_UPLOAD_SUCCESS:
                        // Takes the fileStorage object from the reply's body and passes its name
                        // to the page's setImg. If the object is missing, the page is left
                        // unchanged.
                        FileVO fv = FastJsonUtil.getBean(message.obj.toString(), "body",
                                "fileStorage",
                                FileVO.class);
                        if (fv != null) {
                            callJsMethod("setImg", fv.getName());
                        }
                        break;
                    case MSG.MSG_FILE_UPLOAD_FIELD:
                        showToast(message.obj.toString());
                        break;
                    // JsApi.upload posts this value, so the publish and its dialog start from the
                    // handler instead of the JavaScript bridge thread.
                    case 1002:
                        beginUpload();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Returns true when write access is already granted or when the check throws. Otherwise it
     * requests both storage permissions and returns false before the user has answered.
     */
    public boolean verifyStoragePermissions() {
        try {
            //检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(this,
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }


    Dialog mDialog;
    ProgressBar pb;
    TextView tv;

    private void beginUpload() {
        // The progress dialog is reused for every upload, so it is reset to 0% each time.
        mDialog.show();
        tv.setText("0%");
        pb.setProgress(0);
        // The publisher is created once and kept, with this activity as its listener for progress
        // and completion.
        if (mVideoPublish == null) {
            mVideoPublish = new TXUGCPublish(getApplicationContext(), "independence_android");
            mVideoPublish.setListener(this);
        }
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();

        param.signature = mSignature;
        param.videoPath = mVideoPath;
        int publishCode = mVideoPublish.publishVideo(param);
        // A non-zero code is treated as a failure to start, so the dialog is closed here and the
        // code is shown.
        if (publishCode != 0) {
            mDialog.dismiss();
            showToast("发布失败，错误码：" + publishCode);
        }
    }

    private void chooseFile() {
        // Asks any app that can open video content to return one, wrapped in the system chooser.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.setType("video/*");
        i.addCategory(Intent.CATEGORY_OPENABLE);
        Intent wrapperIntent = Intent.createChooser(i, null);
        startActivityForResult(wrapperIntent, REQUESTCODE);
    }

    //文件选择监听回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Chooser and camera results follow the same duration rule. A small video must last at
        // most 60 seconds, and any other type at least 60, so exactly 60 passes both. For example,
        // a 75-second clip is refused as small but accepted otherwise.
        if (requestCode == REQUESTCODE) {
            if (resultCode == RESULT_OK) {
                if ("SMALL_VIDEO".equals(videoType)){
                    // A duration that cannot be read comes back as 0. That passes the small-video
                    // check and fails the other one.
                    if (MAX_SMALL_VIDEO_TIME < getVideoDuration(data.getData())){
                        showToast("请选择1分钟内的小视频！");
                        return;
                    }
                }else {
                    if (MAX_SMALL_VIDEO_TIME > getVideoDuration(data.getData())){
                        showToast("请选择大于1分钟的农技视频！");
                        return;
                    }
                }
                // Turns the content URI into a file path, which both the cover extraction and the
                // publisher read.
                mVideoPath = FileUtils.getRealPathFromUri(this, data.getData());
                setVideoPath();

            }
        } else if(resultCode==ImagePicker.RESULT_CODE_ITEMS) {
            if (data!=null&&requestCode==REQUEST_CODE_SELECT){
                showDialog("上传中，请稍候");
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                BusinessFile.imageCompressAndUpload(activity,images.get(0).path,mHandler);
            }
        }else if (requestCode == REQUEST_CODE_RECORD_VIDEO) {
            if (resultCode == RESULT_OK) {
                if ("SMALL_VIDEO".equals(videoType)){
                    if (MAX_SMALL_VIDEO_TIME < getVideoDuration(data.getData())){
                        showToast("请选择1分钟内的小视频！");
                        return;
                    }
                }else {
                    if (MAX_SMALL_VIDEO_TIME > getVideoDuration(data.getData())){
                        showToast("请选择大于1分钟的农技视频！");
                        return;
                    }
                }
                mVideoPath = FileUtils.getRealPathFromUri(this, data.getData());
                setVideoPath();
            }
        }
    }

    //设置视频封面并上传文件
    private void setVideoPath() {
        // The callback receives a frame image from the video. The page gets that file's URI as a
        // preview, together with the video's file name. The same file is then compressed and
        // uploaded, with the reply sent to mHandler.
        MediaUtils.getImageForVideo(mVideoPath, new MediaUtils.OnLoadVideoImageListener() {
            @Override
            public void onLoadImage(File file) {
                Uri uri = Uri.fromFile(file);
                String coverImgUrl = uri.toString();
                String videoPath = getFileNameWithSuffix(mVideoPath);
                callJsMethod("setVideo", coverImgUrl, videoPath);
                showDialog("上封面传中，请稍候");
                BusinessFile.imageCompressAndUpload(activity, file.getPath(), mHandler);
            }
        });
    }

    //获得视频名称
    public String getFileNameWithSuffix(String pathandname) {

        // Returns the text after the last slash. For example, "/sdcard/DCIM/clip.mp4" gives
        // "clip.mp4". A path with no slash gives null.
        int start = pathandname.lastIndexOf("/");
        if (start != -1) {
            return pathandname.substring(start + 1);
        } else {
            return null;
        }

    }

    public class JsApi {
        @JavascriptInterface
        public void save(Object msg) {
            // Only sets the result to RESULT_OK; the activity stays open.
            setResult(RESULT_OK);
        }

        @JavascriptInterface
        public void setSignature(Object msg) {
            mSignature = msg.toString();
        }

        @JavascriptInterface
        public void selectVideo(Object msg) {
            // The page's argument becomes videoType, which onActivityResult later uses to pick the
            // length rule.
            videoType=msg.toString();
            verifyStoragePermissions();
            chooseFile();
        }


        @JavascriptInterface
        public void selectCamera(Object msg) {
            videoType=msg.toString();
            // Requests camera and storage access, then goes straight on to start recording.
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0.4);
            // The recording cap follows videoType: 60 seconds for SMALL_VIDEO and 1800 otherwise.
            if ("SMALL_VIDEO".equals(videoType)){
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, MAX_SMALL_VIDEO_TIME);// 限制录制时间，秒单位
            }else {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, MAX_BIG_VIDEO_TIME);// 限制录制时间，秒单位
            }
            startActivityForResult(intent, REQUEST_CODE_RECORD_VIDEO);
        }

        @JavascriptInterface
        public void selectImg(Object msg) {
            Intent intent = new Intent(activity, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        }

        @JavascriptInterface //上传视频
        public void upload(Object msg) {
            Message m = new Message();
            m.what = 1002;
            mHandler.sendMessage(m);
        }
    }

    //上传监听
    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {
        // The percentage is computed in long arithmetic before the int cast. For example, 512 of
        // 2048 bytes gives 25.
        pb.setProgress((int) (uploadBytes * 100 / totalBytes));
        tv.setText(uploadBytes * 100 / totalBytes + "%");
    }

    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
        // On success the page receives the published video's id; otherwise the returned message is
        // shown. In both cases the progress dialog is then closed.
        if (result.retCode == 0) {
            callJsMethod("setVideoID", result.videoId);
        } else {
            showToast(result.descMsg);
        }
        mDialog.dismiss();
    }

    //获取音视频播放时长
    public int getVideoDuration(Uri mUri) {
        // Returns whole seconds, rounded down; for example, 90500 ms gives 90. A null URI, missing
        // metadata or any error leaves 0. The retriever is released in every case.
        int duration = 0;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if (mUri != null) {
                mmr.setDataSource(this, mUri);
            }
            duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
        } catch (Exception ex) {
        } finally {
            try {
                mmr.release();
            } catch (Exception ex) {
            }
        }
        return duration;
    }
}
