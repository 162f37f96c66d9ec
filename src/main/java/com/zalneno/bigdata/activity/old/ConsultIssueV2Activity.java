/*
 * Lets a user write a question, choose a region, optionally choose a three-level crop category and
 * a research direction, and attach up to four uploaded images. The question then goes either to
 * one expert or out as a group question. initMember picks the mode from the "single" intent extra:
 * with it, the category rows are hidden and the expert and any order number come from the intent.
 * Without it, the category tree is requested, and the reply comes back through mHandler into
 * callBack, which builds both pickers. The ask button checks the input, joins the uploaded image
 * names into imgs, and calls sendMsg or sendMulti; their server replies also return as handler
 * messages.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.zalneno.bigdata.activity.mainConsult.ConsultDetailActivity;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.api.BusinessExpert;
import com.zalneno.bigdata.api.BusinessFile;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ExpertNewVO;
import com.zalneno.bigdata.entity.ExpertTypeL4VO;
import com.zalneno.bigdata.entity.FileVO;
import com.zalneno.bigdata.entity.MainCosultVO;
import com.zalneno.bigdata.loader.GlideImageLoader;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.LocationXML;
import com.zalneno.bigdata.xml.PersonalInfoXML;
import com.zalneno.bigdata.xml.UserXML;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class ConsultIssueV2Activity extends BaseActivity {

    /**
     * The four image slots. initMember copies them into sdvArray so that code holding a slot index
     * can reach that slot's view.
     */
    SimpleDraweeView sdvImg0;
    SimpleDraweeView sdvImg1;
    SimpleDraweeView sdvImg2;
    SimpleDraweeView sdvImg3;

    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;           //看大图的请求码


    EditText consultIssueEtIssue;
    TextView consultIssueTvAddress;
    LinearLayout consultIssueLayoutAddress;
    TextView consultIssueTvType;
    RelativeLayout consultIssueLayoutType;
    TextView consultIssueTvRange;
    RelativeLayout consultIssueLayoutRange;
    Button consultIssueBtnAsk;

    /**
     * Set only in single mode. sendMsg reads its id, so that path depends on it being present.
     */
    private ExpertNewVO expertVO;
    private OptionsPickerView pvOptions;
    private OptionsPickerView researchOptions;
    private int maxImgCount = 4;                  //允许选择图片最大数
    private List<String> filePath = new ArrayList<>();
    private boolean optionTag = false;
    /**
     * Becomes true once an address is known, either from the stored location or from the address
     * picker. The ask button refuses to send while it is false.
     */
    private boolean selectAddress = false;
    /**
     * Top level of the category tree, parsed in callBack. The category picker's callback indexes
     * into it with the selected positions.
     */
    private List<ExpertTypeL4VO> oneList = new ArrayList<>();
    /**
     * Research directions of the currently chosen third-level category. It is refilled on every
     * category pick and handed to researchOptions each time the range row is opened.
     */
    private List<ExpertTypeL4VO.ResearchFieldTwoStagesBean.ResearchFieldThreeStageVosBean.ResearchDirectionVosBean> researchList = new ArrayList<>();
    private String address = "";
    private String maxTypeCode = "";                  //大分类
    private String minTypeCode = "";                  //小分类
    private String researchCode = "";                   //研究方向编码
    /**
     * Category path joined with "-", for example "A-B-C". sendMsg uses whether it is empty to
     * choose the wording of the message.
     */
    private String typeName = "";
    private String rangeName = "";
    private String keyWord = "";        //用户发送信息时的文本内容
    private String orderNo = "";   //付费问答时需要的订单号
    /**
     * Uploaded file names, each followed by a comma, rebuilt on every send. For example, slots
     * {"a", "", "b", ""} give "a,b,".
     */
    private String imgs = "";
    private int imgIndex = -1;
    private SimpleDraweeView[] sdvArray = new SimpleDraweeView[4];
    private List<String> imgList = new ArrayList<>();
    /**
     * Uploaded file name for each slot, with "" meaning the slot is empty. selectImage uses this
     * to decide between picking a new image and offering to delete the current one.
     */
    private String[] imgArray = new String[]{"", "", "", ""};
    /**
     * The slot that the current pick, upload or delete acts on. Because the upload reply arrives
     * later and reads this field, the result lands in whichever slot was tapped last.
     */
    private int select = 0;         //选择的图片
    private String content = "";        //sendMulti() --->发送请求用的参数


    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_consult_issue_v2);
        setTitle("咨询问题");
    }

    @Override
    public void initMember() {
        // The "single" extra means the question goes to one expert. The category and range rows
        // are hidden because that path never sends their codes.
        if (getIntent().hasExtra("single")) {
            consultIssueLayoutType.setVisibility(View.GONE);
            consultIssueLayoutRange.setVisibility(View.GONE);
            expertVO = (ExpertNewVO) getIntent().getSerializableExtra("single");
            // orderNo is taken from the expert only when the fee flag is "1". Otherwise it stays
            // "" and sendMsg still posts it.
            if ("1".equals(expertVO.getConsultIsFee())) {
                orderNo = expertVO.getOrderNo();
            }
        } else {
            // Group mode requests the category tree with argument "0". The reply reaches callBack
            // through the MSG_EXPERT_TYPE_CHAT_SUCCESS case.
            BusinessExpert.expertTypeChat(this, "0", mHandler);
            setRightText("历史提问");
        }

        //如果手机定位到了地址，则显示出来
        if (!StringUtil.isStrEmpty(LocationXML.getLocationAddress(this))) {
            // Pre-filling from the stored location also counts as choosing an address, so the user
            // can send without opening the address picker.
            address = LocationXML.getLocationAddress(this);
            consultIssueTvAddress.setText(address);
            selectAddress = true;
        }


        // ImagePicker is a shared singleton, so these settings apply to every later
        // ImageGridActivity launched from here. With multi mode off, each pick returns one image,
        // which matches one slot.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //不显示拍照按钮
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);                           //不允许裁剪（单选才有效）

        // Maps slot indices 0 to 3 onto their views. The upload handler and the delete dialog
        // reach the right view through sdvArray[select].
        sdvArray[0] = sdvImg0;
        sdvArray[1] = sdvImg1;
        sdvArray[2] = sdvImg2;
        sdvArray[3] = sdvImg3;
    }

    @Override
    public void addListener() {
        // Each slot listener passes a fixed index, so selectImage knows which imgArray entry and
        // which view to use.
        sdvImg0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(0);
            }
        });

        sdvImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(1);
            }
        });

        sdvImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(2);
            }
        });

        sdvImg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(3);
            }
        });
    }

    private void selectImage(int i) {
        // The slot is stored before either branch because the gallery result and the dialog
        // callback both finish later and read select, not i.
        select = i;

        // An empty slot opens the image grid for a new pick; a filled slot asks whether to delete
        // its image.
        if (StringUtil.isStrEmpty(imgArray[i])) {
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
                            // Deleting only clears the local name and resets the view to a bundled
                            // resource image; no server call is made. Since imgs is rebuilt from
                            // imgArray on each send, the image is simply left out of the next
                            // question.
                            imgArray[select] = "";
                            Uri resourceUri = Uri.parse("res://com.zalneno.bigdata/2131231673");
                            sdvArray[select].setImageURI(resourceUri);
                        }
                    }).show();
        }
    }

    @Override
    public void setHandler() {
        // The Handler uses the creating thread's looper. The business and upload helpers post
        // their results to it with the message codes handled below.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case MSG.MSG_EXPERT_TYPE_CHAT_SUCCESS:
                        // A successful category request goes straight to callBack, which parses
                        // the tree and builds both pickers.
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_EXPERT_TYPE_CHAT_FIELD:
                        showToast("" + msg.obj.toString());
                        break;
                    case MSG.MSG_SAVE_GROUP_MSG_SUCCESS:
                        // The dialog cannot be cancelled or dismissed by an outside touch, so the
                        // user can leave it only through the confirm button, which opens the group
                        // question history.
                        new MaterialDialog.Builder(activity)
                                .title("提示")
                                .content("快速提问成功，等待专家回复。")
                                .positiveText("确定")
                                .cancelable(false)
                                .canceledOnTouchOutside(false)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        GotoUtil.gotoActivity(activity, MassHistoryListActivity.class, true);
                                    }
                                }).show();
                        break;
                    case MSG.MSG_SAVE_GROUP_MSG_FIELD:
                        dismissDialog();
                        showToast(msg.obj.toString() + "");
                        break;

                    case MSG_S_0:
                        // The reply's "consultSessionInfo" object is parsed before the dialog is
                        // shown, so the confirm button can open that consultation's detail screen
                        // with it.
                        final MainCosultVO vo = FastJsonUtil.getBean(msg.obj.toString(), "consultSessionInfo", MainCosultVO.class);
                        new MaterialDialog.Builder(activity)
                                .title("提示")
                                .content("发送成功！")
                                .positiveText("确定")
                                .cancelable(false)
                                .canceledOnTouchOutside(false)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        GotoUtil.gotoActivity(activity, ConsultDetailActivity.class, true, "vo", vo);
                                    }
                                }).show();
                        break;
                    case MSG_F_0:
                        showToast("" + msg.obj.toString());
                        break;
                    case 10123:
                        PersonalInfoXML.setAddress(activity, address);
                        break;
                    case 100124:
                        showToast("" + msg.obj.toString());
                        break;
                    case MSG.MSG_FILE_UPLOAD_SUCCESS:
                        dismissDialog();
                        // The upload reply's "fileStorage" name is stored in the slot held by
                        // select and shown as its thumbnail. If nothing parses, the slot stays
                        // empty and the progress dialog has already been dismissed.
                        FileVO fileVO = FastJsonUtil.getBean(msg.obj.toString(), "fileStorage", FileVO.class);
                        if (fileVO != null) {
                            imgArray[select] = fileVO.getName();
                            setImageView(fileVO.getName());
                        }
                        break;
                    case MSG.MSG_FILE_UPLOAD_FIELD:
                        dismissDialog();
                        showToast("" + msg.obj.toString());
                        break;
                }
            }
        };
    }

    private void setImageView(String name) {
        // Loads the uploaded file by its server name into the view of the slot held by select.
        FrescoUtil.showImageSmall(name, sdvArray[select]);
    }

    @Override
    public void callBack(Object o) {

        // Builds the picker data as three parallel nested lists. twoList[i] holds the second level
        // under oneList[i], and threeList[i][j] holds the third level under the second-level item
        // at [i][j]. OptionsPickerView links the three columns by these positions.
        oneList = FastJsonUtil.getListBean(o.toString(), "typeList", ExpertTypeL4VO.class);

        List<List<ExpertTypeL4VO.ResearchFieldTwoStagesBean>> twoList = new ArrayList<>();
        List<List<List<ExpertTypeL4VO.ResearchFieldTwoStagesBean.ResearchFieldThreeStageVosBean>>> threeList = new ArrayList<>();

        // If the reply is empty or cannot be parsed, pvOptions stays null. Tapping the type row
        // then requests the tree again.
        if (oneList == null || oneList.size() == 0) {
            return;
        }
        for (int i = 0; i < oneList.size(); i++) {
            twoList.add(oneList.get(i).getResearchFieldTwoStages());
        }

        for (int i = 0; i < oneList.size(); i++) {
            List<List<ExpertTypeL4VO.ResearchFieldTwoStagesBean.ResearchFieldThreeStageVosBean>> temp2 = new ArrayList<>();
            for (int j = 0; j < oneList.get(i).getResearchFieldTwoStages().size(); j++) {
                List<ExpertTypeL4VO.ResearchFieldTwoStagesBean.ResearchFieldThreeStageVosBean> temp1 = oneList.get(i).getResearchFieldTwoStages().get(j).getResearchFieldThreeStageVos();
                temp2.add(temp1);
            }
            threeList.add(temp2);
        }


        // The three positions map back into oneList. For example, (1, 0, 2) reads oneList[1], that
        // entry's second-level item [0], and that item's third-level item [2]. maxTypeCode comes
        // from the first level and minTypeCode from the third; no second-level code is kept.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1 = oneList.get(options1).getPickerViewText();
                String opt2 = oneList.get(options1).getResearchFieldTwoStages().get(option2).getPickerViewText();
                String opt3 = oneList.get(options1).getResearchFieldTwoStages().get(option2).getResearchFieldThreeStageVos().get(options3).getPickerViewText();


                consultIssueTvType.setText(opt1 + "  " + opt2 + "  " + opt3);

                maxTypeCode = oneList.get(options1).getCode();     //所选的大分类(高级别)
                minTypeCode = oneList.get(options1).getResearchFieldTwoStages().get(option2).getResearchFieldThreeStageVos().get(options3).getCode();   //所选的小分类(低级别)


                typeName = opt1 + "-" + opt2 + "-" + opt3;      //所选分类的名称

                //每次分类改变都要清空“研究方向”信息
                consultIssueTvRange.setText("");
                researchList.clear();
                // researchList is refilled in place, so the research picker gets the new
                // directions the next time the range row is opened.
                researchList.addAll(oneList.get(options1).getResearchFieldTwoStages().get(option2).getResearchFieldThreeStageVos().get(options3).getResearchDirectionVos());
            }
        }).setSubmitText("确定").setCancelText("取消").setTitleText("作物种类").setSubCalSize(16).setLineSpacingMultiplier(1.7f)
                .setDividerColor(getResources().getColor(R.color.app_color)).setTextColorCenter(Color.BLACK).setContentTextSize(18).setSelectOptions(0, 0).build();

        // The picker shows nothing until this call supplies all three levels.
        pvOptions.setPicker(oneList, twoList, threeList);


        // researchOptions is built here without data. onViewClicked supplies researchList each
        // time the range row is opened, because that list changes with every category pick.
        researchOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //只用到第一级的选中位置
                researchCode = researchList.get(options1).getCode();    //所选的研究方向的编码

                String opt = researchList.get(options1).getName();
                consultIssueTvRange.setText(opt);
            }
        }).setSubmitText("确定").setCancelText("取消").setTitleText("咨询范围").setSubCalSize(16).setLineSpacingMultiplier(1.7f)
                .setDividerColor(getResources().getColor(R.color.app_color)).setTextColorCenter(Color.BLACK).setContentTextSize(18).setSelectOptions(0, 0).build();
    }


    @Override
    public void rightOnClick() {
        GotoUtil.gotoActivity(activity, MassHistoryListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated view binder, which fills the view fields and attaches the row and
        // button click listeners.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //1004 为图片选择器返回选中图片时的结果码
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            // Because multi mode is off, only the first returned image is used. The progress
            // dialog shown here is closed by either the upload success case or the upload failure
            // case in the handler.
            if (requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    showDialog("正在上传图片...");
                    BusinessFile.imageCompressAndUpload(this, images.get(0).path, mHandler);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears optionTag, which the type row sets while it re-requests the category tree.
        optionTag = false;

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.consult_issue_layout_address:
                showAddressPicker();
                break;
            case R.id.consult_issue_layout_type:
                // pvOptions exists only after callBack has parsed a non-empty tree. Otherwise this
                // tap re-requests the tree, and the user has to tap again once the reply has
                // arrived.
                if (pvOptions != null) {
                    pvOptions.show();
                } else {
                    showToast("正在获取作物种类");
                    optionTag = true;
                    BusinessExpert.expertTypeChat(activity, "0", mHandler);
                }
                break;
            case R.id.consult_issue_layout_range:
                // The range row requires a chosen category, because researchList is only filled by
                // a category pick.
                if (StringUtil.isStrEmpty(consultIssueTvType.getText().toString())) {
                    showToast("请选择作物种类作物种类");
                    return;
                }
                // The data is reset on every open so the picker shows the directions of the latest
                // category.
                researchOptions.setPicker(researchList);
                researchOptions.show();
                break;
            case R.id.consult_issue_btn_ask:

                String issue = consultIssueEtIssue.getText().toString();

                // Checks run in this order: address, then the category (group mode only), then
                // non-empty question text. The first failure shows a toast and stops the send.
                if (!selectAddress) {
                    showToast("请选择所在区域！");
                    return;
                }

                if (!getIntent().hasExtra("single")) {    //群发时必须选择作物种类
                    if (StringUtil.isStrEmpty(consultIssueTvType.getText().toString())) {
                        showToast("请选择作物种类！");
                        return;
                    }
                }
                if (StringUtil.isStrEmpty(issue)) {
                    showToast("请输入描述问题!");
                    return;
                }

                // imgs is cleared before joining, so repeated presses do not append the same names
                // twice.
                imgs = "";
                for (String img : imgArray) {
                    if (!StringUtil.isStrEmpty(img)) {
                        imgs += img+",";
                    }
                }


                if (getIntent().hasExtra("single")) {
                    sendMsg(issue);
                } else {
                    sendMulti();
                }
                break;
        }
    }

    /**
     * 群发--用户提问
     */
    private void sendMulti() {
        // The region is put into the message text itself, while the category and research codes
        // are sent as separate values. The reply arrives as MSG_SAVE_GROUP_MSG_SUCCESS or
        // MSG_SAVE_GROUP_MSG_FIELD.
        content = "您好，我是来自" + address + "的用户，我遇到的问题是：" + consultIssueEtIssue.getText().toString();

        BusinessExpert.saveGroupMsg(this, minTypeCode, researchCode, content, imgs, mHandler);
        // Records a user-behaviour entry of type "3" with the chosen third-level category code.
        BusinessAccount.saveUserBehaviorByMobile(this, "3", minTypeCode, mHandler);
    }

    /**
     * 单发信息
     */
    private void sendMsg(String issue) {
        // The wording depends on which of address and typeName are non-empty. For example, address
        // "X" with an empty typeName gives the second form. In single mode the category row is
        // hidden, so typeName normally stays empty.
        if (StringUtil.isStrEmpty(address) && StringUtil.isStrEmpty(typeName)) {
            keyWord = String.format("您好，我遇到的问题是：%s", issue);
        } else if (!StringUtil.isStrEmpty(address) && StringUtil.isStrEmpty(typeName)) {
            keyWord = String.format("您好，我是来自%s的用户，我遇到的问题是：%s", address, issue);
        } else if (!StringUtil.isStrEmpty(address) && !StringUtil.isStrEmpty(typeName)) {
            keyWord = String.format("您好，我是来自%s的用户，作物分类为%s，我遇到的问题是：%s", address, typeName, issue);
        } else {
            keyWord = String.format("您好，我是来自%s的用户，作物分类为%s，我遇到的问题是：%s", address, typeName, issue);
        }


        // The expert id, the order number (which may be ""), the composed text and the joined
        // image names are posted. The reply is handled by the MSG_S_0 and MSG_F_0 cases.
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(activity));
        params.put("orderNo", orderNo);
        params.put("content", keyWord);
        params.put("imgId", imgs);
        params.put("expertId", expertVO.getId());

        OkHttpUtil.post(activity, "https://api.consult.example/agsrv/expertconsultpay/consultQuestion",
                "正在发送...", params, mHandler, MSG_S_0, MSG_F_0);

        // Records a user-behaviour entry of type "2" with the expert's id.
        BusinessAccount.saveUserBehaviorByMobile(this, "2", expertVO.getId(), mHandler);
    }

    private void showAddressPicker() {
        final BottomDialog bottomDialog = new BottomDialog(activity);
        bottomDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {

                String p_code = province.province_code;
                // city may be null, so c_code defaults to "". In that case the city-code
                // comparison below does not match.
                String c_code = "";
                if (city != null) {
                    c_code = city.city_code;
                }
                // For these province codes, and for one city code under 460000, the city name is
                // left out, giving "province county". Every other region gives "province city
                // county". A missing part becomes an empty string, for example a null county
                // leaves a trailing space.
                if (p_code.equals("110000") || p_code.equals("120000") || p_code.equals("310000") || p_code.equals("500000") || (p_code.equals("460000") && c_code.equals("469000"))) {
                    //北京  天津  上海  重庆  海南(市或县)
                    address = String.format("%s %s", province.province_name, county != null ? county.county_name : "");
                } else {
                    address = String.format("%s %s %s", province.province_name, city != null ? city.city_name : "", county != null ? county.county_name : "");
                }

                consultIssueTvAddress.setText(address);

                // Marks the address as chosen, which the ask button requires before it will send.
                selectAddress = true;

                // The dialog is dismissed inside the listener, so it closes only after a full
                // selection has been made.
                bottomDialog.dismiss();
            }
        });

        bottomDialog.show();
    }

}
