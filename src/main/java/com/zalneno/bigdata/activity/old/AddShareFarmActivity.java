/*
 * A form screen that publishes a share or sale product listing, or edits one when started with a
 * ShareFarmListVO extra. The form's values live in string fields. Widget listeners, the message
 * handler and setView all write to these fields, and save copies the edit texts into them, checks
 * them and sends them all to BusinessShareFarm.publishShareProductMobile. Network replies come
 * back as mHandler messages: the basic data fills the category picker and the unit spinner, each
 * image upload fills either the main image or the chosen detail slot, and a detail fetch supplies
 * the region scope JSON. Which image slot an upload result belongs to is kept in the shared select
 * field, set before the picker opens.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessFile;
import com.zalneno.bigdata.api.BusinessShareFarm;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.FileVO;
import com.zalneno.bigdata.entity.ShareBasicDataVO;
import com.zalneno.bigdata.entity.ShareFarmListVO;
import com.zalneno.bigdata.loader.GlideImageLoader;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.widget.EditTextWithClear;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddShareFarmActivity extends BaseActivity {

    Button btnSave;
    EditTextWithClear etName;
    TextView tvType;
    CheckBox cbShare;
    CheckBox cbSell;
    EditTextWithClear etSellPrice;
    EditTextWithClear etSharePrice;
    Spinner spType;
    EditTextWithClear etCashEposit;
    EditTextWithClear etShareNum;
    CheckBox cbExpress;
    CheckBox cbTake;
    EditTextWithClear etTakeAddress;
    RadioButton rbPostageNo;
    RadioButton rbPostageYes;
    RadioGroup rgPostage;
    EditTextWithClear etPostPrice;
    SimpleDraweeView ivImg;
    EditText etInfo;
    SimpleDraweeView sdvImg0;
    SimpleDraweeView sdvImg1;
    SimpleDraweeView sdvImg2;
    SimpleDraweeView sdvImg3;
    SimpleDraweeView sdvImg4;
    SimpleDraweeView sdvImg5;
    SimpleDraweeView sdvImg6;
    SimpleDraweeView sdvImg7;
    LinearLayout layoutSell;
    LinearLayout layoutShare;
    TextView tvScope;
    LinearLayout layoutShareNum;
    LinearLayout layoutCash;
    LinearLayout layoutAddress;
    RadioButton rbScopeAll;
    RadioButton rbScopeSelect;
    RadioGroup rgScope;

    /**
     * The listing passed in for editing; it is assigned only when the intent carries the extra,
     * and otherwise stays null.
     */
    private ShareFarmListVO vo;

    /**
     * Empty for a new listing; setView sets it to the edited listing's id, and it is sent with the
     * publish call, the scope selection and the detail fetch.
     */
    private String productId = "";
    private String name = "";
    private String type = "";
    /**
     * Comma-joined share mode codes; save sets it to "30021", "30022" or "30021,30022" from the
     * two checkboxes.
     */
    private String shareType = "";
    private String sharePrice = "";
    private String salePrice = "";
    private String unit = "";
    private String securityDeposit = "";
    private String productNum = "";
    private String deliveryMode = "";
    private String retentionAddress = "";
    /**
     * "1" means free postage and "0" means postage is charged; the default "1" goes with the
     * no-postage radio button.
     */
    private String isFreePostage = "1";
    private String postage = "";
    /**
     * "1" means nationwide and "0" means selected regions; with "0", save requires
     * agricultureProductShareScopes to be non-empty.
     */
    private String shareScopeFlag = "1";
    private String agricultureProductShareScopes = ""; //json
    private String mainImage = ""; //主图
    private String introduce = "";
    private String pictures = ""; //详情图

    /**
     * Holds a single empty string, added in initData, so the type picker has one row before the
     * basic data arrives.
     */
    private List<String> emptyList = new ArrayList<>();
    private ShareBasicDataVO baseVO;
    private List<ShareBasicDataVO.TypeListBean> typeList = new ArrayList<>();
    //计量单位
    private List<ShareBasicDataVO.TypeListBean> unitList = new ArrayList<>();
    private List<ShareBasicDataVO.TypeListBean> wayList = new ArrayList<>();
    private List<ShareBasicDataVO.TypeListBean> ModeList = new ArrayList<>();

    /**
     * Uploaded detail image names, matched by index with sdvArray; an empty string marks an empty
     * slot, and getImages skips it.
     */
    private String[] imgs = {"", "", "", "", "", "", "", ""};
    private SimpleDraweeView[] sdvArray = new SimpleDraweeView[8];

    private OptionsPickerView pvType;
    private SpinnerAdapter spinnerAdapter;

    /**
     * -1 targets the main image, and 0 to 7 target a detail slot; it is set before the picker
     * opens and read when the upload result arrives in the handler.
     */
    private int select = -1; //选择第几个图片
    private ImagePicker imagePicker;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_SELECT_POSTER = 101;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_add_share_farm);
        setTitle("发布共享");
    }

    @Override
    public void initMember() {
        // initData must run first because setView below reads sdvArray; the basic data request is
        // asynchronous, so setView may run before callBack fills the picker and spinner.
        initData();
        BusinessShareFarm.getPublishShareBasicData(this, mHandler);

        pvType = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // typeList can be replaced by callBack, so its contents are checked before
                // indexing; options1 is the chosen row, for example 2 selects typeList.get(2),
                // whose code becomes type.
                if (typeList != null && typeList.size() > 0) {
                    String select = typeList.get(options1).getPickerViewText();
                    tvType.setText(select);
                    type = typeList.get(options1).getCode();
                }
            }
        })
                .setSubCalSize(16)//确定和取消文字大小
                .setLineSpacingMultiplier(1.5F)//设置两横线之间的间隔倍数
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setContentTextSize(18)//滚轮文字大小
                .setSelectOptions(0)//默认选中项
                .build();
        // The picker starts with the one-row empty list until callBack supplies the real category
        // list.
        pvType.setPicker(emptyList);

        // The adapter starts on the still-empty unitList; callBack later swaps the list in through
        // setData.
        spinnerAdapter = new SpinnerAdapter(this, unitList);
        spType.setAdapter(spinnerAdapter);

        if (getIntent().hasExtra("ShareFarmListVO")) {
            //跳轉過來
            vo = (ShareFarmListVO) getIntent().getSerializableExtra("ShareFarmListVO");
            setView();
        }
    }

    private void setView() {
        // Keeping the existing id makes the publish call refer to this listing.
        productId = vo.getId();
        name = vo.getName();
        etName.setText(name);

        type = vo.getType().getCode();
        tvType.setText(vo.getType().getName());
        //共享方式
        shareType = "";
        // Builds "code," for each share type, then drops the final comma; for example codes 30021
        // and 30022 give "30021,30022". This needs at least one share type, because with none
        // substring(0, -1) throws.
        for (int i = 0; i < vo.getShareType().size(); i++) {
            shareType += vo.getShareType().get(i).getCode() + ",";
        }
        shareType = shareType.substring(0, shareType.length() - 1);
        // Two codes means both modes; otherwise only the exact string "30021" counts as
        // share-only, and any other single code is shown as sell-only.
        if (vo.getShareType().size() == 2) {
            //A、B都有
            //共享&出售
            cbShare.setChecked(true);
            cbSell.setChecked(true);
            layoutSell.setVisibility(View.VISIBLE);
            layoutShare.setVisibility(View.VISIBLE);
            layoutCash.setVisibility(View.VISIBLE);
            sharePrice = String.valueOf(vo.getPrice());
            // Takes the price whose attribute name is "共享"; if several entries match, the last one
            // wins.
            for (int i = 0; i < vo.getAgricultureProductPriceList().size(); i++) {
                if ("共享".equals(vo.getAgricultureProductPriceList().get(i).getAttrName())) {
                    salePrice = String.valueOf(vo.getAgricultureProductPriceList().get(i).getPrice());
                }
            }
            if (vo.getUnit() != null) {
                unit = vo.getUnit().getCode();
            }
            // String.valueOf turns the numeric deposit and quantity into the text shown and later
            // sent.
            securityDeposit = String.valueOf(vo.getEnsureMoney());
            productNum = String.valueOf(vo.getProductNum());
            etSellPrice.setText(sharePrice);
            etSharePrice.setText(salePrice);
            etCashEposit.setText(securityDeposit);
        } else if (shareType.equals("30021")) {
            //共享
            cbShare.setChecked(true);
            cbSell.setChecked(false);
            layoutSell.setVisibility(View.GONE);
            layoutShare.setVisibility(View.VISIBLE);
            layoutCash.setVisibility(View.VISIBLE);

            for (int i = 0; i < vo.getAgricultureProductPriceList().size(); i++) {
                if ("共享".equals(vo.getAgricultureProductPriceList().get(i).getAttrName())) {
                    salePrice = String.valueOf(vo.getAgricultureProductPriceList().get(i).getPrice());
                }
            }
            if (vo.getUnit() != null) {
                unit = vo.getUnit().getCode();
            }
            securityDeposit = String.valueOf(vo.getEnsureMoney());
            productNum = String.valueOf(vo.getProductNum());
            etSharePrice.setText(salePrice);
            etCashEposit.setText(securityDeposit);
        } else {
            //出售
            cbShare.setChecked(false);
            cbSell.setChecked(true);
            layoutSell.setVisibility(View.VISIBLE);
            layoutShare.setVisibility(View.GONE);
            layoutCash.setVisibility(View.GONE);
            sharePrice = String.valueOf(vo.getPrice());
            if (vo.getUnit() != null) {
                unit = vo.getUnit().getCode();
            }
            etSellPrice.setText(sharePrice);
        }
        etShareNum.setText(productNum);
        //取送方式
        deliveryMode = "";
        // Joins the delivery mode codes in the same way as the share types and has the same need
        // for a non-empty list; "702" alone is express only.
        for (int i = 0; i < vo.getDeliveryMode().size(); i++) {
            deliveryMode += vo.getDeliveryMode().get(i).getCode() + ",";
        }
        deliveryMode = deliveryMode.substring(0, deliveryMode.length() - 1);
        if (vo.getDeliveryMode().size() == 2) {
            //A、B都有
            cbExpress.setChecked(true);
            cbTake.setChecked(true);
            retentionAddress = "" + vo.getRetentionAddress();
            etTakeAddress.setText(retentionAddress);
        } else if (deliveryMode.equals("702")) {
            //快递
            cbExpress.setChecked(true);
            cbTake.setChecked(false);
            layoutAddress.setVisibility(View.GONE);
        } else {
            //自提
            cbExpress.setChecked(false);
            cbTake.setChecked(true);
            layoutAddress.setVisibility(View.VISIBLE);
            retentionAddress = "" + vo.getRetentionAddress();
            etTakeAddress.setText(retentionAddress);
        }

        // A missing flag is treated as free postage.
        if (vo.getIsFreePostage() != null) {
            isFreePostage = vo.getIsFreePostage();
        } else {
            isFreePostage = "1";
        }
        if (isFreePostage.equals("0")) {
            //收邮费
            postage = vo.getPostage();
            etPostPrice.setText(postage);
            rbPostageYes.setChecked(true);
            etPostPrice.setVisibility(View.VISIBLE);
        } else {
            rbPostageNo.setChecked(true);
            etPostPrice.setVisibility(View.INVISIBLE);
        }

        // The flag is turned into a string so it can be compared with "1" and sent as text.
        shareScopeFlag = String.valueOf(vo.getShareScopeFlag());
        if (shareScopeFlag.equals("1")) {
            //全国
            rbScopeAll.setChecked(true);
            agricultureProductShareScopes = "";
            tvScope.setVisibility(View.INVISIBLE);
        } else {
            //指定地区
            rbScopeSelect.setChecked(true);
            tvScope.setVisibility(View.VISIBLE);
            // The selected regions are not stored in vo; they are fetched here and arrive in
            // MSG_GET_SHARE_PRODUCT_DETAIL_SUCCESS, which fills agricultureProductShareScopes.
            BusinessShareFarm.getShareProductDetail(this, productId, "", mHandler);
        }
        //主图
        mainImage = vo.getProductImageList().get(0).getImage();
        FrescoUtil.showImageSmall(mainImage, ivImg);
        introduce = vo.getIntroduce();
        etInfo.setText(introduce);
        // Detail images fill the slots in order, so image i goes to imgs[i] and sdvArray[i]; the
        // arrays hold eight entries.
        for (int i = 0; i < vo.getAgricultureProductDescImageList().size(); i++) {
            String url = vo.getAgricultureProductDescImageList().get(i).getImage();
            imgs[i] = url;
            FrescoUtil.showImageSmall(url, sdvArray[i]);
        }
    }

    private void initData() {
        // Sets up the shared ImagePicker instance once, before any picker can be opened.
        selectImage();
        emptyList.add("");
        // Collecting the slot views in an array lets code that works by index, such as setView,
        // setImageView and the delete dialog, reach each view by its slot number.
        sdvArray[0] = sdvImg0;
        sdvArray[1] = sdvImg1;
        sdvArray[2] = sdvImg2;
        sdvArray[3] = sdvImg3;
        sdvArray[4] = sdvImg4;
        sdvArray[5] = sdvImg5;
        sdvArray[6] = sdvImg6;
        sdvArray[7] = sdvImg7;
    }

    @Override
    public void addListener() {
        spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the chosen unit's code; this also runs when callBack calls setSelection,
                // which is how a prefilled unit sticks.
                unit = unitList.get(i).getCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //是否收邮费
        rgPostage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The group's current checked id decides the mode; the postage field is hidden
                // with INVISIBLE, so it keeps its space in the layout.
                if (radioGroup.getCheckedRadioButtonId() == R.id.rb_postage_no) {
                    isFreePostage = "1";
                    etPostPrice.setVisibility(View.INVISIBLE);
                } else
                {
                    //收邮费
                    isFreePostage = "0";
                    etPostPrice.setVisibility(View.VISIBLE);
                }
            }
        });

        //是否全国
        rgScope.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Switching to "0" only shows tvScope; the regions themselves come from the
                // selection screen or the detail fetch.
                if (radioGroup.getCheckedRadioButtonId() == R.id.rb_scope_all){
                    shareScopeFlag = "1";
                    tvScope.setVisibility(View.INVISIBLE);
                }else {
                    shareScopeFlag = "0";
                    tvScope.setVisibility(View.VISIBLE);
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
                    case MSG.MSG_GET_SHARE_BASIC_DATA_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_PUBLISH_SHARE_PRODUCT_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_GET_SHARE_BASIC_DATA_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    //发布结果
                    case MSG.MSG_PUBLISH_SHARE_PRODUCT_SUCCESS:
                        showToast("发布成功");
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case MSG.MSG_FILE_UPLOAD_SUCCESS:
                        dismissDialog();
                        // The upload reply is parsed from its "fileStorage" key, and the
                        // server-side name, not the local path, is what gets stored and later
                        // sent.
                        FileVO fileVO = FastJsonUtil.getBean(msg.obj.toString(), "fileStorage", FileVO.class);
                        if (fileVO != null) {
                            // select, set when the picker was opened, decides whether the upload
                            // replaces the main image or fills a detail slot.
                            if (select == -1) {
                                mainImage = fileVO.getName();
                                FrescoUtil.showImageSmall(mainImage, ivImg);
                            } else {
                                imgs[select] = fileVO.getName();
                                setImageView(fileVO.getName());
                            }
                        }
                        break;
                    case MSG.MSG_FILE_UPLOAD_FIELD:
                        dismissDialog();
                        showToast("" + msg.obj.toString());
                        break;
                    //回显
                    case MSG.MSG_GET_SHARE_PRODUCT_DETAIL_SUCCESS:
                        // Only the scope JSON is taken from the fetched detail; the rest of the
                        // form was already filled from vo.
                        ShareFarmListVO shareFarmListVO = FastJsonUtil.getBean(msg.obj.toString(), "product", ShareFarmListVO.class);
                        if (shareFarmListVO != null){
                            //共享范围
                            if (shareFarmListVO.getShareScopeJson()!=null){
                                agricultureProductShareScopes = shareFarmListVO.getShareScopeJson();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Relies on select still pointing at the slot that started the upload.
     */
    private void setImageView(String url) {
        FrescoUtil.showImageSmall(url, sdvArray[select]);
    }

    /**
     * An empty slot opens the picker, and a filled slot asks for confirmation before deleting;
     * select is set in both cases so the upload or delete acts on this index.
     */
    private void selectImage(int i) {
        select = i;
        if (StringUtil.isStrEmpty(imgs[i])) {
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
                            // Clearing the entry drops the image from getImages, and the view is
                            // then pointed at a fixed in-app resource URI.
                            imgs[select] = "";
                            Uri uri = Uri.parse("res://com.zalneno.bigdata/2131231673");
                            sdvArray[select].setImageURI(uri);
                        }
                    })
                    .show();
        }
    }

    private void selectImage() {
        // The picker is set up for a single image, with the camera option and no cropping, so each
        // pick returns at most one item.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ImagePicker reports picks with its own result code rather than RESULT_OK; only the first
        // returned image is compressed and uploaded, and the reply comes back through mHandler.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {//添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    showDialog("正在上传图片...");
                    BusinessFile.imageCompressAndUpload(this, images.get(0).path, mHandler);
                }
            }
        } else if (resultCode == RESULT_OK && data != null && requestCode == 99) {
            List<?> list = (List<?>) data.getSerializableExtra("list");
            agricultureProductShareScopes = JSON.toJSONString(list, true);
        }
    }

    /**
     * Joins the non-empty slots in index order, for example {"a", "", "b", "", ...} gives "a,b";
     * with all slots empty the result is "".
     */
    public String getImages() {
        String str = "";
        for (String img : imgs) {
            if (!StringUtil.isStrEmpty(img)) {
                str += img + ",";
            }
        }
        if (!StringUtil.isStrEmpty(str)) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    @Override
    public void callBack(Object object) {
        // Reads the basic data from the "body" key; if parsing yields null, the picker and spinner
        // keep their earlier contents.
        baseVO = FastJsonUtil.getBean(object.toString(), "body", "", ShareBasicDataVO.class);
        if (baseVO == null) return;
        typeList = baseVO.getShareTypeList();
        unitList = baseVO.getUnitTypeList();
        wayList = baseVO.getShareTypeList();
        ModeList = baseVO.getShareTypeList();

        pvType.setPicker(typeList);
        spinnerAdapter.setData(unitList);

        // Selects the spinner row whose code matches the unit prefilled by setView; if no row
        // matches, the spinner keeps its default row and the listener may overwrite unit with that
        // row's code.
        for (int i = 0; i < unitList.size(); i++) {
            if (unit.equals(unitList.get(i).getCode())) {
                spType.setSelection(i, true);
            }
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the fields are only available to code that runs
        // after this call.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                save();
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
            case R.id.sdv_img4:
                selectImage(4);
                break;
            case R.id.sdv_img5:
                selectImage(5);
                break;
            case R.id.sdv_img6:
                selectImage(6);
                break;
            case R.id.sdv_img7:
                selectImage(7);
                break;
            // The main image has no delete dialog; each click opens the picker, and select = -1
            // sends the upload result to mainImage.
            case R.id.iv_img:
                select = -1;
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
                break;
            case R.id.tv_type:
                pvType.show();
                break;
            case R.id.cb_share:
                // Share mode needs the share price and the deposit, so both sections follow this
                // checkbox together.
                if (cbShare.isChecked()) {
                    layoutShare.setVisibility(View.VISIBLE);
                    layoutCash.setVisibility(View.VISIBLE);
                } else {
                    layoutShare.setVisibility(View.GONE);
                    layoutCash.setVisibility(View.GONE);
                }
                break;
            case R.id.cb_sell:
                if (cbSell.isChecked()) {
                    layoutSell.setVisibility(View.VISIBLE);
                } else {
                    layoutSell.setVisibility(View.GONE);
                }
                break;
            case R.id.cb_take:
                if (cbTake.isChecked()) {
                    layoutAddress.setVisibility(View.VISIBLE);
                } else {
                    layoutAddress.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_scope:
                // The selection screen gets the product id and isDetail=false, and returns its
                // list with request code 99 to onActivityResult.
                Map<String, Object> map = new HashMap<>();
                map.put("productId", productId);
                map.put("isDetail", false);
                GotoUtil.gotoForResultActivity(this, ShareSelectCityActivity.class, 99, "map", map);
                break;
            default:
                break;
        }
    }

    private void save() {
        // Every edit text is read into its field first, so the checks below and the publish call
        // use the current input even in sections that are hidden.
        name = etName.getText().toString();
        salePrice = etSellPrice.getText().toString();
        sharePrice = etSharePrice.getText().toString();
        securityDeposit = etCashEposit.getText().toString();
        productNum = etShareNum.getText().toString();
        retentionAddress = etTakeAddress.getText().toString();
        postage = etPostPrice.getText().toString();
        introduce = etInfo.getText().toString();

        // The checks run in order, and the first one that fails shows a toast and returns without
        // publishing.
        if (StringUtil.isStrEmpty(name)) {
            showToast("请输入共享名称");
            return;
        }

        if (StringUtil.isStrEmpty(type)) {
            showToast("请选择共享分类");
            return;
        }
        //共享&售卖方式至少传1个
        if ((!cbShare.isChecked()) && (!cbSell.isChecked())) {
            showToast("请选择共享方式");
            return;
        } else {
            // Which prices are required depends on the mode: share needs the share price and the
            // deposit, sell needs the sale price, and both needs all three.
            if (cbShare.isChecked() && cbSell.isChecked()) {
                shareType = "30021,30022";

                if (StringUtil.isStrEmpty(sharePrice)){
                    showToast("请填写共享价格");
                    return;
                }

                if (StringUtil.isStrEmpty(securityDeposit)){
                    showToast("请填写保证金");
                    return;
                }

                if (StringUtil.isStrEmpty(salePrice)) {
                    showToast("请填写出售价格");
                    return;
                }

            } else if (cbShare.isChecked()) {
                shareType = "30021";

                if (StringUtil.isStrEmpty(sharePrice)){
                    showToast("请填写共享价格");
                    return;
                }

                if (StringUtil.isStrEmpty(securityDeposit)) {
                    showToast("请填写保证金");
                    return;
                }

            } else {
                shareType = "30022";

                if (StringUtil.isStrEmpty(salePrice)) {
                    showToast("请填写出售价格");
                    return;
                }
            }

        }

        //取送方式至少传入1个
        if (!cbExpress.isChecked()&&!cbTake.isChecked()){
            showToast("请选择取送方式");
            return;
        }else {
            // A pickup address is required whenever pickup ("703") is part of the delivery mode;
            // express ("702") alone needs none.
            if (cbExpress.isChecked()&&cbTake.isChecked()){
                deliveryMode = "702,703";

                if (StringUtil.isStrEmpty(retentionAddress)){
                    showToast("请填写自提地址");
                    return;
                }
            }else if (cbExpress.isChecked()){
                deliveryMode = "702";
            }else {
                deliveryMode = "703";

                if (StringUtil.isStrEmpty(retentionAddress)){
                    showToast("请填写自提地址");
                    return;
                }
            }
        }

        if (StringUtil.isStrEmpty(productNum)){
            showToast("请填写共享数量");
            return;
        }

        // The postage amount is required only when postage is charged.
        if (isFreePostage.equals("0")&&StringUtil.isStrEmpty(postage)){
            showToast("请填写运费");
            return;
        }

        // Selected-region scope needs scope JSON, either from the selection screen or from the
        // detail fetch.
        if (shareScopeFlag.equals("0")&&StringUtil.isStrEmpty(agricultureProductShareScopes)){
            showToast("请选择共享范围");
            return;
        }

        if (StringUtil.isStrEmpty(mainImage)){
            showToast("请上传共享主图");
            return;
        }

        if (StringUtil.isStrEmpty(introduce)){
            showToast("请输入简要描述");
            return;
        }

        // The detail images are optional, so pictures can be an empty string.
        pictures = getImages();

        //创建共享项目
        BusinessShareFarm.publishShareProductMobile(this,productId,name,type,shareType,sharePrice,salePrice,unit,securityDeposit,
                productNum,deliveryMode,retentionAddress,isFreePostage,postage,shareScopeFlag,agricultureProductShareScopes,mainImage,
                introduce,pictures,mHandler
                );
    }

    /**
     * Spinner adapter for unit rows that shows each row's name; it keeps the list reference it is
     * given, and setData swaps in a new list and refreshes the spinner.
     */
    public class SpinnerAdapter extends BaseAdapter {

        private Context mContext;
        private List<ShareBasicDataVO.TypeListBean> mList;

        public SpinnerAdapter(Context pContext, List<ShareBasicDataVO.TypeListBean> pList) {
            this.mContext = pContext;
            this.mList = pList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setData(List<ShareBasicDataVO.TypeListBean> pList) {
            this.mList = pList;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call, and the passed convertView is not reused.
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_spinner, null);
            if (convertView != null) {
                TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
                tvName.setText(mList.get(position).getName());
            }
            return convertView;
        }
    }
}
