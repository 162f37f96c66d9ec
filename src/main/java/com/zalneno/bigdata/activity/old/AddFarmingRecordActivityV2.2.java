package com.zalneno.bigdata.activity.old;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.OptionsPickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.AgriculturalSchemaVO;
import com.zalneno.bigdata.entity.FarmRecordVarietyVO;
import com.zalneno.bigdata.entity.LandVO;
import com.zalneno.bigdata.entity.OperationRecordsVO;
import com.zalneno.bigdata.entity.PlanProductVO;
import com.zalneno.bigdata.entity.SchemeListVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddFarmingRecordActivityV2 extends BaseActivity {

    @BindView(R.id.tv_phenological)
    TextView tvPhenological;
    TextView tvLand;

    EditText etDapeng;
    EditText etFertilizer;
    EditText etJgbz;
    EditText etJsff;
    EditText etJxsb;
    EditText etMuNum;

    LinearLayout layoutCaishou;
    LinearLayout layoutDapeng;
    LinearLayout layoutDingzhi;
    LinearLayout layoutHuafei;
    LinearLayout layoutJiagong;
    LinearLayout layoutJsff;
    LinearLayout layoutJxsb;
    LinearLayout layoutNongyao;
    LinearLayout layoutTrp;

    private List<FarmRecordVarietyVO> varietyList;
    private PlanProductVO planProductVO;
    private AgriculturalSchemaVO agriculturalSchemaVO;
    private OperationRecordsVO recordVO;

    private List<PlanProductVO.FarmOperationBean> farmList = new ArrayList<>();
    private String phId = "";
    private String phaseName = "";
    private TagAdapter<PlanProductVO.FarmOperationBean> tagAdapter;
    private OptionsPickerView pvWeather, pvVariety, pvYm, pvPhase,pvLand,pvDp,pvTrp,pvJxsb,pvCs,pvJg,pvDz;

    private SimpleDraweeView[] sdvArray = new SimpleDraweeView[4];
    private int select = 0;
    private String landParcelInfoId = "";
    private String farmOperationId = "";
    /**
     * Each scheme list backs one picker, and that picker is only shown while its list is
     * non-empty.
     */
    private List<SchemeListVO> manageItemsRowsSchemeList = new ArrayList<>();
    private List<SchemeListVO> machineryEquipmentSchemeList = new ArrayList<>();
    private List<SchemeListVO> inProductSchemeList = new ArrayList<>();
    private List<SchemeListVO> technicalMethodsSchemeList = new ArrayList<>();
    private List<SchemeListVO> harvestPackagingSchemeList = new ArrayList<>();
    private List<SchemeListVO> processedPackagingSchemeList = new ArrayList<>();
    private List<SchemeListVO> colonizationSchemeList = new ArrayList<>();

    /**
     * Builds the land picker from the "landParcelInfoVOList" key. landList and pvLand are assigned
     * together here, so a non-empty landList means pvLand exists.
     */
    private void setLand(Object response) {
        landList = FastJsonUtil.getListBean(response.toString(),"landParcelInfoVOList",LandVO.class);
        pvLand = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes landList, the same list passed to setPicker below. The shown
                // text and the stored parcel id therefore always come from one entry.
                tvLand.setText(landList.get(options1).getPickerViewText());
                landParcelInfoId = landList.get(options1).getLandParcelId();
            }
        })
                .setTitleText("地块")
                .setSubCalSize(16)
                .setLineSpacingMultiplier(1.5f)
                .setDividerColor(getResources().getColor(R.color.colorFontLightGrayB))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setSelectOptions(0)
                .build();
        pvLand.setPicker(landList);
    }


    private List<PlanProductVO.ProductStandardBean.PhaseMsgInfosBean> whList = new ArrayList<>();

    private List<LandVO> landList;


    /**
     * select indexes sdvArray, so it must stay within 0–3 (four slots).
     */
    private void setImageView(String path) {
        FrescoUtil.showImageSmall(path, sdvArray[select]);
    }


    @Override
    public void callBack(Object response) {
        // The plan is read from the "productPlan" key. If it is null or has no product standard,
        // the whole response is ignored and farmList, whList and the tags keep their earlier
        // values.
        planProductVO = FastJsonUtil.getBean(response.toString(), "productPlan", PlanProductVO.class);
        if (planProductVO != null && planProductVO.getProductStandard() != null) {
            farmList = planProductVO.getPhaseMsgInfo().getFarmOperation();
            whList = planProductVO.getProductStandard().getPhaseMsgInfos();
            // pvPhase must already be built when this response arrives, because the phase list is
            // handed to it here before any branch runs.
            pvPhase.setPicker(whList);
            // A single-slot selection whose default is 0. When no operation id matches, the first
            // tag ends up selected rather than none.
            int[] selectList = new int[1];
            // With a "productionId" extra, the plan's current phase fills the phase text and tags
            // directly, and no tag is preselected.
            if (getIntent().hasExtra("productionId")) {
                phId = planProductVO.getPhaseMsgInfo().getId();
                phaseName = planProductVO.getPhaseMsgInfo().getPhaseName();
                tvPhenological.setText(phaseName + "");
                tagAdapter.setData(farmList);
            } else {
                // An existing record decides which tag is preselected. The match is on its farm
                // operation id against each operation's id.
                if (recordVO != null) {
                    if (farmList != null && farmList.size() > 0) {
                        for (int i = 0; i < farmList.size(); i++) {
                            if (farmList.get(i).getId().equals(recordVO.getFarmOperationId())) {
                                selectList[0] = i;
                                break;
                            }
                        }
                        tagAdapter.setData(farmList);
                        tagAdapter.setSelectedList(selectList);
                    }
                } else {
                    // Without a record, farmList is cleared first. It is then swapped for the
                    // operations of the phase whose id equals phId.
                    if (farmList != null) {
                        farmList.clear();
                    }
                    // If no phase id matches phId, farmList stays the cleared list. The check
                    // below then skips updating the tags.
                    for (int i = 0; i < whList.size(); i++) {
                        if (phId.equals(whList.get(i).getId())) {
                            farmList = whList.get(i).getFarmOperation();
                            break;
                        }
                    }
                    if (farmList != null && farmList.size() > 0) {
                        for (int i = 0; i < farmList.size(); i++) {
                            // The preselected tag is the one whose id equals farmOperationId. With
                            // farmOperationId "", the default index 0 is kept.
                            if (farmList.get(i).getId().equals(farmOperationId)) {
                                selectList[0] = i;
                                break;
                            }
                        }
                        tagAdapter.setData(farmList);
                        tagAdapter.setSelectedList(selectList);
                    }
                }
            }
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

    @OnClick({R.id.layout_land, R.id.layout_time, R.id.layout_weather, R.id.layout_phenological, R.id.layout_variety,
            R.id.layout_select_fertilizer, R.id.layout_select_dapeng, R.id.layout_select_jxsb, R.id.layout_select_jsff,
            R.id.layout_select_jgbz, R.id.tv_add_fertilizer, R.id.tv_add_dapeng, R.id.tv_add_jxsb, R.id.tv_add_jsff,
            R.id.tv_add_jgbz, R.id.sdv_img0, R.id.sdv_img1, R.id.sdv_img2, R.id.sdv_img3, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_land:
                // The size check also guards pvLand, which is only built in setLand. Before the
                // land list loads, a toast is shown instead.
                if (landList != null && landList.size() > 0) {
                    pvLand.show();
                } else {
                    showToast("正在获取地块");
                }
                break;
            case R.id.bt_save:
                saveFarm();
                break;
            case R.id.layout_time:
                showDatePicker();
                break;
            case R.id.layout_weather:
                pvWeather.show();
                break;
            case R.id.layout_variety:
                // pvVariety is shown only once varietyList has entries. Until then a loading toast
                // is shown.
                if (varietyList != null && varietyList.size() > 0) {
                    pvVariety.show();
                } else {
                    showToast("正在获取品种");
                }
                break;
            case R.id.layout_phenological:
                pvPhase.show();
                break;
            case R.id.layout_select_fertilizer:
                // Every select and add action for the input groups requires etMuNum to be filled
                // first. Image slots, weather, time, phase and save do not.
                if (StringUtil.isEditEmpty(etMuNum)) {
                    showToast("请先填写亩数！");
                } else {
                    selectFertilizer();
                }
                break;
            case R.id.layout_select_dapeng:
                if (StringUtil.isEditEmpty(etMuNum)) {
                    showToast("请先填写亩数！");
                } else {
                    // The dapeng picker also requires agriculturalSchemaVO and a non-empty
                    // manageItemsRowsSchemeList. This check is done inline here, while the other
                    // select actions do it in their own methods.
                    if (agriculturalSchemaVO == null) {
                        showToast("请先选择作物管理项目");
                    }else {
                        if (manageItemsRowsSchemeList != null && manageItemsRowsSchemeList.size() > 0) {
                            pvDp.show();
                        } else {
                            showToast("暂无数据");
                        }
                    }
                }
                break;
            case R.id.layout_select_jxsb:
                if (StringUtil.isEditEmpty(etMuNum)) {
                    showToast("请先填写亩数！");
                } else {
                    selectJxsb();
                }
                break;
            case R.id.layout_select_jsff:
                if (StringUtil.isEditEmpty(etMuNum)) {
                    showToast("请先填写亩数！");
                } else {
                    selectJsff();
                }
                break;
            case R.id.layout_select_jgbz:
                if (StringUtil.isEditEmpty(etMuNum)) {
                    showToast("请先填写亩数！");
                } else {
                    selectJgbz();
                }
                break;
            case R.id.tv_add_fertilizer:
                if (StringUtil.isEditEmpty(etMuNum)) {
                    showToast("请先填写亩数！");
                } else {
                    addFertilizer();
                }
                break;
            case R.id.tv_add_dapeng:
                if (StringUtil.isEditEmpty(etMuNum)) {
                    showToast("请先填写亩数！");
                } else {
                    addDaPeng();
                }
                break;
            case R.id.tv_add_jsff:
                if (StringUtil.isEditEmpty(etMuNum)) {
                    showToast("请先填写亩数！");
                } else {
                    addJsff();
                }
                break;
            case R.id.tv_add_jxsb:
                if (StringUtil.isEditEmpty(etMuNum)) {
                    showToast("请先填写亩数！");
                } else {
                    addJxsb();
                }
                break;
            case R.id.tv_add_jgbz:
                if (StringUtil.isEditEmpty(etMuNum)) {
                    showToast("请先填写亩数！");
                } else {
                    addJgbz();
                }
                break;
            // The slot index passed here matches the position in sdvArray (0–3).
            case R.id.sdv_img0:
                selectImage(0);
                break;
            case R.id.sdv_img1:
                selectImage(1);
                break;
            case R.id.sdv_img2:
                selectImage(2);
                break;
            case R.id.sdv_img3:
                selectImage(3);
                break;
        }
    }

    /**
     * The entered text becomes a row in one of two layouts, chosen by the dialog position.
     * Position 0 goes to layoutDingzhi, any other position to layoutJsff.
     */
    private void addJsff() {
        if (StringUtil.isEditEmpty(etJsff)) {
            showToast("请填写技术方法");
        } else {
            new MaterialDialog.Builder(this)
                    .title("您添加的“" + etJsff.getText().toString() + "”是定值还是育苗？")
                    .items(R.array.isJsff)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            if (position == 0) {
                                // The text is read inside the callback, after the dialog is
                                // chosen, not when the dialog opens. Clearing the field before
                                // this point would add an empty row.
                                layoutDingzhi.addView(newView(8, etJsff.getText().toString(), "9","","",""));
                            } else {
                                layoutJsff.addView(newView(5, etJsff.getText().toString(), "3","","",""));
                            }
                            // The field is cleared only after a type is picked. Dismissing the
                            // dialog keeps the typed text.
                            etJsff.setText("");

                        }
                    })
                    .show();
        }
    }

    /**
     * Needs agriculturalSchemaVO before offering a type. Position 0 opens pvDz over
     * colonizationSchemeList; any other position opens pvYm over technicalMethodsSchemeList. An
     * empty list shows a toast.
     */
    private void selectJsff() {
        if (agriculturalSchemaVO == null) {
            showToast("请先选择作物管理项目");
            return;
        }
        new MaterialDialog.Builder(this)
                .title("请选择类型")
                .items(R.array.isJsff)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (position == 0) {
                            if (colonizationSchemeList != null && colonizationSchemeList.size() > 0) {
                                pvDz.show();
                            } else {
                                showToast("暂无数据");
                            }
                        } else {
                            if (technicalMethodsSchemeList != null && technicalMethodsSchemeList.size() > 0) {
                                pvYm.show();
                            } else {
                                showToast("暂无数据");
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * Position 0 adds the row to layoutCaishou, any other position to layoutJiagong. The field is
     * cleared after either choice.
     */
    private void addJgbz() {
        if (StringUtil.isEditEmpty(etJgbz)) {
            showToast("请填写加工包装");
        } else {
            new MaterialDialog.Builder(this)
                    .title("您添加的“" + etJgbz.getText().toString() + "”是机械还是投入品？")
                    .items(R.array.isJgbz)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            if (position == 0) {
                                layoutCaishou.addView(newView(6, etJgbz.getText().toString(), "7","","",""));
                            } else {
                                layoutJiagong.addView(newView(7, etJgbz.getText().toString(), "8","","",""));
                            }
                            etJgbz.setText("");
                        }
                    })
                    .show();
        }
    }

    /**
     * Position 0 opens pvCs over harvestPackagingSchemeList; any other position opens pvJg over
     * processedPackagingSchemeList. Both require agriculturalSchemaVO and a non-empty list.
     */
    private void selectJgbz() {
        if (agriculturalSchemaVO == null) {
            showToast("请先选择作物管理项目");
            return;
        }
        new MaterialDialog.Builder(this)
                .title("请选择类型")
                .items(R.array.isJgbz)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (position == 0) {
                            if (harvestPackagingSchemeList != null && harvestPackagingSchemeList.size() > 0) {
                                pvCs.show();
                            } else {
                                showToast("暂无数据");
                            }
                        } else {
                            if (processedPackagingSchemeList != null && processedPackagingSchemeList.size() > 0) {
                                pvJg.show();
                            } else {
                                showToast("暂无数据");
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * No type dialog is shown here. The text always goes to layoutDapeng and the field is cleared
     * at once.
     */
    private void addDaPeng() {
        if (StringUtil.isEditEmpty(etDapeng)) {
            showToast("请填写管理项");
        } else {
            layoutDapeng.addView(newView(2, etDapeng.getText().toString(), "6","","",""));
            etDapeng.setText("");
        }
    }

    /**
     * Position 0 adds the row to layoutJxsb, any other position to layoutTrp. Until a choice is
     * made, the field keeps its text.
     */
    private void addJxsb() {
        if (StringUtil.isEditEmpty(etJxsb)) {
            showToast("请填写机械/投入品");
        } else {
            new MaterialDialog.Builder(this)
                    .title("您添加的“" + etJxsb.getText().toString() + "”是机械还是投入品？")
                    .items(R.array.isJxsb)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            if (position == 0) {
                                layoutJxsb.addView(newView(3, etJxsb.getText().toString(), "4","","",""));
                            } else {
                                layoutTrp.addView(newView(4, etJxsb.getText().toString(), "5","","",""));
                            }
                            etJxsb.setText("");
                        }
                    })
                    .show();
        }
    }

    /**
     * Position 0 adds the row to layoutNongyao, any other position to layoutHuafei. Each call to
     * newView gets its own index and code pair.
     */
    private void addFertilizer() {
        if (StringUtil.isEditEmpty(etFertilizer)) {
            showToast("请填写药剂/化肥");
        } else {
            new MaterialDialog.Builder(this)
                    .title("您添加的“" + etFertilizer.getText().toString() + "”是农药还是肥料？")
                    .items(R.array.isAddWater)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            if (position == 0) {
                                layoutNongyao.addView(newView(0, etFertilizer.getText().toString(), "2","","",""));
                            } else {
                                layoutHuafei.addView(newView(1, etFertilizer.getText().toString(), "1","","",""));
                            }
                            etFertilizer.setText("");
                        }
                    })
                    .show();
        }
    }

    /**
     * Position 0 opens pvJxsb over machineryEquipmentSchemeList; any other position opens pvTrp
     * over inProductSchemeList. Both require agriculturalSchemaVO and a non-empty list.
     */
    private void selectJxsb() {
        if (agriculturalSchemaVO == null) {
            showToast("请先选择作物管理项目");
            return;
        }
        new MaterialDialog.Builder(this)
                .title("请选择类型")
                .items(R.array.isJxsb)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (position == 0) {
                            if (machineryEquipmentSchemeList != null && machineryEquipmentSchemeList.size() > 0) {
                                pvJxsb.show();
                            } else {
                                showToast("暂无数据");
                            }
                        } else {
                            if (inProductSchemeList != null && inProductSchemeList.size() > 0) {
                                pvTrp.show();
                            } else {
                                showToast("暂无数据");
                            }
                        }
                    }
                })
                .show();
    }

}
