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

/** E4's validity line, E5 (a plan's operations), E6 (farming records) and the old screens E7–E10. */
public class FarmingRecordTest extends AppTest {

    /** A plan of the paid standard ps2 (paid by the test's own call), opened from the plan list. */
    static StandardProductionDetailActivity paidPlanDetail() {
        loggedIn("10");
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", "o-paid");
        order.put("plantId", "ps2");
        order.put("userAccId", UserXML.getUserId(RuntimeEnvironment.getApplication()));
        order.put("paymentStatus", "1");
        order.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        server.collection("standardOrders").add(order);

        SelectProductionActivityV2 select = Robolectric.buildActivity(SelectProductionActivityV2.class).setup().get();
        waitFor("the standards", () -> adapter(select).getCount() == 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddStandardProductionActivityV2.class)
                .putExtra("ProductStandardVO", (ProductStandardVO) adapter(select).getItem(1));
        AddStandardProductionActivityV2 add = Robolectric.buildActivity(AddStandardProductionActivityV2.class, intent).setup().get();
        click(add.findViewById(R.id.layout_time));
        pickDate(2024, 4, 1);
        ((EditText) add.findViewById(R.id.et_area)).setText("3");
        click(add.findViewById(R.id.layout_stage));
        submitPicker();
        click(add.findViewById(R.id.bt_next));
        StandardProductionActivity plans = awaitNext(add, StandardProductionActivity.class);
        waitFor("the plan list", () -> adapter(plans).getCount() == 1);
        clickInRow(plans, 0, 0);
        return next(plans, StandardProductionDetailActivity.class);
    }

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
        // E4: picking the plan shows how long the bought standard stays valid
        waitFor("the plans to pick", () -> server.requests.contains("/agsrv/planManage/getPlanAllList"));
        shadowIdle();
        click(detail.findViewById(R.id.layout_top_select));
        submitPicker();
        assertEquals("剩余有效期\n365天", detail.tvTime.getText().toString());

        // E5: the plan's phases, and an operation of the current phase opens
        PlantProductionFragment production = fragment(detail, PlantProductionFragment.class);
        android.view.View list = production.getView().findViewById(R.id.recyclerView2);
        waitFor("the operations", () -> PlanTest.recycler(list).getAdapter().getItemCount() > 0);
        clickInRow(list, 0, 0);
        PlantProductionDetailActivity operation = next(detail, PlantProductionDetailActivity.class);
        assertEquals("ps2", ((PlanProductVO.FarmOperationBean) operation.getIntent().getSerializableExtra("vo")).getProductStandardId());
    }

    @Test
    public void aPlansFarmingRecordsPageAddAndDelete() {
        StandardProductionDetailActivity detail = paidPlanDetail();
        String planId = String.valueOf(PlanTest.mine("plans").get(0).get("id"));
        for (int i = 1; i <= 11; i++) {
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("id", "r" + i);
            record.put("productionId", planId);
            record.put("operationDate", "2024-04-" + (10 + i));
            record.put("specification", "记录" + i);
            server.collection("farmRecords").add(record);
        }
        PlanFarmingRecordFragment records = fragment(detail, PlanFarmingRecordFragment.class);
        records.onRefresh();
        android.view.View list = records.getView().findViewById(R.id.recycler_view);
        RecyclerArrayAdapter<?> rows = (RecyclerArrayAdapter<?>) PlanTest.recycler(list).getAdapter();
        waitFor("the first page", () -> rows.getCount() == 10);
        // scrolling to the end loads page 2: the eleventh record, no row twice
        records.onLoadMore();
        waitFor("the second page", () -> rows.getCount() == 11);
        assertEquals("r11", ((OperationRecordsVO) rows.getItem(10)).getId());

        // the add button opens the record form for this plan; it refuses an empty form
        click(records.getView().findViewById(R.id.iv_add));
        AddFarmingRecordActivityV2 add = next(detail, AddFarmingRecordActivityV2.class);
        assertEquals(planId, add.getIntent().getStringExtra("productionId"));
        click(add.findViewById(R.id.bt_save));
        assertEquals("请选择品种", PlanTest.toast());

        // a row is deleted after the confirmation
        clickInRow(list, 0, R.id.tv_delete);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the delete", () -> "删除成功".equals(PlanTest.toast()));
        assertEquals(10, server.collection("farmRecords").size());
        assertEquals("r2", server.collection("farmRecords").get(0).get("id"));
        waitFor("the list again", () -> rows.getCount() == 10);
    }

    @Test
    public void aFarmIsAddedToMyFarms() {
        loggedIn("10");
        MyFarmListActivity farms = Robolectric.buildActivity(MyFarmListActivity.class).setup().get();
        click(farms.findViewById(R.id.actionbar_tv_right));
        AddMyFarmActivity add = next(farms, AddMyFarmActivity.class);
        click(add.findViewById(R.id.btn_save));
        assertEquals("请选择分类", PlanTest.toast());
        waitFor("the crop classes", () -> server.requests.contains("/admin/expertclassification/primaryClassificationAll"));
        shadowIdle();
        click(add.findViewById(R.id.rl_classification));
        submitPicker();
        assertEquals("粮食作物 水稻 杂交稻", ((TextView) add.findViewById(R.id.tv_classification)).getText().toString());
        click(add.findViewById(R.id.btn_save));
        assertEquals("请填写规模", PlanTest.toast());
        ((EditText) add.findViewById(R.id.et_unit)).setText("30");
        click(add.findViewById(R.id.btn_save));
        waitFor("the save", () -> "保存成功".equals(PlanTest.toast()));
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(add).getResultCode());

        org.robolectric.Shadows.shadowOf(farms).receiveResult(add.getIntent(), android.app.Activity.RESULT_OK, null);
        waitFor("the farm list", () -> listOf(farms, R.id.my_farm_recycler_view).getCount() == 1);
        androidx.recyclerview.widget.RecyclerView rows = PlanTest.recycler(farms.findViewById(R.id.my_farm_recycler_view));
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals("杂交稻", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("30", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_area)).getText().toString());
        assertEquals("粮食作物/水稻/杂交稻", server.collection("myFarms").get(0).get("typeName"));
    }

    static RecyclerArrayAdapter<?> listOf(android.app.Activity activity, int id) {
        return (RecyclerArrayAdapter<?>) PlanTest.recycler(activity.findViewById(id)).getAdapter();
    }

    static void shadowIdle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
