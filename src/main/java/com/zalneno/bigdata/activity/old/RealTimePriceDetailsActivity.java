/*
 * Shows the details of one price record passed in through the intent: a header of prices and
 * changes, a two-line chart of high and low prices over time, and selectors for standard, packing,
 * storage mode and time range. Each selector change updates one of the shared filter fields (type,
 * the two dates, standardCode, packingCode, storageCode) and sends the same detail request
 * carrying all of them, with mHandler as the reply target. A success message reaches callBack,
 * which parses the reply on a worker thread and posts runnableUi to fill the header and chart on
 * the handler's thread. The standard, packing and storage lists from each reply feed the arrows
 * and the two popup lists.
 */
package com.zalneno.bigdata.activity.old;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessRealTimePrice;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.PackingVO;
import com.zalneno.bigdata.entity.RealPriceDetailsVO;
import com.zalneno.bigdata.entity.RealTimeListVO;
import com.zalneno.bigdata.entity.RealTimePriceVO;
import com.zalneno.bigdata.entity.StandardVO;
import com.zalneno.bigdata.entity.StorageModeVO;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.view.MyMarkerView;
import com.zalneno.bigdata.viewholder.BaggingHolder;
import com.zalneno.bigdata.viewholder.StorageHolder;
import com.zalneno.bigdata.widget.ListPopWindow;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实时价格详情
 */
public class RealTimePriceDetailsActivity extends BaseActivity {
    /**
     * Assigned by the generated binder by resource id; all of these are null until binding runs
     * and again after unbind.
     */
    TextView priceDetailIvUpdateDate;
    TextView priceDetailTvWholesaleMarket;
    TextView priceDetailTvHighestPrice;
    TextView priceDetailTvUpNumber;
    TextView priceDetailTvUpPercent;
    TextView priceDetailTvLowestPrice;
    TextView priceDetailTvDownNumber;
    TextView priceDetailTvDownPercent;
    ImageView priceDetailIvLeft;
    TextView priceDetailTvStandard;
    ImageView priceDetailIvRight;
    TextView priceDetailTvDetailsData;
    LineChart mChart;
    TextView priceDetailTvBagging;
    TextView priceDetailTvStorage;
    TextView layoutRealTimePriceTvWeek;
    TextView layoutRealTimePriceTvMonth;
    TextView layoutRealTimePriceTvCustom;

    private ListPopWindow listStoragePopWindow;//下拉列表PopupWindow
    private ListPopWindow listBaggingPopWindow;//下拉列表PopupWindow

    /**
     * Created in initPopupWindow and given item listeners in addListener, so initPopupWindow must
     * run before addListener dereferences them.
     */
    private RecyclerArrayAdapter mStorageAdapter;
    private RecyclerArrayAdapter mBaggingAdapter;
    private TimePickerView pvStartTime;
    private TimePickerView pvEndTime;
    /**
     * Empty dates mean no explicit range; setWeekSelected and setMonthSelected reset both to
     * empty, and only the custom-range pickers fill them, in the YYYY_MM_DD style.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    /**
     * Index into standardVOList of the standard shown between the arrows; it starts at 0 and only
     * setStandard moves it.
     */
    private int position = 0;
    /**
     * Range type sent with every request: "0" for week, "1" for month, "3" for the custom range
     * picked in the two pickers.
     */
    private String type = "0";
    /**
     * Filter codes sent with every request; they stay empty until the user picks a row, so the
     * first request carries no filter.
     */
    private String packingCode = "";
    private String storageCode = "";
    private String standardCode = "";

    private RealTimePriceVO realTimePriceVO;
    /**
     * Id of the price record taken from the intent extra; every request in this activity is for
     * this id.
     */
    private String priceId;

    private RealPriceDetailsVO realPriceDetailsVO;
    /**
     * Written on callBack's worker thread and read on mHandler's thread by runnableUi, the
     * standard arrows and the popup lists.
     */
    private List<RealTimeListVO> realTimeListVOList=new ArrayList<>();
    private List<PackingVO> packingVOList=new ArrayList<>();
    private List<StorageModeVO> storageModeVOList=new ArrayList<>();
    private List<StandardVO> standardVOList=new ArrayList<>();

    /**
     * Date label for each chart point, indexed like the entries so the x-axis formatter can turn
     * an x value back into its date.
     */
    private List<String> xYears = new ArrayList<>();



    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_real_time_price_details);
    }

    /**
     * setWeekSelected reads bound views, so binding must already have happened; the week tab and
     * empty dates it sets match type's initial "0". The first request goes out only when the
     * intent carries a RealTimePriceVO, and its reply is handled later through mHandler.
     */
    @Override
    public void initMember() {
        initPopupWindow();
        //设置选择第一个tab
        setWeekSelected();
        if (getIntent().hasExtra("RealTimePriceVO")){
            realTimePriceVO = (RealTimePriceVO) getIntent().getSerializableExtra("RealTimePriceVO");
            if (realTimePriceVO == null) {
                return;
            }
            priceId=realTimePriceVO.getId();
            getDetailsData();
        }
        initStartTimePicker();
        initEndTimePicker();
        initLineChart();
    }

    /**
     * 初始化PopupWindow
     */
    private void initPopupWindow() {
        // The adapters start empty; setStorage and setPacking refill them from the latest lists
        // each time a popup is opened.
        mStorageAdapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new StorageHolder(parent);
            }
        };
        mBaggingAdapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaggingHolder(parent);
            }
        };
    }

    /**
     * 获取详情
     */
    private void getDetailsData() {
        // On the first call this sends the defaults: type "0", empty dates and empty codes.
        BusinessRealTimePrice.realPriceDetailsForApp(this, priceId,mStartDate,mEndDate,type,standardCode,packingCode,storageCode,mHandler);
    }

    /**
     * 初始化
     */
    private void initLineChart() {

        // The chart is configured once here; later replies only swap its data in setData, so the
        // styling set below carries across every refresh.
        mChart.setDrawGridBackground(false);
        mChart.setNoDataText("正在加载");
        // no description text
        mChart.getDescription().setEnabled(false);

        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(true);

        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(mChart);
        mChart.setMarker(mv);

        XAxis xAxis = mChart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // Points sit at x = 0, 1, 2 and so on, so value i reads xYears[i]; the modulo wraps larger
        // values, e.g. value 6 with five labels reads xYears[1]. Granularity 1 keeps labels on
        // whole indices.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return xYears.get(((int) value) % xYears.size());
            }
        });

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        // The left axis is fixed to 0–20 instead of following the data, so prices above 20 are not
        // brought into view by rescaling.
        leftAxis.setAxisMaximum(20f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);

        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);

        // Only the left axis shows values.
        mChart.getAxisRight().setEnabled(false);

        // Animates the drawing along x over 2500 ms.
        mChart.animateX(2500);

        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        mChart.invalidate();
    }

    /**
     * 设置数据
     * @param listVOs
     * */
    private void setData(List<RealTimeListVO> listVOs) {
        // A null or empty list installs an empty LineData and returns before xYears is touched, so
        // no points are drawn while the old labels remain.
        if (listVOs==null||listVOs.size()==0){
            mChart.setData(new LineData());
            mChart.getLineData().notifyDataChanged();
            mChart.notifyDataSetChanged();
            mChart.invalidate();
            return;
        }
        if (xYears.size()>0){
            xYears.clear();
        }
        // Drops the chart's current data before the new entries are built.
        mChart.clear();
        ArrayList<Entry> entriesH = new ArrayList<>();
        ArrayList<Entry> entriesL = new ArrayList<>();

        // Row i becomes a high entry and a low entry at x = i plus the date label xYears[i]; both
        // prices must be strings Float.parseFloat accepts, otherwise it throws here.
        for (int i = 0; i < listVOs.size(); i++) {
            entriesH.add(new Entry(i, Float.parseFloat(listVOs.get(i).getHighPrice())));
            entriesL.add(new Entry(i, Float.parseFloat(listVOs.get(i).getLowPrice())));
            xYears.add(DateUtil.StringToString(listVOs.get(i).getDate(), DateStyle.MM_DD_EN));
        }

        LineDataSet set1, set2;

        // If data sets already exist, the first two are reused in high-then-low order with the new
        // values; otherwise the two styled sets below are built from scratch.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set2 = (LineDataSet) mChart.getData().getDataSetByIndex(1);
            set1.setValues(entriesH);
            set2.setValues(entriesL);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(entriesH, "最高价格");
            set1.enableDashedLine(10f, 5f, 0f);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            set1.setColor(getResources().getColor(R.color.app_color));
            set1.setCircleColor(getResources().getColor(R.color.app_color));
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);
            // Labels each point with two decimals: DecimalFormat "#.00" turns 3.5 into "3.50" and
            // 0.5 into ".50", since "#" drops a leading zero.
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    DecimalFormat df = new DecimalFormat("#.00");
                    return df.format(entry.getY());
                }
            });
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            // Styled like the high set but in orange, and given no fill drawable of its own below.
            set2 = new LineDataSet(entriesL, "最低价格");
            set2.enableDashedLine(10f, 5f, 0f);
            set2.enableDashedHighlightLine(10f, 5f, 0f);
            set2.setColor(getResources().getColor(R.color.colorOrange));
            set2.setCircleColor(getResources().getColor(R.color.colorOrange));
            set2.setLineWidth(1f);
            set2.setCircleRadius(3f);
            set2.setDrawCircleHole(true);
            set2.setValueTextSize(9f);
            set2.setDrawFilled(true);
            set2.setFormLineWidth(1f);
            set2.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set2.setFormSize(15.f);
            set2.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    DecimalFormat df = new DecimalFormat("#.00");
                    return df.format(entry.getY());
                }
            });
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            // Only the high-price set gets the faded drawable, or the plain colour on API levels
            // below 18; the low set keeps the library's default fill.
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_9bdada);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.parseColor("#9BDADA"));
            }

            // Index 0 must be the high set and index 1 the low set, because the reuse branch above
            // reads them back by those indices.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);
            LineData data = new LineData(dataSets);

            // set data
            mChart.setData(data);
            mChart.getLineData().notifyDataChanged();
            mChart.notifyDataSetChanged();
            mChart.invalidate();
        }
    }

    @Override
    public void addListener() {
        // The row index is read against packingVOList, which setPacking copied into this adapter
        // when the list was opened.
        mBaggingAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // With an empty list the label and packingCode keep their old values, but the
                // popup still closes and the request is still sent.
                if (packingVOList != null && packingVOList.size() > 0) {
                    priceDetailTvBagging.setText(packingVOList.get(position).getPackingName());
                    packingCode=packingVOList.get(position).getCode();
                }
                //隐藏列表
                if (listBaggingPopWindow != null) {
                    listBaggingPopWindow.dismiss();
                }
                // The request sends the current codes, with the packing code of the tapped row.
                BusinessRealTimePrice.realPriceDetailsForApp(RealTimePriceDetailsActivity.this,priceId,mStartDate,mEndDate,type,standardCode,packingCode,storageCode,mHandler);
            }
        });
        // Same flow as packing: the tapped row sets the storage label and storageCode, the popup
        // closes and the request is resent with every current filter.
        mStorageAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (storageModeVOList != null && storageModeVOList.size() > 0) {
                    priceDetailTvStorage.setText(storageModeVOList.get(position).getStorageModeName());
                    storageCode=storageModeVOList.get(position).getCode();
                }
                //隐藏列表
                if (listStoragePopWindow != null) {
                    listStoragePopWindow.dismiss();
                }
                BusinessRealTimePrice.realPriceDetailsForApp(RealTimePriceDetailsActivity.this,priceId,mStartDate,mEndDate,type,standardCode,packingCode,storageCode,mHandler);
            }
        });
    }

    @Override
    public void setHandler() {
        // Only the success and failure codes are handled and any other what is ignored; on failure
        // the text of msg.obj is shown as a toast.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // 详情请求成功
                    case MSG.MSG_REAL_PRICE_DETAILS_FOR_APP_SUCCESS:
                        callBack(msg.obj);
                        break;
                    // 详情请求失败
                    case MSG.MSG_REAL_PRICE_DETAILS_FOR_APP_FIELD:
                        showToast(msg.obj.toString());
                        break;

                }
            }
        };
    }

    @Override
    public void callBack(final Object object) {
        // Parsing runs on a new thread, and the views are touched only after runnableUi is posted
        // back through mHandler.
        new Thread() {
            @Override
            public void run() {
                // The details come from body.pl and the chart points from body.realTimeList of the
                // reply, the choices from its standardList, packingList and storageModeList. A list
                // missing from the reply keeps the previous one, so the fields are never null.
                realPriceDetailsVO= FastJsonUtil.getBean(object.toString(),"body","pl",RealPriceDetailsVO.class);
                realTimeListVOList=FastJsonUtil.getListBean(object.toString(),"body","realTimeList",RealTimeListVO.class);
                List<StandardVO> standards=FastJsonUtil.getListBean(object.toString(),"body","standardList",StandardVO.class);
                standardVOList=standards==null?standardVOList:standards;
                List<PackingVO> packings=FastJsonUtil.getListBean(object.toString(),"body","packingList",PackingVO.class);
                packingVOList=packings==null?packingVOList:packings;
                List<StorageModeVO> storageModes=FastJsonUtil.getListBean(object.toString(),"body","storageModeList",StorageModeVO.class);
                storageModeVOList=storageModes==null?storageModeVOList:storageModes;
                mHandler.post(runnableUi);

            }
        }.start();
    }
    /**
     * Runs on the thread of mHandler's looper. Header and chart update independently, so a reply
     * with details but no chart list still refreshes the header, and the reverse.
     */
    Runnable runnableUi=new  Runnable(){
        @Override
        public void run() {
            if(realPriceDetailsVO!=null){
                setContent();
            }
            if (realTimeListVOList!=null){
                setData(realTimeListVOList);
            }
        }
    };
    /**
     * 设置仓储
     */
    private void setStorage() {
        // The popup is built on first use and reused, while its adapter is refilled from
        // storageModeVOList each time so it shows the latest reply's list.
        if (listStoragePopWindow == null) {
            listStoragePopWindow = new ListPopWindow(this, mStorageAdapter);
        }
        // Old rows are cleared only when there are some; an empty storageModeVOList leaves the
        // popup with no rows.
        if (mStorageAdapter.getAllData().size() > 0) {
            mStorageAdapter.clear();
        }
        mStorageAdapter.addAll(storageModeVOList);
    }

    /**
     * 设置包装
     */
    private void setPacking() {
        if (listBaggingPopWindow == null) {
            listBaggingPopWindow = new ListPopWindow(this, mBaggingAdapter);
        }
        if (mBaggingAdapter.getAllData().size() > 0) {
            mBaggingAdapter.clear();
        }
        mBaggingAdapter.addAll(packingVOList);
    }

    /**
     * 设置内容
     */
    private void setContent() {
        // Each text label falls back to "" when its nested object or name is missing, and each
        // price field falls back to "0.00" instead of being formatted.
        setTitle(realPriceDetailsVO.getProduceCode()==null|| TextUtils.isEmpty(realPriceDetailsVO.getProduceCode().getName())?"":realPriceDetailsVO.getProduceCode().getName());
        priceDetailTvStandard.setText(realPriceDetailsVO.getFarmProductStandard()==null||TextUtils.isEmpty(realPriceDetailsVO.getFarmProductStandard().getStandardName())?"":realPriceDetailsVO.getFarmProductStandard().getStandardName());
        priceDetailIvUpdateDate.setText(String.format("%s", DateUtil.StringToString(TextUtils.isEmpty(realPriceDetailsVO.getCollectDate()) ? "" : realPriceDetailsVO.getCollectDate(), DateStyle.YYYY_MM_DD_EN_HH_MM_EN)));
        priceDetailTvWholesaleMarket.setText(realPriceDetailsVO.getFarmProductMarket()==null||TextUtils.isEmpty(realPriceDetailsVO.getFarmProductMarket().getMarketName())?"":realPriceDetailsVO.getFarmProductMarket().getMarketName());
        priceDetailTvHighestPrice.setText(TextUtils.isEmpty(realPriceDetailsVO.getHighPrice()) ? "0.00" : com.zalneno.bigdata.toolkit.Utils.formatPrice(realPriceDetailsVO.getHighPrice()));
        priceDetailTvUpNumber.setText(TextUtils.isEmpty(realPriceDetailsVO.getHighPriceLimit()) ? "0.00" : com.zalneno.bigdata.toolkit.Utils.formatPrice(realPriceDetailsVO.getHighPriceLimit()));
        // The percent sign is added after formatting, so an empty range shows "0.00%".
        priceDetailTvUpPercent.setText(String.format("%s%%", TextUtils.isEmpty(realPriceDetailsVO.getHighPriceRange()) ? "0.00" : com.zalneno.bigdata.toolkit.Utils.formatPrice(realPriceDetailsVO.getHighPriceRange())));
        priceDetailTvLowestPrice.setText(TextUtils.isEmpty(realPriceDetailsVO.getLowPrice()) ? "0.00" : com.zalneno.bigdata.toolkit.Utils.formatPrice(realPriceDetailsVO.getLowPrice()));
        priceDetailTvDownNumber.setText(TextUtils.isEmpty(realPriceDetailsVO.getLowPriceLimit()) ? "0.00" : com.zalneno.bigdata.toolkit.Utils.formatPrice(realPriceDetailsVO.getLowPriceLimit()));
        priceDetailTvDownPercent.setText(String.format("%s%%", TextUtils.isEmpty(realPriceDetailsVO.getLowPriceRange()) ? "0.00" : com.zalneno.bigdata.toolkit.Utils.formatPrice(realPriceDetailsVO.getLowPriceRange())));
        // These two labels are rewritten from each reply's details, replacing whatever a popup
        // pick put there.
        priceDetailTvBagging.setText(realPriceDetailsVO.getFarmProductPacking()==null||TextUtils.isEmpty(realPriceDetailsVO.getFarmProductPacking().getPackingName())?"":realPriceDetailsVO.getFarmProductPacking().getPackingName());
        priceDetailTvStorage.setText(realPriceDetailsVO.getFarmProductStorageMode()==null||TextUtils.isEmpty(realPriceDetailsVO.getFarmProductStorageMode().getStorageModeName())?"":realPriceDetailsVO.getFarmProductStorageMode().getStorageModeName());
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks the views up in the window's content, so the layout must already be set when
        // this runs.
        ButterKnife.bind(this);
    }

    /**
     * Called by the binder's listeners for eight views and dispatched on the view id; each of
     * those eight ids has a case below, and any other id falls to default and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.price_detail_iv_left:
                //上一个
                setStandard("left");
                break;
            case R.id.price_detail_iv_right:
                //下一个
                setStandard("right");
                break;
            case R.id.price_detail_tv_details_data:
                //查看数据详情
                Map<String, String> map = new HashMap<>();
                // With no details loaded there is no id to pass on, so the tap does nothing.
                if (realPriceDetailsVO == null) {
                    return;
                }
                map.put("priceId", realPriceDetailsVO.getId());
                // Uses a fixed placeholder title when the product name is missing; the map goes to
                // the next screen under the key "map".
                map.put("title", realPriceDetailsVO.getProduceCode()!=null&&realPriceDetailsVO.getProduceCode().getName()!=null?realPriceDetailsVO.getProduceCode().getName():"暂无");
                GotoUtil.gotoActivity(this, RealTimePriceDataDetailsActivity.class, "map", map);
                break;
            case R.id.price_detail_tv_bagging:
                //包装
                showBaggingPopupWindow();
                break;
            case R.id.price_detail_tv_storage:
                //仓储
                showStoragePopupWindow();
                break;
            case R.id.layout_real_time_price_tv_week:
                //周
                type="0";
                setWeekSelected();
                BusinessRealTimePrice.realPriceDetailsForApp(RealTimePriceDetailsActivity.this,priceId,mStartDate,mEndDate,type,standardCode,packingCode,storageCode,mHandler);
                break;
            case R.id.layout_real_time_price_tv_month:
                //月
                type="1";
                setMonthSelected();
                BusinessRealTimePrice.realPriceDetailsForApp(RealTimePriceDetailsActivity.this,priceId,mStartDate,mEndDate,type,standardCode,packingCode,storageCode,mHandler);

                break;
            case R.id.layout_real_time_price_tv_custom:
                //自定义时间段
                type="3";
                setCustomSelected();
                //点击后弹出时间选择器
                pvStartTime.show();
                break;
            default:
                break;

        }
    }
    /**
     * 本周
     */
    private void setWeekSelected() {
        // Highlights one tab (app colour background, white text) and resets the other two; it also
        // clears both dates, which is how week requests carry no explicit range.
        layoutRealTimePriceTvWeek.setBackgroundResource(R.color.app_color);
        layoutRealTimePriceTvWeek.setTextColor(getResources().getColor(R.color.colorWhite));
        layoutRealTimePriceTvMonth.setBackgroundResource(R.color.colorWhite);
        layoutRealTimePriceTvMonth.setTextColor(getResources().getColor(R.color.app_color));
        layoutRealTimePriceTvCustom.setBackgroundResource(R.color.colorWhite);
        layoutRealTimePriceTvCustom.setTextColor(getResources().getColor(R.color.app_color));
        mStartDate = "";
        mEndDate = "";
    }

    /**
     * 本月
     */
    private void setMonthSelected() {

        layoutRealTimePriceTvWeek.setBackgroundResource(R.color.colorWhite);
        layoutRealTimePriceTvWeek.setTextColor(getResources().getColor(R.color.app_color));
        layoutRealTimePriceTvMonth.setBackgroundResource(R.color.app_color);
        layoutRealTimePriceTvMonth.setTextColor(getResources().getColor(R.color.colorWhite));
        layoutRealTimePriceTvCustom.setBackgroundResource(R.color.colorWhite);
        layoutRealTimePriceTvCustom.setTextColor(getResources().getColor(R.color.app_color));
        mStartDate = "";
        mEndDate = "";
    }

    /**
     * 自定义时段
     */
    private void setCustomSelected() {
        // Unlike the week and month variants this keeps mStartDate and mEndDate, which the pickers
        // then overwrite.
        layoutRealTimePriceTvWeek.setBackgroundResource(R.color.colorWhite);
        layoutRealTimePriceTvWeek.setTextColor(getResources().getColor(R.color.app_color));
        layoutRealTimePriceTvMonth.setBackgroundResource(R.color.colorWhite);
        layoutRealTimePriceTvMonth.setTextColor(getResources().getColor(R.color.app_color));
        layoutRealTimePriceTvCustom.setBackgroundResource(R.color.app_color);
        layoutRealTimePriceTvCustom.setTextColor(getResources().getColor(R.color.colorWhite));

    }

    /**
     * 上一个或下一个
     *
     * @param direct left：上一个  right：下一个
     */
    private void setStandard(String direct) {
        // position moves one step within 0..size-1, and the label and standardCode follow the new
        // row. With three standards at position 2, "right" only toasts, while "left" moves to 1,
        // shows row 1's name and requests with its code. With an empty standardVOList both
        // directions stop at the toast, since position 0 also satisfies 0 >= -1.
        switch (direct) {
            case "left":
                if (position == 0) {
                    showToast("已经到最左边");
                    return;
                }
                if (position > 0) {
                    position--;
                }
                priceDetailTvStandard.setText(standardVOList.get(position).getStandardName());
                standardCode=standardVOList.get(position).getCode();
                BusinessRealTimePrice.realPriceDetailsForApp(RealTimePriceDetailsActivity.this,priceId,mStartDate,mEndDate,type,standardCode,packingCode,storageCode,mHandler);
                break;
            case "right":
                if (position >= standardVOList.size() - 1) {
                    showToast("已经到最右边");
                    return;
                }
                if (position < standardVOList.size() - 1) {
                    position++;
                }
                priceDetailTvStandard.setText(standardVOList.get(position).getStandardName());
                standardCode=standardVOList.get(position).getCode();
               BusinessRealTimePrice.realPriceDetailsForApp(RealTimePriceDetailsActivity.this,priceId,mStartDate,mEndDate,type,standardCode,packingCode,storageCode,mHandler);
                break;
            default:
                break;
        }
    }

    /**
     * 显示仓储选择列表
     */
    private void showStoragePopupWindow() {
        // setStorage must run first, because it creates the popup on first use and showPopupWindow
        // then dereferences it; the list is anchored to the storage label.
        setStorage();
        listStoragePopWindow.showPopupWindow(priceDetailTvStorage);
    }

    /**
     * 显示包装选择列表
     */
    private void showBaggingPopupWindow() {
        setPacking();
        listBaggingPopWindow.showPopupWindow(priceDetailTvBagging);
    }


    /**
     * 初始化开始时间选择器
     */
    private void initStartTimePicker() {
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // Confirming a start date stores it and opens the end picker, so the request waits for the
        // end date. For current year Y the year wheel spans Y-20 to Y, opens on today's date,
        // wraps around, and ignores taps outside it.
        pvStartTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mStartDate = DateUtil.DateToString(date, DateStyle.YYYY_MM_DD);
                //选完起始时间后弹出结束时间选择器
                pvEndTime.show();
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setCancelText("取消")
                .setSubmitText("下一步")
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText("起始时间")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setTextColorCenter(0xFF37B5B4)
                .setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR))
                .setDate(DateUtil.StringToDate(DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD)))
                .setLabel("年", "月", "日", "", "", "")
                .isDialog(false)
                .build();


    }

    /**
     * 初始化结束时间选择器
     */
    private void initEndTimePicker() {
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // Confirming an end date stores it and sends the request with both dates and the type set
        // by the custom tab.
        pvEndTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mEndDate = DateUtil.DateToString(date, DateStyle.YYYY_MM_DD);
                BusinessRealTimePrice.realPriceDetailsForApp(RealTimePriceDetailsActivity.this,priceId,mStartDate,mEndDate,type,standardCode,packingCode,storageCode,mHandler);
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setCancelText("取消")
                .setSubmitText("完成")
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText("结束时间")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setTextColorCenter(0xFF37B5B4)
                .setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR))
                .setDate(DateUtil.StringToDate(DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD)))
                .setLabel("年", "月", "日", "", "", "")
                .isDialog(false)
                .build();


    }
    /**
     * Any key, not only back, closes whichever picker is showing and consumes the event, with the
     * start picker checked first; a key reaches the base class only when neither picker is open.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (pvStartTime != null && pvStartTime.isShowing()) {
            pvStartTime.dismiss();
            return true;
        }
        if (pvEndTime != null && pvEndTime.isShowing()) {
            pvEndTime.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
