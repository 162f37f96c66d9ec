/*
 * Lets the user type a question query and pick from live suggestions. Each non-empty text change
 * calls BusinessTechnology.questionAuto, and the reply returns through mHandler to callBack, which
 * refills the adapter. Submitting a non-empty query hands it back to the caller and closes the
 * screen. Tapping a suggestion opens its answer list for a logged-in user and sends anyone else to
 * the login flow.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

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
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.xml.UserXML;

import java.util.ArrayList;
import java.util.List;

public class SearchTechnologyActivity extends BaseActivity {
    SearchView searchTechnologySearchView;
    ListView searchTechnologyLv;

    private SearchTechnologyAdapter adapter;
    /**
     * Starts as the adapter's initial list. callBack replaces this reference with each newly
     * parsed list and passes it on through setListData.
     */
    private List<TechnologyVO.QuestionBean> questionVOList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_search_technology);
        setTitle("搜索问题");
    }

    @Override
    public void initMember() {
        adapter = new SearchTechnologyAdapter(this, questionVOList);
        searchTechnologyLv.setAdapter(adapter);
        // Looks up the SearchView's inner text field through the platform id name
        // "android:id/search_src_text", so its font size can be set to 14sp.
        int id = searchTechnologySearchView.getContext()
                .getResources()
                .getIdentifier("android:id/search_src_text", null, null);
        TextView textView = (TextView) searchTechnologySearchView.findViewById(id);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    @Override
    public void addListener() {
        searchTechnologySearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() { //查询所有的内容
            @Override
            public boolean onQueryTextSubmit(String query) {   //提交查询内容,点击搜索按钮或键盘完成键
                // Blank input shows a prompt and keeps the screen open.
                if (StringUtil.isStrEmpty(query)) {
                    showToast("请输入关键字");
                } else {
                    // Returns the query as the "query" extra with RESULT_OK and closes the screen.
                    Intent intent = new Intent();
                    intent.putExtra("query", query);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {      //搜索框内容改变,点叉叉清空搜索框时触发
                // Every non-empty change sends a request with the argument "5". Clearing the box
                // empties the list instead of querying.
                if (!TextUtils.isEmpty(newText)) {
                    BusinessTechnology.questionAuto(SearchTechnologyActivity.this, newText, "5", mHandler);
                } else {
                    adapter.clearListData();
                }
                return false;
            }
        });

        searchTechnologyLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For a logged-in user, builds a TechnologyVO that carries the tapped question and
                // a person holding only the current user id, then opens AnswerListActivity with it
                // under "TechnologyVO".
                if (Utils.isLogin(SearchTechnologyActivity.this)) {
                    TechnologyVO technologyVO = new TechnologyVO();
                    TechnologyVO.PersonBeanX person = new TechnologyVO.PersonBeanX();
                    person.setUserAccId(UserXML.getUserId(SearchTechnologyActivity.this));
                    technologyVO.setQuestion(adapter.getListData().get(position));
                    technologyVO.setPerson(person);
                    GotoUtil.gotoActivity(SearchTechnologyActivity.this, AnswerListActivity.class, "TechnologyVO", technologyVO);
                } else {
                    Utils.notLoginGoto(SearchTechnologyActivity.this);
                }
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // On success the reply goes to callBack. On failure the message is only logged,
                // and the list stays as it was.
                switch (msg.what) {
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
        // Reads the questions array nested under body in the reply. A null result leaves the shown
        // list unchanged.
        questionVOList = FastJsonUtil.getListBean(object.toString(), "body", "questions", TechnologyVO.QuestionBean.class);
        if (questionVOList != null) {
            adapter.setListData(questionVOList);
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
