/*
 * Displays one training's details from the TrainingVO passed in the intent and lets the user open
 * its QR code screen. initMember copies six properties of that object into the bound text views.
 * The QR-code row's listener forwards the same object to TrainingQRCodeActivity. The handler,
 * callback and right-button hooks are left empty.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.TrainingVO;
import com.zalneno.bigdata.toolkit.GotoUtil;

/**
 * 培训详情
 */
public class TrainingDetailActivity extends BaseActivity {
    TextView trainingDetailTvName;
    TextView trainingDetailTvPerson;
    TextView trainingDetailTvDate;
    TextView trainingDetailTvPlace;
    TextView trainingDetailTvStartTime;
    TextView trainingDetailTvEndTime;
    LinearLayout trainingDetailLlQRCode;

    private TrainingVO trainingVO;

    /**
     * 设置标题
     */
    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_training_detail);
        setTitle("培训详情");
    }

    /**
     * 初始化控件数据
     */
    @Override
    public void initMember() {
        trainingVO = (TrainingVO) getIntent().getSerializableExtra("TrainingVO");
        // Without the extra, the views keep their layout text, but addListener still attaches the
        // QR row listener, which would then pass null on.
        if (trainingVO == null) {
            return;
        }
        trainingDetailTvName.setText(trainingVO.getTitle());
        trainingDetailTvPerson.setText(trainingVO.getExpertName());
        trainingDetailTvDate.setText(trainingVO.getTraindate());
        trainingDetailTvPlace.setText(trainingVO.getTrainaddress());
        trainingDetailTvStartTime.setText(trainingVO.getStarttime());
        trainingDetailTvEndTime.setText(trainingVO.getEndtime());

    }

    /**
     * 添加监听事件
     */
    @Override
    public void addListener() {
        trainingDetailLlQRCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwarded under the same key, TrainingVO, that initMember reads.
                GotoUtil.gotoActivity(TrainingDetailActivity.this, TrainingQRCodeActivity.class, "TrainingVO", trainingVO);
            }
        });
    }

    /**
     * 初始化handler
     */
    @Override
    public void setHandler() {

    }

    /**
     * 接口回调
     */
    @Override
    public void callBack(Object object) {

    }

    /**
     * 右按钮
     */
    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through TrainingDetailActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

}
