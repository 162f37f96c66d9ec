// Stand-in for the MobSDK tools (com.mob, not served by any registry here): hands a message to a
// Handler.Callback on the main thread, through an android.os.Handler on the main looper.
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UIHandler {

    public static boolean sendMessage(Message msg, Handler.Callback callback) {
        Handler handler = new Handler(Looper.getMainLooper(), callback);
        Message copy = Message.obtain(handler, msg.what, msg.arg1, msg.arg2, msg.obj);
        copy.setData(msg.getData());
        return handler.sendMessage(copy);
    }
}
