/*
 * Runs a RongIM chat screen. setLayout reads the type, target id and title from the intent data
 * and looks up the help map; initMember builds the list and takes over message receiving until
 * onDestroy hands it back to the app. The list merges, by sent time, the messages the kit has sent
 * with those collected in the static RECEIVED map, which outlives the screen, so reopening the
 * chat shows them again. send posts the typed text and shows it once the kit attaches it; the
 * right button asks for an assessment id, and mHandler's reply opens the evaluation screen.
 */
package com.zalneno.bigdata.activity.old;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessEvaluate;
import com.zalneno.bigdata.api.BusinessRongIM;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.base.BigDataAppContext;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会话界面 (RongIM): opened by the kit with an Intent of action VIEW and data
 * rong://<package>/conversation/<type>?targetId=..&title=.. (RongIM.startConversation /
 * startPrivateChat). It shows the title, lists the messages of this conversation (those sent, as
 * the kit keeps them, and those received while it is open, kept here for the process), and sends
 * the typed text as a TextMessage through RongIM.getInstance().sendMessage. A sent message is
 * logged to the server (BusinessRongIM.addMessageInfo) by the app's send listener
 * (BigDataAppContext.onSent) when that is set up, else here. In the chat with the expert chosen on
 * ChooseExpertsListActivity, [评价] asks for the assessment id (BusinessEvaluate.getAssessId) and
 * opens IssueEvaluateActivity with the help map ("expertId", "assessId", "sendTime"); that screen
 * closes this one when the evaluation is saved.
 */
public class ConversationActivity extends BaseActivity {

    /**
     * Messages received per conversation ("type/targetId"), oldest first, for this process.
     */
    private static final Map<String, List<io.rong.imlib.model.Message>> RECEIVED = new HashMap<>();

    private RecyclerView recyclerView;
    private EditText etMessage;
    private Button btnSend;
    private RecyclerArrayAdapter<io.rong.imlib.model.Message> adapter;

    /**
     * Stays PRIVATE when the intent names no known type.
     */
    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    /**
     * Empty when the intent gives no targetId; send then refuses to send anything.
     */
    private String targetId = "";
    /**
     * After readIntent splits it, this holds only the name part of the intent title; it is also
     * the sender label for received messages.
     */
    private String title = "";
    /**
     * The text the opener put after the name in the title, left in the message box to be sent.
     */
    private String draft = "";
    /**
     * The help map when this is the chat with the expert chosen for a help question, else null.
     */
    private Map<String, Object> helpMap;

    /**
     * Used to post to the main thread; onDestroy removes whatever is still pending.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set as the receive listener while this screen is open. Messages of this conversation are
     * stored in RECEIVED and shown, and every message is still passed on to the app.
     */
    private final RongIMClient.OnReceiveMessageListener receiveListener = new RongIMClient.OnReceiveMessageListener() {
        @Override
        public boolean onReceived(final io.rong.imlib.model.Message message, int left) {
            if (isThisConversation(message)) {
                // Locked because the listener may run off the main thread while loadMessages reads
                // the same map.
                synchronized (RECEIVED) {
                    List<io.rong.imlib.model.Message> list = RECEIVED.get(key());
                    if (list == null) {
                        list = new ArrayList<>();
                        RECEIVED.put(key(), list);
                    }
                    list.add(message);
                }
                // The adapter is changed only on the main thread, hence the post, and not once the
                // screen is finishing.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            addMessage(message);
                        }
                    }
                });
            }
            // The app's own listener still sees every message.
            BigDataAppContext app = BigDataAppContext.getInstance();
            // The return value is the app's own answer, or false when there is no app instance.
            return app != null && app.onReceived(message, left);
        }
    };

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_conversation);
        // Must run before the title and the help map are read, since both use the fields it fills.
        readIntent();
        setTitle(!StringUtil.isStrEmpty(title) ? title : targetId);
        // Non-null only when targetId is the expert chosen for a help question.
        helpMap = ChooseExpertsListActivity.getHelpMap(targetId);
        // Only a private chat with that expert gets the [评价] button; rightOnClick also returns
        // early when there is no map.
        if (helpMap != null && conversationType == Conversation.ConversationType.PRIVATE) {
            setRightText("评价");
        }
    }

    /**
     * rong://<package>/conversation/<type>?targetId=..&title=..
     */
    private void readIntent() {
        Uri uri = getIntent().getData();
        if (uri == null) {
            return;
        }
        List<String> segments = uri.getPathSegments();
        if (segments != null && segments.size() >= 2) {
            String typeName = segments.get(segments.size() - 1);
            for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
                if (type.getName().equalsIgnoreCase(typeName)) {
                    conversationType = type;
                    break;
                }
            }
        }
        String id = uri.getQueryParameter("targetId");
        targetId = id != null ? id : "";
        String t = uri.getQueryParameter("title");
        title = t != null ? t : "";
        // A demand's chat comes titled "<name>nhb&<greeting>" (TalentsDetailsActivity,
        // PersonnelServiceHolder), a question's "<name>&<question>[&<image paths>]"
        // (ConsultIssueV1Activity): the name is the title and the text waits in the message box (the
        // question's image paths are not sent).
        String[] parts = title.contains("nhb&") ? title.split("nhb&", 2) : title.split("&", 3);
        if (parts.length > 1) {
            title = parts[0];
            draft = parts[1];
        }
    }

    @Override
    public void initMember() {
        recyclerView = (RecyclerView) findViewById(R.id.conversation_recycler_view);
        etMessage = (EditText) findViewById(R.id.conversation_et_message);
        btnSend = (Button) findViewById(R.id.conversation_btn_send);
        // The draft only waits in the box; nothing is sent until the user taps send.
        etMessage.setText(draft);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // When there are fewer rows than fill the screen, they sit at the bottom, as in a chat.
        manager.setStackFromEnd(true);
        recyclerView.setLayoutManager(manager);
        adapter = new RecyclerArrayAdapter<io.rong.imlib.model.Message>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MessageHolder(parent);
            }
        };
        recyclerView.setAdapter(adapter);
        // Must come after the adapter is set, since loadMessages fills it and scrolls the view.
        loadMessages();

        // From here until onDestroy, the app's own listener is reached only through
        // receiveListener.
        RongIM.setOnReceiveMessageListener(receiveListener);
    }

    /**
     * The messages of this conversation the kit sent and this screen received, by time.
     */
    private void loadMessages() {
        List<io.rong.imlib.model.Message> list = new ArrayList<>();
        // Sent messages come from the kit; only those with this type and target id are kept.
        for (io.rong.imlib.model.Message message : RongIM.getInstance().getSentMessages()) {
            if (isThisConversation(message)) {
                list.add(message);
            }
        }
        synchronized (RECEIVED) {
            List<io.rong.imlib.model.Message> received = RECEIVED.get(key());
            if (received != null) {
                list.addAll(received);
            }
        }
        // Oldest first by sentTime; the comparator compares rather than subtracts, so large times
        // cannot overflow the int result.
        java.util.Collections.sort(list, new java.util.Comparator<io.rong.imlib.model.Message>() {
            @Override
            public int compare(io.rong.imlib.model.Message a, io.rong.imlib.model.Message b) {
                return a.getSentTime() < b.getSentTime() ? -1 : (a.getSentTime() == b.getSentTime() ? 0 : 1);
            }
        });
        // Clearing first lets the list be rebuilt any time this runs, without doubling rows.
        adapter.clear();
        adapter.addAll(list);
        scrollToEnd();
    }

    private boolean isThisConversation(io.rong.imlib.model.Message message) {
        // Both the type and the target id must match; a null message never matches.
        return message != null && conversationType == message.getConversationType()
                && targetId.equals(message.getTargetId());
    }

    private String key() {
        // Example: a chat with target 42 gives "<type name>/42", the same key the receive listener
        // stores under.
        return conversationType.getName() + "/" + targetId;
    }

    private void addMessage(io.rong.imlib.model.Message message) {
        // A message already in the list is only redrawn, so a message delivered twice is not shown
        // twice; any other message is appended at the end.
        if (adapter.getAllData().contains(message)) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.add(message);
        }
        scrollToEnd();
    }

    private void scrollToEnd() {
        // An empty list has nothing to scroll to; position count - 1 is the newest row.
        if (adapter.getCount() > 0) {
            recyclerView.scrollToPosition(adapter.getCount() - 1);
        }
    }

    @Override
    public void addListener() {
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        // Empty text is refused with a toast, and nothing is sent.
        final String text = StringUtil.getEditText(etMessage);
        if (StringUtil.isStrEmpty(text)) {
            showToast("请输入消息内容");
            return;
        }
        // Without a target there is nobody to send to.
        if (StringUtil.isStrEmpty(targetId)) {
            showToast("会话信息有误");
            return;
        }
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(targetId, conversationType, TextMessage.obtain(text));
        // The text is also passed as the push content, and the push data is null.
        RongIM.getInstance().sendMessage(message, text, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
                if (!isFinishing()) {
                    // The box is cleared only when the kit attaches the message, so the text stays
                    // in the box until then.
                    etMessage.setText("");
                    addMessage(message);
                }
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                // The app's send listener logs the message when it is set up; without it, log here.
                if (BigDataAppContext.getInstance() == null && !isFinishing()) {
                    BusinessRongIM.addMessageInfo(ConversationActivity.this, message.getTargetId(), text, mHandler);
                }
                if (!isFinishing()) {
                    // Redraws the rows so each shows its message as the kit now reports it after
                    // sending.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                showToast("发送失败");
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (isFinishing()) {
                    return;
                }
                switch (msg.what) {
                    // The log reply, success or failure, is only written to the log.
                    case MSG.MSG_ADD_MESSAGE_INFO_SUCCESS: // 消息已记录
                    case MSG.MSG_ADD_MESSAGE_INFO_FIELD:
                        LogUtils.e(msg.obj);
                        break;
                    case MSG.MSG_GET_ASSESS_ID_SUCCESS: // 评价单号
                        dismissDialog();
                        // A missing assessId is stored as an empty string.
                        String assessId = FastJsonUtil.getString(msg.obj.toString(), "assessId");
                        if (helpMap == null) {
                            return;
                        }
                        // helpMap itself keeps expertId, assessId and sendTime, and the evaluation
                        // screen gets a copy of it under "map".
                        helpMap.put("expertId", targetId);
                        helpMap.put("assessId", assessId != null ? assessId : "");
                        GotoUtil.gotoActivity(ConversationActivity.this, IssueEvaluateActivity.class, "map", new HashMap<>(helpMap));
                        break;
                    case MSG.MSG_GET_ASSESS_ID_FIELD:
                        dismissDialog();
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
    }

    @Override
    public void rightOnClick() {
        // Only the chat with the chosen expert can be evaluated.
        if (helpMap == null) {
            return;
        }
        if (!Utils.isLogin(this)) {
            Utils.notLoginGoto(this);
            return;
        }
        // The send time is fixed on the first tap and stored in helpMap, so later taps ask for the
        // assessment id with the same time.
        String sendTime = helpMap.get("sendTime") != null ? helpMap.get("sendTime").toString() : "";
        if (StringUtil.isStrEmpty(sendTime)) {
            sendTime = DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD_EN_HH_MM_SS);
            helpMap.put("sendTime", sendTime);
        }
        // The dialog stays until mHandler gets the assessment reply, success or failure.
        showDialog("请稍候...");
        BusinessEvaluate.getAssessId(this, targetId, sendTime, mHandler);
    }

    @Override
    protected void onDestroy() {
        // Hand the receiving back to the app's own listener.
        RongIM.setOnReceiveMessageListener(BigDataAppContext.getInstance());
        // Drops the posts that are still waiting to add messages, so nothing touches the views
        // after they are destroyed.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * One message: who sent it and when, and its text (the kind of message for other bodies).
     */
    private class MessageHolder extends BaseViewHolder<io.rong.imlib.model.Message> {

        private final TextView tvSender;
        private final TextView tvContent;

        MessageHolder(ViewGroup parent) {
            super(parent, R.layout.item_conversation_message);
            tvSender = $(R.id.item_conversation_tv_sender);
            tvContent = $(R.id.item_conversation_tv_content);
        }

        @Override
        public void setData(io.rong.imlib.model.Message data) {
            super.setData(data);
            // SEND direction marks the user's own message, which is labelled 我 and aligned to the
            // end side.
            boolean mine = data.getMessageDirection() == io.rong.imlib.model.Message.MessageDirection.SEND;
            // A sentTime of 0 or less gives no time text.
            String time = data.getSentTime() > 0 ? DateUtil.DateToString(new Date(data.getSentTime()), DateStyle.YYYY_MM_DD_EN_HH_MM_SS) : "";
            // Received rows show the chat title, or the target id when the title is empty.
            tvSender.setText((mine ? "我" : (!StringUtil.isStrEmpty(title) ? title : data.getTargetId())) + "  " + (time != null ? time : ""));
            tvContent.setText(contentText(data.getContent()));
            int gravity = mine ? Gravity.END : Gravity.START;
            tvSender.setGravity(gravity);
            tvContent.setGravity(gravity);
        }
    }

    private static String contentText(MessageContent content) {
        // Text and rich content show their text and images and voice show a label; any other
        // content shows its toString, and null content an empty string.
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        } else if (content instanceof ImageMessage) {
            return "[图片]";
        } else if (content instanceof VoiceMessage) {
            return "[语音]";
        } else if (content instanceof RichContentMessage) {
            return ((RichContentMessage) content).getContent();
        }
        return content != null ? content.toString() : "";
    }
}
