/*
 * Thin wrappers over the RongIM client: one connects with a token, logging each callback result,
 * the other opens a private chat.
 */
package com.zalneno.bigdata.toolkit;

import android.app.Activity;

import com.apkfuns.logutils.LogUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.SystemUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class IM {

    public static void reconnect(Activity activity,String token){
        // Connects only when the current process name equals the app's package name, i.e. in the
        // main process; other processes do nothing.
        if (activity.getApplicationInfo().packageName.equals(SystemUtils.getCurProcessName(activity.getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    LogUtils.e("--onTokenIncorrect--");
                }
                @Override
                public void onSuccess(String userid) {
                    LogUtils.e("--onSuccess--" + userid);
                }
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    LogUtils.e("--onError--" + errorCode);
                }
            });
        }
    }

    public static void startConversation(Activity activity,String targetId ,String title){
        // Does nothing when RongIM.getInstance() returns null; otherwise opens a PRIVATE
        // conversation with targetId, titled title.
        if (RongIM.getInstance() != null)
            RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, targetId, title);
    }
}
