/*
 * Binds one farming record to a list row inflated from item_farming_record, filling the time,
 * weather and phase texts, an optional specification line, the water and area totals and a grid of
 * record photos. The crop type then picks the layout. For "1" the row shows two collapsible input
 * sections whose click listeners swap layoutZK with layoutSQ (and layoutZKF with layoutSQF) and
 * rebuild the detail rows from the record's two lists. Any other crop type shows the
 * crop-management label instead. Edit and delete taps pass the row's adapter position to the
 * IMyNhbPos callback.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.FarmingRecordVO;
import com.zalneno.bigdata.interfaces.IMyNhbPos;
import com.zalneno.bigdata.toolkit.JointImageUrl;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;

/**
 * Views are looked up once in the constructor and reused for every record this recycled holder
 * shows, so any view state that setData leaves untouched carries over from the previously bound
 * record.
 */
public class FarmingRecordFertilizerHolder extends BaseViewHolder<FarmingRecordVO> {
    private LinearLayout layoutMore;
    private TextView tvTime;
    private TextView tvType;
    private TextView tvWeather;
    private TextView tvWhq;
    private LinearLayout layoutZK;
    private RelativeLayout layoutSQ;
    private LinearLayout layoutZKF;
    private RelativeLayout layoutSQF;
    private LinearLayout layoutAddWater;
    private LinearLayout layoutNoWater;
    private NineGridView nineGridView;
    private TextView tvMsgInfo;
    private TextView tvDuiShui;
    private TextView tvMu;
    private TextView tvEdit;
    private TextView tvDelete;
    private TextView tvOperation;

    /**
     * Receives edit and delete requests as adapter positions, not records, so the owner resolves
     * the record from its own list.
     */
    private IMyNhbPos callBack;

    /**
     * The row layout is inflated into parent by BaseViewHolder, and then $(id) finds each child;
     * every cast must match the view type declared in the layout.
     */
    public FarmingRecordFertilizerHolder(ViewGroup parent, IMyNhbPos callBack) {
        super(parent, R.layout.item_farming_record);
        this.callBack = callBack;
        layoutMore = (LinearLayout) $(R.id.layout_more);
        tvTime = (TextView) $(R.id.tv_time);
        tvType = (TextView) $(R.id.tv_type);
        tvWeather = (TextView) $(R.id.tv_weather);
        tvWhq = (TextView) $(R.id.tv_whq);
        layoutZK = (LinearLayout) $(R.id.layout_zhankai);
        layoutSQ = (RelativeLayout) $(R.id.layout_shouqi);
        layoutZKF = (LinearLayout) $(R.id.layout_zhankai_fl);
        layoutSQF = (RelativeLayout) $(R.id.layout_shouqi_fl);
        layoutAddWater = (LinearLayout) $(R.id.layout_add_water);
        layoutNoWater = (LinearLayout) $(R.id.layout_no_water);
        nineGridView = $(R.id.nineGrid);
        tvMsgInfo = $(R.id.tv_msg_info);
        tvDuiShui = $(R.id.tv_duishui);
        tvMu = $(R.id.tv_mu);
        tvEdit = $(R.id.tv_edit);
        tvDelete = $(R.id.tv_delete);
        tvOperation = $(R.id.tv_operation);
    }

    @Override
    public void setData(FarmingRecordVO data) {
        super.setData(data);

        // Concatenating with an empty string turns a null value into the visible text "null"
        // instead of throwing.
        tvTime.setText(data.getUpdateTime() + "");
        tvWeather.setText("天气：" + data.getWeather() + " " + data.getWeatherDescribe());
        tvWhq.setText(data.getPhaseNameShow() + "");

        // The line is hidden whenever StringUtil.isStrEmpty reports the specification empty, and
        // it is made visible again otherwise because a recycled row may have hidden it.
        if (StringUtil.isStrEmpty(data.getSpecification())) {
            tvMsgInfo.setVisibility(View.GONE);
        } else {
            tvMsgInfo.setVisibility(View.VISIBLE);
            tvMsgInfo.setText(data.getSpecification() + "");
        }

        // Both totals are shown as returned, with the fixed units 斤 and 亩 appended and no
        // rounding.
        tvDuiShui.setText("兑水：" + data.getWaterTotal() + " 斤");
        tvMu.setText("亩数：" + data.getPerMuTotal() + " 亩");

        // A null or empty image list hides the grid. Otherwise each image string becomes one
        // ImageInfo whose thumbnail and full-size URLs come from JointImageUrl, so three images
        // give three cells.
        if (data.getFarmingOperationsimgs() == null || data.getFarmingOperationsimgs().size() <= 0) {
            nineGridView.setVisibility(View.GONE);
        } else {
            nineGridView.setVisibility(View.VISIBLE);
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            for (int i = 0; i < data.getFarmingOperationsimgs().size(); i++) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(JointImageUrl.smallImageUrl(data.getFarmingOperationsimgs().get(i).getImage()));
                info.setBigImageUrl(JointImageUrl.bigImageUrl(data.getFarmingOperationsimgs().get(i).getImage()));
                imageInfo.add(info);
            }
            // A fresh adapter on every bind keeps the grid from showing the previous record's
            // photos.
            nineGridView.setAdapter(new NineGridViewClickAdapter(getContext(), imageInfo));
        }

        // Calling equals on the literal means a null crop type falls into the else branch instead
        // of throwing.
        if ("1".equals(data.getCropType())) {
            layoutMore.setVisibility(View.VISIBLE);
            tvOperation.setVisibility(View.GONE);

            tvType.setText("用肥用药");

            // With a non-empty list, layoutSQ starts visible and layoutZK hidden. With a null or
            // empty list both are gone, so neither listener can fire and the loop below never
            // reads a null list.
            if (data.getIspesticideFertilizers() != null && data.getIspesticideFertilizers().size() > 0) {
                layoutSQ.setVisibility(View.VISIBLE);
                layoutZK.setVisibility(View.GONE);
            } else {
                layoutSQ.setVisibility(View.GONE);
                layoutZK.setVisibility(View.GONE);
            }

            if (data.getNotpesticideFertilizers() != null && data.getNotpesticideFertilizers().size() > 0) {
                layoutSQF.setVisibility(View.VISIBLE);
                layoutZKF.setVisibility(View.GONE);
            } else {
                layoutSQF.setVisibility(View.GONE);
                layoutZKF.setVisibility(View.GONE);
            }

            // Listeners are replaced on each bind and capture this call's data, so a click always
            // uses the record currently shown.
            layoutZK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    layoutZK.setVisibility(View.GONE);
                    layoutSQ.setVisibility(View.VISIBLE);
                }
            });
            layoutSQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layoutZK.setVisibility(View.VISIBLE);
                    layoutSQ.setVisibility(View.GONE);

                    // Clearing first keeps repeated toggles from stacking rows. With two items,
                    // every click on layoutSQ leaves exactly two rows.
                    layoutAddWater.removeAllViews();
                    layoutAddWater.removeAllViewsInLayout();

                    for (int i = 0; i < data.getIspesticideFertilizers().size(); i++) {
                        // Each item gets its own parentless row. The dosage uses the item's own
                        // unit, and the dilution multiple always ends with 倍.
                        View view = View.inflate(getContext(), R.layout.item_farming_add_water, null);
                        TextView tvName = view.findViewById(R.id.tv_name);
                        TextView tvUse = view.findViewById(R.id.tv_use);
                        TextView tvMultiple = view.findViewById(R.id.tv_multiple);
                        tvName.setText(data.getIspesticideFertilizers().get(i).getName());
                        tvUse.setText("用量：" + data.getIspesticideFertilizers().get(i).getConsumption() + " " + data.getIspesticideFertilizers().get(i).getUnit());
                        tvMultiple.setText("稀释倍数：" + data.getIspesticideFertilizers().get(i).getMultiple() + " 倍");
                        layoutAddWater.addView(view);
                    }
                }
            });

            layoutZKF.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    layoutZKF.setVisibility(View.GONE);
                    layoutSQF.setVisibility(View.VISIBLE);
                }
            });
            layoutSQF.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layoutZKF.setVisibility(View.VISIBLE);
                    layoutSQF.setVisibility(View.GONE);

                    layoutNoWater.removeAllViews();
                    layoutNoWater.removeAllViewsInLayout();

                    // These rows carry no multiple, and their dosage is always labelled kg.
                    for (int i = 0; i < data.getNotpesticideFertilizers().size(); i++) {
                        View view = View.inflate(getContext(), R.layout.item_farming_no_water, null);
                        TextView tvName = view.findViewById(R.id.tv_name);
                        TextView tvUse = view.findViewById(R.id.tv_use);
                        tvName.setText(data.getNotpesticideFertilizers().get(i).getName());
                        tvUse.setText("用量：" + data.getNotpesticideFertilizers().get(i).getConsumption() + " kg");
                        layoutNoWater.addView(view);
                    }
                }
            });
        } else {
            // Only layoutMore and the type label change here. tvOperation shows when the
            // operations list is non-null, even if it is empty, and is given no text.
            layoutMore.setVisibility(View.GONE);

            tvType.setText("作物管理");

            if (data.getFarmingOperations() == null) {
                tvOperation.setVisibility(View.GONE);
            } else {
                tvOperation.setVisibility(View.VISIBLE);
            }

        }

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, so it reflects any rows inserted or removed
                // since the bind.
                callBack.edit(getAdapterPosition());
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.del(getAdapterPosition());
            }
        });
    }
}
