/*
 * Shared base of the Robolectric tests. A server is started before each test class and stopped
 * after it, and each test resets the app's screen stack and ButterKnife's click guard. Helpers
 * create logged-in users, seed server data, and drive the main looper until background replies are
 * handled. All the waiting helpers rest on waitFor, which idles the main looper between polls, so
 * work posted from network threads runs on the test thread. The screen helpers click, read toasts,
 * find list rows and follow started screens.
 */
package com.zalneno.bigdata;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSON;
import com.zalneno.bigdata.entity.UserVO;
import com.zalneno.bigdata.toolkit.ActivityTaskManager;
import com.zalneno.bigdata.toolkit.EncryptUtil;
import com.zalneno.bigdata.xml.UserXML;

import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import server.AppServer;

/** The base of the app's tests: the replacement server runs on a loopback port and the app is pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Started once per test class and shared by all its tests.
     */
    protected static AppServer server;
    /**
     * Counts up for the whole run, so each created user gets a phone number no earlier one had.
     */
    private static final AtomicInteger phones = new AtomicInteger();

    /** The password of the users that {@link #loggedIn} makes. */
    protected static final String PASSWORD = "secret1";

    @BeforeClass
    public static void startServer() throws IOException {
        server = AppServer.start();
        System.setProperty("bigdata.server", server.address());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("bigdata.server");
    }

    /**
     * Each test starts as a new start of the app: no screen of an earlier test on the app's own stack of screens,
     * and ButterKnife's click guard open (it is static, and a message on the main looper opens it again after a
     * click: a test that ended before that message ran would leave every later click ignored).
     */
    @Before
    public void freshApp() throws ReflectiveOperationException {
        ActivityTaskManager.getInstance().closeAllActivity();
        // The field is private and static, so it is set by reflection with a null receiver.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Each test ends once the app's requests are answered and their replies handled, so none lands in the next test. */
    @After
    public void endOnceAnswered() {
        repliesHandled();
    }

    /**
     * A new user of the given type ("10" farmer, "14" expert, "50" enterprise), stored on the server and logged in
     * on the app as LoginActivity leaves it; returns the server's record of the user.
     */
    protected static Map<String, Object> loggedIn(String userType) {
        // The first call gives 13900000001 and the next gives 13900000002.
        String phone = String.valueOf(13900000000L + phones.incrementAndGet());
        // The server is given the SHA-1 of PASSWORD, not the plain text.
        Map<String, Object> user = server.accounts.addUser(phone, phone, EncryptUtil.SHA1(PASSWORD), userType);
        logIn(user);
        return user;
    }

    /** Logs this stored user in on the app, as LoginActivity leaves it (another person on the same phone). */
    protected static void logIn(Map<String, Object> user) {
        // Round-trips the server map through JSON, so map keys that match UserVO's properties fill
        // them and the rest are dropped.
        UserXML.setUserVO(RuntimeEnvironment.getApplication(), JSON.parseObject(JSON.toJSONString(user), UserVO.class));
        UserXML.setLoginStatus(RuntimeEnvironment.getApplication(), "1");
    }

    /** Stores a delivery address of the user (in Ganzhou, Jiangxi) on the server, as the address screens save one. */
    protected static void storeAddress(Map<String, Object> user) {
        Map<String, Object> address = new HashMap<>();
        address.put("id", "a" + user.get("id"));
        // The user map's key is useraccid in lower case, while the address uses userAccId.
        address.put("userAccId", user.get("useraccid"));
        address.put("userName", "张三");
        address.put("mobilePhone", "13911112222");
        address.put("address", "红旗路1号");
        address.put("province", Map.of("code", "360000", "provinceName", "江西省"));
        address.put("city", Map.of("code", "360700", "cityName", "赣州市"));
        address.put("county", Map.of("countyName", "章贡区"));
        server.collection("addresses").add(address);
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads), or fails after 30 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // The 30 s limit counts wall-clock time; fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Idling first lets callbacks already posted run before the check, so a condition they
            // satisfy returns without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // A short pause lets network threads progress; an interrupt is flagged again and
                // the wait goes on.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Waits until the server has answered this path that many times in all and the app's client has handed every
     * reply it got to the main thread, then runs what the replies posted there (for a reply that fills no view).
     */
    protected static void answered(String path, long times) {
        // Counts every request for exactly this path that the server has seen so far, so times is
        // a running total, not a count for this call.
        waitFor(path + " answered " + times + " times", () -> server.requests.stream().filter(path::equals).count() >= times);
        repliesHandled();
    }

    /** Waits until the app's client has no call running, then runs the replies it handed to the main thread. */
    protected static void repliesHandled() {
        waitFor("the app's requests to be answered",
                () -> com.lzy.okhttputils.OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // waitFor idles before its check, so anything posted between that idle and the moment the
        // count reached zero would still be queued; this idle runs it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast (ToastUtil's toasts carry their text in a view of their own), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // The custom view holds the text in view_toast_tv; a toast without that view falls back to
        // the text Robolectric recorded for it.
        TextView text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.view_toast_tv);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Clicks a view once the main looper is idle (ButterKnife's click listeners ignore a click until then). */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** The RecyclerView inside a list view (an EasyRecyclerView holds one), or null. */
    public static RecyclerView list(View view) {
        // Depth-first: the view itself is checked first, then each child in order, and the first
        // RecyclerView found wins.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView inner = list(((ViewGroup) view).getChildAt(i));
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** The row at this adapter position (headers counted), after a layout pass. */
    public static View row(RecyclerView recycler, int position) {
        // An exact 1080 x 4000 px pass lays out the rows that findViewHolderForAdapterPosition can
        // see. A position past that height has no holder, and the call then throws.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The web page a screen's WebView loaded, as the replacement server serves it (the address sent there as app requests are). */
    public static String page(android.webkit.WebView web) {
        String url = shadowOf(web).getLastLoadedUrl();
        // The loaded address goes through the client's rewriteUrl before fetching; a read failure
        // becomes an AssertionError naming the address.
        try (java.io.InputStream in = new java.net.URL(com.lzy.okhttputils.OkHttpUtils.rewriteUrl(url)).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(url, e);
        }
    }

    /** Waits for the screen to start another (permission requests skipped), checks which, and builds it. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        // A one-slot array carries the found intent out of the lambda, which can only capture
        // effectively final locals.
        Intent[] started = new Intent[1];
        waitFor(screen.getSimpleName() + " to open (last toast: " + toast() + ")", () -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            // getNextStartedActivity removes each intent it returns, so the component-less ones
            // skipped here are gone for good.
            while (intent != null && intent.getComponent() == null) {
                intent = shadowOf(from).getNextStartedActivity();
            }
            started[0] = intent;
            return intent != null;
        });
        // The class-name check fails with both names before the screen is built.
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        // setup runs create, start and resume with the started intent.
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }
}
