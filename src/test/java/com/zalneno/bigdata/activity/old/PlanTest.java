/*
 * Runs the planting-plan screens in Robolectric against the fake server, from the home tile
 * through choosing a standard and filling the plan form, to the plan list, its detail and its
 * operations, plus the older plan form. The helpers turn asynchronous screen changes and dialogs
 * into blocking steps: awaitNext waits for an explicit started intent, submitPicker and pickDate
 * confirm whatever dialog is showing, pickAddress clicks through an address dialog level by level,
 * and clickInRow lays out a list before clicking into a row. freePlanFromHome builds one plan from
 * the free standard ps1, and several tests start from it. Stored results are checked with mine,
 * which keeps only the logged-in user's records.
 */
package com.zalneno.bigdata.activity.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.PlanProductVO;
import com.zalneno.bigdata.entity.PlantTempVO;
import com.zalneno.bigdata.entity.ProductStandardVO;
import com.zalneno.bigdata.fragment.PlantProductionFragment;
import com.zalneno.bigdata.xml.LocationXML;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** From the home tile to a standard, a plan made from it, and the list of plans; the old plan form. */
public class PlanTest extends AppTest {

    /** The screen the activity started last, built with the intent it used. */
        /** The text of the last toast (ToastUtil shows it in a view of its own). */
        /** Clicks a view once the main looper is idle (ButterKnife's click listeners ignore a click until then). */
        /** Waits for the next screen the activity starts and builds it. */
    static <T extends Activity> T awaitNext(Activity from, Class<T> expected) {
        // Polls until the activity has started a screen that names its target class; waitFor gives
        // up with the class's simple name.
        waitFor(expected.getSimpleName(), () -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            // An intent with no component, such as a share, is taken off the queue and the wait
            // goes on, so only a real screen change ends it.
            if (next != null && next.getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        // next then builds the expected activity from the intent that is left at the head of the
        // queue.
        return next(from, expected);
    }

    /** Submits the picker dialog that shows now, at its current choice. */
    static void submitPicker() {
        // The latest dialog has to be showing; otherwise the assertion fails before any button is
        // searched.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("a picker shows", dialog != null && dialog.isShowing());
        // The confirm button is found by its label anywhere inside the dialog's window.
        Button submit = find(dialog.getWindow().getDecorView(), "确定");
        click(submit);
    }

    /**
     * Depth-first search that returns the first Button whose text equals the label, or null when
     * none matches.
     */
    private static Button find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the given date in the date dialog that shows now. */
    static void pickDate(int year, int month, int day) {
        // Fails with a ClassCastException when the latest dialog is not a date dialog.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue("the date dialog shows", dialog.isShowing());
        // DatePickerDialog counts months from 0, so pickDate(2024, 3, 5) sets month index 2, and
        // the plan later stores "2024-3-5".
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Returns the view itself or the first RecyclerView found depth-first below it, which reaches
     * the list inside a wrapper view; null when there is none.
     */
    static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The list under recycler_view is expected to use a RecyclerArrayAdapter; any other adapter
     * fails the cast.
     */
    static RecyclerArrayAdapter<?> adapter(Activity activity) {
        return (RecyclerArrayAdapter<?>) recycler(activity.findViewById(R.id.recycler_view)).getAdapter();
    }

    /** Lays out the list and clicks the given view of its row. */
    static void clickInRow(Activity activity, int row, int viewId) {
        clickInRow(activity.findViewById(R.id.recycler_view), row, viewId);
    }

    /**
     * RecyclerView creates no row views until it is measured and laid out, so it gets a fixed 1080
     * by 1920 size before a row is read.
     */
    static void clickInRow(View list, int row, int viewId) {
        RecyclerView recycler = recycler(list);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        // The row is a laid-out child position, so it has to be on screen at that size.
        View child = recycler.getChildAt(row);
        // A viewId of 0 clicks the whole row; any other id clicks that view inside it.
        click(viewId == 0 ? child : child.findViewById(viewId));
    }

    /** The stored records of this collection that belong to the logged-in user. */
    static java.util.List<Map<String, Object>> mine(String collection) {
        // The user id is read from the app's stored login, the same one that loggedIn sets.
        String user = com.zalneno.bigdata.xml.UserXML.getUserId(RuntimeEnvironment.getApplication());
        java.util.List<Map<String, Object>> found = new java.util.ArrayList<>();
        for (Map<String, Object> record : server.collection(collection)) {
            // A record is kept only when its userAccId equals the user id; records of other users
            // in the same collection are ignored.
            if (user.equals(record.get("userAccId"))) {
                found.add(record);
            }
        }
        return found;
    }

    /** A logged-in farmer in the district that shows the [产业] tile, at the home tab. */
    static MainActivity homeInTaibai() {
        // The location is stored before MainActivity is built, because the home screen reads the
        // district when it is set up.
        loggedIn("10");
        LocationXML.setProvince(RuntimeEnvironment.getApplication(), "陕西省");
        LocationXML.setCity(RuntimeEnvironment.getApplication(), "宝鸡市");
        LocationXML.setDistrict(RuntimeEnvironment.getApplication(), "太白县");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        repliesHandled(); // the day's login coins show in a dialog of their own, not over a later picker
        return main;
    }

    /** Makes a plan of the free standard ps1 through the screens, from the home tile; returns the plan list shown. */
    static StandardProductionActivity freePlanFromHome() {
        // Each step waits for its screen or list, because the fake server answers asynchronously.
        MainActivity main = homeInTaibai();
        View tile = main.findViewById(R.id.rl_industry);
        // The tile must show for this district before it can be tapped.
        assertEquals(View.VISIBLE, tile.getVisibility());
        tile.performClick();

        // no plan yet, so the standards to choose from; the crop filter narrows them
        SelectProductionActivityV2 select = awaitNext(main, SelectProductionActivityV2.class);
        // Both stored standards load first; onPopTabSet is then called directly with the crop
        // filter's values, which narrows the list to one.
        waitFor("the standards", () -> adapter(select).getCount() == 2);
        select.onPopTabSet(0, "猕猴桃", "0101", "猕猴桃");
        waitFor("the filtered standards", () -> adapter(select).getCount() == 1);
        ProductStandardVO standard = (ProductStandardVO) adapter(select).getItem(0);
        assertEquals("ps1", standard.getId());
        // Row 0 is clicked as a whole, so the detail opens for ps1.
        clickInRow(select, 0, 0);

        // a free standard is shared first, then got
        SelectProductionDetailActivity detail = next(select, SelectProductionDetailActivity.class);
        // A free standard shows a share label instead of a price.
        assertEquals("分享至朋友圈免费使用", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        click(detail.findViewById(R.id.tv_next));
        // The first tap on next only shares, and the check below proves that sharing alone creates
        // no order; the second tap gets the standard and moves on to the plan form.
        waitFor("the share", () -> "分享成功".equals(toast()));
        assertTrue(mine("standardOrders").isEmpty());
        click(detail.findViewById(R.id.tv_next));

        // the plan's sowing date, size and stage
        AddStandardProductionActivityV2 add = awaitNext(detail, AddStandardProductionActivityV2.class);
        // The plan form checks the sowing date first, then the area; each assertion fills only
        // what the previous toast asked for.
        click(add.findViewById(R.id.bt_next));
        assertEquals("请选择播种时间", toast());
        click(add.findViewById(R.id.layout_time));
        pickDate(2024, 3, 5);
        click(add.findViewById(R.id.bt_next));
        assertEquals("请填写面积", toast());
        ((EditText) add.findViewById(R.id.et_area)).setText("12.5");
        click(add.findViewById(R.id.layout_stage));
        // The stage picker is confirmed at its default choice, which is shown as the stage and its
        // operation joined by '-'.
        submitPicker();
        assertEquals("萌芽期-施萌芽肥", ((TextView) add.findViewById(R.id.tv_stage)).getText().toString());
        click(add.findViewById(R.id.bt_next));

        // Saving the form leads to the plan list, which shows the new plan once it has loaded.
        StandardProductionActivity plans = awaitNext(add, StandardProductionActivity.class);
        waitFor("the plan list", () -> adapter(plans).getCount() == 1);
        return plans;
    }

    @Test
    public void aFreeStandardFromTheHomeTileBecomesAPlanInTheList() {
        StandardProductionActivity plans = freePlanFromHome();

        // Getting the free standard stored an order for ps1, with paymentStatus "1".
        Map<String, Object> order = mine("standardOrders").get(0);
        assertEquals("ps1", order.get("plantId"));
        assertEquals("1", order.get("paymentStatus"));
        Map<String, Object> plan = mine("plans").get(0);
        // The date picked as March 5 is stored without zero padding.
        assertEquals("2024-3-5", plan.get("seedDate"));
        assertEquals("12.5", plan.get("plantSize"));
        assertEquals("fo1", plan.get("farmOperationId"));

        // Clicking row 0 lays out the list, so the row's views can be read below.
        clickInRow(plans, 0, 0);
        View row = recycler(plans.findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals("猕猴桃", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The list appends the area unit to the stored size, so "12.5" shows as "12.5亩", and only
        // the stage part of the picked choice is shown.
        assertEquals("12.5亩", ((TextView) row.findViewById(R.id.tv_area)).getText().toString());
        assertEquals("萌芽期", ((TextView) row.findViewById(R.id.tv_stage)).getText().toString());

        // the standard now shows as got; the home tile goes straight to the plans
        SelectProductionActivityV2 select = Robolectric.buildActivity(SelectProductionActivityV2.class).setup().get();
        // A newly built selection screen loads both standards again, and the first one now reports
        // validity status 0.
        waitFor("the standards", () -> adapter(select).getCount() == 2);
        assertEquals(0, ((ProductStandardVO) adapter(select).getItem(0)).getValidityStatus());
    }

    @Test
    public void aPlanIsEditedAndDeletedFromTheList() {
        StandardProductionActivity plans = freePlanFromHome();
        // Row 0's edit button opens the form prefilled from the stored plan.
        clickInRow(plans, 0, R.id.layout_edit);
        AddStandardProductionActivityV2 edit = next(plans, AddStandardProductionActivityV2.class);
        assertEquals("12.5", ((EditText) edit.findViewById(R.id.et_area)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_area)).setText("20");
        click(edit.findViewById(R.id.layout_stage));
        submitPicker();
        click(edit.findViewById(R.id.bt_next));
        // Saving updates the stored size and also finishes the list, so the test waits for both;
        // the count below proves the plan was updated, not added.
        waitFor("the save to close the list", () -> "20".equals(mine("plans").get(0).get("plantSize")) && plans.isFinishing());
        assertEquals(1, mine("plans").size());

        // the save closes this list and opens a fresh one
        StandardProductionActivity fresh = awaitNext(edit, StandardProductionActivity.class);
        // The new list loads again from the server before its row can be deleted.
        waitFor("the plan list", () -> adapter(fresh).getCount() == 1);
        // Deleting asks for confirmation, and only the positive button of the MaterialDialog
        // removes the plan.
        clickInRow(fresh, 0, R.id.layout_delete);
        ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        waitFor("the delete", () -> "删除成功".equals(toast()));
        assertTrue(mine("plans").isEmpty());
        // The list empties together with the store.
        assertEquals(0, adapter(fresh).getCount());
    }

    @Test
    public void aPaidStandardGoesToPaymentAndStaysUnpaid() {
        loggedIn("10");
        SelectProductionActivityV2 select = Robolectric.buildActivity(SelectProductionActivityV2.class).setup().get();
        waitFor("the standards", () -> adapter(select).getCount() == 2);
        // Row 1 is the paid standard ps2, shown with its price instead of the share label.
        clickInRow(select, 1, 0);
        SelectProductionDetailActivity detail = next(select, SelectProductionDetailActivity.class);
        assertEquals("￥98", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        click(detail.findViewById(R.id.tv_next));
        // Tapping next on a paid standard starts the payment screen, passing a PlantTempVO for
        // ps2, and no share takes place.
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlantPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("ps2", ((PlantTempVO) pay.getSerializableExtra("PlantTempVO")).getPlantId());

        // nothing is held before it is paid: no plan can be made from it
        Intent direct = new Intent(RuntimeEnvironment.getApplication(), AddStandardProductionActivityV2.class)
                .putExtra("ProductStandardVO", (ProductStandardVO) adapter(select).getItem(1));
        AddStandardProductionActivityV2 add = Robolectric.buildActivity(AddStandardProductionActivityV2.class, direct).setup().get();
        click(add.findViewById(R.id.layout_time));
        pickDate(2024, 4, 1);
        ((EditText) add.findViewById(R.id.et_area)).setText("3");
        click(add.findViewById(R.id.layout_stage));
        submitPicker();
        click(add.findViewById(R.id.bt_next));
        // The form is complete, so the refusal can only come from the standard not being held, and
        // no plan is stored.
        waitFor("the refusal", () -> "请先获取该生产标准".equals(toast()));
        assertTrue(mine("plans").isEmpty());
    }

    @Test
    public void aPlanShowsTodaysWork() {
        StandardProductionActivity plans = freePlanFromHome();
        // Opening the plan's row leads to its detail screen, which loads the plan's current
        // operation.
        clickInRow(plans, 0, 0);
        StandardProductionDetailActivity detail = next(plans, StandardProductionDetailActivity.class);
        // today's recommendation is the plan's current operation
        waitFor("today's work", () -> "施萌芽肥".equals(((TextView) detail.findViewById(R.id.tv_today_farming)).getText().toString()));
        // The recommendation text comes from the same current operation as the title above.
        assertEquals("每亩施尿素15公斤，施后浇水。", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());

    }

    @Test
    public void anOperationDoneIsHandledAndTheCurrentOneIsNot() {
        StandardProductionActivity plans = freePlanFromHome();
        clickInRow(plans, 0, 0);
        StandardProductionDetailActivity detail = next(plans, StandardProductionDetailActivity.class);
        // The operations list sits in the detail's PlantProductionFragment, so it is found in that
        // fragment's view.
        View list = FarmingRecordTest.fragment(detail, PlantProductionFragment.class).getView().findViewById(R.id.recyclerView2);
        RecyclerArrayAdapter<?> operations = (RecyclerArrayAdapter<?>) recycler(list).getAdapter();
        // The plan has two operations, and the first one is current when the plan is made.
        waitFor("the operations", () -> operations.getCount() == 2);

        // the first operation is done from its screen; the plan moves on to the second
        clickInRow(list, 0, 0);
        PlantProductionDetailActivity first = next(detail, PlantProductionDetailActivity.class);
        // Finishing the operation on its own screen sets a result code that the detail needs in
        // order to refresh.
        click(first.tvFinish);
        waitFor("the operation done", () -> "操作完成".equals(toast()));
        // The result is handed to the detail by hand, with the code the operation screen set,
        // which makes the detail reload its operations.
        shadowOf(detail).receiveResult(first.getIntent(), shadowOf(first).getResultCode(), null);
        // The second operation becomes the current one after the reload, while the count stays at
        // 2.
        waitFor("the second as current", () -> operations.getCount() == 2
                && ((PlanProductVO.FarmOperationBean) operations.getItem(1)).isCurOper());
        // The done first operation shows a green dot and the second one a gray dot.
        assertEquals(R.drawable.ic_green_dot, dot(list, 0));
        assertEquals(R.drawable.ic_gray_dot, dot(list, 1));
    }

    private static int dot(View list, int position) {
        // The drawable's resource id tells which dot the row shows.
        ImageView dot = row(recycler(list), position).findViewById(R.id.iv_dot);
        return shadowOf(dot.getDrawable()).getCreatedFromResId();
    }

    /** Picks the named places, one level after another, in the address dialog that shows now. */
    static void pickAddress(String... names) {
        // The list is looked up again for each name, because picking one level fills the dialog
        // with the next level's places.
        for (String name : names) {
            android.widget.ListView places = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            for (int i = 0; i < places.getAdapter().getCount(); i++) {
                // A name with no matching item clicks nothing, and the next name is then sought in
                // the same list.
                if (name.equals(places.getAdapter().getItem(i))) {
                    // performItemClick is called without a view, so the dialog's listener has to
                    // work from the position alone.
                    places.performItemClick(null, i, i);
                    break;
                }
            }
        }
    }

    /**
     * Returns the first ListView found depth-first in the dialog's view tree, or null when there
     * is none.
     */
    private static android.widget.ListView findList(View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        // The instanceof test in the loop condition stops the loop at leaf views without a
        // separate check.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.widget.ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theOldPlanFormFindsAStandardAndMakesAPlan() {
        loggedIn("10");
        // Checking the fruit-tree box shows the age field; the sowing-time row refuses a tap until
        // a crop is chosen.
        AddStandardProductionActivity add = Robolectric.buildActivity(AddStandardProductionActivity.class).setup().get();
        click(add.findViewById(R.id.cb_fruiter));
        click(add.findViewById(R.id.layout_time));
        assertEquals("请先选择农作物信息", toast());
        // the crop picker opens once the options have come
        waitFor("the crop picker", () -> {
            // The crop options load asynchronously, so the row is tapped again on each poll until
            // its picker shows.
            click(add.findViewById(R.id.layout_crop));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // For a fruit tree, the time row holds a variety instead of a date, so its picker's
        // default choice shows as the variety text.
        submitPicker();
        click(add.findViewById(R.id.layout_time));
        submitPicker();
        assertEquals("徐香", ((TextView) add.findViewById(R.id.tv_time)).getText().toString());
        click(add.findViewById(R.id.bt_next));
        // The form then checks age and area, then the region, then the company, each refused with
        // its own toast while missing.
        assertEquals("请填写树龄", toast());
        ((EditText) add.findViewById(R.id.et_age)).setText("5");
        ((EditText) add.findViewById(R.id.et_area)).setText("8");
        click(add.findViewById(R.id.bt_next));
        assertEquals("请选择所在区域", toast());
        click(add.findViewById(R.id.layout_city));
        // The region is picked level by level, from province to city to district.
        pickAddress("陕西省", "西安市", "新城区");
        click(add.findViewById(R.id.layout_company));
        submitPicker();
        click(add.findViewById(R.id.bt_next));

        // the standards for the crop; a standard, then its phase and operation
        SelectProductionActivity select = next(add, SelectProductionActivity.class);
        // The standards screen uses a list with its own id, recyclerView, so the lookups here do
        // not go through adapter(Activity).
        RecyclerView standards = recycler(select.findViewById(R.id.recyclerView));
        waitFor("the standards", () -> ((RecyclerArrayAdapter<?>) standards.getAdapter()).getCount() == 1);
        // The stage cannot be picked before a standard, and the save is refused until a stage is
        // chosen.
        click(select.findViewById(R.id.layout_stage));
        assertEquals("请选择种植标准", toast());
        clickInRow(standards, 0, 0);
        click(select.findViewById(R.id.bt_save));
        assertEquals("请选择农事操作阶段", toast());
        click(select.findViewById(R.id.layout_stage));
        submitPicker();
        click(select.findViewById(R.id.bt_save));
        // Saving stores the plan together with the fields from the form: standard, operation, size
        // and the picked company.
        waitFor("the plan", () -> "新增成功".equals(toast()));
        Map<String, Object> plan = mine("plans").get(0);
        assertEquals("ps1", plan.get("productStandardId"));
        assertEquals("fo1", plan.get("farmOperationId"));
        assertEquals("8", plan.get("plantSize"));
        assertEquals("org1", plan.get("suitOrgId"));
        // The select screen's result code is handed back to the old form by hand, and the form
        // then finishes.
        shadowOf(add).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), null);
        assertTrue(add.isFinishing());
    }

    @Test
    public void theOldFlowRefusesAPaidStandardNotPaid() {
        loggedIn("10");
        // The values the old form would pass are built here directly, so the selection screen
        // opens with them and no form is filled.
        java.util.HashMap<String, String> map = new java.util.HashMap<>();
        map.put("planTypeCode", "3001001");
        map.put("cropTypeCode", "0102");
        map.put("plantSize", "4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectProductionActivity.class).putExtra("map", map);
        SelectProductionActivity select = Robolectric.buildActivity(SelectProductionActivity.class, intent).setup().get();
        RecyclerView standards = recycler(select.findViewById(R.id.recyclerView));
        waitFor("the standards", () -> ((RecyclerArrayAdapter<?>) standards.getAdapter()).getCount() == 1);
        clickInRow(standards, 0, 0);
        click(select.findViewById(R.id.layout_stage));
        submitPicker();
        click(select.findViewById(R.id.bt_save));
        // The stage and save are complete, so the refusal comes from the standard not being held,
        // and nothing is stored.
        waitFor("the refusal", () -> "请先获取该生产标准".equals(toast()));
        assertTrue(mine("plans").isEmpty());
    }
}
