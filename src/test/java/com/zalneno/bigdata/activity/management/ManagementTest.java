/*
 * Drives the enterprise side of the app through Robolectric against the test server held by
 * AppTest. An account is created on the server and logged in on LoginAdminActivity, and each
 * following screen is built from the very intent the previous one started. The static helpers are
 * imported by the other management tests: enterprise and console set up an account and its
 * console, open follows a click to the next screen, and pick and toastAfter work the dialogs and
 * toasts. Most helpers first run the main looper with idle, because the click listeners accept
 * only one click until what is posted there has run. The first test walks certification from an
 * empty form through the server's refusal and approval. The second checks what the console shows
 * and what its farming entry stores locally.
 */
package com.zalneno.bigdata.activity.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;
import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.LoginAdminActivity;
import com.zalneno.bigdata.toolkit.EncryptUtil;
import com.zalneno.bigdata.xml.AdminXML;
import com.zalneno.bigdata.xml.UserXML;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** The enterprise login, its certification and the management console. */
public class ManagementTest extends AppTest {

    /**
     * Counts the enterprises made in this JVM so every phone number, and the login name built from
     * it, is new. Being static and atomic, it keeps counting across tests, and the first call
     * gives the base plus 1.
     */
    private static final AtomicInteger phones = new AtomicInteger();

    /** A new enterprise account on the server (not yet certified). */
    static Map<String, Object> enterprise() {
        String phone = String.valueOf(13700000000L + phones.incrementAndGet());
        // The server stores the SHA-1 of the shared password while the login form is typed the
        // plain one, so the login passes only if the app hashes it the same way. The returned map
        // is the server's own record: the tests write isAudit into it and read it back after a
        // submission.
        return server.accounts.addUser(phone, "ent" + phone, EncryptUtil.SHA1(PASSWORD), "50");
    }

    /** Logs the enterprise in on LoginAdminActivity and returns the screen it goes to. */
    static Intent adminLogin(Map<String, Object> user) {
        // setup runs the activity up to resumed, so its views exist before they are filled.
        LoginAdminActivity login = Robolectric.buildActivity(LoginAdminActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_et_user_name)).setText((String) user.get("loginName"));
        ((EditText) login.findViewById(R.id.login_et_user_pwd)).setText(PASSWORD);
        login.findViewById(R.id.login_btn_login).performClick();
        // peekNextStartedActivity leaves the started intent in place, so the wait can poll it and
        // getNextStartedActivity below still takes it.
        waitFor("the login", () -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** A certified (audited) enterprise logged in; returns its console as WelcomeActivity opens it. */
    static ManagementDetailsV2Activity console(Map<String, Object> user) {
        // Marks the account as audited on the server before the login. Without this the login
        // leads to EnterpriseAuthActivity instead, as the first test shows.
        user.put("isAudit", "1");
        Intent next = adminLogin(user);
        assertEquals(ManagementDetailsV2Activity.class.getName(), next.getComponent().getClassName());
        // The console is built from the intent the login started, so it sees the same extras the
        // app passed.
        ManagementDetailsV2Activity console = Robolectric.buildActivity(ManagementDetailsV2Activity.class, next).setup().get();
        // layout_2 turns visible once the console has the enterprise's permissions. Returning
        // earlier would hand the caller a console whose entries may still be hidden.
        waitFor("the permissions", () -> console.findViewById(R.id.layout_2).getVisibility() == View.VISIBLE);
        return console;
    }

    /** Clicks an entry of a screen and builds the screen it opens. */
    static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        // Without idling first, a click right after an earlier one could be swallowed by a
        // listener that takes one click until the looper runs.
        idle();
        from.findViewById(id).performClick();
        // getNextStartedActivity consumes the intent, so a second open from the same screen sees
        // only what that later click starts.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, next).setup().get();
        repliesHandled(); // what the screen loads, before it is typed into
        return screen;
    }

    /** Sets the columns of the picker dialog now shown and presses its confirm button. */
    static void pick(int... values) {
        idle();
        // The dialog used is the latest one shown, so the click that opens it must come just
        // before pick.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // The one-element array is a counter shared through the recursion. Pickers are numbered in
        // depth-first order, the n-th takes values[n], and pickers beyond the values keep their
        // rows. With no values pick only confirms; pick(1, 0) sets the first column to row 1 and
        // the second to row 0.
        collect(root, values, new int[]{0});
        press(root, "确定");
        idle();
    }

    private static void collect(View view, int[] values, int[] next) {
        if (view instanceof NumberPicker) {
            if (next[0] < values.length) {
                ((NumberPicker) view).setValue(values[next[0]]);
            }
            // Counted even when it gets no value, so later pickers keep their positions.
            next[0]++;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), values, next);
            }
        }
    }

    /**
     * Depth-first search for the first Button labelled exactly text. It clicks only that one and
     * returns true to stop the search; if none matches it returns false and nothing is clicked,
     * which pick does not check.
     */
    private static boolean press(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            view.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (press(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs what is posted to the main looper (ButterKnife's click listeners take one click until then). */
    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void type(Activity screen, int id, String text) {
        // Idles first so work posted by the last click runs before the field is set.
        idle();
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Returns the text of the first toast the action brings. reset forgets earlier toasts so the
     * wait cannot be met by one shown before. The toast must carry a custom view holding
     * R.id.view_toast_tv, or the read throws.
     */
    static String toastAfter(Runnable action) {
        idle();
        ShadowToast.reset();
        action.run();
        waitFor("a toast", () -> ShadowToast.getLatestToast() != null);
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.view_toast_tv)).getText().toString();
    }

    @Test
    public void enterpriseCertifiesAndAfterTheAuditReachesTheConsole() throws Exception {
        Map<String, Object> user = enterprise();
        Intent next = adminLogin(user);
        // An account not yet audited is sent by the login to the certification form, not the
        // console.
        assertEquals(EnterpriseAuthActivity.class.getName(), next.getComponent().getClassName());
        EnterpriseAuthActivity auth = Robolectric.buildActivity(EnterpriseAuthActivity.class, next).setup().get();

        // a missing field is refused on the screen
        assertEquals("请输入单位名称", toastAfter(() -> auth.findViewById(R.id.btn_submit).performClick()));
        type(auth, R.id.et_name, "绿野合作社");
        type(auth, R.id.et_contact, "王强");
        type(auth, R.id.et_socialCreditCode, "91370000MA3C");
        auth.findViewById(R.id.rl_area).performClick();
        // The area dialog holds one list, which after each item click lists the next level.
        // Clicking row 0 four times takes the first place at each level down, so the chosen area
        // begins with the first province's name.
        ListView areas = (ListView) first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int level = 0; level < 4; level++) {
            areas.performItemClick(null, 0, 0);
        }
        idle();
        assertTrue(text(auth, R.id.tv_area).startsWith("北京市"));
        // With the area set, the next check the form makes is the licence picture, so the fields
        // are validated in a fixed order.
        assertEquals("请上传资质图片", toastAfter(() -> auth.findViewById(R.id.btn_submit).performClick()));

        // a licence picture is picked and uploaded
        auth.findViewById(R.id.sdv_img0).performClick();
        // The picture chooser never runs. The test takes the intent it was started with and hands
        // back a result under request code 1004, holding one ImageItem that points at a three-byte
        // temporary file.
        Intent picker = shadowOf(auth).getNextStartedActivity();
        File photo = File.createTempFile("licence", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(auth).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", items));
        // Captured right after the result, while the upload's progress dialog is the latest; the
        // upload is over once it closes.
        Dialog uploading = ShadowDialog.getLatestDialog();
        waitFor("the upload", () -> !uploading.isShowing());

        assertEquals("提交成功", toastAfter(() -> auth.findViewById(R.id.btn_submit).performClick()));
        assertEquals(View.GONE, auth.findViewById(R.id.btn_submit).getVisibility());
        // The server moves the account from 1 to 2 on submission, seen through the shared record
        // map.
        assertEquals("2", user.get("isAudit"));

        // reopened while waiting: the submission is shown read-only
        AdminXML.setIsAudit(RuntimeEnvironment.getApplication(), "2");
        EnterpriseAuthActivity waiting = Robolectric.buildActivity(EnterpriseAuthActivity.class).setup().get();
        waitFor("the certification", () -> text(waiting, R.id.tv_audit).contains("待审核"));
        assertEquals("绿野合作社", text(waiting, R.id.et_name));
        assertTrue(text(waiting, R.id.tv_area).startsWith("北京市"));

        // refused, then passed: the screen opens the console
        server.enterprises.audit((String) user.get("useraccid"), false, "执照不清晰");
        // Each audit is followed by a fresh screen, which reads the outcome when it loads. The
        // refusal shows the server's opinion after a fixed label.
        EnterpriseAuthActivity refused = Robolectric.buildActivity(EnterpriseAuthActivity.class).setup().get();
        waitFor("the refusal", () -> text(refused, R.id.tv_auditOpinion).equals("审核意见：执照不清晰"));
        server.enterprises.audit((String) user.get("useraccid"), true, "");
        EnterpriseAuthActivity passed = Robolectric.buildActivity(EnterpriseAuthActivity.class).setup().get();
        // After approval the screen leaves for the console at once instead of showing the form.
        waitFor("the console", () -> shadowOf(passed).peekNextStartedActivity() != null);
        assertEquals(ManagementDetailsV2Activity.class.getName(),
                shadowOf(passed).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depth-first search that returns the first view of type, the root itself included, or null
     * when none is found.
     */
    static View first(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void consoleShowsTheEnterpriseItsMenuAndLatestMessage() {
        Map<String, Object> user = enterprise();
        ManagementDetailsV2Activity console = console(user);
        // The name field is empty for an account made by enterprise().
        assertEquals("", text(console, R.id.tv_enterprise_name));
        // With no message on the server, the time field shows the no-data text.
        waitFor("the latest message", () -> text(console, R.id.tv_msg_time).equals("暂无数据"));
        // All six entries must be visible after the permissions load. There is no second wait
        // here; the test relies on console() having waited for layout_2.
        for (int id : new int[]{R.id.tv_2_1, R.id.tv_2_2, R.id.layout_3_1, R.id.layout_3_4, R.id.layout_4_1, R.id.layout_5_4}) {
            assertEquals(View.VISIBLE, console.findViewById(id).getVisibility());
        }
        // the farming entry opens standard production for the enterprise
        console.findViewById(R.id.layout_4_1).performClick();
        assertEquals(com.zalneno.bigdata.activity.old.StandardProductionActivity.class.getName(),
                shadowOf(console).getNextStartedActivity().getComponent().getClassName());
        // The click stores what the farming screens read: farm operation 1 in AdminXML, the
        // enterprise id, and the account id in UserXML, each compared with the server's record.
        assertEquals("1", AdminXML.getFarmOperation(console));
        assertEquals(user.get("enterpriseId"), AdminXML.getEnterpriseId(console));
        assertEquals(user.get("useraccid"), UserXML.getUserId(console));
    }
}
