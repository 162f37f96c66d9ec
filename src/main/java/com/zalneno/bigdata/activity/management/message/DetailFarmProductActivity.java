/*
 * Shows one farm-product message in detail. initMember reads the MsgListVO passed in the intent,
 * uses its name as the title and its id for a single detail request. The reply comes back through
 * mHandler to callBack, which fills six text views and stores the contact number. The phone row
 * dials that number once it is known, and otherwise asks the user to retry.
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
 * 农产品消息详情
 */
public class DetailFarmProductActivity extends BaseActivity {

    TextView tvDate;
    TextView tvName;
    TextView tvType;
    TextView tvNum;
    TextView tvPrice;
    TextView tvTotal;
    LinearLayout layoutTel;

    private MsgListVO vo;
    private String messageId = "";
    /**
     * Empty until a detail reply supplies a number; the phone row's listener checks it before
     * dialing.
     */
    private String tel = "";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_detail_farm_pro);
    }

    @Override
    public void initMember() {
        // The starting intent must carry a MsgListVO under this key, since its id and name are
        // read right away.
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
                // Tapping before the reply is handled, or when the stored number is empty, leads
                // to the retry toast instead of a call.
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
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case MSG_F_0:// 失败
                        showToast(message.obj.toString());
                        break;
                    case MSG_S_0:// 成功
                        callBack(message.obj);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void callBack(Object object) {
        MessageDetailVO msgVO = FastJsonUtil.getBean(object.toString(), "messageDetailVO", MessageDetailVO.class);
        // If the reply has no messageDetailVO object, every view and tel keep their previous
        // values.
        if (msgVO != null) {
            // Keeps the first ten characters of commonDate, so a value in yyyy-MM-dd HH:mm:ss form
            // shows only its yyyy-MM-dd part. The value must be at least ten characters long.
            tvDate.setText(msgVO.getCommonDate().substring(0, 10));
            tvName.setText(msgVO.getProductName());
            tvType.setText(msgVO.getProductSpecs());
            tvNum.setText(msgVO.getProductNumber());
            tvPrice.setText(msgVO.getProductPrice());
            tvTotal.setText(msgVO.getProductTotalPrice());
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


    public void getMsgDetail() {
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        params.put("userAccId", AdminXML.getUserAccId(activity));
        // messageId comes from the intent's MsgListVO, so initMember sets it before calling this
        // method.
        params.put("messageId", messageId);

        OkHttpUtil.post(activity,
                "https://api.example/agsrv/message/getMessageDetail",
                "正在加载",
                params,
                mHandler,
                MSG_S_0,
                MSG_F_0);
    }
}
