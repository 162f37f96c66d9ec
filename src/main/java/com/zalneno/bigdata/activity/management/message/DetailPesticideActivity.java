/*
 * Shows the detail of one pesticide message. The MsgListVO in the launching intent supplies the
 * message id and the title. getMsgDetail posts that id with the account values, and the reply is
 * written into the bound text views. Request and reply meet through mHandler: OkHttpUtil is given
 * a success code and a failure code, and handleMessage sends them to callBack or to a toast. The
 * contact phone arrives with the reply and is kept in tel, which the phone row's click reads.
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
 * @Desc 喷施农药详情
 */
public class DetailPesticideActivity extends BaseActivity {
    /**
     * These are assigned only when ButterKnife.bind runs in onCreate, so they are null before
     * that.
     */
    TextView tvDate;
    TextView tvLand;
    TextView tvName;
    TextView tvNumArea;
    TextView tvDosageUnit;
    TextView tvDosage;
    TextView tvMember;
    LinearLayout layoutTel;

    private MsgListVO vo;
    private String messageId = "";
    /**
     * tel stays empty until a detail reply supplies the mobile phone. The click handler treats an
     * empty value as "not loaded yet".
     */
    private String tel = "";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_detail_pesticide);
    }

    @Override
    public void initMember() {
        // The caller must put a MsgListVO under this key. Without it, vo is null and the next line
        // throws a NullPointerException.
        vo = (MsgListVO) this.getIntent().getSerializableExtra("MsgListVO");
        messageId = vo.getMessageId();
        setTitle(vo.getMessageName());
        // The request answers asynchronously through mHandler, which is read at call time.
        // setHandler must therefore have assigned it before this runs.
        getMsgDetail();
    }

    @Override
    public void addListener() {
        layoutTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the reply arrives, tel is still empty, so the row shows a toast instead of
                // dialing.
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
                // Only the two codes passed in getMsgDetail are handled, and any other value of
                // what is ignored. Returning false lets the Handler's own handleMessage run too.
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
        // The reply text is parsed and the object under the messageDetailVO key is read. If that
        // gives null, the views and tel keep their previous values.
        MessageDetailVO msgVO = FastJsonUtil.getBean(object.toString(), "messageDetailVO", MessageDetailVO.class);
        if (msgVO != null) {
            // Keeps the first ten characters, so a value shaped like yyyy-MM-dd HH:mm:ss shows as
            // yyyy-MM-dd. A null or shorter string throws here, before tel is set.
            tvDate.setText(msgVO.getCommonDate().substring(0, 10));
            tvLand.setText(msgVO.getLandParcelName());
            tvMember.setText(msgVO.getMember());
            tvNumArea.setText(msgVO.getMuNumber());
            tvName.setText(msgVO.getPesticidesName());
            tvDosage.setText(msgVO.getPesticidedosage());
            tel = msgVO.getMobilePhone();
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate, so the content view must already hold every required
        // id at this point.
        ButterKnife.bind(this);
    }

    /**
     * @Desc 获取消息详情
     */
    public void getMsgDetail() {
        HttpParams map = new HttpParams();
        // The three account values are read from AdminXML on each call. Only messageId comes from
        // the intent.
        map.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        map.put("resNo", AdminXML.getResNo(activity));
        map.put("userAccId", AdminXML.getUserAccId(activity));
        map.put("messageId", messageId);
        OkHttpUtil.post(activity, "https://api.example/agsrv/message/getMessageDetail", "正在加载", map, mHandler, MSG_S_0, MSG_F_0);
    }
}
