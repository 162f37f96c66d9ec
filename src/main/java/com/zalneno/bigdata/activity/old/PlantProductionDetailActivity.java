/*
 * Shows the detail of one farm operation, passed in as the "vo" intent extra: a header with its
 * name, instructions, image banner, video link and shortcut entries, and below it a short list of
 * comments. initMember reads the extra, builds the adapter and header, then requests the first
 * comment page. The shared mHandler receives the asynchronous results of the comment list, comment
 * publishing, operation completion and click-reporting calls. Comment list results go through
 * callBack, which replaces the adapter's items. The ids copied from vo in initMember are reused by
 * the click listeners that addListener sets up.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.api.BusinessPlan;
import com.zalneno.bigdata.api.BusinessTechnologies;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.CommentVO;
import com.zalneno.bigdata.entity.PlanProductVO;
import com.zalneno.bigdata.entity.TechnologiesCommentVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.JointImageUrl;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.TechnologiesCommentHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlantProductionDetailActivity extends BaseActivity implements BGABanner.Adapter<ImageView, String> {

    /**
     * Bound by the generated ViewBinder in onCreate; the views in the header below are looked up
     * from the inflated header view instead.
     */
    EasyRecyclerView recyclerView;
    EditText etMsg;
    TextView tvSend;

    /**
     * Paging arguments for the comment list request; page stays 1 and limit stays 2 here, so each
     * load asks for the same first page of two comments.
     */
    private int page = 1;
    private int limit = 2;
    private String id;
    private List<TechnologiesCommentVO> voList = new ArrayList<>();
    /**
     * Comment category passed to both the list and publish requests; the more-comments entry
     * passes the same "4" literal in its CommentVO.
     */
    private String type = "4";
    private String productStandardId = "";
    private String planId = "";
    private String phId = "";
    private String phaseName = "";
    /**
     * Header view inflated once in initMember and handed back by the header ItemView.
     */
    private View view;

    TextView tvTitle, tvFinish, tvContent;
    LinearLayout layoutVideo, layoutMore, layoutFarm, layoutExpert, layoutAgriculture, layoutPest;
    BGABanner banner;
    /**
     * Raw-typed adapter holding TechnologiesCommentVO items plus the one header.
     */
    private RecyclerArrayAdapter adapter;
    private PlanProductVO.FarmOperationBean vo;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_plant_production_detail);
        setTitle("农事操作详情");
    }

    @Override
    public void initMember() {
        // Operation record supplied by the launching screen; without it the method returns before
        // the adapter, header and ids are set up.
        vo = (PlanProductVO.FarmOperationBean) getIntent().getSerializableExtra("vo");
        if (vo == null) return;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setSpaceDecoration(this, false, true, false));
        // Each list row uses TechnologiesCommentHolder whatever its viewType.
        recyclerView.setAdapter(adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TechnologiesCommentHolder(parent);
            }
        });
        id = vo.getId();
        planId = vo.getPlanId();
        phaseName = vo.getPhaseName();
        phId = vo.getPhId();
        productStandardId = vo.getProductStandardId();
        // Inflated without a parent because the adapter attaches it as a header row.
        view = LayoutInflater.from(this).inflate(R.layout.view_plant_production_detail, null);
        banner = view.findViewById(R.id.banner);

        tvTitle = view.findViewById(R.id.tv_title);
        tvFinish = view.findViewById(R.id.tv_finish);
        tvContent = view.findViewById(R.id.tv_content);
        layoutVideo = view.findViewById(R.id.layout_video);
        layoutMore = view.findViewById(R.id.layout_more);
        layoutFarm = view.findViewById(R.id.layout_farm);
        layoutExpert = view.findViewById(R.id.layout_expert);
        layoutAgriculture = view.findViewById(R.id.layout_agriculture);
        layoutPest = view.findViewById(R.id.layout_pest);

        // onCreateView returns the same inflated view each time, and onBindView stays empty
        // because the header text, banner and visibility are filled once below.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return view;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
        if (!StringUtil.isStrEmpty(vo.getFarmName()))
            tvTitle.setText(vo.getFarmName());
        if (!StringUtil.isStrEmpty(vo.getOperInstr()))
            tvContent.setText(vo.getOperInstr());
        // The finish button is only made visible and clickable for operations flagged this way; a
        // click sends planId and the operation id, and the result comes back as
        // MSG_OPERATION_COMPLETED_SUCCESS or MSG_OPERATION_COMPLETED_FIELD.
        if (vo.isIsOperation()) {
            tvFinish.setVisibility(View.VISIBLE);
            tvFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BusinessPlan.operationCompleted(PlantProductionDetailActivity.this, planId, id, mHandler);
                }
            });
        }
        // The banner is only filled when there is at least one image; a null or empty list leaves
        // it as inflated.
        if (vo.getFarmOperationPicImageList() != null && vo.getFarmOperationPicImageList().size() > 0) {
            initBanner(vo.getFarmOperationPicImageList());
        }
        // Only the video entry's visibility depends on the address; its click listener is attached
        // in addListener either way.
        if (!StringUtil.isStrEmpty(vo.getVidAddress())) {
            layoutVideo.setVisibility(View.VISIBLE);
        }
        // First comment request; the reply is handled as MSG_GET_COMMENT_LIST_SUCCESS or
        // MSG_GET_COMMENT_LIST_FIELD in the handler.
        BusinessTechnologies.getCommentList(PlantProductionDetailActivity.this, id, type, page, limit, mHandler);
    }

    /**
     * Builds two parallel lists of equal size for the banner: one middle-size image URL per
     * picture and an empty title for each, so three pictures give three URLs and three "" titles.
     */
    private void initBanner(List<PlanProductVO.FarmOperationBean.FarmOperationPicImageListBean> list) {
        List<String> list_path = new ArrayList<>();
        List<String> list_title = new ArrayList<>();
        list_path.clear();
        list_title.clear();
        for (int i = 0; i < list.size(); i++) {
            list_path.add(JointImageUrl.middleImageUrl(list.get(i).getImage()));
            list_title.add("");
        }
        // Registers this activity as the item adapter, so fillBannerItem loads each URL into its
        // ImageView.
        banner.setAdapter(this);
        banner.setData(list_path, list_title);
    }

    /**
     * Several entries first report the click through BusinessAccount.appOnclick with their own
     * code and mHandler, then open the target screen at once without waiting for that reply.
     */
    @Override
    public void addListener() {
        layoutVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GotoUtil.gotoActivity(PlantProductionDetailActivity.this, TechnologyTrainingVideoDetailNewActivity.class
                        , "path", vo.getVidAddress());
            }
        });
        layoutFarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusinessAccount.appOnclick(PlantProductionDetailActivity.this, productStandardId, "12", mHandler);
                // Passes the plan, phase and operation ids so the record screen is tied to this
                // operation.
                Map<String, String> map = new HashMap<>();
                map.put("productionId", planId);
                map.put("phaseName", phaseName);
                map.put("phId", phId);
                map.put("farmOptId", vo.getId());
                GotoUtil.gotoActivity(PlantProductionDetailActivity.this, AddFarmingRecordActivityV2.class, "map", map);
            }
        });
        layoutExpert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusinessAccount.appOnclick(PlantProductionDetailActivity.this, productStandardId, "13", mHandler);
                GotoUtil.gotoActivity(PlantProductionDetailActivity.this, PlantExpertListActivity.class, "productStandardId", productStandardId);
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input only shows a toast; otherwise the comment is published only when an
                // operation id was read in initMember.
                if (StringUtil.isEditEmpty(etMsg)) {
                    showToast("请输入评论内容");
                    return;
                }
                if (id != null) {
                    BusinessTechnologies.publishComment(PlantProductionDetailActivity.this, id, etMsg.getText().toString(), type, mHandler);
                }
            }
        });
        layoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the full comment list for the same id and the same comment type "4".
                GotoUtil.gotoActivity(PlantProductionDetailActivity.this, CommentActivity.class, "CommentVO", new CommentVO(id, "4"));
            }
        });
        layoutAgriculture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusinessAccount.appOnclick(PlantProductionDetailActivity.this, productStandardId, "14", mHandler);
                GotoUtil.gotoActivity(PlantProductionDetailActivity.this, NewAgricultureActivity.class, "ID", productStandardId);
            }
        });
        layoutPest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusinessAccount.appOnclick(PlantProductionDetailActivity.this, productStandardId, "15", mHandler);
                // The extra joins both ids with '&', so id "7" and productStandardId "3" become
                // "7&3".
                GotoUtil.gotoActivity(PlantProductionDetailActivity.this, PestListActivity.class, "ID", id + "&" + productStandardId);
            }
        });
    }

    @Override
    public void setHandler() {
        // The one handler passed to every request in this screen.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Messages arriving while recyclerView is null are dropped; otherwise any running
                // pull-to-refresh indicator is stopped before the message is dispatched, whatever
                // its outcome.
                if (null == recyclerView) return;
                if (recyclerView.getSwipeToRefresh().isRefreshing())
                    recyclerView.setRefreshing(false);
                switch (msg.what) {
                    case MSG.MSG_GET_COMMENT_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_PUBLISH_COMMENT_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    // A failed load only pauses load-more when items are already shown; with an
                    // empty list nothing changes.
                    case MSG.MSG_GET_COMMENT_LIST_FIELD:
                        if (adapter.getAllData().size() > 0)
                            adapter.pauseMore();
                        break;
                    case MSG.MSG_PUBLISH_COMMENT_SUCCESS:
                        showToast("评论成功");
                        // Hides the keyboard and clears the input, then reloads the first comment
                        // page so the new comment can appear in the list.
                        InputMethodManager imm = (InputMethodManager) etMsg.getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(etMsg.getApplicationWindowToken(), 0);
                        }
                        etMsg.setText("");
                        BusinessTechnologies.getCommentList(PlantProductionDetailActivity.this, id, type, page, limit, mHandler);
                        break;
                    case MSG.MSG_OPERATION_COMPLETED_SUCCESS:
                        showToast("操作完成");
                        // INVISIBLE keeps the button's space in the layout, and RESULT_OK lets the
                        // launching screen see that the operation was completed.
                        tvFinish.setVisibility(View.INVISIBLE);
                        setResult(RESULT_OK);
                        break;
                    case MSG.MSG_OPERATION_COMPLETED_FIELD:
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    /**
     * Parses the "list" array from the reply's string form into TechnologiesCommentVO items and
     * replaces the adapter's data instead of appending to it.
     */
    @Override
    public void callBack(Object object) {
        voList = FastJsonUtil.getListBean(object.toString(), "list", TechnologiesCommentVO.class);
        adapter.clear();
        adapter.addAll(voList);
    }

    @Override
    public void rightOnClick() {

    }

    /**
     * Binds recyclerView, etMsg and tvSend through the generated ViewBinder after the base class's
     * onCreate has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Loads each banner URL with Glide, showing the default drawable while loading and on failure,
     * scaled with centerCrop and without a fade animation.
     */
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        Glide.with(itemView.getContext())
                .load(model)
                .placeholder(R.drawable.bg_default)
                .error(R.drawable.bg_default)
                .dontAnimate()
                .centerCrop()
                .into(itemView);
    }
}
