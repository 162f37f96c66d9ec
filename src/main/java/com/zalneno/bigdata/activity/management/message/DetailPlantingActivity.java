/*
 * Displays the detail of one planting message. The message id and title come from the MsgListVO in
 * the intent. A POST with that id and the stored account values fetches the detail, and the reply
 * fills crop, variety, land, member, hours, people, area and count views. mHandler carries the
 * reply back: handleMessage maps the success code to callBack and the failure code to a toast.
 * tel, filled from the reply, drives the phone row's click.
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
 * @Desc 种植详情
 */
public class DetailPlantingActivity extends BaseActivity {
    /**
     * Null until ButterKnife.bind in onCreate fills them from the layout.
     */
    TextView tvDate;
    TextView tvLand;
    TextView tvName;
    TextView tvVariety;
    TextView tvNumArea;
    TextView tvNumPeople;
    TextView tvWorkTime;
    TextView tvNum;
    TextView tvMember;
    LinearLayout layoutTel;

    private MsgListVO vo;
    private String messageId = "";
    /**
     * tel is empty until callBack runs, and the click guard relies on that emptiness.
     */
    private String tel = "";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_detail_planting);
    }

    @Override
    public void initMember() {
        // A missing extra leaves vo null, so getMessageId throws and the screen never loads.
        vo = (MsgListVO) this.getIntent().getSerializableExtra("MsgListVO");
        messageId = vo.getMessageId();
        setTitle(vo.getMessageName());
        // This is fired as soon as the members are initialised, so mHandler must already exist and
        // the views must already be bound when the reply arrives.
        getMsgDetail();
    }

    @Override
    public void addListener() {
        layoutTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping before the detail has loaded only shows a toast.
                if (!StringUtil.isStrEmpty(tel)) {
                    Utils.callPhone(activity, tel);
                } else {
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
                // msg.obj holds the failure text or the raw reply, depending on which code
                // OkHttpUtil sent.
                switch (msg.what) {
                    case MSG_F_0:
                        showToast(msg.obj.toString());
                        break;
                    case MSG_S_0:
                        callBack(msg.obj);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void callBack(Object object) {
        // A null result, for example when the messageDetailVO key is absent, skips every update.
        // tel then stays empty.
        MessageDetailVO msgVO = FastJsonUtil.getBean(object.toString(), "messageDetailVO", MessageDetailVO.class);
        if (msgVO != null) {
            // Only the date part of the timestamp is shown: the first ten characters, as in
            // yyyy-MM-dd out of yyyy-MM-dd HH:mm:ss.
            tvDate.setText(msgVO.getCommonDate().substring(0, 10));
            tvName.setText(msgVO.getCropName());
            tvVariety.setText(msgVO.getVarietyName());
            tvLand.setText(msgVO.getLandParcelName());
            tvMember.setText(msgVO.getMember());
            tvWorkTime.setText(msgVO.getHours());
            tvNumPeople.setText(msgVO.getPeopleNumber());
            tvNumArea.setText(msgVO.getMuNumber());
            tvNum.setText(msgVO.getColonizationNumber());

            // Set after the views, so a failure in any setText above leaves the phone unavailable.
            tel = msgVO.getMobilePhone();
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields used by addListener and callBack are filled only here, after the base class
        // has finished creating the activity.
        ButterKnife.bind(this);
    }

    /**
     * @Desc 获取消息详情
     */
    public void getMsgDetail() {
        HttpParams map = new HttpParams();
        map.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        map.put("resNo", AdminXML.getResNo(activity));
        map.put("userAccId", AdminXML.getUserAccId(activity));
        map.put("messageId", messageId);
        // The success and failure codes passed here are the two values handleMessage switches on.
        // Changing one side alone breaks the routing.
        OkHttpUtil.post(activity, "https://api.example/agsrv/message/getMessageDetail", "正在加载", map, mHandler, MSG_S_0, MSG_F_0);
    }
}
