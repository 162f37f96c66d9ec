/*
 * Lets the user fill in a farm account entry and save it: a date, an amount, a remark and up to
 * four attached images. initMember fills the header and ids from an AddFarmAccVO extra, or
 * otherwise fills the whole form from a FarmAccountsVO extra. An empty image slot opens the image
 * picker; the chosen image is uploaded through BusinessFile, and the handler stores the returned
 * file name in imgs at the index held in select. Tapping a filled slot offers to delete its image.
 * save checks the date and amount, then passes the comma-joined image names to
 * BusinessPlan.saveFarmAccount, and the handler finishes the activity when the save succeeds.
 */
package com.zalneno.bigdata.activity.old;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessFile;
import com.zalneno.bigdata.api.BusinessPlan;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.AddFarmAccVO;
import com.zalneno.bigdata.entity.FarmAccountsVO;
import com.zalneno.bigdata.entity.FileVO;
import com.zalneno.bigdata.loader.GlideImageLoader;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.Calendar;

public class AddFarmAccountActivity extends BaseActivity {
	public static final int IMAGE_ITEM_ADD = -1;
    /**
     * onActivityResult accepts picker results only when they carry this request code.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    ImageView ivImg;
    TextView tvName;
    EditText etMoney;
    TextView tvTime;
    RelativeLayout layoutTime;
    SimpleDraweeView sdvImg0;
    SimpleDraweeView sdvImg1;
    SimpleDraweeView sdvImg2;
    SimpleDraweeView sdvImg3;
    EditText etRemark;
    Button btSave;

    private ImagePicker imagePicker;
    /**
     * Holds one uploaded file name per slot, with the same index as sdvArray. An empty string
     * marks an empty slot, which getImages skips.
     */
    private String[] imgs = {"","","",""};
    /**
     * Filled in initMember so that a slot index can pick its view.
     */
    private SimpleDraweeView[] sdvArray = new SimpleDraweeView[4];
    /**
     * Index of the slot tapped last. selectImage sets it, and both the upload handler and the
     * delete callback read it to know which slot to change.
     */
    private int select = 0;
    /**
     * id, type, productPlanId and typeCode are copied from the intent extra and passed unchanged
     * to saveFarmAccount.
     */
    private String id = "";
    private String type = "";
    private String productPlanId = "";
    private String typeCode = "";

    /**
     * Image shown in a slot after its picture is deleted.
     */
    Uri uri = Uri.parse("res://com.zalneno.bigdata/2131231673");

    /**
     * Set in showDatePicker to the current date, which the dialog opens on.
     */
    private int mYear;
    private int mMonth;

    private int mDayOfMonth;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_add_farm_account);
        setTitle("新增记账");
    }

    @Override
    public void initMember() {
        sdvArray[0] = sdvImg0;
        sdvArray[1] = sdvImg1;
        sdvArray[2] = sdvImg2;
        sdvArray[3] = sdvImg3;

        // Single-image mode with no cropping, so a picker result holds one image, read as
        // images.get(0).
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //不裁剪
        imagePicker.setMultiMode(false);

        // This branch sets only the icon, the name and the ids; amount, date, remark and images
        // stay empty.
        if (getIntent().hasExtra("AddFarmAccVO")) {
            AddFarmAccVO vo = (AddFarmAccVO) getIntent().getSerializableExtra("AddFarmAccVO");
            ivImg.setImageResource(vo.getImage());
            tvName.setText(vo.getName());
            id = vo.getId();
            type = vo.getType();
            productPlanId = vo.getProductPlanId();
            typeCode = vo.getAccountTypeCode();
        }else {
            // Any intent without an AddFarmAccVO extra is read as a FarmAccountsVO.
            FarmAccountsVO vo = (FarmAccountsVO) getIntent().getSerializableExtra("FarmAccountsVO");
            id = vo.getId();
            type = vo.getType() + "";
            productPlanId = vo.getProductPlanId();
            typeCode = vo.getAccountType().getCode();
            // Falls back to a fixed drawable when the record's image is 0.
            ivImg.setImageResource(vo.getImg() != 0 ? vo.getImg() : R.drawable.ic_farm_account_out_1);
            tvName.setText(vo.getAccountType().getName());
            etMoney.setText(vo.getMoney() + "");
            etRemark.setText(vo.getRemark());
            // Reformats the stored account date to the YYYY_MM_DD style before it is shown.
            tvTime.setText(DateUtil.StringToString(vo.getAccountDate(), DateStyle.YYYY_MM_DD));
            // Existing images go into the slots in order, so save sends them again unless they are
            // deleted.
            if (vo.getFarmAccountDescImageList() != null && vo.getFarmAccountDescImageList().size() > 0) {
                for (int i = 0; i < vo.getFarmAccountDescImageList().size(); i++) {
                    imgs[i] = vo.getFarmAccountDescImageList().get(i).getImage();
                    FrescoUtil.showImageSmall(imgs[i], sdvArray[i]);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // The result is used only when data is present and the request came from selectImage.
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    showDialog("正在上传图片...");
                    // The dialog stays up until the handler gets the upload's success or failure
                    // message.
                    BusinessFile.imageCompressAndUpload(this, images.get(0).path, mHandler);
                }
            }
        }
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG.MSG_FILE_UPLOAD_SUCCESS:
                        dismissDialog();
                        // The file name is read from the "fileStorage" object in the upload
                        // response. If it cannot be read, the slot stays empty and no error is
                        // shown.
                        FileVO vo = FastJsonUtil.getBean(msg.obj.toString(), "fileStorage", FileVO.class);
                        if (vo != null) {
                            imgs[select] = vo.getName();
                            setImageView(vo.getName());
                        }
                        break;
                    // The message's text is shown as the upload error.
                    case MSG.MSG_FILE_UPLOAD_FIELD:
                        dismissDialog();
                        showToast("" + msg.obj.toString());
                        break;
                    case MSG.MSG_SAVE_FARM_ACCOUNT_SUCCESS:
                        showToast("保存成功");
                        // RESULT_OK tells the launching activity that the entry was saved.
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case MSG.MSG_SAVE_FARM_ACCOUNT_FIELD:
                        // On a failed save the form stays open with its input, so the user can try
                        // again.
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    private void setImageView(final String image) {
        // Shows the image in the slot chosen last, the same index the handler just wrote into
        // imgs.
        FrescoUtil.showImageSmall(image, sdvArray[select]);
    }

    @Override
    public void callBack(Object result) {

    }

    @Override
    public void rightOnClick() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the view fields through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        // Each image slot maps to its fixed index in imgs and sdvArray.
        switch (view.getId()) {
            case R.id.layout_time:
            	showDatePicker();
                break;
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
            case R.id.bt_save:
                save();
                break;
        }
    }

    private void selectImage(int index) {
        // select is set before the branch, so both the upload result and the delete callback refer
        // to this slot.
        select = index;
        if (StringUtil.isStrEmpty(imgs[index])) {
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        }else {
            //已有图片，询问是否删除
            new MaterialDialog.Builder(this).title("提示").content("是否删除这张照片？").positiveText("删除").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // Clearing the name drops the image from getImages; the view is reset to the
                    // empty-slot image.
                    imgs[select] = "";
                    sdvArray[select].setImageURI(uri);
                }
            })
                    .show();
        }
    }

    private void save() {
        // The date is checked before the amount, and the first empty field stops the save with a
        // toast.
        if (StringUtil.isTextEmpty(tvTime)) {
            showToast("请选择账单日期");
            return;
        }
        if (StringUtil.isEditEmpty(etMoney)) {
            showToast("请输入金额");
            return;
        }
        // The date text is either the reformatted stored date or the picker's text.
        BusinessPlan.saveFarmAccount(this, id, type, productPlanId, typeCode, tvTime.getText().toString(), etMoney.getText().toString(), etRemark.getText().toString(), getImages(), mHandler);
    }

    public String getImages() {
        // Joins the non-empty names with commas. For example, {"a","","b",""} builds "a,b," and is
        // trimmed to "a,b"; if every slot is empty the result is "".
        String images = "";
        for (String img : imgs) {
            if (!StringUtil.isStrEmpty(img)) {
                images += img + ",";
            }
        }
        //去除最后一个，
        if (!StringUtil.isStrEmpty(images)) {
            // Removes the comma left after the last name.
            images = images.substring(0, images.length() - 1);
        }
        return images;
    }

    private void showDatePicker() {
        // The picker always opens on today's date, not on the date already shown.
        final Calendar c = Calendar.getInstance();

        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDayOfMonth = c.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// monthOfYear starts at 0, so 1 is added, and there is no zero padding: month
				// index 2 and day 5 give "-3-5" after the year.
				final String selectDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
				tvTime.setText(selectDate);
			}
		}, mYear, mMonth, mDayOfMonth);
        dialog.show();
    }
}
