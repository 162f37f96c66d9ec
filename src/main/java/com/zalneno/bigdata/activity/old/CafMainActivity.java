/*
 * Shows a topic page: a list of problem entries under a header with an image and an intro text,
 * plus a contact view that opens a chat. initMember builds the header and adapter and starts a
 * load through onRefresh, which asks BusinessCaf for the data and has the reply posted to
 * mHandler. The handler stops the refresh spinner and, on the success message, passes the reply to
 * callBack, which parses the problem list and the topic info and fills the adapter and the header.
 * Tapping a row marks it selected and opens CafListActivity with the whole list.
 */
package com.zalneno.bigdata.activity.old;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessCaf;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.AgriSpecialInfoVO;
import com.zalneno.bigdata.entity.CafProblemVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.IM;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.CafMainHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class CafMainActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private List<CafProblemVO> voList = new ArrayList<>();
    /**
     * Inflated once in initMember and handed back by the adapter's header item, so the image and
     * intro views found in it stay the ones callBack writes into.
     */
    private View headView;
    private AgriSpecialInfoVO agriSpecialInfo;
    private SimpleDraweeView simpleDraweeView;
    private TextView tvIntro;
    EasyRecyclerView recyclerView;
    TextView agriculturalExpertsIvInformation;

    private RecyclerArrayAdapter adapter;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_caf_main);
        setTitle("农高会专题");
    }


    @Override
    public void initMember() {
        agriculturalExpertsIvInformation.setVisibility(View.VISIBLE);
        headView = LayoutInflater.from(this).inflate(R.layout.view_caf_main, null);
        simpleDraweeView = (SimpleDraweeView) headView.findViewById(R.id.caf_main_sdv);
        tvIntro = (TextView) headView.findViewById(R.id.caf_main_tv_intro);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1, 0, 0));
        adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new CafMainHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        // onCreateView returns the same pre-inflated headView, and onBindView stays empty because
        // callBack updates the header's views directly.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return headView;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
        recyclerView.setAdapter(adapter);
        // First load; it passes mHandler, so it relies on setHandler having assigned it already.
        onRefresh();
    }

    @Override
    public void addListener() {
        agriculturalExpertsIvInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is handed to Utils.notLoginGoto instead of opening
                // the chat.
                if (!Utils.isLogin(CafMainActivity.this)) {
                    Utils.notLoginGoto(CafMainActivity.this);
                } else {
                    // The provider answers the contact's id with a fixed name and avatar.
                    RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                        @Override
                        public UserInfo getUserInfo(String userId) {
                            // Any other id gets no info from this provider.
                            if (!"57ad8e58-4a8c-4ca1-9c65-1642e65ed91a".equals(userId)) {
                                return null;
                            }
                            return new UserInfo(userId, "李华", Uri.parse("https://ags.example/static/data-service/img/disease1.png"));
                        }
                    }, true);
                    // Opens the conversation with the same fixed id the provider answers, so the
                    // chat can show that name and avatar.
                    IM.startConversation(CafMainActivity.this, "57ad8e58-4a8c-4ca1-9c65-1642e65ed91a", "李华");
                }
            }
        });
        recyclerView.setRefreshListener(this);
        // Both showing the error view and tapping it call resumeMore, so loading more is resumed
        // either way.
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
                // Only the tapped position ends up selected; with three rows and position 1 the
                // flags become false, true, false. The whole list, not just the row, goes to
                // CafListActivity under the key "list".
                List<CafProblemVO> list = adapter.getAllData();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(i == position);
                }
                GotoUtil.gotoActivity(CafMainActivity.this, CafListActivity.class, "list", list);
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // A message that arrives once recyclerView has been cleared is dropped.
                if (recyclerView == null)
                    return;
                // Any reply, success or not, ends a running pull-to-refresh spinner before it is
                // handled.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_AGRI_SPECIAL_INFO_SUCCESS:
                        callBack(msg.obj);
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // Both values are parsed from the reply's string form: the list from "problemList" and the
        // info from "agriSpecialInfo".
        voList = FastJsonUtil.getListBean(object.toString(), "problemList", CafProblemVO.class);
        agriSpecialInfo = FastJsonUtil.getBean(object.toString(), "agriSpecialInfo", AgriSpecialInfoVO.class);
        // Old rows are cleared only when the new list has entries, so an empty list leaves the
        // previous rows on screen.
        if (voList != null && voList.size() > 0) {
            adapter.clear();
        }
        adapter.addAll(voList);
        // Without topic info the header keeps its current image and text.
        if (agriSpecialInfo == null)
            return;
        // The image is loaded only for a non-empty address, so a blank value keeps the old
        // picture.
        if (!StringUtil.isStrEmpty(agriSpecialInfo.getSpecialImg()))
            FrescoUtil.showImageMid(agriSpecialInfo.getSpecialImg(), simpleDraweeView);
        tvIntro.setText("" + agriSpecialInfo.getSpecialProfile());
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills recyclerView and agriculturalExpertsIvInformation through
        // CafMainActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // Each refresh requests the whole page again; the handler acts only on
        // MSG_AGRI_SPECIAL_INFO_SUCCESS.
        BusinessCaf.agriSpecialInfo(CafMainActivity.this, mHandler);
    }
}
