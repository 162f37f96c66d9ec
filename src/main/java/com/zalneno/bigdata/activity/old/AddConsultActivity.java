/*
 * Form for sending a consultation about the ShareFarmListVO passed in the intent. It loads the
 * consultation types into a picker, and it lets the user fill up to four image slots with photos
 * that are compressed and uploaded one at a time. It then submits the type code, the text and the
 * uploaded file names. Every network reply arrives as a message to mHandler, which fills the type
 * list, stores each uploaded name in the slot held in select, or closes the screen after a
 * successful save.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.OptionsPickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessConsult;
import com.zalneno.bigdata.api.BusinessFile;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ActivityTypeVO;
import com.zalneno.bigdata.entity.FileVO;
import com.zalneno.bigdata.entity.ShareFarmListVO;
import com.zalneno.bigdata.loader.GlideImageLoader;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.List;

public class AddConsultActivity extends BaseActivity {

    public static final int REQUEST_CODE_SELECT = 100;
    TextView tvType;
    RelativeLayout layoutType;
    EditText etContent;
    Button btnSubmit;
    SimpleDraweeView sdvImg0;
    SimpleDraweeView sdvImg1;
    SimpleDraweeView sdvImg2;
    SimpleDraweeView sdvImg3;

    private ShareFarmListVO vo;
    private List<ActivityTypeVO> voList = new ArrayList<>();
    /**
     * Code of the chosen consultation type; it stays empty until the picker reports a choice, and
     * submit refuses to send while it is empty.
     */
    private String code = "";
    /**
     * 1.通用弹框
     */
    private OptionsPickerView pvOptions;
    /**
     * Index 0 to 3 of the slot being filled or cleared; the upload reply and the delete dialog
     * both write to whichever slot it names when they run.
     */
    private int select = 0;
    /**
     * Uploaded file names per slot, parallel to sdvArray; an empty string marks a free slot.
     */
    private String[] imgs = new String[]{"", "", "", ""};
    private SimpleDraweeView[] sdvArray = new SimpleDraweeView[4];

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_add_consult);
        setTitle("发起咨询");
    }

    @Override
    public void initMember() {
        // Configures the shared ImagePicker for single selection with the camera shown and no
        // cropping, which is why onActivityResult reads only the first item.
        selectImage();
        sdvArray[0] = sdvImg0;
        sdvArray[1] = sdvImg1;
        sdvArray[2] = sdvImg2;
        sdvArray[3] = sdvImg3;
        // Requests the type list; the reply arrives as MSG_CONSULT_TYPE_SUCCESS and is handed to
        // callBack.
        BusinessConsult.consultType(this, mHandler);
        vo = (ShareFarmListVO) getIntent().getSerializableExtra("ShareFarmListVO");

        /**
         * 1.通用弹框
         */
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (voList != null && voList.size() > 0) {
                    tvType.setText(voList.get(options1).getName());
                    code = voList.get(options1).getCode();
                }
            }
        }).setSubmitText("确定").setCancelText("取消").setTitleText("咨询种类").setSubCalSize(16).setLineSpacingMultiplier(1.7f).setDividerColor(getResources().getColor(R.color.app_color)).setTextColorCenter(Color.BLACK).setContentTextSize(18).setSelectOptions(0, 0).build();
    }

    private void selectImage() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);        //不进行裁剪
    }

    @Override
    public void addListener() {

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtil.isStrEmpty(code)) {
                    showToast("请选择咨询类型");
                    return;
                }
                if (StringUtil.isStrEmpty(etContent.getText().toString())) {
                    showToast("请输入咨询内容");
                    return;
                }
                // Joins the non-empty slot names, putting a comma after each one; slots "a", "",
                // "b", "" give "a,b,", and with no images the result is an empty string.
                StringBuilder pictures = new StringBuilder();
                for (String img : imgs) {
                    if (!StringUtil.isStrEmpty(img)) {
                        pictures.append(img).append(",");
                    }
                }
                // The id and userAccId come from the ShareFarmListVO extra; the reply comes back
                // as MSG_SAVE_CONSULT_SUCCESS or MSG_SAVE_CONSULT_FIELD.
                BusinessConsult.saveConsult(AddConsultActivity.this, vo.getId(), "1", code, etContent.getText().toString(), vo.getUserAccId(), pictures.toString(), mHandler);
            }
        });

        layoutType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is shown only once the type list has arrived and is non-empty; until
                // then a snackbar says the types are still being fetched.
                if (voList != null && voList.size() > 0) {
                    pvOptions.show();
                } else {
                    showSnackbar("正在获取咨询分类");
                }
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG.MSG_CONSULT_TYPE_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_CONSULT_TYPE_FIELD:
                        showToast("" + msg.obj.toString());
                        break;
                    case MSG.MSG_SAVE_CONSULT_FIELD:
                        showToast("" + msg.obj.toString());
                        break;
                    case MSG.MSG_SAVE_CONSULT_SUCCESS:
                        // The caller receives RESULT_OK before the screen closes.
                        showToast("发布成功，等待卖家回复。");
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case MSG.MSG_FILE_UPLOAD_FIELD:
                        dismissDialog();
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_FILE_UPLOAD_SUCCESS:
                        // 图片上传完成
                        dismissDialog();
                        // Reads body.fileStorage from the reply; if that yields nothing, the
                        // handler returns with the progress dialog already closed and the slot
                        // unchanged.
                        FileVO fileVO = FastJsonUtil.getBean(msg.obj.toString(), "body", "fileStorage", FileVO.class);
                        if (fileVO == null) {
                            return;
                        }
                        // The name goes into the slot that select held when the picker was opened,
                        // and that slot's view shows the thumbnail.
                        imgs[select] = fileVO.getName();
                        FrescoUtil.showImageSmall(imgs[select], sdvArray[select]);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // Replaces voList with the parsed consultationTypeList; a null result leaves voList null,
        // which both the tap handler and the picker callback check.
        voList = FastJsonUtil.getListBean(object.toString(), "consultationTypeList", ActivityTypeVO.class);
        if (voList != null) {
            pvOptions.setPicker(voList);
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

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
            default:
                break;
        }
    }

    private void selectImage(int position) {
        // select is recorded before the picker opens so that the later upload lands in this slot.
        select = position;
        // An empty slot opens the image grid; a filled slot offers deletion instead, so replacing
        // a photo means deleting it and then adding a new one.
        if (StringUtil.isStrEmpty(imgs[position])) {
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        } else {
            new MaterialDialog.Builder(this)
                    .title("提示")
                    .content("是否删除这张照片？")
                    .positiveText("删除")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            imgs[select] = "";
                            Uri uri = Uri.parse("res://com.zalneno.bigdata/" + R.mipmap.icon_add_photo);
                            sdvArray[select].setImageURI(uri);
                        }
                    })
                    .show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image picker reports chosen items with its own result code rather than RESULT_OK, so
        // only that code is handled and a cancel does nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    showDialog("正在上传图片...");
                    // Only the first chosen image is uploaded; the progress dialog stays open
                    // until an upload success or failure message dismisses it.
                    BusinessFile.imageCompressAndUpload(this, images.get(0).path, mHandler);
                }
            }
        }
    }
}
