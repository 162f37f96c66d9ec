/*
 * Keeps the Context given at construction; that field is its only state.
 */
package com.zalneno.bigdata.interfaces;

import android.content.Context;

/**
 * JS 注入对象, added to a WebView under the name "android".
 */
public class JavaScriptinterface {

    private Context context;

    public JavaScriptinterface(Context context) {
        this.context = context;
    }
}
