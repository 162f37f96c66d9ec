// Stand-in for the RongCloud IM kit (io.rong, not served by any registry here): one row of a
// conversation list (type, target, title, latest message body). Tests build one and hand it to
// RongIM.getInstance().performConversationClick to act as a tap on the list.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

public class UIConversation {

    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String title;
    private final MessageContent messageContent;

    public UIConversation(Conversation.ConversationType conversationType, String targetId, String title,
                          MessageContent messageContent) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.title = title;
        this.messageContent = messageContent;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getConversationTargetId() {
        return targetId;
    }

    public String getUIConversationTitle() {
        return title;
    }

    public MessageContent getMessageContent() {
        return messageContent;
    }
}
