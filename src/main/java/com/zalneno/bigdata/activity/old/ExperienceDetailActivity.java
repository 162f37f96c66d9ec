/*
 * Shows one experience record passed in through the intent, with its author, place, title, text
 * and praise count in a list header, and pages through its comments below. Refresh, load-more,
 * posting a comment and praising each start a request that reports back through mHandler, whose
 * messages update the paging state, the list and the header. The page field is shared by
 * onRefresh, onLoadMore and the failure branch, and callBack reads it to decide whether to replace
 * or append. The id taken from the record in initMember is used by every request and by sharing,
 * so initMember must run before any of them.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.api.BusinessTechnologies;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ExperienceVO;
import com.zalneno.bigdata.entity.TechnologiesCommentVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.JointImageUrl;
import com.zalneno.bigdata.toolkit.ShareUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.ExpCommentHolder;
import com.zalneno.bigdata.xml.UserXML;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExperienceDetailActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.recycler_view)
    EasyRecyclerView recyclerView;
    @Bind(R.id.et_msg)
    EditText etMsg;
    @Bind(R.id.tv_send)
    TextView tvSend;
    /**
     * Record from the intent extra "ExperienceVO"; initMember dereferences it at once, so the
     * screen needs that extra.
     */
    private ExperienceVO vo;
    private SimpleDraweeView sdv;
    private TextView tvName, tvAddress, tvTitle, tvContent;
    private ImageView ivPraise;
    private TextView tvPraise;
    private LinearLayout layoutPraise;
    /**
     * Set only after a praise succeeds; it lives only as long as this activity instance and stops
     * a second praise request from the same screen.
     */
    private boolean isPraise = false;
    /**
     * page is the 1-based comment page last requested; limit is both the page size sent to the
     * server and the threshold for detecting the last page.
     */
    private int page = 1, limit = 10;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_experience_detail);
        setTitle("经验详情");
        setRightText("分享");
    }

    @Override
    public void initMember() {
        vo = (ExperienceVO) getIntent().getSerializableExtra("ExperienceVO");
        id = vo.getId();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 添加分割线
        recyclerView.addItemDecoration(Utils.setSpaceDecoration(this, false, true, false));
        adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ExpCommentHolder(parent);
            }
        };
        recyclerView.setAdapter(adapter);

        // Header view inflated without a parent and handed to the adapter through ItemView, so the
        // same instance is returned every time the header is created.
        headView = LayoutInflater.from(this).inflate(R.layout.headview_exp_detail, null);

        sdv = (SimpleDraweeView) headView.findViewById(R.id.sdv);
        tvName = (TextView) headView.findViewById(R.id.tv_name);
        tvAddress = (TextView) headView.findViewById(R.id.tv_address);
        tvTitle = (TextView) headView.findViewById(R.id.tv_title);
        tvContent = (TextView) headView.findViewById(R.id.tv_content);
        tvPraise = (TextView) headView.findViewById(R.id.tv_praise);
        ivPraise = (ImageView) headView.findViewById(R.id.iv_praise);
        layoutPraise = (LinearLayout) headView.findViewById(R.id.layout_praise);

        tvName.setText(vo.getUserName());
        tvAddress.setText(vo.getGeographicalPosition());
        tvTitle.setText(vo.getTitle());
        tvContent.setText(vo.getControlMethod());
        tvPraise.setText(vo.getPraiseNum() + "赞同");
        FrescoUtil.showImageSmall(vo.getImg(), sdv);

        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return headView;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });


        // Loads the first comment page right away.
        onRefresh();
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error,
                new RecyclerArrayAdapter.OnErrorListener() {
                    @Override
                    public void onErrorShow() {
                        // Only a tap on the error footer retries the failed page.
                    }

                    @Override
                    public void onErrorClick() {
                        // resumeMore retries the paused load-more, which calls onLoadMore again;
                        // because the failure branch lowered page, the failed page is requested
                        // again.
                        adapter.resumeMore();
                    }
                });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a stored login status of "1" may post; anyone else is sent to
                // LoginGuideActivity, and an empty box gives a toast instead of a request.
                if ("1".equals(UserXML.getLoginStatus(ExperienceDetailActivity.this))) {
                    if (StringUtil.isEditEmpty(etMsg)) {
                        showToast("请输入评论内容");
                    } else {
                        BusinessTechnologies.publishComment(ExperienceDetailActivity.this, id, etMsg.getText().toString(), "8", mHandler);
                    }
                } else {
                    GotoUtil.gotoActivity(ExperienceDetailActivity.this, LoginGuideActivity.class);
                }
            }
        });
        layoutPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPraise) {
                    showToast("您已经赞过啦！");
                } else {
                    BusinessAccount.appPraise(ExperienceDetailActivity.this, id, "11", vo.getTitle(), "", mHandler);
                }
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Replies can arrive after the bound views were cleared, so the message is dropped
                // then.
                if (recyclerView == null) return false;
                // Any reply ends the pull-to-refresh spinner, whichever request it answers.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_GET_COMMENT_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_COMMENT_LIST_FIELD:
                        // Undoes the increment from onLoadMore so a retry asks for the same page:
                        // if loading page 3 fails, page goes back to 2 and the next onLoadMore
                        // requests 3 again.
                        if (page > 1) {
                            page--;
                        }
                        // With items already shown, the footer switches to the error view set in
                        // addListener; with none, the empty view replaces the list.
                        if (adapter.getAllData().size() > 0) {
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
                        break;
                    case MSG.MSG_PUBLISH_COMMENT_SUCCESS:
                        showToast("评论成功");
                        //强制隐藏键盘
                        InputMethodManager imm = (InputMethodManager) etMsg.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(etMsg.getApplicationWindowToken(), 0);
                        }
                        etMsg.setText("");
                        // Reloads from page 1 so the new comment appears in the list.
                        onRefresh();
                        break;
                    case MSG.MSG_PUBLISH_COMMENT_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_PRAISE_SUCCESS:
                        // The header shows the totalNum field from the reply rather than adding
                        // one locally.
                        String totalNum = FastJsonUtil.getString(msg.obj.toString(), "totalNum");
                        tvPraise.setText(totalNum + "赞同");
                        ivPraise.setImageResource(R.drawable.icon_praise);
                        isPraise = true;
                        break;
                    case MSG.MSG_PRAISE_FIELD:
                        showToast(msg.obj.toString());
                        break;
                }
                // Returning false lets the Handler's own handleMessage run as well.
                return false;
            }
        });
    }

    private RecyclerArrayAdapter adapter;
    private View headView;

    private List<TechnologiesCommentVO> voList = new ArrayList<TechnologiesCommentVO>();

    @Override
    public void callBack(Object object) {
        // voList keeps only the latest page, which onLoadMore checks to decide whether more pages
        // may exist.
        voList = FastJsonUtil.getListBean(object.toString(), "body", "list", TechnologiesCommentVO.class);
        // Page 1 comes from a refresh, so old items are cleared and replaced; later pages append.
        if (page == 1) {
            adapter.clear();
        }
        adapter.addAll(voList);
        // A short page ends paging: with limit 10, a page of 7 comments calls stopMore and the
        // no-more footer is shown.
        if (voList != null && voList.size() < limit) {
            adapter.stopMore();
        }
    }

    @Override
    public void rightOnClick() {
        if (vo != null) {
            String desc = vo.getControlMethod();
            // Descriptions over 30 characters are cut to their first 29 (a 40-character text keeps
            // 29); 30 or fewer are shared whole.
            if (desc.length() > 30) {
                desc = desc.substring(0, 29);
            }
            ShareUtil.showShare(this, vo.getTitle(), desc,
                    "https://app.example/agsrv/experience/infoH5ShareContent?id=" + vo.getId(),
                    JointImageUrl.smallImageUrl(vo.getImg()), id, "11", vo.getTitle());
        }
    }


    @Override
    public void onRefresh() {
        // Resetting page here is what makes callBack clear the list when the reply arrives.
        page = 1;
        BusinessTechnologies.getCommentList(this, id, "8", page, limit, mHandler);
    }

    @Override
    public void onLoadMore() {
        // Requests the next page only if the last page was full; page is raised before the call
        // and lowered again by the failure branch.
        if (voList != null && voList.size() >= limit) {
            BusinessTechnologies.getCommentList(this, id, "8", ++page, limit, mHandler);
        }
    }

    /**
     * Experience id used by all requests; replaced by vo's id in initMember.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the inflated layout through the generated ViewBinder.
        ButterKnife.bind(this);
    }
}
