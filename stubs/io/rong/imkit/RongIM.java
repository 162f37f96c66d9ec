// Stand-in for the RongCloud IM kit (io.rong, not served by any registry here). Nothing goes
// over the network: init records the context; connect answers on the main thread with the user
// id read from the token (the token's text before its first ':', or the whole token); sending a
// message stamps it as sent by that user, records it in memory (getSentMessages) and reports
// success; startConversation / startPrivateChat open the app's conversation screen with the same
// kind of intent the real kit sends (action VIEW, data
// rong://<package>/conversation/<type>?targetId=..&title=..). The listeners the app sets are kept
// and are fired by the test hooks at the end of this class (a received message, a change of the
// connection state, a tap on a conversation list row).
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessageTag;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIM {

    public enum SentMessageErrorCode {
        UNKNOWN(-1),
        REJECTED_BY_BLACKLIST(405),
        NOT_IN_DISCUSSION(21406),
        NOT_IN_GROUP(22406),
        NOT_IN_CHATROOM(23406);

        private final int code;

        SentMessageErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public interface UserInfoProvider {

        UserInfo getUserInfo(String userId);
    }

    public interface OnSendMessageListener {

        /**
         * May change the message or return null to cancel the send.
         */
        Message onSend(Message message);

        /**
         * sentMessageErrorCode is null when the message was sent.
         */
        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    public interface ConversationBehaviorListener {

        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface ConversationListBehaviorListener {

        boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation uiConversation);

        /**
         * Returning false lets the kit open the conversation itself.
         */
        boolean onConversationClick(Context context, View view, UIConversation uiConversation);
    }

    private static final RongIM INSTANCE = new RongIM();

    private static Context sContext;
    private static UserInfoProvider sUserInfoProvider;
    private static RongIMClient.OnReceiveMessageListener sReceiveMessageListener;
    private static ConversationBehaviorListener sConversationBehaviorListener;
    private static ConversationListBehaviorListener sConversationListBehaviorListener;
    private static RongIMClient.ConnectionStatusListener sConnectionStatusListener;
    /**
     * The message types and templates are only collected. Nothing here decodes or draws messages
     * with them, as the real kit does.
     */
    private static final List<Class<? extends MessageContent>> sMessageTypes = new ArrayList<>();
    private static final List<IContainerItemProvider.MessageProvider> sMessageTemplates = new ArrayList<>();

    private OnSendMessageListener sendMessageListener;
    private boolean messageAttachedUserInfo;
    private boolean newComingMessageIcon;
    private boolean unreadMessageIcon;
    private RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus =
            RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String currentUserId;
    private int nextMessageId = 1;
    private final List<Message> sentMessages = new ArrayList<>();
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> unreadObservers = new LinkedHashMap<>();
    /** Unread counts by "type/targetId". */
    private final Map<String, Integer> unreadCounts = new HashMap<>();

    private RongIM() {
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        final RongIM im = INSTANCE;
        if (TextUtils.isEmpty(token)) {
            im.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                }
            });
            return;
        }
        im.setConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING);
        im.post(new Runnable() {
            @Override
            public void run() {
                int colon = token.indexOf(':');
                // If the token starts with ':' (colon at index 0), the whole token becomes the
                // user id. In the real kit the server decides the user id.
                String userId = colon > 0 ? token.substring(0, colon) : token;
                synchronized (im) {
                    im.currentUserId = userId;
                }
                im.setConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
                if (callback != null) {
                    callback.onSuccess(userId);
                }
            }
        });
    }

    public void logout() {
        synchronized (this) {
            currentUserId = null;
        }
        setConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        synchronized (this) {
            return connectionStatus;
        }
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    /**
     * Opens the app's conversation screen (the activity whose intent filter takes
     * rong://<package>/conversation/...) and clears the unread count of that conversation.
     */
    public void startConversation(Context context, Conversation.ConversationType conversationType, String targetId, String title) {
        if (context == null || conversationType == null || TextUtils.isEmpty(targetId)) {
            throw new IllegalArgumentException("context, conversation type and targetId are required");
        }
        Uri.Builder builder = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(conversationType.getName())
                .appendQueryParameter("targetId", targetId);
        if (title != null) {
            builder.appendQueryParameter("title", title);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);

        boolean changed;
        synchronized (this) {
            changed = unreadCounts.remove(key(conversationType, targetId)) != null;
        }
        if (changed) {
            notifyUnreadObservers();
        }
    }

    /**
     * isCacheUserInfo is ignored, and the provider is asked again on every attached send. The real
     * kit uses this flag to decide whether to cache the UserInfo the provider returns.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        sUserInfoProvider = provider;
    }

    /**
     * The body class must carry @MessageTag.
     */
    public static void registerMessageType(Class<? extends MessageContent> messageContentClass) {
        if (messageContentClass == null || messageContentClass.getAnnotation(MessageTag.class) == null) {
            throw new IllegalArgumentException("a message type needs the @MessageTag annotation: " + messageContentClass);
        }
        synchronized (sMessageTypes) {
            if (!sMessageTypes.contains(messageContentClass)) {
                sMessageTypes.add(messageContentClass);
            }
        }
    }

    /**
     * The provider class must carry @ProviderTag.
     */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        if (provider == null || provider.getClass().getAnnotation(ProviderTag.class) == null) {
            throw new IllegalArgumentException("a message template needs the @ProviderTag annotation: " + provider);
        }
        synchronized (sMessageTemplates) {
            sMessageTemplates.add(provider);
        }
    }

    /**
     * When on, sendMessage attaches the sender's UserInfo (from the UserInfoProvider) to the body.
     */
    public void setMessageAttachedUserInfo(boolean state) {
        messageAttachedUserInfo = state;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        sReceiveMessageListener = listener;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    /**
     * This listener is only stored; no code here ever calls it. The real kit calls it on taps and
     * long taps on portraits, messages and links in the conversation screen.
     */
    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        sConversationBehaviorListener = listener;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        sConversationListBehaviorListener = listener;
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        sConnectionStatusListener = listener;
    }

    /**
     * This flag and unreadMessageIcon are only stored, and nothing here reads them. The real kit
     * uses them to show the new-message and unread-count badges in the conversation screen.
     */
    public void enableNewComingMessageIcon(boolean state) {
        newComingMessageIcon = state;
    }

    public void enableUnreadMessageIcon(boolean state) {
        unreadMessageIcon = state;
    }

    /**
     * The observer is told the current count at once (on the main thread) and again on every
     * change for the given types.
     */
    public void addUnReadMessageCountChangedObserver(final IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... conversationTypes) {
        if (observer == null) {
            return;
        }
        final Conversation.ConversationType[] types = conversationTypes != null
                ? Arrays.copyOf(conversationTypes, conversationTypes.length) : new Conversation.ConversationType[0];
        synchronized (this) {
            unreadObservers.put(observer, types);
        }
        post(new Runnable() {
            @Override
            public void run() {
                boolean registered;
                int count;
                synchronized (RongIM.this) {
                    registered = unreadObservers.containsKey(observer);
                    count = unreadCount(types);
                }
                if (registered) {
                    observer.onCountChanged(count);
                }
            }
        });
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        synchronized (this) {
            unreadObservers.remove(observer);
        }
    }

    /**
     * Records the message as sent by the connected user and reports success; the send listener
     * may change or cancel it first (returning null cancels: then nothing is recorded or called).
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored. The real kit passes them on for the push
        // notification that offline receivers get.
        if (message == null || message.getContent() == null) {
            throw new IllegalArgumentException("message and its content are required");
        }
        final OnSendMessageListener listener = sendMessageListener;
        if (listener != null) {
            message = listener.onSend(message);
            if (message == null) {
                return;
            }
        }
        final Message sent = message;
        synchronized (this) {
            sent.setMessageDirection(Message.MessageDirection.SEND);
            sent.setSenderUserId(currentUserId);
            sent.setSentTime(System.currentTimeMillis());
            sent.setMessageId(nextMessageId++);
            sentMessages.add(sent);
        }
        if (messageAttachedUserInfo && sUserInfoProvider != null && sent.getSenderUserId() != null) {
            sent.getContent().setUserInfo(sUserInfoProvider.getUserInfo(sent.getSenderUserId()));
        }
        if (callback != null) {
            callback.onAttached(sent);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(sent);
                }
                if (listener != null) {
                    listener.onSent(sent, null);
                }
            }
        });
    }

    // ------------------------------------------------------------------------------------------
    // Test hooks of the stand-in (the real kit has no such methods).
    // ------------------------------------------------------------------------------------------

    /**
     * The messages sent so far, oldest first (a copy).
     */
    public List<Message> getSentMessages() {
        synchronized (this) {
            return new ArrayList<>(sentMessages);
        }
    }

    public void clearSentMessages() {
        synchronized (this) {
            sentMessages.clear();
        }
    }

    /**
     * The user id of the last successful connect, or null before it and after logout.
     */
    public String getCurrentUserId() {
        synchronized (this) {
            return currentUserId;
        }
    }

    /**
     * Delivers message as received from its sender on the calling thread: it is marked RECEIVE,
     * counted as unread for its conversation, handed to the receive listener, and the unread
     * observers are told the new counts.
     */
    public boolean deliverReceivedMessage(Message message) {
        synchronized (this) {
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            if (message.getSentTime() == 0) {
                message.setSentTime(System.currentTimeMillis());
            }
            message.setMessageId(nextMessageId++);
            String key = key(message.getConversationType(), message.getTargetId());
            Integer count = unreadCounts.get(key);
            unreadCounts.put(key, count == null ? 1 : count + 1);
        }
        RongIMClient.OnReceiveMessageListener listener = sReceiveMessageListener;
        boolean handled = listener != null && listener.onReceived(message, 0);
        notifyUnreadObservers();
        return handled;
    }

    /**
     * Sets the connection state and tells the connection status listener, as a server event would
     * (e.g. KICKED_OFFLINE_BY_OTHER_CLIENT).
     */
    public void changeConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        setConnectionStatus(status);
    }

    /**
     * Acts as a tap on a conversation list row: the list behaviour listener is asked first; when
     * it does not take the tap (or none is set) the conversation is opened.
     */
    public void performConversationClick(Context context, View view, UIConversation conversation) {
        ConversationListBehaviorListener listener = sConversationListBehaviorListener;
        if (listener != null && listener.onConversationClick(context, view, conversation)) {
            return;
        }
        startConversation(context, conversation.getConversationType(), conversation.getConversationTargetId(),
                conversation.getUIConversationTitle());
    }

    // ------------------------------------------------------------------------------------------

    private static String key(Conversation.ConversationType type, String targetId) {
        return (type == null ? "" : type.getName()) + "/" + targetId;
    }

    private int unreadCount(Conversation.ConversationType[] types) {
        int total = 0;
        for (Map.Entry<String, Integer> entry : unreadCounts.entrySet()) {
            for (Conversation.ConversationType type : types) {
                if (entry.getKey().startsWith(type.getName() + "/")) {
                    total += entry.getValue();
                    break;
                }
            }
        }
        return total;
    }

    private void notifyUnreadObservers() {
        final Map<IUnReadMessageObserver, Integer> counts = new LinkedHashMap<>();
        synchronized (this) {
            for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> entry : unreadObservers.entrySet()) {
                counts.put(entry.getKey(), unreadCount(entry.getValue()));
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                for (Map.Entry<IUnReadMessageObserver, Integer> entry : counts.entrySet()) {
                    entry.getKey().onCountChanged(entry.getValue());
                }
            }
        });
    }

    private void setConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        synchronized (this) {
            if (connectionStatus == status) {
                return;
            }
            connectionStatus = status;
        }
        RongIMClient.ConnectionStatusListener listener = sConnectionStatusListener;
        if (listener != null) {
            listener.onChanged(status);
        }
    }

    private void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
