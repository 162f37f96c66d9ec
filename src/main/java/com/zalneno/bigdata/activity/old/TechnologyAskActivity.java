/*
 * Lets the user type a question, and lists existing questions that match it as the text changes;
 * tapping one opens its answers, and the right-hand button checks the typed text before moving to
 * an editor screen. Each text change calls BusinessTechnology.questionAuto with mHandler. The
 * reply comes back as a message, and callBack parses it into the adapter. The only state shared
 * between the listeners, the handler and callBack is questionVOList and the adapter built around
 * it.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.adapter.SearchTechnologyAdapter;
import com.zalneno.bigdata.api.BusinessTechnology;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.TechnologyVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.UserXML;

import java.util.ArrayList;
import java.util.List;

public class TechnologyAskActivity extends BaseActivity{

    ListView searchAskLv;
    EditText searchAskEt;

    /**
     * Starts as the list handed to the adapter. callBack reassigns this field to each parsed
     * result and pushes it through setListData, so the adapter is not updated by mutating this
     * list.
     */
    private List<TechnologyVO.QuestionBean> questionVOList = new ArrayList<>();
    private SearchTechnologyAdapter adapter;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_technology_ask);
        setTitle("提问");
        setRightText("下一步");
    }

    @Override
    public void initMember() {
        adapter = new SearchTechnologyAdapter(this, questionVOList);
        searchAskLv.setAdapter(adapter);
    }

    @Override
    public void addListener() {
        searchAskEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit that leaves text starts a new lookup, and replies arrive later
                // through mHandler. Clearing the field empties the suggestions instead of querying
                // with empty text.
                if (!TextUtils.isEmpty(s)) {
                    BusinessTechnology.questionAuto(TechnologyAskActivity.this, s.toString(), "5", mHandler);
                }else {
                    adapter.clearListData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchAskLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Suggestion rows carry only a QuestionBean, so a fresh TechnologyVO is built
                // around the tapped question and the current user's id. It is passed under the key
                // "TechnologyVO" to AnswerListActivity.
                TechnologyVO vo = new TechnologyVO();
                TechnologyVO.PersonBeanX personBeanX = new TechnologyVO.PersonBeanX();
                personBeanX.setUserAccId(UserXML.getUserId(TechnologyAskActivity.this));
                // position indexes adapter.getListData(), which is the list the adapter currently
                // shows.
                vo.setQuestion(adapter.getListData().get(position));
                vo.setPerson(personBeanX);
                GotoUtil.gotoActivity(TechnologyAskActivity.this, AnswerListActivity.class, "TechnologyVO", vo);
            }
        });
    }

    @Override
    public void setHandler() {
        // Receives questionAuto results. A success passes the raw payload to callBack, and the
        // other case only logs the payload's text.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // suggested questions loaded
                    case MSG.MSG_QUESTION_AUTO_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_QUESTION_AUTO_FIELD:
                        LogUtils.e(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        // Takes the "questions" array under "body" from the payload's JSON text. A null result
        // leaves the previous suggestions on screen.
        questionVOList = FastJsonUtil.getListBean(object.toString(), "body", "questions", TechnologyVO.QuestionBean.class);
        if (questionVOList != null) {
            adapter.setListData(questionVOList);
        }
    }

    @Override
    public void rightOnClick() {
        // Two checks run in order: empty text gets a toast. Otherwise the last character must be
        // an ASCII '?' or a full-width '？', so "Why yellow leaves?" passes and "Why yellow leaves"
        // is rejected.
        if (StringUtil.isStrEmpty(searchAskEt.getText().toString())) {
            showToast("请输入您的问题");
            return;
        }
        if (!StringUtil.lastCharEqu(searchAskEt.getText().toString(), '?')
                && !StringUtil.lastCharEqu(searchAskEt.getText().toString(), '？')) {
            showToast("提问必须以问号结束");
            return;
        }
        // The checked question text is passed to the editor as the "title" extra.
        GotoUtil.gotoActivity(this, EditHtmlActivity.class, "title", searchAskEt.getText().toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills searchAskLv and searchAskEt from the inflated layout; this runs after
        // super.onCreate.
        ButterKnife.bind(this);
    }
}
