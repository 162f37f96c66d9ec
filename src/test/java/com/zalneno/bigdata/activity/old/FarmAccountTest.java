/*
 * Exercises farm bookkeeping: an entry is added through the add form, seen in the month's list and
 * in the statistics tab, and deleted from its detail screen. Every test logs in and opens the
 * bookkeeping main screen for a plan id. It reaches the add form through the plus button and the
 * bottom sheet's expenditure type. The server's farmAccounts collection is shared between tests,
 * so a test that leaves an entry behind clears it. Form results are handed back to the main screen
 * by hand so that its tabs reload.
 */
package com.zalneno.bigdata.activity.old;

import static com.zalneno.bigdata.activity.old.EventTest.firstRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ProductPlanListVO;
import com.zalneno.bigdata.fragment.FarmAccountListFragment;
import com.zalneno.bigdata.fragment.FarmAccountStatisticsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FarmAccountTest extends AppTest {

    /**
     * Only the plan's id is set on the ProductPlanListVO put under the "ProductPlanListVO" extra,
     * which is all these screens are given.
     */
    private static KeepAccountsMainActivity accounts(String planId) {
        ProductPlanListVO plan = new ProductPlanListVO();
        plan.setId(planId);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), KeepAccountsMainActivity.class);
        intent.putExtra("ProductPlanListVO", plan);
        return Robolectric.buildActivity(KeepAccountsMainActivity.class, intent).setup().get();
    }

    /**
     * Looks a tab up by fragment class among the manager's fragments and returns null when none
     * matches, so a missing tab fails later with a NullPointerException.
     */
    private static View tab(KeepAccountsMainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /** [+], an expenditure type in the bottom dialog, then the add form. */
    private static AddFarmAccountActivity addForm(KeepAccountsMainActivity main) {
        click(main.findViewById(R.id.iv_add));
        // Idling the main looper commits the bottom sheet's fragment transaction; before that,
        // findFragmentByTag would return null.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("bottom_dialog");
        // tv_out2 is the expenditure type that the tests expect the form to show as 肥料.
        click(sheet.getDialog().findViewById(R.id.tv_out2));
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(AddFarmAccountActivity.class, intent).setup().get();
    }

    @Test
    public void addSeeCountAndDeleteAnEntry() {
        loggedIn("10");
        KeepAccountsMainActivity main = accounts("plan-7");
        AddFarmAccountActivity add = addForm(main);
        assertEquals("肥料", ((TextView) add.findViewById(R.id.tv_name)).getText().toString());
        ((TextView) add.findViewById(R.id.tv_time)).setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        ((EditText) add.findViewById(R.id.et_money)).setText("120");
        ((EditText) add.findViewById(R.id.et_remark)).setText("复合肥两袋");
        click(add.findViewById(R.id.bt_save));
        // The form finishes itself only after a successful save, so isFinishing marks the server's
        // reply.
        waitFor("the entry saved", add::isFinishing);
        assertEquals("复合肥两袋", server.collection("farmAccounts").get(0).get("remark"));

        // The main screen started the form for a result; returning RESULT_OK to it makes its tabs
        // load the new entry.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        View list = tab(main, FarmAccountListFragment.class);
        View row = firstRow(list.findViewById(R.id.recycler_view));
        // The amount 120 entered in the form shows as the month's expenditure with two decimals,
        // "120.00".
        waitFor("the month's totals", () -> "120.00".equals(((TextView) list.findViewById(R.id.tv_out)).getText().toString()));
        assertEquals("肥料", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        click(main.findViewById(R.id.layout_count));
        View count = tab(main, FarmAccountStatisticsFragment.class);
        View share = firstRow(count.findViewById(R.id.recycler_view));
        // With a single entry, its type holds all the spending, so its share reads 100.00%.
        assertEquals("100.00%", ((TextView) share.findViewById(R.id.tv_num)).getText().toString());

        // The list row opens the entry's detail screen, which is also started for a result.
        click(row);
        FarmAccountDetailActivity detail = Robolectric.buildActivity(FarmAccountDetailActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        // Deleting asks for confirmation first; the positive button of the latest MaterialDialog
        // confirms it.
        click(detail.findViewById(R.id.tv_del));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the entry deleted", detail::isFinishing);
        assertTrue(server.collection("farmAccounts").isEmpty());
    }

    @Test
    public void anEntryOfMarchIsListedAndCountedInMarch() {
        loggedIn("10");
        KeepAccountsMainActivity main = accounts("plan-9");
        AddFarmAccountActivity add = addForm(main);
        click(add.findViewById(R.id.layout_time));
        // Picks 8 March 2026 in the date dialog; the form writes it unpadded as "2026-3-8".
        PlanTest.pickDate(2026, 3, 8);
        waitFor("the picked day", () -> "2026-3-8".equals(((TextView) add.findViewById(R.id.tv_time)).getText().toString()));
        ((EditText) add.findViewById(R.id.et_money)).setText("80");
        click(add.findViewById(R.id.bt_save));
        waitFor("the entry saved", add::isFinishing);

        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        View list = tab(main, FarmAccountListFragment.class);
        click(list.findViewById(R.id.tv_time));
        // The list defaults to another month, so it is switched to March 2026 through its date
        // picker before the totals are read.
        PlanTest.pickDate(2026, 3, 1);
        waitFor("March's totals", () -> "80.00".equals(((TextView) list.findViewById(R.id.tv_out)).getText().toString()));
        assertEquals("肥料", ((TextView) firstRow(list.findViewById(R.id.recycler_view)).findViewById(R.id.tv_name)).getText().toString());

        click(main.findViewById(R.id.layout_count));
        View count = tab(main, FarmAccountStatisticsFragment.class);
        click(count.findViewById(R.id.tv_time));
        // The statistics tab keeps its own month, so March is picked there too.
        PlanTest.pickDate(2026, 3, 1);
        // The total label ends with the month's entry count in full-width brackets, one here.
        waitFor("March's count", () -> ((TextView) count.findViewById(R.id.tv_total)).getText().toString().endsWith("（1）"));
        assertEquals("￥80.00", ((TextView) count.findViewById(R.id.tv_money)).getText().toString());
        server.collection("farmAccounts").clear(); // addSeeCountAndDeleteAnEntry ends with none left
    }

    @Test
    public void anEntryNeedsDateAndAmount() {
        loggedIn("10");
        AddFarmAccountActivity add = addForm(accounts("plan-8"));
        // Validation order: with everything empty, the date is asked for first; the amount is
        // asked for only once a date is set.
        click(add.findViewById(R.id.bt_save));
        assertEquals("请选择账单日期", toast());
        ((TextView) add.findViewById(R.id.tv_time)).setText("2026-01-05");
        click(add.findViewById(R.id.bt_save));
        assertEquals("请输入金额", toast());
    }
}
