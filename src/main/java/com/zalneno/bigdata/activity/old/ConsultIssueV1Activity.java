/*
 * Lets a user compose a consultation made of a question text, up to four photos, a region and,
 * when no single expert is passed in, a three-level crop type and a consultation range. The
 * "single" intent extra selects the mode. With it, the type and range rows are hidden and
 * submitting opens an IM conversation with that expert, carrying composed text and local image
 * paths. Without it, crop types are fetched, and submitting uploads the photos one at a time
 * before saving a group message. Network replies arrive as Messages on mHandler, which chains the
 * uploads and reports results, while the address, type codes, image lists and upload counters are
 * fields shared across these callbacks.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.OptionsPickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.adapter.ImagePickerAdapter;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.api.BusinessExpert;
import com.zalneno.bigdata.api.BusinessFile;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ExpertNewVO;
import com.zalneno.bigdata.entity.ExpertTypeL4VO;
import com.zalneno.bigdata.entity.FileVO;
import com.zalneno.bigdata.loader.GlideImageLoader;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.IM;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.LocationXML;
import com.zalneno.bigdata.xml.PersonalInfoXML;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: (咨询问题活动）
 */
public class ConsultIssueV1Activity extends BaseActivity {

    /**
     * Filled by the view binder when ButterKnife.bind runs and set back to null by its unbind;
     * package-private so the binder can write them.
     */
    EditText consultIssueEtIssue;
    RecyclerView consultIssuePicture;
    TextView consultIssueTvAddress;
    LinearLayout consultIssueLayoutAddress;
    TextView consultIssueTvType;
    RelativeLayout consultIssueLayoutType;
    TextView consultIssueTvRange;
    RelativeLayout consultIssueLayoutRange;
    Button consultIssueBtnAsk;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_consult_issue);
        setTitle("咨询问题");
    }

    /**
     * Cap on photos per question; the picker limit is this minus the photos already chosen.
     */
    private int maxImgCount = 4;
    private ImagePickerAdapter imagePickerAdapter;
    private ArrayList<ImageItem> selectedImageList;
    /**
     * Compared with the clicked adapter position: a match opens the picker, and any other position
     * is treated as an image index to preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request codes that onActivityResult checks together with the result code to tell picker
     * results from preview results.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Local paths of the chosen photos, kept in step with selectedImageList; sendMulti uploads
     * them in this order and sendMsg joins them into the conversation title.
     */
    private List<String> filePath = new ArrayList<>();
    private ExpertNewVO expertVO;
    private OptionsPickerView pvOptions;
    private OptionsPickerView researchOptions;

    @Override
    public void initMember() {

        // The "single" extra carries the expert to chat with directly, so the category rows are
        // hidden and never needed for validation.
        if (getIntent().hasExtra("single")) {
            consultIssueLayoutType.setVisibility(View.GONE);
            consultIssueLayoutRange.setVisibility(View.GONE);
            expertVO = (ExpertNewVO) getIntent().getSerializableExtra("single");
        } else {
            // The reply arrives as MSG_EXPERT_TYPE_CHAT_SUCCESS and builds both pickers in
            // callBack; until then pvOptions and researchOptions stay null.
            BusinessExpert.expertTypeChat(ConsultIssueV1Activity.this, "0", mHandler);
            setRightText("历史提问");
        }

        selectedImageList = new ArrayList<>();
        imagePickerAdapter = new ImagePickerAdapter(this, selectedImageList, maxImgCount);
        consultIssuePicture.setLayoutManager(new GridLayoutManager(ConsultIssueV1Activity.this, 4));
        consultIssuePicture.setHasFixedSize(true);
        consultIssuePicture.setAdapter(imagePickerAdapter);
        // A saved location counts as an already chosen region, so submit passes the region check
        // without opening the address picker; with none saved, selectAddress stays false until
        // showAddressPicker sets it.
        if (!StringUtil.isStrEmpty(LocationXML.getLocationAddress(ConsultIssueV1Activity.this))) {
            address = LocationXML.getLocationAddress(ConsultIssueV1Activity.this);
            consultIssueTvAddress.setText(address);
            selectAddress = true;
        }
    }

    @Override
    public void addListener() {

        imagePickerAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // ImagePicker is a shared instance, so every option is set again on each open
                // rather than relied on from an earlier use.
                if (position == IMAGE_ITEM_ADD) {
                    //打开选择,本次允许选择的数量
                    ImagePicker imagePicker = ImagePicker.getInstance();
                    imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
                    imagePicker.setShowCamera(true);  //显示拍照按钮
                    imagePicker.setCrop(false);        //不裁剪（裁剪仅单选有效）
                    imagePicker.setSaveRectangle(true); //是否按矩形区域保存
                    imagePicker.setMultiMode(true);
                    imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
                    imagePicker.setFocusWidth(380);
                    imagePicker.setFocusHeight(380);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）

                    imagePicker.setOutPutX(400);//保存文件的宽度。单位像素
                    imagePicker.setOutPutY(400);//保存文件的高度。单位像素

                    // Limits this pick to the remaining room: with 4 allowed and 3 already chosen,
                    // only 1 more can be picked; results return under REQUEST_CODE_SELECT.
                    imagePicker.setSelectLimit(maxImgCount - selectedImageList.size());    //选中数量限制
                    Intent intent = new Intent(ConsultIssueV1Activity.this, ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                } else {
                    //打开预览
                    Intent intentPreview = new Intent(ConsultIssueV1Activity.this, ImagePreviewDelActivity.class);
                    // The preview gets the adapter's current list and the tapped index; photos
                    // deleted there come back as the whole remaining list under
                    // REQUEST_CODE_PREVIEW.
                    intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) imagePickerAdapter.getImages());
                    intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                    startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                }
            }
        });
    }

    /**
     * Submission state filled by the pickers and read by the send methods and the handler: the
     * type and range codes go into the group message, while address and typeName go into the
     * composed text.
     */
    private String address = "";
    private String maxTypeCode = "";
    private String minTypeCode = "";
    private String researchCode = "";
    private String typeName = "";
    private String rangeName = "";
    private String keyWord = "";
    /**
     * imgs collects uploaded file names, each followed by a comma; imgNum counts finished uploads
     * and also indexes the next path in filePath.
     */
    private String imgs = "";
    private int imgNum = 0;
    private String content = "";

    @Override
    public void setHandler() {

        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {

                    // A failed upload ends the chain, because no further upload is started and the
                    // progress dialog is closed.
                    case MSG.MSG_FILE_UPLOAD_FIELD:
                        dismissDialog();
                        showToast("" + msg.obj.toString());
                        break;

                    case MSG.MSG_FILE_UPLOAD_SUCCESS:
                        // Each success advances the counter and appends the name: with two paths,
                        // the first success sets imgNum to 1 and uploads filePath[1]; the second
                        // sets it to 2, equal to the size, so the group message is saved with imgs
                        // "name1,name2,".
                        imgNum ++;
                        // The FileVO is read from the reply using the "body" and "fileStorage"
                        // keys, and only its name is kept.
                        FileVO fileVO = FastJsonUtil.getBean(msg.obj.toString(), "body", "fileStorage", FileVO.class);
                        imgs = imgs + fileVO.getName() + ",";

                        if(imgNum < filePath.size()){
                            BusinessFile.imageCompressAndUpload(ConsultIssueV1Activity.this, filePath.get(imgNum), mHandler);
                        } else {
                            // Runs only after the last upload, so the group message always carries
                            // the names of all photos.
                            BusinessAccount.saveUserBehaviorByMobile(ConsultIssueV1Activity.this, "3", minTypeCode, mHandler);
                            BusinessExpert.saveGroupMsg(ConsultIssueV1Activity.this, minTypeCode, researchCode, content, imgs, mHandler);
                        }
                        break;

                    case MSG.MSG_EXPERT_TYPE_CHAT_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_EXPERT_TYPE_CHAT_FIELD:
                        showToast("" + msg.obj.toString());
                        break;

                    case MSG.MSG_SAVE_GROUP_MSG_SUCCESS:
                        dismissDialog();
                        // The dialog cannot be cancelled or dismissed by tapping outside it, so
                        // the screen closes only when the user confirms.
                        new MaterialDialog.Builder(ConsultIssueV1Activity.this)
                                .title("提示")
                                .content("发送成功！")
                                .positiveText("确定")
                                .cancelable(false)
                                .canceledOnTouchOutside(false)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        finish();
                                    }
                                })
                                .show();
                        break;
                    case MSG.MSG_SAVE_GROUP_MSG_FIELD:
                        dismissDialog();
                        showToast("" + msg.obj.toString());
                        break;
                    // Two numeric message codes are handled beside the MSG constants: one stores
                    // the current address through PersonalInfoXML, and the other only shows the
                    // message text.
                    case 10123:
                        PersonalInfoXML.setAddress(ConsultIssueV1Activity.this, address);
                        break;

                    case 100124:
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    /**
     * oneList holds the top-level crop types; researchList holds the ranges of the third-level
     * type currently chosen and is refilled on every type selection.
     */
    private List<ExpertTypeL4VO> oneList = new ArrayList<>();

    private List<ExpertTypeL4VO.ResearchFieldTwoStagesBean.ResearchFieldThreeStageVosBean.ResearchDirectionVosBean> researchList = new ArrayList<>();

    /**
     * 全局标志位
     */
    private boolean optionTag = false;
    /**
     * Set once a region is known, either from the saved location or from the address picker;
     * submit refuses to continue while it is false.
     */
    private boolean selectAddress = false;

    @Override
    public void callBack(Object object) {

        // An empty or missing typeList returns before any picker is built, so tapping the type row
        // later requests the list again.
        oneList = FastJsonUtil.getListBean(object.toString(), "typeList", ExpertTypeL4VO.class);
        List<List<ExpertTypeL4VO.ResearchFieldTwoStagesBean>> twoList = new ArrayList<>();
        List<List<List<ExpertTypeL4VO.ResearchFieldTwoStagesBean.ResearchFieldThreeStageVosBean>>> threeList = new ArrayList<>();

        if (oneList == null || oneList.size() == 0) {
            return;
        }

        // twoList[i] is the second level under oneList[i], matching the parallel-list shape that
        // the three-level setPicker expects.
        for (int i = 0; i < oneList.size(); i++) {
            twoList.add(oneList.get(i).getResearchFieldTwoStages());
        }

        // threeList[i][j] is the third level under oneList[i]'s j-th second-level entry, so all
        // three lists share the same indices.
        for (int i = 0; i < oneList.size(); i++) {
            List<List<ExpertTypeL4VO.ResearchFieldTwoStagesBean.ResearchFieldThreeStageVosBean>> temp2 = new ArrayList<>();
            for (int j = 0; j < oneList.get(i).getResearchFieldTwoStages().size(); j++) {
                List<ExpertTypeL4VO.ResearchFieldTwoStagesBean.ResearchFieldThreeStageVosBean> temp1 = oneList.get(i).getResearchFieldTwoStages().get(j).getResearchFieldThreeStageVos();
                temp2.add(temp1);
            }
            threeList.add(temp2);
        }


        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = oneList.get(options1).getPickerViewText();

                String opt2tx = oneList.get(options1).getResearchFieldTwoStages().get
                        (option2).getPickerViewText();

                String opt3tx = oneList.get(options1).getResearchFieldTwoStages().get(option2).getResearchFieldThreeStageVos().get(options3).getPickerViewText();

                consultIssueTvType.setText(opt1tx + "  " + opt2tx + "  " + opt3tx);

                // maxTypeCode comes from the first level and minTypeCode from the third; only
                // minTypeCode is sent with the group message and the behavior record.
                maxTypeCode = oneList.get(options1).getCode();

                minTypeCode = oneList.get(options1).getResearchFieldTwoStages().get(option2).getResearchFieldThreeStageVos().get(options3).getCode();

                typeName = opt1tx + "-" + opt2tx + "-" + opt3tx;

                // A new type invalidates the range: its text is cleared so submit asks for a range
                // again, and researchList is refilled from the newly chosen third-level entry.
                consultIssueTvRange.setText("");
                researchList.clear();
                researchList.addAll(oneList.get(options1).getResearchFieldTwoStages().get(option2).getResearchFieldThreeStageVos().get(options3).getResearchDirectionVos());
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("作物种类")
                .setSubCalSize(16)
                .setLineSpacingMultiplier(1.7f)
                .setDividerColor(getResources().getColor(R.color.app_color))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .setSelectOptions(0, 0)
                .build();

        // Three-level mode; the picker opens with the first entries selected because of
        // setSelectOptions(0, 0).
        pvOptions.setPicker(oneList, twoList, threeList);//三级选择器


        // A one-level picker whose data is set at tap time from researchList, because that list
        // changes with each type selection.
        researchOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes researchList; the range code is used by sendMulti and the name
                // is shown in the row.
                researchCode = researchList.get(options1).getCode();
                consultIssueTvRange.setText(researchList.get(options1).getName());
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("咨询范围")
                .setSubCalSize(16)
                .setLineSpacingMultiplier(1.7f)
                .setDividerColor(getResources().getColor(R.color.app_color))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .setSelectOptions(0, 0)
                .build();


    }

    @Override
    public void rightOnClick() {
        GotoUtil.gotoActivity(this, MassHistoryListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Populates the view fields through the view binder once super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code separates picker results from preview results, and each branch also
        // checks the request code and that data is present.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                for (int i = 0; i < images.size(); i++) {
                    // New picks are appended to both lists: 2 existing photos plus 2 picked leaves
                    // 4 in each.
                    filePath.add(images.get(i).path);
                }
                selectedImageList.addAll(images);
                imagePickerAdapter.setImages(selectedImageList);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);//预览集合
                // The preview returns the whole remaining list, so both lists are rebuilt from it
                // rather than appended to.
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
    public void onResume() {
        super.onResume();
        optionTag = false;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.consult_issue_layout_address:

                showAddressPicker();

                break;

            case R.id.consult_issue_layout_type:
                // If the picker has not been built yet, the types are requested again and the user
                // has to tap once more after the reply arrives.
                if (pvOptions != null) {
                    pvOptions.show();
                } else {
                    showToast("正在获取作物种类");
                    optionTag = true;
                    BusinessExpert.expertTypeChat(ConsultIssueV1Activity.this, "0", mHandler);
                }
                break;

            case R.id.consult_issue_layout_range:
                // A range needs a chosen type, because researchList is filled only by a type
                // selection; the check reads the type row's text.
                if (StringUtil.isStrEmpty(consultIssueTvType.getText().toString())) {
                    showToast("请选择作物种类作物种类");
                } else {
                    // The data is set on every open because researchList may have been refilled
                    // since the last one.
                    researchOptions.setPicker(researchList);
                    researchOptions.show();
                }
                break;

            case R.id.consult_issue_btn_ask:
                // Checks run in this order: region, then (group mode only) type and range, then
                // question text; the first failure shows a toast and stops the submit.
                String issue = consultIssueEtIssue.getText().toString();
                if (!selectAddress) {
                    showToast("请选择所在区域！");
                    return;
                }
                if (!getIntent().hasExtra("single")) {
                    if (StringUtil.isStrEmpty(consultIssueTvType.getText().toString())) {
                        showToast("请选择作物种类！");
                        return;
                    }
                    if (StringUtil.isStrEmpty(consultIssueTvRange.getText().toString())) {
                        showToast("请选择咨询范围！");
                        return;
                    }
                }
                if (StringUtil.isStrEmpty(issue)) {
                    showToast("请输入描述问题!");
                    return;
                }

                if (getIntent().hasExtra("single")) {
                    sendMsg(issue);
                } else {
                    sendMulti();
                }
                break;
        }
    }

    private void sendMulti() {

        // The message starts with the chosen region followed by the typed question text.
        content = "您好，我是来自" + address + "的用户，我遇到的问题是：" + consultIssueEtIssue.getText().toString();


        // Reset so that a repeated submit starts again from filePath[0] with an empty name list.
        imgNum = 0;
        imgs = "";

        // With no photos the group message is saved at once, and no progress dialog is shown.
        if(filePath.size() <= 0){
            BusinessExpert.saveGroupMsg(ConsultIssueV1Activity.this, minTypeCode, researchCode, content, imgs, mHandler);
            BusinessAccount.saveUserBehaviorByMobile(ConsultIssueV1Activity.this, "3", minTypeCode, mHandler);
        } else {
            showDialog("正在发送...");
            // Starts the upload chain with the first path; the handler continues from each
            // success.
            BusinessFile.imageCompressAndUpload(ConsultIssueV1Activity.this, filePath.get(imgNum), mHandler);
        }

    }

    private void sendMsg(String issue) {
        // The template is chosen by which of address and typeName are empty; the last branch, with
        // no address but a typeName, uses the same text as the full template.
        if (StringUtil.isStrEmpty(address) && StringUtil.isStrEmpty(typeName)) {
            keyWord = String.format("您好，我遇到的问题是：%n" +
                    "%s", issue);
        } else if (!StringUtil.isStrEmpty(address) && StringUtil.isStrEmpty(typeName)) {
            keyWord = String.format("您好，我是来自%s的用户，我遇到的问题是：%n" + "%s", address, issue);
        } else if (!StringUtil.isStrEmpty(address) && !StringUtil.isStrEmpty(typeName)) {
            keyWord = String.format("您好，我是来自%s的用户，作物分类为%s，我遇到的问题是：%n" +
                    "%s", address, typeName, issue);
        } else {
            keyWord = String.format("您好，我是来自%s的用户，作物分类为%s，我遇到的问题是：%n" +
                    "%s", address, typeName, issue);
        }

        String title = "";
        if (filePath != null && filePath.size() > 0) {
            String path = "";
            // Joins the paths with commas but no trailing comma: two paths give "p1,p2".
            for (int i = 0; i < filePath.size(); i++) {
                if (i < filePath.size() - 1) {
                    path = path + filePath.get(i) + ",";
                } else {
                    path = path + filePath.get(i);
                }
            }
            // The title is built by StringUtil.jointString from the expert name, "&" separators,
            // the composed text and, when photos exist, the joined paths.
            title = StringUtil.jointString(expertVO.getExpertName(), "&", keyWord, "&", path);
        } else {
            title = StringUtil.jointString(expertVO.getExpertName(), "&", keyWord);
        }
        BusinessAccount.saveUserBehaviorByMobile(this, "2", expertVO.getId(), mHandler);
        // finish only schedules the close, so this activity is still available as the context for
        // the conversation call that follows.
        finish();
        IM.startConversation(this, expertVO.getUserAccId(), title);


    }

    private void showAddressPicker() {
        final BottomDialog bottomDialog = new BottomDialog(this);
        bottomDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                String provinceCode = province.province_code;
                String cityCode = "";
                // When city is null, cityCode stays "", so the equals checks below never see null.
                if (city != null) cityCode = city.city_code;
                // Province codes matched here, per the note below, leave out the city level; a
                // match gives "province county", and any other gives "province city county", with
                // missing parts as empty strings.
                if (provinceCode.equals("110000") || provinceCode.equals("120000") ||
                        provinceCode.equals("310000") || provinceCode.equals("500000") ||
                        (provinceCode.equals("460000") && cityCode.equals("469000"))) {
                    //直辖市及省直辖县级行政区，不显示市一级
                    address = String.format("%s %s", province.province_name, (county != null ? county.county_name : ""));
                    consultIssueTvAddress.setText(address);
                } else {
                    address = String.format("%s %s %s", province.province_name,
                            (city != null ? city.city_name : ""), (county != null ? county.county_name : ""));
                    consultIssueTvAddress.setText(address);
                }

                // Setting this lets submit pass the region check; the dialog is dismissed only
                // after the address is recorded.
                selectAddress = true;

                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }
}
