/*
 * Shows one question and its paged answers, and lets the user answer or, on their own question,
 * add to it or delete it. `initMember` fills the header from the "TechnologyVO" extra and loads
 * page 1. Each `BusinessQandA` call replies to `mHandler`, which dismisses any progress dialog and
 * branches on the message code. `callBack` may refresh the header from the reply. `answerCount`
 * and `createTime` feed `showInfo`, and `reportQuestion` sets the result that the caller reads
 * when the screen closes.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessQandA;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.AnswerVO;
import com.zalneno.bigdata.entity.TechnologyVO;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.AnswerListHolder;
import com.zalneno.bigdata.xml.UserXML;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题详情与回答: the question passed as "TechnologyVO" (its getQuestion()) with its answers
 * (BusinessQandA.showDetails), paged, pull to refresh; an answer row opens AnswerDetailActivity
 * ("answerId"), and its own share / delete links are the holder's. A logged-in user answers at the
 * bottom (answerQuestion). When the TechnologyVO's person is the current user (MyQuestionActivity
 * builds it so) the question can be completed (modifyQuestion) or deleted (deleteQuestion). After
 * an answer or a delete the screen reports RESULT_OK with "questionId" (TechnologyListActivity
 * opens it for a result and then drops that question from its list).
 */
public class AnswerListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private TextView tvTitle;
    private TextView tvInfo;
    private LinearLayout llMine;
    private Button btnModify;
    private Button btnDelete;
    private EasyRecyclerView recyclerView;
    private EditText etAnswer;
    private Button btnAnswer;

    private RecyclerArrayAdapter<AnswerVO> adapter;

    private TechnologyVO technologyVO;
    /**
     * Stays empty when the extra has no question or no id. `answer` then refuses to submit, and
     * list requests go out with an empty id.
     */
    private String questionId = "";
    /**
     * Starts from the extra and is later raised by a successful answer or by the page-1 reply.
     * `showInfo` displays it.
     */
    private int answerCount;

    private int page = 1;
    private int limit = 10;
    private List<AnswerVO> voList = new ArrayList<>();

    @Override
    public void setLayout() {
        setTitle("问题详情");
        setContentLayout(R.layout.activity_answer_list);
    }

    @Override
    public void initMember() {
        tvTitle = (TextView) findViewById(R.id.answer_list_tv_title);
        tvInfo = (TextView) findViewById(R.id.answer_list_tv_info);
        llMine = (LinearLayout) findViewById(R.id.answer_list_ll_mine);
        btnModify = (Button) findViewById(R.id.answer_list_btn_modify);
        btnDelete = (Button) findViewById(R.id.answer_list_btn_delete);
        recyclerView = (EasyRecyclerView) findViewById(R.id.answer_list_recycler_view);
        etAnswer = (EditText) findViewById(R.id.answer_list_et_answer);
        btnAnswer = (Button) findViewById(R.id.answer_list_btn_answer);

        technologyVO = (TechnologyVO) getIntent().getSerializableExtra("TechnologyVO");
        // A missing extra or question leaves the header blank and `questionId` empty rather than
        // throwing.
        TechnologyVO.QuestionBean question = technologyVO != null ? technologyVO.getQuestion() : null;
        if (question != null) {
            questionId = question.getId() != null ? question.getId() : "";
            answerCount = question.getAnswerCount();
            tvTitle.setText(question.getTitle() != null ? question.getTitle() : "");
            showInfo(question.getCreateTime());
        }
        // The question is the user's own when the caller put the current user as its person.
        boolean mine = technologyVO != null && technologyVO.getPerson() != null
                && !StringUtil.isStrEmpty(technologyVO.getPerson().getUserAccId())
                && technologyVO.getPerson().getUserAccId().equals(UserXML.getUserId(this));
        // The edit and delete buttons appear only on the user's own question and only while logged
        // in. A match on the user id alone is not enough.
        llMine.setVisibility(mine && Utils.isLogin(this) ? View.VISIBLE : View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Utils.setDividerDecoration(this, 1f, 0, 0));
        adapter = new RecyclerArrayAdapter<AnswerVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AnswerListHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        // The first load runs before `addListener` wires the list listeners. That is why the reply
        // handling does not rely on them.
        onRefresh();
    }

    /**
     * Remembers the last known creation time, so `showInfo(null)` can redraw the counter without
     * losing the date.
     */
    private String createTime = "";

    private void showInfo(String time) {
        if (time != null) {
            createTime = time;
        }
        // An empty time shows no date, so the line becomes two spaces followed by the count, for
        // example "  3个回答".
        String date = StringUtil.isStrEmpty(createTime) ? "" : DateUtil.StringToString(createTime, DateStyle.YYYY_MM_DD_EN_HH_MM_EN);
        tvInfo.setText((date == null ? "" : date + "  ") + answerCount + "个回答");
    }

    @Override
    public void addListener() {
        recyclerView.setRefreshListener(this);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the answer's own detail screen, keyed only by the answer id.
                GotoUtil.gotoActivity(AnswerListActivity.this, AnswerDetailActivity.class, "answerId", adapter.getItem(position).getId());
            }
        });
        btnAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer();
            }
        });
        btnModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(AnswerListActivity.this)
                        .title("补充问题")
                        .input("请输入问题的补充说明", "", false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                String text = input.toString().trim();
                                if (StringUtil.isStrEmpty(text)) {
                                    showToast("请输入补充内容");
                                    return;
                                }
                                showDialog("提交中...");
                                // Sends the addition twice: once as HTML paragraphs and once as
                                // plain text. On success the handler only shows a toast and does
                                // not reload.
                                BusinessQandA.modifyQuestion(AnswerListActivity.this, questionId, toHtml(text), text, mHandler);
                            }
                        })
                        .positiveText("提交")
                        .negativeText("取消")
                        .show();
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(AnswerListActivity.this)
                        .title("提示")
                        .content("确定要删除这个问题吗？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                showDialog("删除中...");
                                // The delete request runs only after the user confirms. Its
                                // success closes the screen.
                                BusinessQandA.deleteQuestion(AnswerListActivity.this, questionId, mHandler);
                            }
                        })
                        .show();
            }
        });
    }

    private void answer() {
        // Not being logged in sends the user to the login flow instead of posting.
        if (!Utils.isLogin(this)) {
            Utils.notLoginGoto(this);
            return;
        }
        // Without a question id there is nothing to answer, so no request is made.
        if (StringUtil.isStrEmpty(questionId)) {
            showToast("问题信息有误");
            return;
        }
        String text = StringUtil.getEditText(etAnswer);
        if (StringUtil.isStrEmpty(text)) {
            showToast("请输入回答内容");
            return;
        }
        // The keyboard is hidden before the progress dialog so it does not cover the dialog.
        hideKeyboard();
        showDialog("提交中...");
        BusinessQandA.answerQuestion(this, questionId, toHtml(text), text, mHandler);
    }

    /**
     * The formatted content the server keeps: the text as HTML paragraphs.
     */
    private static String toHtml(String text) {
        StringBuilder sb = new StringBuilder();
        // Each line becomes one paragraph with HTML-escaped text. For example, "a<b" then "c"
        // becomes "<p>a&lt;b</p><p>c</p>".
        for (String line : text.split("\n")) {
            sb.append("<p>").append(TextUtils.htmlEncode(line)).append("</p>");
        }
        return sb.toString();
    }

    /**
     * Only sets the result; it does not finish the screen. Calling it again writes the same id,
     * and the caller receives it whenever the screen closes.
     */
    private void reportQuestion() {
        Intent intent = new Intent();
        intent.putExtra("questionId", questionId);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The `isFinishing` check drops replies that arrive after a delete has already
                // closed the screen.
                if (recyclerView == null || isFinishing()) {
                    return;
                }
                // Every reply closes the progress dialog, whichever request started it.
                dismissDialog();
                if (recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(false);
                }
                switch (msg.what) {
                    case MSG.MSG_SHOW_DETAILS_SUCCESS: // 回答列表
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_SHOW_DETAILS_FIELD:
                        if (adapter.getAllData().size() > 0) {
                            if (page > 1) {
                                page--;
                            }
                            adapter.pauseMore();
                        } else {
                            recyclerView.showEmpty();
                        }
                        break;
                    case MSG.MSG_ANSWER_QUESTION_SUCCESS: // 回答成功
                        showToast("回答成功");
                        etAnswer.setText("");
                        // The count is raised on screen at once. The page-1 reload that follows
                        // may raise it further, through `Math.max` in `callBack`.
                        answerCount++;
                        showInfo(null);
                        reportQuestion();
                        onRefresh();
                        break;
                    case MSG.MSG_DELETE_QUESTION_SUCCESS: // 删除问题成功
                        showToast("删除成功");
                        reportQuestion();
                        finish();
                        break;
                    case MSG.MSG_MODIFY_QUESTION_SUCCESS: // 补充问题成功
                        showToast("提交成功");
                        break;
                    case MSG.MSG_ANSWER_QUESTION_FIELD:
                    case MSG.MSG_DELETE_QUESTION_FIELD:
                    case MSG.MSG_MODIFY_QUESTION_FIELD:
                        // For these failures, `msg.obj` carries text shown to the user as is.
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        voList = FastJsonUtil.getListBean(object.toString(), "body", "answers", AnswerVO.class);
        if (page == 1) {
            adapter.clear();
            // The reply may carry the question itself, fresher than the extra.
            TechnologyVO.QuestionBean question = FastJsonUtil.getBean(object.toString(), "body", "question", TechnologyVO.QuestionBean.class);
            if (question != null) {
                if (!StringUtil.isStrEmpty(question.getTitle())) {
                    tvTitle.setText(question.getTitle());
                }
                // Uses the larger of the server's count and the number of rows on this page. For
                // example, a count of 2 with 3 answers returned shows 3.
                answerCount = Math.max(question.getAnswerCount(), voList != null ? voList.size() : 0);
                showInfo(question.getCreateTime());
            }
        }
        // A page shorter than `limit`, or no parsable answers, ends load-more.
        if (voList == null || voList.size() < limit) {
            adapter.stopMore();
        }
        if (voList != null) {
            adapter.addAll(voList);
        }
        // Shows the empty view when there are no answers at all after this reply.
        if (adapter.getAllData().size() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void rightOnClick() {
    }

    @Override
    public void onRefresh() {
        page = 1;
        BusinessQandA.showDetails(this, questionId, String.valueOf(page), String.valueOf(limit), mHandler);
    }

    @Override
    public void onLoadMore() {
        // The next page of answers is requested only after a full page, so `page` stops at the
        // last one.
        if (voList != null && voList.size() >= limit) {
            page++;
            BusinessQandA.showDetails(this, questionId, String.valueOf(page), String.valueOf(limit), mHandler);
        }
    }
}
