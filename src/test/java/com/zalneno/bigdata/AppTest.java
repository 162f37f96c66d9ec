package com.zalneno.bigdata;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alibaba.fastjson.JSON;
import com.zalneno.bigdata.entity.UserVO;
import com.zalneno.bigdata.toolkit.ActivityTaskManager;
import com.zalneno.bigdata.toolkit.EncryptUtil;
import com.zalneno.bigdata.xml.UserXML;

import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import server.AppServer;

/** The base of the app's tests: the replacement server runs on a loopback port and the app is pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static AppServer server;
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
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * A new user of the given type ("10" farmer, "14" expert, "50" enterprise), stored on the server and logged in
     * on the app as LoginActivity leaves it; returns the server's record of the user.
     */
    protected static Map<String, Object> loggedIn(String userType) {
        String phone = String.valueOf(13900000000L + phones.incrementAndGet());
        Map<String, Object> user = server.accounts.addUser(phone, phone, EncryptUtil.SHA1(PASSWORD), userType);
        UserVO vo = JSON.parseObject(JSON.toJSONString(user), UserVO.class);
        UserXML.setUserVO(RuntimeEnvironment.getApplication(), vo);
        UserXML.setLoginStatus(RuntimeEnvironment.getApplication(), "1");
        return user;
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads), or fails after 10 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
