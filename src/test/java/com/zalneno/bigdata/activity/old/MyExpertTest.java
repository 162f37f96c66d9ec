/*
 * Three Robolectric tests walk the expert screens against AppTest's server. A deep link into
 * MainActivity leads to an expert's details and the consult screen. The category drawer of the
 * expert list narrows three experts to two. My experts are picked from an organisation, listed on
 * the edit screen and removed. Rows are counted through ExpertTest.adapter, and each step waits
 * for the server's data before the next tap.
 */
package com.zalneno.bigdata.activity.old;

import static com.zalneno.bigdata.activity.old.ExpertTest.adapter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ExpertNewVO;
import com.zalneno.bigdata.entity.MyExpertListVO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** An expert opened from a shared link; the old expert list by category; my experts are chosen from an organisation's experts, listed and removed. */
public class MyExpertTest extends AppTest {

    @Test
    public void openAnExpertFromASharedLinkAndConsult() {
        loggedIn("10");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("bigdata://expert/share?d=e1"))).setup().get();
        // MainActivity may start other screens first, some as intents with no component, so
        // started intents are discarded until the first one aimed at the details screen. That
        // intent is then used to build the details screen.
        Intent started = shadowOf(main).getNextStartedActivity();
        while (started.getComponent() == null
                || !AgriculturalExpertsDetailsActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(main).getNextStartedActivity();
        }
        AgriculturalExpertsDetailsActivity expert = Robolectric.buildActivity(AgriculturalExpertsDetailsActivity.class,
                started).setup().get();
        TextView name = expert.findViewById(R.id.expert_details_tv_expert_name);
        RecyclerView related = list(expert.findViewById(R.id.expert_details_recyclerView));
        // The wait covers both the expert's name and the one related expert before either is read.
        waitFor("the expert", () -> "王稻田".equals(name.getText().toString()) && adapter(related).getCount() == 1);
        assertEquals("张稻花", ((ExpertNewVO) adapter(related).getItem(0)).getExpertName());
        click(expert.findViewById(R.id.expert_details_consultation));
        Intent consult = shadowOf(expert).getNextStartedActivity();
        // Only the started intent is checked; the consult screen itself is not built.
        assertEquals(ConsultIssueV2Activity.class.getName(),
                consult.getComponent().getClassName());
    }

    @Test
    public void browseExpertsByTheCategoryDrawer() {
        ExpertsListActivity experts = Robolectric.buildActivity(ExpertsListActivity.class).setup().get();
        RecyclerView rows = list(experts.findViewById(R.id.recycler_view));
        ListView first = experts.findViewById(R.id.listViewFirst);
        // Three experts and two first-level categories must be loaded before the drawer is used.
        waitFor("the experts and categories", () -> adapter(rows).getCount() == 3 && first.getAdapter() != null && first.getAdapter().getCount() == 2);
        // performItemClick takes the view, position and id. Choosing the second first-level
        // category and then the first entry at each deeper level narrows the list to the two
        // experts named in the wait below.
        first.performItemClick(null, 1, 0);
        ((ListView) experts.findViewById(R.id.listViewSecond)).performItemClick(null, 0, 0);
        ((ListView) experts.findViewById(R.id.listViewThree)).performItemClick(null, 0, 0);
        waitFor("the experts of 杂交稻", () -> adapter(rows).getCount() == 2);
        click(row(rows, 0));
        assertEquals(AgriculturalExpertsDetailsActivity.class.getName(),
                shadowOf(experts).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addAnOrganisationsExpertToMyExpertsAndRemoveIt() {
        loggedIn("10");
        MyExpertActivity mine = Robolectric.buildActivity(MyExpertActivity.class).setup().get();
        ListView orgs = mine.findViewById(R.id.listView);
        waitFor("the organisations", () -> orgs.getAdapter() != null && orgs.getAdapter().getCount() == 2);
        orgs.performItemClick(null, 0, 0);

        AddMyExpertsActivity add = next(mine, AddMyExpertsActivity.class);
        RecyclerView experts = list(add.findViewById(R.id.recycler_view));
        waitFor("the organisation's experts", () -> adapter(experts).getCount() == 2);
        // Confirming with nothing ticked must only show a toast and save nothing; the row's check
        // box is ticked after that.
        click(add.findViewById(R.id.confirm_add));
        assertEquals("请选择专家", toast());
        click(row(experts, 0).findViewById(R.id.select_check));
        click(add.findViewById(R.id.confirm_add));
        waitFor("the save", () -> "保存成功".equals(toast()));
        // The ticked first expert of the organisation is stored with id e1.
        assertEquals("e1", server.collection("myExperts").get(0).get("expertId"));

        OperateExpertListActivity operate = next(add, OperateExpertListActivity.class);
        RecyclerView chosen = list(operate.findViewById(R.id.recycler_view));
        waitFor("my experts", () -> adapter(chosen).getCount() == 1);
        assertEquals("王稻田", ((TextView) row(chosen, 0).findViewById(R.id.item_expert_list_tv_name)).getText().toString());
        click(row(chosen, 0).findViewById(R.id.delete_expert));
        // Removing asks for confirmation in a MaterialDialog, and its positive button performs the
        // delete. After that, both the on-screen list and the server's myExperts are empty.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the removal", () -> "删除成功".equals(toast()));
        assertEquals(0, adapter(chosen).getCount());
        assertTrue(server.collection("myExperts").isEmpty());
    }
}
