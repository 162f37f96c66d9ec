/*
 * Collects an expert's profile and submits it as one 20-slot string array: name, sex, title,
 * region, organization, field of expertise, document numbers, free text and three photos. Each row
 * click goes through onViewClicked. It then opens a picker built here, starts an edit or area
 * screen under request code 99, or starts an image picker under code 100. Replies arrive in
 * onActivityResult or in mHandler, which stores msg.what in msgWhat before calling callBack so
 * that callBack knows which reply it holds. Chosen values wait in private string fields and are
 * copied into value only at submit, after validation. When the screen is opened with the
 * "AuditStateActivity" extra, fields and views are first filled from ExpertInfoXML.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.api.BusinessExpert;
import com.zalneno.bigdata.api.BusinessFile;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ExpertClassificationVO;
import com.zalneno.bigdata.entity.ExpertTitleVO;
import com.zalneno.bigdata.entity.FileVO;
import com.zalneno.bigdata.entity.OrganizationVO;
import com.zalneno.bigdata.loader.GlideImageLoader;
import com.zalneno.bigdata.toolkit.ActivityTaskManager;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.ExpertInfoXML;
import com.zalneno.bigdata.xml.UserXML;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;
import java.util.List;

public class SaveExpertInfoActivity extends BaseActivity{
	
	/**
	 * These views are assigned by the binder and stay null until ButterKnife.bind(this) has run.
	 */
	SimpleDraweeView ivExpertAvatar;
	TextView tvExpertTrueName;
	TextView tvExpertSex;
	TextView tvExpertTitle;
	TextView tvExpertCompany;
	TextView tvExpertAddress;
	TextView tvExpertAddressDetail;
	TextView tvExpertTitleNumber;
	SimpleDraweeView ivExpertTitlePhoto;
	TextView tvExpertIdNumber;
	SimpleDraweeView ivExpertIdPhoto;
	TextView tvExpertAchievement;
	TextView tvExpertIntro;
	TextView tvExpertArea;
	TextView tvExpertCompanyOther;
	RelativeLayout rlExpertCompanyOther;

	/**
	 * Code of the last handled message. callBack gets no code of its own and branches on this, so
	 * the handler sets it before calling callBack.
	 */
	private int msgWhat;
	/**
	 * Request code for the image picker. Edit and area screens use 99, and onActivityResult tells
	 * the two apart by this code together with the result code.
	 */
	public static final int REQUEST_CODE_SELECT = 100;
	private OptionsPickerView pvSex;
	private OptionsPickerView pvOrganization;
	private OptionsPickerView pvExpertTitle;
	private ArrayList<ImageItem> selectedImageList = new ArrayList<>(); //图片信息对象
	private String filePath = ""; //图片路径
	/**
	 * Which image the pending upload belongs to: 0 avatar, 1 title certificate photo, 2 ID photo,
	 * -1 before any pick. selectImage sets it and callBack reads it when the upload reply arrives,
	 * so it always refers to the latest pick.
	 */
	private int fileType = -1;
	private List<String> sexVOList = new ArrayList<>();
	private List<ExpertTitleVO> expertTitleVOList = new ArrayList<>();
	private List<ExpertClassificationVO> expertClassificationVOList = new ArrayList<ExpertClassificationVO>();
	/**
	 * Submission payload with fixed positions. submitValue writes indexes 0 to 19, matching the
	 * length of 20.
	 */
	private String value[] = new String[20];
	/**
	 * photo, expertTitleImage and idCardImage hold the file names returned by uploads; the local
	 * path of a pick is kept only in filePath.
	 */
	private String photo = "";
	private String trueName = "";
	private String sex = "";
	private String expertTitleId = "";
	private String addressDetail = "";
	private String titleNumber = "";
	private String expertTitleImage = "";
	private String idCardNo = "";
	private String idCardImage = "";
	private String achievement = "";
	private String intro = "";
	private String provinceCode = "";
	private String cityCode = "";
	private String countyCode = "";
	private String expertAreaTypeCode = ""; //领域：第一级
	private String expertAreaDirectionCode = ""; //领域：第二级
	private String organizationId = ""; //工作单位Id
	private String otherAddress = ""; //工作单位：其他
	
	/**
	* 设置界面布局
	*/
	@Override
	public void setLayout() {
		setContentLayout(R.layout.activity_save_expert_info);
		setTitle("专家信息");
	}

	/**
	* 初始化成员变量
	*/
	@Override
	public void initMember() {
		// The organization request goes out first. Its reply builds pvOrganization in the handler,
		// and until then a tap on the company row does nothing.
		BusinessAccount.organizationList(this, mHandler);
		// Prefill happens only when this extra is present; otherwise every field keeps its
		// empty-string start.
		if(getIntent().hasExtra("AuditStateActivity")) {
			setValueXML();
		}
		initValue();
		initSexData();
	}

	/**
	 * Copies stored values into the private fields used at submit and into the views. Display
	 * texts such as title name, address, organization name and classification are read separately,
	 * because the fields keep only codes.
	 */
	private void setValueXML() {
		photo = ExpertInfoXML.getPhoto(this);
		trueName = ExpertInfoXML.getExpertName(this);
		sex = ExpertInfoXML.getExpertSex(this);
		expertTitleId = ExpertInfoXML.getExpertTitleCode(this);
		provinceCode = ExpertInfoXML.getProvinceCode(this);
		cityCode = ExpertInfoXML.getCityCode(this);
		countyCode = ExpertInfoXML.getCountyCode(this);
		addressDetail = ExpertInfoXML.getAddressDetail(this);
		titleNumber = ExpertInfoXML.getExpertTitleNum(this);
		expertTitleImage = ExpertInfoXML.getExpertTitleImage(this);
		idCardNo = ExpertInfoXML.getIdCardNum(this);
		idCardImage = ExpertInfoXML.getIdCardImage(this);
		achievement = ExpertInfoXML.getAchievement(this);
		intro = ExpertInfoXML.getExpertIntroduce(this);
		expertAreaTypeCode = ExpertInfoXML.getExpertAreaType(this);
		expertAreaDirectionCode = ExpertInfoXML.getExpertAreaDirection(this);
		organizationId = ExpertInfoXML.getOrganizationID(this);
		otherAddress = ExpertInfoXML.getOtherAddress(this);
		FrescoUtil.showImageSmall(photo, ivExpertAvatar);
		tvExpertTrueName.setText(trueName);
		tvExpertSex.setText(sex);
		tvExpertTitle.setText(ExpertInfoXML.getExpertTitleName(this));
		tvExpertAddress.setText(ExpertInfoXML.getAddress(this));
		tvExpertAddressDetail.setText(addressDetail);
		tvExpertIdNumber.setText(ExpertInfoXML.getIdCardNum(this));
		tvExpertTitleNumber.setText(titleNumber);
		FrescoUtil.showImageSmall(expertTitleImage, ivExpertTitlePhoto);
		FrescoUtil.showImageSmall(idCardImage, ivExpertIdPhoto);
		tvExpertAchievement.setText(achievement);
		tvExpertIntro.setText(intro);
		tvExpertArea.setText(ExpertInfoXML.getExpertClassification(this));
		tvExpertCompany.setText(ExpertInfoXML.getOrganizationName(this));
		// The "other" organization entry needs a typed name, so its free-text row is revealed
		// together with the stored text.
		if (ExpertInfoXML.getOrganizationName(this).equals("其他")) {
			rlExpertCompanyOther.setVisibility(View.VISIBLE);
			tvExpertCompanyOther.setText(otherAddress);
		}

	}

	/**
	 * The listener captures list, so options1 indexes the same list the picker shows.
	 */
	private void initOrganization(final List<OrganizationVO> list) {
		pvOrganization = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				String select = list.get(options1).getPickerViewText();
				tvExpertCompany.setText(select);
				organizationId = list.get(options1).getId();
				// Changing organization discards any earlier typed name, on screen and in
				// ExpertInfoXML. submitValue reads slot 19 from tvExpertCompanyOther, so clearing
				// the view keeps an old name from being sent with a new organization.
				otherAddress = "";
				tvExpertCompanyOther.setText(otherAddress);
				ExpertInfoXML.setOtherAddress(SaveExpertInfoActivity.this, otherAddress);
				// Example: picking "其他" shows the free-text row, and picking any other name
				// afterwards hides it again.
				if (select.equals("其他")) {
					rlExpertCompanyOther.setVisibility(View.VISIBLE);
				} else {
					rlExpertCompanyOther.setVisibility(View.GONE);
				}
			}
		})
		.setSubCalSize(16)
		.setLineSpacingMultiplier(1.5f)
		.setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
		.setTextColorCenter(Color.BLACK)
		.setContentTextSize(18)
		.setSelectOptions(0)
				.build();
		pvOrganization.setPicker(list);
	}

	private void initValue() {
		// Gives every slot of value a non-null starting string.
		for(int i = 0; i< value.length; i++) {
			value[i] = "";
		}
	}

	/**
	* 添加监听器
	*/
	@Override
	public void addListener() {

	}

	/**
	* 设置Handler
	*/
	@Override
	public void setHandler() {
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Every handled message ends a request that may have shown a progress dialog, so
				// the dialog is closed first whatever the outcome.
				dismissDialog ();
				msgWhat = msg.what;
				switch (msgWhat) {
					case MSG.MSG_FILE_UPLOAD_SUCCESS:
						callBack(msg.obj);
						break;
					case MSG.MSG_FILE_UPLOAD_FIELD:
						showToast(msg.obj.toString());
						break;
					case MSG.MSG_ORGANIZATION_LIST_SUCCESS: //工作单位列表
						// The organization array sits under the key "list". A null parse leaves
						// pvOrganization unbuilt, so the company row stays inert.
						List<OrganizationVO> organizationVOList = FastJsonUtil.getListBean(msg.obj.toString(), "list", OrganizationVO.class);
						if (organizationVOList != null) {
							initOrganization(organizationVOList);
						}
						break;
					case MSG.MSG_SAVE_EXPERT_INFO_SUCCESS:
						showToast("提交成功");
						// On success the code records today's date and login status "1" and closes
						// the register and login screens. It opens MainActivity only if it is not
						// already running, then finishes.
						UserXML.setTodayLogin(SaveExpertInfoActivity.this, DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD)); //记录登录时间
						UserXML.setLoginStatus(SaveExpertInfoActivity.this, "1");
						ActivityTaskManager.getInstance().closeActivity(RegisterActivity.class);
						ActivityTaskManager.getInstance().closeActivity(LoginActivity.class);
						if (!ActivityTaskManager.getInstance().hasActivity(MainActivity.class)) {
							GotoUtil.gotoActivity(SaveExpertInfoActivity.this, MainActivity.class);
						}
						finish();
						break;
					case MSG.MSG_SAVE_EXPERT_INFO_FIELD:
						showToast(msg.obj.toString());
						break;
					case MSG.MSG_EXPERT_TITLE_LIST_SUCCESS: //专家职称列表
						callBack(msg.obj);
						break;
					case MSG.MSG_EXPERT_TITLE_LIST_FIELD:
						showToast(msg.obj.toString());
						break;
					default:
						break;
				}
			}
		};
	}
	
	/**
	* 设置接口返回值
	*
	* @param object 返回数据
	*/
	@Override
	public void callBack(Object object) {
		switch (msgWhat) {
			case MSG.MSG_EXPERT_TITLE_LIST_SUCCESS:
				// Titles are parsed from "titleList". The picker is built from the new list and
				// shown at once, so the tap that triggered the request ends with the picker open;
				// an empty or unparsable reply only shows a toast.
				expertTitleVOList = FastJsonUtil.getListBean(object.toString(), "titleList", ExpertTitleVO.class);
				if (expertTitleVOList != null && expertTitleVOList.size() > 0) {
					initExpertTitleData();
					pvExpertTitle.show();
				} else {
					showToast("获取专家职称失败");
				}
				break;
			case MSG.MSG_FILE_UPLOAD_SUCCESS: //图片上传返回
				// The file record is read from body.fileStorage. If it is missing, nothing changes
				// and the earlier image stays.
				FileVO fileVO = FastJsonUtil.getBean(object.toString(), "body", "fileStorage", FileVO.class);
				if (fileVO == null) {
					return;
				}
				// fileType chooses which field and preview receive the uploaded name; -1 matches
				// no case and is ignored.
				switch (fileType) {
					case 0:
						photo = fileVO.getName();
						FrescoUtil.showImageSmall(photo, ivExpertAvatar);
						break;
					case 1:
						expertTitleImage = fileVO.getName();
						FrescoUtil.showImageSmall(expertTitleImage, ivExpertTitlePhoto);
						break;
					case 2:
						idCardImage = fileVO.getName();
						FrescoUtil.showImageSmall(idCardImage, ivExpertIdPhoto);
						break;
					default:
						break;
				}
				break;
		}
	}

	@Override
	public void rightOnClick() {
		
	}

	private void initExpertTitleData() {
		//选项选择器
		pvExpertTitle = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				// The title text is only shown; expertTitleId is what gets submitted.
				String select = expertTitleVOList.get(options1).getPickerViewText();
				tvExpertTitle.setText(select);
				expertTitleId = expertTitleVOList.get(options1).getId();
			}
		})
		.setSubCalSize(16)
		.setLineSpacingMultiplier(1.5f)
		.setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
		.setTextColorCenter(Color.BLACK)
		.setContentTextSize(18)
		.setSelectOptions(0)
		.build();
		pvExpertTitle.setPicker(expertTitleVOList);
	}

	/**
	 * Called once from initMember. A second call would append both options again and double the
	 * picker entries.
	 */
	private void initSexData() {
		//添加数据
		sexVOList.add("男");
		sexVOList.add("女");
		//选项选择器
		pvSex = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				String select = sexVOList.get(options1);
				tvExpertSex.setText(select);
				// sex stores the displayed text itself, not a code.
				sex = select;
			}
		})
		.setSubCalSize(16)
		.setLineSpacingMultiplier(1.5f)
		.setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
		.setTextColorCenter(Color.BLACK)
		.setContentTextSize(18)
		.setSelectOptions(0)
		.build();
		pvSex.setPicker(sexVOList);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the view fields from the content view; before this they are null.
		ButterKnife.bind(this);
	}

	/**
	 * ImagePicker is a shared instance, so every setting is reapplied on each call. Avatars get a
	 * 380x380 crop frame saved as a 400x400 image, and the other two photos are taken uncropped.
	 * The choice is limited to one image.
	 */
	private void selectImage(int type) {
		fileType = type;
		ImagePicker imagePicker = ImagePicker.getInstance();
		imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
		imagePicker.setShowCamera(true);                      //显示拍照按钮
		imagePicker.setSelectLimit(1);              //选中数量限制
		imagePicker.setMultiMode(false);                      //单选
		if (type == 0) {
			imagePicker.setCrop(true);                        // 允许裁剪
			imagePicker.setSaveRectangle(true);               //是否按矩形区域保存
			imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
			imagePicker.setFocusWidth(380);                   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
			imagePicker.setFocusHeight(380);                  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
			imagePicker.setOutPutX(400);                      //保存文件的宽度。单位像素
			imagePicker.setOutPutY(400);                      //保存文件的高度。单位像素
		} else {
			imagePicker.setCrop(false);  // 不裁剪
		}
		Intent intent = new Intent(this, ImageGridActivity.class);
		startActivityForResult(intent, REQUEST_CODE_SELECT);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The edit and area screens both reply under 99 with a "type" extra that names the field
		// to update; text edits return the new value under "edit".
		if (resultCode == RESULT_OK && data != null && requestCode == 99) {
			String type = data.getStringExtra("type");
			switch (type) {
				case "trueName":
					trueName = data.getStringExtra("edit");
					tvExpertTrueName.setText(trueName);
					break;
				case "addressDetail":
					addressDetail = data.getStringExtra("edit");
					tvExpertAddressDetail.setText(addressDetail);
					break;
				case "titleNumber":
					titleNumber = data.getStringExtra("edit");
					tvExpertTitleNumber.setText(titleNumber);
					break;
				case "idCardNo":
					idCardNo = data.getStringExtra("edit");
					tvExpertIdNumber.setText(idCardNo);
					break;
				case "achievement":
					achievement = data.getStringExtra("edit");
					tvExpertAchievement.setText(achievement);
					break;
				case "intro":
					intro = data.getStringExtra("edit");
					tvExpertIntro.setText(intro);
					break;
				case "area":
					// The area screen returns both level codes plus the label to show, so no
					// lookup is needed here.
					expertAreaTypeCode = data.getStringExtra("expertAreaTypeCode"); //领域：第一级
					expertAreaDirectionCode = data.getStringExtra("expertAreaDirectionCode"); //领域：第二级
					tvExpertArea.setText(data.getStringExtra("tvExpertArea"));
					break;
				case "company":
					otherAddress = data.getStringExtra("edit");
					tvExpertCompanyOther.setText(otherAddress);
					break;
				default:
					break;
			}
		} else if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == REQUEST_CODE_SELECT) {
			// The dialog stays up until the upload reply reaches mHandler, which dismisses it.
			showDialog("上传中,请稍候!");
			ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
			// Only one image can be picked, so the first item is the whole selection. The upload
			// reply comes back as MSG_FILE_UPLOAD_SUCCESS and is routed by fileType.
			filePath = images.get(0).path;
			selectedImageList.addAll(images);
			BusinessFile.imageCompressAndUpload(SaveExpertInfoActivity.this, filePath, mHandler);
		}
	}

	/**
	 * Sends the current value as "content" so the editor starts from it. The editor has to return
	 * the same "type" for onActivityResult to update the right field.
	 */
	private void gotoEditActivity(String type, String content) {
		Intent intentEdit = new Intent(this, EditExpertInfoActivity.class);
		intentEdit.putExtra("type", type);
		intentEdit.putExtra("content", content);
		startActivityForResult(intentEdit, 99);
	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_expert_submit:
				submitValue();
				break;
			case R.id.rl_expert_true_name:
				gotoEditActivity("trueName", trueName);
				break;
			case R.id.rl_expert_sex:
				pvSex.show();
				break;
			case R.id.rl_expert_title:
				// Titles are fetched on first use rather than at start-up.
				getExpertTitle();
				break;
			case R.id.rl_expert_company:
				// The organization picker exists only after the list reply arrives, so earlier
				// taps are ignored.
				if (pvOrganization != null) {
					pvOrganization.show();
				}
				break;
			case R.id.rl_expert_company_other:
				gotoEditActivity("company", otherAddress);
				break;
			case R.id.rl_expert_address:
				showAddressPicker();
				break;
			case R.id.rl_expert_address_detail:
				gotoEditActivity("addressDetail", addressDetail);
				break;
			case R.id.rl_expert_title_number:
				gotoEditActivity("titleNumber", titleNumber);
				break;
			case R.id.rl_expert_title_photo:
				selectImage(1);
				break;
			case R.id.rl_expert_id_number:
				gotoEditActivity("idCardNo", idCardNo);
				break;
			case R.id.rl_expert_id_photo:
				selectImage(2);
				break;
			case R.id.rl_expert_avatar:
				selectImage(0);
				break;
			case R.id.rl_expert_achievement:
				gotoEditActivity("achievement", achievement);
				break;
			case R.id.rl_expert_intro:
				gotoEditActivity("intro", intro);
				break;
			case R.id.rl_expert_area: {
				Intent intentArea = new Intent(this, ExpertInfoAreaActivity.class);
				// Uses the same request code as the text editors; the returned "area" type keeps
				// the results apart.
				startActivityForResult(intentArea, 99);
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Province is always required, while city and county may be null. For example, choosing only a
	 * province stores empty city and county codes and shows the province name followed by two
	 * spaces, because the format keeps all three slots.
	 */
	private void showAddressPicker() {
		final BottomDialog bottomDialog = new BottomDialog(this);
		bottomDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
			@Override
			public void onAddressSelected(Province province, City city, County county, Street street) {
				provinceCode = province.province_code;
				cityCode = city != null ? city.city_code : "";
				countyCode = county != null ? county.county_code : "";
				tvExpertAddress.setText(String.format("%s %s %s", province.province_name, (city != null ? city.city_name : ""), (county != null ? county.county_name : "")));
				bottomDialog.dismiss();
			}
		});
		bottomDialog.show();
	}

	private void getExpertTitle() {
		// The first tap requests titles, and the picker opens from callBack. Later taps reuse the
		// cached list; an error reply leaves the list empty, so the next tap asks again.
		if (expertTitleVOList == null || expertTitleVOList.size() <= 0) {
			BusinessExpert.expertTitleList(this, mHandler);
		} else {
			pvExpertTitle.show();
		}
	}
	
	private void submitValue() {
		// All 20 slots are rewritten on every attempt: slot 1 is the logged-in user's id and slot
		// 5 is always empty.
		value[0] = photo;
		value[1] = UserXML.getUserId(this);
		value[2] = trueName;
		value[3] = sex;
		value[4] = expertTitleId;
		value[5] = "";
		value[6] = provinceCode;
		value[7] = cityCode;
		value[8] = countyCode;
		value[9] = addressDetail;
		value[10] = titleNumber;
		value[11] = expertTitleImage;
		value[12] = idCardNo;
		value[13] = idCardImage;
		value[14] = intro;
		value[15] = achievement;
		value[16] = expertAreaTypeCode;
		value[17] = expertAreaDirectionCode;
		value[18] = organizationId; //工作单位Id
		// Read from the view rather than otherAddress. Both are updated together by the editor
		// result and by organization changes.
		value[19] = tvExpertCompanyOther.getText().toString(); //工作单位：其他
		// Checks run in order: name, sex, title, province, first-level field, organization, then
		// the typed name when the organization is "其他". The first empty one shows a toast and
		// stops. City, county, numbers, photos, texts and the second-level field are optional.
		if (StringUtil.isStrEmpty(value[2])) {
			showToast("请填写真实姓名");
			return;
		}
		if (StringUtil.isStrEmpty(value[3])) {
			showToast("请选择性别");
			return;
		}
		if (StringUtil.isStrEmpty(value[4])) {
			showToast("请选择专家职称");
			return;
		}
		if (StringUtil.isStrEmpty(value[6])) {
			showToast("请填写工作区域");
			return;
		}
		if (StringUtil.isStrEmpty(value[16])) {
			showToast("请选择专家领域");
			return;
		}
		if (StringUtil.isStrEmpty(value[18])) {
			showToast("请选择工作单位");
			return;
		}
		if (tvExpertCompany.getText().toString().equals("其他") && StringUtil.isStrEmpty(value[19])) {
			showToast("请填写工作单位");
			return;
		}
		// The outcome arrives in mHandler as MSG_SAVE_EXPERT_INFO_SUCCESS or
		// MSG_SAVE_EXPERT_INFO_FIELD.
		BusinessExpert.saveExpertInfo(SaveExpertInfoActivity.this, value, mHandler);
	}
}
