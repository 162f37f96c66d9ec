/*
 * Shows the detail of one sowing message and lets the user call the phone number that comes with
 * it. initMember reads the MsgListVO passed in the intent, sets the title and posts a detail
 * request. The reply comes back through mHandler as MSG_S_0 or MSG_F_0, and the success path fills
 * the text views and stores tel. The tel field is shared between callBack and the phone row's
 * click listener, which dials only once a number has arrived.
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
 * <p>类描述：短信详情-播种 类名：DetailSeedActivity</p>
 */
public class DetailSeedActivity extends BaseActivity {
    /**
     * Message passed in under the intent key MsgListVO; its id drives the request and its name
     * becomes the title.
     */
    private MsgListVO vo;
    private String messageId = "";
    /**
     * Stays empty until a detail response sets it; the click listener treats empty as not yet
     * loaded.
     */
    private String tel = "";

    TextView tvDate;
    TextView tvName;
    TextView tvVariety;
    TextView tvWeight;
    TextView tvType;
    TextView tvNum;
    TextView tvTotal;
    LinearLayout layoutTel;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_detail_seed);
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
                // If the response has not arrived or carried no phone number, a tap only shows a
                // wait-and-retry toast instead of dialing.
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
        // On success the response object goes to callBack, and on failure the text in msg.obj is
        // toasted. Returning false lets the Handler's own handleMessage run too, which adds
        // nothing here.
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
                    default:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void callBack(Object object) {
        // Parses the response text and takes the object under the messageDetailVO key; if that
        // yields null, the views and tel stay as they were.
        MessageDetailVO msgVO = FastJsonUtil.getBean(object.toString(), "messageDetailVO", MessageDetailVO.class);
        if (msgVO != null) {
            // Keeps the first ten characters, so a value shaped like yyyy-MM-dd HH:mm:ss shows as
            // yyyy-MM-dd.
            tvDate.setText(msgVO.getCommonDate().substring(0, 10));
            tvName.setText(msgVO.getCropName());
            tvVariety.setText(msgVO.getVarietyName());
            tvType.setText(msgVO.getFeedSpecs());
            tvNum.setText(msgVO.getFeednumber());
            tvWeight.setText(msgVO.getFeedWeight());
            tvTotal.setText(msgVO.getTotalPrice());
            tel = msgVO.getMobilePhone();
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through DetailSeedActivity$$ViewBinder once super.onCreate has
        // returned.
        ButterKnife.bind(this);
    }

    /**
     * Sends the enterprise id, resNo and user account id read from AdminXML, together with
     * messageId. mHandler is passed as the reply target, so setHandler must already have assigned
     * it when this runs.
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
