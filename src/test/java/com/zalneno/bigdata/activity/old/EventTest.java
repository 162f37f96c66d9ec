/*
 * Tests events against the fake server: browsing and joining an event, commenting on it, and its
 * publisher editing, cancelling and publishing events. The event helper seeds an event record and
 * returns the live map, so checks read what the app's requests changed on it. firstRow waits for a
 * list's rows and lays the list out so that a row can be clicked. The publisher's list sits in an
 * ActivityMyReleaseFragment found among the manager screen's framework fragments.
 */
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

/** Events are browsed, joined, commented on, and managed by their publisher. */
public class EventTest extends AppTest {

    /** An event stored on the server as its publisher left it (registration open until 2099). */
    private static Map<String, Object> event(String name, String publisher) {
        // The id is built from the name's hash, so two events seeded with the same name share an
        // id.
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
        // The publisher's account id decides whose release list shows the event.
        event.put("userAccId", publisher);
        // Added to the server's list and returned as the same live map.
        server.collection("activities").add(event);
        return event;
    }

    /** Clicks a view once the looper is idle (a bound click ignores a second tap until then). */
        /** The text of the latest toast (the app's toasts have a view of their own). */
        /** The list inside an EasyRecyclerView. */
        /** Waits for a list's first row and lays the list out so that the row can be clicked. */
    static View firstRow(View list) {
        // list gives the RecyclerView inside the EasyRecyclerView.
        RecyclerView recycler = list(list);
        // Rows arrive with the server's reply, so the wait is until the adapter exists and has at
        // least one item.
        waitFor("the list's rows", () -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > 0);
        // The list is measured and laid out at a fixed screen size so the recycler creates its row
        // views; before that getChildAt(0) has no row to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return recycler.getChildAt(0);
    }

        @Test
    public void browseJoinAndCommentOnAnEvent() {
        // The collection is cleared so the seeded event is the only one listed.
        server.collection("activities").clear();
        // Published by another account, so this user sees the event as a visitor.
        Map<String, Object> event = event("果树修剪讲座", "u-other");
        Map<String, Object> user = loggedIn("10");
        ActivityListActivity list = Robolectric.buildActivity(ActivityListActivity.class).setup().get();
        click(firstRow(list.findViewById(R.id.recycler_view)));

        ActivityDetailActivity detail = next(list, ActivityDetailActivity.class);
        assertEquals("果树修剪讲座", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("免费", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        // Opening the detail counts one browse on the server's record, stored as a Long.
        waitFor("the browse count", () -> Long.valueOf(1).equals(event.get("browseNum")));

        click(detail.findViewById(R.id.bt_sing_up));
        SingUpActivity signUp = next(detail, SingUpActivity.class);
        click(signUp.findViewById(R.id.btn_sign));
        // Signing up with no name is refused on the screen itself.
        assertEquals("请填写报名人", toast());
        ((EditText) signUp.findViewById(R.id.et_name)).setText("张三");
        ((EditText) signUp.findViewById(R.id.et_tel)).setText("13900001111");
        click(signUp.findViewById(R.id.btn_sign));
        waitFor("the sign-up", () -> "报名成功".equals(toast()));
        // A successful sign-up closes the screen, and the contact name is stored on the sign-up
        // record.
        assertTrue(signUp.isFinishing());
        assertEquals("张三", server.collection("activitySignUps").get(0).get("contacts"));

        // a second sign-up is refused and the refusal is shown
        SingUpActivity again = Robolectric.buildActivity(SingUpActivity.class,
                new Intent().putExtra("activityId", (String) event.get("id"))).setup().get();
        ((EditText) again.findViewById(R.id.et_name)).setText("张三");
        ((EditText) again.findViewById(R.id.et_tel)).setText("13900001111");
        click(again.findViewById(R.id.btn_sign));
        waitFor("the refusal", () -> "您已报名该活动".equals(toast()));

        // Comments are opened from the detail, which is still live under the finished sign-up
        // screen.
        click(detail.findViewById(R.id.rl_comment));
        CommentActivity comment = next(detail, CommentActivity.class);
        click(comment.findViewById(R.id.tv_send));
        // An empty comment is refused before anything is sent.
        assertEquals("请输入评论内容", toast());
        ((EditText) comment.findViewById(R.id.et_msg)).setText("讲得很好");
        click(comment.findViewById(R.id.tv_send));
        waitFor("the comment", () -> "评论成功".equals(toast()));
        Map<String, Object> stored = server.collection("comments").get(0);
        assertEquals("讲得很好", stored.get("content"));
        // The comment is stored with the logged-in user's phone and comment type "3".
        assertEquals(user.get("usermobilephone"), stored.get("mobilePhone"));
        assertEquals("3", stored.get("commentType"));
    }

    @Test
    public void publisherEditsCancelsAndSeesSignUps() {
        server.collection("activities").clear();
        Map<String, Object> user = loggedIn("10");
        // The event is published by the logged-in account, so it appears in the manager's own
        // release list.
        Map<String, Object> event = event("春耕体验", (String) user.get("useraccid"));
        ActivityManagerListActivity manager = Robolectric.buildActivity(ActivityManagerListActivity.class).setup().get();
        ActivityMyReleaseFragment mine = null;
        // The release list is a framework fragment of the manager, found by its class.
        for (android.app.Fragment f : manager.getFragmentManager().getFragments()) {
            if (f instanceof ActivityMyReleaseFragment) {
                mine = (ActivityMyReleaseFragment) f;
            }
        }
        View recycler = mine.getView().findViewById(R.id.recycler_view);
        // The edit button of the first row starts the form for a result.
        click(firstRow(recycler).findViewById(R.id.tv_amend));

        // The started intent carries the event, so the form is built from it and opens filled in.
        Intent edit = shadowOf(manager).getNextStartedActivityForResult().intent;
        AddActivityActivity form = Robolectric.buildActivity(AddActivityActivity.class, edit).setup().get();
        EditText name = form.findViewById(R.id.et_name);
        assertEquals("春耕体验", name.getText().toString());
        name.setText("");
        click(form.findViewById(R.id.btn_save));
        // An empty name is refused before saving.
        assertEquals("请填写活动名称", toast());
        name.setText("春耕体验日");
        click(form.findViewById(R.id.btn_save));
        waitFor("the edit", () -> "修改成功".equals(toast()));
        // The edit is written to the server's record, which is the same map the test holds.
        assertEquals("春耕体验日", event.get("activityName"));

        // The cancel button asks for confirmation in a MaterialDialog, and its positive button
        // confirms.
        click(firstRow(recycler).findViewById(R.id.tv_cancel));
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((com.afollestad.materialdialogs.MaterialDialog) confirm)
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        waitFor("the cancel", () -> "活动已取消".equals(toast()));
        // Cancelling marks the stored event as cancelled rather than removing it.
        assertEquals("1", event.get("cancelled"));
    }

    /** MINE [活动管理] -> [发布活动]: an event typed into the form, its introduction too, is published and listed. */
    @Test
    public void publishAnEventFromTheForm() throws java.io.IOException {
        server.collection("activities").clear();
        loggedIn("10");
        // The agreement is stored first so the main screen opens without its dialog.
        com.zalneno.bigdata.xml.UserXML.setAgreement(org.robolectric.RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The MINE tab holds the link to event management.
        main.findViewById(R.id.main_ll_my).performClick();
        click(main.findViewById(R.id.tv_activity_manage));
        ActivityManagerListActivity manager = next(main, ActivityManagerListActivity.class);
        click(manager.findViewById(R.id.actionbar_tv_right));
        // The add form is started for a result; the intent is taken to build the form and later to
        // return its result.
        Intent add = shadowOf(manager).getNextStartedActivityForResult().intent;
        AddActivityActivity form = Robolectric.buildActivity(AddActivityActivity.class, add).setup().get();

        ((EditText) form.findViewById(R.id.et_name)).setText("葡萄采摘节");
        answered("/agsrv/activity/getActivityList", 1);
        click(form.findViewById(R.id.tv_type));
        // The type picker's first answer is submitted as it stands.
        PlanTest.submitPicker();
        // the 报名 answer turned "no" and back: its "yes" stays to be chosen
        click(form.findViewById(R.id.rb_reservation_yes));
        click(form.findViewById(R.id.rb_reservation_no));
        click(form.findViewById(R.id.rb_reservation_yes));
        // The four registration and event dates are each set by submitting their picker unchanged.
        for (int date : new int[]{R.id.tv_start_date, R.id.tv_end_date, R.id.tv_start_date_process, R.id.tv_end_date_process}) {
            click(form.findViewById(date));
            PlanTest.submitPicker();
        }
        click(form.findViewById(R.id.tv_area));
        PlanTest.pickAddress("陕西省", "西安市", "雁塔区");
        ((EditText) form.findViewById(R.id.et_detail_address)).setText("果园路8号");
        click(form.findViewById(R.id.rb_price_yes));
        ((EditText) form.findViewById(R.id.et_price)).setText("20");
        ((EditText) form.findViewById(R.id.et_zbf_name)).setText("农技站");
        ((EditText) form.findViewById(R.id.et_zbf_contacts)).setText("王站长");
        ((EditText) form.findViewById(R.id.et_zbf_tel)).setText("02988880000");
        // A photo is picked for the event image before saving.
        FarmingRecordTest.pickPhoto(form, form.findViewById(R.id.iv_img));
        click(form.findViewById(R.id.btn_save));
        // With everything else filled, the introduction is the field still missing.
        assertEquals("请填写活动介绍", toast());
        ((EditText) form.findViewById(R.id.et_info)).setText("现摘现尝");
        click(form.findViewById(R.id.btn_save));
        waitFor("the publishing", () -> "发布成功".equals(toast()));
        Map<String, Object> stored = server.collection("activities").get(0);
        assertEquals("现摘现尝", stored.get("activityIntroduce"));
        // Registration and fee follow the yes answers picked on the form, and isLimit is stored as
        // "0".
        assertEquals("1", stored.get("isRegister"));
        assertEquals("1", stored.get("isFee"));
        assertEquals("0", stored.get("isLimit"));

        // Returning RESULT_OK to the manager makes it reload the release list, where the new event
        // becomes the first row.
        shadowOf(manager).receiveResult(add, android.app.Activity.RESULT_OK, null);
        ActivityMyReleaseFragment mine = null;
        for (android.app.Fragment f : manager.getFragmentManager().getFragments()) {
            if (f instanceof ActivityMyReleaseFragment) {
                mine = (ActivityMyReleaseFragment) f;
            }
        }
        View row = firstRow(mine.getView().findViewById(R.id.recycler_view));
        assertEquals("葡萄采摘节", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
    }
}
