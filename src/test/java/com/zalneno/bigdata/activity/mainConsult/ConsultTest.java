/*
 * Drives the expert consultation screens end to end under Robolectric and checks what the app
 * stored by reading the test server's collections. The paid test runs the whole path. The cashier
 * first gets an unpaid answer and then a paid one. The question is refused until a posted Alipay
 * notice marks the order paid on the server. The chat, a sent message and a refund application
 * with its pending decision follow. The other two tests start from freeChat, which opens a free
 * consultation from an expert's profile. They check that overlapping message saves keep order and
 * count, and that a plain RongIM text adds no row.
 */
package com.zalneno.bigdata.activity.mainConsult;

import static com.zalneno.bigdata.activity.old.ExpertTest.adapter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.lzy.okhttputils.OkHttpUtils;
import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.ConsultIssueV2Activity;
import com.zalneno.bigdata.activity.old.ExpertsDetailActivity;
import com.zalneno.bigdata.entity.ExpertNewVO;
import com.zalneno.bigdata.wxapi.WXPayEntryActivity;
import com.zalneno.bigdata.xml.LocationXML;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** A paid consultation, the chat that follows, a refund and its decision. */
public class ConsultTest extends AppTest {

    /** What Alipay's server sends to the notify address once a trade is paid. */
    private static void alipayNotice(String orderNo, String amount) throws IOException {
        // Posts to the server's notify path directly, not through the app, so only the server's
        // side of the order changes; the test then watches whether the app picks up the new
        // status.
        HttpURLConnection http = (HttpURLConnection) new URL("http://" + server.address()
                + "/payment/expertpayresult/instantNotifyDispose").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        // Try-with-resources closes the body stream before the response code is read;
        // getResponseCode is what sends the request and waits for the server's reply.
        try (OutputStream out = http.getOutputStream()) {
            // The values are joined without URL-encoding, so orderNo and amount must hold no & or
            // = characters; the paid test passes a server-issued order number and "20".
            out.write(("out_trade_no=" + orderNo + "&trade_status=TRADE_SUCCESS&total_fee=" + amount).getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test at this call, so a rejected notice shows up
        // here rather than later as an unexplained refusal toast.
        assertEquals(200, http.getResponseCode());
    }

    /**
     * Linear scan that returns the first record of collection coll whose field equals value, or
     * null when none does. Both sides are compared as strings, so the number 10 and the text "10"
     * match. A missing field reads as "null", which matches only a value whose text is "null".
     */
    private static Map<String, Object> record(String coll, String field, Object value) {
        for (Map<String, Object> one : server.collection(coll)) {
            if (String.valueOf(value).equals(String.valueOf(one.get(field)))) {
                return one;
            }
        }
        return null;
    }

    /**
     * The cast throws ClassCastException unless the latest dialog is a MaterialDialog, so every
     * caller first waits for one to appear.
     */
    private static void positive() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** The chat of a free consultation of expert e1, asked from the expert's profile, once it shows the question. */
    private static ConsultDetailActivity freeChat() {
        // The question text is built with this location, so the first stored message in the
        // ordering test begins with it.
        LocationXML.setLocationAddress(RuntimeEnvironment.getApplication(), "湖南省长沙市");
        Map<String, Object> map = new HashMap<>();
        // Round-trips the server's e1 record through fastjson to get the ExpertNewVO that the
        // profile screen expects inside its "map" extra.
        map.put("ExpertVO", JSON.parseObject(JSON.toJSONString(record("experts", "id", "e1")), ExpertNewVO.class));
        ExpertsDetailActivity detail = Robolectric.buildActivity(ExpertsDetailActivity.class,
                new Intent().putExtra("map", (java.io.Serializable) map)).setup().get();
        click(detail.findViewById(R.id.expert_details_consultation));
        // The consultation button starts the question form, which is built from the profile's next
        // started activity.
        ConsultIssueV2Activity ask = next(detail, ConsultIssueV2Activity.class);
        ((EditText) ask.findViewById(R.id.consult_issue_et_issue)).setText("秧苗发黄怎么办");
        click(ask.findViewById(R.id.consult_issue_btn_ask));
        // The confirmation dialog comes only after the question has gone out, so it is polled for
        // instead of being read at once.
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        positive();
        ConsultDetailActivity chat = next(ask, ConsultDetailActivity.class);
        // The question itself shows as the chat's first row, so a fresh chat holds exactly one
        // item and further messages count up from there.
        waitFor("the question", () -> adapter(list(chat.findViewById(R.id.recycler_view))).getCount() == 1);
        return chat;
    }

    @Test
    public void payThenConsultAChargingExpertChatAndAskForARefund() throws IOException {
        // The returned user map supplies useraccid, which later finds the consultation session
        // this user started.
        Map<String, Object> user = loggedIn("10");
        LocationXML.setLocationAddress(RuntimeEnvironment.getApplication(), "湖南省长沙市");
        Map<String, Object> map = new HashMap<>();
        // Expert e2 charges per consultation, unlike e1; its fee line must read 20 yuan per
        // consultation before the button leads to the cashier.
        map.put("ExpertVO", JSON.parseObject(JSON.toJSONString(record("experts", "id", "e2")), ExpertNewVO.class));
        ExpertsDetailActivity detail = Robolectric.buildActivity(ExpertsDetailActivity.class,
                new Intent().putExtra("map", (java.io.Serializable) map)).setup().get();
        TextView fee = detail.findViewById(R.id.tv_text);
        waitFor("the fee", () -> fee.getText().toString().equals("图文咨询（20元/次）"));

        // the cashier: Alipay answers unpaid, the order stays unpaid and the screen stays
        detail.findViewById(R.id.expert_details_consultation).performClick();
        // Taking the started intent lets the test build the cashier itself and later hand its
        // result back to the profile through receiveResult.
        Intent toCashier = shadowOf(detail).getNextStartedActivity();
        WXPayEntryActivity cashier = Robolectric.buildActivity(WXPayEntryActivity.class, toCashier).setup().get();
        assertEquals("20", ((TextView) cashier.findViewById(R.id.activity_checkout_counter_tv_money_need_pay)).getText().toString());
        cashier.findViewById(R.id.activity_checkout_counter_ck_alipay).performClick();
        cashier.findViewById(R.id.activity_checkout_counter_btn_confirm_pay).performClick();
        waitFor("Alipay's answer", () -> "支付失败".equals(toast()));
        // The new order is still unpaid on the server after the failed attempt.
        assertEquals("0", server.collection("consultOrders").get(0).get("payStatus"));
        assertTrue(!cashier.isFinishing());

        // paid: the cashier hands the order number back; Alipay's notice marks it paid on the server
        PayTask.setNextResultStatus("9000");
        cashier.findViewById(R.id.activity_checkout_counter_btn_confirm_pay).performClick();
        waitFor("the payment", cashier::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cashier).getResultCode());
        Intent paid = shadowOf(cashier).getResultIntent();
        String orderNo = paid.getStringExtra("orderNo");
        // Feeding the cashier's result back to the profile is what makes the profile open the
        // question form, which is built from its next started activity.
        shadowOf(detail).receiveResult(toCashier, Activity.RESULT_OK, paid);
        ConsultIssueV2Activity ask = Robolectric.buildActivity(ConsultIssueV2Activity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ((EditText) ask.findViewById(R.id.consult_issue_et_issue)).setText("麦苗叶尖发黄");
        // The first ask is refused because the server still holds the order as unpaid: the app's
        // own success result does not count until the notice below arrives.
        ask.findViewById(R.id.consult_issue_btn_ask).performClick();
        waitFor("the refusal", () -> "该咨询尚未支付".equals(toast()));
        alipayNotice(orderNo, "20");
        ask.findViewById(R.id.consult_issue_btn_ask).performClick();
        // The session record only exists once the second ask is accepted, so its appearance marks
        // the send; its orderNo then ties it to the paid order.
        waitFor("the question to be sent", () -> record("consultSessions", "sessionStartUserId", user.get("useraccid")) != null);
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        positive();
        Map<String, Object> session = record("consultSessions", "sessionStartUserId", user.get("useraccid"));
        assertEquals(orderNo, session.get("orderNo"));

        // the consultation: the question is there, a new message goes to the server and the list
        ConsultDetailActivity chat = Robolectric.buildActivity(ConsultDetailActivity.class,
                shadowOf(ask).getNextStartedActivity()).setup().get();
        RecyclerView messages = list(chat.findViewById(R.id.recycler_view));
        waitFor("the messages", () -> adapter(messages).getCount() == 1);
        // tv_name is looked up from the window's root view rather than from the list, so the check
        // reads the expert's name wherever it sits on the screen.
        assertEquals("李麦香", ((TextView) chat.findViewById(R.id.recycler_view).getRootView().findViewById(R.id.tv_name)).getText().toString());
        ((EditText) chat.findViewById(R.id.et_msg)).setText("图片已补充");
        chat.findViewById(R.id.tv_send).performClick();
        waitFor("the message", () -> adapter(messages).getCount() == 2);
        // The stored message carries this session's id, so the send went to this consultation and
        // not to some other one.
        assertEquals(session.get("id"), record("consultMessages", "content", "图片已补充").get("consultSessionId"));

        // the refund: an empty reason is refused; then applied, and its decision shown
        Intent toRefund = new Intent(chat, ApplyRefundActivity.class).putExtra("consultSessionId", (String) session.get("id"));
        ApplyRefundActivity refund = Robolectric.buildActivity(ApplyRefundActivity.class, toRefund).setup().get();
        // Submitting with an empty reason must only toast; nothing is sent.
        refund.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入退款原因", toast());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        ((EditText) refund.findViewById(R.id.et_reason)).setText("专家未回复");
        refund.findViewById(R.id.btn_submit).performClick();
        // Polls the session for the refund application id that the server writes there when it
        // accepts the application.
        waitFor("the application", () -> session.get("consultRefundApplyId") != null);
        // A MaterialDialog from the question step may still be the latest dialog, so only one that
        // is showing counts as the refund confirmation.
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        positive();
        assertEquals(Activity.RESULT_OK, shadowOf(refund).getResultCode());
        // The refund screen hands the application id back to its caller, and it must equal the id
        // stored on the session.
        String applyId = shadowOf(refund).getResultIntent().getStringExtra("consultRefundApplyId");
        assertEquals(session.get("consultRefundApplyId"), applyId);

        ApplyRefundDetailActivity decision = Robolectric.buildActivity(ApplyRefundDetailActivity.class,
                new Intent().putExtra("consultRefundApplyId", applyId)).setup().get();
        TextView status = decision.findViewById(R.id.tv_auditStatus);
        // The decision screen loads the application by id, and a new application reads as pending
        // review.
        waitFor("the decision", () -> status.getText().toString().equals("审核状态：待审核"));
        assertEquals("退款原因：专家未回复", ((TextView) decision.findViewById(R.id.tv_reason)).getText().toString());
        // The user record gains no balance, so applying for a refund does not by itself pay
        // anything back.
        assertNull(user.get("balance"));
    }

    /** A second message sent before the first one's save is answered; each shows once, in order, and is stored. */
    @Test
    public void twoMessagesSentBeforeTheFirstIsSavedAreEachShownAndStored() throws InterruptedException {
        Object me = loggedIn("10").get("useraccid");
        ConsultDetailActivity chat = freeChat();
        RecyclerView messages = list(chat.findViewById(R.id.recycler_view));
        EditText box = chat.findViewById(R.id.et_msg);
        box.setText("叶片也卷了");
        chat.findViewById(R.id.tv_send).performClick();
        // the first reply is back on the main thread, not yet handled, when the second message is sent
        long end = System.currentTimeMillis() + 30000;
        while (OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        box.setText("根部发黑");
        chat.findViewById(R.id.tv_send).performClick();
        // Three rows means the question plus each message exactly once; a message shown twice or
        // lost would change the count.
        waitFor("both messages", () -> adapter(messages).getCount() == 3);
        // Rows are indexed after any header views, so header + 0 is the question and header + 1
        // and + 2 are the two messages in sending order.
        int header = adapter(messages).getHeaderCount();
        assertEquals("叶片也卷了", ((TextView) row(messages, header + 1).findViewById(R.id.tv_msg2)).getText().toString());
        assertEquals("根部发黑", ((TextView) row(messages, header + 2).findViewById(R.id.tv_msg2)).getText().toString());
        // Keeps only messages sent by this user, in server order, so each text must be stored
        // exactly once and in the order sent.
        List<Object> stored = server.collection("consultMessages").stream().filter(m -> me.equals(m.get("sendUser")))
                .map(m -> m.get("content")).collect(Collectors.toList());
        // The first stored message is the question, with the location sentence set before the
        // typed text.
        assertEquals(List.of("您好，我是来自湖南省长沙市的用户，我遇到的问题是：秧苗发黄怎么办", "叶片也卷了", "根部发黑"), stored);
    }

    /** A plain RongIM text (no consultation message in it, as the app's own chat sends) while a consultation is open. */
    @Test
    public void aPlainChatMessageLeavesAnOpenConsultationAsItIs() {
        loggedIn("10");
        ConsultDetailActivity chat = freeChat();
        // The RongIM text comes from a sender id unrelated to the session and carries only plain
        // content.
        RongIM.getInstance().deliverReceivedMessage(Message.obtain("expert-7", Conversation.ConversationType.PRIVATE,
                TextMessage.obtain("请拍一张叶片的照片")));
        // Idling the main looper runs whatever the app's receive handling posted before the row
        // count is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the question row remains: the plain text neither adds a row nor clears the list.
        assertEquals(1, adapter(list(chat.findViewById(R.id.recycler_view))).getCount());
    }
}
