/*
 * Checks consultation evaluation from the asker's side and on the server. A free consultation with
 * expert e1 is created on the server and marked for evaluation through an IM message. It is then
 * evaluated from the chat screen, and the evaluation is found on the expert's profile. The session
 * map is taken from the server's consultSessions collection, so it shows the server's later writes
 * such as sessionStatus. A second test calls saveEvaluate directly to check its refusals: a
 * different user, an empty score, blank text and a second evaluation.
 */
package com.zalneno.bigdata.activity.mainConsult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.WebTest;
import com.zalneno.bigdata.activity.old.ExpertsDetailActivity;
import com.zalneno.bigdata.entity.MainCosultVO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The asker evaluates a consultation from its screen; the evaluation is among the expert's and opens on its page. */
public class ConsultEvaluateTest extends WebTest {

    /** A free consultation of expert e1 that the expert has asked to be evaluated (as the consultation's chat leaves it). */
    private static Map<String, Object> consultation(String userAccId) {
        String id = body("/agsrv/expertconsultpay/consultQuestion", "userAccId", userAccId, "expertId", "e1",
                "content", "秧苗发黄怎么办", "imgId", "").getJSONObject("consultSessionInfo").getString("id");
        // The msgType 4 message from the expert's side is what leaves the session awaiting
        // evaluation, shown below as 待评价.
        body("/agsrv/im/addMessageInfo", "sendUser", "u-e1", "toUser", userAccId, "content", "专家发起评价", "msgType", "4", "consultSessionId", id);
        for (Map<String, Object> session : server.collection("consultSessions")) {
            if (id.equals(session.get("id"))) {
                return session;
            }
        }
        // Reached only when the server holds no session with the returned id.
        throw new AssertionError("no session " + id);
    }

    @Test
    public void evaluateAConsultationThenReadItFromTheExpertsProfile() {
        String userAccId = (String) loggedIn("10").get("useraccid");
        Map<String, Object> session = consultation(userAccId);
        // The session map becomes a MainCosultVO by a JSON round trip, since the chat screen takes
        // it as the vo extra.
        ConsultDetailActivity chat = Robolectric.buildActivity(ConsultDetailActivity.class,
                new Intent().putExtra("vo", JSON.parseObject(JSON.toJSONString(session), MainCosultVO.class))).setup().get();
        TextView status = chat.findViewById(R.id.tv_status);
        assertEquals("待评价", status.getText().toString());
        click(chat.findViewById(R.id.layout_bottom2));
        Intent toEvaluate = started(chat, ConsultEvaluateAddActivity.class);
        ConsultEvaluateAddActivity add = open(ConsultEvaluateAddActivity.class, toEvaluate, "d1-service-evaluate-add");
        // what the page sends: its session, the user, the score and the text typed
        body("/agsrv/consultevaluate/saveEvaluate", "consultSessionId", js(add, "getId", ""), "userAccId", userAccId,
                "score", "5", "content", "回复及时，方法有效");
        // saveClose asks for confirmation in a MaterialDialog; pressing its positive button
        // finishes the page.
        js(add, "saveClose", "");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(add.isFinishing());
        // The evaluation page's result makes the chat show 已评价, and the same session map now holds
        // sessionStatus "4".
        shadowOf(chat).receiveResult(toEvaluate, shadowOf(add).getResultCode(), null);
        assertEquals("已评价", status.getText().toString());
        assertEquals("4", session.get("sessionStatus"));

        click(row(list(chat.findViewById(R.id.recycler_view)), 0).findViewById(R.id.layout_expert));
        ExpertsDetailActivity expert = next(chat, ExpertsDetailActivity.class);
        View head = row(list(expert.findViewById(R.id.recycler_view)), 0);
        LinearLayout evaluations = head.findViewById(R.id.layout_evaluate);
        // Two evaluations are expected, the new one first; its score 5 is shown as 非常满意 alongside
        // its text and question.
        waitFor("the evaluations", () -> evaluations.getChildCount() == 2);
        View mine = evaluations.getChildAt(0);
        assertEquals("非常满意", ((TextView) mine.findViewById(R.id.tv_evaluate_lv)).getText().toString());
        assertEquals("回复及时，方法有效", ((TextView) mine.findViewById(R.id.tv_evaluate_content)).getText().toString());
        assertEquals("秧苗发黄怎么办", ((TextView) mine.findViewById(R.id.tv_question)).getText().toString());
        click(mine.findViewById(R.id.layout_evaluate));
        ConsultEvaluateDetailActivity page = open(ConsultEvaluateDetailActivity.class,
                started(expert, ConsultEvaluateDetailActivity.class), "d1-service-evaluate-details");
        assertEquals("回复及时，方法有效", body("/agsrv/consultevaluate/getEvaluate", "consultSessionId", js(page, "getId", ""))
                .getJSONObject("evaluate").getString("content"));
    }

    @Test
    public void onlyTheAskerEvaluatesOnceWithAScoreAndText() {
        String userAccId = (String) loggedIn("10").get("useraccid");
        // A second loggedIn call gives another account of the same type, which is not the asker.
        String other = (String) loggedIn("10").get("useraccid");
        String id = (String) consultation(userAccId).get("id");
        // Each row holds user, score, content and the expected retMsg; a single space counts as
        // empty content.
        String[][] refused = {
                {other, "5", "很好", "您不是该咨询的提问者"},
                {userAccId, "", "很好", "请选择评分"},
                {userAccId, "4", " ", "请输入评价内容"},
        };
        for (String[] one : refused) {
            assertEquals(one[3], send("/agsrv/consultevaluate/saveEvaluate", Map.of("consultSessionId", id,
                    "userAccId", one[0], "score", one[1], "content", one[2])).getJSONObject("header").getString("retMsg"));
        }
        // After one valid evaluation, a second one is refused even from the asker.
        body("/agsrv/consultevaluate/saveEvaluate", "consultSessionId", id, "userAccId", userAccId, "score", "3", "content", "一般");
        assertEquals("该咨询已评价", send("/agsrv/consultevaluate/saveEvaluate", Map.of("consultSessionId", id,
                "userAccId", userAccId, "score", "5", "content", "改评")).getJSONObject("header").getString("retMsg"));
    }
}
