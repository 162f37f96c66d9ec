/*
 * Checks product consultations on shared-farming listings, and the listing manager, end to end
 * against the collections held by server. A test logs in with loggedIn or logIn and builds each
 * screen with Robolectric. It follows taps to the next screen with next, or with the recorded
 * Intent and receiveResult, and it reaches dialogs through ShadowDialog. Assertions read both the
 * screens, through pageList, rows and row, and the server's stored maps, which change in place
 * when the app writes.
 */
package com.zalneno.bigdata.activity.old;

import static com.zalneno.bigdata.activity.old.ShareFarmTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.imagepicker.bean.ImageItem;
import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ShareCitysVO;
import com.zalneno.bigdata.fragment.MyConsultFragment;
import com.zalneno.bigdata.fragment.MyReplyFragment;
import com.zalneno.bigdata.fragment.ShareSellFragment;
import com.zalneno.bigdata.fragment.ShareSoldOutFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/** My product consultations and replies; a shared-farming listing published and taken off sale. */
public class ShareManageTest extends AppTest {

    @org.junit.After
    public void settleClicks() {
        // Runs after each test with a condition that is already true, so the only effect is
        // whatever waitFor does before it checks that condition, which its label gives as letting
        // the clicks settle.
        waitFor("the clicks to settle", () -> true);
    }

    /** The list of the pager's fragment of this class. */
    private static RecyclerView pageList(Activity screen, Class<?> page) {
        // Fragments are read from the framework manager, getFragmentManager, not from a support
        // manager. The list of the first fragment of the class is returned, and a missing fragment
        // fails the test with the class's name.
        for (Fragment fragment : screen.getFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return list(fragment.getView().findViewById(R.id.recycler_view));
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    /** The rows (footers apart) of the pager's fragment of this class. */
    private static int rows(Activity screen, Class<?> page) {
        // The cast assumes a RecyclerArrayAdapter, whose getCount counts data items only, unlike
        // the getItemCount used elsewhere in these tests.
        return ((com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<?>) pageList(screen, page).getAdapter()).getCount();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The seller answers a question put to them; the asker then reads the answer among their questions. */
    @Test
    public void aQuestionIsAnsweredAndTheAskerReadsTheAnswer() {
        Map<String, Object> asker = loggedIn("10");
        // The second login makes the seller the current user, while the asker's account map is
        // kept so the asker can log in again later.
        Map<String, Object> seller = loggedIn("10");
        Map<String, Object> question = new LinkedHashMap<>();
        question.put("id", "pc-1");
        question.put("productId", "sf-2");
        question.put("consultContent", "今年挂果多少？");
        question.put("consultMenId", asker.get("useraccid"));
        question.put("consultMen", Map.of("mobilePhone", asker.get("usermobilephone")));
        question.put("replyMenId", seller.get("useraccid"));
        question.put("replyMen", Map.of("mobilePhone", seller.get("usermobilephone")));
        question.put("consultTime", "2024-05-01 10:00:00");
        // replyStatus starts at 0; after the reply the test expects 1.
        question.put("replyStatus", 0);
        // Inserted at index 0 so it is the first question the server holds.
        server.collection("productConsultations").add(0, question);

        MyConsultListActivity mine = Robolectric.buildActivity(MyConsultListActivity.class).setup().get();
        // The wait needs a row and also a visible reply button on it, so the row read below is one
        // the seller can answer.
        waitFor("the questions put to me", () -> pageList(mine, MyReplyFragment.class).getAdapter().getItemCount() > 0
                && row(pageList(mine, MyReplyFragment.class), 0).findViewById(R.id.tv_reply_btn).getVisibility() == View.VISIBLE);
        View item = row(pageList(mine, MyReplyFragment.class), 0);
        assertEquals("认养一棵苹果树", ((TextView) item.findViewById(R.id.tv_title)).getText().toString());
        click(item.findViewById(R.id.tv_reply_btn));
        MaterialDialog reply = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The positive button stays disabled until the reply field has text.
        assertTrue(!reply.getActionButton(DialogAction.POSITIVE).isEnabled());
        reply.getInputEditText().setText("约两百斤");
        reply.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the reply", () -> "回复成功".equals(toast()));
        // The server updated the same map the test inserted, so the reply is read straight from
        // it.
        assertEquals("约两百斤", question.get("replyContent"));
        assertEquals(1, question.get("replyStatus"));

        // the asker logs in on the app again
        logIn(asker);
        MyConsultListActivity askers = Robolectric.buildActivity(MyConsultListActivity.class).setup().get();
        waitFor("my questions", () -> pageList(askers, MyConsultFragment.class).getAdapter().getItemCount() > 0);
        View asked = row(pageList(askers, MyConsultFragment.class), 0);
        assertEquals("约两百斤", ((TextView) asked.findViewById(R.id.tv_reply)).getText().toString());
        // Nobody has put questions to the asker, so the asker's reply page is empty.
        assertEquals(0, pageList(askers, MyReplyFragment.class).getAdapter().getItemCount());
    }

    /** Two questions asked on one listing, listed among the asker's questions and among the seller's, who answers one. */
    @Test
    public void twoQuestionsOnOneListingAreListedOnBothSides() {
        loggedIn("10");
        // Starts from the apple-tree listing that ShareFarmTest opens; its consult row leads to
        // that listing's questions.
        ShareFarmDetailActivity detail = ShareFarmTest.appleTree();
        click(detail.findViewById(R.id.rl_zixun));
        ConsultListActivity consults = next(detail, ConsultListActivity.class);
        for (String question : new String[]{"什么时候可以采摘？", "可以寄到广东吗？"}) {
            consults.rightOnClick();
            AddConsultActivity add = next(consults, AddConsultActivity.class);
            type(add, R.id.et_content, question);
            // The click is retried inside the wait until a dialog is showing, and the type picker
            // is then confirmed through PlanTest.submitPicker.
            waitFor("the types", () -> {
                click(add.findViewById(R.id.layout_type));
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            });
            PlanTest.submitPicker();
            click(add.findViewById(R.id.btn_submit));
            // The form finishing itself is taken as the sign that the question was saved.
            waitFor("the question", () -> add.isFinishing());
        }

        MyConsultListActivity mine = Robolectric.buildActivity(MyConsultListActivity.class).setup().get();
        // Both questions the asker put are listed, and the older one is at row 1.
        waitFor("my two questions", () -> rows(mine, MyConsultFragment.class) == 2);
        assertEquals("认养一棵苹果树", ((TextView) row(pageList(mine, MyConsultFragment.class), 1).findViewById(R.id.tv_title)).getText().toString());

        // the seller logs in on the app
        logIn(server.accounts.user("useraccid", "u-grower"));
        MyConsultListActivity sellers = Robolectric.buildActivity(MyConsultListActivity.class).setup().get();
        waitFor("the two questions put to me", () -> rows(sellers, MyReplyFragment.class) == 2);
        // Row 1 holds the first question asked, as the final check on that question's content
        // shows.
        View first = row(pageList(sellers, MyReplyFragment.class), 1);
        assertEquals("认养一棵苹果树", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        click(first.findViewById(R.id.tv_reply_btn));
        MaterialDialog reply = (MaterialDialog) ShadowDialog.getLatestDialog();
        reply.getInputEditText().setText("九月中旬");
        reply.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the reply", () -> "回复成功".equals(toast()));
        assertEquals("九月中旬", server.collection("productConsultations").stream()
                .filter(q -> "什么时候可以采摘？".equals(q.get("consultContent"))).findFirst().get().get("replyContent"));
    }

    /** A listing published from the manager (its form refuses missing fields), listed on sale, taken off, then edited. */
    @Test
    public void aListingIsPublishedAndTakenOffSale() throws Exception {
        Map<String, Object> user = loggedIn("10");
        ShareFarmManagerActivity manager = Robolectric.buildActivity(ShareFarmManagerActivity.class).setup().get();
        manager.rightOnClick();
        Intent form = shadowOf(manager).getNextStartedActivity();
        AddShareFarmActivity add = Robolectric.buildActivity(AddShareFarmActivity.class, form).setup().get();
        // Saving the empty form is refused with the toast for the missing name.
        click(add.findViewById(R.id.btn_save));
        assertEquals("请输入共享名称", toast());
        type(add, R.id.et_name, "认养一亩稻田");
        // The unit spinner fills from a load, so the test waits for its three entries before
        // selecting the third.
        waitFor("the units", () -> ((android.widget.Spinner) add.findViewById(R.id.sp_type)).getCount() == 3);
        ((android.widget.Spinner) add.findViewById(R.id.sp_type)).setSelection(2);
        click(add.findViewById(R.id.tv_type));
        PlanTest.submitPicker();
        assertEquals("认养", text(add, R.id.tv_type));
        click(add.findViewById(R.id.cb_sell));
        type(add, R.id.et_sell_price, "800");
        click(add.findViewById(R.id.cb_take));
        type(add, R.id.et_take_address, "杨凌区稻香路1号");
        type(add, R.id.et_share_num, "5");
        type(add, R.id.et_info, "一季稻谷归你");
        click(add.findViewById(R.id.btn_save));
        // With every field typed but no image, saving is refused for the missing main image.
        assertEquals("请上传共享主图", toast());

        click(add.findViewById(R.id.iv_img));
        Intent picker = shadowOf(add).getNextStartedActivity();
        // The image picker is bypassed: a three-byte temp file goes back as its result with code
        // 1004 under extra_result_items, and the test then waits until the upload dialog has
        // closed.
        File photo = File.createTempFile("rice", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ImageItem image = new ImageItem();
        image.path = photo.getPath();
        ArrayList<ImageItem> images = new ArrayList<>();
        images.add(image);
        shadowOf(add).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", images));
        Dialog uploading = ShadowDialog.getLatestDialog();
        waitFor("the upload", () -> !uploading.isShowing());
        click(add.findViewById(R.id.btn_save));
        waitFor("the listing", () -> "发布成功".equals(toast()));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The new listing is the first map in shareFarms, and its sale price sits in the first
        // entry of agricultureProductPriceList.
        Map<String, Object> listing = server.collection("shareFarms").get(0);
        assertEquals("认养一亩稻田", listing.get("name"));
        assertEquals(user.get("useraccid"), listing.get("userAccId"));
        assertEquals("800", ((Map<?, ?>) ((List<?>) listing.get("agricultureProductPriceList")).get(0)).get("price"));
        assertEquals("杨凌区稻香路1号", listing.get("retentionAddress"));

        // RESULT_OK is delivered with no data, and the on-sale page is then waited on.
        shadowOf(manager).receiveResult(form, Activity.RESULT_OK, null);
        waitFor("the listing on sale", () -> pageList(manager, ShareSellFragment.class).getAdapter().getItemCount() > 0);
        click(row(pageList(manager, ShareSellFragment.class), 0).findViewById(R.id.tv_sold_out));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("off sale", () -> "下架成功".equals(toast()));
        assertEquals(0, listing.get("status"));

        waitFor("the listing off the shelf", () -> pageList(manager, ShareSoldOutFragment.class).getAdapter().getItemCount() > 0);
        click(row(pageList(manager, ShareSoldOutFragment.class), 0).findViewById(R.id.tv_edit));
        AddShareFarmActivity edit = next(manager, AddShareFarmActivity.class);
        // The edit form opens with the listing's sale price already filled in.
        assertEquals("800", text(edit, R.id.et_sell_price));
        type(edit, R.id.et_sell_price, "900");
        click(edit.findViewById(R.id.btn_save));
        assertEquals("请填写共享数量", toast()); // a sale-only listing's form leaves its count to be typed again
        type(edit, R.id.et_share_num, "5");
        click(edit.findViewById(R.id.btn_save));
        waitFor("the edit (last toast: " + toast() + ")", () -> "900".equals(listing.get("price")));
        assertEquals("3", ((Map<?, ?>) listing.get("unit")).get("code")); // the sale-only listing keeps its unit
        // Only one listing of this user exists, so saving the edit updated the listing instead of
        // adding a second one.
        assertEquals(1, server.collection("shareFarms").stream().filter(l -> user.get("useraccid").equals(l.get("userAccId"))).count());

        // shared as well as sold: its page labels each price with its own way
        waitFor("the edited listing", () -> pageList(manager, ShareSoldOutFragment.class).getAdapter().getItemCount() > 0);
        click(row(pageList(manager, ShareSoldOutFragment.class), 0).findViewById(R.id.tv_edit));
        AddShareFarmActivity both = next(manager, AddShareFarmActivity.class);
        // With cb_share checked as well, the form takes a share price and a deposit, and the saved
        // price list then has two entries.
        click(both.findViewById(R.id.cb_share));
        type(both, R.id.et_sell_price, "900");
        type(both, R.id.et_share_price, "60");
        type(both, R.id.et_cash_eposit, "100");
        type(both, R.id.et_share_num, "5");
        click(both.findViewById(R.id.btn_save));
        waitFor("the edit (last toast: " + toast() + ")", () -> ((List<?>) listing.get("agricultureProductPriceList")).size() == 2);
        // A new manager is built so the edited listing is listed again before its detail page is
        // opened.
        ShareFarmManagerActivity mine = Robolectric.buildActivity(ShareFarmManagerActivity.class).setup().get();
        waitFor("the listing", () -> pageList(mine, ShareSoldOutFragment.class).getAdapter().getItemCount() > 0);
        click(row(pageList(mine, ShareSoldOutFragment.class), 0));
        ShareFarmDetailActivity detail = next(mine, ShareFarmDetailActivity.class);
        // Each price has its own label: the share price is followed by 元/ and the unit's name,
        // while the sale price ends at 元.
        assertEquals("共享 60元/" + ((Map<?, ?>) listing.get("unit")).get("name"), text(detail, R.id.tv_tips_gx) + " " + text(detail, R.id.tv_gx_price));
        assertEquals("出售 900元", text(detail, R.id.tv_tips_cs) + " " + text(detail, R.id.tv_gm_price));
    }

    /** The listing's sharing scope: checking a province or a city shows its own cities or counties in the next columns. */
    @Test
    public void checkingAProvinceOrACityOfTheScopeShowsItsOwnPlaces() {
        loggedIn("10");
        ShareFarmManagerActivity manager = Robolectric.buildActivity(ShareFarmManagerActivity.class).setup().get();
        manager.rightOnClick();
        AddShareFarmActivity add = next(manager, AddShareFarmActivity.class);
        click(add.findViewById(R.id.tv_scope));
        ShareSelectCityActivity scope = next(add, ShareSelectCityActivity.class);
        ListView provinces = scope.findViewById(R.id.lv1), cities = scope.findViewById(R.id.lv2), counties = scope.findViewById(R.id.lv3);
        // Thirteen provinces are loaded before any tap.
        waitFor("the provinces", () -> provinces.getAdapter().getCount() == 13);
        // Joins the names of a column's items with commas, so an empty column gives an empty
        // string.
        Function<ListView, String> names = column -> IntStream.range(0, column.getAdapter().getCount())
                .mapToObj(i -> ((ShareCitysVO) column.getAdapter().getItem(i)).getName()).collect(Collectors.joining(","));
        // Selects a row the way a list tap would, through performItemClick on a freshly made row
        // view.
        BiConsumer<ListView, Integer> tap = (column, i) -> column.performItemClick(column.getAdapter().getView(i, null, column), i, 0);
        // Clicks the checkbox on a row view made afresh from the adapter, so the click runs
        // through the adapter's own handling of that box.
        BiConsumer<ListView, Integer> check = (column, i) -> click(column.getAdapter().getView(i, null, column).findViewById(R.id.cb));

        tap.accept(provinces, 0);
        // Tapping the first province and then its first city lists that city's five counties.
        tap.accept(cities, 0);
        assertEquals("东城区,西城区,朝阳区,海淀区,昌平区", names.apply(counties));
        // Checking another province switches the city column to that province's cities and empties
        // the county column until a city is tapped.
        check.accept(provinces, 1);
        assertEquals("天津市", names.apply(cities));
        assertEquals("", names.apply(counties));
        tap.accept(cities, 0);
        assertEquals("和平区,河西区,武清区", names.apply(counties));

        tap.accept(provinces, 3);
        tap.accept(cities, 0);
        assertEquals("玄武区,秦淮区,江宁区", names.apply(counties));
        // Checking a city, like tapping one, shows that city's own counties.
        check.accept(cities, 1);
        assertEquals("吴中区,姑苏区", names.apply(counties));
    }
}
