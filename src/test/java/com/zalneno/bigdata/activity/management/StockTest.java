/*
 * Records each kind of farm operation through its form and checks what the test server stored,
 * reading the newest entry of its farmMessages collection. Setup comes from ManagementTest, which
 * logs an enterprise in to its console, and from FarmRecordsTest, whose today and choose fill the
 * date and option rows. land adds the parcel the field forms list and is called before the login,
 * as farm does. Every form is first saved too early, to show one validation toast, then filled,
 * saved and read back through latest. The statistics test reads the planting back as counts, as an
 * empty result and as a web page, and the harvest test reads its record on the message detail
 * screen.
 */
package com.zalneno.bigdata.activity.management;

import static com.zalneno.bigdata.activity.management.FarmRecordsTest.choose;
import static com.zalneno.bigdata.activity.management.FarmRecordsTest.saved;
import static com.zalneno.bigdata.activity.management.FarmRecordsTest.today;
import static com.zalneno.bigdata.activity.management.ManagementTest.console;
import static com.zalneno.bigdata.activity.management.ManagementTest.enterprise;
import static com.zalneno.bigdata.activity.management.ManagementTest.idle;
import static com.zalneno.bigdata.activity.management.ManagementTest.open;
import static com.zalneno.bigdata.activity.management.ManagementTest.pick;
import static com.zalneno.bigdata.activity.management.ManagementTest.text;
import static com.zalneno.bigdata.activity.management.ManagementTest.toastAfter;
import static com.zalneno.bigdata.activity.management.ManagementTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.management.message.MsgDetailsActivity;
import com.zalneno.bigdata.entity.MsgListVO;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.Map;

/** Seed purchase, storage, field operations, their statistics and the combined message detail. */
public class StockTest extends AppTest {

    /** The latest operation message the server keeps: its name and the detail the detail screens read. */
    static Map<?, ?> latest(String name) {
        // Index 0 is taken as the newest message, so each test checks the message its own save
        // just made. The name check fails if the newest entry is of another kind.
        Map<String, Object> message = server.collection("farmMessages").get(0);
        assertEquals(name, message.get("messageName"));
        return (Map<?, ?>) message.get("detail");
    }

    /** A land parcel of the enterprise (made on BasicInfoActivity) for the field-operation forms. */
    static void land(Map<String, Object> user) {
        Map<String, Object> land = new LinkedHashMap<>();
        land.put("enterpriseId", user.get("enterpriseId"));
        // The id is derived from the enterprise id, so each enterprise gets its own parcel; a
        // second call for the same enterprise adds a second entry with the same id.
        land.put("landParcelId", "land-" + user.get("enterpriseId"));
        land.put("landParcelName", "东一号地");
        // Added on the server directly. Callers run this before console() so the forms find the
        // parcel when they load.
        server.collection("landParcels").add(land);
    }

    /** A field-operation form opened from its own intent (nothing in the app opens it), date and land chosen. */
    static <T extends Activity> T form(Class<T> type) {
        // An empty Intent is enough: the forms read the enterprise from what console() stored
        // locally, not from extras.
        T form = Robolectric.buildActivity(type, new Intent()).setup().get();
        // Saving before any input shows that the date is the first field checked.
        assertEquals("请选择日期", toastAfter(() -> form.findViewById(R.id.bt_save).performClick()));
        today(form, R.id.layout_date);
        // Land row 0 is the one parcel land() added.
        choose(form, R.id.layout_land, 0);
        return form;
    }

    @Test
    public void seedPurchaseIsRecorded() {
        ManagementDetailsV2Activity console = console(enterprise());
        AddSeedActivity seed = open(console, R.id.layout_3_2, AddSeedActivity.class);
        assertEquals("请选择采购日期", toastAfter(() -> seed.findViewById(R.id.bt_save).performClick()));
        today(seed, R.id.layout_date);
        // choose and pick take row indices: name row 0, then row 1 of the picker the variety row
        // opens, which is the variety asserted below.
        choose(seed, R.id.layout_name, 0);
        seed.findViewById(R.id.layout_variety).performClick();
        pick(1);
        type(seed, R.id.et_weight, "500");
        // The spec is checked after the weight, so its toast comes once the weight is typed.
        assertEquals("请选择规格", toastAfter(() -> seed.findViewById(R.id.bt_save).performClick()));
        seed.findViewById(R.id.layout_type).performClick();
        pick(0);
        type(seed, R.id.et_num, "5");
        // Weight 500 and total 400 reach the stored detail as the strings typed.
        type(seed, R.id.et_total, "400");
        seed.findViewById(R.id.bt_save).performClick();
        saved(seed);
        Map<?, ?> detail = latest("种子采购");
        assertEquals("樱桃番茄", detail.get("varietyName"));
        assertEquals("500", detail.get("feedWeight"));
        assertEquals("400", detail.get("totalPrice"));
    }

    @Test
    public void fertilizerGoesInAndPesticideOutOfStorage() {
        ManagementDetailsV2Activity console = console(enterprise());
        // Left at its default choices, this form stores operationType ENTER.
        AddOutInActivity in = open(console, R.id.layout_3_3, AddOutInActivity.class);
        today(in, R.id.layout_date);
        choose(in, R.id.layout_name, 1);
        type(in, R.id.et_weight, "100");
        in.findViewById(R.id.layout_type).performClick();
        pick(0);
        type(in, R.id.et_num, "2");
        // Storing in requires the total amount.
        assertEquals("请填写总金额", toastAfter(() -> in.findViewById(R.id.bt_save).performClick()));
        type(in, R.id.et_total, "300");
        in.findViewById(R.id.bt_save).performClick();
        saved(in);
        Map<?, ?> entered = latest("农资出入库");
        assertEquals("有机肥", entered.get("fertilizerPesticideName"));
        assertEquals("ENTER", entered.get("operationType"));

        // out of storage, a pesticide: no amount needed; the type change clears the picked name
        AddOutInActivity out = open(console, R.id.layout_3_3, AddOutInActivity.class);
        today(out, R.id.layout_date);
        choose(out, R.id.layout_name, 0);
        // Switching material and direction empties the name picked before. The name is therefore
        // chosen again, now from the pesticide list, as the assertion below shows.
        out.findViewById(R.id.rb_pesticide).performClick();
        out.findViewById(R.id.rb_out).performClick();
        assertEquals("", text(out, R.id.tv_name));
        choose(out, R.id.layout_name, 1);
        type(out, R.id.et_weight, "40");
        out.findViewById(R.id.layout_type).performClick();
        pick(0);
        type(out, R.id.et_num, "1");
        // Saved without a total: going out needs no amount.
        out.findViewById(R.id.bt_save).performClick();
        saved(out);
        Map<?, ?> taken = latest("农资出入库");
        assertEquals("阿维菌素", taken.get("fertilizerPesticideName"));
        assertEquals("OUT", taken.get("operationType"));
        assertEquals("PESTICIDE", taken.get("materialType"));
    }

    @Test
    public void plantingIsCountedInTheFarmingStatistics() {
        Map<String, Object> user = enterprise();
        // The parcel goes in before console(), so the planting form, and later the statistics,
        // have a land to use.
        land(user);
        ManagementDetailsV2Activity console = console(user);
        PlantingActivity planting = form(PlantingActivity.class);
        choose(planting, R.id.layout_name, 0);
        planting.findViewById(R.id.layout_variety).performClick();
        pick(0);
        type(planting, R.id.et_num_area, "3");
        type(planting, R.id.et_num_people, "4");
        type(planting, R.id.et_work_time, "8");
        type(planting, R.id.et_num, "9000");
        // The member is still required once every other field has been typed.
        assertEquals("请填写社员", toastAfter(() -> planting.findViewById(R.id.bt_save).performClick()));
        type(planting, R.id.et_member, "李明");
        planting.findViewById(R.id.bt_save).performClick();
        saved(planting);
        Map<?, ?> detail = latest("定植");
        assertEquals("东一号地", detail.get("landParcelName"));
        assertEquals("粉果番茄", detail.get("varietyName"));

        FarmingStatisticsActivity statistics = open(console, R.id.layout_5_4, FarmingStatisticsActivity.class);
        // The search needs a start date first.
        assertEquals("请选择开始日期", toastAfter(() -> statistics.findViewById(R.id.bt_search).performClick()));
        today(statistics, R.id.layout_date_start);
        today(statistics, R.id.layout_date_end);
        // With rb_2 chosen the search also asks for a crop name, and its result is drawn as rows
        // in layout_search.
        statistics.findViewById(R.id.rb_2).performClick();
        assertEquals("请选择作物名称", toastAfter(() -> statistics.findViewById(R.id.bt_search).performClick()));
        choose(statistics, R.id.layout_name, 0);
        // Operation row 1 matches the planting saved above: the two rows read a count of 1 and the
        // area 3 typed into et_num_area.
        choose(statistics, R.id.layout_operation, 1);
        statistics.findViewById(R.id.bt_search).performClick();
        ViewGroup rows = statistics.findViewById(R.id.layout_search);
        waitFor("the statistics", () -> rows.getChildCount() == 2);
        assertEquals("1", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
        assertEquals("3", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_value)).getText().toString());

        // another operation of the period: nothing to show
        choose(statistics, R.id.layout_operation, 5);
        assertEquals("暂无查询数据", toastAfter(() -> statistics.findViewById(R.id.bt_search).performClick()));

        // the chart choice opens the statistics page for the period
        statistics.findViewById(R.id.rb_1).performClick();
        // The chart choice starts WebViewActivity. Its url carries the enterprise id and a
        // startTime that the check only requires to begin with 2, so the check does not depend on
        // today's exact date.
        Activity chart = open(statistics, R.id.bt_search, com.zalneno.bigdata.activity.old.WebViewActivity.class);
        String url = ((Map<?, ?>) chart.getIntent().getSerializableExtra("map")).get("url").toString();
        assertTrue(url, url.contains("getAgriOperationStatisH5?enterpriseId=" + user.get("enterpriseId")) && url.contains("&startTime=2"));
        // page reads what the web view loaded. Its table row must hold the same count 1 and area 3
        // as the list result.
        assertTrue(page(chart.findViewById(R.id.web_view_wv)).contains("<td>番茄</td><td>定植</td><td>作业次数 1</td><td>作业亩数 3</td>"));
    }

    @Test
    public void plantingOnAFarmWithoutLandAsksToRetryTheLandPicker() {
        console(enterprise());
        PlantingActivity planting = Robolectric.buildActivity(PlantingActivity.class, new Intent()).setup().get();
        repliesHandled(); // the empty land list
        // With no parcels, opening the land picker and confirming gives a retry toast and leaves
        // tv_land empty. pick() with no rows only presses confirm.
        assertEquals("正在获取地块，请稍候重试", toastAfter(() -> {
            planting.findViewById(R.id.layout_land).performClick();
            pick();
        }));
        assertEquals("", text(planting, R.id.tv_land));
    }

    /** An enterprise with one land parcel, logged in (the forms read it from AdminXML). */
    static Map<String, Object> farm() {
        Map<String, Object> user = enterprise();
        land(user);
        // console() is called only for the login and the values it stores locally; its screen is
        // dropped.
        console(user);
        return user;
    }

    @Test
    public void seedlingIsRecorded() {
        farm();
        GrowSeedActivity seedling = form(GrowSeedActivity.class);
        choose(seedling, R.id.layout_name, 1);
        seedling.findViewById(R.id.layout_variety).performClick();
        pick(0);
        type(seedling, R.id.et_num_bags, "20");
        type(seedling, R.id.et_num_hole, "72");
        type(seedling, R.id.et_num_grow, "1440");
        type(seedling, R.id.et_num_people, "2");
        type(seedling, R.id.et_work_time, "6");
        // layout_grow_time holds a second date. It is required after the numbers and set with the
        // same today helper.
        assertEquals("请选择出苗时间", toastAfter(() -> seedling.findViewById(R.id.bt_save).performClick()));
        today(seedling, R.id.layout_grow_time);
        type(seedling, R.id.et_member, "李明");
        seedling.findViewById(R.id.bt_save).performClick();
        saved(seedling);
        Map<?, ?> detail = latest("育苗");
        assertEquals("水果黄瓜", detail.get("varietyName"));
        // seedlingNumber keeps the typed 1440. The test does not compare it with 20 times 72,
        // which also gives 1440.
        assertEquals("1440", detail.get("seedlingNumber"));
    }

    @Test
    public void fertilisingIsRecorded() {
        farm();
        WateringActivity watering = form(WateringActivity.class);
        choose(watering, R.id.layout_name, 0);
        // rb_fertilizer makes the stored waterType FERTILIZATION.
        watering.findViewById(R.id.rb_fertilizer).performClick();
        type(watering, R.id.et_num_area, "2");
        // The hours are checked before the member.
        assertEquals("请填写工时", toastAfter(() -> watering.findViewById(R.id.bt_save).performClick()));
        type(watering, R.id.et_work_time, "3");
        type(watering, R.id.et_member, "李明");
        watering.findViewById(R.id.bt_save).performClick();
        saved(watering);
        Map<?, ?> detail = latest("浇水施肥");
        assertEquals("FERTILIZATION", detail.get("waterType"));
        assertEquals("番茄", detail.get("cropName"));
    }

    @Test
    public void weedingIsRecorded() {
        farm();
        WeedingActivity weeding = form(WeedingActivity.class);
        choose(weeding, R.id.layout_name, 1);
        type(weeding, R.id.et_num_area, "5");
        type(weeding, R.id.et_num_people, "3");
        type(weeding, R.id.et_member, "李明");
        weeding.findViewById(R.id.bt_save).performClick();
        saved(weeding);
        Map<?, ?> detail = latest("中耕除草");
        assertEquals("黄瓜", detail.get("cropName"));
        // peopleNumber keeps the typed string 3.
        assertEquals("3", detail.get("peopleNumber"));
    }

    @Test
    public void pesticideSprayingIsRecorded() {
        farm();
        PesticideActivity spraying = form(PesticideActivity.class);
        choose(spraying, R.id.layout_name, 0);
        type(spraying, R.id.et_num_area, "4");
        // The dosage is checked after the area.
        assertEquals("请填写药量", toastAfter(() -> spraying.findViewById(R.id.bt_save).performClick()));
        type(spraying, R.id.et_dosage, "120");
        type(spraying, R.id.et_member, "李明");
        spraying.findViewById(R.id.bt_save).performClick();
        saved(spraying);
        Map<?, ?> detail = latest("农药使用");
        assertEquals("吡虫啉", detail.get("pesticidesName"));
        assertEquals("120", detail.get("pesticidedosage"));
    }

    @Test
    public void harvestIsRecordedAndReadInTheCombinedDetail() {
        farm();
        HarvestActivity harvest = form(HarvestActivity.class);
        choose(harvest, R.id.layout_name, 0);
        type(harvest, R.id.et_num_area, "3");
        type(harvest, R.id.et_weight, "1500");
        type(harvest, R.id.et_packaging_type, "10kg/箱");
        // The batch is still required once area, weight and packaging are typed.
        assertEquals("请填写批次", toastAfter(() -> harvest.findViewById(R.id.bt_save).performClick()));
        type(harvest, R.id.et_batch, "B01");
        type(harvest, R.id.et_member, "李明");
        harvest.findViewById(R.id.bt_save).performClick();
        saved(harvest);
        assertEquals("1500", latest("采收").get("recoveryWeight"));

        // nothing in the app opens MsgDetailsActivity for a message the server keeps; opened with the list's extra
        Map<String, Object> message = server.collection("farmMessages").get(0);
        MsgListVO vo = new MsgListVO();
        vo.setMessageId((String) message.get("messageId"));
        vo.setMessageName("采收");
        MsgDetailsActivity detail = Robolectric.buildActivity(MsgDetailsActivity.class,
                new Intent().putExtra("MsgListVO", vo)).setup().get();
        // The screen fetches the detail by the message id, so rows appear only after the reply;
        // the wait below covers that.
        ViewGroup rows = detail.findViewById(R.id.layout);
        waitFor("the detail", () -> rows.getChildCount() > 0);
        // Rows are read into a label-to-value map in screen order, and a repeated label keeps only
        // its last value. The map's text serves as the failure message of each check.
        Map<String, String> shown = new LinkedHashMap<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.put(((TextView) rows.getChildAt(i).findViewById(R.id.tv_key)).getText().toString(),
                    ((TextView) rows.getChildAt(i).findViewById(R.id.tv_value)).getText().toString());
        }
        assertTrue(shown.toString(), shown.containsValue("1500"));
        assertTrue(shown.toString(), shown.containsValue("东一号地"));
        // The harvest's date is shown as today in the yyyy-MM-dd form that day() gives.
        assertTrue(shown.toString(), shown.containsValue(day()));
        // Opening the detail marks the message as read on the server: islook goes to 1.
        assertEquals("1", message.get("islook"));
    }

    /** Today as the detail screens show a date: yyyy-MM-dd. */
    static String day() {
        // Locale.US keeps the digits ASCII whatever the default locale is.
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
    }
}
