/*
 * Binds one OperationRecordsVO into a RecyclerView row built from item_farming_record_v3. The
 * constructor resolves every child view once. setData then fills the summary text and picture
 * grid. It rebuilds each scheme section by inflating one item_farming_add_v2 row per list entry
 * into that section's container, and installs the click handlers last. Each section header flips
 * its own container between shown and hidden and restyles itself. The edit and delete labels pass
 * the row's current adapter position to the IMyNhbPos callback given at construction.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.OperationRecordsVO;
import com.zalneno.bigdata.entity.SchemaJsonVO;
import com.zalneno.bigdata.interfaces.IMyNhbPos;
import com.zalneno.bigdata.toolkit.JointImageUrl;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed to OperationRecordsVO, so setData receives the record directly. The holder's only state is
 * its cached view references and the callback; everything shown comes from the record passed to
 * the latest setData call.
 */
public class FarmingRecordFertilizerHolderV3 extends BaseViewHolder<OperationRecordsVO> {

    /**
     * Summary views written straight from the record's top-level fields in setData. tvEdit and
     * tvDelete carry only click handlers and never receive text here.
     */
    private TextView tvTime;
    private TextView tvType;
    private TextView tvWeather;
    private TextView tvWhq;
    private NineGridView nineGridView;
    private TextView tvMsgInfo;
    private TextView tvMu;
    private TextView tvWorkTime;
    private TextView tvPeopleNum;
    private TextView tvMember;
    private TextView tvEdit;
    private TextView tvDelete;
    private TextView tvVariety;
    private TextView tvLand;

    /**
     * First header block: the clickable header row, its container, two header labels and an arrow
     * image. setData adds no rows to layoutJichuAdd and never changes its wrapper; the only code
     * that touches this block is its expand and collapse handler.
     */
    private RelativeLayout layoutJichu;
    private LinearLayout layoutJichuAdd;
    private TextView tv1a;
    private TextView tv1b;
    private ImageView iv1;

    /**
     * Header block for the pesticide list. Rows go into layoutNongyaoAdd, but the whole section is
     * shown or hidden through layoutParent1, not through layoutNongyao. The header views are
     * numbered 2, which does not match the wrapper number 1.
     */
    private RelativeLayout layoutNongyao;
    private LinearLayout layoutNongyaoAdd;
    private TextView tv2a;
    private TextView tv2b;
    private ImageView iv2;

    /**
     * Header block for the fertilizer list. Rows go into layoutHuafeiAdd, and layoutParent2
     * decides whether the section appears; the header views use index 3.
     */
    private RelativeLayout layoutHuafei;
    private LinearLayout layoutHuafeiAdd;
    private TextView tv3a;
    private TextView tv3b;
    private ImageView iv3;

    /**
     * Header block for the list from getManageItemsRowsSchemeList. Rows go into layoutDapengAdd,
     * the wrapper is layoutParent3 and the header views use index 4.
     */
    private RelativeLayout layoutDapeng;
    private LinearLayout layoutDapengAdd;
    private TextView tv4a;
    private TextView tv4b;
    private ImageView iv4;

    /**
     * Header block for the machinery list. Rows go into layoutJixieAdd, the wrapper is
     * layoutParent4 and the header views use index 5.
     */
    private RelativeLayout layoutJixie;
    private LinearLayout layoutJixieAdd;
    private TextView tv5a;
    private TextView tv5b;
    private ImageView iv5;

    /**
     * Header block for the list from getInProductSchemeList. Rows go into layoutTouruAdd, the
     * wrapper is layoutParent5 and the header views use index 6.
     */
    private RelativeLayout layoutTouru;
    private LinearLayout layoutTouruAdd;
    private TextView tv6a;
    private TextView tv6b;
    private ImageView iv6;

    /**
     * Header block for the technical-methods list. Rows go into layoutFangfaAdd, the wrapper is
     * layoutParent6 and the header views use index 7.
     */
    private RelativeLayout layoutFangfa;
    private LinearLayout layoutFangfaAdd;
    private TextView tv7a;
    private TextView tv7b;
    private ImageView iv7;

    /**
     * Header block for the harvest-packaging list. Rows go into layoutCaishouAdd, the wrapper is
     * layoutParent7 and the header views use index 8.
     */
    private RelativeLayout layoutCaishou;
    private LinearLayout layoutCaishouAdd;
    private TextView tv8a;
    private TextView tv8b;
    private ImageView iv8;

    /**
     * Header block for the processed-packaging list. Rows go into layoutJiagongAdd, the wrapper is
     * layoutParent8 and the header views use index 9.
     */
    private RelativeLayout layoutJiagong;
    private LinearLayout layoutJiagongAdd;
    private TextView tv9a;
    private TextView tv9b;
    private ImageView iv9;

    /**
     * Header block for the list from getColonizationSchemeList. Rows go into layoutDingzhiAdd, the
     * wrapper is layoutParent9 and the header views use index 10, the widest gap between the two
     * numberings.
     */
    private RelativeLayout layoutDingzhi;
    private LinearLayout layoutDingzhiAdd;
    private TextView tv10a;
    private TextView tv10b;
    private ImageView iv10;

    /**
     * Outer wrappers whose visibility alone decides whether a scheme section appears. Their
     * numbering follows the order of the section checks in setData, not the numbering of the
     * header views. For example, layoutParent9 pairs with the section whose header uses tv10a,
     * tv10b and iv10.
     */
    private LinearLayout layoutParent1;
    private LinearLayout layoutParent2;
    private LinearLayout layoutParent3;
    private LinearLayout layoutParent4;
    private LinearLayout layoutParent5;
    private LinearLayout layoutParent6;
    private LinearLayout layoutParent7;
    private LinearLayout layoutParent8;
    private LinearLayout layoutParent9;

    /**
     * Receives edit and delete requests. It is stored once and read only inside the click
     * handlers, so a null callback fails only when one of those labels is tapped.
     */
    private IMyNhbPos callBack;

    /**
     * Every view reference is resolved here, once per holder. setData runs again on each rebind
     * and then only writes to these cached views. Each id looked up must exist in
     * item_farming_record_v3 or in a layout it includes.
     */
    public FarmingRecordFertilizerHolderV3(ViewGroup parent, IMyNhbPos c) {
        super(parent, R.layout.item_farming_record_v3);
        tvTime = $(R.id.tv_time);
        tvType = $(R.id.tv_type);
        tvWeather = $(R.id.tv_weather);
        tvWhq = $(R.id.tv_whq);
        nineGridView = $(R.id.nineGrid);
        tvMsgInfo = $(R.id.tv_msg_info);
        tvMu = $(R.id.tv_mu);
        tvWorkTime = $(R.id.tv_work_time);
        tvPeopleNum = $(R.id.tv_people_num);
        tvMember = $(R.id.tv_member);
        tvEdit = $(R.id.tv_edit);
        tvDelete = $(R.id.tv_delete);
        tvVariety = $(R.id.tv_variety);
        tvLand = $(R.id.tv_land);

        layoutJichu = $(R.id.layout_jichu);
        layoutJichuAdd = $(R.id.layout_jichu_add);
        tv1a = $(R.id.tv1a);
        tv1b = $(R.id.tv1b);
        iv1 = $(R.id.iv1);

        layoutNongyao = $(R.id.layout_nongyao);
        layoutNongyaoAdd = $(R.id.layout_nongyao_add);
        tv2a = $(R.id.tv2a);
        tv2b = $(R.id.tv2b);
        iv2 = $(R.id.iv2);

        layoutHuafei = $(R.id.layout_huafei);
        layoutHuafeiAdd = $(R.id.layout_huafei_add);
        tv3a = $(R.id.tv3a);
        tv3b = $(R.id.tv3b);
        iv3 = $(R.id.iv3);

        layoutDapeng = $(R.id.layout_dapeng);
        layoutDapengAdd = $(R.id.layout_dapeng_add);
        tv4a = $(R.id.tv4a);
        tv4b = $(R.id.tv4b);
        iv4 = $(R.id.iv4);

        layoutJixie = $(R.id.layout_jixie);
        layoutJixieAdd = $(R.id.layout_jixie_add);
        tv5a = $(R.id.tv5a);
        tv5b = $(R.id.tv5b);
        iv5 = $(R.id.iv5);

        layoutTouru = $(R.id.layout_touru);
        layoutTouruAdd = $(R.id.layout_touru_add);
        tv6a = $(R.id.tv6a);
        tv6b = $(R.id.tv6b);
        iv6 = $(R.id.iv6);

        layoutFangfa = $(R.id.layout_fangfa);
        layoutFangfaAdd = $(R.id.layout_fangfa_add);
        tv7a = $(R.id.tv7a);
        tv7b = $(R.id.tv7b);
        iv7 = $(R.id.iv7);

        layoutCaishou = $(R.id.layout_caishou);
        layoutCaishouAdd = $(R.id.layout_caishou_add);
        tv8a = $(R.id.tv8a);
        tv8b = $(R.id.tv8b);
        iv8 = $(R.id.iv8);

        layoutJiagong = $(R.id.layout_jiagong);
        layoutJiagongAdd = $(R.id.layout_jiagong_add);
        tv9a = $(R.id.tv9a);
        tv9b = $(R.id.tv9b);
        iv9 = $(R.id.iv9);

        layoutDingzhi = $(R.id.layout_dingzhi);
        layoutDingzhiAdd = $(R.id.layout_dingzhi_add);
        tv10a = $(R.id.tv10a);
        tv10b = $(R.id.tv10b);
        iv10 = $(R.id.iv10);

        layoutParent1 = $(R.id.layout_parent1);
        layoutParent2 = $(R.id.layout_parent2);
        layoutParent3 = $(R.id.layout_parent3);
        layoutParent4 = $(R.id.layout_parent4);
        layoutParent5 = $(R.id.layout_parent5);
        layoutParent6 = $(R.id.layout_parent6);
        layoutParent7 = $(R.id.layout_parent7);
        layoutParent8 = $(R.id.layout_parent8);
        layoutParent9 = $(R.id.layout_parent9);

        // Kept for the edit and delete handlers that setData installs.
        this.callBack = c;

    }

    @Override
    public void setData(OperationRecordsVO data) {
        // Lets BaseViewHolder keep its own handling of the bound item before this row's views are
        // filled.
        super.setData(data);

        tvTime.setText(data.getOperationDate());
        // Built by string concatenation, so a null weather or description from the record is
        // printed as the text null. The two parts are joined by a single space.
        tvWeather.setText("天气：" + data.getWeather() + " " + data.getWeatherDescribe());
        tvWhq.setText(data.getPhaseName());
        // StringUtil.isStrEmpty decides whether the specification line takes up space at all. When
        // the line is shown, the empty-string prefix turns the value into a String for setText.
        if (StringUtil.isStrEmpty(data.getSpecification())) {
            tvMsgInfo.setVisibility(View.GONE);
        } else {
            tvMsgInfo.setVisibility(View.VISIBLE);
            tvMsgInfo.setText("" + data.getSpecification());
        }
        tvType.setText(data.getFarmOperationName());
        // The variety line is always shown, even when the name is missing, unlike the land line
        // below.
        tvVariety.setText("品种：" + data.getVarietyName());
        // The land line follows the same rule as the specification: it is hidden when the name is
        // empty, otherwise shown with its prefix.
        if (StringUtil.isStrEmpty(data.getLandName())) {
            tvLand.setVisibility(View.GONE);
        } else {
            tvLand.setVisibility(View.VISIBLE);
            tvLand.setText("地块：" + data.getLandName());
        }
        // These four values are passed to setText as the getters return them, with no prefix, unit
        // or empty check.
        tvMu.setText(data.getMuNumber());
        tvWorkTime.setText(data.getHours());
        tvPeopleNum.setText(data.getPeopleNum());
        tvMember.setText(data.getMember());
        // A null or empty picture list hides the grid. Otherwise each picture becomes one
        // ImageInfo whose thumbnail and large URLs are both derived from the same image value,
        // through the two JointImageUrl helpers.
        if (data.getFarmingOperationsimgs() != null && data.getFarmingOperationsimgs().size() > 0) {
            nineGridView.setVisibility(View.VISIBLE);
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            for (int i = 0; i < data.getFarmingOperationsimgs().size(); i++) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(JointImageUrl.smallImageUrl(data.getFarmingOperationsimgs().get(i).getImage()));
                info.setBigImageUrl(JointImageUrl.bigImageUrl(data.getFarmingOperationsimgs().get(i).getImage()));
                imageInfo.add(info);
            }
            // A fresh adapter is set on every bind, so the grid reflects only this record's
            // pictures. For example, three pictures give an adapter over a three-element list,
            // whatever the previous record held.
            nineGridView.setAdapter(new NineGridViewClickAdapter(getContext(), imageInfo));
        } else {
            nineGridView.setVisibility(View.GONE);
        }

        // Without a scheme object, the else branch at the end hides all nine wrappers. With one,
        // each of the nine lists below is checked independently, so any mix of visible and hidden
        // sections can result.
        if (data.getAgriculturalOperationSchemeVO() != null) {
            // Pattern shared by all nine sections. A null or empty list hides the wrapper;
            // otherwise the container is cleared, the wrapper is shown, and one
            // item_farming_add_v2 row is inflated per entry. Clearing first matters because a
            // recycled holder still holds the rows of its previous record. Without it, a list of
            // two bound twice would show four rows.
            List<SchemaJsonVO> list1 = data.getAgriculturalOperationSchemeVO().getPesticideSchemeList();//农药
            if (list1 != null && list1.size() > 0) {
                layoutNongyaoAdd.removeAllViews();
                layoutParent1.setVisibility(View.VISIBLE);
                for (int i = 0; i < list1.size(); i++) {
                    // Inflated with no parent, so the row's root layout attributes are not
                    // applied. When addView attaches it, the container's default layout parameters
                    // are used instead.
                    View inflate = View.inflate(getContext(), R.layout.item_farming_add_v2, null);
                    TextView tvName = inflate.findViewById(R.id.tv_name);
                    TextView tvStandard = inflate.findViewById(R.id.tv_standard);
                    TextView tv11 = inflate.findViewById(R.id.tv_11);
                    TextView tv12 = inflate.findViewById(R.id.tv_12);
                    tvName.setText(list1.get(i).getName());
                    // Only this section has three outcomes: "YES" and "NO" each show a label, and
                    // any other value, null included, hides the label. Comparing from the literal
                    // side keeps a null flag from throwing.
                    if ("YES".equals(list1.get(i).getIsStandardEnforcement())) {
                        tvStandard.setVisibility(View.VISIBLE);
                        tvStandard.setText("按标准执行");
                    } else if ("NO".equals(list1.get(i).getIsStandardEnforcement())) {
                        tvStandard.setVisibility(View.VISIBLE);
                        tvStandard.setText("未按标准执行");
                    } else {
                        tvStandard.setVisibility(View.GONE);
                    }
                    // Both amounts take the entry's own unit appended with no space. For example,
                    // a use number of 2 with unit kg reads 用量：2kg, and the per-亩 line uses the
                    // same unit.
                    tv11.setText("用量：" + list1.get(i).getUseNumber() + list1.get(i).getUnit());
                    tv12.setText("亩用量：" + list1.get(i).getMuNumber() + list1.get(i).getUnit());
                    layoutNongyaoAdd.addView(inflate);
                }
            } else {
                // The container is not cleared on this path. Rows from an earlier bind stay inside
                // it but cannot be seen while the wrapper is hidden, and the next non-empty bind
                // clears them before adding new rows.
                layoutParent1.setVisibility(View.GONE);
            }

            List<SchemaJsonVO> list2 = data.getAgriculturalOperationSchemeVO().getFertilizerSchemeList();//化肥
            if (list2 != null && list2.size() > 0) {
                layoutHuafeiAdd.removeAllViews();
                layoutParent2.setVisibility(View.VISIBLE);
                for (int i = 0; i < list2.size(); i++) {
                    View inflate = View.inflate(getContext(), R.layout.item_farming_add_v2, null);
                    TextView tvName = inflate.findViewById(R.id.tv_name);
                    TextView tvStandard = inflate.findViewById(R.id.tv_standard);
                    TextView tv11 = inflate.findViewById(R.id.tv_11);
                    TextView tv12 = inflate.findViewById(R.id.tv_12);
                    tvName.setText(list2.get(i).getName());
                    // From this section on, the standard label has two outcomes. Anything other
                    // than "YES", null included, shows the not-followed text, and the label is
                    // never hidden.
                    if ("YES".equals(list2.get(i).getIsStandardEnforcement())) {
                        tvStandard.setText("按标准执行");
                    } else {
                        tvStandard.setText("未按标准执行");
                    }
                    // Fertilizer rows ignore getUnit and always print fixed kg and kg/亩 suffixes
                    // after the use and per-亩 numbers.
                    tv11.setText("用量：" + list2.get(i).getUseNumber() + "kg");
                    tv12.setText("亩用量：" + list2.get(i).getMuNumber() + "kg/亩");
                    layoutHuafeiAdd.addView(inflate);
                }
            } else {
                layoutParent2.setVisibility(View.GONE);
            }

            List<SchemaJsonVO> list3 = data.getAgriculturalOperationSchemeVO().getManageItemsRowsSchemeList();//大棚管理
            if (list3 != null && list3.size() > 0) {
                layoutDapengAdd.removeAllViews();
                layoutParent3.setVisibility(View.VISIBLE);
                for (int i = 0; i < list3.size(); i++) {
                    View inflate = View.inflate(getContext(), R.layout.item_farming_add_v2, null);
                    TextView tvName = inflate.findViewById(R.id.tv_name);
                    TextView tvStandard = inflate.findViewById(R.id.tv_standard);
                    TextView tv11 = inflate.findViewById(R.id.tv_11);
                    TextView tv12 = inflate.findViewById(R.id.tv_12);
                    tvName.setText(list3.get(i).getName());
                    if ("YES".equals(list3.get(i).getIsStandardEnforcement())) {
                        tvStandard.setText("按标准执行");
                    } else {
                        tvStandard.setText("未按标准执行");
                    }
                    // This section reuses the two number slots for a row count and a plant count,
                    // read from getRowsNumber and getTreeNumber instead of the use and per-亩
                    // amounts.
                    tv11.setText("行数：" + list3.get(i).getRowsNumber() + "行");
                    tv12.setText("株数：" + list3.get(i).getTreeNumber() + "株");
                    layoutDapengAdd.addView(inflate);
                }
            } else {
                layoutParent3.setVisibility(View.GONE);
            }

            List<SchemaJsonVO> list4 = data.getAgriculturalOperationSchemeVO().getMachineryEquipmentSchemeList();//机械设备
            if (list4 != null && list4.size() > 0) {
                layoutJixieAdd.removeAllViews();
                layoutParent4.setVisibility(View.VISIBLE);
                for (int i = 0; i < list4.size(); i++) {
                    View inflate = View.inflate(getContext(), R.layout.item_farming_add_v2, null);
                    TextView tvName = inflate.findViewById(R.id.tv_name);
                    TextView tvStandard = inflate.findViewById(R.id.tv_standard);
                    TextView tv11 = inflate.findViewById(R.id.tv_11);
                    TextView tv12 = inflate.findViewById(R.id.tv_12);
                    tvName.setText(list4.get(i).getName());
                    if ("YES".equals(list4.get(i).getIsStandardEnforcement())) {
                        tvStandard.setText("按标准执行");
                    } else {
                        tvStandard.setText("未按标准执行");
                    }
                    // Machinery rows print the use and per-亩 numbers with fixed L and L/亩
                    // suffixes.
                    tv11.setText("油耗：" + list4.get(i).getUseNumber() + "L");
                    tv12.setText("亩油耗：" + list4.get(i).getMuNumber() + "L/亩");
                    layoutJixieAdd.addView(inflate);
                }
            } else {
                layoutParent4.setVisibility(View.GONE);
            }

            List<SchemaJsonVO> list5 = data.getAgriculturalOperationSchemeVO().getInProductSchemeList();//地膜与滴灌
            if (list5 != null && list5.size() > 0) {
                layoutTouruAdd.removeAllViews();
                layoutParent5.setVisibility(View.VISIBLE);
                for (int i = 0; i < list5.size(); i++) {
                    View inflate = View.inflate(getContext(), R.layout.item_farming_add_v2, null);
                    TextView tvName = inflate.findViewById(R.id.tv_name);
                    TextView tvStandard = inflate.findViewById(R.id.tv_standard);
                    TextView tv11 = inflate.findViewById(R.id.tv_11);
                    TextView tv12 = inflate.findViewById(R.id.tv_12);
                    // The row layout has further line pairs, each a divider plus a LinearLayout
                    // (v2/layout2, v3/layout3, v4/layout4), that a section reveals as it needs
                    // them. Every row is freshly inflated, so sections that use fewer pairs leave
                    // the rest at whatever visibility the layout XML gives them.
                    View v2 = inflate.findViewById(R.id.v2);
                    LinearLayout layout2 = inflate.findViewById(R.id.layout2);
                    TextView tv21 = inflate.findViewById(R.id.tv_21);
                    TextView tv22 = inflate.findViewById(R.id.tv_22);
                    // This section shows one extra pair: the first pair carries the film amounts
                    // and the second the drip amounts.
                    v2.setVisibility(View.VISIBLE);
                    layout2.setVisibility(View.VISIBLE);
                    tvName.setText(list5.get(i).getName());
                    if ("YES".equals(list5.get(i).getIsStandardEnforcement())) {
                        tvStandard.setText("按标准执行");
                    } else {
                        tvStandard.setText("未按标准执行");
                    }
                    // Film and drip values come from their own getters (getFilmNumber,
                    // getFilmMuNumber, getDripDosage, getDripMuDosage) and get fixed kg and m
                    // suffixes.
                    tv11.setText("地膜：" + list5.get(i).getFilmNumber() + "kg");
                    tv12.setText("亩用量：" + list5.get(i).getFilmMuNumber() + "kg");
                    tv21.setText("滴灌带用量：" + list5.get(i).getDripDosage() + "m");
                    tv22.setText("亩用量：" + list5.get(i).getDripMuDosage() + "m");
                    layoutTouruAdd.addView(inflate);
                }
            } else {
                layoutParent5.setVisibility(View.GONE);
            }

            // This list is handled before list6, although its wrapper is layoutParent9. The order
            // of these blocks does not change the result, because each block writes only to its
            // own container and wrapper.
            List<SchemaJsonVO> list9 = data.getAgriculturalOperationSchemeVO().getColonizationSchemeList();//定植
            if (list9 != null && list9.size() > 0) {
                layoutDingzhiAdd.removeAllViews();
                layoutParent9.setVisibility(View.VISIBLE);
                for (int i = 0; i < list9.size(); i++) {
                    View inflate = View.inflate(getContext(), R.layout.item_farming_add_v2, null);
                    TextView tvName = inflate.findViewById(R.id.tv_name);
                    TextView tvStandard = inflate.findViewById(R.id.tv_standard);
                    TextView tv11 = inflate.findViewById(R.id.tv_11);
                    TextView tv12 = inflate.findViewById(R.id.tv_12);
                    tvName.setText(list9.get(i).getName());
                    if ("YES".equals(list9.get(i).getIsStandardEnforcement())) {
                        tvStandard.setText("按标准执行");
                    } else {
                        tvStandard.setText("未按标准执行");
                    }
                    // The use and per-亩 numbers are shown here with 个 and 个/亩 suffixes.
                    tv11.setText("株数：" + list9.get(i).getUseNumber() + "个");
                    tv12.setText("亩株数：" + list9.get(i).getMuNumber() + "个/亩");
                    layoutDingzhiAdd.addView(inflate);
                }
            } else {
                layoutParent9.setVisibility(View.GONE);
            }

            List<SchemaJsonVO> list6 = data.getAgriculturalOperationSchemeVO().getTechnicalMethodsSchemeList();//技术方法
            if (list6 != null && list6.size() > 0) {
                layoutFangfaAdd.removeAllViews();
                layoutParent6.setVisibility(View.VISIBLE);
                for (int i = 0; i < list6.size(); i++) {
                    View inflate = View.inflate(getContext(), R.layout.item_farming_add_v2, null);
                    TextView tvName = inflate.findViewById(R.id.tv_name);
                    TextView tvStandard = inflate.findViewById(R.id.tv_standard);
                    TextView tv11 = inflate.findViewById(R.id.tv_11);
                    TextView tv12 = inflate.findViewById(R.id.tv_12);

                    View v2 = inflate.findViewById(R.id.v2);
                    LinearLayout layout2 = inflate.findViewById(R.id.layout2);
                    TextView tv21 = inflate.findViewById(R.id.tv_21);
                    TextView tv22 = inflate.findViewById(R.id.tv_22);

                    View v3 = inflate.findViewById(R.id.v3);
                    LinearLayout layout3 = inflate.findViewById(R.id.layout3);
                    TextView tv31 = inflate.findViewById(R.id.tv_31);
                    TextView tv32 = inflate.findViewById(R.id.tv_32);

                    // Technical-method rows reveal two extra pairs, giving six values per entry in
                    // three lines.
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
                    // Each value comes from a dedicated getter and gets a fixed suffix, except the
                    // emergence time, which is trimmed below.
                    tv11.setText("育苗：" + list6.get(i).getSeedlingNumber() + "个");
                    tv12.setText("穴盘：" + list6.get(i).getAcupointPlate() + "个");
                    tv21.setText("基质：" + list6.get(i).getMatrixDosage() + "袋");
                    tv22.setText("浇水：" + list6.get(i).getWateringNumber() + "次");
                    tv31.setText("种子：" + list6.get(i).getBagNum() + "袋");
                    // Only values longer than ten characters are shown, cut to their first ten. A
                    // null, empty or shorter value leaves the label with the prefix alone. For
                    // example, a 19-character value is shown as its first 10 characters, while one
                    // of exactly 10 shows nothing after the prefix.
                    String time = "";
                    if (!StringUtil.isStrEmpty(list6.get(i).getEmergenceTime())) {
                        if (list6.get(i).getEmergenceTime().length() > 10) {
                            time = list6.get(i).getEmergenceTime().substring(0, 10);
                        }
                    }
                    tv32.setText("出苗时间：" + time);
                    layoutFangfaAdd.addView(inflate);
                }
            } else {
                layoutParent6.setVisibility(View.GONE);
            }

            List<SchemaJsonVO> list7 = data.getAgriculturalOperationSchemeVO().getHarvestPackagingSchemeList();//采收包装
            if (list7 != null && list7.size() > 0) {
                layoutCaishouAdd.removeAllViews();
                layoutParent7.setVisibility(View.VISIBLE);
                for (int i = 0; i < list7.size(); i++) {
                    View inflate = View.inflate(getContext(), R.layout.item_farming_add_v2, null);
                    TextView tvName = inflate.findViewById(R.id.tv_name);
                    TextView tvStandard = inflate.findViewById(R.id.tv_standard);
                    TextView tv11 = inflate.findViewById(R.id.tv_11);
                    TextView tv12 = inflate.findViewById(R.id.tv_12);

                    View v2 = inflate.findViewById(R.id.v2);
                    LinearLayout layout2 = inflate.findViewById(R.id.layout2);
                    TextView tv21 = inflate.findViewById(R.id.tv_21);
                    TextView tv22 = inflate.findViewById(R.id.tv_22);

                    // Harvest rows reveal one extra pair. Its packing size and batch are printed
                    // with no unit, unlike the weights above them.
                    v2.setVisibility(View.VISIBLE);
                    layout2.setVisibility(View.VISIBLE);

                    tvName.setText(list7.get(i).getName());
                    if ("YES".equals(list7.get(i).getIsStandardEnforcement())) {
                        tvStandard.setText("按标准执行");
                    } else {
                        tvStandard.setText("未按标准执行");
                    }
                    // The harvest weight and per-亩 weight reuse getUseNumber and getMuNumber, both
                    // with a kg suffix.
                    tv11.setText("采收重量：" + list7.get(i).getUseNumber() + "kg");
                    tv12.setText("亩采收重量：" + list7.get(i).getMuNumber() + "kg");
                    tv21.setText("包装规格：" + list7.get(i).getPackingSize());
                    tv22.setText("批次：" + list7.get(i).getBatch());
                    layoutCaishouAdd.addView(inflate);
                }
            } else {
                layoutParent7.setVisibility(View.GONE);
            }

            List<SchemaJsonVO> list8 = data.getAgriculturalOperationSchemeVO().getProcessedPackagingSchemeList();//加工包装
            if (list8 != null && list8.size() > 0) {
                layoutJiagongAdd.removeAllViews();
                layoutParent8.setVisibility(View.VISIBLE);
                for (int i = 0; i < list8.size(); i++) {
                    View inflate = View.inflate(getContext(), R.layout.item_farming_add_v2, null);
                    TextView tvName = inflate.findViewById(R.id.tv_name);
                    TextView tvStandard = inflate.findViewById(R.id.tv_standard);
                    TextView tv11 = inflate.findViewById(R.id.tv_11);
                    TextView tv12 = inflate.findViewById(R.id.tv_12);

                    View v2 = inflate.findViewById(R.id.v2);
                    LinearLayout layout2 = inflate.findViewById(R.id.layout2);
                    TextView tv21 = inflate.findViewById(R.id.tv_21);
                    TextView tv22 = inflate.findViewById(R.id.tv_22);

                    View v3 = inflate.findViewById(R.id.v3);
                    LinearLayout layout3 = inflate.findViewById(R.id.layout3);
                    TextView tv31 = inflate.findViewById(R.id.tv_31);
                    TextView tv32 = inflate.findViewById(R.id.tv_32);

                    View v4 = inflate.findViewById(R.id.v4);
                    LinearLayout layout4 = inflate.findViewById(R.id.layout4);
                    TextView tv41 = inflate.findViewById(R.id.tv_41);
                    TextView tv42 = inflate.findViewById(R.id.tv_42);

                    // Processed-packaging rows reveal all three extra pairs, giving eight values
                    // per entry in four lines.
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
                    // Each of the eight values comes from its own getter with a fixed suffix. The
                    // counts use 个, the weight kg, the rope 斤 and the two fees 元.
                    tv11.setText("加工件数：" + list8.get(i).getProcessedNumber() + "个");
                    tv12.setText("加工重量：" + list8.get(i).getProcessedWeight() + "kg");
                    tv21.setText("人均加工件数：" + list8.get(i).getAvgProcessedNumber() + "个");
                    tv22.setText("包装箱（袋）：" + list8.get(i).getBoxNumber() + "个");
                    tv31.setText("冰袋：" + list8.get(i).getIcpPack() + "个");
                    tv32.setText("包装绳：" + list8.get(i).getPackingRope() + "斤");
                    tv41.setText("包装材料费：" + list8.get(i).getPackagingMaterialsFee() + "元");
                    tv42.setText("冷库预冷费：" + list8.get(i).getColdStorageFee() + "元");
                    layoutJiagongAdd.addView(inflate);
                }
            } else {
                layoutParent8.setVisibility(View.GONE);
            }

        } else {
            // Hiding the nine wrappers is enough here because nothing inside them can be seen.
            // Their containers keep any old rows until a later record with a non-empty list clears
            // them.
            layoutParent1.setVisibility(View.GONE);
            layoutParent2.setVisibility(View.GONE);
            layoutParent3.setVisibility(View.GONE);
            layoutParent4.setVisibility(View.GONE);
            layoutParent5.setVisibility(View.GONE);
            layoutParent6.setVisibility(View.GONE);
            layoutParent7.setVisibility(View.GONE);
            layoutParent8.setVisibility(View.GONE);
            layoutParent9.setVisibility(View.GONE);
        }


        // The click handlers are installed on every bind. setOnClickListener replaces the previous
        // listener, so handlers do not pile up on a recycled holder. Open or closed is not stored
        // anywhere: each tap reads the container's current visibility and flips it, so a reused
        // holder keeps the state it last had.
        layoutJichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The open style is an app_color background, white labels and ic_farming_zhankai;
                // the closed style is a colorFontLightGrayD background, black labels and
                // ic_farming_shouqi. The style changes only on a tap, so before the first tap the
                // look comes from the layout XML.
                if (layoutJichuAdd.getVisibility() == View.VISIBLE) {
                    layoutJichuAdd.setVisibility(View.GONE);
                    layoutJichu.setBackgroundColor(getContext().getResources().getColor(R.color.colorFontLightGrayD));
                    tv1a.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
                    tv1b.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
                    iv1.setBackground(getContext().getResources().getDrawable(R.drawable.ic_farming_shouqi));
                } else {
                    layoutJichuAdd.setVisibility(View.VISIBLE);
                    layoutJichu.setBackgroundColor(getContext().getResources().getColor(R.color.app_color));
                    tv1a.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                    tv1b.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                    iv1.setBackground(getContext().getResources().getDrawable(R.drawable.ic_farming_zhankai));
                }
            }
        });

        // Same toggle for the pesticide header. It flips layoutNongyaoAdd only, while
        // layoutParent1 stays under setData's control, so a section with no entries stays hidden
        // whatever the header state.
        layoutNongyao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutNongyaoAdd.getVisibility() == View.VISIBLE) {
                    layoutNongyaoAdd.setVisibility(View.GONE);
                    layoutNongyao.setBackgroundColor(getContext().getResources().getColor(R.color.colorFontLightGrayD));
                    tv2a.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
                    tv2b.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
                    iv2.setBackground(getContext().getResources().getDrawable(R.drawable.ic_farming_shouqi));
                } else {
                    layoutNongyaoAdd.setVisibility(View.VISIBLE);
                    layoutNongyao.setBackgroundColor(getContext().getResources().getColor(R.color.app_color));
                    tv2a.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                    tv2b.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                    iv2.setBackground(getContext().getResources().getDrawable(R.drawable.ic_farming_zhankai));
                }
            }
        });

        // Toggle for the fertilizer header, pairing layoutHuafeiAdd with the index-3 header views.
        layoutHuafei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutHuafeiAdd.getVisibility() == View.VISIBLE) {
                    layoutHuafeiAdd.setVisibility(View.GONE);
                    layoutHuafei.setBackgroundColor(getContext().getResources().getColor(R.color.colorFontLightGrayD));
                    tv3a.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
                    tv3b.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
                    iv3.setBackground(getContext().getResources().getDrawable(R.drawable.ic_farming_shouqi));
                } else {
                    layoutHuafeiAdd.setVisibility(View.VISIBLE);
                    layoutHuafei.setBackgroundColor(getContext().getResources().getColor(R.color.app_color));
                    tv3a.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                    tv3b.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                    iv3.setBackground(getContext().getResources().getDrawable(R.drawable.ic_farming_zhankai));
                }
            }
        });

        // Toggle pairing layoutDapengAdd with the index-4 header views.
        layoutDapeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutDapengAdd.getVisibility() == View.VISIBLE) {
                    layoutDapengAdd.setVisibility(View.GONE);
                    layoutDapeng.setBackgroundColor(getContext().getResources().getColor(R.color.colorFontLightGrayD));
                    tv4a.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
                    tv4b.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
                    iv4.setBackground(getContext().getResources().getDrawable(R.drawable.ic_farming_shouqi));
                } else {
                    layoutDapengAdd.setVisibility(View.VISIBLE);
                    layoutDapeng.setBackgroundColor(getContext().getResources().getColor(R.color.app_color));
                    tv4a.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                    tv4b.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                    iv4.setBackground(getContext().getResources().getDrawable(R.drawable.ic_farming_zhankai));
                }
            }
        });

        // Toggle for the machinery header, pairing layoutJixieAdd with the index-5 header views.
        layoutJixie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutJixieAdd.getVisibility() == View.VISIBLE) {
                    layoutJixieAdd.setVisibility(View.GONE);
                    layoutJixie.setBackgroundColor(getContext().getResources().getColor(R.color.colorFontLightGrayD));
                    tv5a.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
                    tv5b.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
                    iv5.setBackground(getContext().getResources().getDrawable(R.drawable.ic_farming_shouqi));
                } else {
                    layoutJixieAdd.setVisibility(View.VISIBLE);
                    layoutJixie.setBackgroundColor(getContext().getResources().getColor(R.color.app_color));
                    tv5a.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                    tv5b.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                    iv5.setBackground(getContext().getResources().getDrawable(R.drawable.ic_farming_zhankai));
                }
            }
        });

        // Toggle pairing layoutTouruAdd with the index-6 header views.
        layoutTouru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutTouruAdd.getVisibility() == View.VISIBLE) {
                    layoutTouruAdd.setVisibility(View.GONE);
                    layoutTouru.setBackgroundColor(getContext().getResources().getColor(R.color.colorFontLightGrayD));
                    tv6a.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
                    tv6b.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
                    iv6.setBackground(getContext().getResources().getDrawable(R.drawable.ic_farming_shouqi));
                } else {
                    layoutTouruAdd.setVisibility(View.VISIBLE);
                    layoutTouru.setBackgroundColor(getContext().getResources().getColor(R.color.app_color));
                    tv6a.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                    tv6b.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                    iv6.setBackground(getContext().getResources().getDrawable(R.drawable.ic_farming_zhankai));
                }
            }
        });

        // Toggle pairing layoutDingzhiAdd with the index-10 header views. It is registered before
        // the technical-methods toggle; the order of registration has no effect.
        layoutDingzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutDingzhiAdd.getVisibility() == View.VISIBLE) {
                    layoutDingzhiAdd.setVisibility(View.GONE);
                    layoutDingzhi.setBackgroundColor(getContext().getResources().getColor(R.color.colorFontLightGrayD));
                    tv10a.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
                    tv10b.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
                    iv10.setBackground(getContext().getResources().getDrawable(R.drawable.ic_farming_shouqi));
                } else {
                    layoutDingzhiAdd.setVisibility(View.VISIBLE);
                    layoutDingzhi.setBackgroundColor(getContext().getResources().getColor(R.color.app_color));
                    tv10a.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                    tv10b.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                    iv10.setBackground(getContext().getResources().getDrawable(R.drawable.ic_farming_zhankai));
                }
            }
        });

        // Toggle for the technical-methods header, pairing layoutFangfaAdd with the index-7 header
        // views.
        layoutFangfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutFangfaAdd.getVisibility() == View.VISIBLE) {
                    layoutFangfaAdd.setVisibility(View.GONE);
                    layoutFangfa.setBackgroundColor(getContext().getResources().getColor(R.color.colorFontLightGrayD));
                    tv7a.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
                    tv7b.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
                    iv7.setBackground(getContext().getResources().getDrawable(R.drawable.ic_farming_shouqi));
                } else {
                    layoutFangfaAdd.setVisibility(View.VISIBLE);
                    layoutFangfa.setBackgroundColor(getContext().getResources().getColor(R.color.app_color));
                    tv7a.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                    tv7b.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                    iv7.setBackground(getContext().getResources().getDrawable(R.drawable.ic_farming_zhankai));
                }
            }
        });

        // Toggle for the harvest-packaging header, pairing layoutCaishouAdd with the index-8
        // header views.
        layoutCaishou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutCaishouAdd.getVisibility() == View.VISIBLE) {
                    layoutCaishouAdd.setVisibility(View.GONE);
                    layoutCaishou.setBackgroundColor(getContext().getResources().getColor(R.color.colorFontLightGrayD));
                    tv8a.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
                    tv8b.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
                    iv8.setBackground(getContext().getResources().getDrawable(R.drawable.ic_farming_shouqi));
                } else {
                    layoutCaishouAdd.setVisibility(View.VISIBLE);
                    layoutCaishou.setBackgroundColor(getContext().getResources().getColor(R.color.app_color));
                    tv8a.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                    tv8b.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                    iv8.setBackground(getContext().getResources().getDrawable(R.drawable.ic_farming_zhankai));
                }
            }
        });

        // Toggle for the processed-packaging header, pairing layoutJiagongAdd with the index-9
        // header views.
        layoutJiagong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutJiagongAdd.getVisibility() == View.VISIBLE) {
                    layoutJiagongAdd.setVisibility(View.GONE);
                    layoutJiagong.setBackgroundColor(getContext().getResources().getColor(R.color.colorFontLightGrayD));
                    tv9a.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
                    tv9b.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
                    iv9.setBackground(getContext().getResources().getDrawable(R.drawable.ic_farming_shouqi));
                } else {
                    layoutJiagongAdd.setVisibility(View.VISIBLE);
                    layoutJiagong.setBackgroundColor(getContext().getResources().getColor(R.color.app_color));
                    tv9a.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                    tv9b.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                    iv9.setBackground(getContext().getResources().getDrawable(R.drawable.ic_farming_zhankai));
                }
            }
        });

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the label is tapped, not when the row was bound, so it
                // follows insertions and removals made since then. RecyclerView reports
                // NO_POSITION (-1) when the holder has no current position, and that value is
                // passed on unchanged.
                callBack.edit(getAdapterPosition());
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time in the same way as edit, so the index given to
                // del matches the adapter's current order, or is NO_POSITION if the holder is
                // unbound.
                callBack.del(getAdapterPosition());
            }
        });

    }

}
