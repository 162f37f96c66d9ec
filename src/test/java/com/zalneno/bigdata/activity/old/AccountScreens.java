package com.zalneno.bigdata.activity.old;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.toolkit.ActivityTaskManager;

import org.junit.Before;

import java.util.HashMap;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** What the area A tests share: typing, clicking, following the screen a screen starts, reading its toast. */
abstract class AccountScreens extends AppTest {

    /** The app's own stack of open screens outlives a test: each test starts with none. */
    @Before
    public void noScreensOpen() {
        controllers.clear();
        ActivityTaskManager.getInstance().closeAllActivity();
    }

    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Ends a screen that finished itself, as the system soon does (it leaves the app's stack of screens). */
    static void destroyIfFinished(Activity screen) {
        if (screen.isFinishing() && controllers.containsKey(screen)) {
            controllers.remove(screen).pause().stop().destroy();
        }
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.actionbar_tv_title)).getText().toString();
    }

    /** The text of the app's last toast (ToastUtil shows it in a view of its own). */
        /** Waits for the app to show this toast (a reply of the server). */
    static void waitForToast(String text) {
        try {
            waitFor("the toast " + text, () -> text.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " (last toast: " + toast() + ", requests: " + server.requests + ")");
        }
    }

    /** Waits for the screen to start another, checks which, and opens it with the intent it was given. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        try {
            waitFor(screen.getSimpleName() + " to open", () -> shadowOf(from).peekNextStartedActivity() != null);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " (last toast: " + toast() + ", requests: " + server.requests + ")");
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        destroyIfFinished(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }
}
