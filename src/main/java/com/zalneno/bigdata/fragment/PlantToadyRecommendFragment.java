/*
 * Shows today's planting recommendation for one plan: the farm task, scrolling tips, recommended
 * experts, a service hotline and a weather forecast. initMember reads planId from the arguments
 * and requests the data with mHandler as the reply target. On success, callBack parses the JSON
 * into fields, fills the views and then requests weather for the region, whose reply reaches the
 * same handler. onViewClicked uses the fields that callBack stored, and returning from an activity
 * with RESULT_OK or calling updatePlanId repeats the request. The view fields are bound in
 * onCreateView and set to null in onDestroyView.
 */
package com.zalneno.bigdata.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.ExpertsDetailActivity;
import com.zalneno.bigdata.activity.old.PlantExpertListActivity;
import com.zalneno.bigdata.activity.old.PlantProductionDetailActivity;
import com.zalneno.bigdata.activity.old.StandardProductionDetailActivity;
import com.zalneno.bigdata.activity.old.TechnologyTrainingVideoDetailNewActivity;
import com.zalneno.bigdata.activity.old.WebViewActivity;
import com.zalneno.bigdata.api.BusinessPlan;
import com.zalneno.bigdata.base.BaseV4Fragment;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ExpertNewVO;
import com.zalneno.bigdata.entity.PlanProductVO;
import com.zalneno.bigdata.entity.PlanVoSimpleVO;
import com.zalneno.bigdata.entity.ProductStandardVO;
import com.zalneno.bigdata.entity.WeatherVO;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.SharedPreferencesUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.widget.VerticalTextview;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 种植中 今日推荐
 */
public class PlantToadyRecommendFragment extends BaseV4Fragment {

    // views are bound by PlantToadyRecommendFragment$$ViewBinder
    TextView tvDate;
    TextView tvTodayFarming;
    TextView tvContent;
    RecyclerView recyclerView1;
    TextView tvCity;
    TextView tvTemperature;
    TextView tvWind;
    TextView tvWeather;
    TextView productDetailTvMessage;
    RecyclerView recyclerView2;
    SimpleDraweeView sdvWeather;
    TextView tvDetail;
    TextView tvVideo;
    VerticalTextview tvTips;
    LinearLayout layoutTips;
    TextView tvTipsNull;
    TextView tvTel;
    RelativeLayout layoutTel;

    /**
     * The adapter and expertList start out as the same list object; callBack later passes its
     * freshly parsed list to setData, so the field and the adapter's rows stay in the same order.
     */
    private ExpertRecyclerAdapter expertRecyclerAdapter;
    private List<ExpertNewVO> expertList = new ArrayList<>();
    private WeatherRecyclerAdapter weatherRecyclerAdapter;
    /**
     * Holds the parsed seven-day forecast. It starts out as the weather adapter's own list and is
     * replaced each time a weather reply arrives.
     */
    private List<WeatherVO> voList = new ArrayList<>();
    private List<ProductStandardVO.StandardMsgListBean> standardMsgList;
    /**
     * A single map that every tip click reuses, so each click overwrites the title and url keys
     * before opening the web page.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * These start as empty strings so that comparisons made before the first reply arrive see a
     * plan that is not completed and has no standard id.
     */
    private String productStandardId = "";
    private String planId = "";
    private String operationCompleted = "";
    /**
     * Stays null until a reply contains farmOperation; setView and the detail and video clicks all
     * check for that first.
     */
    private PlanProductVO.FarmOperationBean farmOperation;

    @Override
    public View setRootView() {
        return inflate(R.layout.fragment_toady_recommend);
    }


    @Override
    public void initMember() {

        // The request goes out before the lists and adapters below are set up, so this method
        // relies on mHandler already existing and on the reply only reaching callBack after
        // initMember returns.
        planId=getArguments().getString("planId");
        BusinessPlan.todayRecommend(getActivity(), planId, mHandler);
        //专家推荐
        recyclerView1.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView1.setHasFixedSize(true);
        recyclerView1.setNestedScrollingEnabled(false);
        // Each list is prevented from taking focus and from running its own nested scrolling, so
        // it behaves as part of the surrounding page.
        recyclerView1.setFocusable(false);
        //农事天气
        recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView2.setFocusable(false);

        tvDate.setText(DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD));

        // Each adapter is built around the list object held in its field, so the two share
        // contents until setData swaps in a new list.
        expertRecyclerAdapter = new ExpertRecyclerAdapter(expertList);
        recyclerView1.setAdapter(expertRecyclerAdapter);
        weatherRecyclerAdapter = new WeatherRecyclerAdapter(voList);
        recyclerView2.setAdapter(weatherRecyclerAdapter);

    }

    @Override
    public void addListener() {
        // The position is the row index at the time of binding, and it looks up expertList, the
        // same list the adapter shows after setData. The chosen ExpertNewVO goes to the detail
        // screen under the key ExpertVO, inside a map passed as "map".
        expertRecyclerAdapter.setOnItemClickListener(new ExpertRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Map<String, Object> map = new HashMap<>();
                map.put("ExpertVO", expertList.get(position));
                GotoUtil.gotoActivity(getActivity(), ExpertsDetailActivity.class, "map", map);

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any child activity that finishes with RESULT_OK causes a full reload. That includes the
        // farm task detail screen opened with request code 97.
        if (resultCode == Activity.RESULT_OK) {
            BusinessPlan.todayRecommend(getActivity(), planId, mHandler);
        }
    }

    @Override
    public void setHandler() {
        // One handler serves all three replies: recommendation success, recommendation failure and
        // the weather forecast.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Replies that arrive after the host activity is gone or is finishing are dropped,
                // so no view is updated for a screen that is closing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                switch (msg.what) {
                    case MSG.MSG_TODAY_RECOMMEND_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_TODAY_RECOMMEND_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_GET_CITY_7DAYS_WEATHER_SUCCESS:
                        // The weather adapter receives the new list first; the first entry then
                        // fills the header. For example, templow 12, temphigh 20 and weather
                        // "sunny" show "12~20 ℃" and are saved under curWeather as "12~20℃ sunny".
                        voList = FastJsonUtil.getListBean(msg.obj.toString(),
                                "cityWeatherSimList", WeatherVO.class);
                        weatherRecyclerAdapter.setData(voList);
                        if (voList != null && voList.size() > 0) {
                            tvCity.setText(voList.get(0).getCity());
                            tvTemperature.setText(voList.get(0).getTemplow() + "~" + voList.get(0).getTemphigh() + " ℃");
                            tvWeather.setText(voList.get(0).getWeather() + "");
                            SharedPreferencesUtil.setValue(getActivity(), "User", "curWeather", voList.get(0).getTemplow() + "~" + voList.get(0).getTemphigh() + "℃ " + voList.get(0).getWeather());
                            // The image path loses its first character before being appended to
                            // the base URL. The weather icon is only made visible when there is a
                            // path, and an empty or missing list hides it and clears the three
                            // header texts.
                            if (!StringUtil.isStrEmpty(voList.get(0).getImg())) {
                                sdvWeather.setVisibility(View.VISIBLE);
                                FrescoUtil.showImageForURL("https://weather.example/" + voList.get(0).getImg().substring(1, voList.get(0).getImg().length()), sdvWeather);
                            }
                        } else {
                            tvCity.setText("");
                            tvTemperature.setText("");
                            tvWeather.setText("");
                            sdvWeather.setVisibility(View.INVISIBLE);
                        }

                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object value) {
        // This cast assumes the host is StandardProductionDetailActivity. The host's top bar is
        // only updated when planVo parses, using its free flag and the days of validity left.
        PlanVoSimpleVO planVo = FastJsonUtil.getBean(value.toString(), "planVo", PlanVoSimpleVO.class);
        StandardProductionDetailActivity activity = (StandardProductionDetailActivity) getActivity();
        if (planVo != null) {
            activity.setTopView(planVo.getIsFree(), planVo.getLeaveValidDay());
        }
        // Every field is re-parsed from the same JSON on each reply, so a later reply replaces the
        // values from an earlier one.
        expertList = FastJsonUtil.getListBean(value.toString(), "expertInfos", ExpertNewVO.class);
        standardMsgList = FastJsonUtil.getListBean(value.toString(), "standardMsgList", ProductStandardVO.StandardMsgListBean.class);
        farmOperation = FastJsonUtil.getBean(value.toString(), "farmOperation", PlanProductVO.FarmOperationBean.class);
        productStandardId = FastJsonUtil.getString(value.toString(), "productStandardId");
        operationCompleted = FastJsonUtil.getString(value.toString(), "operationCompleted");
        //客服电话
        String consultationHotline = FastJsonUtil.getString(value.toString(), "consultationHotline");
        //标准种植费用类型
        String productStandardfeeType = FastJsonUtil.getString(value.toString(), "productStandardfeeType");
        // The hotline row is shown only when the fee type equals "1"; otherwise it is hidden and
        // the number in tvTel is left unchanged.
        if ("1".equals(productStandardfeeType)) {
            tvTel.setText(consultationHotline);
            layoutTel.setVisibility(View.VISIBLE);
        } else {
            layoutTel.setVisibility(View.GONE);
        }
        // The standard id is also saved in the User preferences, so other screens can read the
        // latest value.
        SharedPreferencesUtil.setValue(getActivity(), "User", "productStandardId", productStandardId);

        expertRecyclerAdapter.setData(expertList);
        // When a reply has no farmOperation, setView is skipped entirely, so the task text and
        // tips from an earlier reply stay on screen.
        if (farmOperation != null)
            setView();

        String provinceName = FastJsonUtil.getString(value.toString(), "provinceName");
        String cityName = FastJsonUtil.getString(value.toString(), "cityName");
        FastJsonUtil.getString(value.toString(), "countyName");
        // The forecast is looked up by city name unless that name is empty or equals the literal
        // checked here; in those cases the province name is used. The reply arrives later as
        // MSG_GET_CITY_7DAYS_WEATHER_SUCCESS.
        if (!StringUtil.isStrEmpty(cityName) && !cityName.equals("县"))
            BusinessPlan.getCityWeatherList(getActivity(), cityName, mHandler);
        else
            BusinessPlan.getCityWeatherList(getActivity(), provinceName, mHandler);

    }

    private void setView() {
        // A plan is treated as finished only when operationCompleted is exactly "1". In that case
        // fixed finished texts are shown and the detail and video entries are hidden.
        if (!operationCompleted.equals("1")) {
            tvDetail.setVisibility(View.VISIBLE);
            // Each task field only replaces the text on screen when it is not empty, and the video
            // link only ever makes tvVideo visible, never hides it.
            if (!StringUtil.isStrEmpty(farmOperation.getFarmName()))
                tvTodayFarming.setText(farmOperation.getFarmName());
            if (!StringUtil.isStrEmpty(farmOperation.getOperInstr()))
                tvContent.setText(farmOperation.getOperInstr());
            if (!StringUtil.isStrEmpty(farmOperation.getVidAddress()))
                tvVideo.setVisibility(View.VISIBLE);
        } else {
            tvTodayFarming.setText("已完成");
            tvContent.setText("您的作物标准种植已结束，可以出售啦。");
            tvDetail.setVisibility(View.INVISIBLE);
            tvVideo.setVisibility(View.GONE);
        }

        final ArrayList<String> titleList = new ArrayList<>();
        // With at least one tip, the ticker is cleared, filled with the tip titles in list order
        // and started; with none, it is hidden and the empty-state text is shown.
        if (standardMsgList != null && standardMsgList.size() > 0) {
            // Old child views are removed first because callBack can run several times, and each
            // run rebuilds the ticker.
            tvTips.removeAllViews();
            tvTips.removeAllViewsInLayout();
            tvTips.setVisibility(View.VISIBLE);
            tvTipsNull.setVisibility(View.GONE);
            for (int i = 0; i < standardMsgList.size(); i++) {
                titleList.add(standardMsgList.get(i).getTitle());
            }
            tvTips.setTextList(titleList);
            tvTips.setText(12, 0, getContext().getResources().getColor(R.color.colorWhite));
            tvTips.setTextStillTime(3000);//停留时长
            tvTips.setAnimTime(300);//动画滚动时长
            // A tapped tip is looked up by its index in standardMsgList, and its title and url are
            // passed to WebViewActivity through the shared map.
            tvTips.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    map.put("title", standardMsgList.get(position).getTitle());
                    map.put("url", standardMsgList.get(position).getUrl());
                    GotoUtil.gotoActivity((Activity) getContext(), WebViewActivity.class, "map", map);
                }
            });
            // Scrolling starts only after the text list, the timings and the click listener have
            // all been set.
            tvTips.startAutoScroll();
        } else {
            tvTips.setVisibility(View.GONE);
            tvTipsNull.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void rightOnClick() {

    }

    /**
     * An inner, non-static class, so each instance is tied to an instance of the fragment.
     */
    public class WeatherRecyclerAdapter extends RecyclerView.Adapter<WeatherRecyclerAdapter.ViewHolder> {
        private List<WeatherVO> list;

        public WeatherRecyclerAdapter(List<WeatherVO> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_plan_weather, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
            // A row with no image path keeps whatever image its recycled view showed before.
            // Otherwise the path loses its first character, the same way as the header icon.
            if (!StringUtil.isStrEmpty(list.get(position).getImg()))
                FrescoUtil.showImageForURL("https://weather.example/" + list.get(position).getImg().substring(1, list.get(position).getImg().length()), viewHolder.sdv);
            // The low and high temperatures are shown with the same "low~high ℃" format as the
            // header.
            viewHolder.tvT.setText(list.get(position).getTemplow() + "~" + list.get(position).getTemphigh() + " ℃");
            viewHolder.tvWeather.setText(list.get(position).getWeather() + "");
            viewHolder.tvDate.setText(list.get(position).getOneDay() + "");
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * The current list is emptied first and then replaced by the one passed in. With null, the
         * adapter keeps its now empty old list and shows no rows. Because the old list is cleared
         * in place, any caller still holding it sees it emptied too.
         */
        public void setData(List<WeatherVO> list) {
            this.list.clear();
            if (list != null) {
                this.list = list;
            }
            this.notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            SimpleDraweeView sdv;
            TextView tvDate, tvWeather, tvT;

            ViewHolder(View convertView) {
                super(convertView);
                tvDate = (TextView) convertView.findViewById(R.id.tv_date);
                tvWeather = (TextView) convertView.findViewById(R.id.tv_weather);
                tvT = (TextView) convertView.findViewById(R.id.tv_t);
                sdv = (SimpleDraweeView) convertView.findViewById(R.id.sdv_weather);
            }
        }
    }

    /**
     * 推荐专家adapter
     */
    public static class ExpertRecyclerAdapter extends RecyclerView.Adapter<ExpertRecyclerAdapter.ViewHolder> {

        private List<ExpertNewVO> list;
        private OnItemClickListener mOnItemClickListener;

        public ExpertRecyclerAdapter(List<ExpertNewVO> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_experts_detail, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
            // A null photo or name is replaced by an empty string before it reaches the image
            // loader or the text view.
            FrescoUtil.showImageSmall((list.get(position).getPhoto() != null ? list.get(position).getPhoto() : ""), viewHolder.ivImage);
            viewHolder.tvExpertName.setText((list.get(position).getExpertName() != null ? list.get(position).getExpertName() : ""));
            // A row only gets a click handler if a listener was set before the row was bound. The
            // handler captures the position at bind time.
            if (mOnItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(position);
                    }
                });
            }
            // The title view is hidden whenever an expert has no title object.
            if (list.get(position).getExpertTitle() != null)
                viewHolder.title.setText(list.get(position).getExpertTitle().getTitle());
            else
                viewHolder.title.setVisibility(View.GONE);
            // Each expert area becomes one line of the form "type-direction", ending in a newline;
            // two areas give "A-B\nC-D\n". When the area list is null, the text is left as it was.
            if (list.get(position).getExpertAreas() != null) {
                StringBuilder s = new StringBuilder();
                for (int i = 0; i < list.get(position).getExpertAreas().size(); i++) {
                    s.append(list.get(position).getExpertAreas().get(i).getExpertAreaType().getName());
                    s.append("-");
                    s.append(list.get(position).getExpertAreas().get(i).getExpertAreaDirection().getName());
                    s.append("\n");
                }
                viewHolder.tvExpertArea.setText(s.toString());
            }
            viewHolder.barScore.setStar(list.get(position).getScore());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Works the same way as the weather adapter's setData: it clears the old list, adopts a
         * non-null new one and redraws.
         */
        public void setData(List<ExpertNewVO> list) {
            this.list.clear();
            if (list != null) {
                this.list = list;
            }
            this.notifyDataSetChanged();
        }


        class ViewHolder extends RecyclerView.ViewHolder {
            SimpleDraweeView ivImage;
            TextView tvExpertName;
            TextView title;
            TextView tvExpertArea;
            RatingBar barScore;

            ViewHolder(View convertView) {
                super(convertView);
                ivImage = (SimpleDraweeView) convertView.findViewById(R.id.item_iv_expert_iv_avatar);
                tvExpertName = (TextView) convertView.findViewById(R.id.item_expert_list_tv_name);
                title = (TextView) convertView.findViewById(R.id.item_expert_list_tv_titles);
                tvExpertArea = (TextView) convertView.findViewById(R.id.item_expert_list_tv_area);
                barScore = (RatingBar) convertView.findViewById(R.id.item_expert_list_bar_score);

            }
        }

        /**
         * Must be called before rows are bound, because onBindViewHolder only attaches click
         * handlers when a listener is already present.
         */
        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        public interface OnItemClickListener {
            void onItemClick(int position);
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the root view; binding happens right after, so the view fields
        // are set before initMember runs on them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the base teardown, so no bound view may be used after this
        // point.
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_detail:
                // Opens the task detail only for a plan that is not finished and has a farm
                // operation. It first stamps the operation with this plan's ids and the operation
                // flag, and uses request code 97 so a RESULT_OK return reloads the data.
                if(!operationCompleted.equals("1")&&farmOperation!=null){
                    farmOperation.setPlanId(planId);
                    farmOperation.setProductStandardId(productStandardId);
                    farmOperation.setOperation(true);
                    Intent intent = new Intent(getActivity(), PlantProductionDetailActivity.class);
                    intent.putExtra("vo", farmOperation);
                    startActivityForResult(intent, 97);
                }
                break;
            case R.id.layout_more:
                // The expert list can only be opened once a reply has supplied a non-empty
                // standard id.
                if (!StringUtil.isStrEmpty(productStandardId))
                    GotoUtil.gotoActivity(getActivity(), PlantExpertListActivity.class, "productStandardId", productStandardId);
                break;
            case R.id.tv_tel:
                // Dials whatever number is currently shown in tvTel, which callBack only fills
                // when the fee type is "1".
                Utils.callPhone(getContext(),tvTel.getText().toString());
                break;
            case R.id.tv_video:
                if (farmOperation != null)
                    GotoUtil.gotoActivity(getActivity(), TechnologyTrainingVideoDetailNewActivity.class, "path", farmOperation.getVidAddress());
                break;
        }
    }

    /**
     * Switches the fragment to another plan and reloads. The reply goes through mHandler and
     * callBack just as the first load does.
     */
    public void updatePlanId(String planId) {
        this.planId=planId;
        BusinessPlan.todayRecommend(getActivity(), planId, mHandler);
    }
}
