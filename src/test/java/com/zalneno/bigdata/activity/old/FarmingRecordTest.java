/*
 * Robolectric tests cover standard-production plans and farming records against the fake server
 * inherited from AppTest. paidPlanDetail seeds a paid order, creates a plan through the plan form
 * and opens its detail screen; fragment finds that screen's tabs. recordForm fills the newer
 * record form, pickPhoto answers the photo picker and waits for the upload, chooseInDialog taps a
 * list-dialog row, and uploaded reads a stored file back from the server. Screens built apart get
 * their results by hand through receiveResult. answered(path, n) is called at steps whose server
 * reply must land before the next check.
 */
package com.zalneno.bigdata.activity.old;

import static com.zalneno.bigdata.activity.old.PlanTest.adapter;
import static com.zalneno.bigdata.activity.old.PlanTest.awaitNext;
import static com.zalneno.bigdata.activity.old.PlanTest.clickInRow;
import static com.zalneno.bigdata.activity.old.PlanTest.pickDate;
import static com.zalneno.bigdata.activity.old.PlanTest.submitPicker;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.PlanProductVO;
import com.zalneno.bigdata.entity.ProductStandardVO;
import com.zalneno.bigdata.entity.OperationRecordsVO;
import com.zalneno.bigdata.fragment.PlanFarmingRecordFragment;
import com.zalneno.bigdata.fragment.PlantProductionFragment;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zalneno.bigdata.xml.UserXML;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

/** A bought standard's validity line, a plan's operations, farming records (paging, save with a photo, edit, delete), the first record form and my farms. */
public class FarmingRecordTest extends AppTest {

    /** A plan of the paid standard ps2 (paid by the test's own call), opened from the plan list. */
    static StandardProductionDetailActivity paidPlanDetail() {
        // User type "10" is the plain user type also seeded in EntryTest.
        loggedIn("10");
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", "o-paid");
        order.put("plantId", "ps2");
        order.put("userAccId", UserXML.getUserId(RuntimeEnvironment.getApplication()));
        order.put("paymentStatus", "1");
        order.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        // The paid order is stamped with the current time, so the validity shown later is still
        // the full 365 days the test expects.
        server.collection("standardOrders").add(order);

        SelectProductionActivityV2 select = Robolectric.buildActivity(SelectProductionActivityV2.class).setup().get();
        // Both standards must have loaded before row 1 is taken; that row is the paid standard
        // ps2, as the operation check in the first test confirms.
        waitFor("the standards", () -> adapter(select).getCount() == 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddStandardProductionActivityV2.class)
                .putExtra("ProductStandardVO", (ProductStandardVO) adapter(select).getItem(1));
        AddStandardProductionActivityV2 add = Robolectric.buildActivity(AddStandardProductionActivityV2.class, intent).setup().get();
        click(add.findViewById(R.id.layout_time));
        pickDate(2024, 4, 1);
        ((EditText) add.findViewById(R.id.et_area)).setText("3");
        click(add.findViewById(R.id.layout_stage));
        // The stage picker is accepted with its default choice.
        submitPicker();
        click(add.findViewById(R.id.bt_next));
        // Saving goes through the server first, so the plan list is awaited rather than taken at
        // once.
        StandardProductionActivity plans = awaitNext(add, StandardProductionActivity.class);
        waitFor("the plan list", () -> adapter(plans).getCount() == 1);
        clickInRow(plans, 0, 0);
        return next(plans, StandardProductionDetailActivity.class);
    }

    /**
     * Returns the first attached fragment of the given type; when none matches, it throws an
     * AssertionError naming that type so the test fails clearly.
     */
    static <T extends Fragment> T fragment(StandardProductionDetailActivity detail, Class<T> type) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void aPaidPlanShowsItsValidityAndOpensAnOperation() {
        StandardProductionDetailActivity detail = paidPlanDetail();
        // picking the plan shows how long the bought standard stays valid
        answered("/agsrv/planManage/getPlanAllList", 1);
        click(detail.findViewById(R.id.layout_top_select));
        submitPicker();
        // The remaining validity is shown on two lines.
        assertEquals("剩余有效期\n365天", detail.tvTime.getText().toString());

        // the plan's phases, and an operation of the current phase opens
        PlantProductionFragment production = fragment(detail, PlantProductionFragment.class);
        android.view.View list = production.getView().findViewById(R.id.recyclerView2);
        // The operations load asynchronously, so the first row is read only once the adapter has
        // items.
        waitFor("the operations", () -> PlanTest.recycler(list).getAdapter().getItemCount() > 0);
        assertEquals("4月中旬", ((TextView) row(PlanTest.recycler(list), 0).findViewById(R.id.tv_time)).getText().toString());
        clickInRow(list, 0, 0);
        PlantProductionDetailActivity operation = next(detail, PlantProductionDetailActivity.class);
        // The opened operation belongs to the standard the plan was created from.
        assertEquals("ps2", ((PlanProductVO.FarmOperationBean) operation.getIntent().getSerializableExtra("vo")).getProductStandardId());
        operation.layoutExpert.performClick(); // the standard's experts
        PlantExpertListActivity experts = next(operation, PlantExpertListActivity.class);
        // The experts list must load exactly one expert for this standard.
        waitFor("the standard's experts", () -> ExpertTest.adapter(list(experts.findViewById(R.id.recycler_view))).getCount() == 1);
    }

    @Test
    public void aPlansFarmingRecordsPageAddAndDelete() {
        StandardProductionDetailActivity detail = paidPlanDetail();
        // The plan just created through the form is the user's only plan, so its id keys the
        // seeded records.
        String planId = String.valueOf(PlanTest.mine("plans").get(0).get("id"));
        answered("/agsrv/farmingManage/farmingListNew", 1); // the first load, before the records, so its empty reply cannot come last
        // Eleven records, one more than the first page holds, with operation dates from the 11th
        // to the 21st.
        for (int i = 1; i <= 11; i++) {
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("id", "r" + i);
            record.put("productionId", planId);
            record.put("operationDate", "2024-04-" + (10 + i));
            record.put("specification", "记录" + i);
            server.collection("farmRecords").add(record);
        }
        PlanFarmingRecordFragment records = fragment(detail, PlanFarmingRecordFragment.class);
        // Refreshing reloads the list now that the records exist on the server.
        records.onRefresh();
        android.view.View list = records.getView().findViewById(R.id.recycler_view);
        RecyclerArrayAdapter<?> rows = (RecyclerArrayAdapter<?>) PlanTest.recycler(list).getAdapter();
        answered("/agsrv/farmingManage/farmingListNew", 2); // the refresh
        // The refresh shows only the first page of ten.
        assertEquals(10, rows.getCount());
        // scrolling to the end loads page 2: the eleventh record, no row twice
        records.onLoadMore();
        waitFor("the second page", () -> rows.getCount() == 11);
        // Exactly eleven rows with r11 at index 10 shows page 2 was appended without repeating a
        // row.
        assertEquals("r11", ((OperationRecordsVO) rows.getItem(10)).getId());

        // the add button opens the record form for this plan; it refuses an empty form
        click(records.getView().findViewById(R.id.iv_add));
        AddFarmingRecordActivityV2 add = next(detail, AddFarmingRecordActivityV2.class);
        // The form is opened for this plan, whose id travels as the productionId extra.
        assertEquals(planId, add.getIntent().getStringExtra("productionId"));
        click(add.findViewById(R.id.bt_save));
        assertEquals("请选择品种", PlanTest.toast());

        // a row is deleted after the confirmation
        clickInRow(list, 0, R.id.tv_delete);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the delete", () -> "删除成功".equals(PlanTest.toast()));
        java.util.List<Object> left = new java.util.ArrayList<>();
        // Counts the server's records for this plan after the delete.
        for (Map<String, Object> record : server.collection("farmRecords")) {
            if (planId.equals(record.get("productionId"))) {
                left.add(record.get("id"));
            }
        }
        assertEquals(10, left.size());
        // With r2 now first, the deleted row 0 was r1.
        assertEquals("r2", left.get(0));
        // After the delete, the list reloads to the ten remaining rows.
        waitFor("the list again", () -> rows.getCount() == 10);
    }

    /** The plan's record form, opened from its records tab and filled but for its materials and photos (3 mu). */
    static AddFarmingRecordActivityV2 recordForm(StandardProductionDetailActivity detail, PlanFarmingRecordFragment records) {
        click(records.getView().findViewById(R.id.iv_add));
        AddFarmingRecordActivityV2 add = next(detail, AddFarmingRecordActivityV2.class);
        android.view.ViewGroup tags = add.findViewById(R.id.flow_layout);
        // The form shows one tag per plan operation; this plan has one, loaded from the server.
        waitFor("the plan's operations", () -> tags.getChildCount() == 1);
        // Varieties load asynchronously, so the variety row is tapped again until its picker
        // dialog shows.
        waitFor("the variety picker", () -> {
            click(add.findViewById(R.id.layout_variety));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        submitPicker();
        click(add.findViewById(R.id.layout_weather));
        submitPicker();
        // Tapping the operation tag requests its scheme; the test waits on that reply so it cannot
        // clear rows added later.
        click(tags.getChildAt(0));
        answered("/agsrv/baseDataManage/getAgriculturalSchema", 1); // the operation's scheme, whose reply clears the rows
        ((EditText) add.findViewById(R.id.et_mu_num)).setText("3");
        ((EditText) add.findViewById(R.id.et_work_time)).setText("4");
        ((EditText) add.findViewById(R.id.et_people_num)).setText("2");
        ((EditText) add.findViewById(R.id.et_people_name)).setText("张三、李四");
        return add;
    }

    @Test
    public void aFarmingRecordIsSavedWithItsPhotoAndShownInTheList() throws Exception {
        StandardProductionDetailActivity detail = paidPlanDetail();
        PlanFarmingRecordFragment records = fragment(detail, PlanFarmingRecordFragment.class);
        AddFarmingRecordActivityV2 add = recordForm(detail, records);
        // a fertilizer of one's own, 6 kg on the 3 mu
        ((EditText) add.findViewById(R.id.et_fertilizer)).setText("硼肥");
        click(add.findViewById(R.id.tv_add_fertilizer));
        // Option 1 of the material dialog places the typed name as a fertilizer row in
        // layout_huafei.
        chooseInDialog(1);
        ((EditText) add.findViewById(R.id.layout_huafei).findViewById(R.id.et_use)).setText("6");
        // and a planting (定植) of 300 plants
        ((EditText) add.findViewById(R.id.et_jsff)).setText("番茄苗");
        click(add.findViewById(R.id.tv_add_jsff));
        // Option 0 of the planting dialog adds a row under layout_dingzhi.
        chooseInDialog(0);
        ((EditText) add.findViewById(R.id.layout_dingzhi).findViewById(R.id.et_use)).setText("300");
        click(add.findViewById(R.id.bt_save));
        // A form without a photo is refused.
        assertEquals("至少上传一张图片", PlanTest.toast());
        pickPhoto(add, add.findViewById(R.id.sdv_img0));
        click(add.findViewById(R.id.bt_save));
        waitFor("the save", () -> "保存成功".equals(PlanTest.toast()));

        Map<String, Object> saved = server.collection("farmRecords").get(0);
        // The uploaded photo comes back as the 3 bytes pickPhoto wrote.
        assertEquals("the photo", 3, uploaded(String.valueOf(saved.get("farmingOperationsimgs"))).length);
        assertEquals("fo4", saved.get("farmingOperationId"));
        // The detail screen is told by hand that the form saved, which makes the records tab
        // reload.
        org.robolectric.Shadows.shadowOf(detail).receiveResult(add.getIntent(), android.app.Activity.RESULT_OK, null);
        androidx.recyclerview.widget.RecyclerView list = PlanTest.recycler(records.getView().findViewById(R.id.recycler_view));
        waitFor("the record in the list", () -> ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount() == 1);
        android.view.View shown = row(list, 0);
        assertEquals("疏花", ((TextView) shown.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("品种：徐香", ((TextView) shown.findViewById(R.id.tv_variety)).getText().toString());
        assertEquals("硼肥", ((TextView) shown.findViewById(R.id.layout_huafei_add).findViewById(R.id.tv_name)).getText().toString());
        // The per-mu use is the total divided by the area, shown with two decimals: 6 kg over 3 mu
        // gives 2.00 kg/mu.
        assertEquals("亩用量：2.00kg/亩", ((TextView) shown.findViewById(R.id.layout_huafei_add).findViewById(R.id.tv_12)).getText().toString());
        assertEquals(android.view.View.VISIBLE, shown.findViewById(R.id.nineGrid).getVisibility());

        // the row's edit opens the record in the form, its fertilizer row with it; the change is saved to the same record
        click(shown.findViewById(R.id.tv_edit));
        AddFarmingRecordActivityV2 edit = next(detail, AddFarmingRecordActivityV2.class);
        waitFor("the record's operation", () -> ((android.view.ViewGroup) edit.findViewById(R.id.flow_layout)).getChildCount() == 1);
        assertEquals("6", ((EditText) edit.findViewById(R.id.layout_huafei).findViewById(R.id.et_use)).getText().toString());
        // Reopening the record restores the planting row exactly once and leaves the other
        // material layout empty.
        assertEquals("the planting row, once", 1, ((android.view.ViewGroup) edit.findViewById(R.id.layout_dingzhi)).getChildCount());
        assertEquals("300", ((EditText) edit.findViewById(R.id.layout_dingzhi).findViewById(R.id.et_use)).getText().toString());
        assertEquals(0, ((android.view.ViewGroup) edit.findViewById(R.id.layout_jsff)).getChildCount());
        ((EditText) edit.findViewById(R.id.et_work_time)).setText("5");
        click(edit.findViewById(R.id.bt_save));
        // The record map read earlier is polled until its hours become "5", which means the edit
        // saved to that same record.
        waitFor("the change", () -> "5".equals(saved.get("hours")));
        // Still one record for the plan, so the edit replaced it rather than adding another.
        assertEquals(1, server.collection("farmRecords").stream().filter(r -> saved.get("productionId").equals(r.get("productionId"))).count());
        assertEquals("硼肥", com.alibaba.fastjson.JSON.parseArray(String.valueOf(saved.get("schemaList"))).getJSONObject(0).getString("name"));
    }

    /** Two pesticides of one's own, the first switched to ml, the second left on g; saved and listed with those units. */
    @Test
    public void pesticidesAreSavedAndListedWithTheUnitsOfTheirSwitch() throws Exception {
        StandardProductionDetailActivity detail = paidPlanDetail();
        PlanFarmingRecordFragment records = fragment(detail, PlanFarmingRecordFragment.class);
        AddFarmingRecordActivityV2 add = recordForm(detail, records);
        android.view.ViewGroup pesticides = add.findViewById(R.id.layout_nongyao);
        // Each pass adds a pesticide through option 0 and types its use into the newest row of
        // layout_nongyao.
        for (String use : new String[]{"1.2", "3"}) {
            ((EditText) add.findViewById(R.id.et_fertilizer)).setText("多菌灵");
            click(add.findViewById(R.id.tv_add_fertilizer));
            chooseInDialog(0);
            ((EditText) pesticides.getChildAt(pesticides.getChildCount() - 1).findViewById(R.id.et_use)).setText(use);
        }
        // Only the first row's unit switch is flipped, turning it from g to ml.
        click(pesticides.getChildAt(0).findViewById(R.id.sw_unit));
        pickPhoto(add, add.findViewById(R.id.sdv_img0));
        click(add.findViewById(R.id.bt_save));
        waitFor("the save", () -> "保存成功".equals(PlanTest.toast()));

        com.alibaba.fastjson.JSONArray saved = com.alibaba.fastjson.JSON.parseArray(String.valueOf(server.collection("farmRecords").get(0).get("schemaList")));
        // The saved units follow each row's switch: ml for the first, g for the second.
        assertEquals("ml", saved.getJSONObject(0).getString("unit"));
        assertEquals("g", saved.getJSONObject(1).getString("unit"));
        org.robolectric.Shadows.shadowOf(detail).receiveResult(add.getIntent(), android.app.Activity.RESULT_OK, null);
        androidx.recyclerview.widget.RecyclerView list = PlanTest.recycler(records.getView().findViewById(R.id.recycler_view));
        waitFor("the record in the list", () -> ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount() == 1);
        android.view.ViewGroup shown = row(list, 0).findViewById(R.id.layout_nongyao_add);
        assertEquals("用量：1.2ml", ((TextView) shown.getChildAt(0).findViewById(R.id.tv_11)).getText().toString());
        // The list shows each use with the unit it was saved with.
        assertEquals("用量：3g", ((TextView) shown.getChildAt(1).findViewById(R.id.tv_11)).getText().toString());
    }

    /** A plan of the user, as the plan form stores it. */
    static String plan(String standard, String operation) {
        Map<String, Object> plan = new LinkedHashMap<>();
        plan.put("id", "p-" + operation);
        plan.put("userAccId", UserXML.getUserId(RuntimeEnvironment.getApplication()));
        plan.put("productStandardId", standard);
        plan.put("farmOperationId", operation);
        plan.put("operationCompleted", "0");
        server.collection("plans").add(plan);
        return "p-" + operation;
    }

    @Test
    public void theFirstRecordFormSavesAFertilizerRecord() throws Exception {
        loggedIn("10");
        String planId = plan("ps1", "fo1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFarmingRecordActivity.class).putExtra("productionId", planId);
        AddFarmingRecordActivity add = Robolectric.buildActivity(AddFarmingRecordActivity.class, intent).setup().get();
        // The materials reply is awaited before the phase is read.
        answered("/agsrv/pesticide/getPesticideData", 1);
        TextView phase = add.findViewById(R.id.tv_phenological);
        // The phase name comes from the plan's data on the server.
        waitFor("the plan's phase", () -> "萌芽期".equals(phase.getText().toString()));
        click(add.findViewById(R.id.layout_time));
        pickDate(2024, 4, 2);
        click(add.findViewById(R.id.layout_weather));
        submitPicker();
        click(add.findViewById(R.id.bt_save));
        // Checks come in order: operation, then material, then area; each toast below is the next
        // one reached.
        assertEquals("请选择农事操作", PlanTest.toast());
        click(add.findViewById(R.id.cb_fertilizer));
        click(add.findViewById(R.id.bt_save));
        assertEquals("请选择农药/化肥", PlanTest.toast());
        click(add.findViewById(R.id.layout_select_fertilizer));
        chooseInDialog(1);
        // The picker after the dialog is accepted with its default item, the material later found
        // saved.
        submitPicker();
        ((EditText) add.findViewById(R.id.Layout_no_water).findViewById(R.id.et_use)).setText("20");
        click(add.findViewById(R.id.bt_save));
        assertEquals("请填写亩数总量", PlanTest.toast());
        ((EditText) add.findViewById(R.id.et_area)).setText("2");
        pickPhoto(add, add.findViewById(R.id.sdv_img0));
        click(add.findViewById(R.id.bt_save));
        waitFor("the save", () -> "保存成功".equals(PlanTest.toast()));

        Map<String, Object> saved = server.collection("farmRecords").get(0);
        assertEquals(planId, saved.get("productionId"));
        // The date is saved without zero padding, so 2024, 4, 2 becomes "2024-4-2".
        assertEquals("2024-4-2", saved.get("operationDate"));
        assertEquals("ph1", saved.get("phId"));
        com.alibaba.fastjson.JSONObject fertilizer = com.alibaba.fastjson.JSON.parseArray(String.valueOf(saved.get("pesticideFertilizerList"))).getJSONObject(0);
        assertEquals("尿素", fertilizer.getString("name"));
        assertEquals("20", fertilizer.getString("consumption"));
        assertEquals(3, uploaded(String.valueOf(saved.get("farmingOperationsimgs"))).length);
        // A successful save finishes the form with RESULT_OK for its caller.
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(add).getResultCode());
    }

    @Test
    public void aRecordFormOfAPlanNoLongerThereShowsTheRefusal() {
        loggedIn("10");
        // No plan with this id is seeded, so the server refuses it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFarmingRecordActivity.class).putExtra("productionId", "p-gone");
        AddFarmingRecordActivity add = Robolectric.buildActivity(AddFarmingRecordActivity.class, intent).setup().get();
        waitFor("the refusal", () -> "该生产计划不存在".equals(PlanTest.toast()));
        click(add.findViewById(R.id.layout_time));
        pickDate(2024, 4, 2);
        click(add.findViewById(R.id.layout_weather));
        submitPicker();
        click(add.findViewById(R.id.bt_save));
        // Since the plan never loaded, no phase is set and saving stops at that check even after
        // date and weather are given.
        assertEquals("请选择物候期", PlanTest.toast());
    }

    /** Taps a photo slot and answers the picker it opens with a new photo of 3 bytes, then waits for its upload. */
    static void pickPhoto(android.app.Activity form, android.view.View slot) throws java.io.IOException {
        click(slot);
        Intent picker = org.robolectric.Shadows.shadowOf(form).getNextStartedActivity();
        java.io.File file = java.io.File.createTempFile("record", ".jpg");
        // A fresh temp file of three known bytes lets uploaded() compare its length after the
        // save.
        java.nio.file.Files.write(file.toPath(), new byte[]{1, 2, 3});
        com.lzy.imagepicker.bean.ImageItem item = new com.lzy.imagepicker.bean.ImageItem();
        item.path = file.getPath();
        java.util.ArrayList<com.lzy.imagepicker.bean.ImageItem> items = new java.util.ArrayList<>();
        items.add(item);
        // The result uses request code 1004 and the item list under "extra_result_items", the
        // values the form reads.
        org.robolectric.Shadows.shadowOf(form).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", items));
        // The dialog shown after the pick is the upload's progress dialog, and its closing marks
        // the end of the upload.
        android.app.Dialog uploading = ShadowDialog.getLatestDialog();
        waitFor("the upload", () -> !uploading.isShowing());
    }

    /** Taps the item at this position of the list dialog that shows now. */
    static void chooseInDialog(int position) {
        android.support.v7.widget.RecyclerView items = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        // A RecyclerView has no child views until it is measured and laid out, so a fixed 1080 by
        // 1920 layout is forced first; the position must be on screen.
        items.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 1920);
        click(items.getChildAt(position));
    }

    /** The bytes the server holds under an uploaded file's name. */
    static byte[] uploaded(String name) throws java.io.IOException {
        // Fetches the file from the fake server's show path; the stream is closed by
        // try-with-resources.
        try (java.io.InputStream in = new java.net.URL("http://" + server.address() + "/FileService/show/" + name).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void aFarmIsAddedToMyFarms() {
        loggedIn("10");
        MyFarmListActivity farms = Robolectric.buildActivity(MyFarmListActivity.class).setup().get();
        // The title bar's right action opens the add-farm form.
        click(farms.findViewById(R.id.actionbar_tv_right));
        AddMyFarmActivity add = next(farms, AddMyFarmActivity.class);
        click(add.findViewById(R.id.btn_save));
        // The empty form is refused first for its category.
        assertEquals("请选择分类", PlanTest.toast());
        answered("/admin/expertclassification/primaryClassificationAll", 1);
        click(add.findViewById(R.id.rl_classification));
        // The classification picker is accepted with its default path of three levels.
        submitPicker();
        assertEquals("粮食作物 水稻 杂交稻", ((TextView) add.findViewById(R.id.tv_classification)).getText().toString());
        // The chosen crop sets the unit label to mu.
        assertEquals("（单位：亩）", ((TextView) add.findViewById(R.id.tv_unit)).getText().toString());
        click(add.findViewById(R.id.btn_save));
        assertEquals("请填写规模", PlanTest.toast());
        ((EditText) add.findViewById(R.id.et_unit)).setText("30");
        click(add.findViewById(R.id.btn_save));
        waitFor("the save", () -> "保存成功".equals(PlanTest.toast()));
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(add).getResultCode());

        // The list screen gets the form's result by hand, which makes it reload.
        org.robolectric.Shadows.shadowOf(farms).receiveResult(add.getIntent(), android.app.Activity.RESULT_OK, null);
        waitFor("the farm list", () -> listOf(farms, R.id.my_farm_recycler_view).getCount() == 1);
        androidx.recyclerview.widget.RecyclerView rows = PlanTest.recycler(farms.findViewById(R.id.my_farm_recycler_view));
        // The rows are laid out by hand so row 0 exists as a child view.
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals("杂交稻", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("30", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_area)).getText().toString());
        // The server keeps the category path joined by slashes, while the form shows it joined by
        // spaces.
        assertEquals("粮食作物/水稻/杂交稻", server.collection("myFarms").get(0).get("typeName"));
    }

    /**
     * Returns the adapter of the list with this id, cast to the list library's adapter type.
     */
    static RecyclerArrayAdapter<?> listOf(android.app.Activity activity, int id) {
        return (RecyclerArrayAdapter<?>) PlanTest.recycler(activity.findViewById(id)).getAdapter();
    }
}
