/*
 * Robolectric tests of the help-on-a-question flow, which starts from HelpAndSupportActivity with
 * a "map" extra whose keyWord holds the question. When the server finds a similar solved question,
 * its past chat is opened and IssueEvaluateActivity rates the service. Submitting the rating
 * finishes both the rating screen and the help screen, and the rating is stored in
 * "helpAssessments". When nothing is similar, the flow jumps to the expert chooser, and picking an
 * expert stores the question in "hisQuestions". The last test checks the rating screen's rules:
 * stars are required, at most three options may be chosen, and an assessment can be rated only
 * once.
 */
package com.zalneno.bigdata.activity.old;

import static com.zalneno.bigdata.activity.old.ExpertTest.adapter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Help on a question (opened as its screens hand on their "map"; nothing in the app opens the first one):
 * solved questions and past chats like it, one of them read and its service rated, or an expert chosen.
 */
public class HelpTest extends AppTest {

    /**
     * Builds the intent the help screen expects: a HashMap under "map" whose keyWord is a fixed
     * greeting, then a full-width colon, then the question.
     */
    private static Intent help(String question) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyWord", "您好，我是来自湖南省长沙市的用户，我遇到的问题是：" + question);
        // The cast selects putExtra(String, Serializable); a HashMap is serializable, so the map
        // arrives intact.
        return new Intent().putExtra("map", (Serializable) map);
    }

    /** A tap on the rating bar at the given star, as a finger lifts there. */
    private static void rate(View bar, int star) {
        // Sends only an ACTION_UP at x = star * 22 - 11, the middle of the star-th 22-pixel slot,
        // with y 5 and times 0; for example star 5 gives x 99 and star 2 gives x 33.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, star * 22 - 11, 5, 0));
    }

    private static List<Map<String, Object>> assessments() {
        // The list is read live each time, so the newest assessment is its last element.
        return server.collection("helpAssessments");
    }

    @Test
    public void findASimilarSolvedQuestionReadAPastChatAndRateIt() {
        String me = (String) loggedIn("10").get("useraccid");
        // This question matches exactly one solved question on the server, so the list settles at
        // one row.
        HelpAndSupportActivity help = Robolectric.buildActivity(HelpAndSupportActivity.class, help("早稻叶上出现褐色病斑")).setup().get();
        RecyclerView past = list(help.findViewById(R.id.recycler_view));
        waitFor("the similar questions", () -> adapter(past).getCount() == 1);
        assertEquals("水稻叶片出现褐色病斑怎么办？", ((TextView) help.findViewById(R.id.help_and_support_tv_question)).getText().toString());
        assertEquals("王稻田", ((TextView) row(past, 0).findViewById(R.id.item_help_tv_expert_name)).getText().toString());

        row(past, 0).performClick();
        AdvisoryHistoryDetailsActivity chat = next(help, AdvisoryHistoryDetailsActivity.class);
        RecyclerView messages = list(chat.findViewById(R.id.advisory_history_recycler_view));
        waitFor("the past chat", () -> adapter(messages).getCount() == 2);
        assertEquals("稻叶上有褐色病斑", ((TextView) chat.findViewById(R.id.ad_history_tv_question_name)).getText().toString());

        // Confirming that the question is solved moves on to rating that chat's service.
        click(chat.findViewById(R.id.ad_history_ll_question_ok));
        IssueEvaluateActivity rating = next(chat, IssueEvaluateActivity.class);
        RecyclerView options = list(rating.findViewById(R.id.recycler_view));
        waitFor("the options", () -> adapter(options).getCount() == 4);
        // Row 3 is the option whose name is later stored as optsName "方法有效".
        click(row(options, 3));
        rate(rating.findViewById(R.id.issue_evaluate_ratingbar), 5);
        ((EditText) rating.findViewById(R.id.issue_evaluate_et_opinion)).setText("照做后好转");
        click(rating.findViewById(R.id.issue_evaluate_btn_submit));
        waitFor("the rating", rating::isFinishing);
        assertEquals("评价成功", toast());
        // A successful rating closes the help screen as well as the rating screen.
        assertTrue(help.isFinishing());
        Map<String, Object> mine = assessments().get(assessments().size() - 1);
        assertEquals(me, mine.get("userId"));
        // The score is stored as a string, so five stars give "5", not 5.
        assertEquals("5", mine.get("score"));
        assertEquals("方法有效", mine.get("optsName"));
    }

    @Test
    public void withNothingSimilarAnExpertIsChosenAndTheQuestionKeptForHim() {
        String me = (String) loggedIn("10").get("useraccid");
        HelpAndSupportActivity help = Robolectric.buildActivity(HelpAndSupportActivity.class, help("葡萄果实开裂")).setup().get();
        // With no similar question, the help screen goes straight to the expert chooser and
        // explains why in a toast.
        ChooseExpertsListActivity experts = next(help, ChooseExpertsListActivity.class);
        assertEquals("未找到相似问题, 请直接咨询专家", toast());
        RecyclerView rows = list(experts.findViewById(R.id.choose_experts_list_recycler_view));
        waitFor("the experts", () -> adapter(rows).getCount() == 3);
        click(row(rows, 1));
        // The collection already holds one record, so the size reaching 2 marks the new question,
        // which is then read at index 1.
        waitFor("the question to be kept", () -> server.collection("hisQuestions").size() == 2);
        Map<String, Object> kept = server.collection("hisQuestions").get(1);
        assertEquals(me, kept.get("userId"));
        assertEquals("李麦香", kept.get("expertName"));
        // The stored content keeps the full keyWord, so only its ending after the colon is
        // checked.
        assertTrue(String.valueOf(kept.get("content")).endsWith("：葡萄果实开裂"));
    }

    @Test
    public void aRatingNeedsStarsAtMostThreeOptionsAndIsGivenOnce() {
        String me = (String) loggedIn("10").get("useraccid");
        // An assessment as1 already exists with score "4"; the map below points the rating screen
        // at it, which is what makes the later submit a duplicate.
        Map<String, Object> rated = new HashMap<>(Map.of("id", "as1", "userId", me, "expertId", "e1", "score", "4"));
        assessments().add(rated);
        Map<String, Object> map = new HashMap<>(Map.of("expertId", "e1", "assessId", "as1"));
        IssueEvaluateActivity rating = Robolectric.buildActivity(IssueEvaluateActivity.class,
                new Intent().putExtra("map", (Serializable) map)).setup().get();
        // Submitting before any star is set is refused first.
        click(rating.findViewById(R.id.issue_evaluate_btn_submit));
        assertEquals("请给本次服务打分", toast());
        RecyclerView options = list(rating.findViewById(R.id.recycler_view));
        waitFor("the options", () -> adapter(options).getCount() == 4);
        // Tapping all four options: the first three are accepted and the fourth is refused with
        // the three-option limit toast.
        for (int i = 0; i < 4; i++) {
            click(row(options, i));
        }
        assertEquals("最多只能选择3条", toast());
        rate(rating.findViewById(R.id.issue_evaluate_ratingbar), 2);
        click(rating.findViewById(R.id.issue_evaluate_btn_submit));
        // The refusal comes from the server after the request, so it is polled for, and the
        // earlier score "4" stays unchanged.
        waitFor("the refusal", () -> "该服务已评价".equals(toast()));
        assertEquals("4", rated.get("score"));
    }
}
