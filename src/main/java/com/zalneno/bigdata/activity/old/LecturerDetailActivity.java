/*
 * Shows one lecturer: a header built from the AttentionTeacherVO in the launching intent, above a
 * paged list of that lecturer's trainings. onRefresh and onLoadMore request pages of num items
 * through BusinessLecturer. Replies come to mHandler, which passes list data to callBack and steps
 * page back on failure. For a logged-in user, a tap on the follow button calls
 * BusinessTraining.toAddAttention, and each success flips isAttend and redraws the button. Leaving
 * through back() sets result 1 when isAttend is false.
 */
package com.zalneno.bigdata.activity.old;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessLecturer;
import com.zalneno.bigdata.api.BusinessTraining;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.AttentionTeacherVO;
import com.zalneno.bigdata.entity.TrainVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.LecturerTrainHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class LecturerDetailActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    EasyRecyclerView recyclerView;

    private RecyclerArrayAdapter adapter;

    /**
     * page counts from 1. num is both the requested page size and the threshold below which
     * callBack stops load-more.
     */
    private int page = 1;
    private int num = 10;
    private List<TrainVO> trainList = new ArrayList<>();
    private View headView;
    private String lecturerId;
    private AttentionTeacherVO lecturerVo;
    private SimpleDraweeView ivLecturerHead;
    private TextView tvLecturerName;
    private TextView tvLecturerTitle;
    private TextView tvWorkPlace;
    private TextView tvField;
    private TextView tvGrade;
    private RatingBar barScore;
    private RelativeLayout rlFollow;
    private TextView tvFollow;
    /**
     * Starts as followed; only a successful attention reply flips it.
     */
    private boolean isAttend = true;//关注状态

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_lecturer_detail);
        setTitle("讲师详情");
    }

    @Override
    public void initMember() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new LecturerTrainHolder(parent);
            }
        };
        recyclerView.setAdapter(adapter);
        // The adapter and header are set up before the null check below, so a missing extra still
        // leaves the header in an empty list.
        lecturerVo = (AttentionTeacherVO) getIntent().getSerializableExtra("AttentionTeacherVO");

        headView = LayoutInflater.from(this).inflate(R.layout.view_headview_lecturer_detail, null);
        tvLecturerName = headView.findViewById(R.id.headview_lecturer_tv_name);
        tvLecturerTitle = headView.findViewById(R.id.headview_lecturer_tv_title);
        tvWorkPlace = headView.findViewById(R.id.headview_lecturer_tv_work_place);
        tvField = headView.findViewById(R.id.headview_lecturer_tv_field);
        tvGrade = headView.findViewById(R.id.headview_lecturer_tv_grade);
        ivLecturerHead = headView.findViewById(R.id.headview_lecturer_iv_lecturer_head);
        rlFollow = headView.findViewById(R.id.headview_lecturer_rl_lecturer_follow);
        tvFollow = headView.findViewById(R.id.headview_lecturer_tv_lecturer_follow);
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return headView;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
        // Without the extra, lecturerId stays null, no request is made, and the header keeps its
        // layout defaults.
        if (lecturerVo == null) {
            showToast("获取信息异常");
            return;
        }
        // Order matters here: onRefresh needs lecturerId, and setLecturerInfo reads lecturerVo's
        // teacher bean.
        lecturerId = lecturerVo.getAgriTeacher().getId();
        onRefresh();
        setLecturerInfo();
        changeAttendStatus();
    }


    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        // setMore has the adapter call onLoadMore at the list end, and the setNoMore layout is
        // what stopMore in callBack switches to.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // resumeMore retries loading after a failure has paused it.
                adapter.resumeMore();
            }
        });
        rlFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks must pass; without a login or a lecturerId the tap does nothing
                // here.
                if (Utils.isLogin(LecturerDetailActivity.this)) {
                    if (!StringUtil.isStrEmpty(lecturerId)) {
                        // The same call is made whether or not the lecturer is followed; the reply
                        // decides the new state.
                        BusinessTraining.toAddAttention(LecturerDetailActivity.this, lecturerId, "", mHandler);
                    }
                }
            }
        });
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Replies can arrive after unbind has cleared recyclerView, and this guard skips
                // them.
                if (recyclerView == null) return;
                // Every reply, whatever its type, ends a running pull-to-refresh.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_GET_LECTURER_TRAIN_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_LECTURER_TRAIN_LIST_FIELD:
                        // A failed load-more rolls page back so a retry requests the same page.
                        if (page > 1) {
                            page--;
                        }
                        // pauseMore is only used when the list already holds data; with an empty
                        // list the failure changes nothing else.
                        if (adapter.getAllData().size() > 0) {
                            adapter.pauseMore();
                        }
                        break;
                    case MSG.MSG_TO_ADD_ATTENTION_FIELD:
                        // Failure replies carry a message in msg.obj, which is shown as a toast.
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_TO_ADD_ATTENTION_SUCCESS:
                        //切换关注状态
                        if (isAttend) {
                            isAttend = false;
                            changeAttendStatus();
                        } else {
                            isAttend = true;
                            changeAttendStatus();
                        }
                        break;
                }

            }
        };
    }

    /**
     * The followed state uses a grey check-mark style labelled 已关注; the not-followed state uses
     * app_color with an add icon labelled 关注.
     */
    private void changeAttendStatus() {
        if (isAttend) {
            rlFollow.setBackgroundResource(R.drawable.shape_already_attend);
            tvFollow.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.bd_ic_check_mark), null, null, null);
            tvFollow.setText("已关注");
            tvFollow.setTextColor(Color.parseColor("#B3B3B3"));
        } else {
            rlFollow.setBackgroundResource(R.drawable.shape_headview_lecturer_follow);
            tvFollow.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_headview_lecturer_add_follows), null, null, null);
            tvFollow.setText("关注");
            tvFollow.setTextColor(getResources().getColor(R.color.app_color));
        }
    }

    @Override
    public void callBack(Object object) {
        // The reply text is parsed under the keys body and agriTrainings into TrainVO items; a
        // null result leaves the list as it is.
        trainList = FastJsonUtil.getListBean(object.toString(), "body", "agriTrainings", TrainVO.class);
        if (trainList == null) {
            return;
        }
        // Page 1 replaces the list, and later pages append to it.
        if (page == 1) {
            adapter.clear();
        }

        // A short page is taken as the last page: with num 10, a reply of 7 items adds them and
        // stops load-more, while a reply of 10 items keeps load-more on.
        if (trainList != null && trainList.size() < num) {
            adapter.stopMore();
        }
        adapter.addAll(trainList);
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes callBack clear the old list when the reply arrives.
        page = 1;
        BusinessLecturer.getLecturerTrainList(this, lecturerId, String.valueOf(page), String.valueOf(num), mHandler);
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, and the failure branch in the handler lowers it
        // again.
        page++;
        BusinessLecturer.getLecturerTrainList(this, lecturerId, String.valueOf(page), String.valueOf(num), mHandler);
    }

    public void setLecturerInfo() {
        AttentionTeacherVO.AgriTeacherBean agriTeacherBean = lecturerVo.getAgriTeacher();
        tvLecturerName.setText(agriTeacherBean.getName());
        tvLecturerTitle.setText(agriTeacherBean.getTitle());
        tvWorkPlace.setText(agriTeacherBean.getWorkUnit());
        tvField.setText(agriTeacherBean.getProfession());
        FrescoUtil.showImageSmall(agriTeacherBean.getImg(), ivLecturerHead);
        if (!StringUtil.isStrEmpty(agriTeacherBean.getTrainScore())) {
            // The score is parsed as a double and truncated: 41.9 becomes 41 and shows 中, 47 shows
            // 良, and 35.5 becomes 35 and shows 差. A non-numeric score makes Double.valueOf throw
            // NumberFormatException.
            int score = (int) Double.valueOf(agriTeacherBean.getTrainScore()).doubleValue();
            if (score < 36) {
                tvGrade.setText("差");
            } else if (score < 42) {
                tvGrade.setText("中");
            } else if (score < 48) {
                tvGrade.setText("良");
            } else if (score < 60) {
                tvGrade.setText("优");
            }
        } else {
            // An empty score shows 暂无.
            tvGrade.setText("暂无");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through back(), so the follow result is reported the same way as with
        // the title-bar back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void back() {
        // Result 1 is set only when isAttend ends false, for example after one successful toggle
        // from the initial followed state; otherwise finish runs with no result set here.
        if (!isAttend) {
            setResult(1);
        }
        finish();
    }

}
