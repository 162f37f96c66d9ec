/*
 * Lets a user rate a training on three star bars and write an opinion, or view an earlier rating
 * read-only. initMember picks the mode from the intent: with "JPush_evaluate" the form is
 * editable, and otherwise the stored evaluation is requested and the controls are locked. Rating
 * listeners keep starExpert, starContent and starSponsor in step with the bars, and submit checks
 * them before sending them through BusinessEvaluate. Replies arrive as messages at mHandler, which
 * either finishes with a result or fills the read-only view. The back key and the back icon both
 * go through back().
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessEvaluate;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.NewEvaluateVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.hedgehog.ratingbar.RatingBar;

/**
 * <类详细描述> 实训评价
 */

public class TrainEvaluateActivity extends BaseActivity {
    /**
     * Package-private so TrainEvaluateActivity$$ViewBinder can assign it during ButterKnife.bind
     * in onCreate.
     */
    RatingBar trainEvaluateRatingBarExpert;
    TextView trainTvTrainExpert;
    RatingBar trainEvaluateRatingBarContent;
    TextView trainTvTrainContent;
    RatingBar trainEvaluateRatingBarSponsor;
    TextView trainTvTrainSponsor;
    EditText trainEvaluateEtOpinion;
    Button trainEvaluateBtnSubmit;
    /**
     * These hold the strings "0" to "5" that submit sends; "0" means not yet rated and makes
     * submit refuse.
     */
    private String starExpert = "0";
    private String starContent = "0";
    private String starSponsor = "0";
    /**
     * Set in either mode, and returned to the caller in the result intent after a successful
     * submit.
     */
    private String trainingId;
    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_train_evaluate);
        setTitle("评价详情");
    }

    @Override
    public void initMember() {
        // Example: opened with JPush_evaluate, the screen is a blank editable form; opened with
        // evaluateDetail, it is the read-only view.
        if(getIntent().hasExtra("JPush_evaluate")){
            trainingId = (String)getIntent().getSerializableExtra("JPush_evaluate");
        }else{
            trainingId = (String)getIntent().getSerializableExtra("evaluateDetail");
            // The reply is posted to mHandler, so setHandler must have assigned it before this
            // call; a matching reply runs setView.
            BusinessEvaluate.getEvaluateDetails(this,trainingId,mHandler);
            checkEvaluate();
            // The labels stay hidden until setView shows them along with the fetched scores.
            trainTvTrainExpert.setVisibility(View.INVISIBLE);
            trainTvTrainContent.setVisibility(View.INVISIBLE);
            trainTvTrainSponsor.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 查看评价的时候将所有的按钮置为不可操作
     */
    private void checkEvaluate() {
        //设置ratingBar为不可点击
        trainEvaluateRatingBarExpert.setmClickable(false);
        trainEvaluateRatingBarContent.setmClickable(false);
        trainEvaluateRatingBarSponsor.setmClickable(false);
        //设置提交意见不可输入
        trainEvaluateEtOpinion.setFocusable(false);
        // Together with setFocusable and setFocusableInTouchMode, this stops the opinion field
        // from taking focus or input.
        trainEvaluateEtOpinion.setEnabled(false);
        trainEvaluateEtOpinion.setFocusableInTouchMode(false);
        //隐藏提交按钮
        trainEvaluateBtnSubmit.setVisibility(View.GONE);
    }

    /**
     * Called only from setView with stored scores; it sets the bars and labels but leaves the
     * score strings unchanged.
     */
    private void setStar(int iExpert,int iContent,int iSponsor){
        trainEvaluateRatingBarExpert.setStar(iExpert);
        trainEvaluateRatingBarContent.setStar(iContent);
        trainEvaluateRatingBarSponsor.setStar(iSponsor);
        setStarText(trainTvTrainExpert,iExpert);
        setStarText(trainTvTrainContent,iContent);
        setStarText(trainTvTrainSponsor,iSponsor);
    }
    private void setStarText(TextView tv,int i){
        // Uses the same wording as the rating listeners; a value outside 1 to 5, including 0,
        // leaves the label's text as it was.
        switch (i) {
            case 1:
                tv.setText("非常不满意");
                break;
            case 2:
                tv.setText("不满意");
                break;
            case 3:
                tv.setText("一般");
                break;
            case 4:
                tv.setText("满意");
                break;
            case 5:
                tv.setText("非常满意");
                break;
        }
    }

    @Override
    public void addListener() {
        trainEvaluateRatingBarExpert.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The float rating is truncated to an int, so 3.5 becomes 3 and sets "一般" and "3";
                // a value outside 0 to 5 changes nothing.
                switch ((int)RatingCount) {
                    case 0:
                        trainTvTrainExpert.setText("请打分");
                        starExpert = "0";
                        break;
                    case 1:
                        trainTvTrainExpert.setText("非常不满意");
                        starExpert = "1";
                        break;
                    case 2:
                        trainTvTrainExpert.setText("不满意");
                        starExpert = "2";
                        break;
                    case 3:
                        trainTvTrainExpert.setText("一般");
                        starExpert = "3";
                        break;
                    case 4:
                        trainTvTrainExpert.setText("满意");
                        starExpert = "4";
                        break;
                    case 5:
                        trainTvTrainExpert.setText("非常满意");
                        starExpert = "5";
                        break;
                }
            }
        });
        // Same mapping as the expert bar, writing starContent and the content label.
        trainEvaluateRatingBarContent.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                switch ((int)RatingCount) {
                    case 0:
                        trainTvTrainContent.setText("请打分");
                        starContent = "0";
                        break;
                    case 1:
                        trainTvTrainContent.setText("非常不满意");
                        starContent = "1";
                        break;
                    case 2:
                        trainTvTrainContent.setText("不满意");
                        starContent = "2";
                        break;
                    case 3:
                        trainTvTrainContent.setText("一般");
                        starContent = "3";
                        break;
                    case 4:
                        trainTvTrainContent.setText("满意");
                        starContent = "4";
                        break;
                    case 5:
                        trainTvTrainContent.setText("非常满意");
                        starContent = "5";
                        break;
                }
            }
        });
        // Same mapping again, writing starSponsor and the sponsor label.
        trainEvaluateRatingBarSponsor.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                switch ((int)RatingCount) {
                    case 0:
                        trainTvTrainSponsor.setText("请打分");
                        starSponsor = "0";
                        break;
                    case 1:
                        trainTvTrainSponsor.setText("非常不满意");
                        starSponsor = "1";
                        break;
                    case 2:
                        trainTvTrainSponsor.setText("不满意");
                        starSponsor = "2";
                        break;
                    case 3:
                        trainTvTrainSponsor.setText("一般");
                        starSponsor = "3";
                        break;
                    case 4:
                        trainTvTrainSponsor.setText("满意");
                        starSponsor = "4";
                        break;
                    case 5:
                        trainTvTrainSponsor.setText("非常满意");
                        starSponsor = "5";
                        break;
                }
            }
        });
        trainEvaluateBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // The back icon goes through back(), so it behaves like the back key handled in onKeyDown.
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    private void submit() {
        // Every bar must be rated: with scores 4, 0 and 5 this shows "请完善打分" and sends nothing.
        if(starExpert.equals("0") || starContent.equals("0") || starSponsor.equals("0")){
            showToast("请完善打分");
            return;
        }
        // The opinion must also be non-empty, as judged by StringUtil.isStrEmpty.
        if(StringUtil.isStrEmpty(trainEvaluateEtOpinion.getText().toString())){
            showToast("请填写建议");
            return;
        }
        // The outcome arrives later at mHandler as MSG_EVALUATE_FOR_TRAIN_SUCCESS or
        // MSG_EVALUATE_FOR_TRAIN_FIELD.
        BusinessEvaluate.evaluateForTrain(this,trainingId, trainEvaluateEtOpinion.getText().toString(), starExpert, starContent, starSponsor, mHandler);
    }

    @Override
    public void setHandler() {
        // The detail request in initMember and the submit in submit both post to this one handler,
        // so its cases cover replies to both requests.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case MSG.MSG_EVALUATE_FOR_TRAIN_SUCCESS:
                        showToast("评价成功");
                        // The result carries trainingId with RESULT_OK, so the calling screen can
                        // tell which training was just rated.
                        Intent intent = new Intent();
                        intent.putExtra("trainingId",trainingId);
                        setResult(RESULT_OK, intent);

                        finish();
                        break;
                    case MSG.MSG_EVALUATE_FOR_TRAIN_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    // This case passes msg.obj to setView as the detail JSON; the next case only
                    // shows msg.obj in a toast.
                    case 100141:
                        setView(msg.obj.toString());
                        break;
                    case 100142:
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    private void setView(String obj) {
        // A null result returns early, leaving the locked form empty and the labels hidden.
        NewEvaluateVO newEvaluateVO = FastJsonUtil.getBean(obj,"body","train",NewEvaluateVO.class);
        if(newEvaluateVO == null){
            return;
        }
        trainEvaluateEtOpinion.setText(newEvaluateVO.getTrainSuggestion());
        trainTvTrainExpert.setVisibility(View.VISIBLE);
        trainTvTrainContent.setVisibility(View.VISIBLE);
        trainTvTrainSponsor.setVisibility(View.VISIBLE);
        // Each score must be an integer string, since parseInt throws NumberFormatException
        // otherwise.
        setStar(
                Integer.parseInt(newEvaluateVO.getScoreForExpertTrain()),
                Integer.parseInt(newEvaluateVO.getScoreForTrainContent()),
                Integer.parseInt(newEvaluateVO.getScoreForSponsor())
        );
    }

    @Override
    public void callBack(Object data) {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling does not also run;
        // other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void back() {
        Utils.finishActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, through TrainEvaluateActivity$$ViewBinder.
        ButterKnife.bind(this);
    }
}
