/*
 * Drives the home screen: a recycler list whose header holds a banner, location and weather labels
 * and shortcut tiles, followed by three sections of fetched content. Network calls and the
 * location listener post results to mHandler, which stores msg.what in msgWhat and then routes
 * most responses to callBack, so msgWhat must be set before callBack reads it. Each list response
 * replaces its own list field and rebuilds the whole adapter content from all three, so sections
 * keep a fixed order whatever order responses arrive in. The chosen location is persisted through
 * LocationXML and read back to label the header, gate the industry tile and pick the weather city.
 * initMember starts the first refresh and location lookup, and onDestroy stops location updates.
 */
package com.zalneno.bigdata.fragment;

import android.Manifest;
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
import com.apkfuns.logutils.LogUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.bumptech.glide.Glide;
import com.zalneno.bigdata.R;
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
import com.zalneno.bigdata.activity.old.IntegralLotteryActivity;
import com.zalneno.bigdata.activity.old.InterviewDetailActivity;
import com.zalneno.bigdata.activity.old.LoginActivity;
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
import com.zalneno.bigdata.api.BusinessAgricultural;
import com.zalneno.bigdata.api.BusinessConsultDynamic;
import com.zalneno.bigdata.api.BusinessPlan;
import com.zalneno.bigdata.api.BusinessTechnologies;
import com.zalneno.bigdata.api.BusinessTechnology;
import com.zalneno.bigdata.api.BusinessTraining;
import com.zalneno.bigdata.base.BaseApplication;
import com.zalneno.bigdata.base.BaseV4Fragment;
import com.zalneno.bigdata.constant.Constant;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.BannerVO;
import com.zalneno.bigdata.entity.ConsultDynamicListVO;
import com.zalneno.bigdata.entity.ConsultDynamicTypeVO;
import com.zalneno.bigdata.entity.ServiceInfoTypeVO;
import com.zalneno.bigdata.entity.ServiceInfoVO;
import com.zalneno.bigdata.entity.TechnologiesTypeVO;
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
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.xml.LocationXML;
import com.zalneno.bigdata.xml.UserXML;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.ruffian.library.RTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own listener for pull-to-refresh, load-more, header clicks, banner clicks and banner
 * item filling, so each of those callbacks below is reached through this instance.
 */
public class MainHomePageV2Fragment extends BaseV4Fragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView, String> {

    /**
     * Header banner whose pages come from bannerVOList in initBanner(String) and are drawn by
     * fillBannerItem.
     */
    BGABanner banner;
    private View headView;
    TextView tvLocation;
    /**
     * Static so setMsgRed can change the notice icon without a fragment reference; it holds the
     * header view of whichever instance ran initMember most recently.
     */
    public static ImageView ivMsg;
    private LinearLayout llActivity;
    /**
     * Assigned by the ButterKnife binder, not found in the header; unbind sets it to null, which
     * the handler checks before touching any view.
     */
    EasyRecyclerView homePageRecyclerView;
    private RelativeLayout rlMyExpert, rlExpertConsultation, rlExpertFastAsk,
            rlIndustry, rlVideo, rlPrice, rlTalents, rlInterview;
    ImageView ivLottery;
    private HomePageRecyclerAdapter adapter;
    /**
     * Flattened rows handed to the adapter: a section header object followed by that section's
     * items, three times over; rebuilt from scratch on each list response.
     */
    private List<IRecyclerType> allList = new ArrayList<>();
    private List<TrainVO> trainList = new ArrayList<>();
    /**
     * agriculturalList, technologiesVOList and consultDynamicListVOList keep the last parsed rows
     * of each section between responses, so a rebuild triggered by one section still shows the
     * others; each may become null when parsing fails, which the rebuild tolerates.
     */
    private List<ServiceInfoVO> agriculturalList = new ArrayList<>();
    private List<TechnologyVO> technologyVOList = new ArrayList<>();
    private List<TechnologiesVO> technologiesVOList = new ArrayList<>();
    private List<ConsultDynamicListVO> consultDynamicListVOList = new ArrayList<>();
    /**
     * Code of the message being handled; the handler writes it just before calling callBack, which
     * switches on it instead of taking the code as an argument.
     */
    private int msgWhat;
    private String productId = "";
    /**
     * Parsed banner records in the same order as the banner pages, so onBannerItemClick can index
     * it with the clicked position.
     */
    private List<BannerVO> bannerVOList = new ArrayList<>();
    RTextView tvTechnologies, tvVariety, tvHarm, tvAgricultural;
    /**
     * Request code for the batch permission request; onRequestPermissionsResult matches it to
     * restart location.
     */
    private final int SDK_PERMISSION_REQUEST = 127;
    /**
     * Message code mListener uses when posting a location fix; both the handler switch and
     * callBack have a case for it.
     */
    private final int LBS_SUCCESS = 128;
    private final int LOCATION_REQUEST_CODE = 129;
    private String permissionInfo;
    private LocationService locationService;
    private BDLocation mLocation;
    /**
     * Gates whether callBack acts on a location fix; initialised to true.
     */
    private boolean isFromLocation = true;
    /**
     * Last parsed weather; while it is null, location results and the null-fix path request
     * weather, and once set the silent location path skips that request.
     */
    private WeatherVO weatherVO = null;
    private SimpleDraweeView sdvWeather;
    private TextView tvTemperature, tvWeather;

    @Override
    public View setRootView() {
        // This layout holds the recycler view that the binder looks up.
        return inflate(R.layout.fragment_home_page);
    }

    @Override
    public void initMember() {
        // Login status is stored as a string and only "1" counts as logged in here; unread notices
        // are requested only then, passing the stored message time.
        if ("1".equals(UserXML.getLoginStatus(getActivity()))) {
            BusinessAccount.hotNews(getActivity(), UserXML.getMsgTime(getActivity()), mHandler);
        }
        // The header is inflated with no parent and handed to the adapter as a header item, so its
        // child views are looked up here once rather than through the binder.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_headview_home_page_v2, null);
        banner = (BGABanner) headView.findViewById(R.id.headview_home_page_banner);
        llActivity = (LinearLayout) headView.findViewById(R.id.hot_activity);
        tvLocation = (TextView) headView.findViewById(R.id.head_tv_location);
        ivMsg = (ImageView) headView.findViewById(R.id.head_iv_msg);
        rlMyExpert = (RelativeLayout) headView.findViewById(R.id.headview_home_page_tv_my_expert);
        rlExpertConsultation = (RelativeLayout) headView.findViewById(R.id.headview_home_page_tv_expert_consultation);
        rlExpertFastAsk = (RelativeLayout) headView.findViewById(R.id.headview_home_page_tv_fast_ask);
        rlIndustry = (RelativeLayout) headView.findViewById(R.id.rl_industry);
        rlVideo = (RelativeLayout) headView.findViewById(R.id.rl_video);
        rlPrice = (RelativeLayout) headView.findViewById(R.id.rl_price);
        rlTalents = (RelativeLayout) headView.findViewById(R.id.rl_talents);
        rlInterview = (RelativeLayout) headView.findViewById(R.id.rl_interview);
        tvTechnologies = (RTextView) headView.findViewById(R.id.headview_home_page_tv_technologies);
        tvVariety = (RTextView) headView.findViewById(R.id.tv_variety);
        tvHarm = (RTextView) headView.findViewById(R.id.tv_harm);
        tvAgricultural = (RTextView) headView.findViewById(R.id.tv_agricultural);
        sdvWeather = headView.findViewById(R.id.head_iv_weather);
        tvTemperature = headView.findViewById(R.id.head_tv_temperature);
        tvWeather = headView.findViewById(R.id.head_tv_weather);
        // homePageRecyclerView must already be assigned by the binder, because it is used here
        // directly.
        homePageRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HomePageRecyclerAdapter(getActivity());
        homePageRecyclerView.setAdapter(adapter);
        // onCreateView returns the same inflated header every time, and onBindView is empty
        // because the header's contents are updated directly through the fields above.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return headView;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
        // The industry tile and location label start from the stored location; permissions are
        // then requested, content is fetched, and only afterwards is the live location lookup
        // started, whose result may overwrite both.
        showPlant(LocationXML.getDistrict(getActivity()));
        getPersimmions();
        onRefresh();
        // Stored city and district are joined with no separator, e.g. city "A" and district "B"
        // give "AB".
        tvLocation.setText(LocationXML.getCity(getActivity()) + LocationXML.getDistrict(getActivity()));
        // The location service is shared through the application object; mListener is registered
        // before start() so it receives the first fix.
        locationService = ((BaseApplication) getActivity().getApplication()).locationService;
        locationService.registerListener(mListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
        // Weather is fetched for the stored city at once only if one is stored; otherwise it waits
        // for a location result or a manual selection.
        if (!StringUtil.isStrEmpty(LocationXML.getCity(getActivity()))) {
            BusinessAccount.getCityWeather(getActivity(), LocationXML.getCity(getActivity()), mHandler);
        }
    }

    /**
     * Requests, in one batch, the location permissions not yet granted plus whichever storage and
     * phone-state permissions addPermission adds. Runs only on API 23 and above, where runtime
     * permissions exist; below that nothing is requested.
     */
    private void getPersimmions() {
        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = new ArrayList<>();
            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            // When addPermission returns true the permission was not added to the batch, and a
            // line is appended to permissionInfo.
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }

            // requestPermissions is skipped when nothing was added; initMember starts location
            // regardless of this request.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        }
    }

    /**
     * Adds permission to permissionsList only when it is not granted and no rationale should be
     * shown, returning false in that case. It returns true without adding both when the permission
     * is already granted and when a rationale should be shown. Example: an ungranted permission
     * with no rationale pending is added and yields false.
     */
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
     * 显示种植功能
     */
    public void showPlant(String city) {
        // Shows the industry tile only when the given name is non-empty and contains the fixed
        // substring below; an empty name hides it. Callers pass a district or county name here.
        if (!StringUtil.isStrEmpty(city)) {
            if (city.contains("太白")) {
                rlIndustry.setVisibility(View.VISIBLE);
            } else {
                rlIndustry.setVisibility(View.GONE);
            }
        } else {
            rlIndustry.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location updates when the fragment goes away and takes its listener off the shared
        // service.
        locationService.stop();
        locationService.unregisterListener(mListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For this request code location is restarted whatever the grant results are; other
        // request codes only reach the superclass.
        if (requestCode == SDK_PERMISSION_REQUEST) {
            //百度定位
            locationService.start();
        }
    }

    /**
     * Requests page 1 with 4 items of the service list with empty filters; the success response
     * fills the middle section through callBack.
     */
    public void getSerViceData() {
        BusinessAgricultural.getAgriculturalList(getActivity(), "", "", "", String.valueOf(1), String.valueOf(4), mHandler);
    }

    /**
     * Asks for page 1 with 4 training items and an empty keyword, reported through mHandler.
     */
    public void getTrainData() {
        BusinessTraining.getTrainingByKeywords(getActivity(), "", String.valueOf(1), String.valueOf(4), mHandler);
    }

    /**
     * Asks for page 1 with 3 items and an empty filter, reported through mHandler.
     */
    public void getTechnology() {
        BusinessTechnology.getTechnologyList(getActivity(), "", String.valueOf(1), String.valueOf(3), mHandler);
    }

    @Override
    public void addListener() {
        // Pull-to-refresh calls onRefresh here; the handler stops the spinner when any message
        // arrives.
        homePageRecyclerView.setRefreshListener(this);
        // Both showing and tapping the error view call resumeMore on the adapter.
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
                // Rows come from allList, so each implements IRecyclerType and its type() picks
                // the destination: section header rows open full list screens, item rows open a
                // detail screen with the clicked object as an extra.
                int type = ((IRecyclerType) adapter.getItem(position)).type();
                if (type == Constant.ITEM_TYPE_SERVICE_TYPE) {
                    GotoUtil.gotoActivity(getActivity(), AgriculturalServiceListActivity.class);
                } else if (type == Constant.ITEM_TYPE_SERVICE_LIST) {
                    // Service and training rows are cast to their concrete types before being
                    // passed under their keys.
                    ServiceInfoVO vo = (ServiceInfoVO) adapter.getItem(position);
                    GotoUtil.gotoActivity(getActivity(), AgriculturalServiceDetailActivity.class, false, "toServiceDetails", vo);
                } else if (type == Constant.ITEM_TYPE_TRAIN_TYPE) {
                    GotoUtil.gotoActivity(getActivity(), TrainInfoListActivity.class);
                } else if (type == Constant.ITEM_TYPE_TRAIN_LIST) {
                    TrainVO vo = (TrainVO) adapter.getItem(position);
                    GotoUtil.gotoActivity(getActivity(), AgriculturalTrainingDetailsActivity.class, false, "toTrainDetails", vo);
                } else if (type == Constant.ITEM_TYPE_HOT_ANSWER_TYPE) {
                    GotoUtil.gotoActivity(getActivity(), TechnologyListActivity.class);
                } else if (type == Constant.ITEM_TYPE_HOT_ANSWER_LIST) {
                    // Hot-answer and technologies rows pass the row object itself as the extra,
                    // without a cast here.
                    GotoUtil.gotoActivity(getActivity(), AnswerListActivity.class, "TechnologyVO", adapter.getItem(position));
                } else if (type == Constant.ITEM_TYPE_TECHNOLOGIES_TYPE) {
                    GotoUtil.gotoActivity(getActivity(), TechnologiesListActivity.class);
                } else if (type == Constant.ITEM_TYPE_TECHNOLOGIES_LIST) {
                    GotoUtil.gotoActivity(getActivity(), TechnologiesDetailActivity.class, "TechnologiesVO", adapter.getItem(position));
                } else if (type == Constant.ITEM_TYPE_CONSULT_TYPE) {
                    noLoginToSkip(ConsultDynamicListActivity.class);
                } else if (type == Constant.ITEM_TYPE_CONSULT_LIST) {
                    // Consult detail needs the stored login status to equal "1"; otherwise the
                    // login guide opens, as in noLoginToSkip but with an extra for the logged-in
                    // case.
                    if ("1".equals(UserXML.getLoginStatus(getActivity()))) {
                        //咨询动态详情
                        GotoUtil.gotoActivity(getActivity(), ConsultDynamicDetailActivity.class, "consultDynamicListVO", adapter.getItem(position));
                    } else {
                        GotoUtil.gotoActivity(getActivity(), LoginGuideActivity.class);
                    }
                }
            }
        });
        // Header controls route to onClick below, which switches on the view id.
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
        ivLottery.setOnClickListener(this);
        // Banner taps go to onBannerItemClick; the banner's adapter is set later, in initBanner.
        banner.setDelegate(this);
        llActivity.setOnClickListener(this);
    }

    @Override
    public void setHandler() {
        // Created without a Looper argument, so it runs on the thread that calls setHandler;
        // mListener relies on it to move location fixes into handleMessage.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Recorded before the switch because callBack reads msgWhat to learn which
                // response it was given.
                msgWhat = msg.what;
                // After onDestroyView the binder has cleared this field, so late responses are
                // dropped here instead of touching views that are gone.
                if (homePageRecyclerView == null)
                    return;
                // Any incoming message ends the pull-to-refresh spinner, whether or not it belongs
                // to a refresh.
                if (homePageRecyclerView.getSwipeToRefresh().isRefreshing()) {
                    homePageRecyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    // These cases only forward msg.obj to callBack; the parsing is chosen there by
                    // msgWhat.
                    case LBS_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_TECHNOLOGY_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_AGRICULTURAL_SERVICE_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_AGRICULTURAL_SERVICE_LIST_FIELD:
                    case 100153:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_BANNER_INFO_SUCCESS:
                        // Banner data is parsed by initBanner from the string form of msg.obj, not
                        // by callBack.
                        initBanner(msg.obj.toString());
                        break;
                    case MSG.MSG_TECHNOLOGIES_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_HOT_NEWS_SUCCESS:
                        // Lights the notice icon when the reported unread total is positive; e.g.
                        // "3" sets the highlighted icon, while "0" leaves the current icon as it
                        // is.
                        String totalNum = FastJsonUtil.getString(msg.obj.toString(), "totalNum");
                        if (Integer.parseInt(totalNum) > 0) {
                            ivMsg.setImageResource(R.drawable.icon_home_notice_ture);
                        }
                        break;
                    case MSG.MSG_QUERY_CONSULT_LIST_SUCCESS://咨询动态列表
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_SAVE_USER_LOCATION_SUCCESS:
                        // Upload success is only logged.
                        LogUtils.e("定位上传成功");
                        break;
                    case MSG.MSG_GET_CITY_WEATHER_SUCCESS:
                        setWeather(msg.obj.toString());
                        break;
                    case MSG.MSG_GET_PLAN_COUNT_BY_USER_SUCCESS:
                        // Reply to the industry tile tap: a count of 0 or less, e.g. "0", opens
                        // the product selection screen, while "2" opens the standard production
                        // screen; an empty count shows a failure toast.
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
                    case MSG.MSG_GET_PLAN_COUNT_BY_USER_FIELD:
                        // The failure text from msg.obj is shown as it is.
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    private void setWeather(String data) {
        // Parses the object under the cityWeatherSim key; when that yields null the labels keep
        // their old text but weatherVO becomes null, so later location results request weather
        // again.
        weatherVO = FastJsonUtil.getBean(data, "cityWeatherSim", WeatherVO.class);
        if (weatherVO != null) {
            if (!StringUtil.isStrEmpty(weatherVO.getImg())) {
                // The image path's first character is dropped before it is appended to the fixed
                // base URL, e.g. "/a.png" becomes the base plus "a.png".
                FrescoUtil.showImageForURL("https://images.example/" + weatherVO.getImg().substring(1, weatherVO.getImg().length()), sdvWeather);
            }
            // Shown as low~high with the degree sign, e.g. 3 and 12 give "3~12 ℃".
            tvTemperature.setText(weatherVO.getTemplow() + "~" + weatherVO.getTemphigh() + " ℃");
            // Concatenating with an empty string turns a null weather value into the text "null"
            // rather than passing null to setText.
            tvWeather.setText("" + weatherVO.getWeather());
        }
    }

    @Override
    public void callBack(Object object) {
        switch (msgWhat) {
            case LBS_SUCCESS:
                // The object is the BDLocation that mListener posted through the handler.
                mLocation = (BDLocation) object;
                if (isFromLocation) {
                    // A missing city is treated as a failed fix.
                    if (mLocation.getAddress().city != null) {
                        LogUtils.e(mLocation);
                        // Each fix with a city is uploaded before deciding whether to switch, so
                        // the server gets it even if the user later cancels.
                        BusinessAccount.saveUserLocation(getActivity(), mLocation.getAddress().province,
                                mLocation.getAddress().city,
                                mLocation.getAddress().district, mLocation.getAddress().street, mHandler);

                        // A stored city that differs from the fix asks the user first; the stored
                        // location and label stay as they are unless the positive button is
                        // tapped. With no stored city, or the same one, the fix is applied
                        // silently below.
                        if (!StringUtil.isStrEmpty(LocationXML.getCity(getActivity())) && !LocationXML.getCity(getActivity()).equals(mLocation.getAddress().city)) {
                            new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext())
                                    .title("提示")
                                    .content("您当前所在位置为" + mLocation.getAddress().city + "，是否切换到当前位置；若当前位置不是您的常住地址，请点击取消")
                                    .positiveText("切换")
                                    .negativeText("取消")
                                    .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {
                                            // Applies the fix: industry tile from its district,
                                            // label from city plus district, every stored location
                                            // part, and weather for the new city.
                                            showPlant(mLocation.getAddress().district);
                                            tvLocation.setText(mLocation.getAddress().city + mLocation.getAddress().district);

                                            LocationXML.setLocationAddress(getActivity(),
                                                    StringUtil.jointString(mLocation.getAddress().province,
                                                            mLocation.getAddress().city, mLocation.getAddress().district));
                                            LocationXML.setProvince(getActivity(), mLocation.getAddress().province);
                                            LocationXML.setCity(getActivity(), mLocation.getAddress().city);
                                            LocationXML.setDistrict(getActivity(), mLocation.getAddress().district);
                                            LocationXML.setStreet(getActivity(), mLocation.getAddress().street);

                                            BusinessAccount.getCityWeather(getActivity(), mLocation.getAddress().city, mHandler);

                                        }
                                    }).show();
                        } else {
                            // Silent apply of the fix; weather is requested only when none has
                            // been loaded yet.
                            showPlant(LocationXML.getDistrict(getActivity()));
                            tvLocation.setText(mLocation.getAddress().city + mLocation.getAddress().district);
                            LocationXML.setLocationAddress(getActivity(),
                                    StringUtil.jointString(mLocation.getAddress().province, mLocation.getAddress().city,
                                            mLocation.getAddress().district));
                            LocationXML.setProvince(getActivity(), mLocation.getAddress().province);
                            LocationXML.setCity(getActivity(), mLocation.getAddress().city);
                            LocationXML.setDistrict(getActivity(), mLocation.getAddress().district);
                            LocationXML.setStreet(getActivity(), mLocation.getAddress().street);
                            if (weatherVO == null) {
                                BusinessAccount.getCityWeather(getActivity(), LocationXML.getCity(getActivity()), mHandler);
                            }
                        }
                    } else {
                        // Failure path: the tile follows the stored district, the server is told
                        // the lookup failed, and the label shows the failure text.
                        showPlant(LocationXML.getDistrict(getActivity()));
                        BusinessAccount.saveUserLocationError(getActivity(), mHandler);
                        showToast("定位失败, 请选择地址");
                        tvLocation.setText("定位失败");
                    }
                }
                break;
            // Each list response parses its own section, then rebuilds allList in the same order,
            // technologies, services, consult, each with its header object even when its list is
            // null. Example: if only 4 technologies have arrived, the adapter gets 1+4+1+0+1 = 7
            // rows.
            case MSG.MSG_GET_AGRICULTURAL_SERVICE_LIST_SUCCESS:
                agriculturalList = FastJsonUtil.getListBean(object.toString(), "body", "serviceInfos", ServiceInfoVO.class);
                // Both allList and the adapter are cleared before refilling, so rows from the
                // previous build are not duplicated.
                allList.clear();
                adapter.clear();
                allList.add(new TechnologiesTypeVO());
                if (technologiesVOList != null) {
                    allList.addAll(technologiesVOList);
                }
                allList.add(new ServiceInfoTypeVO());
                if (agriculturalList != null) {
                    allList.addAll(agriculturalList);
                }
                allList.add(new ConsultDynamicTypeVO());
                if (consultDynamicListVOList != null) {
                    allList.addAll(consultDynamicListVOList);
                }
                // The adapter receives the whole rebuilt list in one call.
                adapter.addAll(allList);
                break;
            case MSG.MSG_TECHNOLOGIES_SUCCESS:
                // Replaces the technologies section from body.list; the other two sections are
                // re-added from their cached lists.
                technologiesVOList = FastJsonUtil.getListBean(object.toString(), "body", "list", TechnologiesVO.class);
                allList.clear();
                adapter.clear();
                allList.add(new TechnologiesTypeVO());
                if (technologiesVOList != null) {
                    allList.addAll(technologiesVOList);
                }
                allList.add(new ServiceInfoTypeVO());
                if (agriculturalList != null) {
                    allList.addAll(agriculturalList);
                }
                allList.add(new ConsultDynamicTypeVO());
                if (consultDynamicListVOList != null) {
                    allList.addAll(consultDynamicListVOList);
                }
                adapter.addAll(allList);
                break;
            case MSG.MSG_QUERY_CONSULT_LIST_SUCCESS:
                // Replaces the consult section from body.consultList; the other two sections are
                // re-added from their cached lists.
                consultDynamicListVOList = FastJsonUtil.getListBean(object.toString(), "body", "consultList", ConsultDynamicListVO.class);
                adapter.clear();
                allList.clear();
                allList.add(new TechnologiesTypeVO());
                if (technologiesVOList != null) {
                    allList.addAll(technologiesVOList);
                }
                allList.add(new ServiceInfoTypeVO());
                if (agriculturalList != null) {
                    allList.addAll(agriculturalList);
                }
                allList.add(new ConsultDynamicTypeVO());
                if (consultDynamicListVOList != null) {
                    allList.addAll(consultDynamicListVOList);
                }
                adapter.addAll(allList);
                break;
        }

    }

    /**
     * Builds parallel image URL and title lists from the banner records in order, so banner page i
     * matches bannerVOList index i. Returns without touching the banner when parsing yields null.
     */
    private void initBanner(String data) {
        List<String> images = new ArrayList<String>();
        List<String> title = new ArrayList<String>();
        // Banner records sit under the top-level list key of the response.
        bannerVOList = FastJsonUtil.getListBean(data, "list", BannerVO.class);
        if (null == bannerVOList) {
            return;
        }
        images.clear();
        title.clear();
        for (int i = 0; i < bannerVOList.size(); i++) {
            // Each image path goes through JointImageUrl.middleImageUrl; the resulting string is
            // the model later handed to fillBannerItem.
            images.add(JointImageUrl.middleImageUrl(bannerVOList.get(i).getImg()));
            title.add(bannerVOList.get(i).getTitle());
        }
        banner.setAdapter(this);
        // Auto-advances every 5000 ms, i.e. 5 seconds per page.
        banner.setAutoPlayInterval(5000);
        banner.setData(images, title);
    }

    /**
     * Fills the banner with four bundled drawables instead of server data and shows the first
     * page.
     */
    private void initBanner() {
        banner.setAdapter(this);
        banner.setData(R.drawable.banner1,
                R.drawable.banner2,
                R.drawable.banner3,
                R.drawable.banner4);
        banner.setCurrentItem(0);
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_tv_location://切换城市
                // Lets the user pick an address by hand; the selection replaces the stored
                // location, the label, the industry tile and, when a city is chosen, the weather.
                BottomDialog dialog = new BottomDialog(getActivity());
                dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(Province province, City city, County county, Street street) {
                        // Province is taken as non-null, while city and county may be null; a null
                        // city leaves cityCode empty.
                        String provinceCode = province.province_code;
                        String cityCode = "";
                        if (city != null) {
                            cityCode = city.city_code;
                        }
                        // A county name decides the industry tile; with no county the tile is
                        // hidden.
                        if (county != null) {
                            showPlant(county.county_name);
                        } else {
                            rlIndustry.setVisibility(View.GONE);
                        }
                        // For the four listed province codes, or the listed province and city code
                        // pair, the label is the province name plus county; for any other
                        // selection it is the city name plus county, and a missing city or county
                        // adds nothing.
                        if (provinceCode.equals("110000") || provinceCode.equals("120000") ||
                                provinceCode.equals("310000") || provinceCode.equals("500000") ||
                                (provinceCode.equals("460000") && cityCode.equals("469000"))) {
                            //直辖市没有选择市，显示在地区拼省
                            tvLocation.setText(String.format("%s%s", province.province_name, county == null ? "" : county.county_name));
                        } else {
                            tvLocation.setText(String.format("%s%s", city == null ? "" : city.city_name, county == null ? "" : county.county_name));
                        }

                        // District becomes empty when no county was chosen and street is always
                        // reset, so parts left from an earlier fix do not linger.
                        LocationXML.setProvince(getActivity(), province.province_name);
                        LocationXML.setCity(getActivity(), city == null ? "" : city.city_name);
                        if (county != null) {
                            LocationXML.setDistrict(getActivity(), StringUtil.isStrEmpty(county.county_name) ? "" : county.county_name);
                        } else {
                            LocationXML.setDistrict(getActivity(), "");
                        }
                        LocationXML.setStreet(getActivity(), "");
                        BusinessAccount.saveUserLocation(getActivity(), mHandler);
                        // Weather is refetched only when a city was chosen.
                        if (city != null) {
                            BusinessAccount.getCityWeather(getActivity(), city.city_name, mHandler);
                        }
                        // The dialog closes itself once the selection has been stored.
                        dialog.dismiss();
                    }

                });
                dialog.show();
                break;
            case R.id.head_iv_msg:
                // When not logged in, the login screen opens for a result with request code 1;
                // when logged in, the notice list opens and the icon switches back to the
                // no-unread image.
                if (!Utils.isLogin(getActivity())) {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1);
                } else {
                    GotoUtil.gotoActivity(getActivity(), NoticeListActivity.class);
                    ivMsg.setImageResource(R.drawable.icon_home_notice_false);
                }
                break;
            case R.id.headview_home_page_tv_my_expert: //我的专家
                // The stored flag must equal "true" to open the operate-expert list; any other
                // value opens the my-expert screen, and both go through the login check.
                if ("true".equals(UserXML.getIsHaveMyExpert(getActivity()))) {
                    noLoginToSkip(OperateExpertListActivity.class);
                } else {
                    noLoginToSkip(MyExpertActivity.class);
                }
                break;
            case R.id.headview_home_page_tv_expert_consultation://专家咨询
                noLoginToSkip(ExpertConsultationActivity.class);
                break;
            case R.id.headview_home_page_tv_fast_ask:
                if (!Utils.isLogin(getActivity())) {
                    // Same login gate as the notice icon; once logged in, the consult issue screen
                    // opens with the "multi" extra set to an empty string.
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1);
                } else {
                    GotoUtil.gotoActivity(getActivity(), ConsultIssueV2Activity.class, "multi", "");
                }
                break;
            case R.id.headview_home_page_tv_technologies://先进适用技术
                GotoUtil.gotoActivity(getActivity(), TechnologiesListActivity.class);
                break;
            case R.id.rl_video:
                GotoUtil.gotoActivity(getActivity(), TechnologyTrainingVideoListActivityV2.class);
                break;
            case R.id.rl_talents:
                // Talents, price and the other noLoginToSkip targets open only for a logged-in
                // user, otherwise the login guide opens.
                noLoginToSkip(PersonnelServiceListActivity.class);
                break;
            case R.id.rl_interview:
                GotoUtil.gotoActivity(getActivity(), FamousInterviewActivity.class);
                break;
            case R.id.iv_lottery:
                gotoLottery();
                break;
            case R.id.rl_price:
                noLoginToSkip(RealTimePriceTabV2Activity.class);
                break;
            case R.id.rl_industry:
                // The industry tile first asks the server for the user's plan count, and the
                // handler picks the next screen from that count.
                if ("1".equals(UserXML.getLoginStatus(getActivity()))) {
                    BusinessPlan.getPlanCountByUser(getActivity(), mHandler);
                } else {
                    GotoUtil.gotoActivity(getActivity(), LoginGuideActivity.class);
                }

                break;
            case R.id.hot_activity:
                GotoUtil.gotoActivity(getActivity(), ActivityListActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Starts all four home requests at once; their responses arrive independently through
        // mHandler, and the rebuild in callBack keeps the three list sections in order whatever
        // order they arrive in.
        getTechnologies();
        getSerViceData();
        BusinessAccount.bannerInfo(getActivity(), mHandler);
        // Consult list page 1 with 4 items.
        BusinessConsultDynamic.queryConsultList(getActivity(), 1, 4, mHandler);
    }

    private void getTechnologies() {
        // Page 1 with 4 items and all four filters empty.
        BusinessTechnologies.technologyList(getActivity(), 1, 4, "", "", "", "", mHandler);
    }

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


    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
        // Clicks are ignored until banner records exist; otherwise the record at the clicked
        // position picks the screen by its type, passing its addressid under a key that differs
        // per target.
        if (bannerVOList != null && bannerVOList.size() > 0) {
            // Only types 7 and 8 fill this map: both open the talents detail screen, with "type"
            // set to "0" or "1" to tell them apart.
            Map<String, String> map = new HashMap<String, String>();
            // Types with no case, such as 4, do nothing.
            switch (bannerVOList.get(position).getType()) {
                case 1://物联产品
                    GotoUtil.gotoActivity(getActivity(), ProductDetailActivity.class, "productId", bannerVOList.get(position).getAddressid());
                    break;
                case 2://服务产品(服务信息)
                    GotoUtil.gotoActivity(getActivity(), AgriculturalServiceDetailActivity.class, "bannerId", bannerVOList.get(position).getAddressid());
                    break;
                case 3://专家
                    GotoUtil.gotoActivity(getActivity(), ExpertsDetailActivity.class, "id", bannerVOList.get(position).getAddressid());
                    break;
                case 5://农业培训
                    GotoUtil.gotoActivity(getActivity(), AgriculturalTrainingDetailsActivity.class, "JPush_attention", bannerVOList.get(position).getAddressid());
                    break;
                case 6://专题访谈
                    GotoUtil.gotoActivity(getActivity(), InterviewDetailActivity.class, "bannerId", bannerVOList.get(position).getAddressid());
                    break;
                case 7://专家人才
                    map.put("bannerId", bannerVOList.get(position).getAddressid());
                    map.put("type", "0");
                    GotoUtil.gotoActivity(getActivity(), TalentsDetailsActivity.class, "map", map);
                    break;
                case 8://乡村人才
                    map.put("bannerId", bannerVOList.get(position).getAddressid());
                    map.put("type", "1");
                    GotoUtil.gotoActivity(getActivity(), TalentsDetailsActivity.class, "map", map);
                    break;
                case 9://实时行情
                    GotoUtil.gotoActivity(getActivity(), RealTimePriceTabActivity.class);
                    break;
                case 10://农资商城
                    GotoUtil.gotoActivity(getActivity(), ProductListActivity.class);
                    break;
                case 11://农事服务
                    GotoUtil.gotoActivity(getActivity(), AgriculturalServiceListActivity.class);
                    break;
                case 12://专家咨询
                    GotoUtil.gotoActivity(getActivity(), ExpertConsultationActivity.class);
                    break;
                case 13://农技视频
                    GotoUtil.gotoActivity(getActivity(), TechnologyTrainingVideoListActivityV2.class);
                    break;
                case 14://培训信息
                    GotoUtil.gotoActivity(getActivity(), TrainInfoListActivity.class);
                    break;
                case 15://名人访谈
                    GotoUtil.gotoActivity(getActivity(), FamousInterviewActivity.class);
                    break;
                case 16://入驻专家
                    GotoUtil.gotoActivity(getActivity(), FamousInterviewActivity.class);
                    break;
                case 17://服务支撑--专家人才
                    GotoUtil.gotoActivity(getActivity(), PersonnelServiceListActivity.class);
                    break;
                case 18://服务支撑--乡村人才
                    GotoUtil.gotoActivity(getActivity(), PersonnelServiceListActivity.class);
                    break;
                case 19://banner链接
                    // For the link type the whole record is passed, not just its addressid.
                    GotoUtil.gotoActivity(getActivity(), WebViewBannerShareActivity.class, "bannerVO", bannerVOList.get(position));
                    break;
                case 20://点击提问
                    // Asking a question goes through the login check.
                    noLoginToSkip(ConsultIssueV2Activity.class);
                    break;
            }
        }
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // model is the image URL built in initBanner; the default background shows while loading
        // and on error, and the image is center-cropped with no animation.
        Glide.with(itemView.getContext())
                .load(model)
                .placeholder(R.drawable.bg_default)
                .error(R.drawable.bg_default)
                .dontAnimate()
                .centerCrop()
                .into(itemView);
    }

    /**
     * Opens activityClz only when the stored login status is "1"; otherwise the login guide opens
     * instead.
     */
    private void noLoginToSkip(Class activityClz) {
        if ("1".equals(UserXML.getLoginStatus(getActivity()))) {
            GotoUtil.gotoActivity(getActivity(), activityClz);
        } else {
            GotoUtil.gotoActivity(getActivity(), LoginGuideActivity.class);
        }
    }

    /**
     * Lets other code mark unread notices; does nothing while no instance has set up the header.
     */
    public static void setMsgRed() {
        if (ivMsg != null) {
            ivMsg.setImageResource(R.drawable.icon_home_notice_ture);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Assigns homePageRecyclerView and ivLottery from the root view the superclass returns.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; the handler's null check relies on this.
        ButterKnife.unbind(this);
    }

    /**
     * 跳转到抽奖页面
     */
    public void gotoLottery() {
        // Also reached from the lottery image click in onClick.
        GotoUtil.gotoActivity(getActivity(), IntegralLotteryActivity.class);
    }


    /**
     * Receives fixes from the shared location service registered in initMember.
     */
    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // The first non-null fix stops further updates and is handed to mHandler as
            // LBS_SUCCESS, so callBack runs on the handler's thread.
            if (null != bdLocation) {
                locationService.stop();
                Message message = new Message();
                message.what = LBS_SUCCESS;
                message.obj = bdLocation;
                mHandler.sendMessage(message);
            } else {
                // A null fix reports the failure and, if no weather has been loaded yet, requests
                // weather for a fixed default city.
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

}
