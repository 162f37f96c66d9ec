/*
 * Checks the personal lists under MINE: saved collections split into tabs by content type and
 * loaded in pages, followed enterprises, and the history of questions sent to a group of experts.
 * Each test writes records straight into the server's collections, opens the screen with
 * Robolectric and reads its rows through firstRow, row and ExpertTest.adapter. The paging test
 * also switches Robolectric's connectivity shadow off and on to drive the list footer through its
 * failure and retry states, counting the server's requests to know when each page has been
 * answered.
 */
package com.zalneno.bigdata.activity.old;

import static com.zalneno.bigdata.activity.old.EventTest.firstRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.CollectVO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** MINE [我的收藏], [关注企业] and the group-question history (after a quick question). */
public class CollectTest extends AppTest {

    /** A collection stored on the server as a detail screen's BusinessCollect.addStore sends it. */
    private static void collected(String user, String contentId, String title, String type) {
        // The record carries the owner, the saved item's id, title and type code, an empty picture
        // and a creation time; types 15 and 16 show on the first and second tabs below.
        Map<String, Object> collect = new LinkedHashMap<>();
        collect.put("user", user);
        collect.put("contentId", contentId);
        collect.put("title", title);
        collect.put("type", type);
        collect.put("picture", "");
        collect.put("createTime", "2024-05-02 08:00:00");
        server.collection("collects").add(collect);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The text of the list's footer below its rows, after a layout pass (which lets the footer act). */
    private static String footer(RecyclerView list) {
        // The footer is the adapter's last item, after every data row, and its label is the first
        // child of its first child.
        View footer = row(list, list.getAdapter().getItemCount() - 1);
        return ((TextView) ((ViewGroup) ((ViewGroup) footer).getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void openAndCancelMyCollections() {
        // Cleared so that only the three collections added here exist; the final count of 2
        // depends on that.
        server.collection("collects").clear();
        String me = (String) loggedIn("10").get("useraccid");
        collected(me, "n-7", "冬季大棚保温要点", "15");
        collected(me, "a-3", "春耕体验日", "16");
        // Another user's collection never appears in this user's lists and is still on the server
        // after the cancel below.
        collected("u-other", "a-4", "别人的收藏", "16");
        MyCollectActivity screen = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        View list = screen.findViewById(R.id.my_collect_recycler_view);
        assertEquals("冬季大棚保温要点", text(firstRow(list), R.id.tv_title));
        click(firstRow(list));
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(FarmingInfoDetailActivity.class.getName(), open.getComponent().getClassName());
        // A type-15 collection opens the farming-info detail, passing its content id.
        assertEquals("n-7", open.getSerializableExtra("contentId"));

        TabLayout tabs = screen.findViewById(R.id.my_collect_tab);
        tabs.getTabAt(1).select();
        // Selecting the second tab reloads the list, and the wait holds until it shows only this
        // user's type-16 item.
        waitFor("the events tab", () -> ExpertTest.adapter(list(list)).getCount() == 1
                && "春耕体验日".equals(text(firstRow(list), R.id.tv_title)));
        click(firstRow(list).findViewById(R.id.tv_cancel));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the cancel", () -> "已取消收藏".equals(toast()));
        assertEquals(0, ExpertTest.adapter(list(list)).getCount());
        // Of the three stored collections only a-3 is removed, so n-7 and the other user's a-4
        // remain.
        assertEquals(2, server.collection("collects").size());
        assertTrue(server.collection("collects").stream().noneMatch(c -> "a-3".equals(c.get("contentId"))));
    }

    @Test
    public void aNextPageThatFailedOfflineIsAskedAgainOnATapOnTheFooter() {
        String me = (String) loggedIn("10").get("useraccid");
        for (int i = 1; i <= 15; i++) {
            collected(me, "n-" + i, "资讯" + i, "15");
        }
        String stores = "/agsrv/storemng/getUserStores";
        // Requests already made to this path before the screen opens are counted, so the request
        // counts awaited below are relative to this test.
        long asked = server.requests.stream().filter(stores::equals).count();
        MyCollectActivity screen = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        RecyclerView list = list(screen.findViewById(R.id.my_collect_recycler_view));
        RecyclerArrayAdapter<CollectVO> rows = ExpertTest.adapter(list);
        answered(stores, asked + 1);
        // The first answer fills 10 of the 15 rows, leaving 5 for page 2.
        assertEquals(10, rows.getCount());

        // offline, scrolling to the end asks for page 2 once: it fails and the footer waits for a tap
        ConnectivityManager connectivity = screen.getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager network = shadowOf(connectivity);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, the list's attempt at page 2 fails before reaching the server.
        network.setActiveNetworkInfo(null);
        waitFor("the error footer", () -> "加载失败，点击重试".equals(footer(list)));
        // After pending replies are handled, the footer must still show its error and only one
        // toast may have appeared, so the failure is not retried on its own.
        repliesHandled();
        assertEquals("加载失败，点击重试", footer(list));
        assertEquals("网络链接不可用，请检查网络", toast());
        assertEquals(1, ShadowToast.shownToastCount());

        // online again, a tap on the footer asks for page 2 again: every row shows, once
        network.setActiveNetworkInfo(online);
        // After 10 data rows, index 10 is the footer; tapping it retries page 2 and switches the
        // footer to its loading label.
        click(row(list, 10));
        assertEquals("正在加载…", footer(list));
        // This is only the second request since the screen opened, which shows the offline attempt
        // never reached the server.
        answered(stores, asked + 2);
        assertEquals(15, rows.getCount());
        // Page 2's 5 rows follow the first 10 in order, so every title from 1 to 15 appears
        // exactly once.
        for (int i = 0; i < 15; i++) {
            assertEquals("资讯" + (i + 1), rows.getItem(i).getTitle());
        }
    }

    @Test
    public void followAndUnfollowAnEnterprise() {
        String me = (String) loggedIn("10").get("useraccid");
        MyEnterpriseActivity screen = Robolectric.buildActivity(MyEnterpriseActivity.class).setup().get();
        View list = screen.findViewById(R.id.my_enterprise_recycler_view);
        assertEquals("绿源种业有限公司", text(firstRow(list), R.id.tv_name));
        // Tapping a row that is not yet followed follows it at once, without asking.
        assertEquals("关注", text(firstRow(list), R.id.tv_concern));

        click(firstRow(list));
        waitFor("the follow", () -> "关注成功".equals(toast()));
        assertEquals("已关注", text(firstRow(list), R.id.tv_concern));
        // The follow is stored on the server under the signed-in user's id.
        assertEquals(me, server.collection("enterpriseFollows").get(0).get("userAccId"));

        // a fresh list keeps the follow; unfollowing asks first
        screen.onRefresh();
        // The refresh is the second request to this path, and the reloaded row must still read as
        // followed.
        answered("/agsrv/enterprise/myEnterpriseList", 2);
        assertEquals("已关注", text(firstRow(list), R.id.tv_concern));
        click(firstRow(list));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the unfollow", () -> "已取消关注".equals(toast()));
        assertEquals("关注", text(firstRow(list), R.id.tv_concern));
        // Unfollowing deletes the stored follow, leaving the collection empty.
        assertTrue(server.collection("enterpriseFollows").isEmpty());
    }

    @Test
    public void groupQuestionHistoryNamesTheExpertsReached() {
        String me = (String) loggedIn("10").get("useraccid");
        Map<String, Object> question = new LinkedHashMap<>();
        question.put("userAccId", me);
        question.put("typeCode", "A11");
        question.put("areaCode", "D1");
        question.put("content", "稻叶出现褐色斑点");
        question.put("imgs", "");
        question.put("createTime", "2024-05-03 09:30:00");
        // The history row is built from this stored question: it must name one expert reached and
        // show the content and time unchanged.
        server.collection("groupQuestions").add(question);
        MassHistoryListActivity history = Robolectric.buildActivity(MassHistoryListActivity.class).setup().get();
        View row = firstRow(history.findViewById(R.id.mass_history_recycler_view));
        assertEquals("已发送至1位专家：\n王稻田", text(row, R.id.mass_tv_name));
        assertEquals("稻叶出现褐色斑点", text(row, R.id.mass_tv_msg));
        assertEquals("2024-05-03 09:30:00", text(row, R.id.mass_tv_time));
    }
}
