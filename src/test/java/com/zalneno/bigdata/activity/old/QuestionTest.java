/*
 * Drives the question-and-answer screens end to end under Robolectric against the fake server held
 * in AppTest's server, checking both what the screens show and what lands in its collections. Each
 * test logs in when it needs to, builds an activity, follows each started intent with next, and
 * polls with waitFor until asynchronous loading settles. It then asserts on rows, toasts, web
 * pages and stored records, which stored looks up by a field. The expected counts depend on the
 * server's seeded records, such as two answered questions and q1 having one answer.
 */
package com.zalneno.bigdata.activity.old;

import static com.zalneno.bigdata.activity.old.ExpertTest.adapter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.TechnologyVO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * Answered farming questions, filtered by a keyword from the search screen. Asking a question. My
 * questions and my answers. One question's page.
 */
public class QuestionTest extends AppTest {

    @Test
    public void browseAnsweredQuestionsAndFilterByKeyword() {
        // setup() takes the activity through create, start and resume, so the list starts loading
        // at once; adapter comes from ExpertTest and reads the row count.
        TechnologyListActivity questions = Robolectric.buildActivity(TechnologyListActivity.class).setup().get();
        RecyclerView rows = list(questions.findViewById(R.id.recycler_view));
        // waitFor polls because the rows arrive asynchronously; without a keyword the seeded data
        // gives two answered questions.
        waitFor("the answers", () -> adapter(rows).getCount() == 2);

        EventTest.click(questions.findViewById(R.id.technology_search));
        // The search screen itself never runs; receiveResult hands back a fake result whose query
        // extra makes the list reload with that keyword, which leaves one match.
        Intent search = shadowOf(questions).getNextStartedActivity();
        assertEquals(SearchTechnologyActivity.class.getName(), search.getComponent().getClassName());
        shadowOf(questions).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("query", "苹果"));
        waitFor("the filtered answers", () -> adapter(rows).getCount() == 1);
        assertEquals("苹果树怎样冬剪？", ((TextView) row(rows, 0).findViewById(R.id.technology_question)).getText().toString());
        assertEquals("先疏枝后短截。", ((TextView) row(rows, 0).findViewById(R.id.technology_answered_content)).getText().toString());
    }

    /**
     * Returns the first record in the named collection whose field matches value, or null when
     * none does. Both sides go through String.valueOf, so the number 2 matches "2" and a missing
     * field matches only the text "null".
     */
    private static Map<String, Object> stored(String coll, String field, Object value) {
        for (Map<String, Object> one : server.collection(coll)) {
            if (String.valueOf(value).equals(String.valueOf(one.get(field)))) {
                return one;
            }
        }
        return null;
    }

    @Test
    public void askAQuestionSeeingSimilarOnesOnTheWay() {
        // The returned record is the logged-in user; its id must later appear as the stored
        // question's userId.
        Map<String, Object> user = loggedIn("10");
        TechnologyListActivity questions = Robolectric.buildActivity(TechnologyListActivity.class).setup().get();
        click(questions.findViewById(R.id.technology_tv_ask));
        TechnologyAskActivity ask = next(questions, TechnologyAskActivity.class);
        EditText text = ask.findViewById(R.id.search_ask_et);
        ListView similar = ask.findViewById(R.id.search_ask_lv);
        text.setText("苹果");
        // Typing into the field alone triggers the lookup of similar questions; "苹果" matches
        // exactly one seeded question.
        waitFor("the similar questions", () -> similar.getAdapter().getCount() == 1);
        assertEquals("苹果树怎样冬剪？", ((TextView) similar.getAdapter().getView(0, null, similar).findViewById(R.id.item_search_tv_title)).getText().toString());

        // The question ends with a question mark, which the ask screen requires before it moves on
        // to the editor.
        text.setText("苹果树什么时候施基肥？");
        click(ask.findViewById(R.id.actionbar_tv_right));
        EditHtmlActivity editor = next(ask, EditHtmlActivity.class);
        assertEquals("苹果树什么时候施基肥？", ((TextView) editor.findViewById(R.id.edit_html_tv_title)).getText().toString());
        ((EditText) editor.findViewById(R.id.edit_html_et_content)).setText("树龄五年。");
        click(editor.findViewById(R.id.edit_html_btn_submit));
        // Publishing finishes the editor and also the ask screen, so the user lands back on the
        // list.
        waitFor("the question to be published", editor::isFinishing);
        assertEquals("提问成功", toast());
        assertTrue(ask.isFinishing());
        Map<String, Object> question = stored("techQuestions", "title", "苹果树什么时候施基肥？");
        // The body is stored as plain text under noFormaterContent, while the detail page renders
        // it as a paragraph following the title's paragraph.
        assertEquals("树龄五年。", question.get("noFormaterContent"));
        assertEquals(user.get("id"), question.get("userId"));
        QuestionDetailActivity page = Robolectric.buildActivity(QuestionDetailActivity.class, new Intent().putExtra("questionId", (String) question.get("id"))).setup().get();
        assertTrue(page(page.findViewById(R.id.question_detail_wv)).contains("</p><p>树龄五年。</p>"));
    }

    @Test
    public void myQuestionsAndMyAnswersOpenAndMyQuestionCanBeDeleted() {
        Map<String, Object> user = loggedIn("10");
        // HashMap makes the record mutable, unlike Map.of; the same instance is kept so the last
        // assertion can check that it left the collection.
        Map<String, Object> mine = new HashMap<>(Map.of("id", "q9", "title", "葡萄为什么裂果？", "createTime", "2024-06-01 08:00:00",
                "answerCount", 0, "userId", user.get("id")));
        server.collection("techQuestions").add(mine);

        // my answers: an answer to another's question (from the newest questions, [我来回答]) is listed and opens
        TechnologyListActivity all = Robolectric.buildActivity(TechnologyListActivity.class).setup().get();
        click(all.findViewById(R.id.technology_tv_answer));
        TechnologyAnswerListActivity newest = next(all, TechnologyAnswerListActivity.class);
        RecyclerView newestRows = list(newest.findViewById(R.id.recycler_view));
        // At least three rows: the seeded questions plus mine, which is newest and so first, while
        // the last row is the oldest, q1.
        waitFor("the newest questions", () -> adapter(newestRows).getCount() >= 3);
        assertEquals("葡萄为什么裂果？", ((TechnologyVO.QuestionBean) adapter(newestRows).getItem(0)).getTitle());
        row(newestRows, adapter(newestRows).getCount() - 1).performClick(); // the oldest: q1
        AnswerListActivity answering = next(newest, AnswerListActivity.class);
        assertEquals("水稻稻瘟病怎么防治？", ((TextView) answering.findViewById(R.id.answer_list_tv_title)).getText().toString());
        ((EditText) answering.findViewById(R.id.answer_list_et_answer)).setText("发病前喷春雷霉素。");
        click(answering.findViewById(R.id.answer_list_btn_answer));
        RecyclerView answers = list(answering.findViewById(R.id.answer_list_recycler_view));
        // q1 starts with one answer, so posting makes two rows and raises its stored answerCount
        // to 2.
        waitFor("the answer", () -> adapter(answers).getCount() == 2);
        assertEquals(2, stored("techQuestions", "id", "q1").get("answerCount"));
        MyAnswerActivity myAnswers = Robolectric.buildActivity(MyAnswerActivity.class).setup().get();
        RecyclerView answerRows = list(myAnswers.findViewById(R.id.recycler_view));
        waitFor("my answers", () -> adapter(answerRows).getCount() == 1);
        assertEquals("水稻稻瘟病怎么防治？", ((TextView) row(answerRows, 0).findViewById(R.id.item_tv_answer_question)).getText().toString());
        click(row(answerRows, 0));
        AnswerDetailActivity answer = next(myAnswers, AnswerDetailActivity.class);
        // The answer's id is found by its text; the detail WebView's URL must end with that id.
        String answerId = String.valueOf(stored("techAnswers", "wordContent", "发病前喷春雷霉素。").get("id"));
        assertTrue(shadowOf((WebView) answer.findViewById(R.id.answer_detail_wv)).getLastLoadedUrl().endsWith("answerId=" + answerId));
        assertTrue(page(answer.findViewById(R.id.answer_detail_wv)).contains("<h1>水稻稻瘟病怎么防治？</h1>"));
        // The toast count is taken before sharing so that any refusal toast from the share request
        // would show up as a difference.
        int toasts = ShadowToast.shownToastCount();
        click(row(answers, 1).findViewById(R.id.answer_list_tv_share)); // the share card is fetched (the app's sharing does nothing yet)
        // answered checks that the share-data endpoint was requested exactly once.
        answered("/agsrv/answer/fetchAnswerShareData", 1);
        assertEquals("no refusal shown", toasts, ShadowToast.shownToastCount());
        // Row 1 is the answer just posted, so it belongs to the user and deletion goes through,
        // taking both the rows and answerCount back to 1.
        click(row(answers, 1).findViewById(R.id.answer_list_tv_delete)); // one's own answer is deleted
        waitFor("the answer to be deleted", () -> adapter(answers).getCount() == 1);
        assertEquals(1, stored("techQuestions", "id", "q1").get("answerCount"));

        // my questions: mine is listed, opens as mine and is deleted from there
        MyQuestionActivity myQuestions = Robolectric.buildActivity(MyQuestionActivity.class).setup().get();
        RecyclerView questionRows = list(myQuestions.findViewById(R.id.recycler_view));
        waitFor("my questions", () -> adapter(questionRows).getCount() == 1);
        assertEquals("葡萄为什么裂果？", ((TextView) row(questionRows, 0).findViewById(R.id.item_tv_question_title)).getText().toString());
        click(row(questionRows, 0));
        AnswerListActivity question = next(myQuestions, AnswerListActivity.class);
        assertEquals("葡萄为什么裂果？", ((TextView) question.findViewById(R.id.answer_list_tv_title)).getText().toString());
        // The owner's controls show only for the user's own question; for q1 in the next test they
        // stay GONE.
        assertEquals(View.VISIBLE, question.findViewById(R.id.answer_list_ll_mine).getVisibility());
        click(question.findViewById(R.id.answer_list_btn_delete));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the question to be deleted", question::isFinishing);
        // List.contains compares maps by equality, so this checks that no record with the same
        // content remains.
        assertFalse(server.collection("techQuestions").contains(mine));
    }

    @Test
    public void aQuestionNeedsTextAndAQuestionMarkAnAnswerNeedsTextAndOnlyOwnAnswersAreDeleted() {
        loggedIn("10");
        TechnologyAskActivity ask = Robolectric.buildActivity(TechnologyAskActivity.class).setup().get();
        // Empty text is refused with a toast before any screen opens; text without a trailing
        // question mark is refused next.
        click(ask.findViewById(R.id.actionbar_tv_right));
        assertEquals("请输入您的问题", toast());
        ((EditText) ask.findViewById(R.id.search_ask_et)).setText("苹果树什么时候施基肥");
        click(ask.findViewById(R.id.actionbar_tv_right));
        assertEquals("提问必须以问号结束", toast());

        TechnologyVO q1 = new TechnologyVO();
        // q1's stored record is round-tripped through JSON into a QuestionBean so that the screen
        // receives the same kind of extra the lists pass to it.
        q1.setQuestion(JSON.parseObject(JSON.toJSONString(stored("techQuestions", "id", "q1")), TechnologyVO.QuestionBean.class));
        AnswerListActivity answers = Robolectric.buildActivity(AnswerListActivity.class, new Intent().putExtra("TechnologyVO", q1)).setup().get();
        assertEquals(View.GONE, answers.findViewById(R.id.answer_list_ll_mine).getVisibility());
        click(answers.findViewById(R.id.answer_list_btn_answer));
        assertEquals("请输入回答内容", toast());
        RecyclerView rows = list(answers.findViewById(R.id.answer_list_recycler_view));
        waitFor("the answers", () -> adapter(rows).getCount() == 1);
        // The only answer to q1 belongs to someone else, so deletion is refused and answerCount
        // stays at 1; the refusal toast is awaited rather than asserted at once.
        click(row(rows, 0).findViewById(R.id.answer_list_tv_delete));
        waitFor("the refusal", () -> "只能删除自己的回答".equals(toast()));
        assertEquals(1, stored("techQuestions", "id", "q1").get("answerCount"));
    }

    @Test
    public void aQuestionPageOpensForItsQuestion() {
        loggedIn("10");
        QuestionDetailActivity page = Robolectric.buildActivity(QuestionDetailActivity.class, new Intent().putExtra("questionId", "q1")).setup().get();
        // The URL carries the questionId followed by further parameters after the ampersand.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.question_detail_wv)).getLastLoadedUrl().contains("showQuestionDetail4Mobile?questionId=q1&"));
        assertTrue(page(page.findViewById(R.id.question_detail_wv)).contains("<h1>水稻稻瘟病怎么防治？</h1><p>2024-04-30 08:00:00</p><div><p>王稻田 "));
        // Without a questionId extra, the page cannot load a question and reports this with a
        // toast.
        Robolectric.buildActivity(QuestionDetailActivity.class).setup();
        assertEquals("无法获取问题详情", toast());
    }
}
