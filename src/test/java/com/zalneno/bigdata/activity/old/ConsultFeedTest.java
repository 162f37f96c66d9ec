/*
 * Walks the expert-consultation path: the feed, one thread with its expert replies, and a comment
 * on one reply. Each list is awaited through its ExpertTest.adapter count, because its rows arrive
 * from the server after the screen is set up.
 */
package com.zalneno.bigdata.activity.old;

import static com.zalneno.bigdata.activity.old.ExpertTest.adapter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The expert-consultation feed, a thread's expert replies, and a comment on a reply. */
public class ConsultFeedTest extends AppTest {

    @Test
    public void readTheFeedAndAThreadThenComment() {
        loggedIn("10");
        ConsultDynamicListActivity feed = Robolectric.buildActivity(ConsultDynamicListActivity.class).setup().get();
        RecyclerView rows = list(feed.findViewById(R.id.consult_dynamic_list_recycler_view));
        waitFor("the feed", () -> adapter(rows).getCount() == 1);
        click(row(rows, 0));

        ConsultDynamicDetailActivity thread = next(feed, ConsultDynamicDetailActivity.class);
        assertEquals("苹果叶片发黄怎么办", ((TextView) thread.findViewById(R.id.tv_issue)).getText().toString());
        RecyclerView replies = list(thread.findViewById(R.id.recycler_view));
        waitFor("the replies", () -> adapter(replies).getCount() == 1);
        assertEquals("王稻田", ((TextView) row(replies, 0).findViewById(R.id.tv_name)).getText().toString());
        click(row(replies, 0));

        MessageContentActivity content = next(thread, MessageContentActivity.class);
        click(content.findViewById(R.id.tv_send));
        // An empty comment is refused on the screen, before anything is sent.
        assertEquals("请输入评论内容", toast());
        ((EditText) content.findViewById(R.id.et_msg)).setText("学到了");
        click(content.findViewById(R.id.tv_send));
        waitFor("the comment", () -> "评论成功".equals(toast()));
        RecyclerView comments = list(content.findViewById(R.id.recycler_view));
        waitFor("the comment list", () -> adapter(comments).getCount() == 1);
        // The stored comment targets cd1-e1, the object behind the reply that was tapped.
        assertEquals("cd1-e1", server.collection("comments").get(0).get("commentObjectId"));
        // The comment screen's web view shows the thread's question as its heading and the
        // replying expert below it.
        assertTrue(page(row(comments, 0).findViewById(R.id.web_view)).contains("<h1>苹果叶片发黄怎么办</h1><p>王稻田</p>"));
    }
}
