/*
 * Base for web-screen tests. open builds a screen, checks that it loaded the expected asset page,
 * and scans that page and its own scripts for bridge calls and server posts. Each call is checked
 * against the screen's JavaScript objects and each post against the running server. The other
 * helpers then act for the page: js invokes a bridge method through _dsbridge, send and body post
 * forms as a page would, and lastJs and started read what the screen did in reply.
 */
package com.zalneno.bigdata.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.zalneno.bigdata.AppTest;
import com.zalneno.bigdata.R;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import wendu.dsbridge.DWebView;

/** Web screens: each opens its page; the test then does what the page does (bridge calls, its server requests). */
public abstract class WebTest extends AppTest {

    /** The app keeps its open screens in a static list: a test leaves none behind for the next. */
    @org.junit.After
    public void closeScreens() {
        // JUnit 4 runs a subclass's @After before the superclass's, so screens close before
        // AppTest waits for pending replies.
        com.zalneno.bigdata.toolkit.ActivityTaskManager.getInstance().closeAllActivity();
    }

    /**
     * Matches call('name') into group 1 and base('name') into group 2; base('login') gives login
     * in group 2.
     */
    private static final Pattern CALLS = Pattern.compile("call\\('(\\w+)'|base\\('(\\w+)'");
    /**
     * Matches only literal paths that start with / and contain word characters and slashes,
     * followed by a comma: post("/user/info", gives /user/info.
     */
    private static final Pattern POSTS = Pattern.compile("post\\([\"'](/[\\w/]+)[\"'],");
    /** A script of the page's own (app.js, shared by every page, is not one). */
    private static final Pattern SCRIPTS = Pattern.compile("<script src=\"(?!app\\.js)([\\w-]+\\.js)\"");

    /**
     * Opens the screen with its caller's intent and checks the page it loads: the page exists, every bridge
     * method it (or a script of its own) names is one its screen (or the common "base" object) has, and the
     * server answers every path it posts to.
     */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent, String page) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        DWebView web = activity.findViewById(R.id.dwebView);
        // The screen must have loaded exactly this asset; anything else fails before the page is
        // read.
        assertEquals("file:///android_asset/html/" + page + ".html", shadowOf(web).getLastLoadedUrl());
        String html;
        try {
            // Read from the source tree relative to the working directory, not from the packaged
            // assets.
            html = new String(Files.readAllBytes(Paths.get("src/main/assets/html", page + ".html")), StandardCharsets.UTF_8);
            Matcher scripts = SCRIPTS.matcher(html);
            while (scripts.find()) {
                // The matcher scans the original page text, so only scripts the page names are
                // added; a script named inside an added script is not followed.
                html += new String(Files.readAllBytes(Paths.get("src/main/assets/html", scripts.group(1))), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError("no page " + page, e);
        }
        Matcher calls = CALLS.matcher(html);
        while (calls.find()) {
            // A call(...) name is looked up on the object with no namespace, and a base(...) name
            // on the one named base.
            Object target = web.getJavascriptObject(calls.group(1) != null ? null : "base");
            String name = calls.group(1) != null ? calls.group(1) : calls.group(2);
            assertTrue(page + " calls " + name, hasBridge(target, name));
        }
        Matcher posts = POSTS.matcher(html);
        while (posts.find()) {
            // Each path is posted with no fields, so only an unknown path fails; any other error
            // code passes.
            assertNotEquals(page + " posts " + posts.group(1), "404", send(posts.group(1), Map.of()).getJSONObject("header").getString("retCode"));
        }
        return activity;
    }

    protected static <T extends Activity> T open(Class<T> screen, String page) {
        return open(screen, new Intent(), page);
    }

    private static boolean hasBridge(Object target, String name) {
        for (Method m : target.getClass().getMethods()) {
            // getMethods includes inherited public methods, and a method counts only with
            // @JavascriptInterface, the mark a page needs to reach it.
            if (m.getName().equals(name) && m.isAnnotationPresent(JavascriptInterface.class)) {
                return true;
            }
        }
        return false;
    }

    /** Calls the screen's bridge method as its page does (_dsbridge.call with a JSON argument); its answer. */
    protected static String js(Activity activity, String method, Object arg) {
        DWebView web = activity.findViewById(R.id.dwebView);
        // Invokes call(method, json) on the object DWebView registered as _dsbridge, with the
        // argument serialised by fastjson; its String return is the answer.
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        try {
            return (String) bridge.getClass().getMethod("call", String.class, String.class)
                    .invoke(bridge, method, JSON.toJSONString(arg));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The script the screen last ran on its page (callJsMethod). */
    protected static String lastJs(Activity activity) {
        DWebView web = activity.findViewById(R.id.dwebView);
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    /** The text of the last toast (the app's toasts carry their own view), or null. */
        /** The next screen the activity started, checked to be the given one. */
    protected static Intent started(Activity activity, Class<?> screen) {
        // Takes the intent off Robolectric's queue, so a second call sees the next one. Unlike
        // next, it doesn't wait or skip intents without a component.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A request as a page sends it to the server (form fields); the reply's envelope. */
    protected static com.alibaba.fastjson.JSONObject send(String path, Map<String, String> fields) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + server.address() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // Keys go in as they are and values URL-encoded: {phone=139 1} gives
            // format=json&phone=139+1.
            StringBuilder form = new StringBuilder("format=json");
            for (Map.Entry<String, String> f : fields.entrySet()) {
                form.append('&').append(f.getKey()).append('=').append(java.net.URLEncoder.encode(f.getValue(), "UTF-8"));
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            // A status of 400 or more makes getInputStream throw, which ends as an AssertionError
            // rather than a reply.
            try (InputStream in = c.getInputStream()) {
                return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The body of a page request that the server must accept. */
    protected static com.alibaba.fastjson.JSONObject body(String path, String... pairs) {
        Map<String, String> fields = new java.util.LinkedHashMap<>();
        // Arguments alternate key and value, and an odd count runs past the end of the array. The
        // LinkedHashMap keeps their order, so body("/x", "a", "1", "b", "2") sends
        // format=json&a=1&b=2.
        for (int i = 0; i < pairs.length; i += 2) {
            fields.put(pairs[i], pairs[i + 1]);
        }
        com.alibaba.fastjson.JSONObject reply = send(path, fields);
        // Any code other than 000000 fails with the whole reply in the message.
        assertEquals(path + ": " + reply, "000000", reply.getJSONObject("header").getString("retCode"));
        return reply.getJSONObject("body");
    }
}
