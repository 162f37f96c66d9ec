/*
 * Shows the detail of one irrigation message, including whether the work was watering or
 * fertilizing, and offers a call to the contact number. initMember reads the intent's MsgListVO
 * and posts a detail request. mHandler routes MSG_S_0 to callBack and MSG_F_0 to a toast. callBack
 * fills the views and stores tel for the phone row's listener.
 */
package com.zalneno.bigdata.activity.management.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
 * <p>类描述：详情灌溉 类名：DetailWateringActivity</p>
 */
public class DetailWateringActivity extends BaseActivity {
    private MsgListVO vo;

    private String messageId = "";
    /**
     * Set only by callBack; while it is empty, a tap on the phone row shows a retry toast.
     */
    private String tel = "";

    TextView tvDate;
    TextView tvLand;
    TextView tvName;
    TextView tvNumArea;
    RadioButton rbWatering;
    RadioButton rbFertilizer;
    TextView tvWorkTime;
    TextView tvMember;
    LinearLayout layoutTel;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_detail_watering);
    }

    @Override
    public void initMember() {
        // Expects a MsgListVO serialized under the key MsgListVO; the message id saved here is
        // what getMsgDetail sends.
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
                // msg.obj holds the response on success and an error text on failure. Returning
                // false leaves room for the Handler's own handling, which is empty here.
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
        // A null bean leaves every view unchanged and tel empty.
        MessageDetailVO msgVO = FastJsonUtil.getBean(object.toString(), "messageDetailVO", MessageDetailVO.class);
        if (msgVO != null) {
            // The date keeps its first ten characters, for example the yyyy-MM-dd part of a
            // yyyy-MM-dd HH:mm:ss value.
            tvDate.setText(msgVO.getCommonDate().substring(0, 10));
            tvName.setText(msgVO.getCropName());
            tvLand.setText(msgVO.getLandParcelName());
            tvMember.setText(msgVO.getMember());
            tvWorkTime.setText(msgVO.getHours());
            tvNumArea.setText(msgVO.getMuNumber());
            // Only the exact value FERTILIZATION checks the fertilizer button. Any other value,
            // null included, checks watering, so one of the two is checked after every non-null
            // parse.
            if ("FERTILIZATION".equals(msgVO.getWaterType())) {
                rbFertilizer.setChecked(true);
            } else {
                rbWatering.setChecked(true);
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
        // Binding happens after super.onCreate, through DetailWateringActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * Reads the ids stored by AdminXML at call time and passes mHandler as the reply target, so
     * setHandler must have assigned mHandler first.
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
