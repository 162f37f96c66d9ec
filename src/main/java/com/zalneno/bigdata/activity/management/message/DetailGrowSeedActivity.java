/*
 * Shows the detail of one seedling and sowing message. The list entry arrives in the intent, its
 * id is posted to the message detail service, and the reply is parsed and written into the bound
 * text views. Control runs from initMember to getMsgDetail, which hands mHandler and the two
 * message codes to OkHttpUtil.post; the handler routes the success code to callBack and the
 * failure code to a toast. The phone number in tel starts empty and is filled only by callBack, so
 * the call row cannot dial until a detail reply has been parsed.
 */
package com.zalneno.bigdata.activity.management.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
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
 * [消息模块-- 育苗播种（消息中心）的详情界面]
 */
public class DetailGrowSeedActivity extends BaseActivity {

	TextView tvDate;
	TextView tvLand;
	TextView tvName;
	TextView tvVariety;
	TextView tvNumBags;
	TextView tvNumHole;
	TextView tvNumGrow;
	TextView tvNumPeople;
	TextView tvWorkTime;
	TextView tvGrowTime;
	TextView tvMember;
	LinearLayout layoutTel;

	private MsgListVO vo;

	/**
	 * Id of the message whose detail is fetched; initMember copies it from the intent entry before
	 * the request is built.
	 */
	private String messageId = "";

	/**
	 * Phone number taken from the parsed detail. It stays empty until callBack runs, and the call
	 * listener checks it on each tap.
	 */
	private String tel = "";

	@Override
	public void setLayout() {
		setContentLayout(R.layout.activity_detail_grow_seed);
	}

	@Override
	public void initMember() {
		// Expects the starting intent to carry a MsgListVO under the key MsgListVO; its id feeds
		// the request and its name becomes the title.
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
				// While tel is still empty, a tap shows a wait-and-retry toast instead of dialing.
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

				// Returning false lets the Handler's own handleMessage run as well; for a plain
				// Handler built from a callback, that adds nothing.
				return false;
			}
		});
	}

	@Override
	public void callBack(Object obj) {
		// Parses msg.obj's text and maps its messageDetailVO entry to MessageDetailVO. When the
		// result is null, neither the views nor tel change.
		MessageDetailVO msgVO = FastJsonUtil.getBean(
				obj.toString(), "messageDetailVO", MessageDetailVO.class);
		if(msgVO!=null){
			// Keeps only the first ten characters of the date text, so the value needs at least
			// ten; the emergence date below is cut the same way.
			tvDate.setText(msgVO.getCommonDate().substring(0, 10));
			tvName.setText(msgVO.getCropName());
			tvVariety.setText(msgVO.getVarietyName());
			tvLand.setText(msgVO.getLandParcelName());
			
			tvMember.setText(msgVO.getMember());
			tvWorkTime.setText(msgVO.getHours());
			tvNumPeople.setText(msgVO.getPeopleNumber());
			tvNumHole.setText(msgVO.getAcupointPlate());
			tvNumBags.setText(msgVO.getSeedlingBagNumber());
			tvNumGrow.setText(msgVO.getSeedlingNumber());
			tvGrowTime.setText(msgVO.getEmergenceDate().substring(0, 10));
			tel = msgVO.getMobilePhone();
		}
	}

	@Override
	public void rightOnClick() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view fields are filled here, after super.onCreate returns, so any code that touches
		// them must run after this point.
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
		// The three account values are read from AdminXML storage; messageId must already have
		// been set by initMember.
		params.put("messageId", messageId);
		OkHttpUtil.post(activity, "https://ags.example/agsrv/message/getMessageDetail", "正在加载", params,
				mHandler, MSG_S_0, MSG_F_0);
	}

}
