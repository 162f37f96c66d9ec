package com.zalneno.bigdata.activity.old;

import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.OperationRecordsVO;
import com.zalneno.bigdata.entity.SchemaJsonVO;
import com.zalneno.bigdata.entity.SchemeListVO;
import com.zalneno.bigdata.toolkit.MathExtend;
import com.zalneno.bigdata.toolkit.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for a farming operation record. Each scheme list of the loaded record becomes rows built
 * from one shared item layout. The hints, the opened sub-rows and the bound getters decide what
 * each field means for its category.
 */
public class AddFarmingRecordActivityV2 extends BaseActivity {

    /**
     * Row containers. A row's delete icon removes the row from the same container it was added to,
     * so both calls must name the same layout.
     */
    LinearLayout layoutNongyao;
    LinearLayout layoutHuafei;
    LinearLayout layoutDapeng;
    LinearLayout layoutJxsb;
    LinearLayout layoutTrp;
    LinearLayout layoutJsff;
    LinearLayout layoutCaishou;
    LinearLayout layoutJiagong;

    /**
     * Section wrappers, only ever switched to VISIBLE here. showNyHf is shared by the pesticide
     * and fertilizer rows, showJxsb by the machinery and in-product rows, showJsff by both
     * technical-method blocks, and showJgbz by harvest and processed packaging.
     */
    LinearLayout showNyHf;
    LinearLayout showDapeng;
    LinearLayout showJxsb;
    LinearLayout showJsff;
    LinearLayout showJgbz;

    /**
     * Area in mu. The per-mu watchers read it each time a use field is edited, not when the row is
     * built, so whatever it holds at typing time is the divisor.
     */
    EditText etMuNum;
    /**
     * Start date handed to the emergence-time pickers. mMonth goes straight to DatePickerDialog,
     * so it is zero-based: 0 is January.
     */
    int mDayOfMonth;
    int mMonth;
    int mYear;
    private String id = "";

    private List<SchemeListVO> manageItemsRowsSchemeList = new ArrayList<>();
    private List<SchemeListVO> machineryEquipmentSchemeList = new ArrayList<>();
    private List<SchemeListVO> inProductSchemeList = new ArrayList<>();
    private List<SchemeListVO> harvestPackagingSchemeList = new ArrayList<>();
    private List<SchemeListVO> processedPackagingSchemeList = new ArrayList<>();

    // Fills the record rows of every scheme list of the given operation record
    private void modView(OperationRecordsVO.AgriculturalOperationSchemeVOBean data) {

        // Null data leaves every section as it is. Rows are appended without clearing the
        // containers' existing children, so a second call with the same data adds a second set of
        // rows.
        if (data != null){
            // 农药
            List<SchemaJsonVO> list5 = data.getPesticideSchemeList();
            // A null list and an empty list both skip the block and leave the section's visibility
            // untouched.
            if (list5 != null && list5.size() > 0){
                showNyHf.setVisibility(View.VISIBLE);
                for (int i=0;i<list5.size();i++){
                    // With a null root, the item root's own layout_* attributes are not applied.
                    // addView below gives the row the container's default params.
                    View view = View.inflate(this, R.layout.item_add_farm_2h, null);
                    ImageView ivDelete = view.findViewById(R.id.iv_delete);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    TextView tvCode = view.findViewById(R.id.tv_code);
                    TextView tvYN = view.findViewById(R.id.tv_Y_N);
                    TextView tvbzID = view.findViewById(R.id.tv_bz_id);
                    EditText et1 = view.findViewById(R.id.et_use);  // 用量 useNumber
                    EditText et2 = view.findViewById(R.id.et_mu_use); // 亩用量  muNumber
                    View v2 = view.findViewById(R.id.v2);
                    LinearLayout layout2 = view.findViewById(R.id.layout2);
                    View v3 = view.findViewById(R.id.v3);
                    LinearLayout layout3 = view.findViewById(R.id.layout3);
                    View v4 = view.findViewById(R.id.v4);
                    LinearLayout layout4 = view.findViewById(R.id.layout4);
                    EditText et3 = view.findViewById(R.id.et3);
                    EditText et4 = view.findViewById(R.id.et4);
                    EditText et5 = view.findViewById(R.id.et5);
                    EditText et6 = view.findViewById(R.id.et6);
                    EditText et7 = view.findViewById(R.id.et7);
                    EditText et8 = view.findViewById(R.id.et8);
                    Switch swUnit = view.findViewById(R.id.sw_unit);
                    final TextView tvStandard = view.findViewById(R.id.tv_standard);

                    tvName.setText(list5.get(i).getName());
                    tvCode.setText(list5.get(i).getType());
                    // The id view is written only for a non-empty id; otherwise it keeps the text
                    // the item layout gives it.
                    if (!StringUtil.isStrEmpty(list5.get(i).getFarmOperationSchemeId())){
                        tvbzID.setText(list5.get(i).getFarmOperationSchemeId());
                    }
                    // Holds the loaded enforcement flag until the standard dialog overwrites it.
                    tvYN.setText(list5.get(i).getIsStandardEnforcement());
                    et1.setHint("农药用量");
                    et2.setHint("亩用量");
                    // Both values are set before the watcher below is attached. The stored per-mu
                    // value is therefore shown as loaded and not recomputed from the current area.
                    et1.setText(list5.get(i).getUseNumber());//用量
                    et2.setText(list5.get(i).getMuNumber());// 亩用量

                    // The unit switch appears only when the record has a unit. It is checked only
                    // for exactly "ml", case-sensitive; any other non-empty unit leaves it
                    // unchecked.
                    if (!StringUtil.isStrEmpty(list5.get(i).getUnit())){
                        swUnit.setVisibility(View.VISIBLE);
                        if ("ml".equals(list5.get(i).getUnit())){
                            swUnit.setChecked(true);
                        }else {
                            swUnit.setChecked(false);
                        }
                    }else {
                        swUnit.setVisibility(View.GONE);
                    }

                    // The per-mu field cannot take focus. Its text comes only from loading and
                    // from the watcher on et1.
                    et2.setFocusable(false);
                    et1.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // s is et1's own text, so both checks test the same value. A non-empty
                            // use value and the area text in etMuNum go to MathExtend.divide, for
                            // example 30 kg over 6 mu, and the result becomes the per-mu field. An
                            // empty use value clears the per-mu field. Editing etMuNum alone does
                            // not refresh any row; only an edit of et1 does.
                            if (!StringUtil.isStrEmpty(et1.getText().toString()) && !StringUtil.isStrEmpty(s.toString())){
                                et2.setText(MathExtend.divide(et1.getText().toString(),etMuNum.getText().toString()));
                            }else {
                                et2.setText("");
                            }
                        }
                    });

                    // Captured per row, so each dialog shows the standard text of its own scheme.
                    final String standard = list5.get(i).getSchemeStandard();
                    // The standard button is hidden when the record has no enforcement flag. Such
                    // a row offers no dialog, and its flag stays as loaded.
                    if (StringUtil.isStrEmpty(list5.get(i).getIsStandardEnforcement())){
                        tvStandard.setVisibility(View.GONE);
                    }else {
                        tvStandard.setVisibility(View.VISIBLE); // 是否按标准执行
                        tvStandard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //弹出对话框
                                new MaterialDialog.Builder(activity)
                                        .title("参考标准")
                                        .content(standard)
                                        .positiveText("已按标准执行")
                                        .negativeText("未按标准执行")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                // After a choice, the row's flag view holds the
                                                // fixed value "YES" or "NO" in place of the loaded
                                                // flag. Closing the dialog any other way runs
                                                // neither callback, so the previous flag stays.
                                                tvYN.setText("YES");
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("NO");
                                            }
                                        }).show();
                            }
                        });
                    }

                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // view is this iteration's row, so only that row is removed, together
                            // with its fields and flag.
                            layoutNongyao.removeView(view);
                        }
                    });

                    // Rows are appended in list order, after all their listeners are set.
                    layoutNongyao.addView(view);

                }
            }

            // 化肥
            List<SchemaJsonVO> list6 = data.getFertilizerSchemeList();
            if (list6 != null && list6.size() > 0){
                showNyHf.setVisibility(View.VISIBLE);
                for (int i=0;i<list6.size();i++){
                    View view = View.inflate(this, R.layout.item_add_farm_2h, null);
                    ImageView ivDelete = view.findViewById(R.id.iv_delete);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    TextView tvCode = view.findViewById(R.id.tv_code);
                    TextView tvYN = view.findViewById(R.id.tv_Y_N);
                    TextView tvbzID = view.findViewById(R.id.tv_bz_id);
                    EditText et1 = view.findViewById(R.id.et_use);  // 用量 useNumber
                    EditText et2 = view.findViewById(R.id.et_mu_use); // 亩用量  muNumber
                    View v2 = view.findViewById(R.id.v2);
                    LinearLayout layout2 = view.findViewById(R.id.layout2);
                    View v3 = view.findViewById(R.id.v3);
                    LinearLayout layout3 = view.findViewById(R.id.layout3);
                    View v4 = view.findViewById(R.id.v4);
                    LinearLayout layout4 = view.findViewById(R.id.layout4);
                    EditText et3 = view.findViewById(R.id.et3);
                    EditText et4 = view.findViewById(R.id.et4);
                    EditText et5 = view.findViewById(R.id.et5);
                    EditText et6 = view.findViewById(R.id.et6);
                    EditText et7 = view.findViewById(R.id.et7);
                    EditText et8 = view.findViewById(R.id.et8);
                    Switch swUnit = view.findViewById(R.id.sw_unit);
                    final TextView tvStandard = view.findViewById(R.id.tv_standard);

                    tvName.setText(list6.get(i).getName());
                    tvCode.setText(list6.get(i).getType());
                    if (!StringUtil.isStrEmpty(list6.get(i).getFarmOperationSchemeId())){
                        tvbzID.setText(list6.get(i).getFarmOperationSchemeId());
                    }
                    tvYN.setText(list6.get(i).getIsStandardEnforcement());
                    // Fertilizer rows have no unit switch; the hints fix the unit to kg.
                    swUnit.setVisibility(View.GONE);

                    et1.setHint("肥料用量（kg）");
                    et2.setHint("亩用量（kg/亩）");
                    // Set before the watcher, so the stored per-mu value survives loading.
                    et1.setText(list6.get(i).getUseNumber());//用量
                    et2.setText(list6.get(i).getMuNumber());// 亩用量

                    // Same per-mu rule as the pesticide rows: et2 follows et1 divided by etMuNum
                    // and cannot take focus.
                    et2.setFocusable(false);
                    et1.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!StringUtil.isStrEmpty(et1.getText().toString()) && !StringUtil.isStrEmpty(s.toString())){
                                et2.setText(MathExtend.divide(et1.getText().toString(),etMuNum.getText().toString()));
                            }else {
                                et2.setText("");
                            }
                        }
                    });

                    final String standard = list6.get(i).getSchemeStandard();
                    if (StringUtil.isStrEmpty(list6.get(i).getIsStandardEnforcement())){
                        tvStandard.setVisibility(View.GONE);
                    }else {
                        tvStandard.setVisibility(View.VISIBLE); // 是否按标准执行
                        tvStandard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //弹出对话框
                                new MaterialDialog.Builder(activity)
                                        .title("参考标准")
                                        .content(standard)
                                        .positiveText("已按标准执行")
                                        .negativeText("未按标准执行")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("YES");
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("NO");
                                            }
                                        }).show();
                            }
                        });
                    }

                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes only this fertilizer row from layoutHuafei.
                            layoutHuafei.removeView(view);
                        }
                    });

                    layoutHuafei.addView(view);

                }
            }

            // 大棚
            List<SchemaJsonVO> list = data.getManageItemsRowsSchemeList();
            if (list != null && list.size() > 0){
                showDapeng.setVisibility(View.VISIBLE);
                for (int i=0;i<list.size();i++){
                    View view = View.inflate(this, R.layout.item_add_farm_2h, null);
                    ImageView ivDelete = view.findViewById(R.id.iv_delete);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    TextView tvCode = view.findViewById(R.id.tv_code);
                    TextView tvYN = view.findViewById(R.id.tv_Y_N);
                    TextView tvbzID = view.findViewById(R.id.tv_bz_id);
                    EditText et1 = view.findViewById(R.id.et_use);
                    EditText et2 = view.findViewById(R.id.et_mu_use);
                    View v2 = view.findViewById(R.id.v2);
                    LinearLayout layout2 = view.findViewById(R.id.layout2);
                    View v3 = view.findViewById(R.id.v3);
                    LinearLayout layout3 = view.findViewById(R.id.layout3);
                    View v4 = view.findViewById(R.id.v4);
                    LinearLayout layout4 = view.findViewById(R.id.layout4);
                    EditText et3 = view.findViewById(R.id.et3);
                    EditText et4 = view.findViewById(R.id.et4);
                    EditText et5 = view.findViewById(R.id.et5);
                    EditText et6 = view.findViewById(R.id.et6);
                    EditText et7 = view.findViewById(R.id.et7);
                    EditText et8 = view.findViewById(R.id.et8);
                    Switch swUnit = view.findViewById(R.id.sw_unit);
                    final TextView tvStandard = view.findViewById(R.id.tv_standard);

                    tvName.setText(list.get(i).getName());
                    tvCode.setText(list.get(i).getType());
                    if (!StringUtil.isStrEmpty(list.get(i).getFarmOperationSchemeId())){
                        tvbzID.setText(list.get(i).getFarmOperationSchemeId());
                    }
                    tvYN.setText(list.get(i).getIsStandardEnforcement());
                    swUnit.setVisibility(View.GONE);

                    // Rows and plants are independent counts here. No watcher links et1 and et2,
                    // and et2 stays focusable.
                    et1.setHint("行数（行）");
                    et2.setHint("株数（株）");
                    et1.setText(list.get(i).getRowsNumber());// 行数
                    et2.setText(list.get(i).getTreeNumber());// 株数

                    final String standard = list.get(i).getSchemeStandard();
                    if (StringUtil.isStrEmpty(list.get(i).getIsStandardEnforcement())){
                        tvStandard.setVisibility(View.GONE);
                    }else {
                        tvStandard.setVisibility(View.VISIBLE); // 是否按标准执行
                        tvStandard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //弹出对话框
                                new MaterialDialog.Builder(activity)
                                        .title("参考标准")
                                        .content(standard)
                                        .positiveText("已按标准执行")
                                        .negativeText("未按标准执行")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("YES");
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("NO");
                                            }
                                        }).show();
                            }
                        });
                    }

                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes only this row from layoutDapeng.
                            layoutDapeng.removeView(view);
                        }
                    });

                    layoutDapeng.addView(view);

                }
            }

            // 机械设备   - 油耗
            List<SchemaJsonVO> list2 = data.getMachineryEquipmentSchemeList();
            if (list2 != null && list2.size() > 0){
                showJxsb.setVisibility(View.VISIBLE);
                for (int i=0; i<list2.size();i++){
                    View view = View.inflate(this, R.layout.item_add_farm_2h, null);
                    ImageView ivDelete = view.findViewById(R.id.iv_delete);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    TextView tvCode = view.findViewById(R.id.tv_code);
                    TextView tvYN = view.findViewById(R.id.tv_Y_N);
                    TextView tvbzID = view.findViewById(R.id.tv_bz_id);
                    EditText et1 = view.findViewById(R.id.et_use);  // 用量 useNumber
                    EditText et2 = view.findViewById(R.id.et_mu_use); // 亩用量  muNumber
                    View v2 = view.findViewById(R.id.v2);
                    LinearLayout layout2 = view.findViewById(R.id.layout2);
                    View v3 = view.findViewById(R.id.v3);
                    LinearLayout layout3 = view.findViewById(R.id.layout3);
                    View v4 = view.findViewById(R.id.v4);
                    LinearLayout layout4 = view.findViewById(R.id.layout4);
                    EditText et3 = view.findViewById(R.id.et3);
                    EditText et4 = view.findViewById(R.id.et4);
                    EditText et5 = view.findViewById(R.id.et5);
                    EditText et6 = view.findViewById(R.id.et6);
                    EditText et7 = view.findViewById(R.id.et7);
                    EditText et8 = view.findViewById(R.id.et8);
                    Switch swUnit = view.findViewById(R.id.sw_unit);
                    final TextView tvStandard = view.findViewById(R.id.tv_standard);

                    tvName.setText(list2.get(i).getName());
                    tvCode.setText(list2.get(i).getType());
                    if (!StringUtil.isStrEmpty(list2.get(i).getFarmOperationSchemeId())){
                        tvbzID.setText(list2.get(i).getFarmOperationSchemeId());
                    }
                    tvYN.setText(list2.get(i).getIsStandardEnforcement());
                    swUnit.setVisibility(View.GONE);

                    // Fuel use in litres. The per-mu fuel in et2 is derived from it like the other
                    // usage rows, with the same empty-input clearing.
                    et1.setHint("油耗（L）");
                    et2.setHint("亩油耗（L/亩）");
                    // Set before the watcher, so the stored per-mu fuel is kept on load.
                    et1.setText(list2.get(i).getUseNumber());//用量
                    et2.setText(list2.get(i).getMuNumber());// 亩用量

                    et2.setFocusable(false);
                    et1.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!StringUtil.isStrEmpty(et1.getText().toString()) && !StringUtil.isStrEmpty(s.toString())){
                                et2.setText(MathExtend.divide(et1.getText().toString(),etMuNum.getText().toString()));
                            }else {
                                et2.setText("");
                            }
                        }
                    });

                    final String standard = list2.get(i).getSchemeStandard();
                    if (StringUtil.isStrEmpty(list2.get(i).getIsStandardEnforcement())){
                        tvStandard.setVisibility(View.GONE);
                    }else {
                        tvStandard.setVisibility(View.VISIBLE); // 是否按标准执行
                        tvStandard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //弹出对话框
                                new MaterialDialog.Builder(activity)
                                        .title("参考标准")
                                        .content(standard)
                                        .positiveText("已按标准执行")
                                        .negativeText("未按标准执行")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("YES");
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("NO");
                                            }
                                        }).show();
                            }
                        });
                    }

                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            layoutJxsb.removeView(view);
                        }
                    });

                    layoutJxsb.addView(view);

                }
            }

            // 地膜、滴灌带
            List<SchemaJsonVO> list3 = data.getInProductSchemeList();
            // These rows go into layoutTrp, while the section switched on is showJxsb, the same
            // one as the machinery rows.
            if (list3 != null && list3.size() > 0){
                showJxsb.setVisibility(View.VISIBLE);
                for (int i=0; i<list3.size();i++){
                    View view = View.inflate(this, R.layout.item_add_farm_2h, null);
                    ImageView ivDelete = view.findViewById(R.id.iv_delete);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    TextView tvCode = view.findViewById(R.id.tv_code);
                    TextView tvYN = view.findViewById(R.id.tv_Y_N);
                    TextView tvbzID = view.findViewById(R.id.tv_bz_id);
                    EditText et1 = view.findViewById(R.id.et_use);
                    EditText et2 = view.findViewById(R.id.et_mu_use);
                    View v2 = view.findViewById(R.id.v2);
                    LinearLayout layout2 = view.findViewById(R.id.layout2);
                    View v3 = view.findViewById(R.id.v3);
                    LinearLayout layout3 = view.findViewById(R.id.layout3);
                    View v4 = view.findViewById(R.id.v4);
                    LinearLayout layout4 = view.findViewById(R.id.layout4);
                    EditText et3 = view.findViewById(R.id.et3);
                    EditText et4 = view.findViewById(R.id.et4);
                    EditText et5 = view.findViewById(R.id.et5);
                    EditText et6 = view.findViewById(R.id.et6);
                    EditText et7 = view.findViewById(R.id.et7);
                    EditText et8 = view.findViewById(R.id.et8);
                    Switch swUnit = view.findViewById(R.id.sw_unit);
                    final TextView tvStandard = view.findViewById(R.id.tv_standard);

                    tvName.setText(list3.get(i).getName());
                    tvCode.setText(list3.get(i).getType());
                    if (!StringUtil.isStrEmpty(list3.get(i).getFarmOperationSchemeId())){
                        tvbzID.setText(list3.get(i).getFarmOperationSchemeId());
                    }
                    tvYN.setText(list3.get(i).getIsStandardEnforcement());
                    swUnit.setVisibility(View.GONE);

                    // Opens the second sub-row for the drip-tape pair et3 and et4.
                    v2.setVisibility(View.VISIBLE);
                    layout2.setVisibility(View.VISIBLE);
                    et1.setHint("地膜（kg）");
                    et2.setHint("亩用量（kg/亩）");
                    et3.setHint("滴灌带用量（m）");
                    et4.setHint("亩用量（m/亩）");
                    // All four values are set before either watcher is attached, so both stored
                    // per-mu values are kept on load.
                    et1.setText(list3.get(i).getFilmNumber());//地膜
                    et2.setText(list3.get(i).getFilmMuNumber());// 地膜亩
                    et3.setText(list3.get(i).getDripDosage());//滴灌
                    et4.setText(list3.get(i).getDripMuDosage());// 滴灌

                    // Two independent derivations share the same divisor, etMuNum: film per mu
                    // follows et1, and drip tape per mu follows et3.
                    et2.setFocusable(false);
                    et1.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!StringUtil.isStrEmpty(et1.getText().toString()) && !StringUtil.isStrEmpty(s.toString())){
                                et2.setText(MathExtend.divide(et1.getText().toString(),etMuNum.getText().toString()));
                            }else {
                                et2.setText("");
                            }
                        }
                    });

                    // et4 follows et3 only; changing the film amount never touches it.
                    et4.setFocusable(false);
                    et3.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!StringUtil.isStrEmpty(et3.getText().toString()) && !StringUtil.isStrEmpty(s.toString())){
                                et4.setText(MathExtend.divide(et3.getText().toString(),etMuNum.getText().toString()));
                            }else {
                                et4.setText("");
                            }
                        }
                    });

                    final String standard = list3.get(i).getSchemeStandard();
                    if (StringUtil.isStrEmpty(list3.get(i).getIsStandardEnforcement())){
                        tvStandard.setVisibility(View.GONE);
                    }else {
                        tvStandard.setVisibility(View.VISIBLE); // 是否按标准执行
                        tvStandard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //弹出对话框
                                new MaterialDialog.Builder(activity)
                                        .title("参考标准")
                                        .content(standard)
                                        .positiveText("已按标准执行")
                                        .negativeText("未按标准执行")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("YES");
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("NO");
                                            }
                                        }).show();
                            }
                        });
                    }

                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes only this row from layoutTrp.
                            layoutTrp.removeView(view);
                        }
                    });

                    layoutTrp.addView(view);

                }
            }

            // 使用技术方法
            List<SchemaJsonVO> list4 = data.getTechnicalMethodsSchemeList();
            // This block and the seedling block below both read getTechnicalMethodsSchemeList.
            // Each scheme in that list therefore yields two rows in layoutJsff, one from each
            // block.
            if (list4 != null && list4.size() > 0){
                showJsff.setVisibility(View.VISIBLE);
                for (int i=0; i<list4.size();i++){
                    View view = View.inflate(this, R.layout.item_add_farm_2h, null);
                    ImageView ivDelete = view.findViewById(R.id.iv_delete);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    TextView tvCode = view.findViewById(R.id.tv_code);
                    TextView tvYN = view.findViewById(R.id.tv_Y_N);
                    TextView tvbzID = view.findViewById(R.id.tv_bz_id);
                    EditText et1 = view.findViewById(R.id.et_use);
                    EditText et2 = view.findViewById(R.id.et_mu_use);
                    View v2 = view.findViewById(R.id.v2);
                    LinearLayout layout2 = view.findViewById(R.id.layout2);
                    View v3 = view.findViewById(R.id.v3);
                    LinearLayout layout3 = view.findViewById(R.id.layout3);
                    View v4 = view.findViewById(R.id.v4);
                    LinearLayout layout4 = view.findViewById(R.id.layout4);
                    EditText et3 = view.findViewById(R.id.et3);
                    EditText et4 = view.findViewById(R.id.et4);
                    EditText et5 = view.findViewById(R.id.et5);
                    EditText et6 = view.findViewById(R.id.et6);
                    EditText et7 = view.findViewById(R.id.et7);
                    EditText et8 = view.findViewById(R.id.et8);
                    Switch swUnit = view.findViewById(R.id.sw_unit);
                    final TextView tvStandard = view.findViewById(R.id.tv_standard);

                    tvName.setText(list4.get(i).getName());
                    tvCode.setText(list4.get(i).getType());
                    if (!StringUtil.isStrEmpty(list4.get(i).getFarmOperationSchemeId())){
                        tvbzID.setText(list4.get(i).getFarmOperationSchemeId());
                    }
                    tvYN.setText(list4.get(i).getIsStandardEnforcement());
                    swUnit.setVisibility(View.GONE);

                    // Only hints are set here. No stored values are bound to et1 or et2, and no
                    // watcher links them.
                    et1.setHint("株数（个）");
                    et2.setHint("亩株数（个/亩）");
                    // Not focusable, so the field is filled only by the date picker or by the
                    // loaded emergence time. A click still opens the picker.
                    et6.setFocusable(false);
                    et6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                    // The picker's month is zero-based, hence the +1. Parts are
                                    // not zero-padded, so month index 2 and day 5 end in "-3-5".
                                    String date = year + "-" +   (month+1) + "-"+dayOfMonth;
                                    et6.setText(date);
                                }
                            },mYear,mMonth,mDayOfMonth).show();
                        }
                    });

                    // Loaded only when non-empty; otherwise the field keeps its hint until a date
                    // is picked.
                    if (!StringUtil.isStrEmpty(list4.get(i).getEmergenceTime())){
                        // A value longer than 10 characters is cut to its first 10, so a
                        // 19-character value shows only its first 10. Values of 10 characters or
                        // fewer are shown whole.
                        if (list4.get(i).getEmergenceTime().length()>10){
                            et6.setText(list4.get(i).getEmergenceTime().substring(0,10));
                        }else {
                            et6.setText(list4.get(i).getEmergenceTime());
                        }

                    }

                    final String standard = list4.get(i).getSchemeStandard();
                    if (StringUtil.isStrEmpty(list4.get(i).getIsStandardEnforcement())){
                        tvStandard.setVisibility(View.GONE);
                    }else {
                        tvStandard.setVisibility(View.VISIBLE); // 是否按标准执行
                        tvStandard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //弹出对话框
                                new MaterialDialog.Builder(activity)
                                        .title("参考标准")
                                        .content(standard)
                                        .positiveText("已按标准执行")
                                        .negativeText("未按标准执行")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("YES");
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("NO");
                                            }
                                        }).show();
                            }
                        });
                    }

                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            layoutJsff.removeView(view);
                        }
                    });

                    layoutJsff.addView(view);

                }
            }

            // 使用技术方法：育苗
            List<SchemaJsonVO> list4b = data.getTechnicalMethodsSchemeList();
            if (list4b != null && list4b.size() > 0){
                showJsff.setVisibility(View.VISIBLE);
                for (int i=0; i<list4b.size();i++){
                    View view = View.inflate(this, R.layout.item_add_farm_2h, null);
                    ImageView ivDelete = view.findViewById(R.id.iv_delete);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    TextView tvCode = view.findViewById(R.id.tv_code);
                    TextView tvYN = view.findViewById(R.id.tv_Y_N);
                    TextView tvbzID = view.findViewById(R.id.tv_bz_id);
                    EditText et1 = view.findViewById(R.id.et_use);
                    EditText et2 = view.findViewById(R.id.et_mu_use);
                    View v2 = view.findViewById(R.id.v2);
                    LinearLayout layout2 = view.findViewById(R.id.layout2);
                    View v3 = view.findViewById(R.id.v3);
                    LinearLayout layout3 = view.findViewById(R.id.layout3);
                    View v4 = view.findViewById(R.id.v4);
                    LinearLayout layout4 = view.findViewById(R.id.layout4);
                    EditText et3 = view.findViewById(R.id.et3);
                    EditText et4 = view.findViewById(R.id.et4);
                    EditText et5 = view.findViewById(R.id.et5);
                    EditText et6 = view.findViewById(R.id.et6);
                    EditText et7 = view.findViewById(R.id.et7);
                    EditText et8 = view.findViewById(R.id.et8);
                    Switch swUnit = view.findViewById(R.id.sw_unit);
                    final TextView tvStandard = view.findViewById(R.id.tv_standard);

                    tvName.setText(list4b.get(i).getName());
                    tvCode.setText(list4b.get(i).getType());
                    if (!StringUtil.isStrEmpty(list4b.get(i).getFarmOperationSchemeId())){
                        tvbzID.setText(list4b.get(i).getFarmOperationSchemeId());
                    }
                    tvYN.setText(list4b.get(i).getIsStandardEnforcement());
                    swUnit.setVisibility(View.GONE);
                    // Opens sub-rows 2 and 3 so the extra seedling fields can show.
                    v2.setVisibility(View.VISIBLE);
                    layout2.setVisibility(View.VISIBLE);
                    v3.setVisibility(View.VISIBLE);
                    layout3.setVisibility(View.VISIBLE);

                    et1.setHint("育苗（个）");
                    et2.setHint("穴盘（个）");
                    et3.setHint("基质（袋）");
                    et4.setHint("浇水（次）");
                    et5.setHint("种子（袋）");
                    et6.setHint("出苗时间");
                    // Five counts are bound with no watchers, so none is derived from another and
                    // all stay editable.
                    et1.setText(list4b.get(i).getSeedlingNumber());// 育苗
                    et2.setText(list4b.get(i).getAcupointPlate());// 穴盘
                    et3.setText(list4b.get(i).getMatrixDosage());// 基质
                    et4.setText(list4b.get(i).getWateringNumber());// 浇水
                    et5.setText(list4b.get(i).getBagNum());// 种子

                    // Alias of et6 used by the picker callback. The rules are the same as for the
                    // technical-method row: input only through the picker, month plus one, no zero
                    // padding.
                    EditText finalEmergenceEdit = et6;
                    finalEmergenceEdit.setFocusable(false);
                    finalEmergenceEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                    String date = year + "-" +   (month+1) + "-"+dayOfMonth;
                                    finalEmergenceEdit.setText(date);
                                }
                            },mYear,mMonth,mDayOfMonth).show();
                        }
                    });

                    if (!StringUtil.isStrEmpty(list4b.get(i).getEmergenceTime())){
                        // Same 10-character cut as in the technical-method row.
                        if (list4b.get(i).getEmergenceTime().length()>10){
                            finalEmergenceEdit.setText(list4b.get(i).getEmergenceTime().substring(0,10));
                        }else {
                            finalEmergenceEdit.setText(list4b.get(i).getEmergenceTime());
                        }

                    }
                    final String standard = list4b.get(i).getSchemeStandard();
                    if (StringUtil.isStrEmpty(list4b.get(i).getIsStandardEnforcement())){
                        tvStandard.setVisibility(View.GONE);
                    }else {
                        tvStandard.setVisibility(View.VISIBLE); // 是否按标准执行
                        tvStandard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //弹出对话框
                                new MaterialDialog.Builder(activity)
                                        .title("参考标准")
                                        .content(standard)
                                        .positiveText("已按标准执行")
                                        .negativeText("未按标准执行")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("YES");
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("NO");
                                            }
                                        }).show();
                            }
                        });
                    }

                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes only this seedling row; the technical-method row built from
                            // the same scheme stays.
                            layoutJsff.removeView(view);
                        }
                    });

                    layoutJsff.addView(view);

                }
            }
            // 采收包装
            List<SchemaJsonVO> list7 = data.getHarvestPackagingSchemeList();
            // Harvest rows go to layoutCaishou, while the section turned on is showJgbz, shared
            // with processed packaging.
            if (list7 != null && list7.size() > 0){
                showJgbz.setVisibility(View.VISIBLE);
                for (int i=0; i<list7.size();i++){
                    View view = View.inflate(this, R.layout.item_add_farm_2h, null);
                    ImageView ivDelete = view.findViewById(R.id.iv_delete);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    TextView tvCode = view.findViewById(R.id.tv_code);
                    TextView tvYN = view.findViewById(R.id.tv_Y_N);
                    TextView tvbzID = view.findViewById(R.id.tv_bz_id);
                    EditText et1 = view.findViewById(R.id.et_use);  // 用量 useNumber
                    EditText et2 = view.findViewById(R.id.et_mu_use); // 亩用量  muNumber
                    View v2 = view.findViewById(R.id.v2);
                    LinearLayout layout2 = view.findViewById(R.id.layout2);
                    View v3 = view.findViewById(R.id.v3);
                    LinearLayout layout3 = view.findViewById(R.id.layout3);
                    View v4 = view.findViewById(R.id.v4);
                    LinearLayout layout4 = view.findViewById(R.id.layout4);
                    EditText et3 = view.findViewById(R.id.et3);
                    EditText et4 = view.findViewById(R.id.et4);
                    EditText et5 = view.findViewById(R.id.et5);
                    EditText et6 = view.findViewById(R.id.et6);
                    EditText et7 = view.findViewById(R.id.et7);
                    EditText et8 = view.findViewById(R.id.et8);
                    Switch swUnit = view.findViewById(R.id.sw_unit);
                    final TextView tvStandard = view.findViewById(R.id.tv_standard);

                    tvName.setText(list7.get(i).getName());
                    tvCode.setText(list7.get(i).getType());
                    if (!StringUtil.isStrEmpty(list7.get(i).getFarmOperationSchemeId())){
                        tvbzID.setText(list7.get(i).getFarmOperationSchemeId());
                    }
                    tvYN.setText(list7.get(i).getIsStandardEnforcement());
                    swUnit.setVisibility(View.GONE);
                    // Opens the second sub-row for packing size and batch.
                    v2.setVisibility(View.VISIBLE);
                    layout2.setVisibility(View.VISIBLE);

                    et1.setHint("采收重量（kg）");
                    et2.setHint("亩采收重量（kg/亩）");
                    et3.setHint("包装规格");
                    // Packing size is free text, so its input type is set to plain text; the other
                    // fields keep the input type from the layout.
                    et3.setInputType(InputType.TYPE_CLASS_TEXT);
                    et4.setHint("批次（次）");
                    // Set before the watcher, so the stored per-mu harvest weight is kept on load.
                    et1.setText(list7.get(i).getUseNumber());//用量
                    et2.setText(list7.get(i).getMuNumber());// 亩用量

                    et3.setText(list7.get(i).getPackingSize());// 包装规格
                    et4.setText(list7.get(i).getBatch());// 批次

                    // Harvest weight per mu is derived from et1 over etMuNum. The batch in et4 has
                    // no watcher and is entered directly.
                    et2.setFocusable(false);
                    et1.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!StringUtil.isStrEmpty(et1.getText().toString()) && !StringUtil.isStrEmpty(s.toString())){
                                et2.setText(MathExtend.divide(et1.getText().toString(),etMuNum.getText().toString()));
                            }else {
                                et2.setText("");
                            }
                        }
                    });

                    final String standard = list7.get(i).getSchemeStandard();
                    if (StringUtil.isStrEmpty(list7.get(i).getIsStandardEnforcement())){
                        tvStandard.setVisibility(View.GONE);
                    }else {
                        tvStandard.setVisibility(View.VISIBLE); // 是否按标准执行
                        tvStandard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //弹出对话框
                                new MaterialDialog.Builder(activity)
                                        .title("参考标准")
                                        .content(standard)
                                        .positiveText("已按标准执行")
                                        .negativeText("未按标准执行")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("YES");
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("NO");
                                            }
                                        }).show();
                            }
                        });
                    }

                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            layoutCaishou.removeView(view);
                        }
                    });

                    layoutCaishou.addView(view);

                }
            }
            // 加工包装
            List<SchemaJsonVO> list7b = data.getProcessedPackagingSchemeList();
            if (list7b != null && list7b.size() > 0){
                showJgbz.setVisibility(View.VISIBLE);
                for (int i=0; i<list7b.size();i++){
                    View view = View.inflate(this, R.layout.item_add_farm_2h, null);
                    ImageView ivDelete = view.findViewById(R.id.iv_delete);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    TextView tvCode = view.findViewById(R.id.tv_code);
                    TextView tvYN = view.findViewById(R.id.tv_Y_N);
                    TextView tvbzID = view.findViewById(R.id.tv_bz_id);
                    EditText et1 = view.findViewById(R.id.et_use);
                    EditText et2 = view.findViewById(R.id.et_mu_use);
                    View v2 = view.findViewById(R.id.v2);
                    LinearLayout layout2 = view.findViewById(R.id.layout2);
                    View v3 = view.findViewById(R.id.v3);
                    LinearLayout layout3 = view.findViewById(R.id.layout3);
                    View v4 = view.findViewById(R.id.v4);
                    LinearLayout layout4 = view.findViewById(R.id.layout4);
                    EditText et3 = view.findViewById(R.id.et3);
                    EditText et4 = view.findViewById(R.id.et4);
                    EditText et5 = view.findViewById(R.id.et5);
                    EditText et6 = view.findViewById(R.id.et6);
                    EditText et7 = view.findViewById(R.id.et7);
                    EditText et8 = view.findViewById(R.id.et8);
                    Switch swUnit = view.findViewById(R.id.sw_unit);
                    final TextView tvStandard = view.findViewById(R.id.tv_standard);

                    tvName.setText(list7b.get(i).getName());
                    tvCode.setText(list7b.get(i).getType());
                    if (!StringUtil.isStrEmpty(list7b.get(i).getFarmOperationSchemeId())){
                        tvbzID.setText(list7b.get(i).getFarmOperationSchemeId());
                    }
                    tvYN.setText(list7b.get(i).getIsStandardEnforcement());
                    swUnit.setVisibility(View.GONE);
                    v2.setVisibility(View.VISIBLE);
                    layout2.setVisibility(View.VISIBLE);
                    v3.setVisibility(View.VISIBLE);
                    layout3.setVisibility(View.VISIBLE);
                    // All three extra sub-rows are opened so all eight processing fields show.
                    v4.setVisibility(View.VISIBLE);
                    layout4.setVisibility(View.VISIBLE);

                    et1.setHint("加工件数（个）");
                    et2.setHint("加工重量（kg）");
                    et3.setHint("人均加工件数（件）");
                    et4.setHint("包装箱（含袋/个）");
                    et5.setHint("冰袋（个）");
                    et6.setHint("包装绳（斤）");
                    et7.setHint("包装材料费（元）");
                    et8.setHint("冷库预冷费（元）");

                    // Eight values are bound with no watcher, and et2 stays focusable. The
                    // processed weight is therefore entered directly, not derived from the area.
                    et1.setText(list7b.get(i).getProcessedNumber());
                    et2.setText(list7b.get(i).getProcessedWeight()); // 加工重量
                    et3.setText(list7b.get(i).getAvgProcessedNumber()); // et3 人均加工件数
                    et4.setText(list7b.get(i).getBoxNumber());
                    et5.setText(list7b.get(i).getIcpPack()); // icp 冰袋
                    et6.setText(list7b.get(i).getPackingRope()); // et6 包装绳
                    et7.setText(list7b.get(i).getPackagingMaterialsFee());
                    et8.setText(list7b.get(i).getColdStorageFee());

                    final String standard = list7b.get(i).getSchemeStandard();
                    if (StringUtil.isStrEmpty(list7b.get(i).getIsStandardEnforcement())){
                        tvStandard.setVisibility(View.GONE);
                    }else {
                        tvStandard.setVisibility(View.VISIBLE); // 是否按标准执行
                        tvStandard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //弹出对话框
                                new MaterialDialog.Builder(activity)
                                        .title("参考标准")
                                        .content(standard)
                                        .positiveText("已按标准执行")
                                        .negativeText("未按标准执行")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("YES");
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                tvYN.setText("NO");
                                            }
                                        }).show();
                            }
                        });
                    }

                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes only this row from layoutJiagong.
                            layoutJiagong.removeView(view);
                        }
                    });

                    layoutJiagong.addView(view);

                }
            }






        }



    }


}
