/*
 * Drives an expert's e-card consultation flow under Robolectric, starting from a consultation
 * seeded into the server's ecardConsults collection for the logged-in expert. The list shows it,
 * and the detail screen opens with its question. The reply screen rejects a too-short answer and
 * then sends a valid one. The seeded map is then checked for the reply text. Handing the reply's
 * result back to the list moves the consultation from the waiting tab to the replied tab.
 */
package com.zalneno.bigdata.activity.ecardConsult;

import static com.zalneno.bigdata.activity.old.ExpertTest.adapter;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** An expert reads the e-card consultations put to them and replies to one. */
public class EcardConsultTest extends AppTest {

        @Test
    public void readAnEcardConsultationAndReplyToIt() {
        // The expert's useraccid ties the seeded consultation to this account, so the waiting list
        // has exactly one row.
        Map<String, Object> expert = loggedIn("14");
        Map<String, Object> consult = new HashMap<>();
        consult.put("id", "ec1");
        consult.put("expertUserAccId", expert.get("useraccid"));
        consult.put("consultUserPhone", "139****3333");
        consult.put("questionContent", "苹果树叶子卷曲");
        consult.put("createTime", "2024-05-03 08:00");
        // The map is added by reference, and the later replyContent assertion reads this same
        // object, so the reply the server stores lands in it.
        server.collection("ecardConsults").add(consult);

        EcardConsultActivity consults = Robolectric.buildActivity(EcardConsultActivity.class).setup().get();
        RecyclerView waiting = list(consults.findViewById(R.id.recycler_view));
        waitFor("the waiting consultations", () -> adapter(waiting).getCount() == 1);
        // On one row, tv_detail opens the details screen and tv_state opens the reply screen; each
        // intent is taken from the list activity and built by hand with Robolectric.
        click(row(waiting, 0).findViewById(R.id.tv_detail));
        EcardConsultDetailsActivity details = Robolectric.buildActivity(EcardConsultDetailsActivity.class,
                shadowOf(consults).getNextStartedActivity()).setup().get();
        assertEquals("苹果树叶子卷曲", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());

        click(row(waiting, 0).findViewById(R.id.tv_state));
        Intent replyIntent = shadowOf(consults).getNextStartedActivity();
        EcardReplyConsultActivity reply = Robolectric.buildActivity(EcardReplyConsultActivity.class, replyIntent).setup().get();
        ((EditText) reply.findViewById(R.id.consult_issue_et_issue)).setText("喷药");
        // The first text is only two characters, below the four-character minimum, so the button
        // gives a toast instead of sending.
        click(reply.findViewById(R.id.consult_issue_btn_ask));
        assertEquals("请填写不低于4个字的问题描述", toast());
        ((EditText) reply.findViewById(R.id.consult_issue_et_issue)).setText("蚜虫为害，喷吡虫啉");
        click(reply.findViewById(R.id.consult_issue_btn_ask));
        // Sending ends in a MaterialDialog, and its positive button is pressed before the result
        // code is checked.
        waitFor("the reply", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(reply).getResultCode());
        assertEquals("蚜虫为害，喷吡虫啉", consult.get("replyContent"));

        // Returning RESULT_OK to the list makes it reload, which empties the waiting tab. After
        // the switch to the replied tab, the recycler view is looked up again and must hold the
        // one consultation.
        shadowOf(consults).receiveResult(replyIntent, Activity.RESULT_OK, null);
        waitFor("the emptied waiting list", () -> adapter(list(consults.findViewById(R.id.recycler_view))).getCount() == 0);
        click(consults.findViewById(R.id.ecard_consult_tv_replied));
        RecyclerView replied = list(consults.findViewById(R.id.recycler_view));
        waitFor("the replied consultations", () -> adapter(replied).getCount() == 1);
    }
}
