/*
 * Checks the group question forms: the V2 form opened with a "multi" extra, and the older V1 form.
 * Each test logs in and sets the location whose sentence opens the stored question text. answered
 * is called on the expert type path before the pickers are used. Pickers are confirmed by pressing
 * the dialog button found by its label. Results are read from the server's groupQuestions
 * collection or from the history list the form leads to. The last test walks the V1 form's checks
 * in the order it makes them.
 */
package com.zalneno.bigdata.activity.mainConsult;

import static com.zalneno.bigdata.activity.old.ExpertTest.adapter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.ConsultIssueV1Activity;
import com.zalneno.bigdata.activity.old.ConsultIssueV2Activity;
import com.zalneno.bigdata.activity.old.MassHistoryListActivity;
import com.zalneno.bigdata.entity.MassVO;
import com.zalneno.bigdata.xml.LocationXML;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** A quick question to the experts of a crop and research direction. The same by the old question form. */
public class QuickAskTest extends AppTest {

    /**
     * Depth-first search of a view tree in child index order, returning the first Button whose
     * text equals text exactly, or null if there is none. With two matching buttons, the earlier
     * one in the tree wins.
     */
    private static Button button(View view, String text) {
        // A Button is matched before any recursion; Button is not a ViewGroup, so its branch ends
        // here either way.
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Returns as soon as any child subtree yields a match, so later siblings are not
                // searched.
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void quickAskNeedsACropThenReachesTheServer() {
        loggedIn("10");
        LocationXML.setLocationAddress(RuntimeEnvironment.getApplication(), "湖南省长沙市");
        // The "multi" extra is present but empty, and no expert is passed, unlike the
        // single-expert form built in ConsultTest.
        ConsultIssueV2Activity ask = Robolectric.buildActivity(ConsultIssueV2Activity.class,
                new Intent().putExtra("multi", "")).setup().get();
        answered("/agsrv/question/expertType", 1);
        ((EditText) ask.findViewById(R.id.consult_issue_et_issue)).setText("稻叶出现褐色斑点");
        // Asked with text but no crop, the form refuses with a toast and sends nothing.
        click(ask.findViewById(R.id.consult_issue_btn_ask));
        assertEquals("请选择作物种类！", toast());

        click(ask.findViewById(R.id.consult_issue_layout_type));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker is confirmed on its initial choices, which gives the three-level crop path
        // checked below.
        click(button(picker.getWindow().getDecorView(), "确定"));
        assertEquals("粮食作物  水稻  杂交稻", ((TextView) ask.findViewById(R.id.consult_issue_tv_type)).getText().toString());
        click(ask.findViewById(R.id.consult_issue_layout_range));
        click(button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("病虫害防治", ((TextView) ask.findViewById(R.id.consult_issue_tv_range)).getText().toString());

        // Counting before the send lets the wait below see exactly one new question rather than
        // any non-empty collection.
        int sent = server.collection("groupQuestions").size();
        click(ask.findViewById(R.id.consult_issue_btn_ask));
        waitFor("the question", () -> server.collection("groupQuestions").size() == sent + 1);
        Map<String, Object> question = server.collection("groupQuestions").get(0);
        // The stored codes are those behind the default picks, not their labels: A11 for the crop
        // and D1 for the range.
        assertEquals("A11", question.get("typeCode"));
        assertEquals("D1", question.get("areaCode"));
        // The location sentence is put before the typed text.
        assertEquals("您好，我是来自湖南省长沙市的用户，我遇到的问题是：稻叶出现褐色斑点", question.get("content"));
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming the dialog opens the history list of group questions.
        assertEquals(MassHistoryListActivity.class.getName(),
                shadowOf(ask).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oldQuestionFormSendsToTheGroupAndShowsInTheHistory() {
        loggedIn("10");
        LocationXML.setLocationAddress(RuntimeEnvironment.getApplication(), "陕西省西安市");
        ConsultIssueV1Activity ask = Robolectric.buildActivity(ConsultIssueV1Activity.class).setup().get();
        answered("/agsrv/question/expertType", 1);
        // The V1 form shows the saved location as its address.
        assertEquals("陕西省西安市", ((TextView) ask.findViewById(R.id.consult_issue_tv_address)).getText().toString());
        click(ask.findViewById(R.id.consult_issue_layout_type));
        click(button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(ask.findViewById(R.id.consult_issue_layout_range));
        click(button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        ((EditText) ask.findViewById(R.id.consult_issue_et_issue)).setText("麦苗发黄");
        click(ask.findViewById(R.id.consult_issue_btn_ask));
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The form finishes on confirm; its right action-bar button is still clicked afterwards to
        // reach the history.
        assertTrue(ask.isFinishing());

        click(ask.findViewById(R.id.actionbar_tv_right));
        MassHistoryListActivity history = next(ask, MassHistoryListActivity.class);
        RecyclerView rows = list(history.findViewById(R.id.mass_history_recycler_view));
        // The history loads from the server, so it is polled until the one question sent above
        // appears.
        waitFor("the history", () -> adapter(rows).getCount() == 1);
        assertEquals("您好，我是来自陕西省西安市的用户，我遇到的问题是：麦苗发黄", ((MassVO) adapter(rows).getItem(0)).getContent());
    }

    @Test
    public void oldQuestionFormNeedsAPlaceATypeBeforeItsRangeARangeAndText() {
        loggedIn("10");
        // An empty location leaves the form with no area, which is the first thing it checks.
        LocationXML.setLocationAddress(RuntimeEnvironment.getApplication(), "");
        ConsultIssueV1Activity nowhere = Robolectric.buildActivity(ConsultIssueV1Activity.class).setup().get();
        ((EditText) nowhere.findViewById(R.id.consult_issue_et_issue)).setText("麦苗发黄");
        click(nowhere.findViewById(R.id.consult_issue_btn_ask));
        assertEquals("请选择所在区域！", toast());

        LocationXML.setLocationAddress(RuntimeEnvironment.getApplication(), "陕西省西安市");
        ConsultIssueV1Activity ask = Robolectric.buildActivity(ConsultIssueV1Activity.class).setup().get();
        answered("/agsrv/question/expertType", 2);
        click(ask.findViewById(R.id.consult_issue_layout_range));
        // Opening the range before a type is refused with a toast; the type picker must come
        // first.
        assertEquals("请选择作物种类作物种类", toast());
        click(ask.findViewById(R.id.consult_issue_layout_type));
        click(button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(ask.findViewById(R.id.consult_issue_btn_ask));
        // With a crop chosen, the form next demands a range before it looks at the text.
        assertEquals("请选择咨询范围！", toast());
        click(ask.findViewById(R.id.consult_issue_layout_range));
        click(button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(ask.findViewById(R.id.consult_issue_btn_ask));
        // The text is checked last, after area, crop and range.
        assertEquals("请输入描述问题!", toast());
    }
}
