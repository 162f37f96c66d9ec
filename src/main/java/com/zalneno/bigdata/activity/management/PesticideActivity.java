/*
 * Records one pesticide application. initMember sends two requests: the pesticide list comes back
 * as MSG_S_1 and the land-parcel list as MSG_S_2. Each response builds an options picker, and a
 * pick from it stores the chosen ID in a field. A date picker preset to today fills the date text.
 * save requires all six inputs to be non-empty before posting them with the stored IDs; its result
 * comes back as MSG_S_0 or MSG_F_0. Separate message codes let one handler tell the three requests
 * apart.
 */
package com.zalneno.bigdata.activity.management;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.FertilizerVO;
import com.zalneno.bigdata.entity.LandVO;
import com.zalneno.bigdata.toolkit.CustomDialog;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.AdminXML;
import com.lzy.okhttputils.model.HttpParams;

import java.util.Calendar;
import java.util.List;

/**
 * 农药使用界面
 */
public class PesticideActivity extends BaseActivity {
	TextView tvDate;
	TextView tvLand;
	TextView tvName;
	EditText etNumArea;
	EditText etDosage;
	EditText etMember;
	TextView tvDosage;
	private DatePickerDialog pvDate;
	private OptionsPickerView pvLand;
	private OptionsPickerView pvName;
	/**
	 * Today's date, taken once in initMember and used only to preset the date dialog.
	 */
	private int mYear,mMonth,mDayOfMonth;
	//农药ID
	private String pesticidesStandardId = "";
	//地块ID
	private String landParcelInfoId = "";

	@Override
	public void setLayout() {
		setContentLayout(R.layout.activity_pesticide);
		setTitle("农药使用");
	}

	@Override
	public void initMember() {
		// Both lists load asynchronously, so their pickers stay null until the responses are
		// handled.
		getFertilizerList();
		getLandList();
		final Calendar ca = Calendar.getInstance();
		mYear = ca.get(Calendar.YEAR);
		mMonth = ca.get(Calendar.MONTH);
		mDayOfMonth = ca.get(Calendar.DAY_OF_MONTH);
		pvDate = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
				// DatePicker months are zero-based, so month 2 with day 5 is shown as "year-3-5".
				// Parts are not zero-padded, and this string is sent unchanged as dateTime.
				tvDate.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
			}
		}, mYear, mMonth, mDayOfMonth);
	}

	@Override
	public void addListener() {

	}

	@Override
	public void setHandler() {
		mHandler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch ( msg.what ) {
					case MSG_S_1:
						callBack(msg.obj);
						break;
					case MSG_S_2:
						setLand(msg.obj);
						break;
					case MSG_S_0:
						CustomDialog.nativeDialogFinish(activity, "保存成功");
						break;
					case MSG_F_0:
					// Failures of the save, pesticide and land requests all end in the same toast
					// with the message text.
					case MSG_F_1:
					case MSG_F_2:
						showToast(msg.obj.toString());
						break;
				}
				return false;
			}
		});
	}

	private void setLand(Object object) {
		final List<LandVO> landList = FastJsonUtil.getListBean(object.toString(), "landParcelInfoVOList", LandVO.class);
		pvLand = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				// Guards against an empty or unparsed list, where options1 would index past the
				// end.
				if (landList == null || landList.size() == 0) {
					showToast("正在获取地块，请稍候重试");
					return;
				}
				tvLand.setText(landList.get(options1).getPickerViewText());
				landParcelInfoId = landList.get(options1).getLandParcelId();
			}
		}).setTitleText("地块").setSubCalSize(16)
				.setLineSpacingMultiplier(1.5f).setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
				.setTextColorCenter(Color.BLACK).setContentTextSize(18).setSelectOptions(0).build();
		// pvLand is assigned only here, which is what lets onViewClicked show it.
		pvLand.setPicker(landList);
	}

	@Override
	public void callBack(Object object) {
		final List<FertilizerVO> pesticidesList = FastJsonUtil.getListBean(object.toString(), "pesticidesList", FertilizerVO.class);
		pvName = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				if(pesticidesList == null || pesticidesList.size() == 0){
					showToast("正在获取农药，请稍候重试");
					return;
				}
				tvName.setText(pesticidesList.get(options1).getPickerViewText());
				pesticidesStandardId = pesticidesList.get(options1).getId();
				// The dosage label takes the chosen pesticide's unit, so a unit of "ml" shows
				// "药量（ml）".
				tvDosage.setText("药量（"+pesticidesList.get(options1).getUnitMin()+"）");
			}
		}).setTitleText("农药").setSubCalSize(16)
				.setLineSpacingMultiplier(1.5f).setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
				.setTextColorCenter(Color.BLACK).setContentTextSize(18).setSelectOptions(0).build();
		pvName.setPicker(pesticidesList);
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
		// The keyboard is hidden first so it does not cover the picker or dialog that follows.
		hideKeyboard();
		switch (view.getId()) {
			case R.id.layout_date:
				pvDate.show();
				break;
			case R.id.layout_name:
				// pvName is still null if the pesticide list response has not been handled, so a
				// toast is shown instead.
				if(pvName != null){
					pvName.show();
				}else {
					showToast("正在获取农药");
				}
				break;
			case R.id.layout_land:
				if(pvLand != null){
					pvLand.show();
				}else {
					showToast("正在获取地块");
				}
				break;
			case R.id.bt_save:
				save();
				break;
		}
	}
	//保存
	private void save(){
		// The checks run in screen order and stop at the first empty field, showing only that
		// field's message.
		if(StringUtil.isTextEmpty(tvDate)){
			showToast("请选择日期");
			return;
		}
		if(StringUtil.isTextEmpty(tvLand)){
			showToast("请选择地块");
			return;
		}
		if(StringUtil.isTextEmpty(tvName)){
			showToast("请选择农药");
			return;
		}
		if(StringUtil.isTextEmpty(etNumArea)){
			showToast("请填写亩数");
			return;
		}
		if(StringUtil.isTextEmpty(etDosage)){
			showToast("请填写药量");
			return;
		}
		if(StringUtil.isTextEmpty(etMember)){
			showToast("请填写社员");
			return;
		}
		String url = "https://api.agri.example/agsrv/pesticideuse/savePesticideUse";
		HttpParams params = new HttpParams();
		params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
		params.put("resNo", AdminXML.getResNo(activity));
		params.put("userAccId", AdminXML.getUserAccId(activity));
		params.put("dateTime", tvDate.getText().toString());
		params.put("landParcelInfoId", landParcelInfoId);
		params.put("pesticidesStandardId", pesticidesStandardId);
		// Area and dosage are sent as typed, with no numeric parsing here.
		params.put("muNumber", etNumArea.getText().toString());
		params.put("dosage", etDosage.getText().toString());
		params.put("member", etMember.getText().toString());
		// Unlike the list loads, this call passes "正在保存" as the text argument. Success triggers
		// the "保存成功" dialog in the handler.
		OkHttpUtil.post(activity,url , "正在保存", params, mHandler, MSG_S_0, MSG_F_0);
	}
	private void getLandList(){
		String url = "https://api.agri.example/agsrv/landparcelinfo/getAllLandParcelInfo";
		HttpParams params = new HttpParams();
		params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
		params.put("resNo", AdminXML.getResNo(activity));
		OkHttpUtil.post(activity, url, "", params, mHandler, MSG_S_2, MSG_F_2);
	}
	private void getFertilizerList(){
		String url = "https://api.agri.example/agsrv/fertilizerd/getFertilizerList";
		HttpParams params = new HttpParams();
		params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
		params.put("resNo", AdminXML.getResNo(activity));
		params.put("type", "1");
		// The response is routed to callBack, which reads the "pesticidesList" key.
		OkHttpUtil.post(activity, url, "", params, mHandler, MSG_S_1, MSG_F_1);
	}

}
