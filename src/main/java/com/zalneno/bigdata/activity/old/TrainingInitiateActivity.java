/*
 * Screen for starting a training, where the user fills in a name (through a separate edit screen),
 * a date, a place and start and end times, then submits. Each picker writes both a visible
 * TextView and hidden fields: trainingDate, the region codes, and the hour and minute values.
 * saveTraining reads from both once isTextEmpty passes. The save request reports back through
 * mHandler, which finishes with RESULT_OK on success or shows the returned message. The views must
 * be bound before initMember runs, because it writes the initiator's name into a bound TextView.
 */
package com.zalneno.bigdata.activity.old;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessTraining;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.UserXML;

import java.util.Calendar;

/**
 * 发起培训页面
 * 
 */
public class TrainingInitiateActivity extends BaseActivity {

	TextView initiateTrainingTvName;

	LinearLayout initiateTrainingLlName;

	TextView initiateTrainingTvPerson;

	LinearLayout initiateTrainingLlPerson;

	TextView initiateTrainingTvDate;

	LinearLayout initiateTrainingLlDate;

	TextView initiateTrainingTvPlace;

	LinearLayout initiateTrainingLlPlace;

	TextView initiateTrainingTvStartTime;

	LinearLayout initiateTrainingLlStartTime;

	TextView initiateTrainingTvEndTime;

	LinearLayout initiateTrainingLlEndTime;

	Button initiateTrainingBtnSubmit;
	
	/**
	 * The date sent with the save request, as year-month-day with dashes and no zero padding
	 * (month index 2 and day 5 end in "-3-5"). It stays null until a date is picked.
	 */
	private String trainingDate;
	// 地址
	private String provinceCode = "";
	private String cityCode = "";
	private String countyCode = "";
	/** 年 **/
	private int mYear;
	/** 月 **/
	private int mMonth;
	/** 日 **/
	private int mDayOfMonth;
	// 开始时间
	private int sHourOfDay;
	private int sMinute;
	// 结束时间
	private int eHourOfDay;
	private int eMinute;
	// 是否开始时间
	private boolean isStartTime;
	// 请求码
	private static final int UPDATE_REQUEST_CODE = 666;
	
	@Override
	public void setLayout() {
		setTitle("发起培训");
		setContentLayout(R.layout.activity_initiate_training);
	}

	@Override
	public void initMember() {
		// 发起人
		initiateTrainingTvPerson.setText(UserXML.getUserTrueName(this));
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
				// RESULT_OK is handed back to the opening screen before this one finishes.
				case MSG.MSG_TRAINING_SAVE_SUCCESS:
					showToast("保存成功");
					TrainingInitiateActivity.this.setResult(RESULT_OK);
					finish();
					break;
				// The failure message must carry its reason text in obj, because a null obj would
				// throw when converted to a string.
				case MSG.MSG_TRAINING_SAVE_FIELD:
					// 提示操作失败原因
					showToast(msg.obj.toString());
					break;
				}
			}
		};
	}

	@Override
	public void callBack(Object object) {

	}

	@Override
	public void rightOnClick() {

	}
	

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.initiate_training_ll_name:
			// 跳转更新培训名称页面
			jumpToActivity("name");
			break;
		case R.id.initiate_training_ll_date:
			// 日期控件
			showDatePicker();
			break;
		case R.id.initiate_training_ll_place:
			// 地点控件
			showAddressPicker();
			break;
		// Both time rows share one dialog. isStartTime is set just before it opens and tells the
		// callback which TextView and which hour/minute pair to fill.
		case R.id.initiate_training_ll_start_time:
			// 时间控件
			isStartTime = true;
			showTimePicker();
			break;
		case R.id.initiate_training_ll_end_time:
			// 时间控件
			isStartTime = false;
			showTimePicker();
			break;
		case R.id.initiate_training_btn_submit:
			// 申请发起培训
			saveTraining();
			break;

		default:
			break;
		}
	}

	/** 申请发起培训 */
	private void saveTraining() {
		// 判断是否为空
		if (!isTextEmpty()) {
			// The name and times come from the displayed text. The date comes from trainingDate
			// and the place from the stored region codes, not from the place label.
			String title = StringUtil.getText(initiateTrainingTvName);
			String startTime = StringUtil
					.getText(initiateTrainingTvStartTime);
			String endTime = StringUtil.getText(initiateTrainingTvEndTime);
			BusinessTraining.initiateTraining(this, title, trainingDate,startTime, endTime, provinceCode, cityCode, countyCode, mHandler);
		}
	}
	
	private boolean isTextEmpty() {
		if (StringUtil.isTextEmpty(initiateTrainingTvName)) {
			showToast("请填写培训名称");
			return true;
		}

		if (StringUtil.isTextEmpty(initiateTrainingTvDate)) {
			showToast("请填写培训日期");
			return true;
		}

		if (StringUtil.isTextEmpty(initiateTrainingTvPlace)) {
			showToast("请填写培训地点");
			return true;
		}

		if (StringUtil.isTextEmpty(initiateTrainingTvStartTime)) {
			showToast("请填写开始时间");
			return true;
		}

		if (StringUtil.isTextEmpty(initiateTrainingTvEndTime)) {
			showToast("请填写结束时间");
			return true;
		}
		// Both calendars use the same date, so only the hour and minute decide the order.
		// compareTo yields -1, 0 or 1, and anything but -1 is refused: a start of 9:30 and an end
		// of 9:00 gives 1, and equal times give 0.
		Calendar sCal = Calendar.getInstance();
		Calendar eCal = Calendar.getInstance();
		sCal.set(mYear, mMonth, mDayOfMonth, sHourOfDay, sMinute);
		eCal.set(mYear, mMonth, mDayOfMonth, eHourOfDay, eMinute);
		int flag = sCal.compareTo(eCal);
		if (flag != -1) {
			showToast("开始时间不能大于结束时间");
			return true;
		}

		return false;
	}

	private void showAddressPicker() {
		final BottomDialog dialog = new BottomDialog(this);
		dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
			@Override
			public void onAddressSelected(Province province, City city,
					County county, Street street) {
				// City and county may come back null from the picker, so their codes fall back to
				// empty strings.
				provinceCode = province.province_code;
				cityCode = city != null ? city.city_code : "";
				countyCode = county != null ? county.county_code : "";
				// 直辖市及省直辖县级行政区只显示省和区县
				if (provinceCode.equals("110000") || provinceCode.equals("120000")
						|| provinceCode.equals("310000")
						|| provinceCode.equals("500000")
						|| provinceCode.equals("460000")
						&& cityCode.equals("469000"))
				{
					// && binds tighter than ||. So the province-and-county label is used for the
					// four listed codes with any city, and for 460000 only when the city is
					// 469000. Every other case shows province, city and county.
					initiateTrainingTvPlace.setText(String.format("%s %s",
							province.province_name, county != null ? county.county_name
									: ""));
				}
				else
				{
					initiateTrainingTvPlace.setText(String.format("%s %s %s",
							province.province_name, city != null ? city.city_name
									: "", county != null ? county.county_name
									: ""));
				}
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	
	/**
	 * Opens the edit screen with UPDATE_REQUEST_CODE, passing "training" and the field key. The
	 * reply is handled in onActivityResult.
	 */
	private void jumpToActivity(String updateWhat) {
		GotoUtil.gotoForResultActivity(this,
				TrainingInfoUpdateActivity.class, UPDATE_REQUEST_CODE,
				"training", updateWhat);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			if (requestCode == UPDATE_REQUEST_CODE) {
				// 接收消息
				String updateContent = data.getStringExtra("update");
				// The edit screen reports which field changed through a custom result code, not
				// RESULT_OK. Only the name code changes anything, using the "update" extra.
				if (resultCode == TrainingInfoUpdateActivity.UPDATE_RESULT_NAME_CODE) {
					initiateTrainingTvName.setText(updateContent);
				}
			}
		}
	}

	private void showTimePicker() {
		int hourOfday,minute;
		// The dialog starts from the existing start-time text if there is one, otherwise from the
		// clock. That text must be an hour:minute pair, or parsing throws.
		if (StringUtil.isTextEmpty(initiateTrainingTvStartTime)) {
			Calendar calendar = Calendar.getInstance();
			hourOfday = calendar.get(Calendar.HOUR_OF_DAY);
			minute = calendar.get(Calendar.MINUTE);	
		}
		else{
			String time = StringUtil.getText(initiateTrainingTvStartTime);
			String tempArr[]=time.split(":");
			hourOfday=Integer.parseInt(tempArr[0]);
			minute=Integer.parseInt(tempArr[1]);
		}

		new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {

			@Override
			public void onTimeSet(TimePicker timePicker, int hourOfDay,
					int minute) {

				// Builds an unpadded string (9 and 5 give "9:5") for DateUtil to reformat with
				// HH_MM. The raw values are kept for the ordering check.
				String timeStr = hourOfDay + ":" + minute;
				if (isStartTime) {
					sHourOfDay = hourOfDay;
					sMinute = minute;
					initiateTrainingTvStartTime.setText(DateUtil.StringToString(
							timeStr, DateStyle.HH_MM));					
				} else {
					eHourOfDay = hourOfDay;
					eMinute = minute;
					initiateTrainingTvEndTime.setText(DateUtil.StringToString(
							timeStr, DateStyle.HH_MM));
				}
			}
		}, hourOfday, minute, true).show();
	}

	private void showDatePicker() {
		if (StringUtil.isTextEmpty(initiateTrainingTvDate)) {
			Calendar calendar = Calendar.getInstance();
			mYear = calendar.get(Calendar.YEAR);
			mMonth = calendar.get(Calendar.MONTH);
			mDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
		}
		else
		{
			String date = StringUtil.getText(initiateTrainingTvDate);
			// Re-reading the shown date requires slashes in year/month/day order. The month drops
			// by one because DatePicker counts months from 0.
			String tempArr[]=date.split("/");
			mYear=Integer.parseInt(tempArr[0]);
			mMonth=Integer.parseInt(tempArr[1])-1;
			mDayOfMonth=Integer.parseInt(tempArr[2]);
		}

		DatePickerDialog datePickerDialog = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker dp, int year,
							int monthOfYear, int dayOfMonth) {
						// Only the year is written back here. The display string uses a 1-based
						// month.
						mYear = year;
						String date = year + "/" + (monthOfYear + 1) + "/" + dayOfMonth;
						trainingDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
						initiateTrainingTvDate.setText(DateUtil.StringToString(
								date, DateStyle.YYYY_MM_DD_EN));
					}
				}, mYear, mMonth, mDayOfMonth);
		// The minimum is one second before now, so earlier days cannot be picked while today stays
		// available.
		datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000L);
		datePickerDialog.show();
	}
}
