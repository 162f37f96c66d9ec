/*
 * Shows the detail of one fertilizer or pesticide stock movement message. The MsgListVO from the
 * intent gives the id and title, getMsgDetail posts the id with the stored account values, and
 * mHandler sends a success reply to callBack and a failure text to a toast. callBack fills the
 * text views, then picks the material radio button and weight unit label from the material type
 * and unit code. It picks the direction radio button and the total-price row from the operation
 * type. The phone number it stores in tel is what the call row dials.
 */
package com.zalneno.bigdata.activity.management.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.MessageDetailVO;
import com.zalneno.bigdata.entity.MsgListVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.xml.AdminXML;
import com.lzy.okhttputils.model.HttpParams;

/**
 * [消息模块-- 出入库（消息中心）的详情界面]
 */
public class DetailOutInActivity extends BaseActivity {

	TextView tvDate;
	RadioButton rbFertilizer;
	RadioButton rbPesticide;
	TextView tvName;
	TextView tvWeightUnit;
	TextView tvWeight;
	TextView tvType;
	TextView tvNum;
	RadioButton rbIn;
	RadioButton rbOut;
	TextView tvTotal;
	LinearLayout layoutTel;
	RelativeLayout layoutTotal;

	private MsgListVO vo;

	private String messageId = "";

	/**
	 * Empty until a detail reply is parsed; the call row checks it on each tap.
	 */
	private String tel = "";

	@Override
	public void setLayout() {
		setContentLayout(R.layout.activity_detail_out_in);
	}

	@Override
	public void initMember() {
		vo = (MsgListVO) getIntent().getSerializableExtra("MsgListVO");
		messageId = vo.getMessageId();
		setTitle(vo.getMessageName());

		getMsgDetail();
	}

	@Override
	public void addListener() {
		layoutTel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Until callBack has stored a number, a tap only shows the retry toast.
				if(!StringUtil.isStrEmpty(tel)){
					Utils.callPhone(activity, tel);
				}else{
					showToast("获取中，请稍候重试");
                }
			}
		});
	}

	@Override
	public void setHandler() {
		mHandler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				case MSG_S_0:
					callBack(msg.obj);
					break;

				case MSG_F_0:
					showToast(msg.obj.toString());
					break;
				}

				// Returning false lets the Handler's own handleMessage run too, which does nothing
				// more for a plain Handler.
				return false;
			}
		});
	}

	@Override
	public void callBack(Object obj) {
		MessageDetailVO msgVO = FastJsonUtil.getBean(
				obj.toString(), "messageDetailVO", MessageDetailVO.class);
		if(msgVO!=null){
			// The date text must have at least ten characters, since only its first ten are shown.
			tvDate.setText(msgVO.getCommonDate().substring(0, 10));
			tvName.setText(msgVO.getFertilizerPesticideName());
			tvType.setText(msgVO.getOutinbandSpecs());
			tvNum.setText(msgVO.getOutinbandNumber());
			tvWeight.setText(msgVO.getOutinbandWeight());
			// Because equals is called on the literal, any material type other than FERTILIZER,
			// null included, takes the pesticide branch.
			if("FERTILIZER".equals(msgVO.getMaterialType())){
				// 化肥（kg）
				tvWeightUnit.setText("总重量（kg）");
				rbFertilizer.setChecked(true);
			}else{
				// 农药（ml/g）
				String unit;
				// Unit code 0 gives the millilitre label and any other value gives the gram label;
				// for example, a unit of 1 selects grams.
				if("0".equals(msgVO.getUnit())){
					unit = "总重量（ml）";
				}else{
					unit = "总重量（g）";
				}
				tvWeightUnit.setText(unit);
				rbPesticide.setChecked(true);
			}
			// Only the exact value OUT counts as outbound and hides the total row. Every other
			// value, null included, is treated as inbound and shows the total price.
			if("OUT".equals(msgVO.getOperationType())){
				rbOut.setChecked(true);
				layoutTotal.setVisibility(View.GONE);
			}else{
				rbIn.setChecked(true);
				tvTotal.setText(msgVO.getTotalPrice());
				layoutTotal.setVisibility(View.VISIBLE);
			}
			tel = msgVO.getMobilePhone();
		}
	}

	@Override
	public void rightOnClick() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view fields become usable only after this bind, which runs once super.onCreate has
		// returned.
		ButterKnife.bind(this);
	}

	/**
	 * @Description: 获取消息详情
	 */
	public void getMsgDetail() {
		HttpParams params = new HttpParams();
		params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
		params.put("resNo", AdminXML.getResNo(activity));
		params.put("userAccId", AdminXML.getUserAccId(activity));
		// messageId must already have been copied from the intent by initMember, or the request
		// carries the empty default.
		params.put("messageId", messageId);
		OkHttpUtil.post(activity, "https://ags.example/agsrv/message/getMessageDetail", "正在加载", params,
				mHandler, MSG_S_0, MSG_F_0);
	}

}
