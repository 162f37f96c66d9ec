/*
 * Shows the detail of one harvest message, following a path shared with the other message detail
 * screens. The MsgListVO from the intent supplies the id and title, and getMsgDetail posts that id
 * together with the stored account values. mHandler then passes a success reply to callBack or a
 * failure text to a toast. callBack fills date, crop, parcel, member, area, weight, packing and
 * batch, and stores the phone number in tel, which the call row reads on each tap.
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
 * [消息模块-- 采摘（消息中心）的详情界面]
 */
public class DetailHarvestActivity extends BaseActivity {

	TextView tvDate;
	TextView tvLand;
	TextView tvName;
	TextView tvNumArea;
	TextView tvWeight;
	TextView tvPackagingType;
	TextView tvBatch;
	TextView tvMember;
	LinearLayout layoutTel;

	private MsgListVO vo;

	/**
	 * Set from the intent entry in initMember and sent as the messageId request parameter.
	 */
	private String messageId = "";

	/**
	 * Empty until callBack stores the detail's mobile number; the tap handler tests it on every
	 * click.
	 */
	private String tel = "";

	@Override
	public void setLayout() {
		setContentLayout(R.layout.activity_detail_harvest);
	}

	@Override
	public void initMember() {
		vo = (MsgListVO) getIntent().getSerializableExtra("MsgListVO");
		messageId = vo.getMessageId();

		setTitle(vo.getMessageName());

		// The request starts at once, after messageId and the title have been set.
		getMsgDetail();
	}

	@Override
	public void addListener() {
		layoutTel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A tap that comes before the reply has been parsed only shows the retry toast.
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

				// Returning false passes the message on to the Handler's own handleMessage, which
				// adds nothing for a plain Handler.
				return false;
			}
		});
	}

	@Override
	public void callBack(Object obj) {
		// Reads the messageDetailVO entry from msg.obj's text into MessageDetailVO; only a
		// non-null result updates the screen and tel.
		MessageDetailVO msgVO = FastJsonUtil.getBean(
				obj.toString(), "messageDetailVO", MessageDetailVO.class);
		if(msgVO!=null){
			// Shows only the first ten characters of the common date, so the text needs at least
			// ten characters for this cut.
			tvDate.setText(msgVO.getCommonDate().substring(0, 10));
			tvName.setText(msgVO.getCropName());
			tvLand.setText(msgVO.getLandParcelName());
			tvMember.setText(msgVO.getMember());
			tvNumArea.setText(msgVO.getMuNumber());
			tvWeight.setText(msgVO.getRecoveryWeight());
			tvPackagingType.setText(msgVO.getRecoveryPackingSize());
			tvBatch.setText(msgVO.getRecoveryBatchNo());
			tel = msgVO.getMobilePhone();
		}
	}

	@Override
	public void rightOnClick() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding happens here, after super.onCreate; from this point layoutTel and the text views
		// are non-null.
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
		params.put("messageId", messageId);
		OkHttpUtil.post(activity, "https://ags.example/agsrv/message/getMessageDetail", "正在加载", params,
				mHandler, MSG_S_0, MSG_F_0);
	}

}
