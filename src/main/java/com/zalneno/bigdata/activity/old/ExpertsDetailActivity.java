/*
 * Shows one expert's profile and acts on it. initMember reads either a whole ExpertNewVO from the
 * "map" extra or a bare "id" extra. It then requests the expert's details, the protocol text, two
 * service reviews, two literature entries and the reward totals. Each reply comes back as a
 * Message on mHandler, which hands it to callBack or a setView method that fills the shared header
 * view above the list of related experts. Handlers in addListener toggle the collapsible texts and
 * start consulting (free, or after payment), rewarding, sharing and sub-lists, and
 * onActivityResult finishes the payment and reward flows by request code.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.mainConsult.ConsultEvaluateDetailActivity;
import com.zalneno.bigdata.activity.mainConsult.LiteratureListActivity;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.api.BusinessExpert;
import com.zalneno.bigdata.api.BusinessReward;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ExpertNewVO;
import com.zalneno.bigdata.entity.LiteratureVO;
import com.zalneno.bigdata.entity.PayVO;
import com.zalneno.bigdata.entity.ServiceAssessVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.JointImageUrl;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.ShareUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.ExpertsDetailHolder;
import com.zalneno.bigdata.wxapi.WXPayEntryActivity;
import com.zalneno.bigdata.xml.UserXML;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okhttputils.model.HttpParams;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ExpertsDetailActivity extends BaseActivity {
    /**
     * Bound by ButterKnife in onCreate, like tvText and ivConsultation; none of the three is
     * assigned anywhere else in this class.
     */
    EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter adapter;
    /**
     * Inflated once in initMember and given to the adapter as its header, so the profile, review,
     * literature and reward views all live inside it and scroll with the related-expert rows.
     */
    private View headView;
    private TextView expertName;
    private TextView btnTips;
    private TextView expand;
    private TextView expand2;
    private SimpleDraweeView expertDetailsIvExpertAvatar;
    private TextView expertTitles;
    private RatingBar expertDetailsRatingbar;
    private TextView askNum;
    private TextView replyNum;
    private TextView studentNum;
    private HtmlTextView expertDirection;
    private TextView expertResult;
    private TextView introduction;
    /**
     * Expanded state of expertResult; it starts false, so the first tap on expand takes the
     * expanding branch. flagIntro and flagTips play the same role for introduction and tvTips.
     */
    private boolean flag;
    private boolean flagIntro;
    private boolean flagTips;
    private TextView address;
    /**
     * Related experts from the latest details reply; replaced as a whole in callBack.
     */
    private List<ExpertNewVO> expertVOList = new ArrayList<>();
    TextView tvText;
    LinearLayout ivConsultation;
    private TextView tvTips;
    /**
     * Stays null on the id-only path until the details reply arrives, so the share and consult
     * handlers return early until then.
     */
    private ExpertNewVO expertVO;
    /**
     * Intent extra that holds the expert under key "ExpertVO"; null when the caller passed only
     * "id".
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Share link built from the expert id and the province and city names; empty until an expert
     * is known.
     */
    private String url = "";
    /**
     * Expert id sent with each expert-specific request and passed on to the reward, history and
     * literature screens.
     */
    private String id = "";
    private TextView tvMore;
    private TextView tvRewardNum;
    private TextView tvCoinNum;
    private ImageView ivReward;
    private LinearLayout layoutHisReward;
    private LinearLayout layoutEvaluateHead; // 用户服务评价
    private LinearLayout layoutEvaluate;
    private LinearLayout layoutLiteratureHead; // 专家文献
    private LinearLayout layoutLiterature;


    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_expert_detail);
        setTitle("专家详情");
        setRightImage(R.drawable.ic_service_share);
    }

    @Override
    public void initMember() {
        // A null map selects the id-only branch below.
        map = (Map<String, Object>) getIntent().getSerializableExtra("map");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each related-expert row is drawn by ExpertsDetailHolder; the anonymous subclass only
        // supplies that holder.
        adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ExpertsDetailHolder(parent);
            }
        };
        recyclerView.setAdapter(adapter);
        // Inflated without a parent; the header callback returns this same instance, so the views
        // looked up below stay the ones later replies update.
        headView = LayoutInflater.from(this).inflate(R.layout.view_expert_detail, null);
        expertName = (TextView) headView.findViewById(R.id.expert_details_tv_expert_name);
        expand = (TextView) headView.findViewById(R.id.expand_btn);
        expand2 = (TextView) headView.findViewById(R.id.in_expand_btn);
        expertDetailsIvExpertAvatar = (SimpleDraweeView) headView.findViewById(R.id.expert_details_iv_expert_avatar);
        address = (TextView) headView.findViewById(R.id.address);
        expertTitles = (TextView) headView.findViewById(R.id.expert_details_tv_expert_titles);
        expertDetailsRatingbar = (RatingBar) headView.findViewById(R.id.expert_details_ratingbar);
        askNum = (TextView) headView.findViewById(R.id.item_expert_list_tv_ask_num);
        replyNum = (TextView) headView.findViewById(R.id.item_expert_list_tv_reply_num);
        studentNum = (TextView) headView.findViewById(R.id.item_expert_list_tv_student_num);
        expertDirection = (HtmlTextView) headView.findViewById(R.id.expert_details_tv_research_direction);
        expertResult = (TextView) headView.findViewById(R.id.expert_details_tv_research_result);
        introduction = (TextView) headView.findViewById(R.id.introduction);
        tvTips = (TextView) headView.findViewById(R.id.tv_tips);
        btnTips = (TextView) headView.findViewById(R.id.btn_tips);
        tvMore = (TextView) headView.findViewById(R.id.tv_more);
        tvRewardNum = (TextView) headView.findViewById(R.id.tv_reward_num);
        tvCoinNum = (TextView) headView.findViewById(R.id.tv_coin_num);
        ivReward = (ImageView) headView.findViewById(R.id.iv_reward);
        layoutHisReward = (LinearLayout) headView.findViewById(R.id.layout_history_reward);
        layoutEvaluateHead = (LinearLayout) headView.findViewById(R.id.layout_evaluate_head);
        layoutLiteratureHead = (LinearLayout) headView.findViewById(R.id.layout_literature_head);
        layoutEvaluate = (LinearLayout) headView.findViewById(R.id.layout_evaluate);
        layoutLiterature = (LinearLayout) headView.findViewById(R.id.layout_literature);
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return headView;
            }

            // Left empty because the handler callbacks set the header's contents directly.
            @Override
            public void onBindView(View headerView) {

            }
        });
        // Both branches must set id before the calls below, since the detail, review, literature,
        // reward and behaviour requests all send it. With a map, url is built here and sharing
        // works at once; with only an id, url and expertVO wait for callBack.
        if (map == null) {
            id = (String) getIntent().getSerializableExtra("id");
            BusinessExpert.getExpertDetailList(this, id, mHandler);
        } else {
            expertVO = (ExpertNewVO) map.get("ExpertVO");
            // A missing province or city leaves that parameter empty; for example, a null city
            // makes the link end in "&cityName=".
            url = "https://service.example/agsrv/consultexpertmanage/infoH5ShareContent?id=" + expertVO.getId() + "&provinceName=" + (expertVO.getProvince() == null ? "" : expertVO.getProvince().getName()) + "&cityName=" + (expertVO.getCity() == null ? "" : expertVO.getCity().getCityName());
            id = expertVO.getId();
            BusinessExpert.getExpertDetailList(this, id, mHandler);
        }
        // These requests are issued one after another, and each reply has its own message code and
        // updates only its own part of the header.
        getProtocolInfo();
        getExpertUserServiceAssess();
        getExpertLiteratureInfoList();
        BusinessReward.queryRewardInfo(this, id, mHandler);
        BusinessAccount.saveUserBehaviorByMobile(this, "1", id, mHandler);
    }

    /**
     * Copies the expert into the header widgets. Missing counts show "0", and a missing title
     * hides the title view instead of leaving it blank.
     */
    private void setView(ExpertNewVO expertVO) {
        if (expertVO == null) return;
        // Only "1" counts as paid; a fee of 20 fills 20 into the priced label, while any other
        // value, null included, shows the free label.
        if ("1".equals(expertVO.getConsultIsFee())) {  // 0 免费  1 收费
            tvText.setText(String.format("图文咨询（%s元/次）", expertVO.getConsultFee()));
        } else {
            tvText.setText("免费咨询");
        }
        askNum.setText(expertVO.getQuestionNUm() == null ? "0" : expertVO.getQuestionNUm());
        replyNum.setText(expertVO.getAnswerNum() == null ? "0" : expertVO.getAnswerNum());
        studentNum.setText(expertVO.getStudentNum() == null ? "0" : expertVO.getStudentNum());
        // The names are joined with no separator and a missing part is skipped; for example,
        // province P, no city and county C give "PC".
        address.setText((expertVO.getProvince() == null ? "" : expertVO.getProvince().getName()) +
                (expertVO.getCity() == null ? "" : expertVO.getCity().getName()) +
                (expertVO.getCounty() == null ? "" : expertVO.getCounty().getName()));
        FrescoUtil.showImageSmall(expertVO.getPhoto() == null ? "" : expertVO.getPhoto(), expertDetailsIvExpertAvatar);
        if (expertVO.getExpertTitle() != null) {
            expertTitles.setText(expertVO.getExpertTitle().getTitle());
        } else {
            expertTitles.setVisibility(View.GONE);
        }
        expertName.setText(expertVO.getExpertName());
        // Each area becomes "type-direction" followed by <br>, so two areas render as two lines,
        // e.g. "A-B<br>C-D<br>". With a null list, the view keeps its previous text.
        if (expertVO.getExpertAreas() != null) {
            StringBuilder areaName = new StringBuilder("");
            for (int i = 0; i < expertVO.getExpertAreas().size(); i++) {
                areaName.append(expertVO.getExpertAreas().get(i).getExpertAreaType().getName())
                        .append("-")
                        .append(expertVO.getExpertAreas().get(i).getExpertAreaDirection().getName())
                        .append("<br>");
            }
            expertDirection.setHtml(areaName.toString());
        }
        expertResult.setText((expertVO.getExpertIntroduce() == null ? "" : expertVO.getExpertIntroduce()));
        if (expertVO.getOrganization() != null) {
            // With no organization, introduction keeps whatever text it had.
            introduction.setText(expertVO.getOrganization().getPersonalProfile() == null ? "" : expertVO.getOrganization().getPersonalProfile());
        }
        expertDetailsRatingbar.setStar(expertVO.getScore());
    }

    @Override
    public void addListener() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Map<String, Object> map = new HashMap<>();
                // The tapped related expert goes under "ExpertVO", so the new instance of this
                // screen takes the map branch in initMember.
                map.put("ExpertVO", adapter.getAllData().get(position));
                GotoUtil.gotoActivity(ExpertsDetailActivity.this, ExpertsDetailActivity.class, true, "map", map);
            }
        });
        expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //根据flag判断:flag=点击前控件的状态;然后改变flag的值
                if (flag) {
                    //TextView折叠
                    expertResult.setMaxLines(3);
                    // TruncateAt.valueOf("END") resolves to TruncateAt.END, so the collapsed text
                    // ends with an ellipsis after three lines.
                    expertResult.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                    flag = false;//改变flag的值
                    Drawable drawable = getResources().getDrawable(R.drawable.detail_expand_ico);
                    // setCompoundDrawables draws with the bounds already on the drawable, so they
                    // are set to its minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    expand.setCompoundDrawables(null, null, drawable, null);//将画好框的图片设置给button的右边
                    expand.setText("展开");

                } else {
                    //TextView展开
                    expertResult.setEllipsize(null);
                    // flag is always false in this branch, so this is setSingleLine(false), which
                    // lifts the three-line limit set when collapsing and shows the text in full.
                    expertResult.setSingleLine(flag);//展开
                    flag = true;//改变flagr的值
                    Drawable drawable = getResources().getDrawable(R.drawable.detail_shrink_ico);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    expand.setCompoundDrawables(null, null, drawable, null);
                    expand.setText("收缩");
                }
            }
        });

        expand2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle as expand, applied to introduction and driven by flagIntro.
                if (flagIntro) {
                    //TextView折叠
                    introduction.setMaxLines(3);
                    introduction.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                    flagIntro = false;//改变flag的值
                    Drawable drawable = getResources().getDrawable(R.drawable.detail_expand_ico);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    expand2.setCompoundDrawables(null, null, drawable, null);//将画好框的图片设置给button的右边
                    expand2.setText("展开");

                } else {
                    //TextView展开
                    introduction.setEllipsize(null);
                    introduction.setSingleLine(flagIntro);//展开
                    flagIntro = true;//改变flagr的值
                    Drawable drawable = getResources().getDrawable(R.drawable.detail_shrink_ico);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    expand2.setCompoundDrawables(null, null, drawable, null);
                    expand2.setText("收缩");
                }
            }
        });

        btnTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle again, for the protocol text in tvTips, driven by flagTips.
                if (flagTips) {
                    //TextView折叠
                    tvTips.setMaxLines(3);
                    tvTips.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                    flagTips = false;//改变flag的值
                    Drawable drawable = getResources().getDrawable(R.drawable.detail_expand_ico);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    btnTips.setCompoundDrawables(null, null, drawable, null);//将画好框的图片设置给button的右边
                    btnTips.setText("展开");

                } else {
                    //TextView展开
                    tvTips.setEllipsize(null);
                    tvTips.setSingleLine(flagTips);//展开
                    flagTips = true;//改变flagr的值
                    Drawable drawable = getResources().getDrawable(R.drawable.detail_shrink_ico);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    btnTips.setCompoundDrawables(null, null, drawable, null);
                    btnTips.setText("收缩");
                }
            }
        });

        ivConsultation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 has no case in onActivityResult, so nothing resumes after login;
                // the user must tap again.
                if (!Utils.isLogin(ExpertsDetailActivity.this)) {
                    startActivityForResult(new Intent(ExpertsDetailActivity.this, LoginActivity.class), 1);
                    return;
                }
                // On the id-only path, expertVO is null until the details reply is handled.
                if (expertVO == null) return;

                // The provider answers this expert's id with the expert's name and avatar, the
                // avatar being the photo id plus "_m".
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String userId) {
                        if (userId == null || !userId.equals(expertVO.getUserAccId())) {
                            return null;
                        }
                        return new UserInfo(expertVO.getUserAccId(), expertVO.getExpertName(),
                                Uri.parse("https://service.example/FileService/show/" + expertVO.getPhoto() + "_m"));
                    }
                }, true);

                // Only "0" opens the question screen directly; any other value, null included,
                // goes through payment first.
                if ("0".equals(expertVO.getConsultIsFee())) {
                    // 免费咨询
                    GotoUtil.gotoActivity(ExpertsDetailActivity.this, ConsultIssueV2Activity.class, "single", expertVO);
                } else {
                    // 收费咨询，先选择支付方式
                    PayVO payVO = new PayVO();
                    // The order number field carries the expert id. Request code 136 brings the
                    // payment result back to onActivityResult, which attaches the returned order
                    // number and opens the same question screen as the free path.
                    payVO.setPrice(expertVO.getConsultFee());
                    payVO.setOrderNO(expertVO.getId());
                    payVO.setGoodsName("专家咨询费");
                    payVO.setType(4);
                    GotoUtil.gotoForResultActivity(ExpertsDetailActivity.this, WXPayEntryActivity.class, 136, "payVO", payVO);

                }
            }
        });

        ivReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // redType "0" and the expert id go to RewardActivity; with code 135, an OK result
                // makes onActivityResult query the totals again.
                Map<String, String> map = new HashMap<String, String>();
                map.put("redType", "0");
                map.put("agriConsultId", id);
                GotoUtil.gotoForResultActivity(ExpertsDetailActivity.this, RewardActivity.class, 135, "map", map);
            }
        });

        layoutHisReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoUtil.gotoActivity(ExpertsDetailActivity.this, RewardHistoryActivity.class, "agriConsultId", id);
            }
        });

        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full list, since the header shows only the first two entries that
                // getExpertLiteratureInfoList asks for.
                GotoUtil.gotoActivity(ExpertsDetailActivity.this, LiteratureListActivity.class, "expertId", id);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 135:
                    // Refreshes the reward count and total after a reward was made.
                    BusinessReward.queryRewardInfo(this, id, mHandler);
                    break;
                case 136: // payVO
                    LogUtils.e(data.getSerializableExtra("orderNo").toString());
                    // The order number returned by the payment screen is stored on the expert,
                    // which is then passed on the same way as on the free path.
                    expertVO.setOrderNo(data.getSerializableExtra("orderNo").toString());
                    GotoUtil.gotoActivity(ExpertsDetailActivity.this, ConsultIssueV2Activity.class, "single", expertVO);
                    break;
            }
        }
    }

    @Override
    public void setHandler() {
        // MSG_S_0, MSG_S_1 and MSG_S_2 are the success codes given to the three OkHttpUtil.post
        // calls at the end of this class. The two MSG constants carry the details reply and the
        // reward totals. No failure code has a case, so a failed request leaves its part of the
        // header as it was.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_S_0:
                        setView0(msg.obj.toString());
                        break;
                    case MSG_S_1:
                        setView1(msg.obj.toString());
                        break;
                    case MSG_S_2:
                        setView2(msg.obj.toString());
                        break;
                    case MSG.MSG_GET_EXPERT_DETAILS_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_QUERY_REWARD_INFO_SUCCESS:
                        String rewardNum = FastJsonUtil.getString(msg.obj.toString(), "count");   // 打赏笔数
                        String money = FastJsonUtil.getString(msg.obj.toString(), "money");       // 打赏总金额
                        tvRewardNum.setText(rewardNum + "");
                        tvCoinNum.setText(money + "");
                        break;
                }
            }
        };
    }

    // 用户服务评价
    private void setView0(String jsonData) {
        // Rebuilds the review rows from "serviceAssessList". A null list leaves the current rows,
        // and removeAllViews keeps a repeated reply from stacking duplicates.
        final List<ServiceAssessVO> list = FastJsonUtil.getListBean(jsonData, "serviceAssessList", ServiceAssessVO.class);


        if (list == null) return;
        layoutEvaluate.removeAllViews();

        // An empty list leaves the heading's visibility as it was.
        if (list.size() > 0) {
            layoutEvaluateHead.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < list.size(); i++) {
            View view = View.inflate(activity, R.layout.item_user_evaluate, null);
            SimpleDraweeView sdvHead = (SimpleDraweeView) view.findViewById(R.id.sdv_head);
            final TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            final TextView tvOptsName = (TextView) view.findViewById(R.id.tv_evaluate_tips);
            final TextView tvScoreName = (TextView) view.findViewById(R.id.tv_evaluate_lv);
            final TextView tvContent = (TextView) view.findViewById(R.id.tv_evaluate_content);
            final TextView tvConsultContent = (TextView) view.findViewById(R.id.tv_question);
            RelativeLayout rlEvaluate = (RelativeLayout) view.findViewById(R.id.layout_evaluate);
            tvName.setText(list.get(i).getUserMobilePhone());
            tvOptsName.setText(list.get(i).getOptsName());
            tvScoreName.setText(list.get(i).getScoreName());
            tvContent.setText(list.get(i).getContent());
            tvConsultContent.setText(list.get(i).getConsultContent());

            // Copied into a final local so each row's listener opens its own session; the second
            // row, for example, uses list.get(1).
            final int position = i;
            rlEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GotoUtil.gotoActivity(activity, ConsultEvaluateDetailActivity.class, "consultSessionId", list.get(position).getConsultSessionId());
                }
            });
            layoutEvaluate.addView(view);
        }

    }

    // 专家文献
    private void setView1(String jsonData) {
        // Same rebuild pattern as setView0, using "literatureInfoList" and the literature heading.
        final List<LiteratureVO> list = FastJsonUtil.getListBean(jsonData, "literatureInfoList", LiteratureVO.class);
        if (list == null) return;
        layoutLiterature.removeAllViews();
        if (list.size() > 0) {
            layoutLiteratureHead.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < list.size(); i++) {
            View view = View.inflate(activity, R.layout.item_expert_literature, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
            TextView tvBrowse = (TextView) view.findViewById(R.id.tv_browse);
            RelativeLayout rlLyLit = (RelativeLayout) view.findViewById(R.id.layout_literature);
            tvTitle.setText(list.get(i).getLiteratureName());
            tvTime.setText(list.get(i).getCreateTime());
            tvBrowse.setText("浏览量："+list.get(i).getPageView());
            final int position = i;
            rlLyLit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> map = new HashMap<>();
                    // The user id is read when the row is tapped, so it is that of whoever is
                    // logged in at that moment.
                    map.put("url", "https://service.example/agsrv/literatureinfomng/getExpertLiteratureInfoDetailH5?literatureInfoId=" + list.get(position).getId() + "&userAccId=" + UserXML.getUserId(activity));
                    map.put("title", "专家文献");
                    GotoUtil.gotoActivity(activity,WebViewActivity.class,"map",map);
                }
            });
            layoutLiterature.addView(view);
        }
    }

    private void setView2(String jsonData) {
        // Fills tvTips, whose collapsed state btnTips toggles.
        String content = FastJsonUtil.getString(jsonData, "content");
        tvTips.setText(content);
    }

    @Override
    public void callBack(Object object) {
        // Both parts come from the reply's "body": "relevantList" feeds the related-expert rows,
        // and "expertInfo" replaces any expert that came with the intent.
        expertVOList = FastJsonUtil.getListBean(object.toString(), "body", "relevantList", ExpertNewVO.class);
        expertVO = FastJsonUtil.getBean(object.toString(), "body", "expertInfo", ExpertNewVO.class);
        // Rebuilt from the fresh expert so that sharing also works on the id-only path.
        url = "https://service.example/agsrv/consultexpertmanage/infoH5ShareContent?id=" + expertVO.getId() + "&provinceName=" + (expertVO.getProvince() == null ? "" : expertVO.getProvince().getName()) + "&cityName=" + (expertVO.getCity() == null ? "" : expertVO.getCity().getCityName());

        setView(expertVO);
        // clear runs before addAll so a second reply replaces the rows instead of appending to
        // them.
        adapter.clear();
        adapter.addAll(expertVOList);// 相关专家
    }

    @Override
    public void rightOnClick() {
        // Sharing waits until an expert is loaded; "9" is passed to ShareUtil as given.
        if (expertVO == null) return;
        ShareUtil.showShare(ExpertsDetailActivity.this, expertVO.getExpertName(), expertVO.getExpertIntroduce(), url, JointImageUrl.smallImageUrl(expertVO.getPhoto()), expertVO.getId(), "9", expertVO.getExpertName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills recyclerView, tvText and ivConsultation through ExpertsDetailActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    // 用户服务评价
    public void getExpertUserServiceAssess() {
        // Page 1 with limit 2 asks for the first two reviews; the reply comes back as MSG_S_0.
        HttpParams params = new HttpParams();
        params.put("expertId", id);
        params.put("page", String.valueOf(1));
        params.put("limit", String.valueOf(2));
        OkHttpUtil.post(activity, "https://service.example/agsrv/serviceassessmng/getExpertUserServiceAssess", "", params, mHandler, MSG_S_0, MSG_F_0);
    }

    // 个人文献
    public void getExpertLiteratureInfoList() {
        // Same paging as the reviews, asking for the first two entries; the reply comes back as
        // MSG_S_1.
        HttpParams params = new HttpParams();
        params.put("expertId", id);
        params.put("page", String.valueOf(1));
        params.put("limit", String.valueOf(2));
        OkHttpUtil.post(activity, "https://service.example/agsrv/literatureinfomng/getExpertLiteratureInfoList", "", params, mHandler, MSG_S_1, MSG_F_1);
    }

    // 协议内容
    public void getProtocolInfo() {
        // Sends only type "2" and no expert id; the reply's "content" reaches tvTips through
        // MSG_S_2.
        HttpParams params = new HttpParams();
        params.put("type", "2");
        OkHttpUtil.post(activity, "https://service.example/admin/agreementinfo/infoH5Content", "", params, mHandler, MSG_S_2, MSG_F_2);
    }

}
