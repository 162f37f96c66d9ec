/*
 * Exercises an enterprise's management console under Robolectric. Forms opened from the console
 * are filled in and saved, and their results are checked on screen and in the test server's
 * collections. saved confirms a form's save dialog and checks that the form closes. today fills a
 * date field, and choose clicks an entry until its server-filled picker shows. recycler and rows
 * lay out a list so its adapter count and child rows can be read. Screens that return a result are
 * fed back to their caller with receiveResult before the caller's lists are checked.
 */
package com.zalneno.bigdata.activity.management;

import static com.zalneno.bigdata.activity.management.ManagementTest.console;
import static com.zalneno.bigdata.activity.management.ManagementTest.enterprise;
import static com.zalneno.bigdata.activity.management.ManagementTest.open;
import static com.zalneno.bigdata.activity.management.ManagementTest.pick;
import static com.zalneno.bigdata.activity.management.ManagementTest.text;
import static com.zalneno.bigdata.activity.management.ManagementTest.toastAfter;
import static com.zalneno.bigdata.activity.management.ManagementTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import androidx.recyclerview.widget.RecyclerView;
import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.management.message.DetailFarmProductActivity;
import com.zalneno.bigdata.activity.management.message.MessageListActivity;
import com.zalneno.bigdata.toolkit.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** The console's screens: basic info, members' permissions, stock records, forecasts and messages. */
public class FarmRecordsTest extends AppTest {

    /** Waits for the "保存成功" dialog of a form and confirms it; the form closes. */
    static void saved(Activity form) {
        // Matches the dialog's content text as well as its type and visibility, so another
        // MaterialDialog left as the latest one is not confirmed by mistake.
        waitFor("the save", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && "保存成功".equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString()));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // A form that shows the save dialog but stays open after confirming fails here.
        assertTrue(form.isFinishing());
    }

    /**
     * Fills a date field with whatever date its picker starts on. A platform DatePickerDialog is
     * confirmed with its positive button; any other dialog goes through pick().
     */
    static void today(Activity form, int id) {
        // Idling before the click lets pending work finish first, and idling after applies the
        // choice before the next step reads the form.
        ManagementTest.idle();
        form.findViewById(id).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof DatePickerDialog) {
            ((DatePickerDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            pick();
        }
        ManagementTest.idle();
    }

    /**
     * Finds the first RecyclerView inside list, which may wrap it. It then measures it with
     * unspecified specs and lays it out at 1080x1920, so its rows exist as child views for
     * getChildAt.
     */
    static RecyclerView recycler(View list) {
        RecyclerView inner = (RecyclerView) ManagementTest.first(list, RecyclerView.class);
        inner.measure(0, 0);
        inner.layout(0, 0, 1080, 1920);
        return inner;
    }

    /**
     * The cast fails for any adapter other than a RecyclerArrayAdapter; getCount gives its data
     * items. The list is laid out on the way, so the same call prepares rows to click.
     */
    static int rows(View list) {
        return ((RecyclerArrayAdapter<?>) recycler(list).getAdapter()).getCount();
    }

    static int rows(Activity screen, int id) {
        return rows(screen.findViewById(id));
    }

    @Test
    public void basicInfoLandAndPlanting() {
        Map<String, Object> user = enterprise();
        ManagementDetailsV2Activity console = console(user);
        BasicInfoActivity info = open(console, R.id.tv_2_1, BasicInfoActivity.class);
        // An empty form is refused with a toast before anything is saved.
        assertEquals("请填写企业名称", toastAfter(() -> info.findViewById(R.id.btn_save).performClick()));
        type(info, R.id.et_name, "绿野合作社");
        type(info, R.id.et_code, "91370000MA3C");
        type(info, R.id.et_user, "王强");
        type(info, R.id.et_tel, "13800000000");
        info.findViewById(R.id.btn_save).performClick();
        saved(info);

        // A new instance, built with no intent, reloads the saved info from the server.
        BasicInfoActivity again = Robolectric.buildActivity(BasicInfoActivity.class).setup().get();
        waitFor("the info", () -> text(again, R.id.et_name).equals("绿野合作社"));
        again.findViewById(R.id.layout_dk).performClick();
        Intent addLand = shadowOf(again).getNextStartedActivity();
        AddLandActivity land = Robolectric.buildActivity(AddLandActivity.class, addLand).setup().get();
        assertEquals("请填写地块名称", toastAfter(() -> land.findViewById(R.id.bt_save).performClick()));
        type(land, R.id.et_name, "东一号地");
        land.findViewById(R.id.bt_save).performClick();
        saved(land);
        // The land form's result is fed back to the screen that started it, which then adds the
        // plot to its list.
        shadowOf(again).receiveResult(addLand, Activity.RESULT_OK, shadowOf(land).getResultIntent());

        again.findViewById(R.id.layout_zh).performClick();
        Intent addPlant = shadowOf(again).getNextStartedActivity();
        AddPlantActivity plant = Robolectric.buildActivity(AddPlantActivity.class, addPlant).setup().get();
        // Clearing the dialog record means the wait below only succeeds on a dialog opened by one
        // of its own clicks.
        ShadowDialog.reset();
        // The type entry opens no picker until the crop list has arrived, so it is idled and
        // clicked again on each poll.
        waitFor("the crops", () -> {
            ManagementTest.idle();
            plant.findViewById(R.id.layout_type).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        pick(0);
        plant.findViewById(R.id.layout_variety).performClick();
        pick(1);
        type(plant, R.id.et_area, "12");
        type(plant, R.id.et_num, "30000");
        plant.findViewById(R.id.bt_save).performClick();
        saved(plant);
        shadowOf(again).receiveResult(addPlant, Activity.RESULT_OK, shadowOf(plant).getResultIntent());
        // The screen shows one plot and one planting.
        assertEquals(1, rows(again, R.id.recycler_dk));
        assertEquals(1, rows(again, R.id.recycler_zh));

        List<Map<String, Object>> plants = server.collection("plantInfos");
        // The last stored planting has the variety picked at column value 1.
        assertEquals("樱桃番茄", plants.get(plants.size() - 1).get("varietyName"));
        // A third instance shows both lists again, loaded from the server.
        BasicInfoActivity third = Robolectric.buildActivity(BasicInfoActivity.class).setup().get();
        waitFor("the lists", () -> rows(third, R.id.recycler_dk) == 1 && rows(third, R.id.recycler_zh) == 1);
    }

    @Test
    public void memberGetsThePermissionsSetForHim() {
        Map<String, Object> owner = enterprise();
        Map<String, Object> farmer = loggedIn("10");
        // Puts the farmer into the owner's enterprise on the server, so the member list has one
        // row.
        server.enterprises.addMember((String) owner.get("enterpriseId"), farmer);
        ManagementDetailsV2Activity console = console(owner);
        MemberPermissionListActivity members = open(console, R.id.tv_2_2, MemberPermissionListActivity.class);
        waitFor("the members", () -> rows(members, R.id.recycler_view) == 1);
        // The set button of the only row opens the permission screen for that member.
        recycler(members.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.bt_set).performClick();
        Intent set = shadowOf(members).getNextStartedActivity();
        SetPermissionActivity permissions = Robolectric.buildActivity(SetPermissionActivity.class, set).setup().get();
        ExpandableListView groups = permissions.findViewById(R.id.ex_list);
        // The resource tree is loaded from the server, so the test waits for its five groups
        // before reaching into them.
        waitFor("the resources", () -> groups.getExpandableListAdapter() != null && groups.getExpandableListAdapter().getGroupCount() == 5);
        // 社员管理 > 基础信息
        CheckBox basic = (CheckBox) groups.getExpandableListAdapter().getChildView(1, 1, false, null, groups);
        basic.setChecked(true);
        permissions.findViewById(R.id.bt_save).performClick();
        saved(permissions);
        List<Map<String, Object>> socialMembers = server.collection("socialMembers");
        // The saved resources string ends with a comma after each id, so one granted resource
        // reads "r12,".
        assertEquals("r12,", socialMembers.get(socialMembers.size() - 1).get("resources"));
        // the member (a farmer) on his own phone: no enterprise login
        SharedPreferencesUtil.cleanXml(members, "AdminXML");
        // From here requests go out as the farmer, with no enterprise admin data left.
        logIn(farmer);

        // the member picks the co-op on the home tab's list; the console shows only what was granted
        ManagementListActivity mine = Robolectric.buildActivity(ManagementListActivity.class).setup().get();
        waitFor("the co-ops", () -> rows(mine, R.id.recycler_view) == 1);
        recycler(mine.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        Intent next = shadowOf(mine).getNextStartedActivity();
        ManagementDetailsV2Activity memberConsole = Robolectric.buildActivity(ManagementDetailsV2Activity.class, next).setup().get();
        // The basic-info entry becoming visible marks the member's menu as loaded, and it is the
        // one entry that was granted.
        waitFor("the member's menu", () -> memberConsole.findViewById(R.id.tv_2_1).getVisibility() == View.VISIBLE);
        // The permissions entry and the whole stock-records block stay hidden because they were
        // not granted.
        assertEquals(View.GONE, memberConsole.findViewById(R.id.tv_2_2).getVisibility());
        assertEquals(View.GONE, memberConsole.findViewById(R.id.layout_3).getVisibility());
    }

    @Test
    public void purchaseIsRecordedAndReadAsAMessage() {
        Map<String, Object> user = enterprise();
        ManagementDetailsV2Activity console = console(user);
        AddFarmProductActivity purchase = open(console, R.id.layout_3_1, AddFarmProductActivity.class);
        // The purchase date is checked first, before any other field.
        assertEquals("请选择采购日期", toastAfter(() -> purchase.findViewById(R.id.bt_save).performClick()));
        today(purchase, R.id.layout_date);
        type(purchase, R.id.et_name, "地膜");
        purchase.findViewById(R.id.layout_type).performClick();
        pick(0);
        type(purchase, R.id.et_num, "10");
        type(purchase, R.id.et_price, "25");
        // The total is 10 units at 25 each, 250.
        type(purchase, R.id.et_total, "250");
        purchase.findViewById(R.id.bt_save).performClick();
        saved(purchase);

        MessageListActivity messages = open(console, R.id.layout_1, MessageListActivity.class);
        View root = messages.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly 1080x1920 so the tab fragments' views
        // exist to be read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ManagementTest.idle();
        android.app.Fragment all = null;
        // Takes the tab whose "type" argument is "0"; with several matches the last one wins. With
        // none, all stays null and the getView call below throws.
        for (android.app.Fragment tab : messages.getFragmentManager().getFragments()) {
            if (tab.getArguments() != null && "0".equals(tab.getArguments().getString("type"))) {
                all = tab;
            }
        }
        View list = all.getView().findViewById(R.id.recycler_view);
        waitFor("the row", () -> rows(list) == 1);
        // Clicking the row opens the farm-product detail, and the message is then marked read on
        // the server.
        recycler(list).getChildAt(0).performClick();
        Intent next = shadowOf(messages).getNextStartedActivity();
        assertEquals(DetailFarmProductActivity.class.getName(), next.getComponent().getClassName());
        DetailFarmProductActivity detail = Robolectric.buildActivity(DetailFarmProductActivity.class, next).setup().get();
        waitFor("the detail", () -> text(detail, R.id.tv_name).equals("地膜"));
        assertEquals("250", text(detail, R.id.tv_total));
        // islook becomes "1" once the message has been opened.
        assertEquals("1", server.collection("farmMessages").get(0).get("islook"));
    }

    /** Clicks an entry until its picker (filled from the server) shows, then picks the given columns. */
    static void choose(Activity screen, int id, int... values) {
        // Clearing the dialog record means the wait only succeeds on a picker opened by one of its
        // own clicks.
        ShadowDialog.reset();
        // Each poll idles the looper and clicks again, since the picker cannot show until its
        // choices have come from the server.
        waitFor("the choices of " + id, () -> {
            ManagementTest.idle();
            screen.findViewById(id).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        pick(values);
    }

    @Test
    public void forecastsWorkFromTheCatalogue() {
        ManagementDetailsV2Activity console = console(enterprise());
        SalesForecastActivity sales = open(console, R.id.layout_5_2, SalesForecastActivity.class);
        // The crop is checked before anything is estimated.
        assertEquals("请选择作物", toastAfter(() -> sales.findViewById(R.id.bt_result).performClick()));
        choose(sales, R.id.layout_name, 0);
        choose(sales, R.id.layout_variety, 0);
        type(sales, R.id.et_area, "2");
        sales.findViewById(R.id.bt_result).performClick();
        // Both figures come from the server's catalogue for the first crop and variety and the
        // area of 2.
        waitFor("the estimate", () -> text(sales, R.id.tv_forecast_output).equals("10000"));
        assertEquals("30000", text(sales, R.id.tv_forecast_price));

        ProductionForecastActivity production = open(console, R.id.layout_5_1, ProductionForecastActivity.class);
        choose(production, R.id.layout_name, 0);
        choose(production, R.id.layout_variety, 0);
        choose(production, R.id.layout_type_fertilizer, 0);
        choose(production, R.id.layout_type_pesticide, 0);
        type(production, R.id.et_weight, "10");
        type(production, R.id.et_num, "5");
        production.findViewById(R.id.bt_result).performClick();
        // The result is shown on another screen, so the test waits for that start and then builds
        // it.
        waitFor("the forecast", () -> shadowOf(production).peekNextStartedActivity() != null);
        ProductionForecastResultActivity result = Robolectric.buildActivity(ProductionForecastResultActivity.class,
                shadowOf(production).getNextStartedActivity()).setup().get();
        assertEquals("10", text(result, R.id.tv_weight));
        // the form starts in area mode: the result names the area's unit
        assertEquals("总亩数（亩）", text(result, R.id.tv_weight_unit));
        // The seed, fertilizer and pesticide dosages are computed for the weight of 10 entered
        // above.
        assertEquals("200", text(result, R.id.tv_seed_dosage));
        assertEquals("500", text(result, R.id.tv_fertilizer_dosage));
        assertEquals("300", text(result, R.id.tv_pesticide_dosage));
        assertEquals("0", text(result, R.id.tv_fertilizer_inventory));
    }

    @Test
    public void unitPriceIsBlankUntilWeightAndTotalAreNumbers() {
        AddProductOutActivity sale = open(console(enterprise()), R.id.layout_3_4, AddProductOutActivity.class);
        type(sale, R.id.et_total, "3200");
        type(sale, R.id.et_weight, ".");
        // Unit price is total divided by weight. A lone "." is not a number, so the price is left
        // blank instead of failing.
        assertEquals("", text(sale, R.id.tv_price));
        type(sale, R.id.et_weight, "400");
        // 3200 / 400 gives 8.0, shown as a double.
        assertEquals("8.0", text(sale, R.id.tv_price));
        type(sale, R.id.et_total, ".");
        // A lone "." in the total blanks the price again, even with a valid weight.
        assertEquals("", text(sale, R.id.tv_price));
    }

    @Test
    public void saleShowsInTheBusinessSituation() {
        ManagementDetailsV2Activity console = console(enterprise());
        AddProductOutActivity sale = open(console, R.id.layout_3_4, AddProductOutActivity.class);
        today(sale, R.id.layout_date);
        choose(sale, R.id.layout_name, 0);
        choose(sale, R.id.layout_variety, 1);
        type(sale, R.id.et_num, "20");
        type(sale, R.id.et_weight, "400");
        type(sale, R.id.et_batch, "50");
        type(sale, R.id.et_total, "3200");
        sale.findViewById(R.id.bt_save).performClick();
        saved(sale);
        // The sale is stored as a farm message whose detail names the variety at column value 1.
        assertEquals("樱桃番茄", ((Map<?, ?>) server.collection("farmMessages").get(0).get("detail")).get("varietyName"));

        BusinessSituationActivity situation = open(console, R.id.layout_5_3, BusinessSituationActivity.class);
        assertEquals("请选择开始日期", toastAfter(() -> situation.findViewById(R.id.bt_query).performClick()));
        // Start and end both take the pickers' preset date, which is the same date the sale was
        // recorded with.
        today(situation, R.id.layout_start_date);
        today(situation, R.id.layout_end_date);
        choose(situation, R.id.layout_name, 0);
        situation.findViewById(R.id.bt_query).performClick();
        // Income is the sale's total of 3200; the finished-order figure is its weight of 400, and
        // profit equals income with no costs recorded.
        waitFor("the analysis", () -> text(situation, R.id.tv_income).equals("3200"));
        assertEquals("400", text(situation, R.id.tv_order_finish));
        assertEquals("3200", text(situation, R.id.tv_profit));
        // the history page: each crop's business situation over all the records
        Activity history = open(situation, R.id.bt_history, com.zalneno.bigdata.activity.old.WebViewActivity.class);
        // The history page's table shows the same total income of 3200.
        assertTrue(page(history.findViewById(R.id.web_view_wv)).contains("<td>总收入</td><td>3200</td>"));
    }
}
