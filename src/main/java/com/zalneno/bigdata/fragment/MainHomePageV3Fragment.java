/*
 * Runs a home screen: a pull-to-refresh list topped by a header with banner, weather, location
 * label and shortcut entries, then section rows for consultations, activities, news and shared
 * farms. initMember builds the header and adapter, asks for permissions, starts location and fires
 * onRefresh; every network and location result returns as a Message to mHandler. handleMessage
 * stores msg.what in msgWhat before calling callBack, which switches on that stored code, so
 * callBack must be reached through the handler. Header, row and banner clicks open other screens,
 * some only after a login check.
 */
package com.zalneno.bigdata.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.bumptech.glide.Glide;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.farmTrain.TrainIndexActivity;
import com.zalneno.bigdata.activity.farmVideo.HobbiesSelectActivity;
import com.zalneno.bigdata.activity.farmVideo.VideoListActivity;
import com.zalneno.bigdata.activity.management.ManagementListActivity;
import com.zalneno.bigdata.activity.old.ActivityDetailActivity;
import com.zalneno.bigdata.activity.old.ActivityListActivity;
import com.zalneno.bigdata.activity.old.AgriculturalServiceDetailActivity;
import com.zalneno.bigdata.activity.old.AgriculturalServiceListActivity;
import com.zalneno.bigdata.activity.old.AgriculturalTrainingDetailsActivity;
import com.zalneno.bigdata.activity.old.AnswerListActivity;
import com.zalneno.bigdata.activity.old.ConsultDynamicDetailActivity;
import com.zalneno.bigdata.activity.old.ConsultDynamicListActivity;
import com.zalneno.bigdata.activity.old.ConsultIssueV2Activity;
import com.zalneno.bigdata.activity.old.ExpertConsultationActivity;
import com.zalneno.bigdata.activity.old.ExpertsDetailActivity;
import com.zalneno.bigdata.activity.old.FamousInterviewActivity;
import com.zalneno.bigdata.activity.old.FarmingInfoDetailActivity;
import com.zalneno.bigdata.activity.old.FarmingInformationActivity;
import com.zalneno.bigdata.activity.old.IntegralLotteryActivity;
import com.zalneno.bigdata.activity.old.InterviewDetailActivity;
import com.zalneno.bigdata.activity.old.LoginGuideActivity;
import com.zalneno.bigdata.activity.old.MyExpertActivity;
import com.zalneno.bigdata.activity.old.NoticeListActivity;
import com.zalneno.bigdata.activity.old.OperateExpertListActivity;
import com.zalneno.bigdata.activity.old.PersonnelServiceListActivity;
import com.zalneno.bigdata.activity.old.ProductDetailActivity;
import com.zalneno.bigdata.activity.old.ProductListActivity;
import com.zalneno.bigdata.activity.old.RealTimePriceTabActivity;
import com.zalneno.bigdata.activity.old.RealTimePriceTabV2Activity;
import com.zalneno.bigdata.activity.old.SelectProductionActivityV2;
import com.zalneno.bigdata.activity.old.ShareFarmDetailActivity;
import com.zalneno.bigdata.activity.old.ShareFarmListActivity;
import com.zalneno.bigdata.activity.old.StandardProductionActivity;
import com.zalneno.bigdata.activity.old.TalentsDetailsActivity;
import com.zalneno.bigdata.activity.old.TechnologiesDetailActivity;
import com.zalneno.bigdata.activity.old.TechnologiesListActivity;
import com.zalneno.bigdata.activity.old.TechnologyListActivity;
import com.zalneno.bigdata.activity.old.TechnologyTrainingVideoListActivityV2;
import com.zalneno.bigdata.activity.old.TrainInfoListActivity;
import com.zalneno.bigdata.activity.old.WebViewBannerShareActivity;
import com.zalneno.bigdata.adapter.HomePageRecyclerAdapter;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.api.BusinessActivity;
import com.zalneno.bigdata.api.BusinessConsultDynamic;
import com.zalneno.bigdata.api.BusinessInformation;
import com.zalneno.bigdata.api.BusinessPlan;
import com.zalneno.bigdata.api.BusinessShareFarm;
import com.zalneno.bigdata.api.BusinessTechnologies;
import com.zalneno.bigdata.api.BusinessTechnology;
import com.zalneno.bigdata.api.BusinessTraining;
import com.zalneno.bigdata.base.BaseApplication;
import com.zalneno.bigdata.base.BaseV4Fragment;
import com.zalneno.bigdata.constant.Constant;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ActivityListVO;
import com.zalneno.bigdata.entity.BannerVO;
import com.zalneno.bigdata.entity.ConsultDynamicListVO;
import com.zalneno.bigdata.entity.ConsultDynamicTypeVO;
import com.zalneno.bigdata.entity.FarmingInfoListVO;
import com.zalneno.bigdata.entity.HomeShareTypeVO;
import com.zalneno.bigdata.entity.HotActivityTypeVO;
import com.zalneno.bigdata.entity.ServiceInfoTypeVO;
import com.zalneno.bigdata.entity.ShareFarmListVO;
import com.zalneno.bigdata.entity.TechnologiesVO;
import com.zalneno.bigdata.entity.TechnologyVO;
import com.zalneno.bigdata.entity.TrainVO;
import com.zalneno.bigdata.entity.WeatherVO;
import com.zalneno.bigdata.interfaces.IRecyclerType;
import com.zalneno.bigdata.service.LocationService;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.JointImageUrl;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.xml.AdminXML;
import com.zalneno.bigdata.xml.LocationXML;
import com.zalneno.bigdata.xml.UserXML;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okhttputils.model.HttpParams;
import com.ruffian.library.RTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页(改版结构)
 */
public class MainHomePageV3Fragment extends BaseV4Fragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView, String> {
    /* 新 */
    BGABanner banner; //banner
    private LinearLayout llActivity, llInformation; //热门活动，农业资讯
    private View headView;
    /**
     * Static so setMsgRed can switch the unread icon without a fragment instance; it holds the
     * header view from whichever instance last ran initMember, and stays null until initMember
     * first runs.
     */
    public static ImageView ivMsg;  //右上角消息
    TextView tvLocation; //左上角定位
    private RelativeLayout rlMyExpert, rlExpertConsultation, rlExpertFastAsk; //我的专家，专家咨询，专家快问
    RTextView tvTechnologies, tvVariety, tvHarm, tvAgricultural; //技术大全，品种大全，病虫害大全，农资大全
    private RelativeLayout rlIndustry, rlVideo, rlPrice, rlTalents, rlInterview, rlManagement; //产业，视频，行情，人才，专访，管理人员入口
    /**
     * Unlike the header views, this one is bound by the ViewBinder from the fragment's own layout,
     * so it is set in onCreateView and cleared again in onDestroyView.
     */
    ImageView ivLottery; //积分抽奖

    private SimpleDraweeView sdvWeather; //天气图标
    private TextView tvTemperature, tvWeather; //温度，天气
    private TextView tvJsdq, tvZthd, tvNyzx, tvGxsn; //技术大全，热门活动，农业资讯，共享农业
    private RelativeLayout rlFarmVideo, rlFarmTrain; //农业视频，农业培训

    /* 旧 */
    private HomePageRecyclerAdapter adapter;
    /**
     * Bound by the ViewBinder and set to null on unbind; handleMessage checks it for null to drop
     * replies that arrive after the view is gone.
     */
    EasyRecyclerView homePageRecyclerView;
    /**
     * Rows shown below the header, rebuilt from scratch by callBack each time one of the four
     * section lists arrives.
     */
    private List<IRecyclerType> allList = new ArrayList<>(); //所有数据
    private List<TrainVO> trainList = new ArrayList<>();           //农业培训
    private List<FarmingInfoListVO> agriculturalList = new ArrayList<>();   //农业资讯返回结果
    private List<TechnologyVO> technologyVOList = new ArrayList<>();
    private List<TechnologiesVO> technologiesVOList = new ArrayList<>();
    private List<ConsultDynamicListVO> consultDynamicListVOList = new ArrayList<>();
    private List<ActivityListVO> activityVOList = new ArrayList<>();      //  活动/培训 列表
    private List<ShareFarmListVO> shareVOList = new ArrayList<>();      //  共享农业列表

    private String productId = "";      //产品id

    /**
     * 轮播
     */
    private List<BannerVO> bannerVOList = new ArrayList<>();
    /**
     * Code of the message being handled: set by handleMessage and read by callBack, which receives
     * only the payload object and would otherwise not know which reply it holds.
     */
    private int msgWhat;
    /* 定位 */
    private LocationService locationService;
    private String permissionInfo;
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult restarts location only
     * for this code.
     */
    private final int SDK_PERMISSION_REQUEST = 127;
    /**
     * Used as a case label beside the MSG constants in both handleMessage and callBack, so its
     * value has to differ from every one of them.
     */
    private final int LBS_SUCCESS = 128;
    private final int LOCATION_REQUEST_CODE = 129;
    private BDLocation mLocation;
    /**
     * Only while this is true is a location fix applied in callBack.
     */
    private boolean isFromLocation = true;
    /**
     * Last parsed weather; null means none has been shown yet, which lets the location paths
     * request weather once instead of on every fix.
     */
    private WeatherVO weatherVO = null;

    /**
     * 定位结果回调，成功时交给 mHandler 处理
     */
    private BDLocationListener mListener = new BDLocationListener() {
        // A fix stops the service, so one start yields one fix, and is posted to mHandler so that
        // callBack handles it on the handler's thread with msgWhat set to LBS_SUCCESS.
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                locationService.stop();
                Message message = new Message();
                message.what = LBS_SUCCESS;
                message.obj = location;
                mHandler.sendMessage(message);
            } else {
                // No fix: the failure is reported, and if no weather has been loaded yet, weather
                // for a fixed default city is requested so the header still gets a forecast.
                BusinessAccount.saveUserLocationError(getActivity(), mHandler);
                if (weatherVO == null) {
                    BusinessAccount.getCityWeather(getActivity(), "西安", mHandler);
                }
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
        }
    };

    public MainHomePageV3Fragment() {

    }

    @Override
    public View setRootView() {
        return inflate(R.layout.fragment_home_page);
    }

    /**
     * Creates the header views and the adapter that addListener, showPlant, handleMessage and
     * callBack all use, so it has to run before any of them; it also starts the first data load
     * and the location service.
     */
    @Override
    public void initMember() {
        // The unread-message check is made only when the saved login status is "1"; its reply goes
        // to mHandler like all other requests.
        if ("1".equals(UserXML.getLoginStatus(getActivity()))) {    //是否登录
            BusinessAccount.hotNews(getActivity(), UserXML.getMsgTime(getActivity()), mHandler);
        }
        // Inflated without a parent because the adapter adds it as a list header; every header
        // view below is therefore found in headView, not in the fragment layout.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_headview_home_page_v3, null);
        viewManagement = headView.findViewById(R.id.view_management);
        viewIndustryt = headView.findViewById(R.id.view_industryt);

        //头布局控件
        /*头部轮播*/
        banner = (BGABanner) headView.findViewById(R.id.headview_home_page_banner);
        llActivity = (LinearLayout) headView.findViewById(R.id.hot_activity);
        llInformation = (LinearLayout) headView.findViewById(R.id.layout_information);
        /**/
        tvLocation = (TextView) headView.findViewById(R.id.head_tv_location);
        ivMsg = (ImageView) headView.findViewById(R.id.head_iv_msg);
        /**/
        rlMyExpert = (RelativeLayout) headView.findViewById(R.id.headview_home_page_tv_my_expert);
        rlExpertConsultation = (RelativeLayout) headView.findViewById(R.id.headview_home_page_tv_expert_consultation);
        rlExpertFastAsk = (RelativeLayout) headView.findViewById(R.id.headview_home_page_tv_fast_ask);
        /**/
        rlIndustry = (RelativeLayout) headView.findViewById(R.id.rl_industry);
        rlVideo = (RelativeLayout) headView.findViewById(R.id.rl_video);
        rlPrice = (RelativeLayout) headView.findViewById(R.id.rl_price);
        rlTalents = (RelativeLayout) headView.findViewById(R.id.rl_talents);
        rlInterview = (RelativeLayout) headView.findViewById(R.id.rl_interview);
        rlManagement = (RelativeLayout) headView.findViewById(R.id.rl_management);
        /**/
        tvTechnologies = (RTextView) headView.findViewById(R.id.headview_home_page_tv_technologies);
        tvVariety = (RTextView) headView.findViewById(R.id.tv_variety);
        tvHarm = (RTextView) headView.findViewById(R.id.tv_harm);
        tvAgricultural = (RTextView) headView.findViewById(R.id.tv_agricultural);
        /**/
        sdvWeather = (SimpleDraweeView) headView.findViewById(R.id.head_iv_weather);
        tvTemperature = (TextView) headView.findViewById(R.id.head_tv_temperature);
        tvWeather = (TextView) headView.findViewById(R.id.head_tv_weather);
        /**/
        tvJsdq = (TextView) headView.findViewById(R.id.tv_jsdq);
        tvZthd = (TextView) headView.findViewById(R.id.tv_zthd);
        tvNyzx = (TextView) headView.findViewById(R.id.tv_nyzx);
        tvGxsn = (TextView) headView.findViewById(R.id.tv_gxsn);
        /**/
        rlFarmVideo = (RelativeLayout) headView.findViewById(R.id.rl_farm_video);
        rlFarmTrain = (RelativeLayout) headView.findViewById(R.id.rl_farm_train);
        //列表RecycleView
        homePageRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HomePageRecyclerAdapter(getActivity());
        homePageRecyclerView.setAdapter(adapter);

        // The header item returns the same headView every time and binds nothing, so its contents
        // are changed directly through the fields found above rather than through the adapter.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return headView;
            }

            @Override
            public void onBindView(View headerView) {
            }
        });
        //菜单icon是否展示
        showPlant(LocationXML.getDistrict(getActivity()));
        getPersimmions(); //动态获取权限，Android 6.0 新特性，一些保护权限，除了要在AndroidManifest中设置相应的权限，还要动态获取

        // Sends the first batch of requests; results arrive later through mHandler, so the list
        // holds no rows until the first reply.
        onRefresh(); //首次加载
        // Shows the last saved city and district straight away, before a new location fix can
        // replace them.
        tvLocation.setText(LocationXML.getCity(getActivity()) + LocationXML.getDistrict(getActivity()));

        //开启定位
        locationService = ((BaseApplication) getActivity().getApplication()).locationService;
        //获取locationservice实例，建议应用中只初始化1个location实例，然后使用，可以参考其他示例的activity，都是通过此种方式获取locationservice实例的
        locationService.registerListener(mListener);
        //注册监听
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        // The service is the single instance held by the application; the listener is registered
        // before start so the first fix reaches it, and onDestroy stops and unregisters it again.
        locationService.start();
        // Weather for the saved city is requested only when a city is saved; otherwise weather
        // waits for a location fix or the default-city fallback in the listener.
        if (!StringUtil.isStrEmpty(LocationXML.getCity(getActivity()))) {
            BusinessAccount.getCityWeather(getActivity(), LocationXML.getCity(getActivity()), mHandler);
        }
    }

    /**
     * 返回权限
     */
    private void getPersimmions() {
        // Runtime permission checks apply only from Android 6.0 (API 23); below that this method
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            /***
             * 定位权限为必须权限，用户如果禁止，则每次进入都会申请
             */
            // 定位精确位置
            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Location permissions are added whenever missing, with no rationale check, so
                // they are asked for on every visit until granted.
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            /*
			 * 读写权限和电话状态权限非必要权限(建议授予)只会申请一次，用户同意或者禁止，只会弹一次
			 */
            // 读写权限
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // addPermission returns true both when the permission is already granted and when
                // a rationale should be shown; in either case nothing is added to the list, and a
                // note is appended to permissionInfo.
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            // 读取电话状态权限
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }

            // The request is skipped when nothing is missing, so onRequestPermissionsResult, which
            // restarts location, only runs after an actual prompt.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        }
    }

    /**
     * Adds the permission to the list and returns false only when it is not granted and no
     * rationale is needed; returns true, leaving the list unchanged, when it is granted or a
     * rationale should be shown. Example: storage already granted gives true and no entry; phone
     * state never asked before gives false and one entry.
     */
    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }

        } else {
            return true;
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void onDestroy() {
        // Stops location and removes the listener so the application-wide service no longer calls
        // back into this destroyed fragment.
        super.onDestroy();
        locationService.stop();
        locationService.unregisterListener(mListener);
    }


    /**
     * For SDK_PERMISSION_REQUEST location is restarted whatever the grant results are; other
     * request codes are ignored here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case SDK_PERMISSION_REQUEST:
                locationService.start();
                break;
        }
    }

    /**
     * 农业资讯
     */
    public void getServiceData() {
        BusinessInformation.getInformationListByType(getActivity(), "1", 1, 3, mHandler);
    }

    /**
     * 农业培训
     */
    public void getTrainData() {
        BusinessTraining.getTrainingByKeywords(getActivity(), "", String.valueOf(1), String.valueOf(4), mHandler);
    }

    /**
     * 技术大全
     */
    public void getTechnology() {
        BusinessTechnology.getTechnologyList(getActivity(), "", String.valueOf(1), String.valueOf(3), mHandler);
    }

    @Override
    public void addListener() {
        // Pull-to-refresh calls onRefresh, which re-sends every home request; handleMessage stops
        // the spinner on the first reply that arrives.
        homePageRecyclerView.setRefreshListener(this);
        // Both showing and tapping the error view call resumeMore, so the error footer at once
        // re-enables loading more; onLoadMore itself does nothing.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The row's type() picks the screen: section header types open the matching list
                // screen, item types open a detail screen with the row object passed as an extra
                // under the named key.
                int type = adapter.getItem(position).type();
                /** 农业资讯 */
                if (type == Constant.ITEM_TYPE_SERVICE_TYPE) {
                    GotoUtil.gotoActivity(getActivity(), FarmingInformationActivity.class);
                }
                /** 农业资讯列表 */
                else if (type == Constant.ITEM_TYPE_SERVICE_LIST) {
                    FarmingInfoListVO item = (FarmingInfoListVO) adapter.getItem(position);
                    GotoUtil.gotoActivity(getActivity(), FarmingInfoDetailActivity.class, false, "FarmingInfoListVO", item);
                }
                /** 农业培训 */
                else if (type == Constant.ITEM_TYPE_TRAIN_TYPE) {
                    GotoUtil.gotoActivity(getActivity(), TrainInfoListActivity.class);
                }
                /** 农业培训列表 */
                else if (type == Constant.ITEM_TYPE_TRAIN_LIST) {
                    TrainVO trainListVO = (TrainVO) adapter.getItem(position);
                    GotoUtil.gotoActivity(getActivity(), AgriculturalTrainingDetailsActivity.class, false, "toTrainDetails", trainListVO);
                }
                /** 技术大全 */
                else if (type == Constant.ITEM_TYPE_HOT_ANSWER_TYPE) {
                    GotoUtil.gotoActivity(getActivity(), TechnologyListActivity.class);
                }
                /** 技术大全列表 */
                else if (type == Constant.ITEM_TYPE_HOT_ANSWER_LIST) {
                    GotoUtil.gotoActivity(getActivity(), AnswerListActivity.class, "TechnologyVO", adapter.getItem(position));
                }
                /** 近期热点 */
                else if (type == Constant.ITEM_TYPE_TECHNOLOGIES_TYPE) {
                    GotoUtil.gotoActivity(getActivity(), TechnologiesListActivity.class);
                }
                /** 近期热点列表 */
                else if (type == Constant.ITEM_TYPE_TECHNOLOGIES_LIST) {
                    GotoUtil.gotoActivity(getActivity(), TechnologiesDetailActivity.class, "TechnologiesVO", adapter.getItem(position));
                }
                /** 专家咨询 */
                else if (type == Constant.ITEM_TYPE_CONSULT_TYPE) {
                    noLoginToSkip(ConsultDynamicListActivity.class);
                }
                /** 专家咨询列表 */
                else if (type == Constant.ITEM_TYPE_CONSULT_LIST) {
                    // Opening a consultation needs login status "1"; otherwise the user is sent to
                    // the login guide instead.
                    if ("1".equals(UserXML.getLoginStatus(getActivity()))) {    //是否登录
                        GotoUtil.gotoActivity(getActivity(), ConsultDynamicDetailActivity.class, "consultDynamicListVO", adapter.getItem(position));
                    } else {
                        GotoUtil.gotoActivity(getActivity(), LoginGuideActivity.class);
                    }
                }
                /** 活动 */
                else if (type == Constant.ITEM_TYPE_ACTIVITY_TYPE) {
                    GotoUtil.gotoActivity(getActivity(), ActivityListActivity.class);
                }
                /** 活动列表 */
                else if (type == Constant.ITEM_TYPE_ACTIVITY_LIST) {
                    ActivityListVO vo = (ActivityListVO) adapter.getItem(position);
                    GotoUtil.gotoActivity(getActivity(), ActivityDetailActivity.class, "ActivityVO", vo);
                }
                /** 共享农业 */
                else if (type == Constant.ITEM_TYPE_SHARE_TYPE) {
                    GotoUtil.gotoActivity(getActivity(), ShareFarmListActivity.class);
                }
                /** 共享农业列表 */
                else if (type == Constant.ITEM_TYPE_SHARE_LIST) {
                    GotoUtil.gotoActivity(getActivity(), ShareFarmDetailActivity.class, "ShareFarmListVO", adapter.getAllData().get(position));
                }

            }
        });
        /* 新 */
        tvLocation.setOnClickListener(this);
        ivMsg.setOnClickListener(this);
        rlMyExpert.setOnClickListener(this);
        rlExpertConsultation.setOnClickListener(this);
        rlExpertFastAsk.setOnClickListener(this);
        tvTechnologies.setOnClickListener(this);
        tvVariety.setOnClickListener(this);
        tvHarm.setOnClickListener(this);
        tvAgricultural.setOnClickListener(this);
        rlIndustry.setOnClickListener(this);
        rlVideo.setOnClickListener(this);
        rlPrice.setOnClickListener(this);
        rlTalents.setOnClickListener(this);
        rlInterview.setOnClickListener(this);
        rlManagement.setOnClickListener(this); //管理入口
        // ivLottery comes from the fragment layout, not headView, so it is non-null here only if
        // ButterKnife.bind in onCreateView has already run.
        ivLottery.setOnClickListener(this); //积分抽奖

        llInformation.setOnClickListener(this);
        tvJsdq.setOnClickListener(this);
        tvZthd.setOnClickListener(this);
        tvNyzx.setOnClickListener(this);
        tvGxsn.setOnClickListener(this);

        rlFarmVideo.setOnClickListener(this);
        rlFarmTrain.setOnClickListener(this);

        // The delegate receives banner page taps in onBannerItemClick; the banner's adapter is set
        // later, in initBanner, when banner data arrives.
        banner.setDelegate(this);
        llActivity.setOnClickListener(this);
    }

    @Override
    public void setHandler() {
        // Every network and location result comes back here; the handler uses the looper of the
        // thread that calls setHandler, and every branch touches views, so that must be the main
        // thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Stored before anything else so that callBack, which gets only msg.obj, knows
                // which reply it is handling.
                msgWhat = msg.what;
                // After onDestroyView the ViewBinder sets this field to null, so replies that come
                // back later are dropped here instead of touching destroyed views.
                if (homePageRecyclerView == null) {
                    return;
                } else {
                    // Any reply ends the refresh spinner, so it stops on the first of the refresh
                    // replies, not the last.
                    if (homePageRecyclerView.getSwipeToRefresh().isRefreshing()) {
                        homePageRecyclerView.setRefreshing(false);
                    }
                }
                switch (msg.what) {
                    case LBS_SUCCESS: /*  定位 */
                        // Location fixes share the callBack path with the list replies; callBack
                        // tells them apart through msgWhat.
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_TECHNOLOGY_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_BANNER_INFO_SUCCESS: //获取banner信息
                        // Banner replies skip callBack and go to initBanner as the raw response
                        // string.
                        initBanner(msg.obj.toString());
                        break;
                    case MSG.MSG_TECHNOLOGIES_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_SEARCH_ACTIVITY_SUCCESS: //热门活动列表
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_INFOMATION_LIST_BY_TYPE_SUCCESS: //农业资讯列表
                        callBack(msg.obj);
                        break;
                    case 100153:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_QUERY_CONSULT_LIST_SUCCESS: //专家咨询列表
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_HOT_NEWS_SUCCESS: //消息是否有未读
                        // A positive totalNum switches the message icon to its unread image; zero
                        // leaves the icon unchanged, and only opening the message screen from
                        // onClick sets it back to read.
                        String response = msg.obj.toString();
                        String num = FastJsonUtil.getString(response, "totalNum");
                        if (Integer.parseInt(num) > 0) {
                            ivMsg.setImageResource(R.drawable.icon_home_notice_ture);
                        }
                        break;
                    case MSG.MSG_GET_CITY_WEATHER_SUCCESS: //查询当前城市的天气
                        setWeather(msg.obj.toString());
                        break;
                    case MSG.MSG_SHARE_FARM_LIST_SUCCESS: //共享农业列表
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_SAVE_USER_LOCATION_SUCCESS: //用户定位记录 成功
                        LogUtils.e("定位上传成功");
                        break;
                    case MSG.MSG_CHECK_USER_PERMISSON_SUCCESS: //判断是否管理人员，决定管理入口是否显示
                        // Reply "1" shows the management entry and any other value hides it, so
                        // the entry follows the latest answer on each refresh.
                        String result2 = FastJsonUtil.getString(msg.obj.toString());
                        if ("1".equals(result2)) {
                            rlManagement.setVisibility(View.VISIBLE);
                        } else {
                            rlManagement.setVisibility(View.GONE);
                        }
                        break;
                    case MSG.MSG_GET_PLAN_COUNT_BY_USER_SUCCESS: //查询某个用户的地块数量
                        // Decides where the industry entry leads: a count of 0 or less, such as
                        // "0", opens SelectProductionActivityV2; a positive count such as "3"
                        // opens StandardProductionActivity; an empty count shows a failure toast.
                        String count = FastJsonUtil.getString(msg.obj.toString(), "count");
                        if (!StringUtil.isStrEmpty(count)) {
                            if (Integer.parseInt(count) <= 0) {
                                GotoUtil.gotoActivity(getActivity(), SelectProductionActivityV2.class);
                            } else {
                                GotoUtil.gotoActivity(getActivity(), StandardProductionActivity.class);
                            }
                        } else {
                            showToast("获取数据失败");
                        }
                        break;
                    case MSG.MSG_GET_PLAN_COUNT_BY_USER_FIELD: //请求失败
                        // The failure text from the reply is shown as it is.
                        showToast(msg.obj.toString());
                        break;
                    case MSG_S_0: /** 用户是否选择 0：没有选择 1：已选择**/
                        String isSelect = FastJsonUtil.getString(msg.obj.toString(), "isSelect");
                        // Reply to the video-hobby check sent from onClick. When isSelect is "1"
                        // the flag isSelectType is saved, so later taps on the farm video entry
                        // skip the request and open VideoListActivity directly; any other value
                        // opens the hobby selection screen.
                        if ("1".equals(isSelect)) {
                            //已选择
                            UserXML.setVal(getActivity(), "isSelectType", "1"); //已经选择
                            GotoUtil.gotoActivity(getActivity(), VideoListActivity.class);
                        } else {
                            //未选择
                            GotoUtil.gotoActivity(getActivity(), HobbiesSelectActivity.class);
                        }
                        break;
                }
            }
        };
    }

    /**
     * Reads the cityWeatherSim object from the reply and fills icon, temperature range and
     * description; a reply without it leaves weatherVO null, so the location paths will ask for
     * weather again.
     */
    private void setWeather(String response) {
        weatherVO = FastJsonUtil.getBean(response, "cityWeatherSim", WeatherVO.class);
        if (weatherVO != null) {
            if (!StringUtil.isStrEmpty(weatherVO.getImg())) {
                // The image path's first character is dropped (substring from index 1) before it
                // is appended to the fixed host prefix; an empty path skips the icon and keeps the
                // old one.
                String url = "https://ags.example/" + weatherVO.getImg().substring(1, weatherVO.getImg().length());
                FrescoUtil.showImageForURL(url, sdvWeather);
            }
            // Shows low~high, for example templow 3 and temphigh 12 give "3~12 ℃".
            tvTemperature.setText(weatherVO.getTemplow() + "~" + weatherVO.getTemphigh() + " ℃");
            tvWeather.setText(weatherVO.getWeather() + "");
        }
    }

    /**
     * 处理回调方法
     *
     * @param object
     */
    @Override
    public void callBack(Object object) {
        // Switches on msgWhat, set by handleMessage just before the call, not on the object's
        // type; a call from anywhere else would apply the object under a stale code.
        switch (msgWhat) {
            case LBS_SUCCESS: /*  定位成功  */
                // The object is the BDLocation that the location listener posted.
                mLocation = (BDLocation) object;
                if (isFromLocation) {
                    // A fix counts as usable only if its address has a city.
                    if (mLocation.getAddress().city != null) { /*  location.getAddress().city  用户所在城市  */
                        LogUtils.e(mLocation);
                        // Coordinates are saved in user preferences and also passed to
                        // callJsMethod as setItem calls under the same keys.
                        UserXML.setVal(getActivity(), "Longitude", mLocation.getLongitude() + ""); //用户地址
                        UserXML.setVal(getActivity(), "Latitude", mLocation.getLatitude() + ""); //用户地址
                        callJsMethod("setItem", new String[]{"Longitude", mLocation.getLongitude() + ""});
                        callJsMethod("setItem", new String[]{"Latitude", mLocation.getLatitude() + ""});
                        // The located address is uploaded on every usable fix, before and
                        // regardless of whether the user agrees to switch to it.
                        BusinessAccount.saveUserLocation(getActivity(), mLocation.getAddress().province, mLocation.getAddress().city, mLocation.getAddress().district, mLocation.getAddress().street, mHandler);
                        // A saved city that differs from the located one asks first. Example:
                        // saved city A and located city B shows the dialog; saved A and located A,
                        // or no saved city at all, updates silently in the else branch.
                        if (!StringUtil.isStrEmpty(LocationXML.getCity(getActivity()))
                                && !LocationXML.getCity(getActivity()).equals(mLocation.getAddress().city)) {
                            new MaterialDialog.Builder(getContext())
                                    .title("提示")
                                    .content("您当前所在位置为" + mLocation.getAddress().city + "，是否切换到当前位置；若当前位置不是您的常住地址，请点击取消")
                                    .positiveText("切换").negativeText("取消")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        // Only the positive button changes anything: it applies
                                        // the located city and district to the label, industry
                                        // menu and saved location, and always fetches new weather
                                        // since the city changed. Cancel keeps the saved location.
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            showPlant(mLocation.getAddress().district);
                                            tvLocation.setText(mLocation.getAddress().city + mLocation.getAddress().district);
                                            LocationXML.setLocationAddress(getActivity(), StringUtil.jointString(mLocation.getAddress().province, mLocation.getAddress().city, mLocation.getAddress().district));
                                            LocationXML.setProvince(getActivity(), mLocation.getAddress().province);
                                            LocationXML.setCity(getActivity(), mLocation.getAddress().city);
                                            LocationXML.setDistrict(getActivity(), mLocation.getAddress().district);
                                            LocationXML.setStreet(getActivity(), mLocation.getAddress().street);
                                            BusinessAccount.getCityWeather(getActivity(), mLocation.getAddress().city, mHandler);
                                        }
                                    }).show();
                        } else {
                            // Same city or first fix: the saved location is overwritten with the
                            // fix without asking, and weather is fetched only if none has been
                            // shown yet.
                            showPlant(LocationXML.getDistrict(getActivity()));
                            tvLocation.setText(mLocation.getAddress().city + mLocation.getAddress().district);
                            LocationXML.setLocationAddress(getActivity(), StringUtil.jointString(mLocation.getAddress().province, mLocation.getAddress().city, mLocation.getAddress().district));
                            LocationXML.setProvince(getActivity(), mLocation.getAddress().province);
                            LocationXML.setCity(getActivity(), mLocation.getAddress().city);
                            LocationXML.setDistrict(getActivity(), mLocation.getAddress().district);
                            LocationXML.setStreet(getActivity(), mLocation.getAddress().street);
                            if (weatherVO == null) {
                                BusinessAccount.getCityWeather(getActivity(), LocationXML.getCity(getActivity()), mHandler);
                            }
                        }
                    } else {
                        // A fix without a city: menu visibility falls back to the saved district,
                        // the failure is reported and the label shows the failure text.
                        showPlant(LocationXML.getDistrict(getActivity()));
                        BusinessAccount.saveUserLocationError(getActivity(), mHandler);
                        tvLocation.setText("定位失败");
                    }
                }
                break;

            case MSG.MSG_QUERY_CONSULT_LIST_SUCCESS:{//专家咨询
                // Each of the four list replies replaces only its own list, then rebuilds every
                // row in the fixed order consultations, activities, news, shares, each section
                // header followed by its latest items. Keeping the other lists means the final
                // rows are the same whatever order replies arrive in, and a null list leaves just
                // its header. Example: consultations hold 3 items while the others are still
                // empty, giving 4 headers plus 3 items, 7 rows.
                consultDynamicListVOList = FastJsonUtil.getListBean(object.toString(), "body", "consultList", ConsultDynamicListVO.class);
                // Adapter and allList are both cleared first; without that the rows from the
                // previous reply would stay and be appended again.
                adapter.clear();
                allList.clear();
                allList.add(new ConsultDynamicTypeVO());
                if (consultDynamicListVOList != null) {
                    allList.addAll(consultDynamicListVOList);
                }
                allList.add(new HotActivityTypeVO());
                if (activityVOList != null) {
                    allList.addAll(activityVOList);
                }
                allList.add(new ServiceInfoTypeVO());
                if (agriculturalList != null) {
                    allList.addAll(agriculturalList);
                }
                allList.add(new HomeShareTypeVO());
                if (shareVOList != null) {
                    allList.addAll(shareVOList);
                }
                adapter.addAll(allList);
            }
            break;
            // Same rebuild as for consultations, after replacing the activity list.
            case MSG.MSG_SEARCH_ACTIVITY_SUCCESS:{//活动
                activityVOList = FastJsonUtil.getListBean(object.toString(), "body", "subjectActivities", ActivityListVO.class);
                adapter.clear();
                allList.clear();
                allList.add(new ConsultDynamicTypeVO());
                if (consultDynamicListVOList != null) {
                    allList.addAll(consultDynamicListVOList);
                }
                allList.add(new HotActivityTypeVO());
                if (activityVOList != null) {
                    allList.addAll(activityVOList);
                }
                allList.add(new ServiceInfoTypeVO());
                if (agriculturalList != null) {
                    allList.addAll(agriculturalList);
                }
                allList.add(new HomeShareTypeVO());
                if (shareVOList != null) {
                    allList.addAll(shareVOList);
                }
                adapter.addAll(allList);
            }
            break;
            // Same rebuild, after replacing the news list.
            case MSG.MSG_GET_INFOMATION_LIST_BY_TYPE_SUCCESS:{//农业资讯
                agriculturalList = FastJsonUtil.getListBean(object.toString(), "body", "agriList", FarmingInfoListVO.class);
                adapter.clear();
                allList.clear();
                allList.add(new ConsultDynamicTypeVO());
                if (consultDynamicListVOList != null) {
                    allList.addAll(consultDynamicListVOList);
                }
                allList.add(new HotActivityTypeVO());
                if (activityVOList != null) {
                    allList.addAll(activityVOList);
                }
                allList.add(new ServiceInfoTypeVO());
                if (agriculturalList != null) {
                    allList.addAll(agriculturalList);
                }
                allList.add(new HomeShareTypeVO());
                if (shareVOList != null) {
                    allList.addAll(shareVOList);
                }
                adapter.addAll(allList);
            }
            break;
            // Same rebuild, after replacing the shared-farm list.
            case MSG.MSG_SHARE_FARM_LIST_SUCCESS:{//共享
                shareVOList = FastJsonUtil.getListBean(object.toString(), "body", "shareList", ShareFarmListVO.class);
                adapter.clear();
                allList.clear();
                allList.add(new ConsultDynamicTypeVO());
                if (consultDynamicListVOList != null) {
                    allList.addAll(consultDynamicListVOList);
                }
                allList.add(new HotActivityTypeVO());
                if (activityVOList != null) {
                    allList.addAll(activityVOList);
                }
                allList.add(new ServiceInfoTypeVO());
                if (agriculturalList != null) {
                    allList.addAll(agriculturalList);
                }
                allList.add(new HomeShareTypeVO());
                if (shareVOList != null) {
                    allList.addAll(shareVOList);
                }
                adapter.addAll(allList);
            }
            break;
        }
    }

    /**
     * 初始化banner的图片和文字内容集合
     * 添加Banner 加载/删除 页面信息，清除现有页面中全部Banner, 重新添加传入的Banner页面信息
     *
     * @param response
     */
    private void initBanner(String response) {
        // Parses the banner list and hands image URLs and titles to the banner in the same order,
        // so a page's position indexes bannerVOList in onBannerItemClick.
        List<String> imagesList = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        bannerVOList = FastJsonUtil.getListBean(response, "list", BannerVO.class);
        // With no list the banner keeps its current pages, while bannerVOList is now null, so
        // onBannerItemClick ignores taps until a list arrives.
        if (null == bannerVOList) {
            return;
        }
        imagesList.clear();
        titles.clear();
        for (int i = 0; i < bannerVOList.size(); i++) {
            imagesList.add(JointImageUrl.middleImageUrl(bannerVOList.get(i).getImg()));
            titles.add(bannerVOList.get(i).getTitle());
        }
        // Setting this fragment as adapter makes fillBannerItem load each URL; pages then turn
        // automatically every 5 seconds (5 * 1000 ms).
        banner.setAdapter(this);
        banner.setAutoPlayInterval(5 * 1000);
        banner.setData(imagesList, titles);
    }

    /**
     * Shows the industry entry and its divider only when the district name contains "太白"; an empty
     * district hides both.
     */
    public void showPlant(String district) {
        if (!StringUtil.isStrEmpty(district)) {
            if (district.contains("太白")) {
                rlIndustry.setVisibility(View.VISIBLE);
                viewIndustryt.setVisibility(View.VISIBLE);
            } else {
                rlIndustry.setVisibility(View.GONE);
                viewIndustryt.setVisibility(View.GONE);
            }
        } else {
            rlIndustry.setVisibility(View.GONE);
            viewIndustryt.setVisibility(View.GONE);
        }
    }

    /**
     * 轮播
     */
    private void initBanner() {
        // Fills the banner with four bundled drawables instead of server data and shows the first
        // page.
        banner.setAdapter(this);
        banner.setData(
                R.drawable.banner1,
                R.drawable.banner2,
                R.drawable.banner3,
                R.drawable.banner4);
        banner.setCurrentItem(0);
    }

    @Override
    public void rightOnClick() {
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onClick(View v) {
        // Routes every header click by view id; ids not listed here do nothing.
        switch (v.getId()) {

            case R.id.iv_lottery:
                gotoLottery();
                break;
            case R.id.hot_activity: //热门活动
                GotoUtil.gotoActivity(getActivity(), ActivityListActivity.class);
                break;
            case R.id.layout_information:
                GotoUtil.gotoActivity(getActivity(), FarmingInformationActivity.class);
                break;
            case R.id.head_tv_location: //定位
                // A new address picker is built on each tap; choosing an address updates label,
                // industry menu, saved location and weather, then closes the picker.
                BottomDialog bottomDialog = new BottomDialog(getActivity());
                bottomDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(Province province, City city, County county, Street street) {
                        // Province is read without a null check; city and county may be null and
                        // are then treated as empty.
                        String provinceCode = province.province_code;
                        String cityCode = "";
                        if (city != null) {
                            cityCode = city.city_code;
                        }
                        // With a county the industry entry follows showPlant; without one the
                        // entry is hidden directly.
                        if (county != null) {
                            showPlant(county.county_name);
                        } else {
                            rlIndustry.setVisibility(View.GONE);
                        }
                        // 直辖市等显示省级名称
                        if (provinceCode.equals("110000") ||
                                provinceCode.equals("120000") ||
                                provinceCode.equals("310000") ||
                                provinceCode.equals("500000") ||
                                (provinceCode.equals("460000") && cityCode.equals("469000"))) {
                            // For the listed province codes, and for the one province and city
                            // code pair, the label is province plus county name; all others use
                            // city plus county. Example: outside those codes, with city null and
                            // county present, the label is just the county name.
                            tvLocation.setText(String.format("%s%s", province.province_name, county == null ? "" : county.county_name));
                        } else {
                            tvLocation.setText(String.format("%s%s", city == null ? "" : city.city_name, county == null ? "" : county.county_name));
                        }
                        // Street is saved as empty because the picker has none; saveUserLocation
                        // is then called with the handler only, and weather is refreshed only when
                        // a city was chosen.
                        LocationXML.setProvince(getActivity(), province.province_name);
                        // As in the label code above, a missing city is stored as empty.
                        LocationXML.setCity(getActivity(), city == null ? "" : city.city_name);
                        if (county != null) {
                            LocationXML.setDistrict(getActivity(), StringUtil.isStrEmpty(county.county_name) ? "" : county.county_name);
                        } else {
                            LocationXML.setDistrict(getActivity(), "");
                        }
                        LocationXML.setStreet(getActivity(), "");
                        BusinessAccount.saveUserLocation(getActivity(), mHandler);
                        if (city != null) {
                            BusinessAccount.getCityWeather(getActivity(), city.city_name, mHandler);
                        }
                        bottomDialog.dismiss();
                    }
                });
                bottomDialog.show();
                break;
            case R.id.head_iv_msg: /* 消息 */
                // The message entry needs login; opening the list also resets the icon to its read
                // image, which MSG_HOT_NEWS_SUCCESS or setMsgRed may have set to unread.
                if (!Utils.isLogin(getActivity())) {
                    GotoUtil.gotoActivity(getActivity(), LoginGuideActivity.class);
                } else {
                    GotoUtil.gotoActivity(getActivity(), NoticeListActivity.class);
                    ivMsg.setImageResource(R.drawable.icon_home_notice_false);
                }
                break;
            case R.id.headview_home_page_tv_expert_consultation: /* 专家咨询 */
                noLoginToSkip(ExpertConsultationActivity.class);
                break;
            case R.id.headview_home_page_tv_fast_ask: /* 专家快问 */
                if (!Utils.isLogin(getActivity())) { //判断是否登录
                    GotoUtil.gotoActivity(getActivity(), LoginGuideActivity.class);
                } else {
                    GotoUtil.gotoActivity(getActivity(), ConsultIssueV2Activity.class, "multi", "");
                }
                break;
            case R.id.headview_home_page_tv_my_expert: /* 我的专家 */
                // Both targets go through noLoginToSkip; the saved value "true" picks
                // OperateExpertListActivity, anything else MyExpertActivity.
                if (!"true".equals(UserXML.getIsHaveMyExpert(getActivity()))) {
                    noLoginToSkip(MyExpertActivity.class);
                } else {
                    noLoginToSkip(OperateExpertListActivity.class);
                }
                break;
            case R.id.headview_home_page_tv_technologies: /* 技术大全 */
                GotoUtil.gotoActivity(getActivity(), TechnologiesListActivity.class);
                break;
            case R.id.rl_industry: /* 产业*/
                // For a logged-in user, farm operation is saved as "0" and the plot count is
                // requested; handleMessage then picks the screen when
                // MSG_GET_PLAN_COUNT_BY_USER_SUCCESS arrives.
                if ("1".equals(UserXML.getLoginStatus(getActivity()))) {    //是否登录
                    AdminXML.setFarmOperation(getActivity(), "0");
                    BusinessPlan.getPlanCountByUser(getActivity(), mHandler);
                } else {
                    GotoUtil.gotoActivity(getActivity(), LoginGuideActivity.class);
                }
                break;
            case R.id.rl_video:/**  视频  **/
                GotoUtil.gotoActivity(getActivity(), TechnologyTrainingVideoListActivityV2.class);
                break;
            case R.id.rl_price: /* 行情 */
                noLoginToSkip(RealTimePriceTabV2Activity.class);
                break;
            case R.id.rl_talents: /* 人才 */
                noLoginToSkip(PersonnelServiceListActivity.class);
                break;
            case R.id.rl_interview: /* 专访 */
                GotoUtil.gotoActivity(getActivity(), FamousInterviewActivity.class);
                break;
            case R.id.rl_management: /* 管理 */
                GotoUtil.gotoActivity(getActivity(), ManagementListActivity.class);
                break;
            case R.id.tv_jsdq: /* 技术大全 */
                GotoUtil.gotoActivity(getActivity(), TechnologiesListActivity.class);
                break;
            case R.id.tv_zthd: /* 热门活动*/
                GotoUtil.gotoActivity(getActivity(), ActivityListActivity.class);
                break;
            case R.id.tv_nyzx: /* 农业资讯*/
                GotoUtil.gotoActivity(getActivity(), FarmingInformationActivity.class);
                break;
            case R.id.tv_gxsn: /* 共享农业*/
                GotoUtil.gotoActivity(getActivity(), ShareFarmListActivity.class);
                break;
            case R.id.rl_farm_video: //农业视频
                if (!Utils.isLogin(getActivity())) {
                    GotoUtil.gotoActivity(getActivity(), LoginGuideActivity.class);
                } else {
                    // The flag saved under MSG_S_0 in handleMessage; when it is "1" the network
                    // check below is skipped.
                    String isSelectType = UserXML.getVal(getActivity(), "isSelectType", "");
                    if ("1".equals(isSelectType)) {  /** 已经选择视频类型 */
                        GotoUtil.gotoActivity(getActivity(), VideoListActivity.class);
                    } else { /** 没有选择 */
                        // Asks the server whether this user already chose video hobbies, sending
                        // the user id; the reply comes back to mHandler as MSG_S_0 on success or
                        // MSG_F_0 on failure.
                        HttpParams params = new HttpParams();
                        params.put("userAccId", UserXML.getUserId(getActivity()));
                        String path = "https://ags.example/agsrv/agrivideoInfo/getUserIsSelectVideoHobbies";
                        OkHttpUtil.post(getActivity(), path, "请稍等...", params, mHandler, MSG_S_0, MSG_F_0);
                    }
                }
                break;
            case R.id.rl_farm_train: //农业培训
                if (!Utils.isLogin(getActivity())) {
                    GotoUtil.gotoActivity(getActivity(), LoginGuideActivity.class);
                } else {
                    GotoUtil.gotoActivity(getActivity(), TrainIndexActivity.class);
                }
                break;
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Sends six independent requests: news, hot activities, shared farms, banner,
        // consultations and management permission. Replies may come in any order; callBack's full
        // rebuild makes the final rows the same either way, and the spinner stops at the first
        // reply.
        getServiceData(); /** 农业资讯数据 */
        getHotActivity();/* 热门活动（培训活动）*/
        BusinessShareFarm.shareList(getActivity(), 1, 3, "", "", mHandler); /* 共享农业 */
        BusinessAccount.bannerInfo(getActivity(), mHandler); /* 轮播图 */
        BusinessConsultDynamic.queryConsultList(getActivity(), 1, 3, mHandler); /* 专家咨询 */
        BusinessAccount.checkUserPermission(getActivity(), mHandler); /* 任务权限 */
    }

    /**
     * 活动列表
     */
    private void getHotActivity() {
        BusinessActivity.searchActivity(getActivity(), "", "1", "", 1, 2, mHandler);
    }

    private void getTechnologies() {
        BusinessTechnologies.technologyList(getActivity(), 1, 4, "", "", "", "", mHandler);
    }


    /**
     * 到底部
     */
    @Override
    public void onLoadMore() {
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 点击的banner位置
     *
     * @param banner
     * @param itemView
     * @param model
     * @param position
     */
    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
        // position is the banner page index, which follows bannerVOList order from initBanner; the
        // type field chooses the screen, and addressid, where used, is passed as the extra. Types
        // without a case, such as 4 or anything above 20, do nothing.
        if (bannerVOList != null && bannerVOList.size() > 0) {
            // The map is only filled for the talent types 7 and 8, where it carries bannerId and
            // the job type.
            Map<String, String> map = new HashMap<>();
            switch (bannerVOList.get(position).getType()) {
                case 1: /** 产品 */
                    GotoUtil.gotoActivity(getActivity(), ProductDetailActivity.class, "productId", bannerVOList.get(position).getAddressid());
                    break;
                case 2: /** 农业服务 */
                    GotoUtil.gotoActivity(getActivity(), AgriculturalServiceDetailActivity.class, "bannerId", bannerVOList.get(position).getAddressid());
                    break;
                case 3: /** 专家 */
                    GotoUtil.gotoActivity(getActivity(), ExpertsDetailActivity.class, "id", bannerVOList.get(position).getAddressid());
                    break;
                case 5: /** 培训 */
                    GotoUtil.gotoActivity(getActivity(), AgriculturalTrainingDetailsActivity.class, "JPush_attention", bannerVOList.get(position).getAddressid());
                    break;
                case 6: /** 名家访谈 */
                    GotoUtil.gotoActivity(getActivity(), InterviewDetailActivity.class, "bannerId", bannerVOList.get(position).getAddressid());
                    break;
                case 7: /** 人才--招聘 */
                    map.put("bannerId", bannerVOList.get(position).getAddressid());
                    map.put("type", "0"); //0招聘，1求职
                    GotoUtil.gotoActivity(getActivity(), TalentsDetailsActivity.class, "map", map);
                    break;
                case 8:/** 人才--求职 */
                    map.put("bannerId", bannerVOList.get(position).getAddressid());
                    map.put("type", "1"); //0招聘，1求职
                    GotoUtil.gotoActivity(getActivity(), TalentsDetailsActivity.class, "map", map);
                    break;
                case 9:/*行情*/
                    GotoUtil.gotoActivity(getActivity(), RealTimePriceTabActivity.class);
                    break;
                case 10:/** 农资 */
                    GotoUtil.gotoActivity(getActivity(), ProductListActivity.class);
                    break;
                case 11:  /** 农流 */
                    GotoUtil.gotoActivity(getActivity(), AgriculturalServiceListActivity.class);
                    break;
                case 12:  /*  专家咨询 */
                    GotoUtil.gotoActivity(getActivity(), ExpertConsultationActivity.class);
                    break;
                case 13:  /*  培训视频 */
                    GotoUtil.gotoActivity(getActivity(), TechnologyTrainingVideoListActivityV2.class);
                    break;
                case 14:  /*  培训信息 */
                    GotoUtil.gotoActivity(getActivity(), TrainInfoListActivity.class);
                    break;
                case 15:  /*  名家访谈 */
                    GotoUtil.gotoActivity(getActivity(), FamousInterviewActivity.class);
                    break;
                case 16:  /*  专访 */
                    GotoUtil.gotoActivity(getActivity(), FamousInterviewActivity.class);
                    break;
                case 17:  /*  招聘 */
                    GotoUtil.gotoActivity(getActivity(), PersonnelServiceListActivity.class);
                    break;
                case 18:  /*  求职 */
                    GotoUtil.gotoActivity(getActivity(), PersonnelServiceListActivity.class);
                    break;
                case 19: /*平台webview分享 */
                    GotoUtil.gotoActivity(getActivity(), WebViewBannerShareActivity.class, "bannerVO", bannerVOList.get(position));
                    break;
                case 20: /*   首页---专家快问*/
                    // Of all banner types only 20 checks login, through noLoginToSkip.
                    noLoginToSkip(ConsultIssueV2Activity.class);
                    break;
            }
        }
    }

    /**
     * 轮播展示
     *
     * @param banner
     * @param itemView
     * @param model
     * @param position
     */
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // Loads the page's URL into its view, centre-cropped; the default background shows while
        // loading and on failure, and no fade is used.
        Glide.with(itemView.getContext())
                .load(model)
                .placeholder(R.drawable.bg_default)
                .error(R.drawable.bg_default)
                .dontAnimate()
                .centerCrop()
                .into(itemView);
    }

    /**
     * Login status "1" means logged in; otherwise the login guide opens in place of the requested
     * screen.
     */
    private void noLoginToSkip(Class ActivityClz) { /*  是否已经登录 */
        if ("1".equals(UserXML.getLoginStatus(getActivity()))) {
            GotoUtil.gotoActivity(getActivity(), ActivityClz);
        } else {
            GotoUtil.gotoActivity(getActivity(), LoginGuideActivity.class);
        }
    }

    /**
     * Lets other code mark unread messages without a fragment reference; does nothing before
     * initMember has run.
     */
    public static void setMsgRed() {
        if (ivMsg != null) {
            ivMsg.setImageResource(R.drawable.icon_home_notice_ture);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds homePageRecyclerView and ivLottery from the view the base class
        // returns, so those two fields are only set after this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls both bound fields; handleMessage relies on the null recycler view to
        // ignore late replies.
        ButterKnife.unbind(this);
    }

    public void gotoLottery() {
        GotoUtil.gotoActivity(getActivity(), IntegralLotteryActivity.class);
    }

    /* 新 */
    private View viewManagement;
    /**
     * Divider shown and hidden together with the industry entry by showPlant.
     */
    private View viewIndustryt;

}
