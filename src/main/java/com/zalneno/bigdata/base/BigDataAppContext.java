/*
 * Bridges the RongIM chat SDK to the app. One shared instance, created by init, registers itself
 * for receive, send, conversation, conversation-list and connection-status callbacks. Messages
 * that were sent successfully flow from onSent through saveMessageInfo to
 * BusinessRongIM.addMessageInfo, whose outcome comes back to mHandler and is only logged. Received
 * messages and connection changes are logged, and being kicked offline by another client leads to
 * a logout. init must run before getInstance, which otherwise returns null. getImageMessage
 * separately turns a bundled asset into an image message, with source and thumbnail files written
 * to the cache directory.
 */
package com.zalneno.bigdata.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.zalneno.bigdata.alipay.Base64;
import com.zalneno.bigdata.api.BusinessRongIM;
import com.zalneno.bigdata.constant.MSG;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * For the boolean UI callbacks, returning false hands the event back to the SDK's default
 * handling, as the onUserPortraitClick doc states; among all boolean callbacks here, only
 * onUserPortraitClick ever returns true.
 */
public class BigDataAppContext implements RongIM.ConversationListBehaviorListener, RongIMClient.OnReceiveMessageListener, RongIM.UserInfoProvider, RongIMClient.ConnectionStatusListener, RongIM.OnSendMessageListener, RongIM.ConversationBehaviorListener {

    /**
     * Set once by init and shared by the whole process; getInstance returns null until init has
     * run.
     */
    private static BigDataAppContext mBigDataInstance;
    private Context mContext;

    public BigDataAppContext(Context context) {
        mContext = context;
        initListener();
    }

    /**
     * Double-checked locking makes concurrent first calls create just one instance; later calls
     * ignore their context argument, so the first context passed is the one kept.
     */
    public static void init(Context context) {
        if (mBigDataInstance == null) {
            synchronized (BigDataAppContext.class) {
                if (mBigDataInstance == null) {
                    mBigDataInstance = new BigDataAppContext(context);
                }
            }
        }
    }

    public static BigDataAppContext getInstance() {
        return mBigDataInstance;
    }

    public Context getContext() {
        return mContext;
    }


    /**
     * Runs from the constructor, so creating the instance is what registers every callback; the
     * send listener and the two icon flags go through RongIM.getInstance(), the other listeners
     * through static setters.
     */
    private void initListener() {
        RongIM.setOnReceiveMessageListener(this);// 设置接收消息的监听器。
        RongIM.getInstance().setSendMessageListener(this);//设置发送消息的监听器。
        RongIM.setConversationBehaviorListener(this);//设置会话界面操作的监听器。
        RongIM.setConversationListBehaviorListener(this);
        RongIM.setConnectionStatusListener(this);
        RongIM.getInstance().enableNewComingMessageIcon(true);//显示新消息提醒
        RongIM.getInstance().enableUnreadMessageIcon(true);//显示未读消息数目
    }

    /*头像*/
    @Override
    public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId) {
        return false;
    }

    @Override
    public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId) {
        return false;
    }

    @Override
    public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
        return false;
    }

    @Override
    public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
        uiConversation.getMessageContent();
        return false;
    }

    @Override
    public io.rong.imlib.model.Message onSend(io.rong.imlib.model.Message message) {
        // Logs the outgoing message and returns the same object, so the SDK sends exactly what it
        // was given.
        LogUtils.e(message);
        return message;
    }

    @Override
    public boolean onSent(io.rong.imlib.model.Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        // A message is recorded only when the error code is null; each known content type is
        // reduced to one string for the record, and the method returns false in every case.
        if (sentMessageErrorCode == null) {
            MessageContent messageContent = message.getContent();
            if (messageContent instanceof TextMessage) {//文本消息
                TextMessage textMessage = (TextMessage) messageContent;
                saveMessageInfo(message.getTargetId(), textMessage.getContent());
            } else if (messageContent instanceof ImageMessage) {//图片消息
                // Image messages record the thumbnail URI as text; String.valueOf turns a missing
                // URI into the text "null" instead of throwing.
                ImageMessage imageMessage = (ImageMessage) messageContent;
                saveMessageInfo(message.getTargetId(), String.valueOf(imageMessage.getThumUri()));
            } else if (messageContent instanceof VoiceMessage) {//语音消息
                VoiceMessage voiceMessage = (VoiceMessage) messageContent;
                saveMessageInfo(message.getTargetId(), String.valueOf(voiceMessage.getUri()));
            } else if (messageContent instanceof RichContentMessage) {//超文本消息
                RichContentMessage richContentMessage = (RichContentMessage) messageContent;
                saveMessageInfo(message.getTargetId(), richContentMessage.getContent());
            } else {
                // Any other content type falls back to its toString form, so unknown message types
                // still get a record.
                LogUtils.e("onSent-其他消息，自己来判断处理");
                saveMessageInfo(message.getTargetId(), messageContent.toString());
            }
        }

        return false;
    }

    /**
     * 记录消息记录
     *
     * @param toUserId   会话目标ID
     * @param msgContent 消息内容
     */
    private void saveMessageInfo(String toUserId, String msgContent) {
        // The cast requires that the context given to init is an Activity, otherwise it throws
        // ClassCastException; mHandler is passed along to receive the add-message outcome.
        BusinessRongIM.addMessageInfo((Activity) getContext(), toUserId, msgContent, mHandler);
    }

    /**
     * Built during construction with the no-argument Handler constructor, so it binds to the
     * Looper of the thread that calls init; that thread must have a Looper or construction fails.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The success and failure codes both just log msg.obj; any other code is ignored.
            switch (msg.what) {
                case MSG.MSG_ADD_MESSAGE_INFO_SUCCESS:
                    LogUtils.e(msg.obj);
                    break;
                case MSG.MSG_ADD_MESSAGE_INFO_FIELD:
                    LogUtils.e(msg.obj);
                    break;
            }
        }
    };

    @Override
    public boolean onReceived(io.rong.imlib.model.Message message, int i) {
        // Logs the message direction and, for text messages only, the text; nothing is stored for
        // received messages.
        MessageContent messageContent = message.getContent();
        LogUtils.e(message.getMessageDirection());
        if (messageContent instanceof TextMessage) {//文本消息
            TextMessage textMessage = (TextMessage) messageContent;
            LogUtils.e(textMessage.getContent());
        }

        return false;
    }

    /**
     * 获取用户信息。
     *
     * @param userId 用户Id。
     * @return 用户信息。
     */
    @Override
    public UserInfo getUserInfo(String userId) {
        // No user info is provided: every id yields null.
        return null;
    }

    /**
     * 当点击用户头像后执行。
     *
     * @param conversationType 会话类型。
     * @param userInfo         被点击的用户的信息。
     * @param context          上下文。
     * @return 如果用户自己处理了点击后的逻辑，则返回 true，否则返回 false, false 走融云默认处理方式。
     */
    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        // Customer, public and app public service conversations return false so the SDK handles
        // the click; every other type returns true whether or not userInfo is complete, e.g. a
        // private chat with a null userInfo skips the log and reaches the final return true.
        if (conversationType != Conversation.ConversationType.CUSTOMER_SERVICE && conversationType != Conversation.ConversationType.PUBLIC_SERVICE && conversationType != Conversation.ConversationType.APP_PUBLIC_SERVICE) {
            if (userInfo != null && userInfo.getName() != null && userInfo.getPortraitUri() != null) {
                LogUtils.e("你点了会话头像");
                return true;
            }
        } else {
            return false;
        }


        return true;
    }

    /**
     * 长按用户头像后执行。
     *
     * @param conversationType 会话类型。
     * @param userInfo         被点击的用户的信息。
     * @param context          上下文。
     * @return 如果用户自己处理了点击后的逻辑，则返回 true，否则返回 false, false 走融云默认处理方式。
     */
    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, io.rong.imlib.model.Message message) {
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, io.rong.imlib.model.Message message) {
        return false;
    }

    @Override
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        LogUtils.d("ConnectionStatus onChanged = " + connectionStatus.getMessage());
        // Only KICKED_OFFLINE_BY_OTHER_CLIENT triggers a logout; every other status, disconnects
        // included, is only logged.
        if (connectionStatus.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {
            quit(true);
        }
    }

    /**
     * rong连接回调
     */
    public RongIMClient.ConnectCallback getConnectCallback() {
        // A new callback object is built on each call; all three outcomes only log, so a wrong
        // token or connection error is not retried here.
        RongIMClient.ConnectCallback connectCallback = new RongIMClient.ConnectCallback() {
            /**
             * Token 错误。
             */
            @Override
            public void onTokenIncorrect() {
                LogUtils.e("ConnectCallback connect onTokenIncorrect");
            }

            /**
             * 连接融云成功
             *
             * @param userId
             *         当前 token 对应的用户 id
             */
            @Override
            public void onSuccess(String userId) {
                LogUtils.e("ConnectCallback connect onSuccess");
            }

            /**
             * 连接融云失败
             *
             * @param errorCode
             *         错误码
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtils.e("ConnectCallback connect onError-ErrorCode=" + errorCode);
            }
        };

        return connectCallback;
    }

    /**
     * 调用同步融云IM退出登录
     */

    private void quit(boolean isKicked) {
        // isKicked is only logged; both cases end in the same logout.
        LogUtils.e("quit isKicked " + isKicked);
        RongIM.getInstance().logout();
    }


    /**
     * Decodes the asset logo2.jpg, writes it at JPEG quality 100 to source.jpg in the cache
     * directory, encodes it at quality 90 into a Base64 string, and writes a scaled copy at
     * quality 60 to thumb.jpg.
     */
    private ImageMessage getImageMessage() {
        File imageFileSource = new File(mContext.getCacheDir(), "source.jpg");
        File imageFileThumb  = new File(mContext.getCacheDir(), "thumb.jpg");
        String imgStr        = null;
        try {
            InputStream is        = mContext.getAssets().open("logo2.jpg");
            Bitmap      bmpSource = BitmapFactory.decodeStream(is);

            // createNewFile just returns false when the file already exists, and the stream then
            // overwrites it, so repeated calls reuse the same two cache files.
            imageFileSource.createNewFile();
            FileOutputStream fosSource = new FileOutputStream(imageFileSource);
            bmpSource.compress(Bitmap.CompressFormat.JPEG, 100, fosSource);

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bmpSource.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            byte[] imageByte = outputStream.toByteArray();
            imgStr = Base64.encode(imageByte);

            LogUtils.e(imgStr);

            Matrix m = new Matrix();
            // ScaleToFit.CENTER scales uniformly so the whole bitmap fits in 160 by 160: an 800 by
            // 400 source gets factor min(160/800, 160/400) = 0.2 and becomes a 160 by 80
            // thumbnail.
            m.setRectToRect(new RectF(0, 0, bmpSource.getWidth(), bmpSource.getHeight()), new RectF(0, 0, 160, 160), Matrix.ScaleToFit.CENTER);
            Bitmap bmpThumb = Bitmap.createBitmap(bmpSource, 0, 0, bmpSource.getWidth(), bmpSource.getHeight(), m, true);
            imageFileThumb.createNewFile();
            FileOutputStream fosThumb = new FileOutputStream(imageFileThumb);
            bmpThumb.compress(Bitmap.CompressFormat.JPEG, 60, fosThumb);
        } catch (IOException e) {
            // After an IOException the message is still built below, with imgStr left null and
            // either file possibly missing or only partly written.
            e.printStackTrace();
        }

        ImageMessage imgMsg = ImageMessage.obtain(Uri.fromFile(imageFileThumb), Uri.fromFile(imageFileSource));
        imgMsg.setBase64(imgStr);
        imgMsg.encode();
        return imgMsg;
    }
}
