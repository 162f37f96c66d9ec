/*
 * Shows one past consultation: the question text, expert name and start date at the top, with the
 * exchanged messages in a list below. initMember takes the question id from the launching intent
 * and requests its details. The reply reaches mHandler, which hands a success to callBack and
 * shows a failure as a toast. callBack fills the header through setContent, marks each message as
 * the asker's or the expert's, and then adds the messages to the adapter. The two buttons pass the
 * intent's map on unchanged, to the evaluation screen or to the expert list.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.adapter.AdHistoryAdapter;
import com.zalneno.bigdata.api.BusinessQandA;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.HQDetailsVO;
import com.zalneno.bigdata.entity.MsgVO;
import com.zalneno.bigdata.interfaces.IRecyclerType;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Function:咨询历史详情
 * <p>
 */
public class AdvisoryHistoryDetailsActivity extends BaseActivity {

    TextView adHistoryTvQuestionName;
    TextView hvOfAdHistoryTips;
    TextView adHistoryTvExpertName;
    TextView adHistoryTvQuestionDate;
    EasyRecyclerView advisoryHistoryRecyclerView;
    LinearLayout adHistoryLlQuestionOk;
    LinearLayout adHistoryLlPersonService;
    /**
     * Intent extra kept as received so onClick can pass it on; it stays null when the screen was
     * opened without one.
     */
    private Map<String,Object> map;
    private HQDetailsVO hqDetailsVO;
    /**
     * Sender id of the asker, which callBack uses to tell the asker's messages from the expert's.
     */
    private String userId;

    private List<IRecyclerType> allList = new ArrayList<IRecyclerType>();
    private AdHistoryAdapter mAdapter;

    private List<MsgVO> msgVOList = new ArrayList<MsgVO>();

    /**
     * Both start as empty strings and are overwritten only when the detail part of the reply
     * parses.
     */
    private String expertName = "";
    private String expertImage = "";

    @Override
    public void setLayout() {
        setTitle("咨询历史");
        setContentLayout(R.layout.activity_advisory_history_details);
    }

    @Override
    public void initMember() {
        // Without a "map" extra, a fixed question id is requested instead of one taken from the
        // intent.
        if (getIntent().hasExtra("map")){
            map = (Map<String, Object>) getIntent().getSerializableExtra("map");
            hqDetailsVO = (HQDetailsVO) map.get("HADetailsVO");
        }else {
            hqDetailsVO = new HQDetailsVO();
            hqDetailsVO.setId("69d98286-8e62-4ad6-8997-f9312e2826d2");
        }

        // The reply is delivered through mHandler, so setHandler must have run before this point.
        BusinessQandA.getSimilarQuestionDetail(this,hqDetailsVO.getId(),mHandler);

        advisoryHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdHistoryAdapter(this);
        advisoryHistoryRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Message types other than the two below are ignored.
                switch (msg.what) {
                    case MSG.MSG_GET_SIMILAR_QUESTION_DETAIL_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_SIMILAR_QUESTION_DETAIL_FIELD:
                        showToast(msg.obj.toString());
                        break;

                }

            }
        };
    }

    @Override
    public void callBack(Object object) {
        // The detail is read from body.hisQuestionDetail. When it is null, the header keeps its
        // layout text and userId keeps its previous value.
        hqDetailsVO = FastJsonUtil.getBean(object.toString(),"body","hisQuestionDetail",HQDetailsVO.class);
        if (hqDetailsVO!=null){

            userId = hqDetailsVO.getUserId();
            expertName = hqDetailsVO.getExpertName();
            expertImage = hqDetailsVO.getExpertImg();
            setContent();
        }

        msgVOList = FastJsonUtil.getListBean(object.toString(),"body","mes",MsgVO.class);
        // A message counts as the asker's (type 1) only when its sendUser equals userId; every
        // other message becomes type 2 and takes the expert's name and photo. For example, with
        // userId "u1", messages from "u1" and "e9" become types 1 and 2. If the detail was missing
        // on the first reply, userId is null, so every message becomes type 2 with an empty name
        // and photo.
        if (msgVOList!=null&&msgVOList.size()>0){
            for (int i=0;i<msgVOList.size();i++){
                if (!StringUtil.isStrEmpty(userId)&&userId.equals(msgVOList.get(i).getSendUser())){
                    msgVOList.get(i).setType(1);
                }else {
                    msgVOList.get(i).setType(2);
                    msgVOList.get(i).setName(expertName);
                    msgVOList.get(i).setImage(expertImage);
                }
            }
        }

        // addAll appends to what the adapter already holds; nothing is cleared first.
        mAdapter.addAll(msgVOList);
    }

    private void setContent(){
        // The part after the first full-width colon is shown, up to any second one, with line
        // breaks dropped: "Q：abc" gives "abc". Without a colon the whole text is shown.
        String[] parts = StringUtil.isStrEmpty(hqDetailsVO.getContent())?new String[]{""}:hqDetailsVO.getContent().replace("\n", "").split("：", -1);
        adHistoryTvQuestionName.setText(parts.length>1?parts[1]:parts[0]);
        adHistoryTvExpertName.setText(StringUtil.isStrEmpty(hqDetailsVO.getExpertName())?"":hqDetailsVO.getExpertName());
        // The start time is reformatted by DateUtil into the YYYY_MM_DD_EN style; an empty value
        // shows as blank text.
        adHistoryTvQuestionDate.setText(StringUtil.isStrEmpty(hqDetailsVO.getStartTime())?"":DateUtil.StringToString(hqDetailsVO.getStartTime(),DateStyle.YYYY_MM_DD_EN));
    }

    @Override
    public void rightOnClick() {

    }

    /**
     * The view binder wires this method to both layouts. Each branch opens its screen with the
     * same map, which may be null.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ad_history_ll_question_ok:
                GotoUtil.gotoActivity(this,IssueEvaluateActivity.class,"map",map);
                break;
            case R.id.ad_history_ll_person_service:
                GotoUtil.gotoActivity(this, ChooseExpertsListActivity.class,"map",map);
                break;
        }
    }
}
