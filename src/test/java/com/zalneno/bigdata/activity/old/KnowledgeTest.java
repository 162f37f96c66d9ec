/*
 * Robolectric tests that drive the technology, farming information, interview, farming service,
 * new agronomy and CAF topic screens, then check what they show and what reaches the server
 * collections the tests read back. Each test builds a screen and waits for its asynchronous loads
 * with waitFor. It then clicks through, takes the screen started by a click with next, and asserts
 * on view text, toasts and stored records. The static helpers byText, pick, at and text find and
 * read views inside these screens; PestTest also uses byText and text. Login state is set per test
 * through loggedIn or UserXML, so the order of those calls inside a test decides which path a
 * click takes.
 */
package com.zalneno.bigdata.activity.old;

import static com.zalneno.bigdata.activity.old.EventTest.firstRow;
import static com.zalneno.bigdata.activity.old.ExpertTest.adapter;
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

/** Technologies, farming information, interviews, farming services, new agronomy, the CAF topic. */
public class KnowledgeTest extends AppTest {

    /** The first view under root (itself included) showing this text. */
    static View byText(View root, String text) {
        // Depth-first and pre-order: root is tested before its children. The match is exact on the
        // whole text, so a label such as "默认排序 ▾" must include its trailing arrow.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Children are searched in index order and the first hit returns at once, so with
        // duplicate labels the earliest view in tree order wins; null means no view under root
        // shows the text.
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
        // Only root itself or one of its direct children is considered, and the loop stops at the
        // first ListView child. If the list sits deeper, list stays null and the count on the next
        // loop throws a NullPointerException instead of the AssertionError below.
        ListView list = root instanceof ListView ? (ListView) root : null;
        for (int i = 0; list == null && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View child = ((ViewGroup) root).getChildAt(i);
            if (child instanceof ListView) {
                list = (ListView) child;
            }
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh entry view that byText can
            // search. performItemClick then fires the list's item listener with that view, the
            // position and the adapter's id, as a real tap would.
            View entry = list.getAdapter().getView(i, null, list);
            if (byText(entry, label) != null) {
                list.performItemClick(entry, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        // Reached only when no entry's view shows the label; the message names the label so the
        // failure is readable.
        throw new AssertionError("no entry " + label);
    }

    /** The row at this position, scrolled to and laid out. */
    static View at(RecyclerView recycler, int position) {
        // Scrolling first gives a position beyond the visible rows a laid-out view for row to
        // return.
        recycler.scrollToPosition(position);
        return row(recycler, position);
    }

    /**
     * The view with this id must be a TextView: another type throws ClassCastException, and a
     * missing id throws NullPointerException.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The same lookup as above, scoped to a row or dialog view instead of a whole screen, so ids
     * repeated across rows resolve inside the given view.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void searchFilterAndCommentOnATechnology() {
        // Starts logged in so the view is recorded against a user and the later comment path can
        // be reached.
        loggedIn("10");
        TechnologiesListActivity list = Robolectric.buildActivity(TechnologiesListActivity.class).setup().get();
        RecyclerView rows = list(list.findViewById(R.id.recycler_view));
        // The list loads asynchronously; the two technologies must be in the adapter before
        // sorting can reorder them.
        waitFor("the technologies", () -> adapter(rows).getCount() == 2);

        // the newest first, then the most read first (the third filter tab)
        View sort = byText(list.findViewById(R.id.expand_pop), "默认排序 ▾");
        // The sort control opens a popup window; its content view is handed to pick, which finds
        // the ListView at the root or one level down and taps the "最热" entry.
        click(sort);
        pick(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "最热");
        // The sort is proven by which title comes first, not by the count, since sorting keeps
        // both items.
        waitFor("the most read first", () -> "玉米密植高产技术".equals(((TechnologiesVO) adapter(rows).getItem(0)).getTitle()));

        EditText search = list.findViewById(R.id.tv_search);
        search.setText("小麦");
        // 3 is EditorInfo.IME_ACTION_SEARCH, so this runs the keyword search as the keyboard's
        // search key would.
        search.onEditorAction(3);
        waitFor("the search", () -> adapter(rows).getCount() == 1);
        click(row(rows, 0));

        // next returns the detail screen started by the row click, carrying that row's technology.
        TechnologiesDetailActivity detail = next(list, TechnologiesDetailActivity.class);
        assertTrue(page(detail.findViewById(R.id.web_view)).contains("<h1>小麦赤霉病防治技术</h1>"));
        // Opening the detail writes a userBehaviors record whose sourceId is the technology id
        // t-1.
        waitFor("the view recorded", () -> server.collection("userBehaviors").stream().anyMatch(b -> "t-1".equals(b.get("sourceId"))));
        // logged out, the comment leads to the login guide
        UserXML.setLoginStatus(detail, "0");
        click(detail.findViewById(R.id.tv_send));
        assertEquals(LoginGuideActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // Back at "1", an empty message is refused with a toast and nothing is posted, so comments
        // stays empty until the text is set.
        UserXML.setLoginStatus(detail, "1");
        click(detail.findViewById(R.id.tv_send));
        assertEquals("请输入评论内容", toast());
        ((EditText) detail.findViewById(R.id.et_msg)).setText("很实用");
        click(detail.findViewById(R.id.tv_send));
        RecyclerView comments = list(detail.findViewById(R.id.recycler_view));
        // Both conditions are needed: the toast comes from the post reply, and the count proves
        // the list was reloaded after it.
        waitFor("the comment shown", () -> "评论成功".equals(toast()) && adapter(comments).getCount() == 1);
        Map<String, Object> stored = server.collection("comments").get(0);
        assertEquals("t-1", stored.get("commentObjectId"));
        // commentType "0" marks a technology comment; PestTest expects "8" for an experience
        // comment.
        assertEquals("0", stored.get("commentType"));

        // a praise counts one, also when the row is drawn again (row 0 is the page)
        click(row(comments, 1).findViewById(R.id.tv_praise));
        assertEquals("1", text(row(comments, 1), R.id.tv_praise));
        // Rebinding every row checks that the praise state is kept in the data, so a redraw shows
        // 1 again rather than 0 or 2.
        comments.getAdapter().notifyDataSetChanged();
        assertEquals("1", text(row(comments, 1), R.id.tv_praise));
        // stored is the same map taken from the server collection, so this waits for that record
        // to be updated in place.
        waitFor("the praise stored", () -> "1".equals(stored.get("praiseNum")));
    }

    @Test
    public void readAndCollectFarmingInformation() {
        loggedIn("10");
        FarmingInformationActivity list = Robolectric.buildActivity(FarmingInformationActivity.class).setup().get();
        RecyclerView rows = list(list.findViewById(R.id.farming_information_recycler_view));
        RecyclerView types = list.findViewById(R.id.farming_information_rv_type);
        // Both the articles and the type tabs load asynchronously; three of each are expected
        // before filtering.
        waitFor("the articles", () -> adapter(rows).getCount() == 3 && adapter(types).getCount() == 3);

        // The third type tab, scrolled into view by at, narrows the list to one article.
        click(at(types, 2));
        waitFor("one type", () -> adapter(rows).getCount() == 1);
        assertEquals("苹果收购价回升", text(row(rows, 0), R.id.tv_title));
        click(row(rows, 0));

        FarmingInfoDetailActivity detail = next(list, FarmingInfoDetailActivity.class);
        // The article is opened by its id in the H5 detail address.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("getAgrinfoMationH5Detail?id=ai-3"));
        assertTrue(page(detail.findViewById(R.id.web_view)).contains("<h1>苹果收购价回升</h1>"));
        Map<String, Object> article = server.collection("agriInfo").stream().filter(a -> "ai-3".equals(a.get("id"))).findFirst().get();
        // browseNum is compared as a Long; an Integer 1 would not be equal even when the count is
        // right.
        waitFor("the view counted", () -> Long.valueOf(1).equals(article.get("browseNum")));
        click(detail.findViewById(R.id.actionbar_tv_right));
        // Running the main looper shows the menu dialog opened by the action-bar click, so
        // getLatestDialog returns it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "收藏"));
        waitFor("the collection", () -> "收藏成功".equals(toast()));
        Map<String, Object> store = server.collection("collects").get(0);
        assertEquals("ai-3", store.get("contentId"));
        // type "15" marks this collect as a farming information article.
        assertEquals("15", store.get("type"));

        // opened from the collection by id; an article since removed is refused and the refusal shown
        FarmingInfoDetailActivity byId = Robolectric.buildActivity(FarmingInfoDetailActivity.class,
                new Intent().putExtra("contentId", "ai-2")).setup().get();
        WebView page = byId.findViewById(R.id.web_view);
        waitFor("the article", () -> page.getUrl() != null && page.getUrl().endsWith("id=ai-2"));
        // ai-gone has no record, so the screen only shows the not-found toast.
        Robolectric.buildActivity(FarmingInfoDetailActivity.class, new Intent().putExtra("contentId", "ai-gone")).setup();
        waitFor("the refusal", () -> "没有找到该记录".equals(toast()));
    }

    @Test
    public void readAnExpertInterview() {
        // The returned user is kept so the browse record can be matched on its useraccid.
        Map<String, Object> user = loggedIn("10");
        FamousInterviewActivity list = Robolectric.buildActivity(FamousInterviewActivity.class).setup().get();
        View first = firstRow(list.findViewById(R.id.famous_interview_recycler_view));
        assertEquals("专家谈设施蔬菜", text(first, R.id.fi_tv_title));
        click(first);

        InterviewDetailActivity detail = next(list, InterviewDetailActivity.class);
        // The detail page is loaded by the interview id in its H5 address.
        assertTrue(((WebView) detail.findViewById(R.id.id_wv)).getUrl().endsWith("getInterviewDetailH5?id=fi-1"));
        assertTrue(page(detail.findViewById(R.id.id_wv)).contains("<p>设施蔬菜的连作障碍与对策</p>"));
        // The browse record must carry the interview id, itemType "6" and the logged-in user's id.
        waitFor("the browse record", () -> server.collection("operActions").stream().anyMatch(b -> "fi-1".equals(b.get("itemId"))
                && "6".equals(b.get("itemType")) && user.get("useraccid").equals(b.get("userId"))));
    }

    @Test
    public void searchFarmingServices() {
        // No login here; listing and searching services need none.
        AgriculturalServiceListActivity list = Robolectric.buildActivity(AgriculturalServiceListActivity.class).setup().get();
        RecyclerView rows = list(list.findViewById(R.id.agricultural_service_list_recycler_view));
        waitFor("the services", () -> adapter(rows).getCount() == 2);
        click(list.findViewById(R.id.actionbar_tv_right));

        AgriculturalServiceSearchActivity search = next(list, AgriculturalServiceSearchActivity.class);
        EditText field = search.findViewById(R.id.et_search);
        // An empty keyword is refused with a toast before any request, so no results list is
        // checked yet.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字", toast());
        field.setText("施肥");
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = list(search.findViewById(R.id.agricultural_service_list_recycler_view_search));
        waitFor("the search", () -> adapter(found).getCount() == 1);
        // The one match opens its detail, whose title shows the searched service.
        click(row(found, 0));
        AgriculturalServiceDetailActivity detail = next(search, AgriculturalServiceDetailActivity.class);
        assertEquals("测土配方施肥服务", text(detail, R.id.item_agricultural_service_tv_title));
    }

    @Test
    public void readAndLikeAFarmingService() {
        Map<String, Object> user = loggedIn("10");
        AgriculturalServiceListActivity list = Robolectric.buildActivity(AgriculturalServiceListActivity.class).setup().get();
        click(firstRow(list.findViewById(R.id.agricultural_service_list_recycler_view)));

        AgriculturalServiceDetailActivity detail = next(list, AgriculturalServiceDetailActivity.class);
        assertEquals("春耕农机作业服务", text(detail, R.id.item_agricultural_service_tv_title));
        // The praise count is shown as the number followed by "赞同"; s-1 starts at 3.
        assertEquals("3赞同", text(detail, R.id.item_agricultural_service_tv_praise));
        assertTrue(((WebView) detail.findViewById(R.id.activity_agricultural_service_details_wv)).getUrl()
                .endsWith("admin/agrisermgr/infoH5Content?id=s-1"));
        assertTrue(page(detail.findViewById(R.id.activity_agricultural_service_details_wv)).contains("<p>提供深翻、播种作业</p>"));
        waitFor("the browse record", () -> server.collection("operActions").stream().anyMatch(b -> "s-1".equals(b.get("itemId"))));

        // The first like raises the shown count by one; the second is refused with a toast.
        click(detail.findViewById(R.id.item_agricultural_service_layout_praise));
        waitFor("the like", () -> "4赞同".equals(text(detail, R.id.item_agricultural_service_tv_praise)));
        click(detail.findViewById(R.id.item_agricultural_service_layout_praise));
        assertEquals("您已经赞过啦！", toast());
        // Exactly one action of type "2" for this user and service proves the refused second like
        // wrote nothing.
        assertEquals(1, server.collection("operActions").stream().filter(a -> "2".equals(a.get("actionType"))
                && "s-1".equals(a.get("itemId")) && user.get("useraccid").equals(a.get("userId"))).count());

        // from a home banner: the article's share page, without the header
        AgriculturalServiceDetailActivity banner = Robolectric.buildActivity(AgriculturalServiceDetailActivity.class,
                new Intent().putExtra("bannerId", "s-2")).setup().get();
        // Opened with bannerId instead of a service object, the header is hidden and the page
        // comes from the share address.
        assertEquals(View.GONE, banner.findViewById(R.id.agricultural_service_head).getVisibility());
        assertTrue(((WebView) banner.findViewById(R.id.activity_agricultural_service_details_wv)).getUrl()
                .endsWith("admin/agrisermgr/infoH5ShareContent?id=s-2"));
        assertTrue(page(banner.findViewById(R.id.activity_agricultural_service_details_wv)).contains("<h1>测土配方施肥服务</h1>"));
    }

    @Test
    public void browseAndSearchNewAgronomyOfAStandard() {
        // The ID extra selects the standard whose new agronomy entries are listed.
        NewAgricultureActivity agr = Robolectric.buildActivity(NewAgricultureActivity.class,
                new Intent().putExtra("ID", "ps-1")).setup().get();
        // list can yield null until the tab's view exists, so the null check must come before the
        // adapter is read.
        waitFor("the 新农资 tab", () -> list(agr.findViewById(R.id.recycler_view)) != null
                && adapter(list(agr.findViewById(R.id.recycler_view))).getCount() == 2);
        RecyclerView rows = list(agr.findViewById(R.id.recycler_view));
        RecyclerView types = agr.findViewById(R.id.rv_type);
        assertEquals(3, adapter(types).getCount());
        // The third type keeps a single entry of that type.
        click(at(types, 2));
        waitFor("the 有机肥 entries", () -> adapter(rows).getCount() == 1);
        click(row(rows, 0));

        NewAgrH5Activity page = next(agr, NewAgrH5Activity.class);
        // getJson hands the page the clicked entry as JSON, so its id na-2 shows which entry was
        // passed on.
        assertTrue(page.new JsApi().getJson(null).contains("\"id\":\"na-2\""));

        click(agr.findViewById(R.id.actionbar_tv_right));
        SearchNewAgrActivity search = next(agr, SearchNewAgrActivity.class);
        RecyclerView found = list(search.findViewById(R.id.recycler_view));
        // Before any keyword the search screen lists all three entries of the standard; the
        // keyword then cuts them to one.
        waitFor("every entry of the standard", () -> adapter(found).getCount() == 3);
        EditText field = search.findViewById(R.id.et_search);
        field.setText("滴灌");
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search", () -> adapter(found).getCount() == 1);
        assertEquals("na-3", ((AgrListVO) adapter(found).getItem(0)).getId());
    }

    @Test
    public void readTheCafTopicAndChatWithItsExpert() {
        CafMainActivity caf = Robolectric.buildActivity(CafMainActivity.class).setup().get();
        RecyclerView rows = list(caf.findViewById(R.id.recycler_view));
        // Three rows load; row 0 holds the topic introduction text.
        waitFor("the problems", () -> adapter(rows).getCount() == 3);
        assertEquals("农高会专题：旱作农业新技术展示与专家答疑", text(row(rows, 0), R.id.caf_main_tv_intro));
        // Opening a problem starts the list with that problem selected; clicking another row there
        // switches the selection without leaving the screen.
        click(row(rows, 2));

        CafListActivity problems = next(caf, CafListActivity.class);
        assertEquals("果园覆膜有什么好处？", text(problems, R.id.caf_list_tv_selected));
        RecyclerView others = list(problems.findViewById(R.id.caf_list_recycler_view));
        click(row(others, 2));
        assertEquals("设施大棚如何防冻？", text(problems, R.id.caf_list_tv_selected));

        // the expert chat asks for a login first
        click(caf.findViewById(R.id.agricultural_experts_iv_information));
        assertEquals(LoginGuideActivity.class.getName(), shadowOf(caf).getNextStartedActivity().getComponent().getClassName());
        loggedIn("10");
        click(caf.findViewById(R.id.agricultural_experts_iv_information));
        Intent chat = shadowOf(caf).getNextStartedActivity();
        // The chat intent carries the expert as a targetId query parameter of its data URI.
        assertEquals("57ad8e58-4a8c-4ca1-9c65-1642e65ed91a", chat.getData().getQueryParameter("targetId"));
    }
}
