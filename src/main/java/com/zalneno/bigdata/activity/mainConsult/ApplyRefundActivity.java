/*
 * Lets the user request a refund for a consult session by typing a reason, attaching up to four
 * images and submitting. Tapping a slot calls selectImage, which records the slot in select and
 * either opens the image picker (empty slot) or offers to delete the image (filled slot). A picked
 * image is compressed and uploaded, and the upload result comes back through mHandler, which
 * stores the returned file name in imgArray[select] and shows it in the same slot. Submitting
 * joins the stored names into a comma list and posts it with the session id and reason. On
 * success, a dialog hands the new application id back to the caller and closes the screen.
 */
package com.zalneno.bigdata.activity.mainConsult;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessFile;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ConsultRefundApplyVO;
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

/**
 * 申请退款
 */

public class ApplyRefundActivity extends BaseActivity {

    /**
     * Request code used when opening the picker; onActivityResult acts only on results carrying
     * it.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int IMAGE_ITEM_ADD = -1;

    EditText etReason;
    SimpleDraweeView sdvImg0;
    SimpleDraweeView sdvImg1;
    SimpleDraweeView sdvImg2;
    SimpleDraweeView sdvImg3;

    /**
     * Read from the intent in initMember and sent unchanged with the refund request.
     */
    private String consultSessionId = "";
    /**
     * Slot views indexed 0-3, matching imgArray and select; filled in initMember from the bound
     * fields, so they hold views only if ButterKnife.bind has already run by then.
     */
    private SimpleDraweeView[] sdvArray = new SimpleDraweeView[4];
    /**
     * Rebuilt from scratch on every apply call.
     */
    private String imgs = "";
    /**
     * Uploaded file name per slot; an empty string marks an empty slot, which selectImage treats
     * as "pick an image" and apply skips.
     */
    private String[] imgArray = {"", "", "", ""};
    /**
     * Shared by selectImage, the upload-success branch and the delete dialog: it names the slot
     * that the next upload result or deletion applies to.
     */
    private int select = 0;//最后选择的图片 0-3

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_consult_apple_refund);
        setTitle("申请退款");
    }

    @Override
    public void initMember() {
        // If the extra is absent, getSerializableExtra returns null and replaces the empty
        // default.
        consultSessionId = (String) getIntent().getSerializableExtra("consultSessionId");
        // getInstance returns a shared picker, so these settings stay on that instance beyond this
        // screen.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);  //不显示拍照按钮
        // Single selection fits onActivityResult, which reads only the first returned item.
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);        //不裁剪

        sdvArray[0] = sdvImg0;
        sdvArray[1] = sdvImg1;
        sdvArray[2] = sdvImg2;
        sdvArray[3] = sdvImg3;
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        // Returning false lets the Handler's own handleMessage run as well, which does nothing for
        // a plain Handler.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // Failure of the submit request posted in apply; msg.obj carries the text
                    // shown.
                    case MSG_F_0:
                        showToast(msg.obj.toString() + "");
                        break;
                    case MSG.MSG_FILE_UPLOAD_FIELD:
                        dismissDialog();
                        showToast(msg.obj.toString() + "");
                        break;
                    // The fileStorage object is parsed from the reply, and its name goes into the
                    // slot held by select when the reply arrives. For example, tapping slot 2 and
                    // picking an image gives imgArray[2] the returned name, and sdvArray[2] shows
                    // it.
                    case MSG.MSG_FILE_UPLOAD_SUCCESS:
                        dismissDialog();
                        FileVO fileVO = FastJsonUtil.getBean(msg.obj.toString(), "fileStorage", FileVO.class);
                        if (fileVO != null) {
                            imgArray[select] = fileVO.getName();
                            setImageView(fileVO.getName());
                        }
                        break;
                    // The dialog cannot be cancelled, so its confirm button is the only way out.
                    // That button returns the new id under "consultRefundApplyId" with RESULT_OK
                    // and finishes the activity.
                    case MSG_S_0:
                        final ConsultRefundApplyVO consultRefundApplyVO = FastJsonUtil.getBean(msg.obj.toString(), "consultRefundApply", ConsultRefundApplyVO.class);
                        final String consultRefundApplyId = consultRefundApplyVO.getId();
                        new MaterialDialog.Builder(activity)
                                .title("提示")
                                .content("申请成功，等待客服审核。")
                                .positiveText("确定")
                                .cancelable(false)
                                .canceledOnTouchOutside(false)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        Intent in = new Intent();
                                        in.putExtra("consultRefundApplyId", consultRefundApplyId);
                                        setResult(RESULT_OK, in);
                                        finish();
                                    }
                                })
                                .show();

                        break;
                }
                return false;
            }
        });
    }

    /**
     * Draws into sdvArray[select], so it must run before select changes.
     */
    private void setImageView(String imgName) {
        FrescoUtil.showImageSmall(imgName, sdvArray[select]);
    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ImagePicker reports picks with RESULT_CODE_ITEMS rather than RESULT_OK, so that code and
        // this screen's request code are both checked. Only the first item's local path is
        // uploaded, and the progress dialog shown here is dismissed by the upload success or
        // failure message.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The Butterknife listeners route all five views here, and the view id picks the branch.
     */
    public void onViewClicked(View view) {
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
            case R.id.btn_submit:
                // Submission is blocked with a toast when StringUtil.isEditEmpty reports the
                // reason field empty; images are optional.
                if (StringUtil.isEditEmpty(etReason))
                    showToast("请输入退款原因");
                else
                    apply();
                break;
        }
    }

    /**
     * 选择图片
     *
     * @param index 数组坐标
     */
    private void selectImage(int index) {
        // select is set before branching so that both the later picker result and the delete
        // dialog act on this slot.
        select = index;
        if (StringUtil.isStrEmpty(imgArray[index])) {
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
                            // The delete button reads select when it is pressed, not index.
                            // Clearing the name makes apply skip the slot and makes the next tap
                            // open the picker again. The view is then reset to a bundled resource
                            // by URI.
                            imgArray[select] = "";
                            Uri uri = Uri.parse("res://com.zalneno.bigdata/2131231673");
                            sdvArray[select].setImageURI(uri);
                        }
                    })
                    .show();
        }
    }

    private void apply() {
        // Without this reset, repeated submits would keep appending names. With imgArray {"a", "",
        // "b", ""}, the loop yields "a,b,", trailing comma included.
        imgs = "";
        for (String img : imgArray) {
            if (!StringUtil.isStrEmpty(img)) {
                imgs = imgs + img + ",";
            }
        }
        HttpParams params = new HttpParams();
        params.put("consultSessionId", consultSessionId);
        params.put("refundReason", etReason.getText().toString());
        params.put("imgs", imgs);
        // Shows the progress text while the request runs; the reply comes back on mHandler as
        // MSG_S_0 or MSG_F_0.
        OkHttpUtil.post(activity,
                "https://api.example/agsrv/consultrefundmng/consultApplyRefund",
                "正在提交...",
                params,
                mHandler,
                MSG_S_0,
                MSG_F_0);
    }

}
