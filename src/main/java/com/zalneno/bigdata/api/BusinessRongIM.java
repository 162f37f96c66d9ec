/*
 * Posts chat requests: fetching a chat token, recording text, image or voice messages and listing
 * the current user's conversations. Each method fills HttpParams and passes them to
 * OkHttpUtil.post with a Handler and an MSG pair. Every method except getUserRCToken reads the
 * sender from UserXML.getUserId; getUserRCToken takes the user id and name from its caller
 * instead.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

public class BusinessRongIM {

    /**
     * 获取聊天会话的token
     * @param activity
     * @param userId
     * @param username
     * @param handler
     */
    public static void getUserRCToken(Activity activity, String userId, String username, Handler handler){
        HttpParams params = new HttpParams();
        params.put("userId",userId);
        params.put("username",username);
        // tokenStatus is always sent as "1"; this method gives the caller no way to choose another
        // value.
        params.put("tokenStatus","1");
        OkHttpUtil.post(activity, "https://api.service.example/fsp/im/getUserRCToken", "", params, handler, MSG.MSG_GET_USER_RC_TOKEN_SUCCESS, MSG.MSG_GET_USER_RC_TOKEN_FIELD);
    }

    /**
     * 发送消息
     * @param activity
     * @param toUser
     * @param content
     * @param handler
     */
    public static void addMessageInfo(Activity activity, String toUser, String content, Handler handler){
        HttpParams params = new HttpParams();
        params.put("sendUser",UserXML.getUserId(activity));
        params.put("toUser", toUser);
        params.put("content",content);
        // The three add*MessageInfo methods differ only in this msgType value ("1", "2" or "3").
        // They share the endpoint and MSG pair, so a Handler receiving those codes cannot tell
        // which kind of message the reply was for.
        params.put("msgType","1");
        OkHttpUtil.post(activity, "https://api.service.example/agsrv/im/addMessageInfo", "", params, handler, MSG.MSG_ADD_MESSAGE_INFO_SUCCESS, MSG.MSG_ADD_MESSAGE_INFO_FIELD);
    }

    /**
     * 发送图片消息
     * @param activity
     * @param toUser
     * @param content
     * @param handler
     */
    public static void addImageMessageInfo(Activity activity, String toUser, String content, Handler handler){
        HttpParams params = new HttpParams();
        params.put("sendUser",UserXML.getUserId(activity));
        params.put("toUser", toUser);
        params.put("content",content);
        params.put("msgType","2");
        OkHttpUtil.post(activity, "https://api.service.example/agsrv/im/addMessageInfo", "", params, handler, MSG.MSG_ADD_MESSAGE_INFO_SUCCESS, MSG.MSG_ADD_MESSAGE_INFO_FIELD);
    }

    /**
     * 发送声音消息
     * @param activity
     * @param toUser
     * @param content
     * @param handler
     */
    public static void addVoiceMessageInfo(Activity activity, String toUser, String content, Handler handler){
        HttpParams params = new HttpParams();
        params.put("sendUser",UserXML.getUserId(activity));
        params.put("toUser", toUser);
        params.put("content",content);
        params.put("msgType","3");
        OkHttpUtil.post(activity, "https://api.service.example/agsrv/im/addMessageInfo", "", params, handler, MSG.MSG_ADD_MESSAGE_INFO_SUCCESS, MSG.MSG_ADD_MESSAGE_INFO_FIELD);
    }

    /**
     * 获取聊天的列表
     * @param activity
     * @param handler
     */
    public static void getConversationList(Activity activity, Handler handler){
        HttpParams params = new HttpParams();
        // The current account id goes under sendUser, the same key the message methods use for the
        // sender.
        params.put("sendUser", UserXML.getUserId(activity));
        OkHttpUtil.post(activity, "https://api.service.example/agsrv/im/getConversationList", "", params, handler, MSG.MSG_GET_CONVERSATION_LIST_SUCCESS, MSG.MSG_GET_CONVERSATION_LIST_FIELD);
    }
}
