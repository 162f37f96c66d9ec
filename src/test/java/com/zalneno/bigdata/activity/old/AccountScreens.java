/*
 * Shared helpers for the account tests. Each screen is built with Robolectric and its controller
 * kept, so a screen that finishes itself can be taken through pause, stop and destroy when the
 * next one opens. next is the usual way forward: it waits for a screen to start another, checks
 * the class, builds the new screen from the same intent, and destroys the old one if it finished.
 * The controller map and the app's ActivityTaskManager stack are static, so both are emptied
 * before each test. The picker, area and one-field editor helpers work on the latest dialog or on
 * the screen started for a result. Failed waits add the last toast and the server's requests to
 * the message.
 */
package com.zalneno.bigdata.activity.old;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.toolkit.ActivityTaskManager;

import org.junit.Before;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What the account tests share: typing, clicking, following the screen a screen starts, reading its toast. */
abstract class AccountScreens extends AppTest {

    /** The app's own stack of open screens outlives a test: each test starts with none. */
    @Before
    public void noScreensOpen() {
        // Clears the map first, then the app's stack, so nothing from the last test is still
        // tracked or listed.
        controllers.clear();
        ActivityTaskManager.getInstance().closeAllActivity();
    }

    /**
     * Holds only screens built through open, so destroyIfFinished leaves all others alone.
     */
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Ends a screen that finished itself, as the system soon does (it leaves the app's stack of screens). */
    static void destroyIfFinished(Activity screen) {
        if (screen.isFinishing() && controllers.containsKey(screen)) {
            // remove both forgets the screen and returns its controller, so each screen is
            // destroyed at most once.
            controllers.remove(screen).pause().stop().destroy();
        }
    }

    /**
     * Casts to TextView so it serves any text field. Unlike click, it does not run the looper.
     */
    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Runs what the click posted to the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.actionbar_tv_title)).getText().toString();
    }

    /** Fills the registration form with this phone, the code the server sent it and the password pass123, and sends it. */
    static void register(RegisterActivity register, String phone) {
        type(register, R.id.register_et_mobile, phone);
        click(register, R.id.register_bt_auth_code);
        // The code is read from the server's record of what it sent to this phone.
        waitFor("the SMS code", () -> server.accounts.lastCode(phone) != null);
        type(register, R.id.register_et_auth_code, server.accounts.lastCode(phone));
        type(register, R.id.register_et_password, "pass123");
        type(register, R.id.register_et_affirm_password, "pass123");
        click(register, R.id.register_bt_register);
    }

    /** Waits for the app to show this toast (a reply of the server). */
    static void waitForToast(String text) {
        try {
            waitFor("the toast " + text, () -> text.equals(toast()));
        } catch (AssertionError e) {
            // The rethrown error adds the last toast and the server's requests to the message. The
            // first error is not attached as its cause.
            throw new AssertionError(e.getMessage() + " (last toast: " + toast() + ", requests: " + server.requests + ")");
        }
    }

    /** Sets the columns of the picker now shown (option or date picker) to these rows and confirms. */
    static void pick(int... rows) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> columns = new ArrayList<>();
        // findViewsWithText matches views whose text contains the label, ignoring case. The first
        // match is taken as confirm, and the list is then reused for the pickers.
        root.findViewsWithText(columns, "确定", View.FIND_VIEWS_WITH_TEXT);
        View confirm = columns.get(0);
        columns.clear();
        collect(root, columns, NumberPicker.class);
        // rows[i] goes to the i-th picker in depth-first order. Fewer rows leave later columns as
        // they are; more rows than pickers throw.
        for (int i = 0; i < rows.length; i++) {
            ((NumberPicker) columns.get(i)).setValue(rows[i]);
        }
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a picker (option or date) is shown now. */
    static boolean pickerShown() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> columns = new ArrayList<>();
        // A dialog that is closed or was never shown counts as no picker, and so does a shown
        // dialog without a NumberPicker.
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), columns, NumberPicker.class);
        }
        return !columns.isEmpty();
    }

    /**
     * Depth-first; adds every view of type, the root included, and still searches inside a match.
     */
    private static void collect(View view, List<View> found, Class<? extends View> type) {
        if (type.isInstance(view)) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), found, type);
        }
    }

    /** Picks the first place of each level (province, city, county, street) in the area dialog now shown. */
    static void pickArea() {
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> lists = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), lists, ListView.class);
        // Each click on row 0 moves the same list down one level. The loop stops early if the
        // dialog closes first, so areas with fewer levels also work.
        for (int level = 0; level < 4 && dialog.isShowing(); level++) {
            ((ListView) lists.get(0)).performItemClick(null, 0, 0);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row that opens the one-field editor, types the value there and brings it back. */
    static void edit(Activity screen, int row, String value) {
        click(screen, row);
        // Peeked, not taken, so next() below still finds the start. This intent is what
        // receiveResult matches the result against.
        Intent forEdit = shadowOf(screen).peekNextStartedActivityForResult().intent;
        EditExpertInfoActivity edit = next(screen, EditExpertInfoActivity.class);
        type(edit, R.id.edit_expert_info_edt, value);
        // rightOnClick sets the editor's result, which is then handed to the screen as if the
        // editor had returned.
        edit.rightOnClick();
        shadowOf(screen).receiveResult(forEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    /** Waits for the screen to start another, checks which, and opens it with the intent it was given. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        try {
            waitFor(screen.getSimpleName() + " to open", () -> shadowOf(from).peekNextStartedActivity() != null);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " (last toast: " + toast() + ", requests: " + server.requests + ")");
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The old screen is destroyed once it has started the next, but only if it finished
        // itself.
        destroyIfFinished(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }
}
