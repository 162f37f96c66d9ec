/*
 * Loads and shows the full details of one message. initMember takes the MsgListVO passed in the
 * launching intent, keeps its id and posts it with the stored account identifiers. The reply comes
 * back through mHandler to callBack. callBack pulls the nested detail object and its phone number
 * out of the reply, then adds one label/value row to layout for each field it shows. Field names
 * and some coded values become Chinese labels through switchKey and inline checks. The phone row
 * dials the number that callBack stored in tel.
 */
package com.zalneno.bigdata.activity.management.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.MsgListVO;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.xml.AdminXML;
import com.lzy.okhttputils.model.HttpParams;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgDetailsActivity extends BaseActivity {
    /**
     * Container for the label/value rows that callBack inflates, one per shown detail field.
     */
    LinearLayout layout;
    /**
     * Phone row; callBack makes it visible, and only after a non-empty detail object has been
     * parsed.
     */
    LinearLayout layoutTel;
    /**
     * Stays "" until initMember copies it from the intent's MsgListVO; getMsgDetail sends it as
     * the "messageId" parameter.
     */
    private String messageId = "";
    /**
     * Filled by callBack from the detail's "mobilePhone" field; while it is empty, tapping the
     * phone row does nothing.
     */
    private String tel = "";


    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_msg_detail);
    }

    private MsgListVO vo;

    @Override
    public void initMember() {
        // The launching intent must carry a MsgListVO under the key "MsgListVO"; the next two
        // lines read it straight away.
        vo = (MsgListVO) getIntent().getSerializableExtra("MsgListVO");
        messageId = vo.getMessageId();
        setTitle(vo.getMessageName());

        // getMsgDetail reads messageId, so it has to run after messageId is assigned above.
        getMsgDetail();
    }

    @Override
    public void addListener() {
        layoutTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtil.isStrEmpty(tel))
                    Utils.callPhone(activity, tel);
            }
        });
    }

    @Override
    public void setHandler() {
        // MSG_F_0 shows the failure text from msg.obj as a toast, and MSG_S_0 hands the response
        // to callBack. These are the same two codes that getMsgDetail gives OkHttpUtil.post.
        // Returning false lets the Handler's own handleMessage run as well.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_F_0:
                        showToast(msg.obj.toString());
                        break;
                    case MSG_S_0:
                        callBack(msg.obj);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

    }

    /**
     * The response is unwrapped in three steps: the outer object's "body" string is parsed again,
     * its "messageDetailVO" string is parsed again, and "mobilePhone" is read from that.
     */
    @Override
    public void callBack(Object obj) {
        String content;
        String messageDetailVO = "";
        try {
            JSONObject jsonObject = new JSONObject(obj.toString());
            content = jsonObject.getString("body");
            jsonObject = new JSONObject(content);

            messageDetailVO = jsonObject.getString("messageDetailVO");
            jsonObject = new JSONObject(messageDetailVO);
            tel = jsonObject.getString("mobilePhone");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!StringUtil.isStrEmpty(messageDetailVO)) {
            // The same detail string is parsed a second time with fastjson into a raw Map, so that
            // every field can be walked without naming each one.
            Map map = (Map) JSON.parse(messageDetailVO);
            Set<Map.Entry<Object, Object>> set = map.entrySet();

            for (Map.Entry<Object, Object> entry : set) {
                String key = String.valueOf(entry.getKey());
                String value = String.valueOf(entry.getValue());

                // Empty values and these internal fields are left out. mobilePhone is left out
                // because it is handled by the phone row.
                if (StringUtil.isStrEmpty(value) || key.equals("messageType") || key.equals("confirmStatus") || key.equals("fertilizerPesticideId") || key.equals("isLook") || key.equals("mobilePhone"))
                    continue;

                // These values must be at least 10 characters long. Only the first 10 are kept,
                // which for a "yyyy-MM-dd HH:mm:ss" style value leaves just the date part.
                if (key.equals("commonDate") || key.equals("emergenceDate"))
                    value = value.substring(0, 10);
                // Only the exact value "OUT" gets the outbound label; every other value, including
                // unexpected ones, gets the inbound label. The waterType and materialType checks
                // below work the same way.
                if (key.equals("operationType")) {
                    if (value.equals("OUT"))
                        value = "出库";
                    else
                        value = "入库";
                }
                if (key.equals("waterType")){
                    if (value.equals("FERTILIZATION"))
                        value = "施肥";
                    else
                        value = "浇水";
                }
                if (key.equals("materialType")){
                    if (value.equals("PESTICIDE"))
                        value = "农药";
                    else
                        value = "施肥";
                }


                // Inflating against layout with attachToRoot false gives the row the parent's
                // layout params; the row is then added by hand with addView.
                View view = LayoutInflater.from(this).inflate(R.layout.view_msg_details, layout, false);
                TextView tvKey = (TextView) view.findViewById(R.id.tv_key);
                TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
                // switchKey returns "" for any key it does not list, so such a field shows its
                // value next to a blank label.
                tvKey.setText(switchKey(key));
                tvValue.setText(value);
                layout.addView(view);

            }

            layoutTel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps a detail field name to its display label. waterType and operationType share one label.
     * A key that is not listed falls to default and comes back as "".
     */
    private String switchKey(String key) {
        String value = "";
        switch (key) {
            case "commonDate":
                value = "日期";
                break;
            case "landParcelName":
                value = "地块信息";
                break;
            case "cropName":
                value = "农作物名称";
                break;
            case "varietyName":
                value = "品种名称";
                break;
            case "peopleNumber":
                value = "人数";
                break;
            case "hours":
                value = "工时";
                break;
            case "member":
                value = "社员";
                break;
            case "muNumber":
                value = "亩数";
                break;
            case "totalPrice":
                value = "总价";
                break;
            case "operateName":
                value = "操作人";
                break;
            case "productName":
                value = "农产品名称";
                break;
            case "productSpecs":
                value = "农产品规格";
                break;
            case "productNumber":
                value = "农产品数量";
                break;
            case "productPrice":
                value = "农产品单价";
                break;
            case "productTotalPrice":
                value = "农产品总价";
                break;
            case "feedSpecs":
                value = "种子规格";
                break;
            case "feedWeight":
                value = "种子重量（g）";
                break;
            case "feednumber":
                value = "种子数量";
                break;
            case "seedlingBagNumber":
                value = "育苗袋数";
                break;
            case "acupointPlate":
                value = "穴盘";
                break;
            case "seedlingNumber":
                value = "育苗数量";
                break;
            case "colonizationNumber":
                value = "定植数量";
                break;
            case "productsoutNumber":
                value = "农产品出库件数";
                break;
            case "productsoutWeight":
                value = "农产品出库重量（kg）";
                break;
            case "productsoutBatch":
                value = "农产品出库批次";
                break;
            case "waterType":
                value = "操作类型";
                break;
            case "pesticidesName":
                value = "农药名称";
                break;
            case "pesticidedosage":
                value = "农药使用药量";
                break;
            case "recoveryWeight":
                value = "采收重量";
                break;
            case "recoveryPackingSize":
                value = "采收包装规格";
                break;
            case "recoveryBatchNo":
                value = "采收批次信息";
                break;
            case "materialType":
                value = "农资出入库类型";
                break;
            case "operationType":
                value = "操作类型";
                break;
            case "outinbandSpecs":
                value = "农资出入库规格";
                break;
            case "outinbandWeight":
                value = "农资出入库重量";
                break;
            case "outinbandNumber":
                value = "农资出入库数量";
                break;
            case "fertilizerPesticideName":
                value = "农资出入库名称";
                break;
            case "emergenceDate":
                value = "出苗时间";
                break;
            default:
                break;
        }
        return value;
    }


    /**
     * The title bar's right button does nothing on this screen.
     */
    @Override
    public void rightOnClick() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * 消息管理--消息详细信息接口
     * 地址： /agsrv/message/getMessageDetail
     */
    public void getMsgDetail() {
        //设置请求参数
        HttpParams httpParams = new HttpParams();
        // The account identifiers are read from AdminXML on every request. The reply is routed to
        // mHandler as MSG_S_0 or MSG_F_0, and a loading text is shown while it runs.
        httpParams.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        httpParams.put("resNo", AdminXML.getResNo(activity));
        httpParams.put("userAccId", AdminXML.getUserAccId(activity));
        httpParams.put("messageId", messageId);

        //POST请求
        OkHttpUtil.post(activity, "https://api.example/agsrv/message/getMessageDetail", "正在加载", httpParams, mHandler, MSG_S_0, MSG_F_0);
    }


}
