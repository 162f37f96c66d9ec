/*
 * Shows one help-and-support issue's title and content, and offers two ways on: rating the service
 * or choosing a human expert. The calling screen passes a serializable map under the "map" extra.
 * initMember reads the HelpAndSupportVO entry from that map to fill the text views. onClick
 * forwards the same map unchanged to whichever screen the user picks, so later screens read their
 * keys from it.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.HelpAndSupportVO;
import com.zalneno.bigdata.toolkit.GotoUtil;

import java.util.Map;

public class IssueDetailActivity extends BaseActivity {

    TextView issueDetailTvTitle;
    TextView issueDetailTvContent;
    TextView issueDetailTvEvaluate;
    LinearLayout issueDetailLlManualOperation;

    private HelpAndSupportVO helpAndSupportVO;
    private Map<String, Object> map;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_issue_detail);
        setTitle("问题详情");
    }

    @Override
    public void initMember() {
        // Precondition: the starting intent must carry a map under "map", since it is dereferenced
        // on the next line.
        map = (Map<String, Object>)getIntent().getSerializableExtra("map");
        helpAndSupportVO = (HelpAndSupportVO) map.get("HelpAndSupportVO");
        // Without the entry, the text views keep their layout defaults, but the map is still kept
        // for onClick.
        if(helpAndSupportVO==null){
            return;
        }
        issueDetailTvTitle.setText(helpAndSupportVO.getTitle());
        issueDetailTvContent.setText(helpAndSupportVO.getContent());
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Reached through the binder's listeners for the two clickable views; any other id falls
     * through and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.issue_detail_tv_evaluate://评价
                // The whole map is passed on, and the evaluation screen reads expertId, assessId
                // and sendTime from it.
                GotoUtil.gotoActivity(this,IssueEvaluateActivity.class,"map",map);
                break;
            case R.id.issue_detail_ll_manual_operation://人工客服
                GotoUtil.gotoActivity(this,ChooseExpertsListActivity.class,"map",map);
                break;
        }
    }
}
