/*
 * Builds the home screen: a header with a banner and ten shortcut buttons, above one recycler list
 * with three sections for agricultural services, trainings and hot technology answers. initMember
 * wires the header and adapter and then calls onRefresh, which fires three independent requests
 * whose replies come back through mHandler. The handler records msg.what in msgWhat and passes the
 * payload to callBack. callBack uses that code to parse the JSON into one of three cached lists,
 * then rebuilds the whole adapter content from all three. Taps on rows, header buttons and banner
 * pages open other activities, and some of them first pass a login check.
 */
package com.zalneno.bigdata.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.AgriculturalServiceDetailActivity;
import com.zalneno.bigdata.activity.old.AgriculturalServiceListActivity;
import com.zalneno.bigdata.activity.old.AgriculturalTrainingDetailsActivity;
import com.zalneno.bigdata.activity.old.AnswerListActivity;
import com.zalneno.bigdata.activity.old.CoinPresentListActivity;
import com.zalneno.bigdata.activity.old.ExpertsListActivity;
import com.zalneno.bigdata.activity.old.FamousInterviewActivity;
import com.zalneno.bigdata.activity.old.LoginGuideActivity;
import com.zalneno.bigdata.activity.old.PersonnelServiceListActivity;
import com.zalneno.bigdata.activity.old.PestDiagnosisActivity;
import com.zalneno.bigdata.activity.old.ProductListActivity;
import com.zalneno.bigdata.activity.old.RealTimePriceTabV2Activity;
import com.zalneno.bigdata.activity.old.TechnologyListActivity;
import com.zalneno.bigdata.activity.old.TechnologyTrainingVideoListActivityV2;
import com.zalneno.bigdata.activity.old.TrainInfoListActivity;
import com.zalneno.bigdata.adapter.HomePageRecyclerAdapter;
import com.zalneno.bigdata.api.BusinessAgricultural;
import com.zalneno.bigdata.api.BusinessTechnology;
import com.zalneno.bigdata.api.BusinessTraining;
import com.zalneno.bigdata.base.BaseV4Fragment;
import com.zalneno.bigdata.constant.Constant;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.BannerVO;
import com.zalneno.bigdata.entity.HotAnswerTypeVO;
import com.zalneno.bigdata.entity.ServiceInfoTypeVO;
import com.zalneno.bigdata.entity.ServiceInfoVO;
import com.zalneno.bigdata.entity.TechnologyVO;
import com.zalneno.bigdata.entity.TrainTypeVO;
import com.zalneno.bigdata.entity.TrainVO;
import com.zalneno.bigdata.interfaces.IRecyclerType;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.JointImageUrl;
import com.zalneno.bigdata.xml.UserXML;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainHomePageFragment extends BaseV4Fragment implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView, String> {

    /**
     * Assigned by MainHomePageFragment$$ViewBinder and set back to null on unbind; initMember
     * dereferences it, so binding must already have happened.
     */
    EasyRecyclerView homePageRecyclerView;

    /**
     * Inflated once with no parent and handed to the adapter as its single header row.
     */
    private View headView;
    private HomePageRecyclerAdapter adapter;
    /**
     * Last Message.what seen by the handler; callBack takes only the payload, so this field must
     * be written before callBack is called or the reply would be parsed under the wrong branch.
     */
    private int msgWhat;

    /**
     * Scratch list cleared and refilled on every successful reply; its order defines the section
     * layout shown in the list.
     */
    private List<IRecyclerType> allList = new ArrayList();
    /**
     * Cached section data, kept between replies so that each rebuild can include sections fetched
     * earlier; a failed parse stores null here and that section then shows only its title row.
     */
    private List<TrainVO> trainList = new ArrayList();
    private List<ServiceInfoVO> agriculturalList = new ArrayList();
    private List<TechnologyVO> technologyVOList = new ArrayList();

    private String productId = "";

    @Override
    public View setRootView() {
        return inflate(R.layout.fragment_home_page);
    }

    @Override
    public void initMember() {
        // The header's subviews are looked up once here because the same view instance is reused
        // for every header bind.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_headview_home_page, null);
        banner = headView.findViewById(R.id.headview_home_page_banner);
        tvExpertConsultation = headView.findViewById(R.id.headview_home_page_tv_expert_consultation);//专家咨询
        tvAgriculturalForum = headView.findViewById(R.id.headview_home_page_tv_agricultural_forum);//农技视频论坛
        tvPrice = headView.findViewById(R.id.headview_home_page_tv_price);//实时价格
        tvTechnology = headView.findViewById(R.id.headview_home_page_tv_technology);//实用技术
        tvPestDiagnosis = headView.findViewById(R.id.headview_home_page_tv_pest_diagnosis);//病虫害诊断
        tvFamousInterview = headView.findViewById(R.id.headview_home_page_tv_famous);//明星访谈
        tvTalents = headView.findViewById(R.id.headview_home_page_tv_talents);//人才服务
        tvTrain = headView.findViewById(R.id.headview_home_page_tv_train);//农技培训
        tvStore = headView.findViewById(R.id.headview_home_page_tv_store);//积分商城
        tvService = headView.findViewById(R.id.headview_home_page_tv_service);//农事服务

        // Order matters: the adapter must exist before addHeader, and addListener later
        // dereferences adapter and these TextViews, so it relies on initMember having run first.
        homePageRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HomePageRecyclerAdapter(getActivity());
        homePageRecyclerView.setAdapter(adapter);
        // Returns the same headView instance each time, so the banner and button state survive
        // header re-creation; onBindView is empty because nothing in the header depends on list
        // data.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return headView;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });

        // The banner adapter is set before any data arrives; onRefresh then starts the first load
        // along the same path as a pull-to-refresh.
        initBanner();
        onRefresh();
    }

    public void getSerViceData() {
        // Passes mHandler so the reply is delivered to handleMessage; on
        // MSG_GET_AGRICULTURAL_SERVICE_LIST_SUCCESS, callBack parses body.serviceInfos.
        BusinessAgricultural.getAgriculturalList(getActivity(), "", "", "", String.valueOf(1), String.valueOf(4), mHandler);
    }

    public void getTrainData() {
        // Like the other two requests, passes mHandler so the reply is delivered to handleMessage
        // rather than returned here.
        BusinessTraining.getTrainingByKeywords(getActivity(), "", String.valueOf(1), String.valueOf(4), mHandler);
    }

    public void getTechnology() {
        // On MSG_TECHNOLOGY_LIST_SUCCESS, callBack fills technologyVOList from body.answers.
        BusinessTechnology.getTechnologyList(getActivity(), "", String.valueOf(1), String.valueOf(3), mHandler);
    }

    @Override
    public void addListener() {
        // Pull-to-refresh calls onRefresh, which requests all three sections again.
        homePageRecyclerView.setRefreshListener(this);
        // resumeMore is called both when the error view appears and when it is tapped.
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

                // Dispatches on the row's type(). Section title rows open list screens, while item
                // rows are cast to their concrete class and passed to a detail screen under a
                // named extra.
                int nType = ((IRecyclerType) adapter.getItem(position)).type();
                if (nType == Constant.ITEM_TYPE_SERVICE_TYPE) {
                    // service info title
                    GotoUtil.gotoActivity(getActivity(), AgriculturalServiceListActivity.class);
                } else if (nType == Constant.ITEM_TYPE_SERVICE_LIST) {
                    // service info item
                    ServiceInfoVO serviceInfoVO = (ServiceInfoVO) adapter.getItem(position);
                    GotoUtil.gotoActivity(getActivity(), AgriculturalServiceDetailActivity.class, false, "toServiceDetails", serviceInfoVO);
                } else if (nType == Constant.ITEM_TYPE_TRAIN_TYPE) {
                    // train info title
                    GotoUtil.gotoActivity(getActivity(), TrainInfoListActivity.class);
                } else if (nType == Constant.ITEM_TYPE_TRAIN_LIST) {
                    // train info item
                    TrainVO trainVO = (TrainVO) adapter.getItem(position);
                    GotoUtil.gotoActivity(getActivity(), AgriculturalTrainingDetailsActivity.class, false, "toTrainDetails", trainVO);
                } else if (nType == Constant.ITEM_TYPE_HOT_ANSWER_TYPE) {
                    // hot technology title
                    GotoUtil.gotoActivity(getActivity(), TechnologyListActivity.class);
                } else if (nType == Constant.ITEM_TYPE_HOT_ANSWER_LIST) {
                    // hot technology item
                    GotoUtil.gotoActivity(getActivity(), AnswerListActivity.class, "TechnologyVO", adapter.getItem(position));
                }
            }
        });

        // All ten header buttons share onClick, which dispatches on view id.
        tvExpertConsultation.setOnClickListener(this);
        tvAgriculturalForum.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
        tvTechnology.setOnClickListener(this);
        tvPestDiagnosis.setOnClickListener(this);
        tvFamousInterview.setOnClickListener(this);
        tvTalents.setOnClickListener(this);
        tvTrain.setOnClickListener(this);
        tvStore.setOnClickListener(this);
        tvService.setOnClickListener(this);
        // Banner page taps go to onBannerItemClick.
        banner.setDelegate(this);
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Saved first, before the null check below, so callBack can tell which request
                // replied.
                msgWhat = msg.what;
                // After unbind the binder nulls this view, so replies that arrive then are
                // dropped, though msgWhat is still updated.
                if (null == homePageRecyclerView) {
                    return;
                }
                // Any reply stops the spinner, so it stops at the first of the three refresh
                // replies to arrive, not the last.
                if (homePageRecyclerView.getSwipeToRefresh().isRefreshing()) {
                    homePageRecyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_GET_AGRICULTURAL_SERVICE_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;

                    case MSG.MSG_GET_AGRICULTURAL_SERVICE_LIST_FIELD:
                        showToast(msg.obj.toString());
                    case 100153:
                        callBack(msg.obj);
                        break;

                    case 100154:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_TECHNOLOGY_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;


                    // Banner replies go straight to initBanner(String) rather than through
                    // callBack.
                    case MSG.MSG_BANNER_INFO_SUCCESS:
                        initBanner(msg.obj.toString());
                        break;
                    case MSG.MSG_BANNER_INFO_FIELD:
                        showToast(msg.obj.toString());
                        break;

                    case MSG.MSG_TECHNOLOGY_LIST_FIELD:
                        showToast(msg.obj.toString());
                        break;
                }
            }

        };
    }

    @Override
    public void callBack(Object object) {
        // Each success branch replaces one cached list and then rebuilds the full list from all
        // three, so replies can arrive in any order and the sections still appear as services,
        // trainings, answers. Example: a services reply with 4 items arriving first gives 3 title
        // rows + 4 = 7 rows. Once 4 trainings and 3 answers have also arrived, the list has 3 + 11
        // = 14 rows.
        switch (msgWhat) {
            case MSG.MSG_GET_AGRICULTURAL_SERVICE_LIST_SUCCESS:
                // If getListBean returns null, the null checks below leave this section as just
                // its title row, and the null stays cached until the next successful reply for it.
                agriculturalList = FastJsonUtil.getListBean(object.toString(), "body", "serviceInfos", ServiceInfoVO.class);
                // Both the adapter and allList are cleared before refilling, so rows never
                // accumulate across replies.
                adapter.clear();
                allList.clear();
                allList.add(new ServiceInfoTypeVO());
                if (null != agriculturalList) {
                    allList.addAll(agriculturalList);
                }
                allList.add(new TrainTypeVO());
                if (null != trainList) {
                    allList.addAll(trainList);
                }
                allList.add(new HotAnswerTypeVO());
                if (null != technologyVOList) {
                    allList.addAll(technologyVOList);
                }
                adapter.addAll(allList);
                break;

            case 100153:
                // Same rebuild as above; only the list replaced differs, here trainList from
                // body.agriTrainings.
                trainList = FastJsonUtil.getListBean(object.toString(), "body", "agriTrainings", TrainVO.class);
                adapter.clear();
                allList.clear();
                allList.add(new ServiceInfoTypeVO());
                if (null != agriculturalList) {
                    allList.addAll(agriculturalList);
                }

                allList.add(new TrainTypeVO());
                if (null != trainList) {
                    allList.addAll(trainList);
                }
                allList.add(new HotAnswerTypeVO());
                if (null != technologyVOList) {
                    allList.addAll(technologyVOList);
                }
                adapter.addAll(allList);
                break;

            case MSG.MSG_TECHNOLOGY_LIST_SUCCESS:
                // Same rebuild again, this time replacing technologyVOList from body.answers.
                technologyVOList = FastJsonUtil.getListBean(object.toString(), "body", "answers", TechnologyVO.class);
                adapter.clear();
                allList.clear();
                allList.add(new ServiceInfoTypeVO());
                if (null != agriculturalList) {
                    allList.addAll(agriculturalList);
                }

                allList.add(new TrainTypeVO());
                if (null != trainList) {
                    allList.addAll(trainList);
                }
                allList.add(new HotAnswerTypeVO());
                if (null != technologyVOList) {
                    allList.addAll(technologyVOList);
                }
                adapter.addAll(allList);
                break;
        }

    }

    /**
     * Header banner; its pages come from initBanner(String) and taps on them go to
     * onBannerItemClick.
     */
    BGABanner banner;

    /**
     * 首页头部相关
     */
    TextView tvExpertConsultation; //专家咨询
    TextView tvAgriculturalForum;//农技视频论坛
    TextView tvPrice;//实时价格
    TextView tvTechnology;//实用技术
    TextView tvPestDiagnosis;//病虫害诊断
    TextView tvFamousInterview;//明星访谈
    TextView tvTalents;//人才服务
    TextView tvTrain;//农技培训
    TextView tvStore;//积分商城
    TextView tvService;//农事服务

    /**
     * Parsed banner entries, replaced on each banner reply.
     */
    private List<BannerVO> bannerVOList = new ArrayList<>();

    /**
     * 初始化轮播图
     */
    private void initBanner(String jsonString) {
        // Builds two parallel lists holding the image URL and title at the same index for each
        // BannerVO, and setData pairs them by position. A null parse returns before setData,
        // leaving the banner's current pages unchanged.
        List<String> list = new ArrayList<String>();
        List<String> listTitle = new ArrayList<String>();
        // Reads the array under the top-level key list.
        bannerVOList = FastJsonUtil.getListBean(jsonString, "list", BannerVO.class);
        if (null == bannerVOList) {
            return;
        }
        for (int i = 0; i < bannerVOList.size(); i++) {
            String url = JointImageUrl.middleImageUrl(bannerVOList.get(i).getImg());
            list.add(url);
            listTitle.add(bannerVOList.get(i).getTitle());
        }
        banner.setData(list, listTitle);
    }

    private void initBanner() {
        // Registers this fragment as the banner's adapter, so the banner calls fillBannerItem for
        // each page.
        banner.setAdapter(this);

    }


    @Override
    public void rightOnClick() {

    }

    @Override
    public void onClick(View v) {
        // Four targets (experts, video forum, prices, talents) go through noLoginToSkip; the other
        // six open directly.
        switch (v.getId()) {
            case R.id.headview_home_page_tv_expert_consultation://专家咨询
                noLoginToSkip(ExpertsListActivity.class);
                break;
            case R.id.headview_home_page_tv_agricultural_forum://农技视频论坛
                noLoginToSkip(TechnologyTrainingVideoListActivityV2.class);
                break;
            case R.id.headview_home_page_tv_price://实时价格
                noLoginToSkip(RealTimePriceTabV2Activity.class);
                break;
            case R.id.headview_home_page_tv_technology://实用技术
                GotoUtil.gotoActivity(getActivity(), TechnologyListActivity.class);
                break;
            case R.id.headview_home_page_tv_pest_diagnosis://病虫害诊断
                GotoUtil.gotoActivity(getActivity(), PestDiagnosisActivity.class);
                break;
            case R.id.headview_home_page_tv_famous://明星访谈
                GotoUtil.gotoActivity(getActivity(), FamousInterviewActivity.class);
                break;
            case R.id.headview_home_page_tv_talents://人才服务
                noLoginToSkip(PersonnelServiceListActivity.class);
                break;
            case R.id.headview_home_page_tv_train://农技培训
                GotoUtil.gotoActivity(getActivity(), TrainInfoListActivity.class);
                break;
            case R.id.headview_home_page_tv_store://积分商城
                GotoUtil.gotoActivity(getActivity(), ProductListActivity.class);
                break;
            case R.id.headview_home_page_tv_service://农事服务
                GotoUtil.gotoActivity(getActivity(), AgriculturalServiceListActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Service, training and hot-technology data are requested here.
        getSerViceData();
        getTrainData();
        getTechnology();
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

    /**
     * 轮播图事件
     */
    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
        // Dispatch uses only the page index, not the model, so the first three pages have fixed
        // targets whatever the banner data holds; taps on later pages do nothing.
        switch (position) {
            case 0:
                //跳转到人才服务
                noLoginToSkip(PersonnelServiceListActivity.class);
                break;
            case 1:
                //跳转到积分兑换
                GotoUtil.gotoActivity(getActivity(), CoinPresentListActivity.class);
                break;
            case 2:
                //跳转到专家咨询页面
                noLoginToSkip(ExpertsListActivity.class);
                break;
        }
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {

    }


    private void noLoginToSkip(Class ActivityClz) {
        // Only the exact string 1 counts as logged in; any other value, including null, opens
        // LoginGuideActivity instead of the requested screen.
        String loginStatus = UserXML.getLoginStatus(getActivity());
        if ("1".equals(loginStatus)) {
            GotoUtil.gotoActivity(getActivity(), ActivityClz);

        } else {
            GotoUtil.gotoActivity(getActivity(), LoginGuideActivity.class);
        }
    }
}
