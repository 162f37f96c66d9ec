// Stand-in for the wendu.dsbridge library (not served by any registry here): a WebView with a plain
// two-way bridge.
//   Page -> app: the page calls _dsbridge.call("namespace.method", JSON.stringify(arg)); the
//   @JavascriptInterface method of that name on the object registered under the namespace (no
//   "namespace." part for the object registered with a null or empty namespace) runs on the main
//   thread with the decoded argument, and its String result (null for void) is returned.
//   App -> page: callHandler(name, args) runs window._dsf[name] or else window[name] with the args.
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class DWebView extends WebView {

    private static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    private void init() {
        super.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /** Registers the object's @JavascriptInterface methods for the page under the namespace. */
    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    /** The object registered under the namespace (null or "" for the one without), or null. */
    public Object getJavascriptObject(String namespace) {
        return javaScriptNamespaceInterfaces.get(namespace == null ? "" : namespace);
    }

    /** Calls the page's handler with the arguments, which go to it as JSON values. */
    public void callHandler(String method, Object[] args) {
        final String script = "(function(){var m=" + JSON.toJSONString(method)
                + ";var a=" + JSON.toJSONString(args == null ? new Object[0] : args)
                + ";var f=(window._dsf&&window._dsf[m])||window[m];"
                + "if(typeof f==='function'){return f.apply(window,a);}})()";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The result the page's handler returns is dropped here, because the script runs with
            // a null callback. The real DWebView also has callHandler overloads that take an
            // OnReturnValue handler to receive that result.
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, null);
                }
            });
        }
    }

    /** Runs a registered method, as the page does through the bridge; its String result or null. */
    private String invokeJavaMethod(String fullName, String argJson) throws Exception {
        String namespace = "";
        String name = fullName == null ? "" : fullName;
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            namespace = name.substring(0, dot);
            name = name.substring(dot + 1);
        }
        Object target = javaScriptNamespaceInterfaces.get(namespace);
        if (target == null) {
            throw new NoSuchMethodException("no object for namespace \"" + namespace + "\"");
        }
        Method method = findMethod(target.getClass(), name);
        if (method == null) {
            throw new NoSuchMethodException(fullName);
        }
        Object arg = decode(argJson);
        method.setAccessible(true);
        Object result;
        try {
            result = method.getParameterTypes().length == 0 ? method.invoke(target) : method.invoke(target, arg);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Exception) {
                throw (Exception) cause;
            }
            throw e;
        }
        return result == null ? null : String.valueOf(result);
    }

    private static Method findMethod(Class<?> type, String name) {
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name) && m.isAnnotationPresent(JavascriptInterface.class)
                    && m.getParameterTypes().length <= 1) {
                return m;
            }
        }
        return null;
    }

    private static Object decode(String argJson) {
        if (argJson == null) {
            return null;
        }
        try {
            return JSON.parse(argJson);
        } catch (RuntimeException e) {
            return argJson;
        }
    }

    /** The object the page sees as _dsbridge (public, as the WebView calls it by reflection). */
    public final class Bridge {
        private Bridge() {
        }

        @JavascriptInterface
        public String call(final String method, final String argJson) {
            try {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    return invokeJavaMethod(method, argJson);
                }
                FutureTask<String> task = new FutureTask<>(new Callable<String>() {
                    @Override
                    public String call() throws Exception {
                        return invokeJavaMethod(method, argJson);
                    }
                });
                mainHandler.post(task);
                return task.get();
            } catch (Exception e) {
                Log.e("DWebView", "bridge call " + method + " failed", e);
                return null;
            }
        }
    }
}
