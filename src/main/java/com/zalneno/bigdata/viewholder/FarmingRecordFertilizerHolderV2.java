/*
 * Binds a farming record to a row inflated from item_farming_record_v2, filling the time, weather,
 * phase, specification, area total and photo grid. Both input sections are configured for every
 * record. layoutSQ and layoutSQF show only when their list has items, and their click listeners
 * rebuild detail rows in which each water-mixed item carries its own water amount. When the
 * operations list is non-null, it fills a nested four-column EasyRecyclerView of FarmingNameHolder
 * cells. Edit and delete taps pass the adapter position to the IMyNhbPos callback.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.FarmingRecordVO;
import com.zalneno.bigdata.interfaces.IMyNhbPos;
import com.zalneno.bigdata.toolkit.JointImageUrl;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;

/**
 * Views are resolved once and reused as the holder is recycled, so every section's visibility is
 * set again on each bind.
 */
public class FarmingRecordFertilizerHolderV2 extends BaseViewHolder<FarmingRecordVO> {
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
    private TextView tvMu;
    private TextView tvEdit;
    private TextView tvDelete;
    private TextView tvOperation;
    /**
     * Nested grid listing the bound record's farming operations.
     */
    private EasyRecyclerView recyclerView;
    /**
     * Recreated on every bind, so it only ever holds the current record's operations.
     */
    private RecyclerArrayAdapter adapter;

    /**
     * Receives edit and delete requests as adapter positions; the owner maps them back to records.
     */
    private IMyNhbPos callBack;

    /**
     * $(id) finds each child in the inflated row, and each cast must match the type declared in
     * the layout.
     */
    public FarmingRecordFertilizerHolderV2(ViewGroup parent, IMyNhbPos callBack) {
        super(parent, R.layout.item_farming_record_v2);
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
        tvMu = $(R.id.tv_mu);
        tvEdit = $(R.id.tv_edit);
        tvDelete = $(R.id.tv_delete);
        tvOperation = $(R.id.tv_operation);
        recyclerView = $(R.id.recyclerView);
    }

    @Override
    public void setData(FarmingRecordVO data) {
        super.setData(data);

        // Concatenation with "" shows a null value as the text "null" rather than throwing.
        tvTime.setText(data.getUpdateTime() + "");
        tvWeather.setText("天气：" + data.getWeather() + " " + data.getWeatherDescribe());
        tvWhq.setText(data.getPhaseNameShow() + "");

        // Visibility is set in both branches because a recycled row may carry the previous
        // record's state.
        if (StringUtil.isStrEmpty(data.getSpecification())) {
            tvMsgInfo.setVisibility(View.GONE);
        } else {
            tvMsgInfo.setVisibility(View.VISIBLE);
            tvMsgInfo.setText(data.getSpecification() + "");
        }

        // The area total is shown as returned, with 亩 appended.
        tvMu.setText("亩数：" + data.getPerMuTotal() + " 亩");

        // A null or empty image list hides the grid. Otherwise each image yields one ImageInfo
        // with a JointImageUrl thumbnail and full-size URL, so two images give two cells.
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
            // A new adapter per bind prevents the previous record's photos from lingering.
            nineGridView.setAdapter(new NineGridViewClickAdapter(getContext(), imageInfo));
        }

            // With a non-empty list layoutSQ shows first. A null or empty list hides both views,
            // so the listener loop below can never run over a null list.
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

            // Each bind replaces the listeners, and they capture this call's data, so clicks
            // always act on the row's current record.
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

                    // Clearing before adding means each toggle rebuilds from scratch; three items
                    // always give three rows, never six.
                    layoutAddWater.removeAllViews();
                    layoutAddWater.removeAllViewsInLayout();

                    for (int i = 0; i < data.getIspesticideFertilizers().size(); i++) {
                        View view = View.inflate(getContext(), R.layout.item_farming_add_water, null);
                        TextView tvName = view.findViewById(R.id.tv_name);
                        TextView tvUse = view.findViewById(R.id.tv_use);
                        TextView tvMultiple = view.findViewById(R.id.tv_multiple);
                        // The per-item water amount goes on its own line with a fixed 斤 unit,
                        // beside the dosage in the item's unit and the dilution multiple.
                        TextView tvWater = view.findViewById(R.id.tv_water);
                        tvName.setText(data.getIspesticideFertilizers().get(i).getName());
                        tvUse.setText("用量：" + data.getIspesticideFertilizers().get(i).getConsumption() + " " + data.getIspesticideFertilizers().get(i).getUnit());
                        tvMultiple.setText("稀释倍数：" + data.getIspesticideFertilizers().get(i).getMultiple() + " 倍");
                        tvWater.setText("兑水：" + data.getIspesticideFertilizers().get(i).getWaterScale() + " 斤");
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

                    // Rows in this list have no multiple or water line, and their dosage is always
                    // labelled kg.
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

            // Only a null list hides the grid; an empty list shows it with no cells. With four
            // columns, five operations fill one full row and put one cell on a second row.
            if (data.getFarmingOperations() != null) {
                recyclerView.setVisibility(View.VISIBLE);

                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
                recyclerView.setLayoutManager(gridLayoutManager);
                adapter = new RecyclerArrayAdapter(getContext()) {
                    @Override
                    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                        return new FarmingNameHolder(parent);
                    }
                };
                recyclerView.setAdapter(adapter);

                // Clearing before addAll leaves the adapter holding exactly this record's
                // operations.
                adapter.clear();
                adapter.addAll(data.getFarmingOperations());
            } else {
                recyclerView.setVisibility(View.GONE);
            }

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read when tapped, so it tracks rows inserted or removed
                // since binding.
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
