/*
 * Shows the details of one farming operation record, reached from a message. initMember reads the
 * MsgListVO passed in the intent, titles the screen with its name and posts the message id to the
 * message-detail endpoint, together with the enterprise, resource and account ids kept by
 * AdminXML. OkHttpUtil delivers the result to mHandler as MSG_S_0 or MSG_F_0: a failure shows a
 * toast, and a success goes to callBack, which parses messageDetailVO and hands it to setView.
 * setView fills the header texts, the image grid and nine lists of scheme items, then installs the
 * expand/collapse listeners for the section headers. The phone number stored by setView drives the
 * call row.
 */
package com.zalneno.bigdata.activity.standard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.MessageDetailVO;
import com.zalneno.bigdata.entity.MsgListVO;
import com.zalneno.bigdata.entity.OperationRecordsVO;
import com.zalneno.bigdata.entity.SchemaJsonVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.JointImageUrl;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.xml.AdminXML;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * activity, mHandler, the MSG_ codes, setContentLayout and showToast are not declared in this
 * class and are inherited. The overridden hooks below are the extension points the base class
 * offers.
 */
public class PlanFarmingRecordDetailsActivity extends BaseActivity {

    /**
     * Widget fields are package-private because the generated ViewBinder in this package writes
     * them directly. They stay null until ButterKnife.bind runs in onCreate.
     */
    ImageView view1;
    LinearLayout layout1;
    TextView tvTime;
    TextView tvType;
    TextView tvWeather;
    TextView tvVariety;
    TextView tvWhq;
    TextView tvLand;

    /**
     * This is the base-info header (texts 1a and 1b, icon 1) with the four values that follow it.
     * layoutJichuAdd is the part its click toggles.
     */
    TextView tv1a;
    TextView tv1b;
    ImageView iv1;
    RelativeLayout layoutJichu;
    TextView tvMu;
    TextView tvWorkTime;
    TextView tvPeopleNum;
    TextView tvMember;
    LinearLayout layoutJichuAdd;

    /**
     * Each section from here on has header texts, an icon, a clickable header, an Add container
     * for inflated rows and a layoutParent wrapper that setView hides when the section's list is
     * empty. The tvN group pairs with layoutParent N-1.
     */
    TextView tv2a;
    TextView tv2b;
    ImageView iv2;
    RelativeLayout layoutNongyao;
    LinearLayout layoutNongyaoAdd;
    LinearLayout layoutParent1;
    TextView tv3a;
    TextView tv3b;
    ImageView iv3;
    RelativeLayout layoutHuafei;
    LinearLayout layoutHuafeiAdd;
    LinearLayout layoutParent2;
    TextView tv4a;
    TextView tv4b;
    ImageView iv4;
    RelativeLayout layoutDapeng;
    LinearLayout layoutDapengAdd;
    LinearLayout layoutParent3;
    TextView tv5a;
    TextView tv5b;
    ImageView iv5;
    RelativeLayout layoutJixie;
    LinearLayout layoutJixieAdd;
    LinearLayout layoutParent4;
    TextView tv6a;
    TextView tv6b;
    ImageView iv6;
    RelativeLayout layoutTouru;
    LinearLayout layoutTouruAdd;
    LinearLayout layoutParent5;
    TextView tv7a;
    TextView tv7b;
    ImageView iv7;
    RelativeLayout layoutFangfa;
    LinearLayout layoutFangfaAdd;
    LinearLayout layoutParent6;
    TextView tv8a;
    TextView tv8b;
    ImageView iv8;
    RelativeLayout layoutCaishou;
    LinearLayout layoutCaishouAdd;
    LinearLayout layoutParent7;
    TextView tv9a;
    TextView tv9b;
    ImageView iv9;
    RelativeLayout layoutJiagong;
    LinearLayout layoutJiagongAdd;
    LinearLayout layoutParent8;
    /**
     * This is the specification text, hidden when the record has none.
     */
    TextView tvMsgInfo;
    NineGridView nineGridView;
    TextView tvEdit;
    TextView tvDelete;
    LinearLayout layout2;
    /**
     * This is the phone row; a tap dials tel once the number is known.
     */
    LinearLayout layoutTel;
    TextView tv10a;
    TextView tv10b;
    ImageView iv10;
    RelativeLayout layoutDingzhi;
    LinearLayout layoutDingzhiAdd;
    LinearLayout layoutParent9;

    /**
     * This is the message passed in by the caller under the extra key MsgListVO; its id selects
     * which detail is requested.
     */
    private MsgListVO vo;
    /**
     * It starts empty and is overwritten in initMember before the request is built.
     */
    private String messageId = "";
    /**
     * It stays empty until a reply arrives. setView then copies the mobile phone from the detail
     * into it, and the phone row checks it on each tap.
     */
    private String tel = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind follows super.onCreate, and the widget fields are null until bind has
        // run, so nothing may read them earlier.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setLayout() {
        // The ViewBinder looks up its ids in this layout, so an id that is missing here makes bind
        // throw.
        setContentLayout(R.layout.activity_plan_farming_record_details);
    }

    @Override
    public void initMember() {
        // The cast expects the extra to have been stored as a MsgListVO, and vo is dereferenced on
        // the very next line, so the caller must supply it.
        vo = (MsgListVO) getIntent().getSerializableExtra("MsgListVO");
        messageId = vo.getMessageId();
        setTitle(vo.getMessageName());

        // Starts the network request at once. The result reaches the screen only through mHandler,
        // so the handler must already exist when this runs, because getMsgDetail passes it along
        // at call time.
        getMsgDetail();
    }

    @Override
    public void addListener() {
        // The listener reads tel when the row is tapped, not when the listener is registered, so
        // it picks up the number without being registered again after setView stores it.
        layoutTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While tel is empty, for example before the reply arrives, a tap only shows a
                // toast asking the user to try again.
                if (!StringUtil.isStrEmpty(tel)){
                    // The current activity and the number go to Utils.callPhone, which performs
                    // the actual call.
                    Utils.callPhone(activity, tel);
                }else {
                    showToast("获取中，请稍候重试");
                }
            }
        });
    }

    @Override
    public void setHandler() {
        // Handler(Callback) attaches to the looper of the thread that calls setHandler, so
        // callBack and setView update views on that thread.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // MSG_F_0 carries an error object, and its text is shown as it is.
                    case MSG_F_0:
                        showToast(msg.obj.toString());
                        break;
                    // MSG_S_0 carries the raw response, and its toString is the JSON that callBack
                    // parses.
                    case MSG_S_0:
                        callBack(msg.obj);
                        break;
                }
                // Returning false lets the Handler's own handleMessage run after this callback,
                // and for a plain Handler that method does nothing.
                return false;
            }
        });
    }

    @Override
    public void callBack(Object obj) {
        // getBean takes the messageDetailVO entry from the response text and maps it onto the
        // class. When it returns null, the screen stays as it was.
        MessageDetailVO msgVO = FastJsonUtil.getBean(obj.toString(), "messageDetailVO", MessageDetailVO.class);
        if (msgVO != null) {
            setView(msgVO);
        }
    }

    private void setView(MessageDetailVO msgVO) {
        // tel is stored before the record check, so the phone row works even when the detail has
        // no operation record.
        tel = msgVO.getMobilePhone();
        OperationRecordsVO data = msgVO.getOperationRecordsVO();
        // Everything below, including the section click listeners, is set only when the detail has
        // an operation record. Without a record, the headers keep their layout defaults and do not
        // respond to taps.
        if (data != null) {
            tvTime.setText(data.getOperationDate());
            // The weather and its description are joined with one space after the label. By Java
            // string rules, a null part appears as the word null.
            tvWeather.setText("天气：" + data.getWeather() + " " + data.getWeatherDescribe());
            tvWhq.setText(data.getPhaseName());
            // An empty specification hides the view instead of leaving a blank line. The other
            // branch shows the view again, which matters when a later reply replaces an earlier
            // one.
            if (StringUtil.isStrEmpty(data.getSpecification())) {
                tvMsgInfo.setVisibility(View.GONE);
            } else {
                tvMsgInfo.setVisibility(View.VISIBLE);
                tvMsgInfo.setText("" + data.getSpecification());
            }

            tvType.setText(data.getFarmOperationName());
            tvVariety.setText("品种：" + data.getVarietyName());
            // The land line is hidden when there is no land name, so no bare label is left on
            // screen.
            if (StringUtil.isStrEmpty(data.getLandName())) {
                tvLand.setVisibility(View.GONE);
            } else {
                tvLand.setVisibility(View.VISIBLE);
                tvLand.setText("地块：" + data.getLandName());
            }

            // These four values are written as they come from the record, with no label added.
            tvMu.setText(data.getMuNumber());
            tvWorkTime.setText(data.getHours());
            tvPeopleNum.setText(data.getPeopleNum());
            tvMember.setText(data.getMember());

            // The grid is shown only when the image list is non-null and non-empty. JointImageUrl
            // turns each image key into two addresses: a small one for the cell and a big one for
            // the enlarged view. For example, three images give three ImageInfo entries in the
            // same order.
            if (data.getFarmingOperationsimgs() != null && data.getFarmingOperationsimgs().size() > 0) {
                nineGridView.setVisibility(View.VISIBLE);
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                for (int i = 0; i < data.getFarmingOperationsimgs().size(); i++) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(JointImageUrl.smallImageUrl(data.getFarmingOperationsimgs().get(i).getImage()));
                    info.setBigImageUrl(JointImageUrl.bigImageUrl(data.getFarmingOperationsimgs().get(i).getImage()));
                    imageInfo.add(info);
                }
                // The adapter receives the whole list at once, and setting a new adapter on a
                // later reply replaces the earlier images.
                nineGridView.setAdapter(new NineGridViewClickAdapter(activity, imageInfo));
            } else {
                nineGridView.setVisibility(View.GONE);
            }

            // When the scheme object is missing, none of the nine lists below is touched, so their
            // wrappers keep whatever visibility they had.
            if (data.getAgriculturalOperationSchemeVO() != null) {
                // Fertilizer scheme items go into the layoutNongyao section, with rows in
                // layoutNongyaoAdd and wrapper layoutParent1.
                List<SchemaJsonVO> list1 = data.getAgriculturalOperationSchemeVO().getFertilizerSchemeList();
                if (list1 != null && list1.size() > 0) {
                    // Old rows are removed first, so a repeated reply does not stack duplicate
                    // rows under the header.
                    layoutNongyaoAdd.removeAllViews();
                    layoutParent1.setVisibility(View.VISIBLE);
                    for (int i = 0; i < list1.size(); i++) {
                        // Every section inflates the same item_farming_add_v2 template with a null
                        // parent, so addView supplies the layout params. This section fills only
                        // the top line of two cells.
                        View view = View.inflate(activity, R.layout.item_farming_add_v2, null);

                        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                        TextView tvStandard = (TextView) view.findViewById(R.id.tv_standard);
                        TextView tv11 = (TextView) view.findViewById(R.id.tv_11);
                        TextView tv12 = (TextView) view.findViewById(R.id.tv_12);

                        tvName.setText(list1.get(i).getName());

                        // The constant comes first, so a null flag causes no exception. A null
                        // flag, like any value other than exactly YES, shows the not-per-standard
                        // text.
                        if ("YES".equals(list1.get(i).getIsStandardEnforcement())) {
                            tvStandard.setText("按标准执行");
                        } else {
                            tvStandard.setText("未按标准执行");
                        }
                        // The amount and the per-mu amount both use the item's own unit; for
                        // example, use number 12 with unit kg gives the label followed by 12kg.
                        tv11.setText("用量：" + list1.get(i).getUseNumber() + list1.get(i).getUnit());
                        tv12.setText("亩用量：" + list1.get(i).getMuNumber() + list1.get(i).getUnit());

                        layoutNongyaoAdd.addView(view);
                    }
                } else {
                    layoutParent1.setVisibility(View.GONE);
                }

                // Pesticide scheme items fill the layoutHuafei section, with wrapper
                // layoutParent2, using the same row shape.
                List<SchemaJsonVO> list2 = data.getAgriculturalOperationSchemeVO().getPesticideSchemeList();
                if (list2 != null && list2.size() > 0) {
                    layoutHuafeiAdd.removeAllViews();
                    layoutParent2.setVisibility(View.VISIBLE);
                    for (int i = 0; i < list2.size(); i++) {
                        View view = View.inflate(activity, R.layout.item_farming_add_v2, null);

                        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                        TextView tvStandard = (TextView) view.findViewById(R.id.tv_standard);
                        TextView tv11 = (TextView) view.findViewById(R.id.tv_11);
                        TextView tv12 = (TextView) view.findViewById(R.id.tv_12);

                        tvName.setText(list2.get(i).getName());

                        if ("YES".equals(list2.get(i).getIsStandardEnforcement())) {
                            tvStandard.setText("按标准执行");
                        } else {
                            tvStandard.setText("未按标准执行");
                        }
                        // The units here are fixed: kg for the amount and kg per mu for the per-mu
                        // amount, whatever the item's unit field holds.
                        tv11.setText("用量：" + list2.get(i).getUseNumber() + "kg");
                        tv12.setText("亩用量：" + list2.get(i).getMuNumber() + "kg/亩");

                        layoutHuafeiAdd.addView(view);
                    }
                } else {
                    layoutParent2.setVisibility(View.GONE);
                }

                // Manage-rows items fill layoutDapeng, with wrapper layoutParent3, and show row
                // and plant counts instead of amounts.
                List<SchemaJsonVO> list3 = data.getAgriculturalOperationSchemeVO().getManageItemsRowsSchemeList();
                if (list3 != null && list3.size() > 0) {
                    layoutDapengAdd.removeAllViews();
                    layoutParent3.setVisibility(View.VISIBLE);
                    for (int i = 0; i < list3.size(); i++) {
                        View view = View.inflate(activity, R.layout.item_farming_add_v2, null);

                        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                        TextView tvStandard = (TextView) view.findViewById(R.id.tv_standard);
                        TextView tv11 = (TextView) view.findViewById(R.id.tv_11);
                        TextView tv12 = (TextView) view.findViewById(R.id.tv_12);

                        tvName.setText(list3.get(i).getName());

                        if ("YES".equals(list3.get(i).getIsStandardEnforcement())) {
                            tvStandard.setText("按标准执行");
                        } else {
                            tvStandard.setText("未按标准执行");
                        }
                        tv11.setText("行数：" + list3.get(i).getRowsNumber() + "行");
                        tv12.setText("株数：" + list3.get(i).getTreeNumber() + "株");

                        layoutDapengAdd.addView(view);
                    }
                } else {
                    layoutParent3.setVisibility(View.GONE);
                }

                // Machinery items fill layoutJixie, with wrapper layoutParent4; the two cells show
                // fuel use in litres and in litres per mu.
                List<SchemaJsonVO> list4 = data.getAgriculturalOperationSchemeVO().getMachineryEquipmentSchemeList();
                if (list4 != null && list4.size() > 0) {
                    layoutJixieAdd.removeAllViews();
                    layoutParent4.setVisibility(View.VISIBLE);
                    for (int i = 0; i < list4.size(); i++) {
                        View view = View.inflate(activity, R.layout.item_farming_add_v2, null);

                        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                        TextView tvStandard = (TextView) view.findViewById(R.id.tv_standard);
                        TextView tv11 = (TextView) view.findViewById(R.id.tv_11);
                        TextView tv12 = (TextView) view.findViewById(R.id.tv_12);

                        tvName.setText(list4.get(i).getName());

                        if ("YES".equals(list4.get(i).getIsStandardEnforcement())) {
                            tvStandard.setText("按标准执行");
                        } else {
                            tvStandard.setText("未按标准执行");
                        }
                        tv11.setText("油耗：" + list4.get(i).getUseNumber() + "L");
                        tv12.setText("亩油耗：" + list4.get(i).getMuNumber() + "L/亩");

                        layoutJixieAdd.addView(view);
                    }
                } else {
                    layoutParent4.setVisibility(View.GONE);
                }

                // In-product items fill layoutTouru, with wrapper layoutParent5, and this is the
                // first section to use the template's second line.
                List<SchemaJsonVO> list5 = data.getAgriculturalOperationSchemeVO().getInProductSchemeList();
                if (list5 != null && list5.size() > 0) {
                    layoutTouruAdd.removeAllViews();
                    layoutParent5.setVisibility(View.VISIBLE);
                    for (int i = 0; i < list5.size(); i++) {
                        View view = View.inflate(activity, R.layout.item_farming_add_v2, null);

                        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                        TextView tvStandard = (TextView) view.findViewById(R.id.tv_standard);
                        TextView tv11 = (TextView) view.findViewById(R.id.tv_11);
                        TextView tv12 = (TextView) view.findViewById(R.id.tv_12);
                        View v2 = view.findViewById(R.id.v2);
                        // This local layout2 hides the activity's field of the same name inside
                        // the loop, so the calls below change the inflated row and not the
                        // screen's layout2.
                        LinearLayout layout2 = (LinearLayout) view.findViewById(R.id.layout2);
                        TextView tv21 = (TextView) view.findViewById(R.id.tv_21);
                        TextView tv22 = (TextView) view.findViewById(R.id.tv_22);

                        // The divider v2 and the second line are made visible here so that the
                        // film and drip-tape values both appear. Sections that skip this step
                        // leave the template's own setting.
                        v2.setVisibility(View.VISIBLE);
                        layout2.setVisibility(View.VISIBLE);

                        tvName.setText(list5.get(i).getName());

                        if ("YES".equals(list5.get(i).getIsStandardEnforcement())) {
                            tvStandard.setText("按标准执行");
                        } else {
                            tvStandard.setText("未按标准执行");
                        }
                        tv11.setText("地膜：" + list5.get(i).getFilmNumber() + "kg");
                        tv12.setText("亩用量：" + list5.get(i).getFilmMuNumber() + "kg");
                        tv21.setText("滴灌带用量：" + list5.get(i).getDripDosage() + "m");
                        tv22.setText("亩用量：" + list5.get(i).getDripMuDosage() + "m");

                        layoutTouruAdd.addView(view);
                    }
                } else {
                    layoutParent5.setVisibility(View.GONE);
                }

                // Colonization items fill layoutDingzhi, with wrapper layoutParent9. They are
                // filled before the technical-method section, even though their header group
                // carries the number 10.
                List<SchemaJsonVO> list9 = data.getAgriculturalOperationSchemeVO().getColonizationSchemeList();
                if (list9 != null && list9.size() > 0) {
                    layoutDingzhiAdd.removeAllViews();
                    layoutParent9.setVisibility(View.VISIBLE);
                    for (int i = 0; i < list9.size(); i++) {
                        View view = View.inflate(activity, R.layout.item_farming_add_v2, null);

                        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                        TextView tvStandard = (TextView) view.findViewById(R.id.tv_standard);
                        TextView tv11 = (TextView) view.findViewById(R.id.tv_11);
                        TextView tv12 = (TextView) view.findViewById(R.id.tv_12);

                        tvName.setText(list9.get(i).getName());

                        if ("YES".equals(list9.get(i).getIsStandardEnforcement())) {
                            tvStandard.setText("按标准执行");
                        } else {
                            tvStandard.setText("未按标准执行");
                        }
                        tv11.setText("株数：" + list9.get(i).getUseNumber() + "个");
                        tv12.setText("亩株数：" + list9.get(i).getMuNumber() + "个/亩");

                        layoutDingzhiAdd.addView(view);
                    }
                } else {
                    layoutParent9.setVisibility(View.GONE);
                }

                // Technical-method items fill layoutFangfa, with wrapper layoutParent6, across
                // three lines: seedlings and trays, then matrix and watering, then seeds and
                // emergence time.
                List<SchemaJsonVO> list6 = data.getAgriculturalOperationSchemeVO().getTechnicalMethodsSchemeList();
                if (list6 != null && list6.size() > 0) {
                    layoutFangfaAdd.removeAllViews();
                    layoutParent6.setVisibility(View.VISIBLE);
                    for (int i = 0; i < list6.size(); i++) {
                        View view = View.inflate(activity, R.layout.item_farming_add_v2, null);

                        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                        TextView tvStandard = (TextView) view.findViewById(R.id.tv_standard);
                        TextView tv11 = (TextView) view.findViewById(R.id.tv_11);
                        TextView tv12 = (TextView) view.findViewById(R.id.tv_12);
                        View v2 = view.findViewById(R.id.v2);
                        LinearLayout layout2 = (LinearLayout) view.findViewById(R.id.layout2);
                        TextView tv21 = (TextView) view.findViewById(R.id.tv_21);
                        TextView tv22 = (TextView) view.findViewById(R.id.tv_22);

                        View v3 = view.findViewById(R.id.v3);
                        LinearLayout layout3 = (LinearLayout) view.findViewById(R.id.layout3);
                        TextView tv31 = (TextView) view.findViewById(R.id.tv_31);
                        TextView tv32 = (TextView) view.findViewById(R.id.tv_32);

                        v2.setVisibility(View.VISIBLE);
                        layout2.setVisibility(View.VISIBLE);

                        v3.setVisibility(View.VISIBLE);
                        layout3.setVisibility(View.VISIBLE);

                        tvName.setText(list6.get(i).getName());

                        if ("YES".equals(list6.get(i).getIsStandardEnforcement())) {
                            tvStandard.setText("按标准执行");
                        } else {
                            tvStandard.setText("未按标准执行");
                        }
                        tv11.setText("育苗：" + list6.get(i).getSeedlingNumber() + "个");
                        tv12.setText("穴盘：" + list6.get(i).getAcupointPlate() + "个");
                        tv21.setText("基质：" + list6.get(i).getMatrixDosage() + "袋");
                        tv22.setText("浇水：" + list6.get(i).getWateringNumber() + "次");

                        tv31.setText("种子：" + list6.get(i).getBagNum() + "袋");
                        // time starts empty and takes the first 10 characters of the emergence
                        // time when that value is longer than 10. For example, a 19-character
                        // timestamp shows only its first 10 characters.
                        String time = "";
                        if (!StringUtil.isStrEmpty(list6.get(i).getEmergenceTime())) {
                            if (list6.get(i).getEmergenceTime().length() > 10) {
                                time = list6.get(i).getEmergenceTime().substring(0, 10);
                            }
                        }
                        tv32.setText("出苗时间：" + time);
                        layoutFangfaAdd.addView(view);
                    }
                } else {
                    layoutParent6.setVisibility(View.GONE);
                }

                // Harvest items fill layoutCaishou, with wrapper layoutParent7: weights go on the
                // first line, and package size and batch on the second.
                List<SchemaJsonVO> list7 = data.getAgriculturalOperationSchemeVO().getHarvestPackagingSchemeList();
                if (list7 != null && list7.size() > 0) {
                    layoutCaishouAdd.removeAllViews();
                    layoutParent7.setVisibility(View.VISIBLE);
                    for (int i = 0; i < list7.size(); i++) {
                        View view = View.inflate(activity, R.layout.item_farming_add_v2, null);

                        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                        TextView tvStandard = (TextView) view.findViewById(R.id.tv_standard);
                        TextView tv11 = (TextView) view.findViewById(R.id.tv_11);
                        TextView tv12 = (TextView) view.findViewById(R.id.tv_12);
                        View v2 = view.findViewById(R.id.v2);
                        LinearLayout layout2 = (LinearLayout) view.findViewById(R.id.layout2);
                        TextView tv21 = (TextView) view.findViewById(R.id.tv_21);
                        TextView tv22 = (TextView) view.findViewById(R.id.tv_22);

                        v2.setVisibility(View.VISIBLE);
                        layout2.setVisibility(View.VISIBLE);

                        tvName.setText(list7.get(i).getName());

                        if ("YES".equals(list7.get(i).getIsStandardEnforcement())) {
                            tvStandard.setText("按标准执行");
                        } else {
                            tvStandard.setText("未按标准执行");
                        }
                        tv11.setText("采收重量：" + list7.get(i).getUseNumber() + "kg");
                        tv12.setText("亩采收重量：" + list7.get(i).getMuNumber() + "kg");
                        tv21.setText("包装规格：" + list7.get(i).getPackingSize());
                        tv22.setText("批次：" + list7.get(i).getBatch());

                        layoutCaishouAdd.addView(view);
                    }
                } else {
                    layoutParent7.setVisibility(View.GONE);
                }

                // Processed-packaging items fill layoutJiagong, with wrapper layoutParent8, and
                // open all four lines, ending with two fees in yuan.
                List<SchemaJsonVO> list8 = data.getAgriculturalOperationSchemeVO().getProcessedPackagingSchemeList();
                if (list8 != null && list8.size() > 0) {
                    layoutJiagongAdd.removeAllViews();
                    layoutParent8.setVisibility(View.VISIBLE);
                    for (int i = 0; i < list8.size(); i++) {
                        View view = View.inflate(activity, R.layout.item_farming_add_v2, null);

                        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                        TextView tvStandard = (TextView) view.findViewById(R.id.tv_standard);
                        TextView tv11 = (TextView) view.findViewById(R.id.tv_11);
                        TextView tv12 = (TextView) view.findViewById(R.id.tv_12);

                        View v2 = view.findViewById(R.id.v2);
                        LinearLayout layout2 = (LinearLayout) view.findViewById(R.id.layout2);
                        TextView tv21 = (TextView) view.findViewById(R.id.tv_21);
                        TextView tv22 = (TextView) view.findViewById(R.id.tv_22);

                        View v3 = view.findViewById(R.id.v3);
                        LinearLayout layout3 = (LinearLayout) view.findViewById(R.id.layout3);
                        TextView tv31 = (TextView) view.findViewById(R.id.tv_31);
                        TextView tv32 = (TextView) view.findViewById(R.id.tv_32);

                        View v4 = view.findViewById(R.id.v4);
                        LinearLayout layout4 = (LinearLayout) view.findViewById(R.id.layout4);
                        TextView tv41 = (TextView) view.findViewById(R.id.tv_41);
                        TextView tv42 = (TextView) view.findViewById(R.id.tv_42);

                        v2.setVisibility(View.VISIBLE);
                        layout2.setVisibility(View.VISIBLE);

                        v3.setVisibility(View.VISIBLE);
                        layout3.setVisibility(View.VISIBLE);

                        v4.setVisibility(View.VISIBLE);
                        layout4.setVisibility(View.VISIBLE);

                        tvName.setText(list8.get(i).getName());

                        if ("YES".equals(list8.get(i).getIsStandardEnforcement())) {
                            tvStandard.setText("按标准执行");
                        } else {
                            tvStandard.setText("未按标准执行");
                        }
                        tv11.setText("加工件数：" + list8.get(i).getProcessedNumber() + "个");
                        tv12.setText("加工重量：" + list8.get(i).getProcessedWeight() + "kg");

                        tv21.setText("人均加工件数：" + list8.get(i).getAvgProcessedNumber() + "个");
                        tv22.setText("包装箱（袋）：" + list8.get(i).getBoxNumber() + "个");

                        tv31.setText("冰袋：" + list8.get(i).getIcpPack() + "个");
                        tv32.setText("包装绳：" + list8.get(i).getPackingRope() + "斤");

                        tv41.setText("包装材料费：" + list8.get(i).getPackagingMaterialsFee() + "元");
                        tv42.setText("冷库预冷费：" + list8.get(i).getColdStorageFee() + "元");

                        layoutJiagongAdd.addView(view);
                    }
                } else {
                    layoutParent8.setVisibility(View.GONE);
                }
            }

            // The header listeners are installed here, not in addListener, and again on every
            // reply that has a record; setOnClickListener replaces the earlier listener, so they
            // never pile up. Each header toggles its own Add container. Hiding it turns the header
            // grey, the a and b texts black and the icon to ic_farming_shouqi; showing it uses
            // app_color, white text and ic_farming_zhankai.
            layoutJichu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The container's current visibility is the only state kept, so the first tap
                    // collapses a container that starts visible and expands one that starts
                    // hidden.
                    if (layoutJichuAdd.getVisibility() == View.VISIBLE) {
                        layoutJichuAdd.setVisibility(View.GONE);
                        // The colour and drawable are looked up in the activity's resources again
                        // on every tap.
                        layoutJichu.setBackgroundColor(activity.getResources().getColor(R.color.colorFontLightGrayD));
                        tv1a.setTextColor(activity.getResources().getColor(R.color.colorFontBlack));
                        tv1b.setTextColor(activity.getResources().getColor(R.color.colorFontBlack));
                        iv1.setBackground(activity.getResources().getDrawable(R.drawable.ic_farming_shouqi));
                    } else {
                        layoutJichuAdd.setVisibility(View.VISIBLE);
                        layoutJichu.setBackgroundColor(activity.getResources().getColor(R.color.app_color));
                        tv1a.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                        tv1b.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                        iv1.setBackground(activity.getResources().getDrawable(R.drawable.ic_farming_zhankai));
                    }
                }
            });
            // This is the same toggle for layoutNongyao, recolouring tv2a, tv2b and iv2.
            layoutNongyao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (layoutNongyaoAdd.getVisibility() == View.VISIBLE) {
                        layoutNongyaoAdd.setVisibility(View.GONE);
                        layoutNongyao.setBackgroundColor(activity.getResources().getColor(R.color.colorFontLightGrayD));
                        tv2a.setTextColor(activity.getResources().getColor(R.color.colorFontBlack));
                        tv2b.setTextColor(activity.getResources().getColor(R.color.colorFontBlack));
                        iv2.setBackground(activity.getResources().getDrawable(R.drawable.ic_farming_shouqi));
                    } else {
                        layoutNongyaoAdd.setVisibility(View.VISIBLE);
                        layoutNongyao.setBackgroundColor(activity.getResources().getColor(R.color.app_color));
                        tv2a.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                        tv2b.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                        iv2.setBackground(activity.getResources().getDrawable(R.drawable.ic_farming_zhankai));
                    }
                }
            });
            // This is the same toggle for layoutHuafei, recolouring the tv3 texts and iv3.
            layoutHuafei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (layoutHuafeiAdd.getVisibility() == View.VISIBLE) {
                        layoutHuafeiAdd.setVisibility(View.GONE);
                        layoutHuafei.setBackgroundColor(activity.getResources().getColor(R.color.colorFontLightGrayD));
                        tv3a.setTextColor(activity.getResources().getColor(R.color.colorFontBlack));
                        tv3b.setTextColor(activity.getResources().getColor(R.color.colorFontBlack));
                        iv3.setBackground(activity.getResources().getDrawable(R.drawable.ic_farming_shouqi));
                    } else {
                        layoutHuafeiAdd.setVisibility(View.VISIBLE);
                        layoutHuafei.setBackgroundColor(activity.getResources().getColor(R.color.app_color));
                        tv3a.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                        tv3b.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                        iv3.setBackground(activity.getResources().getDrawable(R.drawable.ic_farming_zhankai));
                    }
                }
            });
            // This is the same toggle for layoutDapeng, recolouring the tv4 texts and iv4.
            layoutDapeng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (layoutDapengAdd.getVisibility() == View.VISIBLE) {
                        layoutDapengAdd.setVisibility(View.GONE);
                        layoutDapeng.setBackgroundColor(activity.getResources().getColor(R.color.colorFontLightGrayD));
                        tv4a.setTextColor(activity.getResources().getColor(R.color.colorFontBlack));
                        tv4b.setTextColor(activity.getResources().getColor(R.color.colorFontBlack));
                        iv4.setBackground(activity.getResources().getDrawable(R.drawable.ic_farming_shouqi));
                    } else {
                        layoutDapengAdd.setVisibility(View.VISIBLE);
                        layoutDapeng.setBackgroundColor(activity.getResources().getColor(R.color.app_color));
                        tv4a.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                        tv4b.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                        iv4.setBackground(activity.getResources().getDrawable(R.drawable.ic_farming_zhankai));
                    }
                }
            });
            // This is the same toggle for layoutJixie, recolouring the tv5 texts and iv5.
            layoutJixie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (layoutJixieAdd.getVisibility() == View.VISIBLE) {
                        layoutJixieAdd.setVisibility(View.GONE);
                        layoutJixie.setBackgroundColor(activity.getResources().getColor(R.color.colorFontLightGrayD));
                        tv5a.setTextColor(activity.getResources().getColor(R.color.colorFontBlack));
                        tv5b.setTextColor(activity.getResources().getColor(R.color.colorFontBlack));
                        iv5.setBackground(activity.getResources().getDrawable(R.drawable.ic_farming_shouqi));
                    } else {
                        layoutJixieAdd.setVisibility(View.VISIBLE);
                        layoutJixie.setBackgroundColor(activity.getResources().getColor(R.color.app_color));
                        tv5a.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                        tv5b.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                        iv5.setBackground(activity.getResources().getDrawable(R.drawable.ic_farming_zhankai));
                    }
                }
            });
            // This is the same toggle for layoutTouru, recolouring the tv6 texts and iv6.
            layoutTouru.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (layoutTouruAdd.getVisibility() == View.VISIBLE) {
                        layoutTouruAdd.setVisibility(View.GONE);
                        layoutTouru.setBackgroundColor(activity.getResources().getColor(R.color.colorFontLightGrayD));
                        tv6a.setTextColor(activity.getResources().getColor(R.color.colorFontBlack));
                        tv6b.setTextColor(activity.getResources().getColor(R.color.colorFontBlack));
                        iv6.setBackground(activity.getResources().getDrawable(R.drawable.ic_farming_shouqi));
                    } else {
                        layoutTouruAdd.setVisibility(View.VISIBLE);
                        layoutTouru.setBackgroundColor(activity.getResources().getColor(R.color.app_color));
                        tv6a.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                        tv6b.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                        iv6.setBackground(activity.getResources().getDrawable(R.drawable.ic_farming_zhankai));
                    }
                }
            });


            // layoutDingzhi uses the tv10 texts and iv10, matching the binder's tenth group.
            layoutDingzhi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (layoutDingzhiAdd.getVisibility() == View.VISIBLE) {
                        layoutDingzhiAdd.setVisibility(View.GONE);
                        layoutDingzhi.setBackgroundColor(activity.getResources().getColor(R.color.colorFontLightGrayD));
                        tv10a.setTextColor(activity.getResources().getColor(R.color.colorFontBlack));
                        tv10b.setTextColor(activity.getResources().getColor(R.color.colorFontBlack));
                        iv10.setBackground(activity.getResources().getDrawable(R.drawable.ic_farming_shouqi));
                    } else {
                        layoutDingzhiAdd.setVisibility(View.VISIBLE);
                        layoutDingzhi.setBackgroundColor(activity.getResources().getColor(R.color.app_color));
                        tv10a.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                        tv10b.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                        iv10.setBackground(activity.getResources().getDrawable(R.drawable.ic_farming_zhankai));
                    }
                }
            });


            // layoutFangfa pairs with the tv7 texts and iv7.
            layoutFangfa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (layoutFangfaAdd.getVisibility() == View.VISIBLE) {
                        layoutFangfaAdd.setVisibility(View.GONE);
                        layoutFangfa.setBackgroundColor(activity.getResources().getColor(R.color.colorFontLightGrayD));
                        tv7a.setTextColor(activity.getResources().getColor(R.color.colorFontBlack));
                        tv7b.setTextColor(activity.getResources().getColor(R.color.colorFontBlack));
                        iv7.setBackground(activity.getResources().getDrawable(R.drawable.ic_farming_shouqi));
                    } else {
                        layoutFangfaAdd.setVisibility(View.VISIBLE);
                        layoutFangfa.setBackgroundColor(activity.getResources().getColor(R.color.app_color));
                        tv7a.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                        tv7b.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                        iv7.setBackground(activity.getResources().getDrawable(R.drawable.ic_farming_zhankai));
                    }
                }
            });
            // layoutCaishou pairs with the tv8 texts and iv8.
            layoutCaishou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (layoutCaishouAdd.getVisibility() == View.VISIBLE) {
                        layoutCaishouAdd.setVisibility(View.GONE);
                        layoutCaishou.setBackgroundColor(activity.getResources().getColor(R.color.colorFontLightGrayD));
                        tv8a.setTextColor(activity.getResources().getColor(R.color.colorFontBlack));
                        tv8b.setTextColor(activity.getResources().getColor(R.color.colorFontBlack));
                        iv8.setBackground(activity.getResources().getDrawable(R.drawable.ic_farming_shouqi));
                    } else {
                        layoutCaishouAdd.setVisibility(View.VISIBLE);
                        layoutCaishou.setBackgroundColor(activity.getResources().getColor(R.color.app_color));
                        tv8a.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                        tv8b.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                        iv8.setBackground(activity.getResources().getDrawable(R.drawable.ic_farming_zhankai));
                    }
                }
            });
            // layoutJiagong pairs with the tv9 texts and iv9.
            layoutJiagong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (layoutJiagongAdd.getVisibility() == View.VISIBLE) {
                        layoutJiagongAdd.setVisibility(View.GONE);
                        layoutJiagong.setBackgroundColor(activity.getResources().getColor(R.color.colorFontLightGrayD));
                        tv9a.setTextColor(activity.getResources().getColor(R.color.colorFontBlack));
                        tv9b.setTextColor(activity.getResources().getColor(R.color.colorFontBlack));
                        iv9.setBackground(activity.getResources().getDrawable(R.drawable.ic_farming_shouqi));
                    } else {
                        layoutJiagongAdd.setVisibility(View.VISIBLE);
                        layoutJiagong.setBackgroundColor(activity.getResources().getColor(R.color.app_color));
                        tv9a.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                        tv9b.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                        iv9.setBackground(activity.getResources().getDrawable(R.drawable.ic_farming_zhankai));
                    }
                }
            });
        }
    }

    @Override
    public void rightOnClick() {

    }

    /**
     * 获取消息详情
     */
    public void getMsgDetail() {
        // The request carries the three account values stored by AdminXML plus the message id
        // taken in initMember.
        HttpParams params = new HttpParams();
        params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
        params.put("resNo", AdminXML.getResNo(activity));
        params.put("userAccId", AdminXML.getUserAccId(activity));
        params.put("messageId", messageId);
        // OkHttpUtil.post shows the loading text while it waits, then posts the outcome to
        // mHandler as MSG_S_0 on success or MSG_F_0 on failure. The handler sends these on to
        // callBack or to a toast.
        OkHttpUtil.post(activity, "https://api.example/agsrv/message/getMessageDetail", "正在加载", params, mHandler, MSG_S_0, MSG_F_0);
    }
}
