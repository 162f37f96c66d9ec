package com.zalneno.bigdata.activity.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.fragment.ActivityMyReleaseFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** J1–J4: events are browsed, joined, commented on, and managed by their publisher. */
public class EventTest extends AppTest {

    /** An event stored on the server as its publisher left it (registration open until 2099). */
    private static Map<String, Object> event(String name, String publisher) {
        Map<String, Object> event = new HashMap<>();
        event.put("id", "a-" + name.hashCode());
        event.put("activityName", name);
        event.put("code", "1202");
        event.put("type", Map.of("code", "1202", "name", "技术讲座"));
        event.put("activityType", "技术讲座");
        event.put("isRegister", "1");
        event.put("registerStartTime", "2024-01-01 08:00");
        event.put("registerDeadline", "2099-01-01 08:00");
        event.put("startTime", "2099-02-01 09:00");
        event.put("endTime", "2099-02-01 12:00");
        event.put("isFee", "0");
        event.put("isLimit", "1");
        event.put("num", "1");
        event.put("provinceName", "陕西省");
        event.put("cityName", "西安市");
        event.put("countyName", "雁塔区");
        event.put("address", "农技中心");
        event.put("addressDetail", "陕西省西安市雁塔区农技中心");
        event.put("sponsorName", "农技站");
        event.put("sponsorPerson", "王站长");
        event.put("sponsorTel", "02988880000");
        event.put("imgPath", "f1");
        event.put("activityIntroduce", "冬季修剪讲座");
        event.put("userAccId", publisher);
        server.collection("activities").add(event);
        return event;
    }

    /** Clicks a view once the looper is idle (a bound click ignores a second tap until then). */
        /** The text of the latest toast (the app's toasts have a view of their own). */
        /** The list inside an EasyRecyclerView. */
        /** Waits for a list's first row and lays the list out so that the row can be clicked. */
    static View firstRow(View list) {
        RecyclerView recycler = list(list);
        waitFor("the list's rows", () -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return recycler.getChildAt(0);
    }

        @Test
    public void browseJoinAndCommentOnAnEvent() {
        server.collection("activities").clear();
        Map<String, Object> event = event("果树修剪讲座", "u-other");
        Map<String, Object> user = loggedIn("10");
        ActivityListActivity list = Robolectric.buildActivity(ActivityListActivity.class).setup().get();
        click(firstRow(list.findViewById(R.id.recycler_view)));

        ActivityDetailActivity detail = next(list, ActivityDetailActivity.class);
        assertEquals("果树修剪讲座", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("免费", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        waitFor("the browse count", () -> Long.valueOf(1).equals(event.get("browseNum")));

        click(detail.findViewById(R.id.bt_sing_up));
        SingUpActivity signUp = next(detail, SingUpActivity.class);
        click(signUp.findViewById(R.id.btn_sign));
        assertEquals("请填写报名人", toast());
        ((EditText) signUp.findViewById(R.id.et_name)).setText("张三");
        ((EditText) signUp.findViewById(R.id.et_tel)).setText("13900001111");
        click(signUp.findViewById(R.id.btn_sign));
        waitFor("the sign-up", () -> "报名成功".equals(toast()));
        assertTrue(signUp.isFinishing());
        assertEquals("张三", server.collection("activitySignUps").get(0).get("contacts"));

        // a second sign-up is refused and the refusal is shown
        SingUpActivity again = Robolectric.buildActivity(SingUpActivity.class,
                new Intent().putExtra("activityId", (String) event.get("id"))).setup().get();
        ((EditText) again.findViewById(R.id.et_name)).setText("张三");
        ((EditText) again.findViewById(R.id.et_tel)).setText("13900001111");
        click(again.findViewById(R.id.btn_sign));
        waitFor("the refusal", () -> "您已报名该活动".equals(toast()));

        click(detail.findViewById(R.id.rl_comment));
        CommentActivity comment = next(detail, CommentActivity.class);
        click(comment.findViewById(R.id.tv_send));
        assertEquals("请输入评论内容", toast());
        ((EditText) comment.findViewById(R.id.et_msg)).setText("讲得很好");
        click(comment.findViewById(R.id.tv_send));
        waitFor("the comment", () -> "评论成功".equals(toast()));
        Map<String, Object> stored = server.collection("comments").get(0);
        assertEquals("讲得很好", stored.get("content"));
        assertEquals(user.get("usermobilephone"), stored.get("mobilePhone"));
        assertEquals("3", stored.get("commentType"));
    }

    @Test
    public void publisherEditsCancelsAndSeesSignUps() {
        server.collection("activities").clear();
        Map<String, Object> user = loggedIn("10");
        Map<String, Object> event = event("春耕体验", (String) user.get("useraccid"));
        ActivityManagerListActivity manager = Robolectric.buildActivity(ActivityManagerListActivity.class).setup().get();
        ActivityMyReleaseFragment mine = null;
        for (android.app.Fragment f : manager.getFragmentManager().getFragments()) {
            if (f instanceof ActivityMyReleaseFragment) {
                mine = (ActivityMyReleaseFragment) f;
            }
        }
        View recycler = mine.getView().findViewById(R.id.recycler_view);
        click(firstRow(recycler).findViewById(R.id.tv_amend));

        Intent edit = shadowOf(manager).getNextStartedActivityForResult().intent;
        AddActivityActivity form = Robolectric.buildActivity(AddActivityActivity.class, edit).setup().get();
        EditText name = form.findViewById(R.id.et_name);
        assertEquals("春耕体验", name.getText().toString());
        name.setText("");
        click(form.findViewById(R.id.btn_save));
        assertEquals("请填写活动名称", toast());
        name.setText("春耕体验日");
        click(form.findViewById(R.id.btn_save));
        waitFor("the edit", () -> "修改成功".equals(toast()));
        assertEquals("春耕体验日", event.get("activityName"));

        click(firstRow(recycler).findViewById(R.id.tv_cancel));
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((com.afollestad.materialdialogs.MaterialDialog) confirm)
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        waitFor("the cancel", () -> "活动已取消".equals(toast()));
        assertEquals("1", event.get("cancelled"));
    }
}
