package com.zalneno.bigdata.activity.mainConsult;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.ConsultIssueV2Activity;
import com.zalneno.bigdata.activity.old.MassHistoryListActivity;
import com.zalneno.bigdata.xml.LocationXML;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** C4: a quick question to the experts of a crop and research direction. */
public class QuickAskTest extends AppTest {

    private static Button button(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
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
        ConsultIssueV2Activity ask = Robolectric.buildActivity(ConsultIssueV2Activity.class,
                new Intent().putExtra("multi", "")).setup().get();
        waitFor("the crop types", () -> server.requests.contains("/agsrv/question/expertType"));
        ((EditText) ask.findViewById(R.id.consult_issue_et_issue)).setText("稻叶出现褐色斑点");
        click(ask.findViewById(R.id.consult_issue_btn_ask));
        assertEquals("请选择作物种类！", toast());

        click(ask.findViewById(R.id.consult_issue_layout_type));
        Dialog picker = ShadowDialog.getLatestDialog();
        click(button(picker.getWindow().getDecorView(), "确定"));
        assertEquals("粮食作物  水稻  杂交稻", ((TextView) ask.findViewById(R.id.consult_issue_tv_type)).getText().toString());
        click(ask.findViewById(R.id.consult_issue_layout_range));
        click(button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("病虫害防治", ((TextView) ask.findViewById(R.id.consult_issue_tv_range)).getText().toString());

        click(ask.findViewById(R.id.consult_issue_btn_ask));
        waitFor("the question", () -> server.collection("groupQuestions").size() == 1);
        Map<String, Object> question = server.collection("groupQuestions").get(0);
        assertEquals("A11", question.get("typeCode"));
        assertEquals("D1", question.get("areaCode"));
        assertEquals("您好，我是来自湖南省长沙市的用户，我遇到的问题是：稻叶出现褐色斑点", question.get("content"));
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(MassHistoryListActivity.class.getName(),
                shadowOf(ask).getNextStartedActivity().getComponent().getClassName());
    }
}
