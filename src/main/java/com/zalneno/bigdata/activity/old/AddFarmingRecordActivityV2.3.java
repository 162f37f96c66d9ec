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
import com.bigkoo.pickerview.OptionsPickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.AgriculturalSchemaVO;
import com.zalneno.bigdata.entity.SchemeListVO;
import com.zalneno.bigdata.toolkit.MathExtend;
import com.zalneno.bigdata.toolkit.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AddFarmingRecordActivityV2 extends BaseActivity {

    int mYear;
    int mMonth;
    int mDayOfMonth;
    private DatePickerDialog datePickerDialog;
    EditText etMuNum;
    TextView tvTime;
    LinearLayout layoutNongyao;
    LinearLayout layoutHuafei;
    LinearLayout layoutDapeng;
    LinearLayout layoutJxsb;
    LinearLayout layoutTrp;
    LinearLayout layoutJsff;
    LinearLayout layoutCaishou;
    LinearLayout layoutJiagong;
    LinearLayout layoutDingzhi;
    private AgriculturalSchemaVO agriculturalSchemaVO;
    private OptionsPickerView pvNy;
    private OptionsPickerView pvHf;
    /**
     * Starts as "" rather than null until a date is picked.
     */
    private String operationDate = "";
    private String id = "";
    /**
     * Created empty and non-null, so the size checks in selectFertilizer show the no-data toast
     * until the lists are filled.
     */
    private List<SchemeListVO> fertilizerSchemeList = new ArrayList<>();
    private List<SchemeListVO> pesticideSchemeList = new ArrayList<>();

    /**
     * Position 0 of R.array.isAddWater opens the picker for pesticideSchemeList; any other
     * position opens the one for fertilizerSchemeList. A picker opens only when its list has
     * items, because pvNy and pvHf are assumed to be built from those lists.
     */
    private void selectFertilizer() {
        // Both list choices depend on a selected management item, so nothing is shown until
        // agriculturalSchemaVO is set.
        if (agriculturalSchemaVO == null) {
            showToast("请先选择作物管理项目");
            return;
        }
        new MaterialDialog.Builder(this)
                .title("请选择类型")
                .items(R.array.isAddWater)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (position == 0) {
                            if (pesticideSchemeList != null && pesticideSchemeList.size() > 0) {
                                pvNy.show();
                            } else {
                                showToast("暂无数据");
                            }
                        } else {
                            if (fertilizerSchemeList != null && fertilizerSchemeList.size() > 0) {
                                pvHf.show();
                            } else {
                                showToast("暂无数据");
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * The dialog is created once and reused, so its starting date is mYear/mMonth/mDayOfMonth as
     * they were at creation.
     */
    private void showDatePicker() {
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    // DatePicker months are zero-based, so one is added. Numbers are not
                    // zero-padded, so a single-digit month or day stays one digit.
                    operationDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                    tvTime.setText(operationDate);
                }
            }, mYear, mMonth, mDayOfMonth);
        } else {
            datePickerDialog.show();
        }
    }

    /**
     * Builds one input row of type 0 to 8, and each type has its own parent layout. The delete
     * button removes the row from that layout, so the caller must add the row to the same layout.
     * Any other type gets no delete handler and keeps the layout's default hints.
     */
    private View newView(int type, String name, String code, String isYES, final String standard, String bzID) {
        final View view = View.inflate(this, R.layout.item_add_farm_2h, null);
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        final TextView tvName = view.findViewById(R.id.tv_name);
        final TextView tvCode = view.findViewById(R.id.tv_code);
        final TextView tvYN = view.findViewById(R.id.tv_Y_N);
        final TextView tvBzID = view.findViewById(R.id.tv_bz_id);
        final EditText etUse = view.findViewById(R.id.et_use);
        final EditText etMuUse = view.findViewById(R.id.et_mu_use);
        final View v2 = view.findViewById(R.id.v2);
        final LinearLayout layout2 = view.findViewById(R.id.layout2);
        final View v3 = view.findViewById(R.id.v3);
        final LinearLayout layout3 = view.findViewById(R.id.layout3);
        final View v4 = view.findViewById(R.id.v4);
        final LinearLayout layout4 = view.findViewById(R.id.layout4);
        final EditText et3 = view.findViewById(R.id.et3);
        final EditText et4 = view.findViewById(R.id.et4);
        final EditText et5 = view.findViewById(R.id.et5);
        final EditText et6 = view.findViewById(R.id.et6);
        final EditText et7 = view.findViewById(R.id.et7);
        final EditText et8 = view.findViewById(R.id.et8);
        Switch swUnit = view.findViewById(R.id.sw_unit);
        TextView tvStandard = view.findViewById(R.id.tv_standard);
        tvName.setText(name);
        tvCode.setText(code);
        tvYN.setText(isYES);
        tvBzID.setText(bzID);
        // A row with no standard text hides the standard button, so tvYN keeps the isYES value it
        // was created with.
        if (StringUtil.isStrEmpty(standard)) {
            tvStandard.setVisibility(View.GONE);
        }
        tvStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MaterialDialog.Builder(activity)
                        .title("参考标准")
                        .content(standard)
                        .positiveText("已按标准执行")
                        .negativeText("未按标准执行")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // tvYN holds "YES" or "NO" once the standard dialog is answered,
                                // and the passed isYES value until then.
                                tvYN.setText("YES");
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                tvYN.setText("NO");
                            }
                        })
                        .show();
            }
        });
        // Cases 4, 5 and 7 reveal v2/layout2, v3/layout3 and v4/layout4 in step with the et3 to
        // et8 hints they set. The other cases leave those extra rows hidden.
        switch (type) {
            case 0://农药
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layoutNongyao.removeView(view);
                    }
                });
                // The per-mu field is filled only by the watcher below, so typing into it is
                // blocked. Types 2, 5 and 7 skip this, and both of their fields stay free input.
                etMuUse.setFocusable(false);
                etUse.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // The condition tests etUse and the edited text, which are the same field
                        // here. etMuNum is not checked, and its text is read only when etUse
                        // changes. Changing the mu count later leaves rows that are already filled
                        // unchanged.
                        if (!StringUtil.isStrEmpty(etUse.getText().toString()) && !StringUtil.isStrEmpty(editable.toString())) {

                            // The per-mu value is MathExtend.divide with the total use as the
                            // first argument and the mu count text from etMuNum as the second.
                            etMuUse.setText(MathExtend.divide(etUse.getText().toString(), etMuNum.getText().toString()));
                        } else {
                            // Clearing the total also clears the per-mu value, so the two fields
                            // never disagree about being empty.
                            etMuUse.setText("");
                        }
                    }
                });
                break;
            case 1://化肥
                //此处进行模块的内容替换
                swUnit.setVisibility(View.GONE);
                etUse.setHint("肥料用量（kg）");
                etMuUse.setHint("亩用量（kg/亩）");
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layoutHuafei.removeView(view);
                    }
                });
                etMuUse.setFocusable(false);
                etUse.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (!StringUtil.isStrEmpty(etUse.getText().toString()) && !StringUtil.isStrEmpty(editable.toString())) {

                            etMuUse.setText(MathExtend.divide(etUse.getText().toString(), etMuNum.getText().toString()));
                        } else {
                            etMuUse.setText("");
                        }
                    }
                });
                break;
            case 2://打蔫
                //此处进行模块的内容替换
                swUnit.setVisibility(View.GONE);
                etUse.setHint("行数（行）");
                etMuUse.setHint("株数（株）");
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layoutDapeng.removeView(view);
                    }
                });
                break;
            case 3://机械设备
                //此处进行模块的内容替换
                swUnit.setVisibility(View.GONE);
                etUse.setHint("油耗（L）");
                etMuUse.setHint("亩油耗（L/亩）");
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layoutJxsb.removeView(view);
                    }
                });
                etMuUse.setFocusable(false);
                etUse.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (!StringUtil.isStrEmpty(etUse.getText().toString()) && !StringUtil.isStrEmpty(editable.toString())) {

                            etMuUse.setText(MathExtend.divide(etUse.getText().toString(), etMuNum.getText().toString()));
                        } else {
                            etMuUse.setText("");
                        }
                    }
                });
                break;
            case 4://铺农膜
                swUnit.setVisibility(View.GONE);
                v2.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                etUse.setHint("地膜（kg）");
                etMuUse.setHint("亩用量（kg/亩）");
                et3.setHint("滴灌带用量（m）");
                et4.setHint("亩用量（m/亩）");
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layoutTrp.removeView(view);
                    }
                });
                etMuUse.setFocusable(false);
                etUse.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (!StringUtil.isStrEmpty(etUse.getText().toString()) && !StringUtil.isStrEmpty(editable.toString())) {

                            etMuUse.setText(MathExtend.divide(etUse.getText().toString(), etMuNum.getText().toString()));
                        } else {
                            etMuUse.setText("");
                        }
                    }
                });
                // The drip-tape per-mu field follows the same rule as etMuUse: it is computed from
                // et3 and the mu count and is not typed in.
                et4.setFocusable(false);
                et3.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // The same empty-check and clearing rule as the first pair, applied to et3
                        // and et4.
                        if (!StringUtil.isStrEmpty(et3.getText().toString()) && !StringUtil.isStrEmpty(editable.toString())) {

                            et4.setText(MathExtend.divide(et3.getText().toString(), etMuNum.getText().toString()));
                        } else {
                            et4.setText("");
                        }
                    }
                });
                break;
            case 5://催芽播种
                //此处进行模块的内容替换
                swUnit.setVisibility(View.GONE);
                v2.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                v3.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.VISIBLE);
                etUse.setHint("育苗（个）");
                etMuUse.setHint("穴盘（个）");
                et3.setHint("基质（袋）");
                et4.setHint("浇水（次）");
                et5.setHint("种子（袋）");
                et6.setHint("出苗时间");
                // et6 holds a date, so it can only be set through the picker below and never by
                // typing.
                et6.setFocusable(false);
                et6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new dialog is built on every click, so it always starts from the
                        // current mYear/mMonth/mDayOfMonth and ignores any date already in et6.
                        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                // Same year-month-day format as operationDate, with no zero
                                // padding.
                                String date = year + "-" + (month + 1) + "-" + dayOfMonth;
                                et6.setText(date);
                            }
                        }, mYear, mMonth, mDayOfMonth).show();
                    }
                });
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layoutJsff.removeView(view);
                    }
                });
                break;
            case 6://采收
                //此处进行模块的内容替换
                swUnit.setVisibility(View.GONE);
                v2.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                etUse.setHint("采收重量（kg）");
                etMuUse.setHint("亩采收重量（kg/亩）");
                et3.setHint("包装规格");
                // The packaging spec is free text, so et3's input type is switched to plain text
                // for this type only. In the other types et3 keeps its layout setting.
                et3.setInputType(InputType.TYPE_CLASS_TEXT);
                et4.setHint("批次（次）");
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layoutCaishou.removeView(view);
                    }
                });
                etMuUse.setFocusable(false);
                etUse.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (!StringUtil.isStrEmpty(etUse.getText().toString()) && !StringUtil.isStrEmpty(editable.toString())) {

                            etMuUse.setText(MathExtend.divide(etUse.getText().toString(), etMuNum.getText().toString()));
                        } else {
                            etMuUse.setText("");
                        }
                    }
                });
                break;
            case 7://加工
                //此处进行模块的内容替换
                swUnit.setVisibility(View.GONE);
                v2.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                v3.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.VISIBLE);
                v4.setVisibility(View.VISIBLE);
                layout4.setVisibility(View.VISIBLE);
                etUse.setHint("加工件数（个）");
                etMuUse.setHint("加工重量（kg）");
                et3.setHint("人均加工件数（件）");
                et4.setHint("包装箱（含袋/个）");
                et5.setHint("冰袋（个）");
                et6.setHint("包装绳（斤）");
                et7.setHint("包装材料费（元）");
                et8.setHint("冷库预冷费（元）");
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layoutJiagong.removeView(view);
                    }
                });
                break;
            case 8://定植
                //此处进行模块的内容替换
                swUnit.setVisibility(View.GONE);
                etUse.setHint("株数（个）");
                etMuUse.setHint("亩株数（个/亩）");
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layoutDingzhi.removeView(view);
                    }
                });
                etMuUse.setFocusable(false);
                etUse.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (!StringUtil.isStrEmpty(etUse.getText().toString()) && !StringUtil.isStrEmpty(editable.toString())) {

                            etMuUse.setText(MathExtend.divide(etUse.getText().toString(), etMuNum.getText().toString()));
                        } else {

                            etMuUse.setText("");
                        }
                    }
                });
                break;
        }
        return view;
    }

}
