/*
 * Robolectric tests of the help-and-feedback screen: reading a common question in its WebView, and
 * sending a feedback with a picture and then following it to its reply. The send test walks the
 * screens in order. The help screen starts the send screen for a result, the picker's result is
 * fed back to it, and the confirmation dialog is accepted. The record is then read from the
 * server's "feedbacks" collection and edited in place to act as the back office's reply, and the
 * help list is refreshed to show it.
 */
package com.zalneno.bigdata.activity.old;

import static com.zalneno.bigdata.activity.old.EventTest.firstRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Help and feedback, from MINE [帮助与反馈]. */
public class FeedbackTest extends AppTest {

    @Test
    public void readACommonQuestion() {
        // setup() takes the activity through create, start and resume, so the list is filled
        // before firstRow reads it.
        HelpAndFeedbackActivity help = Robolectric.buildActivity(HelpAndFeedbackActivity.class).setup().get();
        View row = firstRow(help.findViewById(R.id.help_feedback_recycler_view));
        assertEquals("如何向专家提问？", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        click(row);
        CommonIssueDetailActivity question = next(help, CommonIssueDetailActivity.class);
        // Both the URL the WebView loaded and the page it received are checked, so a wrong
        // endpoint or a wrong id (q1) each fails the test.
        assertTrue(shadowOf((WebView) question.findViewById(R.id.web_view)).getLastLoadedUrl()
                .endsWith("/admin/complmgr/infoH5ShareContent?id=q1"));
        assertTrue(page(question.findViewById(R.id.web_view)).contains("<h1>如何向专家提问？</h1>"));
    }

    @Test
    public void sendFeedbackWithAPictureThenReadTheReply() throws IOException {
        // A logged-in user is needed because the stored feedback must carry this account's
        // useraccid.
        Map<String, Object> me = loggedIn("10");
        HelpAndFeedbackActivity help = Robolectric.buildActivity(HelpAndFeedbackActivity.class).setup().get();
        click(help.findViewById(R.id.help_feedback_btn_send));
        // The intent is kept because the same request must later be answered with receiveResult to
        // make the help screen reload.
        Intent sendIntent = shadowOf(help).getNextStartedActivityForResult().intent;
        SendFeedbackActivity send = Robolectric.buildActivity(SendFeedbackActivity.class, sendIntent).setup().get();
        EditText text = send.findViewById(R.id.consult_issue_et_issue);
        text.setText("太慢");
        click(send.findViewById(R.id.consult_issue_btn_ask));
        // "太慢" has two characters, under the four-character minimum, so the submit is refused by
        // toast and nothing is stored.
        assertEquals("请填写不低于4个字的问题描述", toast());

        RecyclerView pictures = send.findViewById(R.id.consult_issue_picture);
        // With no picture chosen yet, position 0 holds only the add tile, so tapping it starts the
        // image picker.
        click(ExpertTest.row(pictures, 0)); // the add tile
        Intent pick = shadowOf(send).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "leaf.jpg");
        // The picked path must point at a real file, so three bytes are written into the cache
        // directory; only the file's presence and path matter here.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>(List.of(item));
        // ImagePicker's result code and extra hand the one picked item back to the send screen, as
        // if the picker had returned it.
        shadowOf(send).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        text.setText("价格页面打开很慢");
        click(send.findViewById(R.id.consult_issue_btn_ask));
        // The submit finishes asynchronously, so the test waits for the MaterialDialog; its
        // positive button then closes the send screen.
        waitFor("the feedback", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(send.isFinishing());
        // get(0) relies on the "feedbacks" collection being empty before this test, so the only
        // record is the one just sent.
        Map<String, Object> stored = server.collection("feedbacks").get(0);
        assertEquals("价格页面打开很慢", stored.get("fbContent"));
        assertEquals(me.get("useraccid"), stored.get("userAccId"));
        // One picked picture gives exactly one entry in feedBackImgs.
        assertEquals(1, ((List<?>) stored.get("feedBackImgs")).size());

        // back on the help screen, my feedbacks show the new one, waiting for a reply
        shadowOf(help).receiveResult(sendIntent, 0, null);
        // The reload brought on by the returned result (code 0, no data) puts the new feedback
        // first, still without a reply.
        View row = firstRow(help.findViewById(R.id.help_feedback_recycler_view));
        assertEquals("价格页面打开很慢", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("待回复", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());

        // the back office replies: the list shows it, and the feedback opens with its reply
        stored.put("replyStatus", 1);
        // Changing the stored map changes what the server returns on the next read; replyStatus 1
        // with a reply text is what turns the state into "已回复".
        stored.put("replyContent", "已优化，请更新后再试");
        stored.put("replyTime", "2024-06-01 09:00:00");
        // onRefresh reloads asynchronously, so the list is polled until the first row's state
        // changes instead of being asserted at once.
        help.onRefresh();
        waitFor("the reply in the list", () -> "已回复".equals(((TextView) firstRow(
                help.findViewById(R.id.help_feedback_recycler_view)).findViewById(R.id.tv_state)).getText().toString()));
        click(firstRow(help.findViewById(R.id.help_feedback_recycler_view)));
        FeedbackDetailActivity detail = next(help, FeedbackDetailActivity.class);
        assertEquals("价格页面打开很慢", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("已优化，请更新后再试", ((TextView) detail.findViewById(R.id.tv_re_content)).getText().toString());

        // opened by its id (a notice), it is read from the server
        FeedbackDetailActivity byId = Robolectric.buildActivity(FeedbackDetailActivity.class,
                new Intent().putExtra("noticeID", (String) stored.get("id"))).setup().get();
        // Opened by noticeID alone, the screen has no list data and must read the feedback from
        // the server, so the reply shows up only after that request and is waited for.
        TextView reply = byId.findViewById(R.id.tv_re_content);
        waitFor("the reply", () -> "已优化，请更新后再试".equals(reply.getText().toString()));
    }
}
