/*
 * Shows the detail of one weeding message (land parcel, crop, area, number of people and member)
 * and lets the user call the returned phone number. initMember takes the MsgListVO from the intent
 * and posts the detail request. The reply comes back to mHandler, where success goes to callBack
 * and failure to a toast. callBack writes the views and sets tel, which the phone row's listener
 * checks before dialing.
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
 * <p>类描述：详情除草 类名：DetailWeedingActivity</p>
 */
public class DetailWeedingActivity extends BaseActivity {
    private MsgListVO vo;
    private String messageId = "";
    /**
     * Holds the number from the last parsed detail; empty means no response has supplied one yet.
     */
    private String tel = "";

    TextView tvDate;
    TextView tvLand;
    TextView tvName;
    TextView tvNumArea;
    TextView tvNumPeople;
    TextView tvMember;
    LinearLayout layoutTel;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_detail_weeding);
    }

    @Override
    public void initMember() {
        // The intent extra under MsgListVO supplies the message id for the request and the title
        // text.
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
                // Dials only with a non-empty number; otherwise the toast asks the user to try
                // again shortly.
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
                // Messages with any other what code are ignored.
                switch (msg.what) {
                    case MSG_S_0:
                        callBack(msg.obj);
                        break;
                    case MSG_F_0:
                        showToast(msg.obj.toString());
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void callBack(Object object) {
        // getBean extracts the messageDetailVO entry from the response text; when it is null,
        // nothing on screen changes.
        MessageDetailVO msgVO = FastJsonUtil.getBean(object.toString(), "messageDetailVO", MessageDetailVO.class);
        if (msgVO != null) {
            // substring(0, 10) keeps the date portion, e.g. yyyy-MM-dd from yyyy-MM-dd HH:mm:ss.
            tvDate.setText(msgVO.getCommonDate().substring(0, 10));
            tvName.setText(msgVO.getCropName());
            tvLand.setText(msgVO.getLandParcelName());
            tvMember.setText(msgVO.getMember());
            // The people count and area go to their views with no formatting.
            tvNumPeople.setText(msgVO.getPeopleNumber());
            tvNumArea.setText(msgVO.getMuNumber());
            tel = msgVO.getMobilePhone();
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * messageId comes from initMember, so this must run after it; the posted reply lands on
     * mHandler under MSG_S_0 or MSG_F_0.
     */
    public void getMsgDetail() {
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        params.put("userAccId", AdminXML.getUserAccId(activity));
        params.put("messageId", messageId);
        OkHttpUtil.post(activity, "https://api.example/agsrv/message/getMessageDetail", "正在加载", params, mHandler, MSG_S_0, MSG_F_0);
    }
}
