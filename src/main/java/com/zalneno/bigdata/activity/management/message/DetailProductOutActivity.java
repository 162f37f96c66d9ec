/*
 * Shows the detail of one product-out message. The intent's MsgListVO gives the message id and
 * title. getMsgDetail posts the id with account values from AdminXML, and the reply sets the date,
 * crop, variety, quantity, weight, total, freight and unit price views. The reply travels through
 * mHandler, whose callback sends success to callBack and failure to a toast. The phone number from
 * the reply is stored in tel for the call row.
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
 * @Desc 产出详情
 */
public class DetailProductOutActivity extends BaseActivity {
    /**
     * Bound in onCreate by ButterKnife, and null before that.
     */
    TextView tvDate;
    TextView tvName;
    TextView tvVariety;
    TextView tvNum;
    TextView tvWeight;
    TextView tvBatch;
    TextView tvTotal;
    LinearLayout layoutTel;
    TextView tvPrice;

    private MsgListVO vo;
    private String messageId = "";
    /**
     * tel is empty until a reply arrives. The phone row checks it before dialing.
     */
    private String tel = "";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_detail_product_out);
    }

    @Override
    public void initMember() {
        // The list screen must pass a MsgListVO under this key, or getMessageId throws on a null
        // vo.
        vo = (MsgListVO) this.getIntent().getSerializableExtra("MsgListVO");
        messageId = vo.getMessageId();
        setTitle(vo.getMessageName());
        // The reply is delivered later via mHandler, so the handler must be set up before this
        // call.
        getMsgDetail();
    }

    @Override
    public void addListener() {
        layoutTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty tel means the detail has not loaded, so the user gets a toast instead
                // of a call.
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
                // Messages carrying other what values fall through untouched. The handler still
                // returns false.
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
        // The bean comes from the messageDetailVO key of the reply text. If it is null, nothing on
        // screen changes.
        MessageDetailVO msgVO = FastJsonUtil.getBean(object.toString(), "messageDetailVO", MessageDetailVO.class);
        if (msgVO != null) {
            // The first ten characters keep the date from a yyyy-MM-dd HH:mm:ss value. A shorter
            // or null string throws, and the later fields and tel stay unset.
            tvDate.setText(msgVO.getCommonDate().substring(0, 10));
            tvName.setText(msgVO.getCropName());
            tvVariety.setText(msgVO.getVarietyName());
            tvNum.setText(msgVO.getProductsoutNumber());
            tvWeight.setText(msgVO.getProductsoutWeight());
            tvTotal.setText(msgVO.getTotalPrice());
            // tvBatch is filled from getFreight, not from a batch getter.
            tvBatch.setText(msgVO.getFreight());
            tvPrice.setText(msgVO.getSaleUnitPrice());

            tel = msgVO.getMobilePhone();
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs after super.onCreate returns, so the layout must already be set,
        // and the fields are null until this line.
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
        // The reply is matched back only by these two codes, so they must match the cases in
        // handleMessage.
        OkHttpUtil.post(activity, "https://api.example/agsrv/message/getMessageDetail", "正在加载", map, mHandler, MSG_S_0, MSG_F_0);
    }
}
