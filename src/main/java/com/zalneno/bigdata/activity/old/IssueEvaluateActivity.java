/*
 * Lets the user rate a finished service with stars, up to three predefined options and free text,
 * then submits the rating. initMember reads ids from the passed map, prepares the list and
 * requests the options. Replies arrive on mHandler, which fills the adapter through callBack or
 * handles failure. Item clicks toggle an option's checked flag while maxCheckNum counts the
 * checked options. Submit requires a star rating and sends the checked codes with assessId; a
 * successful save closes this screen and the earlier help, consult, detail and conversation
 * screens.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessEvaluate;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.AssessOptsVO;
import com.zalneno.bigdata.toolkit.ActivityTaskManager;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.viewholder.AssessOptsHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IssueEvaluateActivity extends BaseActivity {


    RatingBar issueEvaluateRatingbar;
    EasyRecyclerView recyclerView;
    EditText issueEvaluateEtOpinion;
    Button issueEvaluateBtnSubmit;

    private RecyclerArrayAdapter adapter;

    /**
     * Stays empty until the rating bar reports a change, and submit is refused while it is empty.
     */
    private String starNum = "";
    /**
     * Counts the checked options; the item-click listener keeps it between 0 and 3.
     */
    private int maxCheckNum = 0;
    private String expertId = "";
    private String firstAskTime = "";
    private Map<String, Object> map = new HashMap<String, Object>();
    private String assessId = "";

    private List<AssessOptsVO> optsVOList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_issue_evaluate);
        setTitle("服务评价");
    }

    @Override
    public void initMember() {
        map = (Map<String, Object>) getIntent().getSerializableExtra("map");
        expertId = map.containsKey("expertId") ? (String) map.get("expertId") : "";
        assessId = map.containsKey("assessId") ? (String) map.get("assessId") : "";
        // When the map has no sendTime, the current date and time is used instead.
        firstAskTime = map.containsKey("sendTime") ? (String) map.get("sendTime") : DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD_EN_HH_MM_SS);

        initRecyclerView();
        // The result comes back as a message to mHandler, and the handler built in setHandler
        // deals with it.
        BusinessEvaluate.getAssessOpts(this,mHandler);

    }

    private void initRecyclerView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerArrayAdapter(this) {
            //必须：重写OnCreateViewHolder创建view holder
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AssessOptsHolder(parent);
            }
        };
        // Shows a progress view until the adapter gets data or the list is switched to its empty
        // state.
        recyclerView.setAdapterWithProgress(adapter);
    }

    /**
     * Keeps list order: with options A, B and C where A and C are checked, the result is {codeA,
     * codeC}. A null list or no checked options gives an empty array, never null.
     */
    private String[] getCheckArray(){
        List<AssessOptsVO> tempList = new ArrayList<>();
        if (optsVOList != null) {
            for(int i=0;i<optsVOList.size();i++){
                if(optsVOList.get(i).isChecked()){
                    tempList.add(optsVOList.get(i));
                }
            }
        }
        String[] strArray = new String[tempList.size()];
        for(int i=0;i<tempList.size();i++){
            strArray[i] = tempList.get(i).getCode();
        }
        return strArray;
    }

    @Override
    public void addListener() {
        issueEvaluateRatingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The rating is truncated to a whole number, so 3.5 becomes "3"; even "0" is
                // non-empty and passes the submit check.
                starNum = String.valueOf((int) RatingCount);
            }
        });
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // Tapping the error view asks the adapter to resume loading.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(int position)
            {
                AssessOptsVO optsVO = (AssessOptsVO)adapter.getItem(position);
                // Unchecking is always allowed; checking a fourth option while three are set shows
                // a toast and leaves the item unchanged.
                if(optsVO.isChecked()){
                    optsVO.setChecked(false);
                    maxCheckNum--;
                }else{
                    if(maxCheckNum==3){
                        showToast("最多只能选择3条");
                        return;
                    }
                    optsVO.setChecked(true);
                    maxCheckNum++;
                }
                // Redraws the whole list so the changed checked flag shows.
                adapter.notifyDataSetChanged();
            }
        });

        issueEvaluateBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a rating bar that was never touched blocks submission; the opinion text may
                // be empty.
                if(StringUtil.isStrEmpty(starNum)){
                    showToast("请给本次服务打分");
                    return;
                }

                BusinessEvaluate.saveServiceAssess(IssueEvaluateActivity.this,starNum,issueEvaluateEtOpinion.getText().toString(),
                                        getCheckArray(),assessId,mHandler);
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A null recyclerView means the views are not bound, so the message is dropped
                // before any view is touched.
                if (recyclerView == null) {
                    return;
                }
                // Any reply ends a running pull-to-refresh spinner.
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);//结束刷新
                }
                switch (msg.what) {
                    case MSG.MSG_GET_ASSESS_OPTS_SUCCESS://获取评价选项成功
                        IssueEvaluateActivity.this.callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_ASSESS_OPTS_FIELD://获取评价选项失败
                        // If items are already shown, only further loading is paused; with nothing
                        // shown, the empty view replaces the list.
                        if (adapter.getAllData().size() > 0) {
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
                        break;
                    case MSG.MSG_SAVE_SERVICE_ASSESS_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_SAVE_SERVICE_ASSESS_SUCCESS://评价成功
                        showToast("评价成功");
                        IssueEvaluateActivity.this.finish();
                        // Closes the earlier screens of this flow by class, so the user does not
                        // land back on them after rating.
                        ActivityTaskManager.getInstance().closeActivity(HelpAndSupportActivity.class);
                        ActivityTaskManager.getInstance().closeActivity(ConsultIssueV2Activity.class);
                        ActivityTaskManager.getInstance().closeActivity(IssueDetailActivity.class);
                        ActivityTaskManager.getInstance().closeActivity(ConversationActivity.class);
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // Reads the array at body.opts of the response JSON as AssessOptsVO items, replacing the
        // list that getCheckArray scans.
        optsVOList = FastJsonUtil.getListBean(object.toString(), "body", "opts", AssessOptsVO.class);
        if (optsVOList != null && optsVOList.size() > 0) {
            adapter.addAll(optsVOList);
        } else {
            // A null or empty result shows the empty view instead of adding items.
            recyclerView.showEmpty();
        }
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
