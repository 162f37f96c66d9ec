package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.OptionsPickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.PlanProductVO;
import com.zalneno.bigdata.entity.SchemeListVO;
import com.zalneno.bigdata.loader.GlideImageLoader;
import com.lzy.imagepicker.ImagePicker;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Form for a farming record: weather, phenological phase, the phase's operation tags, and nine
 * sections to which chosen scheme rows are appended.
 */
public class AddFarmingRecordActivityV2 extends BaseActivity  {
	
	TagFlowLayout flowLayout;
	
	TextView tvWeather;
	TextView tvPhenological;

	LinearLayout layoutNongyao;
	LinearLayout layoutHuafei;
	LinearLayout layoutDapeng;
	LinearLayout layoutJxsb;
	LinearLayout layoutTrp;
	LinearLayout layoutDingzhi;
	LinearLayout layoutJsff;
	LinearLayout layoutCaishou;
	LinearLayout layoutJiagong;
	
	/**
	 * Starts empty and is swapped for the chosen phase's own list on each phase selection.
	 */
	private List<PlanProductVO.FarmOperationBean> farmList = new ArrayList<PlanProductVO.FarmOperationBean>();
	private TagAdapter<PlanProductVO.FarmOperationBean> tagAdapter;

	/**
	 * Temperature range label from the weather picker, "" until a choice is confirmed.
	 */
	private String weather = "";
	/**
	 * Weather condition from the second picker column, "" until a choice is confirmed.
	 */
	private String weatherDescribe = "";
	
	/**
	 * Id of the chosen phase, "" until a phase is picked.
	 */
	private String phId = "";
	private String phaseName = "";
	
	private List<String> listT = new ArrayList<>();
	private List<List<String>> listW = new ArrayList<>();
	/**
	 * Parallel to the phase picker's items: position i in the picker means whList.get(i).
	 */
	private List<PlanProductVO.ProductStandardBean.PhaseMsgInfosBean> whList = new ArrayList<>();
	/**
	 * Placeholder items for the phase and scheme pickers until real data is loaded. Nothing in
	 * this method adds to it.
	 */
	private List<String> emptyList = new ArrayList<>();
	
	private int select = 0;
	
	private OptionsPickerView pvWeather;
	private OptionsPickerView pvPhase;
	private OptionsPickerView pvNy;
	private OptionsPickerView pvHf;
	private OptionsPickerView pvDp;
	private OptionsPickerView pvJxsb;
	private OptionsPickerView pvTrp;
	private OptionsPickerView pvDz;
	private OptionsPickerView pvYm;
	private OptionsPickerView pvCs;
	private OptionsPickerView pvJg;
	
	/**
	 * Each list backs one scheme picker and is indexed by that picker's position: pesticide with
	 * pvNy, fertilizer with pvHf, manageItemsRows with pvDp, machineryEquipment with pvJxsb,
	 * inProduct with pvTrp, colonization with pvDz, technicalMethods with pvYm, harvestPackaging
	 * with pvCs, processedPackaging with pvJg.
	 */
	private List<SchemeListVO> fertilizerSchemeList = new ArrayList<>();
	private List<SchemeListVO> pesticideSchemeList = new ArrayList<>();
	private List<SchemeListVO> manageItemsRowsSchemeList = new ArrayList<>();
	private List<SchemeListVO> machineryEquipmentSchemeList = new ArrayList<>();
	private List<SchemeListVO> inProductSchemeList = new ArrayList<>();
	private List<SchemeListVO> technicalMethodsSchemeList = new ArrayList<>();
	private List<SchemeListVO> harvestPackagingSchemeList = new ArrayList<>();
	private List<SchemeListVO> processedPackagingSchemeList = new ArrayList<>();
	private List<SchemeListVO> colonizationSchemeList = new ArrayList<>();

	private ImagePicker imagePicker;
	
	/**
	 * Builds the image picker, the weather and phase pickers, the nine scheme pickers and the
	 * operation tag adapter. flowLayout, tvWeather, tvPhenological and the nine section layouts
	 * must already be bound, because setAdapter and the listeners use them.
	 */
	private void initOptPicker() {
		
		// getInstance returns a shared instance. Single selection, no crop and the camera entry
		// stay set on it until something else changes them.
		imagePicker = ImagePicker.getInstance();
		imagePicker.setImageLoader(new GlideImageLoader());
		imagePicker.setShowCamera(true);
		imagePicker.setCrop(false);
		imagePicker.setMultiMode(false);
		

		listT.add("低于0℃");
		listT.add("0-5℃");
		listT.add("5-10℃");
		listT.add("10-15℃");
		listT.add("15-20℃");
		listT.add("20-25℃");
		listT.add("25-30℃");
		listT.add("30-35℃");
		listT.add("高于35℃");
		
		List<String> tempList = new ArrayList<>();
		tempList.add("晴");
		tempList.add("多云");
		tempList.add("阴");
		tempList.add("雨");
		tempList.add("雪");
		tempList.add("阵雨");
		tempList.add("雷阵雨");
		tempList.add("雨夹雪");
		tempList.add("小雨");
		tempList.add("中雨");
		tempList.add("大雨");
		tempList.add("暴雨");
		tempList.add("冻雨");
		tempList.add("阵雪");
		tempList.add("小雪");
		tempList.add("中雪");
		tempList.add("大雪");
		tempList.add("暴雪");
		tempList.add("浮尘");
		tempList.add("扬沙");
		tempList.add("沙尘暴");
		tempList.add("雾");
		tempList.add("浓雾");
		tempList.add("霾");
		// every temperature range offers the same weather descriptions
		for (int i = 0; i < listT.size() ; i++) {
			// The same tempList object is added once per temperature range, so all nine
			// second-level lists are one list. Changing it for one range changes it for every
			// range.
			listW.add(tempList);
		}
		

		// setPicker pairs listT with listW by index, so listW needs exactly one entry per
		// temperature range. The loop above keeps the two sizes equal.
		pvWeather = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				String select = listT.get(options1) + " " + listW.get(options1).get(option2);
				// Worked example: options1 = 2 and option2 = 1 give weather "5-10℃",
				// weatherDescribe "多云" and the text "5-10℃ 多云".
				weather = listT.get(options1);
				weatherDescribe = listW.get(options1).get(option2);
				tvWeather.setText(select);
			}
		})
				.setSubCalSize(16)
				.setLineSpacingMultiplier(1.5f)
				.setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
				.setTextColorCenter(0xFF000000)
				.setContentTextSize(18)
				.setSelectOptions(0)
				.build();
		
		
		/* 动态添加数据 */
		pvWeather.setPicker(listT, listW);
		
		
		pvPhase = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				String select = whList.get(options1).getPhaseName();
				// options1 indexes whList directly. The phase picker must be reloaded with names
				// in whList's order whenever whList changes. While it holds only emptyList, no
				// position maps to a phase.
				phId = whList.get(options1).getId();
				phaseName = whList.get(options1).getPhaseName();
				tvPhenological.setText(select);
				// farmList is replaced by the chosen phase's own list rather than refilled, and
				// that list is handed to the adapter.
				farmList = whList.get(options1).getFarmOperation();
				// tagAdapter is only assigned at the end of this method. This listener relies on
				// that having run before a phase can be picked.
				tagAdapter.setData(farmList);
				// Called with no positions, so no operation tag stays selected from the previous
				// phase.
				tagAdapter.setSelectedList();
			}
		})
				.setSubCalSize(16)
				.setLineSpacingMultiplier(1.5f)
				.setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
				.setTextColorCenter(0xFF000000)
				.setContentTextSize(18)
				.setSelectOptions(0)
				.build();
		
		
		/* 动态添加数据 */
		pvPhase.setPicker(emptyList);
		
		
		pvNy = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(final int options1, int option2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				final String name = pesticideSchemeList.get(options1).getName();
				// options1 indexes pesticideSchemeList. The picker must be loaded with that list's
				// entries in the same order before it is shown. The same rule holds for every
				// scheme picker below, each with its own list.
				final String type = pesticideSchemeList.get(options1).getType();
				final String bzID = pesticideSchemeList.get(options1).getId();
				final String standard = pesticideSchemeList.get(options1).getSchemeStandard();
				// These values are final because the dialog callbacks capture them and run later,
				// after this listener has returned.
				new MaterialDialog.Builder(activity)
						.title("参考标准")
						.content(standard)
						.positiveText("已按标准执行")
						.negativeText("未按标准执行")
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								// Each answer appends a new row, and picking the same scheme again
								// adds a second one. Nothing here merges or removes rows. "YES" or
								// "NO" records whether the reference standard was followed.
								layoutNongyao.addView(newView(0, name, type, "YES", standard, bzID));
							}
						})
						.onNegative(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutNongyao.addView(newView(0, name, type, "NO", standard, bzID));
							}
						})
						.show();
			}
		})
				.setSubCalSize(16)
				.setLineSpacingMultiplier(1.5f)
				.setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
				.setTextColorCenter(0xFF000000)
				.setContentTextSize(18)
				.setSelectOptions(0)
				.build();
		
		
		/* 动态添加数据 */
		pvNy.setPicker(emptyList);
		
		
		pvHf = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(final int options1, int option2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				final String name = fertilizerSchemeList.get(options1).getName();
				final String type = fertilizerSchemeList.get(options1).getType();
				final String bzID = fertilizerSchemeList.get(options1).getId();
				final String standard = fertilizerSchemeList.get(options1).getSchemeStandard();
				new MaterialDialog.Builder(activity)
						.title("参考标准")
						.content(standard)
						.positiveText("已按标准执行")
						.negativeText("未按标准执行")
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutHuafei.addView(newView(1, name, type, "YES", standard, bzID));
							}
						})
						.onNegative(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutHuafei.addView(newView(1, name, type, "NO", standard, bzID));
							}
						})
						.show();
			}
		})
				.setSubCalSize(16)
				.setLineSpacingMultiplier(1.5f)
				.setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
				.setTextColorCenter(0xFF000000)
				.setContentTextSize(18)
				.setSelectOptions(0)
				.build();
		
		
		/* 动态添加数据 */
		pvHf.setPicker(emptyList);
		
		
		pvDp = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(final int options1, int option2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				final String name = manageItemsRowsSchemeList.get(options1).getName();
				final String type = manageItemsRowsSchemeList.get(options1).getType();
				final String bzID = manageItemsRowsSchemeList.get(options1).getId();
				final String standard = manageItemsRowsSchemeList.get(options1).getSchemeStandard();
				new MaterialDialog.Builder(activity)
						.title("参考标准")
						.content(standard)
						.positiveText("已按标准执行")
						.negativeText("未按标准执行")
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutDapeng.addView(newView(2, name, type, "YES", standard, bzID));
							}
						})
						.onNegative(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutDapeng.addView(newView(2, name, type, "NO", standard, bzID));
							}
						})
						.show();
			}
		})
				.setSubCalSize(16)
				.setLineSpacingMultiplier(1.5f)
				.setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
				.setTextColorCenter(0xFF000000)
				.setContentTextSize(18)
				.setSelectOptions(0)
				.build();
		
		
		/* 动态添加数据 */
		pvDp.setPicker(emptyList);
		
		
		pvJxsb = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(final int options1, int option2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				final String name = machineryEquipmentSchemeList.get(options1).getName();
				final String type = machineryEquipmentSchemeList.get(options1).getType();
				final String bzID = machineryEquipmentSchemeList.get(options1).getId();
				final String standard = machineryEquipmentSchemeList.get(options1).getSchemeStandard();
				new MaterialDialog.Builder(activity)
						.title("参考标准")
						.content(standard)
						.positiveText("已按标准执行")
						.negativeText("未按标准执行")
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutJxsb.addView(newView(3, name, type, "YES", standard, bzID));
							}
						})
						.onNegative(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutJxsb.addView(newView(3, name, type, "NO", standard, bzID));
							}
						})
						.show();
			}
		})
				.setSubCalSize(16)
				.setLineSpacingMultiplier(1.5f)
				.setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
				.setTextColorCenter(0xFF000000)
				.setContentTextSize(18)
				.setSelectOptions(0)
				.build();
		
		
		/* 动态添加数据 */
		pvJxsb.setPicker(emptyList);
		
		
		pvTrp = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(final int options1, int option2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				final String name = inProductSchemeList.get(options1).getName();
				final String type = inProductSchemeList.get(options1).getType();
				final String bzID = inProductSchemeList.get(options1).getId();
				final String standard = inProductSchemeList.get(options1).getSchemeStandard();
				new MaterialDialog.Builder(activity)
						.title("参考标准")
						.content(standard)
						.positiveText("已按标准执行")
						.negativeText("未按标准执行")
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutTrp.addView(newView(4, name, type, "YES", standard, bzID));
							}
						})
						.onNegative(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutTrp.addView(newView(4, name, type, "NO", standard, bzID));
							}
						})
						.show();
			}
		})
				.setSubCalSize(16)
				.setLineSpacingMultiplier(1.5f)
				.setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
				.setTextColorCenter(0xFF000000)
				.setContentTextSize(18)
				.setSelectOptions(0)
				.build();
		
		
		/* 动态添加数据 */
		pvTrp.setPicker(emptyList);
		
		
		pvDz = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(final int options1, int option2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				final String name = colonizationSchemeList.get(options1).getName();
				final String type = colonizationSchemeList.get(options1).getType();
				final String bzID = colonizationSchemeList.get(options1).getId();
				final String standard = colonizationSchemeList.get(options1).getSchemeStandard();
				new MaterialDialog.Builder(activity)
						.title("参考标准")
						.content(standard)
						.positiveText("已按标准执行")
						.negativeText("未按标准执行")
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								// The category code here is 8, although this section sits between
								// codes 4 and 5. Codes belong to categories, not to section order,
								// so keep each code paired with its own layout and list.
								layoutDingzhi.addView(newView(8, name, type, "YES", standard, bzID));
							}
						})
						.onNegative(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutDingzhi.addView(newView(8, name, type, "NO", standard, bzID));
							}
						})
						.show();
			}
		})
				.setSubCalSize(16)
				.setLineSpacingMultiplier(1.5f)
				.setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
				.setTextColorCenter(0xFF000000)
				.setContentTextSize(18)
				.setSelectOptions(0)
				.build();
		
		
		/* 动态添加数据 */
		pvDz.setPicker(emptyList);
		
		
		pvYm = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(final int options1, int option2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				final String name = technicalMethodsSchemeList.get(options1).getName();
				final String type = technicalMethodsSchemeList.get(options1).getType();
				final String bzID = technicalMethodsSchemeList.get(options1).getId();
				final String standard = technicalMethodsSchemeList.get(options1).getSchemeStandard();
				new MaterialDialog.Builder(activity)
						.title("参考标准")
						.content(standard)
						.positiveText("已按标准执行")
						.negativeText("未按标准执行")
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutJsff.addView(newView(5, name, type, "YES", standard, bzID));
							}
						})
						.onNegative(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutJsff.addView(newView(5, name, type, "NO", standard, bzID));
							}
						})
						.show();
			}
		})
				.setSubCalSize(16)
				.setLineSpacingMultiplier(1.5f)
				.setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
				.setTextColorCenter(0xFF000000)
				.setContentTextSize(18)
				.setSelectOptions(0)
				.build();
		
		
		/* 动态添加数据 */
		pvYm.setPicker(emptyList);
		
		
		pvCs = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(final int options1, int option2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				final String name = harvestPackagingSchemeList.get(options1).getName();
				final String type = harvestPackagingSchemeList.get(options1).getType();
				final String bzID = harvestPackagingSchemeList.get(options1).getId();
				final String standard = harvestPackagingSchemeList.get(options1).getSchemeStandard();
				new MaterialDialog.Builder(activity)
						.title("参考标准")
						.content(standard)
						.positiveText("已按标准执行")
						.negativeText("未按标准执行")
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutCaishou.addView(newView(6, name, type, "YES", standard, bzID));
							}
						})
						.onNegative(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutCaishou.addView(newView(6, name, type, "NO", standard, bzID));
							}
						})
						.show();
			}
		})
				.setSubCalSize(16)
				.setLineSpacingMultiplier(1.5f)
				.setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
				.setTextColorCenter(0xFF000000)
				.setContentTextSize(18)
				.setSelectOptions(0)
				.build();
		
		
		/* 动态添加数据 */
		pvCs.setPicker(emptyList);
		
		
		pvJg = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(final int options1, int option2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				final String name = processedPackagingSchemeList.get(options1).getName();
				final String type = processedPackagingSchemeList.get(options1).getType();
				final String bzID = processedPackagingSchemeList.get(options1).getId();
				final String standard = processedPackagingSchemeList.get(options1).getSchemeStandard();
				new MaterialDialog.Builder(activity)
						.title("参考标准")
						.content(standard)
						.positiveText("已按标准执行")
						.negativeText("未按标准执行")
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutJiagong.addView(newView(7, name, type, "YES", standard, bzID));
							}
						})
						.onNegative(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								layoutJiagong.addView(newView(7, name, type, "NO", standard, bzID));
							}
						})
						.show();
			}
		})
				.setSubCalSize(16)
				.setLineSpacingMultiplier(1.5f)
				.setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
				.setTextColorCenter(0xFF000000)
				.setContentTextSize(18)
				.setSelectOptions(0)
				.build();
		
		
		/* 动态添加数据 */
		pvJg.setPicker(emptyList);
		
		
		tagAdapter = new TagAdapter<PlanProductVO.FarmOperationBean>(farmList) {
			@Override
			public View getView(FlowLayout parent, int position, PlanProductVO.FarmOperationBean vo) {
				// Inflated against flowLayout without attaching, so the tag gets that parent's
				// layout params while the flow layout adds the view itself.
				TextView tv = (TextView) mInflater.inflate(R.layout.view_text_view, flowLayout, false);
				tv.setText(vo.getFarmName());
				return tv;
			}
		};
		// The first render shows the initial farmList, which is empty until a phase is chosen.
		flowLayout.setAdapter(tagAdapter);
		
	}
	
}
