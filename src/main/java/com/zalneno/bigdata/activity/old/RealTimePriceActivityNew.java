/*
 * Shows a paged list of real-time prices, filtered by place and by crop type. The app's shared
 * location service, or a city chosen in the address picker, fills the province, city and county
 * codes. A two-level crop menu in the drawer, parsed from a bundled JSON asset, fills minTypeCode.
 * Each filter change calls onRefresh, which asks for page 1, and onLoadMore asks for the next
 * page. Replies arrive on mHandler, which hands successful bodies to callBack to replace or extend
 * the adapter rows, so page and the filter codes are state shared by all of these paths.
 */
package com.zalneno.bigdata.activity.old;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.City_Table;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.County_Table;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Province_Table;

import com.apkfuns.logutils.LogUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.adapter.CropFirstAdapter;
import com.zalneno.bigdata.adapter.CropSecondAdapter;
import com.zalneno.bigdata.api.BusinessDataMall;
import com.zalneno.bigdata.api.BusinessRealTimePrice;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.base.BaseApplication;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.RealTimePriceVO;
import com.zalneno.bigdata.entity.SelectedCityVO;
import com.zalneno.bigdata.entity.TypeTempVO;
import com.zalneno.bigdata.service.LocationService;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.RealTimePriceHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class RealTimePriceActivityNew extends BaseActivity implements RecyclerArrayAdapter
        .OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    EasyRecyclerView recyclerView;
    ImageView dataMallIvMenu;
    TextView dataMallTvSearch;
    DrawerLayout drawerlayout;

    ListView listViewFirst;
    ListView listViewSecond;

    private RecyclerArrayAdapter adapter;

    private LocationService locationService;
    private BDLocation mLocation;
    /**
     * Counts location callbacks; at ten the service is stopped even if no network fix has arrived.
     */
    private int locateCount = 0;
    private static final int BAIDU_FINE_LOCATION = 100;
    public static final int REQUEST_CODE_DATA_LIST = 10000;

    /**
     * Number of the last page requested, starting at 1; onLoadMore increments it before sending
     * and a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Page size sent with every price request; a reply with fewer rows than this ends load-more.
     */
    private int limit = 10;
    private String keyWord = "";
    private String marketCode = "";
    private String minTypeCode = "";

    private CropFirstAdapter firstAdapter;
    private CropSecondAdapter secondAdapter;
    private List<TypeTempVO> cropTypeVOList = new ArrayList<>();
    /**
     * Subtype lists in the same order as the non-empty categories kept in cropTypeVOList, so a
     * first-column index picks its sublist here.
     */
    private List<List<TypeTempVO.ListBean>> listList = new ArrayList<>();
    private List<RealTimePriceVO> realTimePriceVOList = new ArrayList<>();
    /**
     * Header row of the first column ("all categories"); its background shows whether it is the
     * current selection.
     */
    private TextView textView;

    private String cityName = "";
    /**
     * Carries the current city to the address picker and is replaced by the picker's result.
     */
    private SelectedCityVO cityVO = new SelectedCityVO();


    @Override
    public void setLayout() {
        setTitle("实时价格");
        setContentLayout(R.layout.activity_real_time_price_list);
    }

    @Override
    protected void onStop() {
        // Unregisters the listener before stopping, so no further callbacks reach mListener once
        // the activity is off screen.
        locationService.unregisterListener(mListener); //注销掉监听
        locationService.stop(); //停止定位服务
        super.onStop();
    }

    /**
     * Request code for the address picker, matched again in onActivityResult.
     */
    private final int LOCATION_REQUEST_CODE = 129;

    private boolean getCropTypeList = false;
    /**
     * Location codes sent with every price request; each is an empty string when no name has
     * matched in the local address tables.
     */
    private String provinceCode = "", cityCode = "", countyCode = "";

    /**
     * View updates and the reload are posted with runOnUiThread so that they run on the UI thread.
     */
    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            locateCount++;
            if (locateCount >= 10) {
                locationService.stop();
            }
            if (location != null) {
                mLocation = location;
                // A network fix maps names to codes, reloads once and stops the service. With no
                // district, only the city and province codes are set; with no city either, the
                // earlier codes stay.
                if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cityName = location.getAddress().city;
                            // For example, city A and district B give the label A·B, and a null
                            // district is formatted as the text null.
                            dataMallTvSearch.setText(String.format("%s·%s", location.getCity
                                    (), location.getDistrict()));
                            if (location.getDistrict() != null) {
                                countyCode = getDistrictCodeWithName(location.getDistrict());
                                cityCode = getCityCodeWithName(location.getCity());
                                provinceCode = getProvinceCodeWithName(location.getProvince());
                            } else {
                                if (location.getCity() != null) {
                                    cityCode = getCityCodeWithName(location.getCity());
                                    provinceCode = getProvinceCodeWithName(location.getProvince());
                                }
                            }
                            onRefresh();
                        }
                    });
                    locationService.stop();

                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    showToast("定位失败，请检查网络是否通畅");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dataMallTvSearch.setText("定位失败");
                            onRefresh();
                        }
                    });
                }

            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
            LogUtils.e("onConnectHotSpotMessage s: " + s + "\ni: " + i);
        }
    };

    /**
     * Looks up the code by exact name in the local province table and returns an empty string when
     * no row matches; the city and county lookups below work the same way.
     */
    private String getProvinceCodeWithName(String name) {
        Province m = SQLite.select().from(Province.class).where(Province_Table.province_name
                .eq(name)).querySingle();
        return m != null ? m.province_code : "";
    }

    private String getCityCodeWithName(String name) {
        City c = SQLite.select().from(City.class).where(City_Table.city_name.eq(name))
                .querySingle();
        return c != null ? c.city_code : "";
    }

    private String getDistrictCodeWithName(String name) {
        County c = SQLite.select().from(County.class).where(County_Table.county_name.eq(name))
                .querySingle();
        return c != null ? c.county_code : "";
    }

    @Override
    public void initMember() {
        // The first price request is not made here: it comes from the location callback or from a
        // later filter change.
        getPermission();
        startLocation();
        initRecyclerView();
        getAssetsText();
    }

    /**
     * Reads the whole crop-type asset in a single read of available() bytes, decodes it with the
     * platform default charset and builds the drawer menu from it. An IOException only prints the
     * stack trace and leaves the drawer empty.
     */
    private void getAssetsText() {
        String Result = "";
        try {
            InputStream is = getAssets().open("typeJson.txt");
            int lenght = is.available();
            byte[] buffer = new byte[lenght];
            is.read(buffer);
            is.close();
            Result = new String(buffer);
            setLeftView(Result);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void startLocation() {
        locationService = ((BaseApplication) getApplication()).locationService;
        //注册监听
        locationService.registerListener(mListener);
        // The from extra picks the option set: 0, which is also the default when the extra is
        // absent, uses the default client option; 1 uses getOption; any other value keeps the
        // option the service already has.
        int type = getIntent().getIntExtra("from", 0);
        if (type == 0) {
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        } else if (type == 1) {
            locationService.setLocationOption(locationService.getOption());
        }
        locationService.start();// 定位SDK
    }

    private void getPermission() {
        // The runtime request is made only on API 23 and up; older versions grant the permission
        // at install time.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        BAIDU_FINE_LOCATION);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_FINE_LOCATION:
                // Only the first result is read, matching the single permission that was
                // requested.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showToast("获取权限成功");
                } else {
                    showToast("手机定位未授权, 可能引起定位失败!");
                }
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setSpaceDecoration(this, false, true, false));
        // Every row is created as a RealTimePriceHolder, since the adapter has only one view type.
        adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new RealTimePriceHolder(parent);
            }
        };

        // The progress view is shown until the adapter first gets data or is told it is empty.
        recyclerView.setAdapterWithProgress(adapter);
    }

    @Override
    public void addListener() {
        // Pull-to-refresh calls onRefresh, and reaching the more footer calls onLoadMore.
        recyclerView.setRefreshListener(this);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // A tap on the error footer resumes load-more, so the footer tries the same page again.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                // Waits for a tap on the footer.
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the adapter's data, and the tapped price is passed to the
                // details screen under the key RealTimePriceVO.
                RealTimePriceVO vo = (RealTimePriceVO) adapter.getAllData().get(position);
                GotoUtil.gotoActivity(RealTimePriceActivityNew.this,
                        RealTimePriceDetailsActivity.class, "RealTimePriceVO", vo);
            }
        });
        adapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                // Returning true consumes the long press without doing anything.
                return true;
            }
        });

        listViewFirst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the all-categories header: it clears the crop filter, closes the drawer
                // and reloads. Other rows subtract the header count, so row 3 with one header
                // selects category 2, and they only show that category's subtypes without
                // reloading.
                if (position == 0) {
                    minTypeCode = "";
                    drawerlayout.closeDrawer(Gravity.START);
                    textView.setBackgroundResource(R.drawable.shape_real_time_type);
                    updateListView(-1);
                    onRefresh();
                } else {
                    textView.setBackgroundResource(R.drawable.shape_data_type_null);
                    updateListView(position - listViewFirst.getHeaderViewsCount());
                }

            }
        });
    }

    @Override
    public void setHandler() {
        // Single return path for the price and crop-type requests. It ignores replies once
        // recyclerView is gone, and it ends any pull-to-refresh spinner before dispatching on
        // msg.what.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (recyclerView == null) {
                    return;
                }
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_GET_REAL_PRICE_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_REAL_PRICE_LIST_FIELD:
                        // On a load-more page the page number steps back and the footer pauses;
                        // on page 1 the list is cleared and the empty view is shown.
                        if (page > 1) {
                            page--;
                            adapter.pauseMore();
                        } else {
                            adapter.clear();
                            recyclerView.showEmpty();
                        }
                        break;
                    case 10054:
                        showToast(msg.obj.toString());
                        break;
                    // A crop-type reply from the server rebuilds the drawer menu from its JSON,
                    // through the same parser as the asset.
                    case MSG.MSG_GET_CROP_TYPE_LIST_SUCCESS:
                        setLeftView(msg.obj.toString());
                        break;
                    case MSG.MSG_GET_CROP_TYPE_LIST_FIELD:
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    /**
     * Parses body.cropTypeList and drops categories with no subtypes, stepping i back after each
     * removal so the next item is not skipped. For example, [A with none, B with 2] leaves [B],
     * and listList gains B's two items. The all-categories header is then added above the first
     * column with nothing selected, and the second column starts empty.
     */
    private void setLeftView(String data) {
        cropTypeVOList = FastJsonUtil.getListBean(data, "body", "cropTypeList", TypeTempVO.class);
        if (cropTypeVOList == null || cropTypeVOList.size() == 0) {
            return;
        }
        for (int i = 0; i < cropTypeVOList.size(); i++) {
            if (cropTypeVOList.get(i).getList() == null || cropTypeVOList.get(i).getList().size() ==
                    0) {
                cropTypeVOList.remove(i);
                i--;
            } else {
                listList.add(cropTypeVOList.get(i).getList());
            }
        }
        firstAdapter = new CropFirstAdapter(this, cropTypeVOList);
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_mall_type, null);
        textView = (TextView) headerView.findViewById(R.id.item_tv_type);
        textView.setBackgroundResource(R.drawable.shape_real_time_type);
        textView.setText("全部分类");
        listViewFirst.addHeaderView(headerView);
        listViewFirst.setAdapter(firstAdapter);
        firstAdapter.setSelectPosition(-1);
        initSecondListView();
    }

    /**
     * Shared empty list shown in the second column when no category, or all categories, is
     * selected.
     */
    private List<TypeTempVO.ListBean> emptyList = new ArrayList<>();

    private void initSecondListView() {
        secondAdapter = new CropSecondAdapter(this, emptyList);
        listViewSecond.setAdapter(secondAdapter);

        listViewSecond.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a subtype selects it and reloads the list with its code.
                updateListView2(position, true);
            }
        });
    }

    /**
     * A position of -1 clears the selection and empties the second column. Any other position
     * shows that category's sublist and highlights its first entry without reloading.
     */
    private void updateListView(int position) {
        firstAdapter.setSelectPosition(position);
        firstAdapter.notifyDataSetChanged();
        if (position == -1) {
            secondAdapter.setDatas(emptyList);
        } else {
            secondAdapter.setDatas(listList.get(position));
            updateListView2(0, false);
        }
    }

    /**
     * Highlights the row at position in the second column. Only when isLoadData is true does it
     * close the drawer, take that row's code as minTypeCode and reload.
     */
    private void updateListView2(int position, boolean isLoadData) {
        secondAdapter.setSelectPosition(position);
        secondAdapter.notifyDataSetChanged();
        if (isLoadData) {
            drawerlayout.closeDrawer(Gravity.START);
            minTypeCode = secondAdapter.getItem(position).getCode();
            onRefresh();
        }
    }

    /**
     * Parses body.produceList. Page 1 replaces the adapter's rows and later pages append. A page
     * shorter than limit, for example 7 rows with a limit of 10, stops load-more and shows the
     * no-more footer.
     */
    @Override
    public void callBack(Object msgObj) {
        realTimePriceVOList = FastJsonUtil.getListBean(msgObj.toString(), "body",
                "produceList", RealTimePriceVO.class);
        if (page == 1) {
            adapter.clear();
        }
        if (realTimePriceVOList != null && realTimePriceVOList.size() < limit) {
            adapter.stopMore();
        }
        adapter.addAll(realTimePriceVOList);

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void onRefresh() {
        // Resets page and always sends page 1 with the current codes; the callBack for that reply
        // clears the old rows.
        page = 1;
        marketCode = "";
        BusinessRealTimePrice.getRealPriceListNew(this, provinceCode, cityCode, countyCode,
                minTypeCode, String.valueOf(1), String.valueOf(limit), mHandler);
    }

    @Override
    public void onLoadMore() {
        // Increments before sending, so after the first page this asks for page 2. A failure reply
        // makes the handler step it back, so the retry asks for the same page.
        BusinessRealTimePrice.getRealPriceListNew(this, provinceCode, cityCode, countyCode,
                minTypeCode, String.valueOf(++page), String.valueOf(limit), mHandler);
    }

    /**
     * The menu icon opens the drawer. The location label opens the address picker, filling cityVO
     * from the last fix when no city has been chosen yet.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.data_mall_iv_menu:
                drawerlayout.openDrawer(Gravity.START);
                break;
            case R.id.data_mall_tv_search:
                if (cityVO.getCityName() == null && mLocation != null) {
                    cityVO.setCityName(mLocation.getAddress().city);
                    cityVO.setCountyName(mLocation.getAddress().district);
                }
                GotoUtil.gotoForResultActivity(RealTimePriceActivityNew.this, AddressSelectActivity
                        .class, LOCATION_REQUEST_CODE, "selectCityVO", cityVO);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1001 with REQUEST_CODE_DATA_LIST starts a keyword search; an OK result from
        // the address picker changes the location filter.
        if (resultCode == 1001) {
            if (data == null) {
                return;
            }
            if (requestCode == REQUEST_CODE_DATA_LIST) {
                if (keyWord != null || !"".equals(keyWord)) {
                    keyWord = "";
                }
                if (adapter != null || adapter.getAllData().size() > 0) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                keyWord = data.getStringExtra("KeyWord");
                searchData(keyWord);
            }
        } else if (requestCode == LOCATION_REQUEST_CODE && resultCode == RESULT_OK) {
            // The picker returns the chosen city under the extra picked_city.
            cityVO = (SelectedCityVO) data.getExtras().get("picked_city");
            if (cityVO == null) {
                return;
            }
            // Without a county code, the filter narrows to the city alone: the province, county,
            // market and crop codes are cleared and the list reloads.
            if (cityVO.getCountyCode() == null || cityVO.getCityName() == null) {
                dataMallTvSearch.setText(String.format("%s", cityVO.getCityName()));
                cityName = cityVO.getCityName();
                cityCode = cityVO.getCityCode();
                provinceCode = "";
                countyCode = "";
                marketCode = "";
                minTypeCode = "";
                onRefresh();
            } else {
                dataMallTvSearch.setText(String.format("%s·%s", cityVO.getCityName(), cityVO
                        .getCountyName()));
                // Data reloads when the city name or the county code changes.
                String lastCityName = cityName;
                cityName = cityVO.getCityName();
                // For example, choosing the same city and county again reloads nothing, while a
                // different county in the same city reloads with the crop filter cleared.
                if (!cityName.equals(lastCityName) || !cityVO.getCountyCode().equals(countyCode)) {
                    cityCode = cityVO.getCityCode();
                    provinceCode = "";
                    countyCode = cityVO.getCountyCode();
                    marketCode = "";
                    minTypeCode = "";
                    onRefresh();
                }
            }
        }
    }

    private void searchData(String searchText) {
        // The search shows its text in the location label and sends its own request, with page 1,
        // on the same handler.
        dataMallTvSearch.setText(searchText);
        page = 1;
        BusinessDataMall.datamartlistcontent(RealTimePriceActivityNew.this, String.valueOf
                (page), String.valueOf(limit), searchText, "", mHandler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This bind call assigns the view fields that the rest of the class reads.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断监听到的是返回键，并且抽屉打开。
        if (keyCode == KeyEvent.KEYCODE_BACK && drawerlayout.isDrawerVisible(Gravity.START)) {
            //关闭抽屉
            drawerlayout.closeDrawer(Gravity.START);
            // Returning true stops the back key from also finishing the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
