/*
 * Lets the user pick a city, and optionally a county, and returns it to the caller as a
 * SelectedCityVO under KEY_PICKED_CITY with RESULT_OK. initMember loads city data through a
 * CitySelectManager that shares cityList with the RecyclerView adapter and the side index bar. The
 * list has four fixed header rows (county, location, recent, hot) followed by the letter-sorted
 * city list. A search box filters cities into a separate ListView. The location service is started
 * in onStart; its listener posts an LBS_SUCCESS message to mHandler, which fills the header rows.
 * Each selection path saves the city as recent and then calls back().
 */
package com.zalneno.bigdata.activity.old;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.LatelyCity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.adapter.CityRecyclerAdapter;
import com.zalneno.bigdata.adapter.ResultListAdapter;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.base.BaseApplication;
import com.zalneno.bigdata.base.CitySelectManager;
import com.zalneno.bigdata.entity.CityList;
import com.zalneno.bigdata.entity.SelectedCityVO;
import com.zalneno.bigdata.service.LocationService;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.viewholder.ViewHolder;
import com.zalneno.bigdata.widget.EdgeLabelView;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectActivity extends BaseActivity {
    /**
     * Previously chosen city passed in through the "selectCityVO" extra; when it has a city name
     * it takes precedence over the located city for the county lookup and the current-city label.
     */
    private SelectedCityVO mCityVO;
    private String permissionInfo;
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult only delegates to the
     * superclass and never checks it.
     */
    private final int SDK_PERMISSION_REQUEST = 127;
    /**
     * Shared by the manager that fills it, the adapter that shows it, the slider lookup and
     * onScrolled, which index into it with an offset of 4.
     */
    private CityList cityList = new CityList();

    private List<City> mHotCitys;
    private RecyclerView recyclerView;
    private ListView mResultListView;
    private ResultListAdapter mResultAdapter;
    private CitySelectManager manager;
    private EditText searchBox;

    private EdgeLabelView edgeLabelView;
    private TextView tv;
    private ViewGroup emptyView;
    private ViewHolder.CurrentCityViewHolder currentCityHolder;
    private ViewHolder.HotCityViewHolder hotCityHolder;
    private ViewHolder.CityListViewHolder cityListHolder;
    private ViewHolder.SelectCountyViewHolder selectCountyHolder;
    private ViewHolder.LatelyCityViewHolder latelyCityHolder;

    /**
     * Message code that the location listener sends to mHandler whether or not locating succeeded.
     */
    private final int LBS_SUCCESS = 128;
    /**
     * Written by the location listener. The handler reads it to decide between a looked-up City
     * and null, and the current-city click reads it to decide between selecting and relocating.
     */
    private boolean isLocationSuccess = false;

    public static final String KEY_PICKED_CITY = "picked_city";
    /**
     * Written by the background county task and read again in onPostExecute, so the empty check
     * there sees the latest query result.
     */
    private List<County> countys = new ArrayList<>();
    /**
     * Holds the placeholder text until a location arrives, then the located city name, or an empty
     * string after a failed fix; the county task looks counties up by this name.
     */
    private String currentLocationCity = "正在定位...";
    private String currentLocationDistrict = "";
    private String currentCity = "";
    private List<LatelyCity> latelyCities = new ArrayList<>();

    /**
     * Obtained from the application in onStart, so it is null before the first onStart.
     */
    private LocationService locationService;

    @Override
    public void setLayout() {
        setTitle("地址选择");
        setContentLayout(R.layout.activity_address_select);
    }

    /**
     * The order matters: initData must run before initView, because the adapters are built from
     * mHotCitys, cityList and mResultAdapter. The slider only reads recyclerView when it is
     * touched, so it can be set up before initView.
     */
    @Override
    public void initMember() {
        if(getIntent().hasExtra("selectCityVO")){
            mCityVO = (SelectedCityVO)getIntent().getSerializableExtra("selectCityVO");
        }
        getPersimmions();
        initData();
        initSliderBar();
        initView();
    }

    @Override
    public void addListener() {

    }

    private void initSliderBar() {
        edgeLabelView = findViewById(R.id.ed);
        tv = findViewById(R.id.tv);
        edgeLabelView.setOnSlidingTouchListener(new EdgeLabelView.OnSlidingTouchListener() {
            @Override
            public void onSlidingTouch(String text) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(getPositionByString(text), 0);
            }
        });
        edgeLabelView.setDialog(tv);
    }

    /**
     * Maps a side-bar label to an adapter position: "县区" to 0, "定位" to 1, "最近" to 2 and "热门" to 3;
     * any other text is treated as a letter. For example, if getPositionByLetter("B") returns 10,
     * the result is 14.
     */
    private int getPositionByString(String text) {
        int index;
        switch (text) {
            case "定位":
                index = 1;
                break;
            case "热门":
                index = 3;
                break;
            case "最近":
                index = 2;
                break;
            case "县区":
                index = 0;
                break;
            default:
                index = -1;
                break;
        }
        // letters follow the four fixed header rows
        if (index == -1) {
            index = 4;
            index += cityList.getPositionByLetter(text);
        }
        return index;
    }

    /**
     * Wires the search box to the result list, makes result clicks return a city, syncs the
     * floating letter with scrolling, and installs the sectioned adapter whose holders are
     * captured for later updates.
     */
    private void initView() {
        mResultListView = findViewById(R.id.listview_search_result);
        emptyView = findViewById(R.id.empty_view);
        searchBox = findViewById(R.id.et_search);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();

                // With an empty keyword, both the result list and the empty view are hidden, which
                // shows the full city list again.
                if (TextUtils.isEmpty(keyword)) {
                    emptyView.setVisibility(View.GONE);
                    mResultListView.setVisibility(View.GONE);
                } else {
                    mResultListView.setVisibility(View.VISIBLE);

                    // When there is no match, only the empty view is shown, and changeData is not
                    // called.
                    List<City> result = manager.searchCity(keyword);

                    if (result == null || result.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        mResultAdapter.changeData(result);
                    }
                }
            }
        });
        // mResultAdapter was created in initData with null data and gets rows only through
        // changeData.
        mResultListView.setAdapter(mResultAdapter);
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A search result carries no county, so only the city code and name are returned.
                manager.saveLatelyCity(mResultAdapter.getItem(i).city_code,mResultAdapter.getItem(i).city_name);
                SelectedCityVO vo = new SelectedCityVO();
                vo.setCityCode(mResultAdapter.getItem(i).city_code);
                vo.setCityName(mResultAdapter.getItem(i).city_name);
                back(vo);
            }
        });
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The floating label tv is visible while the list moves and hidden once scrolling becomes
        // idle.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    tv.setVisibility(View.GONE);
                } else {
                    tv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Derives the floating label from the first visible row, and calls setText only
                // when the text actually changes.
                int position = ((LinearLayoutManager) recyclerView.
                        getLayoutManager()).findFirstVisibleItemPosition();
                switch (position) {
                    case 0:
                        if (!tv.getText().toString().equals("县区")) {
                            tv.setText("县区");
                        }
                        break;
                    case 1:
                        if (!tv.getText().toString().equals("定位")) {
                            tv.setText("定位");
                        }
                        break;
                    case 2:
                        if (!tv.getText().toString().equals("最近")) {
                            tv.setText("最近");
                        }
                        break;
                    case 3:
                        if (!tv.getText().toString().equals("热门")) {
                            tv.setText("热门");
                        }
                        break;
                    // City rows start after the four headers, so position 7 reads cityList element
                    // 3 and shows the first character of its pinyin.
                    default:
                        String text = ((City) cityList.getList().get(position - 4)).
                                getPinyin().substring(0, 1);
                        if (!tv.getText().toString().equals(text)) {
                            tv.setText(text);
                        }
                        break;
                }
            }
        });

        // initHolderData receives each created holder. The activity keeps a field reference to
        // each header holder so that mHandler and the county task can update them later.
        recyclerView.setAdapter(new CityRecyclerAdapter(this, cityList, mHotCitys) {
            @Override
            public void initHolderData(final RecyclerView.ViewHolder holder) {
                if (holder instanceof ViewHolder.SelectCountyViewHolder) {
                    // This field is also used by the current-city branch and by the handler, so
                    // both depend on the county holder having been captured first.
                    selectCountyHolder = (ViewHolder.SelectCountyViewHolder) holder;
                    ((ViewHolder.SelectCountyViewHolder) holder).setOnCountyClickListener(new ViewHolder.SelectCountyViewHolder.OnCountyClickListener() {
                        @Override
                        public void onCountyClick(County county) {
                            // The county only carries a city code, so the full City is looked up
                            // to fill the city name and code in the result.
                            City city = manager.queryCityWithCode(county.city_code);
                            manager.saveLatelyCity(city.city_code,city.city_name);
                            SelectedCityVO vo = new SelectedCityVO();
                            vo.setCityCode(city.city_code);
                            vo.setCityName(city.city_name);
                            vo.setCountyCode(county.county_code);
                            vo.setCountyName(county.county_name);
                            back(vo);
                        }

                        @Override
                        public void displayCounty() {
                            // Loads counties off the main thread and pushes them into the county
                            // holder when the task finishes.
                            new AsyncTask<Void, Void, List<County>>() {
                                @Override
                                protected List<County> doInBackground(Void... voids) {
                                    try {
                                        // Waits 800 ms before choosing a city name, which gives
                                        // the location callback time to update
                                        // currentLocationCity.
                                        Thread.sleep(800);
                                        City city;
                                        // A preset city name from the caller wins over the located
                                        // city.
                                        if(mCityVO != null && !StringUtil.isStrEmpty(mCityVO.getCityName())){
                                            city = manager.queryCityWithCityName(mCityVO.getCityName());
                                        }else{
                                            city = manager.queryCityWithCityName(currentLocationCity);
                                        }
                                        // If no city matches the name, countys is returned
                                        // unchanged, which is initially an empty list.
                                        if(city != null) {
                                            countys = manager.queryCounties(city.city_code);
                                        }else{
                                            return countys;
                                        }
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    return countys;
                                }

                                @Override
                                protected void onPostExecute(List<County> c) {
                                    // Clicks are enabled only after data arrives, and the no-data
                                    // state follows the size of countys.
                                    selectCountyHolder.loadDataComplete(c);
                                    selectCountyHolder.clickAble();
                                    if (countys.size() == 0) {
                                        selectCountyHolder.showNoData();
                                    }else{
                                        selectCountyHolder.hideNoData();
                                    }
                                }
                            }.execute();
                        }
                    });
                } else if (holder instanceof ViewHolder.LatelyCityViewHolder) {
                    latelyCityHolder = (ViewHolder.LatelyCityViewHolder) holder;
                    // Recent cities were already loaded in initData, so this holder is filled
                    // synchronously.
                    latelyCityHolder.initData(latelyCities);
                    ((ViewHolder.LatelyCityViewHolder) holder).setOnLatelyCityClickListener(new ViewHolder.LatelyCityViewHolder.OnLatelyCityListener() {
                        // All three recent-city slots behave the same way: save the city as recent
                        // again and return it without a county.
                        @Override
                        public void onLatelyCityOneClick(LatelyCity city) {
                            manager.saveLatelyCity(city.getCity_code(),city.getCity_name());
                            SelectedCityVO vo = new SelectedCityVO();
                            vo.setCityCode(city.getCity_code());
                            vo.setCityName(city.getCity_name());
                            back(vo);
                        }

                        @Override
                        public void onLatelyCityTwoClick(LatelyCity city) {
                            manager.saveLatelyCity(city.getCity_code(),city.getCity_name());
                            SelectedCityVO vo = new SelectedCityVO();
                            vo.setCityCode(city.getCity_code());
                            vo.setCityName(city.getCity_name());
                            back(vo);
                        }

                        @Override
                        public void onLatelyCityThreeClick(LatelyCity city) {
                            manager.saveLatelyCity(city.getCity_code(),city.getCity_name());
                            SelectedCityVO vo = new SelectedCityVO();
                            vo.setCityCode(city.getCity_code());
                            vo.setCityName(city.getCity_name());
                            back(vo);
                        }
                    });
                } else if (holder instanceof ViewHolder.CurrentCityViewHolder) {
                    currentCityHolder = (ViewHolder.CurrentCityViewHolder) holder;
                    // Writes the preset city plus its county, or an empty string when there is
                    // none, into the county row's label rather than this holder. This relies on
                    // selectCountyHolder already being set.
                    if(mCityVO != null && !StringUtil.isStrEmpty(mCityVO.getCityName())){
                        selectCountyHolder.tvCurrentCity.setText(StringUtil.jointString(mCityVO.getCityName(),StringUtil.isStrEmpty(mCityVO.getCountyName())?"":mCityVO.getCountyName()));
                    }
                    ((ViewHolder.CurrentCityViewHolder) holder).setOnCurrentCityClickListener(new ViewHolder.CurrentCityViewHolder.OnCurrentCityListener() {
                        @Override
                        public void onCurrentCityOneClick(City city) {
                            // A city is returned only after a successful network fix.
                            if (isLocationSuccess) {
                                manager.saveLatelyCity(city.city_code, city.city_name);
                                SelectedCityVO vo = new SelectedCityVO();
                                vo.setCityCode(city.city_code);
                                vo.setCityName(city.city_name);
                                back(vo);
                            } else {
                                // The handler passes null to initData after a failed fix, so a
                                // click in that state resets the label and restarts locating. A
                                // non-null city without a successful fix does nothing.
                                if (city == null) {
                                    currentCityHolder.tvCurrenCity.setText("正在定位...");
                                    locationService.start();
                                }
                            }
                        }
                    });
                } else if (holder instanceof ViewHolder.HotCityViewHolder) {
                    // A hot city is returned without a county, after being saved as recent.
                    hotCityHolder = (ViewHolder.HotCityViewHolder) holder;
                    hotCityHolder.setOnItemClickListener(new ViewHolder.HotCityViewHolder.OnItemClickListener() {
                        @Override
                        public void onItemListener(City city) {
                            manager.saveLatelyCity(city.city_code,city.city_name);
                            SelectedCityVO vo = new SelectedCityVO();
                            vo.setCityCode(city.city_code);
                            vo.setCityName(city.city_name);
                            back(vo);
                        }
                    });
                } else if (holder instanceof ViewHolder.CityListViewHolder) {
                    // Rows from the alphabetical list return only city code and name.
                    cityListHolder = (ViewHolder.CityListViewHolder) holder;
                    cityListHolder.setOnCityClickListener(new ViewHolder.CityListViewHolder.OnCityClickListener() {
                        @Override
                        public void onCityClick(City city) {
                            manager.saveLatelyCity(city.city_code,city.city_name);
                            SelectedCityVO vo = new SelectedCityVO();
                            vo.setCityCode(city.city_code);
                            vo.setCityName(city.city_name);
                            back(vo);
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs only on API 23 or later. Location permissions are added whenever they are missing.
     * Storage and phone-state go through addPermission, and everything collected is requested in
     * one batch with request code 127.
     */
    private void getPersimmions() {
        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = new ArrayList<String>();
            // 定位精确位置
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            /*
             * 读写权限和电话状态权限非必要权限(建议授予)只会申请一次，用户同意或者禁止，只会弹一次
             */
            // 读写权限
            if (addPermission(permissions,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            // 读取电话状态权限
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }

            // No dialog is shown if every permission is already granted or was left out of the
            // list.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        }
    }

    /**
     * Returns false only when the permission is missing and no rationale is due, which is the only
     * case where it is added to the list. It returns true both when the permission is already
     * granted and when a rationale should be shown.
     */
    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            if (shouldShowRequestPermissionRationale(permission)){
                return true;
            }else{
                permissionsList.add(permission);
                return false;
            }

        } else {
            return true;
        }
    }


    /**
     * Only forwards to the superclass; the result does not change location handling here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The manager is built around the shared cityList before anything reads it. Recent and hot
     * cities are queried here because initView hands them to the adapter and holders.
     */
    private void initData() {
        manager = new CitySelectManager(cityList);
        manager.initCityData();
        latelyCities = manager.queryLatelyCity();
        mHotCitys = manager.initHotCities();
        mResultAdapter = new ResultListAdapter(this, null);
    }

    /**
     * Packs the selection under KEY_PICKED_CITY, sets RESULT_OK and closes the activity, so each
     * selection ends the screen.
     */
    private void back(SelectedCityVO cityVO) {
        Intent data = new Intent();
        data.putExtra(KEY_PICKED_CITY, cityVO);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Installs the base class handler that turns a location message into header updates on the
     * main thread.
     */
    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == LBS_SUCCESS) {
                    // With no preset city, the located city and district are shown. Otherwise the
                    // preset city and county are shown in the county row's label.
                    if(mCityVO == null || StringUtil.isStrEmpty(mCityVO.getCityName())) {
                        selectCountyHolder.tvCurrentCity.setText(StringUtil.jointString(currentLocationCity, currentLocationDistrict));
                    }else{
                        currentLocationCity = mCityVO.getCityName();
                        selectCountyHolder.tvCurrentCity.setText(StringUtil.jointString(currentLocationCity,mCityVO.getCountyName()!=null?mCityVO.getCountyName():""));
                    }
                    // This overwrites the value set in the else branch, so currentLocationCity
                    // always ends up as the city sent by the listener, which is an empty string
                    // after a failure.
                    currentLocationCity = msg.obj.toString();
                    // A successful fix gives the current-city row the City matching the located
                    // name. A failure gives null, which makes its click restart locating.
                    if (isLocationSuccess) {
                        currentCityHolder.initData(manager.queryCityWithCityName(msg.obj.toString()));
                    } else {
                        currentCityHolder.initData(null);
                    }
                }
            }
        };
    }

    /**
     * Counts callbacks, including null locations, so the service is stopped on the tenth callback
     * even if no usable fix arrives.
     */
    private int locateCount = 0;

    /**
     * Registered in onStart and unregistered in onStop. Each non-null result stops the service and
     * posts one LBS_SUCCESS message.
     */
    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            locateCount++;
            if(locateCount>=10){
                locationService.stop();
            }
            // A null location sends no message, so the headers keep their previous state.
            if (null != bdLocation) {
                // Only a network-based fix counts as success. Any other location type, such as GPS
                // or an error code, goes through the failure branch.
                if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                    // 网络定位结果，网络定位定位成功
                    isLocationSuccess = true;

                    //获取City
                    currentLocationCity = bdLocation.getCity();

                    //获取区县信息
                    currentLocationDistrict = bdLocation.getDistrict();

                    locationService.stop();
                } else {
                    // 网络定位结果，网络定位定位失败
                    isLocationSuccess = false;
                    // Clearing the city makes the county task look up an empty name unless a
                    // preset city exists.
                    currentLocationCity = "";
                    locationService.stop();
                }

                // The message carries the city name as obj, which the handler reads with toString.
                Message message = new Message();
                message.what = LBS_SUCCESS;
                message.obj = currentLocationCity;
                mHandler.sendMessage(message);

            }
        }

        @Override
        public void onConnectHotSpotMessage(String hotSpotMessage, int hotSpotState) {

        }
    };

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }

    /**
     * Unregisters the listener before stopping, so no callback posts to mHandler after the
     * activity is no longer visible.
     */
    @Override
    protected void onStop() {
        locationService.unregisterListener(mListener); //注销掉监听
        locationService.stop(); //停止定位服务
        super.onStop();

    }

    /**
     * Registration happens here rather than in initMember, so locating restarts every time the
     * activity comes back to the foreground.
     */
    @Override
    protected void onStart() {
        super.onStart();
        locationService = ((BaseApplication) getApplication()).locationService;
        locationService.registerListener(mListener);
        // The "from" extra selects the client option: a missing extra or 0 uses the default
        // option, 1 uses getOption(), and any other value keeps whatever option the service
        // already has.
        int type = getIntent().getIntExtra("from", 0);
        if (type == 0) {
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        } else if (type == 1) {
            locationService.setLocationOption(locationService.getOption());
        }
        locationService.start();
    }
}
