// Stand-in for the com.lzy.okhttputils library (not served by any registry here): the entry point the app calls
// (init, global timeouts, debug logging, post), doing the work over okhttp3. When the system property
// "bigdata.server" (host:port) is set, every request to a host other than localhost / 127.0.0.1 goes to
// http://<bigdata.server> with the same path and query (see rewriteUrl), so the app talks to the local
// replacement of its back end.
package com.lzy.okhttputils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okhttputils.request.PostRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {

    /** System property naming host:port of the server that stands in for the app's back end. */
    public static final String SERVER_PROPERTY = "bigdata.server";

    public static final long DEFAULT_MILLISECONDS = 60000;

    private static volatile OkHttpUtils instance;
    private static Application context;

    private final Handler delivery = new Handler(Looper.getMainLooper());
    private long connectTimeout = DEFAULT_MILLISECONDS;
    private long readTimeout = DEFAULT_MILLISECONDS;
    private long writeTimeout = DEFAULT_MILLISECONDS;
    private String debugTag;
    private OkHttpClient okHttpClient;

    private OkHttpUtils() {
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    public static void init(Application app) {
        context = app;
    }

    /** The Application given to init, or null before init. */
    public static Context getContext() {
        return context;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /**
     * Gives the URL a request is really sent to: with the system property bigdata.server set, any
     * http(s) URL whose host is not localhost / 127.0.0.1 is pointed at http://&lt;bigdata.server&gt; with
     * the same path and query; otherwise (or for a URL okhttp can't parse) the URL is returned as given.
     */
    public static String rewriteUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (url == null || server == null || server.trim().isEmpty()) {
            return url;
        }
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null || "localhost".equals(parsed.host()) || "127.0.0.1".equals(parsed.host())) {
            return url;
        }
        String query = parsed.encodedQuery();
        return "http://" + server.trim() + parsed.encodedPath() + (query == null ? "" : "?" + query);
    }

    public synchronized OkHttpUtils setConnectTimeout(long millis) {
        connectTimeout = millis;
        okHttpClient = null;
        return this;
    }

    public synchronized OkHttpUtils setReadTimeOut(long millis) {
        readTimeout = millis;
        okHttpClient = null;
        return this;
    }

    public synchronized OkHttpUtils setWriteTimeOut(long millis) {
        writeTimeout = millis;
        okHttpClient = null;
        return this;
    }

    /** Logs each request line and its reply status under the given tag. */
    public synchronized OkHttpUtils debug(String tag) {
        debugTag = tag;
        okHttpClient = null;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
            final String tag = debugTag;
            if (tag != null) {
                builder.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Log.d(tag, "--> " + request.method() + " " + request.url());
                        long start = System.nanoTime();
                        Response response = chain.proceed(request);
                        Log.d(tag, "<-- " + response.code() + " " + request.url() + " ("
                                + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) + "ms)");
                        return response;
                    }
                });
            }
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    /** Handler of the main thread, on which the callbacks are delivered. */
    public Handler getDelivery() {
        return delivery;
    }
}
