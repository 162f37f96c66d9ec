// Stand-in for the RongCloud IM library (io.rong, not served by any registry here): one message
// of a conversation (target, type, direction, sender, time and body). Nothing is sent anywhere;
// RongIM's stand-in fills the sender side when the app sends and records the message.
package io.rong.imlib.model;

public class Message {

    public enum MessageDirection {
        SEND(1),
        RECEIVE(2);

        private final int value;

        MessageDirection(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private String targetId;
    private Conversation.ConversationType conversationType;
    private MessageContent content;
    private MessageDirection messageDirection = MessageDirection.SEND;
    private String senderUserId;
    private long sentTime;
    private int messageId;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        return message;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public MessageContent getContent() {
        return content;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    /**
     * The message type name from the body's @MessageTag, or null for a body without one.
     */
    public String getObjectName() {
        if (content == null) {
            return null;
        }
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag != null ? tag.value() : null;
    }

    @Override
    public String toString() {
        return "Message{id=" + messageId + ", targetId=" + targetId + ", type=" + conversationType
                + ", direction=" + messageDirection + ", sender=" + senderUserId + ", sentTime=" + sentTime
                + ", objectName=" + getObjectName() + ", content=" + content + "}";
    }
}
