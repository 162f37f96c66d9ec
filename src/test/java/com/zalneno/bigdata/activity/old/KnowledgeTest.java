package com.zalneno.bigdata.activity.old;

import static com.zalneno.bigdata.activity.old.EventTest.click;
import static com.zalneno.bigdata.activity.old.EventTest.firstRow;
import static com.zalneno.bigdata.activity.old.EventTest.next;
import static com.zalneno.bigdata.activity.old.ExpertTest.adapter;
import static com.zalneno.bigdata.activity.old.ExpertTest.list;
import static com.zalneno.bigdata.activity.old.ExpertTest.row;
import static com.zalneno.bigdata.activity.old.ExpertTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.AgrListVO;
import com.zalneno.bigdata.entity.FarmingInfoListVO;
import com.zalneno.bigdata.entity.ServiceInfoVO;
import com.zalneno.bigdata.entity.TechnologiesVO;
import com.zalneno.bigdata.xml.UserXML;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** I1–I5, I9, I10: technologies, farming information, interviews, farming services, new agronomy, the CAF topic. */
public class KnowledgeTest extends AppTest {

    /** The first view under root (itself included) showing this text. */
    static View byText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the entry with this label in the first list under root. */
    static void pick(View root, String label) {
        ListView list = root instanceof ListView ? (ListView) root : null;
        for (int i = 0; list == null && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View child = ((ViewGroup) root).getChildAt(i);
            if (child instanceof ListView) {
                list = (ListView) child;
            }
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View entry = list.getAdapter().getView(i, null, list);
            if (byText(entry, label) != null) {
                list.performItemClick(entry, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    /** The row at this position, scrolled to and laid out. */
    static View at(RecyclerView recycler, int position) {
        recycler.scrollToPosition(position);
        return row(recycler, position);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void searchFilterAndCommentOnATechnology() {
        loggedIn("10");
        TechnologiesListActivity list = Robolectric.buildActivity(TechnologiesListActivity.class).setup().get();
        RecyclerView rows = list(list.findViewById(R.id.recycler_view));
        waitFor("the technologies", () -> adapter(rows).getCount() == 2);

        // the newest first, then the most read first (the third filter tab)
        View sort = byText(list.findViewById(R.id.expand_pop), "默认排序 ▾");
        click(sort);
        pick(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "最热");
        waitFor("the most read first", () -> "玉米密植高产技术".equals(((TechnologiesVO) adapter(rows).getItem(0)).getTitle()));

        EditText search = list.findViewById(R.id.tv_search);
        search.setText("小麦");
        search.onEditorAction(3);
        waitFor("the search", () -> adapter(rows).getCount() == 1);
        click(row(rows, 0));

        TechnologiesDetailActivity detail = next(list, TechnologiesDetailActivity.class);
        waitFor("the view recorded", () -> server.collection("userBehaviors").stream().anyMatch(b -> "t-1".equals(b.get("sourceId"))));
        // logged out, the comment leads to the login guide
        UserXML.setLoginStatus(detail, "0");
        click(detail.findViewById(R.id.tv_send));
        assertEquals(LoginGuideActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        UserXML.setLoginStatus(detail, "1");
        click(detail.findViewById(R.id.tv_send));
        assertEquals("请输入评论内容", toast());
        ((EditText) detail.findViewById(R.id.et_msg)).setText("很实用");
        click(detail.findViewById(R.id.tv_send));
        RecyclerView comments = list(detail.findViewById(R.id.recycler_view));
        waitFor("the comment shown", () -> "评论成功".equals(toast()) && adapter(comments).getCount() == 1);
        Map<String, Object> stored = server.collection("comments").get(0);
        assertEquals("t-1", stored.get("commentObjectId"));
        assertEquals("0", stored.get("commentType"));
    }

    @Test
    public void readAndCollectFarmingInformation() {
        loggedIn("10");
        FarmingInformationActivity list = Robolectric.buildActivity(FarmingInformationActivity.class).setup().get();
        RecyclerView rows = list(list.findViewById(R.id.farming_information_recycler_view));
        RecyclerView types = list.findViewById(R.id.farming_information_rv_type);
        waitFor("the articles", () -> adapter(rows).getCount() == 3 && adapter(types).getCount() == 3);

        click(at(types, 2));
        waitFor("one type", () -> adapter(rows).getCount() == 1);
        assertEquals("苹果收购价回升", text(row(rows, 0), R.id.tv_title));
        click(row(rows, 0));

        FarmingInfoDetailActivity detail = next(list, FarmingInfoDetailActivity.class);
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("getAgrinfoMationH5Detail?id=ai-3"));
        Map<String, Object> article = server.collection("agriInfo").stream().filter(a -> "ai-3".equals(a.get("id"))).findFirst().get();
        waitFor("the view counted", () -> Long.valueOf(1).equals(article.get("browseNum")));
        click(detail.findViewById(R.id.actionbar_tv_right));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "收藏"));
        waitFor("the collection", () -> "收藏成功".equals(toast()));
        Map<String, Object> store = server.collection("stores").get(0);
        assertEquals("ai-3", store.get("contentId"));
        assertEquals("15", store.get("type"));

        // opened from the collection by id; an article since removed is refused and the refusal shown
        FarmingInfoDetailActivity byId = Robolectric.buildActivity(FarmingInfoDetailActivity.class,
                new Intent().putExtra("contentId", "ai-2")).setup().get();
        WebView page = byId.findViewById(R.id.web_view);
        waitFor("the article", () -> page.getUrl() != null && page.getUrl().endsWith("id=ai-2"));
        Robolectric.buildActivity(FarmingInfoDetailActivity.class, new Intent().putExtra("contentId", "ai-gone")).setup();
        waitFor("the refusal", () -> "没有找到该记录".equals(toast()));
    }

    @Test
    public void readAnExpertInterview() {
        Map<String, Object> user = loggedIn("10");
        FamousInterviewActivity list = Robolectric.buildActivity(FamousInterviewActivity.class).setup().get();
        View first = firstRow(list.findViewById(R.id.famous_interview_recycler_view));
        assertEquals("专家谈设施蔬菜", text(first, R.id.fi_tv_title));
        click(first);

        InterviewDetailActivity detail = next(list, InterviewDetailActivity.class);
        assertTrue(((WebView) detail.findViewById(R.id.id_wv)).getUrl().endsWith("getInterviewDetailH5?id=fi-1"));
        waitFor("the browse record", () -> server.collection("browseLog").stream().anyMatch(b -> "fi-1".equals(b.get("itemId"))
                && "6".equals(b.get("itemType")) && user.get("useraccid").equals(b.get("userId"))));
    }
}
