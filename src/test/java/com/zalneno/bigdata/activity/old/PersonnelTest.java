/*
 * Drives the talent screens under Robolectric against AppTest's server. Demands are seeded
 * straight into talentDemands with demand(), then browsed through PersonnelServiceListActivity's
 * two tabs, filtered in its drawer, read in the detail screen and opened by id. A labour supply is
 * posted through PostDemandActivity, edited and deleted. Each form row is filled by building
 * EditPostDemandActivity from the intent the form started for a result and then feeding its result
 * back, since Robolectric does not run that round trip itself. The tests assert on the very maps
 * stored on the server, so edits show up as changes to those maps.
 */
package com.zalneno.bigdata.activity.old;

import static com.zalneno.bigdata.activity.old.EventTest.firstRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.fragment.PersonnelDemandFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Talent demands and labour supplies are browsed with the filter, read, posted, edited and deleted. */
public class PersonnelTest extends AppTest {

    /** A demand stored on the server as PostDemandActivity posts it. */
    private static Map<String, Object> demand(String user, String content, String title, String price) {
        // The id is derived from the content's hashCode, so two demands with the same content get
        // the same id. The region codes, demandCode and price are what the screens render as the
        // region, talent title and price text checked in the tests; a price of "0" is shown as 面议.
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("id", "d-" + content.hashCode());
        post.put("userAccId", user);
        post.put("content", content);
        post.put("contactPeople", "王师傅");
        post.put("peopleNum", "3");
        post.put("price", price);
        post.put("address", "果园路1号");
        post.put("tel", "13900002222");
        post.put("startTime", "2099-03-01");
        post.put("endTime", "2099-03-10");
        post.put("demandCode", title);
        post.put("provinceCode", "610000");
        post.put("cityCode", "610100");
        post.put("countyCode", "610113");
        post.put("updateTime", "2024-05-01 10:00:00");
        // The live map is both stored and returned, so a test can compare its id with records the
        // app writes later.
        server.collection("talentDemands").add(post);
        return post;
    }

    private static PersonnelDemandFragment tab(PersonnelServiceListActivity screen, int index) {
        // Fragment 0 is the demand tab and fragment 1 the supply tab; both are cast to
        // PersonnelDemandFragment.
        return (PersonnelDemandFragment) screen.getSupportFragmentManager().getFragments().get(index);
    }

    private static int rows(PersonnelDemandFragment tab) {
        return ExpertTest.adapter(list(tab.getView().findViewById(R.id.recycler_view))).getCount();
    }

    /** Taps the row with this text in a region list of the drawer. */
    private static void tapRegion(ListView list, String name) {
        // Each row is built fresh by getView and clicked directly, so the adapter's own row click
        // listener does the selecting. A name that is not found fails the test.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.item_tv_type)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no region " + name);
    }

    private static Button button(View view, String text) {
        // Searches depth-first for the first Button whose text equals the given text and returns
        // null when none does. Dialogs are searched from their decor view.
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static ListView listIn(View view) {
        // Searches depth-first and returns the first ListView under the view, or null. It is used
        // on the area dialog, whose list changes at each level.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** One row of the post form edited in EditPostDemandActivity, and the text handed back. */
    private static void edit(PostDemandActivity form, int row, String text) {
        // The for-result intent must be taken right after the click, before anything else starts a
        // screen. rightOnClick confirms the text, and receiveResult hands the editor's result code
        // and intent back to the form.
        click(form.findViewById(row));
        Intent intent = shadowOf(form).getNextStartedActivityForResult().intent;
        EditPostDemandActivity editor = Robolectric.buildActivity(EditPostDemandActivity.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.edit_post_edt)).setText(text);
        editor.rightOnClick();
        shadowOf(form).receiveResult(intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    @Test
    public void browseWithTheFilterAndReadADemand() {
        // Both collections are emptied so the counts are exact: two demands on screen, and two
        // operations after the browse and the call.
        server.collection("talentDemands").clear();
        server.collection("farmGangOperations").clear();
        demand("u-poster", "采摘苹果", "T04", "150");
        Map<String, Object> pruning = demand("u-poster", "修剪果树", "T01", "300");
        loggedIn("10");
        PersonnelServiceListActivity screen = Robolectric.buildActivity(PersonnelServiceListActivity.class).setup().get();
        PersonnelDemandFragment demands = tab(screen, 0);
        waitFor("the demands", () -> rows(demands) == 2);

        screen.rightOnClick();
        // The drawer's talent titles load into the flow layout, and all four must be there before
        // the first is chosen.
        waitFor("the talent titles", () -> ((ViewGroup) screen.findViewById(R.id.flow_layout)).getChildCount() == 4);
        click(((ViewGroup) screen.findViewById(R.id.flow_layout)).getChildAt(0)); // 农艺师
        tapRegion(screen.findViewById(R.id.lv_province), "陕西省");
        tapRegion(screen.findViewById(R.id.lv_city), "西安市");
        ((EditText) screen.findViewById(R.id.edit_low_price)).setText("200");
        click(screen.findViewById(R.id.tv_confirm));
        waitFor("the filtered demands", () -> rows(demands) == 1);

        click(firstRow(demands.getView().findViewById(R.id.recycler_view)));
        TalentsDetailsActivity detail = next(screen, TalentsDetailsActivity.class);
        assertEquals("修剪果树", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("300元/人天", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("农艺师", ((TextView) detail.findViewById(R.id.tv_demand_name)).getText().toString());
        assertEquals("陕西省西安市雁塔区果园路1号", ((TextView) detail.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("2099-03-01至2099-03-10", ((TextView) detail.findViewById(R.id.tv_start_date)).getText().toString());
        click(detail.findViewById(R.id.layout_tel));
        assertEquals("tel:13900002222", shadowOf(detail).getNextStartedActivity().getData().toString());
        // Opening the detail and dialling each record an operation. The second record is the call,
        // stored with the demand's id and operationType "2".
        waitFor("the browse and the call", () -> server.collection("farmGangOperations").size() == 2);
        assertEquals(pruning.get("id"), server.collection("farmGangOperations").get(1).get("eventId"));
        assertEquals("2", server.collection("farmGangOperations").get(1).get("operationType"));
    }

    @Test
    public void resetInTheFilterOfMyTalentsKeepsMyList() {
        String me = (String) loggedIn("10").get("useraccid");
        demand(me, "育苗", "T02", "120");
        PersonnelServiceListActivity mine = Robolectric.buildActivity(PersonnelServiceListActivity.class,
                new Intent().putExtra("key", "mytalents")).setup().get();
        PersonnelDemandFragment demands = tab(mine, 0);
        waitFor("my demands", () -> rows(demands) == 1);
        mine.rightOnClick();
        click(mine.findViewById(R.id.tv_reset));
        // Checked right after reset with no wait: the list of my own demands must still hold its
        // one row and its title.
        assertEquals(1, rows(demands));
        assertEquals("育苗", ((TextView) firstRow(demands.getView().findViewById(R.id.recycler_view))
                .findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aHomeBannerOpensADemandByItsId() {
        Map<String, Object> post = demand("u-poster", "收割小麦", "T03", "0");
        loggedIn("10");
        TalentsDetailsActivity detail = ImTest.demandDetail(post);
        assertEquals("面议", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("农机手", ((TextView) detail.findViewById(R.id.tv_demand_name)).getText().toString());
    }

    @Test
    public void postEditAndDeleteMyOwnSupply() {
        Map<String, Object> me = loggedIn("10");
        PersonnelServiceListActivity mine = Robolectric.buildActivity(PersonnelServiceListActivity.class,
                new Intent().putExtra("key", "mytalents")).setup().get();
        PersonnelDemandFragment supplies = tab(mine, 1);
        answered("/agsrv/talentsupply/getMySupplies", 1);
        click(supplies.getView().findViewById(R.id.tv_post));
        Intent postIntent = shadowOf(mine).getNextStartedActivityForResult().intent;
        PostDemandActivity form = Robolectric.buildActivity(PostDemandActivity.class, postIntent).setup().get();
        // Started from the supply tab, the form is checked for the supply wording before anything
        // is filled.
        assertEquals("服务内容", ((TextView) form.findViewById(R.id.post_task)).getText().toString());

        // Posting the empty form stops at the first required row, the task content, with a toast.
        click(form.findViewById(R.id.btn_post));
        assertEquals("请填写任务内容", toast());
        // the editor refuses an empty text and a phone number that is too short
        click(form.findViewById(R.id.rl_tel));
        EditPostDemandActivity tel = Robolectric.buildActivity(EditPostDemandActivity.class,
                shadowOf(form).getNextStartedActivityForResult().intent).setup().get();
        tel.rightOnClick();
        assertEquals("请输入内容!", toast());
        ((EditText) tel.findViewById(R.id.edit_post_edt)).setText("12345");
        tel.rightOnClick();
        assertEquals("请填写合法的手机号码", toast());

        edit(form, R.id.rl_post_task, "农机收割服务");
        edit(form, R.id.rl_contact_people, "李四");
        edit(form, R.id.rl_people_num, "2");
        edit(form, R.id.rl_price, "0");
        assertEquals("面议", ((TextView) form.findViewById(R.id.tv_price)).getText().toString());
        edit(form, R.id.rl_address, "村委会旁");
        edit(form, R.id.rl_tel, "13900003333");
        // The talent-title picker is confirmed with its default selection, the first title, which
        // is stored as T01.
        answered("/agsrv/talentdemandservice/getTalentTitles", 1);
        click(form.findViewById(R.id.rl_demand));
        click(button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("农艺师", ((TextView) form.findViewById(R.id.tv_demand)).getText().toString());
        click(form.findViewById(R.id.rl_area));
        Dialog area = ShadowDialog.getLatestDialog();
        // At each level, the dialog's current ListView is searched for the item equal to the name
        // and that position is clicked, stepping through province, city and county in turn.
        for (String name : new String[]{"陕西省", "西安市", "雁塔区"}) {
            ListView list = listIn(area.getWindow().getDecorView());
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (name.equals(list.getAdapter().getItem(i))) {
                    list.performItemClick(null, i, i);
                    break;
                }
            }
        }
        while (area.isShowing()) { // a street, when the county has streets
            listIn(area.getWindow().getDecorView()).performItemClick(null, 0, 0);
        }
        // Both date pickers are accepted with their default dates.
        for (int row : new int[]{R.id.rl_start_date, R.id.rl_end_date}) {
            click(form.findViewById(row));
            click(button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        }
        click(form.findViewById(R.id.btn_post));
        waitFor("the post", () -> "发布成功".equals(toast()));
        // The supplies collection is taken to be empty before the post, so the new supply sits at
        // index 0 and stays the only one after the edit.
        Map<String, Object> stored = server.collection("talentSupplies").get(0);
        assertEquals("农机收割服务", stored.get("content"));
        assertEquals(me.get("useraccid"), stored.get("userAccId"));
        assertEquals("610113", stored.get("countyCode"));
        assertEquals("T01", stored.get("demandCode"));

        // Handing RESULT_OK back to the list screen makes it show the new supply as its first row.
        shadowOf(mine).receiveResult(postIntent, Activity.RESULT_OK, null);
        View row = firstRow(supplies.getView().findViewById(R.id.recycler_view));
        assertEquals("农机收割服务", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        click(row.findViewById(R.id.tv_edit));
        Intent editIntent = shadowOf(mine).getNextStartedActivityForResult().intent;
        // The edit form is built from the row's for-result intent and comes back already filled,
        // with its area joined by spaces.
        PostDemandActivity again = Robolectric.buildActivity(PostDemandActivity.class, editIntent).setup().get();
        assertEquals("陕西省 西安市 雁塔区", ((TextView) again.findViewById(R.id.tv_area)).getText().toString());
        edit(again, R.id.rl_people_num, "5");
        click(again.findViewById(R.id.btn_post));
        // The edit is awaited on the stored map itself: the same server entry must change, and no
        // second supply may be added.
        waitFor("the edit", () -> "5".equals(stored.get("peopleNum")));
        assertEquals(1, server.collection("talentSupplies").size());

        click(firstRow(supplies.getView().findViewById(R.id.recycler_view)).findViewById(R.id.tv_del));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the delete", () -> "删除成功".equals(toast()));
        assertTrue(server.collection("talentSupplies").isEmpty());
    }
}
